/*
 * Loads the current partner's requests of one process type through Retrofit and publishes the
 * results list in a LiveData observed through getResult. The fetch runs asynchronously: result
 * changes only in the callback, and errors are shown to the user while result keeps its previous
 * value.
 */
package com.sec.customerservice.Activities.ui.acservices.movein;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.APIError;
import com.sec.customerservice.Utility.ErrorUtils;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.RequestList;
import com.sec.customerservice.models.RequestListResults;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoveInReqListViewModel extends ViewModel {


    Globals g = Globals.getInstance();
    private MutableLiveData<List<RequestListResults>> result = new MutableLiveData<>();

    public MoveInReqListViewModel() {

    }

    public LiveData<List<RequestListResults>> getResult() {
        return result;
    }

    public void getUserRefereneSetAPI(final Context context, String processId) {
        // With bpid 100 and processId X this reads (PartnerNo eq '100' and ProcessType eq 'X'),
        // with both values placed between single quotes.
        String filterQuery = "(PartnerNo eq '"+ g.bpid + "' and ProcessType eq '" + processId + "')";
        MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance()
                .create(MyApiEndpointInterface.class);
        // Credentials from Globals travel as a Basic authorization value.
        Call<RequestList> call = apiService.getUserRefereneSet(filterQuery,  "Basic " + g.authInfo);
        Log.d("filterQuery:::", "" + filterQuery);
        call.enqueue(new Callback<RequestList>() {
            @Override
            public void onResponse(Call<RequestList> call, Response<RequestList> response) {
                if(response.isSuccessful()){
                    RequestList temp = response.body();
                    // The list sits under d.results in the response body; an empty list still
                    // replaces the previous value.
                    result.setValue(temp.getD().getResults());
                    Log.d("No. of items received:", "" + result.getValue().size());
                    Log.d("getUserRefereneSet", "" + response.body());

                }else{
                    // The error body is parsed into APIError, and its message is shown in an
                    // "Error" dialog through the given context.
                    APIError error = ErrorUtils.parseError(response);
                    List<String> errMsg = new ArrayList<>();
                    errMsg.add(error.getError().getMessage().getValue());
                    ReusableMethods.showError(context, "Error", errMsg);
                    Log.e("getUserRefereneSet::", error.getError().getMessage().getValue());
                }
            }


            @Override
            public void onFailure(Call<RequestList> call, Throwable t) {
                // Network and conversion failures go to the shared failure handler; result is not
                // touched.
                ReusableMethods.handleFailure(context, t);
            }


        });
    }
}
