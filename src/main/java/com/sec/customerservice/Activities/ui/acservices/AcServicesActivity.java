/*
 * Hosts the account-services screen by setting its layout and title, then placing one
 * AcServicesFragment into the container. The fragment is added only on first creation. After a
 * recreation, the fragment manager restores the existing fragment, so adding it again would stack
 * a duplicate.
 */
package com.sec.customerservice.Activities.ui.acservices;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sec.customerservice.Activities.R;

public class AcServicesActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acserviceslayout);
        setTitle(getString(R.string.account_services));
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            AcServicesFragment fragment = new AcServicesFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.acservices_container, fragment)
                    .commit();
        }
    }
}
