/*
 * Shows the details of one service request passed in the "ReqList" extra. When that request's
 * smart flag is "1", GetDetails loads its timeline and account list from the server, fills the
 * header text views and shows the steps in a timeline adapter. Any other flag value builds label
 * and value rows from the passed object and hides the header block. Accounts returned by the
 * server reach UDSAccountListActivity through its static field when the account link is tapped.
 * Back press always returns RESULT_OK with "resultref" set to cancel.
 */
package com.sec.customerservice.Activities.ui.reqstatus;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.GsonBuilder;
import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Adapters.FixedbillDetailsAdapter;
import com.sec.customerservice.Adapters.UDSDetailsAdapter;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.DataItem;
import com.sec.customerservice.models.RequestListResults;
import com.sec.customerservice.models.UDSRequestAccountsResult;
import com.sec.customerservice.models.UDSRequestList;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestUDSDetailsActivity extends AppCompatActivity {

    private Toolbar mTopToolbar;

    /**
     * Rows for the local branch, in display order. The adapter built in onCreate receives this
     * list.
     */
    List<DataItem> reqset = new ArrayList<>();


    TextView req_id;
    TextView reqtername;
    TextView req_city;
    TextView req_dist;
    TextView txt_expand_list;

    LinearLayout request_info;
    TextView accountlist;

    SearchView et_search;
    ListView Req_listview;
    private ListView reqexpandableListView;
    private Globals globals = Globals.getInstance();
    /**
     * Filled only by a successful timeline response, and null until then. The link that hands it
     * on stays hidden unless that response holds at least one account.
     */
    List<UDSRequestAccountsResult> accountsResults;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uds_request_details);

        reqexpandableListView = (ListView) findViewById(R.id.expand_list);

        req_id = (TextView)findViewById(R.id.req_id);
        reqtername = (TextView)findViewById(R.id.reqer_name);

        req_city = (TextView)findViewById(R.id.req_city);
        req_dist = (TextView)findViewById(R.id.req_dist);
        accountlist = (TextView)findViewById(R.id.accountlist);

        txt_expand_list = (TextView)findViewById(R.id.txt_expand_list);
        request_info = (LinearLayout) findViewById(R.id.request_info);

        // Hidden by default. Only the SERV timeline path makes it visible, and only when at least
        // one account came back.
        accountlist.setVisibility(View.GONE);
        accountlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A static handoff: it must be set before startActivity, because the target screen
                // reads it in onCreate.
                UDSAccountListActivity.accountlist = accountsResults;
                Intent myIntent = new Intent(RequestUDSDetailsActivity.this,UDSAccountListActivity.class);
                RequestUDSDetailsActivity.this.startActivity(myIntent);
            }
        });

        // results is static, so every instance of this screen shares it. GetDetails keeps its own
        // copy when the fetch starts, so its callbacks show that request.
        results = (RequestListResults) getIntent().getSerializableExtra("ReqList");


        // Flag "1" fetches the data from the server. Any other flag value builds the rows from the
        // passed object itself.
        if (results != null && results.getSmartConFlag().equals("1"))
            GetDetails();
        else {
            // The header text views are filled only by the timeline response, so the block is
            // hidden on this path.
            request_info.setVisibility(View.GONE);
            reqset.add(new DataItem(getString(R.string.UDS_ReqNum), results.getUserRequestNo(), ""));
            reqset.add(new DataItem(getString(R.string.UDS_ReqName), results.getReqTypeDesc(), ""));
            // The stage row carries the translated status text, the raw status and the "STATUS2"
            // type tag.
            reqset.add(new DataItem(getString(R.string.Request_Stages), GetStatusDescription(results.getStatus()), results.getStatus(), "STATUS2"));
            reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_REQUEST_DATE), results.getCreatedOn(), "D"));
            reqset.add(new DataItem(getString(R.string.Inspection_Date), results.getInspectionDate(), "D"));
            reqset.add(new DataItem(getString(R.string.UDS_ReqCity), results.getCityName(), ""));
            reqset.add(new DataItem(getString(R.string.UDS_ReqDist), results.getDistrict(), ""));
            // The amount row is added only when the amount does not start with "0" and has at
            // least two characters. For example, "150" is shown, while "0.00", "5" and "" are
            // skipped.
            if (!results.getAmount().startsWith("0") && results.getAmount().length() >= 2)
                reqset.add(new DataItem(getString(R.string.UDS_Amount), results.getAmount(), ""));

            FixedbillDetailsAdapter adapter = new FixedbillDetailsAdapter(reqset, this);

            // Sets a light grey divider with a height of one pixel between rows.
            ColorDrawable sage = new ColorDrawable(getResources().getColor(R.color.colorlightGrey));
            reqexpandableListView.setDivider(sage);
            reqexpandableListView.setDividerHeight(1);
            reqexpandableListView.setAdapter(adapter);
        }

        // The title comes from the "RSTitle" extra and is set on both paths.
        setTitle(getIntent().getStringExtra("RSTitle"));
    }

    /**
     * Stays 1 in the shown code and is returned to the caller on back press.
     */
    int cancel =1;


    static RequestListResults results ;
    /**
     * Matches the four status words without regard to case, so "inprogress" gives the in-progress
     * string. Any other text is returned unchanged.
     */
    public String GetStatusDescription(String Type)
    {
        if (Type.toLowerCase().equals("Created".toLowerCase()))
            return getString(R.string.REQUEST_STATUS_CREATED);
        else if (Type.toLowerCase().equals("Completed".toLowerCase()))
            return getString(R.string.REQUEST_STATUS_COMPLETED);
        else if (Type.toLowerCase().equals("InProgress".toLowerCase()))
            return getString(R.string.REQUEST_STATUS_IN_PROG);
        else if (Type.toLowerCase().equals("Cancelled".toLowerCase()))
            return getString(R.string.REQUEST_STATUS_CANCELLED);
        else
            return Type;
    }
    /**
     * Two chained calls. A "Fetch" request first stores the CSRF token and cookie in Globals, then
     * the timeline request sends that token. The loading dialog opened here is closed by either
     * failure callback, by a failed fetch or by the inner response.
     */
    public void GetDetails()
    {
        // Uses the main Retrofit instance, while the token fetch below uses the separate Fetch
        // instance. It is created up front so that the inner callback can use it.
        MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        final RequestListResults reqResults = results;
        ReusableMethods.Loading(this);

        // Sends a Basic authorization header built from globals.authInfo, with "Fetch" as the
        // second argument. Only the response headers are used afterwards, not the body.
        RetroFitClientInstance.getRetrofitInstanceFetch().create(MyApiEndpointInterface.class).TawasulRequestGT(("Basic " + globals.authInfo), "Fetch").enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

                // A non-2xx fetch ends here, and the timeline request is never sent.
                if (!response.isSuccessful()) {
                    ReusableMethods.CloseLoading();
                    ReusableMethods.ShowErrorMessage(RequestUDSDetailsActivity.this, getString(R.string.General_Error, "" + response.code()));
                    return;
                }
                // The headers are read only for a successful fetch. A missing header stores null,
                // which is passed on as it is.
                globals.csrfToken = response.headers().get("x-csrf-token");
                globals.cookieVal = response.headers().get("set-cookie");

                // The request ID and process type come from the "ReqID" and "ProcessType" intent
                // extras. The token just stored goes with them.
                apiService.getUDSTimeline_New(getIntent().getStringExtra("ReqID"), getIntent().getStringExtra("ProcessType"),globals.csrfToken).enqueue(new Callback<UDSRequestList>()
                {
                    @Override
                    public void onResponse(Call<UDSRequestList> call, Response<UDSRequestList> response) {

                        // Closed before any branch, so the dialog goes away whether the response
                        // succeeded or failed.
                        ReusableMethods.CloseLoading();
                        if (response.isSuccessful()) {
                            reqset = new ArrayList<>();
                            Log.d("UDS Accounts", "" + new GsonBuilder().setPrettyPrinting().create().toJson(response.body().getD().getuDSRequestAccounts()));
                            Log.d("UDS Time Line", "" + new GsonBuilder().setPrettyPrinting().create().toJson(response.body().getD().getuDSTimelineSteps()));
                            // Taken before the process-type check, so it is set even for responses
                            // other than SERV. The link stays hidden in that case.
                            accountsResults = response.body().getD().getuDSRequestAccounts().getResults();

                            // Only a "SERV" response fills the views. Any other process type
                            // leaves the screen showing only its title.
                            if (response.body().getD().getProcessType().equals("SERV")) {
                                RequestUDSDetailsActivity.this.req_id.setText(reqResults.getUserRequestNo());
                                RequestUDSDetailsActivity.this.reqtername.setText(reqResults.getReqTypeDesc());
                                RequestUDSDetailsActivity.this.req_city.setText(reqResults.getCityName());
                                RequestUDSDetailsActivity.this.req_dist.setText(reqResults.getDistrict());
                                // Checks the copy captured when the fetch started, not the static
                                // field, which another instance may have replaced since.
                                if (reqResults.getSmartConFlag().equals("1")) {
                                    UDSDetailsAdapter adapter = new UDSDetailsAdapter(response.body().getD().getuDSTimelineSteps().getResults(), RequestUDSDetailsActivity.this, "مراحل طلب الخدمة الكهربائية");
                                    reqexpandableListView.setAdapter(adapter);
                                    if (response.body().getD().getuDSRequestAccounts().getResults().size()> 0) {
                                        accountlist.setVisibility(View.VISIBLE);
                                    }else{
                                            accountlist.setVisibility(View.GONE);
                                        }
                                }
                            }
                            } else if (response.code() >= 400 && response.code() < 500) {
                            try {
                                String errorResponse = response.errorBody().string();
                                if (ReusableMethods.getMessage(errorResponse).length() > 5) {
                                    ReusableMethods.showError(RequestUDSDetailsActivity.this, "", errorResponse);
                                } else {
                                    ReusableMethods.ShowErrorMessage(RequestUDSDetailsActivity.this, getString(R.string.General_Error, "" + response.code()));
                                }
                            } catch (Exception e) {
                                ReusableMethods.ShowErrorMessage(RequestUDSDetailsActivity.this, getString(R.string.General_Error, "" + response.code()));
                            }
                        } else {
                            // Any other code, for example 500, shows the generic error with that
                            // code.
                            ReusableMethods.ShowErrorMessage(RequestUDSDetailsActivity.this, getString(R.string.General_Error, "" + response.code()));
                        }

                    }

                    @Override
                    public void onFailure(Call<UDSRequestList> call, Throwable t) {
                        ReusableMethods.CloseLoading();
                        // Transport failures, such as no connection, go to the shared failure
                        // handler after the dialog is closed.
                        ReusableMethods.handleFailure(RequestUDSDetailsActivity.this, t);
                    }
                });
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(RequestUDSDetailsActivity.this, t);
            }
        });



    }

    @Override
    public void onBackPressed() {
        // The caller receives "resultref" holding cancel, which is 1, together with RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra("resultref", cancel);
        setResult(Activity.RESULT_OK, intent);

        finish();
    }




}
