package com.taldalia.sdk.receivier;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.taldalia.sdk.ex_lib.PIMManager;

/**
 * Registered by PIMManager.initNetReceiver for the Wi-Fi and connectivity broadcasts. It tells
 * the engine whether the device now has a connected network, so the engine can reconnect.
 */
public class NetBroadcastReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		boolean connected = info != null && info.isConnected();
		PIMManager.getInstance().getClientService().NotifyNetworkStatus(connected);
	}
}
