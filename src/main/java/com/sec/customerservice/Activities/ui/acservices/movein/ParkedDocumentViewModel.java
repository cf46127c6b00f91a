/*
 * Builds a ParkedDocuments payload for a move-in or a move-out and posts it in two steps. First, a
 * call sending "Fetch" obtains a CSRF token from the x-csrf-token response header and stores it in
 * Globals.csrfToken. Only after that is the payload posted with the token, and the parsed response
 * is kept in tempStorage and published through result. postConsumptionGenrateSetAPI reuses the
 * stored token, so it needs a token fetched earlier. Its success fills the static
 * consumptionAgmtNo and requestNo, which change what the next move-in post sends, and it
 * republishes tempStorage.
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
import com.sec.customerservice.models.ConsumptionGenrateSet;
import com.sec.customerservice.models.ConsumptionGenrateSetResp;
import com.sec.customerservice.models.ConsumptionGenrateSetRespAdapter;
import com.sec.customerservice.models.MoveIn;
import com.sec.customerservice.models.MoveOut;
import com.sec.customerservice.models.MoveOutSet;
import com.sec.customerservice.models.ParkedDocuments;
import com.sec.customerservice.models.ParkedDocumentsResponse;
import com.sec.customerservice.models.ParkedDocumentsResponseAdapter;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ParkedDocumentViewModel extends ViewModel {

    /**
     * Last successful post response. postConsumptionGenrateSetAPI republishes it, so observers
     * receive null if that runs before any successful post.
     */
    private ParkedDocumentsResponse tempStorage ;
    private ConsumptionGenrateSetResp consumptionGenrateSetResp ;

    private MutableLiveData<ParkedDocumentsResponse> result = new MutableLiveData<>() ;
    Globals g = Globals.getInstance();
    /**
     * Static, so the value is shared by every instance of this view model. Empty means no
     * consumption agreement has been generated yet, and a move-in post is then marked parked with
     * "X".
     */
    public static String consumptionAgmtNo = "";
    /**
     * Stays null until a consumption-generate call succeeds; sent only together with
     * consumptionAgmtNo.
     */
    public static String requestNo ;

    public LiveData<ParkedDocumentsResponse> getResult(){ return result;}
    /**
     * isMoveIn true means move-in and false means move-out. markParked and bankKey are used only
     * on move-out, and meterValue only on move-in. bankKey must not be null.
     */
    public void postParkedDocumentsAPI(Context context, String premise, List<String> meterValue, List<MoveOutSet> moveOutDetails, String bankKey, boolean isMoveIn, boolean markParked, String moveDate, boolean isUserEnterMR, String contractAccountID){

        ParkedDocuments parkedDocuments = new ParkedDocuments();
        // Holds the same MoveOutSet objects as moveOutDetails, so the fields set below also change
        // the caller's list entries.
        List<MoveOutSet> parkDocuMoveOutSet = new ArrayList<MoveOutSet>();

        MyApiEndpointInterface apiServiceCSRF = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);

        parkedDocuments.setAccountID(g.bpid);
        parkedDocuments.setRequestFrom(g.source);

        if (isMoveIn){
            MoveIn moveIndet = new MoveIn();
            moveIndet.setDate(moveDate);
            moveIndet.setPremiseID(premise);
            parkedDocuments.setMoveIn(moveIndet);
            // Example: a first move-in sends ParkedDocumentID "X". After
            // postConsumptionGenrateSetAPI has stored, say, "123", the next move-in sends
            // ConsumptionNo "123" with the stored RequestNo and sets no parked ID.
            if(consumptionAgmtNo.isEmpty()) {
                parkedDocuments.setParkedDocumentID("X");
            }else{
                parkedDocuments.setConsumptionNo(consumptionAgmtNo);
                parkedDocuments.setRequestNo(requestNo);
            }
        } else {
            MoveOut moveOut=new MoveOut();
            moveOut.setDate(moveDate);
            moveOut.setPremiseID(premise);
            // The contract account and bank key are attached only for a non-empty bankKey; an
            // empty string leaves both unset in the payload.
            if(bankKey.length()>0){
                moveOut.setContractAccountID(contractAccountID);
                parkedDocuments.setBankKey(bankKey);
            }

            // The parked ID is set on every move-out, either "X" or an empty string.
            if(markParked){
                parkedDocuments.setParkedDocumentID("X");
            }else{
                parkedDocuments.setParkedDocumentID("");
            }
            parkedDocuments.setMoveOut(moveOut);
        }

        // A null list leaves ParkDocuMoveOut unset. Null entries are skipped, so the sent list can
        // be shorter than the input.
        if (moveOutDetails != null) {
            for (int i = 0; i< moveOutDetails.size(); i++) {
              if (moveOutDetails.get(i) != null) {
                  // When the user entered readings, every entry is marked selected, its
                  // implausible task is cleared and its proposed date is nulled. On move-in, the
                  // reading at the same index is copied in when one exists. Example: three entries
                  // and two readings leave the third entry's value as it was. meterValue must be
                  // non-null on that path.
                  if(isUserEnterMR) {
                      if (isMoveIn && meterValue.size()>i) {
                          moveOutDetails.get(i).setMRCustomerValue(meterValue.get(i));
                      }
                      moveOutDetails.get(i).setSelected(true);
                      moveOutDetails.get(i).setImplausibleTask("");
                      moveOutDetails.get(i).setProposedMRDate(null);
                  }
                    parkDocuMoveOutSet.add(moveOutDetails.get(i));
              }
            }
            parkedDocuments.setParkDocuMoveOut(parkDocuMoveOutSet);
        }
        // The token fetch must come before the post, because the post sends whatever header value
        // this response returns.
        Call<JSONObject> csrfFetchCall = apiServiceCSRF.getParkedDocuments("Basic "+ g.authInfo,"Fetch");
        // The loader is shown only when a context is given, but both callbacks close it
        // regardless.
        if(context!=null) {
            ReusableMethods.Loading(context);
        }
        csrfFetchCall.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // The loader is closed as soon as the token response arrives, so no indicator is
                // shown while the post itself runs.
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    // Stored in the shared Globals, where postConsumptionGenrateSetAPI later reads
                    // it.
                    g.csrfToken = response.headers().get("x-csrf-token");
                    Call<ParkedDocumentsResponseAdapter> call2 = apiServiceCSRF.postParkedDocuments("Basic "+ g.authInfo, g.csrfToken, parkedDocuments);
                    Log.d("parkedDocuments:::",""+parkedDocuments);

                    call2.enqueue(new Callback<ParkedDocumentsResponseAdapter>() {
                        @Override
                        public void onResponse(Call<ParkedDocumentsResponseAdapter> call, Response<ParkedDocumentsResponseAdapter> response) {

                            if (response.isSuccessful()) {
                                // The body is dereferenced directly, so a successful status
                                // without a parsable body would throw here.
                                tempStorage=response.body().getParkedDocumentsResponse();
                                // Between them, the two branches cover every isMoveIn value, so any
                                // successful post publishes the response.
                                if (isMoveIn){
                                  result.setValue(tempStorage);
                                } else if(!isMoveIn || bankKey.length()>0){
                                    result.setValue(tempStorage);
                                }

                                Log.d("postParkedDocumentsAPI", "" + result);

                            }else{
                                // Post errors are reported through the shared handler; result is
                                // left unchanged.
                                ReusableMethods.handleError(context,response);
                            }

                        }

                        @Override
                        public void onFailure(Call<ParkedDocumentsResponseAdapter> call, Throwable t) {
                            ReusableMethods.handleFailure(context,t);
                        }
                    });
                }else{
                    ReusableMethods.CloseLoading();
                    ReusableMethods.handleError(context,response);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(context,t);
            }
        });


    }


    /**
     * Requires a non-empty list and reads only its first entry. It also relies on g.csrfToken
     * already holding a token from postParkedDocumentsAPI, since no token is fetched here.
     */
    public void postConsumptionGenrateSetAPI(Context context,List<MoveOutSet> selectedMoveOutSet){

        MyApiEndpointInterface apiServiceCSRF = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        // One value is used for both the request date and the service request date.
        String date = ReusableMethods.currentDateInSAPFormat();

        ConsumptionGenrateSet consumptionGenrateSet = new ConsumptionGenrateSet();
        consumptionGenrateSet.setInstallationNo(selectedMoveOutSet.get(0).getInstallation());
        consumptionGenrateSet.setMeterNo(selectedMoveOutSet.get(0).getMeterNo());
        consumptionGenrateSet.setAccountID(g.bpid);
        consumptionGenrateSet.setPremise(selectedMoveOutSet.get(0).getPremise());
        consumptionGenrateSet.setRentalAgreement(false);
        consumptionGenrateSet.setRequestDate(date);
        consumptionGenrateSet.setSDAmount(selectedMoveOutSet.get(0).getSDAmount());
        consumptionGenrateSet.setServiceReqDate(date);
        Call<ConsumptionGenrateSetRespAdapter> call2 = apiServiceCSRF.postConsumptionGenrateSet("Basic "+ g.authInfo, g.csrfToken, consumptionGenrateSet);
        Log.d("parkedDocuments:::",""+ consumptionGenrateSet);
        call2.enqueue(new Callback<ConsumptionGenrateSetRespAdapter>() {
            @Override
            public void onResponse(Call<ConsumptionGenrateSetRespAdapter> call, Response<ConsumptionGenrateSetRespAdapter> response) {
                if (response.isSuccessful()) {
                    consumptionGenrateSetResp = response.body().getConsumptionGenrateSetResp();
                    // Both numbers are trimmed before storing. A null value in the response would
                    // throw here before result is updated.
                    consumptionAgmtNo = consumptionGenrateSetResp.getConsumptionNo().trim();
                    requestNo = consumptionGenrateSetResp.getRequestNo().trim();
                    // Republishes the last post response so observers react once the numbers are
                    // stored; the next move-in post then sends them.
                    result.setValue(tempStorage);
                    Log.d("postConsumptionGenrate", "" + consumptionGenrateSetResp);

                }else{
                    // The error is shown through the shared handler and then parsed again, only
                    // for logging its message.
                    ReusableMethods.handleError(context,response);
                    APIError error = ErrorUtils.parseError(response);
                    List<String> msg = new ArrayList<String>();
                    msg.add(error.getError().getMessage().getValue());
                    Log.e("postConsumptionGenrat::", error.getError().getMessage().getValue());
                }

            }

            @Override
            public void onFailure(Call<ConsumptionGenrateSetRespAdapter> call, Throwable t) {
                ReusableMethods.handleFailure(context,t);
            }
        });

    }





}
