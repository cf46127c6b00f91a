/*
 * Screen that takes an 11-character contract account number and starts one of several quick
 * lookups for it. Each button checks the length, sets or clears the error on the til_accno layout,
 * then queues a Retrofit call. On success the response data goes into Intent extras and the
 * matching detail activity is started. Unsuccessful responses go to handlePreloginError and
 * transport failures go to handleFailure. The fixed-bill flow stores its response in the result
 * field, which Subscribe and UnSubscribe read later, so FixedBillWOL must succeed before either of
 * them runs.
 */
package com.sec.customerservice.Activities.ui.quickservices;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.GsonBuilder;
import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Activities.ui.acservices.hasibati.HasibatiDetailActivity;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ProgressLoading;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.BillHistoryHdrSetRespAdapter;
import com.sec.customerservice.models.BillHistoryHeader;
import com.sec.customerservice.models.ContractAccountDetailAdapter;
import com.sec.customerservice.models.ContractAccountInfoAdapter;
import com.sec.customerservice.models.FixedBillWOL;
import com.sec.customerservice.models.FixedBillWOLResult;
import com.sec.customerservice.models.FixedbillWOLPayLoad;

import java.text.DateFormatSymbols;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.sec.customerservice.Utility.ReusableMethods.CloseLoading;
import static com.sec.customerservice.Utility.ReusableMethods.Loading;
import static com.sec.customerservice.Utility.ReusableMethods.getMessage;
import static com.sec.customerservice.Utility.ReusableMethods.handleFailure;
import static com.sec.customerservice.Utility.ReusableMethods.handlePreloginError;
import static com.sec.customerservice.Utility.ReusableMethods.showError;
import static com.sec.customerservice.Utility.ReusableMethods.wrapInSingleQuotes;
import static com.sec.customerservice.network.RetroFitClientInstance.getRetrofitInstance;

/**
 * Serves as the shared click listener for the reconnection, outages, consumption and complaints
 * buttons. Submit, current bill and bill calculation use their own anonymous listeners set up in
 * onCreate.
 */
public class QuickServicesActivity extends AppCompatActivity implements View.OnClickListener {

    private View myView;
    private View finView;
    TextInputEditText ContractNumber;
    Button Submit, btnCurrentBill,btnBillCalc, btnComplaints, btnConsump, btnOutages, btnReconn;
    LinearLayout info, detiels;
    TextView fab_Sub, fab_UnSub;
    ActionBar actionBar;
    /**
     * Holds the last record returned by FixedBillWOL and stays null until that call succeeds.
     * Subscribe reads its amount, contract, reason and start month and year. The UnSubscribe
     * dialog reads its status and contract account.
     */
    FixedBillWOLResult result;
    ListView fixedbilldetailslist;
    /**
     * Sans-serif typeface created once in onCreate and applied to the contract number field.
     */
    Typeface face;

    /**
     * Instance from Globals.getInstance(); this screen reads its lang code and its smEnableQS
     * flag.
     */
    private Globals g = Globals.getInstance();
    /**
     * Applies the language, inflates the layout, wires every button and shows or hides the second
     * button row.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored language is applied to the base context before setContentView, so the layout
        // inflates with the matching resources.
        ReusableMethods.changeLang(getBaseContext(), g.lang);
        try{
            // On API level 25 and below, the Resources configuration is also updated directly
            // through notifyLangChange.
            if(Build.VERSION.SDK_INT<=25){
                notifyLangChange();
            }
            setContentView(R.layout.quicksvcsactivity);
            setTitle(getString(R.string.Quick_Services));
        }catch(Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        info = findViewById(R.id.info);
        detiels = findViewById(R.id.detiels);
        Submit = findViewById(R.id.btn_submit);
        btnCurrentBill = findViewById(R.id.btn_currentbill);
        btnBillCalc = findViewById(R.id.btn_billcalc);
        btnComplaints = findViewById(R.id.btn_Complaints);
        btnReconn = findViewById(R.id.btn_reconn);
        btnOutages = findViewById(R.id.btn_outages);
        btnConsump = findViewById(R.id.btn_consump);
        fixedbilldetailslist = findViewById(R.id.fixedbilldetailslist);
        ContractNumber = findViewById(R.id.accountnumber);
        face=Typeface.create("sans-serif", Typeface.NORMAL);
        ContractNumber.setTypeface(face);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        // The contract number must be exactly 11 characters long. For example, a 10-character
        // entry sets INVALID_CA_ERROR and sends no request. Only the length is checked, not the
        // characters themselves.
        Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ContractNumber.getText() != null && ContractNumber.getText().length() == 11) {
                    final TextInputLayout til_accno = findViewById(R.id.til_accno);
                    til_accno.setError("");
                    // Both arguments are empty strings; the request itself takes the contract
                    // number straight from the field.
                    FixedBillWOL("","");
                } else {
                    final TextInputLayout til_accno = findViewById(R.id.til_accno);
                    til_accno.setError(getString(R.string.INVALID_CA_ERROR));
                }
            }
        });
        btnCurrentBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ContractNumber.getText() != null && ContractNumber.getText().length() == 11) {
                    final TextInputLayout til_accno = findViewById(R.id.til_accno);
                    til_accno.setError("");
                    // This endpoint receives the number as typed. The contract info, contract
                    // details and fixed-bill calls wrap it in single quotes first.
                    getBillHistoryHeaderSetQsAPI(v, ContractNumber.getText().toString());
                } else {
                    final TextInputLayout til_accno = findViewById(R.id.til_accno);
                    til_accno.setError(getString(R.string.INVALID_CA_ERROR));
                }
            }
        });

        btnBillCalc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike the other buttons, a valid entry does not clear an earlier error here.
                // getContractAccountInfoAPI clears it only after a successful response.
                if (ContractNumber.getText() != null && ContractNumber.getText().length() == 11) {
                    getContractAccountInfoAPI(v, ContractNumber.getText().toString());
                } else {
                    final TextInputLayout til_accno = findViewById(R.id.til_accno);
                    til_accno.setError(getString(R.string.INVALID_CA_ERROR));
                }
            }
        });
        btnReconn.setOnClickListener(this);
        btnOutages.setOnClickListener(this);
        btnConsump.setOnClickListener(this);
        btnComplaints.setOnClickListener(this);

        // The second row of buttons is visible only when g.smEnableQS is true; otherwise it is
        // GONE and takes no space.
        LinearLayout view = findViewById(R.id.ll_buttons2);
        if (g.smEnableQS){
            view.setVisibility(View.VISIBLE);
        }
        else{
            view.setVisibility(View.GONE);
        }
    }

    //region SharedPreference
    public String GetMobileNo() {
        // Reads the MobilePhone key from the MobileNoAKFN preferences file and returns an empty
        // string when nothing was saved. Mode 0 is Context.MODE_PRIVATE.
        return getApplicationContext().getSharedPreferences("MobileNoAKFN", 0).getString("MobilePhone", "");
    }

    public void SetMobileNo(String MobileNumber) {
        // commit writes to disk synchronously on the calling thread and returns only after the
        // write, unlike apply.
        getApplicationContext().getSharedPreferences("MobileNoAKFN", 0).edit().putString("MobilePhone", MobileNumber).commit();
    }
    //endregion


    private void activateButton(int buttonNum){
        // Only case 1 changes anything: it gives the current-bill button the rounded background,
        // orange text and the active bill icon above the text. Case 2 and any other number leave
        // the buttons unchanged.
        switch (buttonNum) {
            case 1:
                // Set background color
                btnCurrentBill.setBackgroundResource(R.drawable.rounded_btn);
                // Set text color
                btnCurrentBill.setTextColor(getResources().getColor(R.color.colorSecOrange));
                // Set imageView source
                Drawable billIcon =
                        ContextCompat.getDrawable(this, R.drawable.view_bill_active);
                btnCurrentBill.setCompoundDrawables(null, billIcon, null, null);
                break;
            case 2:
                break;
            default:
                break;
        }
    }

    /**
     * Fetches account details for the contract and opens the screen chosen by classToCall: 1 opens
     * ReconnectionQSActivity, 2 opens OutagesQSActivity and 3 opens ConsumptionQSActivity. The
     * object from getD() is passed in the CADetails extra.
     */
    private void postGetContractAccountDetailsAPI(View view, String contractAc, int classToCall) {


        // wrapInSingleQuotes sends the number quoted, in the same form as the other quoted calls
        // in this class.
        Call<ContractAccountDetailAdapter> call = getRetrofitInstance().create(MyApiEndpointInterface.class).postGetContractAccountDetails(wrapInSingleQuotes(contractAc));
        // Loading and CloseLoading are static helpers, so each Loading needs exactly one
        // CloseLoading. Both callbacks close the spinner before doing anything else.
        Context context = view.getContext();
        Loading(context);
        call.enqueue(new Callback<ContractAccountDetailAdapter>() {
            @Override
            public void onResponse(Call<ContractAccountDetailAdapter> call,
                                   Response<ContractAccountDetailAdapter> response) {
                CloseLoading();
                if (context == null) return;
                if (response.isSuccessful()) {
                    // The field error is cleared only after the server accepts the number.
                    final TextInputLayout til_accno = findViewById(R.id.til_accno);
                    til_accno.setError("");
                    Intent intent;
                    switch (classToCall) {
                        case 1:
                            intent = new Intent(QuickServicesActivity.this, ReconnectionQSActivity.class);
                            // A successful response with an empty body starts nothing. The spinner
                            // is already closed, so the screen simply stays as it is.
                            if (response.body()!=null){
                                intent.putExtra("CADetails", response.body().getD());
                                startActivity(intent);
                            }
                            break;
                        case 2:
                            intent = new Intent(QuickServicesActivity.this, OutagesQSActivity.class);
                            if (response.body()!=null){
                                intent.putExtra("CADetails", response.body().getD());
                                startActivity(intent);
                            }
                            break;
                        case 3:
                            intent = new Intent(QuickServicesActivity.this, ConsumptionQSActivity.class);
                            if (response.body()!=null){
                                intent.putExtra("CADetails",response.body().getD());
                                startActivity(intent);
                            }
                            break;
                        default:
                            // onClick passes only 1, 2 or 3, so this branch is reached only by a
                            // new caller that passes some other value.
                            throw new IllegalStateException("Unexpected value: " + classToCall);
                    }
                } else {
                    ReusableMethods.handlePreloginError(context, response);
                }
            }

            @Override
            public void onFailure(Call<ContractAccountDetailAdapter> call, Throwable t) {
                CloseLoading();
                handleFailure(context, t);
            }
        });
    }


    /**
     * Looks up the contract's meter data and opens HasibatiDetailActivity, the screen that
     * btnBillCalc leads to. The request sends the number wrapped in single quotes, built by hand
     * here.
     */
    private void getContractAccountInfoAPI(View view, String contractAc) {


        Call<ContractAccountInfoAdapter> call = getRetrofitInstance().create(MyApiEndpointInterface.class)
                .getContractAccountInfo("'" + contractAc + "'");
        // This ProgressLoading is built on the activity itself, while getBillHistoryHeaderSetQsAPI
        // builds its own on the clicked view's context.
        ProgressLoading progressLoading = new ProgressLoading(QuickServicesActivity.this);
        Context context = view.getContext();
        progressLoading.ProgressOpenLoad();
        call.enqueue(new Callback<ContractAccountInfoAdapter>() {
            @Override
            public void onResponse(Call<ContractAccountInfoAdapter> call,
                                   Response<ContractAccountInfoAdapter> response) {
                progressLoading.ProgressOpenClose();
                if (context == null) return;
                if (response.isSuccessful()) {

                    Intent intent = new Intent(QuickServicesActivity.this,HasibatiDetailActivity.class);
                    final TextInputLayout til_accno = findViewById(R.id.til_accno);
                    til_accno.setError("");
                    // CANumber is read from the field when the response arrives. If the user edits
                    // the field while the request is pending, the edited text is what gets passed.
                    intent.putExtra("CANumber",ContractNumber.getText().toString());
                    // When the body is null the screen still opens, carrying only CANumber and
                    // QuickService. The meter number, dates, multiplication factor and previous
                    // reading are then left out.
                    if (response.body()!=null) {
                        intent.putExtra("MeterNumber", response.body().getD().getMeterNo());
                        intent.putExtra("PreviousMRDate", response.body().getD().getFromDate());
                        intent.putExtra("BreakerCap", response.body().getD().getMultiplicationFactor());
                        intent.putExtra("LastBillDate", response.body().getD().getPrevBillDate());
                        intent.putExtra("PreviousMR", response.body().getD().getPreMeterRead());
                    }
                    // QuickService=true is set on every launch from this screen, whether or not a
                    // body came back.
                    intent.putExtra("QuickService",true);
                    startActivity(intent);
                } else {
                    ReusableMethods.handlePreloginError(context, response);
                }
            }

            @Override
            public void onFailure(Call<ContractAccountInfoAdapter> call, Throwable t) {
                progressLoading.ProgressOpenClose();
                handleFailure(context, t);
            }
        });
    }
    private void getSmartMeterConHeaderSetAPI(View view, String contractAc) {
    }

    /**
     * Any lang value other than "ar" falls back to English. Each branch sets the layout direction
     * on the current configuration and applies it. It then calls updateConfiguration again with a
     * new Configuration that carries only the locale. Locale.setDefault also changes the JVM
     * default, which the no-argument DateFormatSymbols in GetMonth uses for month names.
     */
    private void notifyLangChange(){
        Locale locale;
        if(g.lang.equals("ar")){
            Resources res = getResources();
            Configuration conf = res.getConfiguration();
            conf.setLayoutDirection(new Locale("ar"));
            res.updateConfiguration(conf, res.getDisplayMetrics());
            locale = new Locale("ar");
            Locale.setDefault(locale);
            Configuration config1 = new Configuration();
            config1.locale = locale;
            getResources().updateConfiguration(config1, res.getDisplayMetrics());
        }else {
            Resources res = getResources();
            Configuration conf = res.getConfiguration();
            conf.setLayoutDirection(new Locale("en"));
            res.updateConfiguration(conf, res.getDisplayMetrics());

            locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config1 = new Configuration();
            config1.locale = locale;
            getResources().updateConfiguration(config1, res.getDisplayMetrics());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action-bar up arrow acts as a back press and leaves this screen.
        if (id == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Requests the bill header for the contract, together with the related sets listed in prop. On
     * success it opens BillDetailsQSActivity with the header in the BillHistHdr extra.
     */
    private void getBillHistoryHeaderSetQsAPI(View view, String contractID) {
        // prop is one comma-separated string built in two pieces. The first piece ends with a
        // comma, so the joined value reads "...Bill_ConsumptionHistory,Bill_SlabPriceInfo,..."
        // with no gaps.
        String prop = "Bill_InstallmentPlanInfo,Bill_ConsumptionHistory,";
        prop += "Bill_SlabPriceInfo,Bill_OtherCharges,Bill_MultiMeterDetail,Bill_BillMessage";
        Call<BillHistoryHdrSetRespAdapter> call = getRetrofitInstance().create(MyApiEndpointInterface.class)
                .getBillHistoryHeaderSetQS(contractID,prop);
        Context context = view.getContext();
        ProgressLoading progressLoading = new ProgressLoading(context);
        // The Intent is built before the call is queued, so the callback only adds the extra and
        // starts it.
        Intent intent = new Intent(this, BillDetailsQSActivity.class);
        progressLoading.ProgressOpenLoad();
        call.enqueue(new Callback<BillHistoryHdrSetRespAdapter>() {
            @Override
            public void onResponse(Call<BillHistoryHdrSetRespAdapter> call, Response<BillHistoryHdrSetRespAdapter> response) {
                progressLoading.ProgressOpenClose();
                if (context == null) return;
                if (response.isSuccessful()) {
                    Log.d("getBillHistoryHdrSetAPI", "" + String.valueOf(response.body()));
                    BillHistoryHeader billHistoryHeader = response.body().getBillHistoryHeader();
                    //CALLING new Activity.
                    intent.putExtra("BillHistHdr", billHistoryHeader);
                    startActivity(intent);
                } else {
                    // error case
                    handlePreloginError(context, response);
                }
            }

            @Override
            public void onFailure(Call<BillHistoryHdrSetRespAdapter> call, Throwable t) {
                progressLoading.ProgressOpenClose();
                handleFailure(context, t);
            }
        });
    }

    /**
     * Sends an unsubscribe request for Contract with the given Type code; the last argument is
     * always "'03'". Codes arrive already wrapped in single quotes, for example "'01'". When Type
     * is "'01'" and the call succeeds, a confirmation dialog that cannot be cancelled appears. Yes
     * calls this method again with "'03'" if result's status is "06", and with "'02'" otherwise.
     * That second call succeeds into the SUBSCRIPTION_DEACTIVATED message. Any Type other than
     * "'01'" shows that message directly.
     */
    public void UnSubscribe(String Contract,String Type) {
        Call<JSONObject> call = getRetrofitInstance().create(MyApiEndpointInterface.class)
                .UnSubFixedBillWOL("",Contract,Type,"'03'");
        Loading(QuickServicesActivity.this);

        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                CloseLoading();

                // The body is logged as pretty-printed JSON before the success check, so this line
                // also runs on error responses.
                Log.d("No. of items received:", "" + new GsonBuilder().setPrettyPrinting().create().toJson(response.body()));

                if (response.isSuccessful()) {

                    if ("'01'".equals(Type)){
                        AlertDialog.Builder builder = new AlertDialog.Builder(QuickServicesActivity.this);
                        builder.setTitle("");
                        // Consume every key except back; the dialog itself is not cancelable
                        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                                return keyCode != KeyEvent.KEYCODE_BACK;
                            }
                        });
                        builder.setMessage(getString(R.string.UNSUBSCRIBE_MESSAGE_TEXT)).setCancelable(false)
                                .setPositiveButton(getString(R.string.yes),
                                        new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int id) {
                                                // result.getStatus() is compared without quotes,
                                                // while the codes sent to the server carry them.
                                                if (result.getStatus().equals("06")) {
                                                    UnSubscribe(Contract, "'03'");
                                                } else {
                                                    UnSubscribe(Contract, "'02'");
                                                }
                                            }
                                        }).setNegativeButton(getString(R.string.no),
                                new DialogInterface.OnClickListener() {

                                    // No only dismisses the dialog; nothing is sent.
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                    }


                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                    else {
                        ReusableMethods.ShowMessage(QuickServicesActivity.this, getString(R.string.SUBSCRIPTION_DEACTIVATED,result.getContractAcc()));
                    }
                } else {
                    // 4xx codes show the server's message. Other unsuccessful codes show a
                    // generic message with the code.
                    if (response.code() >= 400 && response.code() < 500) {
                        // error case
                        try {
                            // errorBody().string() consumes the error stream once. A missing error
                            // body or a read failure ends in the catch block and shows the generic
                            // message.
                            String errorResp = response.errorBody().string();
                            // The server's text is shown only when getMessage pulls more than 5
                            // characters out of it, and showError receives the whole raw body. A
                            // 3-character message falls back to General_Error with the status
                            // code, for example 404.
                            if (getMessage(errorResp).length() > 5) {
                                showError(QuickServicesActivity.this, "", errorResp);
                            } else {
                                ReusableMethods.ShowErrorMessage(QuickServicesActivity.this, getString(R.string.General_Error, "" + response.code()));
                            }
                        } catch (Exception ex) {
                            ReusableMethods.ShowErrorMessage(QuickServicesActivity.this, getString(R.string.General_Error, "" + response.code()));
                        }
                    } else {
                        // Unsuccessful codes outside 400–499, such as 500, always show
                        // General_Error with the numeric code.
                        ReusableMethods.ShowErrorMessage(QuickServicesActivity.this, getString(R.string.General_Error, "" + response.code()));
                    }

                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CloseLoading();
                handleFailure(QuickServicesActivity.this, t);
            }
        });
    }

    /**
     * Builds the payload from the stored result: amount, contract, reason, starting month and
     * year. The currency is fixed to "SAR" and the payload is posted. result must already be
     * filled by FixedBillWOL.
     */
    public void Subscribe() {
        FixedbillWOLPayLoad fixedbillWOLPayLoad=new FixedbillWOLPayLoad();

        fixedbillWOLPayLoad.setAmount(result.getAmount());
        fixedbillWOLPayLoad.setCurrency("SAR");
        fixedbillWOLPayLoad.setContractID(result.getContract());
        fixedbillWOLPayLoad.setReason(result.getReason());
        fixedbillWOLPayLoad.setStartingMonth(result.getStartMonth());
        fixedbillWOLPayLoad.setYear(result.getStartYear());


        Call<JSONObject> call = getRetrofitInstance().create(MyApiEndpointInterface.class)
                .SubFixedBillWOL("",fixedbillWOLPayLoad);
        Loading(QuickServicesActivity.this);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                CloseLoading();

                Log.d("No. of items received:", "" + new GsonBuilder().setPrettyPrinting().create().toJson(response.body()));

                if (response.isSuccessful()) {
                    ReusableMethods.ShowMessage(QuickServicesActivity.this, "Fixed Bill Plan has been created successfully.");
                } else {
                    // Error handling mirrors UnSubscribe. A 4xx response shows the server message
                    // when getMessage returns more than 5 characters. Every other case shows
                    // General_Error with the code.
                    if (response.code() >= 400 && response.code() < 500) {
                        // error case
                        try {
                            String errorResp = response.errorBody().string();
                            if (getMessage(errorResp).length() > 5) {
                                showError(QuickServicesActivity.this, "", errorResp);
                            } else {
                                ReusableMethods.ShowErrorMessage(QuickServicesActivity.this, getString(R.string.General_Error, "" + response.code()));
                            }
                        } catch (Exception ex) {
                            ReusableMethods.ShowErrorMessage(QuickServicesActivity.this, getString(R.string.General_Error, "" + response.code()));
                        }
                    } else {
                        ReusableMethods.ShowErrorMessage(QuickServicesActivity.this, getString(R.string.General_Error, "" + response.code()));
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CloseLoading();
                handleFailure(QuickServicesActivity.this, t);
            }
        });
    }
    /**
     * Fetches the fixed-bill record for the contract number in the field, sent in single quotes.
     * For example, field text 12345678901 is sent as '12345678901'. The Token and cookie
     * parameters do not appear in the request built here.
     */
    public void FixedBillWOL(String Token,String cookie) {
        Call<FixedBillWOL> call = getRetrofitInstance().create(MyApiEndpointInterface.class)
                .FixedBillWOL("'"+ ContractNumber.getText().toString()+"'");
        Loading(QuickServicesActivity.this);
        call.enqueue(new Callback<FixedBillWOL>() {
            @Override
            public void onResponse(Call<FixedBillWOL> call, Response<FixedBillWOL> response) {
                CloseLoading();
                if (response.isSuccessful()) {

                    Log.d("No. of items received:", "" + new GsonBuilder().setPrettyPrinting().create().toJson(response.body()));

                    // The record is stored in result so that later Subscribe and UnSubscribe calls
                    // can read it.
                    result=response.body().getD();

                    // The screen stops here only when the subscribe flag is false and the status
                    // is "02"; the dialog's OK button then finishes this activity. Any other
                    // combination opens FixedBillwolActivity with the record, for example flag
                    // false with status "01", or flag true with status "02".
                    if (!response.body().getD().getSubscribeFlag() && response.body().getD().getStatus().equals("02")){
                        Runnable yesRunnable = new Runnable() {
                            @Override
                            public void run() {
                                QuickServicesActivity.this.finish();
                            }
                        };
                        ReusableMethods.displayMsgDialogOK(QuickServicesActivity.this,
                                getString(R.string.ALERT),//title
                                getString(R.string.FIXED_BILL_NOT_EL),//message
                                getString(R.string.OK_BUTTON),//YES button text
                                yesRunnable
                        );
                    }
                    else {
                        Intent intent = new Intent(QuickServicesActivity.this, FixedBillwolActivity.class);
                        //CALLING new Activity.
                        intent.putExtra("BillHistHdr", result);
                        startActivity(intent);
                    }
                } else {
                    //Handle error
                    handlePreloginError(QuickServicesActivity.this, response);
                }
            }

            @Override
            public void onFailure(Call<FixedBillWOL> call, Throwable t) {
                CloseLoading();
                handleFailure(QuickServicesActivity.this, t);
            }
        });
    }

    /**
     * Turns a 1-based month number string into a month name in the default locale; "3" becomes
     * March when English is set. Text that fails to parse or falls outside the months array, such
     * as "abc" or "0", is returned unchanged because the exception is caught. An empty string is
     * returned as is.
     */
    public String GetMonth(String Month) {
        if (Month.length()>0){
            try {
                Month = new DateFormatSymbols().getMonths()[Integer.parseInt(Month) - 1];
            }
            catch (Exception ex)
            {

            }
        }
        return  Month;
    }


    /**
     * Maps a status code given without quotes to a localized label. "06" and "99" share the same
     * label. Any code not listed, including an empty string, gets IN_PROGRESS.
     */
    public String GetStatusDescription(String Type) {
        if (Type.equals("02"))
        {
            return getString(R.string.NOT_ELIGIBLE);
        }
        else  if (Type.equals("03"))
        {
            return getString(R.string.SUBSCRIBED);
        }
        else  if (Type.equals("01"))
        {
            return getString(R.string.ELIGIBLE);
        }
        else  if (Type.equals("06"))
        {
            return getString(R.string.SUBSCRIBED_THROUGH_TAYSEER);
        }
        else  if (Type.equals("99"))
        {
            return getString(R.string.SUBSCRIBED_THROUGH_TAYSEER);
        }
        else  if (Type.equals("05"))
        {
            return getString(R.string.UNSUBSCRIPTION_IN_PROGRESS);
        }
        else  if (Type.equals("07"))
        {
            return getString(R.string.UNSUBSCRIPTION_COMPLETED);
        }
        else
        {
            return getString(R.string.IN_PROGRESS);
        }


    }

    @Override
    public void onClick(View v) {
        // Reconnection, outages and consumption share the same 11-character check. They differ
        // only in the classToCall value passed on: 1, 2 and 3.
        switch (v.getId()) {
            case R.id.btn_reconn:
                if (ContractNumber.getText() != null && ContractNumber.getText().length() == 11) {
                    postGetContractAccountDetailsAPI(v, ContractNumber.getText().toString(),1);
                } else {
                    final TextInputLayout til_accno = findViewById(R.id.til_accno);
                    til_accno.setError(getString(R.string.INVALID_CA_ERROR));
                }
                break;
            case R.id.btn_outages:
                if (ContractNumber.getText() != null && ContractNumber.getText().length() == 11) {
                    postGetContractAccountDetailsAPI(v, ContractNumber.getText().toString(),2);
                } else {
                    final TextInputLayout til_accno = findViewById(R.id.til_accno);
                    til_accno.setError(getString(R.string.INVALID_CA_ERROR));
                }
                break;
            case R.id.btn_consump:
                if (ContractNumber.getText() != null && ContractNumber.getText().length() == 11) {
                    postGetContractAccountDetailsAPI(v, ContractNumber.getText().toString(),3);
                } else {
                    final TextInputLayout til_accno = findViewById(R.id.til_accno);
                    til_accno.setError(getString(R.string.INVALID_CA_ERROR));
                }
                break;
                // Complaints needs no contract number and opens ComplaintTrackingActivity
                // directly, whatever the field holds.
                case R.id.btn_Complaints:
                Intent intent = new Intent(QuickServicesActivity.this, ComplaintTrackingActivity.class);
                startActivity(intent);
                break;
            default:
                // Only the four buttons registered in onCreate use this listener, so any other
                // view id throws here.
                throw new IllegalStateException("Unexpected value: " + v.getId());
        }
    }
}
