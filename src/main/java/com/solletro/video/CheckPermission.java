package com.solletro.video;

import android.content.Context;
import android.net.ConnectivityManager;

public class CheckPermission {

    public static boolean isDeviceOnline(Context context) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        return manager.getActiveNetworkInfo() != null && manager.getActiveNetworkInfo().isConnected();
    }
}
