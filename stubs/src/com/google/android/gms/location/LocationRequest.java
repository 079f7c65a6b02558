// Stand-in for Google Play services (not to be had here): only what the app calls.
package com.google.android.gms.location;

public class LocationRequest {
	long interval;

	public static LocationRequest create() {
		return new LocationRequest();
	}

	public LocationRequest setInterval(long millis) {
		interval = millis;
		return this;
	}
}
