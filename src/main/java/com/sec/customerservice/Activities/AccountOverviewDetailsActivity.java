/*
 * Shows one account, taken from the static AccountOverviewResultlist field that the caller sets
 * before starting this screen, as a list of label and value rows. FillData builds the rows once in
 * onCreate; if the field is null no rows are built and the list stays empty. Tapping the premise
 * row passes the same account on to PremiseDetailsActivity through that screen's own static field.
 */
package com.sec.customerservice.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.sec.customerservice.R;
import com.sec.customerservice.Adapters.AccountOverviewDetailsAdapter;
import com.sec.customerservice.models.AccountOverviewResult;
import com.sec.customerservice.models.DataItem;

import java.util.ArrayList;
import java.util.List;

public class AccountOverviewDetailsActivity extends AppCompatActivity {
    ListView AccountOverviewDetails_listview;
    /**
     * Set by the launching activity rather than read from the intent; it keeps whichever account
     * was set last.
     */
    static AccountOverviewResult AccountOverviewResultlist;
    List<DataItem> reqset = new ArrayList<>();
    String RID;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_overview_details);

        AccountOverviewDetails_listview = findViewById(R.id.accountoverviewdetailslist);
        setTitle(getString(R.string.ACCOUNT_OVERVIEW));
        getIntent();
        if (AccountOverviewResultlist != null) {
           FillData();
        }

        AccountOverviewDetails_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                // Only the premise-number row carries the "Button" type, so taps on other rows do
                // nothing.
                if(reqset.get(position).Type.equals("Button")) {

                    Intent intent = new Intent(AccountOverviewDetailsActivity.this,
                            PremiseDetailsActivity.class);
                    PremiseDetailsActivity.AccountOverviewResultlist =
                            AccountOverviewResultlist ;
                    startActivity(intent);

                }

            }
        });
    }
    /**
     * Rebuilds the rows in a fixed order. The third DataItem argument tags a row, "D" for the two
     * dates and "Button" for the premise number, which the click listener checks. The dates are
     * concatenated with an empty string so they are passed as text.
     */
    public void FillData(){
        reqset=new ArrayList<>();
        reqset.add(new DataItem(getString(R.string.HEADER_CONTRACT_ACCOUNT_NUMBER), AccountOverviewResultlist.getContractAccountID(), ""));
        reqset.add(new DataItem(getString(R.string.ACCOUNT_OVERVIEW_STATUS), GetStatusDescription(AccountOverviewResultlist.getStatus()), ""));
        reqset.add(new DataItem(getString(R.string.ACCOUNT_OVERVIEW_BENEFICIARY_Titel), AccountOverviewResultlist.getBeneficiary(), ""));
        reqset.add(new DataItem(getString(R.string.ACCOUNT_OVERVIEW_Owner), AccountOverviewResultlist.getOwnerName(), ""));
        reqset.add(new DataItem(getString(R.string.ACCOUNT_OVERVIEW_MOVE_IN_DATE), ""+AccountOverviewResultlist.getMoveInDate(),  "D"));
        reqset.add(new DataItem(getString(R.string.ACCOUNT_OVERVIEW_Move_Out_Date), ""+AccountOverviewResultlist.getMoveOutDate(), "D"));
        reqset.add(new DataItem(getString(R.string.ACCOUNT_OVERVIEW_ACCOUNT_BALANCE) , AccountOverviewResultlist.getOpenBalance(), ""));
        reqset.add(new DataItem(getString(R.string.ACCOUNT_OVERVIEW_PREMISE_NO), AccountOverviewResultlist.getPremiseID(), "Button"));
        AccountOverviewDetailsAdapter adp=new AccountOverviewDetailsAdapter(reqset, this);
        AccountOverviewDetails_listview.setAdapter(adp);
    }
    public String GetStatusDescription(String Type) {
        String StatusDescription;
        if(Type.toLowerCase().equals("A".toLowerCase()))
            StatusDescription = getString(R.string.ACCOUNT_OVERVIEW_ACTIVE);
        else if(Type.toLowerCase().equals("i".toLowerCase()))
            StatusDescription = getString(R.string.ACCOUNT_OVERVIEW_INACTIVE);
        else
            StatusDescription = Type;

        return StatusDescription;
    }
}
