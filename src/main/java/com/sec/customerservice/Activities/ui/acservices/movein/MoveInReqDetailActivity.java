/*
 * Shows one move-in request from the intent extras set by MoveInReqListRecyclerViewAdapter: the
 * creation date formatted as dd MMM, yyyy, the request number, premise number, address and status,
 * with the status text colored by its value.
 */
package com.sec.customerservice.Activities.ui.acservices.movein;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Utility.ReusableMethods;

public class MoveInReqDetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moveinreqdetailactivity);
        String createDate = ReusableMethods.extractDateFromMsString(getIntent().getStringExtra("RequestDate"), "dd MMM, yyyy");

        TextView t1 = findViewById(R.id.tv_value1);
        TextView t2 = findViewById(R.id.tv_value2);
        TextView t3 = findViewById(R.id.tv_value3);
        TextView t4 = findViewById(R.id.tv_value4);
        TextView t5 = findViewById(R.id.tv_value5);

        t1.setText(createDate);
        t2.setText(getIntent().getStringExtra("RequestNo"));
        t3.setText(getIntent().getStringExtra("PremiseNo"));
        t4.setText(getIntent().getStringExtra("PremiseAddr"));
        t5.setText(getIntent().getStringExtra("Status"));

        try {
            String status = getIntent().getStringExtra("Status");
            // matches with a plain word is a whole-string match, so "InProgress" must match
            // exactly and untrimmed; only the Cancelled check trims surrounding spaces. Any other
            // value shows green.
            if (status.matches("InProgress")) {
                int colorOrange = Color.rgb(255, 153, 51);
                t5.setTextColor(colorOrange);
            } else if (status.trim().matches("Cancelled")) {
                t5.setTextColor(Color.rgb(255,51,51));
            } else {
                int colorGreen = Color.rgb(102, 204, 0);
                t5.setTextColor(colorGreen);
            }
        }catch (NullPointerException e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }
}
