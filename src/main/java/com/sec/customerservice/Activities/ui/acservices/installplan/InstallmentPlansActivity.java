/*
 * Lists the signed-in partner's installment-billing contracts and sends a tap to the screen that
 * matches the row's status. GetInstPlans fetches the contracts for the partner held in Globals,
 * stores them in installmentplansset and binds them to the list. The search box rebuilds the
 * adapter from that stored set on each keystroke. A tap reads its row from whichever adapter is
 * current, so filtered and unfiltered lists behave the same. Screens opened for a result with
 * request code 1 can ask for a reload by returning a result extra of 1.
 */
package com.sec.customerservice.Activities.ui.acservices.installplan;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.GsonBuilder;
import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Adapters.InstallmentPlansAdapter;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.InstallmentPlansList;
import com.sec.customerservice.models.InstallmentPlansResult;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InstallmentPlansActivity extends AppCompatActivity {
    /**
     * Full unfiltered result of the last non-empty fetch. The search filter reads only from here,
     * never from the adapter, so widening or clearing the query can bring rows back.
     */
    List<InstallmentPlansResult> installmentplansset;
    InstallmentPlansAdapter reqadp;
    SearchView et_search;
    ListView installmentplans_listview;
    /**
     * Shared session values: bpid names the partner in the fetch filter and in the create screen's
     * request, and authInfo goes into the Basic authorization header.
     */
    private Globals g = Globals.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_installment_plans);
        setTitle(getString(R.string.REQUEST_STATUS_INSC));
        installmentplans_listview = (ListView) this.findViewById(R.id.InstallmentPlanlist);
        et_search = (SearchView) findViewById(R.id.et_search);
        et_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering builds a fresh adapter from the stored set instead of narrowing the
                // current one, so both narrowing and widening the query work. Any exception, such
                // as a row with no contract account, leaves the previous adapter on screen.
                try {
                    if ((installmentplansset != null) && (installmentplansset.size() > 0)) {
                        List<InstallmentPlansResult> TransactionsResultsList = new ArrayList<>();
                        for (int i = 0; i < installmentplansset.size(); i++) {
                            // This is a case-insensitive substring match on the contract account
                            // only; for example, the query 'ab' matches 'XAB12'. An empty query
                            // matches every row, because every string contains the empty string.
                            String ContractID = installmentplansset.get(i).getContractAcc().toLowerCase();
                            if (ContractID.contains(newText.toLowerCase())) {
                                TransactionsResultsList.add(installmentplansset.get(i));
                            }
                        }
                        // This takes effect only when nothing matched an empty query. The list
                        // shown is then the stored set itself, not a copy.
                        if (TransactionsResultsList.size() == 0 && newText.length() == 0) {
                            TransactionsResultsList = installmentplansset;
                        }
                        reqadp = new InstallmentPlansAdapter(TransactionsResultsList, InstallmentPlansActivity.this);
                        installmentplans_listview.setAdapter(reqadp);
                    }
                } catch (Exception e) {
                }
                return false;
            }
        });
        // Starts the asynchronous load. The list has no rows and the search filter does nothing
        // until the callback stores the results.
        GetInstPlans(0);

        installmentplans_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The checks run in order. An active plan status 'A' wins over the request status
                // codes. After that, '01' opens the create screen, '02' shows the server's reason
                // and '03' opens the view screen. Any other status does nothing. The row comes
                // from the current adapter, so the tapped position matches the filtered list.
                if (((InstallmentPlansResult) (installmentplans_listview.getAdapter()).getItem(position)).getInsPlanStatus().toLowerCase().equals("A".toLowerCase())) {
                    Intent intent = new Intent(InstallmentPlansActivity.this, InstallmentPlansDetailsActivity.class);
                    intent.putExtra("ReqID", ((InstallmentPlansResult) (installmentplans_listview.getAdapter()).getItem(position)).getContractAcc());
                    // Request code 1 lets onActivityResult reload the list when this screen
                    // reports a change; the create screen below uses the same code.
                    InstallmentPlansActivity.this.startActivityForResult(intent, 1);
                } else if (((InstallmentPlansResult) (installmentplans_listview.getAdapter()).getItem(position)).getStatus().toLowerCase().equals("01".toLowerCase())) {
                    Intent intent = new Intent(InstallmentPlansActivity.this, InstallmentPlansCreateActivity.class);
                    // The amount arrives as text and is parsed to a double here, so a non-numeric
                    // value throws on tap.
                    intent.putExtra("IPAmount", Double.parseDouble(((InstallmentPlansResult) (installmentplans_listview.getAdapter()).getItem(position)).getAmount()));
                    intent.putExtra("CANumber", ((InstallmentPlansResult) (installmentplans_listview.getAdapter()).getItem(position)).getContractAcc());
                    intent.putExtra("PartnerNo", g.bpid);
                    InstallmentPlansActivity.this.startActivityForResult(intent, 1);
                } else if (((InstallmentPlansResult) (installmentplans_listview.getAdapter()).getItem(position)).getStatus().toLowerCase().equals("02".toLowerCase())) {

                    ReusableMethods.ShowErrorMessage(InstallmentPlansActivity.this, ((InstallmentPlansResult) (installmentplans_listview.getAdapter()).getItem(position)).getReason());
                } else if (((InstallmentPlansResult) (installmentplans_listview.getAdapter()).getItem(position)).getStatus().toLowerCase().equals("03".toLowerCase())) {
                    Intent intent = new Intent(InstallmentPlansActivity.this, InstallmentPlansViewActivity.class);
                    intent.putExtra("IPAmount", Double.parseDouble(((InstallmentPlansResult) (installmentplans_listview.getAdapter()).getItem(position)).getAmount()));
                    intent.putExtra("RequestNo", ((InstallmentPlansResult) (installmentplans_listview.getAdapter()).getItem(position)).getRequestNo());
                    intent.putExtra("NoOfInstallment", ((InstallmentPlansResult) (installmentplans_listview.getAdapter()).getItem(position)).getNoOfInstallment());
                    // Started without asking for a result, so returning from the view screen never
                    // triggers a reload.
                    InstallmentPlansActivity.this.startActivity(intent);
                }
            }
        });
    }

    public void GetInstPlans(int pos) {
        // The filter keeps only this partner's contracts with process type INSC. For example, bpid
        // 1001 gives (PartnerNo eq '1001' and ProcessType eq 'INSC').
        String filterstr = "(PartnerNo eq '" + g.bpid + "' and ProcessType eq 'INSC')";
        // The loading indicator opened here is closed in both the response and the failure
        // callback.
        ReusableMethods.Loading(this);
        Call<InstallmentPlansList> call = RetroFitClientInstance
                .getRetrofitInstance().create(MyApiEndpointInterface.class)
                .InstallmentBillingContractSet(filterstr,
                        "Basic " + g.authInfo);
        call.enqueue(new Callback<InstallmentPlansList>() {
            @Override
            public void onResponse(Call<InstallmentPlansList> call,
                                   Response<InstallmentPlansList> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    Log.d("items", "" + response.body().getD().getResults().size());
                    // An empty result shows a no-data message but leaves installmentplansset and
                    // the adapter as they were. A reload that returns nothing therefore keeps the
                    // old rows on screen.
                    if (response.body().getD().getResults().size() == 0) {
                        ReusableMethods.ShowNoDataAV(InstallmentPlansActivity.this, getString(R.string.NO_INSTALLMENT_PLAN_TEXT_MESSAGE));
                    } else {

                        Log.d("No. of items received:", "" + new GsonBuilder().setPrettyPrinting().create().toJson(response.body().getD().getResults()));
                        installmentplansset = response.body().getD().getResults();
                        reqadp = new InstallmentPlansAdapter(installmentplansset, InstallmentPlansActivity.this);
                        installmentplans_listview.setAdapter(reqadp);
                    }
                } else {
                    try {
                        String errorBody = response.errorBody().string();
                        // The server body is shown only when the message parsed from it is longer
                        // than five characters. Shorter or unreadable bodies fall back to the
                        // generic error carrying the HTTP code, for example 500.
                        if (ReusableMethods.getMessage(errorBody).length() > 5)
                            ReusableMethods.showError(InstallmentPlansActivity.this, "", errorBody);
                        else
                            ReusableMethods.ShowErrorMessage(InstallmentPlansActivity.this, getString(R.string.General_Error, "" + response.code()));
                    } catch (Exception e) {
                        ReusableMethods.ShowErrorMessage(InstallmentPlansActivity.this, getString(R.string.General_Error, "" + response.code()));
                    }
                }

            }

            @Override
            public void onFailure(Call<InstallmentPlansList> call, Throwable t) {

                ReusableMethods.handleFailure(InstallmentPlansActivity.this, t);
                ReusableMethods.CloseLoading();

            }

        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The details and create screens both use request code 1. Only RESULT_OK with a result
        // extra of 1 causes a reload, and a missing extra reads as 0.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {

                int result = data.getIntExtra("result", 0);
                if (result == 1) {
                    GetInstPlans(0);
                }


            }
        }

    }
}
