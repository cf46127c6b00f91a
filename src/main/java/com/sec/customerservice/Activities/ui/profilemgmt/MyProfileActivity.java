/*
 * Shows the profile-management screen: it applies the stored language, titles the screen, adds an
 * Up button and, on first creation, puts a MyProfileFragment in the container. The action bar and
 * an OTP field are kept in static fields so other code can hide the bar or receive a code, and
 * onDestroy clears them. An SMS consent result arrives in onActivityResult, which parses a code
 * from the message text and writes it into the OTP field. Back asks for confirmation, while Up
 * leaves at once toward MainDashboardActivity.
 */
package com.sec.customerservice.Activities.ui.profilemgmt;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.MainDashboardActivity;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Utility.ReusableMethods;

import java.util.Locale;

public class MyProfileActivity extends AppCompatActivity {
    /**
     * Static and rewritten by each onCreate, so it points at the newest instance's bar until that
     * instance is destroyed.
     */
    private static ActionBar actionBar;
    private Globals g = Globals.getInstance();//Global Class Object

    /**
     * Static so that onActivityResult can reach the field without a reference to the fragment. The
     * field is written only when it is non-null, and is cleared in onDestroy.
     */
    public static EditText ed_otp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ReusableMethods.changeLang(getBaseContext(),(g.lang));
        if (Build.VERSION.SDK_INT <= 25) { // Build.VERSION_CODES.N_MR1 is API 25
            // On API 25 and lower the language is also pushed into this activity's own resources
            // by the local method below.
            notifyLangChange();
        }
        setContentView(R.layout.myprofilelayout);
        setTitle(getString(R.string.MANAGE_PROFILE));

        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        MyProfileFragment frag = new MyProfileFragment();
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.myprofile_container, frag)
                    .commit();
        }

    }

    /**
     * Any value of g.lang other than "ar" selects English, and a null g.lang throws
     * NullPointerException at equals. Each branch first sets the layout direction on the current
     * configuration. It then sets the process default locale and applies a fresh Configuration
     * that carries only that locale.
     */
    private void notifyLangChange() {

        if(g.lang.equals("ar"))
        {
            Configuration configuration = getResources().getConfiguration();
            configuration.setLayoutDirection(new Locale("ar"));
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
            Locale locale=new Locale("ar");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }
        else {
            Configuration configuration = getResources().getConfiguration();
            configuration.setLayoutDirection(new Locale("en"));
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());

            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Calls the superclass back handling directly, so unlike Back the Up button shows
                // no confirmation dialog.
                super.onBackPressed();
                navigateUpTo(new Intent(this, MainDashboardActivity.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Uses the ActionBar stored by the most recent onCreate, if that instance has not been
     * destroyed.
     */
    public static void hideActionBar() {
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared only while it still holds this instance's bar, so destroying an older instance
        // after a newer one was created leaves the newer bar reachable.
        if (actionBar == getSupportActionBar()) {
            actionBar = null;
        }
        ed_otp = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        Runnable profileyes = new Runnable() {
            @Override
            public void run() {
                //Action for "Yes".
                MyProfileActivity.this.finish();
                // Skips this class's override so the dialog is not shown again.
                MyProfileActivity.super.onBackPressed();

            }
        };

        Runnable profileno = new Runnable() {
            @Override
            public void run() {
                //Action for "No"
            }
        };

        ReusableMethods.displayMsgDialog(MyProfileActivity.this,getString(R.string.CONFIRM), getString(R.string.LEAVE_SCREEN),getString(R.string.NO),getString(R.string.YES),profileno,profileyes);

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)

    {
        super.onActivityResult(requestCode, resultCode, data);
        String otpCode = "";
        // SMS_CONSENT_REQUEST is the request code handled here.
        if (requestCode == ReusableMethods.SMS_CONSENT_REQUEST && resultCode == RESULT_OK) {

                    if (data != null) {


                        // This key is the extra under which the Play services SMS User Consent API
                        // delivers the full message text.
                        String message =
                                data.getStringExtra(
                                        "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");

                        // Extract the auth code from the message
                        otpCode = ReusableMethods.parseOneTimeCode(message);
                        Log.d("okhttp", "oneTimeCode ==" + otpCode );

                        // Populate the edittext field with the auth code
                        if (otpCode.length() == 4 && ed_otp != null){
                            ed_otp.setText(otpCode);
                        }
                    }

            }
      }
}
