/*
 * Lets the user pick a smart-meter contract account and a start date, fetches that account's
 * consumption records, and charts them by month, week or day as bars or a line. onViewCreated
 * wires the views and requests the account list. Picking an account stores its installation time
 * as the earliest date the picker allows. The calculate button sends the account and date to the
 * consumption service. The response is split by interval type into entry and label lists held in
 * fields, which generateBarData, generateLineData and setChartData read through periodVal and
 * graphVal, and the toggle groups redraw from those lists once mChart is set.
 */
package com.sec.customerservice.Activities.ui.acservices.consanalysis;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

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
import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Activities.ui.mybills.BillDetailFragment;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.CustomMarkerView;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.InstallmentPlansList;
import com.sec.customerservice.models.InstallmentPlansResult;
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

public class ConsumptionFragment extends Fragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener, MaterialButtonToggleGroup.OnButtonCheckedListener
{
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    TextInputEditText et_fromdate;
    TextInputLayout layoutUser, caError;
    AutoCompleteTextView et_ca;
    MaterialButtonToggleGroup tb_period;
    MaterialButtonToggleGroup tb_graph;
    private Globals g = Globals.getInstance();
    private Button  bt_calc;
    private List<InstallmentPlansResult> calist;
    private String mParam1, selectedCA = "", selecteddate;
    private String mParam2;
    private MaterialCardView chartView;
    private CombinedChart mChart;
    private XAxis xAxis;
    /**
     * caArray and dateArray are parallel, so the account at index k in caArray has its install
     * time in milliseconds at index k in dateArray. dateMon, dateWeek and dateDay hold x-axis
     * labels whose positions match the x values of the entries for the same period.
     */
    private ArrayList<String> caArray, dateArray, averageVals, barFactors, dateMon, dateWeek, dateDay;
    /**
     * Earliest time in milliseconds the date picker allows; it stays 0, meaning no limit, until an
     * account is clicked in the dropdown.
     */
    private long minDate;
    /**
     * periodVal chooses the series (1 monthly, 2 weekly, 3 daily) and graphVal the chart type (1
     * bars, 2 line); both change in onButtonChecked.
     */
    private int periodVal = 1, graphVal = 1; // Monthly entry default
    /**
     * Being static, these bar lists are shared by every instance of the fragment, so each load
     * replaces them for all instances; the line entry lists below belong to one instance.
     */
    private static List<BarEntry> entriesMon, entriesWeek, entriesDay;
    private ArrayList<Entry> entriesLMon, entriesLWeek, entriesLDay;
    private BarData bData;
    private LineData lData;

    /**
     * Both strings go into the argument bundle so they come back in onCreate when the fragment is
     * re-created.
     */
    public static ConsumptionFragment newInstance(String param1, String param2) {
        ConsumptionFragment fragment = new ConsumptionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public ConsumptionFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_consumption, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resources are re-localised here from Globals.lang only on API 25 and lower.
        if( Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1)
            notifyLangChange(view);
        et_ca = view.findViewById(R.id.calist);
        bt_calc = view.findViewById(R.id.btn_calc);
        et_fromdate = view.findViewById(R.id.et_fromdate);
        tb_period = view.findViewById(R.id.tb_period);
        tb_graph = view.findViewById(R.id.tb_graphtype);
        caError = view.findViewById(R.id.til_calist);
        chartView = view.findViewById(R.id.cv_chart);
        layoutUser = view.findViewById(R.id.til_fromdate);
        // The chart card stays hidden until a consumption response has been drawn.
        chartView.setVisibility(View.GONE);
        tb_period.addOnButtonCheckedListener(this);
        tb_graph.addOnButtonCheckedListener(this);
        // Releases any orientation lock set by the hosting activity, so the screen follows the
        // device while this fragment shows.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        //Auto Complete
        et_ca.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3)
            {

                // The clicked text is looked up in caArray to find the matching install time in
                // dateArray; the adapter displays caArray itself, so the text is an element of it.
                selectedCA = parent.getItemAtPosition(position).toString();
                int getIndex = caArray.indexOf(selectedCA);
                caError.setError("");
                // The stored millisecond string becomes the picker's lower bound; the old date and
                // chart are then cleared because they belonged to the previous account.
                minDate = Long.parseLong(dateArray.get(getIndex));
                et_fromdate.setText("");
                et_fromdate.requestFocus();
                // Clearing selecteddate with the field text means a request cannot go out with the
                // previous account's date.
                selecteddate = "";
                chartView.setVisibility(View.GONE);
            }
        });
        //Spinner
        et_ca.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps selectedCA in step with selection events as well as clicks.
                selectedCA = parent.getItemAtPosition(position).toString();
                caError.setError("");
            }

            public void onNothingSelected(AdapterView<?> parent) {
                caError.setError("Select Contract Account");
            }
        });
        et_fromdate.setOnClickListener(this);
        bt_calc.setOnClickListener(this);
        //Load the contract accounts
        getBillingContractSetAPI(getContext());
    }

    /**
     *
     * Method to fetch the smart meter contract accounts from the API
     *
     */
    private  void getBillingContractSetAPI(Context context)
    {
        // The filter expression limits results to the business partner held in Globals and to
        // process type SMRT, with g.bpid placed between single quotes.
        String filter = "(PartnerNo eq '" + g.bpid + "' and ProcessType eq 'SMRT')";
        MyApiEndpointInterface apiService =
                RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        Call<InstallmentPlansList> call = apiService.InstallmentBillingContractSet(filter,
                "Basic " + g.authInfo);

        // The indicator opened here is closed at the start of both callbacks, before any result
        // handling.
        ReusableMethods.Loading(context);
        call.enqueue(new Callback<InstallmentPlansList>() {
            @Override
            public void onResponse(Call<InstallmentPlansList> call, Response<InstallmentPlansList> response) {
                ReusableMethods.CloseLoading();
                if (!response.isSuccessful()) {
                    ReusableMethods.handleError(context, response);
                } else if (response.isSuccessful()) {
                    // An empty result list leaves caArray null and the dropdown without an
                    // adapter, so no account can be clicked and minDate stays 0.
                    if(response.body().getD().getResults().size() != 0) {
                        calist = response.body().getD().getResults();
                        caArray = new ArrayList<>();
                        dateArray = new ArrayList<>();
                        // The lists are filled before the adapter is built, so the adapter shows
                        // the trimmed account numbers that the item click looks up.
                        populateCADropdown(caArray, dateArray, calist);
                        // Create the adapter and set it to the AutoCompleteTextView
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.spinner_item, caArray);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        et_ca.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<InstallmentPlansList> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(context, t);
            }
        });
    }

    /**
     * Fill the CA and installation date lists from the response
     * @param caArray contains the CA
     * @param dateArray contains the installation date in ms
     * @param calist List Object from API
     */
    private void populateCADropdown(ArrayList<String> caArray, ArrayList<String> dateArray, List<InstallmentPlansResult> calist)
    {
        // Each result adds one entry to both lists at the same index, which keeps them parallel.
        for (int i = 0; i < calist.size(); i++) {
            caArray.add(calist.get(i).getContractAcc().trim());
            // Drops the first six and last two characters; for a value shaped like
            // /Date(1600000000000)/ this keeps 1600000000000, which the item click turns into
            // minDate with Long.parseLong.
            String newDate = calist.get(i).getSmInstDate().substring(6,
                    calist.get(i).getSmInstDate().length() - 2);//String ms filtered
            dateArray.add(newDate);
        }
    }

    /**
     * Method to get the Smart meter result set from API
     * @param context get context object
     * @param ca selected CA by the user
     */
    private  void getSmartMeterConHeaderSetAPI(Context context, String ca, String fromDate)
    {
        // Create an instance of the API interface
        MyApiEndpointInterface apiService =
                RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);

        // Make the API call
        Call<SmartMeterConHdrRespAdapter> call = apiService.getSmartMeterConHeaderSet(ca, fromDate,
                "Basic " + g.authInfo);

        // Show loading indicator
        ReusableMethods.Loading(context);

        // Handle the response asynchronously
        call.enqueue(new Callback<SmartMeterConHdrRespAdapter>() {
            @Override
            public void onResponse(Call<SmartMeterConHdrRespAdapter> call, Response<SmartMeterConHdrRespAdapter> response) {
                // The indicator is closed before the view check, so it is dismissed even when
                // the response is dropped after the user has left the screen.
                ReusableMethods.CloseLoading();
                // Once the user has left, getView() is null and the response is dropped, since the
                // chart code below finds its views through it.
                if(getView() == null)
                    return;
                if (response.isSuccessful()) {

                    SmartMeterConHdrResp header = response.body().getD();

                    populateConsumptionGraph(header);
                }
                else {
                    ReusableMethods.CloseLoading();
                    // Unsuccessful replies go to the shared error handler with the context
                    // captured when the request was made.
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
     * Populate the generated value from saved header results
     */
    private void populateConsumptionGraph()
    {
        // mChart is first assigned here or in setMonthlyConsumptionBarChartData1; until then
        // onButtonChecked does not redraw.
        mChart = getView().findViewById(R.id.chart);
        chartView.setVisibility(View.VISIBLE);
        // Only the monthly bar combination is drawn by this path; other toggle states show the
        // card with whatever the chart already held.
        if(periodVal == 1 && graphVal == 1) {
            setMonthlyConsumptionBarChartData();
        }
    }

    /**
     * Display the Monthly Consumption Bar Chart
     */

    private void setMonthlyConsumptionBarChartData()
    {

        // Index 0 of averageVals is the monthly average stored by storeConsumptionData, so that
        // method must run first; the limit line marks it across the chart.
        LimitLine average = new LimitLine(Float.parseFloat(averageVals.get(0)), "");
        // Modify the width and the color
        average.setLineWidth(2f);
        average.setLineColor(R.color.colorBlue);

        // Add limit line to chart
        YAxis yAxis = mChart.getAxisLeft();
        // Clearing first keeps a single average line when the chart is redrawn.
        yAxis.removeAllLimitLines();
        yAxis.addLimitLine(average);

        // Reads the static monthly entries filled by storeConsumptionData.
        BarDataSet dataSetBarAll = new BarDataSet(entriesMon, "");
        dataSetBarAll.setColors(ColorTemplate.rgb("#F78F3A"));
        dataSetBarAll.setValueFormatter(new BillDetailFragment.MyValueFormatter(2));

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawGridLines(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);


        BarData barData = new BarData(dataSetBarAll);
        // A width of 0.9 leaves a 0.1 gap between neighbouring bars one x unit apart.
        barData.setBarWidth(0.9f);
        barData.setValueTextSize(8f);

        CombinedData combinedData= new CombinedData();

        Description d = new Description();
        d.setTextColor(R.color.colorPrimary);
        d.setText(getString(R.string.CONSUMP_CHART_SUBTEXT));
        mChart.setDescription(d);

        LineData lineData= new LineData();
        lineData.clearValues();
        // The line slot gets empty data, so only the bars carry values.
        combinedData.setData(lineData);
        combinedData.setData(barData);

        // bar chart
        Log.d("okhttp", "setMonthlyConsumptionBarChartData " + dateMon.get(0));
        // Labels are looked up by x value, so the x values in entriesMon must be valid indexes
        // into dateMon; the dateMon.get(0) in the log above needs at least one monthly record.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(dateMon));
        // The axis ends a quarter unit past the last x value; five monthly entries at x 0 to 4
        // give an axis maximum of 4.25.
        xAxis.setAxisMaximum(combinedData.getXMax() + 0.25f);

        mChart.getLegend().setEnabled(false); // Hide the legend
        mChart.setData(combinedData);
        mChart.notifyDataSetChanged();
        mChart.invalidate();

    }

    /**
     * Store the SM result in the chart entry lists and draw the graph
     * @param smartMeterConHdrResp SM Result set
     */
    private void storeConsumptionData(SmartMeterConHdrResp smartMeterConHdrResp)
    {
        // Every list is rebuilt from scratch, so a second response never appends to the first.
        List<SmartMeterConsumption> smcon = smartMeterConHdrResp.getSMHeaderConsumption().getResults();
        entriesMon = new ArrayList<>();
        entriesWeek = new ArrayList<>();
        entriesDay = new ArrayList<>();
        entriesLMon = new ArrayList<>();
        entriesLWeek = new ArrayList<>();
        entriesLDay = new ArrayList<>();
        averageVals = new ArrayList<>();
        dateMon = new ArrayList<>();
        dateWeek = new ArrayList<>();
        dateDay = new ArrayList<>();
        // Each entry's x value is the record's position i in the full response.
        for (int i = 0; i < smcon.size(); i++) {
            String from;
            // Records whose interval type is not D, M or W are skipped.
            switch (smcon.get(i).getIntervalTy())
            {
                case "D":
                    entriesDay.add(new BarEntry(i, Float.parseFloat(smcon.get(i).getConsumption())));
                    entriesLDay.add(new Entry(i, Float.parseFloat(smcon.get(i).getConsumption())));
                    from = ReusableMethods.extractDateFromMsString(smcon.get(i).getConDate(),    "d MMM");
                    dateDay.add(from);
                    Log.d("okhttp", "setMonthlyConsumptionBarChartData:D " + from);
                    break;
                case "M":
                    entriesMon.add(new BarEntry(i, Float.parseFloat(smcon.get(i).getConsumption())));
                    entriesLMon.add(new Entry(i, Float.parseFloat(smcon.get(i).getConsumption())));
                    from = ReusableMethods.extractDateFromMsString(smcon.get(i).getConDate(),    "MMM y");
                    dateMon.add(from);
                    Log.d("okhttp", "setMonthlyConsumptionBarChartData:M " + dateMon.get(0));
                    break;
                case "W":
                    entriesWeek.add(new BarEntry(i, Float.parseFloat(smcon.get(i).getConsumption())));
                    entriesLWeek.add(new Entry(i, Float.parseFloat(smcon.get(i).getConsumption())));
                    // Weekly labels join the week-of-year pattern ww with the month and get a W
                    // prefix.
                    from = ReusableMethods.extractDateFromMsString(smcon.get(i).getConDate(), "ww MMM");
                    dateWeek.add("W" + from);
                    Log.d("okhttp", "setMonthlyConsumptionBarChartData:W " + from);
                    break;
                default:
                    break;
            }
        }
        // Averages are stored by position: 0 monthly, 1 weekly, 2 daily.
        averageVals.add(0, smartMeterConHdrResp.getAvgMonthly());
        averageVals.add(1, smartMeterConHdrResp.getAvgWeekly());
        averageVals.add(2, smartMeterConHdrResp.getAvgDaily());

        // Nothing is drawn for an empty response.
        if(smcon.size() > 0) {
            populateConsumptionGraph();
        }
    }

    /**
     * Populate the generated value from saved header results
     * @param result saved SM Result set object from the API
     */
    private void populateConsumptionGraph(SmartMeterConHdrResp result)
    {
        // The chart is found through getView(), which onResponse has already checked is not null.
        setMonthlyConsumptionBarChartData1(getView(), result);
    }

    /**
     * Display the Monthly Consumption Bar Chart
     * @param smartMeterConHdrResp retreive the SM result from API
     * @param view supply View
     */
    private void setMonthlyConsumptionBarChartData1(View view, SmartMeterConHdrResp smartMeterConHdrResp)
    {
        // The chart is looked up from the view passed in, and its card is shown before any data is
        // set.
        mChart = view.findViewById(R.id.chart);
        chartView.setVisibility(View.VISIBLE);

        // Fresh lists for each response keep repeated requests from piling up entries.
        entriesMon = new ArrayList<>();
        entriesWeek = new ArrayList<>();
        entriesDay = new ArrayList<>();
        entriesLMon = new ArrayList<>();
        entriesLWeek = new ArrayList<>();
        entriesLDay = new ArrayList<>();
        dateMon = new ArrayList<>();
        dateWeek = new ArrayList<>();
        dateDay = new ArrayList<>();
        // Separate counters give each interval type its own x sequence starting at 0, matching the
        // label index in its date list; for records D, M, D, W the daily x values are 0 and 1, and
        // the monthly and weekly ones are 0.
        int monIndex = 0, weekIndex = 0, dayIndex = 0;

        List<SmartMeterConsumption> smcon = smartMeterConHdrResp.getSMHeaderConsumption().getResults();

        for (int i = 0; i < smcon.size(); i++) {
            String from;
            // Consumption strings go through Float.parseFloat, so a non-numeric value throws
            // NumberFormatException; other interval types are ignored.
            switch (smcon.get(i).getIntervalTy())
            {
                case "D":
                    entriesDay.add(new BarEntry(dayIndex, Float.parseFloat(smcon.get(i).getConsumption())));
                    entriesLDay.add(new Entry(dayIndex, Float.parseFloat(smcon.get(i).getConsumption())));
                    from = ReusableMethods.extractDateFromMsString(smcon.get(i).getConDate(),    "d MMM");
                    dateDay.add(from);
                    dayIndex++;
                    Log.d("okhttp", "setMonthlyConsumptionBarChartData:D " + from);
                    break;
                case "M":
                    entriesMon.add(new BarEntry(monIndex, Float.parseFloat(smcon.get(i).getConsumption())));
                    entriesLMon.add(new Entry(monIndex, Float.parseFloat(smcon.get(i).getConsumption())));
                    from = ReusableMethods.extractDateFromMsString(smcon.get(i).getConDate(),    "MMM y");
                    dateMon.add(from);
                    monIndex++;
                    Log.d("okhttp", "setMonthlyConsumptionBarChartData:M " + from);
                    break;
                case "W":
                    entriesWeek.add(new BarEntry(weekIndex, Float.parseFloat(smcon.get(i).getConsumption())));
                    entriesLWeek.add(new Entry(weekIndex, Float.parseFloat(smcon.get(i).getConsumption())));
                    // Weekly labels here use the day, month and year of the record date, not the
                    // week-number form of storeConsumptionData.
                    from = ReusableMethods.extractDateFromMsString(smcon.get(i).getConDate(), "d MMM y");
                    dateWeek.add(from);
                    Log.d("okhttp", "setMonthlyConsumptionBarChartData:W " + from);
                    weekIndex++;
                    break;
                default:
                    break;
            }
        }

        lData = new LineData();
        // Both builders read periodVal, so the series shown matches the period toggle at the
        // moment the response arrives.
        lData = generateLineData();

        bData = new BarData();
        bData = generateBarData();

        setChartData(bData, lData);

        // The marker is attached after the data is set, so a touched value is shown in the
        // custom_marker_view_layout popup.
        CustomMarkerView mv = new CustomMarkerView (getContext(), R.layout.custom_marker_view_layout);
        mChart.setMarker(mv);
    }

    /**
     * @param averageVal average Value Object
     */
    private void setXYAxes(String averageVal)
    {
        // Draws the given average as the only limit line on the left axis, replacing earlier ones;
        // the string must parse as a float.
        LimitLine average = new LimitLine(Float.parseFloat(averageVal), "");
        // Modify the width and the color
        average.setLineWidth(2f);
        average.setLineColor(R.color.colorBlue);

        // Add limit line to chart
        YAxis yAxis = mChart.getAxisLeft();
        yAxis.removeAllLimitLines();
        yAxis.addLimitLine(average);
    }

    /**
     *
     * @return returns Barchat entries
     */
    private BarData generateBarData() {
        BarDataSet d;
        // Period 3 selects days, 2 weeks, and 1 or any other value months.
        switch(periodVal) {
            case 3:
                d = new BarDataSet(entriesDay, "");
                break;
            case 2:
                d = new BarDataSet(entriesWeek, "");
                break;
            case 1:
                d = new BarDataSet(entriesMon, "");
                break;
            default:
                d = new BarDataSet(entriesMon, "");
                break;


        }


        d.setColors(ColorTemplate.rgb("#F78F3A"));
        d.setValueFormatter(new BillDetailFragment.MyValueFormatter(2));
        BarData barData = new BarData(d);
        // With bars 0.25 wide, setChartData pads each axis end by 0.125 so the outer bars are not
        // cut off.
        barData.setBarWidth(0.25f);
        barData.setValueTextSize(8f);
        return barData;
    }
    /**
     *
     * @return returns Linechat entries
     */
    private LineData generateLineData() {
        ArrayList<Entry> entries;
        // Uses the same period mapping as generateBarData, so bars and line always cover the same
        // series.
        switch(periodVal) {
            case 3:
                entries = entriesLDay;
                break;
            case 2:
                entries = entriesLWeek;
                break;
            case 1:
                entries = entriesLMon;
                break;
            default:
                entries = entriesLMon;
                break;
        }

        LineData lineData = new LineData();
        // The line takes its colors from resources and is tied to the left axis, where the bar
        // values also sit; the dataset label stays hidden because setBarFactors turns the legend
        // off.
        LineDataSet d = new LineDataSet(entries, "Token");
        d.setLineWidth(2.5f);
        d.setCircleRadius(3f);
        d.setCircleColor(getResources().getColor(R.color.colorSecBlueMedium));
        d.setColors(getResources().getColor(R.color.colorSecOrange));
        d.setFillColor(getResources().getColor(R.color.colorPrimary));
        d.setValueTextColor(getResources().getColor(R.color.colorSecBlueMedium));
        // Cubic Bezier mode draws a smoothed curve through the points instead of straight
        // segments.
        d.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        d.setValueTextSize(10f);
        d.setAxisDependency(YAxis.AxisDependency.LEFT);
        d.setDrawValues(true);
        d.setHighlightEnabled(true);
        d.setDrawHighlightIndicators(false);

        lineData.addDataSet(d);
        return lineData;
    }

    /**
     * Applies the labels for the current period; the field xAxis is the chart's x axis, assigned
     * in setChartData just before this is called.
     */
    void setBarFactors() {
        mChart.invalidate();
        // Any other periodVal keeps the previous label formatter.
        switch(periodVal) {
            case 3:
                mChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(dateDay));
                break;
            case 2:
                xAxis.setValueFormatter(new IndexAxisValueFormatter(dateWeek));
                break;
            case 1:
                xAxis.setValueFormatter(new IndexAxisValueFormatter(dateMon));
                break;
            default:
                break;
        }
        mChart.getLegend().setEnabled(false); // Hide the legend
        // Bars are drawn first and the line on top of them.
        mChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });
    }

    /**
     * Apply the bar or line data to the combined chart
     */
    public void setChartData(BarData barData, LineData lineData) {

        // A new CombinedData is built on every call, so the chart never keeps a series from an
        // earlier toggle state.
        CombinedData combinedData= new CombinedData();
        Description d = new Description();
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawGridLines(false);

        xAxis = mChart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Padding of half a bar width at both ends keeps the first and last bars fully inside the
        // axis.
        xAxis.setSpaceMin(barData.getBarWidth()/2f);
        xAxis.setSpaceMax(barData.getBarWidth()/2f);

        d.setTextColor(R.color.colorPrimary);
        d.setText(getString(R.string.CONSUMP_CHART_SUBTEXT));
        mChart.setDescription(d);
        // graphVal 1 shows bars with an empty line set; any other value shows the line with an
        // empty bar set, so only one type is visible at a time.
        if(graphVal == 1) {
            LineData lineData1= new LineData();
            lineData1.clearValues();
            combinedData.setData(lineData1);
            combinedData.setData(barData);
        }
        else
        {
            BarData barData1 = new BarData();
            barData1.clearValues();
            combinedData.setData(barData1);
            combinedData.setData(lineData);

        }
        // bar chart
        xAxis.setAxisMaximum(combinedData.getXMax() + 0.25f);
        // A -45 degree tilt leaves room for longer labels such as the weekly day-month-year ones.
        xAxis.setLabelRotationAngle(-45);
        mChart.setData(combinedData);
        mChart.notifyDataSetChanged();
        mChart.setTouchEnabled(true); // Allow interactions
        // Every redraw, including each toggle change, replays a two-second linear animation along
        // x.
        mChart.animateX(2000, Easing.Linear);
        // Runs last so the label formatters land on the axis configured above.
        setBarFactors();
    }

    /**
     * Apply the Arabic or English locale to the resources
     * @param view pass the active View
     */
    public void notifyLangChange(View view)
    {
        // Any value other than "ar" falls through to English.
        if (g.lang.equals("ar"))
        {
            Locale myLocale = new Locale("ar");
            // Sets the JVM default locale and updates these resources, so strings loaded
            // afterwards come from the chosen language.
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            view.getResources().updateConfiguration(config, view.getResources().getDisplayMetrics());

        }
        else
        {
            Locale myLocale = new Locale("en");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            view.getResources().updateConfiguration(config, view.getResources().getDisplayMetrics());
        }

    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_calc:
                // Only the visible account text is checked; the request itself sends selectedCA,
                // which the dropdown listeners set.
                if(!et_ca.getText().toString().isEmpty())
                {
                    caError.setError("");
                    // The date field is filled only by onDateSet, so non-empty text means
                    // selecteddate has been set for the request.
                    if(et_fromdate.getText().length() > 0)
                    {
                        layoutUser.setError("");
                        getSmartMeterConHeaderSetAPI(getContext(), selectedCA, selecteddate);
                    }
                    else {
                        layoutUser.setError(getString(R.string.select_from_date));
                    }
                }
                else
                {
                    caError.setError(getString(R.string.Contact_Us_Select_Accounts));
                }
                break;
            case R.id.et_fromdate:
                // The picker opens on today's date as seen in GMT+3.
                final Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+3"));
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog( requireContext(), this, year, month, day);
                // minDate is 0 until an account is clicked, and then no lower bound is applied.
                if(minDate > 0) datePickerDialog.getDatePicker().setMinDate(minDate);
                if (!datePickerDialog.isShowing())
                    datePickerDialog.show();
                break;


        }
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup materialButtonToggleGroup, int i, boolean b) {
        // The group id decides which setting changes; the period buttons map to 1, 2 and 3 and the
        // graph buttons to 1 and 2.
        switch (materialButtonToggleGroup.getId())
        {
            case R.id.tb_period:
                switch(i)
                {
                    case R.id.button1:
                        // Toggle groups also report a button being unchecked; acting only on
                        // checked events keeps the value of the newly selected button.
                        if(b) periodVal = 1;
                        break;
                    case R.id.button2:
                        if(b) periodVal = 2;
                        break;
                    case R.id.button3:
                        if(b) periodVal = 3;
                        break;
                    default:
                        break;
                }
                break;
            case R.id.tb_graphtype:
                switch(i) {
                    case R.id.bt_graph1:
                        if(b) graphVal = 1;
                        break;
                    case R.id.bt_graph2:
                        if(b) graphVal = 2;
                        break;
                    default:
                        break;
                }
                break;
        }
        // The chart exists only after the consumption data has been loaded
        if(b && mChart != null) {
            // Redraws from the lists kept by the last load, without a new request.
            BarData barData = generateBarData();
            LineData lineData = generateLineData();
            setChartData(barData, lineData);
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The request date is year-month-day without zero padding; month index 2 and day 5 give
        // the year followed by -3-5, since DatePicker months start at 0.
        selecteddate = (year) + "-" + (monthOfYear + 1) + "-" + (dayOfMonth);
        // The field text is built as day/month/year and passed through ReusableMethods.convertDate
        // with dd/MM/yyyy as both input and output pattern; onClick checks only that this text is
        // not empty.
        String date = ReusableMethods.convertDate(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year, "dd/MM/yyyy", "dd/MM/yyyy");
        et_fromdate.setText(date);
        Log.d("Gregori", selecteddate + "");
    }
}
