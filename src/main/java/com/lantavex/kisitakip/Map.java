package com.lantavex.kisitakip;

import android.annotation.SuppressLint;
import android.location.Location;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;

public class Map {

	static GoogleMap googleMap;

	@SuppressLint("NewApi")
	public static void GenerateMap() {

		try {
			
			MapFragment mapFragment = ((MapFragment) MyVariables.HaritaView.getFragmentManager().findFragmentById(R.id.map));

			googleMap = mapFragment.getMap();

			googleMap.setMyLocationEnabled(true);
			googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
			googleMap.getUiSettings().setMyLocationButtonEnabled(false);
			googleMap.getUiSettings().setZoomControlsEnabled(false);
			googleMap.getUiSettings().setCompassEnabled(false);
			googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom( new LatLng(39.0, 35.0), 6));

			googleMap.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {
				@Override
				public void onMyLocationChange(Location location) {
					try {
						MyPosition = new LatLng(location.getLatitude(), location.getLongitude());
						if (MyVariables.HaritaView.firstRun == true) {
							googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(MyPosition, 17));
							MyVariables.HaritaView.firstRun = false;
						}

					} catch (Exception e) {
						Toast.makeText(MyVariables.HaritaView,"Konumunuz Bulunamıyor", Toast.LENGTH_SHORT).show();
					}

				}
			});

		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(MyVariables.HaritaView, "Harita Yüklenemedi", Toast.LENGTH_SHORT).show();
		}

	}

	public static LatLng MyPosition;

}
