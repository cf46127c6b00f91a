/*
 * Hosts the move-in flow. It applies the app language on older Android versions, shows an action
 * bar with an Up button, and adds MoveInFragment to the container on first creation. The action
 * bar is kept in a static field so other code can hide it through hideActionBar without a
 * reference to the activity, and onDestroy clears it again. The back button asks for confirmation
 * before leaving, while the Up button leaves at once and navigates to AcServicesActivity.
 */
package com.sec.customerservice.Activities.ui.acservices.movein;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Activities.ui.acservices.AcServicesActivity;
import com.sec.customerservice.Utility.ReusableMethods;

import java.util.Locale;

public class MoveInActivity extends AppCompatActivity {

    /**
     * Static so that hideActionBar can be called without an instance. It holds the bar of the most
     * recently created MoveInActivity, and is cleared when that activity is destroyed.
     */
    private static ActionBar actionBar;
    private Globals g = Globals.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on API 25 (N_MR1) and lower; it runs before setContentView so the layout inflates
        // with the chosen language and direction.
        if(android.os.Build.VERSION.SDK_INT <=  Build.VERSION_CODES.N_MR1){
            notifyLangChange();
        }
        setContentView(R.layout.moveinlayout);

        final String TOOL_BAR_TITLE = getString(R.string.title_activity_movein);
        setTitle(TOOL_BAR_TITLE);

        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            final Bundle bundleToFragment = new Bundle();
            final MoveInFragment frag = new MoveInFragment();
            frag.setArguments(bundleToFragment);
            getSupportFragmentManager().beginTransaction()
                    .addToBackStack(null)
                    .add(R.id.movein_container, frag)
                    .commit();
        }
    }

    /**
     * Applies g.lang: "ar" selects Arabic and any other value English. Each branch first sets the
     * layout direction on the current configuration, then sets the default Locale and applies a
     * new configuration that carries only that locale.
     */
    private void notifyLangChange(){
        if(g.lang.equals("ar")) {
            Configuration conf2 = getResources().getConfiguration();
            conf2.setLayoutDirection(new Locale("ar"));
            getResources().updateConfiguration(conf2, getResources().getDisplayMetrics());
            Locale l1 = new Locale("ar");
            Locale.setDefault(l1);
            Configuration conf = new Configuration();
            conf.locale = l1;
            getResources().updateConfiguration(conf, getResources().getDisplayMetrics());

        }else{
            Configuration conf1 = getResources().getConfiguration();
            conf1.setLayoutDirection(new Locale("en"));
            getResources().updateConfiguration(conf1, getResources().getDisplayMetrics());
            Locale l1 = new Locale("en");
            Locale.setDefault(l1);
            Configuration conf = new Configuration();
            conf.locale = l1;
            getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Up skips the confirmation dialog: the superclass back handling runs directly, then
            // navigateUpTo returns to AcServicesActivity.
            super.onBackPressed();
            navigateUpTo(new Intent(this, AcServicesActivity.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Does nothing when no MoveInActivity has been created or the last one has been destroyed.
     */
    public static void hideActionBar(){
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the field only if it still holds this activity's bar, so destroying an older
        // instance leaves a newer instance's bar in place.
        if (actionBar == getSupportActionBar()) {
            actionBar = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Choosing No only dismisses the dialog and keeps the user on the screen.
        Runnable cancelClick = new Runnable() {
            @Override
            public void run() {

            }
        };
        Runnable okClick = new Runnable() {

            @Override
            public void run() {
                // Yes finishes the activity, then runs the default back handling; calling the
                // superclass avoids this override, so the dialog does not open again.
                finish();
                MoveInActivity.super.onBackPressed();
            }
        };

        ReusableMethods.displayMsgDialog(this, getString(R.string.CONFIRM),
                getString(R.string.LEAVE_SCREEN), getString(R.string.NO), getString(R.string.YES), cancelClick, okClick);
    }
}
