/*
 * Shows the details of an installment plan passed in through the intent: the total due amount, a
 * request number, a fixed in-progress status and a grid that splits the amount into installments.
 * onCreate reads the IPAmount and NoOfInstallment extras, preselects the matching spinner entry,
 * then builds the grid as two header cells followed by a label cell and an amount cell for each
 * installment. Changing the spinner only hides Sub_IP and does not rebuild the grid. Leaving with
 * the back button returns RESULT_OK with Deactivate under the "result" key.
 */
package com.sec.customerservice.Activities.ui.acservices.installplan;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Adapters.InstallmentsPlanCreateAdapter;
import com.sec.customerservice.models.DataItem;

import java.util.ArrayList;
import java.util.Locale;

public class InstallmentPlansViewActivity extends AppCompatActivity {

    TextView Sub_IP, Total_Due_Amount, CONTRACT_ACCOUNT, Status;
    Spinner plan_list;
    GridView detailsplanlist;
    /**
     * Sent back as the "result" extra in onBackPressed; nothing in this class changes it from -1.
     */
    int Deactivate = -1;
    double amount = 0;
    private Globals g = Globals.getInstance();
    /**
     * Entry k stands for k+1 installments, so the preselected index is the installment count minus
     * one.
     */
    String[] installments = {"1 installment", "2 installments",
            "3 installments", "4 installments",
            "5 installments", "6 installments"};

    private int noOfInstallments = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_installment_plans_view);
        Sub_IP = findViewById(R.id.Sub_IP);
        Total_Due_Amount = findViewById(R.id.Total_Due_Amount);
        plan_list = (Spinner) findViewById(R.id.plan_list);
        detailsplanlist = findViewById(R.id.detailsplanlist);
        amount = getIntent().getDoubleExtra("IPAmount", 0);
        String noOfInst = getIntent().getStringExtra("NoOfInstallment");
        if(noOfInst != null){
            // The extra arrives as a string; a non-numeric value makes parseInt throw
            // NumberFormatException here.
            noOfInstallments = Integer.parseInt(noOfInst);
        }
        Typeface face = Typeface.create("sans-serif", Typeface.NORMAL);
        Typeface tmp = Typeface.DEFAULT_BOLD;
        // Overrides both views so the closed spinner and its drop-down rows use the sans-serif
        // face captured above.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, installments) {
            @Override
            public View getView(int position, View convertView,
                                ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(face);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(face);
                return v;
            }
        };

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        plan_list.setAdapter(adapter);
        CONTRACT_ACCOUNT = findViewById(R.id.CONTRACT_ACCOUNT);
        Status = findViewById(R.id.Status);
        Sub_IP.setTypeface(tmp);
        Total_Due_Amount.setTypeface(face);
        CONTRACT_ACCOUNT.setTypeface(face);
        Status.setTypeface(face);
        // Clamped so a missing count (0) selects the first entry instead of index -1.
        plan_list.setSelection(Math.max(0, noOfInstallments - 1));
        double lastInstallmentAmount;
        int fixedInstallmentAmount = 0;
        // Two header cells plus two cells per installment; for 3 installments this is 8 cells, and
        // the loop fills cells 2 through 7.
        int gridRows = noOfInstallments * 2 + 2;
        ArrayList<DataItem> gridData = new ArrayList<>();
        gridData.add(new DataItem(getString(R.string.INST_PLAN_installments), getString(R.string.INST_PLAN_installments), getString(R.string.INST_PLAN_installments)));
        gridData.add(new DataItem(getString(R.string.INSTALLMENT_PLAN_Amount), getString(R.string.INSTALLMENT_PLAN_Amount), getString(R.string.INSTALLMENT_PLAN_Amount)));
        if(noOfInstallments != 0){
            // The cast applies to amount before dividing, so fractions are dropped and integer
            // division rounds down: 1000.50 over 3 gives 333. The guard keeps a zero count from
            // dividing by zero.
            fixedInstallmentAmount = ((int) amount / noOfInstallments);
        }
        // The last installment takes the remainder left after the fixed installments
        lastInstallmentAmount = amount - ((noOfInstallments - 1) * fixedInstallmentAmount);
        int i = 2;
        // i walks the even cell indexes from 2, and i/2 is the 1-based installment number in the
        // label. With zero installments gridRows is 2 and the body never runs, leaving only the
        // headers.
        while ( i < gridRows){
            gridData.add(new DataItem(getString(R.string.INST_PLAN_installment) + " "+ i/2, "", ""));
            // Only the final pair shows the remainder: for 1000.50 over 3 that is 1000.50 - 2 *
            // 333 = 334.50, while earlier rows show 333.00, so all amounts add back to the total.
            if(i == (gridRows-2)){
                // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale.
                gridData.add(new DataItem( String.format(Locale.ENGLISH, "%.2f", lastInstallmentAmount), "", ""));
            }else{
                gridData.add(new DataItem( String.format(Locale.ENGLISH, "%.2f", (double)fixedInstallmentAmount), "", ""));
            }
            i += 2;
        }
        InstallmentsPlanCreateAdapter gridAdapter = new InstallmentsPlanCreateAdapter(gridData, InstallmentPlansViewActivity.this);
        detailsplanlist.setAdapter(gridAdapter);
        setTitle(getString(R.string.INST_PLAN_Details));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        Total_Due_Amount.setText(String.format(Locale.ENGLISH, "%.2f", amount));
        CONTRACT_ACCOUNT.setText(getIntent().getStringExtra("RequestNo"));
        Status.setText(getString(R.string.In_Progress_PLANS));
        // Any selection, or none, only hides Sub_IP; the grid and total keep the values computed
        // from the intent.
        plan_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Sub_IP.setVisibility(View.GONE);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Sub_IP.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Calls the superclass back handling directly, so the result intent set in this
            // class's onBackPressed is not set when leaving through Up.
            super.onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The caller receives this result only if it started this activity for a result.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("result", Deactivate);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

}
