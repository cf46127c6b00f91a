/*
 * Shows the fixed bill payment plan of a contract account, taking its figures from the static
 * header held by BillServicesActivity. It shows either the plan details with action buttons or a
 * not-eligible panel, depending on whether the plan has a start date. The month-wise button
 * fetches fixed-versus-actual rows through Retrofit and lists them in a dialog. The unsubscribe
 * button asks for confirmation before calling the unsubscribe endpoint. Each request opens a
 * loading indicator that both callbacks close, and error replies are reported the same way in
 * every request. Credentials come from the Globals singleton.
 */
package com.sec.customerservice.Activities.ui.mybills;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.sec.customerservice.Activities.ui.acservices.fixedbill.FixedbillDetailsActivity;
import com.sec.customerservice.Adapters.InstallmentPlansDetailsAdapter;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.BillHistoryHeader;
import com.sec.customerservice.models.DataItem;
import com.sec.customerservice.models.FBPUnSubscribe;
import com.sec.customerservice.models.FixedBillList;
import com.sec.customerservice.models.FixedBillListResult;
import com.sec.customerservice.models.FixedVsActual;
import com.sec.customerservice.models.FixedVsActualRespAdapter;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for one contract account's fixed bill plan; everything it shows comes from the shared
 * header and from responses handled on the main thread by Retrofit callbacks.
 */
public class FixedBillActivity  extends AppCompatActivity {
    private ActionBar actionBar;
    /**
     * Process-wide singleton; authInfo builds the Basic authorization header of every request
     * here, and bpid filters the billing contract query.
     */
    private Globals g = Globals.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bill_fixedbillinfo);
        getSupportActionBar().setTitle(getString(R.string.FIXED_BILL_QS));
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        // The header must be stored in the static field before this activity starts; if it is
        // null, setFixedBillInfoView returns at once and the layout keeps its default visibility
        // with empty values.
        setFixedBillInfoView(BillServicesActivity.billHistoryHeader);
    }
    /**
     * Binds every header value to its view, picks the subscribed or not-eligible layout, and wires
     * the two action buttons whose handlers start the network calls below.
     */
    private void setFixedBillInfoView(BillHistoryHeader billHistoryHdr) {

        if (billHistoryHdr == null) {
            return;
        }

        TextView fbpInfoView = findViewById(R.id.tv_fbp_info);
        TextView fbpSubtextView = findViewById(R.id.tv_fbp_subtext);
        LinearLayout fbpLayoutView = findViewById(R.id.ll_noteligible);
        LinearLayout fbpInfoLayout=findViewById(R.id.ll_fbpinfo);

        //Defining header values of fixed bill payment
        TextView billInValue = (TextView) findViewById(R.id.billinvalue);
        TextView billInValue1 = (TextView) findViewById(R.id.billinvalue1);
        TextView billInValue2 = (TextView) findViewById(R.id.billinvalue2);
        TextView billInValue3 = (TextView) findViewById(R.id.billinvalue3);
        TextView billInValue4 = (TextView) findViewById(R.id.billinvalue4);
        TextView billInValue5 = (TextView) findViewById(R.id.billinvalue5);
        TextView billInValue6 = (TextView) findViewById(R.id.billinvalue6);
        TextView billInValue7 = (TextView) findViewById(R.id.billinvalue7);
        TextView billInValue8 = (TextView) findViewById(R.id.billinvalue8);
        TextView billInValue9 = (TextView) findViewById(R.id.billinvalue9);
        TextView billInValue10 = (TextView) findViewById(R.id.billinvalue10);
        TextView billInValue11 = (TextView) findViewById(R.id.billinvalue11);
        TextView billinlabel11 = (TextView) findViewById(R.id.billinlabel11);
        // Selecting the label is what lets a TextView set to marquee ellipsizing scroll its text;
        // without it a long label would stay cut off.
        billinlabel11.setSelected(true);
        Button btnMonthAc = (Button) findViewById(R.id.btn_fbpmonth);
        Button btnUnSub = (Button) findViewById(R.id.btn_unsubscribe);
        TextView fbpbillvalue = (TextView) findViewById(R.id.fbpbillvalue);
        TextView fbpbillvalue1 = (TextView) findViewById(R.id.fbpbillvalue1);
        TextView fbpbillvalue2 = (TextView) findViewById(R.id.fbpbillvalue2);
        TextView fbpbillvalue3 = (TextView) findViewById(R.id.fbpbillvalue3);

        // A non-null start date means the account is on the plan, so the details and both buttons
        // are shown. Otherwise only the not-eligible panel with the account number appears.
        if (billHistoryHdr.getFbStartDate() != null) {
            // The date string is trimmed and reformatted to an abbreviated month and a four-digit
            // year, such as the form "Mar, 2021".
            billInValue.setText(ReusableMethods.extractDateFromMsStringforDisp(billHistoryHdr.getFbStartDate().trim(), "MMM, yyyy"));
            fbpInfoLayout.setVisibility(View.VISIBLE);
            btnMonthAc.setVisibility(View.VISIBLE);
            btnUnSub.setVisibility(View.VISIBLE);
            fbpLayoutView.setVisibility(View.GONE);
            fbpInfoView.setVisibility(View.GONE);
            fbpSubtextView.setVisibility(View.GONE);
        }
        else {
            fbpInfoLayout.setVisibility(View.GONE);
            fbpLayoutView.setVisibility(View.VISIBLE);
            TextView txtCA=findViewById(R.id.txt_ACCOUNT_NUMBER);
            // The account number for the not-eligible panel comes from the launching intent's
            // "cano" extra, not from the header.
            txtCA.setText(getIntent().getStringExtra("cano"));
            btnMonthAc.setVisibility(View.GONE);
            btnUnSub.setVisibility(View.GONE);
        }
        // The end date is optional; without it the view keeps its layout text.
        if (billHistoryHdr.getFbEndDate() != null)
            billInValue1.setText(ReusableMethods.extractDateFromMsStringforDisp(billHistoryHdr.getFbEndDate().trim(), "MMM, yyyy"));
        // Unlike the two dates, these fields are dereferenced without a null check, so the header
        // must carry all of them or binding stops with a NullPointerException.
        billInValue2.setText(billHistoryHdr.getFbCperiod().toString().trim());
        billInValue3.setText(billHistoryHdr.getFbRemInv().toString().trim());
        billInValue4.setText(billHistoryHdr.getFbPaidInv().toString().trim());
        billInValue5.setText(billHistoryHdr.getFbOpenInv().toString().trim());
        billInValue6.setText(billHistoryHdr.getFbAmount().trim());
        billInValue7.setText(billHistoryHdr.getFbAmtPaid().trim());
        billInValue8.setText(billHistoryHdr.getFbOpenBal().trim());
        billInValue9.setText(billHistoryHdr.getFbRemBal().trim());
        billInValue10.setText(billHistoryHdr.getFbActFixed().trim());
        billInValue11.setText(billHistoryHdr.getFbTotalDif().trim());

        //OnClick listener for Month-wise account button for FBP
        btnMonthAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the static header again at click time rather than the parameter, so it
                // uses whatever header is stored when the button is pressed.
                getFixedVsActualSetAPI(BillServicesActivity.billHistoryHeader.getContractAccount());
            }
        });

        //OnClick listener for Unsubscribe button for FBP
        btnUnSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(FixedBillActivity.this);
                builder.setTitle(getString(R.string.DE_ACTIVATE_FIXED_BILL_PLAN));
                // Returning false passes the back key to the dialog's default handling, which
                // setCancelable(false) keeps from dismissing it; every other key is swallowed, so
                // only the two buttons close the dialog.
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return false; // Let the back key through
                        } else {
                            return true; // Consume other keys
                        }
                    }
                });
                builder.setMessage(getString(R.string.UNSUBSCRIBE_MESSAGE_TEXT))
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Confirming starts the unsubscribe request; getOTP acts only when
                                // the method code is 200, and the service string passed here is
                                // not read by it.
                                getOTP(FixedBillActivity.this,"BPP",200);
                            }
                        })
                        .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                //  Action for 'NO' Button

                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }
    /**
     * Sends the unsubscribe request for the contract in the intent's "contract" extra and reports
     * the result to the user. Any other method code leaves it doing nothing.
     */
    private void getOTP(Activity context,String Service,int methodtocall) {
        if (methodtocall == 200) {
            MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
            Call<FBPUnSubscribe> call;
            // The contract number is wrapped in single quotes and sent with the two fixed quoted
            // codes, and the stored credentials go in the Basic authorization header.
            call = apiService.FBPUnSubscribe(ReusableMethods.wrapInSingleQuotes(getIntent().getStringExtra("contract")), "'02'", "'03'", "Basic " + g.authInfo);
            // The loading indicator opened here is closed first in both onResponse and onFailure,
            // so it never outlives the request.
            ReusableMethods.Loading(context);
            call.enqueue(new Callback<FBPUnSubscribe>() {
                @Override
                public void onResponse(Call<FBPUnSubscribe> call, Response<FBPUnSubscribe> response) {
                    ReusableMethods.CloseLoading();
                    if (response.isSuccessful()) {
                        Log.d("No. of items received:", "" + new GsonBuilder().setPrettyPrinting().create().toJson(response.body()));
                        // The confirmation appears only when the returned contract account is
                        // longer than 5 characters; a shorter value leaves a successful reply with
                        // no message at all.
                        if (response.body().getD().getContractAcc().length()> 5) {
                            ReusableMethods.ShowMessage(context, getString(R.string.SUBSCRIPTION_DEACTIVATED,response.body().getD().getContractAcc()));
                        }
                    } else {
                        // For a 4xx reply, if the message taken from the error body is longer
                        // than 5 characters, the whole body is shown; otherwise a general error
                        // carries the status code, as it also does when the body cannot be read
                        // and for any other status code.
                        if (response.code() >= 400 && response.code() <500){
                            try {
                                String message = response.errorBody().string();
                                if( ReusableMethods.getMessage(message).length()> 5) {
                                    ReusableMethods.showError(context,"",message);
                                }
                                else {
                                    ReusableMethods.ShowErrorMessage(context, getString(R.string.General_Error,""+response.code()));
                                }
                            } catch (Exception e) {
                                ReusableMethods.ShowErrorMessage(context, getString(R.string.General_Error,""+response.code()));
                            }
                        } else {
                            ReusableMethods.ShowErrorMessage(context, getString(R.string.General_Error,""+response.code()));
                        }
                       }
                }

                @Override
                public void onFailure(Call<FBPUnSubscribe> call, Throwable t) {
                    ReusableMethods.CloseLoading();
                    ReusableMethods.handleFailure(context, t);
                }
            });

        }
    }

    /**
     * Fetches the month-by-month fixed versus actual amounts for a contract account and hands them
     * to the history dialog. The OData filter quotes the id, so contract 1000 gives
     * "ContractAccount eq '1000'".
     */
    private void getFixedVsActualSetAPI(String contractID) {
        String odataQuery = "ContractAccount eq '" + contractID + "'";
        MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        Call<FixedVsActualRespAdapter> call = apiService.getFixedVsActualSet(odataQuery, "Basic " + g.authInfo);
        ReusableMethods.Loading(FixedBillActivity.this);
        call.enqueue(new Callback<FixedVsActualRespAdapter>() {
            @Override
            public void onResponse(Call<FixedVsActualRespAdapter> call, Response<FixedVsActualRespAdapter> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    // Header row followed by one row per billing month
                    List<DataItem> categories = new ArrayList<>();
                    // The column titles go in as the first DataItem, so the adapter renders them
                    // as an ordinary row with the same "4R" tag as the data rows.
                    categories.add(
                            new DataItem(getString(R.string.BILL_PERIOD), getString(R.string.ACTUAL_AMOUNT),
                                    getString(R.string.FIXED_AMOUNT), getString(R.string.DIFFERENCE), "4R")
                    );
                    // Each result adds one row in the order the service returns them; with zero
                    // results the dialog still opens, showing only the header row.
                    for (int i = 0; i < response.body().getD().getResults().size(); i++) {
                        FixedVsActual data = response.body().getD().getResults().get(i);
                        // The period label joins the month name from ReusableMethods.getMonth with
                        // the plan's start year, separated by a comma and a space.
                        String billperlabel = ReusableMethods.getMonth(data.getPeriodMonth()) + ", " + data.getStartYear();
                        categories.add(new DataItem(billperlabel, data.getConsumptionAmount(), data.getFPAmount(), data.getDiffAmount(), "4R"));
                    }
                    displayFBPMonthwiseDialog(categories);
                } else {
                    // For a 4xx reply the error body is shown in full if the message parsed from
                    // it is longer than 5 characters. A shorter message, an unreadable body, or
                    // any other status code shows the general error with the code.
                    if (response.code() >= 400 && response.code() < 500) {
                        try {
                            String message = response.errorBody().string();
                            if (ReusableMethods.getMessage(message).length() > 5) {
                                ReusableMethods.showError(FixedBillActivity.this, "", message);
                            } else {
                                ReusableMethods.ShowErrorMessage(FixedBillActivity.this, getString(R.string.General_Error, "" + response.code()));
                            }
                        } catch (Exception e) {
                            ReusableMethods.ShowErrorMessage(FixedBillActivity.this, getString(R.string.General_Error, "" + response.code()));
                        }
                    } else {
                        ReusableMethods.ShowErrorMessage(FixedBillActivity.this, getString(R.string.General_Error, "" + response.code()));
                    }

                }
            }

            @Override
            public void onFailure(Call<FixedVsActualRespAdapter> call, Throwable t) {
                // Network or parsing failures also close the loader before the shared failure
                // handler reports them.
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(FixedBillActivity.this, t);
            }
        });


    }

    /**
     * Builds a non-cancelable dialog around a list view filled by the installment plan adapter; it
     * is created anew on every call.
     */
    private void displayFBPMonthwiseDialog(List<DataItem> categories) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        // The layout is inflated with no parent because the dialog supplies the container once
        // setView attaches it.
        View v = inflater.inflate(R.layout.activity_u_d_s_account_list, null);
        ListView roomsListView = v.findViewById(R.id.accountlist);

        // Back and outside taps are ignored, so the neutral OK button is the only way to close the
        // list.
        builder.setCancelable(false);
        builder.setView(v).setTitle(getString(R.string.FIXED_BILL_HISTORY)).setNeutralButton(getString(R.string.OK_BUTTON), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // Fill the list view with the month-wise rows
        InstallmentPlansDetailsAdapter ia = new InstallmentPlansDetailsAdapter(categories, FixedBillActivity.this);
        roomsListView.setAdapter(ia);

        AlertDialog alert = builder.create();
        alert.show();

    }
    /**
     * Looks up the fixed billing contracts for a contract account, filtered by both the account
     * and the partner number in Globals. It reports no data when nothing matches and otherwise
     * opens the details screen.
     */
    private void getBillingContractSetAPI(String contractID) {
        // Both values are quoted into one OData filter; for account 1000 and partner 42 it reads
        // "ContractAcc eq '1000' and PartnerNo eq '42'".
        String odataQuery = "ContractAcc eq '" + contractID + "' and PartnerNo eq '" + g.bpid + "'";
        MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        Call<FixedBillList> call = apiService.FixedBillingContractSet(odataQuery, "Basic " + g.authInfo);
        ReusableMethods.Loading(FixedBillActivity.this);
        call.enqueue(new Callback<FixedBillList>() {
            @Override
            public void onResponse(Call<FixedBillList> call, Response<FixedBillList> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    // An empty result list ends here with the no-fixed-bill notice, so get(0)
                    // below is reached only when at least one result exists.
                    if (response.body().getD().getResults().size() == 0) {
                        ReusableMethods.ShowNoDataAV(FixedBillActivity.this, getString(R.string.No_FIXED_BILL));
                    } else {
                        Log.d("items", "" + response.body().getD().getResults().size());
                        Log.d("No. of items received:", "" + new GsonBuilder().setPrettyPrinting().create().toJson(response.body().getD().getResults()));
                        List<FixedBillListResult> data = response.body().getD().getResults();
                        final Intent intent = new Intent(FixedBillActivity.this, FixedbillDetailsActivity.class);
                        // Only the first result's contract becomes the request id, while the whole
                        // list travels as a Serializable extra. The cast needs the runtime list to
                        // be serializable, or putExtra fails when the intent is written.
                        intent.putExtra("ReqID", data.get(0).getContract());
                        intent.putExtra("FixedBillSet", (Serializable) data);
                        // Request code 1 identifies this launch if a result is handled later.
                        startActivityForResult(intent, 1);
                    }
                } else if (response.code() >= 400 && response.code() < 500) {
                    try {
                        String message = response.errorBody().string();
                        if (ReusableMethods.getMessage(message).length() > 5) {
                            ReusableMethods.showError(FixedBillActivity.this, "", message);
                        } else {
                            ReusableMethods.ShowErrorMessage(FixedBillActivity.this, getString(R.string.General_Error, "" + response.code()));
                        }
                    } catch (Exception e) {
                        ReusableMethods.ShowErrorMessage(FixedBillActivity.this, getString(R.string.General_Error, "" + response.code()));
                    }
                } else {
                    ReusableMethods.ShowErrorMessage(FixedBillActivity.this, getString(R.string.General_Error, "" + response.code()));
                }
            }

            @Override
            public void onFailure(Call<FixedBillList> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(FixedBillActivity.this, t);
            }
        });


    }

    /**
     * The action bar's up arrow acts as back and the event is reported handled; every other item
     * goes to the superclass, whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();

        } else return super.onOptionsItemSelected(item);
        return true;
    }
}
