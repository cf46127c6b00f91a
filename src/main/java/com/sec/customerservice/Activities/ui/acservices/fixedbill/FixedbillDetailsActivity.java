/*
 * Shows the details of one fixed-bill plan, chosen from a list passed in the launching intent, and
 * lets the user subscribe or unsubscribe it. onCreate reads the request id and the list, then
 * FillData finds the matching entry by contract, fills the header texts and adapter rows, and
 * shows the subscribe or unsubscribe button according to the entry's status code. Either button
 * opens a yes/no dialog whose yes calls getOTP, which passes 100 (subscribe) or 200 (unsubscribe)
 * to ShowOtp. Subscribing first fetches a CSRF token and cookie into Globals and then posts a
 * payload built from the selected entry; unsubscribing makes one call and redraws the details.
 * UnSubRe becomes 1 after a success and is returned to the caller as the "result" extra when the
 * screen closes.
 */
package com.sec.customerservice.Activities.ui.acservices.fixedbill;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.GsonBuilder;
import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Adapters.FixedbillDetailsAdapter;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.DataItem;
import com.sec.customerservice.models.FBPUnSubscribe;
import com.sec.customerservice.models.FixedBillListResult;
import com.sec.customerservice.models.FixedbillPayLoad;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FixedbillDetailsActivity extends AppCompatActivity {

    private ActionBar actionBar;
    /**
     * Contract id from the "ReqID" extra; FillData compares each entry's contract against it to
     * pick the entry to show.
     */
    String RID;
    TextView Sub,UnSub,txt_ALIAS_NAME,txt_ACCOUNT_NUMBER,header_ALIAS_NAME;
    /**
     * Rows for the details list; FillData replaces it on every call, so rows never pile up across
     * refreshes.
     */
    List<DataItem> reqset=new ArrayList<>();
    List<FixedBillListResult> fixedbilllist;
    ListView FixedbillDetails_listview;
    /**
     * The selected entry. It is set only by FillData, and both network paths read its contract and
     * fields.
     */
    FixedBillListResult FixedbillDetail;
    /**
     * Position of the selected entry in fixedbilllist, -1 until FillData finds a match; the
     * unsubscribe success path uses it to clear that entry's status in place.
     */
    int Indexof=-1;
    /**
     * Outcome sent back to the caller: -1 while nothing has changed, 1 after a subscribe or
     * unsubscribe call has succeeded.
     */
    int UnSubRe=-1;
    private Globals g = Globals.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fixedbill_details);
        setTitle(getString(R.string.FIXED_BILL_Detail));
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        Sub=(TextView)findViewById(R.id.fab_Sub);
        UnSub=(TextView)findViewById(R.id.fab_UnSub);
        txt_ACCOUNT_NUMBER=(TextView)findViewById(R.id.txt_ACCOUNT_NUMBER);
        txt_ALIAS_NAME=(TextView)findViewById(R.id.txt_ALIAS_NAME);
        header_ALIAS_NAME=(TextView)findViewById(R.id.header_ALIAS_NAME);
        Typeface fontSanSerif = Typeface.create("sans-serif", Typeface.NORMAL);
        txt_ALIAS_NAME.setTypeface(fontSanSerif);
        header_ALIAS_NAME.setTypeface(fontSanSerif);
        // Both actions start hidden, and FillData shows at most one of them based on the status
        // code.
        Sub.setVisibility(View.GONE);
        UnSub.setVisibility(View.GONE);
        UnSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertBuilder = new  AlertDialog.Builder(FixedbillDetailsActivity.this);
                alertBuilder.setTitle("");
                // Swallowing the back key together with setCancelable(false) means the dialog can
                // only be closed through yes or no.
                alertBuilder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface arg0, int keyCode,KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            // If the back button was pressed, do nothing
                            return true;
                        } else // KeyEvent.KEYCODE_BACK was not pressed.
                            return false;
                    }
                });
                alertBuilder.setMessage(getString(R.string.UNSUBSCRIBE_MESSAGE_TEXT)).setCancelable(false)
                        .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                            public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                // 200 selects the unsubscribe branch in ShowOtp.
                                getOTP(FixedbillDetailsActivity.this , "BPP", 200);
                            }
                        })
                        .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                            }
                        });
                alertBuilder.create().show();
            }
        });


        Sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("items ","click Me....");

                AlertDialog.Builder alertBuilder = new  AlertDialog.Builder(FixedbillDetailsActivity.this);
                alertBuilder.setTitle("");
                alertBuilder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface arg0, int keyCode,KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            // If the back button was pressed, do nothing
                            return true;
                        } else // KeyEvent.KEYCODE_BACK was not pressed.
                            return false;
                    }
                });
                alertBuilder.setMessage( getString(R.string.SUBSCRIBE_MESSAGE_TEXT)).setCancelable(false)
                        .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                            public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                // 100 selects the subscribe branch, which fetches a token before
                                // calling Subscribe.
                                getOTP(FixedbillDetailsActivity.this , "BPP", 100);
                            }
                        })
                        .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                            }
                        });
                alertBuilder.create().show();
            }
        });

        FixedbillDetails_listview=(ListView)findViewById(R.id.fixedbilldetailslist);

        Intent intent =getIntent();
        RID=intent.getStringExtra("ReqID");
        // This list is the one FillData searches and the unsubscribe path edits in place, so later
        // redraws see the changed status.
        fixedbilllist=(List<FixedBillListResult>)intent.getSerializableExtra("FixedBillSet");
        // FillData needs both RID and the list, so it has to run after both extras are read.
        FillData();
    }


    /**
     * methodtocall picks the flow: 100 runs the token fetch followed by Subscribe, 200 runs the
     * unsubscribe call, and any other value does nothing.
     */
    public void ShowOtp(Activity context, String Service,int methodtocall) {
        if(methodtocall==100) {

            MyApiEndpointInterface apiService =
                    RetroFitClientInstance.getRetrofitInstanceFetch().create(MyApiEndpointInterface.class);

            // The response body is not used; only its x-csrf-token and set-cookie headers are read
            // below.
            Call<JSONObject> call = apiService.TawasulRequestGT("Basic " + g.authInfo, "Fetch");

            ReusableMethods.Loading(context);


            call.enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

                    ReusableMethods.CloseLoading();

                    // A non-2xx fetch reports the status code and stops, so Subscribe is never
                    // reached without a token.
                    if (!response.isSuccessful()) {
                        ReusableMethods.ShowErrorMessage(FixedbillDetailsActivity.this, getString(R.string.General_Error, "" + response.code()));
                        return;
                    }

                    // The token and cookie are kept in the shared Globals and also passed straight
                    // on to Subscribe as its header values.
                    g.csrfToken = response.headers().get("x-csrf-token");
                    g.cookieVal = response.headers().get("set-cookie");

                    Subscribe(g.csrfToken, g.cookieVal);


                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    ReusableMethods.CloseLoading();
                    ReusableMethods.handleFailure(FixedbillDetailsActivity.this,t);
                }
            });
        }
        else if(methodtocall==200) {

            MyApiEndpointInterface apiService =
                    RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);

            // The contract and two fixed codes are each wrapped in single quotes before being
            // sent, so the server receives quoted literals.
            Call<FBPUnSubscribe> call = apiService.FBPUnSubscribe("'"+FixedbillDetail.getContract()+"'", "'02'", "'03'", "Basic " + g.authInfo);

            ReusableMethods.Loading(this);

            call.enqueue(new Callback<FBPUnSubscribe>() {
                @Override
                public void onResponse(Call<FBPUnSubscribe> call, Response<FBPUnSubscribe> response) {

                    ReusableMethods.CloseLoading();
                    if (response.isSuccessful()) {


                        Log.d("No. of items received:", "" + new GsonBuilder().setPrettyPrinting().create().toJson(response.body()));

                        // A success counts only when the returned contract account is longer than
                        // 5 characters; a shorter one leaves the screen and UnSubRe unchanged with
                        // no message shown.
                        if(response.body().getD().getContractAcc().length()>5) {

                            UnSubRe=1;
                            Sub.setVisibility(View.GONE);
                            UnSub.setVisibility(View.GONE);
                            // Clearing the status makes the redraw follow the unknown-status path.
                            // Example: status "" is not "01", so a status row reading IN_PROGRESS
                            // is added; neither "01", "03" nor "06" matches, so both buttons stay
                            // hidden as set just above.
                            fixedbilllist.get(Indexof).setStatus("");
                            FillData();
                            ShowMessage(FixedbillDetailsActivity.this,getString(R.string.SUBSCRIPTION_DEACTIVATED, response.body().getD().getContractAcc()));
                        }


                    } else if (response.code() >= 400 && response.code() < 500) {

                        // For 4xx responses, the raw error body is shown through showError when
                        // ReusableMethods.getMessage pulls more than 5 characters from it.
                        // Otherwise, or if reading the body throws, a general error with the
                        // status code is shown.
                        try {
                            String ret=response.errorBody().string();
                            if(ReusableMethods.getMessage(ret).length()>5) {
                                ReusableMethods.showError(FixedbillDetailsActivity.this , "" , ret) ;
                            }
                            else {
                                ReusableMethods.ShowErrorMessage(FixedbillDetailsActivity.this, getString(R.string.General_Error, "" + response.code()));
                            }
                        } catch (Exception e) {
                            ReusableMethods.ShowErrorMessage(FixedbillDetailsActivity.this, getString(R.string.General_Error, "" + response.code()));
                        }

                    } else {
                        ReusableMethods.ShowErrorMessage(FixedbillDetailsActivity.this, getString(R.string.General_Error, "" + response.code()));
                    }


                }

                @Override
                public void onFailure(Call<FBPUnSubscribe> call, Throwable t) {
                    ReusableMethods.CloseLoading();
                    ReusableMethods.handleFailure(FixedbillDetailsActivity.this,t);
                }
            });


        }

    }
    /**
     * Forwards its arguments to ShowOtp unchanged.
     */
    private void getOTP(final Activity context, final String Service ,int methodtocall) {
        ShowOtp(context,Service,methodtocall);
    }

    /**
     * Linear search for the first entry whose contract equals RID, then a rebuild of the labels,
     * rows, button visibility and adapter from that entry.
     */
    public void FillData()
    {
        for (int i=0;i<fixedbilllist.size();i++)
        {
            if(fixedbilllist.get(i).getContract().equals(RID)){
                Indexof=i;
                FixedbillDetail=fixedbilllist.get(i);
                break;
            }
        }

        txt_ACCOUNT_NUMBER.setText(FixedbillDetail.getContractAcc());
        // A property name shorter than 2 characters hides both the alias value and its header.
        if(FixedbillDetail.getPropertyName().length() >= 2) {
            txt_ALIAS_NAME.setText(FixedbillDetail.getPropertyName());
            txt_ALIAS_NAME.setVisibility(View.VISIBLE);
            header_ALIAS_NAME.setVisibility(View.VISIBLE);
        }else{
            txt_ALIAS_NAME.setVisibility(View.GONE);
            header_ALIAS_NAME.setVisibility(View.GONE);
        }
        reqset=new ArrayList<>();
      // The status row is left out for code "01"; every other code, including "", gets a described
      // row.
      if(!FixedbillDetail.getStatus().equals("01"))
          reqset.add(new DataItem(getString(R.string.FIXED_BILL_STATUS), GetStatusDescription(FixedbillDetail.getStatus()), FixedbillDetail.getStatus(),"STATUS"));
        reqset.add(new DataItem(getString(R.string.FIXED_BILL_ESTIMATED_AMOUNT),FixedbillDetail.getAmount(),""));
        reqset.add(new DataItem(getString(R.string.FIXED_BILL_START_DATE),GetMonth(FixedbillDetail.getStartMonth())+", "+FixedbillDetail.getStartYear(),""));
        reqset.add(new DataItem(getString(R.string.FIXED_BILL_END_DATE),GetMonth(FixedbillDetail.getEndMonth())+", "+FixedbillDetail.getEndYear()+"",""));
        // Buttons are only ever made visible here, never hidden, so a caller redrawing after a
        // status change must hide them first, as the unsubscribe path does.
        if(FixedbillDetail.getStatus().equals("01"))
        Sub.setVisibility(View.VISIBLE);
        // Example: status "03" adds a row reading SUBSCRIBED and shows the unsubscribe button;
        // "06" shows the same button with the SUBSCRIBED_THROUGH_TAYSEER text.
        if(FixedbillDetail.getStatus().equals("03") || FixedbillDetail.getStatus().equals("06")) {
            UnSub.setVisibility(View.VISIBLE);
        }
        // A new adapter is attached on every call, so the list always reflects the current reqset.
        FixedbillDetailsAdapter fa=new FixedbillDetailsAdapter(reqset,FixedbillDetailsActivity.this);
        FixedbillDetails_listview.setAdapter(fa);
    }

    /**
     * Turns a 1-based month number into its full name in g.locale. Example: "3" gives
     * getMonths()[2], which is March in English. An empty string is returned as is, and text that
     * fails to parse or falls outside 1 to 12 (such as "13") is caught and returned unchanged.
     */
    public String GetMonth(String Month)
    {
        if(Month.length() > 0){
            try {
                int monthNumber = Integer.parseInt(Month);
                Month = new DateFormatSymbols(g.locale).getMonths()[monthNumber - 1];
            }catch (Exception e){

            }
        }

        return Month;
    }

    /**
     * Must run after the token fetch, since the token and cookie from that response go into this
     * request's headers.
     */
    public void Subscribe(String crftoken,String cookie){


        MyApiEndpointInterface apiService =
                RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);

        // The payload copies the selected entry's contract, amount, currency, start month and
        // year, and flags.
        FixedbillPayLoad fixedbillPayLoad=new FixedbillPayLoad();
        fixedbillPayLoad.setContractID(FixedbillDetail.getContract());
        fixedbillPayLoad.setAmount(FixedbillDetail.getAmount());
        fixedbillPayLoad.setCurrency(FixedbillDetail.getCurrency());
        fixedbillPayLoad.setStartingMonth(FixedbillDetail.getStartMonth());
        fixedbillPayLoad.setYear(FixedbillDetail.getStartYear());
        fixedbillPayLoad.setAuthorizationFlag(FixedbillDetail.getAuthorizationFlag());
        fixedbillPayLoad.setHistoryFlag(FixedbillDetail.getHistoryFlag());
        fixedbillPayLoad.setReason(FixedbillDetail.getReason());

        Call<JSONObject> call = apiService.PaymentPlans("Basic "+g.authInfo, crftoken,cookie, fixedbillPayLoad);

        ReusableMethods.Loading(this);

        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

                ReusableMethods.CloseLoading();

                if (response.isSuccessful()) {

                    // Marks the change so the caller receives result 1 once the message dialog's
                    // OK closes the screen.
                    UnSubRe=1;
                    ShowMessage(FixedbillDetailsActivity.this,getString(R.string.SUCCESS_MESSAGE));


                } else if (response.code() >= 400 && response.code() < 500) {

                    // Same 4xx handling as in unsubscribe: the server text is shown when
                    // getMessage yields more than 5 characters, and a general error otherwise or
                    // on a read failure.
                    try {
                        String ret=response.errorBody().string();

                        if(ReusableMethods.getMessage(ret).length()>5) {
                            ReusableMethods.showError(FixedbillDetailsActivity.this , "" , ret) ;
                        }
                        else {
                            ReusableMethods.ShowErrorMessage(FixedbillDetailsActivity.this, getString(R.string.General_Error, "" + response.code()));
                        }
                    } catch (Exception e) {
                        ReusableMethods.ShowErrorMessage(FixedbillDetailsActivity.this, getString(R.string.General_Error, "" + response.code()));
                    }

                } else {
                    ReusableMethods.ShowErrorMessage(FixedbillDetailsActivity.this, getString(R.string.General_Error, "" + response.code()));
                }

                // Runs after every branch; on error responses the body is null, which Gson logs as
                // "null".
                Log.d("No. of items received:", "" + new GsonBuilder().setPrettyPrinting().create().toJson(response.body()));


            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(FixedbillDetailsActivity.this,t);
            }
        });


    }

    /**
     * Maps status codes to display text. Codes "06" and "99" share one text, and any unlisted
     * code, including "", falls back to IN_PROGRESS.
     */
    public String GetStatusDescription(String Type)
    {
        String Result="";
        if (Type.equals("02")) {
            Result=this.getString(R.string.NOT_ELIGIBLE);
        }
        else if (Type.equals("03")) {
            Result=this.getString(R.string.SUBSCRIBED);
        }
        else if (Type.equals("01")) {
            Result=this.getString(R.string.ELIGIBLE);
        }
        else if (Type.equals("06")) {
            Result=this.getString(R.string.SUBSCRIBED_THROUGH_TAYSEER);
        }
        else if (Type.equals("99")) {
            Result=this.getString(R.string.SUBSCRIBED_THROUGH_TAYSEER);
        }
        else if (Type.equals("05")) {
            Result=this.getString(R.string.UNSUBSCRIPTION_IN_PROGRESS);
        }
        else if (Type.equals("07")) {
            Result=this.getString(R.string.UNSUBSCRIPTION_COMPLETED);
        } else {
            Result=this.getString(R.string.IN_PROGRESS);
        }
        return  Result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action-bar up arrow takes the same path as the back button, so the result is
        // returned either way.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Always finishes with RESULT_OK; the caller tells the two outcomes apart by the "result"
        // value, -1 or 1.
        Intent i = new Intent();
        i.putExtra("result",UnSubRe);
        setResult(RESULT_OK,i);
        finish();
    }

    /**
     * Used only after a success. Pressing OK finishes the activity with the current UnSubRe, just
     * like back, so the screen closes once the message is acknowledged.
     */
    public void ShowMessage(Activity context, String Message) {

        new AlertDialog.Builder(context)
                .setTitle("")
                .setMessage(Message)
                .setNeutralButton(context.getString(R.string.OK_BUTTON),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Intent intent1 = new Intent();
                                intent1.putExtra("result",UnSubRe);
                                setResult(RESULT_OK,intent1);
                                finish();
                            }
                        })
                .show();

    }

}
