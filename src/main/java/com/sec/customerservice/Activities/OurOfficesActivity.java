/*
 * Region picker for office locations. It applies the saved language, then fetches every office
 * location through Retrofit with a Basic auth header built from Globals. The flat result list is
 * reduced to one entry per region in the parallel lists ID and Name, which feed OfficesAdapter in
 * mode 1. A tap passes the full unfiltered result list to OurOfficesSectorActivity through its
 * static field, along with the tapped region's ID and name as extras.
 */
package com.sec.customerservice.Activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sec.customerservice.Adapters.OfficesAdapter;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.R;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.OfficeLocations;
import com.sec.customerservice.models.OfficeLocationsResult;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OurOfficesActivity extends AppCompatActivity {
    /**
     * ID and Name are parallel lists: index i in both describes the same region, and the grid
     * position indexes into them directly.
     */
    List<String> ID = new ArrayList<>();
    List<String> Name = new ArrayList<>();

    GridView officies_listview;

    /**
     * Keeps every office record, not just one per region, so the sector screen can filter by
     * region itself.
     */
    List<OfficeLocationsResult> results;
    private Globals g = Globals.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The locale is changed before setContentView so that the layout and title are resolved in
        // the chosen language. On API 25 and below, notifyLangChange also rewrites the resource
        // configuration.
        ReusableMethods.changeLang(getBaseContext(), g.lang);
        if (Build.VERSION.SDK_INT <= 25) {
            notifyLangChange();
        }

        setContentView(R.layout.activity_our_officies);
        setTitle(getString(R.string.ouroffices));

        officies_listview = findViewById(R.id.officieslist);


        MyApiEndpointInterface apiService =
                RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        // The header value is "Basic " followed by the stored authInfo string.
        Call<OfficeLocations> call = apiService.OfficeLocationSet("Basic " + g.authInfo);
        Log.d("items", "ok1");
        // The loading indicator shown here is closed in both onResponse and onFailure.
        ReusableMethods.Loading(this);

        call.enqueue(new Callback<OfficeLocations>() {
            @Override
            public void onResponse(Call<OfficeLocations> call, Response<OfficeLocations> response) {
                ReusableMethods.CloseLoading();
                // Non-2xx responses go to handlePreloginError. On success, the loop keeps the
                // first record of each region and preserves response order. For example, region
                // IDs [R1, R2, R1] give ID [R1, R2] with the matching two descriptions.
                if (response.isSuccessful()) {
                    Log.d("items", "" + response.body().getD().getResults().size());
                    Gson gson = new GsonBuilder().setPrettyPrinting().create();
                    Log.d("No. of items received:", "" + gson.toJson(response.body().getD().getResults()));

                    for (int i = 0; i < response.body().getD().getResults().size(); i++) {

                        if (!ID.contains(response.body().getD().getResults().get(i).getRegionId())) {
                            ID.add(response.body().getD().getResults().get(i).getRegionId());
                            Name.add(response.body().getD().getResults().get(i).getRegionDesc());
                        }
                    }

                    // Assigned after the lists are built and before the adapter is set, so a tap
                    // always sees the same response that filled the grid.
                    results = response.body().getD().getResults();

                    // Sub and Cap are the same list objects as Name and ID, not copies.
                    List<String> Sub = Name;
                    List<String> Cap = ID;


                    // Mode 1 makes the adapter show region names with their IDs.
                    OfficesAdapter require__request_adapter = new OfficesAdapter(Sub, OurOfficesActivity.this, 1, Cap);
                    officies_listview.setAdapter(require__request_adapter);
                } else {
                    ReusableMethods.handlePreloginError(OurOfficesActivity.this, response);

                }
            }

            @Override
            public void onFailure(Call<OfficeLocations> call, Throwable t) {

                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(OurOfficesActivity.this, t);
            }
        });

        // The listener is attached before the response arrives, but the grid has no rows to tap
        // until the adapter is set.
        officies_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent i = new Intent(OurOfficesActivity.this, OurOfficesSectorActivity.class);

                // The static field must be assigned before startActivity, because the sector
                // screen reads it in onCreate.
                OurOfficesSectorActivity.results = results;
                i.putExtra("ID", ID.get(position));
                i.putExtra("Name", Name.get(position));

                startActivity(i);
            }
        });

    }

    private void notifyLangChange() {

        // Any language other than "ar" falls back to English. Layout direction is set on the
        // current configuration first. Then the default locale and a fresh Configuration carrying
        // only the locale are applied.
        if (g.lang.equals("ar")) {

            Configuration config = getResources().getConfiguration();
            config.setLayoutDirection(new Locale("ar"));
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());

            Locale locale = new Locale("ar");
            Locale.setDefault(locale);
            Configuration conf = new Configuration();

            conf.locale = locale;
            getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
        } else {

            Configuration config = getResources().getConfiguration();
            config.setLayoutDirection(new Locale("en"));
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());

            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration conf = new Configuration();
            conf.locale = locale;
            getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
        }
    }

}
