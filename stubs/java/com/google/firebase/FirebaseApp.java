/*
 * Stand-in for com.google.firebase.FirebaseApp (Firebase). The real one needs the project's
 * google-services settings and Google's servers, which can't be had here; this one only lets the
 * app's start-up call run.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp instance;

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null)
            instance = new FirebaseApp();
        return instance;
    }
}
