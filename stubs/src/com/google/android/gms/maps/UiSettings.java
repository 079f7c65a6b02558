// Stand-in for Google Maps (not to be had here): keeps the flags it is given.
package com.google.android.gms.maps;

public class UiSettings {
	public boolean myLocationButtonEnabled = true, zoomControlsEnabled = true, compassEnabled = true;

	public void setMyLocationButtonEnabled(boolean enabled) {
		myLocationButtonEnabled = enabled;
	}

	public void setZoomControlsEnabled(boolean enabled) {
		zoomControlsEnabled = enabled;
	}

	public void setCompassEnabled(boolean enabled) {
		compassEnabled = enabled;
	}
}
