/*
 * Shows a single installment row received under the "ReqSet" extra from the plan details screen.
 * It displays a header row and one data row with the item number, amount and paid status.
 */
package com.sec.customerservice.Activities.ui.acservices.installplan;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Adapters.InstallmentPlansDetailsAdapter;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.DataItem;
import com.sec.customerservice.models.InstallmentPlansDetailsResult;

import java.util.ArrayList;
import java.util.List;

public class InstallmentPlansDetailsTablesActivity extends AppCompatActivity {
    ListView InstallmentPlansDetails_listview;
    InstallmentPlansDetailsAdapter reqadp;
    List<DataItem> reqset = new ArrayList<DataItem>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_installment_plans_details_tables);
        InstallmentPlansDetails_listview=(ListView)findViewById(R.id.detailslist);
        // When the extra is absent, this is null and ShowPlanData shows only the header row.
        reqSetSelected = (InstallmentPlansDetailsResult) getIntent().getSerializableExtra("ReqSet");
        ShowPlanData();
        setTitle(getString(R.string.REQUEST_STATUS_INSC));
    }

    /**
     * Declared after onCreate, but assigned there before ShowPlanData reads it.
     */
    InstallmentPlansDetailsResult reqSetSelected;
    public void ShowPlanData() {
        reqset=new ArrayList<DataItem>();

        // The header and the data row share the "3R" type, so the adapter treats them as rows of
        // the same kind.
        reqset.add(new DataItem(getString(R.string.INSTALLMENT_PLAN_INSTALLMENT_NO), getString(R.string.INSTALLMENT_PLAN_Amount),
                getString(R.string.INSTALLMENT_PLAN_Status),"3R"));
        if(reqSetSelected!=null){
            reqset.add(new DataItem(ReusableMethods.formatInstallmentNumber(reqSetSelected.getInstItemNo()), reqSetSelected.getInstallmentAmount(),
                    reqSetSelected.getPaidStatus(),"3R"));
        }

        reqadp=new InstallmentPlansDetailsAdapter(reqset,InstallmentPlansDetailsTablesActivity.this);
        InstallmentPlansDetails_listview.setAdapter(reqadp);
    }
}
