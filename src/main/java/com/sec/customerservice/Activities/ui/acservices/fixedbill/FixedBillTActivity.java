/*
 * Shows the fixed-bill terms in a WebView with JavaScript on. It loads the English page when
 * g.lang is "en" and the Arabic page for any other value.
 */
package com.sec.customerservice.Activities.ui.acservices.fixedbill;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;

public class FixedBillTActivity extends AppCompatActivity {

    WebView webView;
    Globals g = Globals.getInstance();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fixed_bill_t);
        setTitle(getString(R.string.FixedBillTerms));

        webView = findViewById(R.id.GIwebview);
        webView.getSettings().setJavaScriptEnabled(true);
        if (g.lang.equals("en"))
            webView.loadUrl("https://webservices.example/seca/genhelpnew/FixedBill/index.html");
        else webView.loadUrl("https://webservices.example/seca/genhelpnew/FixedBill/index-ar.html");
    }


    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            // Back steps within the WebView only when it has history and the current URL does not
            // end in ".html". For example, a URL ending "index.html#faq" goes back, while any
            // .html page closes the screen.
            if (!webView.getUrl().endsWith(".html")) {
                webView.goBack();
            }
            else {
                super.onBackPressed();
                finish();
            }
        }
        else {
            super.onBackPressed();
            finish();
        }
    }
}
