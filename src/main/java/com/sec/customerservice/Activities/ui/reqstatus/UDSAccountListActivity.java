/*
 * Lists the contract account and subscription pairs read from the static accountlist, with a
 * heading row first, in a two-column adapter.
 */
package com.sec.customerservice.Activities.ui.reqstatus;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Adapters.InstallmentPlansDetailsAdapter;
import com.sec.customerservice.models.DataItem;
import com.sec.customerservice.models.UDSRequestAccountsResult;

import java.util.ArrayList;
import java.util.List;

public class UDSAccountListActivity extends AppCompatActivity {

    List<DataItem> reqset = new ArrayList<>();

    ListView Account_listview;
    /**
     * Set by RequestUDSDetailsActivity just before this screen starts. ShowPlanData reads it
     * directly; when it is null, for example after the process was recreated, only the title row
     * is shown.
     */
    static List<UDSRequestAccountsResult> accountlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_u_d_s_account_list);

        Account_listview = findViewById(R.id.accountlist);

        getIntent();

        ShowPlanData();

        setTitle(getString(R.string.UDS_Account_List));
    }

    String RID;

    public void ShowPlanData() {
        reqset = new ArrayList<>();
        // The heading row uses the same "2R" type as the data rows, so it is drawn like them, and
        // it is always first.
        reqset.add(new DataItem(getString(R.string.UDS_Account_ContractAccount), getString(R.string.UDS_Account_Subscription), "2R"));

        if (accountlist != null) {
            // Adds one row per account in list order. An empty list shows only the heading.
            for (int i=0; i< accountlist.size(); i++) {
                reqset.add(new DataItem(accountlist.get(i).getContractAccount(), accountlist.get(i).getSubscription(), "2R"));
            }
        }

        reqadp = new InstallmentPlansDetailsAdapter(reqset, this);
        Account_listview.setAdapter(reqadp);
    }

    InstallmentPlansDetailsAdapter reqadp;



}
