/*
 * Hosts the customer suggestion form: it applies the app language from Globals, sets the title and
 * an up arrow, and places CustomerSuggestionsFragment into custsugg_container the first time it is
 * created.
 */
package com.sec.customerservice.Activities.ui.custsugg;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Utility.ReusableMethods;

public class CustomerSuggestionsActivity extends AppCompatActivity {
    private ActionBar actionBar;
    /**
     * Shared singleton whose lang field decides the locale applied below.
     */
    private Globals g = Globals.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // change lang
        ReusableMethods.changeLang(getBaseContext(),g.lang);
        if(Build.VERSION.SDK_INT <= 25){
            ReusableMethods.notifyLangChange(getBaseContext(),this);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custsuggactivity);

        actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.menu_custumer_suggestion);

        // When there is an action bar, it shows the up arrow and home icon.
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        FragmentManager fragmentManager;
        Fragment fragment;
        fragment = new CustomerSuggestionsFragment();
        fragmentManager = getSupportFragmentManager();

        // replace runs only on first creation. On recreation the fragment restored by the system
        // is kept, with its state, so only one copy is shown.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.custsugg_container, fragment);
            fragmentTransaction.commit();
        }
    }

    /**
     * Defers all menu handling, including the up arrow, to the default implementation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // respond to menu item selection
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }
}
