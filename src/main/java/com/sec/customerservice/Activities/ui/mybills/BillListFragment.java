/*
 * Shows a customer's contract accounts in a list and, when a remote payment setting allows it, the
 * total amount due with a button that opens the bill-payment screen. When the view is created, the
 * pay button is disabled and two requests start: one loads the accounts of the business partner
 * held in Globals into the RecyclerView, the other reads the configuration set. If mobile payment
 * is flagged on, the configuration callback chains a third request for the payable amount. The
 * payableAmtLoaded flag is shared between the account and amount callbacks, so the button state
 * depends on which one finishes last. The dashboard's shared SearchView filters the loaded
 * accounts by ID as the user types.
 */
package com.sec.customerservice.Activities.ui.mybills;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.MainDashboardActivity;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Activities.ui.paybills.PayBillsActivity;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.ConfigurationRespAdapter;
import com.sec.customerservice.models.ContractAccountSet;
import com.sec.customerservice.models.PayFortRespAdapter;
import com.sec.customerservice.models.ResponseAdapter;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillListFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Passed unchanged to every adapter built here; nothing in this class sets it to true.
     */
    boolean mTwoPane = false;
    Response<ResponseAdapter> response;
    private Button bt_paybills;
    private TextView tv_nodata,tv_dueamt;
    private OnFragmentInteractionListener mListener;
    private Globals g = Globals.getInstance();
    private String mParam1;
    private String mParam2;
    private SearchView et_search;
    /**
     * Holds the full, unfiltered account list, which the search filter reads; it is set to an
     * empty list before the request runs, so typing early scans zero items instead of hitting
     * null.
     */
    private List<ContractAccountSet> result;
    /**
     * Becomes true only after the payable-amount response returns at least one result, so an
     * account list arriving first does not enable payment on its own.
     */
    private boolean payableAmtLoaded = false;

    public BillListFragment() {

    }

    public static BillListFragment newInstance(String param1, String param2) {
        BillListFragment fragment = new BillListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needed so that onCreateOptionsMenu runs and hooks the dashboard search box to this list.
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.billlistfragment, container, false);
        return view;
    }



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.bill_list);
        bt_paybills = view.findViewById(R.id.bt_paybills);
        tv_nodata = view.findViewById(R.id.tv_nodata);
        tv_dueamt =  view.findViewById(R.id.tv_dueamt);

        if (getActivity()!=null)
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        bt_paybills.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(getContext(), PayBillsActivity.class);
                startActivity(it);


            }
        });

        // DISABLE PAYMENT BUTTON
        bt_paybills.setEnabled(false);
        bt_paybills.setAlpha(0.5f);
        // Reset together with the button so that a recreated view starts disabled until the amount
        // request succeeds again.
        payableAmtLoaded = false;

        MainDashboardActivity.showOverflowMenu(false);
        // Starts the account-list request; it runs at the same time as the configuration request
        // below, and their callbacks may arrive in either order.
        setupRecyclerView1((RecyclerView) recyclerView);

        // GET PAYMENT CONFIGURATION SET
        getConfigurationSetAPI(view);

    }

    private void getConfigurationSetAPI(View view) {

        MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        // Each request sends the stored credentials from Globals as a Basic authorization header.
        Call<ConfigurationRespAdapter> call = apiService.getConfigurationSet("Basic " + g.authInfo);

        // Shows a loading indicator; both callbacks close it before doing anything else.
        ReusableMethods.Loading(view.getContext());

        call.enqueue(new Callback<ConfigurationRespAdapter>() {
            @Override
            public void onResponse(Call<ConfigurationRespAdapter> call, Response<ConfigurationRespAdapter> response) {
                ReusableMethods.CloseLoading();

                if (view.getContext() == null)
                    return;

                if(response.isSuccessful()) {
                    // Every entry is scanned, and only one named PF_MOBILE_ENABLE acts. For
                    // example, with entries [OTHER, PF_MOBILE_ENABLE="X"], the payment section is
                    // shown and the amount is requested once. With no such entry, the section
                    // keeps its layout default visibility and no amount is fetched.
                    for (int i=0; i<response.body().getD().getResults().size();i++)
                    {
                        if (response.body().getD().getResults().get(i).getName().equals("PF_MOBILE_ENABLE"))
                        {
                            if(response.body().getD().getResults().get(i).getValueLow().equals("X"))
                            {
                                view.findViewById(R.id.ll_paybills).setVisibility(View.VISIBLE);
                                getTotalPayableAmt(view); // GET PAYABLE AMT
                            }
                            else
                            {
                                view.findViewById(R.id.ll_paybills).setVisibility(View.GONE);
                            }

                        }
                    }

                } else {
                    ReusableMethods.handleError(view.getContext(), response);
                }

            }

            @Override
            public void onFailure(Call<ConfigurationRespAdapter> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(view.getContext(), t);
            }
        });
    }

    private void getTotalPayableAmt(View view) {

        MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        // The business partner ID and the fixed "PayFortCA" value are passed through unchanged to
        // the payment endpoint.
        Call<PayFortRespAdapter> call = apiService.getPayFortPayment(g.bpid,"Basic " + g.authInfo,
                "PayFortCA");

        ReusableMethods.Loading(view.getContext());

        call.enqueue(new Callback<PayFortRespAdapter>() {
            @Override
            public void onResponse(Call<PayFortRespAdapter> call, Response<PayFortRespAdapter> response) {

                ReusableMethods.CloseLoading();

                if (view.getContext() == null)
                    return;

                if(response.isSuccessful()) {
                    // Only the first result is used; if the list is empty, the button stays
                    // disabled and the amount text is left unchanged.
                    if (response.body().getD().getPayFortCA().getResults().size() > 0) {

                        String dueAmount = response.body().getD().getPayFortCA().getResults().get(0).getTotalDueAmount();

                        // getResources and string lookups need an attached, live activity, so the
                        // text update is skipped while the activity is finishing.
                        if (getActivity()!=null && !getActivity().isFinishing()) {
                            try {
                                // For example, a due amount of "125.50" is shown as the currency
                                // label, a space, then "125.50".
                                String totalDueAmount = view.getContext().getString(R.string.SAUDI_CURRENCY) + " " + dueAmount;
                                tv_dueamt.setText(totalDueAmount);
                                // This is a plain string comparison: exactly "0.00" keeps the
                                // default color, while any other text, such as "125.50", turns
                                // red.
                                if (!dueAmount.equals("0.00")) {
                                    tv_dueamt.setTextColor(getResources().getColor(R.color.colorSecRed));
                                }
                            }
                            catch (Exception w) {
                                // Display errors are reported to Crashlytics instead of crashing,
                                // and the button is still enabled below.
                                FirebaseCrashlytics.getInstance().recordException(w);
                            }
                        }

                        payableAmtLoaded = true;
                        bt_paybills.setEnabled(true);
                        bt_paybills.setAlpha(1.0f);

                    }

                } else {
                    ReusableMethods.CloseLoading();
                    ReusableMethods.handleError(view.getContext(), response);
                }
            }

            @Override
            public void onFailure(Call<PayFortRespAdapter> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(getContext(), t);
            }
        });

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // The search view and its menu item are static fields on the dashboard activity, so this
        // fragment reconfigures the same widget that other screens use.
        final SearchView mSearchView = MainDashboardActivity.mSearchView;
        MainDashboardActivity.mSearch.setVisible(true);
        // Account IDs are numeric, so the number keypad is requested.
        mSearchView.setInputType(InputType.TYPE_CLASS_NUMBER);
        final RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.bill_list);

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(final String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(final String query) {
                // contract accounts whose ID contains the query
                final List<ContractAccountSet> sqlList = new ArrayList<>();

                // The match is case-insensitive and uses a substring test. For example, IDs
                // "300123" and "400567" with the query "23" keep only "300123".
                for (int i = 0; i < result.size(); i++) {
                    if (result.get(i).getContractAccountID().toLowerCase().contains(query.toLowerCase())) {
                        sqlList.add(result.get(i));
                    }
                }

                //fix to restore list if string is deleted and is empty again
                final List<ContractAccountSet> aux;
                // Every ID contains the empty string, so an empty query already copies the whole
                // list; the result branch is taken only when result itself is empty.
                aux = (sqlList.size() == 0 && query.length() == 0) ? result : sqlList;

                //recyclerView is the view with the list we want to fill
                recyclerView.setAdapter(new BillListActivity.SimpleItemRecyclerViewAdapter(BillListFragment.this, aux, mTwoPane));

                // Returning false leaves the SearchView's default handling in place.
                return false;
            }
        });
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        super.onPrepareOptionsMenu(menu);
    }

    private void setupRecyclerView1(@NonNull final RecyclerView recyclerView) {

        MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        // The filter restricts the accounts to the current partner; a bpid of 1000 gives Partner
        // eq '1000'.
        Call<ResponseAdapter> call = apiService.getBillHistoryCASet("Basic " + g.authInfo,
                "Partner eq '"+g.bpid+"'");

        result = new ArrayList<ContractAccountSet>();

        ReusableMethods.Loading(recyclerView.getContext());
        call.enqueue(new Callback<ResponseAdapter>() {
            @Override
            public void onResponse(Call<ResponseAdapter> call, Response<ResponseAdapter> response) {
                ReusableMethods.CloseLoading();

                if (recyclerView.getContext() == null)
                    return;

                if (response.isSuccessful()) {
                    Log.d("setupRecyclerView1", "" + String.valueOf(response.body()));

                    // Replaces the placeholder list, so later searches filter the server's
                    // results.
                    result = response.body().getResponseAdapter().getResults();
                    BillListActivity.SimpleItemRecyclerViewAdapter adapter = new BillListActivity.SimpleItemRecyclerViewAdapter(BillListFragment.this, result, mTwoPane);
                    recyclerView.setAdapter(adapter);

                    // With no accounts, the button is disabled whatever the amount request did,
                    // and "0.00" overwrites any amount already shown.
                    if (result.size() == 0) {
                        bt_paybills.setEnabled(false);
                        bt_paybills.setAlpha(0.5f);
                        tv_dueamt.setText("0.00");
                        tv_nodata.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        // With accounts, the button is enabled only if the amount has already
                        // loaded; if the amount arrives later, its own callback enables the
                        // button.
                        bt_paybills.setEnabled(payableAmtLoaded);
                        bt_paybills.setAlpha(payableAmtLoaded ? 1.0f : 0.5f);
                        tv_nodata.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }

                } else {
                    // Error responses are handed to the shared handler with the fragment's
                    // context.
                    ReusableMethods.handleError(getContext(), response);
                }

            }

            @Override
            public void onFailure(Call<ResponseAdapter> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(getContext(), t);
            }
        });

    }

    /**
     * Forwards the URI to the listener, and does nothing while mListener is null.
     */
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
        // Closing the loading indicator on detach keeps it from staying on screen after a request
        // outlives this fragment.
        ReusableMethods.CloseLoading();
        mListener = null;

    }

    /**
     * Callback contract a host can implement to receive URIs from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
