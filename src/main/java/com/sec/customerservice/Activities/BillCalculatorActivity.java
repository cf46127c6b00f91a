/*
 * Collects the inputs for a bill estimate and passes a query filter to the results screen. On
 * creation it starts two asynchronous requests that fill the breaker-capacity spinner and the
 * tariff spinner. Each request sends a Basic header built from the shared Globals auth info. Each
 * spinner gets a prompt row at position 0, and the raw results are kept in fields, so spinner
 * position p maps to result p - 1. The send button checks the selections and inputs, builds a
 * filter from the rate category, breaker capacity, consumption and days, and starts
 * BillCalculatorDetailsActivity with it under the "filter" extra. Failed requests and error
 * responses are reported through ReusableMethods dialogs.
 */
package com.sec.customerservice.Activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.GsonBuilder;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.BreakerCapacity;
import com.sec.customerservice.models.BreakerCapacityResult;
import com.sec.customerservice.models.TarrifType;
import com.sec.customerservice.models.TarrifTypeResult;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillCalculatorActivity extends AppCompatActivity {

    /**
     * Both spinners hold a prompt string at position 0, so a real choice is at position 1 or
     * higher.
     */
    Spinner BreakerCapacityspinner, TarrifTypespinner;
    Button btn_send;
    EditText ed_consumption, ed_Num_days;
    /**
     * Each list is set only when its request succeeds and stays null until then. The send handler
     * checks both for null before indexing them with position - 1.
     */
    List<BreakerCapacityResult> breakerCapacityResults;
    List<TarrifTypeResult> tarrifTypeResults;
    //Access a Guaranteed Singleton
    private Globals g = Globals.getInstance();
    /**
     * Created in onCreate before either request starts, so the adapters built in the callbacks
     * always find it set.
     */
    Typeface face;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_calculator);
        ed_consumption = findViewById(R.id.ed_consumption);
        ed_Num_days = findViewById(R.id.ed_Num_days);
        btn_send = findViewById(R.id.btn_send);
        BreakerCapacityspinner = findViewById(R.id.BreakerCapacityspinner);
        TarrifTypespinner = findViewById(R.id.TarrifTypespinner);
        setTitle(getString(R.string.Bill_Calculator));
        ////////////////Change Type Fase for All Area Language////////////////
        face = Typeface.create("sans-serif", Typeface.NORMAL);
        // Only the two text fields are set here. Spinner rows get the same typeface through their
        // adapter overrides.
        ed_Num_days.setTypeface(face);
        ed_consumption.setTypeface(face);
        // The two requests run in parallel and may finish in either order. Each callback fills
        // only its own spinner and list, so the order does not matter.
        GetBreakerCapacity();
        GetTarrifType();

        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Proceeds only when both spinners are off their prompt rows, a day count has been
                // typed and both result lists have loaded. Otherwise the click does nothing.
                if (TarrifTypespinner.getSelectedItemPosition() != 0 && BreakerCapacityspinner.getSelectedItemPosition() != 0 && ed_Num_days.getText().toString().length() != 0 && (ed_consumption.getText().toString().length()!=0 || BreakerCapacityspinner.getSelectedItemPosition()<=0 || TarrifTypespinner.getSelectedItemPosition()<=0) && tarrifTypeResults != null && breakerCapacityResults != null) {
                    String consumption = ed_consumption.getText().toString();
                    // An empty field is also rejected here, because new BigDecimal("") throws
                    // NumberFormatException. The click then returns with no message.
                    if (!isNumber(consumption)) {
                        return;
                    }
                    // Example: tariff position 2 and breaker position 1 read
                    // tarrifTypeResults.get(1) and breakerCapacityResults.get(0). With RateCat A,
                    // BQCap 40, consumption 150 and 30 days the filter is "RateCat eq 'A' and
                    // Bqcap eq '40'  and Consumption eq 150 and ConsDays eq '30'". Consumption is
                    // the only value left unquoted, which is why it must first parse as a number.
                    String FilterView = "RateCat eq " + quoteLiteral(String.valueOf(tarrifTypeResults.get(TarrifTypespinner.getSelectedItemPosition() - 1).getRateCat())) + " and Bqcap eq " + quoteLiteral(String.valueOf(breakerCapacityResults.get(BreakerCapacityspinner.getSelectedItemPosition() - 1).getBQCap())) + "  and Consumption eq " + consumption + " and ConsDays eq " + quoteLiteral(ed_Num_days.getText().toString());
                    Intent i = new Intent(BillCalculatorActivity.this, BillCalculatorDetailsActivity.class);
                    // BillCalculatorDetailsActivity reads the filter back under this same key.
                    i.putExtra("filter", FilterView);
                    startActivity(i);
                }
            }
        });

    }

    /**
     * Wraps the value in single quotes and doubles any quote inside it. For example 12'3 becomes
     * '12''3', so the value stays one literal in the filter.
     */
    private static String quoteLiteral(String value) {
        return "'" + value.replace("'", "''") + "'";
    }

    /**
     * Accepts anything BigDecimal can parse, such as "150", "1.5", "-5" or "1E3". Any
     * NumberFormatException makes it return false.
     */
    private static boolean isNumber(String value) {
        try {
            new BigDecimal(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public void GetBreakerCapacity() {
        Call<BreakerCapacity> call = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class).BreakerCapacity("Basic " + g.authInfo);
        // The loading indicator is shown before the call is queued. Both callbacks close it before
        // doing anything else.
        ReusableMethods.Loading(this);
        call.enqueue(new Callback<BreakerCapacity>() {
            @Override
            public void onResponse(@NonNull Call<BreakerCapacity> call, @NonNull Response<BreakerCapacity> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    // Logs the result count and then the results as pretty-printed JSON.
                    Log.d("items", "" + response.body().getD().getResults().size());
                    String jsonString = new GsonBuilder().setPrettyPrinting().create().toJson(response.body().getD().getResults());
                    Log.d("No. of items received:", "" + jsonString);
                    final List<String> items = new ArrayList<>();
                    // Prompt row at index 0, which shifts each capacity description to its result
                    // index + 1.
                    items.add(getString(R.string.BillCall_2));
                    for (int i = 0; i < response.body().getD().getResults().size(); i++) {
                        items.add(response.body().getD().getResults().get(i).getBQCapDesc());
                    }
                    // Assigned only on success. A failed load leaves the field null, which keeps
                    // the send button blocked.
                    breakerCapacityResults = response.body().getD().getResults();
                    ArrayAdapter<String> itemsAdapter =
                            new ArrayAdapter<String>(BillCalculatorActivity.this, R.layout.spinner_item, items) {

                                @Override
                                public View getView(int position, View convertView, ViewGroup parent) {
                                    View view = super.getView(position, convertView, parent);
                                    ((TextView) view).setTypeface(face);
                                    return view;
                                }

                                @Override
                                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                    View view = super.getDropDownView(position, convertView, parent);
                                    ((TextView) view).setTypeface(face);
                                    return view;
                                }
                            };
                    // This spinner uses the platform drop-down row, while the tariff spinner uses
                    // the app's spinner_flexible_item.
                    itemsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    BreakerCapacityspinner.setAdapter(itemsAdapter);
                } else {
                    // For 4xx responses, the server text is shown when its extracted message is
                    // longer than 5 characters, and a generic message with the status code is
                    // always shown, also when reading the body fails. Other codes show only the
                    // generic message.
                    if (response.code() >= 400 && response.code() < 500) {
                        try {
                            String error = response.errorBody().string();
                            if (ReusableMethods.getMessage(error).length() > 5) {
                                ReusableMethods.showError(BillCalculatorActivity.this, "", error);
                            }
                            ReusableMethods.ShowErrorMessage(BillCalculatorActivity.this, getString(R.string.General_Error, response.code() + ""));
                        } catch (Exception ignored) {
                            ReusableMethods.ShowErrorMessage(BillCalculatorActivity.this, getString(R.string.General_Error, response.code() + ""));
                        }
                    } else {
                        ReusableMethods.ShowErrorMessage(BillCalculatorActivity.this, getString(R.string.General_Error, response.code() + ""));
                    }

                }
            }

            @Override
            public void onFailure(@NonNull Call<BreakerCapacity> call, @NonNull Throwable t) {
                ReusableMethods.CloseLoading();
                // Network and conversion failures are passed to handleFailure once the loading
                // indicator is closed.
                ReusableMethods.handleFailure(BillCalculatorActivity.this, t);

            }
        });
    }

    public void GetTarrifType() {
        // Follows the same steps as GetBreakerCapacity, but fills the tariff spinner with rate
        // category descriptions and stores tarrifTypeResults.
        Call<TarrifType> call = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class).TarrifType("Basic " + g.authInfo);
        ReusableMethods.Loading(this);
        call.enqueue(new Callback<TarrifType>() {
            @Override
            public void onResponse(@NonNull Call<TarrifType> call, @NonNull Response<TarrifType> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    Log.d("items", "" + response.body().getD().getResults().size());
                    String jsonString = new GsonBuilder().setPrettyPrinting().create().toJson(response.body().getD().getResults());
                    Log.d("No. of items received:", "" + jsonString);
                    final List<String> items = new ArrayList<>();
                    // Prompt row at index 0, which matches the position - 1 lookup in the send
                    // handler.
                    items.add(getString(R.string.BillCall_1));
                    for (int i = 0; i < response.body().getD().getResults().size(); i++) {
                        items.add(response.body().getD().getResults().get(i).getRateCatDesc());
                    }
                    tarrifTypeResults = response.body().getD().getResults();
                    ArrayAdapter<String> itemsAdapter =
                            new ArrayAdapter<String>(BillCalculatorActivity.this, R.layout.spinner_item, items) {

                                @Override
                                public View getView(int position, View convertView, ViewGroup parent) {
                                    View view = super.getView(position, convertView, parent);
                                    ((TextView) view).setTypeface(face);
                                    return view;
                                }

                                @Override
                                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                    View view = super.getDropDownView(position, convertView, parent);
                                    ((TextView) view).setTypeface(face);
                                    return view;
                                }
                            };
                    itemsAdapter.setDropDownViewResource(R.layout.spinner_flexible_item);
                    TarrifTypespinner.setAdapter(itemsAdapter);
                } else {
                    // Unlike the breaker-capacity handler, the server text is shown with no length
                    // check. The generic message appears only when reading the error body throws.
                    if (response.code() >= 400 && response.code() < 500) {
                        try {
                            String error = response.errorBody().string();
                            ReusableMethods.showError(BillCalculatorActivity.this, "", error);
                        } catch (Exception ignored) {
                            ReusableMethods.ShowErrorMessage(BillCalculatorActivity.this, getString(R.string.General_Error, response.code() + ""));
                        }
                    } else {
                        ReusableMethods.ShowErrorMessage(BillCalculatorActivity.this, getString(R.string.General_Error, response.code() + ""));
                    }

                }
            }

            @Override
            public void onFailure(@NonNull Call<TarrifType> call, @NonNull Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(BillCalculatorActivity.this, t);

            }
        });
    }
}
