package com.sec.customerservice.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sec.customerservice.Utility.ReusableMethods;

/**
 * Applies the saved language, then shows ContactusFragment in myprofile_container.
 */
public class ContactusActivity extends AppCompatActivity {
    //Access a Guaranteed Singleton
    private Globals g = Globals.getInstance();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReusableMethods.changeLang(getBaseContext(), g.lang);
        setContentView(R.layout.activity_contactus);
        setTitle(getString(R.string.Contact_Us));

        // replace runs only on first creation. On recreation the fragment restored by the system
        // is kept rather than swapped out.
        if (savedInstanceState == null) {
            ContactusFragment m_objFrag= new ContactusFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.myprofile_container, m_objFrag).commit();
        }
    }
}
