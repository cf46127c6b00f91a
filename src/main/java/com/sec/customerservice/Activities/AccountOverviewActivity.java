/*
 * Lists the contract accounts returned by a Retrofit call made with g.bpid when the screen is
 * created, and lets the user narrow them by search text or by filters chosen in
 * AccountOverviewFiltersActivity. The downloaded list is kept in reqset, which the search
 * listener, the filter result handler and showCount all read; while it is null or empty, search
 * and filtering do nothing. Filter choices go to the filter screen as string-list extras and come
 * back through onActivityResult with request code 1, while the list itself is handed over through
 * a static field. Tapping a row hands that row's item to AccountOverviewDetailsActivity the same
 * way.
 */
package com.sec.customerservice.Activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.R;
import com.sec.customerservice.Adapters.AccountOverviewAdapter;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.AccountOverview;
import com.sec.customerservice.models.AccountOverviewResult;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountOverviewActivity extends AppCompatActivity {
    ListView Acc_listview;
    AccountOverviewAdapter reqadp;
    /**
     * Full list from the last non-empty successful response; it stays null until then, so every
     * reader checks it first.
     */
    List<AccountOverviewResult> reqset;
    SearchView et_search;
    /**
     * Filter selections held as display strings, sent to the filter screen each time it opens and
     * replaced by the lists it returns; an empty list means that criterion is not applied.
     */
    ArrayList<String> role = new ArrayList<>();
    ArrayList<String> city = new ArrayList<>();
    ArrayList<String> dist = new ArrayList<>();
    ArrayList<String> status = new ArrayList<>();

    TextView txt_Active,txt_InActive;
    Button btn_filter;
    private Globals g = Globals.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_overview);
        Acc_listview = findViewById(R.id.accountoverviewlist);

        txt_Active = findViewById(R.id.txt_Active);
        txt_InActive = findViewById(R.id.txt_InActive);
        Typeface Bold = Typeface.create("sans-serif", Typeface.BOLD);
        txt_Active.setTypeface(Bold);
        txt_InActive.setTypeface(Bold);

        btn_filter = findViewById(R.id.btn_filter);
        btn_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(AccountOverviewActivity.this,
                        AccountOverviewFiltersActivity.class);
                // The list goes through a static field rather than the intent; only the current
                // selections travel as extras.
                AccountOverviewFiltersActivity.AccountOverviewResultlist = reqset;
                i.putStringArrayListExtra("role", role);
                i.putStringArrayListExtra("city", city);
                i.putStringArrayListExtra("dist", dist);
                i.putStringArrayListExtra("status", status);

                // Request code 1 is the value onActivityResult checks before applying the returned
                // filters.
                startActivityForResult(i, 1);
            }
        });
        setTitle(getString(R.string.ACCOUNT_OVERVIEW));

        MyApiEndpointInterface apiService =
                RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        // The call is only built here and is sent by enqueue below, after the loading indicator
        // appears; the authorization value is "Basic " followed by g.authInfo.
        Call<AccountOverview> call = apiService.AccountOverviews(g.bpid,"Basic " + g.authInfo);

        et_search = findViewById(R.id.et_search);
        et_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {

                try {
                    if (reqset != null) {
                        if (reqset.size() > 0) {
                            List<AccountOverviewResult> r = new ArrayList<AccountOverviewResult>();
                            for (int i = 0; i < reqset.size(); i++) {
                                if ((reqset.get(i).getContractAccountID()).contains(query))
                                    r.add(reqset.get(i));
                            }
                            if (r.size() == 0 && query.length() == 0) {
                                r = reqset;
                            }
                            reqadp = new AccountOverviewAdapter(r,AccountOverviewActivity.this);
                            Acc_listview.setAdapter(reqadp);
                        }
                    }
                }
                catch (Exception ex)
                {

                }
                return false;
            }
        });

        // Both callbacks close this indicator before doing anything else.
        ReusableMethods.Loading(this);

        call.enqueue(new Callback<AccountOverview>() {
            @Override
            public void onResponse(Call<AccountOverview> call, Response<AccountOverview> response) {

                ReusableMethods.CloseLoading();

                if (response.isSuccessful()) {

                    // An empty result leaves reqset null, so search and filters stay inactive and
                    // the counts are not updated.
                    if (response.body().getD().getResults().size() == 0)
                    {
                        String ACCOUNT_OVERVIEW_NO_ACCOUNT_FOUND =
                                getString(R.string.ACCOUNT_OVERVIEW_NO_ACCOUNT_FOUND);
                        ReusableMethods.ShowNoDataAV
                                (AccountOverviewActivity.this,
                                        ACCOUNT_OVERVIEW_NO_ACCOUNT_FOUND);
                    }
                    else {
                        Log.d("items", "" + response.body().getD().getResults().size());
                        // Storing the list here is what enables search, filtering and the status
                        // counts.
                        reqset = response.body().getD().getResults();
                        reqadp = new AccountOverviewAdapter(reqset, AccountOverviewActivity.this);
                        Acc_listview.setAdapter(reqadp);
                        showCount();
                    }

                } else if (response.code() >= 400 && response.code() < 500) {
                    try {

                        // For a 4xx reply the raw error body is read. If
                        // ReusableMethods.getMessage extracts more than five characters from it,
                        // the whole body is shown via showError; otherwise a general error carries
                        // the status code. Example: a 404 whose message is "err" shows
                        // General_Error with "404".
                        String ErrorMessage = response.errorBody().string();

                        if (ReusableMethods.getMessage(ErrorMessage).length() > 5) {
                            ReusableMethods.showError(AccountOverviewActivity.this, "", ErrorMessage);
                        } else {
                            ReusableMethods.ShowErrorMessage
                                    (AccountOverviewActivity.this, getString(R.string.General_Error, "" + response.code()));
                        }

                    } catch (Exception e) {
                        ReusableMethods.ShowErrorMessage(AccountOverviewActivity.this,
                                getString(R.string.General_Error,e.getMessage()));
                    }
                } else {
                    // Any other unsuccessful code, such as 5xx, gets the general error with that
                    // code.
                    ReusableMethods.ShowErrorMessage
                            (AccountOverviewActivity.this, getString(R.string.General_Error, "" + response.code()));
                }

            }

            @Override
            public void onFailure(Call<AccountOverview> call, Throwable t) {
                ReusableMethods.CloseLoading();
                // Network or conversion failures go to the shared handler after the indicator is
                // closed.
                ReusableMethods.handleFailure(AccountOverviewActivity.this,t);
            }
        });

        Acc_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                Intent intent = new Intent(AccountOverviewActivity.this,
                        AccountOverviewDetailsActivity.class);
                // The item is read from whichever adapter is currently set, so positions stay
                // correct after a search or filter.
                AccountOverviewDetailsActivity.AccountOverviewResultlist =
                        (AccountOverviewResult) Acc_listview.getAdapter().getItem(position);
                startActivity(intent);

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Filters are applied only when the filter screen returns RESULT_OK with a "result" extra
        // of 1; in every other case the list on screen is left as it is.
        if (requestCode == 1) {

            // Make sure the request was successful
            if (null != data && resultCode == RESULT_OK) {
                int filterResult =  data.getIntExtra("result",0);
                if (filterResult == 1) {
                    // The four selection lists are replaced only when extras exist; without them
                    // the previous selections are reused.
                    Bundle b = data.getExtras();
                    if(b!=null){
                        role =b.getStringArrayList("role");
                        city =b.getStringArrayList("city");
                        dist =b.getStringArrayList("dist");
                        status =b.getStringArrayList("status");
                    }

                    // These joined strings feed only the debug log.
                    StringBuilder sb = new StringBuilder();
                    for (String s : role)
                    {
                        sb.append(s);
                        sb.append("\t");
                    }
                    Log.d("items 1 main",""+sb.toString());
                    StringBuilder sb2 = new StringBuilder();
                    for (String s : city)
                    {
                        sb2.append(s);
                        sb2.append("\t");
                    }
                    Log.d("items 2 main",""+sb2.toString());
                    StringBuilder sb3 = new StringBuilder();
                    for (String s : dist)
                    {
                        sb3.append(s);
                        sb3.append("\t");
                    }
                    Log.d("items 3 main",""+sb3.toString());
                    StringBuilder sb4 = new StringBuilder();
                    for (String s : status)
                    {
                        sb4.append(s);
                        sb4.append((char) 4);//EOT ascii code character
                    }
                    Log.d("items 4 main",""+sb4.toString());


                    List<AccountOverviewResult> r = new ArrayList<AccountOverviewResult>();

                    if(reqset != null) {
                        if(reqset.size() > 0) {

                            // With nothing selected in any criterion, the full downloaded list is
                            // restored.
                            if (city.size() == 0 && dist.size() == 0
                                    && role.size() == 0 && status.size() == 0) {
                                reqadp = new AccountOverviewAdapter(reqset, AccountOverviewActivity.this);
                                Acc_listview.setAdapter(reqadp);
                            }
                            else {
                                // An item is kept only when all four criteria pass, and a
                                // criterion with an empty selection passes every item.
                                for (int i = 0; i < reqset.size(); i++) {

                                    AccountOverviewResult item = reqset.get(i);
                                    boolean S = false, C = false, D = false, Ro = false;
                                    // Status is compared by display text: the item's code is
                                    // upper-cased and mapped by GetStatusDescription, so "a"
                                    // becomes the localized active label before the contains
                                    // check.
                                    if ((status.size() > 0  && status
                                            .contains(GetStatusDescription(item.getStatus().toUpperCase())))
                                            || status.size() == 0) {
                                        S = true;
                                    }
                                    if ((city.size() > 0 && city.contains(item.getCity1())) || city.size() == 0) {
                                        C = true;
                                    }
                                    Log.d("item", "" + item.getCity2() + "- " + dist.contains(item.getCity2()));
                                    // District is matched against the trimmed city2 value, while
                                    // city compares city1 as it is.
                                    if ((dist.size() > 0 && dist.contains(item.getCity2().trim())) || dist.size() == 0) {
                                        D = true;
                                    }

                                    // Selected role labels are translated to the codes the items
                                    // hold: owner non-beneficiary to 01, beneficiary to 02, owner
                                    // beneficiary to 03. Unrecognized labels are dropped, and if
                                    // all are dropped the role criterion passes every item.
                                    // Example: selecting only the beneficiary label gives [02],
                                    // keeping items whose role is 02.
                                    List<String> l = new ArrayList<String>();
                                    for (int i1 = 0; i1 < role.size(); i1++) {
                                        if (role.get(i1).equals
                                                (getString(R.string.ACCOUNT_OVERVIEW_OWNER_NON_BENEFICIARY))) {
                                            l.add("01");
                                        } else if (role.get(i1).equals
                                                (getString(R.string.ACCOUNT_OVERVIEW_BENEFICIARY))) {
                                            l.add("02");
                                        } else if (role.get(i1).equals
                                                (getString(R.string.ACCOUNT_OVERVIEW_OWNER_BENEFICIARY))) {
                                            l.add("03");
                                        }
                                    }
                                    Log.d("item", "" + item.getRole() + "-" +
                                            (l.contains(item.getRole())) + "------" + l.size());
                                    if ((l.size() > 0 && l.contains(item.getRole())) || l.size() == 0) {
                                        Ro = true;
                                    }
                                    Log.d("item", "" + "s" + S + " c" + C + " d" + D + " r" + Ro);
                                    if (S && C && D && Ro) {
                                        Log.d("item added", "" + "s" + S + " c" + C + " d" + D + " r" + Ro);
                                        r.add(item);
                                    }

                                }
                                reqadp = new AccountOverviewAdapter(r, AccountOverviewActivity.this);
                                Acc_listview.setAdapter(reqadp);
                            }
                        }
                    }

                }
            }

        }
    }

    public void showCount()
    {
        int Ac=0,In=0;
        for(int i=0 ; i<reqset.size() ; i++)
        {
            if(reqset.get(i).getStatus().toUpperCase().equals("A"))
                Ac=Ac+1;//Active
            else if(reqset.get(i).getStatus().toUpperCase().equals("I"))
                In=In+1;//InActive
        }
        txt_Active.setText(Ac+"");
        txt_InActive.setText(In+"");
    }

    public String GetStatusDescription(String Type) {
        String StatusDescription;
        if(Type.toLowerCase().equals("A".toLowerCase()))
            StatusDescription = getString(R.string.ACCOUNT_OVERVIEW_ACTIVE);
        else if(Type.toLowerCase().equals("i".toLowerCase()))
            StatusDescription = getString(R.string.ACCOUNT_OVERVIEW_INACTIVE);
        else
            StatusDescription = Type;

        return StatusDescription;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
