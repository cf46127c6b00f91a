/*
 * Android screen that takes a customer through a welfare refund request in up to four network
 * calls that run one after another. On open it checks refund availability for the partner and ID
 * number held in the Globals singleton, and closes unless the returned contract account is longer
 * than five characters. The single button works in two modes chosen by its label. In PROCEED mode
 * it validates the contract account and IBAN, then loads the total welfare amount and the
 * threshold. After that it relabels itself SUBMIT, checks the entered amount against the
 * threshold, fetches a CSRF token and posts the refund. The fields ContractAccount, IBAN, IDNo and
 * Min_Amount carry values from earlier calls to later ones.
 */
package com.sec.customerservice.Activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.CheckWelfareRefundAvailable;
import com.sec.customerservice.models.GetWelfareRefund;
import com.sec.customerservice.models.PayLoadWelfareRefund;
import com.sec.customerservice.network.RetroFitClientInstance;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WelfareActivity extends AppCompatActivity {
    EditText ed_Contract_Account;
    EditText ed_IBAN;
    EditText ed_Refund_Amount;
    LinearLayout Welfare_Amount;
    TextView txt_Total_Welfare;
    TextView txt_Refund_Amount;
    Button btn_send;
    private Globals g = Globals.getInstance();
    /**
     * Copied from g.bpid once, when the activity object is built. Field initializers run in order,
     * so g is already set here. Later changes to g.bpid are not seen by this field.
     */
    String PartnerNo = g.bpid;
    String IDNo;
    /**
     * Set only when GetWelfareRefund succeeds, and read in submit mode as the lowest amount
     * allowed.
     */
    String Min_Amount;

    String ContractAccount;
    String IBAN;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare);
        setTitle(getString(R.string.INPUT));
        ed_Contract_Account = findViewById(R.id.ed_Contract_Account);
        ed_IBAN = findViewById(R.id.ed_IBAN);
        ed_Refund_Amount = findViewById(R.id.ed_Refund_Amount);
        Welfare_Amount = findViewById(R.id.Welfare_Amount);
        txt_Total_Welfare = findViewById(R.id.txt_Total_Welfare);
        txt_Refund_Amount = findViewById(R.id.txt_Refund_Amount);

        btn_send = findViewById(R.id.btn_send);
        // The amount views stay hidden until GetWelfareRefund succeeds and makes them visible.
        Welfare_Amount.setVisibility(View.GONE);
        ed_Refund_Amount.setVisibility(View.GONE);
        txt_Refund_Amount.setVisibility(View.GONE);
        // Runs as soon as the layout is bound, before the user can enter anything, so the screen
        // can close if no refund is available.
        CheckWelfareRefundAvailable();


        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the label with PROCEED, ignoring case. GetWelfareRefund changes the
                // label to SUBMIT, so every later tap goes to the else branch.
                if (btn_send.getText().toString().toLowerCase().equals(getString(R.string.PROCEED).toLowerCase())) {
                    // A contract account needs at least 10 characters. For example, "123456789"
                    // has 9 characters and is rejected.
                    if (ed_Contract_Account.getText().toString().length() < 10) {
                        ReusableMethods.ShowErrorMessage(WelfareActivity.this, getString(R.string.NO_CONTRACT_ACCOUNT));
                    } else if (ed_IBAN.getText().toString().startsWith("SA") == false ||
                            ed_IBAN.getText().toString().length() < 16) {
                        // Reached when the IBAN does not begin with uppercase "SA" or has fewer
                        // than 16 characters. startsWith is case-sensitive, so an IBAN beginning
                        // with "sa" is rejected.
                        ReusableMethods.ShowErrorMessage(WelfareActivity.this, getString(R.string.INVALID_IBAN));
                    } else {
                        // The values are saved at the moment of the check. GetWelfareRefund and
                        // the later payload read these saved values, so edits made after the check
                        // are ignored.
                        ContractAccount = ed_Contract_Account.getText().toString();
                        IBAN = ed_IBAN.getText().toString();
                        GetWelfareRefund();
                    }
                } else {
                    // An empty amount field makes the tap do nothing.
                    if (ed_Refund_Amount.getText().toString().length() > 0) {
                        try {
                            // The check is strictly greater-than. With Min_Amount "100", an entry
                            // of "50" shows the threshold dialog and an entry of "100" goes ahead.
                            // A non-numeric entry throws NumberFormatException, which the empty
                            // catch swallows silently.
                            double mm = Double.parseDouble(Min_Amount);
                            double ml = Double.parseDouble(ed_Refund_Amount.getText().toString());
                            if (mm > ml) {
                                ShowMessage();
                            } else {
                                PayLoadWelfareRefund Pay = new PayLoadWelfareRefund();
                                Pay.setIdNumber(IDNo);
                                Pay.setAccountId(PartnerNo);
                                Pay.setIBAN(IBAN);
                                Pay.setCCContractAcc(ContractAccount);
                                // The total is read back from the label that GetWelfareRefund
                                // filled, not from a saved field.
                                Pay.setTotalWelfareAmount(txt_Total_Welfare.getText().toString());
                                // Concatenating a double with a string produces its decimal form,
                                // so an entry of "150" is sent as "150.0".
                                Pay.setRefundAmount(ml + "");
                                Pay.setRequestFrom(g.source);
                                Log.d("No. of items", "ContractAccount " + ContractAccount);
                                // The payload is not posted here. GetToken first fetches the CSRF
                                // token and then passes the payload on to WelfareRefundSet.
                                GetToken(Pay);
                            }
                        } catch (Exception ex) {

                        }
                    }
                }
            }
        });
    }

    /**
     * Shows the success dialog with the request number filled into REQUEST_SUCCESS. The dialog
     * cannot be cancelled, and its OK button closes the activity.
     */
    public void ShowMessageFinal(String txt) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning false for BACK leaves that key unhandled, and true consumes every
                // other key. Because the dialog is not cancelable, BACK still does not dismiss it.
                if (keyCode == KeyEvent.KEYCODE_BACK)
                    return false;
                return true;
            }
        });
        builder.setMessage(getString(R.string.REQUEST_SUCCESS, txt))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.OK_BUTTON), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Warns that the amount is below Min_Amount. Its OK handler is empty, so the dialog just
     * closes and the user stays on the screen to change the amount.
     */
    public void ShowMessage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK)
                    return false;
                return true;
            }
        });
        builder.setMessage(getString(R.string.welfare_msg, Min_Amount))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.OK_BUTTON), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    public void CheckWelfareRefundAvailable() {
        ReusableMethods.Loading(WelfareActivity.this);
        MyApiEndpointInterface apiService =
                RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        // IDNo is filled here from Globals and reused later by GetWelfareRefund and the payload.
        IDNo = g.idnumber;
        // The partner and ID values are wrapped in single quotes, so a bpid of 123 is sent as
        // '123'. The auth header comes last in this call, while the other calls pass it first.
        Call<CheckWelfareRefundAvailable> call = apiService.CheckWelfareRefundAvailable(
                "'" + g.bpid + "'", "'" + IDNo + "'", "Basic " + g.authInfo);
        call.enqueue(new Callback<CheckWelfareRefundAvailable>() {
            @Override
            public void onResponse(Call<CheckWelfareRefundAvailable> call, Response<CheckWelfareRefundAvailable> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    Log.d("items", "" + response.body().getD().getContractAccount());
                    // Both branches hide the amount views. Only a contract account longer than
                    // five characters keeps the screen open, so an empty or five-character value
                    // closes it.
                    if (response.body().getD().getContractAccount().length() > 5) {
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        String prettyJson = gson.toJson(response.body().getD());
                        Log.d("No. of items received:", "" + prettyJson);
                        IDNo = g.idnumber;
                        Welfare_Amount.setVisibility(View.GONE);
                        ed_Refund_Amount.setVisibility(View.GONE);
                        txt_Refund_Amount.setVisibility(View.GONE);
                    } else {
                        IDNo = g.idnumber;
                        Welfare_Amount.setVisibility(View.GONE);
                        ed_Refund_Amount.setVisibility(View.GONE);
                        txt_Refund_Amount.setVisibility(View.GONE);
                        finish();
                    }
                } else {
                    // Other failure codes than 4xx show a generic error with the status code.
                    if (response.code() >= 400 && response.code() < 500) {
                        try {
                            String jObjError = response.errorBody().string();
                            // For a 4xx response the error body is read once. If getMessage pulls
                            // out more than five characters, the raw body goes to showError.
                            // Otherwise, or if reading throws, a generic error with the status
                            // code is shown, for example 404.
                            if (ReusableMethods.getMessage(jObjError).length() > 5)
                                ReusableMethods.showError(WelfareActivity.this, "", jObjError);
                            else
                                ReusableMethods.ShowErrorMessage(WelfareActivity.this, getString(R.string.General_Error, "" + response.code()));
                        } catch (Exception e) {
                            ReusableMethods.ShowErrorMessage(WelfareActivity.this, getString(R.string.General_Error, "" + response.code()));
                        }
                    } else {
                        ReusableMethods.ShowErrorMessage(WelfareActivity.this, getString(R.string.General_Error, "" + response.code()));
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckWelfareRefundAvailable> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(WelfareActivity.this, t);
            }
        });
    }

    /**
     * Sends PartnerNo, IDNo, ContractAccount and IBAN, each quoted. IDNo must already have been
     * set by CheckWelfareRefundAvailable.
     */
    public void GetWelfareRefund() {
        ReusableMethods.Loading(WelfareActivity.this);
        MyApiEndpointInterface apiService =
                RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        Call<GetWelfareRefund> call = apiService.GetWelfareRefund("Basic " + g.authInfo, "'" + PartnerNo + "'",
                "'" + IDNo + "'", "'" + ContractAccount + "'", "'" + IBAN + "'");
        call.enqueue(new Callback<GetWelfareRefund>() {
            @Override
            public void onResponse(Call<GetWelfareRefund> call, Response<GetWelfareRefund> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    Log.d("items", "" + response.body().getD().getContractAccount());
                    txt_Total_Welfare.setText(response.body().getD().getTotalWelfareAmount() + "");
                    // Saved for the amount comparison that the submit branch of the click handler
                    // makes.
                    Min_Amount = response.body().getD().getThresholdAmount();
                    Welfare_Amount.setVisibility(View.VISIBLE);
                    ed_Refund_Amount.setVisibility(View.VISIBLE);
                    txt_Refund_Amount.setVisibility(View.VISIBLE);
                    // This relabel switches the button into submit mode. Nothing here sets it back
                    // to PROCEED.
                    btn_send.setText(getString(R.string.SUBMIT));
                } else {
                    if (response.code() >= 400 && response.code() < 500) {
                        try {
                            // For 4xx responses the details are left to handleError. Any exception
                            // it throws is swallowed, so no message may appear.
                            ReusableMethods.handleError(WelfareActivity.this, response);
                        } catch (Exception e) { }
                    } else {
                        ReusableMethods.ShowErrorMessage(WelfareActivity.this, getString(R.string.General_Error, "" + response.code()));
                    }
                }
            }

            @Override
            public void onFailure(Call<GetWelfareRefund> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(WelfareActivity.this, t);
            }
        });
    }


    /**
     * Uses the separate getRetrofitInstanceFetch client and sends "Fetch" to get a CSRF token. It
     * then passes the token and the set-cookie header on, together with the payload.
     */
    public void GetToken(PayLoadWelfareRefund Sp) {
        ReusableMethods.Loading(WelfareActivity.this);
        MyApiEndpointInterface apiService =
                RetroFitClientInstance.getRetrofitInstanceFetch().create(MyApiEndpointInterface.class);
        Call<JSONObject> call = apiService.TawasulRequestGT("Basic " + g.authInfo, "Fetch");
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                ReusableMethods.CloseLoading();
                if (!response.isSuccessful()) {
                    ReusableMethods.ShowErrorMessage(WelfareActivity.this, getString(R.string.General_Error, "" + response.code()));
                    return;
                }
                // Called only for a successful fetch. A missing header yields null here.
                WelfareRefundSet(response.headers().get("x-csrf-token"), response.headers().get("set-cookie"), Sp);
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(WelfareActivity.this, t);
            }
        });


    }

    public void WelfareRefundSet(String crftoken, String cookie, PayLoadWelfareRefund Sp) {
        ReusableMethods.Loading(WelfareActivity.this);

        MyApiEndpointInterface apiService =
                RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        // The token is saved in Globals before it is sent, so later code can read the same value.
        g.csrfToken = crftoken;
        Call<JsonObject> call = apiService.WelfareRefundSet("Basic " + g.authInfo, g.csrfToken, g.cookieVal, Sp);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    Gson gson = new GsonBuilder().setPrettyPrinting().create();
                    String prettyJson = gson.toJson(response.body());
                    Log.d("No. of items received:", "" + prettyJson);
                    // The body is expected to hold a "d" object containing RequestNo, and that
                    // value is shown in the success dialog.
                    JsonObject dataAsObj = response.body();
                    JsonObject dataJson = dataAsObj.getAsJsonObject("d");
                    // getAsString() gives the plain value, so a string RequestNo is shown without
                    // quotes, for example 7001 rather than "7001".
                    ShowMessageFinal(dataJson.get("RequestNo").getAsString());
                } else {
                    if (response.code() >= 400 && response.code() < 500) {
                        try {
                            // 4xx responses are handled the same way as in GetWelfareRefund:
                            // handleError runs and any exception is dropped.
                            ReusableMethods.handleError(WelfareActivity.this, response);
                        } catch (Exception e) { }
                    } else {
                        ReusableMethods.ShowErrorMessage(WelfareActivity.this, getString(R.string.General_Error, "" + response.code()));
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A transport failure such as a timeout is passed to handleFailure after the
                // loading indicator is closed, the same pattern every call here follows.
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(WelfareActivity.this, t);

            }
        });
    }

}
