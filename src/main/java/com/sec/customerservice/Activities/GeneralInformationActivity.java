/*
 * Shows a general-information page in a WebView, loading the English page when the saved language
 * is en and the Arabic page otherwise. The stored language is applied before the title and layout
 * are set, so both use that locale's resources. On Android 7.1 and older, notifyLangChange also
 * pushes the locale and layout direction into this activity's resources.
 */
package com.sec.customerservice.Activities;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.sec.customerservice.Utility.ReusableMethods;

import java.util.Locale;

public class GeneralInformationActivity extends AppCompatActivity {

    WebView webView;
    private Globals g = Globals.getInstance();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before getString and setContentView so that strings and layout come out in the
        // stored language.
        ReusableMethods.changeLang(getBaseContext(), g.lang);

        // N_MR1 is API 25, so only API 25 and below get the extra configuration update.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            notifyLangChange();
        }
        setTitle(getString(R.string.menu_services_gi));
        setContentView(R.layout.activity_general_information);
        webView = findViewById(R.id.GIwebview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Any value other than en loads the Arabic page.
        if(g.lang.equals("en")) {
            webView.loadUrl("https://info.example/genhelpnew/General_Info_English.html");

        }else {
            webView.loadUrl("https://info.example/genhelpnew/General_Info_Arabic.html");
        }
    }

    /**
     * Treats anything other than ar as English. Each branch first sets the layout direction on the
     * current configuration, then sets the default Locale and applies a fresh Configuration that
     * carries only the locale.
     */
    private void notifyLangChange() {
        if (g.lang.equals("ar")) {
            Configuration config = getResources().getConfiguration();
            config.setLayoutDirection(new Locale("ar"));
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
            Locale locale = new Locale("ar");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        } else {
            Configuration config = getResources().getConfiguration();
            config.setLayoutDirection(new Locale("en"));
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        }
    }
    @Override
    public void onBackPressed() {


        // WebView history is used only while the current URL does not end in .html; on an .html
        // page, Back closes the activity even if there is history.
        if (webView.canGoBack() && !webView.getUrl().endsWith(".html")) {
            webView.goBack();
        } else {
            super.onBackPressed();
            finish();
        }
    }
}
