/*
 * First registration step screen. The step indicator shows circle one and line one as filled, with
 * circle two in its orange variant. Submit opens the contact step (OrgContactLayout) and leaves
 * this activity on the back stack, so Back returns to the form. A result with request code 42 is
 * treated as a picked document, and its URI is logged.
 */
package com.sec.customerservice.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.sec.customerservice.R;

public class OrgRegFormActivity extends AppCompatActivity {

    private View step1, step2, line1;
    private TextView stepTitle, stepDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orgregformlayout);

        step1 = findViewById(R.id.circle_one);
        step1.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_circle1_filled, null));

        line1 = findViewById(R.id.line_one);
        line1.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_orange_line, null));

        step2 = findViewById(R.id.circle_two);
        // This orange circle-two drawable marks step two as next but not yet reached; the contact
        // screen swaps in the filled variant.
        step2.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_circle2_orange, null));

        stepTitle = (TextView) findViewById(R.id.steptitle);
        stepTitle.setText(getString(R.string.steptitlereg));

        stepDesc = (TextView) findViewById(R.id.steptext);
        stepDesc.setText(getString(R.string.steptextreg));

        final TextView docUpload = (TextView) findViewById(R.id.docupload);

        final Button btnSubmit = findViewById(R.id.submit_btn);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // No finish() follows, so this form stays beneath the contact screen.
                Intent intent = new Intent(OrgRegFormActivity.this, OrgContactLayout.class);
                startActivity(intent);


            }
        });

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Only delegates to the superclass.
        super.onPostCreate(savedInstanceState);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 42:
                if (resultCode == RESULT_OK) {
                    // get the file url
                    Uri uri = data.getData();
                    // getDocumentId expects a document URI such as the system document picker
                    // returns, and throws IllegalArgumentException for other URIs.
                    String docId = DocumentsContract.getDocumentId(uri);
                    // Logs the full URI, then its last path segment, which for document URIs
                    // usually carries the encoded document ID.
                    Log.d("File Selected 1:" , "" + uri.toString() );
                    Log.d("File Selected:" , "" + uri.getLastPathSegment() );
                }

                break;
        }
    }
}
