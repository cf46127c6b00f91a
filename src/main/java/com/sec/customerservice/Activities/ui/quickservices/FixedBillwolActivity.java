/*
 * Shows a fixed bill plan for one contract, using the FixedBillWOLResult passed in the intent
 * extra "BillHistHdr". The record's status, amount, start month and end month are turned into list
 * rows, and subscribe or unsubscribe buttons appear depending on its flags and status code. The
 * shared `result` field drives the display and both network actions, so it must be set before any
 * button is clicked; FixedBillWOL can replace it with a fresh server copy. Subscribing needs one
 * confirmation and one request, while unsubscribing takes two requests: a first call with type
 * "'01'" and, after the user confirms, a second call with "'02'" or "'03'".
 */
package com.sec.customerservice.Activities.ui.quickservices;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.GsonBuilder;
import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Adapters.FixedbillDetailsAdapter;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.APIError;
import com.sec.customerservice.Utility.ErrorUtils;
import com.sec.customerservice.Utility.ProgressLoading;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.BillHistoryHdrSetRespAdapter;
import com.sec.customerservice.models.BillHistoryHeader;
import com.sec.customerservice.models.DataItem;
import com.sec.customerservice.models.FixedBillWOL;
import com.sec.customerservice.models.FixedBillWOLResult;
import com.sec.customerservice.models.FixedbillWOLPayLoad;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FixedBillwolActivity extends AppCompatActivity {

    private View myView, finView;
    ListView fixedbilldetailslist;
    Button btnCurrentBill;
    /**
     * Current plan record read by the display code, Subscribe and UnSubscribe; filled in onCreate
     * from the intent and replaced by a successful FixedBillWOL response.
     */
    FixedBillWOLResult result;
    /**
     * Two containers: each render hides both, then shows only detiels once the rows are ready.
     */
    LinearLayout info, detiels;
    TextView txt_ACCOUNT_NUMBER;
    EditText ContractNumber;
    CheckBox Submit;
    TextView fab_Sub, fab_UnSub;
    Typeface face;
    /**
     * Shared singleton that supplies the language code for setup and the locale used to name
     * months.
     */
    private Globals g = Globals.getInstance();
    /**
     * Static, so the last header fetched by getBillHistoryHeaderSetQsAPI is shared by every
     * instance of this activity until it is overwritten.
     */
    private static BillHistoryHeader billHistoryHdr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Applied before setContentView so the layout inflates with strings for the chosen
        // language.
        ReusableMethods.changeLang(getBaseContext(), g.lang);
        // On API level 25 and below the resources configuration is also rewritten directly through
        // notifyLangChange.
        if (Build.VERSION.SDK_INT <= 25) {
            notifyLangChange();
        }



        setContentView(R.layout.activity_fixed_billwol);

        // The extra stored under "BillHistHdr" is read here as a FixedBillWOLResult; it is null
        // when the launching intent did not supply it.
        result = (FixedBillWOLResult) getIntent().getSerializableExtra("BillHistHdr");

        // Stays null without an extra, and setText(null) then leaves the contract field empty.
        String Contract = null;
        if (result!=null) {
            Contract = result.getContractAcc().trim();
        }

        setTitle(getString(R.string.FIXED_BILL_QS));

        info = findViewById(R.id.info);
        detiels = findViewById(R.id.detiels);
        Submit = findViewById(R.id.btn_submit);
        btnCurrentBill = findViewById(R.id.btn_currentbill);
        fixedbilldetailslist = findViewById(R.id.fixedbilldetailslist);
        ContractNumber = findViewById(R.id.accountnumber);
        fab_Sub = findViewById(R.id.fab_Sub);
        fab_UnSub = findViewById(R.id.fab_UnSub);
        txt_ACCOUNT_NUMBER = findViewById(R.id.txt_ACCOUNT_NUMBER);

        // The system sans-serif face is applied to the contract field only.
        face = Typeface.create("sans-serif", Typeface.NORMAL);

        ContractNumber.setTypeface(face);
        ContractNumber.setText(Contract);


        fab_UnSub.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("items ", "click Me....");

                        // The contract is wrapped in single quotes, so contract 123 is sent as
                        // "'123'"; type "'01'" is the first step, whose success only opens the
                        // confirmation dialog.
                        UnSubscribe("'" + result.getContract() + "'", "'01'");
                    }
                });



      fab_Sub.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("items ", "click Me....");
                        // Subscribe runs only if the user picks yes in this dialog; picking no
                        // just closes it.
                        AlertDialog.Builder dialog = new AlertDialog.Builder(FixedBillwolActivity.this);
                        dialog.setTitle("");
                        // Returning true marks every key other than back as handled; back is
                        // passed on, and because setCancelable(false) is set below, the dialog
                        // still closes only through its buttons.
                        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                                // consume every key except back
                                if (keyCode != KeyEvent.KEYCODE_BACK) {
                                    return true;
                                }
                                return false;
                            }
                        });
                        dialog.setMessage(getString(R.string.SUBSCRIBE_MESSAGE_TEXT))
                                .setCancelable(false)
                                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, final int id) {
                                        Subscribe();
                                    }
                                })
                                .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, final int id) {

                                    }
                                });
                        final AlertDialog alert = dialog.create();
                        alert.show();
                    }
                });


        // The up arrow this enables is handled in onOptionsItemSelected as a back press.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // The first render uses only the intent's record, with no network call.
        displayFixedBill();
    }

    /**
     * Builds four rows from `result`: the status description paired with the raw code and a
     * "STATUS" tag, the estimated amount, and the start and end dates as "month name, year". A
     * start month of "3" becomes the third month name from GetMonth, followed by a comma and the
     * start year.
     */
    private void displayFixedBill(){
        detiels.setVisibility(View.GONE);
        info.setVisibility(View.GONE);

        List<DataItem> ListItems = new ArrayList<>();
        ListItems.add(new DataItem(getString(R.string.FIXED_BILL_STATUS),GetStatusDescription(result.getStatus()),result.getStatus(),"STATUS"));
        ListItems.add(new DataItem(getString(R.string.FIXED_BILL_ESTIMATED_AMOUNT),result.getAmount(),""));
        ListItems.add(new DataItem(getString(R.string.FIXED_BILL_START_DATE), GetMonth(result.getStartMonth()) + ", " + result.getStartYear(),""));
        ListItems.add(new DataItem(getString(R.string.FIXED_BILL_END_DATE), GetMonth(result.getEndMonth()) + ", " + result.getEndYear(),""));

        // Both buttons are hidden first so that a re-render never leaves a stale button visible.
        fab_Sub.setVisibility(View.GONE);
        fab_UnSub.setVisibility(View.GONE);

        txt_ACCOUNT_NUMBER.setText(result.getContractAcc());
        // Subscribe appears only when the subscribe flag is true and the status is "01".
        if ((result.getSubscribeFlag() == true) && (result.getStatus().equals("01"))) {
            fab_Sub.setVisibility(View.VISIBLE);
        }
        // Unsubscribe appears only when the unsubscribe flag is true and the status is "03" or
        // "06"; any other status shows neither button.
        if ((result.getUnsubscribeFlag() == true) && ((result.getStatus().equals("03")) || result.getStatus().equals("06"))) {
            fab_UnSub.setVisibility(View.VISIBLE);
        }

        FixedbillDetailsAdapter adapter = new FixedbillDetailsAdapter(ListItems, FixedBillwolActivity.this);
        fixedbilldetailslist.setAdapter(adapter);
        // The list is shown only after its adapter is attached, and info stays hidden.
        detiels.setVisibility(View.VISIBLE);
        info.setVisibility(View.GONE);

    }

    /**
     * Sets the layout direction and then the locale, right-to-left Arabic when g.lang is "ar" and
     * English for any other value. It also changes the JVM default Locale, which affects later
     * locale-sensitive formatting in the process.
     */
    private void notifyLangChange(){
        if (g.lang.equals("ar")) {
            // The first update changes only the layout direction on the current configuration.
            Configuration config = getResources().getConfiguration();
            config.setLayoutDirection(new Locale("ar"));
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
            Locale locale = new Locale("ar");
            Locale.setDefault(locale);
            // The second update uses a new Configuration carrying just the locale.
            Configuration conf = new Configuration();
            conf.locale = locale;
            getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
        } else {
            Configuration config = getResources().getConfiguration();
            config.setLayoutDirection(new Locale("en"));
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration conf = new Configuration();
            conf.locale = locale;
            getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
        }
    }

    /**
     * Fetches the bill history header with its related sections for ContractID while a progress
     * loader shows. On success it stores the header in the static field and opens
     * BillDetailsQSActivity with it under "BillHistHdr". On a parsed error it shows a dialog whose
     * OK finishes the context cast to Activity, so the view must belong to an Activity.
     */
    private void getBillHistoryHeaderSetQsAPI(View view, String ContractID) {

        Call<BillHistoryHdrSetRespAdapter>
                call = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class)
                .getBillHistoryHeaderSetQS(ContractID, "Bill_InstallmentPlanInfo,Bill_ConsumptionHistory,Bill_SlabPriceInfo,Bill_OtherCharges,Bill_MultiMeterDetail,Bill_BillMessage");

        final Context context = view.getContext();
        ProgressLoading progressLoading = new ProgressLoading(context);
        final Intent intent = new Intent(this, BillDetailsQSActivity.class);

        progressLoading.ProgressOpenLoad();
        call.enqueue(new Callback<BillHistoryHdrSetRespAdapter>() {
            @Override
            public void onResponse(Call<BillHistoryHdrSetRespAdapter> call, Response<BillHistoryHdrSetRespAdapter> response) {
                // The loader is closed first in both callbacks, before any result handling.
                progressLoading.ProgressOpenClose();
                if (context == null) {
                    return;
                }

                if (response.isSuccessful()) {
                    Log.d("getBillHistoryHdrSetAPI", "" + String.valueOf(response.body()));

                    // Calls getBillHistoryHeader on the response body, so a successful response is
                    // expected to carry a body.
                    billHistoryHdr = response.body().getBillHistoryHeader();

                    intent.putExtra("BillHistHdr", billHistoryHdr);


                    startActivity(intent);


                } else {
                    // If the parsed error or its inner error is null, nothing is shown to the user
                    // and the activity stays open.
                    APIError error = ErrorUtils.parseError(response);

                    List<String> errorList = new ArrayList<>();
                    if (error != null && error.getError() != null) {
                        errorList.add(error.getError().getMessage().getValue());

                        Runnable r;
                        r = new Runnable() {
                            public void run()
                            {
                                ((Activity)context).finish();
                            }
                        };
                        ReusableMethods.displayMsgDialogOK(context,
                                context.getString(R.string.error),
                                error.getError().getMessage().getValue(),
                                context.getString(R.string.OK_BUTTON),
                                r);
                        Log.e("getBillHistoryHdrSetAPI", error.getError().getMessage().getValue());
                    }

                }





            }

            @Override
            public void onFailure(Call<BillHistoryHdrSetRespAdapter> call, Throwable t) {
                progressLoading.ProgressOpenClose();
                // Transport failures, as opposed to HTTP error codes, go to the shared failure
                // handler.
                ReusableMethods.handleFailure(context, t);
            }
        });

    }


    /**
     * Sends an unsubscribe request for the quoted contract with Type as the step and a fixed
     * fourth argument "'03'". For Type "'01'", success opens a confirmation dialog whose yes
     * button calls this method again with the final type. Any other successful type shows the
     * deactivation message with the contract account.
     */
    public void UnSubscribe(final String Contract, final String Type) {
        Call<JSONObject> call;

        call = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class)
                .UnSubFixedBillWOL("", Contract, Type, "'03'");

        // The loader opened here is closed at the start of both callbacks.
        ReusableMethods.Loading(this);

        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

                ReusableMethods.CloseLoading();

                // Logs the body as pretty-printed JSON; an error response has a null body, which
                // Gson prints as "null".
                Log.d("No. of items received:", "" + new GsonBuilder().setPrettyPrinting().create().toJson(response.body()));
                if (response.isSuccessful()) {
                    // Only the first step branches into the confirmation; a follow-up call made
                    // from the dialog takes the else branch on success.
                    if (Type == "'01'") {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(FixedBillwolActivity.this);
                        dialog.setTitle("");
                        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                                // consume every key except back
                                if (keyCode != KeyEvent.KEYCODE_BACK) {
                                    return true;
                                }
                                return false;
                            }
                        });
                        dialog.setMessage(getString(R.string.UNSUBSCRIBE_MESSAGE_TEXT))
                                .setCancelable(false)
                                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, final int id) {
                                        // The follow-up type depends on the current record's
                                        // status: "06" sends "'03'" and any other status sends
                                        // "'02'". For example, status "03" sends "'02'".
                                        if (result.getStatus().equals("06")){
                                            UnSubscribe(Contract,"'03'"); // if Subscribe from Taysser
                                        } else {
                                            UnSubscribe(Contract,"'02'");
                                        }
                                    }
                                })
                                .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, final int id) {

                                    }
                                });
                        final AlertDialog alert = dialog.create();
                        alert.show();
                    } else {
                        ReusableMethods.ShowMessage(FixedBillwolActivity.this, getString(R.string.SUBSCRIPTION_DEACTIVATED,result.getContractAcc()));
                    }
                } else if (response.code() >= 400 && response.code() < 500) {
                    try {
                        String body = response.errorBody().string();
                        if (ReusableMethods.getMessage(body).length() > 5) {
                            ReusableMethods.showError(FixedBillwolActivity.this, "", body);
                        } else {
                            ReusableMethods.ShowErrorMessage(FixedBillwolActivity.this, getString(R.string.General_Error, "" + response.code()));
                        }
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        ReusableMethods.ShowErrorMessage(FixedBillwolActivity.this, getString(R.string.General_Error, "" + response.code()));
                    }
                } else {
                    // Any non-success code outside 400–499, such as 500, gets only the generic
                    // message with that code.
                    ReusableMethods.ShowErrorMessage(FixedBillwolActivity.this, getString(R.string.General_Error, "" + response.code()));
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(FixedBillwolActivity.this, t);
            }
        });
    }

    /**
     * Posts a subscription built from the current record's amount, contract, reason, start month
     * and start year, with a fixed currency code. Success shows a fixed English confirmation, and
     * errors are handled the same way as in UnSubscribe.
     */
    public void Subscribe(){

        FixedbillWOLPayLoad payload = new FixedbillWOLPayLoad();
        payload.setAmount(result.getAmount());
        payload.setCurrency("SAR");
        payload.setContractID(result.getContract());
        payload.setReason(result.getReason());
        // The payload uses the start month and start year only; the record's end month and end
        // year are not sent.
        payload.setStartingMonth(result.getStartMonth());
        payload.setYear(result.getStartYear());

        Call<JSONObject> call;

        // The first argument is an empty string and the payload carries every field of the
        // request.
        call = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class)
                .SubFixedBillWOL("", payload);

        ReusableMethods.Loading(this);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                ReusableMethods.CloseLoading();

                Log.d("No. of items received:", "" + new GsonBuilder().setPrettyPrinting().create().toJson(response.body()));
                if (response.isSuccessful()) {
                    ReusableMethods.ShowMessage(FixedBillwolActivity.this, "Fixed Bill Plan has been created successfully.");
                } else if (response.code() >= 400 && response.code() < 500) {
                    try {
                        String body = response.errorBody().string();
                        // Messages of five characters or fewer from getMessage fall back to the
                        // generic error with the HTTP code.
                        if (ReusableMethods.getMessage(body).length() > 5) {
                            ReusableMethods.showError(FixedBillwolActivity.this, "", body);
                        } else {
                            ReusableMethods.ShowErrorMessage(FixedBillwolActivity.this, getString(R.string.General_Error, "" + response.code()));
                        }
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        ReusableMethods.ShowErrorMessage(FixedBillwolActivity.this, getString(R.string.General_Error, "" + response.code()));
                    }
                } else {
                    ReusableMethods.ShowErrorMessage(FixedBillwolActivity.this, getString(R.string.General_Error, "" + response.code()));
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(FixedBillwolActivity.this, t);
            }
        });
    }

    /**
     * Reloads the plan for the contract typed in the field and re-renders it the same way as
     * displayFixedBill, using response.body().getD() in place of `result`. Both panes stay hidden
     * while the request runs. A successful response also replaces `result`, so later subscribe and
     * unsubscribe actions use the reloaded record.
     */
    public void FixedBillWOL(String Token, String cookie) {

        detiels.setVisibility(View.GONE);
        info.setVisibility(View.GONE);

        Call<FixedBillWOL> call;

        call = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class)
                .FixedBillWOL("'" + ContractNumber.getText().toString() + "'");

        ReusableMethods.Loading(this);

        call.enqueue(new Callback<FixedBillWOL>() {
            @Override
            public void onResponse(Call<FixedBillWOL> call, Response<FixedBillWOL> response) {
                ReusableMethods.CloseLoading();

                if (response.isSuccessful()) {
                    Log.d("No. of items received:", "" + new GsonBuilder().setPrettyPrinting().create().toJson(response.body()));

                    // Replaced before the buttons are shown, so any click that follows acts on the
                    // record just loaded.
                    result = response.body().getD();
                    List<DataItem> ListItems = new ArrayList<DataItem>();

                    // When the subscribe flag is false and the status is "02", a dialog opens
                    // whose OK finishes the activity; the rows below are still built behind it.
                    if ((response.body().getD().getSubscribeFlag() == false) && (response.body().getD().getStatus().equals("02"))) {

                        Runnable r;
                        r = new Runnable() {
                            public void run()
                            {
                                finish();
                            }
                        };
                        ReusableMethods.displayMsgDialogOK(FixedBillwolActivity.this,
                                getString(R.string.ALERT),
                                getString(R.string.FIXED_BILL_NOT_EL),
                                getString(R.string.OK_BUTTON),
                                r);
                    }

                    ListItems.add(new DataItem(getString(R.string.FIXED_BILL_STATUS),GetStatusDescription(response.body().getD().getStatus()),response.body().getD().getStatus(),"STATUS"));
                    ListItems.add(new DataItem(getString(R.string.FIXED_BILL_ESTIMATED_AMOUNT),response.body().getD().getAmount(),""));
                    ListItems.add(new DataItem(getString(R.string.FIXED_BILL_START_DATE), GetMonth(response.body().getD().getStartMonth()) + ", " + response.body().getD().getStartYear(),""));
                    ListItems.add(new DataItem(getString(R.string.FIXED_BILL_END_DATE), GetMonth(response.body().getD().getEndMonth()) + ", " + response.body().getD().getEndYear(),""));

                    // Both buttons are reset before the flags are checked, the same order used in
                    // displayFixedBill.
                    fab_Sub.setVisibility(View.GONE);
                    fab_UnSub.setVisibility(View.GONE);

                    txt_ACCOUNT_NUMBER.setText(response.body().getD().getContractAcc());
                    if ((response.body().getD().getSubscribeFlag() == true) && (response.body().getD().getStatus().equals("01"))) {
                        fab_Sub.setVisibility(View.VISIBLE);
                    }
                    if ((response.body().getD().getUnsubscribeFlag() == true) && ((response.body().getD().getStatus().equals("03")) || response.body().getD().getStatus().equals("06"))) {
                        fab_UnSub.setVisibility(View.VISIBLE);
                    }

                    FixedbillDetailsAdapter adapter = new FixedbillDetailsAdapter(ListItems, FixedBillwolActivity.this);
                    fixedbilldetailslist.setAdapter(adapter);
                    detiels.setVisibility(View.VISIBLE);
                    info.setVisibility(View.GONE);
                } else if (response.code() >= 400 && response.code() < 500) {
                    try {
                        ReusableMethods.handlePreloginError(FixedBillwolActivity.this, response);
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                } else {
                    ReusableMethods.ShowErrorMessage(FixedBillwolActivity.this, getString(R.string.General_Error, "" + response.code()));
                }
            }

            @Override
            public void onFailure(Call<FixedBillWOL> call, Throwable t) {
                // On a transport failure, a dialog that finishes the activity on OK is shown, and
                // the shared failure handler also runs.
                ReusableMethods.CloseLoading();
                Runnable r;
                r = new Runnable() {
                    public void run()
                    {
                        finish();
                    }
                };
                ReusableMethods.displayMsgDialogOK(FixedBillwolActivity.this,
                        getResources().getString(R.string.ALERT),
                        getString(R.string.UNABLE_TO_CONNECT),
                        getResources().getString(R.string.OK_BUTTON),
                        r);
                ReusableMethods.handleFailure(FixedBillwolActivity.this, t);
            }
        });
    }

    /**
     * Turns a month number string into a month name in g.locale by indexing
     * DateFormatSymbols.getMonths() with the number minus one. For example, "3" reads index 2. An
     * empty string is returned as is, and input that fails to parse or gives a negative or
     * too-large index, such as "0" or "x", is returned unchanged because the exception is
     * swallowed.
     */
    public String GetMonth(String Month){
        if (Month.length() > 0) {
            try {
                Month = new DateFormatSymbols(g.locale).getMonths()[Integer.parseInt(Month) - 1];
            } catch (Exception e) {

            }
        }

        return Month;
    }

    /**
     * Maps status codes to display strings. "06" and "99" share one string, and any code not
     * listed here, such as "04", falls back to IN_PROGRESS.
     */
    public String GetStatusDescription(String Type) {
        if (Type.equals("02")){
            return getString(R.string.NOT_ELIGIBLE);
        }else if (Type.equals("03")) {
            return getString(R.string.SUBSCRIBED);
        }else if (Type.equals("01")){
            return getString(R.string.ELIGIBLE);
        }else if (Type.equals("06")) {
            return getString(R.string.SUBSCRIBED_THROUGH_TAYSEER);
        }else if (Type.equals("99")) {
            return getString(R.string.SUBSCRIBED_THROUGH_TAYSEER);
        }else if (Type.equals("05")) {
            return getString(R.string.UNSUBSCRIPTION_IN_PROGRESS);
        }else if (Type.equals("07")) {
            return getString(R.string.UNSUBSCRIPTION_COMPLETED);
        } else {
            return getString(R.string.IN_PROGRESS);
        }

    }

    /**
     * The action bar home button behaves like back; any other menu item goes to the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
