/*
 * Premise-details screen that shows six labelled values (premise, installation, meter,
 * subscription, breaker capacity and address) from the account overview in the static
 * AccountOverviewResultlist. FillData turns each value into a DataItem with a localized label and
 * binds the list to AccountOverviewDetailsAdapter.
 */
package com.sec.customerservice.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.sec.customerservice.Adapters.AccountOverviewDetailsAdapter;
import com.sec.customerservice.R;
import com.sec.customerservice.models.AccountOverviewResult;
import com.sec.customerservice.models.DataItem;

import java.util.ArrayList;
import java.util.List;

public class PremiseDetailsActivity extends AppCompatActivity {

     ListView AccountOverviewDetails_listview;

    List<DataItem> reqset = new ArrayList<>();
    /**
     * Set by the launching screen before startActivity, because FillData dereferences it during
     * onCreate.
     */
    static AccountOverviewResult AccountOverviewResultlist;

    String RID;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premise_details);

         AccountOverviewDetails_listview = findViewById(R.id.PremiseDetailslist);

        setTitle(getString(R.string.ACCOUNT_OVERVIEW_Premise_Details));

        Intent setdata = getIntent();

        FillData();

    }

    public void FillData() {

        // Rebuilt from scratch on each call, so calling FillData again replaces the rows instead
        // of adding to them.
        reqset = new ArrayList<>();

        reqset.add(new DataItem(getString(R.string.
                ACCOUNT_OVERVIEW_PREMISE_NO), AccountOverviewResultlist.getPremiseID(),""));
        reqset.add(new DataItem(getString(R.string.
                ACCOUNT_OVERVIEW_Insallation_No), AccountOverviewResultlist.getInstallationID(),""));
        reqset.add(new DataItem(getString(R.string.
                ACCOUNT_OVERVIEW_Meter_No), AccountOverviewResultlist.getMeterNo(),""));
        reqset.add(new DataItem(getString(R.string.
                ACCOUNT_OVERVIEW_SUBSCRIPTION_NUMBER), AccountOverviewResultlist.getSubscriptionNo(),""));
        // Keeps only the text before the first ".", so "63.000" becomes "63". The replace has
        // nothing left to remove, and the value must contain a "." for substring to succeed.
        reqset.add(new DataItem(getString(R.string.
                ACCOUNT_OVERVIEW_BREAKER_CAPACITY), "" + AccountOverviewResultlist.getBreakerCapacity().substring(0,AccountOverviewResultlist.getBreakerCapacity().
                indexOf(".")).replace(".",""),""));
        reqset.add(new DataItem(getString(R.string.
                ACCOUNT_OVERVIEW_Address), "" + AccountOverviewResultlist.getPremiseAddress(),""));


        // The adapter receives the rows in the order they were added.
        AccountOverviewDetailsAdapter Faults_adapter = new AccountOverviewDetailsAdapter(reqset, PremiseDetailsActivity.this);
        AccountOverviewDetails_listview.setAdapter(Faults_adapter);
    }

}
