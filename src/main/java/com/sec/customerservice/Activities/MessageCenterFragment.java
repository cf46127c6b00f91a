/*
 * Fragment form of the message center list. It inflates the same layout, loads the partner's
 * entries into reqset, and offers the same category filter and account search. Setup happens in
 * onViewCreated, once the inflated view exists, and the Retrofit call runs once per view creation.
 * The filter button passes reqset to MessageCenterFiltersActivity through its static field, and
 * the selection comes back in this fragment's onActivityResult. That callback, like each search
 * text change, reruns getfilterandsearch, and row taps open MessageCenterDetailsActivity.
 */
package com.sec.customerservice.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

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

public class MessageCenterFragment extends Fragment {
    Button btn_filter;
    /**
     * Results of the last successful load, and null until then. Every filter pass starts from this
     * list.
     */
    List<MessageCenterResult> reqset;
    ListView MessageCenter_listview;
    MessageCenterAdapter reqadp;
    SearchView et_search;
    /**
     * Selected category names, where an empty list means no category filter.
     */
    ArrayList<String> Type=new ArrayList<>();
    private Globals g = Globals.getInstance();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.activity_message_center,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up on the inflated view passed in, not on the activity.
        MessageCenter_listview = (ListView) view.findViewById(R.id.messagecenterlist);

        btn_filter = (Button) view.findViewById(R.id.btn_filter);
        btn_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent inn=new Intent(getActivity(),MessageCenterFiltersActivity.class);
                // Must be set before the filter screen starts, because its onCreate reads this
                // static list. Before the load ends it is null, and no categories are offered.
                MessageCenterFiltersActivity.MessageCenterResultlist=reqset;
                inn.putStringArrayListExtra("Type",Type);
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult with request code 1.
                startActivityForResult(inn,1);
            }
        });

        // Builds the filter text, which compares Partner with bpid in single quotes.
        String filter="Partner eq '"+g.bpid+"'";
        MyApiEndpointInterface apiService =
                RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);

        // Uses the same endpoint and "Basic " header as the activity version. The request only
        // runs at enqueue.
        Call<MessageCenter> call = apiService.SMSAlertSet(filter,"Basic "+g.authInfo);
        et_search=(SearchView)view.findViewById(R.id.et_search);
        et_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling, since
                // filtering runs on each change instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {

                // There is no null check here. Before the load ends reqset is null, and
                // getfilterandsearch's null check or catch leaves the list unchanged.
                getfilterandsearch();
                return false;
            }
        });


        // Shown before enqueue so that both callbacks can close it.
        ReusableMethods.Loading(getActivity());

        call.enqueue(new Callback<MessageCenter>() {
            @Override
            public void onResponse(Call<MessageCenter> call, Response<MessageCenter> response) {
                ReusableMethods.CloseLoading();
                // Nothing is shown once the user has left the screen, as getString needs the
                // fragment attached.
                if (!isAdded()) return;
                if(response.isSuccessful()){

                // An empty result shows a message and leaves reqset null, so later filter and
                // search passes change nothing.
                if (response.body().getD().getResults().size() == 0) {

                    ReusableMethods.ShowErrorMessage(getActivity(),getString(R.string.NO_SMS_FOUND_TEXT));
                } else {
                    List<MessageCenterResult> items = response.body().getD().getResults();

                    Log.d("items",""+items.size());

                    // Active filters are not reapplied here, so all entries show until the next
                    // filter pass.
                    reqset = items;
                    reqadp = new MessageCenterAdapter(reqset, getActivity());
                    MessageCenter_listview.setAdapter(reqadp);

                }
                }else if(response.code()>=400&&response.code()<500){
                    // Only 4xx codes reach this block. A message longer than 5 characters shows
                    // the raw body, and anything shorter shows a generic message with the code.
                    // A failure to read the body also shows the generic message.
                    try {
                        String err=response.errorBody().string();
                        if(ReusableMethods.getMessage(err).length()>5){
                            ReusableMethods.showError(getActivity(),"",err);
                        }else{
                            ReusableMethods.ShowErrorMessage(getActivity(),getString(R.string.General_Error,""+response.code()));
                        }
                    }catch (Exception e){
                        ReusableMethods.ShowErrorMessage(getActivity(),getString(R.string.General_Error,""+response.code()));
                    }
                } else {
                    ReusableMethods.ShowErrorMessage(getActivity(),getString(R.string.General_Error,""+response.code()));
                }
            }

            @Override
            public void onFailure(Call<MessageCenter> call, Throwable t) {
                ReusableMethods.CloseLoading();
                // Reached when no HTTP response arrives, such as on a network error.
                ReusableMethods.handleFailure((getActivity()), t);
            }
        });


        MessageCenter_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // getItemAtPosition reads from whichever adapter is set, which after filtering is
                // built over the filtered list. The cast needs its items to be
                // MessageCenterResult.
                MessageCenterResult item = (MessageCenterResult) adapterView.getItemAtPosition(i);
                Intent intent = new Intent(getActivity(), MessageCenterDetailsActivity.class);
                // These keys must match the ones MessageCenterDetailsActivity reads.
                intent.putExtra("Msg_text", item.getMessageText());
                intent.putExtra("Msg_sent_date", item.getSentDate());
                startActivity(intent);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of the filter screen gives RESULT_CANCELED, so the old selection stays.
        if(requestCode==1&&resultCode==Activity.RESULT_OK){
            // Only the filter screen's show button sends result 1.
            int result=data.getIntExtra("result",0);
            if(result==1){
                // Replaces Type, so the next launch of the filter screen pre-checks these names.
                Type=data.getExtras().getStringArrayList("Type");
                getfilterandsearch();
            }
        }
    }

    /**
     * Applies categories first, as an exact match on the trimmed getMsgCatDesc, then the search text, as a
     * substring of getVkont. For example, Type ["Billing"] with query "12" keeps the Billing
     * entries whose getVkont contains "12". Any exception leaves the current list in place.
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
                            // This is a case-sensitive substring test, and a null getVkont throws,
                            // so the catch abandons the pass. For example, query "12" keeps
                            // "40012" and drops "4001".
                            if(reqset.get(i).getVkont().contains(et_search.getQuery())){
                                items_filtered.add(reqset.get(i));
                            }
                        }
                        if(items_filtered.size()==0&& et_search.getQuery().length()==0){
                            items_filtered=reqset;
                        }
                        // Each pass builds a fresh adapter. No matches gives an empty list, not
                        // the no-data message.
                        reqadp = new MessageCenterAdapter(items_filtered, getActivity());
                        MessageCenter_listview.setAdapter(reqadp);
                    } else {
                        // An empty query with no categories restores the full list.
                        if (reqset != null) {
                            reqadp = new MessageCenterAdapter(reqset, getActivity());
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
                            // A null category never matches. " Billing " trims to "Billing" and
                            // matches, while "billing" does not.
                            if (((item.getMsgCatDesc()!=null&&Type.contains(item.getMsgCatDesc().trim()))||Type.size() ==0)) {
                                found = true;
                            }
                        }

                        if ((found))
                            items_filtered.add(item);
                    }
                    // The query then narrows the category matches, so an entry must pass both
                    // tests.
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
                        reqadp = new MessageCenterAdapter(items_filtered2, getActivity());
                        MessageCenter_listview.setAdapter(reqadp);
                    }else{
                        // With no query, the category matches alone are shown.
                        reqadp = new MessageCenterAdapter(items_filtered, getActivity());
                        MessageCenter_listview.setAdapter(reqadp);

                    }

                }
            }

        }catch(Exception e){

        }
    }
}
