/*
 * Reads the meter details from the intent extras and fills the top of the screen with them,
 * showing /Date(ms)/ values as dd/MM/yyyy. When Calculate is pressed with a non-empty reading, it
 * asks the server for an estimate and fills the hidden estimate block from the reply. onCreate
 * sets caNumber and quickService once, and getBillEstimateAPI reads both on every click to build
 * the request. quickService chooses the endpoint and which error handler reports a failed
 * response. The loading indicator opened before the call is closed in both callbacks.
 */
package com.sec.customerservice.Activities.ui.acservices.hasibati;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.BillEstimateResp;
import com.sec.customerservice.models.BillEstimateRespAdapter;
import com.sec.customerservice.network.RetroFitClientInstance;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hasibati: the meter details of one contract account as the caller hands them (CANumber,
 * MeterNumber, LastBillDate, BreakerCap, PreviousMRDate, PreviousMR), a field for today's meter
 * reading, and the bill that reading would make (BillEstimateSet). QuickService true (from the
 * quick services screen) asks without logging in; false (from HasibatiActivity) with the user's
 * credentials.
 */
public class HasibatiDetailActivity extends AppCompatActivity {

    /**
     * Contract account sent with every estimate request; it is an empty string when the "CANumber"
     * extra is absent.
     */
    private String caNumber;
    /**
     * Read once in onCreate; it chooses both the endpoint and the error handler in
     * getBillEstimateAPI.
     */
    private boolean quickService;
    private EditText et_currentread;
    private LinearLayout ll_estimate;
    private TextView txt_consumption, txt_consumptionamt, txt_meterrent, txt_totalamt;
    /**
     * Shared singleton: its lang sets the UI language, and its authInfo goes into the Basic header
     * of the logged-in call.
     */
    private Globals g = Globals.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the layout inflates with the resources of the chosen
        // language.
        ReusableMethods.changeLang(getBaseContext(), g.lang);
        setContentView(R.layout.hasibatidetailactivity);
        setTitle(getString(R.string.HASIBATI_TITLE));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // getExtras returns null when the intent carries no extras, so the screen must be started
        // with its extras set.
        Bundle extras = getIntent().getExtras();
        caNumber = extras.getString("CANumber", "");
        quickService = extras.getBoolean("QuickService", false);

        ((TextView) findViewById(R.id.txt_hasibati_ca)).setText(caNumber);
        ((TextView) findViewById(R.id.txt_hasibati_meter)).setText(extras.getString("MeterNumber"));
        ((TextView) findViewById(R.id.txt_hasibati_breaker)).setText(extras.getString("BreakerCap"));
        ((TextView) findViewById(R.id.txt_hasibati_lastbill)).setText(dateForDisplay(extras.getString("LastBillDate")));
        ((TextView) findViewById(R.id.txt_hasibati_prevreaddate)).setText(dateForDisplay(extras.getString("PreviousMRDate")));
        ((TextView) findViewById(R.id.txt_hasibati_prevread)).setText(extras.getString("PreviousMR"));

        et_currentread = findViewById(R.id.et_currentread);
        ll_estimate = findViewById(R.id.ll_estimate);
        txt_consumption = findViewById(R.id.txt_hasibati_consumption);
        txt_consumptionamt = findViewById(R.id.txt_hasibati_consumptionamt);
        txt_meterrent = findViewById(R.id.txt_hasibati_meterrent);
        txt_totalamt = findViewById(R.id.txt_hasibati_totalamt);
        // Stays hidden until an estimate arrives; a later failed request leaves whatever was shown
        // before.
        ll_estimate.setVisibility(View.GONE);

        Button btnCalculate = findViewById(R.id.btn_calculate);
        btnCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field only gets an inline error, and no request is sent.
                if (ReusableMethods.isETEmpty(et_currentread)) {
                    et_currentread.setError(getString(R.string.hasibati_enter_reading));
                } else {
                    // The reading is trimmed, so spaces around the number are not sent.
                    getBillEstimateAPI(et_currentread.getText().toString().trim());
                }
            }
        });
    }

    //dates come as /Date(ms)/; anything else is shown as sent
    private String dateForDisplay(String value) {
        // A null extra passes through as null, which the TextView shows as empty.
        if (value != null && value.startsWith("/Date("))
            return ReusableMethods.extractDateFromMsString(value, "dd/MM/yyyy");
        return value;
    }

    private void getBillEstimateAPI(String currentRead) {
        MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        // Both endpoints take the same account and reading; only the logged-in one adds the
        // header, built as "Basic " followed by g.authInfo.
        Call<BillEstimateRespAdapter> call = quickService
                ? apiService.getBillEstimateSetQS(caNumber, currentRead)
                : apiService.getBillEstimateSet(caNumber, currentRead, "Basic " + g.authInfo);
        // Opened before enqueue and closed first thing in both callbacks, so every outcome
        // dismisses it.
        ReusableMethods.Loading(this);
        call.enqueue(new Callback<BillEstimateRespAdapter>() {
            @Override
            public void onResponse(Call<BillEstimateRespAdapter> call, Response<BillEstimateRespAdapter> response) {
                ReusableMethods.CloseLoading();
                // A success code with an empty body also falls through to the error handlers.
                if (response.isSuccessful() && response.body() != null) {
                    BillEstimateResp estimate = response.body().getD();
                    txt_consumption.setText(estimate.getConsumption());
                    // Each amount is followed by a space and the currency; for example, 120.50 and
                    // SAR display as "120.50 SAR".
                    txt_consumptionamt.setText(estimate.getConsumptionAmt() + " " + estimate.getCurrency());
                    txt_meterrent.setText(estimate.getMeterRent() + " " + estimate.getCurrency());
                    txt_totalamt.setText(estimate.getTotalAmt() + " " + estimate.getCurrency());
                    ll_estimate.setVisibility(View.VISIBLE);
                } else if (quickService) {
                    ReusableMethods.handlePreloginError(HasibatiDetailActivity.this, response);
                } else {
                    ReusableMethods.handleError(HasibatiDetailActivity.this, response);
                }
            }

            @Override
            public void onFailure(Call<BillEstimateRespAdapter> call, Throwable t) {
                ReusableMethods.CloseLoading();
                // Reached when no HTTP reply arrives or the body cannot be converted.
                ReusableMethods.handleFailure(HasibatiDetailActivity.this, t);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up arrow acts as Back and returns to the screen that started this one.
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
