/*
 * Lists the customer's fixed-bill contracts, fetched with Retrofit for the business partner held
 * in Globals, and lets the user filter them by contract account and open one. GetFixedbillList
 * fills fixbillset and the ListView adapter, and the search listener builds filtered adapters from
 * fixbillset. Item clicks pass the tapped contract and the whole list to the details screen, and a
 * result of 1 from that screen reruns GetFixedbillList. A separate link opens the terms page.
 */
package com.sec.customerservice.Activities.ui.acservices.fixedbill;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import com.google.gson.GsonBuilder;
import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Adapters.FixedBillListAdapter;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.FixedBillList;
import com.sec.customerservice.models.FixedBillListResult;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FixedBillListActivity extends AppCompatActivity {


    private Globals g = Globals.getInstance();
    /**
     * Full list from the last successful response, and null until then. Filtering reads from it
     * without changing it, and it is what the details screen receives.
     */
    List<FixedBillListResult> fixbillset;
    /**
     * Replaced with a new adapter on every load and on every search keystroke rather than updated
     * in place.
     */
    FixedBillListAdapter reqadp;
    ListView FixedBill_listview;
    TextView viewT;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fixed_bill_list);
        setTitle(getString(R.string.FIXED_BILL_QS));

        FixedBill_listview = findViewById(R.id.fixedbilllist);
        viewT = findViewById(R.id.viewT);
        SearchView searchView = findViewById(R.id.et_search);

        // The AppCompat SearchView's inner text field, reached by its id so its font and length
        // can be set.
        TextView searchTextView = searchView.findViewById(R.id.search_src_text);

        searchTextView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));

        // Queries are capped at 11 characters.
        searchTextView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(11) });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Filtering already happens on each change, so submit adds nothing; false leaves
                // default handling to the SearchView.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Rebuilds the adapter on every keystroke using a case-insensitive substring match
                // on the contract account. Until a list has loaded, fixbillset is null
                // and typing changes nothing.
                List<FixedBillListResult> filteredReqList = new ArrayList<>();

                if (fixbillset != null) {
                    for (int i = 0; i < fixbillset.size(); i++) {
                        // Example: typing "45" keeps an account "3001245" and drops "3009876";
                        // with text typed and no match, the list becomes empty.
                        if(fixbillset.get(i).getContractAcc().toLowerCase().contains(newText.toLowerCase())) {
                            filteredReqList.add(fixbillset.get(i));
                        }
                    }
                    // An empty query shows the full list again
                    if(filteredReqList.size() == 0 && newText.length() == 0)
                        filteredReqList = fixbillset;
                    reqadp = new FixedBillListAdapter(filteredReqList, FixedBillListActivity.this);
                    FixedBill_listview.setAdapter(reqadp);
                }

                return false;
            }
        });

        viewT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the fixed-bill terms page.
                startActivity(new Intent(FixedBillListActivity.this, FixedBillTActivity.class));
            }
        });

        // The request is asynchronous, so the item-click listener below is in place before any
        // rows can appear.
        GetFixedbillList();

        FixedBill_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                Intent intent = new Intent(FixedBillListActivity.this, FixedbillDetailsActivity.class);
                // The item comes from the current adapter, so after filtering the position still
                // maps to the tapped row, not to an index in fixbillset.
                intent.putExtra("ReqID",((FixedBillListResult) FixedBill_listview.getAdapter().getItem(position)).getContract() );
                // The unfiltered list is sent whatever search is active.
                intent.putExtra("FixedBillSet", (Serializable)fixbillset);
                // Request code 1 is the one onActivityResult checks.
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Builds the OData filter, for example "PartnerNo eq '1000'" when bpid is 1000, and sends it
     * with a Basic auth header from g.authInfo. It shows a loading dialog that both callbacks
     * close. A success replaces fixbillset and the adapter with the full list, and the current
     * search text is not reapplied.
     */
    public void GetFixedbillList(){
        // Single quotes are doubled so the value stays inside the OData string literal
        String bpno = "PartnerNo eq '" + String.valueOf(g.bpid).replace("'", "''") + "'";

        Call<FixedBillList> call = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class).FixedBillingContractSet(bpno, "Basic " + g.authInfo);
        ReusableMethods.Loading(this);
        call.enqueue(new Callback<FixedBillList>() {
            @Override
            public void onResponse(Call<FixedBillList> call, Response<FixedBillList> response) {
                ReusableMethods.CloseLoading();
                // isSuccessful covers only 2xx codes; every other code goes to the error branch.
                if (response.isSuccessful()) {
                    // An empty result clears fixbillset and the adapter and shows the no-data
                    // message.
                    if (response.body().getD().getResults().size() == 0) {
                        fixbillset = response.body().getD().getResults();
                        reqadp = new FixedBillListAdapter(fixbillset, FixedBillListActivity.this);
                        FixedBill_listview.setAdapter(reqadp);
                        ReusableMethods.ShowNoDataAV(FixedBillListActivity.this,getString(R.string.No_FIXED_BILL));
                    } else {
                        // Logs the count and the full list as pretty-printed JSON.
                        Log.d("items", "" + response.body().getD().getResults().size());
                        Log.d("No. of items received:", "" + new GsonBuilder().setPrettyPrinting().create().toJson(response.body().getD().getResults()));
                        fixbillset = response.body().getD().getResults();
                        reqadp = new FixedBillListAdapter(fixbillset, FixedBillListActivity.this);
                        FixedBill_listview.setAdapter(reqadp);
                    }
                } else {
                    // 4xx responses may show the server message; other unsuccessful codes show
                    // a generic error with the status code.
                    if (response.code() < 400 || response.code() >= 500)
                    { ReusableMethods.ShowErrorMessage(FixedBillListActivity.this, getString(R.string.General_Error, "" + response.code())); }
                    else {
                        try {
                            String jobj = response.errorBody().string();
                            // A server message longer than 5 characters is shown with the raw
                            // body. Otherwise a generic error with the status code is shown. A
                            // failure reading the body is logged and shows the generic error.
                            if (ReusableMethods.getMessage(jobj).length() > 5)
                                ReusableMethods.showError(FixedBillListActivity.this, "", jobj);
                            else ReusableMethods.ShowErrorMessage(FixedBillListActivity.this, getString(R.string.General_Error, "" + response.code()));
                        } catch (Exception ee) {
                            Log.e("FixedBillList", "Error body could not be read", ee);
                            ReusableMethods.ShowErrorMessage(FixedBillListActivity.this, getString(R.string.General_Error, "" + response.code()));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<FixedBillList> call, Throwable t) {
                ReusableMethods.CloseLoading();
                // Reached when no HTTP response arrives, such as on a network error; handleFailure
                // decides what the user sees.
                ReusableMethods.handleFailure(FixedBillListActivity.this, t);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The details screen asks for a reload by returning RESULT_OK with "result" set to 1; a
        // missing extra reads as 0 and leaves the list as it is.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                int resultfb = data.getIntExtra("result",0);
                if(resultfb == 1)
                    GetFixedbillList();
            }
        }
    }
}
