// Stand-in for Google Play services' location client (not to be had here): hands the requests on
// to Android's own LocationManager, which puts each position in the intent as the real client does.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.GooglePlayServicesClient;

public class LocationClient {
	public static final String KEY_LOCATION_CHANGED = LocationManager.KEY_LOCATION_CHANGED;

	private final LocationManager locationManager;
	private final GooglePlayServicesClient.ConnectionCallbacks callbacks;
	private boolean connected;

	public LocationClient(Context context, GooglePlayServicesClient.ConnectionCallbacks callbacks,
			GooglePlayServicesClient.OnConnectionFailedListener failedListener) {
		this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		this.callbacks = callbacks;
	}

	public void connect() {
		connected = true;
		callbacks.onConnected(null);
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}

	public void requestLocationUpdates(LocationRequest request, PendingIntent callbackIntent) {
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval, 0, callbackIntent);
	}

	public void removeLocationUpdates(PendingIntent callbackIntent) {
		locationManager.removeUpdates(callbackIntent);
	}
}
