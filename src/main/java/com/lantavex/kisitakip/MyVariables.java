package com.lantavex.kisitakip;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Spinner;

public class MyVariables {
	
	public static Context context = null;

	public static float latitude, longitude;

	public static boolean SozlesmeImzalandi = false,
			SozlesmeImzalandimiBAK = false,
			LocationSendTimerOnlyFisrtExecute = true;

	public static Context ReceivedContext;

	public static boolean Kayitlimi = false;

	public static String KayitBilgi = "İşlem Başarısız", AlertMesaj = "İşlem Başarısız";

	public static SQLiteDatabase myDB;

	public static ProgressDialog ProgresDialog;

	public static Spinner spinner;

	public static String NAMESPACE = "http://tempuri.org/", METHOD_NAME = "Add",
			SOAP_ACTION = "http://tempuri.org/Add", URL = "https://tracking.example/KisiTakipService.asmx";

	public static String GEOCODE_URL = "https://maps.google.com/maps/api/geocode/json";

	public static MainActivity HaritaView = null;

	public static long ZAMAN = 20000;

}
