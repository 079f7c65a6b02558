// Stand-in for Google Maps (no renderer here): keeps what it is told in fields; with my-location on
// it follows Android's LocationManager and tells the OnMyLocationChangeListener, as the real layer does.
package com.google.android.gms.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import com.google.android.gms.maps.model.LatLng;

public class GoogleMap {
	public static final int MAP_TYPE_NORMAL = 1, MAP_TYPE_SATELLITE = 2, MAP_TYPE_HYBRID = 4;

	public interface OnMyLocationChangeListener {
		void onMyLocationChange(Location location);
	}

	public int mapType = MAP_TYPE_NORMAL;
	public LatLng target;
	public float zoom;
	public boolean myLocationEnabled;
	public OnMyLocationChangeListener onMyLocationChangeListener;
	private final UiSettings uiSettings = new UiSettings();
	private final LocationManager locationManager;
	private final LocationListener myLocation = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			if (onMyLocationChangeListener != null)
				onMyLocationChangeListener.onMyLocationChange(location);
		}
	};

	GoogleMap(Context context) {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void setMapType(int type) {
		mapType = type;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void animateCamera(CameraUpdate update) {
		target = update.target;
		zoom = update.zoom;
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
		if (enabled)
			locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, myLocation);
		else
			locationManager.removeUpdates(myLocation);
	}

	public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
		onMyLocationChangeListener = listener;
	}
}
