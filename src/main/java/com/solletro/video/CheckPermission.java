/*
 * Answers whether the device is online by querying the connectivity service on each call.
 */
package com.solletro.video;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CheckPermission {

    public static boolean isDeviceOnline(Context context) {
        NetworkInfo info = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        // Null means no active network.
        return info != null && info.isConnected();
    }
}
