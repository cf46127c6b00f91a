package com.sec.customerservice.Utility;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import sa.com.se.alkahraba.R;

/**
 * Shows a loading dialog that cannot be cancelled. The context must be an Activity, because both
 * methods cast it.
 */
public class ProgressLoading {
    Context context;
    Dialog progressLoading;

    public ProgressLoading(Context mContext) {
        this.context = mContext;
    }

    public void ProgressOpenClose() {
        try {
            // Dismiss only while the activity is alive and the dialog is showing. An
            // IllegalArgumentException is reported to Crashlytics instead of crashing.
            if (context != null && !((Activity) context).isFinishing() &&
                    progressLoading != null && progressLoading.isShowing()) {
                progressLoading.dismiss();
            }
        } catch (IllegalArgumentException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public void ProgressOpenLoad() {
        if (context != null && !((Activity) context).isFinishing()) {
            // Each call creates a new Dialog and replaces the field, so ProgressOpenClose
            // dismisses only the most recent one. Any earlier dialog still showing is dismissed first.
            if (progressLoading != null && progressLoading.isShowing()) {
                progressLoading.dismiss();
            }
            progressLoading = new Dialog(context);

            progressLoading.setContentView(R.layout.dialog_load);
            // A transparent window background means only the layout content is visible.
            progressLoading.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            // to prevent dialog box from getting dismissed on outside touch
            progressLoading.setCanceledOnTouchOutside(false);
            // consume all key events, including BACK
            progressLoading.setOnKeyListener(new Dialog.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                    // Every key, BACK included, is consumed, so only ProgressOpenClose can close
                    // the dialog.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return true;
                }
            });
            if (!((Activity) context).isFinishing()) {
                progressLoading.show();
            }
        }
    }
}
