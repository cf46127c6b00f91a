/*
 * Shows the mobile OTP step of a two-step progress display. onCreate reads the OTP value, two
 * flags and a customer type from the starting intent into fields. It paints both step circles and
 * their connecting lines with drawables, and fills the step title and description from string
 * resources.
 */
package com.sec.customerservice.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

public class MobileOTPActivity extends AppCompatActivity {

    private String otpVal,customertype;
    private boolean otpFlag,otpStatus;
    private View step1,step2,line1,line2;
    private TextView stepTitle, stepDesc;
    private Button submitBtn1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mobileotplayout);
        Intent intent = getIntent();
        otpVal = intent.getStringExtra("OTPValue");
        // The default passed is the field's own value, which is still false here, so a missing
        // extra reads as false.
        otpFlag = intent.getBooleanExtra("OTPFlag",otpFlag);
        otpStatus = intent.getBooleanExtra("OTPStatus",otpStatus);
        // Stored as given, and null when the extra is absent.
        customertype = intent.getStringExtra("CustType");

        submitBtn1 = (Button) findViewById(R.id.otpsubmit_btn1);

        step1 = findViewById(R.id.circle_one);
        // Circle one gets the filled drawable and circle two the orange one, while both lines use
        // the orange line drawable.
        step1.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_circle1_filled, null));
        line1 = findViewById(R.id.line_one);
        line1.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_orange_line, null));
        step2 = findViewById(R.id.circle_two);
        step2.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_circle2_orange, null));
        line2 = findViewById(R.id.line_two);
        line2.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_orange_line, null));

        // Step Title
        stepTitle = findViewById(R.id.steptitle);
        // Title and description come from string resources, so they follow the device locale.
        stepTitle.setText(getString(R.string.steptitleotpmob));
        stepDesc = findViewById(R.id.steptext);
        stepDesc.setText(getString(R.string.steptextotpmob));

        submitBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
