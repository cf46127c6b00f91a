/*
 * A form where the customer enters a suggestion title and description. Reset asks for confirmation
 * and then clears both fields. Submit checks that both are filled, then posts a
 * CustomerSuggestionSet built from the text, the partner id and source in Globals, a Basic auth
 * header and the CSRF token. A loading indicator stays up while the call runs. On success a dialog
 * is shown whose OK goes back; failures go to the shared handlers in ReusableMethods.
 */
package com.sec.customerservice.Activities.ui.custsugg;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.CustomerSuggestionSet;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerSuggestionsFragment extends Fragment implements View.OnClickListener {
    /**
     * Bound in onViewCreated and read by onClick, so clicks depend on onViewCreated having run.
     */
    TextInputEditText et_title, et_desc;
    TextInputLayout til_title, til_desc;
    private Globals g = Globals.getInstance();

    public CustomerSuggestionsFragment() {
        // Required empty public constructor
    }
    /**
     * Factory method to create a new instance of this fragment.
     * The parameters are not used.
     *
     * @return A new instance of fragment CustomerSuggestionsFragment.
     */
    public static CustomerSuggestionsFragment newInstance(String param1, String param2) {
        // The parameters are ignored and the arguments bundle stays empty.
        CustomerSuggestionsFragment fragment = new CustomerSuggestionsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.custsuggfragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        et_title = view.findViewById(R.id.et_cstitle);
        et_desc = view.findViewById(R.id.et_csdesc);
        til_title = view.findViewById(R.id.til_cstitle);
        til_desc = view.findViewById(R.id.til_csdesc);

        Button bt_reset = view.findViewById(R.id.bt_reset);
        Button bt_submit = view.findViewById(R.id.bt_submit);

        // The fragment is the click listener for both buttons; onClick tells them apart by view
        // id.
        bt_reset.setOnClickListener(this);
        bt_submit.setOnClickListener(this);
        // change lang
        if(Build.VERSION.SDK_INT <= 25){
            // On API 25 and lower the locale is also pushed into the view's resources.
            notifyLangChange(view);
        }
    }

    /**
     * Sets the JVM default locale and the resources' configuration to Arabic when g.lang is
     * exactly "ar"; any other value, including other language codes, falls back to English.
     */
    public void notifyLangChange(View v){
        if(g.lang.equals("ar")){
            Locale myLocale = new Locale("ar");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            v.getResources().updateConfiguration(config, v.getResources().getDisplayMetrics());

        } else {
            Locale myLocale = new Locale("en");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            v.getResources().updateConfiguration(config, v.getResources().getDisplayMetrics());
        }
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.bt_reset:
                // limited check
                if(et_title.getText().toString().isEmpty() && et_desc.getText().toString().isEmpty()){
                    til_title.setError(getString(R.string.CUST_SUGG_TITLE_WARN));
                } else {
                    // Runs only after the user confirms in the dialog: it clears both texts and
                    // any error messages, shows a short snackbar and puts the cursor back in the
                    // title field.
                    final Runnable onOk = new Runnable() {
                        @Override
                        public void run() {
                            et_title.setText(null);
                            et_desc.setText(null);
                            til_title.setError(null);
                            til_desc.setError(null);
                            Snackbar snackbar = Snackbar
                                    .make(v.getRootView(), R.string.CUST_SUGG_INFO_CLEAR, Snackbar.LENGTH_SHORT);
                            snackbar.show();
                            et_title.requestFocus();
                        }
                    };
                    // Does nothing, so declining the dialog leaves the form unchanged.
                    Runnable onCancel = new Runnable() {
                        @Override
                        public void run() {
                        }
                    };
                    ReusableMethods.displayMsgDialog(v.getContext(), getString(R.string.CONFIRM), getString(R.string.MSG026)
                            , getString(R.string.CANCEL_BUTTON), getString(R.string.YES), onCancel, onOk);
                }
                break;

            case R.id.bt_submit:
                // submit suggestion
                // limited check
                if(et_title.getText().toString().isEmpty()) {
                    til_title.setError(getString(R.string.CUST_SUGG_TITLE_WARN));
                } else if(et_desc.getText().toString().isEmpty()) {
                    til_title.setError(null);
                    til_desc.setError(getString(R.string.CUST_SUGG_DESC_WARN));
                } else {
                    til_title.setError(null);
                    til_desc.setError(null);
                    // Both errors are cleared before sending, so a form that was fixed after a
                    // failed check no longer shows old warnings.
                    postCustomerSuggestionSetAPI(v, et_title.getText().toString(), et_desc.getText().toString());
                }
                break;
        }
    }

    /**
     * Builds the request body from the form and Globals, then sends it asynchronously; the result
     * is reported through dialogs, not a return value.
     */
    private void postCustomerSuggestionSetAPI(final View v, String title, String desc){
        // The context is taken from the clicked view once, so both callbacks use the same one for
        // dialogs.
        final Context context = v.getContext();
        MyApiEndpointInterface service = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);

        CustomerSuggestionSet cs = new CustomerSuggestionSet();
        cs.setPartner(g.bpid);
        cs.setSgTitle(title);
        cs.setSgDesc(desc);
        cs.setRequestFrom(g.source);

        // The request needs both the Basic credentials and the CSRF token from Globals in addition
        // to the body.
        Call<JSONObject> call = service.postCustomerSuggestionSet(
                "Basic "+g.authInfo,
                g.csrfToken,
                cs);

        // The loading indicator is shown before the call is queued and closed first thing in both
        // callbacks, so it is dismissed whether the call succeeds, returns an error or fails.
        ReusableMethods.Loading(context);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                ReusableMethods.CloseLoading();
                // Returns early when the fragment was detached while the call was running, as
                // getString below needs it attached.
                if (!isAdded()) return;
                if(response.isSuccessful()) {
                    final Runnable onOk = new Runnable() {
                        @Override
                        public void run() {
                            // Confirming the success message leaves the form by triggering the
                            // activity's back handling.
                            requireActivity().onBackPressed();
                        }
                    };
                    ReusableMethods.displayMsgDialogOK(context, getString(R.string.INFO), getString(R.string.CUST_SUGG_SUCCESS_MSG)
                            , getString(R.string.OK_BUTTON), onOk);

                }else {
                    ReusableMethods.CloseLoading();
                    // A non-success HTTP response is handed whole to the shared error handler.
                    ReusableMethods.handleError(getContext(), response);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ReusableMethods.CloseLoading();
                // Transport failures go to the shared failure handler with the captured context.
                ReusableMethods.handleFailure(context, t);
            }
        });
    }
}
