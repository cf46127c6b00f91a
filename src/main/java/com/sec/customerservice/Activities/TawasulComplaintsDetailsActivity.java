/*
 * Loads one complaint by the ticket number received in the "ReqID" extra and shows its fields as
 * label and value rows. A successful reply holds a single result, which is turned into eight
 * DataItems in a fixed order and handed to a TawasulComplaintDetailsAdapter. Transport failures go
 * to handleFailure, and an unsuccessful status leaves the list empty with no message.
 */
package com.sec.customerservice.Activities;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.sec.customerservice.Adapters.TawasulComplaintDetailsAdapter;
import com.sec.customerservice.Adapters.TawasulComplaintsListAdapter;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.DataItem;
import com.sec.customerservice.models.GetTawasulComplaintDetails;
import com.sec.customerservice.models.GetTawasulComplaintDetailsResult;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TawasulComplaintsDetailsActivity extends AppCompatActivity {
    List<DataItem> reqset;
    /**
     * Holds the single complaint from the latest successful reply, the source of every row below.
     */
    GetTawasulComplaintDetailsResult res;
    TawasulComplaintsListAdapter reqadp;
    ListView TawasulComplaintslist;
    private Globals g = Globals.getInstance();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tawasul_complaints_details);
        TawasulComplaintslist = (ListView) findViewById(R.id.TawasulComplaintslist);

        Call<GetTawasulComplaintDetails> reqCall = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class)
                .GetTawasulComDetails("Basic " + g.authInfo, ""+getIntent().getStringExtra("ReqID"));
        this.setTitle("Complaints Details");
        reqCall.enqueue(new Callback<GetTawasulComplaintDetails>() {
            @Override
            public void onResponse(Call<GetTawasulComplaintDetails> call, Response<GetTawasulComplaintDetails> response) {

                if (response.isSuccessful()) {
                    res = response.body().getD();
                    // A new list is built for each reply, so rows never pile up across calls.
                    reqset = new ArrayList<>();
                    reqset.add(new DataItem("Ticket Number",res.getTawasulTicketNumber(),""));
                    reqset.add(new DataItem("Ticket Description",res.getTicketDescription(),""));
                    reqset.add(new DataItem("Contract Account",res.getContractAccount(),""));
                    reqset.add(new DataItem("Installation",res.getInstallation(),""));
                    // Appending "" converts the UDS number and action date to their text form
                    // whatever their type, because each row value is passed as a String.
                    reqset.add(new DataItem("UDS Number",res.getUdsNumber()+"",""));
                    // The third argument is "" for most rows, "D" for the action date and "T" for
                    // the status; these markers are passed through to the adapter unchanged.
                    reqset.add(new DataItem("Action Date",res.getActionDate()+"","D"));
                    reqset.add(new DataItem("Action Description",res.getActionDescription(),""));
                    reqset.add(new DataItem("Ticket Status",res.getTicketStatus(),"T"));

                    TawasulComplaintDetailsAdapter adp = new TawasulComplaintDetailsAdapter(reqset, TawasulComplaintsDetailsActivity.this);
                    // The adapter is set only after all eight rows exist, so the screen shows the
                    // complete set at once or nothing.
                    TawasulComplaintslist.setAdapter(adp);

                }
            }
            @Override
            public void onFailure(Call<GetTawasulComplaintDetails> call, Throwable t) {
                ReusableMethods.handleFailure(TawasulComplaintsDetailsActivity.this,t);

            }
        });
    }
}
