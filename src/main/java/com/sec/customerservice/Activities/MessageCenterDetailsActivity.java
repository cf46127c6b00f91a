/*
 * Shows one message's text and its sent date, both read from intent extras that the message center
 * list screens put when a row is tapped.
 */
package com.sec.customerservice.Activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sec.customerservice.Utility.ReusableMethods;

public class MessageCenterDetailsActivity extends AppCompatActivity {
    TextView Msg_txt;
    TextView Msg_sentDate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center_details);
        setTitle("Message Center Details");
        Msg_txt=(TextView)findViewById(R.id.msg_text);
        Msg_sentDate=(TextView)findViewById(R.id.msg_sent_date);
        Msg_txt.setText(getIntent().getStringExtra("Msg_text"));
        // The raw date extra is reformatted by getDateInSAPFormat and prefixed with "Sent on".
        Msg_sentDate.setText("Sent on "+ReusableMethods.getDateInSAPFormat(getIntent().getStringExtra("Msg_sent_date")));
    }
}
