/*
 * Shows a bill estimate for the filter that BillCalculatorActivity passes in the "filter" extra.
 * onCreate sets up the views and starts one asynchronous request with that filter and the Basic
 * auth header from Globals. The callback fills three amount labels from the first result and fills
 * a list with one label row followed by the slab rows, through InstallmentPlansDetailsAdapter.
 * Failed requests and error responses are reported through ReusableMethods dialogs.
 */
package com.sec.customerservice.Activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.GsonBuilder;
import com.sec.customerservice.Adapters.InstallmentPlansDetailsAdapter;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.BillCalculator;
import com.sec.customerservice.models.DataItem;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillCalculatorDetailsActivity extends AppCompatActivity {

    /**
     * Filled from the first result only, each with a space and the currency unit string added
     * after it.
     */
    TextView txt_ConsunptionAmont, txt_Meterfee, txt_BillAmount;
    ListView gv_slab;
    //Access a Guaranteed Singleton
    private Globals g = Globals.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_calculator_details);
        txt_ConsunptionAmont = findViewById(R.id.txt_ConsunptionAmont);
        txt_Meterfee = findViewById(R.id.txt_Meterfee);
        txt_BillAmount = findViewById(R.id.txt_BillAmount);
        gv_slab = findViewById(R.id.gv_slab);
        setTitle(getString(R.string.Bill_Calculator));
        ////////////////Change Type Fase for All Area Language////////////////
        Typeface face = Typeface.create("sans-serif", Typeface.NORMAL);
        txt_ConsunptionAmont.setTypeface(face);
        txt_Meterfee.setTypeface(face);
        txt_BillAmount.setTypeface(face);
        // Started after all views are looked up, because the callback writes into them.
        GetBillCalculator();
    }

    public void GetBillCalculator() {
        // The filter string from the intent is sent unchanged as the request's filter argument.
        Call<BillCalculator> call = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class).BillCalculatorSet("Basic " + g.authInfo, getIntent().getStringExtra("filter"));
        ReusableMethods.Loading(this);
        call.enqueue(new Callback<BillCalculator>() {
            @Override
            public void onResponse(@NonNull Call<BillCalculator> call, @NonNull Response<BillCalculator> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    // Logs the result count and then the results as pretty-printed JSON.
                    Log.d("items", "" + response.body().getD().getResults().size());
                    String jsonString = new GsonBuilder().setPrettyPrinting().create().toJson(response.body().getD().getResults());
                    Log.d("No. of items received:", "" + jsonString);
                    // Only the first result is used. An empty result list leaves the screen empty.
                    if (response.body().getD().getResults().size() == 0) {
                        return;
                    }
                    // Amounts are shown exactly as returned. For example a consumption amount of
                    // 250 is shown as "250 " followed by the currency unit string.
                    txt_ConsunptionAmont.setText(response.body().getD().getResults().get(0).getConsAmount() + " " + getString(R.string.Bill_Calculator_Rial));
                    txt_Meterfee.setText(response.body().getD().getResults().get(0).getMeterRent() + " " + getString(R.string.Bill_Calculator_Rial));
                    txt_BillAmount.setText(response.body().getD().getResults().get(0).getTotalAmount() + " " + getString(R.string.Bill_Calculator_Rial));
                    List<DataItem> mDataSet = new ArrayList<DataItem>();
                    // The first row is built from label strings, so the list shows column titles
                    // above the slabs. Slab i therefore appears at list position i + 1.
                    mDataSet.add(new DataItem(getString(R.string.Bill_Calculator_KW), getString(R.string.Bill_Calculator_HALLA), getString(R.string.Bill_Calculator_Amount), "3R"));
                    // Adds one row per slab of the first result, in response order. Its fields go
                    // in the same column order as the label row: consumption, price, then amount.
                    for (int i = 0; i < response.body().getD().getResults().get(0).getSlabInfoSet().getResults().size(); i++) {
                        mDataSet.add(new DataItem(response.body().getD().getResults().get(0).getSlabInfoSet().getResults().get(i).getConsumptionPerSlab(), response.body().getD().getResults().get(0).getSlabInfoSet().getResults().get(i).getPricePerSlab(), response.body().getD().getResults().get(0).getSlabInfoSet().getResults().get(i).getConsumptionAmountPerSlab(), "3R"));
                    }
                    InstallmentPlansDetailsAdapter adapterobject = new InstallmentPlansDetailsAdapter(mDataSet, BillCalculatorDetailsActivity.this);
                    // Setting the adapter replaces anything the list showed before.
                    gv_slab.setAdapter(adapterobject);
                } else {
                    // As on the input screen, only 4xx responses show the server error. Other
                    // codes show a generic message with the code.
                    if (response.code() >= 400 && response.code() < 500) {
                        try {
                            String error = response.errorBody().string();
                            ReusableMethods.showError(BillCalculatorDetailsActivity.this, "", error);
                        } catch (Exception ignored) {
                            ReusableMethods.ShowErrorMessage(BillCalculatorDetailsActivity.this, getString(R.string.General_Error, response.code() + ""));
                        }
                    } else {
                        ReusableMethods.ShowErrorMessage(BillCalculatorDetailsActivity.this, getString(R.string.General_Error, response.code() + ""));
                    }

                }
            }

            @Override
            public void onFailure(@NonNull Call<BillCalculator> call, @NonNull Throwable t) {
                ReusableMethods.CloseLoading();
                // Transport or conversion failures are passed to handleFailure after the loading
                // indicator is closed.
                ReusableMethods.handleFailure(BillCalculatorDetailsActivity.this, t);

            }
        });
    }
}
