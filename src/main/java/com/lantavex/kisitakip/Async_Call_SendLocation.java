package com.lantavex.kisitakip;

import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.provider.Settings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

class Async_Call_SendLocation extends AsyncTask<String, Void, Void> {

	@Override
	protected Void doInBackground(String... params) {
		try {
			GetDataFromServiceCalisan();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public void GetDataFromServiceCalisan() throws JSONException {
		String adresStr = null;
		if (Fonksiyon.isConnected3g(MyVariables.context)
				|| Fonksiyon.isConnectedWifi(MyVariables.context)) {
			try {
				JSONObject json = getLocationInfo();

				JSONObject result = null;

				try {
					result = json.getJSONArray("results").getJSONObject(0);

					adresStr = result.getString("formatted_address");

					JSONObject location = result.getJSONObject("geometry")
							.getJSONObject("location");

					MyVariables.latitude = Float
							.valueOf(location.getString("lat"));
					MyVariables.longitude = Float
							.valueOf(location.getString("lng"));

				} catch (JSONException e) {
					e.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
				adresStr = "Adres Bilgisi için Servise Bağlanılamıyor...";
			}

		} else {
			adresStr = "İnternet Bulunamıyor.Adres Birgisi Alınamadı...";
		}

		// ***************
		// Sends Data To Service Start
		// ***************
		MyVariables.METHOD_NAME = "InsertKonum";
		MyVariables.SOAP_ACTION = "http://tempuri.org/" + MyVariables.METHOD_NAME;
		try {

			SoapObject Request = new SoapObject(MyVariables.NAMESPACE,
					MyVariables.METHOD_NAME);

			Request.addProperty("DeviceID", Settings.Secure.getString(
					MyVariables.context.getContentResolver(),
					Settings.Secure.ANDROID_ID));
			Request.addProperty("enlem1",
					String.valueOf(MyVariables.latitude));
			Request.addProperty("boylam1",
					String.valueOf(MyVariables.longitude));
			Request.addProperty("konum", adresStr);
			Request.addProperty("sifre", "YOUR_SERVICE_PASSWORD");

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.dotNet = true;

			envelope.setOutputSoapObject(Request);

			HttpTransportSE ht = new HttpTransportSE(MyVariables.URL, 10000);

			ht.call(MyVariables.SOAP_ACTION, envelope);

			SoapObject response = (SoapObject) envelope.bodyIn;

			response.getProperty("InsertKonumResult").toString();

			SQLiteDatabase myDB = MyVariables.myDB;

			String enlemDeger = String.valueOf(MyVariables.latitude);
			String boylamDeger = String.valueOf(MyVariables.longitude);
			String TableName = "myTable";

			myDB.execSQL("INSERT INTO " + TableName
					+ " (enlem, boylam) VALUES ('" + enlemDeger + "', '"
					+ boylamDeger + "');");

		} catch (IOException exception) {

			MyVariables.AlertMesaj = "İşlem Başarısız";
		} catch (XmlPullParserException exception) {

			MyVariables.AlertMesaj = "İşlem Başarısız";
		}
		// ************
		// Sends Data to Service End
		// ************
	}

	public JSONObject getLocationInfo() throws IOException {
		StringBuilder stringBuilder = new StringBuilder();
		HttpGet httpGet = new HttpGet(
				MyVariables.GEOCODE_URL + "?latlng="
						+ MyVariables.latitude + "," + MyVariables.longitude
						+ "&region=TR&sensor=true&language=tr");

		HttpClient client = new DefaultHttpClient();
		HttpResponse response;

		try {

			response = client.execute(httpGet);
			HttpEntity entity = response.getEntity();
			InputStream stream = entity.getContent();
			BufferedReader in = new BufferedReader(new InputStreamReader(
					stream, "UTF-8"));
			String line;
			while ((line = in.readLine()) != null) {
				stringBuilder.append(line);
			}
			in.close();
		} catch (ClientProtocolException e) {
			throw e;
		} catch (IOException e) {
			throw e;
		}

		// Get JSONObject from input data
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject = new JSONObject(stringBuilder.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return jsonObject;
	}

}
