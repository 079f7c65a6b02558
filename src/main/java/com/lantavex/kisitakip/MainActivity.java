package com.lantavex.kisitakip;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.location.LocationClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class MainActivity extends Activity implements
		AdapterView.OnItemSelectedListener, GooglePlayServicesClient.ConnectionCallbacks,
		GooglePlayServicesClient.OnConnectionFailedListener, LocationListener {

	private GoogleMap mMap;

	private int mapType = GoogleMap.MAP_TYPE_NORMAL;

	public boolean firstRun = true, IsKayitliFlag = false;

	Spinner spinner;

	private static String[] sureler = { "3sn", "5sn", "10sn", "15sn", "20sn",
			"25sn", "30sn", "35sn", "40sn", "45sn", "50sn", "55sn", "60sn",
			"65sn", "70sn", "100sn" };

	private Button button_ayarlar;

	private LocationClient locationclient;

	private LocationRequest locationrequest;

	private Intent mIntentService;
	private PendingIntent mPendingIntent;

	final Context context = this;

	private AlarmManagerBroadcastReceiver alarm;

	SharedPreferences mSharedPrefs;

	Long returnLong, locationServiceFlag;
	Long sure;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);

		mMap.setMapType(mapType);
		return true;
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		this.alarm = new AlarmManagerBroadcastReceiver();

		MyVariables.context = this;

		mSharedPrefs = getSharedPreferences("xmlFile", MODE_PRIVATE);
		returnLong = mSharedPrefs.getLong("Zaman", 0);
		locationServiceFlag = mSharedPrefs.getLong("locationServiceFlag", 0);

		if (returnLong != null && returnLong != 0)
			MyVariables.ZAMAN = returnLong;
		else
			MyVariables.ZAMAN = 20000;

		String TableName = "myTable";

		SQLiteDatabase myDB = openOrCreateDatabase("DatabaseName",
				MODE_PRIVATE, null);

		MyVariables.myDB = myDB;

		String databaseFlag = mSharedPrefs.getString("databaseflag", "");

		if (!"1".equals(databaseFlag)) {
			try {
				myDB.execSQL("CREATE TABLE IF NOT EXISTS " + TableName
						+ " (enlem VARCHAR, boylam VARCHAR);");

				SharedPreferences.Editor prefsEditor = mSharedPrefs.edit();
				prefsEditor.putString("databaseflag", "1");
				prefsEditor.commit();
			} catch (Exception e) {
			}
		}

		mMap = ((MapFragment) getFragmentManager().findFragmentById(R.id.map))
				.getMap();
		mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);

		final Dialog dialog = new Dialog(context);
		dialog.setContentView(R.layout.ayarlar);
		dialog.setTitle("Ayarlar");

		ArrayAdapter<String> adaptersureler = new ArrayAdapter<String>(this,
				R.layout.sure_list, sureler);

		spinner = (Spinner) dialog.findViewById(R.id.spinner1);
		spinner.setOnItemSelectedListener(this);
		spinner.setAdapter(adaptersureler);

		// Take Time Index From sureler Array Then Set Spinner.
		for (int i = 0; i < sureler.length; i++) {
			if (sureler[i]
					.substring(0, sureler[i].length() - 2)
					.equals(String.valueOf(MyVariables.ZAMAN).substring(0,
							String.valueOf(MyVariables.ZAMAN).length() - 3)))
				spinner.setSelection(i);
		}

		mIntentService = new Intent(this, LocationService.class);
		mPendingIntent = PendingIntent.getService(this, 1, mIntentService, 0);

		int resp = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);

		if (resp == ConnectionResult.SUCCESS) {

			locationclient = new LocationClient(this, this, this);
			locationclient.connect();
		} else {

			Toast.makeText(this, "Google Play Service Error " + resp,
					Toast.LENGTH_LONG).show();
		}

		button_ayarlar = (Button) findViewById(R.id.button1);
		button_ayarlar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				final TextView txt = (TextView) dialog.findViewById(R.id.text);
				txt.setText(" Hangi Sıklıkla Konum Gönder?");

				final TextView textDeviceId = (TextView) dialog
						.findViewById(R.id.deviceIdText);
				textDeviceId.setText(" Cihaz Numarası : "
						+ Settings.Secure.getString(getContentResolver(),
								Settings.Secure.ANDROID_ID));

				Button dialogButton = (Button) dialog
						.findViewById(R.id.dialogButtonOK);

				Button dialogButtonTimerOldur = (Button) dialog
						.findViewById(R.id.dialogButtonIptalTimer);

				dialogButtonTimerOldur.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						cancelRepeatingTimer();

						dialog.dismiss();
					}
				});

				dialogButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						SharedPreferences.Editor prefsEditor = mSharedPrefs.edit();
						prefsEditor.putLong("Zaman", sure);
						prefsEditor.commit();

						MyVariables.ZAMAN = sure;

						if (IsKayitliFlag) {
							cancelRepeatingTimer();
							startRepeatingTimer();
						} else {
							showMessageDialog( MainActivity.this,"Kaydınız Bulunmamaktadır. Lütfen Örnek Firma ile irtibata Geçiniz");
						}
						dialog.dismiss();
					}
				});

				dialog.show();
			}
		});

		try {
			MyVariables.HaritaView = this;
			MyVariables.context = this;

			Map.GenerateMap();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (!Fonksiyon.isConnected3g(MainActivity.this)
				&& !Fonksiyon.isConnectedWifi(MainActivity.this))
			Fonksiyon.alertMesaj(MainActivity.this,
					"İnternet Verisi Bulunmamaktadır...");
		else
			try {
				new AsyncronClassKayitlimi().execute("");
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

	public void kayitlimi() {
		MyVariables.METHOD_NAME = "CihazYetkilimi";
		MyVariables.SOAP_ACTION = "http://tempuri.org/" + MyVariables.METHOD_NAME;

		try {

			SoapObject Request = new SoapObject(MyVariables.NAMESPACE,
					MyVariables.METHOD_NAME);

			Request.addProperty("DeviceID", Settings.Secure.getString(
					getContentResolver(), Settings.Secure.ANDROID_ID));
			Request.addProperty("sifre", "YOUR_SERVICE_PASSWORD");

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.dotNet = true;

			envelope.setOutputSoapObject(Request);

			HttpTransportSE ht = new HttpTransportSE(MyVariables.URL, 10000);

			ht.call(MyVariables.SOAP_ACTION, envelope);

			SoapObject response = (SoapObject) envelope.bodyIn;

			String result = response.getProperty("CihazYetkilimiResult")
					.toString();

			if (result.equals("true"))
				IsKayitliFlag = true;
			else {
				IsKayitliFlag = false;
				showMessageDialog(MainActivity.this,"Kaydınız Bulunmamaktadır. Lütfen Örnek Firma ile irtibata Geçiniz");				
			}

		} catch (IOException exception) {
			MyVariables.AlertMesaj = "İşlem Başarısız";
			showMessageDialog(MainActivity.this, MyVariables.AlertMesaj);
		} catch (XmlPullParserException exception) {
			MyVariables.AlertMesaj = "İşlem Başarısız";
			showMessageDialog(MainActivity.this, MyVariables.AlertMesaj);
		}

	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
							   long arg3) {
		String secilenDeger = spinner.getItemAtPosition(position).toString();
		sure = Long.parseLong(secilenDeger.split("sn")[0]);
		sure = sure * 1000;

		Toast.makeText(this, secilenDeger, Toast.LENGTH_LONG).show();

	}

	static void showMessageDialog(final MainActivity activity, final String message) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					AlertDialog.Builder alert = new AlertDialog.Builder(
							activity);
					alert.setTitle("Sistem Mesajı");

					alert.setMessage(message);

					alert.setPositiveButton(" Tamam ",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int whichButton) {
								}
							});

					alert.create();
					alert.show();
				} catch (Exception e) {
				}
			}
		});
	}

	class AsyncronClassKayitlimi extends AsyncTask<String, Void, Void> {
		@Override
		protected void onPreExecute() {
			try {
				MyVariables.ProgresDialog = new ProgressDialog(MainActivity.this);
				MyVariables.ProgresDialog.setMessage("Lütfen Bekleyiniz...");
				MyVariables.ProgresDialog.show();
				MyVariables.ProgresDialog.setCanceledOnTouchOutside(false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected Void doInBackground(String... params) {

			try {
				kayitlimi();
			} catch (Exception exception) {
				MyVariables.AlertMesaj = "İşlem Başarısız";
				showMessageDialog(MainActivity.this, MyVariables.AlertMesaj);
				exception.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			MyVariables.ProgresDialog.dismiss();

			if (IsKayitliFlag) {
				if (Fonksiyon.isConnected3g(MainActivity.this)
						|| Fonksiyon.isConnectedWifi(MainActivity.this))
					try {
						cancelRepeatingTimer();
						startRepeatingTimer();

						if (locationServiceFlag != null
								&& locationServiceFlag != 0) {
							if (locationclient != null
									&& locationclient.isConnected()) {
								locationrequest = LocationRequest.create();
								locationrequest.setInterval(100);
								locationclient.requestLocationUpdates(
										locationrequest, mPendingIntent);

								SharedPreferences.Editor prefsEditor = mSharedPrefs.edit();
								prefsEditor.putLong("locationServiceFlag", 1);
								prefsEditor.commit();
							}
						} else {
							if (locationclient != null
									&& locationclient.isConnected()) {
								locationrequest = LocationRequest.create();
								locationrequest.setInterval(100);
								locationclient.requestLocationUpdates(
										locationrequest, mPendingIntent);

								SharedPreferences.Editor prefsEditor = mSharedPrefs.edit();
								prefsEditor.putLong("locationServiceFlag", 1);
								prefsEditor.commit();
							}
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				else
					Fonksiyon.alertMesaj(MainActivity.this,
							"İnternet Bağlantısı Bulunmamaktadır");
			}
		}
	}

	public void startRepeatingTimer() {
		Context context = this.getApplicationContext();
		if (alarm != null)
			alarm.SetAlarm(context);
		else
			Toast.makeText(context, "Alarm is null", Toast.LENGTH_SHORT).show();
	}

	public void cancelRepeatingTimer() {
		Context context = this.getApplicationContext();
		if (alarm != null)
			alarm.CancelAlarm(context);
		else
			Toast.makeText(context, "Alarm is null", Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		cancelRepeatingTimer();
		// locationclient is only created when Google Play Services is available
		if (locationclient != null) {
			locationclient.removeLocationUpdates(mPendingIntent);
			locationclient.disconnect();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void onConnectionFailed(ConnectionResult arg0) {
	}

	@Override
	public void onConnected(Bundle arg0) {
	}

	@Override
	public void onDisconnected() {
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}

	@Override
	public void onLocationChanged(Location location) {
		if (location != null) {
			MyVariables.latitude = (float) location.getLatitude();
			MyVariables.longitude = (float) location.getLongitude();
		}
	}

	public void onProviderDisabled(String provider) {

	}

	public void onProviderEnabled(String provider) {

	}

	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

}
