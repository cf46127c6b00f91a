package com.sec.customerservice.Activities.ui.mybills;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.sec.customerservice.Activities.ActionBottomDialogFragment;
import com.sec.customerservice.Activities.R;

/**
 * Shows one bill's details (BillDetailFragment) on a screen of its own, for the contract account
 * passed in the "item_id" and "cano" extras.
 */
public class BillDetailActivity extends AppCompatActivity implements ActionBottomDialogFragment.ItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.BILL_DETAILS));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        if (savedInstanceState == null) {
            // The fragment reads the contract from its arguments, so the extras are passed on as
            // they came.
            Bundle arguments = new Bundle();
            arguments.putString(BillDetailFragment.ARG_ITEM_ID, getIntent().getStringExtra(BillDetailFragment.ARG_ITEM_ID));
            arguments.putString(BillDetailFragment.ARG_ITEM_ID4, getIntent().getStringExtra(BillDetailFragment.ARG_ITEM_ID4));
            BillDetailFragment fragment = new BillDetailFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.bill_detail_container, fragment)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The bill notifications sheet only lists; it reports no choice. */
    @Override
    public void onItemClick(String item) {

    }
}
