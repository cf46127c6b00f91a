/*
 * Shows one bill's details in four swipeable tabs: invoice, financial, technical and consumption.
 * onCreate takes the bill header from the launching intent, stores it in a static field and builds
 * the tab pager. Each nested fragment is a static class that reads that same static header in
 * onViewCreated, so the header must be set before any tab view is created. A second path fetches
 * the header from the service by account number, replaces the static field and rebuilds the tabs,
 * so the new fragments read the fresh data. The invoice tab also publishes bill messages through a
 * public static list and downloads the bill PDF on request, and the consumption tab draws slab
 * totals as a pie chart.
 */
package com.sec.customerservice.Activities.ui.quickservices;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.sec.customerservice.Activities.ActionBottomDialogFragment;
import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Activities.TabAdapter;
import com.sec.customerservice.Activities.ui.mybills.BillDetailFragment;
import com.sec.customerservice.Adapters.InstallmentPlansDetailsAdapter;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.APIError;
import com.sec.customerservice.Utility.CustomViewPager;
import com.sec.customerservice.Utility.ErrorUtils;
import com.sec.customerservice.Utility.NetworkAvalability;
import com.sec.customerservice.Utility.ProgressLoading;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.BillHistoryHdrSetRespAdapter;
import com.sec.customerservice.models.BillHistoryHeader;
import com.sec.customerservice.models.BillMessage;
import com.sec.customerservice.models.BillMultiMeter;
import com.sec.customerservice.models.BillSlabPrice;
import com.sec.customerservice.models.DataItem;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the bottom sheet's item callback so that the notifications sheet opened from the
 * invoice tab can report back to this activity.
 */
public class BillDetailsQSActivity extends AppCompatActivity implements ActionBottomDialogFragment.ItemClickListener {

    /**
     * Shared by all four nested fragments, which read it directly instead of receiving arguments.
     * It holds the header set most recently, either from the intent in onCreate or from the
     * service response. It is null when the intent carried no header, and then every tab returns
     * early.
     */
    private static BillHistoryHeader billHistoryHdr;
    /**
     * Public and static so the notifications bottom sheet can reach the current bill's messages.
     * The invoice tab resets it to an empty list each time its view is created and then fills it
     * from the header.
     */
    public static List<BillMessage> billNotificationsQS;
    private ActionBar actionBar;
    /**
     * Root view of the most recently created financial tab. That fragment assigns it in
     * onViewCreated and clears it in onDestroyView.
     */
    private static View finView;
    private static View myView;

    /**
     * App-wide settings singleton. Its lang value decides which locale is applied before the
     * layout is inflated.
     */
    private Globals g = Globals.getInstance();

    /**
     * Applies the language, inflates the layout and reads the header extra. It then sets the
     * contract account as the title and wires the four tab fragments to the custom pager and tab
     * strip. The toolbar becomes the action bar, with an up arrow that onOptionsItemSelected turns
     * into a back press.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ReusableMethods.changeLang(getBaseContext(), g.lang);//Should Always be before setContentView!!!
        // On API level 25 and below the locale and layout direction are also pushed through the
        // resources configuration, before setContentView, so the inflated views pick them up.
        if( Build.VERSION.SDK_INT <= 25 )
            notifyLangChange();
        setContentView(R.layout.billdetailsqsactivity);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The header arrives as a Serializable extra under the "BillHistHdr" key. Without that
        // extra the static field becomes null, the title is left unchanged, and every tab fragment
        // skips filling its views.
        billHistoryHdr=(BillHistoryHeader) getIntent().getSerializableExtra("BillHistHdr");

        // Trimmed because the account string can carry surrounding spaces. The title is set only
        // when a header exists, since getContractAccount is called on it.
        if(billHistoryHdr!=null)
            setTitle(billHistoryHdr.getContractAccount().trim());
        setSupportActionBar(toolbar);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        int[] tabIcons = {
                R.mipmap.saudipost
        };

        // The order of addFragment calls fixes the tab order: invoice, financial, technical, then
        // consumption. Every tab is given the same icon resource from the one-entry icon array.
        TabAdapter mAdapter = new TabAdapter(getSupportFragmentManager());

        mAdapter.addFragment(new InvoiceInfoFragment(), getString(R.string.billinvoiceinfo),tabIcons[0]);
        mAdapter.addFragment(new FinancialInfoFragment(), getString(R.string.billfinancial),tabIcons[0]);
        mAdapter.addFragment(new TechnicalInfoFragment(), getString(R.string.tech_info),tabIcons[0]);
        mAdapter.addFragment(new ConsumpInfoFragment(), getString(R.string.bill_consumption),tabIcons[0]);
        CustomViewPager viewPager = (CustomViewPager) findViewById(R.id.viewPager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager.setAdapter(mAdapter);
        // setupWithViewPager creates one tab per adapter page and takes each tab title from the
        // adapter, so the adapter must be set on the pager first.
        tabLayout.setupWithViewPager(viewPager);
        mAdapter.notifyDataSetChanged();
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
        // The floating button gets its listener and is then hidden at once, so it does not appear
        // on this screen.
        fab.hide();

        actionBar = getSupportActionBar();
        // getSupportActionBar returns null when no action bar is present. The up arrow is enabled
        // only when one exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Chooses "ar" when g.lang equals "ar", and "en" for any other value. g.lang must be non-null,
     * because equals is called on it. Each branch works in two passes. First it sets the layout
     * direction on the current configuration, right-to-left for Arabic. Then it sets the JVM
     * default locale and pushes a new Configuration whose locale field is the chosen one.
     */
    private void notifyLangChange() {
        if (g.lang.equals("ar")) {

            // getConfiguration returns the live configuration object. Changing its layout
            // direction and calling updateConfiguration applies the new direction to these
            // resources.
            Configuration config = getResources().getConfiguration();
            config.setLayoutDirection(new Locale("ar"));
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());


            // Locale.setDefault also changes the default for later locale-sensitive formatting
            // that does not pass an explicit locale. The amount formats in this class pass
            // Locale.ENGLISH, so they are not affected.
            Locale conf = new Locale("ar");
            Locale.setDefault(conf);
            Configuration configuration = new Configuration();
            configuration.locale = conf;
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        }
        else
        {

            Configuration config = getResources().getConfiguration();
            config.setLayoutDirection(new Locale("en"));
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());


            Locale conf = new Locale("en");
            Locale.setDefault(conf);
            Configuration configuration = new Configuration();
            configuration.locale = conf;
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        }
    }

    /**
     * Fetches the bill header for accountNo asynchronously and, on success, rebuilds all four tabs
     * from it. A progress dialog covers the request. Both the error response and the network
     * failure show a dialog whose OK button closes the activity. The view pager and tab layout are
     * looked up before the call, and the callbacks use those references.
     */
    private void getBillHistoryHeaderSetQsAPI(String accountNo) {

        final BillDetailsQSActivity context=this;
        MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        // The second argument is one comma-separated string naming six related collections
        // requested with the header. The tabs read the other-charge, multi-meter, slab price and
        // message results from the returned header.
        Call<BillHistoryHdrSetRespAdapter> call=apiService.getBillHistoryHeaderSetQS(accountNo,"Bill_InstallmentPlanInfo,"+ "Bill_ConsumptionHistory,"+ "Bill_SlabPriceInfo,"+ "Bill_OtherCharges,"+ "Bill_MultiMeterDetail,"+ "Bill_BillMessage");

        final ProgressLoading progressLoading = new ProgressLoading(this);
        final CustomViewPager viewPager = (CustomViewPager) findViewById(R.id.viewPager);
        final TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        // The dialog is opened before enqueue and closed first in every callback path. That way it
        // is dismissed on success, on an error response and on a transport failure alike.
        progressLoading.ProgressOpenLoad();
        call.enqueue(new Callback<BillHistoryHdrSetRespAdapter>() {
            @Override
            public void onResponse(Call<BillHistoryHdrSetRespAdapter> call, Response<BillHistoryHdrSetRespAdapter> response) {
                progressLoading.ProgressOpenClose();
                if(response.isSuccessful())
                {
                    Log.d("getBillHistoryHdrSetAPI",""+String.valueOf(response.body()));
                    // The shared header is replaced before the new fragments are created, because
                    // each tab reads the static field when its view is built.
                    billHistoryHdr=response.body().getBillHistoryHeader();
                    // A new adapter with new fragment instances replaces the old one, so each tab
                    // rebuilds its view against the updated header instead of keeping views filled
                    // from the previous one.
                    TabAdapter mAdapter = new TabAdapter(getSupportFragmentManager());
                    mAdapter.addFragment(new InvoiceInfoFragment(), getString(R.string.billinvoiceinfo),R.mipmap.saudipost);
                    mAdapter.addFragment(new FinancialInfoFragment(), getString(R.string.billfinancial),R.mipmap.saudipost);
                    mAdapter.addFragment(new TechnicalInfoFragment(), getString(R.string.tech_info),R.mipmap.saudipost);
                    mAdapter.addFragment(new ConsumpInfoFragment(), getString(R.string.bill_consumption),R.mipmap.saudipost);
                    viewPager.setAdapter(mAdapter);
                    tabLayout.setupWithViewPager(viewPager);
                    mAdapter.notifyDataSetChanged();



                }
                else
                {
                    // For a non-2xx response the error body is parsed. A dialog appears only when
                    // both the parsed error and its inner error object are present. If either is
                    // null, the only visible effect is the closed progress dialog.
                    APIError error = ErrorUtils.parseError(response);
                    List<String> errMessgList=new ArrayList<String>();
                    if(error!=null)
                    {
                    if(error.getError() != null)
                    {
                        errMessgList.add(error.getError().getMessage().getValue());
                        // Closing the activity from the OK button makes the error dialog end this
                        // screen. The user then returns to the previous screen rather than seeing
                        // empty tabs.
                        final Runnable OKButtonRunnable=new Runnable() {
                            @Override
                            public void run() {
                                ((Activity)context).finish();
                            }
                        };
                        ReusableMethods.displayMsgDialogOK(context, context.getString(R.string.error), error.getError().getMessage().getValue(), context.getString(R.string.OK_BUTTON), OKButtonRunnable);
                       Log.e("getBillHistoryHdrSetAPI",error.getError().getMessage().getValue());
                    }
                    }
                }
            }

            @Override
            public void onFailure(Call<BillHistoryHdrSetRespAdapter> call, Throwable t) {
                // A transport or conversion failure shows the unable-to-connect alert, whose OK
                // button finishes the activity. The throwable is also handed to the shared failure
                // handler.
                progressLoading.ProgressOpenClose();
                final Runnable OKButtonRunnable=new Runnable() {
                    @Override
                    public void run() {
                        BillDetailsQSActivity.this.finish();
                    }
                };
                ReusableMethods.displayMsgDialogOK(context, getResources().getString(R.string.ALERT), getString(R.string.UNABLE_TO_CONNECT), getResources().getString(R.string.OK_BUTTON), OKButtonRunnable);
                ReusableMethods.handleFailure(context,t);
            }
        });
    }

    /**
     * Opens url in whichever installed app handles ACTION_VIEW for that URI.
     */
    public void openWebPage(String url) {
        Uri webpage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        // resolveActivity returns null when no app can handle the intent. Checking it avoids the
        // ActivityNotFoundException that startActivity would throw, so in that case the method
        // does nothing.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /** A simple {@link Fragment} subclass. */
    public static class InvoiceInfoFragment extends Fragment{

        /**
         * The framework recreates fragments through a public no-argument constructor, so this one
         * must stay and take no parameters.
         */
        public InvoiceInfoFragment(){

        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.bill_invoiceinfo, container, false);
            return view;
        }
        /**
         * Fills the invoice details, the invoice summary and the notifications button from the
         * shared header. The progress dialog is opened and closed around these synchronous calls
         * on the main thread.
         */
        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            final Context context=getContext();
            final ProgressLoading progressLoading = new ProgressLoading(getActivity());
            // Resetting here means a null header leaves an empty list rather than the previous
            // bill's messages. A non-null header replaces the list in setNotificationsView.
            billNotificationsQS=new ArrayList<>();
            progressLoading.ProgressOpenLoad();
            setInvoiceInfoView(view, billHistoryHdr);
            setInvoiceSummaryView(view,billHistoryHdr);
            setNotificationsView(view,billHistoryHdr);
            progressLoading.ProgressOpenClose();


        }
        /**
         * Fills the summary card inside the bill_invoice section. All eight values are cleared
         * first, so a null header leaves them empty. Dates go through
         * extractDateFromMsStringforDisp with the "MMM d, yyyy" pattern, and each date is skipped
         * when its field is null. The contract account and total due amount have no null check, so
         * a non-null header must carry both, and the total must parse as a number.
         */
        private  void setInvoiceSummaryView(View view, BillHistoryHeader billHdr)
        {
            final View myView=view.findViewById(R.id.bill_invoice);
            TextView billValue=(TextView)myView.findViewById(R.id.billvalue);
            TextView billValue1=(TextView) myView.findViewById(R.id.billvalue1);
            TextView billValue2=(TextView) myView.findViewById(R.id.billvalue2);
            TextView billValue30=(TextView) myView.findViewById(R.id.billvalue30);
            TextView billValue3=(TextView) myView.findViewById(R.id.billvalue3);
            TextView billValue4=(TextView) myView.findViewById(R.id.billvalue4);
            TextView billValue5=(TextView) myView.findViewById(R.id.billvalue5);
            TextView billValue6=(TextView) myView.findViewById(R.id.billvalue6);
            // Clearing comes before the null check on purpose, so the early return below still
            // leaves blank values.
            billValue1.setText("");
            billValue2.setText("");
            billValue30.setText("");
            billValue3.setText("");
            billValue4.setText("");
            billValue5.setText("");
            billValue6.setText("");
            billValue.setText("");
            if(billHdr==null)
                return;
            // The trimmed contract account is shown first, ahead of the optional date fields.
            billValue.setText(billHdr.getContractAccount().trim());
            if(billHdr.getInvDate()!=null)
                billValue1.setText(ReusableMethods.extractDateFromMsStringforDisp(billHdr.getInvDate().trim(),"MMM d, yyyy"));
            if(billHdr.getLastDatePayment()!=null)
                billValue2.setText(ReusableMethods.extractDateFromMsStringforDisp(billHdr.getLastDatePayment().trim(),"MMM d, yyyy"));
            if(billHdr.getNextSmrd()!=null)
                billValue30.setText(ReusableMethods.extractDateFromMsStringforDisp(billHdr.getNextSmrd().trim(),"MMM d, yyyy"));
            if(billHdr.getNextSbild()!=null)
                billValue3.setText(ReusableMethods.extractDateFromMsStringforDisp(billHdr.getNextSbild().trim(),"MMM d, yyyy"));
            if(billHdr.getDueDate()!=null)
                billValue4.setText(ReusableMethods.extractDateFromMsStringforDisp(billHdr.getDueDate().trim(),"MMM d, yyyy"));
            // Amounts are formatted with English digits, grouping commas and two decimals whatever
            // the app language. For example "1234.5" becomes "1,234.50". parseDouble throws
            // NumberFormatException on non-numeric text.
            billValue5.setText(String.format(Locale.ENGLISH,"%,.2f",Double.parseDouble(billHdr.getTotalDueAmt().trim())));
            // The disputed amount has three outcomes. Null leaves its row visible with empty text.
            // A value that parses to zero, such as "0.00", hides the value, the label and both
            // dividers. Any other value is shown, so "15" becomes "15.00".
            if(billHdr.getDisputedAmount()!=null) {
                if (Double.parseDouble(billHdr.getDisputedAmount()) != 0) {
                    billValue6.setText(String.format(Locale.ENGLISH, "%,.2f", Double.parseDouble(billHdr.getDisputedAmount().trim())));
                } else {
                    billValue6.setVisibility(View.GONE);
                    myView.findViewById(R.id.billlabel6).setVisibility(View.GONE);
                    myView.findViewById(R.id.divider6).setVisibility(View.GONE);
                    myView.findViewById(R.id.dividerv6).setVisibility(View.GONE);
                }
            }
        }
        /**
         * Looks up the detail views before the null check, then sets the paid status and copies
         * the invoice fields. Each optional field is written only when non-null, so a missing
         * field keeps the text the layout was inflated with. The PDF button's click handler
         * captures billHdr and the context from this call.
         */
        private  void setInvoiceInfoView(View view, BillHistoryHeader billHdr)
        {
            TextView billinvalue=(TextView)view.findViewById(R.id.billinvalue);
            TextView billinvalue1=(TextView)view.findViewById(R.id.billinvalue1);
            TextView billinvalue2=(TextView)view.findViewById(R.id.billinvalue2);
            TextView billinvalue3=(TextView)view.findViewById(R.id.billinvalue3);
            TextView billinvalue4=(TextView)view.findViewById(R.id.billinvalue4);
            TextView billinvalue5=(TextView)view.findViewById(R.id.billinvalue5);
            TextView billinvalue6=(TextView)view.findViewById(R.id.billinvalue6);
            TextView billinvalue7=(TextView)view.findViewById(R.id.billinvalue7);
            final TextView tvStatus=(TextView)view.findViewById(R.id.tv_status);
            final ExtendedFloatingActionButton fabInvoice=(ExtendedFloatingActionButton) view.findViewById(R.id.fab_invoice);

            final Context context=getContext();
            if(billHdr==null)
                return;
            // A paid invoice shows the paid text in green on light green, and any other status
            // shows the not-paid text in red. The colors are applied only when the fragment still
            // has a context, but the text is set either way.
            if(billHdr.getInvPaymentStat()) {
                tvStatus.setText(R.string.paid);

                if(context!=null) {
                    tvStatus.setTextColor(context.getResources().getColor(R.color.colorSecGreen));
                    tvStatus.setBackgroundColor(context.getResources().getColor(R.color.colorSecLightGreen));

                }
            }
            else {
                tvStatus.setText(R.string.notpaid);
                if(context!=null) {
                    tvStatus.setTextColor(context.getResources().getColor(R.color.colorSecRed));
                    tvStatus.setBackgroundColor(context.getResources().getColor(R.color.colorStatusRedalf));
                }
            }
            if(billHdr.getTarifType()!=null)
                billinvalue.setText(billHdr.getTarifType().trim());
            // Marking the view selected lets a marquee-ellipsized TextView scroll long tariff
            // text.
            billinvalue.setSelected(true);
            if(billHdr.getFromDate()!=null)
                billinvalue1.setText(ReusableMethods.extractDateFromMsStringforDisp(billHdr.getFromDate().trim(),"MMM d, yyyy"));
            if(billHdr.getToDate()!=null)
                billinvalue2.setText(ReusableMethods.extractDateFromMsStringforDisp(billHdr.getToDate().trim(),"MMM d, yyyy"));

            if(billHdr.getNoOfDays()!=null)
                billinvalue3.setText(billHdr.getNoOfDays().trim());
            if(billHdr.getTotalConsumption()!=null)
                billinvalue4.setText(billHdr.getTotalConsumption().trim());
            if(billHdr.getBillType()!=null)
                billinvalue5.setText(billHdr.getBillType().trim());
            if(billHdr.getOpbel()!=null)
                billinvalue6.setText(billHdr.getOpbel().trim());
            if(billHdr.getFbStartDate()!=null)
                billinvalue7.setText(ReusableMethods.extractDateFromMsStringforDisp(billHdr.getFbStartDate().trim(),"MMM d, yyyy"));

            //Floating button...
            fabInvoice.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // With no invoice number (opbel null or blank) an error is shown and nothing
                    // is requested. With a network connection the PDF is downloaded. Offline, a
                    // red no-internet message is shown instead.
                    if(context!=null) {
                        if (billHdr.getOpbel() == null || billHdr.getOpbel().trim().isEmpty()) {
                            ReusableMethods.displayError(context, context.getString(R.string.BILL_PDF_NOT_AVAILABLE));
                        } else if (NetworkAvalability.isNetworkConnected(context)) {
                            MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
                            // The request takes the trimmed invoice number and the untrimmed
                            // contract account.
                            Call<ResponseBody> call = apiService.getPrintBillSet(billHdr.getOpbel().trim(),billHdr.getContractAccount());

                            // The shared loading indicator opened here is closed at the start of
                            // both callbacks, before any other handling.
                            ReusableMethods.Loading(context);
                            call.enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    ReusableMethods.CloseLoading();
                                    // The fragment may be detached by the time the response
                                    // arrives. A null getContext then ends the callback after the
                                    // loading indicator has been closed, so no file is opened and
                                    // no dialog is shown for a screen that is gone.
                                    if(getContext()==null)
                                    {
                                        return;
                                    }
                                    if (response.isSuccessful()) {
                                        // The file goes into the app-specific external files
                                        // directory under the fixed name Invoice.pdf, so each
                                        // download overwrites the previous one. It is opened only
                                        // if the body was written in full, and otherwise a
                                        // download-error dialog is shown.
                                        File myFile = new File(context.getExternalFilesDir(null) + File.separator + "Invoice.pdf");
                                        boolean writtenToDisk = ReusableMethods.writeResponseBodyToDisk(response.body(), myFile);
                                        Log.d("File download success? ", String.valueOf(writtenToDisk));
                                        if (writtenToDisk) {
                                            ReusableMethods.openFile(myFile, context);
                                        } else {
                                            ReusableMethods.displayMsgDialogOK(context, context.getString(R.string.ALERT), getString(R.string.ERROR_DOWNLOAD), getString(R.string.OK_BUTTON), null);
                                        }
                                    } else {
                                        // Unsuccessful HTTP responses go to the shared pre-login
                                        // error handler rather than being parsed here.
                                        ReusableMethods.handlePreloginError(context, response);
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    ReusableMethods.CloseLoading();
                                    ReusableMethods.handleFailure(context, t);
                                }
                            });
                        } else if(context!=null) {
                            ReusableMethods.show(getString(R.string.NoInternet), context.getResources().getColor(R.color.colorRed), context);
                        }
                    }
                }
            });



        }

        /**
         * Publishes the header's bill messages in the shared static list and makes the
         * notifications button open the bottom sheet. The header's message collection must be
         * non-null, because getResults is called on it directly.
         */
        private void setNotificationsView(View view, BillHistoryHeader billHeader) {
            ExtendedFloatingActionButton fabNotifs=(ExtendedFloatingActionButton) view.findViewById(R.id.fab_notifs);
            if(billHeader==null)
                return;
            // The list is stored before any click can happen, so the sheet opened below finds the
            // current bill's messages in the static field.
            billNotificationsQS=billHeader.getBillBillMessage().getResults();
            fabNotifs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActionBottomDialogFragment actionBottomDialogFragment = ActionBottomDialogFragment.newInstance(4);
                    // getActivity is null once the fragment is detached. The click then does
                    // nothing instead of showing the sheet.
                    if(getActivity()!=null) {
                        actionBottomDialogFragment.show(getActivity().getSupportFragmentManager(), getActivity().getString(R.string.BILL_NOTIFICATIONS));
                    }
                }
            });
        }
    }

    /** A simple {@link Fragment} subclass. */
    public static class FinancialInfoFragment extends Fragment{
        public  FinancialInfoFragment(){

        }
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.bill_financial, container, false);
            return view;
        }
        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {

            // Publishes this fragment's root view through a static field. The field keeps the last
            // created financial view until another one replaces it or that view is destroyed.
            finView=view;//assign to a static variable
            final Context context=getContext();
            final ProgressLoading progressLoading=new ProgressLoading(getActivity());

            progressLoading.ProgressOpenLoad();
            setFinancialInfoView(view, billHistoryHdr);
            progressLoading.ProgressOpenClose();


        }

        /**
         * Clears the static financial view only if it still points at this fragment's view. A
         * newer financial fragment may already have replaced it, and that newer view must not be
         * cleared. The comparison runs before super.onDestroyView, while getView still returns
         * this fragment's view.
         */
        @Override
        public void onDestroyView() {
            if(finView==getView())
                finView=null;
            super.onDestroyView();
        }

        /**
         * Fills the financial tab from the header. It sets the consumption amount and meter rent,
         * places up to six other charges into fixed rows, then shows totals, VAT rows and the
         * optional installment, credit, previous-balance, budget-bill, due and disputed rows.
         * Amounts without a null check must be numeric strings, or parseDouble throws. The VAT
         * label click handlers capture billHdr from this call.
         */
        private  void setFinancialInfoView(View view, BillHistoryHeader billHdr)
        {
            TextView billinvalue=(TextView)view.findViewById(R.id.billinvalue);
            TextView billinvalue1=(TextView)view.findViewById(R.id.billinvalue1);
            TextView billinvalue2=(TextView)view.findViewById(R.id.billinvalue2);

            TextView billinlabel3=(TextView)view.findViewById(R.id.billinlabel3);
            TextView billinlabel31=(TextView)view.findViewById(R.id.billinlabel31);
            TextView billinlabel34=(TextView)view.findViewById(R.id.billinlabel34);
            TextView billinlabel35=(TextView)view.findViewById(R.id.billinlabel35);
            TextView billinvalue3=(TextView)view.findViewById(R.id.billinvalue3);
            TextView billinvalue31=(TextView)view.findViewById(R.id.billinvalue31);
            TextView billinvalue34=(TextView)view.findViewById(R.id.billinvalue34);
            TextView billinvalue35=(TextView)view.findViewById(R.id.billinvalue35);

            TextView billinlabel32=(TextView)view.findViewById(R.id.billinlabel32);
            TextView billinlabel33=(TextView)view.findViewById(R.id.billinlabel33);
            TextView billinvalue32=(TextView)view.findViewById(R.id.billinvalue32);
            TextView billinvalue33=(TextView)view.findViewById(R.id.billinvalue33);
            TextView billinvalue4=(TextView)view.findViewById(R.id.billinvalue4);
            TextView billinvalue5=(TextView)view.findViewById(R.id.billinvalue5);


            // tvVAT15 and billinlabel51 are looked up by the same id, so they refer to one view.
            // Visibility changes made through billinlabel51 and the click setup made through
            // tvVAT15 affect the same label.
            final TextView tvVAT5=(TextView)view.findViewById(R.id.billinlabel5);
            final TextView tvVAT15=(TextView)view.findViewById(R.id.billinlabel51);

            TextView billinvalue51=(TextView)view.findViewById(R.id.billinvalue51);
            TextView billinlabel51=(TextView)view.findViewById(R.id.billinlabel51);


            TextView billinvalue6=(TextView)view.findViewById(R.id.billinvalue6);
            TextView billinvalue61=(TextView)view.findViewById(R.id.billinvalue61);
            TextView billinvalue62=(TextView)view.findViewById(R.id.billinvalue62);
            TextView billinvalue7=(TextView)view.findViewById(R.id.billinvalue7);
            TextView billinvalue8=(TextView)view.findViewById(R.id.billinvalue8);
            TextView billinvalue9=(TextView)view.findViewById(R.id.billinvalue9);
            TextView billinvalue10=(TextView)view.findViewById(R.id.billinvalue10);
            TextView billinvalue11=(TextView)view.findViewById(R.id.billinvalue11);

            final Context context=getContext();

            if(billHdr==null)
                return;




            billinvalue.setSelected(true);
            // The consumption amount and meter rent are parsed without a null check, so both must
            // be present and numeric.
            billinvalue1.setText(String.format(Locale.ENGLISH,"%,.2f",Double.parseDouble(billHdr.getConsumptionAmt())));

            String newVar=(String.format(Locale.ENGLISH,"%,.2f",Double.parseDouble(billHdr.getMeterRent())));
            // Meter rent is shown in the same two-decimal format as the other amounts.
            billinvalue2.setText(newVar);
            //Hiding some labels
            billinlabel3.setVisibility(View.GONE);
            // All six other-charge rows and their dividers start hidden. The loop below shows
            // again only the slots it fills, so unused slots stay out of the layout.
            billinvalue3.setVisibility(View.GONE);
            billinlabel31.setVisibility(View.GONE);
            billinvalue31.setVisibility(View.GONE);
            billinlabel34.setVisibility(View.GONE);
            billinvalue34.setVisibility(View.GONE);
            billinlabel35.setVisibility(View.GONE);
            billinvalue35.setVisibility(View.GONE);
            billinlabel32.setVisibility(View.GONE);
            billinvalue32.setVisibility(View.GONE);
            billinlabel33.setVisibility(View.GONE);
            billinvalue33.setVisibility(View.GONE);

            view.findViewById(R.id.divider3).setVisibility(View.GONE);
            view.findViewById(R.id.dividerv3).setVisibility(View.GONE);
            view.findViewById(R.id.divider31).setVisibility(View.GONE);
            view.findViewById(R.id.dividerv31).setVisibility(View.GONE);

            view.findViewById(R.id.divider34).setVisibility(View.GONE);
            view.findViewById(R.id.dividerv34).setVisibility(View.GONE);
            view.findViewById(R.id.divider35).setVisibility(View.GONE);
            view.findViewById(R.id.dividerv35).setVisibility(View.GONE);

            view.findViewById(R.id.divider32).setVisibility(View.GONE);
            view.findViewById(R.id.dividerv32).setVisibility(View.GONE);
            view.findViewById(R.id.divider33).setVisibility(View.GONE);
            view.findViewById(R.id.dividerv33).setVisibility(View.GONE);


            // Taxable charges fill the rows 3, 31, 34 and 35 in list order, and non-taxable
            // charges fill 32 and 33. For example, a taxable charge A, then a non-taxable B, then
            // a taxable C go to rows 3, 32 and 31. The counters keep rising past the last case, so
            // a fifth taxable or third non-taxable charge matches no case and is not shown. The
            // other-charge collection must be non-null.
            int taxes=0;//for 3, 31, 34, 35 fields display
            int nontaxes=0;//for 32-33 fields display
            if(billHdr.getBillOtherCharges().getResults().size()>0)
            {

                for(int i=0;i<billHdr.getBillOtherCharges().getResults().size();i++){
                    // Logs the list size for each index above 6, which happens only when there are
                    // more than seven charges.
                    if(i>6)
                        Log.d("No. of OtherCharges: ",String.valueOf(billHdr.getBillOtherCharges().getResults().size()));
                    // getNoTax false means the charge is taxable and goes to the taxable rows.
                    // true sends it to the non-taxable rows.
                    if(!billHdr.getBillOtherCharges().getResults().get(i).getNoTax())
                    {
                        switch (taxes){
                            case 0:
                                billinlabel3.setText(billHdr.getBillOtherCharges().getResults().get(i).getChargeLabel());
                                billinvalue3.setText(String.format(Locale.ENGLISH,"%,.2f",Double.parseDouble(billHdr.getBillOtherCharges().getResults().get(i).getAmount())));
                                //Display Fields
                                billinlabel3.setVisibility(View.VISIBLE);
                                billinvalue3.setVisibility(View.VISIBLE);
                                view.findViewById(R.id.divider3).setVisibility(View.VISIBLE);
                                view.findViewById(R.id.dividerv3).setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                billinlabel31.setText(billHdr.getBillOtherCharges().getResults().get(i).getChargeLabel());
                                billinvalue31.setText(String.format(Locale.ENGLISH,"%,.2f",Double.parseDouble(billHdr.getBillOtherCharges().getResults().get(i).getAmount())));
                                //Display Fields
                                billinlabel31.setVisibility(View.VISIBLE);
                                billinvalue31.setVisibility(View.VISIBLE);
                                view.findViewById(R.id.divider31).setVisibility(View.VISIBLE);
                                view.findViewById(R.id.dividerv31).setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                billinlabel34.setText(billHdr.getBillOtherCharges().getResults().get(i).getChargeLabel());
                                billinvalue34.setText(String.format(Locale.ENGLISH,"%,.2f",Double.parseDouble(billHdr.getBillOtherCharges().getResults().get(i).getAmount())));
                                //Display Fields
                                billinlabel34.setVisibility(View.VISIBLE);
                                billinvalue34.setVisibility(View.VISIBLE);
                                view.findViewById(R.id.divider34).setVisibility(View.VISIBLE);
                                view.findViewById(R.id.dividerv34).setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                billinlabel35.setText(billHdr.getBillOtherCharges().getResults().get(i).getChargeLabel());
                                billinvalue35.setText(String.format(Locale.ENGLISH,"%,.2f",Double.parseDouble(billHdr.getBillOtherCharges().getResults().get(i).getAmount())));
                                //Display Fields
                                billinlabel35.setVisibility(View.VISIBLE);
                                billinvalue35.setVisibility(View.VISIBLE);
                                view.findViewById(R.id.divider35).setVisibility(View.VISIBLE);
                                view.findViewById(R.id.dividerv35).setVisibility(View.VISIBLE);
                                break;
                        }
                        // The counter advances even when no case matched, so it counts every
                        // taxable charge, not only the displayed ones.
                        taxes++;
                    }
                    else
                    {
                        switch (nontaxes){//32 33
                            case 0:
                                billinlabel32.setText(billHdr.getBillOtherCharges().getResults().get(i).getChargeLabel());
                                billinvalue32.setText(String.format(Locale.ENGLISH,"%,.2f",Double.parseDouble(billHdr.getBillOtherCharges().getResults().get(i).getAmount())));
                                //Display Fields
                                billinlabel32.setVisibility(View.VISIBLE);
                                billinvalue32.setVisibility(View.VISIBLE);
                                view.findViewById(R.id.divider32).setVisibility(View.VISIBLE);
                                view.findViewById(R.id.dividerv32).setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                billinlabel33.setText(billHdr.getBillOtherCharges().getResults().get(i).getChargeLabel());
                                billinvalue33.setText(String.format(Locale.ENGLISH,"%,.2f",Double.parseDouble(billHdr.getBillOtherCharges().getResults().get(i).getAmount())));
                                //Display Fields
                                billinlabel33.setVisibility(View.VISIBLE);
                                billinvalue33.setVisibility(View.VISIBLE);
                                view.findViewById(R.id.divider33).setVisibility(View.VISIBLE);
                                view.findViewById(R.id.dividerv33).setVisibility(View.VISIBLE);
                                break;
                        }
                        nontaxes++;
                    }
                }
            }
            // Trimmed before parsing, like the other header totals shown on this tab.
            billinvalue4.setText(String.format(Locale.ENGLISH,"%,.2f",Double.parseDouble(billHdr.getTotalAmtExTax().trim())));

            // Whether the VAT 5 row is shown depends on an exact string comparison with "0.00". A
            // value such as "0" or "0.000" counts as non-zero and is shown, formatted as "0.00".
            // getVat5Amt must be non-null for equals.
            if(!billHdr.getVat5Amt().equals("0.00"))
            {
                billinvalue5.setText(String.format(Locale.ENGLISH,"%,.2f",Double.parseDouble(billHdr.getVat5Amt().trim())));

                tvVAT5.setVisibility(View.VISIBLE);
                billinvalue5.setVisibility(View.VISIBLE);
                view.findViewById(R.id.divider5).setVisibility(View.VISIBLE);
            }
            else {
                tvVAT5.setVisibility(View.GONE);
                billinvalue5.setVisibility(View.GONE);
                view.findViewById(R.id.divider5).setVisibility(View.GONE);
            }


            // The VAT 15 row is hidden only when the VAT 5 amount is not "0.00" and the VAT 15
            // amount is "0.00". Both "0.00" shows the VAT 15 row as "0.00" and hides VAT 5. "7.50"
            // with "0.00" shows only VAT 5. "0.00" with "22.50" shows only VAT 15. When the row is
            // shown, the VAT 15 amount must parse as a number.
            if(!billHdr.getVat5Amt().equals("0.00") && billHdr.getVat15Amt().equals("0.00"))
            {
                billinlabel51.setVisibility(View.GONE);
                billinvalue51.setVisibility(View.GONE);
                view.findViewById(R.id.divider51).setVisibility(View.GONE);
            }else {

                billinvalue51.setText(String.format(Locale.ENGLISH,"%,.2f",Double.parseDouble(billHdr.getVat15Amt().trim())));

                billinlabel51.setVisibility(View.VISIBLE);
                billinvalue51.setVisibility(View.VISIBLE);
                view.findViewById(R.id.divider51).setVisibility(View.VISIBLE);
            }

            // When the tax rate changed within the bill period, both VAT labels turn light blue
            // and open their breakdown dialogs on tap. Otherwise they are grey and not clickable.
            // context is used here without a null check, so the fragment must still be attached.
            if(billHdr.getVatTaxrateChange())
            {
                tvVAT5.setClickable(true);
                tvVAT5.setTextColor(context.getResources().getColor(R.color.colorSecLightBlue));
                tvVAT5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        displayVAT5Dialog(billHdr);
                    }
                });

                tvVAT15.setClickable(true);
                tvVAT15.setTextColor(context.getResources().getColor(R.color.colorSecLightBlue));
                tvVAT15.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        displayVAT15Dialog(billHdr);
                    }
                });

            }else {
                tvVAT5.setClickable(false);
                tvVAT5.setTextColor(context.getResources().getColor(R.color.colorSecGrey));

                tvVAT15.setClickable(false);
                tvVAT15.setTextColor(context.getResources().getColor(R.color.colorSecGrey));
            }


            // Total amount before the installment, credit and balance rows below. It is trimmed,
            // then parsed and formatted like the other totals.
            billinvalue6.setText(String.format(Locale.ENGLISH,"%,.2f",Double.parseDouble(billHdr.getTotalAmt().trim())));

            // Installment, credit, budget-bill and disputed rows appear only when their parsed
            // amount is non-zero. Each amount except a null disputed amount, which hides its row,
            // must be a numeric string, because parseDouble throws on null or text. Previous
            // balance is always shown, and row 9
            // is always hidden.
            if(Double.parseDouble(billHdr.getInstAmount())!=0) {
                billinvalue61.setText(String.format(Locale.ENGLISH, "%,.2f", Double.parseDouble(billHdr.getInstAmount())));

                view.findViewById(R.id.billinlabel61).setVisibility(View.VISIBLE);
                view.findViewById(R.id.divider61).setVisibility(View.VISIBLE);
                view.findViewById(R.id.dividerv61).setVisibility(View.VISIBLE);
                billinvalue61.setVisibility(View.VISIBLE);
            }
            else
            {
                view.findViewById(R.id.billinlabel61).setVisibility(View.GONE);
                view.findViewById(R.id.divider61).setVisibility(View.GONE);
                view.findViewById(R.id.dividerv61).setVisibility(View.GONE);
                billinvalue61.setVisibility(View.GONE);
            }

            if(Double.parseDouble(billHdr.getCreditAmt())!=0) {
                billinvalue62.setText(String.format(Locale.ENGLISH,"%,.2f",Double.parseDouble(billHdr.getCreditAmt())));

                view.findViewById(R.id.billinlabel62).setVisibility(View.VISIBLE);
                view.findViewById(R.id.divider62).setVisibility(View.VISIBLE);
                view.findViewById(R.id.dividerv62).setVisibility(View.VISIBLE);
                billinvalue62.setVisibility(View.VISIBLE);
            }
            else
            {
                view.findViewById(R.id.billinlabel62).setVisibility(View.GONE);
                view.findViewById(R.id.divider62).setVisibility(View.GONE);
                view.findViewById(R.id.dividerv62).setVisibility(View.GONE);
                billinvalue62.setVisibility(View.GONE);
            }
            billinvalue7.setText(String.format(Locale.ENGLISH,"%,.2f",Double.parseDouble(billHdr.getPreBal())));

            view.findViewById(R.id.billinlabel7).setVisibility(View.VISIBLE);
            view.findViewById(R.id.divider7).setVisibility(View.VISIBLE);
            view.findViewById(R.id.dividerv7).setVisibility(View.VISIBLE);
            billinvalue7.setVisibility(View.VISIBLE);



            if(Double.parseDouble(billHdr.getBudgetBillAmt())!=0) {
                billinvalue8.setText(String.format(Locale.ENGLISH,"%,.2f",Double.parseDouble(billHdr.getBudgetBillAmt())));

                view.findViewById(R.id.billinlabel8).setVisibility(View.VISIBLE);
                view.findViewById(R.id.divider8).setVisibility(View.VISIBLE);
                view.findViewById(R.id.dividerv8).setVisibility(View.VISIBLE);
                billinvalue8.setVisibility(View.VISIBLE);
            }
            else
            {
                view.findViewById(R.id.billinlabel8).setVisibility(View.GONE);
                view.findViewById(R.id.divider8).setVisibility(View.GONE);
                view.findViewById(R.id.dividerv8).setVisibility(View.GONE);
                billinvalue8.setVisibility(View.GONE);
            }


            view.findViewById(R.id.billinlabel9).setVisibility(View.GONE);
            view.findViewById(R.id.divider9).setVisibility(View.GONE);
            view.findViewById(R.id.dividerv9).setVisibility(View.GONE);
            billinvalue9.setVisibility(View.GONE);

            billinvalue10.setText(String.format(Locale.ENGLISH,"%,.2f",Double.parseDouble(billHdr.getTotalDueAmt())));
            // The null test runs first and && short-circuits, so parseDouble is never reached with
            // null. In the shown branch only the text is set, and the row keeps its inflated
            // visibility.
            if(billHdr.getDisputedAmount()!=null && Double.parseDouble(billHdr.getDisputedAmount())!=0) {
                billinvalue11.setText(String.format(Locale.ENGLISH,"%,.2f",Double.parseDouble(billHdr.getDisputedAmount())));

            }
            else
            {
                view.findViewById(R.id.billinlabel11).setVisibility(View.GONE);
                view.findViewById(R.id.divider11).setVisibility(View.GONE);
                view.findViewById(R.id.dividerv11).setVisibility(View.GONE);
                billinvalue11.setVisibility(View.GONE);
            }


        }

        /**
         * Shows a dialog with the VAT 15 portion of the bill: from and to dates, tax percent, VAT
         * base, VAT amount and total including VAT. The dates are formatted as "MMM d, yyyy", and
         * the other values are shown exactly as received. The two date fields must be non-null for
         * trim. Tapping outside or pressing OK dismisses the dialog, and it returns without
         * showing anything when the fragment is detached.
         */
        private void displayVAT15Dialog(BillHistoryHeader billHeader) {
            final Context context = getContext();
            if(context==null)
                return;

            final Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.vat_dialog);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // The transparent window background lets the rounded or padded shape of vat_dialog
            // show instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(true);

            TextView vatFrom=(TextView) dialog.findViewById(R.id.vatvalue1);
            TextView vatTo=(TextView)  dialog.findViewById(R.id.vatvalue2);
            TextView vatTaxPercent=(TextView)  dialog.findViewById(R.id.vatvalue3);
            TextView vatVatBase=(TextView)  dialog.findViewById(R.id.vatvalue4);
            TextView vatAmount=(TextView)  dialog.findViewById(R.id.vatvalue5);
            TextView vatTotal=(TextView)  dialog.findViewById(R.id.vatvalue6);
            Button btFinish = (Button) dialog.findViewById(R.id.bt_ok);

            // The dates are converted from the service's date strings by the shared helper, so
            // both must be in the format that helper parses.
            vatFrom.setText(ReusableMethods.extractDateFromMsStringforDisp(billHeader.getVt15FromDate().trim(),"MMM d, yyyy"));
            vatTo.setText(ReusableMethods.extractDateFromMsStringforDisp(billHeader.getVt15ToDate().trim(),"MMM d, yyyy"));
            vatTaxPercent.setText(billHeader.getVt15TaxPercent());
            vatVatBase.setText(billHeader.getVt15VatBase());
            vatAmount.setText(billHeader.getVt15VatAmount());
            vatTotal.setText(billHeader.getVt15TotalInclVat());

            btFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) { dialog.dismiss(); }
            });


            dialog.show();


        }

        /**
         * Same dialog layout and behaviour as the VAT 15 dialog, filled from the VAT 5 getters
         * instead. Only the six values differ between the two methods.
         */
        private void displayVAT5Dialog(BillHistoryHeader billHeader) {
            final Context context = getContext();
            if(context==null)
                return;

            final Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.vat_dialog);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(true);

            TextView vatFrom=(TextView) dialog.findViewById(R.id.vatvalue1);
            TextView vatTo=(TextView)  dialog.findViewById(R.id.vatvalue2);
            TextView vatTaxPercent=(TextView)  dialog.findViewById(R.id.vatvalue3);
            TextView vatVatBase=(TextView)  dialog.findViewById(R.id.vatvalue4);
            TextView vatAmount=(TextView)  dialog.findViewById(R.id.vatvalue5);
            TextView vatTotal=(TextView)  dialog.findViewById(R.id.vatvalue6);
            Button btFinish = (Button) dialog.findViewById(R.id.bt_ok);

            // Both VAT 5 dates must be non-null, since trim is called before formatting.
            vatFrom.setText(ReusableMethods.extractDateFromMsStringforDisp(billHeader.getVt5FromDate().trim(),"MMM d, yyyy"));
            vatTo.setText(ReusableMethods.extractDateFromMsStringforDisp(billHeader.getVt5ToDate().trim(),"MMM d, yyyy"));
            vatTaxPercent.setText(billHeader.getVt5TaxPercent());
            vatVatBase.setText(billHeader.getVt5VatBase());
            vatAmount.setText(billHeader.getVt5VatAmount());
            vatTotal.setText(billHeader.getVt5TotalInclVat());

            btFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) { dialog.dismiss(); }
            });


            dialog.show();
        }

    }

    /** A simple {@link Fragment} subclass. */
    public static class TechnicalInfoFragment extends Fragment {

        public TechnicalInfoFragment(){

        }
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.bill_techinfo, container, false);
            return view;
        }
        /**
         * Fills the view straight away from the shared header, without the progress dialog the
         * invoice and financial tabs open.
         */
        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            setTechnicalInfoView(view, billHistoryHdr);
        }

        /**
         * Shows the meter details in one of two forms, chosen by how many meters the header lists.
         * With more than one meter, a RecyclerView list is filled and the single-meter card is
         * hidden. With exactly one, the list is hidden and the card is filled from that meter.
         * With none, neither is touched, and both stay as they were inflated. It returns early on
         * a null header or a detached fragment.
         */
        private  void setTechnicalInfoView(View view, BillHistoryHeader billHdr)
        {
            List<DataItem> categories = new ArrayList<>();
            Context context=getContext();
            if(billHdr==null||context==null)
                return;
            // The multi-meter collection must be non-null, because getResults and size are called
            // on it directly.
            List<BillMultiMeter> billMultiMeterArr=billHdr.getBillMultiMeterDetail().getResults();
            if(billMultiMeterArr.size()>0){
                if(billMultiMeterArr.size()>1) {
                    RecyclerView billsListRecyclerTech = (RecyclerView) view.findViewById(R.id.bill_list);
                    billsListRecyclerTech.setLayoutManager(new LinearLayoutManager(context));
                    // The adapter receives the whole meter list together with the trimmed meter
                    // type description, which is the same for every row. getMeterTypeDesc must be
                    // non-null here.
                    BillDetailFragment.BillTechInfoRecyclerViewAdapter billTechAdapter = new BillDetailFragment.BillTechInfoRecyclerViewAdapter(billMultiMeterArr,billHdr.getMeterTypeDesc().trim());

                    billsListRecyclerTech.setAdapter(billTechAdapter);
                    view.findViewById(R.id.bill_tech).setVisibility(View.GONE);

                }
                else{
                    // Single-meter case: the list is hidden and the card is filled from element 0.
                    // Reading dates and readings are skipped when null.
                    view.findViewById(R.id.bill_list).setVisibility(View.GONE);
                    //Add Views and values from element at position 0
                    TextView billValue=(TextView)view.findViewById(R.id.billvalue);
                    TextView billValue1=(TextView)view.findViewById(R.id.billvalue1);
                    TextView billValue11=(TextView)view.findViewById(R.id.billvalue11);
                    TextView billValue2=(TextView)view.findViewById(R.id.billvalue2);
                    TextView billValue21=(TextView)view.findViewById(R.id.billvalue21);
                    TextView billValue3=(TextView)view.findViewById(R.id.billvalue3);
                    TextView billValue4=(TextView)view.findViewById(R.id.billvalue4);
                    TextView billValue5=(TextView)view.findViewById(R.id.billvalue5);
                    TextView billValue6=(TextView)view.findViewById(R.id.billvalue6);
                    TextView billValue7=(TextView)view.findViewById(R.id.billvalue7);
                    if(billMultiMeterArr.get(0).getConsumption()!=null)
                        billValue.setText(billMultiMeterArr.get(0).getConsumption().trim());
                    if(billMultiMeterArr.get(0).getPreMeterRead()!=null)
                        billValue1.setText(billMultiMeterArr.get(0).getPreMeterRead().trim());
                    if(billMultiMeterArr.get(0).getPreReadDate()!=null)
                        billValue11.setText(ReusableMethods.extractDateFromMsStringforDisp(billMultiMeterArr.get(0).getPreReadDate().trim(),"MMM d, yyyy"));
                    if(billMultiMeterArr.get(0).getCurrentMtrRead()!=null)
                        billValue2.setText(billMultiMeterArr.get(0).getCurrentMtrRead().trim());
                    if(billMultiMeterArr.get(0).getCurrentReadDate()!=null)
                        billValue21.setText(ReusableMethods.extractDateFromMsStringforDisp(billMultiMeterArr.get(0).getCurrentReadDate().trim(),"MMM d, yyyy"));

                    // The subscription number, meter number and meter type description have no
                    // null check and must be present.
                    billValue3.setText(billMultiMeterArr.get(0).getSubscriptionNo().trim());
                    billValue4.setText(billMultiMeterArr.get(0).getMeterNo().trim());
                    // "%.0f" rounds to a whole number, half up. For example "63.0" becomes "63"
                    // and "1.5" becomes "2". The breaker capacity and multiplication factor must
                    // be numeric strings.
                    billValue5.setText(String.format(Locale.ENGLISH,"%.0f", Double.parseDouble(billMultiMeterArr.get(0).getBreakerCap())));
                    billValue6.setText(String.format(Locale.ENGLISH,"%.0f", Double.parseDouble(billMultiMeterArr.get(0).getMultiplicationFactor())));
                    billValue7.setText(billHdr.getMeterTypeDesc().trim());
                    billValue7.setSelected(true);
                }
            }
        }
    }

    /**
     * Consumption tab showing the bill's slab totals as a pie chart, with a button that opens a
     * table of every slab's rate, consumption and amount. Both read the slab price collection of
     * the shared header.
     */
    public static class ConsumpInfoFragment extends Fragment {
        /**
         * Set from the current view each time chart data is applied, so it always refers to the
         * chart in the latest view.
         */
        private PieChart pie;

        public ConsumpInfoFragment(){

        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.consumptionchartlayout, container, false);
            return view;
        }
        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            final Context context =getContext();

            // The bar chart title and chart in this layout are hidden after filling, leaving the
            // pie chart and the slab button visible.
            setConsumptionInfoView(view, billHistoryHdr);
            view.findViewById(R.id.barcharttitle).setVisibility(View.GONE);
            view.findViewById(R.id.chart).setVisibility(View.GONE);


        }

        /**
         * Returns early on a null header. Otherwise the header's slab price collection must be
         * non-null. It feeds the pie chart once now, and the button reads it again on each click.
         */
        private  void setConsumptionInfoView(View view, final BillHistoryHeader billHdr)
        {
            if(billHdr==null) {

                return;
            }

            List <BillSlabPrice> categories = new ArrayList<BillSlabPrice>();
            categories = billHdr.getBillSlabPriceInfo().getResults() ;


            setConsumptionSlabPieChartData(view, categories) ;

            final Button btnShowDetails = (Button) view.findViewById(R.id.btn_slabwise);

            btnShowDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    List<DataItem> categories = new ArrayList<>();
                    // The first row holds the localized column titles, and each slab then adds one
                    // row with its block, rate, consumption and amount exactly as received.
                    categories.add(new DataItem(getString(R.string.slab), getString(R.string.RATE), getString(R.string.CONSUMPTION), getString(R.string.AMOUNT_SAR),"4C"));
                    List <BillSlabPrice> sl = billHdr.getBillSlabPriceInfo().getResults() ;
                    for(int i=0;i<sl.size();i++) {

                        categories.add(new DataItem(sl.get(i).getPriceBlock(), sl.get(i).getPricePerSlab(), sl.get(i).getConsumptionPerSlab(), sl.get(i).getConsumptionAmountPerSlab(),"4C"));

                    }

                    displayConsumpSlabInfoDialog(categories) ;
                }
            });


        }

        /**
         * Shows the slab table in an AlertDialog whose list view is backed by the installment plan
         * adapter. It returns without showing anything when the fragment is detached.
         */
        private void displayConsumpSlabInfoDialog(List<DataItem> categories) {

            Context context=getContext();
            if(context==null)
                return ;

            LayoutInflater inflater = getLayoutInflater();
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            View convertView = inflater.inflate(R.layout.activity_u_d_s_account_list, null);
            ListView lv = convertView.findViewById(R.id.accountlist);
            // The dialog cannot be cancelled with back or an outside tap, so the OK button is the
            // only way to close it.
            builder.setCancelable(false);
            builder.setView(convertView).setTitle(getString(R.string.CONSUMPTION_SLAB_INFO))
                    .setNeutralButton(getString(R.string.OK_BUTTON), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
            lv.setAdapter(new InstallmentPlansDetailsAdapter(categories ,context));

            builder.create().show();


        }

        /**
         * Adds one pie slice and one legend entry for each slab whose total is greater than zero
         * after sign removal. For example, totals "120.5", "-30" and "0" give slices 120.5 and 30,
         * two legend entries, and negVal set to true. Every slab total must be a non-null numeric
         * string.
         */
        private void setConsumptionSlabPieChartData(View view, List <BillSlabPrice> categories) {


            List<PieEntry> entries = new ArrayList<>();
            // The shared flag is reset before each run, so it reports a negative total only for
            // the slabs of this chart.
            BillDetailFragment.negVal=false ;
            float blocktot=0f;

            // Six colors, with the first three repeated. The loop indexes this array by slab
            // position, so the slab list must have at most six entries.
            int clrArr[]=new int[]{ColorTemplate.rgb("#124A91"),ColorTemplate.rgb("#F78F3A"),ColorTemplate.rgb("#808080"),
                    ColorTemplate.rgb("#124A91"),ColorTemplate.rgb("#F78F3A"),ColorTemplate.rgb("#808080")};

            pie = (PieChart) view.findViewById(R.id.piechart);
            pie.setNoDataText("No Data");
            pie.setNoDataTextColor(clrArr[0]);
            pie.invalidate();
            Legend legend = pie.getLegend();
            List<LegendEntry> entries1 = new ArrayList<>();


            for(int i = 0; i < categories.size(); i++) {
                // A negative total is drawn with its absolute value, and the shared flag records
                // that this happened.
                blocktot=Float.parseFloat(categories.get(i).getSlabTotal().trim());
                if(blocktot<0) {
                    blocktot = Math.abs(blocktot);
                    BillDetailFragment.negVal=true ;
                }
                LegendEntry entry = new LegendEntry();
                entry.formColor = clrArr[i];
                entry.label=getString(R.string.slab) + " " +categories.get(i).getPriceBlock();

                // Zero totals are left out of both the slices and the legend, so the legend lists
                // only the slabs that appear in the chart.
                if(blocktot>0) {

                    entries.add(new PieEntry(blocktot, ""));
                    entries1.add(entry) ;
                }

            }

            // setCustom replaces the chart's generated legend with the entries built above, each
            // labelled with the slab text and price block.
            legend.setCustom(entries1);
            PieDataSet dataSet = new PieDataSet(entries, null);

            dataSet.setDrawIcons(false);

            dataSet.setSliceSpace(3f);
            dataSet.setIconsOffset(new MPPointF(0, 40));
            dataSet.setSelectionShift(5f);

            // The value labels on the slices come from BillDetailFragment's formatter, built with
            // the argument 1.
            dataSet.setValueFormatter(new BillDetailFragment.MyValueFormatter(1));

            // Slices take colors from the array in the order the slices were added.
            dataSet.setColors(clrArr);

            PieData data = new PieData(dataSet);
            data.setValueTextSize(11f);
            data.setValueTextColor(Color.WHITE);
            Description desc = new Description() ;
            desc.setTextColor(R.color.colorPrimary);
            desc.setText("");

            pie.setDescription(desc);
            pie.setData(data);


            // The data is set before the animation starts, and both axes animate over 5000
            // milliseconds.
            pie.animateXY(5000, 5000);
        }

    }

    /**
     * The toolbar's up arrow, with the id android.R.id.home, is handled as a back press and
     * consumed by returning true. Any other item goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Items chosen in the bottom sheet are ignored by this activity.
     */
    @Override
    public void onItemClick(String s) {

    }
}
