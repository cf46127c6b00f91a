/*
 * Lists the contract accounts the current business partner can disown, filters them by
 * contract-account text as the user types, and opens a details screen for the tapped row.
 * GetFixedbillList loads the rows from the service using the partner id and auth info held in the
 * globals, stores the full set in fixbillset and shows it. The search listener builds a new
 * filtered adapter from that full set on every change and never modifies it. A tapped row is
 * passed to PropertyDisownDetailsActivity through its static field before that screen starts with
 * request code 1. When the screen returns result 1, onActivityResult reloads the list.
 */
package com.sec.customerservice.Activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sec.customerservice.Adapters.PropertyDisownAdapter;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.PropertyDisown;
import com.sec.customerservice.models.PropertyDisownResult;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PropertyDisownActivity extends AppCompatActivity {
    /**
     * Shared singleton that supplies the language, the basic-auth string and the partner id used
     * by this screen.
     */
    private Globals g= Globals.getInstance();
    ListView PremiseDetailslist;
    PropertyDisownAdapter reqadp;
    /**
     * The complete result list from the last successful load. It stays null until then, and while
     * it is null the search listener does nothing.
     */
    List<PropertyDisownResult> fixbillset;
    SearchView et_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ReusableMethods.changeLang(getBaseContext(),g.lang);
        // On API levels up to and including N_MR1, notifyLangChange also writes the chosen locale
        // straight into the resources configuration, after changeLang has run on the base context.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            notifyLangChange();
        }
        setContentView(R.layout.activity_property_disown);
        PremiseDetailslist=(ListView)findViewById(R.id.propertydisownlist);

        setTitle(getString(R.string.DISOWN_PROPERTY));

        et_search = (SearchView) findViewById(R.id.et_search);


        //listener for searchview
        et_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query)
            {
                if(fixbillset!=null)
                {
                    // The filtered set is rebuilt from the full list on each change, so deleting
                    // characters widens the results again.
                    List<PropertyDisownResult> finalSet = new ArrayList<PropertyDisownResult>();
                    for (int i=0;i< fixbillset.size();i++)
                    {
                        // Matching ignores case and looks for the query anywhere in the contract
                        // account. For example, the query "12" keeps "001234" and drops "009876".
                        if(fixbillset.get(i).getMcContractAccount().toLowerCase().contains(query.toLowerCase()))
                        {
                            finalSet.add(fixbillset.get(i));
                        }
                    }
                    if(finalSet.size()==0 && query.length()==0)
                    {
                        finalSet=fixbillset;
                    }
                    // A new adapter replaces the old one on each change. The item click listener
                    // reads rows from whichever adapter is current, so a tapped position always
                    // refers to the filtered list.
                    reqadp = new PropertyDisownAdapter(finalSet,PropertyDisownActivity.this);
                    PremiseDetailslist.setAdapter(reqadp);

                }
                return false;
            }
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });




        // The request is asynchronous, so the list stays empty until its response arrives on the
        // callback.
        GetFixedbillList();
        //list item click listener
        PremiseDetailslist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                Intent	intent = new Intent(PropertyDisownActivity.this,PropertyDisownDetailsActivity.class);
                // The row is handed over through a static field instead of intent extras. It must
                // be set before the activity starts, because the details screen reads it in
                // onCreate.
                PropertyDisownDetailsActivity.propertyDisownResult= (PropertyDisownResult) PremiseDetailslist.getAdapter().getItem(pos);
                // Request code 1 matches the check in onActivityResult, which reloads the list
                // after a successful disown.
                startActivityForResult(intent,1);

            }
        });
    }

    private void notifyLangChange() {
        // Any language value other than "ar" falls through to English.
        if(g.lang.equals("ar"))
        {
            Configuration config = getResources().getConfiguration();
            // The layout direction is set on the current configuration first. A fresh
            // Configuration that carries only the locale is then applied.
            config.setLayoutDirection(new Locale("ar"));
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());

            Locale locale = new Locale("ar");
            Locale.setDefault(locale);
            Configuration config1 = new Configuration();
            config1.locale = locale;
            getResources().updateConfiguration(config1, getResources().getDisplayMetrics());
        }
        else
        {
            Configuration config = getResources().getConfiguration();
            config.setLayoutDirection(new Locale("en"));
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());

            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config1 = new Configuration();
            config1.locale = locale;
            getResources().updateConfiguration(config1, getResources().getDisplayMetrics());

        }

    }

    public void GetFixedbillList() {

        MyApiEndpointInterface apiService =
                RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);

        // The partner id is sent wrapped in single quotes. For example, bpid 100 is sent as '100'.
        Call<PropertyDisown> call = apiService.GetMCAccountsDisown("Basic " + g.authInfo, "'" + g.bpid + "'");
        // The loading indicator is shown before the call is queued, and every callback branch
        // closes it.
        ReusableMethods.Loading(PropertyDisownActivity.this);
        call.enqueue(new Callback<PropertyDisown>() {
            @Override
            public void onResponse(Call<PropertyDisown> call, Response<PropertyDisown> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    // An empty result only shows the no-data message and leaves fixbillset and the
                    // adapter untouched. After a reload that returns nothing, the previous rows
                    // stay on screen.
                    if(response.body().getD().getResults().size()==0)
                    {
                        ReusableMethods.ShowNoDataAV(PropertyDisownActivity.this,getString(R.string.DISOWN_NA));
                    }else {
                        Log.d("items", "" + response.body().getD().getResults().size());
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        String jsonTut = gson.toJson(response.body().getD().getResults());
                        Log.d("No. of items received:", "" + jsonTut);
                        fixbillset = response.body().getD().getResults();
                        reqadp = new PropertyDisownAdapter(fixbillset, PropertyDisownActivity.this);
                        PremiseDetailslist.setAdapter(reqadp);
                    }
                } else if (response.code() >= 400 && response.code() < 500) {
                    try {
                        String errorResponse = response.errorBody().string();
                        if (ReusableMethods.getMessage(errorResponse).length() > 5) {
                            ReusableMethods.showError(PropertyDisownActivity.this, "", errorResponse);

                        } else {
                            ReusableMethods.ShowErrorMessage(PropertyDisownActivity.this, getString(R.string.General_Error, "" + response.code()));
                        }
                    } catch (Exception e) {
                        Log.e("PropertyDisown", "Could not read error response", e);
                        ReusableMethods.ShowErrorMessage(PropertyDisownActivity.this, getString(R.string.General_Error, "" + response.code()));
                    }
                } else {
                    // 5xx and any other unsuccessful codes get only the generic error with the
                    // status code.
                    ReusableMethods.ShowErrorMessage(PropertyDisownActivity.this, getString(R.string.General_Error, "" + response.code()));
                }

            }

            @Override
            public void onFailure(Call<PropertyDisown> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(PropertyDisownActivity.this, t);
            }
        });

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only when the details screen returns RESULT_OK with result 1. Backing
        // out of that screen leaves the current list as it is.
        if (requestCode == 1) {
            if(resultCode == RESULT_OK){
                int result=data.getIntExtra("result",0);
                if(result==1)
                {
                    GetFixedbillList();
                }
            }
        }
    }
}
