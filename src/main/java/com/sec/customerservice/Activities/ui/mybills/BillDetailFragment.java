/*
 * Shows one bill's details as five tabs: invoice, financial breakdown, meter data, consumption
 * charts and a paired monthly bar chart. onCreate picks the contract account id from the
 * arguments; onViewCreated enqueues Retrofit requests for the bill header, the bill history and
 * the monthly history, then adds the five static nested tab fragments. Responses land in static
 * fields, which each tab reads when its view is created. The header response also refills the
 * invoice and financial views saved in myView and finView. Nested adapters list payments, bill
 * history with PDF download, and meters, and MyValueFormatter labels the chart values.
 */
package com.sec.customerservice.Activities.ui.mybills;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.sec.customerservice.Activities.ActionBottomDialogFragment;
import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Activities.TabAdapter;
import com.sec.customerservice.Activities.ui.login.LoginActivity;
import com.sec.customerservice.Activities.ui.profilemgmt.MyProfileFragment;
import com.sec.customerservice.Adapters.InstallmentPlansDetailsAdapter;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.APIError;
import com.sec.customerservice.Utility.CustomViewPager;
import com.sec.customerservice.Utility.ErrorUtils;
import com.sec.customerservice.Utility.ProgressLoading;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.BillConsumptionHist;
import com.sec.customerservice.models.BillHistoryConsumptionSet;
import com.sec.customerservice.models.BillHistoryConsumptionSetRespAdapter;
import com.sec.customerservice.models.BillHistoryHdrSetRespAdapter;
import com.sec.customerservice.models.BillHistoryHeader;
import com.sec.customerservice.models.BillHistoryPaymentSet;
import com.sec.customerservice.models.BillHistoryPaymentSetRespAdapter;
import com.sec.customerservice.models.BillMessage;
import com.sec.customerservice.models.BillMultiMeter;
import com.sec.customerservice.models.BillSlabPrice;
import com.sec.customerservice.models.ConsumptionHistory;
import com.sec.customerservice.models.ConsumptionHistoryRespAdapter;
import com.sec.customerservice.models.ContractAccountSet;
import com.sec.customerservice.models.DataItem;
import com.sec.customerservice.models.FixedBillAttachmentResp;
import com.sec.customerservice.models.InstallmentPlansDetails;
import com.sec.customerservice.models.InstallmentPlansDetailsResult;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A fragment representing a single BillHistory detail screen.
 */
public class BillDetailFragment extends Fragment {

    /**
     * The fragment argument representing the item ID that this fragment
     * represents.
     */
    public static final String ARG_ITEM_ID = "item_id";
    public static final String ARG_ITEM_ID1 = "alias";
    public static final String ARG_ITEM_ID2 = "contract";
    public static final String ARG_ITEM_ID3 = "office";
    /**
     * Argument keys. onCreate and onAttach act only when ARG_ITEM_ID4 is present. onCreate then
     * takes the contract id from ARG_ITEM_ID, falls back to the ARG_ITEM_ID4 value when
     * ARG_ITEM_ID is empty, and uses the ARG_ITEM_ID4 value as the toolbar title.
     */
    public static final String ARG_ITEM_ID4 = "cano";
    /**
     * Static state shared by every instance and by the static nested tab fragments and adapters,
     * which have no reference to an outer instance. Each field keeps the last value written, so
     * opening another bill replaces what the previous one stored. context is assigned in onCreate
     * and again on every attach, and only when the arguments contain ARG_ITEM_ID4.
     */
    private static Context context;
    /**
     * View of the financial tab, saved by FinancialInfoFragment.onViewCreated. The header response
     * can then fill it again after the tab has already shown whatever header was stored at the
     * time.
     */
    private static View finView;
    /**
     * The instance from Globals.getInstance(). Its authInfo is appended to "Basic " and passed to
     * the endpoint calls in this file that take a credential argument.
     */
    private static Globals g = Globals.getInstance();
    /**
     * Rows for AnnualConsumpInfoFragment's paired bar chart, replaced by each successful
     * getConsumptionHistorySetAPI response. It is null until the first response, and
     * set24MonthConsumptionBarChartData treats null as nothing to draw.
     */
    private static List<ConsumptionHistory> billConsumptionHistorySetList;
    /**
     * Status text colors. They are read in onCreate and read again on every adapter bind from that
     * adapter's context. PayHistoryRecyclerViewAdapter uses all three;
     * BillHistoryRecyclerViewAdapter uses the success and fail colors.
     */
    private static int successColor, failColor, inProgressColor;
    /**
     * Messages of the current bill. InvoiceInfoFragment resets it to an empty list when its view
     * is created, and setNotificationsView replaces it with the header's message results.
     */
    public static List<BillMessage> billNotifications;
    /**
     * Localised strings cached in onCreate. slab prefixes each pie legend label, and kwh follows
     * each consumption figure in the bill history rows; the adapters re-read kwh on every bind.
     */
    private static String kwh, noOfSlabs, slab;
    /**
     * The last pie chart drawn. Like bar and bar1, it is looked up again in the given view by its
     * chart setter before use, so it only ever points at the most recent tab view.
     */
    private static PieChart pie;
    private static BarChart bar, bar1;
    /**
     * Header of the bill being shown, with its expanded child sets; only a successful
     * getBillHistoryHeaderSetAPI response writes it. The view setters return early while it is
     * null. Of the tabs created before the response, only the invoice and financial tabs are
     * refilled by the response itself.
     */
    private static BillHistoryHeader billHistoryHdr;
    /**
     * Bill history rows. They are set to a new empty list when getBillHistoryConsumptionSetAPI
     * starts and to the response results on success, so a failed request leaves the list empty
     * rather than holding the previous contract's rows.
     */
    private static List<BillHistoryConsumptionSet> billHistoryConsumptionSetList;
    /**
     * Payment rows for PaymentHistoryFragment, which calls isEmpty on this list. Only
     * getBillHistoryPaymentSetAPI assigns it, so that request must have succeeded before the
     * payment tab's view is created.
     */
    private static List<BillHistoryPaymentSet> billHistoryPaymentSetList;
    /**
     * Meters of the current bill. setTechnicalInfoView resets it to an empty list and then
     * replaces it with the header's multi-meter results.
     */
    private static List<BillMultiMeter> techInfoList;
    /**
     * True when any slab total of the last pie chart was negative. setConsumptionSlabPieChartData
     * sets it, and MyValueFormatter type 1 reads it for every slice label of that chart.
     */
    public static boolean negVal;
    /**
     * View of the invoice tab, saved by InvoiceInfoFragment.onViewCreated so the header response
     * can refill the invoice, summary and notification parts.
     */
    private static View myView;
    /**
     * Installment plan results of getBillInstallmentPlanSetAPI. Unlike the other response lists
     * this is an instance field, so the static nested fragments have no access to it.
     */
    private List<InstallmentPlansDetailsResult> billInstallmentPlanSetList;
    private ContractAccountSet mItem;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private MyProfileFragment.OnFragmentInteractionListener mListener;
    /**
     * Icons passed to TabAdapter.addFragment; onViewCreated passes tabIcons[0] for all five tabs.
     */
    private int[] tabIcons = {
            R.mipmap.saudipost,
            R.mipmap.postalcode,
            R.mipmap.qrcode
    };

    private TextView tv_value;
    private TextView tv_value1;
    private TextView tv_value2;
    private TextView tv_value3;
    private TextView tv_value4;

    /**
     * Contract account id chosen in onCreate. It is static so the nested adapters and static
     * request methods can read it. It goes into every request filter, the header key and both
     * invoice PDF downloads.
     */
    static String contractID = "";
    static String mcAcID = "";
    private TabAdapter adapter;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public BillDetailFragment() {
    }

    /**
     * Returns a fragment without arguments. onCreate calls getArguments().containsKey, which needs
     * a Bundle, so the caller must set arguments before the fragment manager creates the fragment.
     */
    public static BillDetailFragment newInstance() {
        BillDetailFragment fragment = new BillDetailFragment();
        return fragment;
    }

    /**
     * Caches colors and strings into the shared static fields and keeps this instance across
     * configuration changes. When ARG_ITEM_ID4 is given, it also picks the contract id and sets
     * the toolbar title.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        successColor = getResources().getColor(R.color.colorStatusGreen);
        failColor = getResources().getColor(R.color.colorStatusRed);
        inProgressColor = getResources().getColor(R.color.colorStatusOrange);
        kwh = getString(R.string.KWH);
        slab = getString(R.string.slab);
        noOfSlabs = getString(R.string.no_of_slabs);

        // A retained fragment is not destroyed and re-created with its activity, so onCreate does
        // not run again on rotation and the contract id chosen below is kept. The static fields
        // outlive the fragment either way.
        setRetainInstance(true);

        if (getArguments().containsKey(ARG_ITEM_ID4)) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                // An empty ARG_ITEM_ID falls back to the ARG_ITEM_ID4 value: item_id "" with cano
                // "A1" gives contractID "A1", while item_id "B2" gives "B2". getString returns
                // null for a missing key, so ARG_ITEM_ID must be present whenever ARG_ITEM_ID4 is.
                if (getArguments().getString(ARG_ITEM_ID).isEmpty())
                    contractID = getArguments().getString(ARG_ITEM_ID4);
                else
                    contractID = getArguments().getString(ARG_ITEM_ID);
            }

            Activity activity = this.getActivity();
            // Every static view setter, dialog and request callback below uses this static context
            // for resources, loaders and dialogs. onAttach sets it as well, under the same
            // ARG_ITEM_ID4 check.
            context = this.getContext();

            // The title is set only when the host activity's layout has a toolbar_layout;
            // otherwise the existing title is left alone.
            CollapsingToolbarLayout appBarLayout = activity.findViewById(R.id.toolbar_layout);
            if (appBarLayout != null) {
                appBarLayout.setTitle(bundle.getString(ARG_ITEM_ID4));
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.billdetailfragment, container, false);
    }

    /**
     * Starts the data requests and builds the five tabs. The requests run asynchronously, so the
     * tabs are created from whatever static data already exists. Only the header response pushes
     * fresh data back into the invoice and financial tabs afterwards.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        CustomViewPager viewPager = view.findViewById(R.id.viewPager);
        TabLayout tabLayout = view.findViewById(R.id.tabLayout);

        // The child fragment manager makes the tab fragments children of this fragment, so they
        // belong to it rather than to the activity's manager.
        TabAdapter adapter = new TabAdapter(getChildFragmentManager());

        // This loader is closed right after the three calls are enqueued, because enqueue returns
        // at once. Each request opens its own loader, which its callback closes.
        ProgressLoading progressLoading = new ProgressLoading(getActivity());
        progressLoading.ProgressOpenLoad();

        // The header response fills the invoice, summary, notification and financial views; the
        // bill history and monthly history responses only store their lists. The three responses
        // can arrive in any order.
        getBillHistoryHeaderSetAPI(contractID);
        getBillHistoryConsumptionSetAPI(view, contractID);
        getConsumptionHistorySetAPI(view, contractID);
        progressLoading.ProgressOpenClose();

        // Tabs appear in the order they are added: invoice, financial, technical, consumption and
        // the paired bar analysis. Each nested fragment reads the static fields when its view is
        // created.
        adapter.addFragment(new InvoiceInfoFragment(), getString(R.string.billinvoiceinfo), tabIcons[0]);
        adapter.addFragment(new FinancialInfoFragment(), getString(R.string.billfinancial), tabIcons[0]);
        adapter.addFragment(new TechnicalInfoFragment(), getString(R.string.tech_info), tabIcons[0]);
        adapter.addFragment(new ConsumpInfoFragment(), getString(R.string.bill_consumption), tabIcons[0]);
        adapter.addFragment(new AnnualConsumpInfoFragment(), getString(R.string.TWENTY_FOUR_MONTHS_ANALYSIS), tabIcons[0]);

        viewPager.setAdapter(adapter);

        // setupWithViewPager builds one tab per adapter page from the adapter's titles, which is
        // why it follows setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        adapter.notifyDataSetChanged();
    }

    /**
     * Requests installment plan results filtered by contract account and the ProcessType value
     * INSC, and stores them in billInstallmentPlanSetList. The id goes between single quotes
     * unchanged, so "100" gives (ContractAccount eq '100' and ProcessType eq 'INSC').
     */
    private void getBillInstallmentPlanSetAPI(View view, String contractID) {
        String filter = "(ContractAccount eq '" + contractID + "' and ProcessType eq 'INSC')";
        Call<InstallmentPlansDetails> call = RetroFitClientInstance.getRetrofitInstance()
                .create(MyApiEndpointInterface.class)
                .BillInstallmentPlanSet(filter, "Basic " + g.authInfo);

        // Reset before the request, so a failed or error response leaves an empty list rather than
        // the previous result.
        billInstallmentPlanSetList = new ArrayList<InstallmentPlansDetailsResult>();

        ProgressLoading progressLoading = new ProgressLoading(getActivity());

        progressLoading.ProgressOpenLoad();

        call.enqueue(new Callback<InstallmentPlansDetails>() {
            @Override
            public void onResponse(
                    Call<InstallmentPlansDetails> call, Response<InstallmentPlansDetails> response) {

                // The loader is closed before branching, so it goes away for both success and
                // error responses.
                progressLoading.ProgressOpenClose();

                if (response.isSuccessful()) {
                    Log.d("getBillIPSetAPI", "" + response.body());

                    // Only the result list is kept. A successful response is taken to carry a body
                    // that provides getD().getResults().
                    billInstallmentPlanSetList = response.body().getD().getResults();

                } else {
                    ReusableMethods.handleError(getContext(), response);
                }
            }

            @Override
            public void onFailure(
                    Call<InstallmentPlansDetails> call, Throwable t) {
                progressLoading.ProgressOpenClose();
                ReusableMethods.handleFailure(context, t);
            }
        });
    }

    /**
     * Requests the bill history rows for the contract account and stores them in the static
     * billHistoryConsumptionSetList. The filter is "ContractAccount eq '<id>'", so "100" gives
     * ContractAccount eq '100'. In this call the credential is passed before the filter.
     */
    private void getBillHistoryConsumptionSetAPI(View view, String contractID) {
        MyApiEndpointInterface apiService =
                RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);

        String filter = "ContractAccount eq '" + contractID + "'";

        Call<BillHistoryConsumptionSetRespAdapter> call = apiService.getBillHistoryConsumptionSet
                ("Basic " + g.authInfo, filter);

        billHistoryConsumptionSetList = new ArrayList<BillHistoryConsumptionSet>();

        ProgressLoading progressLoading = new ProgressLoading(getActivity());

        progressLoading.ProgressOpenLoad();

        call.enqueue(new Callback<BillHistoryConsumptionSetRespAdapter>() {
            @Override
            public void onResponse(Call<BillHistoryConsumptionSetRespAdapter> call,
                                   Response<BillHistoryConsumptionSetRespAdapter> response) {
                progressLoading.ProgressOpenClose();
                if (response.isSuccessful()) {
                    Log.d("getBillHistoryConsAPI", "" + response.body());

                    // Replaces the list object with the response's results. Adapters built earlier
                    // keep the list object they were given.
                    billHistoryConsumptionSetList = response.body().
                            getBillHistoryConsumptionSetResp().getResults();
                } else {
                    progressLoading.ProgressOpenClose();
                    ReusableMethods.handleError(getContext(), response);
                }
            }

            @Override
            public void onFailure(
                    Call<BillHistoryConsumptionSetRespAdapter> call, Throwable t) {
                progressLoading.ProgressOpenClose();
                ReusableMethods.handleFailure(context, t);
            }
        });
    }

    /**
     * Requests the monthly rows for the paired bar chart with the same ContractAccount filter.
     * Unlike the bill history request, the list is not cleared first, so the previous contract's
     * rows stay until a successful response replaces them.
     */
    private void getConsumptionHistorySetAPI(View view, String contractID) {
        MyApiEndpointInterface apiService =
                RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);

        String filter = "ContractAccount eq '" + contractID + "'";

        Call<ConsumptionHistoryRespAdapter> call = apiService.getConsumptionHistorySet
                ("Basic " + g.authInfo, filter);

        ProgressLoading progressLoading = new ProgressLoading(getActivity());

        progressLoading.ProgressOpenLoad();

        call.enqueue(new Callback<ConsumptionHistoryRespAdapter>() {
            @Override
            public void onResponse(Call<ConsumptionHistoryRespAdapter> call,
                                   Response<ConsumptionHistoryRespAdapter> response) {
                progressLoading.ProgressOpenClose();
                if (response.isSuccessful()) {
                    Log.d("getBillHistoryConsAPI", "" + response.body());

                    // The rows are only stored. AnnualConsumpInfoFragment reads this field when
                    // its view is created, and this callback does not redraw a chart built before
                    // the response arrived.
                    billConsumptionHistorySetList = response.body().
                            getD().getResults();
                } else {
                    progressLoading.ProgressOpenClose();
                    ReusableMethods.handleError(getContext(), response);
                }
            }

            @Override
            public void onFailure(
                    Call<ConsumptionHistoryRespAdapter> call, Throwable t) {
                progressLoading.ProgressOpenClose();
                ReusableMethods.handleFailure(context, t);
            }
        });
    }

    /**
     * Requests payment rows with the same ContractAccount filter and stores them for
     * PaymentHistoryFragment. Errors are reported with the static context instead of getContext().
     */
    private void getBillHistoryPaymentSetAPI(View view, String contractID) {
        MyApiEndpointInterface apiService =
                RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);

        String filter = "ContractAccount eq '" + contractID + "'";

        Call<BillHistoryPaymentSetRespAdapter> call = apiService.getBillHistoryPaymentSet
                ("Basic " + g.authInfo, filter);

        ProgressLoading progressLoading = new ProgressLoading(getActivity());

        progressLoading.ProgressOpenLoad();

        call.enqueue(new Callback<BillHistoryPaymentSetRespAdapter>() {
            @Override
            public void onResponse(Call<BillHistoryPaymentSetRespAdapter> call,
                                   Response<BillHistoryPaymentSetRespAdapter> response) {
                progressLoading.ProgressOpenClose();
                if (response.isSuccessful()) {
                    Log.d("getBillHistoryPaySetAPI", "" + response.body());

                    billHistoryPaymentSetList = response.body().getBillHistoryPaymentSetResp().
                            getResults();

                } else {
                    progressLoading.ProgressOpenClose();
                    ReusableMethods.handleError(context, response);
                }
            }

            @Override
            public void onFailure(
                    Call<BillHistoryPaymentSetRespAdapter> call, Throwable t) {
                progressLoading.ProgressOpenClose();
                ReusableMethods.handleFailure(context, t);
            }
        });
    }

    /**
     * Hides the no-data label and lists the payments. The adapter keeps the same list object, so
     * changes made to that object show on the next rebind.
     */
    private static void setPaymentHistoryView(View paymentView, List<BillHistoryPaymentSet> billHistoryPaymentSetList) {

        final TextView noData = paymentView.findViewById(R.id.tv_nodata);
        noData.setVisibility(View.GONE);
        RecyclerView myList = (RecyclerView) paymentView.findViewById(R.id.rv_payhistory);
        myList.setLayoutManager(new LinearLayoutManager(context));

        PayHistoryRecyclerViewAdapter payHistoryRVA = new PayHistoryRecyclerViewAdapter(context, billHistoryPaymentSetList);

        myList.setAdapter(payHistoryRVA);

    }

    /**
     * Requests the bill header with six expanded child sets in one call, keyed by the contract
     * account id rather than a filter expression. On success it stores the header and refills the
     * views saved in myView and finView. On error it shows a dialog whose text and OK action
     * depend on the status code.
     */
    private static void getBillHistoryHeaderSetAPI(String contractID) {
        String filter = contractID;
        // Each expanded set feeds one part of the screen: installment plan info, the monthly bar
        // chart, the slab pie chart and slab dialog, the other-charge rows, the meter details and
        // the notifications.
        String expand = "Bill_InstallmentPlanInfo,Bill_ConsumptionHistory,Bill_SlabPriceInfo,Bill_OtherCharges,Bill_MultiMeterDetail,Bill_BillMessage";

        MyApiEndpointInterface apiService =
                RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);

        Call<BillHistoryHdrSetRespAdapter> call = apiService.getBillHistoryHeaderSet(filter, expand, "Basic " + g.authInfo);

        // The method is static, so the loader is built from the static context instead of
        // getActivity().
        ProgressLoading progressLoading = new ProgressLoading(context);

        progressLoading.ProgressOpenLoad();

        call.enqueue(new Callback<BillHistoryHdrSetRespAdapter>() {
            @Override
            public void onResponse(Call<BillHistoryHdrSetRespAdapter> call, Response<BillHistoryHdrSetRespAdapter> response) {
                progressLoading.ProgressOpenClose();
                if (response.isSuccessful()) {

                    Log.d("getBillHistoryHdrSetAPI", "" + response.body());

                    billHistoryHdr = response.body().getBillHistoryHeader();

                    // These four calls write into views that the invoice and financial tabs
                    // created earlier. A tab created after this point reads billHistoryHdr itself
                    // when its view is made.
                    setInvoiceInfoView(myView, billHistoryHdr);
                    setInvoiceSummaryView(myView, billHistoryHdr);
                    InvoiceInfoFragment.setNotificationsView(myView, billHistoryHdr);
                    setFinancialInfoView(finView, billHistoryHdr);

                } else {

                    // An HTML error body is passed to handleErrorHtml, and no status-code dialog
                    // is built for it.
                    String contentType = response.headers().get("Content-Type");
                    List<String> errorString = new ArrayList<>();


                    if (contentType != null && contentType.contains("text/html")) {
                        ReusableMethods.handleErrorHtml(context, response);
                    } else {
                        // Maps the status to one message. 401, 403 and 503 use fixed strings. 500
                        // prefers the server's parsed message and falls back to a fixed string.
                        // Any other code uses the parsed message, or ends with no dialog when
                        // nothing can be parsed.
                        switch (response.code()) {

                            case 401:
                                errorString.add(context.getString(R.string.ERROR_POSTLOGIN_401));

                                break;
                            case 403:
                                errorString.add(context.getString(R.string.ERROR_POSTLOGIN_403));

                                break;
                            case 503:
                                errorString.add(context.getString(R.string.ERROR_POSTLOGIN_503));

                                break;
                            case 500:

                                APIError error = ErrorUtils.parseError(response);

                                if (error != null && error.getError() != null) {
                                    errorString.add(error.getError().getMessage().getValue());
                                } else {
                                    errorString.add(context.getString(R.string.ERROR_POSTLOGIN_500));
                                }
                                break;
                            // For unmapped codes, a first dialog shows the parsed message, and its
                            // OK finishes the activity. The switch then ends, and the ALERT dialog
                            // below is shown as well with the same message.
                            default:
                                error = ErrorUtils.parseError(response);
                                if (error == null || error.getError() == null) {
                                    // With no parsable error the callback returns without any
                                    // dialog; the loader has already been closed at the top of
                                    // onResponse.
                                    return;
                                }

                                errorString.add(error.getError().getMessage().getValue());

                                Runnable myRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        ((Activity) context).finish();
                                    }
                                };

                                ReusableMethods.displayMsgDialogOK(context, context.getString(R.string.error), error.getError().getMessage().getValue(), context.getString(R.string.OK_BUTTON), myRunnable);

                        }
                        // OK on the ALERT dialog clears the activity task and opens LoginActivity
                        // for 401 or 403, and does nothing for other codes. For example, 403
                        // passes both checks, while 503 fails the < 500 check.
                        Runnable myRunnable = new Runnable() {
                            @Override
                            public void run() {

                                if (response.code() < 500) {
                                    if (response.code() == 403 || response.code() == 401) {
                                        ((Activity) context).finishAffinity();
                                        ((Activity) context).startActivity(new Intent(context, LoginActivity.class));
                                    }
                                }

                            }
                        };

                        // errorString holds exactly one entry here: every case that reaches this
                        // line adds one message, and the default case returns when it cannot.
                        ReusableMethods.displayMsgDialogOK(context, context.getString(R.string.ALERT), errorString.get(0), context.getString(R.string.OK_BUTTON), myRunnable);
                    }

                }
            }

            @Override
            public void onFailure(Call<BillHistoryHdrSetRespAdapter> call, Throwable t) {
                progressLoading.ProgressOpenClose();
                ReusableMethods.handleFailure(context, t);
            }
        });
    }

    /**
     * Runs the invoice setter and then the financial setter on the same view. Where both look up
     * the same id, the financial value is the one written last.
     */
    private static void setMyBillsDetailView(View myBillDetailView, BillHistoryHeader billHistoryHdr) {
        setInvoiceInfoView(myBillDetailView, billHistoryHdr);

        setFinancialInfoView(myBillDetailView, billHistoryHdr);
    }

    /**
     * Lists the given bill history rows in the view's rv_billhistory list, using the static
     * context for both the layout manager and the adapter.
     */
    private static void setBillHistoryView(View billHistoryView, List<BillHistoryConsumptionSet> billHistoryConsumptionSetList) {

        RecyclerView myList = (RecyclerView) billHistoryView.findViewById(R.id.rv_billhistory);
        myList.setLayoutManager(new LinearLayoutManager(context));

        BillHistoryRecyclerViewAdapter billHistoryRVA = new BillHistoryRecyclerViewAdapter(context, billHistoryConsumptionSetList);

        myList.setAdapter(billHistoryRVA);
    }

    /**
     * Shows the bill history rows in a dialog without a title bar that back and outside touches do
     * not close. Its window background is made transparent so the layout's own background shows.
     * The adapter is given the static billHistoryConsumptionSetList.
     */
    private void showBillHistoryDialog(List<BillHistoryConsumptionSet> billHistoryList) {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.bill_hist_list);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        ConstraintLayout hdrTxt = dialog.findViewById(R.id.dialog_txt_header);

        RecyclerView myList = (RecyclerView) dialog.findViewById(R.id.rv_billhistory);
        myList.setLayoutManager(new LinearLayoutManager(getContext()));

        BillHistoryRecyclerViewAdapter billHistoryRVA = new BillHistoryRecyclerViewAdapter(context, billHistoryConsumptionSetList);

        myList.setAdapter(billHistoryRVA);

        dialog.show();
    }

    /**
     * Draws the monthly bar chart and the slab pie chart from the header and wires the slab button
     * to a table dialog. The button is looked up before the null check, but with a null header
     * nothing is drawn or wired.
     */
    private static void setConsumptionInfoView(View consumptionInfoView, BillHistoryHeader billHistoryHdr) {

        Button slabBtn = consumptionInfoView.findViewById(R.id.btn_slabwise);

        if (billHistoryHdr == null) {
            return;
        }

        setMonthlyConsumptionBarChartData(consumptionInfoView, billHistoryHdr.getBillConsumptionHistory().getResults());
        setConsumptionSlabPieChartData(consumptionInfoView, billHistoryHdr.getBillSlabPriceInfo().getResults());

        slabBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //show slab breakdown dialog

                List<DataItem> consumptionSlabList = new ArrayList<DataItem>();

                // The header row comes first, built from the column-title string resources. Every
                // row, the header included, passes "4C" as its last argument to DataItem.
                consumptionSlabList.add(new DataItem(context.getString(R.string.slab), context.getString(R.string.RATE), context.getString(R.string.CONSUMPTION), context.getString(R.string.AMOUNT_SAR), "4C"));

                List<BillSlabPrice> slabPriceList = billHistoryHdr.getBillSlabPriceInfo().getResults();

                // One row per slab, in the order the server sent them, with price, consumption and
                // amount passed through as received, without formatting.
                for (int i = 0; i < slabPriceList.size(); i++) {
                    consumptionSlabList.add(new DataItem(slabPriceList.get(i).getPriceBlock(), slabPriceList.get(i).getPricePerSlab(),
                            slabPriceList.get(i).getConsumptionPerSlab(), slabPriceList.get(i).getConsumptionAmountPerSlab(), "4C"));
                }

                displayConsumpSlabInfoDialog(consumptionSlabList);

            }
        });

    }

    /**
     * Builds a non-cancelable alert that shows the slab table in the account-list layout's
     * ListView, using InstallmentPlansDetailsAdapter for the DataItem rows. It returns at once
     * when there is no static context.
     */
    private static void displayConsumpSlabInfoDialog(List<DataItem> data) {
        if (context == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View viewInflated = LayoutInflater.from(context).inflate(R.layout.activity_u_d_s_account_list, null);
        final ListView listView = (ListView) viewInflated.findViewById(R.id.accountlist);
        builder.setCancelable(false);
        builder.setView(viewInflated).setTitle(context.getString(R.string.CONSUMPTION_SLAB_INFO)).
                setNeutralButton(context.getString(R.string.OK_BUTTON), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        InstallmentPlansDetailsAdapter installmentPlansDetailsAdapter = new InstallmentPlansDetailsAdapter(data, context);

        listView.setAdapter(installmentPlansDetailsAdapter);

        final AlertDialog dialog = builder.create();

        // The dialog is shown only while the activity is not finishing, so no window is added for
        // an activity that is going away. This cast requires context to be an Activity.
        if (!((Activity) context).isFinishing()) {
            //show dialog
            dialog.show();
        }

    }

    /**
     * Builds the slab pie from each slab's total. MY_COLORS holds three colors repeated three
     * times, and each legend color is MY_COLORS[h], so the slab list may hold at most nine entries
     * for that index to stay in range.
     */
    public static void setConsumptionSlabPieChartData(View consumptionInfoView, List<BillSlabPrice> billSlabPriceInfoList) {

        final int[] MY_COLORS = {ColorTemplate.rgb("#124A91"), ColorTemplate.rgb("#F78F3A"),
                ColorTemplate.rgb("#808080"),
                ColorTemplate.rgb("#124A91"),
                ColorTemplate.rgb("#F78F3A"),
                ColorTemplate.rgb("#808080"),
                ColorTemplate.rgb("#124A91"),
                ColorTemplate.rgb("#F78F3A"),
                ColorTemplate.rgb("#808080")
        };
        List<PieEntry> entries = new ArrayList<>();

        pie = consumptionInfoView.findViewById(R.id.piechart);
        pie.setNoDataText("No Data");
        pie.setNoDataTextColor(MY_COLORS[0]);
        pie.invalidate();
        // Reset for each chart, so a negative total from an earlier bill does not carry over.
        negVal = false;
        Legend legend = pie.getLegend();
        List<LegendEntry> legenditems = new ArrayList<LegendEntry>();

        for (int h = 0; h < billSlabPriceInfoList.size(); h++) {
            // Totals are trimmed and parsed, so a non-numeric total throws NumberFormatException.
            // A negative total is drawn by its magnitude and sets negVal: " -12.50" becomes a 12.5
            // slice that the formatter labels -12.5.
            float val = Float.parseFloat(billSlabPriceInfoList.get(h).getSlabTotal().trim());
            if (val < 0) {
                // negative totals are drawn by magnitude and re-signed by the formatter
                val = Math.abs(val);

                negVal = true;
            }

            LegendEntry item = new LegendEntry();
            item.formColor = MY_COLORS[h];
            item.label = slab + " " + billSlabPriceInfoList.get(h).getPriceBlock();
            // A zero total adds neither a slice nor a legend item. With totals 100, 0 and 50, the
            // pie has two slices and the legend has two entries.
            if (val > 0) {
                entries.add(new PieEntry(val, ""));
                legenditems.add(item);
            }


        }

        // A custom legend replaces the one the chart would build from the data set, whose entries
        // all have empty labels.
        legend.setCustom(legenditems);

        PieDataSet dataSet = new PieDataSet(entries, null);
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);
        // Type 1 is the pie formatter that restores the minus sign while negVal is set.
        dataSet.setValueFormatter(new MyValueFormatter(1));


        dataSet.setColors(MY_COLORS);

        PieData data = new PieData(dataSet);
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);

        Description desc = new Description();
        desc.setTextColor(R.color.colorPrimary);
        desc.setText("");

        pie.setDescription(desc);
        pie.setData(data);
        // Animates the pie along both axes for 5000 ms each.
        pie.animateXY(5000, 5000);

    }

    /**
     * Draws one bar per history row, with x as the row index and y as the parsed consumption
     * amount, plus a dashed limit line at the mean. Amounts 100, 200 and 300 give bars at x 0, 1
     * and 2 and a line at 200. An empty list gives 0f / 0, which is NaN.
     */
    private static void setMonthlyConsumptionBarChartData(View consumptionInfoView, List<BillConsumptionHist> billConsumptionHistory) {
        bar = consumptionInfoView.findViewById(R.id.chart);
        List<BarEntry> barentries = new ArrayList<>();
        float average = 0;
        float sum = 0;
        for (int k = 0; k < billConsumptionHistory.size(); k++) {
            barentries.add(new BarEntry(k, Float.parseFloat(billConsumptionHistory.get(k).getConsAmt())));
            sum = sum + Float.parseFloat(billConsumptionHistory.get(k).getConsAmt());
        }

        //display average

        average = sum / billConsumptionHistory.size();
        // The limit line has an empty label, so only the dashed line marks the mean.
        LimitLine avgLine = new LimitLine(average, "");

        avgLine.setLineWidth(2f);
        avgLine.enableDashedLine(5f, 30f, 0f);

        YAxis leftAxis = bar.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        leftAxis.addLimitLine(avgLine);

        BarDataSet bardataset = new BarDataSet(barentries, "");
        bardataset.setColors(new int[]{ColorTemplate.rgb("#F78F3A")});
        // Type 2 prints values with at most two decimals and no minus-sign handling.
        bardataset.setValueFormatter(new MyValueFormatter(2));

        ArrayList<String> xAxis = new ArrayList<>();

        // Labels are collected in the same order as the entries, because IndexAxisValueFormatter
        // maps x index k to label k. Each label is the row's year period formatted as "MMM y".
        for (int k = 0; k < billConsumptionHistory.size(); k++) {
            xAxis.add(ReusableMethods.convertDateforBarChart(billConsumptionHistory.get(k).getYearperiod(), "MMM y"));
        }

        YAxis rightAxis = bar.getAxisRight();

        rightAxis.setEnabled(false);
        rightAxis.setDrawGridLines(false);

        XAxis xAxis2 = bar.getXAxis();
        // Granularity 1 stops the axis from labelling fractional x positions, which have no entry
        // in the label list.
        xAxis2.setGranularity(1f);
        xAxis2.setGranularityEnabled(true);
        xAxis2.setDrawGridLines(false);
        xAxis2.setPosition(XAxis.XAxisPosition.BOTTOM);
        BarData barData = new BarData(bardataset);
        // Each bar takes 0.9 of its one-unit slot, leaving a 0.1 gap between neighbours.
        barData.setBarWidth(0.9f);
        barData.setValueTextSize(8);

        Description desc = new Description();
        desc.setTextColor(R.color.colorPrimary);
        desc.setText(context.getString(R.string.CONSUMP_CHART_SUBTEXT));

        bar.setDescription(desc);
        bar.setData(barData);
        bar.setFitBars(true); // make the x-axis fit exactly all bars
        bar.invalidate(); // refresh
        // The label formatter and the legend change are applied after invalidate, so they take
        // effect when the chart next draws.
        bar.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xAxis));
        bar.getLegend().setEnabled(false);
    }

    /**
     * Draws paired bars per row, the getCyConsumption value and the getPyConsumption value, both
     * at x = row index before grouping. The chart is looked up before the null check, so with no
     * data yet it keeps whatever it showed before.
     */
    private static void set24MonthConsumptionBarChartData(View consumptionInfoView, List<ConsumptionHistory> billConsumptionHistory) {
        bar1 = consumptionInfoView.findViewById(R.id.chart1);
        List<BarEntry> barentries = new ArrayList<>();
        List<BarEntry> barentries1 = new ArrayList<>();

        if (null == billConsumptionHistory) {
            return;
        }

        float cyval;

        for (int k = 0; k < billConsumptionHistory.size(); k++) {
            cyval = k;
            barentries.add(new BarEntry(cyval, Float.parseFloat(billConsumptionHistory.get(k).getCyConsumption())));
            barentries1.add(new BarEntry(cyval, Float.parseFloat(billConsumptionHistory.get(k).getPyConsumption())));
        }

        bar1.getAxisLeft();

        BarDataSet bardataset = new BarDataSet(barentries, "");
        BarDataSet bardataset1 = new BarDataSet(barentries1, "");
        // The first data set is drawn in the orange color resource and the second in the blue one.
        bardataset.setColors(new int[]{context.getResources().getColor(R.color.colorSecOrange)});
        bardataset1.setColors(new int[]{context.getResources().getColor(R.color.colorSecBlue)});
        bardataset.setValueFormatter(new MyValueFormatter(2));
        bardataset1.setValueFormatter(new MyValueFormatter(2));

        ArrayList<String> xAxis = new ArrayList<>();

        for (int k = 0; k < billConsumptionHistory.size(); k++) {
            xAxis.add(billConsumptionHistory.get(k).getMonth());
        }
        // The order of the data sets fixes the order of the two bars in each group,
        // getCyConsumption first.
        BarData barData = new BarData(bardataset, bardataset1);
        // Group width is groupSpace + 2 × (barWidth + barSpace) = 0.16 + 2 × 0.42 = 1.00 x units
        // per month.
        float barWidth = 0.40f; // x2 dataset
        barData.setBarWidth(barWidth);
        bar1.setData(barData);

        float groupSpace = 0.16f;
        float barSpace = 0.02f; // x2 dataset

        // Grouping starts at x 0 and packs each row's pair into a one-unit group, so row k
        // occupies x from k to k + 1. It runs after setData and after the bar width is set, which
        // grouping needs.
        bar1.groupBars(0f, groupSpace, barSpace);
        bar1.invalidate();

        XAxis xAxis2 = bar1.getXAxis();
        xAxis2.setGranularity(1);
        xAxis2.setGranularityEnabled(true);
        xAxis2.setDrawGridLines(false);
        xAxis2.setPosition(XAxis.XAxisPosition.BOTTOM);
        // At most six x units, that is six groups, are visible at once; the rest are reached by
        // scrolling.
        bar1.setVisibleXRangeMaximum(6);
        // Each group is centred at k + 0.5, so labels are centred on the groups instead of sitting
        // at their edges.
        xAxis2.setCenterAxisLabels(true);

        YAxis rightAxis = bar1.getAxisRight();

        rightAxis.setEnabled(false);
        rightAxis.setDrawGridLines(false);

        barData.setValueTextSize(8);
        Description desc = new Description();
        desc.setTextColor(R.color.colorPrimary);
        desc.setText(context.getString(R.string.CONSUMP_CHART_SUBTEXT));

        bar1.setDescription(desc);
        bar1.setFitBars(true); // make the x-axis fit exactly all bars
        bar1.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xAxis));
        bar1.getLegend().setEnabled(false);
    }

    /**
     * Fills the fixed bill panel. A fixed bill start date shows the detail layout and hides the
     * info texts; without one, the info texts show instead. The counts and amounts below are
     * written in both cases, so their getters must return non-null values.
     */
    private static void setFixedBillInfoView(View fixedBillInfoView, BillHistoryHeader billHistoryHdr) {
        if (billHistoryHdr == null) {
            return;
        }
        //Get Data TextViews and set data
        TextView fbpInfo = fixedBillInfoView.findViewById(R.id.tv_fbp_info);
        TextView fbpInfotext = fixedBillInfoView.findViewById(R.id.tv_fbp_subtext);
        LinearLayout fbInfoLayout = fixedBillInfoView.findViewById(R.id.ll_fbpinfo);

        TextView billinvalue = fixedBillInfoView.findViewById(R.id.billinvalue);
        TextView billinvalue1 = fixedBillInfoView.findViewById(R.id.billinvalue1);
        TextView billinvalue2 = fixedBillInfoView.findViewById(R.id.billinvalue2);
        TextView billinvalue3 = fixedBillInfoView.findViewById(R.id.billinvalue3);
        TextView billinvalue4 = fixedBillInfoView.findViewById(R.id.billinvalue4);
        TextView billinvalue5 = fixedBillInfoView.findViewById(R.id.billinvalue5);
        TextView billinvalue6 = fixedBillInfoView.findViewById(R.id.billinvalue6);
        TextView billinvalue7 = fixedBillInfoView.findViewById(R.id.billinvalue7);
        TextView billinvalue8 = fixedBillInfoView.findViewById(R.id.billinvalue8);
        TextView billinvalue9 = fixedBillInfoView.findViewById(R.id.billinvalue9);
        TextView billinvalue10 = fixedBillInfoView.findViewById(R.id.billinvalue10);

        TextView billinvalue11 = fixedBillInfoView.findViewById(R.id.billinvalue11);
        // Selecting the label is what lets a marquee-ellipsized TextView scroll its text.
        fixedBillInfoView.findViewById(R.id.billinlabel11).setSelected(true);

        TextView fbpBillvalue = fixedBillInfoView.findViewById(R.id.fbpbillvalue);
        TextView fbpBillvalue1 = fixedBillInfoView.findViewById(R.id.fbpbillvalue1);
        TextView fbpBillvalue2 = fixedBillInfoView.findViewById(R.id.fbpbillvalue2);
        TextView fbpBillvalue3 = fixedBillInfoView.findViewById(R.id.fbpbillvalue3);

        // Dates here use "MMM, yyyy", month and year only, unlike the "MMM d, yyyy" used for most
        // other dates in this file.
        if (null != billHistoryHdr.getFbStartDate()) {
            billinvalue.setText(ReusableMethods.extractDateFromMsStringforDisp(billHistoryHdr.getFbStartDate().trim(), "MMM, yyyy"));
            fbInfoLayout.setVisibility(View.VISIBLE);

            fbpInfo.setVisibility(View.GONE);
            fbpInfotext.setVisibility(View.GONE);
        } else {
            fbInfoLayout.setVisibility(View.GONE);
            fbpInfo.setVisibility(View.VISIBLE);
            fbpInfotext.setVisibility(View.VISIBLE);
        }
        if (null != billHistoryHdr.getFbEndDate())
            billinvalue1.setText(ReusableMethods.extractDateFromMsStringforDisp(billHistoryHdr.getFbEndDate().trim(), "MMM, yyyy"));

        // The period and invoice counts are non-String values converted with toString before
        // trimming.
        billinvalue2.setText(billHistoryHdr.getFbCperiod().toString().trim());
        billinvalue3.setText(billHistoryHdr.getFbRemInv().toString().trim());
        billinvalue4.setText(billHistoryHdr.getFbPaidInv().toString().trim());
        billinvalue5.setText(billHistoryHdr.getFbOpenInv().toString().trim());
        billinvalue6.setText(billHistoryHdr.getFbAmount().trim());
        billinvalue7.setText(billHistoryHdr.getFbAmtPaid().trim());
        billinvalue8.setText(billHistoryHdr.getFbOpenBal().trim());
        billinvalue9.setText(billHistoryHdr.getFbRemBal().trim());
        billinvalue10.setText(billHistoryHdr.getFbActFixed().trim());
        billinvalue11.setText(billHistoryHdr.getFbTotalDif().trim());
    }

    /**
     * Shows meter details. Two or more meters go into a list, and the single-meter block is
     * hidden. Exactly one meter fills the single-meter fields, and the list is hidden. With no
     * meters the layout stays as inflated.
     */
    private static void setTechnicalInfoView(View techInfoView, BillHistoryHeader billHistoryHdr) {
        techInfoList = new ArrayList<>();

        if (billHistoryHdr == null) {
            return;
        }
        techInfoList = billHistoryHdr.getBillMultiMeterDetail().getResults();
        if (techInfoList.size() > 0) {

            if (techInfoList.size() > 1) {
                RecyclerView myList = (RecyclerView) techInfoView.findViewById(R.id.bill_list);
                myList.setLayoutManager(new LinearLayoutManager(context));

                // Every row shows the same meter type: the header's trimmed description.
                BillTechInfoRecyclerViewAdapter billTechInfoRVA = new BillTechInfoRecyclerViewAdapter(techInfoList, billHistoryHdr.getMeterTypeDesc().trim());

                myList.setAdapter(billTechInfoRVA);

                techInfoView.findViewById(R.id.bill_tech).setVisibility(View.GONE);
            } else {
                techInfoView.findViewById(R.id.bill_list).setVisibility(View.GONE);
                TextView billtechinfovalue = techInfoView.findViewById(R.id.billvalue);
                TextView billtechinfovalue1 = techInfoView.findViewById(R.id.billvalue1);//previous meter read
                TextView billtechinfovalue11 = techInfoView.findViewById(R.id.billvalue11);
                TextView billtechinfovalue2 = techInfoView.findViewById(R.id.billvalue2);
                TextView billtechinfovalue21 = techInfoView.findViewById(R.id.billvalue21);
                TextView billtechinfovalue3 = techInfoView.findViewById(R.id.billvalue3);
                TextView billtechinfovalue4 = techInfoView.findViewById(R.id.billvalue4);
                TextView billtechinfovalue5 = techInfoView.findViewById(R.id.billvalue5);
                TextView billtechinfovalue6 = techInfoView.findViewById(R.id.billvalue6);
                TextView billtechinfovalue7 = techInfoView.findViewById(R.id.billvalue7);

                // Consumption, readings and read dates are optional and written only when present.
                // The subscription number, meter number, breaker capacity and multiplication
                // factor below are read without null checks.
                if (null != techInfoList.get(0).getConsumption()) {
                    billtechinfovalue.setText(techInfoList.get(0).getConsumption().trim());
                }
                if (null != techInfoList.get(0).getPreMeterRead())
                    billtechinfovalue1.setText(techInfoList.get(0).getPreMeterRead().trim());

                if (null != techInfoList.get(0).getPreReadDate()) {
                    billtechinfovalue11.setText(ReusableMethods.extractDateFromMsStringforDisp(techInfoList.get(0).getPreReadDate().trim(), "MMM d, yyyy"));
                }
                if (null != techInfoList.get(0).getCurrentMtrRead()) {
                    billtechinfovalue2.setText(techInfoList.get(0).getCurrentMtrRead().trim());
                }

                if (null != techInfoList.get(0).getCurrentReadDate()) {
                    billtechinfovalue21.setText(ReusableMethods.extractDateFromMsStringforDisp(techInfoList.get(0).getCurrentReadDate().trim(), "MMM d, yyyy"));
                }

                billtechinfovalue3.setText(techInfoList.get(0).getSubscriptionNo().trim());
                billtechinfovalue4.setText(techInfoList.get(0).getMeterNo().trim());
                // Breaker capacity and multiplication factor are parsed as doubles and printed
                // with no decimals in English digits: "60.000" becomes "60" and "1.6" becomes "2".
                billtechinfovalue5.setText(String.format(Locale.ENGLISH, "%.0f", Double.valueOf(techInfoList.get(0).getBreakerCap())));
                billtechinfovalue6.setText(String.format(Locale.ENGLISH, "%.0f", Double.valueOf(techInfoList.get(0).getMultiplicationFactor())));
                billtechinfovalue7.setText(billHistoryHdr.getMeterTypeDesc().trim());
                // Selected so that the meter type text can scroll when it is wider than its view
                // and the layout uses marquee.
                billtechinfovalue7.setSelected(true);
            }
        }
    }


    /**
     * Shows a list of meters in a titled dialog with the success header and the done icon. Back
     * and outside touches do not close it, and the OK text shows a toast and then dismisses. The
     * meter type comes from the static billHistoryHdr, which must be non-null.
     */
    private void showBillTechInfoDialog(List<BillMultiMeter> billMultiMeterList) {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.billtechinfodialog);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        TextView hdrTitle = dialog.findViewById(R.id.dialog_txt_title);
        hdrTitle.setText("Technical Information");

        ConstraintLayout hdrTxt = dialog.findViewById(R.id.dialog_txt_header);
        hdrTxt.setBackgroundResource(R.drawable.succesdialogue);

        ImageView mImage = dialog.findViewById(R.id.dialog_image);
        mImage.setImageResource(R.drawable.ic_done);

        RecyclerView myList = (RecyclerView) dialog.findViewById(R.id.bill_list);
        myList.setLayoutManager(new LinearLayoutManager(getContext()));

        BillTechInfoRecyclerViewAdapter billTechInfoRVA = new BillTechInfoRecyclerViewAdapter(billMultiMeterList, billHistoryHdr.getMeterTypeDesc().trim());

        myList.setAdapter(billTechInfoRVA);

        TextView ok1 = dialog.findViewById(R.id.dialog_btn_ok);
        ok1.setTextColor(getResources().getColor(R.color.colorWhite));
        ok1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(), "Enter Search Criteria", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Fills the financial tab. All views are looked up before the null check. Fixed amounts are
     * then written, every optional row is hidden, and rows are shown again only for values that
     * call for them, so a view refilled for another bill starts from the same hidden state.
     */
    private static void setFinancialInfoView(View financialInfoView, BillHistoryHeader billHistoryHdr) {
        TextView billinvalue = financialInfoView.findViewById(R.id.billinvalue);
        TextView billinvalue1 = financialInfoView.findViewById(R.id.billinvalue1);
        TextView billinvalue2 = financialInfoView.findViewById(R.id.billinvalue2);
        TextView billinvalue3label = financialInfoView.findViewById(R.id.billinlabel3);
        TextView billinvalue3label1 = financialInfoView.findViewById(R.id.billinlabel31);
        TextView billinvalue3label34 = financialInfoView.findViewById(R.id.billinlabel34);
        TextView billinvalue3label35 = financialInfoView.findViewById(R.id.billinlabel35);
        TextView billinvalue3 = financialInfoView.findViewById(R.id.billinvalue3);
        TextView billinvalue31 = financialInfoView.findViewById(R.id.billinvalue31);
        TextView billinvalue34 = financialInfoView.findViewById(R.id.billinvalue34);
        TextView billinvalue35 = financialInfoView.findViewById(R.id.billinvalue35);
        TextView billinvalue3label2 = financialInfoView.findViewById(R.id.billinlabel32);
        TextView billinvalue3label3 = financialInfoView.findViewById(R.id.billinlabel33);
        TextView billinvalue32 = financialInfoView.findViewById(R.id.billinvalue32);
        TextView billinvalue33 = financialInfoView.findViewById(R.id.billinvalue33);
        TextView billinvalue4 = financialInfoView.findViewById(R.id.billinvalue4);
        TextView billinvalue5 = financialInfoView.findViewById(R.id.billinvalue5);
        TextView billinvalue5label = financialInfoView.findViewById(R.id.billinlabel5);
        TextView billinvalue5label1 = financialInfoView.findViewById(R.id.billinlabel51);
        TextView billinvalue51 = financialInfoView.findViewById(R.id.billinvalue51);
        TextView billinvalue6 = financialInfoView.findViewById(R.id.billinvalue6);
        TextView billinvalue61 = financialInfoView.findViewById(R.id.billinvalue61);
        TextView billinvalue62 = financialInfoView.findViewById(R.id.billinvalue62);

        TextView billinvalue7 = financialInfoView.findViewById(R.id.billinvalue7);
        TextView billinvalue8 = financialInfoView.findViewById(R.id.billinvalue8);
        TextView billinvalue9 = financialInfoView.findViewById(R.id.billinvalue9);
        TextView billinvalue10 = financialInfoView.findViewById(R.id.billinvalue10);
        TextView billinvalue11 = financialInfoView.findViewById(R.id.billinvalue11);

        if (billHistoryHdr == null) {
            return;
        }
        billinvalue.setSelected(true);
        // Amounts use English grouping and two decimals, so "1234.5" shows as "1,234.50". Each
        // string must parse as a number.
        billinvalue1.setText(String.format(Locale.ENGLISH, "%,.2f", Double.parseDouble(billHistoryHdr.getConsumptionAmt())));
        billinvalue2.setText(String.format(Locale.ENGLISH, "%,.2f", Double.parseDouble(billHistoryHdr.getMeterRent())));
        // The six other-charge rows, with their labels and dividers, are hidden first; the loop
        // below reveals only the rows it fills.
        billinvalue3label.setVisibility(View.GONE);
        billinvalue3.setVisibility(View.GONE);
        billinvalue3label1.setVisibility(View.GONE);
        billinvalue31.setVisibility(View.GONE);
        billinvalue3label34.setVisibility(View.GONE);
        billinvalue34.setVisibility(View.GONE);
        billinvalue3label35.setVisibility(View.GONE);
        billinvalue35.setVisibility(View.GONE);
        billinvalue3label2.setVisibility(View.GONE);
        billinvalue32.setVisibility(View.GONE);
        billinvalue3label3.setVisibility(View.GONE);
        billinvalue33.setVisibility(View.GONE);
        financialInfoView.findViewById(R.id.divider3).setVisibility(View.GONE);
        financialInfoView.findViewById(R.id.dividerv3).setVisibility(View.GONE);
        financialInfoView.findViewById(R.id.divider31).setVisibility(View.GONE);
        financialInfoView.findViewById(R.id.dividerv31).setVisibility(View.GONE);
        financialInfoView.findViewById(R.id.divider34).setVisibility(View.GONE);
        financialInfoView.findViewById(R.id.dividerv34).setVisibility(View.GONE);
        financialInfoView.findViewById(R.id.divider35).setVisibility(View.GONE);
        financialInfoView.findViewById(R.id.dividerv35).setVisibility(View.GONE);
        financialInfoView.findViewById(R.id.divider32).setVisibility(View.GONE);
        financialInfoView.findViewById(R.id.dividerv32).setVisibility(View.GONE);
        financialInfoView.findViewById(R.id.divider33).setVisibility(View.GONE);
        financialInfoView.findViewById(R.id.dividerv33).setVisibility(View.GONE);

        // taxed charges fill up to four rows, untaxed charges up to two rows
        int tax = 0, notax = 0;

        // Charges fill rows in the order they arrive. With charges taxed A, untaxed B and taxed C,
        // A fills the first taxed row, B the first untaxed row and C the second taxed row. A fifth
        // taxed charge or a third untaxed one matches no branch and is not shown.
        if (billHistoryHdr.getBillOtherCharges().getResults().size() > 0) {
            for (int l = 0; l < billHistoryHdr.getBillOtherCharges().getResults().size(); l++) {

                // Past the seventh charge only the total count is logged; logging has no effect on
                // the rows.
                if (l > 6) {
                    Log.d("No. of OtherCharges: ", String.valueOf(billHistoryHdr.getBillOtherCharges().getResults().size()));
                }
                // getNoTax false sends the charge to a taxed row, and the tax counter picks which
                // one.
                if (!billHistoryHdr.getBillOtherCharges().getResults().get(l).getNoTax()) {

                    switch (tax) {
                        case 0:
                            //line 1
                            tax++;
                            billinvalue3label.setText(billHistoryHdr.getBillOtherCharges().getResults().get(l).getChargeLabel());
                            billinvalue3.setText(String.format(Locale.ENGLISH, "%,.2f", Double.parseDouble(billHistoryHdr.getBillOtherCharges().getResults().get(l).getAmount())));
                            billinvalue3label.setVisibility(View.VISIBLE);
                            billinvalue3.setVisibility(View.VISIBLE);

                            financialInfoView.findViewById(R.id.divider3).setVisibility(View.VISIBLE);
                            financialInfoView.findViewById(R.id.dividerv3).setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            //line 2
                            tax++;
                            billinvalue3label1.setText(billHistoryHdr.getBillOtherCharges().getResults().get(l).getChargeLabel());
                            billinvalue31.setText(String.format(Locale.ENGLISH, "%,.2f", Double.parseDouble(billHistoryHdr.getBillOtherCharges().getResults().get(l).getAmount())));
                            billinvalue3label1.setVisibility(View.VISIBLE);
                            billinvalue31.setVisibility(View.VISIBLE);
                            financialInfoView.findViewById(R.id.divider31).setVisibility(View.VISIBLE);
                            financialInfoView.findViewById(R.id.dividerv31).setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            //line 3
                            tax++;
                            billinvalue3label34.setText(billHistoryHdr.getBillOtherCharges().getResults().get(l).getChargeLabel());
                            billinvalue34.setText(String.format(Locale.ENGLISH, "%,.2f", Double.parseDouble(billHistoryHdr.getBillOtherCharges().getResults().get(l).getAmount())));
                            billinvalue3label34.setVisibility(View.VISIBLE);
                            billinvalue34.setVisibility(View.VISIBLE);
                            financialInfoView.findViewById(R.id.divider34).setVisibility(View.VISIBLE);
                            financialInfoView.findViewById(R.id.dividerv34).setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            //line 4
                            tax++;
                            billinvalue3label35.setText(billHistoryHdr.getBillOtherCharges().getResults().get(l).getChargeLabel());
                            billinvalue35.setText(String.format(Locale.ENGLISH, "%,.2f", Double.parseDouble(billHistoryHdr.getBillOtherCharges().getResults().get(l).getAmount())));
                            billinvalue3label35.setVisibility(View.VISIBLE);
                            billinvalue35.setVisibility(View.VISIBLE);
                            financialInfoView.findViewById(R.id.divider35).setVisibility(View.VISIBLE);
                            financialInfoView.findViewById(R.id.dividerv35).setVisibility(View.VISIBLE);

                            break;
                    }


                } else {

                    if (notax == 0) {
                        //line 5
                        notax++;
                        billinvalue3label2.setText(billHistoryHdr.getBillOtherCharges().getResults().get(l).getChargeLabel());
                        billinvalue32.setText(String.format(Locale.ENGLISH, "%,.2f", Double.parseDouble(billHistoryHdr.getBillOtherCharges().getResults().get(l).getAmount())));
                        billinvalue3label2.setVisibility(View.VISIBLE);
                        billinvalue32.setVisibility(View.VISIBLE);
                        financialInfoView.findViewById(R.id.divider32).setVisibility(View.VISIBLE);
                        financialInfoView.findViewById(R.id.dividerv32).setVisibility(View.VISIBLE);
                    } else if (notax == 1) {
                        //line 6
                        notax++;
                        billinvalue3label3.setText(billHistoryHdr.getBillOtherCharges().getResults().get(l).getChargeLabel());
                        billinvalue33.setText(String.format(Locale.ENGLISH, "%,.2f", Double.parseDouble(billHistoryHdr.getBillOtherCharges().getResults().get(l).getAmount())));
                        billinvalue3label3.setVisibility(View.VISIBLE);
                        billinvalue33.setVisibility(View.VISIBLE);
                        financialInfoView.findViewById(R.id.divider33).setVisibility(View.VISIBLE);
                        financialInfoView.findViewById(R.id.dividerv33).setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // The total excluding tax is written for every bill, trimmed and formatted like the other
        // amounts.
        billinvalue4.setText(String.format(Locale.ENGLISH, "%,.2f", Double.parseDouble(billHistoryHdr.getTotalAmtExTax().trim())));


        // The VAT5 row is shown unless the amount string is exactly "0.00". The test compares
        // text, so "0" or "0.0" still shows the row.
        if (!(billHistoryHdr.getVat5Amt().equals("0.00"))) {
            billinvalue5.setText(String.format(Locale.ENGLISH, "%,.2f", Double.parseDouble(billHistoryHdr.getVat5Amt().trim())));
            billinvalue5label.setVisibility(View.VISIBLE);
            billinvalue5.setVisibility(View.VISIBLE);
            financialInfoView.findViewById(R.id.divider5).setVisibility(View.VISIBLE);
        } else {
            billinvalue5label.setVisibility(View.GONE);
            billinvalue5.setVisibility(View.GONE);
            financialInfoView.findViewById(R.id.divider5).setVisibility(View.GONE);
        }
        // The VAT15 row is hidden only when VAT5 is non-zero and VAT15 is "0.00". With both at
        // "0.00", VAT5 is hidden and VAT15 shows 0.00, so at least one VAT row is always visible.
        if ((!(billHistoryHdr.getVat5Amt().equals("0.00"))) && ((billHistoryHdr.getVat15Amt().equals("0.00")))) {
            billinvalue5label1.setVisibility(View.GONE);
            billinvalue51.setVisibility(View.GONE);
            financialInfoView.findViewById(R.id.divider51).setVisibility(View.GONE);
        } else {
            billinvalue51.setText(String.format(Locale.ENGLISH, "%,.2f", Double.parseDouble(billHistoryHdr.getVat15Amt().trim())));
            billinvalue5label1.setVisibility(View.VISIBLE);
            billinvalue51.setVisibility(View.VISIBLE);
            financialInfoView.findViewById(R.id.divider51).setVisibility(View.VISIBLE);
        }

        // With the rate-change flag, both VAT labels become clickable in light blue and open the
        // matching period dialog. Without it, they turn grey and are set not clickable.
        if (billHistoryHdr.getVatTaxrateChange()) {

            billinvalue5label.setClickable(true);
            billinvalue5label.setTextColor(context.getResources().getColor(R.color.colorSecLightBlue));
            billinvalue5label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    displayVAT5Dialog(billHistoryHdr);
                }
            });

            billinvalue5label1.setClickable(true);
            billinvalue5label1.setTextColor(context.getResources().getColor(R.color.colorSecLightBlue));
            billinvalue5label1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    displayVAT15Dialog(billHistoryHdr);
                }
            });

        } else {
            billinvalue5label.setClickable(false);
            billinvalue5label.setTextColor(context.getResources().getColor(R.color.colorSecGrey));

            billinvalue5label1.setClickable(false);
            billinvalue5label1.setTextColor(context.getResources().getColor(R.color.colorSecGrey));
        }

        billinvalue6.setText(String.format(Locale.ENGLISH, "%,.2f", Double.parseDouble(billHistoryHdr.getTotalAmt().trim())));

        // The installment row is shown only for a non-zero amount. The amount is compared as a
        // parsed double, so "0", "0.0" and "0.00" all hide the row.
        if (Double.parseDouble(billHistoryHdr.getInstAmount()) != 0.00) {
            billinvalue61.setText(String.format(Locale.ENGLISH, "%,.2f", Double.parseDouble(billHistoryHdr.getInstAmount())));
            financialInfoView.findViewById(R.id.billinlabel61).setVisibility(View.VISIBLE);
            financialInfoView.findViewById(R.id.divider61).setVisibility(View.VISIBLE);
            financialInfoView.findViewById(R.id.dividerv61).setVisibility(View.VISIBLE);
            billinvalue61.setVisibility(View.VISIBLE);
        } else {
            financialInfoView.findViewById(R.id.billinlabel61).setVisibility(View.GONE);
            financialInfoView.findViewById(R.id.divider61).setVisibility(View.GONE);
            financialInfoView.findViewById(R.id.dividerv61).setVisibility(View.GONE);
            billinvalue61.setVisibility(View.GONE);
        }

        // Credit uses the same non-zero test as the installment row.
        if (Double.parseDouble(billHistoryHdr.getCreditAmt()) != 0.00) {
            billinvalue62.setText(String.format(Locale.ENGLISH, "%,.2f", Double.parseDouble(billHistoryHdr.getCreditAmt())));
            financialInfoView.findViewById(R.id.billinlabel62).setVisibility(View.VISIBLE);
            financialInfoView.findViewById(R.id.divider62).setVisibility(View.VISIBLE);
            financialInfoView.findViewById(R.id.dividerv62).setVisibility(View.VISIBLE);
            billinvalue62.setVisibility(View.VISIBLE);
        } else {
            financialInfoView.findViewById(R.id.billinlabel62).setVisibility(View.GONE);
            financialInfoView.findViewById(R.id.divider62).setVisibility(View.GONE);
            financialInfoView.findViewById(R.id.dividerv62).setVisibility(View.GONE);
            billinvalue62.setVisibility(View.GONE);
        }


        // The previous balance is shown for every bill, even when it is zero.
        billinvalue7.setText(String.format(Locale.ENGLISH, "%,.2f", Double.valueOf(billHistoryHdr.getPreBal())));
        financialInfoView.findViewById(R.id.billinlabel7).setVisibility(View.VISIBLE);
        financialInfoView.findViewById(R.id.divider7).setVisibility(View.VISIBLE);
        financialInfoView.findViewById(R.id.dividerv7).setVisibility(View.VISIBLE);
        billinvalue7.setVisibility(View.VISIBLE);
        // The budget bill row follows the same non-zero rule.
        if (Double.parseDouble(billHistoryHdr.getBudgetBillAmt()) != 0.00) {
            billinvalue8.setText(String.format(Locale.ENGLISH, "%,.2f", Double.parseDouble(billHistoryHdr.getBudgetBillAmt())));
            financialInfoView.findViewById(R.id.billinlabel8).setVisibility(View.VISIBLE);
            financialInfoView.findViewById(R.id.divider8).setVisibility(View.VISIBLE);
            financialInfoView.findViewById(R.id.dividerv8).setVisibility(View.VISIBLE);
            billinvalue8.setVisibility(View.VISIBLE);
        } else {
            financialInfoView.findViewById(R.id.billinlabel8).setVisibility(View.GONE);
            financialInfoView.findViewById(R.id.divider8).setVisibility(View.GONE);
            financialInfoView.findViewById(R.id.dividerv8).setVisibility(View.GONE);
            billinvalue8.setVisibility(View.GONE);
        }
        // Row 9 is hidden for every bill, and billinvalue9 is never written.
        financialInfoView.findViewById(R.id.billinlabel9).setVisibility(View.GONE);
        financialInfoView.findViewById(R.id.divider9).setVisibility(View.GONE);
        financialInfoView.findViewById(R.id.dividerv9).setVisibility(View.GONE);
        billinvalue9.setVisibility(View.GONE);

        // The total due is written without trimming, unlike the totals above.
        billinvalue10.setText(String.format(Locale.ENGLISH, "%,.2f", Double.parseDouble(billHistoryHdr.getTotalDueAmt())));

        // A missing or zero disputed amount hides its row; a non-zero one is formatted like the
        // other amounts.
        if (billHistoryHdr.getDisputedAmount() != null && Double.parseDouble(billHistoryHdr.getDisputedAmount()) != 0.00) {
            billinvalue11.setText(String.format(Locale.ENGLISH, "%,.2f", Double.parseDouble(billHistoryHdr.getDisputedAmount())));
            financialInfoView.findViewById(R.id.billinlabel11).setVisibility(View.VISIBLE);
            financialInfoView.findViewById(R.id.divider11).setVisibility(View.VISIBLE);
            financialInfoView.findViewById(R.id.dividerv11).setVisibility(View.VISIBLE);
            billinvalue11.setVisibility(View.VISIBLE);
        } else {
            financialInfoView.findViewById(R.id.billinlabel11).setVisibility(View.GONE);
            financialInfoView.findViewById(R.id.divider11).setVisibility(View.GONE);
            financialInfoView.findViewById(R.id.dividerv11).setVisibility(View.GONE);
            billinvalue11.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the Vt5 period details in a full-width dialog that closes on an outside touch or OK.
     * The dates go through the date helper; percent, base, amount and total are shown as received.
     */
    private static void displayVAT5Dialog(BillHistoryHeader billHistoryHeader) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.vat_dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The background is made transparent so the layout's own background shows around the
        // content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);

        TextView vatdate1 = dialog.findViewById(R.id.vatvalue1);
        TextView vatdate2 = dialog.findViewById(R.id.vatvalue2);
        TextView vattaxper = dialog.findViewById(R.id.vatvalue3);
        TextView vatbase = dialog.findViewById(R.id.vatvalue4);
        TextView vatamt = dialog.findViewById(R.id.vatvalue5);
        TextView vattot = dialog.findViewById(R.id.vatvalue6);

        Button ok = dialog.findViewById(R.id.bt_ok);

        vatdate1.setText(ReusableMethods.extractDateFromMsStringforDisp(billHistoryHeader.getVt5FromDate().trim(), "MMM d, yyyy"));
        vatdate2.setText(ReusableMethods.extractDateFromMsStringforDisp(billHistoryHeader.getVt5ToDate().trim(), "MMM d, yyyy"));
        vattaxper.setText(billHistoryHeader.getVt5TaxPercent());
        vatbase.setText(billHistoryHeader.getVt5VatBase());
        vatamt.setText(billHistoryHeader.getVt5VatAmount());
        vattot.setText(billHistoryHeader.getVt5TotalInclVat());

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Same layout and behaviour as displayVAT5Dialog, filled from the Vt15 fields.
     */
    private static void displayVAT15Dialog(BillHistoryHeader billHistoryHeader) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.vat_dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);

        TextView vatdate1 = dialog.findViewById(R.id.vatvalue1);
        TextView vatdate2 = dialog.findViewById(R.id.vatvalue2);
        TextView vattaxper = dialog.findViewById(R.id.vatvalue3);
        TextView vatbase = dialog.findViewById(R.id.vatvalue4);
        TextView vatamt = dialog.findViewById(R.id.vatvalue5);
        TextView vattot = dialog.findViewById(R.id.vatvalue6);

        Button ok = dialog.findViewById(R.id.bt_ok);

        vatdate1.setText(ReusableMethods.extractDateFromMsStringforDisp(billHistoryHeader.getVt15FromDate().trim(), "MMM d, yyyy"));
        vatdate2.setText(ReusableMethods.extractDateFromMsStringforDisp(billHistoryHeader.getVt15ToDate().trim(), "MMM d, yyyy"));
        vattaxper.setText(billHistoryHeader.getVt15TaxPercent());
        vatbase.setText(billHistoryHeader.getVt15VatBase());
        vatamt.setText(billHistoryHeader.getVt15VatAmount());
        vattot.setText(billHistoryHeader.getVt15TotalInclVat());

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Fills the invoice block and wires the download button. Fields: payment status badge, tariff,
     * period dates, day count, consumption, bill type, opbel and fixed bill start date. Each
     * optional text is written only when present, so on a refill the older text stays wherever the
     * new header has null.
     */
    private static void setInvoiceInfoView(View invoiceInfoView, BillHistoryHeader billHistoryHdr) {
        TextView billinvaluetarifftype = invoiceInfoView.findViewById(R.id.billinvalue);
        TextView billinvaluefrom = invoiceInfoView.findViewById(R.id.billinvalue1);
        TextView billinvalueto = invoiceInfoView.findViewById(R.id.billinvalue2);
        TextView billinvaluenodays = invoiceInfoView.findViewById(R.id.billinvalue3);
        TextView billinvalueconsump = invoiceInfoView.findViewById(R.id.billinvalue4);
        TextView billinvaluetype = invoiceInfoView.findViewById(R.id.billinvalue5);
        TextView billinvalueopbel = invoiceInfoView.findViewById(R.id.billinvalue6);

        TextView billlabel8 = invoiceInfoView.findViewById(R.id.tv_status);
        TextView billinvalue8 = invoiceInfoView.findViewById(R.id.billinvalue7);

        ExtendedFloatingActionButton fabInvoice = invoiceInfoView.findViewById(R.id.fab_invoice);

        if (billHistoryHdr == null) {
            return;
        }

        // Paid shows the paid text in green on light green. Unpaid shows the unpaid text in red on
        // a translucent red background.
        if (billHistoryHdr.getInvPaymentStat()) {
            billlabel8.setText(R.string.paid);
            billlabel8.setTextColor(context.getResources().getColor(R.color.colorSecGreen));
            billlabel8.setBackgroundColor(context.getResources().getColor(R.color.colorSecLightGreen));
        } else {
            billlabel8.setText(R.string.notpaid);
            billlabel8.setTextColor(context.getResources().getColor(R.color.colorSecRed));
            billlabel8.setBackgroundColor(context.getResources().getColor(R.color.colorStatusRedalf));
        }
        if (null != billHistoryHdr.getTarifType())
            billinvaluetarifftype.setText(billHistoryHdr.getTarifType().trim());
        // Selected so the tariff text can scroll under marquee.
        billinvaluetarifftype.setSelected(true);
        if (null != billHistoryHdr.getFromDate())
            billinvaluefrom.setText(ReusableMethods.extractDateFromMsStringforDisp(billHistoryHdr.getFromDate().trim(), "MMM d, yyyy"));
        if (null != billHistoryHdr.getToDate())
            billinvalueto.setText(ReusableMethods.extractDateFromMsStringforDisp(billHistoryHdr.getToDate().trim(), "MMM d, yyyy"));
        if (null != billHistoryHdr.getNoOfDays())
            billinvaluenodays.setText(billHistoryHdr.getNoOfDays().trim());
        if (null != billHistoryHdr.getTotalConsumption())
            billinvalueconsump.setText(billHistoryHdr.getTotalConsumption().trim());
        if (null != billHistoryHdr.getBillType())
            billinvaluetype.setText(billHistoryHdr.getBillType().trim());
        if (null != billHistoryHdr.getOpbel())
            billinvalueopbel.setText(billHistoryHdr.getOpbel().trim());
        if (null != billHistoryHdr.getFbStartDate())
            billinvalue8.setText(ReusableMethods.extractDateFromMsStringforDisp(billHistoryHdr.getFbStartDate().trim(), "MMM d, yyyy"));

        // The download runs in two steps. The first request asks whether a PDF exists for this
        // opbel. Only when its PDF flag is true does a second request fetch the file body.
        fabInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //download the invoice PDF

                if (null == billHistoryHdr.getOpbel() || billHistoryHdr.getOpbel().isEmpty()) {
                    ReusableMethods.displayError(context, context.getString(R.string.BILL_PDF_NOT_AVAILABLE));
                } else {
                    // The first call passes the contract id and the trimmed opbel with no
                    // credential. The second passes opbel first, then the contract id and the
                    // credential. The two calls take their arguments in different orders.
                    MyApiEndpointInterface apiService =
                            RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
                    Call<FixedBillAttachmentResp> call = apiService.getFixedBillAttachments(contractID, billHistoryHdr.getOpbel().trim());

                    // Loading before each request and CloseLoading at the start of each callback
                    // bracket the wait for each step.
                    ReusableMethods.Loading(context);

                    call.enqueue(new Callback<FixedBillAttachmentResp>() {
                        @Override
                        public void onResponse(Call<FixedBillAttachmentResp> call,
                                               Response<FixedBillAttachmentResp> response) {
                            ReusableMethods.CloseLoading();
                            if (response.isSuccessful()) {
                                if (response.body().getD().getPDFFlag()) {
                                    MyApiEndpointInterface apiService =
                                            RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
                                    Call<ResponseBody> call1 = apiService.getFixedBillAttachments(billHistoryHdr.getOpbel().trim(), contractID, "Basic " + g.authInfo);
                                    ReusableMethods.Loading(context);
                                    call1.enqueue(new Callback<ResponseBody>() {
                                        @Override
                                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                            ReusableMethods.CloseLoading();
                                            if (response.isSuccessful()) {
                                                // The file is always named Invoice.pdf in the app's
                                                // external files directory, so each download
                                                // overwrites the last one. It is opened only when
                                                // writing succeeded; otherwise a download error
                                                // dialog is shown.
                                                File pdfFile = new File(context.getExternalFilesDir(null)
                                                        + File.separator + "Invoice.pdf");

                                                boolean fileDownloaded = ReusableMethods.writeResponseBodyToDisk(response.body(), pdfFile);
                                                Log.d("File download success? ", String.valueOf(fileDownloaded));
                                                if (fileDownloaded) {
                                                    ReusableMethods.openFile(pdfFile, context);
                                                } else {
                                                    ReusableMethods.displayMsgDialogOK(context, context.getString(R.string.ALERT), context.getString(R.string.ERROR_DOWNLOAD)
                                                            , context.getString(R.string.OK_BUTTON), null);
                                                }
                                            } else {
                                                ReusableMethods.handleError(context, response);
                                            }

                                        }

                                        @Override
                                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                                            ReusableMethods.CloseLoading();
                                            ReusableMethods.handleFailure(context, t);
                                        }
                                    });

                                } else {
                                    ReusableMethods.displayError(context, context.getString(R.string.BILL_PDF_NOT_AVAILABLE));
                                }
                            } else {
                                ReusableMethods.handleError(context, response);
                            }
                        }

                        @Override
                        public void onFailure(Call<FixedBillAttachmentResp> call, Throwable t) {
                            ReusableMethods.CloseLoading();
                            ReusableMethods.handleFailure(context, t);
                        }
                    });
                }
            }
        });

    }

    /**
     * Fills the summary block inside the bill_invoice include. All eight texts are cleared first,
     * so a null header leaves the block blank rather than showing an older bill.
     */
    private static void setInvoiceSummaryView(View myView, BillHistoryHeader billHistoryHdr) {
        View billinvoice = myView.findViewById(R.id.bill_invoice);
        TextView billvalue = billinvoice.findViewById(R.id.billvalue);
        TextView billvalue1 = billinvoice.findViewById(R.id.billvalue1);
        TextView billvalue2 = billinvoice.findViewById(R.id.billvalue2);
        TextView billvalue30 = billinvoice.findViewById(R.id.billvalue30);
        TextView billvalue3 = billinvoice.findViewById(R.id.billvalue3);
        TextView billvalue4 = billinvoice.findViewById(R.id.billvalue4);
        TextView billvalue5 = billinvoice.findViewById(R.id.billvalue5);
        TextView billvalue6 = billinvoice.findViewById(R.id.billvalue6);

        billvalue1.setText("");
        billvalue2.setText("");
        billvalue30.setText("");
        billvalue3.setText("");
        billvalue4.setText("");
        billvalue5.setText("");
        billvalue6.setText("");
        billvalue.setText("");

        if (billHistoryHdr == null) {
            return;
        }

        // The contract account and the total due have no null check and must be present; the dates
        // are optional.
        billvalue.setText(billHistoryHdr.getContractAccount().trim());
        if (null != billHistoryHdr.getInvDate())
            billvalue1.setText(ReusableMethods.extractDateFromMsStringforDisp(billHistoryHdr.getInvDate().trim(), "MMM d, yyyy"));
        if (null != billHistoryHdr.getLastDatePayment())
            billvalue2.setText(ReusableMethods.extractDateFromMsStringforDisp(billHistoryHdr.getLastDatePayment().trim(), "MMM d, yyyy"));
        if (null != billHistoryHdr.getNextSmrd())
            billvalue30.setText(ReusableMethods.extractDateFromMsStringforDisp(billHistoryHdr.getNextSmrd().trim(), "MMM d, yyyy"));
        if (null != billHistoryHdr.getNextSbild())
            billvalue3.setText(ReusableMethods.extractDateFromMsStringforDisp(billHistoryHdr.getNextSbild().trim(), "MMM d, yyyy"));
        if (null != billHistoryHdr.getDueDate())
            billvalue4.setText(ReusableMethods.extractDateFromMsStringforDisp(billHistoryHdr.getDueDate().trim(), "MMM d, yyyy"));

        billvalue5.setText(String.format(Locale.ENGLISH, "%,.2f", Double.parseDouble(billHistoryHdr.getTotalDueAmt().trim())));


        // A null disputed amount leaves the row as cleared above. A parsed zero hides the row and
        // its dividers. Any other value is shown formatted, so "250" appears as "250.00".
        if (null != billHistoryHdr.getDisputedAmount()) {
            if (Double.parseDouble(billHistoryHdr.getDisputedAmount()) == 0.00) {
                billvalue6.setVisibility(View.GONE);
                billinvoice.findViewById(R.id.billlabel6).setVisibility(View.GONE);
                billinvoice.findViewById(R.id.divider6).setVisibility(View.GONE);
                billinvoice.findViewById(R.id.dividerv6).setVisibility(View.GONE);
            } else
                billvalue6.setText(String.format(Locale.ENGLISH, "%,.2f", Double.parseDouble(billHistoryHdr.getDisputedAmount().trim())));
        }

    }

    /**
     * Runs before onCreate and updates the static context under the same ARG_ITEM_ID4 check. An
     * attach without that key leaves whatever context an earlier fragment stored.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null && getArguments().containsKey(ARG_ITEM_ID4)) {
            BillDetailFragment.context = context;
        }
    }

    /**
     * Clears the listener; the static context and the data fields are left as they are.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    private void setInstallmentPlanView(View view, List<InstallmentPlansDetailsResult> billInstallmentPlanSetList) {
    }

    /**
     * Formats chart value labels. The pie uses type 1 and the bar charts use type 2; the pie type
     * adds a minus sign while negVal is set.
     */
    public static class MyValueFormatter extends ValueFormatter {

        private DecimalFormat mFormat;
        private int chartType;
        NumberFormat noFormat;

        public MyValueFormatter(int ChartType) {
            // Starts from the English number format. Types 1 and 2 replace it with the pattern
            // "#.##", which prints at most two decimals and drops trailing zeros: 100f gives "100"
            // and 12.5f gives "12.5". Other types keep the English format and leave chartType 0.
            noFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
            mFormat = (DecimalFormat) noFormat;

            switch (ChartType) {
                case 1:
                    // A DecimalFormat built from a pattern uses the default locale's symbols, so
                    // where the decimal separator is a comma, 12.5f prints as "12,5".
                    mFormat = new DecimalFormat("#.##");
                    chartType = ChartType;
                    break;
                case 2:
                    mFormat = new DecimalFormat("#.##");
                    chartType = ChartType;
                    break;
                default:
                    break;
            }

        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {

            // Type 1 with negVal set puts "-" before every slice value, since negVal is one flag
            // for the whole chart: a 12.5 slice shows as -12.5. Type 2 and other types format the
            // value as it is.
            switch (chartType) {
                case 1:
                    // pie slices are drawn by magnitude; restore the sign for negative totals
                    if (negVal) {
                        return "-" + mFormat.format(value);
                    }
                    return mFormat.format(value);

                case 2:
                    return mFormat.format(value);
            }
            return mFormat.format(value);

        }
    }

    /**
     * Shows the static bill history rows in the bill_hist_list layout when its view is created.
     */
    public static class BillHistoryFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.bill_hist_list, container, false);
            return view;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            Context context = this.getContext();
            setBillHistoryView(view, billHistoryConsumptionSetList);

        }
    }

    /**
     * Draws the paired bar chart from the static monthly rows when its view is created. With no
     * rows stored yet, the chart gets no data.
     */
    public static class AnnualConsumpInfoFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            return inflater.inflate(R.layout.consumptionanalysislayout, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            Context context = this.getContext();

            set24MonthConsumptionBarChartData(view, billConsumptionHistorySetList);
        }
    }

    /**
     * Lists the static payment rows, or shows the no-data label for an empty list. The list must
     * be non-null when the view is created.
     */
    public static class PaymentHistoryFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            return inflater.inflate(R.layout.bill_payment, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            Context context = this.getContext();

            if (!(billHistoryPaymentSetList.isEmpty()) && billHistoryPaymentSetList.size() > 0)
                setPaymentHistoryView(view, billHistoryPaymentSetList);

            else {
                final TextView tvlabel = (TextView) view.findViewById(R.id.tv_nodata);
                tvlabel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the installment plan tab, filled from the first installment plan result of the static
     * header; later results are not shown.
     */
    public static class InstallmentPlanFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            return inflater.inflate(R.layout.bill_installplaninfo, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            setInstallmentPlanInfoView(view, billHistoryHdr);
        }

        private void setInstallmentPlanInfoView(View installInfoView, BillHistoryHeader billHistoryHdr) {
            if (billHistoryHdr == null) {
                return;
            }

            TextView billipvaluejno = installInfoView.findViewById(R.id.billipvalue0);
            TextView billipvaluetotamt = installInfoView.findViewById(R.id.billipvalue);
            TextView billipvaluenoofinstall = installInfoView.findViewById(R.id.billipvalue2);
            TextView billipvaluenoofinstall1 = installInfoView.findViewById(R.id.billipvalue3);
            TextView billipvaluenoofinstall2 = installInfoView.findViewById(R.id.billipvalue4);
            TextView billipvaluenoofinstall3 = installInfoView.findViewById(R.id.billipvalue5);
            TextView billipvaluetotalbal = installInfoView.findViewById(R.id.billipvalue6);
            TextView billipvalueopenamt = installInfoView.findViewById(R.id.billipvalue7);
            TextView billipvaluebalamt = installInfoView.findViewById(R.id.billipvalue8);
            TextView billipvaluetotalinstbal = installInfoView.findViewById(R.id.billipvalue9);

            TextView fbpbillvalue = installInfoView.findViewById(R.id.fbpbillvalue);
            TextView fbpbillvalue1 = installInfoView.findViewById(R.id.fbpbillvalue1);
            TextView fbpbillvalue2 = installInfoView.findViewById(R.id.fbpbillvalue2);
            TextView fbpbillvalue3 = installInfoView.findViewById(R.id.fbpbillvalue3);

            // With no results, the texts keep their inflated values. The counts are non-String
            // values shown through toString.
            if (billHistoryHdr.getBillInstallmentPlanInfo().getResults().size() > 0) {
                billipvaluejno.setText(billHistoryHdr.getBillInstallmentPlanInfo().getResults().get(0).getInsPlanStatus());
                billipvaluetotamt.setText(billHistoryHdr.getBillInstallmentPlanInfo().getResults().get(0).getIpTotalAmt());
                billipvaluenoofinstall.setText(billHistoryHdr.getBillInstallmentPlanInfo().getResults().get(0).getContractPeriod().toString());
                billipvaluenoofinstall1.setText(billHistoryHdr.getBillInstallmentPlanInfo().getResults().get(0).getRemainingInst().toString());
                billipvaluenoofinstall2.setText(billHistoryHdr.getBillInstallmentPlanInfo().getResults().get(0).getPaidInst().toString());
                billipvaluenoofinstall3.setText(billHistoryHdr.getBillInstallmentPlanInfo().getResults().get(0).getOpenInst().toString());
                billipvaluetotalbal.setText(billHistoryHdr.getBillInstallmentPlanInfo().getResults().get(0).getInstAmount());
                billipvalueopenamt.setText(billHistoryHdr.getBillInstallmentPlanInfo().getResults().get(0).getInstAmtPaid());
                billipvaluebalamt.setText(billHistoryHdr.getBillInstallmentPlanInfo().getResults().get(0).getInstOpenBal());
                billipvaluetotalinstbal.setText(billHistoryHdr.getBillInstallmentPlanInfo().getResults().get(0).getTotalInstBal());
            }
        }

    }

    /**
     * Shows the fixed bill tab, filled from the static header when its view is created.
     */
    public static class FixedBillFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            return inflater.inflate(R.layout.bill_fixedbillinfo, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            Context context = this.getContext();
            setFixedBillInfoView(view, billHistoryHdr);
        }
    }

    /**
     * Shows the technical tab, filled from the static header's meter details.
     */
    public static class TechnicalInfoFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            return inflater.inflate(R.layout.bill_techinfo, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            Context context = this.getContext();

            setTechnicalInfoView(view, billHistoryHdr);


        }
    }

    /**
     * Binds payment rows: amount with currency, status text and color, payment date, reference and
     * channel. The list is kept by reference.
     */
    public static class PayHistoryRecyclerViewAdapter
            extends RecyclerView.Adapter<PayHistoryRecyclerViewAdapter.ViewHolder> {

        private final List<BillHistoryPaymentSet> mValues;
        private final Context context;

        public PayHistoryRecyclerViewAdapter(Context context, List<BillHistoryPaymentSet> paymentItems) {
            this.context = context;

            mValues = paymentItems;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.bill_payment_content, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            // The amount is trimmed, parsed and shown after the currency: currency "X" with "1500"
            // gives "X 1,500.00".
            String amount = String.format(Locale.ENGLISH, "%,.2f", Double.parseDouble(mValues.get(position).getAmountPayment().trim()));

            // Each bind rewrites the shared static colors and kwh from this adapter's context;
            // these are the same resources onCreate reads.
            successColor = context.getResources().getColor(R.color.colorStatusGreen);
            failColor = context.getResources().getColor(R.color.colorStatusRed);
            inProgressColor = context.getResources().getColor(R.color.colorStatusOrange);
            kwh = context.getString(R.string.KWH);

            holder.tv_val1.setText(mValues.get(position).getCurrency().trim() + " " + amount);

            // "01" shows success in green, "02" failed in red and "03" in progress in orange. An
            // empty status clears the text but keeps the color of the row the holder showed
            // before. Any other value shows unknown in red.
            if (mValues.get(position).getStatus().contentEquals("01")) {
                holder.tv_val2.setText(R.string.success1);
                holder.tv_val2.setTextColor(successColor);
            } else if (mValues.get(position).getStatus().contentEquals("02")) {
                holder.tv_val2.setText(R.string.failed);
                holder.tv_val2.setTextColor(failColor);
            } else if (mValues.get(position).getStatus().contentEquals("03")) {
                holder.tv_val2.setText(R.string.inprogress);
                holder.tv_val2.setTextColor(inProgressColor);
            } else if (mValues.get(position).getStatus().contentEquals("")) {
                holder.tv_val2.setText("");
            } else {
                holder.tv_val2.setText(R.string.unknown);
                holder.tv_val2.setTextColor(failColor);
            }

            String date = ReusableMethods.extractDateFromMsStringforDisp(mValues.get(position).getPaymentDate().trim(), "MMM d, yyyy");

            holder.tv_val3.setText(date);
            holder.tv_val4.setText(mValues.get(position).getPaymentRef().trim());

            // Channel codes PY, CC, CP and CD each pick their own string; any other code falls
            // back to the same string as CD.
            if (mValues.get(position).getPaymentChannel().contentEquals("PY"))
                holder.tv_val5.setText(R.string.payment_sadad);

            else if (mValues.get(position).getPaymentChannel().contentEquals("CC"))
                holder.tv_val5.setText(R.string.payment_cc);

            else if (mValues.get(position).getPaymentChannel().contentEquals("CP"))
                holder.tv_val5.setText(R.string.payment_cp);

            else if (mValues.get(position).getPaymentChannel().contentEquals("CD"))
                holder.tv_val5.setText(R.string.payment_cd);
            else holder.tv_val5.setText(R.string.payment_cd);
        }

        @Override
        public int getItemCount() {
            return mValues.size();
        }


        /**
         * Holds the five text views of one row, so binding does not search the row again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_val1;
            TextView tv_val2;
            TextView tv_val3;
            TextView tv_val4;
            TextView tv_val5;

            public ViewHolder(View view) {
                super(view);
                this.tv_val1 = view.findViewById(R.id.tv_val1);
                this.tv_val2 = view.findViewById(R.id.tv_val2);
                this.tv_val3 = view.findViewById(R.id.tv_val3);
                this.tv_val4 = view.findViewById(R.id.tv_val4);
                this.tv_val5 = view.findViewById(R.id.tv_val5);
            }
        }
    }

    /**
     * Binds bill history rows and downloads a row's bill PDF on tap. The last downloaded file is
     * kept in billPdfFile.
     */
    public static class BillHistoryRecyclerViewAdapter
            extends RecyclerView.Adapter<BillHistoryRecyclerViewAdapter.ViewHolder> {

        private final List<BillHistoryConsumptionSet> mValues;
        private final Context context;
        private File billPdfFile;

        public BillHistoryRecyclerViewAdapter(Context context, List<BillHistoryConsumptionSet> billHistoryItems) {
            mValues = billHistoryItems;
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.bill_hist_content, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            BillHistoryConsumptionSet billHistoryItem = mValues.get(position);

            String amount = String.format(Locale.ENGLISH, "%,.2f", Double.valueOf(billHistoryItem.getAmount()));

            successColor = context.getResources().getColor(R.color.colorStatusGreen);
            failColor = context.getResources().getColor(R.color.colorStatusRed);
            inProgressColor = context.getResources().getColor(R.color.colorStatusOrange);
            kwh = context.getString(R.string.KWH);

            // The row's PDF flag is copied to the holder. The click listener reads it at click
            // time, so it sees the flag of the item last bound to that holder.
            holder.bpdf_flag = billHistoryItem.getPDFFlag();

            holder.tv_val1.setText(billHistoryItem.getCurrency().trim() + " " + amount);

            // "01" shows paid with the payment date; "02" shows not paid and "03" parked, both
            // with the date cleared. Any other status also shows paid, with the date in "MMM d
            // yyyy" only when present; otherwise the date from the holder's earlier row stays.
            if (billHistoryItem.getStatus().contentEquals("01")) {
                holder.tv_val2.setText(R.string.paid);
                holder.tv_val2.setTextColor(successColor);

                String pdate = ReusableMethods.extractDateFromMsStringforDisp(billHistoryItem.getPaymentDate().trim(), "MMM d, yyyy");

                holder.tv_val4.setText(pdate);
            } else if (billHistoryItem.getStatus().contentEquals("02")) {
                holder.tv_val2.setText(R.string.notpaid);
                holder.tv_val2.setTextColor(failColor);
                holder.tv_val4.setText("");
            } else if (billHistoryItem.getStatus().contentEquals("03")) {
                holder.tv_val2.setText(R.string.PARKED);
                holder.tv_val2.setTextColor(successColor);
                holder.tv_val4.setText("");
            } else {
                holder.tv_val2.setText(R.string.paid);
                holder.tv_val2.setTextColor(successColor);

                if (null != billHistoryItem.getPaymentDate()) {
                    String pdate = ReusableMethods.extractDateFromMsStringforDisp(billHistoryItem.getPaymentDate().trim(), "MMM d yyyy");

                    holder.tv_val4.setText(pdate);
                }
            }

            // The consumption figure is followed by the cached kWh string. Invoice date and
            // reading have no null checks and must be present.
            holder.tv_val5.setText(billHistoryItem.getConsumption().trim() + " " + kwh);
            String date = ReusableMethods.extractDateFromMsStringforDisp(billHistoryItem.getInvDate().trim(), "MMM d, yyyy");
            holder.tv_val6.setText(date);

            holder.tv_val7.setText(billHistoryItem.getReading().trim());

            // The flag picks the download icon; the false branch changes only the icon and leaves
            // visibility as it was.
            if (holder.bpdf_flag) {
                holder.tv_val3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_download, 0, 0);
                holder.tv_val3.setVisibility(View.VISIBLE);

            } else {
                holder.tv_val3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_download1, 0, 0);
            }

            // A new listener is set on every bind, replacing the one from the holder's previous
            // row.
            holder.tv_val3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (holder.bpdf_flag) {

                        MyApiEndpointInterface apiService =
                                RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
                        // Fetches the PDF by this row's trimmed invoice number and the static
                        // contractID.
                        Call<ResponseBody> call = apiService.getFixedBillAttachments(billHistoryItem.getInvoiceNo().trim(), contractID, "Basic " + g.authInfo);

                        ProgressLoading progressLoading = new ProgressLoading(context);

                        progressLoading.ProgressOpenLoad();

                        call.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                progressLoading.ProgressOpenClose();
                                if (response.isSuccessful()) {

                                    // Fixed file name, so each download overwrites the previous
                                    // Bill.pdf in the app's external files directory. The file is
                                    // opened only when writing succeeded; otherwise a download
                                    // error dialog is shown.
                                    billPdfFile = new File(context.getExternalFilesDir(null)
                                            + File.separator + "Bill.pdf");

                                    boolean fileDownloaded = ReusableMethods.writeResponseBodyToDisk(response.body(), billPdfFile);
                                    Log.d("File download success? ", String.valueOf(fileDownloaded));
                                    if (fileDownloaded) {
                                        ReusableMethods.openFile(billPdfFile, context);
                                    } else {
                                        ReusableMethods.displayMsgDialogOK(context, context.getString(R.string.ALERT), context.getString(R.string.ERROR_DOWNLOAD)
                                                , context.getString(R.string.OK_BUTTON), null);
                                    }

                                } else {
                                    ReusableMethods.handleError(context, response);
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                progressLoading.ProgressOpenClose();
                                ReusableMethods.handleFailure(context, t);
                            }
                        });
                    } else {
                        // Without a PDF flag, only an error dialog is shown and no request is
                        // made.
                        ReusableMethods.displayMsgDialogOK(context, context.getString(R.string.error),
                                context.getString(R.string.BILL_PDF_NOT_AVAILABLE),
                                context.getString(R.string.OK_BUTTON), null);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mValues.size();
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_val1;
            TextView tv_val2;
            TextView tv_val3;
            TextView tv_val4;
            TextView tv_val5;
            TextView tv_val6;
            TextView tv_val7;
            boolean bpdf_flag;

            public ViewHolder(View view) {
                super(view);
                this.tv_val1 = view.findViewById(R.id.tv_val1);
                this.tv_val2 = view.findViewById(R.id.tv_val2);
                this.tv_val3 = view.findViewById(R.id.tv_val3);
                this.tv_val4 = view.findViewById(R.id.tv_val4);
                this.tv_val5 = view.findViewById(R.id.tv_val5);
                this.tv_val6 = view.findViewById(R.id.tv_val6);
                this.tv_val7 = view.findViewById(R.id.tv_val7);

                // The flag stays true until the first bind sets the row's own value.
                this.bpdf_flag = true;


            }
        }
    }

    /**
     * Binds one row per meter. Every row shows the same meter type string given to the
     * constructor.
     */
    public static class BillTechInfoRecyclerViewAdapter
            extends RecyclerView.Adapter<BillTechInfoRecyclerViewAdapter.ViewHolder> {

        private final List<BillMultiMeter> mValues;
        private final String meterType;

        public BillTechInfoRecyclerViewAdapter(List<BillMultiMeter> billMultiMetersItems, String metertype) {

            this.meterType = metertype;
            mValues = billMultiMetersItems;

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.bill_techinfo_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            String amount;

            holder.tv_value1.setText(mValues.get(position).getMeterNo().trim());
            holder.tv_value2.setText(mValues.get(position).getSubscriptionNo().trim());
            // String.format without a locale uses the default locale's digits, unlike the
            // single-meter view, which passes Locale.ENGLISH. "2.000" is shown as "2".
            amount = String.format("%.0f", Double.valueOf(mValues.get(position).getMultiplicationFactor()));
            holder.tv_value3.setText(amount);
            amount = String.format("%.0f", Double.valueOf(mValues.get(position).getBreakerCap().trim()));
            holder.tv_value4.setText(amount);
            holder.tv_value5.setText(mValues.get(position).getConsumption().trim());
            holder.tv_value6.setText(mValues.get(position).getPreMeterRead().trim());
            // Every field here, the read dates included, is read without a null check, so each
            // meter must carry all of them.
            String date = ReusableMethods.extractDateFromMsStringforDisp(mValues.get(position).getPreReadDate().trim(), "MMM d, yyyy");
            holder.tv_value7.setText(date);
            holder.tv_value8.setText(mValues.get(position).getCurrentMtrRead().trim());
            date = ReusableMethods.extractDateFromMsStringforDisp(mValues.get(position).getCurrentReadDate().trim(), "MMM d, yyyy");
            holder.tv_value9.setText(date);
            holder.tv_value10.setText(meterType);
        }

        @Override
        public int getItemCount() {
            return mValues.size();
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_value1;
            TextView tv_value2;
            TextView tv_value3;
            TextView tv_value4;
            TextView tv_value5;
            TextView tv_value6;
            TextView tv_value7;
            TextView tv_value8;
            TextView tv_value9;
            TextView tv_value10;

            public ViewHolder(View view) {
                super(view);
                this.tv_value1 = view.findViewById(R.id.tv_value1);
                this.tv_value2 = view.findViewById(R.id.tv_value2);
                this.tv_value3 = view.findViewById(R.id.tv_value3);
                this.tv_value4 = view.findViewById(R.id.tv_value4);
                this.tv_value5 = view.findViewById(R.id.tv_value5);
                this.tv_value6 = view.findViewById(R.id.tv_value6);
                this.tv_value7 = view.findViewById(R.id.tv_value7);
                this.tv_value8 = view.findViewById(R.id.tv_value8);
                this.tv_value9 = view.findViewById(R.id.tv_value9);
                this.tv_value10 = view.findViewById(R.id.tv_value10);

            }
        }
    }

    /**
     * Shows the consumption tab: both charts and the slab button, from the static header.
     */
    public static class ConsumpInfoFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            return inflater.inflate(R.layout.consumptionchartlayout, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            Context context = this.getContext();
            setConsumptionInfoView(view, billHistoryHdr);
        }
    }

    /**
     * Shows the financial tab. It saves its view in finView for the header response and fills it
     * now from the stored header, which may still be null or belong to an earlier bill.
     */
    public static class FinancialInfoFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            return inflater.inflate(R.layout.bill_financial, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            finView = view;

            Context context = this.getContext();

            // The loader brackets a synchronous fill, so it opens and closes within this call.
            ProgressLoading progressLoading = new ProgressLoading(getActivity());
            progressLoading.ProgressOpenLoad();

            setFinancialInfoView(view, billHistoryHdr);

            progressLoading.ProgressOpenClose();
        }
    }

    /**
     * Shows the invoice tab. It saves its view in myView and fills the invoice, summary and
     * notification parts from the stored header.
     */
    public static class InvoiceInfoFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            setRetainInstance(true);

            return inflater.inflate(R.layout.bill_invoiceinfo, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            myView = view;
            Context context = this.getContext();
            // Reset before filling, so with no header yet the message list is empty rather than
            // the previous bill's.
            billNotifications = new ArrayList<>();
            ProgressLoading progressLoading = new ProgressLoading(getActivity());
            progressLoading.ProgressOpenLoad();

            setInvoiceInfoView(view, billHistoryHdr);
            setInvoiceSummaryView(view, billHistoryHdr);
            setNotificationsView(view, billHistoryHdr);


            progressLoading.ProgressOpenClose();
        }

        /**
         * Static so the header response can call it with myView. Stores the header's messages and
         * makes the notifications button show ActionBottomDialogFragment.newInstance(3) in the
         * activity's fragment manager, tagged with the BILL_NOTIFICATIONS string.
         */
        public static void setNotificationsView(View invoiceInfoView, BillHistoryHeader billHistoryHdr) {
            ExtendedFloatingActionButton notifs = invoiceInfoView.findViewById(R.id.fab_notifs);

            if (billHistoryHdr == null) {
                return;
            }

            billNotifications = billHistoryHdr.getBillBillMessage().getResults();

            notifs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ActionBottomDialogFragment actionBottomDialogFragment = ActionBottomDialogFragment.newInstance(3);
                    try {

                        // The sheet is shown only while the activity is not finishing. The static
                        // context must be a FragmentActivity for this cast.
                        if (!((FragmentActivity) context).isFinishing()) {

                            actionBottomDialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(), context.getString(R.string.BILL_NOTIFICATIONS));
                        }

                    } catch (IllegalStateException e) {
                        // show throws IllegalStateException once the activity's state has been
                        // saved; the exception is recorded to Crashlytics instead of crashing the
                        // app.
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            });
        }
    }

}
