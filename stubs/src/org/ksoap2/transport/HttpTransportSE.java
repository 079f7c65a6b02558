// Stand-in for ksoap2-android (served by no registry here): posts a SOAP 1.1 envelope over HTTP and
// reads the answer's first Body element into a SoapObject, each child element's text a property.
package org.ksoap2.transport;

import android.util.Xml;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class HttpTransportSE {
	private final String url;
	private final int timeout;

	public HttpTransportSE(String url, int timeout) {
		this.url = url;
		this.timeout = timeout;
	}

	public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
		SoapObject out = envelope.bodyOut;
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><")
				.append(out.name).append(" xmlns=\"").append(out.namespace).append("\">");
		for (Map.Entry<String, Object> p : out.properties.entrySet()) {
			String value = p.getValue() == null ? "" : p.getValue().toString();
			xml.append('<').append(p.getKey()).append('>')
					.append(value.replace("&", "&amp;").replace("<", "&lt;"))
					.append("</").append(p.getKey()).append('>');
		}
		xml.append("</").append(out.name).append("></soap:Body></soap:Envelope>");

		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(timeout);
		connection.setReadTimeout(timeout);
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
		connection.getOutputStream().write(xml.toString().getBytes("UTF-8"));
		if (connection.getResponseCode() >= 400)
			throw new IOException("HTTP " + connection.getResponseCode());

		XmlPullParser parser = Xml.newPullParser();
		parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
		parser.setInput(connection.getInputStream(), "UTF-8");
		while (parser.next() != XmlPullParser.START_TAG || !"Body".equals(parser.getName()))
			if (parser.getEventType() == XmlPullParser.END_DOCUMENT)
				throw new XmlPullParserException("no SOAP Body");
		parser.nextTag();
		SoapObject in = new SoapObject(parser.getNamespace(), parser.getName());
		while (parser.nextTag() == XmlPullParser.START_TAG)
			in.addProperty(parser.getName(), parser.nextText());
		envelope.bodyIn = in;
	}
}
