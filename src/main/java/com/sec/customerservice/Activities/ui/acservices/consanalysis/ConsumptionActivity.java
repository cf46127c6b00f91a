/*
 * Hosts the consumption analysis screen. It applies the saved app language and sets up the action
 * bar with an up arrow. On first creation it places a ConsumptionFragment into the container, and
 * any menu selection goes back.
 */
package com.sec.customerservice.Activities.ui.acservices.consanalysis;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Utility.ReusableMethods;

public class ConsumptionActivity extends AppCompatActivity {
    private ActionBar actionBar;
    private Globals g = Globals.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The language is applied before super.onCreate and setContentView, so it is in place
        // before the layout is inflated; on API 25 and below notifyLangChange is also called.
        ReusableMethods.changeLang(getBaseContext(),g.lang);
        if (Build.VERSION.SDK_INT <= 25)
            ReusableMethods.notifyLangChange(getBaseContext(), this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.consumptionactivity);
        actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.menu_consumption_analysis);
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            ConsumptionFragment consumptionFragment = new ConsumptionFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.consump_container, consumptionFragment)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the up arrow, is treated as back.
        super.onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
