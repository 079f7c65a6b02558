package com.lantavex.kisitakip;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.IBinder;

import com.google.android.gms.location.LocationClient;

public class LocationService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Location location = intent
				.getParcelableExtra(LocationClient.KEY_LOCATION_CHANGED);
		if (location != null) {
			MyVariables.latitude = (float) location.getLatitude();
			MyVariables.longitude = (float) location.getLongitude();
		}
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

}
