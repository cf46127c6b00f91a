/*
 * Shows the installment plans for the contract account passed in the "ReqID" extra and lets the
 * user cancel an active plan. GetDetails loads every plan row into reqsetlist and builds one
 * spinner label per distinct plan number and type. It also installs the spinner and list
 * listeners, which feed a row to ShowPlanData to rebuild the summary list. Cancelling runs a
 * confirmation dialog, then a "Fetch" call whose response headers supply the CSRF token and cookie
 * kept in Globals, then DeactivateInstallment. When that call reports a zero remaining balance,
 * the data is reloaded and Deactivate is set to 1, which onBackPressed returns as the "result"
 * extra.
 */
package com.sec.customerservice.Activities.ui.acservices.installplan;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.GsonBuilder;
import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Adapters.InstallmentPlansDetailsAdapter;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.DataItem;
import com.sec.customerservice.models.DeactivateInstallmentPlans;
import com.sec.customerservice.models.InstallmentPlansDetails;
import com.sec.customerservice.models.InstallmentPlansDetailsResult;
import com.sec.customerservice.models.InstallmentPlansPayLoad;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InstallmentPlansDetailsActivity extends AppCompatActivity {
    ListView InstallmentPlansDetails_listview;
    SearchView et_search;
    InstallmentPlansDetailsAdapter reqadp;
    private ActionBar actionBar;
    TextView Cancel;
    /**
     * Summary rows currently shown in the list; the list click handler reads each row's Type from
     * here, so it must match the adapter's data.
     */
    List<DataItem> reqset = new ArrayList<DataItem>();
    /**
     * Every plan row from the last successful load; it stays null until GetDetails gets its first
     * successful response.
     */
    List<InstallmentPlansDetailsResult> reqsetlist;
    Spinner plan_list;
    List<String> plan_list_items = new ArrayList<>();
    /**
     * Parallel to plan_list_items: entry k holds the index in reqsetlist of the first row whose
     * label is spinner entry k.
     */
    List<Integer> plan_list_itemsID = new ArrayList<>();
    /**
     * Starts at -1 and becomes 1 after a cancellation leaves a zero balance; it is sent back to
     * the caller as "result".
     */
    int Deactivate = -1;
    /**
     * Shared singleton supplying authInfo and bpid, and receiving the CSRF token and cookie from
     * the Fetch call.
     */
    private Globals g = Globals.getInstance();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_installment_plans_details);
        Cancel=findViewById(R.id.fab_cancel);
        // Stays hidden until ShowPlanData shows a plan with status "A".
        Cancel.setVisibility(View.GONE);
        InstallmentPlansDetails_listview = (ListView) findViewById(R.id.detailslist);
        plan_list = (Spinner) findViewById(R.id.plan_list);
        // Besides loading data, this installs the spinner and list listeners, so it must run after
        // both views are looked up.
        GetDetails();
        setTitle(getString(R.string.REQUEST_STATUS_INSC));
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(InstallmentPlansDetailsActivity.this);
                builder.setTitle("");
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                        // Consume every key except back
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return false;
                        }
                        return true;
                    }
                });

                // The confirmation text embeds the label currently selected in the spinner, which
                // is also the plan that DeactivateInstallment will cancel.
                builder.setMessage(getString(R.string.INST_PLAN_CONFIRMATION,plan_list.getSelectedItem().toString()))
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, int id) {
                                // The loading indicator is closed in both onResponse and onFailure
                                // of the Fetch call.
                                ReusableMethods.Loading(InstallmentPlansDetailsActivity.this);
                                MyApiEndpointInterface apiService =
                                        RetroFitClientInstance.getRetrofitInstanceFetch().create(MyApiEndpointInterface.class);
                                // The Fetch request goes through a separate Retrofit instance, and
                                // only its response headers are used, not its body.
                                Call<JSONObject> callFetch = apiService.TawasulRequestGT("Basic " + g.authInfo, "Fetch");
                                callFetch.enqueue(new Callback<JSONObject>() {
                                    @Override
                                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                        ReusableMethods.CloseLoading();
                                        if (!response.isSuccessful()) {
                                            ReusableMethods.handleError(InstallmentPlansDetailsActivity.this, response);
                                            return;
                                        }
                                        Log.d("items ", "" + (response.headers().get("x-csrf-token") != null));
                                        Log.d("items 1", "" + (response.headers().get("set-cookie") != null));
                                        // Both header values are stored globally before the
                                        // deactivation call, which is passed the token as its CSRF
                                        // argument.
                                        g.csrfToken=response.headers().get("x-csrf-token");
                                        g.cookieVal=response.headers().get("set-cookie");
                                        DeactivateInstallment(g.csrfToken,g.cookieVal);                                        }
                                    @Override
                                    public void onFailure(Call<JSONObject> call, Throwable t) {
                                        ReusableMethods.CloseLoading();
                                        ReusableMethods.handleFailure(InstallmentPlansDetailsActivity.this, t);
                                    }
                                });
                            }
                        }).setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    // The No button adds no action of its own; the dialog only closes.
                    public void onClick(final DialogInterface dialog, int id) {
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }

    /**
     * Resolves the plan to cancel as spinner position, then plan_list_itemsID, then a row of
     * reqsetlist. Plan number, account ID and contract account are each wrapped in single quotes,
     * so plan P1 is sent as 'P1'.
     */
    public void DeactivateInstallment(String crftoken,String cookie) {
        MyApiEndpointInterface apiService =
                RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        InstallmentPlansPayLoad pLoad=new InstallmentPlansPayLoad();
        pLoad.setInstPlanNo("'"+reqsetlist.get(plan_list_itemsID.get(plan_list.getSelectedItemPosition())).getInstPlanNo()+"'");
        pLoad.setAccountID("'"+g.bpid+"'");
        pLoad.setContractAccount("'"+reqsetlist.get(plan_list_itemsID.get(plan_list.getSelectedItemPosition())).getContractAccount()+"'");
        // Shown before enqueue and closed in both callbacks.
        ReusableMethods.Loading(this);
        Call<DeactivateInstallmentPlans> call = apiService.DeactivateInstallmentPlan(pLoad.getInstPlanNo(),pLoad.getAccountID(),pLoad.getRequestFrom(),pLoad.getContractAccount(),crftoken);

        Log.d("No. of items received:", "json-"+pLoad.getInstPlanNo()+"-"+pLoad.getAccountID()+"-"+pLoad.getContractAccount());
        call.enqueue(new Callback<DeactivateInstallmentPlans>() {
            @Override
            public void onResponse(Call<DeactivateInstallmentPlans> call, Response<DeactivateInstallmentPlans> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    // The plan counts as cancelled only when the balance text is exactly "0.00".
                    // Any other successful reply changes nothing on screen and leaves Deactivate
                    // unchanged.
                    if (response.body().getD().getRemBalance().equals("0.00")) {
                        Cancel.setVisibility(View.GONE);
                        // Reloads the plans so the spinner and summary show the new status.
                        GetDetails();
                        Deactivate=1;
                    }
                    Log.d("No. of items received:", "" + new GsonBuilder().setPrettyPrinting().create().toJson(response.body()));
                } else {
                    ReusableMethods.handleError(InstallmentPlansDetailsActivity.this, response);
                }
            }

            @Override
            public void onFailure(Call<DeactivateInstallmentPlans> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(InstallmentPlansDetailsActivity.this, t);
            }
        });
    }


    /**
     * Builds an OData filter for the "ReqID" account with process type INSC; for example, account
     * 12'3 gives (ContractAccount eq '12''3' and ProcessType eq 'INSC'). A missing extra becomes
     * the text "null" through String.valueOf.
     */
    public void GetDetails() {
        // Quotes are doubled so the account id cannot break out of the OData filter literal
        Call<InstallmentPlansDetails> call = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class).
                BillInstallmentPlanSet("(ContractAccount eq '"+String.valueOf(getIntent().getStringExtra("ReqID")).replace("'", "''")+"' and ProcessType eq 'INSC')",
                        "Basic " + g.authInfo);
        // The loading indicator is closed in both callbacks below.
        ReusableMethods.Loading(this);
        call.enqueue(new Callback<InstallmentPlansDetails>() {
            @Override
            public void onResponse(Call<InstallmentPlansDetails> call, Response<InstallmentPlansDetails> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    // This only resets the list data; the on-screen adapter is replaced when
                    // ShowPlanData runs.
                    reqset = new ArrayList<DataItem>();

                    Log.d("No. of items received:", "" + new GsonBuilder().setPrettyPrinting().create().toJson(response.body().getD()));

                    // Adds one spinner entry per distinct "planNo-typeLabel" and records the index
                    // of the first row with that label. For example, rows [P1/0001, P1/0002,
                    // P2/0001] give labels [P1-…, P2-…] and IDs [0, 2]. Both lists are cleared
                    // first, so a reload rebuilds them from the new rows.
                    plan_list_items.clear();
                    plan_list_itemsID.clear();
                    for (int i = 0; i < response.body().getD().getResults().size(); i++) {
                        if (!plan_list_items.contains(response.body().getD().getResults().get(i).getInstPlanNo()+"-"+GetStatusInstType(response.body().getD().getResults().get(i).getInstType()))) {
                            plan_list_items.add(response.body().getD().getResults().get(i).getInstPlanNo()+"-"+GetStatusInstType(response.body().getD().getResults().get(i).getInstType()));
                            plan_list_itemsID.add(i);
                        }
                    }

                    // Stored after the labels are built; the indices in plan_list_itemsID refer to
                    // positions in this list.
                    reqsetlist = response.body().getD().getResults();

                    // Shows item "0001" of the first row's plan. If several rows match, each call
                    // replaces the adapter and the last match is displayed. With no match, the
                    // previous summary stays on screen. An empty result never reaches get(0),
                    // because the loop does not run.
                    for (int q = 0; q < reqsetlist.size(); q++) {
                        if (reqsetlist.get(q).getInstPlanNo().equals(reqsetlist.get(0).getInstPlanNo()) && reqsetlist.get(q).getInstItemNo().equals("0001")) {
                            ShowPlanData(reqsetlist.get(q));
                        }
                    }

                    String[] plan_list_itemsArray = new String[plan_list_items.size()];
                    plan_list_itemsArray = plan_list_items.toArray(plan_list_itemsArray);

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(InstallmentPlansDetailsActivity.this,
                            R.layout.spinner_item,plan_list_itemsArray);
                    // The spinner entries follow first-occurrence order, so position k pairs with
                    // plan_list_itemsID entry k.
                    plan_list.setAdapter(adapter);

                } else {
                    // For a 4xx error, a parsed message longer than 5 characters is shown
                    // verbatim, otherwise a generic error with the code. A failure while reading
                    // the body, or any other status code, also shows the generic error.
                    if (response.code() >= 400 && response.code() < 500) {
                        try {
                            String errorMessage = response.errorBody().string();
                            if (ReusableMethods.getMessage(errorMessage).length() > 5) {
                                ReusableMethods.showError(InstallmentPlansDetailsActivity.this, "", errorMessage);
                            } else
                                ReusableMethods.ShowErrorMessage(InstallmentPlansDetailsActivity.this, getString(R.string.General_Error, "" + response.code()));
                        } catch (Exception e) {
                            ReusableMethods.ShowErrorMessage(InstallmentPlansDetailsActivity.this, getString(R.string.General_Error, "" + response.code()));
                        }
                    } else {
                        ReusableMethods.ShowErrorMessage(InstallmentPlansDetailsActivity.this, getString(R.string.General_Error, "" + response.code()));
                    }
                }
            }

            @Override
            public void onFailure(Call<InstallmentPlansDetails> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(InstallmentPlansDetailsActivity.this, t);
            }
        });


        // Maps the chosen position to its first row and then shows that plan's "0001" item. With
        // IDs [0, 2], position 1 picks row 2's plan. Two labels with the same plan number but
        // different types lead to the same "0001" row.
        plan_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int selectedItemPosition, long id) {
                for (int i1 = 0; i1 < reqsetlist.size(); i1++) {
                    if (reqsetlist.get(i1).getInstPlanNo().equals(reqsetlist.get(plan_list_itemsID.get(selectedItemPosition)).getInstPlanNo()) && reqsetlist.get(i1).getInstItemNo().equals("0001")) {
                        ShowPlanData(reqsetlist.get(i1));
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Only the row typed "Button", the last one ShowPlanData adds, opens the tables screen. It
        // passes the first row of the selected label as the serializable "ReqSet" extra, and does
        // nothing while reqsetlist is null.
        InstallmentPlansDetails_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (reqset.get(position).Type.equals("Button")) {
                    Intent i = new Intent(InstallmentPlansDetailsActivity.this, InstallmentPlansDetailsTablesActivity.class);
                    if (reqsetlist != null) {
                        i.putExtra("ReqSet",reqsetlist.get(plan_list_itemsID.get(plan_list.getSelectedItemPosition())));
                        startActivity(i);
                    }
                }
            }
        });
    }

    /**
     * The cancel button appears only for status exactly "A", a case-sensitive check, while the
     * status text below is matched case-insensitively. The six rows end with the "Button" row that
     * the list click handler looks for.
     */
    public void ShowPlanData(InstallmentPlansDetailsResult res) {

        Cancel.setVisibility(View.GONE);
        if(res.getInsPlanStatus().equals("A")){
            Cancel.setVisibility(View.VISIBLE);
        }
        reqset = new ArrayList<DataItem>();

        reqset.add(new DataItem(getString(R.string.INSTALLMENT_PLAN_START_DATE), res.getStartPeriod(), "D"));

        reqset.add(new DataItem(getString(R.string.INSTALLMENT_PLAN_END_DATE), res.getEndPeriod(), "D"));

        reqset.add(new DataItem(getString(R.string.INSTALLMENT_PLAN_NO_OF_INSTALLMENT), ReusableMethods.formatInstallmentNumber(res.getNoOfInstallment()), ""));
        reqset.add(new DataItem(getString(R.string.INSTALLMENT_PLAN_REMAINING_BALANCE), res.getRemBalance(), ""));
        reqset.add(new DataItem(getString(R.string.INSTALLMENT_PLAN_STATUS), GetStatusDescription(res.getInsPlanStatus()), res.getInsPlanStatus(), ""));
        reqset.add(new DataItem(getString(R.string.INSTALLMENT_PLAN_VIEW), getString(R.string.INSTALLMENT_PLAN_CliCk), "Button"));

        reqadp = new InstallmentPlansDetailsAdapter(reqset, InstallmentPlansDetailsActivity.this);
        InstallmentPlansDetails_listview.setAdapter(reqadp);
    }

    /**
     * Matches "A" and "I" case-insensitively; any other code gives the literal text "Inprogress".
     */
    public String GetStatusDescription(String Type) {
        if (Type.toLowerCase().equals("A".toLowerCase())) {
            return getString(R.string.ACCOUNT_OVERVIEW_ACTIVE);
        } else if (Type.toLowerCase().equals("I".toLowerCase())) {
            return getString(R.string.ACCOUNT_OVERVIEW_INACTIVE);
        }
        return "Inprogress";
    }

    /**
     * Matches PB, PT and P2 case-insensitively; any other code falls back to the normal plan
     * label.
     */
    public String GetStatusInstType(String Type) {
        if (Type.toLowerCase().equals("PB".toLowerCase())) {
            return getString(R.string.INSTALLMENT_PLAN_ON_PARKED_BALANCE);
        } else if (Type.toLowerCase().equals("PT".toLowerCase())) {
            return getString(R.string.INSTALLMENT_PLAN_ON_TAYSEER_BALANCE);
        } else if (Type.toLowerCase().equals("P2".toLowerCase())) {
            return getString(R.string.INSTALLMENT_PLAN_ON_TAYSEER_BALANCE_2019);
        }
        return getString(R.string.INSTALLMENT_PLAN_NORMAL);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            // This goes through onBackPressed, so the "result" extra is returned on this path too.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }



    @Override
    public void onBackPressed() {
        // Always reports RESULT_OK; the caller distinguishes a cancellation only by "result" being
        // 1 rather than -1.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("result",Deactivate);
        setResult(Activity.RESULT_OK,returnIntent);
        finish();
    }

}
