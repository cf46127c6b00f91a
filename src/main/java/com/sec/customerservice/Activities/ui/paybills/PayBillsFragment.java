/*
 * Lets a customer pay the due amounts of selected contract accounts by card. onViewCreated loads
 * the accounts into PayBillsRecyclerViewAdapter, whose static state the fragment reads to validate
 * the typed amounts. Proceeding loads the saved cards and the BIN list into the card panel, where
 * the customer picks a saved card or enters a new one in a dialog. postPayFortSetAPI stores a CSRF
 * token in Globals and posts the payment. A new card then goes through a form post, and both paths
 * reach getPayFortPaymentURLAPI, which opens the returned page in the in-app WebView or calls
 * getPayFortResponseAPI to show the result screen.
 */
package com.sec.customerservice.Activities.ui.paybills;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Adapters.InstallmentPlansDetailsAdapter;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.DataItem;
import com.sec.customerservice.models.FixedBillAttachmentResp;
import com.sec.customerservice.models.PayFortCA;
import com.sec.customerservice.models.PayFortCAListRespAdapter;
import com.sec.customerservice.models.PayFortCreditCard;
import com.sec.customerservice.models.PayFortCreditCardRespAdapter;
import com.sec.customerservice.models.PayFortData;
import com.sec.customerservice.models.PayFortPaymentStatus;
import com.sec.customerservice.models.PayFortResp;
import com.sec.customerservice.models.PayFortRespAdapter;
import com.sec.customerservice.models.PayFortSubmitParams;
import com.sec.customerservice.models.PayfortBIN;
import com.sec.customerservice.models.PayfortBINRespAdapter;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.DataNode;
import org.jsoup.nodes.Element;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the whole payment flow for one screen. Besides its own fields it shares state through
 * Globals and through the static fields of the nested adapters, so values written by one
 * instance's callbacks stay visible to static helper methods and to later instances.
 */
public class PayBillsFragment extends Fragment {
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String PURCHASE = "PURCHASE";
    /**
     * Status that a finished payment must carry to reach the success screen; getPayFortResponseAPI
     * compares the status held in its params against this value.
     */
    private static final String PURCHASE_SUCCESS_STATUS_CODE = "14";
    /**
     * Compared with the status parsed from the redirect after the card form post. Only on a match
     * does the flow go on to getPayFortPaymentURLAPI with the returned token name and merchant
     * reference; any other status goes to the result lookup.
     */
    private static final String TOKENIZATION_SUCCESS_STATUS_CODE = "18";
    /**
     * Compared with the response message of getPayFortPaymentURLAPI. Equality, together with a
     * non-empty payment URL, is the only case that opens the WebView.
     */
    private static final String SECURE_3DS_REQUESTED = "20064";
    private static final String UNSUPPORTED_CARDTYPE = "00003";
    private static final String TOKENIZATION = "TOKENIZATION";
    /**
     * DIVIDER and the four sizes below drive the card-number watcher. Sixteen digits are regrouped
     * as 1234-5678-9012-3456, which puts the divider at indexes 4, 9 and 14 and gives the
     * 19-symbol length that the submit check also demands.
     */
    private static final char DIVIDER = '-';
    private static final int TOTAL_SYMBOLS = 19; // size of pattern 0000-0000-0000-0000
    private static final int TOTAL_DIGITS = 16; // max numbers of digits in pattern: 0000 x 4
    private static final int DIVIDER_MODULO = 5; // means divider position is every 5th symbol beginning with 1
    private static final int DIVIDER_POSITION = 4; // means divider position is every 4th symbol beginning with 0
    /**
     * These views are static so that the static PayBillsRecyclerViewAdapter can update the total,
     * the selected count and the bottom bar. onViewCreated and setPayBillsView overwrite them each
     * time a view is created, so they point at the newest layout.
     */
    private static RecyclerView recyclerView;
    private static TextView tv_totalAmt;
    private static TextView tv_dueAmt;
    private static TextView tv_selectCount;
    private static LinearLayout ll_bottom;
    /**
     * Shared singleton that supplies bpid, authInfo (sent after "Basic "), lang, source and
     * csrfToken. postPayFortSetAPI writes csrfToken, and the card delete, payment URL and response
     * calls read it.
     */
    Globals g = Globals.getInstance();
    /**
     * Width in pixels of the delete button that drawButtons paints behind a swiped card row.
     */
    private static final float buttonWidth = 300;
    private RectF buttonInstance;
    private String mParam1;
    private String mParam2;
    private ButtonsState buttonShowedState = ButtonsState.GONE;
    private String monthVal = "00";
    private String yearVal = "00";
    private boolean swipeBack = false;
    /**
     * Total due of the first returned account record, kept as the server's text. Only the exact
     * string 0.00 leaves the due label in its layout colour.
     */
    private String dueAmt = "";
    /**
     * Null until getBINListAPI succeeds, then replaced by a new list on each success. While it is
     * null or empty, the card-number watcher does no BIN check and shows no card logo.
     */
    private List<PayfortBIN> binList = null;
    public static String webpage;
    /**
     * True when the last full card number entered matched a BIN list entry. The add-card submit
     * then refuses the card with VALIDATION_CARD_TYPE_NOT_ALLOWED instead of posting it.
     */
    private boolean isMadaCard = false;
    /**
     * Root view captured in onViewCreated. The result screens look up their widgets through it
     * rather than through getView().
     */
    private View pb_view = null;
    public PayBillsFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the two strings in the arguments bundle, which the framework restores when it
     * recreates the fragment. onCreate then copies them into mParam1 and mParam2.
     */
    public static PayBillsFragment newInstance(String param1, String param2) {
        PayBillsFragment fragment = new PayBillsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the bare constructor instead of
        // newInstance, and both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.paybillsfragment, container, false);
        return view;
    }

    /**
     * Caches the total, count and bottom-bar views in the static fields before the first request,
     * so the adapter's static methods can write them. Keeps the root in pb_view for the result
     * screens, then starts loading the accounts.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_dueAmt = (TextView) view.findViewById(R.id.tv_dueamt);
        tv_totalAmt = (TextView) view.findViewById(R.id.tv_totalamt);
        tv_selectCount = (TextView) view.findViewById(R.id.tv_selectcount);
        ll_bottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
        pb_view = view;
        getPayFortPaymentAPI(view);
    }

    /**
     * Requests the contract accounts and their due amounts for g.bpid. On success the first
     * record's total due is shown, and the whole response body goes to setPayBillsView, which
     * builds the selectable list.
     */
    private void getPayFortPaymentAPI(View view) {
        final MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        String bpid = g.bpid;
        Call<PayFortRespAdapter> call = apiService.getPayFortPayment(bpid, "Basic " + g.authInfo, "PayFortCA/PayFortPayment");

        // The loading indicator opens before the call is enqueued, and every callback branch
        // closes it. A success, an error status and a transport failure therefore all end with it
        // dismissed.
        ReusableMethods.Loading(getContext());
        call.enqueue(new Callback<PayFortRespAdapter>() {

            @Override
            public void onResponse(Call<PayFortRespAdapter> call, Response<PayFortRespAdapter> response) {
                ReusableMethods.CloseLoading();
                // Returns without touching any widget when the captured view no longer has a
                // context.
                if (view.getContext() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    // With an empty result list nothing is shown and setPayBillsView is never
                    // called, so the list stays empty and the proceed button is never wired.
                    if (!response.body().getD().getPayFortCA().getResults().isEmpty()) {
                        dueAmt = response.body().getD().getPayFortCA().getResults().get(0).getTotalDueAmount();
                        String dueamountlabel = view.getContext().getString(R.string.SAUDI_CURRENCY) + " " + dueAmt;
                        // The colour changes for any text other than exactly 0.00. A due of 150.25
                        // turns the label red, while 0.00 keeps the layout's colour.
                        if (!dueAmt.equals("0.00"))
                            tv_dueAmt.setTextColor(view.getResources().getColor(R.color.colorSecRed));
                        tv_dueAmt.setText(dueamountlabel);
                        // The whole response object, not only the list, is passed on because the
                        // search filter, the card panel and the final payment post all reuse it.
                        setPayBillsView(view, response.body().getD());
                    }
                } else {
                    ReusableMethods.CloseLoading();
                    ReusableMethods.handleError(view.getContext(), response);
                }
            }

            @Override
            public void onFailure(Call<PayFortRespAdapter> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(view.getContext(), t);
            }
        });
    }

    /**
     * Wires the account list, its search box and the proceed button. The listeners keep results,
     * and it later becomes the body of the payment post.
     */
    private void setPayBillsView(View view, PayFortResp results) {
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_paybills);
        Button bt_proceed = (Button) view.findViewById(R.id.bt_proceed);
        SearchView searchView = (SearchView) view.findViewById(R.id.searchview);
        // search_src_text is the SearchView's own inner text field; only its typeface is changed
        // here.
        EditText et = (EditText) searchView.findViewById(R.id.search_src_text);
        et.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            // Filters on every keystroke by a case-insensitive substring of the contract account
            // number. The query 12 keeps account 3001234 but drops 3005678. Each change clears
            // every selection and builds a new adapter, so the new list starts with no account
            // ticked.
            @Override
            public boolean onQueryTextChange(String query) {
                List<PayFortCA> searchList = new ArrayList<>();
                for (int i = 0; i < results.getPayFortCA().getResults().size(); i++)
                    if (results.getPayFortCA().getResults().get(i).getContractAccount().toLowerCase().contains(query.toLowerCase())) {
                        searchList.add(results.getPayFortCA().getResults().get(i));
                    }
                if (searchList.size() == 0 && query.length() == 0)
                    searchList = results.getPayFortCA().getResults();
                // Clears the selected flag on every account, not only on the filtered ones, and
                // resets the static count and the bottom bar to match.
                for (int i = 0; i < results.getPayFortCA().getResults().size(); i++)
                    results.getPayFortCA().getResults().get(i).setSelected(false);
                PayBillsRecyclerViewAdapter.setSelectedAcsNum(0);
                ll_bottom.setVisibility(View.GONE);
                recyclerView.setAdapter(new PayBillsRecyclerViewAdapter(getContext(), searchList));
                // The new adapter's constructor has just cleared holderList, so this call finds no
                // ticked holders and shows a total of 0.00 and a count of 0.
                PayBillsRecyclerViewAdapter.setTotalAmt();
                return false;
            }
        });

        // The count is static and outlives earlier adapters and fragments, so it is reset before
        // the first adapter is attached.
        PayBillsRecyclerViewAdapter.setSelectedAcsNum(0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        final PayBillsRecyclerViewAdapter adapter = new PayBillsRecyclerViewAdapter(getContext(), results.getPayFortCA().getResults());
        recyclerView.setAdapter(adapter);
        // Sizing the view cache to the whole list keeps rows that scroll away as they are, with
        // their ticks and typed amounts, instead of rebinding them. setTotalAmt and
        // checkPaymentAmts read those values straight from the holders.
        recyclerView.setItemViewCacheSize(results.getPayFortCA().getResults().size());
        bt_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The saved cards and the BIN list are requested only when checkPaymentAmts
                // accepts the selection. The two calls run independently and are handled in the
                // order they answer, so the card panel can appear before binList is filled.
                if (validateCASelection()) {
                    getPayFortCreditCardSetAPI(view, results);
                    getBINListAPI();
                }
            }
        });


    }

    /**
     * Delegates to the adapter's static check, which also marks invalid rows and recomputes the
     * total as side effects.
     */
    private boolean validateCASelection() {
        return PayBillsRecyclerViewAdapter.checkPaymentAmts();
    }

    /**
     * Loads the BIN prefixes used by the card-number watcher. A success replaces binList with a
     * new list, which is empty when the server returns no rows, while a failure keeps whatever
     * list was there.
     */
    private void getBINListAPI() {
        final MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        Call<PayfortBINRespAdapter> call = apiService.getBINList("Basic " + g.authInfo);
        ReusableMethods.Loading(getContext());
        call.enqueue(new Callback<PayfortBINRespAdapter>() {
            @Override

            public void onResponse(Call<PayfortBINRespAdapter> call, Response<PayfortBINRespAdapter> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    binList = new ArrayList<>();
                    if (!response.body().getD().getResults().isEmpty()) {
                        binList.addAll(response.body().getD().getResults());
                    }

                } else {
                    ReusableMethods.CloseLoading();
                    ReusableMethods.handleError(getContext(), response);
                }
            }

            @Override
            public void onFailure(Call<PayfortBINRespAdapter> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(getContext(), t);
            }
        });
    }

    /**
     * Loads the customer's saved cards through a filter string built from g.bpid, e.g. bpid
     * 1000123 gives PartnerNo eq '1000123', then switches the screen to the card panel.
     */
    private void getPayFortCreditCardSetAPI(View view, PayFortResp payFortRespList) {
        final MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        String partNo = g.bpid;
        String filter = "PartnerNo eq '" + partNo + "'";
        Call<PayFortCreditCardRespAdapter> call = apiService.getPayFortCreditCardSet(filter, "Basic " + g.authInfo);
        ReusableMethods.Loading(getContext());
        call.enqueue(new Callback<PayFortCreditCardRespAdapter>() {
            @Override
            public void onResponse(Call<PayFortCreditCardRespAdapter> call, Response<PayFortCreditCardRespAdapter> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    // The card list and the account response travel on together. The panel needs
                    // the cards for display and deletion, and it keeps the account response for
                    // the payment post.
                    setCardListView(view, response.body().getD().getResults(), payFortRespList);
                } else {
                    ReusableMethods.CloseLoading();
                    ReusableMethods.handleError(getContext(), response);
                }

            }

            @Override
            public void onFailure(Call<PayFortCreditCardRespAdapter> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(getContext(), t);
            }
        });
    }

    /**
     * Shows the new-card dialog. Each field has a watcher that validates while the user types, and
     * the positive button is rewired after show so that failed validation leaves the dialog open.
     * A valid entry is turned into a PayFortData and handed to postPayFortSetAPI.
     */
    private void setAddCardView(View view, PayFortResp payFortResp) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        // The cast requires the fragment's context to be an Activity; its inflater builds the
        // dialog content with no parent.
        LayoutInflater inflater = ((Activity) getContext()).getLayoutInflater();
        final View newview = inflater.inflate(R.layout.pb_addcardview, null);
        final TextInputEditText et_cardno = (TextInputEditText) newview.findViewById(R.id.cardnumber);
        final AutoCompleteTextView sp_month = (AutoCompleteTextView) newview.findViewById(R.id.monthval);
        final AutoCompleteTextView sp_year = (AutoCompleteTextView) newview.findViewById(R.id.yearval);
        final TextInputEditText et_name = (TextInputEditText) newview.findViewById(R.id.et_name);
        final TextInputEditText et_cvv = (TextInputEditText) newview.findViewById(R.id.et_cvv);
        final CheckBox cb_remember = (CheckBox) newview.findViewById(R.id.cb_terms);
        final TextView tv_terms = (TextView) newview.findViewById(R.id.tv_label05);
        final TextInputLayout til_cardno = (TextInputLayout) newview.findViewById(R.id.til_cardno);
        final TextInputLayout til_month = (TextInputLayout) newview.findViewById(R.id.til_month);
        final TextInputLayout til_year = (TextInputLayout) newview.findViewById(R.id.til_year);
        final TextInputLayout til_name = (TextInputLayout) newview.findViewById(R.id.til_name);
        final TextInputLayout til_cvv = (TextInputLayout) newview.findViewById(R.id.til_cvv);
        et_cardno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            // Runs on every change of the card field and compiles both brand patterns each time.
            // mastercardPattern accepts 16 digits that start with 51 to 55 or with a 2221 to 2720
            // prefix. visaPattern accepts 13 or 16 digits that start with 4.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Pattern mastercardPattern = Pattern.compile("^5[1-5][0-9]{14}$|^2(?:2(?:2[1-9]|[3-9][0-9])|[3-6][0-9][0-9]|7(?:[01][0-9]|20))[0-9]{12}$");
                Pattern visaPattern = Pattern.compile("^4[0-9]{12}(?:[0-9]{3})?$");
                String et_cardnumberstr;
                Matcher mastercardMatcher;
                Matcher visaMatcher;
                // The BIN and brand checks run only once the field holds all 19 symbols and the
                // BIN list has loaded. In every other case the logo is cleared, so no logo appears
                // while binList is null or empty.
                if (s.length() == 19 && binList != null && binList.size() > 0) {
                    // Reset before scanning, so that a match from an earlier full number does not
                    // carry over to a new one.
                    isMadaCard = false;
                    // The first six digits (skipping the divider) are compared against the mada BIN list
                    for (int i = 0; i < binList.size(); i++) {
                        // For 1234-5678-9012-3456 the compared prefix is 1234 plus 56, i.e.
                        // 123456. The loop keeps scanning after a match, which only sets the flag
                        // to true again.
                        if ((s.toString().substring(0, 4) + s.toString().substring(5, 7)).equals(binList.get(i).getBIN())) {
                            isMadaCard = true;
                        }

                    }
                    // Drops the dividers at indexes 4, 9 and 14, turning 1234-5678-9012-3456 into
                    // 1234567890123456 for the brand patterns.
                    et_cardnumberstr = s.toString().substring(0, 4) + s.toString().substring(5, 9) + s.toString().substring(10, 14) + s.toString().substring(15, 19);
                    mastercardMatcher = mastercardPattern.matcher(et_cardnumberstr);
                    visaMatcher = visaPattern.matcher(et_cardnumberstr);


                    // A BIN match takes precedence and shows no logo, even if a brand pattern
                    // would match. Otherwise the logo goes into the right-hand drawable slot when
                    // g.lang is en and into the left-hand slot for any other language.
                    if (isMadaCard) {
                        et_cardno.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    } else if (mastercardMatcher.matches()) {
                        if (g.lang.equals("en"))
                            et_cardno.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.masterc_logo, 0);
                        else
                            et_cardno.setCompoundDrawablesWithIntrinsicBounds(R.drawable.masterc_logo, 0, 0, 0);
                    } else if (visaMatcher.matches()) {
                        if (g.lang.equals("en"))
                            et_cardno.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.visa_logo, 0);
                        else
                            et_cardno.setCompoundDrawablesWithIntrinsicBounds(R.drawable.visa_logo, 0, 0, 0);
                    } else {
                        et_cardno.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                } else
                    et_cardno.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            // Rewrites the field whenever it is not already in grouped form. The replace call
            // fires this watcher again, but the rebuilt text passes isInputCorrect, so the second
            // pass leaves it alone. Typing 12345 fails at index 4 and becomes 1234-5.
            @Override
            public void afterTextChanged(Editable s) {
                if (!isInputCorrect(s, TOTAL_SYMBOLS, DIVIDER_MODULO, DIVIDER)) {
                    s.replace(0, s.length(), buildCorrectString(getDigitArray(s, TOTAL_DIGITS), DIVIDER_POSITION, DIVIDER));
                }
                // The error text stays until all 19 symbols are present, and a full number clears
                // it.
                if (s.length() < TOTAL_SYMBOLS)
                    til_cardno.setError(getString(R.string.VALIDATION_ENTER_CREDIT_CARD_NUMBER));
                else {
                    til_cardno.setError("");
                }
            }

            // Accepts text of at most totalSymbols characters whose indexes 4, 9 and 14 hold the
            // divider and whose other positions hold digits. Empty text passes, and 1234- passes
            // while 12345 does not.
            private boolean isInputCorrect(Editable s, int totalSymbols, int dividerModulo, char divider) {
                boolean isCorrect = s.length() <= totalSymbols; // check size of entered string
                for (int i = 0; i < s.length(); i++) { // check that every element is right
                    if (i > 0 && (i + 1) % dividerModulo == 0) {
                        isCorrect &= divider == s.charAt(i);
                    } else {
                        isCorrect &= Character.isDigit(s.charAt(i));
                    }
                }
                return isCorrect;
            }

            // Walks the fixed-size digit array, skips unused slots holding char 0, and appends the
            // divider after every fourth digit except the last slot. Sixteen digits get dividers
            // after indexes 3, 7 and 11. Eight digits 12345678 give 1234-5678- with a trailing
            // divider, ready for the next digit.
            private String buildCorrectString(char[] digits, int dividerPosition, char divider) {
                final StringBuilder formatted = new StringBuilder();

                for (int i = 0; i < digits.length; i++) {
                    if (digits[i] != 0) {
                        formatted.append(digits[i]);
                        if ((i > 0) && (i < (digits.length - 1)) && (((i + 1) % dividerPosition) == 0)) {
                            formatted.append(divider);
                        }
                    }
                }

                return formatted.toString();
            }

            // Collects at most size digits in order and ignores every other character. Pasted
            // spaces or stray dividers therefore vanish, and digits after the sixteenth are
            // dropped. Slots that are not filled keep the char value 0.
            private char[] getDigitArray(final Editable s, final int size) {
                char[] digits = new char[size];
                int index = 0;
                for (int i = 0; i < s.length() && index < size; i++) {
                    char current = s.charAt(i);
                    if (Character.isDigit(current)) {
                        digits[index] = current;
                        index++;
                    }
                }
                return digits;
            }
        });

        // Two-digit strings offered in the month dropdown. A typed value is clamped into 01 to 12
        // by the watcher below.
        final String month_items[] = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
        final ArrayAdapter MonthAdapter = new ArrayAdapter(getContext(), R.layout.spinner_item_bold, month_items);
        MonthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_month.setAdapter(MonthAdapter);
        // Both a click and gaining focus open the list, so the field acts like a dropdown from the
        // first touch.
        sp_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sp_month.showDropDown();
            }
        });
        sp_month.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    sp_month.showDropDown();
                }
            }
        });
        sp_month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                monthVal = parent.getItemAtPosition(position).toString();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        sp_month.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Acts only when a character was added (before is 0) and the text reaches two
            // characters. 00 becomes 01, and any value above 12, such as 15 or 99, becomes 12.
            // Deleting does not trigger it, so the user can still erase the value.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String monthstr = s.toString();
                if (monthstr.length() == 2 && before == 0) {
                    if (Integer.parseInt(monthstr) < 1)
                        sp_month.setText(month_items[0]);
                    else if (Integer.parseInt(monthstr) > 12)
                        sp_month.setText(month_items[month_items.length - 1]);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fewer than two characters shows the month error.
                if (s.length() < 2)
                    til_month.setError(getString(R.string.VALIDATION_SELECT_CREDIT_CARD_EXPIRY_MONTH));
                else {
                    til_month.setError("");
                }
            }
        });

        // The year list holds the current year from the device calendar and the ten years after
        // it, eleven entries in all.
        final Calendar calendar = Calendar.getInstance();
        final int y = calendar.get(Calendar.YEAR);
        String year_items[] = {String.valueOf(y),String.valueOf(y+1),String.valueOf(y+2),String.valueOf(y+3),String.valueOf(y+4),String.valueOf(y+5),String.valueOf(y+6),String.valueOf(y+7),String.valueOf(y+8),String.valueOf(y+9),String.valueOf(y+10)};
        final ArrayAdapter YearAdapter = new ArrayAdapter(getContext(), R.layout.spinner_item_bold, year_items);
        YearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_year.setAdapter(YearAdapter);
        sp_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sp_year.showDropDown();
            }
        });
        sp_year.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    sp_year.showDropDown();
                }
            }
        });
        sp_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                yearVal = parent.getItemAtPosition(position).toString();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

         final int y1 = y;
        final String y_items[] = year_items;
        sp_year.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Clamps a typed four-digit year into the offered range. A year before the current one
            // becomes the first entry, and a year past the current one plus ten becomes the last.
            // As with the month, only insertions (before is 0) are checked.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String yearstr = s.toString();
                if (yearstr.length() == 4 && before == 0) {
                    if (Integer.parseInt(yearstr) < y1)
                        sp_year.setText(y_items[0]);
                    else if (Integer.parseInt(yearstr) > y1+10)
                        sp_year.setText(y_items[y_items.length - 1]);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fewer than four characters shows the year error.
                if (s.length() < 4)
                    til_year.setError(getString(R.string.VALIDATION_SELECT_CREDIT_CARD_EXPIRY_YEAR));
                else {
                    til_year.setError("");
                }
            }
        });

        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Adds an InputFilter.AllCaps after the field's existing filters on each change, so
            // characters entered from then on are upper-cased.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                InputFilter[] FilterArray = et_name.getFilters();
                InputFilter[] NewFilterArray = new InputFilter[FilterArray.length + 1];
                System.arraycopy(FilterArray, 0, NewFilterArray, 0, FilterArray.length);
                NewFilterArray[FilterArray.length] = new InputFilter.AllCaps();
                et_name.setFilters(NewFilterArray);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty name shows the error, and any character clears it.
                if (s.length() == 0)
                    til_name.setError(getString(R.string.VALIDATION_ENTER_CREDIT_CARD_HOLDER_NAME));
                else {
                    til_name.setError("");
                }
            }
        });

        // Tapping the CVV layout's end icon shows the CVV note as helper text; no code in this
        // screen hides it again.
        til_cvv.setEndIconOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                til_cvv.setHelperText(getString(R.string.CREDIT_CARD_CVV_NOTE));
            }
        });
        et_cvv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Three or more characters clear the CVV error.
                if (s.length() < 3)
                    til_cvv.setError(getString(R.string.VALIDATION_ENTER_CREDIT_CARD_CVV_NUMBER));
                else {
                    til_cvv.setError("");
                }
            }
        });
        // Opens the terms document in an external app through openWebPage.
        tv_terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebPage("https://portal.example/Style%20Library/SAP_Hosting/epaymenttc.pdf");
            }
        });
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setView(newview);
        alertDialogBuilder.setPositiveButton(getContext().getString(R.string.SUBMIT), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Handled by the button's own click listener so the dialog stays open on errors
            }
        }).setNegativeButton(getContext().getString(R.string.CANCEL_BUTTON), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = alertDialogBuilder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // getButton returns the button only once the dialog has been shown, so the listener is
        // replaced at this point. This listener runs instead of the builder's, which would dismiss
        // the dialog on any tap.
        Button bt_submit = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every field is checked and marked on each tap, not only the first failing one,
                // so the user sees all problems at once.
                if (et_cardno.length() < 19) {
                    til_cardno.setError(getString(R.string.VALIDATION_ENTER_CREDIT_CARD_NUMBER));
                } else
                    til_cardno.setError("");
                if (sp_month.length() < 2) {
                    til_month.setError(getString(R.string.VALIDATION_SELECT_CREDIT_CARD_EXPIRY_MONTH));
                } else
                    til_month.setError("");
                if (sp_year.length() < 4) {
                    til_year.setError(getString(R.string.VALIDATION_SELECT_CREDIT_CARD_EXPIRY_YEAR));
                } else
                    til_year.setError("");
                if (et_name.length() == 0) {
                    til_name.setError(getString(R.string.VALIDATION_ENTER_CREDIT_CARD_HOLDER_NAME));
                } else
                    til_name.setError("");
                if (et_cvv.length() < 3) {
                    til_cvv.setError(getString(R.string.VALIDATION_ENTER_CREDIT_CARD_CVV_NUMBER));
                } else
                    til_cvv.setError("");
                PayFortData payFortValReq = new PayFortData();
                // The pass test relies on getError returning null for a layout whose error was
                // cleared with setError("") above. Any field still showing an error brings up the
                // general missing-details message, and the dialog stays open.
                if ((et_name.getText() != null && til_name.getError() == null) && (et_cardno.getText() != null && til_cardno.getError() == null) && (sp_month.getText() != null && til_month.getError() == null) &&
                        (sp_year.getText() != null && til_year.getError() == null) && (et_cvv.getText() != null && til_cvv.getError() == null)) {
                    // A card that matched the BIN list is refused here, and the dialog stays open.
                    if (isMadaCard)
                        ReusableMethods.displayError(getContext(), getString(R.string.VALIDATION_CARD_TYPE_NOT_ALLOWED));
                    else {
                        payFortValReq.setCardHolderName(et_name.getText().toString().trim());
                        // Drops the dividers the same way the watcher does, so the 19-symbol field
                        // yields the 16 digits that are posted.
                        payFortValReq.setCardNumber(et_cardno.getText().toString().substring(0, 4) + et_cardno.getText().toString().substring(5, 9) + et_cardno.getText().toString().substring(10, 14) + et_cardno.getText().toString().substring(15, 19));
                        payFortValReq.setCsc(et_cvv.getText().toString().trim());
                        // Expiry is built as the last two digits of the year followed by the
                        // two-digit month, e.g. year text ending in 30 with month 07 gives 3007.
                        payFortValReq.setExpiryDate(sp_year.getText().toString().substring(2, 4) + sp_month.getText().toString());
                        // The remember choice is stored on the shared account response and later
                        // goes into the card form as remember_me YES or NO.
                        payFortResp.setRememberMe(cb_remember.isChecked());
                        // The dialog closes as soon as the request is queued. Later errors are
                        // therefore reported through the loading and error helpers, not in the
                        // dialog.
                        postPayFortSetAPI(newview, payFortResp, payFortValReq);
                        dialog.dismiss();
                    }
                } else {
                    ReusableMethods.displayError(getContext(), getString(R.string.VALIDATION_ENTER_REQUIRED_CREDIT_CARD_DETAILS));
                }
            }
        });
    }
    /**
     * Starts a viewer for the URL only if some installed activity can handle ACTION_VIEW for it;
     * otherwise the tap does nothing.
     */
    public void openWebPage(String url) {
        Uri webpage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivity(intent);
        }
    }
    /**
     * Replaces the search box and account list with the card panel. An empty card list gets a
     * single placeholder row and a prompt to add a card; otherwise the saved cards are listed with
     * single selection. Both variants let the user swipe left to delete after confirming, and the
     * add, edit and proceed buttons are wired here.
     */
    private void setCardListView(View view, List<PayFortCreditCard> results, PayFortResp payFortRespList) {
        view.findViewById(R.id.cl_accountlist).setVisibility(View.VISIBLE);
        view.findViewById(R.id.searchview).setVisibility(View.GONE);
        view.findViewById(R.id.rv_paybills).setVisibility(View.GONE);
        view.findViewById(R.id.cardlist_layout).setVisibility(View.VISIBLE);
        Button bt_addCard = (Button) view.findViewById(R.id.bt_addcard);
        Button bt_edit = (Button) view.findViewById(R.id.bt_edit);
        Button bt_proceed = (Button) view.findViewById(R.id.bt_proceed);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        if (results.isEmpty()) {
            final RecyclerView cardrecyclerView = (RecyclerView) view.findViewById(R.id.rv_cardlist);
            tv_title.setText(R.string.ADD_CREDIT_CARD_DETAILS);
            cardrecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            final CardListDummyViewAdapter cardListDummyViewAdapter = new CardListDummyViewAdapter(getContext());
            cardrecyclerView.setAdapter(cardListDummyViewAdapter);
            // Dragging is disabled (0), and only a leftward swipe is recognised.
            ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                    return false;
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                    String index = String.valueOf(viewHolder.getAdapterPosition());

                    if (direction == ItemTouchHelper.LEFT) {
                        // The placeholder row holds no real card, so the message shows a masked
                        // placeholder number. Confirming only removes the row on screen, with no
                        // server call.
                        AlertDialog alertDialog = new AlertDialog.Builder(viewHolder.itemView.getContext()).setTitle(getString(R.string.CONFIRMATION_TITLE))
                                .setMessage(getString(R.string.CREDIT_CARD_ROMOVE_CONFIRMATION_MESSAGE, "************XXXX"))
                                .setPositiveButton(getString(R.string.YES), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        cardListDummyViewAdapter.removeItem(viewHolder.getAdapterPosition());
                                    }
                                }).setCancelable(false)
                                .setNegativeButton(getString(R.string.NO), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        // notifyItemChanged rebinds the row, which brings the
                                        // swiped-away placeholder back when the user declines.
                                        cardListDummyViewAdapter.notifyItemChanged(viewHolder.getAdapterPosition());
                                    }
                                }).create();
                        alertDialog.show();
                    }
                }

                // While a row is being swiped, drawButtons paints the red delete button on the
                // canvas, and super.onChildDraw then shifts the row by dX, so the button shows in
                // the space the row leaves. The touch listener is installed again on every frame.
                @Override
                public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                    Paint p = new Paint();
                    if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                        View itemView = viewHolder.itemView;
                        float height = (float) itemView.getBottom() - (float) itemView.getTop();
                        float width = height / 3;

                        if (dX > 0) {
                            RectF background = new RectF((float) itemView.getLeft(), (float) itemView.getTop(), dX, (float) itemView.getBottom());
                            BitmapFactory.decodeResource(getResources(), R.drawable.ic_calendar);
                            RectF icon_dest = new RectF((float) itemView.getLeft() + width, (float) itemView.getTop() + width, (float) itemView.getLeft() + 2 * width, (float) itemView.getBottom() - width);
                            drawButtons(c, viewHolder);
                        } else {
                            RectF background = new RectF((float) itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
                            BitmapFactory.decodeResource(getResources(), R.drawable.ic_calendar);
                            RectF icon_dest = new RectF((float) itemView.getRight() - 2 * width, (float) itemView.getTop() + width, (float) itemView.getRight() - width, (float) itemView.getBottom() - width);
                            drawButtons(c, viewHolder);
                        }
                        // Replaces the list's touch listener on each drawn frame of a swipe.
                        setTouchListener(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                    }
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }


                @Override
                public boolean isItemViewSwipeEnabled() {
                    return true;
                }


            };

            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
            // Attaching the helper to the card list turns on swipe handling for that list only.
            itemTouchHelper.attachToRecyclerView(cardrecyclerView);

        } else {
            tv_title.setText(R.string.SELECT_CREDIT_CARD);
            final RecyclerView cardrecyclerView = (RecyclerView) view.findViewById(R.id.rv_cardlist);
            cardrecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            final CardListRecyclerViewAdapter cardListRecyclerViewAdapter = new CardListRecyclerViewAdapter(getContext(), results);
            cardrecyclerView.setAdapter(cardListRecyclerViewAdapter);
            // The selection is static and may still point at a holder from an earlier card list,
            // so it is cleared before any new row can be picked.
            CardListRecyclerViewAdapter.selectedHolder = null;
            ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                    return false;
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                    String index = String.valueOf(viewHolder.getAdapterPosition());

                    if (direction == ItemTouchHelper.LEFT) {
                        // The confirmation names the card by the number stored at the swiped
                        // position, read from the same list the adapter displays.
                        AlertDialog alertDialog = new AlertDialog.Builder(viewHolder.itemView.getContext()).setTitle(getString(R.string.CONFIRMATION_TITLE))
                                .setMessage(getString(R.string.CREDIT_CARD_ROMOVE_CONFIRMATION_MESSAGE, results.get(viewHolder.getAdapterPosition()).getCardNo()))
                                .setPositiveButton(getString(R.string.YES), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // The deletion goes to the server first, and the row is
                                        // removed from the list only after a successful response.
                                        delPayFortCreditCardSetAPI(results.get(viewHolder.getAdapterPosition()));
                                    }

                                    private void delPayFortCreditCardSetAPI(PayFortCreditCard payFortCreditCard) {
                                        final MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
                                        // The card is identified by its token name, and the
                                        // request carries the CSRF token currently held in
                                        // Globals.
                                        Call<JSONObject> call = apiService.delPayFortCreditCardSet(payFortCreditCard.getTokenName(), g.bpid, "Basic " + g.authInfo, g.csrfToken);
                                        ReusableMethods.Loading(getContext());
                                        call.enqueue(new Callback<JSONObject>() {
                                            @Override
                                            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                                ReusableMethods.CloseLoading();
                                                // Nothing is shown once the user has left the screen, as
                                                // getString and getView need the fragment attached.
                                                if (!isAdded()) return;
                                                if (response.isSuccessful()) {
                                                    // If the deleted card was the selected one, the
                                                    // static selection is dropped, so the proceed button
                                                    // cannot submit a removed card's token.
                                                    if (CardListRecyclerViewAdapter.selectedHolder == viewHolder)
                                                        CardListRecyclerViewAdapter.selectedHolder = null;
                                                    // removeItem takes the row out of the same list
                                                    // object that was passed in as results, so positions
                                                    // used by later swipes still match the displayed
                                                    // rows.
                                                    cardListRecyclerViewAdapter.removeItem(viewHolder.getAdapterPosition());
                                                    Snackbar.make(getView(), getString(R.string.CREDIT_CARD_ROMOVE_SUCCESS_MESSAGE), Snackbar.LENGTH_LONG).show();

                                                } else {
                                                    ReusableMethods.CloseLoading();
                                                    ReusableMethods.handleError(getContext(), response);
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<JSONObject> call, Throwable t) {
                                                ReusableMethods.CloseLoading();
                                                ReusableMethods.handleFailure(getContext(), t);
                                            }
                                        });
                                    }
                                }).setNegativeButton(getString(R.string.NO), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        // Rebinding the row brings it back into place when the
                                        // user declines the deletion.
                                        cardListRecyclerViewAdapter.notifyItemChanged(viewHolder.getAdapterPosition());
                                    }
                                }).setCancelable(false).create();
                        alertDialog.show();
                    } else {

                        AlertDialog alertDialog = new AlertDialog.Builder(viewHolder.itemView.getContext()).setTitle(getString(R.string.CONFIRMATION_TITLE))
                                .setMessage(getString(R.string.CREDIT_CARD_ROMOVE_CONFIRMATION_MESSAGE, results.get(viewHolder.getAdapterPosition()).getCardNo()))
                                .setPositiveButton(getString(R.string.YES), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        delPayFortCreditCardSetAPI(results.get(viewHolder.getAdapterPosition()));
                                    }

                                    private void delPayFortCreditCardSetAPI(PayFortCreditCard payFortCreditCard) {
                                        final MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
                                        Call<JSONObject> call = apiService.delPayFortCreditCardSet(payFortCreditCard.getTokenName(), g.bpid, "Basic " + g.authInfo, g.csrfToken);
                                        ReusableMethods.Loading(getContext());
                                        call.enqueue(new Callback<JSONObject>() {
                                            @Override
                                            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                                ReusableMethods.CloseLoading();
                                                // Nothing is shown once the user has left the screen, as
                                                // getString and getView need the fragment attached.
                                                if (!isAdded()) return;
                                                if (response.isSuccessful()) {
                                                    cardListRecyclerViewAdapter.removeItem(viewHolder.getAdapterPosition());
                                                    Snackbar.make(getView(), getString(R.string.CREDIT_CARD_ROMOVE_SUCCESS_MESSAGE), Snackbar.LENGTH_LONG).show();

                                                } else {
                                                    ReusableMethods.CloseLoading();
                                                    ReusableMethods.handleError(getContext(), response);
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<JSONObject> call, Throwable t) {
                                                ReusableMethods.CloseLoading();
                                                ReusableMethods.handleFailure(getContext(), t);
                                            }
                                        });
                                    }
                                }).setNegativeButton(getString(R.string.NO), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        cardListRecyclerViewAdapter.notifyItemChanged(viewHolder.getAdapterPosition());
                                    }
                                }).setCancelable(false).create();
                        alertDialog.show();

                    }
                }

                @Override
                public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                    Paint p = new Paint();
                    if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                        View itemView = viewHolder.itemView;
                        float height = (float) itemView.getBottom() - (float) itemView.getTop();
                        float width = height / 3;

                        if (dX > 0) {
                            RectF background = new RectF((float) itemView.getLeft(), (float) itemView.getTop(), dX, (float) itemView.getBottom());
                            BitmapFactory.decodeResource(getResources(), R.drawable.ic_calendar);
                            RectF icon_dest = new RectF((float) itemView.getLeft() + width, (float) itemView.getTop() + width, (float) itemView.getLeft() + 2 * width, (float) itemView.getBottom() - width);
                            drawButtons(c, viewHolder);
                        } else {
                            RectF background = new RectF((float) itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
                            BitmapFactory.decodeResource(getResources(), R.drawable.ic_calendar);
                            RectF icon_dest = new RectF((float) itemView.getRight() - 2 * width, (float) itemView.getTop() + width, (float) itemView.getRight() - width, (float) itemView.getBottom() - width);
                            drawButtons(c, viewHolder);
                        }
                        setTouchListener(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                    }
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }


                @Override
                public boolean isItemViewSwipeEnabled() {
                    return true;
                }


            };

            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
            itemTouchHelper.attachToRecyclerView(cardrecyclerView);
        }


        // Opens the add-card dialog. The account response passed through becomes the body of the
        // payment post if a card is submitted.
        bt_addCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAddCardView(view, payFortRespList);
            }
        });
        // Goes back to account selection. The card list is hidden and the search box and account
        // rows return, with the current ticks and amounts kept.
        bt_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.findViewById(R.id.cardlist_layout).setVisibility(View.GONE);
                view.findViewById(R.id.searchview).setVisibility(View.VISIBLE);
                view.findViewById(R.id.rv_paybills).setVisibility(View.VISIBLE);
                view.findViewById(R.id.cl_accountlist).setVisibility(View.VISIBLE);

            }
        });
        // This listener replaces the one set in setPayBillsView, so from here on the proceed
        // button acts only while the card list is visible.
        bt_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (view.findViewById(R.id.cardlist_layout).getVisibility() == View.VISIBLE) {
                    boolean success = validateCardSelection();
                    if (success) {
                        PayFortData payFortValReq = new PayFortData();
                        PayFortSubmitParams getSelectedCard = new PayFortSubmitParams();
                        // A saved card is submitted with an empty card number, which
                        // postPayFortSetAPI later reads as the saved-card path. Only the CVV and
                        // the token name are taken from the selected row.
                        if (getSelectedCardDetails(getSelectedCard)) {
                            payFortValReq.setCardNumber("");
                            payFortValReq.setCsc(getSelectedCard.getCardSecurityCode());
                            payFortValReq.setTokenName(getSelectedCard.getTokenName());
                            postPayFortSetAPI(view, payFortRespList, payFortValReq);
                        }
                    } else {
                        // Shown when no saved card is ticked.
                        ReusableMethods.displayMsgDialogOK(getContext(), getContext().getString(R.string.error), getString(R.string.VALIDATION_SELECT_OR_ENTER_CREDIT_CARD_DETAILS),
                                getContext().getString(R.string.OK_BUTTON), null);
                    }
                }

            }
        });

    }
    /**
     * Installs a touch listener on the list that returns false, so each event still reaches the
     * RecyclerView and the swipe helper.
     */
    private void setTouchListener(final Canvas c, final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                swipeBack = event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP;
                return false;
            }
        });
    }

    private void setTouchDownListener(final Canvas c, final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    setTouchUpListener(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
                return false;
            }
        });
    }

    private void setTouchUpListener(final Canvas c, final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    recyclerView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {

                            return false;
                        }
                    });
                    setItemsClickable(recyclerView, true);
                    swipeBack = false;
                    buttonShowedState = ButtonsState.GONE;
                }
                return false;
            }
        });
    }

    private void setItemsClickable(RecyclerView recyclerView, boolean isClickable) {
        for (int i = 0; i < recyclerView.getChildCount(); ++i) {
            recyclerView.getChildAt(i).setClickable(isClickable);
        }
    }

    /**
     * Paints a red rounded button, 300 pixels wide with corner radius 20, flush with the row's
     * right edge and as tall as the row, and labels it with the DELETE string.
     */
    private void drawButtons(Canvas c, RecyclerView.ViewHolder viewHolder) {
        View itemView = viewHolder.itemView;
        Paint p = new Paint();

        RectF rightButton = new RectF(itemView.getRight() - buttonWidth, itemView.getTop(), itemView.getRight(), itemView.getBottom());
        p.setColor(ContextCompat.getColor(getContext(), R.color.colorStatusRed));
        c.drawRoundRect(rightButton, 20, 20, p);
        drawText(getString(R.string.DELETE), c, rightButton, p);

        buttonInstance = null;
        if (buttonShowedState == ButtonsState.RIGHT_VISIBLE) {
            buttonInstance = rightButton;
        }
    }

    /**
     * Draws white anti-aliased text at size 40, centred horizontally by its measured width. The
     * baseline sits 20 pixels below the button's centre, half the text size, which roughly centres
     * the text vertically. A label 100 pixels wide in a button centred at x 500 starts at x 450.
     */
    private void drawText(String text, Canvas c, RectF button, Paint p) {
        float textSize = 40;
        p.setColor(Color.WHITE);
        p.setAntiAlias(true);
        p.setTextSize(textSize);

        float textWidth = p.measureText(text);
        c.drawText(text, button.centerX() - (textWidth / 2), button.centerY() + 20, p);
    }

    enum ButtonsState {
        GONE,
        LEFT_VISIBLE,
        RIGHT_VISIBLE
    }

    private int convertDpToPx(int dp) {
        return Math.round(dp * (getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Lists saved cards with single selection. The selection lives in the static selectedHolder,
     * so the fragment's checks read it through the class without a reference to the adapter.
     */
    private static class CardListRecyclerViewAdapter extends RecyclerView.Adapter<CardListRecyclerViewAdapter.ViewHolder> {
        private final List<PayFortCreditCard> mValues;
        private final Context context;
        private final ArrayList<ViewHolder> holderList;
        /**
         * Static, so it is shared across adapter instances and must be reset whenever a new list
         * is shown, which setCardListView does.
         */
        private static ViewHolder selectedHolder;

        public CardListRecyclerViewAdapter(Context context, List<PayFortCreditCard> results) {
            this.context = context;
            mValues = results;
            holderList = new ArrayList<>();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_card_content, parent, false);
            final ViewHolder holder = new ViewHolder(view);
            holderList.add(holder);
            return holder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.tv_val1.setText(mValues.get(position).getCardNo());
            // Only the first character of the stored card number picks the background: 5 selects
            // master_bg, and anything else selects visa_bg.
            String cardVal = mValues.get(position).getCardNo().substring(0, 1);
            if (cardVal.equals("5"))
                holder.ll_card.setBackground(ContextCompat.getDrawable(context, R.drawable.master_bg));
            else
                holder.ll_card.setBackground(ContextCompat.getDrawable(context, R.drawable.visa_bg));
            // Shows month/year with the year cut to its last two digits, e.g. month 07 and a year
            // ending in 30 give 07/30. The year text must therefore have at least four characters.
            String expirydate = mValues.get(position).getExpiryMonth() + "/" + mValues.get(position).getExpiryYear().substring(2, 4);
            holder.tv_val2.setText(expirydate);
            holder.tv_val3.setText(mValues.get(position).getCardHolderName());
            holder.tokenName = mValues.get(position).getTokenName();
            // A tap toggles the row. Tapping the ticked row unticks it and clears the selection;
            // tapping another row first unticks and restyles the previous one. At most one card is
            // ticked, and only the ticked row shows its CVV field.
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.tv_val1.isChecked()) {
                        holder.tv_val1.setChecked(false);
                        holder.til_val7.setVisibility(View.INVISIBLE);
                        holder.til_val7.setError("");
                        holder.mView.setBackground(holder.defaultBg);
                        selectedHolder = null;
                    } else {
                        if (selectedHolder != null) {
                            selectedHolder.tv_val1.setChecked(false);
                            selectedHolder.til_val7.setVisibility(View.INVISIBLE);
                            selectedHolder.til_val7.setError("");
                            selectedHolder.mView.setBackground(selectedHolder.defaultBg);
                        }
                        holder.tv_val1.setChecked(true);
                        holder.mView.setBackground(ContextCompat.getDrawable(context, R.drawable.orange_btn_pressed));
                        holder.til_val7.setVisibility(View.VISIBLE);
                        selectedHolder = holder;
                    }
                }
            });
        }


        @Override
        public int getItemCount() {
            return mValues.size();
        }

        /**
         * True only when a holder is selected and its tick is still set.
         */
        public static boolean isCardSelected() {
            return selectedHolder != null && selectedHolder.tv_val1.isChecked();
        }

        /**
         * Removes the entry from mValues, which is the same list the fragment passed in, and
         * animates the removal.
         */
        public void removeItem(int adapterPosition) {
            mValues.remove(adapterPosition);
            notifyItemRemoved(adapterPosition);
        }
        /**
         * tv_val4 is the CVV input inside til_val7. defaultBg keeps the row's inflated background,
         * so deselecting can restore it after the pressed style.
         */
        private class ViewHolder extends RecyclerView.ViewHolder {
            View mView;
            CheckedTextView tv_val1;
            TextView tv_val2;
            TextView tv_val3;
            TextInputEditText tv_val4;
            TextView tv_val5;
            LinearLayout ll_card;
            TextInputLayout til_val7;
            String tokenName;
            Drawable defaultBg;

            public ViewHolder(View itemView) {
                super(itemView);
                mView = itemView;
                tv_val1 = (CheckedTextView) itemView.findViewById(R.id.cardNo);
                tv_val2 = (TextView) itemView.findViewById(R.id.tv_val4);
                tv_val3 = (TextView) itemView.findViewById(R.id.tv_val5);
                tv_val4 = (TextInputEditText) itemView.findViewById(R.id.tv_val7);
                tv_val5 = (TextView) itemView.findViewById(R.id.tv_val3);
                til_val7 = (TextInputLayout) itemView.findViewById(R.id.til_val7);
                ll_card = (LinearLayout) itemView.findViewById(R.id.ll_paycardlayout);
                defaultBg = itemView.getBackground();

            }


        }
    }

    /**
     * Adapter for the single placeholder row shown when the customer has no saved card. It binds
     * nothing and only tracks whether the row is still there.
     */
    private class CardListDummyViewAdapter extends RecyclerView.Adapter {
        private int numDummy;
        private final Context context;

        public CardListDummyViewAdapter(Context context) {
            this.context = context;
            this.numDummy = 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_card_dummy, parent, false);
            final ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        }

        @Override
        public int getItemCount() {
            return numDummy;
        }

        /**
         * Any position drops the count to zero, since there is only one row.
         */
        public void removeItem(int adapterPosition) {
            this.numDummy = 0;
            notifyItemRemoved(adapterPosition);
        }

        private class ViewHolder extends RecyclerView.ViewHolder {

            public ViewHolder(View view) {
                super(view);

            }
        }
    }

    /**
     * Shows the contract accounts, each with a tick and an editable amount. Its list, context,
     * holders, count, total and tick states are static, so the fragment's static calls such as
     * setTotalAmt, checkPaymentAmts and getTotalAmt work on the newest adapter's data.
     */
    private static class PayBillsRecyclerViewAdapter extends RecyclerView.Adapter<PayBillsRecyclerViewAdapter.ViewHolder> {
        private static List<PayFortCA> mValues;
        private static Context context;
        /**
         * One entry per created holder, in creation order. setTotalAmt and checkPaymentAmts treat
         * holder i as the row of mValues item i. The constructor clears the list so a new adapter
         * starts empty.
         */
        private static List<ViewHolder> holderList = new ArrayList<>();
        /**
         * Sum of the amounts typed in ticked rows. Each setTotalAmt call rewrites it, and
         * postPayFortSetAPI reads it as the payable amount.
         */
        public static double totalAmt = 0;
        private static int selectedAcsNum = 0;
        /**
         * Tick state keyed by position. onBindViewHolder uses it to restore a row's tick when the
         * row is bound again.
         */
        private static SparseBooleanArray itemStateArray = new SparseBooleanArray();
        private Globals g = Globals.getInstance();

        public PayBillsRecyclerViewAdapter(Context context, List<PayFortCA> payfortCAlist) {
            this.context = context;
            mValues = payfortCAlist;
            holderList.clear();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_bills_content, parent, false);
            final ViewHolder holder = new ViewHolder(view);
            holderList.add(holder);
            itemStateArray.clear();
            return holder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            final PayFortCA caItem = mValues.get(position);
            holder.tv_val1.setText(caItem.getContractAccount());
            // The due date text from the helper is parsed back with the same pattern so it can be
            // compared with the current time. A future date gets a yellow label, and a past or
            // current one gets light red. If parsing fails, the exception is only printed and the
            // colour is left as it was.
            SimpleDateFormat sdf1 = new SimpleDateFormat("d MMM, yyyy");
            String dueDate = ReusableMethods.extractDateFromMsStringforDisp(caItem.getDueDate(), "d MMM, yyyy");
            Date dueDateObj = null;
            try {
                if (dueDate != null)
                    dueDateObj = sdf1.parse(dueDate);
                if (dueDateObj != null) {
                    if (Calendar.getInstance(TimeZone.getTimeZone("GMT+3")).getTimeInMillis() < dueDateObj.getTime())
                        holder.tv_val2.setTextColor(Color.rgb(255, 255, 100));
                    else
                        holder.tv_val2.setTextColor(Color.rgb(255, 110, 110));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }


            // Restores the tick from itemStateArray. Positions with no entry count as unticked and
            // are recorded as false.
            if (itemStateArray.get(position, false)) {
                holder.tv_val1.setChecked(true);
            } else {
                holder.tv_val1.setChecked(false);
                itemStateArray.put(position, false);
            }
            holder.tv_val2.setText(dueDate);
            holder.tv_val3.setText(caItem.getDueAmount());
            holder.tv_val6.setText(caItem.getAlias());
            // An empty alias hides its label.
            if (caItem.getAlias().equals("")) {
                holder.tv_val6.setVisibility(View.GONE);
                holder.tv_val6.setPadding(0, 0, 0, 16);
            }
            // The editable amount starts with the other amount from the server, or 0.00 when that
            // is empty. setTotalAmt and checkPaymentAmts read this field, not the model.
            if (caItem.getOtherAmount().equals(""))
                holder.tv_val4.setText("0.00");
            else
                holder.tv_val4.setText(caItem.getOtherAmount());

            // An account with a payment already in progress shows an underlined link and a status
            // label, and the link opens the list of those payments.
            if (caItem.getInProgressFlag()) {
                holder.tv_val8.setVisibility(View.VISIBLE);
                holder.status_text.setVisibility(View.VISIBLE);
                holder.tv_val8.setPaintFlags(holder.tv_val8.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            } else {
                holder.tv_val8.setVisibility(View.GONE);
                holder.status_text.setVisibility(View.GONE);
            }
            holder.tv_val4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }


            });

            // Builds the table for the in-progress dialog: a header row with the two column
            // captions, then one row per pending payment with its merchant reference and amount,
            // every row tagged 2R.
            holder.tv_val8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    List<DataItem> categoryList = new ArrayList<>();
                    holder.tv_val8.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    DataItem index0 = new DataItem(context.getString(R.string.REFERENCE_NUMBER), context.getString(R.string.INSTALLMENT_PLAN_Amount), "2R");
                    categoryList.add(index0);
                    List<PayFortPaymentStatus> payFortPaymentStatuslist = caItem.getPayFortPayment().getResults();
                    for (int i = 0; i < payFortPaymentStatuslist.size(); i++) {
                        DataItem dataItem = new DataItem(payFortPaymentStatuslist.get(i).getMerchantRef(), payFortPaymentStatuslist.get(i).getAmount(), "2R");
                        categoryList.add(dataItem);
                    }
                    // The link turns white while the dialog is open, and the dialog's OK button
                    // sets it to orange.
                    displayPaymentInProgressDialog(categoryList, position);

                }


            });
            // Fetching a bill takes two calls. The first asks whether a PDF exists for the
            // invoice. Only if its flag is true is the file downloaded, written to the app's
            // external files directory as Invoice.pdf and opened.
            holder.tv_val5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String invoiceNo = caItem.getInvoiceNo();
                    // Without an invoice number there is nothing to request, so the not-available
                    // message is shown at once.
                    if (!invoiceNo.isEmpty()) {
                        final MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
                        Call<FixedBillAttachmentResp> call = apiService.getFixedBillAttachments(caItem.getContractAccount(), invoiceNo);
                        ReusableMethods.Loading(context);
                        call.enqueue(new Callback<FixedBillAttachmentResp>() {
                            @Override
                            public void onResponse(Call<FixedBillAttachmentResp> call, Response<FixedBillAttachmentResp> response) {
                                ReusableMethods.CloseLoading();
                                if (response.isSuccessful()) {
                                    boolean flag = response.body().getD().getPDFFlag();
                                    if (flag) {
                                        Call<ResponseBody> callpd = apiService.getFixedBillAttachments(caItem.getInvoiceNo(), caItem.getContractAccount(), "Basic " + g.authInfo);
                                        ReusableMethods.Loading(context);
                                        callpd.enqueue(new Callback<ResponseBody>() {
                                            @Override
                                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                                ReusableMethods.CloseLoading();
                                                if (response.isSuccessful()) {
                                                    String filename = "Invoice.pdf";
                                                    File file = new File(context.getExternalFilesDir(null) + File.separator + filename);
                                                    boolean writtenToDisk = ReusableMethods.writeResponseBodyToDisk(response.body(), file);
                                                    Log.d("File download success? ", String.valueOf(writtenToDisk));
                                                    // If writing the file fails, an alert is shown
                                                    // instead of opening it.
                                                    if (writtenToDisk)
                                                        ReusableMethods.openFile(file, context);
                                                    else
                                                        ReusableMethods.displayMsgDialogOK(context,
                                                                context.getString(R.string.ALERT), context.getString(R.string.ERROR_DOWNLOAD), context.getString(R.string.OK_BUTTON), null);

                                                } else {
                                                    ReusableMethods.handleError(context, response);
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                                ReusableMethods.CloseLoading();
                                                ReusableMethods.handleFailure(context, t);
                                            }
                                        });
                                    } else
                                        ReusableMethods.displayError(context, context.getString(R.string.BILL_PDF_NOT_AVAILABLE));
                                } else {
                                    ReusableMethods.handleError(context, response);
                                }
                            }

                            @Override
                            public void onFailure(Call<FixedBillAttachmentResp> call, Throwable t) {
                                ReusableMethods.CloseLoading();
                                ReusableMethods.handleFailure(context, t);
                            }
                        });

                    } else
                        ReusableMethods.displayError(context, context.getString(R.string.BILL_PDF_NOT_AVAILABLE));

                }
            });

            // A row tap flips its tick and keeps the count, the tick map and the model's selected
            // flag in step. The bottom bar then shows while at least one account is ticked, and
            // the total is recomputed.
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.tv_val1.isChecked()) {
                        selectedAcsNum--;
                        itemStateArray.put(position, false);
                        holder.tv_val1.setChecked(false);
                        mValues.get(position).setSelected(false);
                    } else {
                        selectedAcsNum++;
                        itemStateArray.put(position, true);
                        holder.tv_val1.setChecked(true);
                        mValues.get(position).setSelected(true);
                    }

                    if (selectedAcsNum > 0)
                        ll_bottom.setVisibility(View.VISIBLE);
                    else
                        ll_bottom.setVisibility(View.GONE);
                    setTotalAmt();
                }
            });
        }

        /**
         * Shows the in-progress payments in a list dialog. The context is the static one set by
         * the newest adapter, and nothing happens if it is null.
         */
        private void displayPaymentInProgressDialog(List<DataItem> categoryList, int position) {
            if (context == null)
                return;

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            final View templayout = inflater.inflate(R.layout.activity_u_d_s_account_list, null);
            ListView lv_categorylist = (ListView) templayout.findViewById(R.id.accountlist);
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setView(templayout).setTitle(context.getString(R.string.PAYMENT_IN_PROGRESS))
                    .setNeutralButton(context.getString(R.string.OK_BUTTON), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // When the dialog closes, the link of the holder at the row's position
                            // is set back to orange.
                            holderList.get(position).tv_val8.setTextColor(context.getResources().getColor(R.color.colorSecOrange));
                            dialog.dismiss();
                        }
                    });
            InstallmentPlansDetailsAdapter installmentPlansDetailsAdapter = new InstallmentPlansDetailsAdapter(categoryList, context);
            lv_categorylist.setAdapter(installmentPlansDetailsAdapter);
            final AlertDialog customdialog = alertDialogBuilder.create();
            customdialog.show();
        }

        /**
         * Adds up the amounts typed in ticked rows and writes each one as actualAmount on the
         * matching account, with two decimals and English digits: 1234.5 becomes 1234.50. The
         * total is shown with grouping, so 1234.5 plus 100 displays as 1,334.50 after the currency
         * label. The count label is refreshed as well.
         */
        private static double setTotalAmt() {
            totalAmt = 0;
            Log.d("okhttp", "holderList.size()/mValues.size() :" + holderList.size() + "/" + mValues.size());
            for (int i = 0; i < holderList.size(); i++) {
                if (holderList.get(i).tv_val1.isChecked()) {
                    if (holderList.get(i).tv_val4.getText() != null && !holderList.get(i).tv_val4.getText().toString().equals("")) {
                        mValues.get(i).setActualAmount(String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(holderList.get(i).tv_val4.getText().toString())));
                        totalAmt += Double.parseDouble(holderList.get(i).tv_val4.getText().toString());
                    }
                }

            }
            // The labels are updated only once some adapter has set the static context.
            if (context != null) {
                tv_totalAmt.setText(String.format("%s %s", context.getString(R.string.SAUDI_CURRENCY), String.format(Locale.ENGLISH, "%,.2f", totalAmt)));
                String selectedAcs = context.getString(R.string.MOBILE_TEXT_SELECTED_NUMBER_OF_ACCOUNTS) + ": " + selectedAcsNum;
                tv_selectCount.setText(selectedAcs);
            }
            return totalAmt;
        }

        static double getTotalAmt() {
            return totalAmt;
        }

        public static int getSelectedAcsNum() {
            return selectedAcsNum;
        }

        public static void setSelectedAcsNum(int val) {
            selectedAcsNum = val;
        }


        @Override
        public int getItemCount() {
            return mValues.size();
        }

        /**
         * Returns true only if at least one account is ticked, every ticked row has an acceptable
         * amount and the total is non-zero. Rows are marked in place: an empty amount is replaced
         * by 0.00 and flagged, and passing rows have their error cleared.
         */
        public static boolean checkPaymentAmts() {

            if (getSelectedAcsNum() == 0) {
                ReusableMethods.displayError(context, context.getString(R.string.VALIDATION_SELECT_CONTRACT_ACCOUNT_RECORD));
                return false;
            } else {
                // isError starts true, and any failing row sets it to false. It becomes the result
                // when the total is non-zero.
                boolean isError = true;
                for (int i = 0; i < holderList.size(); i++) {
                    if (holderList.get(i).tv_val1.isChecked()) {
                        if (holderList.get(i).tv_val4 != null && !holderList.get(i).tv_val4.getText().toString().isEmpty()) {
                            float inputVal = Float.parseFloat(holderList.get(i).tv_val4.getText().toString());
                            float thresholdval = Float.parseFloat(mValues.get(i).getThresholdAmount());
                            Log.d("okhttp", "inputVal" + Float.parseFloat(holderList.get(i).tv_val4.getText().toString()));
                            Log.d("okhttp", "thresholdVal" + Float.parseFloat(mValues.get(i).getThresholdAmount()));
                            // With a threshold of 0, an amount of 0 or less is rejected as
                            // missing; otherwise the amount must reach the threshold. A threshold
                            // of 50.00 rejects 30 with a message quoting 50.00 and accepts 50 or
                            // 60, while a threshold of 0 accepts any positive amount.
                            if (thresholdval == 0 && thresholdval >= inputVal) {
                                isError = false;
                                holderList.get(i).til_val7.setError(context.getString(R.string.VALIDATION_ENTER_AMOUNT));
                            } else if (inputVal < thresholdval) {
                                isError = false;
                                holderList.get(i).til_val7.setError(context.getString(R.string.VALIDATION_OTHER_AMOUNT_SHOULD_BE_GREATER_THAN_THRESHOLD_AMOUNT, mValues.get(i).getThresholdAmount()));
                            } else
                                holderList.get(i).til_val7.setError("");

                        } else {
                            isError = false;
                            holderList.get(i).tv_val4.setText("0.00");
                            holderList.get(i).til_val7.setError(context.getString(R.string.VALIDATION_ENTER_AMOUNT));
                        }

                    }
                }

                // A total of exactly 0 fails, whatever the row checks found.
                if (setTotalAmt() != 0) {
                    if (isError)
                        return true;
                    else
                        return false;
                } else
                    return false;


            }
        }




        /**
         * Row widgets as bound above: tv_val1 is the tick with the account number, tv_val2 the due
         * date, tv_val3 the due amount, tv_val4 the editable amount inside til_val7, tv_val5 the
         * bill link, tv_val6 the alias and tv_val8 the in-progress link.
         */
        private class ViewHolder extends RecyclerView.ViewHolder {
            public boolean b_selected;
            View mView;

            CheckedTextView tv_val1;
            TextView tv_val2;
            TextView tv_val3;
            TextInputEditText tv_val4;
            TextView tv_val5;
            TextView tv_val6;
            TextView tv_val8;
            TextView status_text;
            TextInputLayout til_val7;

            public ViewHolder(View itemView) {
                super(itemView);
                mView = itemView;
                tv_val1 = itemView.findViewById(R.id.contractId);
                tv_val2 = itemView.findViewById(R.id.tv_val4);
                tv_val3 = itemView.findViewById(R.id.tv_val5);
                tv_val4 = itemView.findViewById(R.id.tv_val7);
                tv_val5 = itemView.findViewById(R.id.tv_val3);
                tv_val6 = itemView.findViewById(R.id.tv_val6);
                tv_val8 = itemView.findViewById(R.id.tv_val8);
                status_text = itemView.findViewById(R.id.status_text);
                til_val7 = itemView.findViewById(R.id.til_val7);


            }


        }
    }

    /**
     * Watches navigation in the payment WebView. When a link targets the same host as the return
     * URL, its query is parsed and the result lookup starts, while the page itself keeps loading.
     */
    public class PayBillsWebViewClient extends WebViewClient {

        private final URI returnUrl;

        PayFortSubmitParams payFortReturnParams;

        public PayBillsWebViewClient(URI returnUrl) {
            this.returnUrl = returnUrl;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // A new params object is made for each navigation, so values from an earlier redirect
            // never carry into this one.
            payFortReturnParams = new PayFortSubmitParams();
            Log.d("okhttp", "Override::" + request.getUrl().toString());
            // Only navigations whose host equals the return URL's host are parsed; all others pass
            // through untouched.
            if (request.getUrl().getHost().equals(returnUrl.getHost())) {
                parseReturnUriParams(request.getUrl(), payFortReturnParams);
                if (payFortReturnParams.getStatus().equals(PURCHASE_SUCCESS_STATUS_CODE)) {
                    // payfort response.
                    getPayFortResponseAPI(payFortReturnParams);
                } else {
                    getPayFortResponseAPI(payFortReturnParams);
                }
            }
            // Returning the super result lets the WebView go on loading the page, including the
            // return page.
            return super.shouldOverrideUrlLoading(view, request);
        }

        /**
         * Reads status, fort_id, response_code, merchant_reference and response_message from the
         * query. Any parameter that is absent becomes null.
         */
        private void parseReturnUriParams(Uri url, PayFortSubmitParams payFortReturnParams) {
            payFortReturnParams.setStatus(url.getQueryParameter("status"));
            payFortReturnParams.setFortID(url.getQueryParameter("fort_id"));
            payFortReturnParams.setResponseCode(url.getQueryParameter("response_code"));
            payFortReturnParams.setMerchantReference(url.getQueryParameter("merchant_reference"));
            payFortReturnParams.setResponseMessage(url.getQueryParameter("response_message"));
        }

        /**
         * Only logs each resource URL; the super call lets the WebView fetch the resource
         * normally.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            Log.d("okhttp", "Intercept::" + request.getUrl().toString());
            return super.shouldInterceptRequest(view, request);
        }
    }

    /**
     * Expects selectedHolder to be non-null, which validateCardSelection ensures before this is
     * called. A CVV shorter than three characters marks the row and returns false; otherwise the
     * CVV and the card's token name are copied into the params.
     */
    private boolean getSelectedCardDetails(PayFortSubmitParams payFortSubmitParams) {
        if (CardListRecyclerViewAdapter.selectedHolder.tv_val4.length() < 3) {
            CardListRecyclerViewAdapter.selectedHolder.til_val7.setError(getString(R.string.VALIDATION_ENTER_CREDIT_CARD_CVV_NUMBER));
            return false;
        } else
            CardListRecyclerViewAdapter.selectedHolder.til_val7.setError("");
        payFortSubmitParams.setCardSecurityCode(CardListRecyclerViewAdapter.selectedHolder.tv_val4.getText().toString());
        payFortSubmitParams.setTokenName(CardListRecyclerViewAdapter.selectedHolder.tokenName);
        return true;
    }

    private boolean validateCardSelection() {
        return CardListRecyclerViewAdapter.isCardSelected();
    }

    /**
     * Completes the shared account response and posts it. Fills in the language, the payable
     * amount (the adapter total with two English decimals, 1234.5 to 1234.50), the selected count
     * and the source. Clears the card and the return URL, and sets savedCard when the card number
     * is empty.
     */
    private void postPayFortSetAPI(View view, PayFortResp payFortRespList, PayFortData payFortValReq) {
        final MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        payFortRespList.setLanguage(g.lang);
        payFortRespList.setPayableAmount(String.format(Locale.ENGLISH, "%.2f", PayBillsRecyclerViewAdapter.getTotalAmt()));
        payFortRespList.setSelectedAccountsCount(PayBillsRecyclerViewAdapter.getSelectedAcsNum());
        payFortRespList.setPayFortCard(null);
        payFortRespList.setSource(g.source);
        payFortRespList.setReturnURL("");
        if (payFortValReq.getCardNumber().isEmpty()) {
            payFortRespList.setSavedCard(true);
        } else {
            payFortRespList.setSavedCard(false);
        }
        // Only the first account's in-progress payment list is cleared before posting; the other
        // accounts keep theirs.
        payFortRespList.getPayFortCA().getResults().get(0).setPayFortPayment(null);
        // Fetches a fresh CSRF token before posting the payment
        Call<JSONObject> callParked = apiService.getParkedDocuments("Basic " + g.authInfo, "Fetch");
        ReusableMethods.Loading(getContext());
        callParked.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> callParked, Response<JSONObject> response) {
                if (response.isSuccessful()) {
                    // The token comes from the x-csrf-token response header, trimmed. It stays in
                    // Globals for the later payment URL, response lookup and card-delete calls.
                    g.csrfToken = (response.headers().get("x-csrf-token").trim());
                    Call<PayFortRespAdapter> call = apiService.postPayFortPayment("Basic " + g.authInfo, g.csrfToken, payFortRespList);
                    ReusableMethods.Loading(getContext());
                    call.enqueue(new Callback<PayFortRespAdapter>() {
                        @Override
                        public void onResponse(Call<PayFortRespAdapter> call, Response<PayFortRespAdapter> response) {
                            ReusableMethods.CloseLoading();
                            if (response.isSuccessful()) {
                                // A saved card skips the card form: its CVV, its token name and
                                // the merchant reference from the post response go straight to
                                // getPayFortPaymentURLAPI. A new card is first sent to the gateway
                                // form, using the fields returned by the post.
                                if (payFortValReq.getCardNumber().isEmpty()) {
                                    PayFortSubmitParams payFortSubmitParams = new PayFortSubmitParams();
                                    payFortSubmitParams.setCardSecurityCode(payFortValReq.getCsc());
                                    payFortSubmitParams.setTokenName(payFortValReq.getTokenName());
                                    payFortSubmitParams.setMerchantReference(response.body().getD().getMerchantRef());
                                    getPayFortPaymentURLAPI(payFortSubmitParams);
                                } else {
                                    postPayFortSubmitFormAPI(response.body().getD(), payFortValReq);
                                }
                            } else {
                                ReusableMethods.CloseLoading();
                                ReusableMethods.handleError(getContext(), response);
                            }

                        }

                        @Override
                        public void onFailure(Call<PayFortRespAdapter> call, Throwable t) {
                            ReusableMethods.CloseLoading();
                            ReusableMethods.handleFailure(getContext(), t);
                        }
                    });
                } else {
                    ReusableMethods.CloseLoading();
                    ReusableMethods.handleError(getContext(), response);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ReusableMethods.CloseLoading();

                ReusableMethods.handleFailure(getContext(), t);
            }
        });

    }

    private void postPayFortSubmitFormAPI1(PayFortResp payFortResp, PayFortData payFortValReq) {
        if (payFortResp != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("service_command", payFortResp.getServiceCommand());
            map.put("access_code", payFortResp.getAccessCode());
            map.put("merchant_identifier", payFortResp.getMerchantIdentifier());
            map.put("merchant_reference", payFortResp.getMerchantRef());
            map.put("language", payFortResp.getLanguage());
            map.put("signature", payFortResp.getSignature());
            map.put("expiry_date", payFortValReq.getExpiryDate());
            map.put("card_number", payFortValReq.getCardNumber());
            map.put("card_security_code", payFortValReq.getCsc());
            map.put("card_holder_name", payFortValReq.getCardHolderName());
            if (payFortResp.getRememberMe())
                map.put("remember_me", "YES");
            else
                map.put("remember_me", "NO");
            map.put("return_url", payFortResp.getReturnURL());
            final MyApiEndpointInterface apiService = RetroFitClientInstance.getPaymentInstance().create(MyApiEndpointInterface.class);
            Call<ResponseBody> call = apiService.postPayFortSubmitForm(payFortResp.getFormActionURL(), map);

            ReusableMethods.Loading(getContext());
            call.enqueue(new Callback<ResponseBody>() {

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ReusableMethods.CloseLoading();
                    if (response.isSuccessful()) {
                        String webpage = "";
                        // Finds the head script that declares the returnUrlParams object
                        try {
                            Iterator<Element> iterator = Jsoup.parse(response.body().string()).head().select("script").iterator();
                            while (iterator.hasNext()) {
                                Element element = iterator.next();
                                for (DataNode node : element.dataNodes()) {
                                    if (node.getWholeData().contains("returnUrlParams"))
                                        webpage = node.getWholeData();

                                }

                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (!webpage.isEmpty()) {
                            // Cuts the object literal out of the script text
                            String jsonobj = webpage.substring(23, webpage.length() - 2);

                            Log.d("okhttp:", " myHTMLResponseCallback received");
                            JSONObject jsonjsonObj = null;
                            try {
                                jsonjsonObj = new JSONObject(jsonobj);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            PayFortSubmitParams payFortSubmitParams = new PayFortSubmitParams();
                            payFortSubmitParams.setCardSecurityCode("");
                            if (jsonjsonObj != null)
                                parseVarParams(jsonjsonObj, payFortSubmitParams);
                            if (payFortSubmitParams.getStatus() != null && payFortSubmitParams.getStatus().equals(TOKENIZATION_SUCCESS_STATUS_CODE)) {
                                getPayFortPaymentURLAPI(payFortSubmitParams);
                            } else {
                                // payfort response.
                                payFortSubmitParams.setFortID("");
                                getPayFortResponseAPI(payFortSubmitParams);
                            }
                        }

                    } else {
                        ReusableMethods.CloseLoading();
                        ReusableMethods.handleError(getContext(), response);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    ReusableMethods.CloseLoading();
                    ReusableMethods.handleFailure(getContext(), t);
                }
            });
        }

    }
    /**
     * Posts the new card's details as a form to the action URL through the payment Retrofit
     * instance, together with the fields from the payment post: command, access code, merchant
     * identifier, reference, language, signature and return URL. The body is not read; the outcome
     * comes from the query of the last request made after redirects.
     */
    private void postPayFortSubmitFormAPI(PayFortResp payFortResp, PayFortData payFortValReq) {

        if (payFortResp != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("service_command", payFortResp.getServiceCommand());
            map.put("access_code", payFortResp.getAccessCode());
            map.put("merchant_identifier", payFortResp.getMerchantIdentifier());
            map.put("merchant_reference", payFortResp.getMerchantRef());
            map.put("language", payFortResp.getLanguage());
            map.put("signature", payFortResp.getSignature());
            map.put("expiry_date", payFortValReq.getExpiryDate());
            map.put("card_number", payFortValReq.getCardNumber());
            map.put("card_security_code", payFortValReq.getCsc());
            map.put("card_holder_name", payFortValReq.getCardHolderName());
            if (payFortResp.getRememberMe())
                map.put("remember_me", "YES");
            else
                map.put("remember_me", "NO");
            map.put("return_url", payFortResp.getReturnURL());
            final MyApiEndpointInterface apiService = RetroFitClientInstance.getPaymentInstance().create(MyApiEndpointInterface.class);
            Call<ResponseBody> call = apiService.postPayFortSubmitForm(payFortResp.getFormActionURL(), map);

            ReusableMethods.Loading(getContext());
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ReusableMethods.CloseLoading();
                    if (response.isSuccessful()) {
                        // The tokenization result is carried in the final redirected URL's query
                        Uri paramsuri = Uri.parse(response.raw().request().url().toString());
                        PayFortSubmitParams payFortSubmitParams = new PayFortSubmitParams();
                        // The CVV is set to an empty string here, and parseUriParams leaves it
                        // alone, so the payment URL call sends '' for it; the card's CVV was
                        // already sent in the form.
                        payFortSubmitParams.setCardSecurityCode("");
                        payFortSubmitParams = parseUriParams(paramsuri, payFortSubmitParams);
                        // A status that is null or differs from TOKENIZATION_SUCCESS_STATUS_CODE
                        // goes to the result lookup with an empty fort ID. That lookup shows the
                        // failure screen unless the status equals PURCHASE_SUCCESS_STATUS_CODE.
                        if (payFortSubmitParams.getStatus() != null && payFortSubmitParams.getStatus().equals(TOKENIZATION_SUCCESS_STATUS_CODE)) {
                            getPayFortPaymentURLAPI(payFortSubmitParams);
                        } else {
                            // payfort response.
                            payFortSubmitParams.setFortID("");
                            getPayFortResponseAPI(payFortSubmitParams);
                        }
                    } else {
                        ReusableMethods.CloseLoading();
                        ReusableMethods.handleError(getContext(), response);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    ReusableMethods.CloseLoading();
                    ReusableMethods.handleFailure(getContext(), t);
                }
            });
        }

    }

    /**
     * Requests the charge using the token name, merchant reference and CVV, each wrapped in single
     * quotes: token abc and an empty CVV are sent as 'abc' and ''.
     */
    private void getPayFortPaymentURLAPI(PayFortSubmitParams payFortSubmitParams) {
        final MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        Call<PayFortRespAdapter> call = apiService.getPayFortPaymentURL(g.csrfToken, "Basic " + g.authInfo, "'" + payFortSubmitParams.getTokenName() + "'"
                , "'" + payFortSubmitParams.getMerchantReference() + "'", "'" + payFortSubmitParams.getCardSecurityCode() + "'");
        ReusableMethods.Loading(getContext());
        call.enqueue(new Callback<PayFortRespAdapter>() {
            @Override
            public void onResponse(Call<PayFortRespAdapter> call, Response<PayFortRespAdapter> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    String statusCode = response.body().getD().getResponseMessage();
                    // Only SECURE_3DS_REQUESTED with a non-empty payment URL opens the in-app
                    // WebView. Every other outcome goes directly to the result lookup, passing the
                    // merchant reference and using the response message as the response code;
                    // outside 3-D Secure the status is that code's first two digits (e.g. "14" of
                    // "14000").
                    if (statusCode.equals(SECURE_3DS_REQUESTED)) {
                        // A return URL that is not a valid URI only prints the exception, and no
                        // screen or message follows.
                        try {
                            String paymentURL = response.body().getD().getPaymentURL();
                            if (!paymentURL.isEmpty()) {
                                // The 3-D Secure page opens in this fragment's view, which is gone
                                // once the user has left the screen.
                                if (getView() == null) return;
                                // The return URL is parsed into a URI so that the WebView client
                                // can compare hosts with it.
                                openInternalWebPage(paymentURL, new URI(response.body().getD().getReturnURL()));
                            } else {
                                // get payfort response
                                PayFortSubmitParams payFortSubmitParams = new PayFortSubmitParams();
                                payFortSubmitParams.setMerchantReference(response.body().getD().getMerchantRef());
                                payFortSubmitParams.setResponseCode(response.body().getD().getResponseMessage());
                                payFortSubmitParams.setFortID("");
                                getPayFortResponseAPI(payFortSubmitParams);
                            }

                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }

                    } else {
                        // get payfort response
                        PayFortSubmitParams payFortSubmitParams = new PayFortSubmitParams();
                        payFortSubmitParams.setMerchantReference(response.body().getD().getMerchantRef());
                        payFortSubmitParams.setResponseCode(response.body().getD().getResponseMessage());
                        payFortSubmitParams.setStatus(statusCode.substring(0, 2));
                        payFortSubmitParams.setFortID("");
                        getPayFortResponseAPI(payFortSubmitParams);
                    }

                    String url = response.body().getD().getPaymentURL();
                } else {
                    ReusableMethods.CloseLoading();
                    ReusableMethods.handleError(getContext(), response);
                }
            }

            @Override
            public void onFailure(Call<PayFortRespAdapter> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(getContext(), t);
            }
        });
    }

    /**
     * Expects getView to be non-null, which the only caller checks. JavaScript is enabled for the
     * loaded page, and the WebView takes the account panel's place on screen.
     */
    public void openInternalWebPage(String Url, URI returnUrl) {
        final WebView webView = getView().findViewById(R.id.webview);
        final PayBillsWebViewClient wvclient = new PayBillsWebViewClient(returnUrl);
        webView.setWebViewClient(wvclient);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(Url);
        getView().findViewById(R.id.cl_accountlist).setVisibility(View.GONE);
        getView().findViewById(R.id.webview).setVisibility(View.VISIBLE);
    }

    /**
     * Copies six query parameters into the params object. Any parameter missing from the URI
     * becomes null, and the same object is returned.
     */
    private PayFortSubmitParams parseUriParams(Uri uri, PayFortSubmitParams payFortSubmitParams) {
        payFortSubmitParams.setResponseCode(uri.getQueryParameter("response_code"));
        payFortSubmitParams.setResponseMessage(uri.getQueryParameter("response_message"));
        payFortSubmitParams.setTokenName(uri.getQueryParameter("token_name"));
        payFortSubmitParams.setStatus(uri.getQueryParameter("status"));
        payFortSubmitParams.setMerchantReference(uri.getQueryParameter("merchant_reference"));
        payFortSubmitParams.setReturnUrl(uri.getQueryParameter("return_url"));
        return payFortSubmitParams;
    }

    private PayFortSubmitParams parseVarParams(JSONObject jsonObject, PayFortSubmitParams payFortSubmitParams) {
        try {
            payFortSubmitParams.setResponseCode(jsonObject.getString("response_code"));
            payFortSubmitParams.setResponseMessage(jsonObject.getString("response_message"));
            payFortSubmitParams.setTokenName(jsonObject.getString("token_name"));
            payFortSubmitParams.setStatus(jsonObject.getString("status"));
            payFortSubmitParams.setMerchantReference(jsonObject.getString("merchant_reference"));
            payFortSubmitParams.setReturnUrl(jsonObject.getString("return_url"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payFortSubmitParams;
    }

    /**
     * Asks the backend for the final state of a payment by merchant reference, response code and
     * fort ID, each wrapped in single quotes, so an empty fort ID is sent as ''. The choice of
     * screen rests on the status already in the params, not on anything in the lookup's reply.
     */
    private void getPayFortResponseAPI(PayFortSubmitParams payFortSubmitParams) {
        final MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        Call<PayFortCAListRespAdapter> call = apiService.getPayFortResponse(g.csrfToken, "Basic " + g.authInfo, "'" + payFortSubmitParams.getMerchantReference() + "'"
                , "'" + payFortSubmitParams.getResponseCode() + "'", "'" + payFortSubmitParams.getFortID() + "'");
        ReusableMethods.Loading(getContext());
        call.enqueue(new Callback<PayFortCAListRespAdapter>() {
            @Override
            public void onResponse(Call<PayFortCAListRespAdapter> call, Response<PayFortCAListRespAdapter> response) {
                ReusableMethods.CloseLoading();
                // Nothing is shown once the user has left the screen, as the result screens need
                // getResources and getString. The server has already closed the request.
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    // Only a status equal to PURCHASE_SUCCESS_STATUS_CODE shows the success
                    // screen. A null status, as on the params built for a 3-D Secure request
                    // without a payment URL, leads to the failure screen.
                    if (payFortSubmitParams.getStatus() != null && payFortSubmitParams.getStatus().equals(PURCHASE_SUCCESS_STATUS_CODE))

                        displaySuccessScreen(response.body().getD().getResults());
                    else
                        displayFailureScreen(response.body().getD().getResults());
                } else {
                    ReusableMethods.CloseLoading();
                    ReusableMethods.handleError(getContext(), response);
                }
            }

            @Override
            public void onFailure(Call<PayFortCAListRespAdapter> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(getContext(), t);
            }
        });
    }

    /**
     * Reuses the success layout in a failure style: cancel icon, a red title with the first
     * result's response message (or an empty one), a light red background, and the description and
     * bottom bar hidden. The first result's user request is shown as the reference, and the
     * dashboard button closes the host activity.
     */
    private void displayFailureScreen(List<PayFortCA> results) {
        final View mContentView = pb_view;
        RelativeLayout successLayout = mContentView.findViewById(R.id.success_layout);
        Button bt_dashboard = mContentView.findViewById(R.id.bt_dashboard);
        TextView tv_desc = mContentView.findViewById(R.id.tv_desc);
        TextView tv_refno = mContentView.findViewById(R.id.tv_refno);
        TextView tv_title = successLayout.findViewById(R.id.tv_title);
        ImageView iv_image = mContentView.findViewById(R.id.result_img);
        LinearLayout ll_bg = mContentView.findViewById(R.id.ll_resultbg);
        // A local lookup that hides the bottom bar inside this view, apart from the static
        // ll_bottom field.
        LinearLayout ll_bottom = mContentView.findViewById(R.id.ll_bottom);
        ll_bottom.setVisibility(View.GONE);
        iv_image.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_cancel_96, null));
        if (results.size() > 0)
            tv_title.setText(getString(R.string.PAYMENT_ERROR_MESSAGE, results.get(0).getResponseMessage()));
        else
            tv_title.setText(getString(R.string.PAYMENT_ERROR_MESSAGE, ""));
        tv_title.setTextColor(Color.RED);
        // INVISIBLE keeps the description's space in the layout.
        tv_desc.setVisibility(View.INVISIBLE);
        ll_bg.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bglightred, null));
        if (results.size() > 0)
            tv_refno.setText(results.get(0).getUserRequest());
        bt_dashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing is skipped when the fragment is detached or the activity is already
                // finishing.
                if (getActivity() != null && !getActivity().isFinishing())
                    getActivity().finish();
            }
        });
        mContentView.findViewById(R.id.ll_warning).setVisibility(View.GONE);
        mContentView.findViewById(R.id.webview).setVisibility(View.GONE);
        mContentView.findViewById(R.id.success_layout).setVisibility(View.VISIBLE);
    }

    /**
     * Needs at least one result, since it reads the first entry for the paid amount and the
     * reference number before swapping the WebView and warning for the result layout.
     */
    private void displaySuccessScreen(List<PayFortCA> results) {
        final View mContentView = pb_view;
        Button bt_dashboard = mContentView.findViewById(R.id.bt_dashboard);
        TextView tv_desc = mContentView.findViewById(R.id.tv_desc);
        TextView tv_refno = mContentView.findViewById(R.id.tv_refno);
        tv_desc.setText(getString(R.string.PAYFORT_SUCCESS_MESSAGE, results.get(0).getTotalDueAmount()));
        tv_refno.setText(results.get(0).getUserRequest());
        bt_dashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null && !getActivity().isFinishing())
                    getActivity().finish();
            }
        });
        // The warning strip and the WebView are hidden, so only the result layout stays visible.
        mContentView.findViewById(R.id.ll_warning).setVisibility(View.GONE);
        mContentView.findViewById(R.id.webview).setVisibility(View.GONE);
        mContentView.findViewById(R.id.success_layout).setVisibility(View.VISIBLE);

    }


}
