/*
 * Shows the bill-payment screen: it applies the language held in the Globals singleton, gives the
 * action bar an Up button, and on first creation puts a PayBillsFragment into the container. The
 * Up button and the system Back button open the same confirmation dialog, and the screen closes
 * only when the user picks Yes.
 */
package com.sec.customerservice.Activities.ui.paybills;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Utility.ReusableMethods;

public class PayBillsActivity extends AppCompatActivity  {
    private ActionBar actionBar;
    private Globals g = Globals.getInstance();//Global Class Object



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView, so any change it makes to the base context's resources is
        // already in place when the layout is inflated. On API 25 and lower notifyLangChange is
        // also called.
        ReusableMethods.changeLang(getBaseContext(),(g.lang));
        if (Build.VERSION.SDK_INT <= 25) { // Build.VERSION_CODES.N_MR1 is API 25
            ReusableMethods.notifyLangChange(getBaseContext(),this);
        }
        setContentView(R.layout.paybillsactivity);

        actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.PAY_BILL_ONLINE);
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);}

        PayBillsFragment frag = new PayBillsFragment();
        // replace runs only on first creation. On recreation the fragment restored by the system
        // is kept, with its state, rather than swapped out.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.paybills_container, frag)
                    .commit();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Yes finishes the activity and then calls the superclass back handling directly,
                // which skips this class's onBackPressed so the dialog does not open a second
                // time.
                Runnable payyes = new Runnable() {
                    @Override
                    public void run() {
                        //Action for "Yes".
                        PayBillsActivity.this.finish();
                        PayBillsActivity.super.onBackPressed();

                    }
                };

                Runnable payno = new Runnable() {
                    @Override
                    public void run() {
                        //Action for "No"
                    }
                };

                // The No label and runnable come before the Yes ones in this argument list, so
                // keep each label next to its own runnable when editing the call.
                ReusableMethods.displayMsgDialog(PayBillsActivity.this,getString(R.string.CONFIRM), getString(R.string.PROCESS_EXIT),getString(R.string.NO),getString(R.string.YES),payno,payyes);

                // Returning true marks Home as handled, so the superclass never sees it and the
                // screen can only be left through the dialog's Yes.
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // No superclass call is made here, so Back alone never closes the screen; only the Yes
        // runnable below does.
        Runnable bckpayyes = new Runnable() {
            @Override
            public void run() {
                //Action for "Yes".
                PayBillsActivity.this.finish();
                PayBillsActivity.super.onBackPressed();

            }
        };

        Runnable bckpayno = new Runnable() {
            @Override
            public void run() {
                //Action for "No"
            }
        };

        ReusableMethods.displayMsgDialog(PayBillsActivity.this,getString(R.string.CONFIRM), getString(R.string.PROCESS_EXIT),getString(R.string.NO),getString(R.string.YES),bckpayno,bckpayyes);

    }
}
