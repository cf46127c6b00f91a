/*
 * Lists the complaints for the current partner and opens the details of a tapped one. The request
 * filters by the partner number held in Globals. On a successful reply the results become reqset
 * and back a TawasulComplaintsListAdapter. A tap reads the ticket number at the same index in
 * reqset and passes it as the "ReqID" extra to TawasulComplaintsDetailsActivity, so the adapter
 * and reqset must keep the same order.
 */
package com.sec.customerservice.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.sec.customerservice.Adapters.TawasulComplaintsListAdapter;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.GetTawasulComplaint;
import com.sec.customerservice.models.GetTawasulComplaintResult;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TawasulComplaintsActivity extends AppCompatActivity {
    List<GetTawasulComplaintResult> reqset;
    TawasulComplaintsListAdapter reqadp;
    ListView TawasulComplaintslist;
    private Globals g = Globals.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tawasul_complaints);
        TawasulComplaintslist = (ListView) findViewById(R.id.TawasulComplaintslist);

        Call<GetTawasulComplaint> reqCall = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class)
                .GetTawasulCom("Basic " + g.authInfo, "(PartnerNo eq '"+g.bpid+"')");
        this.setTitle("Complaints");
        reqCall.enqueue(new Callback<GetTawasulComplaint>() {
            @Override
            public void onResponse(Call<GetTawasulComplaint> call, Response<GetTawasulComplaint> response) {

                // An unsuccessful status shows no message and leaves the list empty; only
                // transport failures reach handleFailure.
                if (response.isSuccessful()) {
                    response.body().getD().getResults();
                    Log.d("items", "" + response.body().getD().getResults().size());
                    // The adapter receives this same list, so a row's position equals its index in
                    // reqset, which the click handler depends on.
                    reqset = response.body().getD().getResults();
                    reqadp = new TawasulComplaintsListAdapter(reqset, TawasulComplaintsActivity.this);
                    TawasulComplaintslist.setAdapter(reqadp);

                }
            }
            @Override
            public void onFailure(Call<GetTawasulComplaint> call, Throwable t) {
                ReusableMethods.handleFailure(TawasulComplaintsActivity.this,t);
            }
        });



        TawasulComplaintslist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(TawasulComplaintsActivity.this,TawasulComplaintsDetailsActivity.class);
                // The ticket number is the only key handed to the details screen; it is read there
                // with getStringExtra("ReqID").
                i.putExtra("ReqID",reqset.get(position).getTawasulTicketNumber());
                startActivity(i);
            }
        });
    }

}
