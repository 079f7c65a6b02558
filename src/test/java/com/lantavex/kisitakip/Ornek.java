package com.lantavex.kisitakip;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest.permission;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: Robolectric is the Android host here. With the stub server running,
 * mvn -q -B test -Dtest=Ornek -Dservis=http://localhost:8080 -Dcihaz=cihaz-1
 * does what Android and the user would, and prints what the app did.
 */
@RunWith(RobolectricTestRunner.class)
public class Ornek {

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The device gets its ANDROID_ID and the location permissions; the app's URLs point at servis. */
	static ActivityController<MainActivity> start(String servis, String cihaz) {
		shadowOf(app()).grantPermissions(permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION);
		Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, cihaz);
		MyVariables.URL = servis + "/KisiTakipService.asmx";
		MyVariables.GEOCODE_URL = servis + "/maps/api/geocode/json";
		// AsyncTask's work runs as soon as it is started, so that each step has ended when the next begins.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	/** The device reports a position; Android starts the service the location updates asked for. */
	static void reportPosition(double latitude, double longitude) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
		idle();
		Intent update = shadowOf(app()).getNextStartedService();
		if (update != null)
			Robolectric.buildService(LocationService.class, update).create().startCommand(0, 1);
	}

	static ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
	}

	static void fireAlarm() {
		alarms().fireAlarm(alarms().peekNextScheduledAlarm());
		idle();
	}

	@Test
	public void run() {
		MainActivity activity = start(System.getProperty("servis", "http://localhost:8080"),
				System.getProperty("cihaz", "cihaz-1")).get();
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog instanceof AlertDialog)
				System.out.println("Dialog: " + shadowOf((AlertDialog) dialog).getMessage());
		System.out.println("Kayıtlı: " + activity.IsKayitliFlag);
		if (alarms().peekNextScheduledAlarm() == null) {
			System.out.println("Alarm: yok");
			return;
		}
		System.out.println("Alarm: her " + alarms().peekNextScheduledAlarm().interval + " ms");
		reportPosition(41.0082, 28.9784);
		System.out.println("Konum: " + MyVariables.latitude + ", " + MyVariables.longitude);
		fireAlarm();
		System.out.println("Harita: tür " + Map.googleMap.mapType + ", " + Map.googleMap.target.latitude
				+ ", " + Map.googleMap.target.longitude + ", zoom " + Map.googleMap.zoom);
		System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
		Cursor rows = MyVariables.myDB.rawQuery("SELECT enlem, boylam FROM myTable", null);
		while (rows.moveToNext())
			System.out.println("myTable: " + rows.getString(0) + ", " + rows.getString(1));
	}
}
