package com.lantavex.kisitakip;

import android.content.Context;

public class SendData {

	public void YdkDenetimi(Context context) {
		if (Fonksiyon.isConnected3g(context) || Fonksiyon.isConnectedWifi(context)) {
			try {
				if (MyVariables.latitude != 0) {

					new Async_Call_SendLocation().execute("");
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
