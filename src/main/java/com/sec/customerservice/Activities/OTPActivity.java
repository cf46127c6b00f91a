/*
 * Sets up a six-box one-time-code screen. It reads the code value and two flags from the launching
 * intent, tints the step indicator line, and fills the step title and text with the OTP strings.
 * It also looks up the six digit fields and the submit button.
 */
package com.sec.customerservice.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.sec.customerservice.R;

public class OTPActivity extends AppCompatActivity {

   /**
    * Holds the value passed under the OTPValue extra, or null when that extra is absent.
    */
   private String otpVal;
   private  boolean otpFlag;
   private boolean otpStatus;
    private  Button submitBtn;
    private View line1;
    private TextView stepTitle,stepDesc;
    private EditText otp1,otp2,otp3,otp4,otp5,otp6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_otp);
        Intent intent=getIntent();
        otpVal=intent.getStringExtra("OTPValue");
         // The default is the field's own value, which is still false at this point, so a missing
         // OTPFlag extra reads as false; OTPStatus on the next line works the same way.
         otpFlag=intent.getBooleanExtra("OTPFlag",otpFlag);
         otpStatus=intent.getBooleanExtra("OTPStatus",otpStatus);
        submitBtn=findViewById(R.id.otpsubmit_btn);


        line1=findViewById(R.id.line_one);
        // Passing a null theme loads the drawable without resolving any theme attributes.
        line1.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_orange_line,null));
        stepTitle=findViewById(R.id.steptitle);
        stepTitle.setText(getString(R.string.steptitleotp));
        stepDesc=findViewById(R.id.steptext);
        stepDesc.setText(getString(R.string.steptextotp));

        // There is one field per digit, numbered otpno1 to otpno6 in order.
        otp1=findViewById(R.id.otpno1);
        otp2=findViewById(R.id.otpno2);
        otp3=findViewById(R.id.otpno3);
        otp4=findViewById(R.id.otpno4);
        otp5=findViewById(R.id.otpno5);
        otp6=findViewById(R.id.otpno6);

        otp1.getText().toString().trim();
        otp2.getText().toString().trim();
        otp3.getText().toString().trim();
        otp4.getText().toString().trim();
        otp5.getText().toString().trim();
        otp6.getText().toString().trim();


        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


    }


}
