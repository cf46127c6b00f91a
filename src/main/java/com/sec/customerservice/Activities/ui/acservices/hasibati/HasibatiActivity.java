/*
 * Loads the current partner's billing contracts from the server, lists each contract account
 * number, narrows the list as the user types, and on a tap either opens HasibatiDetailActivity or
 * shows why the contract can't be opened. onCreate applies the saved language before inflating the
 * layout, wires the search and click listeners, and then starts the network call. The response
 * callback fills installmentplansset and sets a HasibatiAdapter on the list. The search listener
 * builds new adapters from that stored list, and the click listener always reads from whichever
 * adapter the list holds at that moment.
 */
package com.sec.customerservice.Activities.ui.acservices.hasibati;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.InstallmentPlansList;
import com.sec.customerservice.models.InstallmentPlansResult;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HasibatiActivity extends AppCompatActivity {

    private ListView lv_hasibati;
    private HasibatiAdapter reqadp;
    /**
     * Full result list from the last non-empty successful response; it stays null until then, so
     * typing in the search box changes nothing before data arrives.
     */
    private List<InstallmentPlansResult> installmentplansset;
    private Globals g = Globals.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the inflated layout and getString calls use the chosen
        // language; on API 25 and below notifyLangChange also pushes the locale into this
        // activity's resources.
        ReusableMethods.changeLang(getBaseContext(), g.lang);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            notifyLangChange();
        }
        setContentView(R.layout.hasibatiactivity);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        this.setTitle(getString(R.string.HASIBATI_TITLE));

        lv_hasibati = (ListView) findViewById(R.id.hasibatilist);
        //region Custom SearchView Style
        SearchView et_search = (SearchView)findViewById(R.id.et_search);
        TextView txtSearch = et_search.findViewById(R.id.search_src_text);
        txtSearch.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        // Caps the typed query at 11 characters.
        txtSearch.setFilters(new InputFilter[] {new InputFilter.LengthFilter(11)});
        //endregion

        et_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
            @Override
            public boolean onQueryTextChange(String query) {
                // Matches a case-insensitive substring of the contract account against the whole
                // stored list, not the list currently shown, so deleting characters widens the
                // results again; e.g. query "45" keeps both "1234567" and "4500" but drops "7777".
                try {
                    if (installmentplansset != null && installmentplansset.size() > 0) {
                        List<InstallmentPlansResult> filterdNames = new ArrayList<>();
                        //looping through existing elements
                        for (int i = 0; i < installmentplansset.size(); i++) {
                            if (installmentplansset.get(i).getContractAcc().toLowerCase().contains(query.toLowerCase())) {
                                filterdNames.add(installmentplansset.get(i));
                            }
                        }

                        if (filterdNames.size() == 0 && query.length() == 0)
                            filterdNames = installmentplansset;
                        // A fresh adapter is built on every keystroke; a query that matches
                        // nothing sets an adapter over an empty list, so the ListView shows no
                        // rows.
                        reqadp = new HasibatiActivity.HasibatiAdapter(filterdNames, HasibatiActivity.this);

                        lv_hasibati.setAdapter(reqadp);
                    }
                }catch(Exception err){
                    Log.e("err_code ", err+"---"+err.getLocalizedMessage());
                }
                // Returning false leaves the SearchView to run its default handling of the change.
                return false;
            }
        });

        lv_hasibati.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The item is read from the current adapter, so position indexes the filtered rows
                // rather than installmentplansset; an empty reason means the contract may be
                // opened, and any other text is shown in an OK dialog instead.
                if (((InstallmentPlansResult) lv_hasibati.getAdapter().getItem(position)).getReason().equals("")) {
                    Intent i = new Intent(HasibatiActivity.this, HasibatiDetailActivity.class);
                    i.putExtra("CANumber", ((InstallmentPlansResult) lv_hasibati.getAdapter().getItem(position)).getContractAcc());
                    i.putExtra("MeterNumber", ((InstallmentPlansResult) lv_hasibati.getAdapter().getItem(position)).getMeterNo());
                    i.putExtra("LastBillDate", ((InstallmentPlansResult) lv_hasibati.getAdapter().getItem(position)).getPrevBillDate());
                    i.putExtra("BreakerCap", ((InstallmentPlansResult) lv_hasibati.getAdapter().getItem(position)).getMultiplicationFactor());
                    i.putExtra("PreviousMRDate", ((InstallmentPlansResult) lv_hasibati.getAdapter().getItem(position)).getPrevReadDate());
                    i.putExtra("PreviousMR", ((InstallmentPlansResult) lv_hasibati.getAdapter().getItem(position)).getPrevMeterRead());
                    // Tells the detail screen it was not reached through the quick-service flow.
                    i.putExtra("QuickService", false);
                    startActivity(i);
                }
                else
                    ReusableMethods.displayMsgDialogOK(HasibatiActivity.this, getString(R.string.ALERT), ((InstallmentPlansResult) lv_hasibati.getAdapter().getItem(position)).getReason(), null, null);
            }
        });

        getBillingContractSetAPI();
    }

    /**
     * Treats any language other than "ar" as English; each branch first sets the layout direction
     * on the current configuration, then applies a new Configuration that carries only the locale
     * and also sets the JVM default locale.
     */
    private void notifyLangChange() {
        if (g.lang.equals("ar")) {
            Configuration config = getResources().getConfiguration();

            config.setLayoutDirection(new Locale("ar"));

            getResources().updateConfiguration(config, getResources().getDisplayMetrics());

            Locale locale = new Locale("ar");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());

        }
        else {
            Configuration config = getResources().getConfiguration();

            config.setLayoutDirection(new Locale("en"));

            getResources().updateConfiguration(config, getResources().getDisplayMetrics());

            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        }
    }

    private void getBillingContractSetAPI() {
        // Filter expression sent to the contract-set endpoint, restricting results to the
        // logged-in partner (g.bpid) and the BCAL process type.
        String cond = "(PartnerNo eq '" + g.bpid + "' and ProcessType eq 'BCAL')";
        final Call<InstallmentPlansList> userDetailsList = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class).InstallmentBillingContractSet(cond, "Basic " + g.authInfo);
        // The loading indicator is shown before enqueue and closed at the start of both onResponse
        // and onFailure, so every outcome dismisses it.
        ReusableMethods.Loading(this);
        userDetailsList.enqueue(new Callback<InstallmentPlansList>() {
            @Override
            public void onResponse(Call<InstallmentPlansList> call, final Response<InstallmentPlansList> response) {
                ReusableMethods.CloseLoading();
                if(response.isSuccessful()) {
                    // An empty result leaves both the stored list and the displayed adapter as
                    // they were.
                    if (response.body().getD().getResults().size() != 0) {
                        installmentplansset = response.body().getD().getResults();

                        reqadp = new HasibatiActivity.HasibatiAdapter(installmentplansset, HasibatiActivity.this);

                        lv_hasibati.setAdapter(reqadp);

                    }
                }
                else{
                    try {
                        String er = response.errorBody().string();
                        String errmsg = ReusableMethods.getMessage(er);
                        // Only an extracted message longer than 5 characters counts as meaningful,
                        // and in that case the raw error body is shown; otherwise a generic error
                        // with the HTTP code appears, e.g. a 500 with no usable message shows
                        // General_Error filled with "500".
                        if(errmsg.length() > 5)
                            ReusableMethods.showError(HasibatiActivity.this, "", er);
                        else
                            ReusableMethods.ShowErrorMessage(HasibatiActivity.this, getString(R.string.General_Error, response.code()+""));
                    }
                    catch (Exception err)
                    {
                        // Failures while reading or parsing the error body are only logged, so the
                        // user sees no dialog in that case.
                        Log.e("err_code ", err+"---"+err.getLocalizedMessage());
                    }
                }
            }
            @Override
            public void onFailure(Call<InstallmentPlansList> call, Throwable t) {
                Log.d("items ", t.getLocalizedMessage() + "");
                ReusableMethods.CloseLoading();
                // Transport-level failures such as no connection go through the shared failure
                // handler after the loader closes.
                ReusableMethods.handleFailure(HasibatiActivity.this, t);
            }
        });
    }

    /**
     * Every menu item, including the action bar's up arrow, goes back to the previous screen.
     */
    public boolean onOptionsItemSelected(MenuItem item)
    {
        super.onBackPressed();
        return true;
    }

    /**
     * Renders each contract as one row showing only its contract account number; the layout passed
     * to super is not used for rows because getView inflates its own.
     */
    public static class HasibatiAdapter extends ArrayAdapter<InstallmentPlansResult> {
        public HasibatiAdapter(List<InstallmentPlansResult> hasibatiset, Context context) {
            super(context, R.layout.hasibatiactivity, hasibatiset);
        }
        public class ViewHolder {
            public TextView txtid;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            InstallmentPlansResult hasibatiset = getItem(position);
            ViewHolder viewHolder;
            viewHolder = new ViewHolder();
            // A new row is inflated on every call and convertView is never reused, so scrolling
            // through long lists inflates a row each time one appears.
            View rowView = LayoutInflater.from(getContext()).inflate(R.layout.fixedbilllist_item, parent, false);
            viewHolder.txtid = (TextView) rowView.findViewById(R.id.txt_reqid);
            Typeface tf = Typeface.create("sans-serif", Typeface.NORMAL);
            viewHolder.txtid.setTypeface(tf);

            rowView.setTag(viewHolder);

            // If the item is null, the row keeps whatever text fixedbilllist_item defines.
            if (hasibatiset != null) {
                viewHolder.txtid.setText(hasibatiset.getContractAcc());
            }

            return rowView;
        }
    }

}
