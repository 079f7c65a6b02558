package com.lantavex.kisitakip;

import static com.lantavex.kisitakip.Ornek.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.KisiTakipService;

@RunWith(RobolectricTestRunner.class)
public class KisiTakipTest {
	static final String KAYITSIZ = "Kaydınız Bulunmamaktadır. Lütfen Örnek Firma ile irtibata Geçiniz";

	KisiTakipService server;

	@Before
	public void startServer() throws IOException {
		server = new KisiTakipService(0, "YOUR_SERVICE_PASSWORD", "cihaz-1");
		MyVariables.latitude = MyVariables.longitude = 0;
	}

	@After
	public void stopServer() {
		server.stop();
	}

	MainActivity start(String cihaz) {
		return Ornek.start("http://localhost:" + server.port(), cihaz).get();
	}

	static SharedPreferences prefs() {
		return app().getSharedPreferences("xmlFile", Context.MODE_PRIVATE);
	}

	static String latestAlert() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	static int storedRows() {
		return MyVariables.myDB.rawQuery("SELECT * FROM myTable", null).getCount();
	}

	static LocationManager locationManager() {
		return (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
	}

	static ConnectivityManager connectivity() {
		return (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	static void setMobile(NetworkInfo info) {
		shadowOf(connectivity()).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info);
	}

	@Test
	public void startRestoresTheIntervalCreatesTheTableAndCentresTheMap() {
		prefs().edit().putLong("Zaman", 5000).commit();
		MainActivity activity = start("cihaz-1");
		assertEquals(5000, MyVariables.ZAMAN);
		assertEquals(1, activity.spinner.getSelectedItemPosition());
		assertEquals("1", prefs().getString("databaseflag", ""));
		assertEquals(0, storedRows());
		assertEquals(GoogleMap.MAP_TYPE_HYBRID, Map.googleMap.mapType);
		assertEquals(39.0, Map.googleMap.target.latitude, 0);
		assertEquals(35.0, Map.googleMap.target.longitude, 0);
		assertEquals(6, Map.googleMap.zoom, 0);
	}

	@Test
	public void registeredDeviceStartsTheTimerAndLocationUpdates() {
		start("cihaz-1");
		assertEquals(20000, alarms().peekNextScheduledAlarm().interval);
		assertEquals(1, prefs().getLong("locationServiceFlag", 0));
		assertEquals(1, shadowOf(locationManager()).getLocationUpdatePendingIntents().size());
	}

	@Test
	public void unregisteredDeviceGetsTheDialogAndNoTimer() {
		MainActivity activity = start("cihaz-2");
		AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(KAYITSIZ, latestAlert());
		activity.findViewById(R.id.button1).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonOK).performClick();
		idle();
		assertNotSame(first, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(KAYITSIZ, latestAlert());
		assertNull(alarms().peekNextScheduledAlarm());
	}

	@Test
	public void noNetworkAtStartMakesNoCall() {
		setMobile(null);
		MainActivity activity = start("cihaz-1");
		assertEquals("İnternet Verisi Bulunmamaktadır...", latestAlert());
		assertFalse(activity.IsKayitliFlag);
		assertNull(alarms().peekNextScheduledAlarm());
	}

	@Test
	public void settingsDialogSavesTheIntervalAndTheTimerButtonStopsIt() {
		MainActivity activity = start("cihaz-1");
		activity.findViewById(R.id.button1).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(" Cihaz Numarası : cihaz-1",
				((TextView) dialog.findViewById(R.id.deviceIdText)).getText().toString());
		Spinner spinner = dialog.findViewById(R.id.spinner1);
		assertEquals("20sn", spinner.getSelectedItem());
		spinner.setSelection(2);
		idle();
		assertEquals("10sn", ShadowToast.getTextOfLatestToast());
		dialog.findViewById(R.id.dialogButtonOK).performClick();
		assertEquals(10000, prefs().getLong("Zaman", 0));
		assertEquals(10000, alarms().peekNextScheduledAlarm().interval);

		activity.findViewById(R.id.button1).performClick();
		dialog.findViewById(R.id.dialogButtonIptalTimer).performClick();
		assertNull(alarms().peekNextScheduledAlarm());
	}

	@Test
	public void timerSendsThePositionWithItsAddressAndStoresIt() {
		start("cihaz-1");
		reportPosition(41.0, 29.0);
		fireAlarm();
		assertEquals(1, server.rows.size());
		assertEquals("cihaz-1", server.rows.get(0).get("DeviceID"));
		assertEquals("Enlem 41.0, Boylam 29.0", server.rows.get(0).get("konum"));
		assertEquals("41.0", server.rows.get(0).get("enlem1"));
		assertEquals("29.0", server.rows.get(0).get("boylam1"));
		assertEquals(1, storedRows());
		assertEquals("41.0,29.0", DatabaseUtils.stringForQuery(MyVariables.myDB, "SELECT enlem || ',' || boylam FROM myTable", null));
	}

	@Test
	public void nothingIsSentWithoutPositionNetworkOrServer() {
		start("cihaz-1");
		fireAlarm();
		reportPosition(41.0, 29.0);
		NetworkInfo mobile = connectivity().getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		setMobile(null);
		fireAlarm();
		assertTrue(server.rows.isEmpty());
		setMobile(mobile);
		server.stop();
		fireAlarm();
		assertEquals(0, storedRows());
	}

	@Test
	public void locationUpdateReachesLocationService() {
		start("cihaz-1");
		reportPosition(41.5, 29.5);
		assertEquals(41.5, MyVariables.latitude, 0);
		assertEquals(29.5, MyVariables.longitude, 0);
	}

	@Test
	public void mapFollowsOnlyTheFirstFix() {
		start("cihaz-1");
		reportPosition(41.0, 29.0);
		reportPosition(40.0, 30.0);
		assertEquals(41.0, Map.googleMap.target.latitude, 0);
		assertEquals(17, Map.googleMap.zoom, 0);
		Map.googleMap.onMyLocationChangeListener.onMyLocationChange(null);
		assertEquals("Konumunuz Bulunamıyor", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void menuItemSetsTheMapType() {
		MainActivity activity = start("cihaz-1");
		PopupMenu popup = new PopupMenu(activity, null);
		activity.onCreateOptionsMenu(popup.getMenu());
		activity.onOptionsItemSelected(popup.getMenu().findItem(R.id.harita_normal));
		assertEquals(GoogleMap.MAP_TYPE_NORMAL, Map.googleMap.mapType);
	}

	@Test
	public void closeStopsTheTimerAndLocationUpdates() {
		ActivityController<MainActivity> controller = Ornek.start("http://localhost:" + server.port(), "cihaz-1");
		controller.destroy();
		assertNull(alarms().peekNextScheduledAlarm());
		assertTrue(shadowOf(locationManager()).getLocationUpdatePendingIntents().isEmpty());
	}
}
