/*
 * Shows one disown row's contract-account fields as a read-only list: contract account, meter,
 * subscription, installation number and installation type. The row comes from the static
 * propertyDisownResult, which the caller assigns before starting this screen. If it is null,
 * FillData throws as soon as it reads the first field.
 */
package com.sec.customerservice.Activities;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.sec.customerservice.Adapters.PropertyDisownDetailsAdapter;
import com.sec.customerservice.models.DataItem;
import com.sec.customerservice.models.PropertyDisownResult;

import java.util.ArrayList;
import java.util.List;

public class PropertyDisownContractAccountActivity extends AppCompatActivity {
    /**
     * Assigned by PropertyDisownDetailsActivity just before it starts this activity.
     */
    static PropertyDisownResult propertyDisownResult;
    ListView ContractDetailslist;
    String RID;
    List<DataItem> reqset =new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_disown_contract_account);
        ContractDetailslist=(ListView)findViewById(R.id.ContractDetailslist);

        setTitle(getString(R.string.CONTRACT_ACCOUNT_DETAILS));
        getIntent();
        FillData();


    }
    public void FillData()
    {
        // The list is rebuilt on every call, so calling this again does not duplicate rows.
        reqset =new ArrayList<>();

        // The empty type marks each row as plain. In the details screen, the type "Button" marks
        // the row that opens this screen.
        reqset.add(new DataItem(getString(R.string.HEADER_CONTRACT_ACCOUNT_NUMBER),propertyDisownResult.getMcContractAccount(), ""));
        reqset.add(new DataItem(getString(R.string.METER_NUMBER),propertyDisownResult.getEgerrInfo(), ""));
        reqset.add(new DataItem(getString(R.string.SUBSCRIPTION_NO),propertyDisownResult.getZexvko(), ""));
        reqset.add(new DataItem(getString(R.string.INSTALLATION_NO),propertyDisownResult.getMcInstallation(), ""));
        reqset.add(new DataItem(getString(R.string.INSTALLATION_TYPE),propertyDisownResult.getInstTypeDesc(), ""));



        PropertyDisownDetailsAdapter adapter = new PropertyDisownDetailsAdapter(reqset,PropertyDisownContractAccountActivity.this);
        ContractDetailslist.setAdapter(adapter);
    }
}
