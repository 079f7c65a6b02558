package com.lantavex.kisitakip;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Fonksiyon {

	public static boolean isConnected3g(Context context) {
		return isConnected(context, ConnectivityManager.TYPE_MOBILE);
	}

	public static boolean isConnectedWifi(Context context) {
		return isConnected(context, ConnectivityManager.TYPE_WIFI);
	}

	private static boolean isConnected(Context context, int type) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivityManager.getNetworkInfo(type);
		return info != null && info.isConnected();
	}

	public static void alertMesaj(MainActivity activity, String mesaj) {
		MainActivity.showMessageDialog(activity, mesaj);
	}

}
