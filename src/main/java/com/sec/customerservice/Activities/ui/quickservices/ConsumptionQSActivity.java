/*
 * Lets the user choose a start date for one contract account, fetches that account's smart-meter
 * consumption, and plots it as a bar or line chart by month, week or day. onCreate reads the
 * account from the intent, wires the views, and attaches a text mask so a typed date and a picked
 * date both end up in selecteddate as yyyy-MM-dd. The calculate button sends that date to the
 * service. storeConsumptionData splits the reply into three indexed series with matching label
 * lists. populateConsumptionGraph, setChartData and setBarFactors then draw the series chosen by
 * periodVal and graphVal. The two toggle groups change those values and redraw from the stored
 * lists, so they rely on a reply having been stored first.
 */
package com.sec.customerservice.Activities.ui.quickservices;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Activities.ui.mybills.BillDetailFragment;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.CustomMarkerView;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.GetContractAccountsResult;
import com.sec.customerservice.models.SmartMeterConHdrResp;
import com.sec.customerservice.models.SmartMeterConHdrRespAdapter;
import com.sec.customerservice.models.SmartMeterConsumption;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Both the activity's click listener and its date-set listener, and the listener for the two
 * toggle groups, so all input reaches the chart code through this one instance.
 */
public class ConsumptionQSActivity extends AppCompatActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener, MaterialButtonToggleGroup.OnButtonCheckedListener {
    private CombinedChart mChart;
    private BarData bData;
    private LineData lData;
    private XAxis xAxis;
    private Button bt_calc;
    private TextInputEditText et_fromdate;
    private TextInputLayout caError, layoutUser;
    private TextView tv_cano;
    private GetContractAccountsResult caDetails;
    /**
     * Date sent to the service, in yyyy-MM-dd form; written by both the text mask and onDateSet.
     */
    private String selecteddate;
    private MaterialButtonToggleGroup tb_period, tb_graph;
    private MaterialCardView chartView;
    /**
     * Earliest date the picker allows, in epoch milliseconds, parsed from the account's install
     * date.
     */
    private long minDate;

    /**
     * Each list holds one series, with x values counting from 0 in arrival order, and the date
     * list of the same period holds the label for each index.
     */
    private List<BarEntry> entriesMon, entriesDay, entriesWeek;
    private List<String> dateMon, dateDay, dateWeek;
    private ArrayList<Entry> entriesLMon, entriesLWeek, entriesLDay;
    /**
     * periodVal picks the series (1 month, 2 week, 3 day) and graphVal picks the chart kind (1
     * bar, 2 line); both start on monthly bars.
     */
    private int periodVal = 1, graphVal = 1;
    private ArrayList<String> caArray;
    /**
     * Read by setXYAxes in month, week, day order, so index periodVal - 1 gives the average for
     * the current period.
     */
    private ArrayList<String> averageVals;
    private ArrayList<String> dateArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.consumptionqsactivity);

        setTitle(getString(R.string.menu_consumption_analysis));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        mChart = findViewById(R.id.chart);
        bt_calc = findViewById(R.id.btn_calc);
        et_fromdate = findViewById(R.id.et_fromdate);
        layoutUser = findViewById(R.id.til_fromdate);
        tv_cano = findViewById(R.id.tv_cano);
        tb_period = findViewById(R.id.tb_period);
        tb_graph = findViewById(R.id.tb_graphtype);
        chartView = findViewById(R.id.cv_chart);
        caDetails = (GetContractAccountsResult) getIntent().getSerializableExtra("CADetails");
        // The chart card stays hidden until populateConsumptionGraph has data to draw.
        chartView.setVisibility(View.GONE);

        TextWatcher tw = new TextWatcher() {
            private String current = "";

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+3"), Locale.ENGLISH);
                if (!s.toString().equals(current)) {
                    // The pattern drops every non-digit (dots included), so slashes and the
                    // DDMMYYYY placeholder letters vanish and only typed digits remain.
                    String clean = s.toString().replaceAll("[^\\d.]|\\.", "");
                    String cleanC = current.replaceAll("[^\\d.]|\\.", "");
                    int cl = clean.length();
                    int sel = cl;
                    // Moves the cursor one place past each slash already passed: with 4 digits
                    // ("1503"), i takes the values 2 and 4, so sel goes from 4 to 6, just after
                    // "15/03/".
                    for (int i = 2; i <= cl && i < 6; i += 2) {
                        sel++;
                    }
                    //Fix for pressing delete next to a forward slash
                    if (clean.equals(cleanC)) sel--;

                    // A partial date is padded with placeholder letters, e.g. "1503" becomes
                    // "1503YYYY" and shows as "15/03/YYYY", and calculation stays disabled until
                    // all 8 digits exist.
                    if (clean.length() < 8) {
                        clean = clean + "DDMMYYYY".substring(clean.length());
                        layoutUser.setError(getString(R.string.select_from_date));
                        bt_calc.setEnabled(false);
                    } else {
                        layoutUser.setError("");
                        bt_calc.setEnabled(true);
                        //This part makes sure that when we finish entering numbers
                        //the date is correct, fixing it otherwise
                        int day = Integer.parseInt(clean.substring(0, 2));
                        int mon = Integer.parseInt(clean.substring(2, 4));
                        int year = Integer.parseInt(clean.substring(4, 8));

                        if (mon < 1) mon = 1;
                        else if (mon > 12) mon = 12;
                        // The calendar is moved to day 1 before the month is changed, so a current
                        // day such as 31 cannot roll the date into the next month before the month
                        // length is read.
                        c.set(Calendar.DAY_OF_MONTH, 1);
                        c.set(Calendar.MONTH, mon - 1);
                        if (year < 1900) year = 1900;
                        else if (year > 2100) year = 2100;
                        c.set(Calendar.YEAR, year);
                        // ^ first set year for the line below to work correctly
                        //with leap years - otherwise, date e.g. 29/02/2012
                        //would be automatically corrected to 28/02/2012

                        day = (day > c.getActualMaximum(Calendar.DATE)) ? c.getActualMaximum(Calendar.DATE) : day;
                        // A typed day of 00 becomes 1.
                        if (day == 0) day = 1;

                        // The year is clamped to 1900 through 2100, so it always takes four digits
                        // here and clean stays 8 characters, e.g. "28022021"; selecteddate then
                        // becomes "2021-02-28".
                        clean = String.format(Locale.ENGLISH,"%02d%02d%02d",day,mon,year);
                        selecteddate = String.format(Locale.ENGLISH,"%s-%s-%s",clean.substring(4, 8),
                                clean.substring(2, 4),clean.substring(0, 2));
                    }

                    clean = String.format(Locale.ENGLISH,"%s/%s/%s", clean.substring(0, 2),
                            clean.substring(2, 4),
                            clean.substring(4, 8));

                    // sel can reach -1 when the field is empty and unchanged, because the delete
                    // adjustment above still subtracts one.
                    sel = sel < 0 ? 0 : sel;
                    current = clean;
                    et_fromdate.setText(current);
                    // The cursor is kept inside the new text, whose length is always 10
                    // ("dd/MM/yyyy" or its placeholder form).
                    et_fromdate.setSelection(sel < current.length() ? sel : current.length());
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void afterTextChanged(Editable editable) {}
        };

        String string = caDetails.getSmInstDate();
        string = string.substring(6, string.length() - 2);

        tv_cano.setText(caDetails.getContractAccountID());
        minDate = Long.parseLong(string);
        et_fromdate.setOnClickListener(this);
        // A typed date is checked and formatted as dd/MM/yyyy, and sets selecteddate, as a
        // picked one does.
        et_fromdate.addTextChangedListener(tw);
        et_fromdate.requestFocus();
        bt_calc.setOnClickListener(this);
        tb_period.addOnButtonCheckedListener(this);
        tb_graph.addOnButtonCheckedListener(this);
    }

    private void getSmartMeterConHeaderSetAPI(Context context, String caNum, String date) {
        // prepare the Request
        MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        Call<SmartMeterConHdrRespAdapter> call = apiService.getSmartMeterConHeaderSetQS(caNum, date);
        // A loading indicator is shown before the call is queued and is closed again on every
        // response and failure path.
        ReusableMethods.Loading(context);
        call.enqueue(new Callback<SmartMeterConHdrRespAdapter>() {
            @Override
            public void onResponse(Call<SmartMeterConHdrRespAdapter> call, Response<SmartMeterConHdrRespAdapter> response) {
                ReusableMethods.CloseLoading();
                if (context == null) {
                    return;
                }

                if (response.isSuccessful()) {
                    // A successful reply with no consumption block shows an error message instead
                    // of drawing; the body is read without a null check.
                    if (response.body().getD().getSMHeaderConsumption() != null) {
                        storeConsumptionData(response.body().getD());
                    } else {
                        ReusableMethods.displayError(context, getString(R.string.NO_Complaints_Tracking_FOUND));
                    }
                } else {
                    ReusableMethods.CloseLoading();
                    ReusableMethods.handleError(context, response);
                }
            }

            @Override
            public void onFailure(Call<SmartMeterConHdrRespAdapter> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(context, t);
            }
        });
    }

    /**
     * Rebuilds all nine lists from scratch on each reply, so results from an earlier request never
     * mix with a new one.
     */
    private void storeConsumptionData(SmartMeterConHdrResp consumptionDetailsResp) {
        List<SmartMeterConsumption> consumptionDetails = consumptionDetailsResp.getSMHeaderConsumption()
                .getResults();

        entriesMon = new ArrayList<>();
        entriesWeek = new ArrayList<>();
        entriesDay = new ArrayList<>();
        entriesLMon = new ArrayList<>();
        entriesLWeek = new ArrayList<>();
        entriesLDay = new ArrayList<>();
        dateMon = new ArrayList<>();
        dateWeek = new ArrayList<>();
        dateDay = new ArrayList<>();

        String date;
        // One counter per interval type keeps each series' x values contiguous from 0, so
        // IndexAxisValueFormatter can look labels up by position: records M, D, M give monthly x
        // values 0 and 1 and daily x value 0.
        int j = 0, k = 0, l = 0;
        for (int i = 0; i < consumptionDetails.size(); i++) {
            // Records with any interval type other than M, W or D are skipped.
            switch (consumptionDetails.get(i).getIntervalTy()) {
                case "M":
                    // Consumption arrives as text; a non-numeric value makes Float.parseFloat
                    // throw and stops the whole rebuild.
                    entriesMon.add(new BarEntry(j, Float.parseFloat(consumptionDetails.get(i).getConsumption())));
                    entriesLMon.add(new Entry(j, Float.parseFloat(consumptionDetails.get(i).getConsumption())));
                    date = ReusableMethods.extractDateFromMsString(consumptionDetails.get(i).getConDate(), "MMM y");
                    dateMon.add(date);
                    j++;
                    Log.d("okhttp", "setMonthlyConsumptionBarChartData:M " + date);
                    break;
                case "W":
                    entriesWeek.add(new BarEntry(k, Float.parseFloat(consumptionDetails.get(i).getConsumption())));
                    entriesLWeek.add(new Entry(k, Float.parseFloat(consumptionDetails.get(i).getConsumption())));
                    date = ReusableMethods.extractDateFromMsString(consumptionDetails.get(i).getConDate(), "d MMM y");
                    dateWeek.add(date);
                    k++;
                    Log.d("okhttp", "setMonthlyConsumptionBarChartData:W " + date);
                    break;
                case "D":
                    entriesDay.add(new BarEntry(l, Float.parseFloat(consumptionDetails.get(i).getConsumption())));
                    entriesLDay.add(new Entry(l, Float.parseFloat(consumptionDetails.get(i).getConsumption())));
                    date = ReusableMethods.extractDateFromMsString(consumptionDetails.get(i).getConDate(), "d MMM");
                    dateDay.add(date);
                    l++;
                    Log.d("okhttp", "setMonthlyConsumptionBarChartData:D " + date);
                    break;
            }
        }

        // The graph is drawn whenever any record arrived, even if the current period's series is
        // empty.
        if (consumptionDetails.size() > 0) {
            populateConsumptionGraph();
        }
    }

    private void setXYAxes() {
        LimitLine ll;
        // The average drawn as a horizontal limit line follows the period: index 0 for month, 1
        // for week, 2 for day.
        if (periodVal == 3) {
            ll = new LimitLine(Float.parseFloat(averageVals.get(2)), "");
        } else if (periodVal == 2) {
            ll = new LimitLine(Float.parseFloat(averageVals.get(1)), "");
        } else {
            ll = new LimitLine(Float.parseFloat(averageVals.get(0)), "");
        }
        ll.setLineWidth(2f);
        ll.setLineColor(getResources().getColor(R.color.colorBlue));
        YAxis leftAxis = mChart.getAxisLeft();
        // Earlier limit lines are cleared, so only one average line is shown at a time.
        leftAxis.removeAllLimitLines();
        leftAxis.addLimitLine(ll);
    }

    private void populateConsumptionGraph() {
        chartView.setVisibility(View.VISIBLE);
        // Only the data for the current chart kind is rebuilt; the other field keeps whatever it
        // last held, and setChartData ignores it.
        if (graphVal == 1) {
            bData = new BarData();
            bData = generateBarData();
        } else {
            lData = new LineData();
            lData = generateLineData();
        }
        setChartData(bData, lData);

        // The marker view is attached after the data is set, and it is replaced on every redraw.
        CustomMarkerView mv = new CustomMarkerView(this, R.layout.custom_marker_view_layout);
        mChart.setMarker(mv);

    }

    /**
     * Builds a CombinedData that holds the chosen kind, plus an empty data object of the other
     * kind, so only one series is visible. It also configures the axes and the description, and
     * animates the chart.
     */
    public void setChartData(BarData bData, LineData lData) {
        CombinedData data = new CombinedData();

        Description description = new Description();
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawGridLines(false);

        xAxis = mChart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        description.setTextColor(getResources().getColor(R.color.colorPrimary));
        description.setText(getString(R.string.CONSUMP_CHART_SUBTEXT));
        mChart.setDescription(description);
        if (graphVal == 1) {
            LineData d = new LineData();
            d.clearValues();
            data.setData(d);
            data.setData(bData);
        } else {
            BarData d = new BarData();
            d.clearValues();
            data.setData(d);
            data.setData(lData);
        }
        // Pads the x range by a quarter unit past the last index: 12 months give indices 0 to 11,
        // so the axis ends at 11.25 and the last 0.25-wide bar is not cut off.
        xAxis.setAxisMaximum(data.getXMax() + 0.25f);
        mChart.setData(data);
        mChart.notifyDataSetChanged();
        mChart.animateX(2000, Easing.Linear);
        setBarFactors();
    }

    /**
     * Assigns x-axis labels from the date list that matches periodVal, so label index n names
     * entry x = n.
     */
    void setBarFactors() {
        mChart.invalidate();
        switch (periodVal) {
            case 1:
                xAxis.setValueFormatter(new IndexAxisValueFormatter(dateMon));
                break;
            case 2:
                xAxis.setValueFormatter(new IndexAxisValueFormatter(dateWeek));
                break;
            case 3:
                xAxis.setValueFormatter(new IndexAxisValueFormatter(dateDay));
                break;
        }

        mChart.getLegend().setEnabled(false);
        // Bars are drawn before lines, so a line would sit on top if both kinds held data.
        mChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });

    }

    /**
     * Wraps the series for periodVal in one orange bar set; any period other than 2 or 3 falls
     * back to the monthly series.
     */
    private BarData generateBarData() {
        BarDataSet set1 = null;
        switch (periodVal) {
            case 1:
            default:
                set1 = new BarDataSet(entriesMon, "");
                break;
            case 2:
                set1 = new BarDataSet(entriesWeek, "");
                break;
            case 3:
                set1 = new BarDataSet(entriesDay, "");
                break;
        }
        set1.setColors(new int[]{ColorTemplate.rgb("#F78F3A")});
        set1.setValueFormatter(new BillDetailFragment.MyValueFormatter(2));

        BarData data = new BarData(set1);
        // Bars 0.25 wide, centred on each integer x, which fits the 0.25 padding applied in
        // setChartData.
        data.setBarWidth(0.25f);
        data.setValueTextSize(8f);

        return data;
    }

    /**
     * Builds a smooth line from the Entry series for periodVal, using the stored list itself, and
     * hides point values and highlight lines.
     */
    private LineData generateLineData() {
        ArrayList<Entry> values;
        switch (periodVal) {
            case 1:
            default:
                values = entriesLMon;
                break;
            case 2:
                values = entriesLWeek;
                break;
            case 3:
                values = entriesLDay;
                break;
        }

        LineData d = new LineData();
        LineDataSet set = new LineDataSet(values, "Token");
        set.setLineWidth(2.5f);
        set.setCircleRadius(3f);
        set.setCircleColor(getResources().getColor(R.color.colorSecBlueMedium));
        int colorClassArray[] = new int[]{getResources().getColor(R.color.colorSecOrange)};
        set.setColors(colorClassArray);
        set.setFillColor(getResources().getColor(R.color.colorPrimary));
        set.setValueTextColor(getResources().getColor(R.color.colorSecBlueMedium));
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setValueTextSize(10f);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setDrawValues(false);
        set.setDrawHighlightIndicators(false);
        d.addDataSet(set);
        return d;
    }

    /**
     * Alternative drawing path for monthly bars only; with any other period or chart kind it only
     * makes the card visible.
     */
    private void populateConsumptionGraph1() {
        chartView.setVisibility(View.VISIBLE);
        if (periodVal == 1 && graphVal == 1)
            setMonthlyConsumptionBarChartData();
    }

    /**
     * Draws the monthly series directly, with 0.9-wide bars, a dashed limit line and month labels,
     * without going through setChartData.
     */
    private void setMonthlyConsumptionBarChartData() {
        LimitLine ll = new LimitLine(averageVals.indexOf(0), "");
        ll.setLineWidth(2f);
        ll.enableDashedLine(5f, 30f, 0f);
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.removeAllLimitLines();
        leftAxis.addLimitLine(ll);
        BarDataSet set1 = new BarDataSet(entriesMon, "");
        set1.setColors(new int[]{ColorTemplate.rgb("#F78F3A")});
        set1.setValueFormatter(new BillDetailFragment.MyValueFormatter(2));
        ArrayList<String> xAxisValues = new ArrayList<>();
        // Copies the month labels, so later rebuilds of dateMon do not change the labels handed to
        // the formatter.
        xAxisValues.addAll(0, dateMon);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawGridLines(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        BarData data = new BarData(set1);
        data.setBarWidth(0.9f);
        data.setValueTextSize(8f);

        CombinedData d = new CombinedData();

        Description description = new Description();
        description.setTextColor(getResources().getColor(R.color.colorPrimary));
        description.setText(getString(R.string.CONSUMP_CHART_SUBTEXT));
        mChart.setDescription(description);

        LineData lData = new LineData();
        lData.clearValues();
        d.setData(lData);
        d.setData(data);

        mChart.setData(d);
        mChart.notifyDataSetChanged();
        mChart.invalidate();
        mChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xAxisValues));
        mChart.getLegend().setEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow acts like the back button and closes this screen.
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // month is 0-based, hence the +1. setText below runs the date watcher, which sets
        // selecteddate again from the text, zero-padded: 5 March 2021 gives "2021-03-05".
        selecteddate = year + "-" + (month + 1) + "-" + day;
        String dates = ReusableMethods.convertDate(day + "/" + (month + 1) + "/" + year, "dd/MM/yyyy", "dd/MM/yyyy");
        et_fromdate.setText(dates);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_calc:
                // Only a non-empty field is checked here. The date actually sent is selecteddate,
                // which is set when a date is picked or typed.
                if (et_fromdate.getText().length() > 0) {
                    layoutUser.setError("");
                    getSmartMeterConHeaderSetAPI(this, caDetails.getContractAccountID(), selecteddate);
                } else
                    layoutUser.setError(getString(R.string.select_from_date));
                break;
            case R.id.et_fromdate:
                // The picker opens on today's date, computed in the GMT+3 zone.
                final Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+3"));
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog picker = new DatePickerDialog(ConsumptionQSActivity.this, ConsumptionQSActivity.this, year, month, day);
                // Dates before the account's install date cannot be picked when the install date
                // is a positive value.
                if (minDate > 0) picker.getDatePicker().setMinDate(minDate);

                if (!picker.isShowing())
                    picker.show();
                break;
        }
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // The group is identified first, because the two groups reuse this callback and their
        // button ids are handled in separate inner switches.
        switch (group.getId()) {
            case R.id.tb_period:
                switch (checkedId) {
                    case R.id.button1:
                        if (isChecked) periodVal = 1;
                        break;
                    case R.id.button2:
                        if (isChecked) periodVal = 2;
                        break;
                    case R.id.button3:
                        if (isChecked) periodVal = 3;
                        break;
                }
                break;
            case R.id.tb_graphtype:
                switch (checkedId) {
                    case R.id.bt_graph1:
                        if (isChecked) graphVal = 1;
                        break;
                    case R.id.bt_graph2:
                        if (isChecked) graphVal = 2;
                        break;
                }
                break;
        }

        // A change of selection also reports the button that was unchecked; redrawing only on the
        // checked event draws the chart once per change. Both kinds are generated because
        // setChartData picks the one graphVal needs, and both read the lists filled by
        // storeConsumptionData.
        if (isChecked) {
            BarData d = new BarData();
            d = generateBarData();
            setChartData(d, generateLineData());
        }
    }
}
