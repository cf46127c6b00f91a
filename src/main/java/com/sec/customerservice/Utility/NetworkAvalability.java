package com.sec.customerservice.Utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

//this class tells whether the device has a network connection before a server call is made
public class NetworkAvalability {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null)
            return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
