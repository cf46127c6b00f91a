/*
 * Loads the premise search results used by move-in. It builds an OData-style filter that sets one
 * search field chosen by `filterInd`, blanks the others and pins the logged-in partner number. It
 * then sends the request asynchronously through Retrofit and publishes the list via LiveData.
 * `getResult` must be called before `getPremiseSearchSetAPI`, because `result` is created lazily
 * and the callback writes to it. A non-empty answer also stores its first premise in
 * `MoveInFragment.searchVal`.
 */
package com.sec.customerservice.Activities.ui.acservices.movein;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.PremiseSearchSet;
import com.sec.customerservice.models.PremiseSearchSetRespAdapter;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoveInViewModel extends ViewModel {

    Globals g = Globals.getInstance();
    /**
     * Created lazily by `getResult`.
     */
    private MutableLiveData<List<PremiseSearchSet>> result;

    public LiveData<List<PremiseSearchSet>> getResult() {
        if (result == null) result = new MutableLiveData<>();
        return result;
    }

    /**
     * `filterInd` 0 searches contract account, 1 premise, 2 subscription and 3 meter number; any
     * other value leaves `filterQuery` empty, so only the trailing clause is sent.
     */
    public void getPremiseSearchSetAPI(final Context context, int filterInd, String searchval) {

        String filterQuery = "";
        // Doubles single quotes so the value stays inside its quoted literal, e.g. O'Neil becomes
        // O''Neil; null passes through unchanged.
        searchval = escapeODataLiteral(searchval);
        switch (filterInd) {
            case 0:
                // Case 0 leaves the ContractAccount literal open, and the trailing clause's
                // leading quote closes it. The other cases end with an open empty literal that the
                // same quote closes, e.g. case 1 with 123 gives "Premise eq '123' …
                // ContractAccount eq '' and Installation eq ''…".
                filterQuery = "(Premise eq '' and MeterNo eq '' and SubscriptionNo eq '' and ContractAccount eq '" + searchval;
                break;
            case 1:
                filterQuery = "(Premise eq '" + searchval + "' and MeterNo eq '' and SubscriptionNo eq '' and ContractAccount eq '";
                break;
            case 2:
                filterQuery = "(Premise eq '' and MeterNo eq '' and SubscriptionNo eq '" + searchval
                        + "' and ContractAccount eq '";
                break;
            case 3:
                filterQuery = "(Premise eq '' and MeterNo eq '" + searchval
                        + "' and SubscriptionNo eq '' and ContractAccount eq '";
                break;
        }
        filterQuery += "' and Installation eq '' and Contract eq '' and RegionId eq null and CityCode eq null and PartnerNo eq '" + g.bpid + "')";

        MyApiEndpointInterface apiService =
                RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        Call<PremiseSearchSetRespAdapter> call = apiService.getPremiseSearchSet("Basic " + g.authInfo, filterQuery);
        final String finalFilterQuery = filterQuery;
        Log.d("filterQuery:::", "" + finalFilterQuery);
        call.enqueue(new Callback<PremiseSearchSetRespAdapter>() {
            @Override
            public void onResponse(Call<PremiseSearchSetRespAdapter> call, Response<PremiseSearchSetRespAdapter> response) {
                if (response.isSuccessful()) {
                    // Retrofit delivers this callback on the Android main thread, so `setValue`
                    // can be used.
                    result.setValue(response.body().getPremiseSearchSetResponse().getResults());
                    if (!response.body().getPremiseSearchSetResponse().getResults().isEmpty()) {
                        // The first result's premise number is kept for the fragment.
                        MoveInFragment.searchVal = response.body().getPremiseSearchSetResponse().getResults().get(0).getPremise();
                    }
                    Log.d("getPremiseSearchSetAPI", "" + result);
                } else {
                    ReusableMethods.handleError(context, response);
                }
            }

            @Override
            public void onFailure(Call<PremiseSearchSetRespAdapter> call, Throwable t) {
                ReusableMethods.handleFailure(context, t);
            }
        });
    }

    private static String escapeODataLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
