/*
 * Shows the payment history of one contract account passed in the launching intent under
 * "item_id". onCreate sets up the action bar and starts a single request. Its success callback
 * either fills a RecyclerView with the returned payments or reveals the no-data text, and error
 * replies and failures go to the shared ReusableMethods handlers. The rows are rendered by the
 * adapter nested in BillDetailFragment.
 */
package com.sec.customerservice.Activities.ui.mybills;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ProgressLoading;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.BillHistoryPaymentSet;
import com.sec.customerservice.models.BillHistoryPaymentSetRespAdapter;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentHistoryActivity extends AppCompatActivity {

    private ActionBar actionBar;
    /**
     * Shared singleton whose authInfo builds the Basic authorization header for the request.
     */
    private Globals g = Globals.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bill_payment);

        this.getSupportActionBar().setTitle(this.getString(R.string.PAYMENT_HISTORY_TITLE));
        actionBar = getSupportActionBar();
        // The up arrow is routed to onOptionsItemSelected, which leaves the screen.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        // get passed data
        String itemID = getIntent().getStringExtra("item_id");

        // get payment history list API
        getBillHistoryPaymentSetAPI(itemID);

    }

    // get payment history list API
    private void getBillHistoryPaymentSetAPI(String contractID) {
        // If the extra is missing, contractID is null and string concatenation puts the text null
        // inside the quotes.
        MyApiEndpointInterface apiEndpointInterface =
                RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        // For contract 100 the filter reads ContractAccount eq '100'.
        String filter = "ContractAccount eq '" + contractID + "'";
        Call<BillHistoryPaymentSetRespAdapter> call = apiEndpointInterface.getBillHistoryPaymentSet("Basic " + g.authInfo, filter);

        final ProgressLoading progressLoading = new ProgressLoading(PaymentHistoryActivity.this);
        // open load bar
        progressLoading.ProgressOpenLoad();
        call.enqueue(new Callback<BillHistoryPaymentSetRespAdapter>() {
            @Override
            public void onResponse(Call<BillHistoryPaymentSetRespAdapter> call, Response<BillHistoryPaymentSetRespAdapter> response) {
                // close load bar
                progressLoading.ProgressOpenClose();
                if (response.isSuccessful()) {
                    String json = String.valueOf(response.body());
                    Log.d("getBillHistoryPaySetAPI", "" + json);
                    List<BillHistoryPaymentSet> paymentHistory = response.body().getBillHistoryPaymentSetResp().getResults();
                    // A non-empty list goes to setPaymentHistoryView; an empty list only reveals
                    // the no-data text and leaves the RecyclerView without an adapter.
                    if (!paymentHistory.isEmpty() && paymentHistory.size() > 0) {
                        // set payment history view
                        setPaymentHistoryView(paymentHistory);
                    } else {
                        TextView nodata = (TextView) findViewById(R.id.tv_nodata);
                        nodata.setVisibility(View.VISIBLE);
                    }
                } else {
                    progressLoading.ProgressOpenClose();
                    ReusableMethods.handleError(PaymentHistoryActivity.this, response);
                }
            }

            @Override
            public void onFailure(Call<BillHistoryPaymentSetRespAdapter> call, Throwable t) {
                progressLoading.ProgressOpenClose();
                ReusableMethods.handleFailure(PaymentHistoryActivity.this, t);
            }
        });
    }

    // set view for payment history
    private void setPaymentHistoryView(List<BillHistoryPaymentSet> billHistoryPaymentSetList) {

        // Hides the no-data text before the list is attached, whatever its layout visibility.
        TextView nodata = (TextView) findViewById(R.id.tv_nodata);
        nodata.setVisibility(View.GONE);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_payhistory);
        // The default LinearLayoutManager lays the rows out in one vertical column.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new BillDetailFragment.PayHistoryRecyclerViewAdapter(this, billHistoryPaymentSetList));
    }

    /**
     * The up arrow goes back like the system Back key; other items get the default handling.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
