/*
 * Lists message center entries for the current partner and lets the user narrow them by category
 * and by account text. onCreate builds a Retrofit call filtered on Partner, shows a loading
 * indicator, and stores the results in reqset, the list every later filter pass reads. The filter
 * button passes reqset to MessageCenterFiltersActivity through that screen's static field, and the
 * current Type selection as an extra. onActivityResult takes the new selection back and reruns
 * getfilterandsearch, as each change to the search text also does. Tapping a row opens
 * MessageCenterDetailsActivity with that entry's text and sent date.
 */
package com.sec.customerservice.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;

import com.sec.customerservice.Adapters.MessageCenterAdapter;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.MessageCenter;
import com.sec.customerservice.models.MessageCenterResult;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageCenterActivity extends AppCompatActivity {
    Button btn_filter;
    /**
     * Full result list from the last successful load, and null until then. Filter passes always
     * start from this list, not from what is on screen.
     */
    List<MessageCenterResult> reqset;
    ListView MessageCenter_listview;
    MessageCenterAdapter reqadp;
    SearchView et_search;
    /**
     * Category names picked on the filter screen, where an empty list means no category filter.
     * onActivityResult replaces the whole list.
     */
    ArrayList<String> Type=new ArrayList<>();
    private Globals g = Globals.getInstance();
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        MessageCenter_listview = (ListView) findViewById(R.id.messagecenterlist);

        btn_filter = (Button) findViewById(R.id.btn_filter);
        btn_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent inn=new Intent(MessageCenterActivity.this,MessageCenterFiltersActivity.class);
                // The list goes through a static field, not the intent, so it must be set before
                // the filter screen's onCreate runs filllist. While the load is pending this is
                // null, and the filter screen offers no categories.
                MessageCenterFiltersActivity.MessageCenterResultlist=reqset;
                inn.putStringArrayListExtra("Type",Type);
                // Request code 1 is the value onActivityResult checks for.
                startActivityForResult(inn,1);
            }
        });

        setTitle(getString(R.string.SMS_CENTER));
        // Builds the query filter text, which compares Partner with bpid in single quotes.
        String filter="Partner eq '"+g.bpid+"'";
        MyApiEndpointInterface apiService =
                RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);

        // The header value is "Basic " followed by authInfo. The request does not run until
        // enqueue below.
        Call<MessageCenter> call = apiService.SMSAlertSet(filter,"Basic "+g.authInfo);
        et_search=(SearchView)findViewById(R.id.et_search);
        et_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling, since
                // filtering already runs on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Skips filtering until the first load has filled reqset, so typing early leaves
                // the list as it is.
                if(reqset!=null)
                    getfilterandsearch();
                return false;
            }
        });


        // Shown before enqueue and closed in both callbacks, so every outcome of the call
        // dismisses it.
        ReusableMethods.Loading(MessageCenterActivity.this);

        call.enqueue(new Callback<MessageCenter>() {
            @Override
            public void onResponse(Call<MessageCenter> call, Response<MessageCenter> response) {
                ReusableMethods.CloseLoading();
                // Only 2xx responses reach the results path.
                if(response.isSuccessful()){

                // An empty result shows a no-data message and leaves reqset null, so later search
                // and filter passes change nothing.
                if (response.body().getD().getResults().size() == 0) {

                    ReusableMethods.ShowNoDataAV(MessageCenterActivity.this,getString(R.string.NO_SMS_FOUND_TEXT));
                } else {
                    List<MessageCenterResult> items = response.body().getD().getResults();
                    Log.d("items",""+items.size());
                    // A selection or query already active is not applied here, so the new adapter
                    // shows every entry until the next filter pass.
                    reqset = items;
                    reqadp = new MessageCenterAdapter(reqset, MessageCenterActivity.this);
                    MessageCenter_listview.setAdapter(reqadp);

                }
                }else if(response.code()>=400&&response.code()<500){
                    // Only 4xx codes reach this block. Other unsuccessful codes show a generic
                    // message with the code, as does a failure to read the error body.
                    try {
                        String err=response.errorBody().string();
                        // The length test uses the parsed message, but the raw body err is what
                        // gets shown.
                        if(ReusableMethods.getMessage(err).length()>5){
                            ReusableMethods.showError(MessageCenterActivity.this,"",err);
                        }else{
                            ReusableMethods.ShowErrorMessage(MessageCenterActivity.this,getString(R.string.General_Error,""+response.code()));
                        }
                    }catch (Exception e){
                        ReusableMethods.ShowErrorMessage(MessageCenterActivity.this,getString(R.string.General_Error,""+response.code()));
                    }
                } else {
                    ReusableMethods.ShowErrorMessage(MessageCenterActivity.this,getString(R.string.General_Error,""+response.code()));
                }
            }

            @Override
            public void onFailure(Call<MessageCenter> call, Throwable t) {
                 ReusableMethods.CloseLoading();
                // Reached when no HTTP response arrives, such as on a network error.
                ReusableMethods.handleFailure((MessageCenterActivity.this), t);
            }
        });


        MessageCenter_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // getItemAtPosition reads from whichever adapter is set, which after filtering is
                // the one built over the filtered list. The cast needs that adapter's items to be
                // MessageCenterResult.
                MessageCenterResult item = (MessageCenterResult) adapterView.getItemAtPosition(i);
                Intent intent = new Intent(MessageCenterActivity.this, MessageCenterDetailsActivity.class);
                // These extra keys must match the ones MessageCenterDetailsActivity reads.
                intent.putExtra("Msg_text", item.getMessageText());
                intent.putExtra("Msg_sent_date", item.getSentDate());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of the filter screen gives RESULT_CANCELED, so the previous selection stays
        // in place.
        if(requestCode==1&&resultCode==RESULT_OK){
            // The filter screen sends result 1 only from its show button, and the default of 0
            // skips applying.
            int result=data.getIntExtra("result",0);
            if(result==1){
                // The returned list replaces Type, so the next launch of the filter screen
                // pre-checks these names.
                Type=data.getExtras().getStringArrayList("Type");
                getfilterandsearch();
            }
        }
    }

    /**
     * Rebuilds the adapter from reqset. Categories are applied first, as an exact match on the
     * trimmed getMsgCatDesc. The search text is applied next, as a substring of getVkont. Any exception,
     * such as reqset being null, leaves the list on screen unchanged.
     */
    public void getfilterandsearch() {
        try {
            StringBuilder stringBuilder=new StringBuilder();
            for(String s: Type){
                stringBuilder.append(s);
                stringBuilder.append("\t");
            }
            List<MessageCenterResult> items_filtered = new ArrayList<>();
            if (Type.size() > 0||Type.size() == 0) {
                // With no categories selected, only the search text applies.
                if (Type.size() == 0) {
                    if (et_search.getQuery().toString().length()>0) {
                        items_filtered=new ArrayList<>();
                        for(int i=0;i<reqset.size();i++){
                            // contains is case-sensitive, and a null getVkont throws, so the catch
                            // abandons the whole pass. For example, query "12" keeps "40012" and
                            // drops "4001".
                            if(reqset.get(i).getVkont().contains(et_search.getQuery())){
                                items_filtered.add(reqset.get(i));
                            }
                        }
                        if(items_filtered.size()==0&& et_search.getQuery().length()==0){
                            items_filtered=reqset;
                        }
                        // Each pass builds a new adapter instead of updating the old one. No
                        // matches gives an empty list, not the no-data message.
                        reqadp = new MessageCenterAdapter(items_filtered, MessageCenterActivity.this);
                        MessageCenter_listview.setAdapter(reqadp);
                    } else {
                        // An empty query with no categories restores the full list.
                        if (reqset != null) {
                            reqadp = new MessageCenterAdapter(reqset, MessageCenterActivity.this);
                            MessageCenter_listview.setAdapter(reqadp);
                        }
                    }
                } else {
                    // This is the category pass. A null reqset throws here, and the catch leaves
                    // the list as it is.
                    for (int i = 0; i < reqset.size(); i++) {
                        MessageCenterResult item = reqset.get(i);
                        boolean found = false;

                        if (Type.size() > 0) {
                            // Entries with a null category never match. " Billing " trims to
                            // "Billing" and matches Type ["Billing"], while "billing" does not.
                            if (((item.getMsgCatDesc()!=null&&Type.contains(item.getMsgCatDesc().trim()))||Type.size() ==0)) {
                                found = true;
                            }
                        }

                        if ((found))
                            items_filtered.add(item);
                    }
                    // The search text then narrows the category matches, so an entry must pass
                    // both tests.
                    if (et_search.getQuery().toString().length()>0) {
                        List<MessageCenterResult> items_filtered2 = new ArrayList<>();
                        for(int i=0;i<items_filtered.size();i++){
                            if(items_filtered.get(i).getVkont().contains(et_search.getQuery())){
                                items_filtered2.add(items_filtered.get(i));
                            }
                        }
                        if(items_filtered2.size()==0&& et_search.getQuery().length()==0){
                            items_filtered2=items_filtered;
                        }
                        reqadp = new MessageCenterAdapter(items_filtered2, MessageCenterActivity.this);
                        MessageCenter_listview.setAdapter(reqadp);
                    }else{
                        // With no query, the category matches alone are shown.
                        reqadp = new MessageCenterAdapter(items_filtered, MessageCenterActivity.this);
                        MessageCenter_listview.setAdapter(reqadp);

                    }

                }
            }

        }catch(Exception e){

        }
    }
}
