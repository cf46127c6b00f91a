/*
 * Shows and edits a customer's profile in two tabs. The customer tab holds the details, the
 * national address, the contact details, an organisation's contact person and a password change;
 * the contract accounts tab lists each contract account's alias and address. Every read and write
 * is an asynchronous Retrofit call that carries g.bpid and a "Basic " authorization value, and
 * each successful write starts the matching reload, which rebinds the cards and their listeners.
 * Almost all state is static and shared between the tabs, so the customer tab's onViewCreated must
 * set context and myView before any other method here runs. The customer tab loads in a chain,
 * getAccountsAPI then getContactPersonsAPI then setCustomerDetails then setContactDetails, and OTP
 * results from getSendOTPSetAPI set the flags that the contact save buttons check.
 */
package com.sec.customerservice.Activities.ui.profilemgmt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alespero.expandablecardview.ExpandableCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Activities.TabAdapter;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.CustomViewPager;
import com.sec.customerservice.Utility.NetworkAvalability;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.Account;
import com.sec.customerservice.models.AccountSet;
import com.sec.customerservice.models.AccountsResponseAdapter;
import com.sec.customerservice.models.AcctAddrIndEmailsResult;
import com.sec.customerservice.models.AcctAddrIndMobPhonesResult;
import com.sec.customerservice.models.AcctAddrIndPhonesResult;
import com.sec.customerservice.models.AddressModel;
import com.sec.customerservice.models.AddressModelRespAdapter;
import com.sec.customerservice.models.ContactPersonSet;
import com.sec.customerservice.models.ContactPersonSetRespAdapter;
import com.sec.customerservice.models.ContractAccount;
import com.sec.customerservice.models.ContractAccountRespAdapter;
import com.sec.customerservice.models.CountriesModel;
import com.sec.customerservice.models.CountriesModelSetRespAdapter;
import com.sec.customerservice.models.CurrentUser;
import com.sec.customerservice.models.CurrentUserRespAdapter;
import com.sec.customerservice.models.ProfileContractAccount;
import com.sec.customerservice.models.SendOTPSet;
import com.sec.customerservice.models.SendOTPSetRespAdapter;
import com.sec.customerservice.models.StdAcAddrResp;
import com.sec.customerservice.models.StdAcAddrRespAdapter;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MyProfileFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyProfileFragment extends Fragment {

    /**
     * Read only by onButtonPressed, which skips the call while this is null; onDetach sets it back
     * to null.
     */
    private OnFragmentInteractionListener mListener;

    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private TabLayout tabLayout;
    private CustomViewPager viewPager;
    private TabAdapter adapter;
    /**
     * Tab icons by position; onViewCreated passes entries 0 and 1 to the two tabs it adds.
     */
    private int[] tabIcons = {
            R.mipmap.saudipost, R.mipmap.postalcode, R.mipmap.qrcode
    };
    private String lang;

    /**
     * Shared session singleton, read at call time by every request here. bpid, authInfo, csrfToken
     * and cookieVal build the calls, customertype picks the individual (1) or organisation (2)
     * layout, and lang drives notifyLangChange.
     */
    private static Globals g = Globals.getInstance();
    /**
     * Premise picked from an address search list. Both search dialogs reset it to null when they
     * open, and the address card's Edit also clears it. The save handlers, the Select buttons and
     * postAccountsAPI read it, so a pick must set it before an address update is sent.
     */
    private static AddressModel address;
    private static EditText et_value;
    private static TextView tv_update;
    private static EditText et_value_vat;
    private static TextView tv_update_vat;
    private static boolean textChanged = false;
    /**
     * Validation messages loaded through getString in CustomerTabFragment.onViewCreated. They stay
     * null until that has run, and setError with null shows no message.
     */
    private static String aliasError, vatError, addlnoError, bldgnoError, poboxError,mobinitErr,moblenErr;
    /**
     * phNo, mobNo and emailID hold the contact values from the last account load and serve as the
     * baseline. The text watchers compare typed text against them, Submit only sends a field that
     * differs, and Cancel restores them. Each is overwritten only when the loaded list has at
     * least one entry.
     */
    private static String newAlias = "", newVAT = "", phNo = "", mobNo = "", emailID = "";
    /**
     * Context of the customer tab, set in its onViewCreated. Every static method uses it for
     * toasts, the loading overlay and dialogs, and the dialogs cast it to Activity, so it must be
     * an Activity context.
     */
    private static Context context;

    /**
     * floorNo, unitNo and dispAddr are the loaded national address shown in the address card.
     * pOBox, bldg and postalCode mirror the three inputs of whichever address search dialog is
     * open; that dialog's text watchers write them.
     */
    private static String floorNo, unitNo, dispAddr, pOBox = "", bldg = "", postalCode = "";
    /**
     * Unit, floor and display-address fields of the national address card. setCustomerAddr binds
     * them, and displayContractAcList reuses them when a premise is picked.
     */
    private static EditText tv_value1, tv_value2, tv_value3;
    /**
     * Password fields, bound by CustomerTabFragment and read and cleared by the change-password
     * listeners.
     */
    static EditText et_current, et_newpass, et_rptpass;
    /**
     * The address card's two buttons. Their labels switch between edit/add new in view mode and
     * cancel/save in edit mode, but the click handlers choose the action from whether tv_value1 is
     * enabled, not from the label.
     */
    private static Button bt_edit, bt_cancel;
    /**
     * Root view of the customer tab. The write callbacks pass it to the reload calls, so a reload
     * rebinds the customer tab's views even when the write started on the contract accounts tab.
     */
    private static View myView;
    /**
     * dialog is the address search dialog opened last (showOtpDialog1 also reuses it), and it is
     * what the pick and Select handlers dismiss. MessageDialog is the OTP dialog, which
     * getSendOTPSetAPI dismisses once a code validates.
     */
    private static Dialog dialog, MessageDialog;
    /**
     * Contract accounts list bound by ContractAcTabFragment.onViewCreated; setContractAccounts and
     * the search box replace its adapter.
     */
    private static RecyclerView recyclerView;

    /**
     * langIndex is the spinner position of the loaded correspondence language. langChanged is true
     * while the selection differs from it, and Submit sends a language update only while it is
     * true.
     */
    private static boolean langChanged = false;
    private static int langIndex;
    /**
     * Verification gates: mobileOTPValidated and emailOTPValidated cover the account's mobile and
     * email, and the cont pair covers the contact person's. Each Verify click clears its flag
     * before requesting a code. getSendOTPSetAPI sets the flag when the server reports the code
     * valid, and the email watchers also set it when the text returns to the stored email.
     */
    private static boolean mobileOTPValidated = false, emailOTPValidated = false, contMobileOTPValidated = false, contEmailOTPValidated = false;
    /**
     * Verify buttons of the contact details card (verify1 for mobile, verify2 for email) and of
     * the contact person card (verify10 for mobile, verify20 for email). getSendOTPSetAPI turns
     * the matching one into a green check after validation.
     */
    private static TextView verify1, verify2, verify10, verify20;
    private static StdAcAddrResp addrResp;
    /**
     * Contract accounts from the last load; this is the list the search box filters.
     * getContractAccountsAPI replaces it with a new empty list before each request.
     */
    public static List<ContractAccount> accounts;
    /**
     * List inside the standard-address search dialog. It is assigned when that dialog opens and
     * filled by displayContractAcList.
     */
    private static ListView premisesList;
    private static Button selectBtn;
    static Button cancelBtn, changeBtn;
    /**
     * Adapter for the add-contact dialog's spinners. It is replaced each time the nationality list
     * or the ID type list is rebuilt.
     */
    private static ArrayAdapter<String> spinneradapter;
    /**
     * Holds the single ID type label first shown in the add-contact dialog's ID type spinner.
     */
    private static ArrayList<String> countrycode;
    /**
     * Contact person filled in by the add-contact dialog. It is held here until its mobile OTP
     * validates, and then postContactPersonSetAPI posts it.
     */
    private static ContactPersonSet contactPersonSet;
    /**
     * Country ID and ID type code currently chosen in the add-contact dialog; Submit copies them
     * into the contact person.
     */
    private static String contactCountryId, contactIdTypeInfo;
    private static boolean contactEmailFlag = false; // check if email verification is from Add Contact or EDIT contact
    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static MyProfileFragment newInstance() {
        MyProfileFragment fragment = new MyProfileFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public MyProfileFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.myprofilefragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPager = view.findViewById(R.id.viewPager);
        tabLayout = view.findViewById(R.id.tabLayout);

        // The tab fragments are added through the child fragment manager so they live inside this
        // fragment. The customer tab is position 0 and the contract accounts tab is position 1,
        // each with its string title and icon.
        adapter = new TabAdapter(getChildFragmentManager());
        adapter.addFragment(new CustomerTabFragment(), getString(R.string.cust_info), tabIcons[0]);
        adapter.addFragment(new ContractAcTabFragment(), getString(R.string.contract_acs), tabIcons[1]);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // On API level 25 and below the app locale from g.lang is pushed into the activity's
        // resources here; later levels skip this step.
        if (Build.VERSION.SDK_INT <= 25) {
            notifyLangChange();
        }
    }

    /**
     * Sets the JVM default locale and the activity's resource configuration to Arabic when g.lang
     * is "ar", and to English for any other value. It needs an attached activity. Only resources
     * loaded after the call use the new locale; text already on screen keeps its language.
     */
    public void notifyLangChange() {
        if (g.lang.equals("ar")) {
            Locale locale = new Locale("ar");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getActivity().getResources().updateConfiguration(config, getActivity().getResources().getDisplayMetrics());
        } else {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getActivity().getResources().updateConfiguration(config, getActivity().getResources().getDisplayMetrics());
        }
    }

    /**
     * Fills the standard-address dialog's premise list with two lines per search result. Line one
     * is building, room and street; line two is district, postal code and PO box postal code. For
     * example, building "7", room "2" and street "Main St" give "7 2 - Main St". Picking a row
     * puts the card into edit mode with that premise in the shared address field, so the next Save
     * posts it.
     */
    private static void displayContractAcList(List<AddressModel> result) {
        List<String> item1 = new ArrayList<>();
        List<String> item2 = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            item1.add(result.get(i).getBuilding() + " " + result.get(i).getRoomNo() + " - " + result.get(i).getStreet());
            item2.add(result.get(i).getDistrict() + " " + result.get(i).getPostalCode() + " " + result.get(i).getPOBoxPostalCode());
        }
        // A plain ArrayAdapter fills only text1, from item1, so getView also writes text2 from
        // item2 at the same position. item1 backs the adapter, so its size sets the row count.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_2, android.R.id.text1, item1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView text1 = (TextView) v.findViewById(android.R.id.text1);
                TextView text2 = (TextView) v.findViewById(android.R.id.text2);
                text1.setText(item1.get(position));
                text2.setText(item2.get(position));
                return v;
            }
        };
        premisesList.setAdapter(arrayAdapter);
        premisesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With address set, the Save handler posts even if unit and floor are unchanged,
                // and it replaces the response's AddressInfo with this premise before sending.
                address = result.get(position);
                tv_value1.setEnabled(true);
                tv_value2.setEnabled(true);
                bt_edit.setText(R.string.cancel);
                bt_cancel.setText(R.string.save);
                String addr = item1.get(position) + " " + item2.get(position);
                // The card shows both display lines joined by a space, not the server's formatted
                // address; the next reload replaces this text.
                tv_value3.setText(addr);
                // Dismisses whatever dialog the static field holds, which is the search dialog
                // opened last.
                dialog.dismiss();
            }
        });
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    // Get Standard Account Address API
    private static void getStandardAccountAddressAPI(View view, Context context) {
        // Loads the standard (national) address of g.bpid. A successful response with a body and a
        // non-null address hands the view to setCustomerAddr. An error status goes to handleError
        // and a transport failure to handleFailure, both reported through the context parameter
        // rather than the static field. No loading overlay is shown for this call.
        MyApiEndpointInterface maei = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        // The authorization value is "Basic " followed by g.authInfo as stored; every call in this
        // class builds it the same way.
        Call<StdAcAddrRespAdapter> call = maei.getStandardAccountAddress(g.bpid, "Basic " + g.authInfo);
        call.enqueue(new Callback<StdAcAddrRespAdapter>() {
            @Override
            public void onResponse(Call<StdAcAddrRespAdapter> call, Response<StdAcAddrRespAdapter> response) {
                if (response.isSuccessful()) {
                    // Local variable; the static addrResp field of the same name is not touched.
                    StdAcAddrResp addrResp = null;
                    if (response.body() != null) {
                        addrResp = response.body().getStdAcAddrResp();
                    }
                    Log.d("getStdAccountAddrAPI", "" + addrResp);
                    if (addrResp != null)
                        setCustomerAddr(view, addrResp);

                } else {
                    ReusableMethods.handleError(context, response);
                }
            }

            @Override
            public void onFailure(Call<StdAcAddrRespAdapter> call, Throwable t) {
                ReusableMethods.handleFailure(context, t);
            }
        });
    }

    // Get Contact Persons API
    private static void getContactPersonsAPI(View view, Account account) {
        // Loads the contact persons of g.bpid and binds the cards that depend on them, using the
        // account that getAccountsAPI has just loaded. It is reached only from getAccountsAPI, so
        // the customer details and contact details appear only after both calls succeed.
        MyApiEndpointInterface maei = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        Call<ContactPersonSetRespAdapter> call = maei.getContactPersons(g.bpid, "Basic " + g.authInfo);
        // Creates the shared contract account list if no load has done so yet, so the contract
        // accounts search never iterates a null list.
        if (accounts == null)
            accounts = new ArrayList<>();
        call.enqueue(new Callback<ContactPersonSetRespAdapter>() {
            @Override
            public void onResponse(Call<ContactPersonSetRespAdapter> call, Response<ContactPersonSetRespAdapter> response) {
                if (response.isSuccessful()) {
                    // With no contact person in the response nothing is filled in. Only the first
                    // is used, both for the customer card and for the organisation's contact card.
                    if (response.body().getContactPersonSetResp().getResults().isEmpty()) return;
                    // A successful response is assumed to carry a body, and only result 0 is read.
                    ContactPersonSet set = response.body().getContactPersonSetResp().getResults().get(0);
                    Log.d("getContactPersonsAPI", "" + g.mobileno);
                    // Customer details are bound first; setCustomerDetails then also binds the
                    // contact details card.
                    setCustomerDetails(view, account, set);
                    // Organisations (type 2) also get the contact person card; CustomerTabFragment
                    // shows that card only for this type.
                    if (g.customertype == 2) {
                        setContactPersonDetails(view, set);
                    }
                } else {
                    ReusableMethods.handleError(context, response);
                }
            }

            @Override
            public void onFailure(Call<ContactPersonSetRespAdapter> call, Throwable t) {
                ReusableMethods.handleFailure(context, t);
            }
        });
    }

    // Get Accounts API
    private static void getAccountsAPI(View view, Context context) {
        // Loads the account of g.bpid with its phone, mobile and email collections expanded, and
        // starts the chain that rebinds the customer tab. Every contact write reloads through
        // here. On success the trimmed nickname goes to g.aliasName before getContactPersonsAPI
        // runs.
        MyApiEndpointInterface maei = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        String[] exp = new String[]{"AccountAddressIndependentPhones", "AccountAddressIndependentMobilePhones", "AccountAddressIndependentEmails"};
        // The expand list is sent as one comma-separated value:
        // "AccountAddressIndependentPhones,AccountAddressIndependentMobilePhones,AccountAddressIndependentEmails".
        Call<AccountsResponseAdapter> call = maei.getAccounts(g.bpid, TextUtils.join(",", exp), "Basic " + g.authInfo);
        // The overlay opened here is closed as the first step of both callbacks, before any
        // chained call opens its own.
        ReusableMethods.Loading(context);
        call.enqueue(new Callback<AccountsResponseAdapter>() {
            @Override
            public void onResponse(Call<AccountsResponseAdapter> call, Response<AccountsResponseAdapter> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    Account account = response.body().getAccount();
                    // The nickname must be non-null, because it is trimmed directly.
                    g.aliasName = account.getNickname().trim();
                    Log.d("getAccountsAPI", "" + g.mobileno);
                    // The loaded account is passed along so the later binders fill their cards
                    // from this same response.
                    getContactPersonsAPI(view, account);
                } else {
                    ReusableMethods.handleError(context, response);
                }
            }

            @Override
            public void onFailure(Call<AccountsResponseAdapter> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(context, t);
            }
        });
    }

    // Get Contract Accounts API
    private static void getContractAccountsAPI(View view, Context context) {
        // Loads the contract accounts of g.bpid into the shared list and rebinds the contract
        // accounts tab. It runs when that tab is first shown, on its Cancel, and after every
        // contract account write.
        MyApiEndpointInterface maei = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        Call<ContractAccountRespAdapter> call = maei.getContractAccounts(g.bpid, "Basic " + g.authInfo);
        // The shared list is replaced before the request, so a search typed while the call is in
        // flight filters an empty list until the response arrives.
        accounts = new ArrayList<>();
        call.enqueue(new Callback<ContractAccountRespAdapter>() {
            @Override
            public void onResponse(Call<ContractAccountRespAdapter> call, Response<ContractAccountRespAdapter> response) {
                if (response.isSuccessful()) {
                    // Results are appended to the list created just above, which is also the list
                    // the search box reads.
                    accounts.addAll(response.body().getContractAccounts().getResults());
                    Log.d("No. of ContractAccounts", "" + response.body().getContractAccounts().getResults().size());
                    // Each reload builds a new adapter and starts an empty pending
                    // selection list.
                    setContractAccounts(view, context, accounts);
                } else {
                    ReusableMethods.handleError(context, response);
                }
            }

            @Override
            public void onFailure(Call<ContractAccountRespAdapter> call, Throwable t) {
                ReusableMethods.handleFailure(context, t);
            }
        });

    }

    private static void setContractAccounts(View view, Context context, List<ContractAccount> accounts) {
        // The new pending list drops any address picks not yet saved, which is why Cancel on the
        // bottom bar can work by reloading.
        ContractAcTabFragment.selectedUpdateCAs = new ArrayList<ContractAccount>();
        // The adapter holds the shared list itself, so the search box and the adapter see the same
        // entries.
        MyProfileFragment.ContractAcsRecyclerViewAdapter adapter = new MyProfileFragment.ContractAcsRecyclerViewAdapter(accounts);
        recyclerView.setAdapter(adapter);

        // With nothing pending the save/cancel bar is hidden; a pick in a contract account search
        // calls enableBottomLayout(true) to show it again. This needs
        // ContractAcTabFragment.onViewCreated to have bound ll_bottomlayout and recyclerView.
        ContractAcTabFragment.ll_bottomlayout.setVisibility(View.GONE);
    }

    /**
     * Binds the national address card from a standard-address response and wires its buttons. The
     * card starts read-only: Edit unlocks unit and floor, Save sends them with
     * putAccountAddressesAPI, and Add new opens the address search. The listeners capture the
     * response object, and it is this object that putAccountAddressesAPI alters and sends.
     */
    private static void setCustomerAddr(View view, StdAcAddrResp addrResp) {
        AddressModel addressInfo = addrResp.getAddressInfo();
        tv_value1 = view.findViewById(R.id.tv_value11);
        tv_value2 = view.findViewById(R.id.tv_value12);
        tv_value3 = view.findViewById(R.id.tv_value13);
        bt_edit = view.findViewById(R.id.bt_edit1);
        bt_cancel = view.findViewById(R.id.bt_cancel1);
        // Floor and room must be non-null because they are trimmed directly; the parts tested
        // below must also be non-null.
        floorNo = addressInfo.getFloor().trim();
        // A server-formatted address is shown as is. Otherwise one is built below from the parts,
        // joined by ", ". For building "7", street "Main St", empty district, city "Town", postal
        // code "12345", empty PO box postal code and empty region, the result is "7, Main St,
        // Town, 12345".
        if (addressInfo.getAddress() != null) {
            dispAddr = addressInfo.getAddress();
        } else {
            dispAddr = "";
            if (!addressInfo.getBuilding().isEmpty())
                dispAddr = addressInfo.getBuilding().trim();
            // Street and district share one segment, "street - district", when both are present,
            // and either one stands alone otherwise; the postal code pair below follows the same
            // pattern.
            if (!addressInfo.getStreet().isEmpty() && !addressInfo.getDistrict().isEmpty())
                dispAddr += ", " + addressInfo.getStreet().trim() + " - " + addressInfo.getDistrict().trim();
            else if (!addressInfo.getStreet().isEmpty() && addressInfo.getDistrict().isEmpty())
                dispAddr += ", " + addressInfo.getStreet().trim();
            else if (addressInfo.getStreet().isEmpty() && !addressInfo.getDistrict().isEmpty())
                dispAddr += ", " + addressInfo.getDistrict().trim();
            if (!addressInfo.getCity().isEmpty())
                dispAddr += ", " + addressInfo.getCity();
            if (!addressInfo.getPostalCode().isEmpty() && !addressInfo.getPOBoxPostalCode().isEmpty())
                dispAddr += ", " + addressInfo.getPostalCode().trim() + " - " + addressInfo.getPOBoxPostalCode().trim();
            else if (!addressInfo.getPostalCode().isEmpty() && addressInfo.getPOBoxPostalCode().isEmpty())
                dispAddr += ", " + addressInfo.getPostalCode().trim();
            else if (addressInfo.getPostalCode().isEmpty() && !addressInfo.getPOBoxPostalCode().isEmpty())
                dispAddr += ", " + addressInfo.getPOBoxPostalCode().trim();
            if (!addressInfo.getRegionName().isEmpty())
                dispAddr += ", " + addressInfo.getRegionName().trim();
        }
        // The trimmed unit and floor become the baseline that Save compares against.
        unitNo = addressInfo.getRoomNo().trim();
        tv_value1.setText(unitNo);
        tv_value2.setText(floorNo);
        tv_value3.setText(dispAddr);
        // All three start disabled, and only unit and floor are ever re-enabled, so the display
        // address changes only through a premise pick or a reload.
        tv_value1.setEnabled(false);
        tv_value2.setEnabled(false);
        tv_value3.setEnabled(false);

        bt_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode this button acts as Cancel: it locks the fields and restores the
                // labels, and the typed text stays until the next reload.
                if (tv_value1.isEnabled()) {
                    tv_value1.setEnabled(false);
                    tv_value2.setEnabled(false);
                    bt_edit.setText(R.string.edit);
                    bt_edit.setTextColor(context.getResources().getColor(R.color.colorSecOrange));
                    bt_cancel.setText(R.string.addnew);
                } else {
                    // Entering edit mode by hand clears any earlier pick, so Save sends only unit
                    // and floor changes against the loaded address.
                    address = null;
                    tv_value1.setEnabled(true);
                    tv_value2.setEnabled(true);
                    bt_edit.setText(R.string.cancel);
                    bt_cancel.setText(R.string.save);
                }
            }
        });

        // In edit mode this button is Save; in view mode it is Add new and opens the address
        // search for the standard address.
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_value1.isEnabled()) {
                    bldg = "";
                    // Sends only when unit or floor differs from the loaded trimmed value, or when
                    // a premise was picked; with nothing changed, the click leaves the card in
                    // edit mode. Example: loaded unit "3", typed "4", same floor and no pick, so
                    // the PUT goes out with unit "4".
                    if (!unitNo.equals(tv_value1.getText().toString().trim()) || !floorNo.equals(tv_value2.getText().toString().trim()) || address != null) { // save button
                        if (address != null) {
                            addrResp.setAddressInfo(address);}
                            // Unit and floor always come from the fields, so text typed after a
                            // pick overrides the premise's own room and floor.
                            putAccountAddressesAPI(tv_value1.getText().toString().trim(), tv_value2.getText().toString().trim(), false, addrResp);
                    }
                } else {
                    // Opening the search from view mode passes the loaded response, so a pick
                    // updates the standard address.
                    showAddressSearchDialog(addrResp, null);
                }
            }
        });

        tv_value1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
    }

    private static void showAddressSearchDialog(StdAcAddrResp addrResp, ContractAccount contractAccount) {
        // Opens the search dialog for the standard address. The three inputs feed the shared
        // search strings through text watchers, OK searches once all three are non-empty, and a
        // list pick or Select decides what is sent. The dialog is kept in the static field so the
        // result handlers can dismiss it.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back or a touch outside closes the dialog without sending anything.
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.addrsearchdialog);

        EditText pOBoxno = dialog.findViewById(R.id.et_value2);
        EditText postalCodeno = dialog.findViewById(R.id.et_value3);
        EditText bldgno = dialog.findViewById(R.id.et_value1);
        // Bound here because displayContractAcList, which runs after the search returns, fills
        // this list.
        premisesList = dialog.findViewById(R.id.lv_premises);

        selectBtn = dialog.findViewById(R.id.bt_select);

        // The transparent window background lets the layout's own shape show.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView dialog_txt_title = dialog.findViewById(R.id.dialog_txt_title);
        dialog_txt_title.setText(R.string.SEARCH_ADDRESS);

        ConstraintLayout dialog_txt_header = (ConstraintLayout) dialog.findViewById(R.id.dialog_txt_header);
        ImageView dialog_image = dialog.findViewById(R.id.dialog_image);
        dialog_image.setImageResource(R.drawable.ic_done);
        TextView dialog_txt_message = dialog.findViewById(R.id.dialog_txt_message);

        TextView dialog_btn_ok = dialog.findViewById(R.id.dialog_btn_ok);
        dialog_btn_ok.setTextColor(context.getResources().getColor(R.color.colorWhite));

        // The search values and the picked address are static and shared with the contract
        // account dialog, so they are cleared on each open. Otherwise text from an earlier dialog
        // would pass the required-field check below, and Select would post an earlier pick.
        pOBox = "";
        postalCode = "";
        bldg = "";
        address = null;

        selectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a standard address response, Select posts a contract account address
                // through postAccountsAPI with a null alias, which reads the new address from the
                // shared address field.
                if(addrResp == null){
                    // no standard address given: update the contract account address
                    ContractAcsRecyclerViewAdapter.postAccountsAPI(null, contractAccount);
                    // The dialog closes as soon as the request is queued; the toast or the error
                    // handler reports the result.
                    dialog.dismiss();
                }else {
                    // A pick is required; the picked premise's own room and floor are sent as unit
                    // and floor.
                    if (address != null) {
                        addrResp.setAddressInfo(address);
                        // The picked premise first replaces the response's AddressInfo, and
                        // putAccountAddressesAPI then writes the same room and floor into it and
                        // sends it.
                        putAccountAddressesAPI(address.getRoomNo(), address.getFloor(), true, addrResp);
                        dialog.dismiss();
                    } else {
                        Toast.makeText(context, R.string.select_premise, Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });


        pOBoxno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher copies the whole field text into the shared string after every
                // edit, so the OK handler reads the values without touching the views.
                pOBox = s.toString();
            }
        });

        postalCodeno.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                postalCode = s.toString();
            }
        });

        bldgno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                bldg = editable.toString();
            }
        });


        dialog_btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three must be non-empty; otherwise each empty field gets its own error and
                // one toast is shown. The values are not trimmed, so a lone space counts as
                // filled.
                if (!pOBox.isEmpty() && !postalCode.isEmpty() && !bldg.isEmpty()) {
                    getAddressSearchSetAPI(pOBox, postalCode, bldg);
                } else {
                    if (pOBox.isEmpty()) {
                        pOBoxno.setError(addlnoError);
                    }
                    if (bldg.isEmpty()) {
                        bldgno.setError(bldgnoError);
                    }
                    if (postalCode.isEmpty()) {
                        postalCodeno.setError(poboxError);
                    }
                    Toast.makeText(context, R.string.VALIDATION_ADDRESS_FIELDS_REQUIRED, Toast.LENGTH_LONG).show();
                }
            }
        });
        // The dialog is shown only while the activity is not finishing, because adding a window
        // for a closing activity fails.
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    public static void getAddressSearchSetAPI(String pOBox, String postalCode, String bldg) {
        // Searches the premises of g.bpid that match the PO box postal code, postal code and
        // building. Non-empty results fill the open dialog's list, and an empty result shows a "no
        // address found" dialog. The overlay is closed in both callbacks.
        MyApiEndpointInterface maei = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        // single quotes are doubled so the input stays inside the OData string literals
        String flt = "(POBoxPostalCode eq '" + pOBox.replace("'", "''") + "' and PostalCode eq '" + postalCode.replace("'", "''") + "' and Building eq '" + bldg.replace("'", "''") + "' and AccountID eq '" + g.bpid + "')";
        // For inputs "8123", "12345" and "7" the filter reads (POBoxPostalCode eq '8123' and
        // PostalCode eq '12345' and Building eq '7' and AccountID eq '<bpid>'). The first argument
        // goes to POBoxPostalCode.
        Call<AddressModelRespAdapter> call = maei.getAddressSearchSet("Basic " + g.authInfo, flt);
        ReusableMethods.Loading(context);
        call.enqueue(new Callback<AddressModelRespAdapter>() {
            @Override
            public void onResponse(Call<AddressModelRespAdapter> call, Response<AddressModelRespAdapter> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    // Copied into a fresh list that the list adapter and its click handler keep
                    // while the dialog lives.
                    List<AddressModel> a = new ArrayList<>();
                    a.addAll(response.body().getResponseAdapter().getResults());
                    // Zero results open a message dialog on top of the search dialog, which stays
                    // open for a new search.
                    if (a.size() > 0)
                        displayContractAcList(a);
                    else
                        ReusableMethods.displayMsgDialog(context, context.getString(R.string.error), context.getString(R.string.VALIDATION_NO_ADDRESS_FOUND), context.getString(R.string.OK_BUTTON), null, null, null);
                    Log.d("getAddressSearchSetAPI", "" + a);
                } else {
                    ReusableMethods.handleError(context, response);
                }
            }

            @Override
            public void onFailure(Call<AddressModelRespAdapter> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(context, t);
            }
        });
    }

    // Update Account Address API
    private static void putAccountAddressesAPI(String unitNo, String floorNo, boolean addrUpdate, StdAcAddrResp addrResp) {
        // Sends the standard address update. The passed response object is changed in place:
        // StandardFlag becomes "X", room and floor take the new values, and several fields and
        // dependent collections are set to null. The whole object is then sent as the PUT body,
        // keyed by g.bpid and the address ID. Success resets the card labels and reloads the
        // address, which rebinds the card read-only.
        MyApiEndpointInterface maei = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        Log.d("putAccountAddressesAPI", " Called");
        addrResp.getAddressInfo().setStandardFlag("X");
        addrResp.getAddressInfo().setRoomNo(unitNo);
        addrResp.getAddressInfo().setFloor(floorNo);
        addrResp.getAddressInfo().setAccountID(null);
        addrResp.getAddressInfo().setAdditionalNo(null);
        addrResp.getAddressInfo().setAddress(null);
        addrResp.getAddressInfo().setNationalID(null);
        addrResp.getAddressInfo().setNationalIDFlag(null);
        addrResp.setAccountAddressDependentEmails(null);
        addrResp.setAccountAddressDependentFaxes(null);
        addrResp.setAccountAddressDependentMobilePhones(null);
        addrResp.setAccountAddressDependentPhones(null);
        addrResp.setAccountAddressUsages(null);

        // Sent alongside the body: the CSRF token, two "application/json" values and the session
        // cookie from g.
        Call<JSONObject> call = maei.putAccountAddresses(g.bpid,addrResp.getAddressID(), "Basic " + g.authInfo, g.csrfToken, "application/json", "application/json", g.cookieVal, addrResp);
        ReusableMethods.Loading(context);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    // The labels return to view mode at once; the reload below rebinds the fields
                    // and registers the listeners again.
                    bt_cancel.setText(R.string.addnew);
                    bt_edit.setText(R.string.edit);
                    Log.d("putAccountAddressesAPI", "Address Updated");
                    Toast.makeText(context, R.string.CHANGE_CONTACT_INFO_SUCCESS,Toast.LENGTH_LONG).show();
                    getStandardAccountAddressAPI(myView, context);
                } else {
                    ReusableMethods.handleError(context, response);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(context, t);
            }
        });
    }


    private static void setCustomerDetails(View view, Account account, ContactPersonSet set) {
        // Binds the customer details card. Organisations (type 2) see the organisation name,
        // registration date and ID number from the account, plus the contact person's name, ID
        // type and ID number. Everyone else sees full name, birth date, nationality and ID from
        // the account, plus an editable alias. The method then wires the VAT and alias buttons and
        // finishes by binding the contact details card.
        TextView tv_value1 = view.findViewById(R.id.tv_value1);
        TextView tv_value2 = view.findViewById(R.id.tv_value2);
        TextView tv_value3 = view.findViewById(R.id.tv_value3);
        TextView tv_value4 = view.findViewById(R.id.tv_value4);
        TextView tv_value5 = view.findViewById(R.id.tv_value5);
        TextView tv_value6 = view.findViewById(R.id.tv_value6);
        TextView label2 = view.findViewById(R.id.tv_label2);
        TextView label6 = view.findViewById(R.id.tv_label6);
        TextView label8 = view.findViewById(R.id.tv_label8);
        TextView label7 = view.findViewById(R.id.tv_label7);
        TextView label9 = view.findViewById(R.id.tv_label9);
        EditText tv_value9 = view.findViewById(R.id.tv_value9);
        TextView label5 = view.findViewById(R.id.tv_label5);
        // The alias and VAT views go into static fields because their update calls run later and
        // lock them again on success.
        et_value = view.findViewById(R.id.et_value);
        tv_update = view.findViewById(R.id.tv_update);
        et_value_vat = view.findViewById(R.id.et_vatno);
        tv_update_vat = view.findViewById(R.id.tv_vatupdate);

        tv_value1.setText(account.getAccountID().trim());
        tv_value2.setSelected(true);
        // The VAT number is shown for both customer types.
        et_value_vat.setText(account.getVATNumber());

        if (g.customertype == 2) {
            label2.setText(R.string.ORGANIZATION_NAME);
            tv_value2.setText(set.getOrgName());
            label6.setText(R.string.ORGANIZATION_REG_DATE);
            // Dates arrive as text and are formatted with "MMM d, yyyy", meaning abbreviated
            // month, day and four-digit year. A null date leaves the field's layout text in place.
            if (account.getIDIssueDate() != null) {
                tv_value6.setText(ReusableMethods.extractDateFromMsStringforDisp(account.getIDIssueDate().trim(), "MMM d, yyyy"));
            }
            label9.setVisibility(View.VISIBLE);
            tv_value9.setVisibility(View.VISIBLE);
            tv_value9.setText(account.getIDNumber());
            // Organisations have no alias row, so its label, field, button and divider are hidden.
            label7.setVisibility(View.GONE);
            tv_update.setVisibility(View.GONE);
            et_value.setVisibility(View.GONE);
            (view.findViewById(R.id.divider_alias)).setVisibility(View.GONE);
            label8.setVisibility(View.VISIBLE);
            label8.setVisibility(View.VISIBLE);
            tv_value5.setText( set.getFname().trim()  + " " + set.getLname().trim());
            label5.setText(R.string.name);
            tv_value3.setText(set.getIDTypeDesc());
            tv_value4.setText(set.getIdNumber().trim());
        } else {
            label2.setText(R.string.name);
            tv_value2.setText(account.getBPFullName().trim());
            label6.setText(R.string.DOB);
            if (account.getDOB() != null) {
                tv_value6.setText(ReusableMethods.extractDateFromMsStringforDisp(account.getDOB().trim(), "MMM d, yyyy"));
            }
            label9.setVisibility(View.GONE);
            tv_value9.setVisibility(View.GONE);
            et_value.setText(account.getNickname().trim());
            label7.setVisibility(View.VISIBLE);
            tv_update.setVisibility(View.VISIBLE);
            et_value.setVisibility(View.VISIBLE);
            (view.findViewById(R.id.divider_alias)).setVisibility(View.VISIBLE);
            label8.setVisibility(View.GONE);
            label8.setVisibility(View.GONE);

            tv_value5.setText(account.getNationalityDesc().trim());
            label5.setText(R.string.NATIONALITY);
            tv_value3.setText(account.getIDTypeDesc().trim());
            tv_value4.setText(account.getIDNumber().trim());

        }


        tv_update_vat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two-step button: the first click unlocks the VAT field and shows a check icon,
                // and the next click sends the typed text. An empty value only shows vatError and
                // keeps the field open.
                if (et_value_vat.isEnabled()) {
                    newVAT = et_value_vat.getText().toString();
                    if (newVAT.isEmpty()) {
                        et_value_vat.setError(vatError);
                    } else {
                        getAddVATNumberAPI(newVAT);
                    }
                } else {
                    et_value_vat.setCursorVisible(true);
                    et_value_vat.setError(null);
                    et_value_vat.setEnabled(true);
                    tv_update_vat.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_checked), null);
                }
            }
        });

        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only individuals can change the alias; for type 2 the row is hidden above, and
                // this click does nothing.
                if (g.customertype == 1) {
                    if (et_value.isEnabled()) {
                        newAlias = et_value.getText().toString();
                        if (newAlias.isEmpty()) {
                            et_value.setError(aliasError);
                        } else {
                            putPersonalInfoSetAPI(newAlias);
                        }
                    } else {
                        et_value.setCursorVisible(true);
                        et_value.setEnabled(true);
                        tv_update.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_checked), null);
                    }
                }
            }
        });

        // Contact details are bound last, from the same account, after this card's listeners are
        // in place.
        setContactDetails(view, account);
    }

    private static void getAddVATNumberAPI(String newVAT) {
        // Adds a VAT number for g.bpid. Both values are passed as quoted literals with inner
        // single quotes doubled, so VAT "300'1" becomes "'300''1'". No overlay is shown. Success
        // locks the field and restores the edit icon; an error keeps it open for another try.
        MyApiEndpointInterface maei = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        Call<JSONObject> call = maei.getAddVATNumber("Basic " + g.authInfo, "'" + g.bpid + "'", "'" + newVAT.replace("'", "''") + "'");
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.isSuccessful()) {
                    et_value_vat.setEnabled(false);
                    tv_update_vat.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_edit), null);
                    Toast.makeText(context, context.getString(R.string.VAT_UPDATE_SUCCESS), Toast.LENGTH_LONG).show();
                } else {
                    ReusableMethods.handleError(context, response);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ReusableMethods.handleFailure(context, t);
            }
        });
    }

    // Update Personal Info API
    private static void putPersonalInfoSetAPI(String newAlias) {
        MyApiEndpointInterface maei = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        // Sends the new alias as a JSON body with AccountId and Nickname, keyed by g.bpid. On
        // success the alias field is locked and its edit icon restored. The card is not reloaded,
        // so the field keeps the typed text.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("AccountId", g.bpid);
        jsonObject.addProperty("Nickname", newAlias);
        // Sent with the CSRF token, two "application/json" values and the session cookie.
        Call<JSONObject> call = maei.putPersonalInfoSet(g.bpid, "Basic " + g.authInfo, g.csrfToken, "application/json", "application/json", g.cookieVal, jsonObject);
        Log.d("putPersonalInfoSetAPI", "" + newAlias);
        ReusableMethods.Loading(context);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    Log.d("putPersonalInfoSetAPI", "Alias Updated");
                    et_value.setEnabled(false);
                    tv_update.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_edit), null);
                    Toast.makeText(context, R.string.NICKNAME_UPDATE_SUCCESS,Toast.LENGTH_LONG).show();
                } else {
                    ReusableMethods.handleError(context, response);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(context, t);
            }
        });
    }

    // UPDATE EMAIL ID
    private static void putAccountAddressIndependentEmailsAPI(String newEmail, AcctAddrIndEmailsResult acctAddrIndEmailsResult) {
        // Adds or updates the account's email. Success reloads the account through getAccountsAPI,
        // which rebinds the contact card with the server's values.
        MyApiEndpointInterface maei = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        // A new entry (empty sequence number) with an email is posted as the caller built it.
        // Anything else is a PUT keyed by the sequence number, with only the email in the body.
        Call<JSONObject> call;
        if (acctAddrIndEmailsResult.getSequenceNo().isEmpty() && newEmail.length() > 0) {
            call = maei.postAccountAddressIndependentEmails("Basic " + g.authInfo, g.csrfToken, "application/json", "application/json", g.cookieVal, acctAddrIndEmailsResult);
        } else {
            // The PUT body is a new object with only the email set; the loaded entry supplies just
            // the sequence number for the path.
            AcctAddrIndEmailsResult aaie = new AcctAddrIndEmailsResult();
            aaie.setEmail(newEmail);
            call = maei.putAccountAddressIndependentEmails(g.bpid, acctAddrIndEmailsResult.getSequenceNo(), "Basic " + g.authInfo, g.csrfToken, "application/json", "application/json", g.cookieVal, aaie);
        }
        Log.d("putAcctAddrIndEmailsAPI", "" + newEmail);
        ReusableMethods.Loading(context);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    Log.d("putAcctAddrIndEmailsAPI", "Email ID Updated");
                    Toast.makeText(context, R.string.PROF_MNG_EMAIL_ADD_UPDATED, Toast.LENGTH_SHORT).show();
                    // The reload rebinds the contact card and replaces the baseline email with the
                    // server's value.
                    getAccountsAPI(myView, context);
                } else {
                    ReusableMethods.handleError(context, response);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(context, t);
            }
        });
    }

    private static void setContactPersonDetails(View view, ContactPersonSet set) {
        // Binds the contact person card shown to organisations. The loaded mobile and email become
        // this card's baseline, and Edit unlocks both fields. Each changed value must pass OTP
        // verification before Save sends it with putContactPersonSetAPI. Add new starts the
        // add-contact flow through getCountrySet.
        EditText tv_value1 = view.findViewById(R.id.tv_value01);
        EditText tv_value2 = view.findViewById(R.id.tv_value02);
        Button bt_edit = view.findViewById(R.id.bt_edit01);
        Button bt_cancel = view.findViewById(R.id.bt_cancel01);

        // These locals share names with the static contact-detail fields; the listeners below
        // compare against these locals, not the static ones.
        String mobNo = set.getMobileNumber().trim();
        String emailID = set.getEmail().trim();
        // Bound to static fields so that getSendOTPSetAPI can mark them after validation.
        verify10 = view.findViewById(R.id.tv_update10);
        verify20 = view.findViewById(R.id.tv_update20);

        // The text is set before the watchers are added, so loading does not show the verify
        // buttons.
        tv_value1.setText(mobNo);
        tv_value2.setText(emailID);

        verify10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mobile rules: fewer than 10 characters shows the length error, and exactly 10
                // must start with "05", so "0512345678" passes and "0612345678" gets MSG042.
                // Longer input gets no message and no code.
                if (tv_value1.length() < 10) {
                    tv_value1.setError(context.getString(R.string.VALIDATION_MOBILE_LENGTH_LESS_THAN_TEN));
                } else if (tv_value1.length() == 10) {
                    char[] ch = tv_value1.getText().toString().toCharArray();
                    if (ch[0] == '0' && ch[1] == '5') {
                        contMobileOTPValidated = false;
                        // The SMS Retriever broadcast receiver is registered before the code is
                        // requested, so it is in place when the message arrives.
                        IntentFilter filter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
                        context.registerReceiver(ReusableMethods.smsVerificationReceiver, filter);
                        displayOTPDialog(tv_value1.getText().toString().trim(), "");
                    }else{
                        tv_value1.setError(context.getString(R.string.MSG042));
                    }
                }
            }
        });

        // Email Verify sends a code only for an address that passes isValidEmail; otherwise MSG043
        // is shown.
        verify20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ReusableMethods.isValidEmail(tv_value2.getText().toString().trim())) {
                    tv_value2.setError(context.getString(R.string.MSG043));
                } else {
                    // Clearing the flag makes Save refuse the new email until this code validates.
                    // contactEmailFlag sends the validation result to the contact person card
                    // instead of the contact details card.
                    contEmailOTPValidated = false;
                    contactEmailFlag = true;
                    displayOTPDialog("", tv_value2.getText().toString().trim());
                }

            }
        });

        // The watchers compare the whole field text with the loaded value after each edit.
        tv_value1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the text matches the loaded number again, the verify button hides. Any
                // other text shows the button restyled as an unverified prompt, which removes an
                // earlier green check.
                if (mobNo.equals(s.toString())) {
                    verify10.setVisibility(View.GONE);
                } else {
                    verify10.setTextColor(Color.parseColor("#192B5C"));
                    verify10.setBackgroundColor(context.getResources().getColor(R.color.colorlightBlue));
                    verify10.setText(R.string.verify_mobile_number);
                    verify10.setVisibility(View.VISIBLE);
                    verify10.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }

        });

        tv_value2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Returning to the stored email counts as verified. An empty field clears the
                // error without offering verification, an invalid address shows MSG043, and a
                // valid new one shows the verify button and clears the flag until a code
                // validates.
                if (emailID.equals(s.toString())) {
                    verify20.setVisibility(View.GONE);
                    contEmailOTPValidated = true;
                } else if (s.toString().isEmpty()){
                    tv_value2.setError(null);
                } else {
                    if (!ReusableMethods.isValidEmail(s.toString())) {
                        tv_value2.setError(context.getString(R.string.MSG043));
                    }else{
                        tv_value2.setError(null);
                        verify20.setTextColor(Color.parseColor("#192B5C"));
                        verify20.setBackgroundColor(context.getResources().getColor(R.color.colorlightBlue));
                        verify20.setText(R.string.verify_email_id);
                        verify20.setVisibility(View.VISIBLE);
                        verify20.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        contEmailOTPValidated = false;
                    }
                }
            }

        });

        bt_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode this is Save. The mobile is checked first, and the email branch is
                // reached only when the mobile is unchanged.
                if (tv_value1.isEnabled()) {
                    // only one change (mobile first, then email) is saved per click
                    boolean valid = false;
                    // Saving a changed mobile requires contMobileOTPValidated.
                    // putContactPersonSetAPI then applies every field whose flag is set, so a
                    // verified email changed at the same time goes in the same PUT.
                    if (!mobNo.equals(tv_value1.getText().toString())) {
                        if (!contMobileOTPValidated) {
                            Toast.makeText(context, R.string.ERROR_MOBILE_PHONE_NOT_VERIFIED, Toast.LENGTH_LONG).show();
                        }else{
                            // The PUT is sent only when the loaded contact person has a stored
                            // mobile; either way the card leaves edit mode.
                            if(!set.getMobileNumber().equals("")) {
                                putContactPersonSetAPI(set, tv_value1.getText().toString(), tv_value2.getText().toString());
                            }
                            valid = true;
                        }
                    } else if (!emailID.equals(tv_value2.getText().toString())) {
                        if (!contEmailOTPValidated) {
                            Toast.makeText(context, R.string.ERROR_EMAIL_NOT_VERIFIED, Toast.LENGTH_LONG).show();
                        }else {
                            if(!set.getEmail().equals("")) {
                                putContactPersonSetAPI(set, tv_value1.getText().toString(), tv_value2.getText().toString());
                            }
                            valid = true;
                        }
                    } else {
                        valid = true;
                    }

                    // Unverified changes keep the fields unlocked so the user can verify and press
                    // Save again.
                    if (valid) {
                        tv_value1.setEnabled(false);
                        tv_value2.setEnabled(false);
                        bt_edit.setText(R.string.EDIT);
                        bt_cancel.setVisibility(View.GONE);
                    }

                } else {
                    // Entering edit mode unlocks both fields and shows Cancel next to Save.
                    tv_value1.setEnabled(true);
                    tv_value2.setEnabled(true);
                    bt_edit.setText(R.string.SAVE);
                    bt_cancel.setText(R.string.CANCEL_BUTTON);
                    bt_cancel.setVisibility(View.VISIBLE);
                }
            }
        });

        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode this is Cancel: the loaded values are restored, which also hides
                // the verify buttons through the watchers, and the errors are cleared.
                if (tv_value1.isEnabled()) {
                    tv_value1.setText(mobNo);
                    tv_value2.setText(emailID);
                    tv_value1.setEnabled(false);
                    tv_value2.setEnabled(false);
                    tv_value1.setError(null);
                    tv_value2.setError(null);
                    bt_edit.setText(R.string.edit);
                    bt_cancel.setText(R.string.ADD_NEW_BUTTON);
                } else {
                    // Outside edit mode this is Add new. After OK in the confirmation dialog, the
                    // country list is fetched and the add-contact dialog opens for the loaded
                    // contact person object.
                    Runnable runnable;
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            getCountrySet(set);
                        }
                    };
                    // The runnable runs on OK; Cancel has no action and only closes the dialog.
                    ReusableMethods.displayMsgDialog(context, context.getString(R.string.CONFIRMATION_TITLE), context.getString(R.string.CONFIRMATION_ADD_NEW_CONTACT_PERSON), context.getString(R.string.OK_BUTTON), context.getString(R.string.CANCEL_BUTTON), runnable, null);
                }
            }
        });

        // The verify buttons start hidden; the watchers show them once the text differs from the
        // loaded values.
        verify10.setVisibility(View.GONE);
        verify20.setVisibility(View.GONE);

        bt_edit.setText(R.string.EDIT);

    }

    /**
     * Builds the add-contact dialog from the country list. Nationality defaults to country ID "SA"
     * with ID type "ZNID", and choosing another nationality resets the ID type and the hint.
     * Submit validates the fields, writes them into the passed contact person, stores it in the
     * static field and opens the OTP dialog for the new mobile. The person is posted only once
     * that code validates.
     */
    private static void displayAddContactDialog(List<CountriesModel> countrylist, ContactPersonSet contactPersonSet) {
        //create dialog
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        //Inflate the custom dialog view
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View view = inflater.inflate(R.layout.contactpersonlayout, null);
        // Nationality picker; a tap opens the full dropdown.
        AutoCompleteTextView nationality = view.findViewById(R.id.nationalityval1);
        // Three parallel lists in country order: display names, the GCC flag as text, and country
        // IDs. The same index refers to the same country in all three.
        ArrayList<String> countryarray = new ArrayList<>();
        ArrayList<String> contrycode = new ArrayList<>();
        ArrayList<String> countryidarray = new ArrayList<>();

        Spinner idtype = view.findViewById(R.id.idtypeval1);
        EditText contemailid = view.findViewById(R.id.contemailid1);
        EditText idno = view.findViewById(R.id.idnoval1);
        EditText onlidno = view.findViewById(R.id.contmobno);
        EditText contfname = view.findViewById(R.id.fname);
        EditText contfamname = view.findViewById(R.id.famname);
        EditText contgfname = view.findViewById(R.id.gfname);
        EditText contlname = view.findViewById(R.id.faname);

        TextInputLayout emailLayout = view.findViewById(R.id.tv_contemailid1);

        // Iteration starts at 1, so the server's first country never appears in the dialog.
        for (int j = 1; j < countrylist.size(); j++) {
            CountriesModel countriesModel;
            countriesModel = new CountriesModel();
            countriesModel = countrylist.get(j);
            countryarray.add(countriesModel.getName());
            // The GCC flag is kept as text, and the nationality handler tests it with
            // contains("true").
            contrycode.add(countriesModel.getGCC().toString());
            countryidarray.add(countriesModel.getCountryID());
        }
        // The closed spinner uses the bold item layout, and the open list uses the platform
        // dropdown layout.
        spinneradapter = new ArrayAdapter<String>(context, R.layout.spinner_item_bold, countryarray);
        spinneradapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        countrycode = new ArrayList<String>();
        // "SA" must appear in the list after position 0; otherwise indexOf returns -1 and get(-1)
        // throws.
        int natIndex = countryidarray.indexOf("SA");
        nationality.setAdapter(spinneradapter);
        nationality.setText(countryarray.get(natIndex));
        contactCountryId = countryidarray.get(natIndex);
        countrycode.add(context.getString(R.string.idtype_NID));
        idno.setHint(context.getString(R.string.national_id_no));
        // Default ID type code for the default nationality, matching the hint set above.
        contactIdTypeInfo = "ZNID";
        spinneradapter = new ArrayAdapter<String>(context, R.layout.spinner_item_bold, countrycode);
        idtype.setAdapter(spinneradapter);

        nationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nationality.showDropDown();

            }
        });
        nationality.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String selection = parent.getItemAtPosition(position).toString();
                // The tapped name is looked up again in the full list because the dropdown can be
                // filtered by typed text, so position is not an index into countryarray. If two
                // countries share a name, the first one wins.
                int inPos = countryarray.indexOf(selection);
                String code = contrycode.get(inPos);
                contactCountryId = countryidarray.get(inPos);
                List<String> actvitylist = new ArrayList<String>();
                // GCC countries use the national ID (Saudi Arabia) or the GCC ID, all others the Iqama
                if (code.contains("true")) {
                    // contains("SA") matches any country ID that includes those two letters.
                    if (contactCountryId.contains("SA")) {
                        actvitylist.add(context.getString(R.string.NATIONAL_ID));
                        idno.setHint(context.getString(R.string.national_id_no));
                        contactIdTypeInfo = "ZNID";
                    } else {

                        actvitylist.add(context.getString(R.string.idtype_GCD));
                        idno.setHint(context.getString(R.string.gccidno));
                        contactIdTypeInfo = "ZGCD";
                    }
                } else {

                    actvitylist.add(context.getString(R.string.iqama_no));
                    idno.setHint(context.getString(R.string.iqama_no));
                    contactIdTypeInfo = "ZIQD";
                }
                // The ID type spinner always holds exactly one entry.
                spinneradapter = new ArrayAdapter<String>(context, R.layout.spinner_item_bold, actvitylist);
                idtype.setAdapter(spinneradapter);

            }
        });


        // The builder's positive listener is empty, because AlertDialog dismisses after any
        // builder button listener. Validation is attached after show through getButton, so a
        // failed check leaves the dialog open.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setView(view).setTitle(context.getString(R.string.ADD_NEW_CONTACT_PERSON)).setPositiveButton(context.getString(R.string.SUBMIT), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        }).setNegativeButton(context.getString(R.string.CANCEL_BUTTON), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = dialogBuilder.create();

        // A touch outside does not close the dialog; only Cancel or a valid Submit does.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

        // getButton returns the button only after show has run, which is why this comes last.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String fname = contfname.getText().toString().trim();
                String lname = contlname.getText().toString().trim();
                String gfname = contgfname.getText().toString().trim();
                String famname = contfamname.getText().toString().trim();

                // Every rule runs even after one fails, so all errors appear together.
                boolean valid = true;
                if (contemailid.getText().toString().isEmpty()) {
                    contemailid.setError(null);
                } else {
                    if (!ReusableMethods.isValidEmail(contemailid.getText().toString())) {
                        valid = false;
                        contemailid.setError(context.getString(R.string.ERROR_EMAIL_VALIDATION));
                    } else {
                        contemailid.setError(null);
                    }
                }
                // First name and family name are required; the other two name fields may be empty.
                if (fname.isEmpty()) {
                    valid = false;
                    contfname.setError(context.getString(R.string.NAME_MISSING));
                } else {
                    contfname.setError(null);
                }

                if (famname.isEmpty()) {
                    valid = false;
                    contfamname.setError(context.getString(R.string.NAME_MISSING));
                } else {
                    contfamname.setError(null);
                }


                // The ID number error is shown on its TextInputLayout rather than on the field.
                TextInputLayout idNumLay = view.findViewById(R.id.idno1_lbl);
                if (idno.getText().toString().isEmpty()) {
                    valid = false;
                    idNumLay.setError(context.getString(R.string.CONTACT_ID_MSG));
                } else {
                    idNumLay.setError(null);
                }

                // The characters are indexed only when the length is exactly 10, so shorter input
                // cannot go out of bounds. "0512345678" passes, while "0712345678" or any other
                // length fails.
                char[] ch = onlidno.getText().toString().toCharArray();
                if (onlidno.length() == 10) {
                    if (ch[0] != '0' || ch[1] != '5') {
                        valid = false;
                        onlidno.setError(context.getString(R.string.PHONE_INVALID));
                    } else {
                        onlidno.setError(null);
                    }
                } else {
                    valid = false;
                    onlidno.setError(context.getString(R.string.PHONE_LENGTH_ERROR));
                }
                if (contemailid.getText().toString().isEmpty()) {
                    contemailid.setError(null);
                } else {
                    if (!ReusableMethods.isValidEmail(contemailid.getText().toString())) {
                        valid = false;
                        contemailid.setError(context.getString(R.string.ERROR_EMAIL_VALIDATION));
                    } else {
                        contemailid.setError(null);
                    }
                }
                // Name mapping: first name goes to Fname, family name to Lname, the field read
                // into lname to Namemiddle, and the field read into gfname to NameLst2. The email
                // may be empty.
                if (valid) {
                    // The passed contact person is filled in place; it is the object loaded for
                    // the contact person card.
                    contactPersonSet.setCountry(contactCountryId);
                    contactPersonSet.setEmail(contemailid.getText().toString());
                    contactPersonSet.setFname(fname);
                    contactPersonSet.setLname(famname);
                    contactPersonSet.setNamemiddle(lname);
                    contactPersonSet.setNameLst2(gfname);

                    contactPersonSet.setIdNumber(idno.getText().toString());
                    contactPersonSet.setIdType(contactIdTypeInfo);
                    contactPersonSet.setMobileNumber(onlidno.getText().toString());
                    MyProfileFragment.contactPersonSet = contactPersonSet;
                    // As with the Verify buttons, the SMS receiver is registered before the code
                    // is requested.
                    IntentFilter filter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
                    context.registerReceiver(ReusableMethods.smsVerificationReceiver, filter);
                    // The "Add Contact" marker makes displayOTPDialog request a mobile code only,
                    // and makes the later validation post the new person instead of marking a card
                    // verified.
                    displayOTPDialog(onlidno.getText().toString().trim(), "Add Contact");
                    // Reached only on a valid submit; the builder's Cancel dismisses without
                    // saving.
                    alertDialog.dismiss();
                }
            }
        });
    }

    public static void getCountrySet(ContactPersonSet contactPersonSet) {
        // Fetches the country list and then opens the add-contact dialog for the given contact
        // person. Without a network connection only a message is shown, and an empty list shows a
        // no-results error. This request carries no authorization value.
        if (NetworkAvalability.isNetworkConnected(context)) {
            MyApiEndpointInterface maei = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
            Call<CountriesModelSetRespAdapter> call = maei.getCountrySet();
            ReusableMethods.Loading(context);
            call.enqueue(new Callback<CountriesModelSetRespAdapter>() {
                @Override
                public void onResponse(Call<CountriesModelSetRespAdapter> call, Response<CountriesModelSetRespAdapter> response) {
                    if (response.isSuccessful()) {
                        Log.d("SignUpActivity", " Successful");
                        ReusableMethods.CloseLoading();
                        // The overlay closes before the dialog opens.
                        if (response.body().getD().getResults().size() > 0)
                            displayAddContactDialog(response.body().getD().getResults(), contactPersonSet);
                        else {
                            List<String> strings = new ArrayList<>();
                            strings.add(context.getString(R.string.NO_RESULTS));
                            ReusableMethods.showError(context, "Error", strings);
                        }
                    } else {
                        ReusableMethods.CloseLoading();
                        ReusableMethods.handleError(context, response);
                    }
                }

                @Override
                public void onFailure(Call<CountriesModelSetRespAdapter> call, Throwable t) {
                    ReusableMethods.CloseLoading();
                    ReusableMethods.handleFailure(context, t);
                }
            });
        } else
            ReusableMethods.show("No Internet Connection", context.getResources().getColor(R.color.colorRed), context);
    }


    /**
     * Binds the contact details card: landline, mobile and correspondence language for individuals
     * only, and email. It sets the baselines and starts the card read-only with only Edit visible.
     * It then wires Edit/Submit, Cancel, the verify buttons and the watchers that decide when
     * verification is needed. Each successful write reloads the account, which runs this method
     * again on the same views.
     */
    private static void setContactDetails(View view, Account account) {
        EditText tv_value1 = view.findViewById(R.id.tv_value21);
        EditText tv_value2 = view.findViewById(R.id.tv_value22);
        EditText tv_value3 = view.findViewById(R.id.tv_value23);
        Spinner tv_value4 = view.findViewById(R.id.tv_value24);
        TextView label20 = view.findViewById(R.id.tv_label20);
        TextView label40 = view.findViewById(R.id.tv_label40);
        List<String> actvitylist = new ArrayList<String>();
        Button bt_edit = view.findViewById(R.id.bt_edit);
        Button bt_cancel = view.findViewById(R.id.bt_cancel);

        verify1 = view.findViewById(R.id.tv_update1);
        verify2 = view.findViewById(R.id.tv_update2);

         // Only the first entry of each collection is shown and edited; any further entries are
         // ignored.
         List<AcctAddrIndPhonesResult> lp = account.getAccountAddressIndependentPhones().getResults();
        if (lp.size() > 0) {
            phNo = account.getAccountAddressIndependentPhones().getResults().get(0).getCompletePhoneNo().trim();
        }
        List<AcctAddrIndMobPhonesResult> lm =  account.getAccountAddressIndependentMobilePhones().getResults();
        if ( lm.size() > 0) {
            mobNo = account.getAccountAddressIndependentMobilePhones().getResults().get(0).getCompletePhoneNo().trim();
        }
        List<AcctAddrIndEmailsResult> le =  account.getAccountAddressIndependentEmails().getResults();
        if (le.size() > 0) {
            emailID = account.getAccountAddressIndependentEmails().getResults().get(0).getEmail().trim();
        }

        // The text is set before the watchers are attached, so loading never shows the verify
        // buttons.
        tv_value1.setText(phNo);
        // Only individuals (type 1) see the mobile row; for others it is hidden and given no text.
        if (g.customertype == 1) {
            tv_value2.setText(mobNo);
        } else {
            label20.setVisibility(View.GONE);
            tv_value2.setVisibility(View.GONE);
        }
        tv_value3.setText(emailID);

        // The card starts read-only; Edit unlocks it.
        tv_value1.setEnabled(false);
        tv_value2.setEnabled(false);
        tv_value3.setEnabled(false);

        if (g.customertype == 1) {//Show bottom lang drop down if individual
            // positions: 0 = no selection, 1 = Arabic, 2 = English
            actvitylist.add(context.getString(R.string.SELECT_LANGUAGE));
            actvitylist.add(context.getString(R.string.ARABIC));
            actvitylist.add(context.getString(R.string.ENGLISH));
            tv_value4.setAdapter(new ArrayAdapter<String>(context, R.layout.spinner_item, actvitylist));

            // An ISO code containing "EN" selects position 2, one containing "AR" selects position
            // 1, and anything else selects position 0, which Submit rejects if it is still chosen.
            if (account.getCorrespondenceLanguageISO().contains("EN")) {
                langIndex = 2;
            } else if (account.getCorrespondenceLanguageISO().contains("AR")) {
                langIndex = 1;
            } else {
                langIndex = 0;
            }
            tv_value4.setSelection(langIndex);
            tv_value4.setEnabled(false);
        } else { //Hide bottom lang drop down if organisation
            label40.setVisibility(View.GONE);
            tv_value4.setVisibility(View.GONE);
            (view.findViewById(R.id.divider_lang)).setVisibility(View.GONE);
        }

        verify1.setVisibility(View.GONE);
        verify2.setVisibility(View.GONE);
        bt_edit.setText(context.getString(R.string.edit));
        // Cancel appears only in edit mode.
        bt_cancel.setVisibility(View.GONE); // to hide cancel button

        tv_value2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same baseline rule as the contact person card: matching the loaded mobile hides
                // verification, and any other text shows an unverified prompt.
                if (mobNo.equals(s.toString())) {
                    verify1.setVisibility(View.GONE);
                } else {
                    verify1.setTextColor(Color.parseColor("#192B5C"));
                    verify1.setBackgroundColor(context.getResources().getColor(R.color.colorlightBlue));
                    verify1.setText(R.string.verify_mobile_number);
                    verify1.setVisibility(View.VISIBLE);
                    verify1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }
        });

        tv_value3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Same email rules as the contact person card, applied to emailOTPValidated and
                // verify2.
                if (emailID.equals(s.toString())) {
                    verify2.setVisibility(View.GONE);
                    emailOTPValidated = true;
                } else if (s.toString().isEmpty()){
                    tv_value3.setError(null);
                } else {
                    if (!ReusableMethods.isValidEmail(s.toString())) {
                        tv_value3.setError(context.getString(R.string.MSG043));
                    }else{
                        tv_value3.setError(null);
                        verify2.setTextColor(Color.parseColor("#192B5C"));
                        verify2.setBackgroundColor(context.getResources().getColor(R.color.colorlightBlue));
                        verify2.setText(R.string.verify_email_id);
                        verify2.setVisibility(View.VISIBLE);
                        verify2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        emailOTPValidated = false;
                    }
                }
            }
        });

        verify1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same mobile rules as the contact person card: exactly 10 characters starting
                // with "05".
                if (tv_value2.length() < 10) {
                    tv_value2.setError(context.getString(R.string.VALIDATION_MOBILE_LENGTH_LESS_THAN_TEN));
                } else if (tv_value2.length() == 10) {
                    char[] ch = tv_value2.getText().toString().toCharArray();
                    if (ch[0] == '0' && ch[1] == '5') {
                        // Send Mobile OTP
                        mobileOTPValidated = false;
                        IntentFilter filter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
                        context.registerReceiver(ReusableMethods.smsVerificationReceiver, filter);
                        displayOTPDialog(tv_value2.getText().toString().trim(), "");
                    }else{
                        tv_value2.setError(context.getString(R.string.MSG042));
                    }
                }
            }
        });

        verify2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ReusableMethods.isValidEmail(tv_value3.getText().toString().trim())) {
                    tv_value3.setError(context.getString(R.string.MSG043));
                } else {
                    // Send Email OTP
                    emailOTPValidated = false;
                    // Clearing contactEmailFlag sends the validation result to this card's email,
                    // not to the contact person's.
                    contactEmailFlag = false;
                    displayOTPDialog("", tv_value3.getText().toString().trim());
                }
            }
        });

        tv_value4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner also reports selections made in code, such as the initial
                // setSelection and Cancel's reset; comparing with langIndex keeps those from
                // counting as a change.
                if (position != langIndex)
                    langChanged = true;
                else
                    langChanged = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        bt_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode this is Submit. Each changed field is sent by its own call, and
                // every successful call reloads the account.
                if (tv_value1.isEnabled()) {
                    boolean valid = true;
                    // Landline changes need no OTP. The loaded entry is reused when one exists;
                    // otherwise a new entry with an empty sequence number is built, so the phone
                    // call posts it.
                    if (!phNo.equals(tv_value1.getText().toString())) {

                        if (account.getAccountAddressIndependentPhones().getResults().size() > 0) {
                            putAccountAddressIndependentPhonesAPI(tv_value1.getText().toString().trim(), account.getAccountAddressIndependentPhones().getResults().get(0));
                        } else {
                            // New landline entry: phone type "1", home flag set, account ID from
                            // g.bpid.
                            AcctAddrIndPhonesResult accphonesres = new AcctAddrIndPhonesResult();
                            accphonesres.setAccountID(g.bpid);
                            accphonesres.setPhoneNo(tv_value1.getText().toString().trim());
                            accphonesres.setHomeFlag(true);
                            accphonesres.setSequenceNo("");
                            accphonesres.setPhoneType("1");
                            putAccountAddressIndependentPhonesAPI(tv_value1.getText().toString().trim(), accphonesres);
                        }
                    }
                    // A changed mobile is sent only after its OTP validated. Without that, a toast
                    // shows and valid is cleared, but any landline change above has already been
                    // sent.
                    if (!mobNo.equals(tv_value2.getText().toString())) {
                        if (!mobileOTPValidated) {
                            valid = false;
                            Toast.makeText(context, R.string.ERROR_MOBILE_PHONE_NOT_VERIFIED, Toast.LENGTH_LONG).show();
                        } else {
                            if (account.getAccountAddressIndependentMobilePhones().getResults().size() > 0) {
                                putAccountAddressIndependentMobilePhonesAPI(tv_value2.getText().toString().trim(),
                                        account.getAccountAddressIndependentMobilePhones().getResults().get(0));
                            } else {
                                // New mobile entry: not home, default, phone type "3", and an
                                // empty sequence number so it is posted.
                                AcctAddrIndMobPhonesResult acctAddrIndMobPhonesResult = new AcctAddrIndMobPhonesResult();
                                acctAddrIndMobPhonesResult.setAccountID(g.bpid);
                                acctAddrIndMobPhonesResult.setPhoneNo(tv_value2.getText().toString().trim());
                                acctAddrIndMobPhonesResult.setHomeFlag(false);
                                acctAddrIndMobPhonesResult.setSequenceNo("");
                                acctAddrIndMobPhonesResult.setDefaultFlag(true);
                                acctAddrIndMobPhonesResult.setPhoneType("3");
                                putAccountAddressIndependentMobilePhonesAPI(tv_value2.getText().toString().trim(), acctAddrIndMobPhonesResult);
                            }
                        }
                    }
                    // Same gate for email: only an OTP-validated change is sent; otherwise valid
                    // is cleared.
                    if (!emailID.equals(tv_value3.getText().toString())) {
                        if (emailOTPValidated) {

                            if (account.getAccountAddressIndependentEmails().getResults().size() > 0) {
                                putAccountAddressIndependentEmailsAPI(tv_value3.getText().toString().trim(),
                                        account.getAccountAddressIndependentEmails().getResults().get(0));
                            } else {
                                // New email entry with home and standard flags and an empty
                                // sequence number, so it is posted.
                                AcctAddrIndEmailsResult acctAddrIndEmailsResult = new AcctAddrIndEmailsResult();
                                acctAddrIndEmailsResult.setAccountID(g.bpid);
                                acctAddrIndEmailsResult.setEmail(tv_value3.getText().toString().trim());
                                acctAddrIndEmailsResult.setHomeFlag(true);
                                acctAddrIndEmailsResult.setSequenceNo("");
                                acctAddrIndEmailsResult.setStandardFlag(true);
                                putAccountAddressIndependentEmailsAPI(tv_value3.getText().toString(), acctAddrIndEmailsResult);
                            }
                        } else {
                            valid = false;
                            Toast.makeText(context, R.string.ERROR_EMAIL_NOT_VERIFIED, Toast.LENGTH_LONG).show();
                        }
                    }
                    // Position 0 is rejected and the spinner is reset. Positions 1 and 2 write the
                    // one-letter code and the ISO code for Arabic or English into both the
                    // language fields and the correspondence language fields of the account.
                    if (langChanged) {
                        switch (tv_value4.getSelectedItemPosition()) {
                            case 0:
                                Toast.makeText(context, R.string.SELECT_LANGUAGE, Toast.LENGTH_LONG).show();
                                tv_value4.setSelection(langIndex);
                                break;
                            case 1:
                                account.setLanguage("A");
                                account.setLanguageISO("AR");
                                account.setCorrespondenceLanguage("A");
                                account.setCorrespondenceLanguageISO("AR");
                                break;
                            case 2:
                                account.setLanguage("E");
                                account.setLanguageISO("EN");
                                account.setCorrespondenceLanguage("E");
                                account.setCorrespondenceLanguageISO("EN");
                                break;
                        }
                        langChanged = false;
                        if (tv_value4.getSelectedItemPosition() > 0) {
                            AccountsResponseAdapter accountsResponseAdapter = new AccountsResponseAdapter();
                            // Serialising the account to JSON and back gives putAccountsAPI a
                            // separate Account to strip.
                            accountsResponseAdapter.setAccount(new Gson().fromJson(new Gson().toJson(account), Account.class));
                            putAccountsAPI(accountsResponseAdapter);
                        }
                    }
                    // The card locks only when every change passed its check; otherwise it stays
                    // open for verification.
                    if (valid) {
                        tv_value1.setEnabled(false);
                        tv_value2.setEnabled(false);
                        tv_value3.setEnabled(false);
                        tv_value4.setEnabled(false);
                        bt_edit.setText(R.string.edit);
                        bt_cancel.setVisibility(View.GONE);
                    }

                } else {
                    tv_value1.setEnabled(true);
                    tv_value2.setEnabled(true);
                    tv_value3.setEnabled(true);
                    tv_value4.setEnabled(true);
                    bt_edit.setText(R.string.SUBMIT);
                    bt_cancel.setVisibility(View.VISIBLE);
                }
            }
        });


        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel restores every field from the baseline, including the spinner position,
                // and locks the card.
                tv_value1.setText(phNo);
                tv_value2.setText(mobNo);
                tv_value3.setText(emailID);
                tv_value4.setSelection(langIndex);
                tv_value1.setEnabled(false);
                tv_value2.setEnabled(false);
                tv_value3.setEnabled(false);
                tv_value4.setEnabled(false);
                bt_edit.setText(R.string.edit);
                bt_cancel.setVisibility(View.GONE);
            }
        });
    }

    private static void putAccountsAPI(AccountsResponseAdapter accountsResponseAdapter) {
        MyApiEndpointInterface maei = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        // Every related collection on the Account is cleared before the PUT. The body then carries
        // the account's own fields, including the language fields set by the caller. The caller
        // hands in a copy, so the Account captured by the contact-details listeners keeps its
        // collections. A successful update reloads through getAccountsAPI.
        accountsResponseAdapter.getAccount().setAccountAddressIndependentEmails(null);
        accountsResponseAdapter.getAccount().setAccountAddressIndependentMobilePhones(null);
        accountsResponseAdapter.getAccount().setAccountAddressIndependentPhones(null);
        accountsResponseAdapter.getAccount().setAccountAddresses(null);
        accountsResponseAdapter.getAccount().setAccountAddressIndependentFaxes(null);
        accountsResponseAdapter.getAccount().setAccountAlerts(null);
        accountsResponseAdapter.getAccount().setAccountAttachment(null);
        accountsResponseAdapter.getAccount().setAccountBalance(null);
        accountsResponseAdapter.getAccount().setAccountBPBalance(null);
        accountsResponseAdapter.getAccount().setAccountContacts(null);
        accountsResponseAdapter.getAccount().setAccountOverviews(null);
        accountsResponseAdapter.getAccount().setAccountRelationships(null);
        accountsResponseAdapter.getAccount().setAccountSex(null);
        accountsResponseAdapter.getAccount().setAccountTitle(null);
        accountsResponseAdapter.getAccount().setAddressSearch(null);
        accountsResponseAdapter.getAccount().setBankAccounts(null);
        accountsResponseAdapter.getAccount().setAccountType(null);
        accountsResponseAdapter.getAccount().setCommunicationPreferences(null);
        accountsResponseAdapter.getAccount().setStandardAccountAddress(null);
        accountsResponseAdapter.getAccount().setServiceOrders(null);
        accountsResponseAdapter.getAccount().setServiceNotifications(null);
        accountsResponseAdapter.getAccount().setPaymentDocuments(null);
        accountsResponseAdapter.getAccount().setPaymentCards(null);
        accountsResponseAdapter.getAccount().setOutages(null);
        accountsResponseAdapter.getAccount().setInvoices(null);
        accountsResponseAdapter.getAccount().setCorrespondences(null);
        accountsResponseAdapter.getAccount().setContractAccounts(null);
        accountsResponseAdapter.getAccount().setContactPersons(null);

        // The PUT is keyed by g.bpid and sent with the CSRF token, two "application/json" values
        // and the session cookie.
        Call<JSONObject> call = maei.putAccounts(g.bpid, "Basic " + g.authInfo, g.csrfToken, "application/json", "application/json", g.cookieVal, accountsResponseAdapter);
        ReusableMethods.Loading(context);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    // Only the language path calls this method, so success always shows the
                    // language confirmation.
                    Toast.makeText(context, R.string.CONFIRM_LANGUAGE, Toast.LENGTH_LONG).show();
                    Log.d("putAccountsAPI", "" + response.body());
                    getAccountsAPI(myView, context);
                } else {
                    ReusableMethods.handleError(context, response);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(context, t);
            }
        });
    }

    // UPDATE MB
    private static void putAccountAddressIndependentMobilePhonesAPI(String newMobPhno, AcctAddrIndMobPhonesResult acctAddrIndMobPhonesResult) {
        // Adds or updates the account's mobile number. An empty sequence number with a non-empty
        // number posts the entry as the caller built it. Otherwise the number is written into the
        // passed entry and sent as a PUT keyed by its sequence number. Success reloads the
        // account.
        String seqNo = acctAddrIndMobPhonesResult.getSequenceNo();
        MyApiEndpointInterface maei = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);

        Call<JSONObject> call;
        if (seqNo.isEmpty() && newMobPhno.length() > 0) {
            call = maei.postAccountAddressIndependentMobilePhones("Basic " + g.authInfo, g.csrfToken, "application/json", "application/json", g.cookieVal, acctAddrIndMobPhonesResult);
        } else {
            // When a mobile was loaded, the passed entry is the loaded account's own object, so it
            // holds the new number from here on.
            acctAddrIndMobPhonesResult.setPhoneNo(newMobPhno);
            call = maei.putAccountAddressIndependentMobilePhones(g.bpid, acctAddrIndMobPhonesResult.getSequenceNo(), "Basic " + g.authInfo, g.csrfToken, "application/json", "application/json", g.cookieVal, acctAddrIndMobPhonesResult);
        }
        ReusableMethods.Loading(context);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    Log.d("putAcctAddrIndMobPhAPI", "" + "Mobile Number Updated");
                    Toast.makeText(context, "Mobile Number Updated",Toast.LENGTH_SHORT).show();
                    getAccountsAPI(myView, context);
                } else {
                    ReusableMethods.handleError(context, response);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(context, t);
            }
        });
    }

    /**
     * Updates the contact person. Only fields whose OTP flag is set are copied into the passed
     * set, so an unverified edit is not sent, and the set, which is the loaded object, keeps the
     * copied values. The PUT is keyed by the trimmed organisation and partner IDs. Success clears
     * both flags and reloads the account, which also reloads the contact person card.
     */
    private static void putContactPersonSetAPI(ContactPersonSet set, String newPhno, String newemail) {
        MyApiEndpointInterface maei = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        if (contMobileOTPValidated) {
            set.setMobileNumber(newPhno);
        }
        if (contEmailOTPValidated) {
            set.setEmail(newemail);
        }
        Call<JSONObject> call = maei.putContactPersonSet(set.getOrgBp().trim(), set.getPartner().trim(), "Basic " + g.authInfo, g.csrfToken, set);
        ReusableMethods.Loading(context);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    Log.d("putContactPersonSet", "");
                    // both flag false to be need as false after the success response
                    contMobileOTPValidated = false;
                    contEmailOTPValidated = false;
                    Toast.makeText(context, R.string.CHANGE_CONTACT_INFO_SUCCESS,Toast.LENGTH_SHORT).show();
                    getAccountsAPI(myView, context);
                } else {
                    ReusableMethods.handleError(context, response);

                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(context, t);
            }
        });
    }


    // UPDATE PHONE NO
    private static void putAccountAddressIndependentPhonesAPI(String newPhno, AcctAddrIndPhonesResult acctAddrIndPhonesResult) {
        // Adds, deletes or updates the landline depending on the sequence number and the new
        // value. An empty sequence with "12345" posts the new entry. Sequence "001" with empty
        // text deletes that entry. Sequence "001" with "12345" writes the number into the entry
        // and sends a PUT. Success shows one generic toast and reloads the account.
        String seqNo = acctAddrIndPhonesResult.getSequenceNo();
        MyApiEndpointInterface maei = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        Call<JSONObject> call;
        // The message only reaches the log; the toast text is the same in all three cases.
        String msgStr = "Phone Number Updated";
        if (seqNo.isEmpty() && newPhno.length() > 0) {
            // Add phno
            call = maei.postAccountAddressIndependentPhones("Basic " + g.authInfo, g.csrfToken, "application/json", "application/json", g.cookieVal, acctAddrIndPhonesResult);
        } else if (!seqNo.isEmpty() && newPhno.isEmpty()) {
            // remove phno
            acctAddrIndPhonesResult.setPhoneNo("");
            call = maei.delAccountAddressIndependentPhones(g.bpid, acctAddrIndPhonesResult.getSequenceNo(), "Basic " + g.authInfo, g.csrfToken, "application/json", "application/json", g.cookieVal);
            msgStr = "Phone Number Deleted";
        } else {
            acctAddrIndPhonesResult.setPhoneNo(newPhno);
            call = maei.putAccountAddressIndependentPhones(g.bpid, acctAddrIndPhonesResult.getSequenceNo(), "Basic " + g.authInfo, g.csrfToken, "application/json", "application/json", g.cookieVal, acctAddrIndPhonesResult);
        }
        ReusableMethods.Loading(context);
        // An effectively final copy, since the anonymous callback cannot read msgStr, which is
        // reassigned above.
        String finalMsgStr = msgStr;
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    Log.d("putAcctAddrIndPhonesAPI", "" + finalMsgStr);
                    Toast.makeText(context, R.string.CHANGE_CONTACT_INFO_SUCCESS,Toast.LENGTH_SHORT).show();
                    getAccountsAPI(myView, context);
                } else {
                    ReusableMethods.handleError(context, response);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(context, t);
            }
        });
    }

    /**
     * Requests a code and then opens the OTP dialog. The request carries an empty OTP and either
     * the mobile or the email; the "Add Contact" marker is never sent as the email here. The
     * dialog gets the same arguments, so its Verify call repeats them with the typed code.
     */
    private static void displayOTPDialog(String no, String emailid) {
        // "Add Contact" marks the mobile verification of a new contact person
        if(emailid.equals("Add Contact")) {
            getSendOTPSetAPI(g.bpid, no, "", "", "", g.authInfo);
        }
        else
            getSendOTPSetAPI(g.bpid, no, "", emailid, "", g.authInfo);
        // The dialog opens right after the request is queued, without waiting for the send result.
        showOtpDialog(context, g.bpid, no, emailid, "", g.authInfo);
    }

    /**
     * Builds the OTP dialog in MessageDialog. The title and message mention the mobile when mobno
     * is non-empty and the email otherwise. Resend stays disabled while a 59-second countdown
     * runs. Verify sends the typed code through getSendOTPSetAPI, whose response closes the dialog
     * once the code validates.
     */
    private static void showOtpDialog(Context context, String bpid, String mobno, String email, String proctype, String authinfo) {
        MessageDialog = new Dialog(context);
        MessageDialog.setContentView(R.layout.otp_dialog);
        // Full width with wrapped height; the transparent background shows the layout's own shape.
        MessageDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        MessageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MessageDialog.setCanceledOnTouchOutside(false);

        TextView textView17 = MessageDialog.findViewById(R.id.textView17);
        Button btn_Verify = MessageDialog.findViewById(R.id.btn_Verify);
        Button btn_Resend = MessageDialog.findViewById(R.id.btn_Resend);
        Button btn_cancel = MessageDialog.findViewById(R.id.btn_cancel);
        // The OTP field is published through the static MyProfileActivity.ed_otp, which Verify
        // reads.
        MyProfileActivity.ed_otp = MessageDialog.findViewById(R.id.ed_otp);
        TextView txt_mobmsg = MessageDialog.findViewById(R.id.txt_mobmsg);
        TextView txt_resendmsq = MessageDialog.findViewById(R.id.txt_resendmsq);

        if(!mobno.isEmpty()) {
            textView17.setText(R.string.MOBILE_OTP);
            txt_mobmsg.setText(context.getString(R.string.MESSAGE_MOBILE, mobno));
        } else {
            textView17.setText(R.string.EMAIL_OTP);
            txt_mobmsg.setText(context.getString(R.string.MESSAGE_EMAIL, email));
        }

        btn_Resend.setEnabled(false);
        ReusableMethods.startSmsTask(context); // activate SmsTask
        // Ticks every second from 59,000 ms. The label shows whole seconds by integer division, so
        // 58,400 ms remaining reads as 58, and Resend is enabled when the countdown finishes.
        CountDownTimer countDownTimer = new CountDownTimer(59000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                txt_resendmsq.setText(context.getString(R.string.OTP_RESEND_TEXT, millisUntilFinished / 1000 + ""));
                btn_Resend.setEnabled(false);
            }

            @Override
            public void onFinish() {
                btn_Resend.setEnabled(true);
                txt_resendmsq.setText("");
            }
        };
        countDownTimer.start();

        btn_Verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a code of exactly four characters is sent; any other length is ignored
                // without a message.
                if(MyProfileActivity.ed_otp.getText().toString().length() == 4) {
                    ReusableMethods.Loading(context);
                    getSendOTPSetAPI(g.bpid, mobno, MyProfileActivity.ed_otp.getText().toString().trim(), email, proctype, g.authInfo);
                }
            }
        });

        btn_Resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once, so a double tap sends a single request.
                btn_Resend.setEnabled(false); //for disable Resend OTP button
                ReusableMethods.Loading(context);
                MyApiEndpointInterface maei = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
                // Resend asks for a new code with an empty OTP. On success the same timer
                // restarts, so the full wait begins again; an error or failure re-enables Resend
                // at once.
                Call<SendOTPSetRespAdapter> call1 = maei.getSendOTPSet(g.bpid, mobno, "", email, proctype, "Basic " + g.authInfo, g.csrfToken);
                call1.enqueue(new Callback<SendOTPSetRespAdapter>() {
                    @Override
                    public void onResponse(Call<SendOTPSetRespAdapter> call, Response<SendOTPSetRespAdapter> response) {
                        ReusableMethods.CloseLoading();
                        if (response.isSuccessful()) {
                            ReusableMethods.ShowErrorMessage(context, context.getString(R.string.OTP_RESENT_SUCCESS));
                            countDownTimer.start();
                        } else {
                            btn_Resend.setEnabled(true);
                            ReusableMethods.handleError(context, response);
                        }
                    }

                    @Override
                    public void onFailure(Call<SendOTPSetRespAdapter> call, Throwable t) {
                        ReusableMethods.CloseLoading();
                        btn_Resend.setEnabled(true);
                        ReusableMethods.handleFailure(context, t);
                    }
                });
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the dialog leaves every verification flag unchanged.
                MyProfileFragment.MessageDialog.dismiss();
            }
        });
        MessageDialog.show();
    }

    // Get Send OTP API
    public static SendOTPSet getSendOTPSetAPI(String bpid, String mobno, String otpval, String email, String proctype, String authinfo) {
        // Requests or checks an OTP: an empty otpval asks the server to send a code, and a filled
        // one checks it. The method always returns null, and the outcome is handled in the
        // callback. When OTPValidated is true, the callback marks the right Verify button or posts
        // the new contact person, then closes the OTP dialog. A response without OTPValidated
        // leaves the flags and the dialog unchanged.
        MyApiEndpointInterface maei = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        Call<SendOTPSetRespAdapter> call;
        // The "Add Contact" marker is replaced by an empty email, so the request carries only the
        // mobile.
        if(email.equals("Add Contact"))
            call = maei.getSendOTPSet(bpid,mobno,otpval,"",proctype,"Basic "+authinfo,g.csrfToken);
        else
            call = maei.getSendOTPSet(bpid,mobno,otpval,email,proctype,"Basic "+authinfo,g.csrfToken);
        ReusableMethods.Loading(context);
        call.enqueue(new Callback<SendOTPSetRespAdapter>() {
            @Override
            public void onResponse(Call<SendOTPSetRespAdapter> call, Response<SendOTPSetRespAdapter> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    // A successful status whose Content-Type includes "text/html" is treated as an
                    // error page instead of parsed data; the body is assumed present otherwise.
                    if (response.headers().get("Content-Type").contains("text/html")) {
                        ReusableMethods.handleErrorHtml(context, response);
                    } else {
                        if(response.body().getSendOTPSet().getOTPValidated()) {
                            if(!mobno.isEmpty()) {
                                // Mobile results are routed by customer type. Type 1 marks the
                                // contact details card's verify1; any other type goes to the
                                // add-contact flow or the contact person card.
                                if (g.customertype == 1 ) {
                                    mobileOTPValidated = true;
                                    verify1.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_checked), null);
                                    verify1.setText("");
                                    verify1.setTextColor(Color.GREEN);
                                    Toast.makeText(context, R.string.VERIFIED_SUCCESSFULLY, Toast.LENGTH_LONG).show();
                                }else{
                                    // For the add-contact flow, the validated code triggers the
                                    // post of the stored contact person instead of marking a
                                    // button.
                                    if(email.equals("Add Contact")) // If OTP verification is from Add Contact
                                        postContactPersonSetAPI();
                                    else { // If OTP verification is from EDIT Contact
                                        contMobileOTPValidated = true;
                                        verify10.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_checked), null);
                                        verify10.setText("");
                                        verify10.setTextColor(Color.GREEN);
                                        Toast.makeText(context, R.string.VERIFIED_SUCCESSFULLY, Toast.LENGTH_LONG).show();
                                    }
                                }

                            } else if (contactEmailFlag) {
                                // contactEmailFlag is set only by the contact-person email Verify
                                // and is cleared here and by the account email Verify. Any other validated email therefore falls
                                // through to the account email branch below.
                                contEmailOTPValidated = true;
                                verify20.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_checked), null);
                                verify20.setText("");
                                verify20.setTextColor(Color.GREEN);
                                contactEmailFlag = false;
                                Toast.makeText(context, R.string.VERIFIED_SUCCESSFULLY, Toast.LENGTH_LONG).show();

                            } else {
                                // Email results go to the contact details card unless
                                // contactEmailFlag is set.
                                emailOTPValidated = true;
                                verify2.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_checked), null);
                                verify2.setText("");
                                verify2.setTextColor(Color.GREEN);
                                Toast.makeText(context, R.string.VERIFIED_SUCCESSFULLY, Toast.LENGTH_LONG).show();

                            }
                            // Reached only for a validated code; a wrong code leaves the dialog
                            // open for another try.
                            MessageDialog.dismiss();
                        }
                    }
                } else {
                    ReusableMethods.handleError(context, response);
                }
            }

            @Override
            public void onFailure(Call<SendOTPSetRespAdapter> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(context, t);
            }
        });
        return null;
    }

    // Adds the new contact person
    private static void postContactPersonSetAPI() {
        MyApiEndpointInterface maei = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        // Posts the contact person stored by the add-contact dialog after its mobile OTP has
        // validated. Success reloads the account, which also reloads the contact person card.
        Call<JSONObject> call = maei.postContactPersonSet("Basic " + g.authInfo, g.csrfToken, contactPersonSet);
        ReusableMethods.Loading(context);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    Log.d("postContactPersonSet", "");
                    Toast.makeText(context, R.string.CHANGE_CONTACT_INFO_SUCCESS,Toast.LENGTH_SHORT).show();
                    getAccountsAPI(myView, context);
                } else {
                    ReusableMethods.handleError(context, response);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(context, t);
            }
        });
    }

    public static void showOtpDialog1(Context context, String bpid, String mobno, String email, String proctype, String authinfo) {
        // Alternative OTP entry dialog. It reuses the static dialog field and, on OK, sends the
        // text of dialog_txt_message as the code through getSendOTPSetAPI with the given
        // arguments.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCanceledOnTouchOutside(true);


        TextView dialog_txt_title = dialog.findViewById(R.id.dialog_txt_title);
        dialog_txt_title.setText("Enter OTP");
        ConstraintLayout dialog_txt_header = (ConstraintLayout) dialog.findViewById(R.id.dialog_txt_header);
        ImageView dialog_image = dialog.findViewById(R.id.dialog_image);
        TextView dialog_txt_message = dialog.findViewById(R.id.dialog_txt_message);

        TextView dialog_btn_ok = dialog.findViewById(R.id.dialog_btn_ok);
        dialog_btn_ok.setTextColor(context.getResources().getColor(R.color.colorWhite));

        dialog_btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String otpVal = dialog_txt_message.getText().toString().trim();
                getSendOTPSetAPI(bpid, mobno, otpVal, email, proctype, authinfo);
            }
        });
        dialog.show();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Contract accounts tab. It binds the shared recyclerView and bottom bar, loads the accounts
     * and filters them by ID as the search text changes. Address picks awaiting Save are held in
     * selectedUpdateCAs; Save posts them all in one request, and Cancel discards them by
     * reloading.
     */
    public static class ContractAcTabFragment extends Fragment {
        private ExtendedFloatingActionButton fab_cancel,fab_save;
        /**
         * Save/cancel bar, shown while address picks are pending. It is static so
         * setContractAccounts and the adapter's pick handler can reach it.
         */
        static LinearLayout ll_bottomlayout;
        /**
         * Address picks awaiting Save. Each pick appends the row's contract account, which already
         * carries the new address.
         */
        private static ArrayList<ContractAccount> selectedUpdateCAs;

        /**
         * Shows or hides the save/cancel bar; onViewCreated must have bound it first.
         */
        public static void enableBottomLayout(boolean b) {
            if (b)
                ll_bottomlayout.setVisibility(View.VISIBLE);
            else
                ll_bottomlayout.setVisibility(View.GONE);
        }

        public ContractAcTabFragment() {
        }


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            return inflater.inflate(R.layout.fragment_tabca, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            SearchView searchView = view.findViewById(R.id.searchview);
            ll_bottomlayout = view.findViewById(R.id.bottomlayout);
            fab_cancel=view.findViewById(R.id.fab_cancel);
            fab_save=view.findViewById(R.id.fab_save);
            // Set the adapter
            recyclerView = view.findViewById(R.id.ca_list);
            // Uses the static context set by the customer tab's onViewCreated.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Case-insensitive substring match on the contract account ID, so "2001"
                    // matches "100020015". An empty query matches every entry, since every string
                    // contains the empty string.
                    List<ContractAccount> ca = new ArrayList<>();
                    for (int i = 0; i < accounts.size(); i++) {
                        if (accounts.get(i).getContractAccountID().toString().toLowerCase().contains(newText.toLowerCase()))
                            ca.add(accounts.get(i));
                    }
                    if (ca.size() == 0 && newText.length() == 0) {
                        ca = accounts;
                    }
                    // A new adapter is built on each keystroke; its constructor keeps the pending
                    // picks.
                    ContractAcsRecyclerViewAdapter adapter = new ContractAcsRecyclerViewAdapter(ca);
                    recyclerView.setAdapter(adapter);
                    return false;
                }
            });

            fab_cancel.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    // Reloading discards unsaved picks, because the reload starts a new pending
                    // list and hides the bar.
                    getContractAccountsAPI(myView, context);
                }
            });
            fab_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Save does nothing when no picks are pending.
                    if(selectedUpdateCAs != null && selectedUpdateCAs.size() > 0)
                        postCAAccountsAPI(selectedUpdateCAs);
                }
            });

            // The first load uses this tab's own view and context.
            getContractAccountsAPI(view, getContext());

        }

        private static void postCAAccountsAPI(ArrayList<ContractAccount> selectedUpdateCAs) {
            // Posts every pending address pick in one AccountSet. Each pick becomes a
            // ProfileContractAccount with UpdateAddress true and its chosen AddressInfo. Several
            // address fields are set to null on that AddressInfo in place before sending. Success
            // hides the bar and reloads, which also starts a new pending list.
            MyApiEndpointInterface maei = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
            AccountSet accountSet = new AccountSet();
            if (selectedUpdateCAs.size() > 0)  {
                // The account ID of the whole set comes from the first pick.
                accountSet.setAccountID(selectedUpdateCAs.get(0).getAccountID());
                List<ProfileContractAccount>  newCA = new ArrayList<>();
                for (int i = 0; i < selectedUpdateCAs.size(); i++) {
                    ProfileContractAccount ca = new ProfileContractAccount();
                    ca.setAccountID(selectedUpdateCAs.get(i).getAccountID());
                    ca.setAddressNumber(selectedUpdateCAs.get(i).getAddressNumber());
                    ca.setContractAccountID(selectedUpdateCAs.get(i).getContractAccountID());
                    ca.setUpdateAddress(true);
                    // These fields are cleared on the AddressInfo objects held by the pending
                    // accounts, which are the picked search results themselves.
                    selectedUpdateCAs.get(i).getAddressInfo().setAccountID(null);
                    selectedUpdateCAs.get(i).getAddressInfo().setAdditionalNo(null);
                    selectedUpdateCAs.get(i).getAddressInfo().setAddress(null);
                    selectedUpdateCAs.get(i).getAddressInfo().setNationalID(null);
                    selectedUpdateCAs.get(i).getAddressInfo().setNationalIDFlag(null);
                    selectedUpdateCAs.get(i).getAddressInfo().setCountryName(null);
                    selectedUpdateCAs.get(i).getAddressInfo().setStandardFlag(null);
                    ca.setAddressInfo(selectedUpdateCAs.get(i).getAddressInfo());
                    newCA.add(ca);
                }
                accountSet.setContractAccounts(newCA);
            }
            Call<JSONObject> call = maei.postAccounts("Basic " + g.authInfo, g.csrfToken, accountSet);
            ReusableMethods.Loading(context);
            call.enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    ReusableMethods.CloseLoading();
                    if (response.isSuccessful()) {
                        Log.d("postAccountsAPI", " Successful");
                            Toast.makeText(context, R.string.ALIAS_UPDATE_SUCCESS, Toast.LENGTH_SHORT).show();
                            enableBottomLayout(false);
                            getContractAccountsAPI(myView, context);

                    } else {
                        ReusableMethods.handleError(context, response);
                    }
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    ReusableMethods.CloseLoading();
                    ReusableMethods.handleFailure(context, t);
                }
            });
        }
    }

    /**
     * Customer tab. Its onViewCreated publishes context and myView for the static methods, starts
     * the account and standard address loads, loads the validation messages and wires the password
     * change. It also makes each expandable card scroll into view when toggled.
     */
    public static class CustomerTabFragment extends Fragment {

        public CustomerTabFragment() {
            // Required empty public constructor
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            return inflater.inflate(R.layout.fragment_tabcust, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            ExpandableCardView cv_title = (ExpandableCardView) view.findViewById(R.id.cv_cust_details);
            ExpandableCardView cv_title1 = (ExpandableCardView) view.findViewById(R.id.cv_nat_addr);
            ExpandableCardView cv_title2 = (ExpandableCardView) view.findViewById(R.id.cv_cont_details);
            ExpandableCardView cv_title3 = (ExpandableCardView) view.findViewById(R.id.contact_person_det);
            ExpandableCardView cv_title4 = (ExpandableCardView) view.findViewById(R.id.cv_change_pass);

            // Only organisations (type 2) see the contact person card.
            if (g.customertype == 2) {
                cv_title.setTitle(R.string.ORGANIZATION_DETAILS);
                (view.findViewById(R.id.contact_person_det)).setVisibility(View.VISIBLE);
            } else {
                cv_title.setTitle(R.string.cust_details);
                (view.findViewById(R.id.contact_person_det)).setVisibility(View.GONE);
            }

            // The password fields are stored statically for the change-password listeners.
            et_current = (EditText) view.findViewById(R.id.tv_value211);
            et_newpass = (EditText) view.findViewById(R.id.tv_value221);
            et_rptpass = (EditText) view.findViewById(R.id.tv_value231);
            changeBtn = view.findViewById(R.id.bt_changepass);
            cancelBtn = view.findViewById(R.id.bt_cancelpass);

            // These must be set before the loads below, because the loads' callbacks and the
            // methods they chain to use these static fields.
            myView = view;
            context = getContext();
            // Both loads start together, and their callbacks bind different cards.
            getAccountsAPI(view, context);
            getStandardAccountAddressAPI(view, getContext());
            // Set after the loads start but before any callback runs, since Retrofit delivers
            // callbacks later on the main thread.
            aliasError = getString(R.string.MSG041);
            vatError = getString(R.string.MSG039);
            poboxError = getString(R.string.VALIDATION_POSTAL_CODE_LESS_THAN_REQUIRED);
            bldgnoError = getString(R.string.VALIDATION_BUILDING_NUMBER_LESS_THAN_REQUIRED);
            addlnoError = getString(R.string.VALIDATION_ADDITIONAL_NUMBER_LESS_THAN_REQUIRED);
            moblenErr = getString(R.string.VALIDATION_MOBILE_LENGTH_LESS_THAN_TEN);
            mobinitErr = getString(R.string.PHONE_INVALID);

            handleChangePassword(view);
            // Expandable card on Expand Changed: scroll the card into view
            cv_title.setOnExpandedListener(new ExpandableCardView.OnExpandedListener() {
                @Override
                public void onExpandChanged(View v, boolean isExpanded) {
                    ((ScrollView) view).smoothScrollTo(
                            0, cv_title.getTop()
                    );
                }
            });

            // The tab's root view must be a ScrollView for these casts. Each card scrolls so that
            // its top edge reaches the top of the view.
            cv_title1.setOnExpandedListener(new ExpandableCardView.OnExpandedListener() {
                @Override
                public void onExpandChanged(View v, boolean isExpanded) {
                    ((ScrollView) view).smoothScrollTo(
                            0, cv_title1.getTop()
                    );

                }
            });

            cv_title2.setOnExpandedListener(new ExpandableCardView.OnExpandedListener() {
                @Override
                public void onExpandChanged(View v, boolean isExpanded) {
                    ((ScrollView) view).smoothScrollTo(
                            0, cv_title2.getTop()
                    );

                }
            });

            cv_title3.setOnExpandedListener(new ExpandableCardView.OnExpandedListener() {
                @Override
                public void onExpandChanged(View v, boolean isExpanded) {
                    ((ScrollView) view).smoothScrollTo(
                            0, cv_title3.getTop()
                    );

                }
            });

            cv_title4.setOnExpandedListener(new ExpandableCardView.OnExpandedListener() {
                @Override
                public void onExpandChanged(View v, boolean isExpanded) {
                    ((ScrollView) view).smoothScrollTo(
                            0, cv_title4.getTop()
                    );

                }
            });
        }

        void handleChangePassword(View view) {
            // Change validates the three fields, reads the login name from the gateway, and then
            // sends the current and new passwords with it. The overlay opened before the first
            // call stays up until the second call finishes or either call fails.
            changeBtn.setOnClickListener(new View.OnClickListener() {
                // Values captured at click time and read by the chained calls.
                private String curPass, newPass, rptPass;

                @Override
                public void onClick(View v) {
                    curPass = et_current.getText().toString();
                    newPass = et_newpass.getText().toString();
                    rptPass = et_rptpass.getText().toString();
                    if (!curPass.isEmpty() && !newPass.isEmpty() && !rptPass.isEmpty()) {
                        // An exact, case-sensitive match is required; a mismatch shows a dialog
                        // and sends nothing.
                        if (newPass.contentEquals(rptPass)) {
                            getCurrentUserAPI();
                        } else {
                            ReusableMethods.displayMsgDialogOK(context, getString(R.string.error), getString(R.string.CHANGE_PASSWORD_ERROR_MESSAGE2), getString(R.string.OK_BUTTON), null);
                        }
                    } else {
                        // Only the first empty field gets an error on each click.
                        if (curPass.isEmpty()) {
                            et_current.setError(getString(R.string.CHANGE_PASSWORD_EMPTY_OLD_PASSWORD));
                        } else if (newPass.isEmpty()) {
                            et_newpass.setError(getString(R.string.CHANGE_PASSWORD_ERROR_MESSAGE1));
                        } else {
                            et_rptpass.setError(getString(R.string.CHANGE_PASSWORD_ERROR_MESSAGE2));
                        }
                    }
                }

                private void getCurrentUserAPI() {
                    // Both password calls use the gateway Retrofit instance, not the one used
                    // elsewhere in this class.
                    MyApiEndpointInterface maei = RetroFitClientInstance.getGatewayRetrofitInstance().create(MyApiEndpointInterface.class);
                    Call<CurrentUserRespAdapter> call = maei.getCurrentUser();
                    ReusableMethods.Loading(context);
                    call.enqueue(new Callback<CurrentUserRespAdapter>() {
                        @Override
                        public void onResponse(Call<CurrentUserRespAdapter> call, Response<CurrentUserRespAdapter> response) {
                            if (response.isSuccessful()) {
                                String loginId = response.body().getCurrentUserResp().getCurrentUser().getUserName();
                                Log.d("getCurrentUserAPI", " " + loginId);
                                putCredentialCollectionAPI(loginId, curPass, newPass);
                            } else {
                                ReusableMethods.CloseLoading();
                                ReusableMethods.handleError(context, response);
                            }
                        }

                        @Override
                        public void onFailure(Call<CurrentUserRespAdapter> call, Throwable t) {
                            ReusableMethods.CloseLoading();
                            ReusableMethods.handleFailure(context, t);
                        }
                    });
                }

                private void putCredentialCollectionAPI(String loginId, String curPass, String newPass) {
                    MyApiEndpointInterface maei = RetroFitClientInstance.getGatewayRetrofitInstance().create(MyApiEndpointInterface.class);
                    CurrentUser u = new CurrentUser();
                    u.setUserName(loginId);
                    u.setCurrentPassword(curPass);
                    u.setPassword(newPass);
                    // The PUT is keyed by the login name and sent with the CSRF token; its body
                    // holds the user name, current password and new password.
                    Call<CurrentUserRespAdapter> call = maei.putCredentialCollection(g.csrfToken, loginId, u);
                    call.enqueue(new Callback<CurrentUserRespAdapter>() {
                        @Override
                        public void onResponse(Call<CurrentUserRespAdapter> call, Response<CurrentUserRespAdapter> response) {
                            ReusableMethods.CloseLoading();
                            // Nothing is shown once the user has left the screen, as getString
                            // needs the fragment attached.
                            if (!isAdded()) return;
                            if (response.isSuccessful()) {
                                ReusableMethods.displayMsgDialogOK(context, getString(R.string.SUCCESS), getString(R.string.CONFIRMATION), getString(R.string.OK_BUTTON), null);
                                et_current.setText("");
                                et_newpass.setText("");
                                et_rptpass.setText("");
                                Log.d("putCredCollectionAPI", " ");
                            } else {
                                ReusableMethods.handleError(context, response);
                            }
                        }

                        @Override
                        public void onFailure(Call<CurrentUserRespAdapter> call, Throwable t) {
                            ReusableMethods.CloseLoading();
                            ReusableMethods.handleFailure(context, t);
                        }
                    });
                }
            });
            // Cancel only clears the three password fields.
            MyProfileFragment.cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    et_current.setText("");
                    et_newpass.setText("");
                    et_rptpass.setText("");
                }
            });
        }
    }

    /**
     * Adapter for the contract account rows. Each row shows the ID, alias and address. The alias
     * button edits and sends the alias directly. The address button, shown for active accounts
     * only, opens a search dialog whose pick stages the account for the bottom bar's Save.
     */
    public static class ContractAcsRecyclerViewAdapter extends RecyclerView.Adapter<ContractAcsRecyclerViewAdapter.ViewHolder> {
        private final List<ContractAccount> mValues;

        public ContractAcsRecyclerViewAdapter(List<ContractAccount> items) {
            // Keeps the passed list itself, not a copy.
            mValues = items;
            // The pending list is emptied on each reload, not here, so an adapter built on a
            // search keystroke keeps address choices not yet saved.
            if (ContractAcTabFragment.selectedUpdateCAs == null)
                ContractAcTabFragment.selectedUpdateCAs = new ArrayList<ContractAccount>();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.contractcarditem, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // The bound account; a pick updates it and appends it to the pending list.
            holder.mItem = mValues.get(position);
            Log.d("onBindViewHolder", "" + mValues.get(position).getContractAccountID().trim());
            holder.tv_value1.setText(mValues.get(position).getContractAccountID().trim());
            holder.tv_value2.setText(mValues.get(position).getAliasName().trim());
            mValues.get(position).getAddressInfo();
            holder.tv_value3.setText(mValues.get(position).getAddress());
            holder.tv_value2.setEnabled(false);
            holder.tv_value3.setEnabled(false);
            // Address editing is offered only for active accounts.
            if (mValues.get(position).getActiveAccount()) {
                holder.bt_edit3.setVisibility(View.VISIBLE);
            } else {
                holder.bt_edit3.setVisibility(View.GONE);
            }
            holder.bt_edit3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The address field is disabled at bind, so a click on a freshly bound row
                    // opens the search dialog and switches the icon to a check.
                    if (holder.tv_value3.isEnabled()) {
                        holder.tv_value3.setEnabled(false);
                        holder.bt_edit3.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_edit), null);
                    } else {
                        showCAAddressSearchDialog(null, mValues.get(position));
                        holder.bt_edit3.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_checked), null);
                    }
                }
                // Same search dialog as the standard-address one, but a list pick stages the
                // change for this row instead of sending it.
                private void showCAAddressSearchDialog(StdAcAddrResp addrResp, ContractAccount contractAccount){
                    dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.addrsearchdialog);

                    EditText pOBoxno = dialog.findViewById(R.id.et_value2);
                    EditText postalCodeno = dialog.findViewById(R.id.et_value3);
                    EditText bldgno = dialog.findViewById(R.id.et_value1);

                    selectBtn = dialog.findViewById(R.id.bt_select);

                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    TextView dialog_txt_title = dialog.findViewById(R.id.dialog_txt_title);
                    dialog_txt_title.setText(R.string.SEARCH_ADDRESS);

                    ConstraintLayout dialog_txt_header = (ConstraintLayout) dialog.findViewById(R.id.dialog_txt_header);
                    ImageView dialog_image = dialog.findViewById(R.id.dialog_image);
                    dialog_image.setImageResource(R.drawable.ic_done);
                    TextView dialog_txt_message = dialog.findViewById(R.id.dialog_txt_message);

                    TextView dialog_btn_ok = dialog.findViewById(R.id.dialog_btn_ok);
                    dialog_btn_ok.setTextColor(context.getResources().getColor(R.color.colorWhite));

                    // The shared search values and the pick are cleared on open, as in the
                    // standard-address dialog.
                    pOBox = "";
                    postalCode = "";
                    bldg = "";
                    address = null;

                    selectBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With no standard address response, Select needs a pick and sends it
                            // at once with postAccountsAPI for this account.
                            if(addrResp == null){
                                if (address != null) {
                                    postAccountsAPI(null, contractAccount);
                                    dialog.dismiss();
                                } else {
                                    Toast.makeText(context, R.string.select_premise, Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                if (address != null) {
                                    addrResp.setAddressInfo(address);
                                    putAccountAddressesAPI(address.getRoomNo(), address.getFloor(), true, addrResp);
                                    dialog.dismiss();
                                } else {
                                    Toast.makeText(context, R.string.select_premise, Toast.LENGTH_SHORT).show();
                                }
                            }

                        }
                    });


                    pOBoxno.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            pOBox = s.toString();
                        }
                    });

                    postalCodeno.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            postalCode = s.toString();
                        }
                    });

                    bldgno.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            bldg = editable.toString();
                        }
                    });

                    dialog_btn_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same required-field rules and messages as the standard-address
                            // dialog.
                            if (!pOBox.isEmpty() && !postalCode.isEmpty() && !bldg.isEmpty()) {
                                getCAAddressSearchSetAPI(pOBox, postalCode, bldg);
                            } else {
                                if (pOBox.isEmpty()) {
                                    pOBoxno.setError(addlnoError);
                                }
                                if (bldg.isEmpty()) {
                                    bldgno.setError(bldgnoError);
                                }
                                if (postalCode.isEmpty()) {
                                    postalCodeno.setError(poboxError);
                                }
                                Toast.makeText(context, R.string.VALIDATION_ADDRESS_FIELDS_REQUIRED, Toast.LENGTH_LONG).show();
                            }
                        }

                    private void getCAAddressSearchSetAPI(String pOBox, String postalCode, String bldg) {
                        MyApiEndpointInterface maei = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
                        // single quotes are doubled so the input stays inside the OData string literals
                        String flt = "(POBoxPostalCode eq '" + pOBox.replace("'", "''") + "' and PostalCode eq '" + postalCode.replace("'", "''") + "' and Building eq '" + bldg.replace("'", "''") + "' and AccountID eq '" + g.bpid + "')";
                        // Same filter as getAddressSearchSetAPI; results go to this row's premise
                        // list.
                        Call<AddressModelRespAdapter> call = maei.getAddressSearchSet("Basic " + g.authInfo, flt);
                        ReusableMethods.Loading(context);
                        call.enqueue(new Callback<AddressModelRespAdapter>() {
                            @Override
                            public void onResponse(Call<AddressModelRespAdapter> call, Response<AddressModelRespAdapter> response) {
                                ReusableMethods.CloseLoading();
                                if (response.isSuccessful()) {
                                    List<AddressModel> a = new ArrayList<>();
                                    a.addAll(response.body().getResponseAdapter().getResults());
                                    // Zero results open a message dialog, and the search dialog
                                    // stays open.
                                    if (a.size() > 0)
                                        displayCAContractAcList(a);
                                    else
                                        ReusableMethods.displayMsgDialog(context, context.getString(R.string.error), context.getString(R.string.VALIDATION_NO_ADDRESS_FOUND), context.getString(R.string.OK_BUTTON), null, null, null);
                                    Log.d("getAddressSearchSetAPI", "" + a);
                                } else {
                                    ReusableMethods.handleError(context, response);
                                }
                            }

                            @Override
                            public void onFailure(Call<AddressModelRespAdapter> call, Throwable t) {
                                ReusableMethods.CloseLoading();
                                ReusableMethods.handleFailure(context, t);
                            }
                        });
                    }
                });

                dialog.show();
            }
                // Builds the two-line premise list inside the current dialog, in the same format
                // as the standard-address list. A pick sets the shared address, shows it in the
                // row, attaches it to the bound account with UpdateAddress true, appends that
                // account to the pending list and shows the bottom bar.
                private void displayCAContractAcList(List<AddressModel> result) {
                    List<String> item1 = new ArrayList<>();
                    List<String> item2 = new ArrayList<>();
                    ListView premisesList = (ListView) dialog.findViewById(R.id.lv_premises);
                    for (int i = 0; i < result.size(); i++) {
                        item1.add(result.get(i).getBuilding() + " " + result.get(i).getRoomNo() + " - " + result.get(i).getStreet());
                        item2.add(result.get(i).getDistrict() + " " + result.get(i).getPostalCode() + " " + result.get(i).getPOBoxPostalCode());
                    }
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_2, android.R.id.text1, item1) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            View v = super.getView(position, convertView, parent);
                            TextView text1 = (TextView) v.findViewById(android.R.id.text1);
                            TextView text2 = (TextView) v.findViewById(android.R.id.text2);
                            text1.setText(item1.get(position));
                            text2.setText(item2.get(position));
                            return v;
                        }
                    };
                    premisesList.setAdapter(arrayAdapter);
                    premisesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            address=null;
                            address = result.get(position);
                            String addressPriority = item1.get(position) + " " + item2.get(position);
                            holder.tv_value3.setText(addressPriority);
                            holder.bt_edit3.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            // The bound account carries the new address, so the pending list sends
                            // it on Save.
                            holder.mItem.setAddressInfo(address);
                            holder.mItem.setUpdateAddress(true);
                            // Picking again for the same row appends the same account again.
                            ContractAcTabFragment.selectedUpdateCAs.add(holder.mItem);
                            ContractAcTabFragment.enableBottomLayout(true);
                            dialog.dismiss();

                        }
                    });
                }
            });
            holder.tv_value2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

            });
            // Two-step alias edit: the first click unlocks the field, and the second locks it and
            // sends the trimmed text when it differs from the loaded alias. For a loaded "Home"
            // and typed "Home ", the values differ, so "Home" is sent.
            holder.bt_edit2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.tv_value2.isEnabled()) {
                        if(!mValues.get(position).getAliasName().equals(holder.tv_value2.getText().toString()))
                            postAccountsAPI(holder.tv_value2.getText().toString().trim(), mValues.get(position));
                        holder.tv_value2.setEnabled(false);
                        holder.bt_edit2.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_edit), null);
                    } else {
                        holder.tv_value2.setEnabled(true);
                        holder.tv_value2.requestFocus();
                        holder.bt_edit2.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_checked), null);
                    }
                }
            });
        }

        // Post Account API: updates the alias, or the address when newAlias is null
        public static void postAccountsAPI(String newAlias, ContractAccount contractAc){
            // Builds the body by hand as {"AccountID": bpid, "ContractAccounts": [entry]}. The
            // entry holds ContractAccountID and AccountID, plus either UpdateAddress with the
            // trimmed AddressNumber and an AddressInfo copied field by field from the shared
            // picked address, or UpdateAlias with AliasName. Success shows the matching toast and
            // reloads the contract accounts.
            MyApiEndpointInterface maei = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
            Account account = new Account();
            JsonObject accountObj = new JsonObject();
            accountObj.addProperty("AccountID",g.bpid);
            JsonObject obj = new JsonObject();
            obj.addProperty("ContractAccountID",contractAc.getContractAccountID());
            obj.addProperty("AccountID",g.bpid);
            // The address path needs the shared address set by a premise pick.
            if (newAlias == null) {
                obj.addProperty("UpdateAddress",true);
                obj.addProperty("AddressNumber",contractAc.getAddressNumber().trim());
                JsonObject obj3 = new JsonObject();
                obj3.addProperty("Building",address.getBuilding());
                obj3.addProperty("City",address.getCity());
                obj3.addProperty("CountryID",address.getCountryID());
                obj3.addProperty("Countryname",address.getCountryName());
                obj3.addProperty("District",address.getDistrict());
                obj3.addProperty("Floor",address.getFloor());
                obj3.addProperty("HouseNo",address.getHouseNo());
                obj3.addProperty("LanguageID",address.getLanguageID());
                obj3.addProperty("POBox",address.getPOBox());
                obj3.addProperty("POBoxPostalCode",address.getPOBoxPostalCode());
                obj3.addProperty("PostalCode",address.getPostalCode());
                obj3.addProperty("Region",address.getRegion());
                obj3.addProperty("RoomNo",address.getRoomNo());
                obj3.addProperty("ShortForm",address.getShortForm());
                // The copied address is always sent as non-standard.
                obj3.addProperty("StandardFlag", false);
                obj3.addProperty("Street",address.getStreet());
                obj3.addProperty("TaxJurisdictionCode",address.getTaxJurisdictionCode());
                obj3.addProperty("TimeZone",address.getTimeZone());
                obj3.addProperty("XCoordinates",address.getXCoordinates());
                obj3.addProperty("YCoordinates",address.getYCoordinates());
                obj.add("AddressInfo",obj3);
            } else {
                obj.addProperty("UpdateAlias",true);
                obj.addProperty("AliasName", newAlias);
            }
            JsonArray array = new JsonArray();
            array.add(obj);
            accountObj.add("ContractAccounts",array);
            // The POST is sent with the CSRF token, two "application/json" values and the session
            // cookie.
            Call<JSONObject> call = maei.postAccounts("Basic " + g.authInfo, g.csrfToken, "application/json", "application/json", g.cookieVal, accountObj);
            ReusableMethods.Loading(context);
            call.enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    ReusableMethods.CloseLoading();
                    if (response.isSuccessful()) {
                        Log.d("postAccountsAPI", " Successful");
                        if (newAlias == null) {
                            Toast.makeText(context, R.string.PROF_MNG_ADDR_UPDATED, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, R.string.PROF_MNG_PROPNAME_UPDATED, Toast.LENGTH_SHORT).show();
                        }
                        // The reload also empties the pending list and hides the bar.
                        getContractAccountsAPI(myView, context);
                    } else {
                        ReusableMethods.handleError(context, response);
                    }
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    ReusableMethods.CloseLoading();
                    ReusableMethods.handleFailure(context, t);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mValues.size();
        }

        /**
         * Caches each row's views; mItem is set on every bind.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public final View mView;
            public final TextView tv_value1;
            public final EditText tv_value2;
            public final EditText tv_value3;
            public final TextView bt_edit2;
            public final TextView bt_edit3;
            public ContractAccount mItem;

            public ViewHolder(View view) {
                super(view);
                mView = view;
                tv_value1 = view.findViewById(R.id.tv_value31);
                tv_value2 = view.findViewById(R.id.tv_value32);
                tv_value3 = view.findViewById(R.id.tv_value33);
                bt_edit2 = view.findViewById(R.id.bt_edit2);
                bt_edit3 = view.findViewById(R.id.bt_edit3);
            }
        }
    }

    /**
     * Callback that onButtonPressed calls with a Uri.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
