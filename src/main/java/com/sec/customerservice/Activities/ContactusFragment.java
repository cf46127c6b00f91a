/*
 * Shows the top-level contact categories. Once its view exists, it asks the server for every
 * request and complaint category row, using the shared Globals credentials, and lists each
 * distinct main category once. A row's subtitle comes from GetDesc, matched on the category's
 * description text. The list has no rows until the response arrives, because the adapter is set
 * only in the callback. Tapping a row hands the full result list to ContactusSubMenuActivity
 * through that activity's static field and passes the tapped main category code as the CatID
 * extra, so the sub-menu can filter the same rows without another request.
 */
package com.sec.customerservice.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.GsonBuilder;
import com.sec.customerservice.Adapters.ContactusAdapter;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.ComplaintsCategoryAdapter;
import com.sec.customerservice.models.ComplaintsCategoryResult;
import com.sec.customerservice.models.DataItem;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactusFragment extends Fragment {
    /**
     * Every category row from the last successful response, sub-category rows included, passed on
     * unfiltered to the sub-menu.
     */
    List<ComplaintsCategoryResult> getComplaintTypesResults ;
    ListView Contactus_listview;
    /**
     * Main category codes in first-seen order; index i matches list row i because both are
     * appended in the same loop.
     */
    List<String> ID;
    Button service, bills, disconnection, reconnection;

    /**
     * Shared singleton whose authInfo goes into the request's Authorization header.
     */
    private Globals g = Globals.getInstance();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_contactus, container, false);

        return view;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle(getString(R.string.Contact_Us));
        // The request starts before the list view is looked up, which works because Retrofit
        // delivers the callback later on the main thread, by which time Contactus_listview is set.
        GetComplaintTypes();
        Contactus_listview = view.findViewById(R.id.Contactus_listview);
        Contactus_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The static field is set before startActivity so that it is in place when the
                // sub-menu's onCreate reads it.
                ContactusSubMenuActivity.getComplaintTypesResults = getComplaintTypesResults;
                Intent intent = new Intent(getActivity(), ContactusSubMenuActivity.class);
                // ID has the same order as the rows, so position picks the tapped main category
                // code.
                intent.putExtra("CatID", ID.get(position));
                startActivity(intent);
            }
        });
    }

    //====Request/Complaint Category.
    public void GetComplaintTypes(){
        // Shows a loading indicator, which both callback paths close before doing anything else.
        ReusableMethods.Loading(getContext());


        MyApiEndpointInterface apiService =
                RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        Call<ComplaintsCategoryAdapter> call = null;

        // The header value is "Basic " followed by the stored credentials exactly as held in
        // Globals.
        call = apiService.GetComplaintsCategory("Basic "+g.authInfo);

        call.enqueue(new Callback<ComplaintsCategoryAdapter>() {
            @Override
            public void onResponse(Call<ComplaintsCategoryAdapter> call, Response<ComplaintsCategoryAdapter> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    Log.d("No. of items received:",""+new GsonBuilder()
                            .setPrettyPrinting()
                            .create().toJson(response.body()));
                    // Kept whole so the sub-menu can later filter it by main category.
                    getComplaintTypesResults = response.body().getD().getResults();


                    List<DataItem> dataItems = new ArrayList<>();
                    // Rebuilt on each response so codes from an earlier load do not linger.
                    ID = new ArrayList<>();
                    for(int i = 0; i < response.body().getD().getResults().size(); i++)
                    {

                        // Several rows share a main code, one per sub-category, and only the first
                        // of them makes a list item; for example rows with main codes 01, 01, 03
                        // give two items and ID = [01, 03].
                        if(!ID.contains(response.body().getD().getResults().get(i).getReqMainCat())) {
                            ID.add(response.body().getD().getResults().get(i).getReqMainCat());
                            // The title is the main category description, and the subtitle is
                            // looked up from that same text, blank when GetDesc does not know it.
                            DataItem dataItem = new DataItem(response.body().getD().getResults().get(i).getReqMainCatDesc(), GetDesc(response.body().getD().getResults().get(i).getReqMainCatDesc()), "");
                            dataItems.add(dataItem);
                        }
                    }
                    // With no rows the adapter is left unset, so the list keeps whatever it showed
                    // before.
                    if(dataItems.size() > 0) {
                        try {

                            // The fragment may have been detached while the request ran; without a
                            // context the adapter cannot be built, so the result is dropped.
                            if (getContext() != null) {
                                ContactusAdapter contactusAdapter = new ContactusAdapter(dataItems, getContext());
                                Contactus_listview.setAdapter(contactusAdapter);
                            }
                        } catch (IllegalStateException e) {
                            // Adapter errors are reported to Crashlytics rather than crashing the
                            // screen.
                            FirebaseCrashlytics.getInstance().recordException(e);
                            e.printStackTrace();
                        }
                    }

                } else {
                    // 4xx responses show the server's message. Other non-success codes show a
                    // generic message with the code.
                    if (response.code() >= 400 && response.code() < 500) {
                        try {
                            if (response.errorBody() != null) {
                                String message = "";
                                // The error body can be read only once, so it is held in a local
                                // for both getMessage and showError.
                                String errorBody = response.errorBody().string();
                                message = ReusableMethods.getMessage(errorBody);

                                // Only a parsed message longer than five characters leads to a
                                // dialog; shorter ones show nothing.
                                if (message.length() > 5)
                                    ReusableMethods.showError(getActivity(), "", errorBody);
                            } else {
                                // With no error body, the generic message carries the HTTP code,
                                // such as 404.
                                ReusableMethods.ShowErrorMessage(getActivity(), getResources().getString(R.string.General_Error, "" + response.code()));
                            }
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            // isAdded is checked because getResources needs the fragment to be
                            // attached.
                            if (isAdded())
                                ReusableMethods.ShowErrorMessage(getActivity(), getResources().getString(R.string.General_Error, "" + response.code()));
                        }
                    } else if (isAdded()) {
                        ReusableMethods.ShowErrorMessage(getActivity(), getResources().getString(R.string.General_Error, "" + response.code()));
                    }

                }
            }

            @Override
            public void onFailure(Call<ComplaintsCategoryAdapter> call, Throwable t) {
                ReusableMethods.CloseLoading();

                // Failures with no HTTP response at all, such as a lost connection, go to the
                // shared failure handler.
                ReusableMethods.handleFailure(getActivity(), t);
            }
        });

    }
    /**
     * Compares the lower-cased name with each known description, so case does not matter, and
     * returns a fixed English subtitle. Any unlisted name gives an empty string, and Name must not
     * be null. General and Safety complaints share the same subtitle.
     */
    public String GetDesc(String Name){
        if(Name.toLowerCase().equals("Reconnection".toLowerCase()))
            return "Reconnect after payment";
        else if(Name.toLowerCase().equals("Service Connection Complaints".toLowerCase()))
            return "Complaints related to Service Connection Requests";
        else if(Name.toLowerCase().equals("Move In / Move Out Complaints".toLowerCase()))
            return "Complaints related to Move In/ Move Out Services";
        else if(Name.toLowerCase().equals("Bills Complaints".toLowerCase()))
            return "Complaints related to Account Services";
        else if(Name.toLowerCase().equals("General Complaints".toLowerCase()))
            return "Complaints related to Company Facilities";
        else if(Name.toLowerCase().equals("Service Connection Requests".toLowerCase()))
            return "Request Service Connection Appointments";
        else if(Name.toLowerCase().equals("Outages".toLowerCase()))
            return "Report an Outage";
        else if(Name.toLowerCase().equals("Bills Requests".toLowerCase()))
            return "Request Account Services";
        else if(Name.toLowerCase().equals("Safety Complaints".toLowerCase()))
            return "Complaints related to Company Facilities";
        else
            return "";
    }

}
