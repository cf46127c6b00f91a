/*
 * Lets the user pick one of their contract accounts and submit a free-text reconnection request.
 * onCreate wires the views and starts GetMyAccounts, which fetches the accounts for g.bpid, stores
 * them in contractaccountsResult and fills the spinner with a prompt entry followed by one account
 * ID per result. Choosing an account shows its meter number and office. Submit validates the
 * choice and the text, builds a PayLoadTawasulRequest and calls GetToken, whose successful
 * response hands the CSRF token and cookie headers to TawasulRequestSet, which posts the request.
 * Spinner positions are one higher than list indexes because the prompt sits at position 0.
 */
package com.sec.customerservice.Activities;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.GetContractAccountsAdapter;
import com.sec.customerservice.models.GetContractAccountsResult;
import com.sec.customerservice.models.PayLoadTawasulRequest;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReconnectionAfterActivity extends AppCompatActivity {
    /**
     * Shared singleton that supplies the business partner ID (bpid) and the credentials used in
     * every Basic authorization header here.
     */
    private Globals g = Globals.getInstance();
    private ActionBar actionBar;
    EditText details;
    Button submit;
    Spinner AccountList;
    /**
     * Stays null until GetMyAccounts gets a non-empty result; spinner position p maps to index p -
     * 1 of this list.
     */
    List<GetContractAccountsResult> contractaccountsResult;
    TextView txt_office_dept,txt_meter_number;
    /**
     * Holds the meter number and office views; it is hidden whenever the prompt entry is selected.
     */
    LinearLayout layout_office_dept;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reconnection_after);
        String Title = getIntent().getStringExtra("Title");
        setTitle(Title);
        details = findViewById(R.id.details);
        submit = findViewById(R.id.submit);
        AccountList = findViewById(R.id.AccountList);
        txt_office_dept = findViewById(R.id.txt_office_dept);
        txt_meter_number = findViewById(R.id.txt_meter_number);
        layout_office_dept = findViewById(R.id.layout_office_dept);

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // Touching the spinner closes the keyboard opened for the details field; returning false
        // lets the spinner still handle the touch and open its list.
        AccountList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager imm = (InputMethodManager) ReconnectionAfterActivity.this.getApplicationContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(details.getWindowToken(), 0);
                return false;
            }
        });

        // The call is asynchronous, so the spinner has no adapter and no selectable accounts until
        // the response arrives.
        GetMyAccounts(g.bpid);
        layout_office_dept.setVisibility(View.GONE);
        AccountList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Position 0 is the prompt, so for example position 1 reads the first account
                // (index 0); an empty meter number or office name is shown as "-".
                if (position > 0) {
                    if(contractaccountsResult.get(position - 1).getMeterNumber().length() > 0)
                        txt_meter_number.setText(contractaccountsResult.get(position - 1).getMeterNumber());
                    else
                        txt_meter_number.setText("-");

                    if(contractaccountsResult.get(position - 1).getOfficeName().length() > 0)
                        txt_office_dept.setText(contractaccountsResult.get(position - 1).getOfficeName());
                    else
                        txt_office_dept.setText("-");

                    layout_office_dept.setVisibility(View.VISIBLE);
                }
                else
                    layout_office_dept.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A position of 0 is the prompt and -1 means no item is selected, so both block
                // submission.
                if (AccountList.getSelectedItemPosition() <= 0) {
                    ReusableMethods.displayMsgDialogOK(ReconnectionAfterActivity.this, getResources().getString(R.string.ALERT), getString(R.string.Contact_Us_Select_Accounts), getResources().getString(R.string.OK_BUTTON), null);
                }
                else if (details.getText().toString().length() == 0) {
                    // Only an empty field is rejected; text made only of spaces passes this check.
                    ReusableMethods.displayMsgDialogOK(ReconnectionAfterActivity.this, getResources().getString(R.string.ALERT), getString(R.string.REQUEST_DETAILS), getResources().getString(R.string.OK_BUTTON), null);
                }
                else {
                    PayLoadTawasulRequest Tr = new PayLoadTawasulRequest();
                    // The account ID carries the business partner ID, while Vkont below carries
                    // the selected contract account ID, again using position - 1.
                    Tr.setAccountID(g.bpid);
                    Tr.setTicketDescription(details.getText().toString());

                    // Ticket code sent for reconnection requests
                    Tr.setTicketCode("0001");
                    Tr.setInstallation("");
                    Tr.setVkont(contractaccountsResult.get(AccountList.getSelectedItemPosition() - 1).getContractAccountID());
                    // Submission always goes through GetToken first, because the post needs the
                    // token and cookie from that response.
                    GetToken(Tr);
                }

            }
        });
    }

    /**
     * Fetches a token with the "Fetch" header value through the separate fetch Retrofit instance,
     * then chains into TawasulRequestSet. The loading dialog shown here is closed in both
     * callbacks. A non-success status shows a general error with the code, and a transport failure
     * goes to handleFailure, so in both cases no post is made.
     */
    public void GetToken(PayLoadTawasulRequest Tr) {
        Call<JSONObject> call = RetroFitClientInstance.getRetrofitInstanceFetch().create(MyApiEndpointInterface.class).TawasulRequestGT("Basic " + g.authInfo, "Fetch");
        ReusableMethods.Loading(this);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                ReusableMethods.CloseLoading();
                if (!response.isSuccessful()) {
                    ReusableMethods.ShowErrorMessage(ReconnectionAfterActivity.this, getString(R.string.General_Error, "" + response.code()));
                    return;
                }

                // The headers are read and forwarded only when this response succeeded.
                TawasulRequestSet(response.headers().get("x-csrf-token"), response.headers().get("set-cookie"), Tr);
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(ReconnectionAfterActivity.this, t);
            }
        });
    }

    /**
     * Loads the contract accounts for the given partner ID and fills the spinner. An empty result
     * shows a dialog whose OK action finishes the activity, because there is nothing to request
     * against.
     */
    public void GetMyAccounts(String bid) {
        Call<GetContractAccountsAdapter> call = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class).GetMyAccounts("Basic " + g.authInfo, bid);
        ReusableMethods.Loading(this);
        call.enqueue(new Callback<GetContractAccountsAdapter>() {
            @Override
            public void onResponse(Call<GetContractAccountsAdapter> call, Response<GetContractAccountsAdapter> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    // The success branch reads the body without a null check, through d,
                    // ContractAccounts and Results.
                    if (response.body().getD().getContractAccounts().getResults().size() == 0) {
                        Runnable action = new Runnable() {
                            public void run() {
                                finish();
                            }
                        };
                        ReusableMethods.displayMsgDialogOK(ReconnectionAfterActivity.this, getResources().getString(R.string.ALERT), getString(R.string.NO_CA_CREATE_REQ), getResources().getString(R.string.OK_BUTTON), action);
                    } else {
                        Log.d("items", "" + response.body().getD().getContractAccounts().getResults().size());
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        String prettyJson = gson.toJson(response.body().getD().getContractAccounts());
                        Log.d("No. of items received:", "" + prettyJson);
                        List<String> categories = new ArrayList<String>();
                        // The prompt goes in first so that account i ends up at spinner position i
                        // + 1.
                        categories.add(getString(R.string.Contact_Us_Select_Accounts));
                        for (int i = 0; i < response.body().getD().getContractAccounts().getResults().size(); i++) {
                            categories.add(response.body().getD().getContractAccounts().getResults().get(i).getContractAccountID());
                        }
                        // The selection listener and the submit button both index into this same
                        // list, so it must match the order of the spinner entries built above.
                        contractaccountsResult = response.body().getD().getContractAccounts().getResults();

                        // Creating adapter for spinner
                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(ReconnectionAfterActivity.this, R.layout.spinner_item, categories);
                        // Drop down layout style
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        // attaching data adapter to spinner
                        AccountList.setAdapter(dataAdapter);
                    }
                }
                else {
                    // For 4xx responses, when the parsed server message is longer than 5
                    // characters, the raw error body is shown. Otherwise, and for other codes, a
                    // general error with the status code is shown.
                    if (response.code() >= 400 && response.code() < 500) {
                        // Reading the error body can throw, and any exception here falls back to
                        // the general error message with the status code.
                        try {
                            String Error = response.errorBody().string();
                            if (ReusableMethods.getMessage(Error).length() > 5)
                                ReusableMethods.showError(ReconnectionAfterActivity.this,"",Error);
                            else
                                ReusableMethods.ShowErrorMessage(ReconnectionAfterActivity.this, getString(R.string.General_Error, "" + response.code()));
                        } catch (Exception e) {
                            ReusableMethods.ShowErrorMessage(ReconnectionAfterActivity.this, getString(R.string.General_Error, "" + response.code()));
                        }
                    } else {
                        ReusableMethods.ShowErrorMessage(ReconnectionAfterActivity.this, getString(R.string.General_Error, "" + response.code()));
                    }
                }
            }

            @Override
            public void onFailure(Call<GetContractAccountsAdapter> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(ReconnectionAfterActivity.this, t);
            }
        });
    }

    /**
     * Posts the request with the token and cookie from GetToken. On success it reads TicketNumber
     * from the "d" object of the body and shows it in the confirmation message. Error statuses are
     * handled the same way as in GetMyAccounts, using the error body or a general message with the
     * code.
     */
    public void TawasulRequestSet(String crftoken, String cookie, PayLoadTawasulRequest Tr) {
        Call<JsonObject> call = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class).TawasulRequestSet("Basic " + g.authInfo, crftoken, cookie, Tr);
        ReusableMethods.Loading(this);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    Gson gson = new GsonBuilder().setPrettyPrinting().create();
                    String prettyJson = gson.toJson(response.body());
                    Log.d("No. of items received:", "" + prettyJson);
                    JsonObject jsonObject = response.body().getAsJsonObject("d");
                    ReusableMethods.ShowMessage(ReconnectionAfterActivity.this, getString(R.string.Contact_Us_Message, jsonObject.get("TicketNumber").getAsString()));
                } else {
                    // For 4xx statuses, the raw error body is shown when the message parsed from
                    // it is longer than 5 characters; otherwise, and for every other status, the
                    // general error with the code is shown.
                    if (response.code() >= 400 && response.code() < 500) {
                        try {
                            String Error = response.errorBody().string();
                            if (ReusableMethods.getMessage(Error).length() > 5)
                                ReusableMethods.showError(ReconnectionAfterActivity.this,"",Error);
                            else
                                ReusableMethods.ShowErrorMessage(ReconnectionAfterActivity.this, getString(R.string.General_Error, "" + response.code()));
                        } catch (Exception e) {
                            ReusableMethods.ShowErrorMessage(ReconnectionAfterActivity.this, getString(R.string.General_Error, "" + response.code()));
                        }
                    } else {
                        ReusableMethods.ShowErrorMessage(ReconnectionAfterActivity.this, getString(R.string.General_Error, "" + response.code()));
                    }
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(ReconnectionAfterActivity.this, t);
            }
        });
    }
    /**
     * The action-bar up arrow, enabled in onCreate, behaves like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
