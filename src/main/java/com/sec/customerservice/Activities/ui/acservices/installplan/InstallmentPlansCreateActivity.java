/*
 * Shows a payment schedule for a chosen number of installments and submits an installment plan
 * request for one contract account. The amount, contract account and partner number come from the
 * launching intent. Picking 3 to 6 installments in the spinner fills the grid with the split. The
 * submit view first fetches a CSRF token through GetToken, which then calls
 * ActivateInstallmentPlan with that token and cookie. Deactivate records success and goes back to
 * the caller as the result extra, where a value of 1 asks the list to reload.
 */
package com.sec.customerservice.Activities.ui.acservices.installplan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;
import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Adapters.InstallmentsPlanCreateAdapter;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.ActivateInstallmentPlanPayLoad;
import com.sec.customerservice.models.DataItem;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InstallmentPlansCreateActivity extends AppCompatActivity {
    private ActionBar actionBar;
    TextView CONTRACT_ACCOUNT, Status;
    TextView Sub_IP;
    Spinner plan_list;
    TextView Total_Due_Amount;
    LinearLayout no_ins_selected;
    CardView ins_selected;
    GridView detailsplanlist;
    Typeface face;
    /**
     * Total to split, taken from the IPAmount extra; it is 0 when the extra is missing.
     */
    double amount;
    /**
     * Result value handed back to the list: -1 until an activation succeeds, then 1.
     */
    int Deactivate = -1;
    private Globals g = Globals.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_installment_plans_create);
        // Index 0 is a prompt and index k means k + 2 installments, so positions 1 to 4 map to 3
        // to 6. The grid builder and the submit payload both rely on this offset.
        String[] items = new String[]{
                getString(R.string.INST_PLAN_SELECT_INS),
                "3 " + getString(R.string.INST_PLAN_installments),
                "4 " + getString(R.string.INST_PLAN_installments),
                "5 " + getString(R.string.INST_PLAN_installments),
                "6 " + getString(R.string.INST_PLAN_installments)};
        face = Typeface.create("sans-serif", Typeface.NORMAL);
        Sub_IP = (TextView) findViewById(R.id.Sub_IP);
        Total_Due_Amount = (TextView) findViewById(R.id.Total_Due_Amount);
        plan_list = (Spinner) findViewById(R.id.plan_list);
        detailsplanlist = (GridView) findViewById(R.id.detailsplanlist);
        amount = getIntent().getDoubleExtra("IPAmount", 0);
        // Both the closed spinner and its dropdown rows get the same sans-serif typeface. The cast
        // expects each item layout's root view to be a TextView.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item_bold, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(face);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(face);
                return v;
            }
        };
        adapter.setDropDownViewResource(R.layout.spinner_flexible_item);
        plan_list.setAdapter(adapter);
        CONTRACT_ACCOUNT = (TextView) findViewById(R.id.CONTRACT_ACCOUNT);

        Status = (TextView) findViewById(R.id.Status);
        no_ins_selected = (LinearLayout) findViewById(R.id.no_ins_selected);
        ins_selected = (CardView) findViewById(R.id.ins_selected);
        no_ins_selected.setVisibility(View.VISIBLE);
        ins_selected.setVisibility(View.GONE);
        setTitle(getString(R.string.INST_PLAN_INSTALLMEN_REQUEST));
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // String concatenation prints the raw double, for example 1500.0, not a formatted amount.
        Total_Due_Amount.setText(amount + "");
        CONTRACT_ACCOUNT.setText(getIntent().getStringExtra("CANumber"));
        Status.setText(getString(R.string.Eligible_PLANS));
        Sub_IP.setTypeface(face);
        plan_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the prompt, so it restores the placeholder and hides the schedule
                // card instead of building a grid.
                if (position > 0) {
                    Sub_IP.setVisibility(View.VISIBLE);
                    no_ins_selected.setVisibility(View.GONE);
                    ins_selected.setVisibility(View.VISIBLE);

                    int Installments = position + 2;
                    // The grid holds two header cells, then a label cell and an amount cell for
                    // each installment. For 3 installments AllRows is 8, and the loop below runs
                    // with i = 2, 4 and 6.
                    int AllRows = (Installments * 2) + 2;
                    ArrayList<DataItem> installmentCells = new ArrayList<>();
                    installmentCells.add(new DataItem(getString(R.string.INST_PLAN_installments), getString(R.string.INST_PLAN_installments), getString(R.string.INST_PLAN_installments)));
                    installmentCells.add(new DataItem(getString(R.string.INSTALLMENT_PLAN_Amount), getString(R.string.INSTALLMENT_PLAN_Amount), getString(R.string.INSTALLMENT_PLAN_Amount)));
                    // The cast applies to amount before the division, so the fraction is dropped
                    // first and integer division then truncates. For example, 1000.75 over 3
                    // installments gives 1000 / 3 = 333.
                    int PerInsatllmentAmount = (int) amount / Installments;
                    // The last installment takes whatever remains after the whole-number installments
                    double LastInsatllmentAmount = amount - (PerInsatllmentAmount * (position + 1));
                    // i / 2 numbers the installments from 1, and the final pair, where i equals
                    // AllRows - 2, shows the remainder. Continuing the example, 1000.75 minus 333
                    // times 2 gives 334.75, so the rows read 333.00, 333.00 and 334.75 and add
                    // back up to the total.
                    for (int i = 2; i < AllRows; i = i + 2) {
                        installmentCells.add(new DataItem(getString(R.string.INST_PLAN_installment) + " " + i / 2, "", ""));
                        if (i == AllRows - 2) {
                            installmentCells.add(new DataItem(String.format("%.2f", LastInsatllmentAmount), "", ""));
                        } else {
                            installmentCells.add(new DataItem(String.format("%.2f", (double) PerInsatllmentAmount), "", ""));
                        }
                    }
                    InstallmentsPlanCreateAdapter installmentCellsAdapter = new InstallmentsPlanCreateAdapter(installmentCells, InstallmentPlansCreateActivity.this);
                    detailsplanlist.setAdapter(installmentCellsAdapter);
                } else {
                    no_ins_selected.setVisibility(View.VISIBLE);
                    ins_selected.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Sub_IP.setVisibility(View.GONE);
            }
        });

        Sub_IP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double CrInsatllmentAmount = InstallmentPlansCreateActivity.this.amount;
                int CrNumofInstallments = plan_list.getSelectedItemPosition();
                ActivateInstallmentPlanPayLoad AIP = new ActivateInstallmentPlanPayLoad();
                AIP.setAccountID(getIntent().getStringExtra("PartnerNo"));
                AIP.setContractAccount(getIntent().getStringExtra("CANumber"));
                AIP.setInstallmentAmount(amount + "");
                // Sends the same position + 2 count the grid used, together with the whole amount
                // rather than the per-installment figure.
                AIP.setNoOfInstallment((plan_list.getSelectedItemPosition() + 2) + "");
                AIP.setReqeustFrom("03");
                // GetToken only enqueues the call, so disabling the button right afterwards still
                // happens before either callback runs. The button then blocks repeat submissions
                // until a failure path enables it again.
                GetToken(AIP);
                Sub_IP.setEnabled(false);
            }
        });
    }

    public void GetToken(ActivateInstallmentPlanPayLoad AIP) {

        // A separate fetch client asks for a CSRF token with the 'Fetch' value. The activation
        // call needs the token and cookie from this response, so this call must come first.
        Call<JSONObject> call = RetroFitClientInstance
                .getRetrofitInstanceFetch().create(MyApiEndpointInterface.class)
                .TawasulRequestGT("Basic " + g.authInfo, "Fetch");
        ReusableMethods.Loading(this);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call,
                                   Response<JSONObject> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    ActivateInstallmentPlan(AIP, response.headers().get("x-csrf-token"), response.headers().get("set-cookie"));
                } else {
                    // A non-success token response enables the button again without showing any
                    // message.
                    Sub_IP.setEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ReusableMethods.CloseLoading();
                Sub_IP.setEnabled(true);
                ReusableMethods.handleFailure(InstallmentPlansCreateActivity.this, t);
            }

        });


    }

    /**
     * Runs only from GetToken's success path. It carries the token and cookie into the activation
     * request and sends the payload fields as separate arguments.
     */
    public void ActivateInstallmentPlan(ActivateInstallmentPlanPayLoad AIP, String crftoken, String cookie) {
        Call<JsonObject> signCall = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class)
                .ActivateInstallmentPlan("Basic " + g.authInfo, crftoken, cookie,
                        AIP.getContractAccount(), AIP.getAccountID(), AIP.getInstallmentAmount(), AIP.getNoOfInstallment(), AIP.getReqeustFrom());

        ReusableMethods.Loading(this);
        signCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    // The result is set right away, so it still reaches the list if the user
                    // leaves through the home button, which skips this class's onBackPressed. The
                    // button stays disabled after success.
                    Deactivate = 1;
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("result", Deactivate);
                    setResult(Activity.RESULT_OK, returnIntent);
                    JsonObject jo = response.body() != null ? response.body().getAsJsonObject("d") : null;
                    // The request number is read from the body's 'd' object. A missing body, a
                    // missing object or a null value puts an empty string in the message.
                    String requestNo = (jo != null && jo.has("RequestNo") && !jo.get("RequestNo").isJsonNull()) ? jo.get("RequestNo").getAsString() : "";
                    ReusableMethods.ShowMessage(InstallmentPlansCreateActivity.this, getString(R.string.INST_PLAN_INSTALLMEN_REQUEST_MSG, requestNo));
                } else if (response.code() >= 400 && response.code() < 500) {
                    Sub_IP.setEnabled(true);
                    try {
                        if (response.errorBody() != null) {
                            String errorBody = response.errorBody().string();
                            if (ReusableMethods.getMessage(errorBody).length() > 5)
                                ReusableMethods.showError(InstallmentPlansCreateActivity.this, "", errorBody);
                            else
                                ReusableMethods.ShowErrorMessage(InstallmentPlansCreateActivity.this, getString(R.string.General_Error, "" + response.code()));
                        }
                    } catch (Exception e) {
                        // A failure while reading the error body is only recorded to Crashlytics,
                        // and no message is shown.
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                } else {
                    // Any other non-success status, such as 500, shows the generic error with the
                    // code.
                    Sub_IP.setEnabled(true);
                    ReusableMethods.ShowErrorMessage(InstallmentPlansCreateActivity.this, getString(R.string.General_Error, "" + response.code()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ReusableMethods.CloseLoading();
                Sub_IP.setEnabled(true);
                ReusableMethods.handleFailure(InstallmentPlansCreateActivity.this, t);
            }


        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Calling super directly skips the override below, so no result is set here. The
                // caller sees a result only if a successful activation already called setResult.
                super.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Returns RESULT_OK with Deactivate, so the list reloads only when the value is 1. A user
        // who never submitted successfully sends back -1.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("result", Deactivate);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }


}
