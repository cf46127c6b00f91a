/*
 * Shows the bill history of one contract account, whose ID arrives as the "item_id" intent extra.
 * onCreate sets up the toolbar and then starts an asynchronous Retrofit request filtered by that
 * ID, with a progress indicator open while the request runs. On success, the result list goes to
 * setBillHistoryView, which binds it to a RecyclerView through the adapter nested in
 * BillDetailFragment. HTTP errors and transport failures are passed to ReusableMethods. The
 * toolbar's up button acts as back.
 */
package com.sec.customerservice.Activities.ui.mybills;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ProgressLoading;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.BillHistoryConsumptionSet;
import com.sec.customerservice.models.BillHistoryConsumptionSetRespAdapter;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillHistoryActivity extends AppCompatActivity {

    /**
     * Shared singleton whose authInfo value supplies the credentials for the request's
     * Authorization header.
     */
    private Globals g = Globals.getInstance();
    private ActionBar actionBar=null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bill_hist_list);

        //Set title in the toolbar: Start
        String title = getString(R.string.BILL_HISTORY_TITLE);
        // AppCompat returns null here when the theme provides no action bar, so this line and the
        // ones below depend on the layout's theme having one.
        getSupportActionBar().setTitle(title);
        //Set title in the toolbar: End

        //Set home button enabled in toolbar: Start
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        //Set home button enabled in toolbar: End

        getBillHistoryConsumptionSetAPI(getIntent().getStringExtra("item_id"));

    }

    /**
     * Builds a filter expression from the contract ID and sends the request without blocking. The
     * callbacks then close the progress indicator and either fill the list or report the error.
     */
    private void getBillHistoryConsumptionSetAPI(String contractId){

        MyApiEndpointInterface apiService;
        apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        // For a contractId of 123, the filter becomes ContractAccount eq '123'. A null ID is
        // concatenated as the text null.
        String filter = "ContractAccount eq '"+contractId+"'";
        Call<BillHistoryConsumptionSetRespAdapter> call =
                apiService.getBillHistoryConsumptionSet("Basic " + g.authInfo, filter);

        ProgressLoading progressLoading = new ProgressLoading(BillHistoryActivity.this);

        // The indicator is opened before the request is enqueued so that it shows while the
        // request is in flight. Every callback path closes it again.
        progressLoading.ProgressOpenLoad();
        // enqueue runs the HTTP call off the UI thread, and on Android Retrofit delivers the
        // callbacks on the main thread, so they can touch views directly.
        call.enqueue(new Callback<BillHistoryConsumptionSetRespAdapter>(){

            @Override
            public void onResponse(Call<BillHistoryConsumptionSetRespAdapter> call, Response<BillHistoryConsumptionSetRespAdapter> response) {
                progressLoading.ProgressOpenClose();
                if(response.isSuccessful()) {

                    List<BillHistoryConsumptionSet> billHistoryConsumptionSetList;
                    Log.d("getBillHistoryConsAPI", ""+response.body());
                    // The list sits two levels down in the body: the response wrapper, then its
                    // getResults list.
                    billHistoryConsumptionSetList = response.body().getBillHistoryConsumptionSetResp().getResults();

                    //Call function to set the result to the UI
                    setBillHistoryView(billHistoryConsumptionSetList);

                }else{
                    progressLoading.ProgressOpenClose();
                    ReusableMethods.handleError(BillHistoryActivity.this,response);
                }

            }

            @Override
            public void onFailure(Call<BillHistoryConsumptionSetRespAdapter> call, Throwable t) {

                progressLoading.ProgressOpenClose();
                ReusableMethods.handleFailure(BillHistoryActivity.this, t);
            }
        });

    }

    /**
     * Creates a new layout manager and adapter on each call, replacing whatever the list showed
     * before.
     */
    private void setBillHistoryView(List<BillHistoryConsumptionSet> billHistoryConsumptionSetList){

        RecyclerView recyclerView = findViewById(R.id.rv_billhistory);
        recyclerView.setLayoutManager(new LinearLayoutManager(BillHistoryActivity.this));

        BillDetailFragment.BillHistoryRecyclerViewAdapter billHistoryRecyclerViewAdapter =
                new BillDetailFragment.BillHistoryRecyclerViewAdapter(BillHistoryActivity.this, billHistoryConsumptionSetList);
        recyclerView.setAdapter(billHistoryRecyclerViewAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // This ID is the up arrow enabled in onCreate. Returning true marks the tap as handled
        // after navigating back.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);

    }

}
