/*
 * Shows a fixed list of four complaint categories and opens the matching screen when a row is
 * tapped. While the list is shown, it loads the request categories with their complaint types from
 * the service in the background and keeps them in a field. For the three rows that open
 * ComplaintActivity, handOverComplaintTypes writes that list and the chosen category codes into
 * ComplaintActivity's static fields just before the activity starts. The load runs asynchronously,
 * so a tap made before the response arrives hands over a null list and an empty ID.
 */
package com.sec.customerservice.Activities.ui.complaints;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.sec.customerservice.Activities.ComplaintActivity;
import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Activities.ReconnectionAfterActivity;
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

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ComplaintsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ComplaintsFragment extends Fragment {

    private OnFragmentInteractionListener mListener;
    /**
     * Bound in onViewCreated; the row position reported by its click listener selects the target
     * screen, so it depends on the order the rows are added.
     */
    private ListView Contactus_listview;
    /**
     * The request categories with their complaint types, loaded as ContactusFragment loads them.
     */
    private List<ComplaintsCategoryResult> getComplaintTypesResults;

    /**
     * Android recreates fragments through this no-argument constructor, so it has to stay public
     * and empty.
     */
    public ComplaintsFragment() {
        // Required empty public constructor
    }

    /**
     * Factory method to create a new instance of this fragment.
     * The parameters are not used.
     *
     * @return A new instance of fragment ComplaintsFragment.
     */
    public static ComplaintsFragment newInstance(String param1, String param2) {
        // The two parameters are ignored and the arguments bundle stays empty.
        ComplaintsFragment fragment = new ComplaintsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.complaintsfragment, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Contactus_listview = view.findViewById(R.id.Contactus_listview);

        // The order of these rows is the contract with the click listener below: position 0 is
        // reconnection, 1 is disconnection (code 401), 2 is service connection companies (code
        // 100) and 3 is bills (code 200).
        List<DataItem> dataList = new ArrayList<>();

        // Complaint categories shown in the list
        dataList.add(new DataItem("Reconnection After Payment", "", ""));
        dataList.add(new DataItem("Disconnection Complaints", "", ""));
        dataList.add(new DataItem("Service Connection Companies", "", ""));
        dataList.add(new DataItem("Bills Complaints", "", ""));

        // Creating an instance of the adapter and passing the data list
        ContactusAdapter adapter = new ContactusAdapter(dataList,getContext());

        Contactus_listview.setAdapter(adapter);
        // A new request is sent each time the view is created, authenticated with a Basic header
        // built from Globals.authInfo; the result lands in getComplaintTypesResults only when the
        // call returns.
        RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class)
                .GetComplaintsCategory("Basic " + Globals.getInstance().authInfo).enqueue(new Callback<ComplaintsCategoryAdapter>() {
            @Override
            public void onResponse(Call<ComplaintsCategoryAdapter> call, Response<ComplaintsCategoryAdapter> response) {
                // Only a successful HTTP status replaces the stored list; an error status leaves
                // the previous value, which is still null if nothing has loaded yet.
                if (response.isSuccessful())
                    getComplaintTypesResults = response.body().getD().getResults();
            }

            @Override
            public void onFailure(Call<ComplaintsCategoryAdapter> call, Throwable t) {
                // Transport failures such as no network go to the shared failure handler with the
                // hosting activity.
                ReusableMethods.handleFailure(getActivity(), t);
            }
        });

        // Set an item click listener for ListView
        Contactus_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Handle the click event here
                if (i==0){

                    // The reconnection row passes CatID "0" and does not call
                    // handOverComplaintTypes, so ComplaintActivity's static fields are left as
                    // they were.
                    Intent intent =new Intent(getContext(), ReconnectionAfterActivity.class);
                    intent.putExtra("CatID","0");
                    startActivity(intent);
                }
                else if (i==1){
                    Intent intent =new Intent(getContext(), ComplaintActivity.class);
                    intent.putExtra("CatID","401");
                    // Runs before startActivity so the static fields already hold this row's codes
                    // when ComplaintActivity is launched.
                    handOverComplaintTypes(intent);

                    startActivity(intent);
                }
                else if (i==2){
                    Intent intent =new Intent(getContext(), ComplaintActivity.class);
                    intent.putExtra("CatID","100");
                    handOverComplaintTypes(intent);

                    startActivity(intent);
                }
                else if (i==3){
                    Intent intent =new Intent(getContext(), ComplaintActivity.class);
                    intent.putExtra("CatID","200");
                    handOverComplaintTypes(intent);

                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Hands ComplaintActivity the complaint types as ContactusSubMenuActivity does: SubID is the
     * row's CatID and ID the main category of that CatID in the loaded list.
     */
    private void handOverComplaintTypes(Intent intent) {
        // The same list reference is shared with ComplaintActivity; ID is reset to "" first so a
        // code from an earlier tap does not carry over. The loop does not stop at a match, so if
        // several entries share the ReqCat the last one wins. For example, with CatID "100" and an
        // entry whose ReqCat is "100" and ReqMainCat is "M1", ID becomes "M1".
        ComplaintActivity.getComplaintTypesResults = getComplaintTypesResults;
        ComplaintActivity.SubID = intent.getStringExtra("CatID");
        ComplaintActivity.ID = "";
        if (getComplaintTypesResults != null) {
            for (ComplaintsCategoryResult type : getComplaintTypesResults) {
                if (type.getReqCat().equals(ComplaintActivity.SubID))
                    ComplaintActivity.ID = type.getReqMainCat();
            }
        }
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the listener reference when the fragment leaves its activity.
        mListener = null;
    }

    /**
     * Callback for interactions in this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
