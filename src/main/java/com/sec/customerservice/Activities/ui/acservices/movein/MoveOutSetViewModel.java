/*
 * Fetches the move-out set for one premise, dated today, and publishes the returned list through
 * LiveData for observers. The method builds an OData-style filter string from its arguments and
 * from the shared Globals state (bpid and authInfo). It then shows a loading indicator and
 * enqueues the Retrofit call. Both callbacks close the indicator. On an unsuccessful HTTP
 * response, the server's error message is shown in a dialog; transport failures go to the shared
 * failure handler.
 */
package com.sec.customerservice.Activities.ui.acservices.movein;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.APIError;
import com.sec.customerservice.Utility.ErrorUtils;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.MoveOutSet;
import com.sec.customerservice.models.MoveOutSetRespAdapter;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoveOutSetViewModel extends ViewModel {

    /**
     * Written only by a successful response, through setValue inside the Retrofit callback, so it
     * stays unset until the first successful fetch.
     */
    private MutableLiveData<List<MoveOutSet>> result = new MutableLiveData<>() ;
    Globals g = Globals.getInstance();

    public LiveData<List<MoveOutSet>> getResult(){
        return result;
    }
    public void getMoveOutSetAPI(Activity activity, String premise, String moveType,String partnerNo) {

        // The closing quote after partnerNo is left off here, and each branch below closes it. For
        // moveType "I", the filter ends "…PartnerNo eq '<partnerNo>' and LoginPartner eq
        // '<bpid>')"; for any other value it ends "…PartnerNo eq '<partnerNo>')".
        String filterTemp=   "(Premise eq '"+premise+"' and MoveOutDate eq datetime'"+ ReusableMethods.currentDateInSAPFormat()+"' and MoveType eq '"+moveType+"' and PartnerNo eq '"+ partnerNo;
        String filterQuery="";
        // Calls equals on moveType itself, so a null moveType throws NullPointerException before
        // any request is made.
        if(moveType.equals("I")) {
             filterQuery = filterTemp+"' and LoginPartner eq '"+g.bpid+"')";
        }else {
             filterQuery = filterTemp+"')";
        }

        MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        Call<MoveOutSetRespAdapter> call = null;
            call = apiService.getMoveOutSet("keep-alive","Basic " + g.authInfo,filterQuery);


        Log.d("filterQuery:::",""+filterQuery);

        ReusableMethods.Loading(activity);
        call.enqueue(new Callback<MoveOutSetRespAdapter>() {
            @Override
            public void onResponse(Call<MoveOutSetRespAdapter> call, Response<MoveOutSetRespAdapter> response) {
                ReusableMethods.CloseLoading();

                if(response.isSuccessful()) {
                    // The body is dereferenced directly on a successful status, so a 2xx response
                    // without a parsable body would throw here.
                    result.setValue(response.body().getMoveOutSetResponse().getResults());
                    Log.d("getMoveOutSetAPI", "" + result);
                }else {

                    // Pressing OK in the error dialog finishes the calling activity, leaving this
                    // screen rather than staying on it without data.
                    Runnable cancelRunnable = new Runnable() {
                        @Override
                        public void run() {
                            activity.finish();
                        }
                    };

                    APIError error = ErrorUtils.parseError(response);

                    // ErrorUtils parses the error body into an APIError, and only its nested
                    // message value is shown, under the ALERT title.
                    ReusableMethods.displayMsgDialogOK(activity,activity.getString(R.string.ALERT),error.getError().getMessage().getValue(),activity.getString(R.string.OK_BUTTON),cancelRunnable);

                }
            }

            @Override
            public void onFailure(Call<MoveOutSetRespAdapter> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(activity,t);
            }
        });
    }
}
