/*
 * Shows the details of one move-out request. onCreate reads the "RequestNo" argument, titles the
 * hosting activity's collapsing toolbar with it and starts an asynchronous details fetch.
 * onCreateView inflates the shared request-detail layout and keeps its text views. The response
 * handler fills those views through setMoveOutReqResultView, so the views must already be assigned
 * when the response is handled.
 */
package com.sec.customerservice.Activities.ui.acservices.moveout;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.APIError;
import com.sec.customerservice.Utility.ErrorUtils;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.RequestDetails;
import com.sec.customerservice.models.RequestDetailsResults;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A fragment showing the details of a single move-out request.
 */
public class MoveOutRequestDetailFragment extends Fragment {
    /**
     * The fragment argument representing the item ID that this fragment
     * represents.
     */
    public static final String ARG_ITEM_ID = "item_id";

    /**
     * Set only by a successful fetch; setMoveOutReqResultView reads it.
     */
    private RequestDetailsResults mItem;
    /**
     * Only tv_label1 is relabelled here; the other labels come from the inflated layout.
     */
    TextView tv_label1, tv_value1, tv_value2, tv_value3, tv_value4, tv_value5;
    Globals g = Globals.getInstance();

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public MoveOutRequestDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments or a RequestNo, no title is set and nothing is fetched, so the views
        // keep their inflated text.
        if (getArguments() != null) {
            if (getArguments().getString("RequestNo") != null) {
                // The toolbar is looked up in the activity's view hierarchy, not the fragment's.
                // If it is missing, only the title is skipped and the fetch still runs.
                CollapsingToolbarLayout appBarLayout = getActivity().findViewById(R.id.toolbar_layout);
                if (appBarLayout != null) {
                    appBarLayout.setTitle("Move-Out Request No. " + getArguments().getString("RequestNo"));

                }
                getUserRefereneSetAPI(getArguments().getString("RequestNo"));
            }
        }
    }

    private void getUserRefereneSetAPI(String requestNo) {
        MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        // Passed as the second argument of getUserRefereneSet, between the request number and the
        // authorization header.
        String filter="Notifications";

        Call<RequestDetails> call = apiService.getUserRefereneSet(requestNo,filter,"Basic " + g.authInfo);

        call.enqueue(new Callback<RequestDetails>() {
            @Override
            public void onResponse(Call<RequestDetails> call, Response<RequestDetails> response) {
                // Nothing is shown once the user has left the screen, as the error dialog needs the
                // fragment's context.
                if (!MoveOutRequestDetailFragment.this.isAdded()) return;

                if(response.isSuccessful()) {

                   // getD unwraps the request details from the response body, which is assumed
                   // non-null on success.
                   mItem = response.body().getD();
                    Log.d("getUserRefereneSet", "" + mItem.getMoveDate());
                    setMoveOutReqResultView();

                }else {

                    // The parsed error's message is shown in an "Error" dialog and logged under
                    // the same tag.
                    APIError error = ErrorUtils.parseError(response);
                    List<String> msg = new ArrayList<String>();
                    msg.add(error.getError().getMessage().getValue());
                    ReusableMethods.showError(MoveOutRequestDetailFragment.this.getContext(),"Error", msg);
                    Log.e("getUserRefereneSet::", error.getError().getMessage().getValue());

                }
            }

            @Override
            public void onFailure(Call<RequestDetails> call, Throwable t) {
                // Transport failures go to the shared handler with the fragment's current context.
                ReusableMethods.handleFailure(MoveOutRequestDetailFragment.this.getContext(),t);
            }
        });
    }

    private void setMoveOutReqResultView() {

        // The move date is converted to dd-MM-yyyy. When it is null, tv_value1 keeps its previous
        // text, while the other four fields are always set; a null value shows as empty text.
        if(mItem.getMoveDate()!=null) {

            String text = ReusableMethods.extractDateFromMsString(mItem.getMoveDate(),"dd-MM-yyyy");
            tv_value1.setText(text);
        }
        tv_value2.setText(mItem.getUserRequestNo());
        tv_value3.setText(mItem.getPremise());
        tv_value4.setText(mItem.getAddress());
        tv_value5.setText(mItem.getStatus());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.moveinreqdetailactivity, container, false);
        // The layout is shared with move-in details, so the first label is overwritten with the
        // move-out wording.
        tv_label1=rootView.findViewById(R.id.tv_label1); tv_label1.setText("Requested Move-Out Date");
        tv_value1=rootView.findViewById(R.id.tv_value1);
        tv_value2=rootView.findViewById(R.id.tv_value2);
        tv_value3=rootView.findViewById(R.id.tv_value3);
        tv_value4=rootView.findViewById(R.id.tv_value4);
        tv_value5=rootView.findViewById(R.id.tv_value5);

        return rootView;
    }
}
