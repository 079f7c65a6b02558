// Stand-in for ksoap2-android (served by no registry here): a SOAP 1.1 envelope, with only what the app calls.
package org.ksoap2;

import org.ksoap2.serialization.SoapObject;

public class SoapEnvelope {
	public static final int VER11 = 110;

	public final int version;
	public SoapObject bodyOut;
	public Object bodyIn;

	public SoapEnvelope(int version) {
		this.version = version;
	}
}
