/*
 * Calls the MIMO validation endpoint through Retrofit and publishes the parsed response in a
 * LiveData that the screen observes through getResult. getMIMOValidationAPI returns at once;
 * result changes only later, inside the callback. Error responses and network failures are
 * reported on the passed activity and leave result unchanged.
 */
package com.sec.customerservice.Activities.ui.acservices.movein;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.APIError;
import com.sec.customerservice.Utility.ErrorUtils;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.MIMOValidationResp;
import com.sec.customerservice.models.MIMOValidationRespAdapter;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MIMOValidationReqViewModel extends ViewModel {

    private Globals g = Globals.getInstance();
    /**
     * Holds the latest successful response; stays unset until a call succeeds, and a later failure
     * keeps the earlier value.
     */
    private MutableLiveData<MIMOValidationResp> result = new MutableLiveData<>();

    public MIMOValidationReqViewModel() {

    }

    public LiveData<MIMOValidationResp> getResult() {
        return result;
    }

    public void getMIMOValidationAPI(final Activity activity, String createDate,  String reqType, String premiseNo,
                                                                String workDay, String accelerateFlag) {
        MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        // Credentials from Globals go in a Basic authorization value. createDate is wrapped as
        // datetime'...' and premiseNo in single quotes, so premise 4711 is sent as '4711'; the
        // other arguments pass unchanged.
        Call<MIMOValidationRespAdapter> call = apiService.getMIMOValidation("Basic " + g.authInfo,
                "datetime'"+createDate+"'", reqType, "'" +premiseNo + "'", workDay, accelerateFlag);
        call.enqueue(new Callback<MIMOValidationRespAdapter>() {
            @Override
            public void onResponse(Call<MIMOValidationRespAdapter> call, Response<MIMOValidationRespAdapter> response) {
                if(response.isSuccessful()){
                    // setValue is allowed here because Retrofit on Android delivers enqueue
                    // callbacks on the main thread.
                    result.setValue(response.body().getMIMOValidationResp());
                    Log.d("getMIMOValidationAPI", "" + result);
                }else{
                    // The error body is parsed into APIError, and its message is shown in an
                    // "Error" dialog on the activity.
                    APIError error = ErrorUtils.parseError(response);
                    List<String> errMsg = new ArrayList<>();
                    errMsg.add(error.getError().getMessage().getValue());
                    ReusableMethods.showError(activity, "Error", errMsg);
                    Log.e("getMoveOutSetAPI::", error.getError().getMessage().getValue());
                }
            }

            @Override
            public void onFailure(Call<MIMOValidationRespAdapter> call, Throwable t) {
                // Network and conversion failures go to the shared failure handler; result is not
                // touched.
                ReusableMethods.handleFailure(activity, t);
            }
        });
    }
}
