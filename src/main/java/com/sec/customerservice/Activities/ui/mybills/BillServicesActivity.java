/*
 * Shows a hub of bill services for one contract account, taken from the launching intent's "cano",
 * "item_id" and "alias" extras. onCreate builds a four-cell service grid and a details button,
 * then requests the bill history header to fill the premise and office labels and store the header
 * in the public static billHistoryHeader. Tapping the fixed-bill or installment-plan cell first
 * queries the backend, and the returned records decide which screen opens. The other two cells
 * open their screens directly. The action bar is held in a static field so the static
 * hideActionBar can reach the live instance, and onDestroy clears that field.
 */
package com.sec.customerservice.Activities.ui.mybills;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.GsonBuilder;
import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Activities.ui.acservices.fixedbill.FixedbillDetailsActivity;
import com.sec.customerservice.Activities.ui.acservices.installplan.InstallmentPlansCreateActivity;
import com.sec.customerservice.Activities.ui.acservices.installplan.InstallmentPlansDetailsActivity;
import com.sec.customerservice.Activities.ui.acservices.installplan.InstallmentPlansViewActivity;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ProgressLoading;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.BillHistoryHdrSetRespAdapter;
import com.sec.customerservice.models.BillHistoryHeader;
import com.sec.customerservice.models.FixedBillList;
import com.sec.customerservice.models.FixedBillListResult;
import com.sec.customerservice.models.InstallmentPlansList;
import com.sec.customerservice.models.InstallmentPlansResult;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.io.Serializable;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillServicesActivity extends AppCompatActivity {

    /**
     * Set on each successful header response and null before the first one. Being static, it holds
     * whatever the most recent response of any instance returned.
     */
    public static BillHistoryHeader billHistoryHeader;
    /**
     * Supplies lang for the locale, authInfo sent as Basic credentials on every request, and bpid
     * used as PartnerNo in the request filters.
     */
    private Globals globals = Globals.getInstance();
    /**
     * This is static and assigned in onCreate. hideActionBar does nothing until an instance has
     * been created, or after that instance is destroyed.
     */
    private static ActionBar actionBar;

    /**
     * Called when the activity is first created.
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView so the layout and the getString calls below
        // resolve in the chosen language.
        ReusableMethods.changeLang(getBaseContext(), globals.lang);
        setContentView(R.layout.billservicesactivity);


        getSupportActionBar().setTitle(getString(R.string.BILL_DETAILS));

        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        // Create a grid with the Bill details services list.
        final Class[] services = { BillHistoryActivity.class, PaymentHistoryActivity.class, FixedBillActivity.class, InstallmentPlanActivity.class };
        // The services, titles, subtitles, icons and colors arrays are parallel and indexed by
        // grid position: 0 bill history, 1 payment history, 2 fixed bill, 3 installment plan.
        // onItemClick hardcodes positions 2 and 3, so reordering or adding entries means updating
        // every array and the switch together.
        String[] service_titles = { getString(R.string.BILL_HISTORY), getString(R.string.PAYMENT_HISTORY), getString(R.string.FIXED_BILL), getString(R.string.INSTALLMENT_PLAN) };

        String[] service_subtitles = { getString(R.string.BILL_HISTORY_SUBTITLE), getString(R.string.PAYMENT_HISTORY_SUBTITLE), getString(R.string.FIXED_BILL_SUBTITLE), getString(R.string.INSTALLMENT_PLAN_SUBTITLE) };

        final Drawable[] grid_icons = { getDrawable(R.drawable.billhistory), getDrawable(R.drawable.payhistory), getDrawable(R.drawable.fixedplan), getDrawable(R.drawable.instalplan) };

        final int[] colors = { R.color.colorSecCode1, R.color.colorSecCode2, R.color.colorSecCode3, R.color.colorSecCode4 };

        Button btn_billdetails = findViewById(R.id.btn_billdetails);
        btn_billdetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the incoming item_id and cano unchanged, with no fallback when item_id
                // is empty.
                Intent intent = new Intent(v.getContext(), BillDetailActivity.class);
                intent.putExtra("item_id", getIntent().getStringExtra("item_id"));
                intent.putExtra("cano", getIntent().getStringExtra("cano"));
                startActivity(intent);
            }
        });

        final GridView grid_srvs_view = (GridView) findViewById(R.id.gridview);
        grid_srvs_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                // Positions 2 and 3 go through a backend lookup before any screen opens, while any
                // other position opens services[pos] directly.
                switch (pos) {
                    case 2 : {
                        getBillingContractSetAPI(getIntent().getStringExtra("cano"));
                        break;
                    }

                    case 3 :
                    {

                        // Expects the item_id extra to be present, possibly empty. An empty
                        // item_id falls back to cano, so item_id "" with cano "123" queries with
                        // "123".
                        if(getIntent().getStringExtra("item_id").isEmpty())
                            getIPBillingContractSetAPI(getIntent().getStringExtra("cano"));
                        else
                            getIPBillingContractSetAPI(getIntent().getStringExtra("item_id"));
                        break;
                    }

                    default : {
                        // Reached for positions 0 and 1, opening BillHistoryActivity or
                        // PaymentHistoryActivity with the same item_id-or-cano choice as the
                        // installment case.
                        Intent intent = new Intent(v.getContext(), services[pos]);
                        if (getIntent().getStringExtra("item_id").isEmpty())
                            intent.putExtra("item_id", getIntent().getStringExtra("cano"));
                        else
                            intent.putExtra("item_id", getIntent().getStringExtra("item_id"));

                        startActivity(intent);
                    }

                }


            }
        });
        // Passing true for numlinesflag makes every title occupy two lines.
        BillServicesActivity.BillServicesAdapter adapter = new BillServicesActivity.BillServicesAdapter(this, true, service_titles, service_subtitles, colors, grid_icons);
        grid_srvs_view.setAdapter(adapter);
        ReusableMethods.updateGridView(this, grid_srvs_view, 2, 2);

        TextView tv_cano = (TextView) findViewById(R.id.tv_cano);
        TextView tv_alias = (TextView) findViewById(R.id.tv_alias);

        tv_cano.setText(getIntent().getStringExtra("cano"));
        tv_alias.setText(getIntent().getStringExtra("alias"));

        // Same item_id-or-cano fallback as the grid, except that here a missing item_id extra
        // skips the isEmpty call and passes null on as the contract id.
        if(getIntent().getStringExtra("item_id") != null && getIntent().getStringExtra("item_id").isEmpty())
            getBillHistoryHeaderSetAPI(getIntent().getStringExtra("cano"));
        else
            getBillHistoryHeaderSetAPI(getIntent().getStringExtra("item_id"));
    }

    /**
     * Requests the header for contractID and asks for the listed related sets to be expanded in
     * the same call. A ProgressLoading dialog is opened before enqueue and closed first thing in
     * both callbacks.
     */
    private void getBillHistoryHeaderSetAPI(String contractID){
        Call<BillHistoryHdrSetRespAdapter> call = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class)
                .getBillHistoryHeaderSet(contractID, "Bill_InstallmentPlanInfo,Bill_ConsumptionHistory,Bill_SlabPriceInfo,Bill_OtherCharges,Bill_MultiMeterDetail,Bill_BillMessage", "Basic " + globals.authInfo);
        final ProgressLoading progressLoading = new ProgressLoading(this);
        progressLoading.ProgressOpenLoad();
        call.enqueue(new Callback<BillHistoryHdrSetRespAdapter>() {
            @Override
            public void onResponse(Call<BillHistoryHdrSetRespAdapter> call, Response<BillHistoryHdrSetRespAdapter> response) {
                progressLoading.ProgressOpenClose();
                // The body is read only for a successful response; any other status is passed to
                // handleError and the labels keep their previous text.
                if (response.isSuccessful()) {
                    Log.d("getBillHistoryHdrSetAPI", String.valueOf("" + response.body()));
                    billHistoryHeader = response.body().getBillHistoryHeader();
                    ((TextView) findViewById(R.id.tv_premiseno)).setText(billHistoryHeader.getPremise());
                    ((TextView) findViewById(R.id.tv_office)).setText(billHistoryHeader.getOffice());
                }
                else
                    ReusableMethods.handleError(BillServicesActivity.this, response);
            }

            @Override
            public void onFailure(Call<BillHistoryHdrSetRespAdapter> call, Throwable t) {
                progressLoading.ProgressOpenClose();
                ReusableMethods.handleFailure(BillServicesActivity.this, t);
            }
        });
    }

    /**
     * Replaces the parameter with a filter expression. For example, contract "123" and bpid "456"
     * become (ContractAcc eq '123' and PartnerNo eq '456' and ProcessType eq 'INSC').
     */
    private void getIPBillingContractSetAPI(String contractID){


        contractID = "(ContractAcc eq '" + contractID + "'"+
                " and PartnerNo eq '" + globals.bpid + "'"+
                " and ProcessType eq 'INSC'" +")";

        Call<InstallmentPlansList> call = RetroFitClientInstance.getRetrofitInstance()
                .create(MyApiEndpointInterface.class).InstallmentBillingContractSet( contractID, "Basic " + globals.authInfo);
        // Uses the shared static loading helper rather than a ProgressLoading instance, and both
        // callbacks call CloseLoading.
        ReusableMethods.Loading(this);
        // Captured so the anonymous callback can build intents against the activity.
        final BillServicesActivity context = this;
        call.enqueue(new Callback<InstallmentPlansList>() {
            @Override
            public void onResponse(Call<InstallmentPlansList> call, Response<InstallmentPlansList> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    Log.d("items", "" + response.body().getD().getResults().size());

                    // With no records returned, InstallmentPlanActivity opens with the same
                    // item_id-or-cano fallback used by the grid.
                    if (response.body().getD().getResults().size() == 0) {
                        Intent intent = new Intent(context, InstallmentPlanActivity.class);

                        if (getIntent().getStringExtra("item_id").isEmpty())
                            intent.putExtra("item_id", getIntent().getStringExtra("cano"));
                        else
                            intent.putExtra("item_id", getIntent().getStringExtra("item_id"));

                        startActivity(intent);
                    }
                    else {
                        Log.d("No. of items received:", ""+ new GsonBuilder().setPrettyPrinting().create().toJson(response.body().getD().getResults()));
                        List<InstallmentPlansResult> installmentPlansResults = response.body().getD().getResults();
                        boolean flag = false;
                        // Each record whose ContractAcc equals the cano extra is handled in turn.
                        // The comparison uses cano even when the request was filtered by item_id,
                        // and every matching record can start its own screen.
                        for(int index=0; index< installmentPlansResults.size(); index++){

                            if(installmentPlansResults.get(index).getContractAcc().equals(getIntent().getStringExtra("cano"))){
                                flag = true;
                                // Checked in order: an InsPlanStatus of "A" (case-insensitive)
                                // opens the plan details. Otherwise Status "01" opens plan
                                // creation, "02" shows the record's reason text, and "03" opens
                                // the plan view. A matched record with any other status starts
                                // nothing but still sets flag, so the fallback below is skipped.
                                if(response.body().getD().getResults().get(index).getInsPlanStatus().toLowerCase().equals("A".toLowerCase())) {
                                    Intent intent = new Intent(BillServicesActivity.this, InstallmentPlansDetailsActivity.class);
                                    intent.putExtra("ReqID", response.body().getD().getResults().get(index).getContractAcc());
                                    startActivityForResult(intent, 1);
                                }else if(response.body().getD().getResults().get(index).getStatus().toLowerCase().equals("01".toLowerCase())) {
                                    Intent intent = new Intent(BillServicesActivity.this, InstallmentPlansCreateActivity.class);
                                    // Amount must be a numeric string; parseDouble throws
                                    // NumberFormatException on unparsable text and
                                    // NullPointerException on null, inside the callback.
                                    intent.putExtra("IPAmount", Double.parseDouble(response.body().getD().getResults().get(index).getAmount()));
                                    intent.putExtra("CANumber", response.body().getD().getResults().get(index).getContractAcc());
                                    intent.putExtra("PartnerNo", globals.bpid);

                                    startActivityForResult(intent, 1);
                                }else if(response.body().getD().getResults().get(index).getStatus().toLowerCase().equals("02".toLowerCase())) {
                                    ReusableMethods.ShowErrorMessage(BillServicesActivity.this, response.body().getD().getResults().get(index).getReason());
                                }else if(response.body().getD().getResults().get(index).getStatus().toLowerCase().equals("03".toLowerCase())) {
                                    Intent intent = new Intent(BillServicesActivity.this, InstallmentPlansViewActivity.class);
                                    intent.putExtra("IPAmount", Double.parseDouble(response.body().getD().getResults().get(index).getAmount()));
                                    intent.putExtra("RequestNo", response.body().getD().getResults().get(index).getRequestNo());
                                    intent.putExtra("NoOfInstallment", response.body().getD().getResults().get(index).getNoOfInstallment());

                                    startActivity(intent);
                                }
                            }
                        }
                        // Reached when no record's ContractAcc matched cano, including a non-empty
                        // result for other contracts. It falls back to InstallmentPlanActivity as
                        // in the empty case.
                        if(!flag) {

                            Intent intent = new Intent(context, InstallmentPlanActivity.class);

                            if (getIntent().getStringExtra("item_id").isEmpty())
                                intent.putExtra("item_id", getIntent().getStringExtra("cano"));
                            else
                                intent.putExtra("item_id", getIntent().getStringExtra("item_id"));

                            startActivity(intent);
                        }
                    }
                } else
                    ReusableMethods.handleError(BillServicesActivity.this, response);
            }

            @Override
            public void onFailure(Call<InstallmentPlansList> call, Throwable t) {
                ReusableMethods.handleFailure(BillServicesActivity.this, t);
                ReusableMethods.CloseLoading();
            }
        });

    }

    /**
     * Same filter shape as the installment lookup but without ProcessType or parentheses. For
     * example, "123" with bpid "456" gives ContractAcc eq '123' and PartnerNo eq '456'. The grid
     * passes the cano extra here, never item_id.
     */
    private void getBillingContractSetAPI(String contractID){

        String requestID = "ContractAcc eq '" + contractID + "'"+
                " and PartnerNo eq '" + globals.bpid + "'";
        Call<FixedBillList> call = RetroFitClientInstance.getRetrofitInstance()
                .create(MyApiEndpointInterface.class).FixedBillingContractSet(requestID, "Basic " + globals.authInfo);
        ReusableMethods.Loading(this);

        call.enqueue(new Callback<FixedBillList>() {
            @Override
            public void onResponse(Call<FixedBillList> call, Response<FixedBillList> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    // With no records, FixedBillActivity receives contractID under "cano", unlike
                    // the branch below, which sends item_id.
                    if(response.body().getD().getResults().size()==0) {
                        Intent intent  = new Intent(BillServicesActivity.this, FixedBillActivity.class);
                        intent.putExtra("cano",contractID);
                        startActivity(intent);
                    }
                    else {
                        Log.d("items", "" + response.body().getD().getResults().size());
                        Log.d("No. of items received:", ""+ new GsonBuilder().setPrettyPrinting().create().toJson(response.body().getD().getResults()));
                        List<FixedBillListResult> fixedBillList = response.body().getD().getResults();

                        // Only the first record decides. Status "03" opens FixedBillActivity with
                        // the resolved item_id and the trimmed contract, and any other status
                        // opens FixedbillDetailsActivity with the untrimmed contract and the whole
                        // list.
                        if(fixedBillList.get(0).getStatus().equals("03"))
                        {
                            Intent intent  = new Intent(BillServicesActivity.this, FixedBillActivity.class);

                            if (getIntent().getStringExtra("item_id").isEmpty())
                                intent.putExtra("item_id", getIntent().getStringExtra("cano"));
                            else
                                intent.putExtra("item_id", getIntent().getStringExtra("item_id"));

                            intent.putExtra("contract",fixedBillList.get(0).getContract().trim());
                            startActivity(intent);
                        }
                        else{
                            Intent intent = new Intent(BillServicesActivity.this, FixedbillDetailsActivity.class);
                            intent.putExtra("ReqID",fixedBillList.get(0).getContract());
                            // The cast requires the runtime list to implement Serializable;
                            // otherwise it throws ClassCastException before the intent is sent.
                            intent.putExtra("FixedBillSet",(Serializable) fixedBillList);
                            startActivityForResult(intent, 1);
                        }

                    }
                } else
                    ReusableMethods.handleError(BillServicesActivity.this, response);
            }

            @Override
            public void onFailure(Call<FixedBillList> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(BillServicesActivity.this, t);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Calls the framework back handling directly, bypassing this class's confirmation
                // dialog, then navigates up to BillListActivity.
                super.onBackPressed();
                navigateUpTo(new Intent(this, BillListActivity.class));
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Static so it can be called without a reference to the activity. It does nothing while no
     * instance is live.
     */
    public static void hideActionBar(){

        if (actionBar != null) {
            actionBar.hide();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only when it still points to this instance's bar. A newer
        // instance that already replaced it keeps its own, and the destroyed activity's bar is not
        // held on to.
        if (actionBar == getSupportActionBar()) {
            actionBar = null;
        }
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {

        // Runs on YES. It calls the superclass method directly so this override and its dialog are
        // not entered again.
        Runnable action = new Runnable() {
            @Override
            public void run() {

                finish();
                BillServicesActivity.super.onBackPressed();
            }
        };

        // Runs on NO and intentionally does nothing, so the user stays on the screen.
        Runnable cancel = new Runnable() {
            @Override
            public void run() {

            }
        };

        // cancel is passed in the same order as the NO label and action in the same order as the
        // YES label.
        ReusableMethods.displayMsgDialog(this, getString(R.string.CONFIRM), getString(R.string.LEAVE_SCREEN), getString(R.string.NO),
                getString(R.string.YES), cancel, action);
    }


    /**
     * Feeds the grid from the parallel arrays. The count comes from titles, so subtitles and icons
     * must be at least as long to avoid ArrayIndexOutOfBoundsException in getView.
     */
    private class BillServicesAdapter extends BaseAdapter {
        Context context;
        String[] titles;
        String[] subtitles;
        Drawable[] icons;
        int[] colors;
        boolean numlinesflag;
        LayoutInflater inflater;

        public BillServicesAdapter(Context context, boolean numlinesflag, String[] titles, String[] subtitles, int[] colors, Drawable[] icons) {
            this.context = context;
            this.titles = titles;
            this.subtitles = subtitles;
            this.numlinesflag = numlinesflag;
            this.colors = colors;
            this.icons = icons;

            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        /**
         * The click listener switches on position alone, so item and id lookups are not consulted.
         */
        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates a new cell on every call without reusing the passed-in view, and passes no
            // parent, so the cell root's layout attributes are not resolved against the grid.
            view = inflater.inflate(R.layout.billsrvsitemlayout, null); // inflate the layout

            ConstraintLayout cl_billsrvs = (ConstraintLayout) view.findViewById(R.id.cl_billsrvs); // get layout from bill services item layout
            TextView title = (TextView) view.findViewById(R.id.tv_title); // title view
            TextView subtitle = (TextView) view.findViewById(R.id.tv_subtitle); // subtitle view
            ImageView icon = (ImageView) view.findViewById(R.id.iv_icon); // icon view

            icon.setImageDrawable(icons[i]);

            title.setText(titles[i]);
            // numlinesflag fixes the title height at two lines or one regardless of text length.
            if(numlinesflag)
                title.setLines(2);
            else
                title.setLines(1);
            subtitle.setText(subtitles[i]);

            return view;
        }
    }
}
