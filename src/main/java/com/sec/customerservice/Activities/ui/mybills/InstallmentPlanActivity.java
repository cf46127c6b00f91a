/*
 * Shows the first installment plan of the bill header held statically by BillServicesActivity, and
 * lets the user list its installments or deactivate it. onCreate passes that header to
 * setInstallmentPlanInfoView, which fills the summary fields, wires both buttons and then requests
 * the installment set. Both buttons stay hidden until that request succeeds and fills
 * billIPSetList, so the details handler only runs once the list is set. Deactivation is a chain of
 * two calls: a fetch request stores a CSRF token and cookie in the shared Globals instance, and
 * only after it succeeds does DeactivateInstallment send the plan, account and contract numbers
 * with that token.
 */
package com.sec.customerservice.Activities.ui.mybills;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.GsonBuilder;
import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Adapters.InstallmentPlansDetailsAdapter;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ProgressLoading;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.BillHistoryHeader;
import com.sec.customerservice.models.BillInstallmentPlan;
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

public class InstallmentPlanActivity extends AppCompatActivity {


    /**
     * Held per instance and assigned on each onCreate.
     */
    private ActionBar actionBar;
    /**
     * Installment rows from the plan-set request; it stays null until that request succeeds, which
     * is why the details button is revealed only in its success callback.
     */
    private List<InstallmentPlansDetailsResult> billIPSetList;
    private Button btn_ipdeactivate;
    private Button btn_ipdetails;

    /**
     * Process-wide singleton shared with other screens; its authInfo builds the Basic
     * authorization header, and this screen writes csrfToken and cookieVal into it during
     * deactivation.
     */
    private Globals g = Globals.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bill_installplaninfo);

        this.getSupportActionBar().setTitle(this.getString(R.string.REQUEST_STATUS_INSC));
        actionBar = getSupportActionBar();
        // Enabling home-as-up makes the bar's arrow deliver android.R.id.home to
        // onOptionsItemSelected, which leaves this screen.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        // get/set installment plan info
        setInstallmentPlanInfoView(BillServicesActivity.billHistoryHeader);

    }

    /**
     * A null header returns before the buttons are looked up, so they keep whatever visibility the
     * layout gives them and no request is made.
     */
    private void setInstallmentPlanInfoView(final BillHistoryHeader billHistoryHeader) {

        if (billHistoryHeader == null) {
            return;
        }

        TextView planInfoLabel = (TextView) findViewById(R.id.tv_planinfolbl);
        TextView planInfo = (TextView) findViewById(R.id.tv_planinfo);
        LinearLayout ipInfoLayout = (LinearLayout) findViewById(R.id.ll_ipinfo);
        TextView ipStatusValue = (TextView) findViewById(R.id.billipvalue0);
        TextView ipTotalAmountValue = (TextView) findViewById(R.id.billipvalue);
        TextView ipValue1 = (TextView) findViewById(R.id.billipvalue1);
        TextView contractPeriodValue = (TextView) findViewById(R.id.billipvalue2);
        TextView remainingInstValue = (TextView) findViewById(R.id.billipvalue3);
        TextView paidInstValue = (TextView) findViewById(R.id.billipvalue4);
        TextView openInstValue = (TextView) findViewById(R.id.billipvalue5);
        TextView instAmountValue = (TextView) findViewById(R.id.billipvalue6);
        TextView instAmtPaidValue = (TextView) findViewById(R.id.billipvalue7);
        TextView instOpenBalValue = (TextView) findViewById(R.id.billipvalue8);
        TextView totalInstBalValue = (TextView) findViewById(R.id.billipvalue9);

        btn_ipdetails = findViewById(R.id.btn_ipdetails);
        btn_ipdeactivate = findViewById(R.id.btn_ipdeactivate);
        // Both action buttons start hidden here and become visible only in the success callback of
        // getBillInstallmentPlanSetAPI, after billIPSetList is assigned.
        btn_ipdeactivate.setVisibility(View.GONE);
        btn_ipdetails.setVisibility(View.GONE);

        // Only the first result is shown even when several plans are returned; an empty result
        // list takes the else branch, which turns the two labels into explanatory text and hides
        // the details block.
        if (billHistoryHeader.getBillInstallmentPlanInfo().getResults().size() > 0) {
            final BillInstallmentPlan installmentPlan = billHistoryHeader.getBillInstallmentPlanInfo().getResults().get(0);

            // info label
            planInfoLabel.setText(getString(R.string.PLAN_NAME));
            // The heading is the plan number, a dash and a label chosen from the document-type
            // code, for example the plan number followed by " - " and the normal-plan text when
            // the code is IP.
            planInfo.setText((installmentPlan.getOpbel() + " - " + GetStatusInstType(installmentPlan.getBlart())));
            // details
            ipInfoLayout.setVisibility(View.VISIBLE);
            String status = installmentPlan.getInsPlanStatus();
            // Status "A" shows the active text in green and "B" the inactive text in red; any
            // other value leaves the status field as the layout sets it, and equals is called on
            // the status, so it must be non-null.
            if(status.equals("A"))
            {
                ipStatusValue.setText(R.string.ACTIVE);
                ipStatusValue.setTextColor(getResources().getColor(R.color.colorSecGreen));
            }
            else if(status.equals("B"))
            {
                ipStatusValue.setText(R.string.INACTIVE);
                ipStatusValue.setTextColor(getResources().getColor(R.color.colorSecRed));
            }
            ipTotalAmountValue.setText(installmentPlan.getIpTotalAmt());
            // The four counts are objects converted with toString, while the amount fields are
            // passed to setText as they are.
            contractPeriodValue.setText(installmentPlan.getContractPeriod().toString());
            remainingInstValue.setText(installmentPlan.getRemainingInst().toString());
            paidInstValue.setText(installmentPlan.getPaidInst().toString());
            openInstValue.setText(installmentPlan.getOpenInst().toString());
            instAmountValue.setText(installmentPlan.getInstAmount());
            instAmtPaidValue.setText(installmentPlan.getInstAmtPaid());
            instOpenBalValue.setText(installmentPlan.getInstOpenBal());
            totalInstBalValue.setText(installmentPlan.getTotalInstBal());

            //Installments details
            btn_ipdetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    List<DataItem> DialogData;
                    DialogData = new ArrayList<>();
                    // The first row holds the column headings, so the dialog always shows at least
                    // one row; the same "3R" marker is passed with every row.
                    DialogData.add(new DataItem(getString(R.string.INSTALLMENT_PLAN_INSTALLMENT_NO),getString(R.string.INSTALLMENT_PLAN_Amount),getString(R.string.INSTALLMENT_PLAN_Status),"3R"));

                    // Adds one row per installment with its formatted number, amount and paid
                    // status, in the order the request returned them; the list is read without a
                    // null check because this button is visible only after it is set.
                    for (int i = 0; i < billIPSetList.size(); i++) {
                        DialogData.add(new DataItem(
                                ReusableMethods.formatInstallmentNumber(billIPSetList.get(i).getInstItemNo()),
                                billIPSetList.get(i).getInstallmentAmount(),
                                billIPSetList.get(i).getPaidStatus(),"3R"
                        ));
                    }
                    displayIPInstallmentsDialog(DialogData);
                }
            });

            //Deactivate Installments
            btn_ipdeactivate.setOnClickListener(new View.OnClickListener(){
               @Override
               public void onClick(View v){


                        // Asks for confirmation naming the plan number before anything is sent;
                        // choosing No only closes the dialog.
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(InstallmentPlanActivity.this);
                        alertDialogBuilder.setTitle("");
                        // Returning true consumes every key except Back; Back returns false and
                        // falls through to default handling, which, with setCancelable(false),
                        // does not dismiss the dialog.
                        alertDialogBuilder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface arg0, int keyCode,
                                                 KeyEvent event) {
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    return false;
                                }
                                return true;
                            }
                        });
                        alertDialogBuilder.setMessage(getString(R.string.INST_PLAN_CONFIRMATION, installmentPlan.getOpbel()))
                                .setCancelable(false)
                                .setPositiveButton(InstallmentPlanActivity.this.getString(R.string.yes), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        // This indicator is closed in both callbacks of the fetch
                                        // request, and DeactivateInstallment opens its own
                                        // afterwards.
                                        ReusableMethods.Loading(InstallmentPlanActivity.this);

                                        // Uses the fetch-configured Retrofit instance and the
                                        // "Fetch" argument so that the reply headers carry the
                                        // token the deactivation call needs.
                                        MyApiEndpointInterface apiEndpointInterface = RetroFitClientInstance.getRetrofitInstanceFetch().create(MyApiEndpointInterface.class);
                                        Call<JSONObject> call = apiEndpointInterface.TawasulRequestGT("Basic " + g.authInfo, "Fetch");


                                        call.enqueue(new Callback<JSONObject>() {
                                            @Override
                                            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                                ReusableMethods.CloseLoading();

                                                // On an error reply the chain stops here, so no
                                                // deactivation request is sent.
                                                if (!response.isSuccessful()) {
                                                    ReusableMethods.handleError(InstallmentPlanActivity.this, response);
                                                    return;
                                                }

                                                // The token and cookie overwrite earlier values in
                                                // the shared Globals object; either is null when its
                                                // header is absent, and they are passed on as read.
                                                g.csrfToken = response.headers().get("x-csrf-token");
                                                g.cookieVal = response.headers().get("set-cookie");

                                                // Runs from this callback so the token is already
                                                // stored. It is reached only when the fetch
                                                // response is successful.
                                                DeactivateInstallment(g.csrfToken,g.cookieVal);

                                            }

                                            @Override
                                            public void onFailure(Call<JSONObject> call, Throwable t) {
                                                // A network failure also stops the chain before any
                                                // deactivation request.
                                                ReusableMethods.CloseLoading();
                                                ReusableMethods.handleFailure(InstallmentPlanActivity.this, t);
                                            }
                                        });



                                    }
                                })
                                .setNegativeButton(InstallmentPlanActivity.this.getString(R.string.no), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {


                                    }
                                });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();

               }
            });

            // get installments
            getBillInstallmentPlanSetAPI(billHistoryHeader.getContractAccount());

        } else {
            planInfoLabel.setPadding(0, 8, 0, 8);
            planInfoLabel.setTextSize(16);
            planInfoLabel.setLineSpacing(6, 1);
            planInfoLabel.setText(getString(R.string.INST_PLAN_DESC));

            planInfo.setPadding(32, 8, 32, 32);
            planInfo.setTextSize(14);
            planInfo.setLineSpacing(3, 1);
            planInfo.setText(getString(R.string.INST_PLAN_VIEW));
            ipInfoLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Maps the plan's document-type code to a display label by lowercasing both sides, so "pt" and
     * "PT" select the same label. IP and any unmatched code give the normal-plan text, and a null
     * code throws on toLowerCase.
     */
    private String GetStatusInstType(String Type){
        if (Type.toLowerCase().equals("PB".toLowerCase())) {
            return getString(R.string.INSTALLMENT_PLAN_ON_PARKED_BALANCE);
        } else if (Type.toLowerCase().equals("PT".toLowerCase())) {
            return getString(R.string.INSTALLMENT_PLAN_ON_TAYSEER_BALANCE);
        } else if (Type.toLowerCase().equals("P2".toLowerCase())) {
            return getString(R.string.INSTALLMENT_PLAN_ON_TAYSEER_BALANCE_2019);
        } else if (Type.toLowerCase().equals("IP".toLowerCase())) {
            return getString(R.string.INSTALLMENT_PLAN_NORMAL);
        }
        return getString(R.string.INSTALLMENT_PLAN_NORMAL);
    }

    /**
     * The up arrow goes back the same way as the system Back key; other items get the default
     * handling.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the first plan from the static bill header again instead of receiving it, so that
     * header must still hold the plan shown on screen when the fetch reply arrives.
     */
    private void DeactivateInstallment(String crftoken, String cookie)
    {


        MyApiEndpointInterface apiEndpointInterface =
                RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);

        final BillInstallmentPlan installmentPlan = BillServicesActivity.billHistoryHeader.getBillInstallmentPlanInfo().getResults().get(0);
        InstallmentPlansPayLoad payload = new InstallmentPlansPayLoad();
        // Each value is wrapped in single quotes, for example plan number 123 becomes '123'.
        // getRequestFrom is passed without being set here, so it carries whatever
        // InstallmentPlansPayLoad holds by default.
        payload.setInstPlanNo("'" + installmentPlan.getOpbel() + "'");
        payload.setAccountID("'" + g.bpid + "'");
        payload.setContractAccount("'" + installmentPlan.getContractAcc() + "'");



        // The indicator opened here is closed in both callbacks below.
        ReusableMethods.Loading(this);
        Call<DeactivateInstallmentPlans> call = apiEndpointInterface.DeactivateInstallmentPlan(
                payload.getInstPlanNo(),
                payload.getAccountID(),
                payload.getRequestFrom(),
                payload.getContractAccount(),
                crftoken);

        // Logs the three quoted values joined with dashes.
        Log.d("No. of items received:", "json-" +
                payload.getInstPlanNo() + "-" +
                payload.getAccountID()+ "-" +
                payload.getContractAccount()
        );



        call.enqueue(new Callback<DeactivateInstallmentPlans>() {
            @Override
            public void onResponse(Call<DeactivateInstallmentPlans> call, Response<DeactivateInstallmentPlans> response) {
                ReusableMethods.CloseLoading();


                if (response.isSuccessful()) {
                    // Reading the remaining balance requires a non-null body and D object. On
                    // success the body is only logged as pretty-printed JSON, and nothing on
                    // screen changes.
                    String value = response.body().getD().getRemBalance();

                    if(value.equals("0.00")){

                    }

                    String str = new GsonBuilder().setPrettyPrinting().create().toJson(response.body());
                    Log.d("No. of items received:", "" + str);
                } else {
                    ReusableMethods.handleError(InstallmentPlanActivity.this, response);
                }
            }

            @Override
            public void onFailure(Call<DeactivateInstallmentPlans> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(InstallmentPlanActivity.this, t);
            }
        });
    }

    /**
     * get Installment PlanSet API
     */
    private void getBillInstallmentPlanSetAPI(final String contractID) {
        // Requests the installment rows of the contract account; for contract 100 the filter is
        // (ContractAccount eq '100' and ProcessType eq 'INSC').
        MyApiEndpointInterface apiEndpointInterface =
                RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        //  filter
        String filter = "(ContractAccount eq '" + contractID + "' and ProcessType eq 'INSC')";
        Call<InstallmentPlansDetails> call = apiEndpointInterface.BillInstallmentPlanSet(filter, "Basic " + g.authInfo);
        // The bar opened below is closed first in each callback, before the result is handled.
        final ProgressLoading progressLoading = new ProgressLoading(InstallmentPlanActivity.this);
        // open load bar
        progressLoading.ProgressOpenLoad();
        call.enqueue(new Callback<InstallmentPlansDetails>() {
            @Override
            public void onResponse(Call<InstallmentPlansDetails> call, Response<InstallmentPlansDetails> response) {
                // close load bar
                progressLoading.ProgressOpenClose();
                if (response.isSuccessful()) {
                    String json = String.valueOf(response.body());
                    Log.d("getBillIPSetAPI", "" + json);
                    // The list is stored before the buttons are shown so that the details handler
                    // can read it. An empty list still shows both buttons and gives a dialog with
                    // only the heading row.
                    billIPSetList = response.body().getD().getResults();
                    // show installment actions
                    btn_ipdeactivate.setVisibility(View.VISIBLE);
                    btn_ipdetails.setVisibility(View.VISIBLE);
                } else {
                    // On an error reply both buttons stay hidden, so the details and deactivate
                    // actions are unavailable on this screen.
                    ReusableMethods.handleError(InstallmentPlanActivity.this, response);
                }
            }

            @Override
            public void onFailure(Call<InstallmentPlansDetails> call, Throwable t) {
                progressLoading.ProgressOpenClose();
                ReusableMethods.handleFailure(InstallmentPlanActivity.this, t);
            }
        });

    }

    // show installments dialog
    private void displayIPInstallmentsDialog(List<DataItem> DialogData) {

        // Builds a dialog that cannot be cancelled, so only the OK button closes it; the rows come
        // from InstallmentPlansDetailsAdapter with the heading row first.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(InstallmentPlanActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with no parent because the dialog becomes its container through setView.
        View convertView = inflater.inflate(R.layout.activity_u_d_s_account_list, null);
        ListView lv = (ListView) convertView.findViewById(R.id.accountlist);
        alertDialog.setCancelable(false);
        alertDialog.setView(convertView).setTitle(getString(R.string.INSTALLMENT_PLAN_PAID_HISTORY)).setNeutralButton(getString(R.string.OK_BUTTON), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        InstallmentPlansDetailsAdapter adapter = new InstallmentPlansDetailsAdapter(DialogData, this);
        lv.setAdapter(adapter);
        alertDialog.create().show();
    }

}
