/*
 * Drives a three-step property declaration flow in one screen: pick a role, search for contract
 * accounts and choose some, then review and submit them. When the view is created it asks the
 * backend for the partner's pending declarations and offers to resume one, listing them in a
 * nested adapter that can cancel a declaration or reload it. Searches build a filter string from
 * the spinner choice and group results into primary rows, with secondary accounts attached by
 * installation. The chosen rows go into declareCAs, which populateBldgProps turns into the POST
 * payload; procID then picks the next call. State passes through static fields here and in
 * ContractAdapter, so the views must be reached in order.
 */
package com.sec.customerservice.Activities.ui.propdeclare;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.MainDashboardActivity;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Activities.Tab1Fragment;
import com.sec.customerservice.Activities.Tab2Fragment;
import com.sec.customerservice.Activities.Tab3Fragment;
import com.sec.customerservice.Activities.TabAdapter;
import com.sec.customerservice.ContractAdapter;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.BuildingPropertys;
import com.sec.customerservice.models.BuildingPropertysResp;
import com.sec.customerservice.models.BuildingPropertysRespAdapter;
import com.sec.customerservice.models.BuildingToAttachment;
import com.sec.customerservice.models.BuildingToPropertyDecl;
import com.sec.customerservice.models.BuildingToPropertyDeclAddtnl;
import com.sec.customerservice.models.MCContractAccounts;
import com.sec.customerservice.models.MCContractsRespAdapter;
import com.sec.customerservice.models.PropDeclNotification;
import com.sec.customerservice.models.PropDeclNotificationCA;
import com.sec.customerservice.models.PropDeclNotificationRespAdapter;
import com.sec.customerservice.models.RequestDetails;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the ContractAdapter callback so rows in the declaration list can trigger a save
 * through submitBuildingPropertysCb with a process id and an account number.
 */
public class DeclarationFragment extends Fragment implements ContractAdapter.submitPropsCallback {

    private String csrfToken;
    /**
     * Shared singleton read for the language, partner id (bpid), auth info, request source and the
     * CSRF token that the calls below send or refresh.
     */
    Globals g = Globals.getInstance();
    private TabAdapter adapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private Toolbar toolbar;
    private RecyclerView contractListView, declareListView;
    private TextView viewById, tv_refno, tv_desc;
    private ImageView viewByIdImage;

    private ScrollView reltypeView;
    private LinearLayout ll_warning, addSearchView;
    private TextView stepTitle, stepDesc;
    private String searchFilter = null;
    private int searchIndex;
    /**
     * Icons for the three address-lookup tabs, in the same order as the fragments added to the
     * TabAdapter in onViewCreated.
     */
    private final int[] tabIcons = {
                    R.mipmap.saudipost,
                    R.mipmap.postalcode,
                    R.mipmap.qrcode};

    private CheckBox cb_connagmt;
    private RelativeLayout successScreen;
    private View line1, line2, line3, step1, step2, step3, stepperHeader, bt_dashboard;
    private LinearLayout indbtn, bizbtn, bottomLayout;
    private RecyclerView.LayoutManager layoutManager, layoutManager1;
    private String token, responsestr = "", cookieVal = "";
    /**
     * Static, so these values outlive this fragment instance and are shared by every instance;
     * refNo and bpRole are reset by displayAddContractScreen and setupResumeDeclareView and
     * refilled from server responses.
     */
    public static String refNo, qmnum, bpRole = null;
    /**
     * Building sequence number sent with saves and loads; it is forced back to "1" when declaring
     * starts and for every row built by populateBldgProps.
     */
    public static String bldSeqNo = "1";
    private int statuscode = 0;
    /**
     * Pending declarations from the last notifications query, handed to the resume list when the
     * user accepts the resume prompt.
     */
    private List<PropDeclNotification> resumePDList;

    /**
     * Rows from the most recent contract search; it keeps its previous content when a response has
     * no body.
     */
    private List<MCContractAccounts> result = new ArrayList<>();
    /**
     * Rows shown in the contract list, with secondary accounts attached to their matching primary;
     * it is shared by reference with the ContractAdapter built in setupContractsRecyclerView.
     */
    private List<MCContractAccounts> primaryCA = new ArrayList<>();
    /**
     * Staging list for secondary accounts while a response is grouped; it is emptied again once
     * they are attached or promoted to rows.
     */
    private List<MCContractAccounts> secondaryCAs = new ArrayList<>();
    private List<MCContractAccounts> result1 = new ArrayList<>();
    /**
     * Accounts picked for declaration, copied from primaryCA by setupDeclareContractsView;
     * populateBldgProps builds one payload row per entry, in this order.
     */
    private ArrayList<MCContractAccounts> declareCAs = new ArrayList<>();
    private static int floatingActionButtonMode;
    /**
     * Adapter over primaryCA, created on the first successful search and only refreshed with
     * notifyDataSetChanged on later searches.
     */
    private ContractAdapter ca;
    private RecyclerView resumeListView;
    /**
     * Replaced with a fresh object before each resume load.
     */
    private BuildingPropertysResp bldgProps;
    private ExtendedFloatingActionButton fabAddContract, fabDecContract;

    public static DeclarationFragment newInstance() {
        return new DeclarationFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.declarationfragment, container, false);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPager = view.findViewById(R.id.viewPager);
        tabLayout = view.findViewById(R.id.tabLayout);
        contractListView = view.findViewById(R.id.contractlist);
        declareListView = view.findViewById(R.id.declarelist);
        resumeListView = view.findViewById(R.id.resumelist);
        fabAddContract = view.findViewById(R.id.fab_addcontract);
        fabDecContract = view.findViewById(R.id.fab_declare);
        viewById = view.findViewById(R.id.empty_view);
        viewByIdImage = view.findViewById(R.id.empty_view_img);
        stepperHeader = view.findViewById(R.id.stepper_layout);
        stepTitle = view.findViewById(R.id.steptitle);
        stepDesc = view.findViewById(R.id.steptext);
        cb_connagmt = view.findViewById(R.id.cbconsumpagmt);
        successScreen = view.findViewById(R.id.rl_successscreen);
        bottomLayout = view.findViewById(R.id.bottomlayout);

        tv_refno = view.findViewById(R.id.tv_refno);
        line1 = view.findViewById(R.id.line_one);
        line2 = view.findViewById(R.id.line_two);
        step1 = view.findViewById(R.id.circle_one);
        step2 = view.findViewById(R.id.circle_two);
        step3 = view.findViewById(R.id.circle_three);
        bt_dashboard = view.findViewById(R.id.bt_dashboard);
        tv_desc = view.findViewById(R.id.tv_desc);
        ll_warning = view.findViewById(R.id.ll_warning);

        // The contract list needs its layout manager before the first search assigns an adapter;
        // the declare and resume lists get theirs when they are first shown.
        layoutManager = new LinearLayoutManager(getContext());
        contractListView.setLayoutManager(layoutManager);

        // The add/submit button stays hidden until a role is chosen, because
        // displayAddContractScreen and setupDeclareContractsView are the only places that show it.
        fabAddContract.hide();
        fabAddContract.setOnClickListener(view1 -> {
            // One button serves two steps: before the declare layout is active it opens the search
            // dialog, afterwards it submits; setupDeclareContractsView sets the flag to true and
            // the two setup methods clear it.
            if (!ContractAdapter.declareContractLayout) {
                showSearchContractDialog();
            } else {
                // bpRole must be non-null here; it is set by the role buttons or by
                // mapBldgPropsToMcCA. For any role other than "02",
                // ContractAdapter.checkBeneficiarySelection must pass before anything is saved,
                // otherwise only the MSG70 snackbar is shown.
                if (!bpRole.contentEquals("02")) {
                    if (!ContractAdapter.checkBeneficiarySelection()) {
                            Snackbar.make(view1, R.string.MSG70, Snackbar.LENGTH_LONG)
                                    .setAction("Action", null).show();
                    } else {
                        // With the agreement box ticked, process 3 saves the properties and then,
                        // on success, calls postDeclarationSubmitAPI; unticked, process 2 only
                        // saves them.
                        if (cb_connagmt.isChecked()) {
                            submitBuildingPropertys(3, null);

                        } else {
                            // The MSG78 error shows right after the save request is queued,
                            // without waiting for its response.
                            submitBuildingPropertys(2, null);
                            ReusableMethods.displayError(getContext(), getString(R.string.MSG78));

                        }
                    }

                } else {
                    if (cb_connagmt.isChecked()) {
                        submitBuildingPropertys(3, null);

                    } else {
                        submitBuildingPropertys(2, null);
                        ReusableMethods.displayError(getContext(), getString(R.string.MSG78));
                    }
                }
            }
        });

        // For Arabic, the forward arrows are mirrored horizontally so they point along the
        // right-to-left reading direction.
        if (g.lang.equals("ar")) {
            view.findViewById(R.id.iv_forward1).setScaleX(-1);
            view.findViewById(R.id.iv_forward2).setScaleX(-1);
        }
        // Hidden until a search has produced rows; setupContractsRecyclerView shows it on the
        // first successful result.
        fabDecContract.hide();
        fabDecContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Reset building seq no
                bldSeqNo = "1";
                // At least one row must be selected in the contract list; with a counter of 0 the
                // user gets the MSG81 snackbar and stays on the search step.
                if (ContractAdapter.selectedContractsCounter > 0) {
                    setupDeclareContractsView();
                } else {
                    Snackbar.make(view, R.string.MSG81, Snackbar.LENGTH_LONG)
                            .setBackgroundTint(getResources().getColor(R.color.colorSecRedLight)).setAction("Action", null).show();
                }
            }
        });

        // Child fragment manager is used because the tab pages are nested inside this fragment.
        adapter = new TabAdapter(getChildFragmentManager());
        adapter.addFragment(new Tab1Fragment(), "Saudi Map", tabIcons[0]);
        adapter.addFragment(new Tab2Fragment(), "Postal Code", tabIcons[1]);
        adapter.addFragment(new Tab3Fragment(), "QR Code", tabIcons[2]);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        reltypeView = view.findViewById(R.id.reltypelayout);
        addSearchView = view.findViewById(R.id.addrsearchlayout);

        indbtn = (LinearLayout) view.findViewById(R.id.ll_owner);
        bizbtn = (LinearLayout) view.findViewById(R.id.ll_tenant);
        // Each role button highlights itself, resets the other one and then opens the search step
        // with its role code, "01" here and "02" for the other button.
        indbtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                indbtn.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.button_pressed));
                bizbtn.setPressed(false);
                bizbtn.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.button_bg));
                bpRole = "01";
                displayAddContractScreen();
            }
        });
        bizbtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                bizbtn.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.button_pressed));
                indbtn.setPressed(false);
                indbtn.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.button_bg));
                bpRole = "02";
                displayAddContractScreen();
            }
        });

        stepTitle.setVisibility(View.GONE);
        stepDesc.setVisibility(View.GONE);

        // Started once per view creation, so the resume prompt can appear each time the view is
        // rebuilt.
        checkResumePropDeclarations();

    }

    private void checkResumePropDeclarations() {
        //Check for declarations that can be resumed
        getPropDeclNotificationsAPI();
    }

    private void getPropDeclNotificationsAPI() {
        Call<PropDeclNotificationRespAdapter> call;
        // OData-style filter limiting notifications to the signed-in partner, e.g. bpid 100 gives
        // CcPartnerId eq '100'.
        String statusFilter = "CcPartnerId eq '" + g.bpid + "'";
        MyApiEndpointInterface maei = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        // The second argument names the related notification accounts to fetch with each
        // declaration, which the resume cards later read for the name and the nested account list.
        call = maei.getPropDeclNotifications("Basic " + g.authInfo, "PropDeclNotificationToNotificationCA", statusFilter);
        ReusableMethods.Loading(getContext());

        call.enqueue(new Callback<PropDeclNotificationRespAdapter>() {
            @Override
            public void onResponse(Call<PropDeclNotificationRespAdapter> call, Response<PropDeclNotificationRespAdapter> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    // The response can arrive after the fragment has detached; with no context no
                    // dialog is shown.
                    if (getContext() != null) {
                        // An empty result leaves the screen as it is; a non-empty one asks the
                        // user, and only the positive choice runs setupResumeDeclareView.
                        if (response.body().getPropDeclNotificationResp().getResults().size() > 0) {

                            resumePDList = new ArrayList<>();
                            resumePDList.addAll(response.body().getPropDeclNotificationResp().getResults());
                            Runnable r = () -> {
                                setupResumeDeclareView(resumePDList);
                            };
                            ReusableMethods.displayMsgDialog(getContext(), getContext().getString(R.string.RESUME_HEADER), getContext().getString(R.string.RESUME_SUBTEXT),
                                    getContext().getString(R.string.yes), getContext().getString(R.string.no), r, null);

                        }
                    }
                } else {
                    ReusableMethods.handleError(getContext(), response);
                    Log.d("postDeclar Error:: ", "" + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<PropDeclNotificationRespAdapter> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(getContext(), t);
            }
        });
    }

    private void showIncompleteDeclareDialog(Context mcontext, String title, String message,
                                             List<PropDeclNotification> resumePDList) {
        List<String> messageList = new ArrayList<>();
        messageList.clear();
        messageList.add(message);
        final Dialog dialog = new Dialog(mcontext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        TextView titleTv = dialog.findViewById(R.id.dialog_txt_title);
        ConstraintLayout headerLayoutBg = dialog.findViewById(R.id.dialog_txt_header);
        ImageView imgIcon = dialog.findViewById(R.id.dialog_image);

        titleTv.setText(title);

        StringBuilder posStr = new StringBuilder();
        for (String s : messageList) {
            posStr.append(s).append("\n\n");
        }
        TextView messageTv = dialog.findViewById(R.id.dialog_txt_message);

        messageTv.setText(posStr);
        messageTv.setEnabled(false);
        messageTv.setBackground(mcontext.getResources().getDrawable(R.color.colorWhite));

        TextView submitBtn = dialog.findViewById(R.id.dialog_btn_ok);
        submitBtn.setText(mcontext.getString(R.string.yes));

        submitBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                setupResumeDeclareView(resumePDList);
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Returns the stepper to step one, with a grey first connector and a grey second circle, and
     * shows the role choice again; used when the last pending declaration is cancelled.
     */
    private void setupRoleSelectView() {
        reltypeView.setVisibility(View.VISIBLE);
        resumeListView.setVisibility(View.GONE);
        step1.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_circle1, null));
        line1.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.colorlightGrey, null));
        step2.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_circle2_gray, null));

    }

    /**
     * Clears every piece of selection state before listing the pending declarations, so a resumed
     * declaration starts from the values mapBldgPropsToMcCA loads rather than from an earlier
     * search.
     */
    private void setupResumeDeclareView(List<PropDeclNotification> resumePDList) {
        refNo = null;
        qmnum = null;
        // bpRole stays null until a resumed declaration is loaded, so setupDeclareContractsView
        // must not run before mapBldgPropsToMcCA fills it.
        bpRole = null;
        ContractAdapter.selectedContractsCounter = 0;

        ContractAdapter.declareContractLayout = false;
        primaryCA.clear();
        secondaryCAs.clear();
        declareCAs.clear();

        reltypeView.setVisibility(View.GONE);
        resumeListView.setVisibility(View.VISIBLE);
        step1.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_circle1_filled, null));
        line1.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.lineimg1, null));
        step2.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_circle2_orange, null));
        resumeListView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter is built over the list passed in; cancelling removes items from that list.
        resumeListView.setAdapter(new ResumeContractAdapter(resumePDList, getContext()));
    }

    /**
     * Resets reference numbers, selections and the account lists but keeps bpRole, which the
     * calling role button has just set.
     */
    private void displayAddContractScreen() {
        refNo = null;
        qmnum = null;

        // ContractAdapter keeps these as static state, so they are cleared here or a previous pass
        // would leave rows selected or the submit layout active.
        ContractAdapter.selectedContractsCounter = 0;
        ContractAdapter.declareContractLayout = false;

        primaryCA.clear();
        secondaryCAs.clear();
        declareCAs.clear();

        reltypeView.setVisibility(View.GONE);
        viewById.setVisibility(View.VISIBLE);
        viewByIdImage.setVisibility(View.VISIBLE);
        // The same button later shows SUBMIT, so its label is restored to ADD on each new pass.
        fabAddContract.setText(getString(R.string.ADD));

        fabAddContract.show();

        step1.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_circle1_filled, null));
        line1.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.lineimg1, null));
        step2.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_circle2_orange, null));

    }

    //Called upon selection of Contract from resume list
    private void mapBldgPropsToMcCA(BuildingPropertysResp bldgProps) {
        //1.Retrieve properties from BuildingPropertys resp
        //2. Store properties into List<MCContractAccounts>

        MCContractAccounts mCA;
        Log.d("noOfProps:: ", String.valueOf(bldgProps.getBuildingToPropertyDecl().getResults().size()));
        // Each declared property in the loaded building becomes one MCContractAccounts row, and
        // the two lists are cleared first so only this declaration's rows remain.
        int noOfProps = bldgProps.getBuildingToPropertyDecl().getResults().size();
        primaryCA.clear();
        secondaryCAs.clear();
        for (int i = 0; i < noOfProps; i++) {
            BuildingToPropertyDecl bldgPropDecl = bldgProps.getBuildingToPropertyDecl().getResults().get(i);
            mCA = new MCContractAccounts();
            // Amounts arrive as text and are parsed to doubles; Double.parseDouble throws if the
            // text is not numeric.
            mCA.setOpenCredits(Double.parseDouble((bldgPropDecl.getOpenCredits())));
            mCA.setOpenDebits(Double.parseDouble(bldgPropDecl.getOpenDebits()));
            mCA.setAdvAmt(Double.parseDouble(bldgPropDecl.getAdvAmt()));
            mCA.setMcContractAccount(bldgPropDecl.getMcVkont());
            mCA.setInstType(bldgPropDecl.getInstType());
            mCA.setInstTypeDesc(bldgPropDecl.getInstTypeDesc());
            mCA.setOfficeName(bldgPropDecl.getOfficeName());
            mCA.setBpName(bldgPropDecl.getMcBpName());
            mCA.setEgerrInfo(bldgPropDecl.getMeterNumber());
            mCA.setIndSector(bldgPropDecl.getIndSector());
            mCA.setInactiveFlag(bldgPropDecl.getInactiveFlag());
            mCA.setOwnerDeclared(bldgPropDecl.getOwnerDeclared());
            mCA.setBenfDeclared(bldgPropDecl.getBenfDeclared());
            mCA.setMcInstallation(bldgPropDecl.getAnlage());
            mCA.setCbCapVal(bldgPropDecl.getCbCapVal());
            mCA.setCcPartnerId(bldgPropDecl.getCcPartner());
            mCA.setMcPartnerId(bldgPropDecl.getMcPartner());
            mCA.setMcSdAmount(bldgPropDecl.getMcSdAmount());
            mCA.setMcVkont(bldgPropDecl.getMcVkont());
            mCA.setMeterNumber(bldgPropDecl.getMeterNumber());
            mCA.setQmnum(bldgPropDecl.getQmnum());
            mCA.setRefNo(bldgPropDecl.getRefNo());
            mCA.setRole(bldgPropDecl.getRole());
            mCA.setSubscriptionNo(bldgPropDecl.getSubscriptionNo());
            mCA.setVertrag(bldgPropDecl.getVertrag());
            mCA.setAutoOwner(bldgPropDecl.getAutoOwner());
            mCA.setNonSaudi(bldgPropDecl.getNonSaudi());
            mCA.setBegru(bldgPropDecl.getBegru());
            mCA.setParentAnlage(bldgPropDecl.getParentAnlage());

            // Install types "SE" and "SC" go to the secondary list; "PR", "MC", "MR", "SN", "SR"
            // and "CC" become visible rows, and any other type is dropped.
            if (bldgPropDecl.getInstType().contentEquals("SE") ||
                    bldgPropDecl.getInstType().contentEquals("SC")) {  //Segregate secondary MCA
                secondaryCAs.add(mCA);
            } else if ((bldgPropDecl.getInstType().contentEquals("PR")) ||
                    (bldgPropDecl.getInstType().contentEquals("MC")) ||
                    (bldgPropDecl.getInstType().contentEquals("MR")) ||
                    (bldgPropDecl.getInstType().contentEquals("SN")) ||
                    (bldgPropDecl.getInstType().contentEquals("SR")) ||
                    (bldgPropDecl.getInstType().contentEquals("CC"))
            ) {
                Log.d("Copying ", mCA.getMcContractAccount());
                primaryCA.add(mCA);
                //Select every fetched primary MCA
                ContractAdapter.itemStateArray.put(i, true);
            }

            //Save role, building seq no & ref no for subsequent calls
            bpRole = bldgProps.getRole();
            // The role, sequence and reference come from the building header, so every pass of the
            // loop writes the same values; they feed later saves and the layout choice in
            // setupDeclareContractsView.
            bldSeqNo = bldgProps.getBldSeqNo();
            refNo = bldgProps.getRefNo();
        }

        // A secondary attaches to each primary whose installation equals its ParentAnlage, e.g. a
        // primary with installation "X" collects every secondary whose parent is "X"; a secondary
        // with no match is dropped when the staging list is cleared.
        if (secondaryCAs.size() > 0) {
            if (primaryCA.size() > 0) {
                //Loop primary CA & match installation with secondaryCA.ParentAnlage
                for (int i = 0; i < primaryCA.size(); i++) {
                    for (int j = 0; j < secondaryCAs.size(); j++) {
                        if (primaryCA.get(i).getMcInstallation().contentEquals(secondaryCAs.get(j).getParentAnlage())) {
                            primaryCA.get(i).addSecondaryCA(secondaryCAs.get(j));
                        }
                    }
                }
            } else { //Else only secondary meters exist, display in the list view
                // With no primary rows at all, the secondaries are listed as ordinary rows so the
                // declaration still has something to show.
                primaryCA.addAll(secondaryCAs);
            }
            secondaryCAs.clear();
        }

        resumeListView.setVisibility(View.GONE);

        // Every loaded row is marked selected, so setupDeclareContractsView copies all of them
        // into declareCAs and the user goes straight to the declare step.
        for (int i = 0; i < primaryCA.size(); i++) {
            ContractAdapter.itemStateArray.put(i, true);
        }
        setupDeclareContractsView();

    }

    /**
     * Builds the payload from declareCAs, POSTs it with the CSRF token and, on success, stores the
     * reference number before acting on procID; selMcAcc names the account whose row later calls
     * need and may be null.
     */
    private void submitBuildingPropertys(int procID, String selMcAcc) {
        BuildingPropertys newBldgProps = new BuildingPropertys();
        Call<BuildingPropertysRespAdapter> call;
        MyApiEndpointInterface maei = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        // Must run before the call is created, because the payload object is filled in place.
        populateBldgProps(newBldgProps, procID);

        call = maei.postBuildingPropertys(
                "Basic " + g.authInfo,
                g.csrfToken,
                newBldgProps);
        ReusableMethods.Loading(getContext());
        //POST API call to save request
        call.enqueue(new Callback<BuildingPropertysRespAdapter>() {
            @Override
            public void onResponse(Call<BuildingPropertysRespAdapter> call, Response<BuildingPropertysRespAdapter> response) {


                if (response.isSuccessful()) {
                    int index = 0;
                    try {
                        // The returned reference is stored in the static refNo, so the next
                        // populateBldgProps sends it as the header reference instead of an empty
                        // string.
                        refNo = response.body().getResponseAdapter().getRefNo();
                        // Process 3 only needs the reference number; the other processes also copy
                        // the sequence number and each row's qmnum and reference back onto the
                        // matching declareCAs entry.
                        if (procID != 3) {

                            bldSeqNo = response.body().getResponseAdapter().getBldSeqNo();
                            for (int i = 0; i < response.body().getResponseAdapter().getBuildingToPropertyDecl().getResults().size(); i++) {
                                for (int j = 0; j < declareCAs.size(); j++) {

                                    // Rows are matched by account number, and the inner loop stops
                                    // at the first match. index ends at the position of selMcAcc,
                                    // e.g. declareCAs [A, B] with selMcAcc "B" gives 1; when
                                    // selMcAcc is null or not found it stays 0.
                                    if (declareCAs.get(j).getMcContractAccount().contentEquals(response.body().getResponseAdapter().getBuildingToPropertyDecl().getResults().get(i).getMcVkont())) {
                                        declareCAs.get(j).setQmnum(response.body().getResponseAdapter().getBuildingToPropertyDecl().getResults().get(i).getQmnum());
                                        declareCAs.get(j).setRefNo(response.body().getResponseAdapter().getBuildingToPropertyDecl().getResults().get(i).getRefNo());
                                        int responseAgrmntCA = j;
                                        if (declareCAs.get(j).getMcContractAccount().equals(selMcAcc))
                                            index = responseAgrmntCA;
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The loading indicator closes only after the parsing above; an exception
                    // there is printed and the switch still runs.
                    ReusableMethods.CloseLoading();
                    Log.d("Reference No:: ", refNo + "");
                    Log.d("Response:: ", "" + null);

                    //After successful ref no generation, check for next level of action
                    switch (procID) {

                        // Processes 1 and 4 hand the selected row's account to ContractAdapter's
                        // static attachment calls, so declareCAs must be non-empty for these
                        // cases.
                        case 1: //Get declaration notification attachments
                            ContractAdapter.getDeclarationAttachmentsAPI(bldSeqNo, refNo, declareCAs.get(index).getMcContractAccount(),
                                    declareCAs.get(index).getRole(), declareCAs.get(index).getQmnum());
                            break;
                        case 2: //No further action
                            break;

                        case 3: //Submit the declaration
                            // The submit uses the reference number just returned, so it always
                            // follows a successful save.
                            postDeclarationSubmitAPI(refNo);

                            break;

                        case 4: //Post declaration attachments
                            ContractAdapter.postDeclarationAttachmentsAPI(refNo, declareCAs.get(index).getMcContractAccount());
                            break;
                        default:
                            break;
                    }
                } else {
                    ReusableMethods.CloseLoading();
                    ReusableMethods.handleError(getContext(), response);
                    Log.d("BuildingProper Error:: ", "" + response.errorBody());
                }

            }

            @Override
            public void onFailure(Call<BuildingPropertysRespAdapter> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(getContext(), t);
            }
        });

    }

    /**
     * Finalizes a saved declaration by reference number; the backend call needs the number wrapped
     * in single quotes, e.g. 123 is sent as '123'.
     */
    private void postDeclarationSubmitAPI(String refNo) {
        Call<JSONObject> call;
        MyApiEndpointInterface maei = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);

        call = maei.postDeclarationSubmit(
                "'" + refNo + "'",
                "Basic " + g.authInfo,
                g.csrfToken);
        ReusableMethods.Loading(getContext());
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                ReusableMethods.CloseLoading();
                // Nothing is shown once the user has left the screen, as the success screen
                // needs getResources and so the fragment attached.
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    Log.d("postDeclar Success:: ", "Declaration submitted with Ref No: " + refNo);
                    // Only a successful submit reaches the success screen; errors leave the
                    // declaration list in place so the user can retry.
                    displaySuccessScreen(refNo);
                } else {
                    ReusableMethods.handleError(getContext(), response);
                    Log.d("postDeclar Error:: ", "" + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(getContext(), t);
            }
        });
    }

    /**
     * Replaces the stepper, list and bottom bar with the success panel, shows the reference number
     * and reuses the warning block as a plain message.
     */
    private void displaySuccessScreen(String refNo) {
        TextView warningSubtext = (TextView) ll_warning.findViewById(R.id.tv_warning_subtext);
        stepperHeader.setVisibility(View.GONE);
        declareListView.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        tv_refno.setText(refNo);
        successScreen.setVisibility(View.VISIBLE);
        // The action bar belongs to whichever activity hosts the fragment, so
        // ContractAdapter.propdecActivityFlag decides whose static hideActionBar is called.
        if (ContractAdapter.propdecActivityFlag)
            DeclarationActivity.hideActionBar();
        else
            MainDashboardActivity.hideActionBar();

        tv_desc.setText(R.string.MSG52);
        ll_warning.findViewById(R.id.ll_payment).setVisibility(View.GONE);
        ll_warning.setBackground(getResources().getDrawable(R.color.colorTransparentcolor));
        ll_warning.findViewById(R.id.tv_warningtitle).setVisibility(View.GONE);
        warningSubtext.setText(R.string.MSG82);
        warningSubtext.setTextColor((Color.BLACK));
        warningSubtext.setTextSize(14);
        // Leaving mirrors the host choice above: inside the dashboard it navigates up and restores
        // that activity's action bar, otherwise it finishes the hosting activity.
        bt_dashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ContractAdapter.propdecActivityFlag == false) {
                    Log.d("Activity :: ", "MainDashboardActivity");
                    NavHostFragment.findNavController(DeclarationFragment.this).navigateUp();
                    MainDashboardActivity.showActionBar();
                } else {
                    Log.d("Activity :: ", "DeclarationActivity");
                    getActivity().finish();
                }
            }
        });

    }

    /**
     * Fills the request body: empty additional-data and attachment lists, the partner id, the
     * current reference or "", and one property row per declareCAs entry.
     */
    private void populateBldgProps(BuildingPropertys newBldgProps, int procID) {
        ArrayList<BuildingToPropertyDeclAddtnl> bldgPropDeclAdditn = new ArrayList<>();
        ArrayList<BuildingToAttachment> bldgToAttachment = new ArrayList<>();
        List<BuildingToPropertyDecl> bldgToPropDecl = new ArrayList<>();

        newBldgProps.setBuildingToPropertyDeclAddtnl(bldgPropDeclAdditn);
        newBldgProps.setBuildingToAttachment(bldgToAttachment);
        newBldgProps.setCcPartnerId(g.bpid);

        // The header reference starts empty and switches to refNo once a save has produced one, so
        // the first save of a pass always sends "".
        newBldgProps.setRefNo("");
        if (refNo != null) {
            newBldgProps.setRefNo(refNo);
        }

        // With procID 0 or below the body still goes out, but with an empty property list.
        if (procID > 0) {

            for (int i = 0; i < declareCAs.size(); i++) {
                Log.d("Position/Index/Flag :: ", i + "/" + ContractAdapter.itemStateArray.get(i));

                BuildingToPropertyDecl bldgToPropDecl1 = new BuildingToPropertyDecl();
                bldgToPropDecl1.setAnlage(declareCAs.get(i).getMcInstallation());
                if (declareCAs.get(i).getBegru() != null) {
                    bldgToPropDecl1.setBegru(declareCAs.get(i).getBegru());
                } else {
                    bldgToPropDecl1.setBegru("");

                }
                // Overwrites the static bldSeqNo as well, so after any save built here the shared
                // value is "1" until a response sets it again.
                bldSeqNo = "1";
                bldgToPropDecl1.setBldSeqNo(bldSeqNo);
                // Several fields fall back to another source when the first is null: capacity to
                // BrCapValue, subscription to SubscriptionNo, contract to McContract, owner
                // account and partner to the row's own account and partner, tenant to "".
                if (declareCAs.get(i).getCbCapVal() != null) {
                    bldgToPropDecl1.setCbCapVal(declareCAs.get(i).getCbCapVal());
                } else {
                    bldgToPropDecl1.setCbCapVal(declareCAs.get(i).getBrCapValue());
                }
                bldgToPropDecl1.setCcPartner(declareCAs.get(i).getCcPartnerId());
                bldgToPropDecl1.setInstType(declareCAs.get(i).getInstType());
                bldgToPropDecl1.setInstTypeDesc(declareCAs.get(i).getInstTypeDesc());
                bldgToPropDecl1.setMcPartner(declareCAs.get(i).getMcPartnerId());
                bldgToPropDecl1.setMcSdAmount(declareCAs.get(i).getMcSdAmount());
                bldgToPropDecl1.setMcVkont(declareCAs.get(i).getMcContractAccount());
                bldgToPropDecl1.setMeterNumber(declareCAs.get(i).getEgerrInfo());
                // Amounts are sent as Java double text, e.g. 12.5 becomes "12.5" and 0 becomes
                // "0.0".
                bldgToPropDecl1.setOpenCredits(String.valueOf(declareCAs.get(i).getOpenCredits()));
                bldgToPropDecl1.setOpenDebits(String.valueOf(declareCAs.get(i).getOpenDebits()));
                bldgToPropDecl1.setAdvAmt(String.valueOf(declareCAs.get(i).getAdvAmt()));
                bldgToPropDecl1.setParentAnlage(declareCAs.get(i).getParentAnlage());
                bldgToPropDecl1.setRequestFrom(g.source);
                if (declareCAs.get(i).getRole() != null) {
                    bldgToPropDecl1.setRole(declareCAs.get(i).getRole());
                }
                // A Zexvko value from the contract search takes precedence over a subscription
                // number loaded from a resumed declaration.
                if (declareCAs.get(i).getZexvko() != null) {
                    bldgToPropDecl1.setSubscriptionNo(declareCAs.get(i).getZexvko());
                } else {
                    bldgToPropDecl1.setSubscriptionNo(declareCAs.get(i).getSubscriptionNo());
                }
                if (declareCAs.get(i).getVertrag() != null) {
                    bldgToPropDecl1.setVertrag(declareCAs.get(i).getVertrag());
                } else {
                    bldgToPropDecl1.setVertrag(declareCAs.get(i).getMcContract());

                }
                if (declareCAs.get(i).getOwnerCa() != null) {
                    bldgToPropDecl1.setOwnerCa(declareCAs.get(i).getOwnerCa());
                } else {
                    bldgToPropDecl1.setOwnerCa(declareCAs.get(i).getMcContractAccount());

                }
                if (declareCAs.get(i).getOwnerBp() != null) {
                    bldgToPropDecl1.setOwnerBp(declareCAs.get(i).getOwnerBp());
                } else {
                    bldgToPropDecl1.setOwnerBp(declareCAs.get(i).getMcPartnerId());

                }
                if (declareCAs.get(i).getTenantBp() != null) {
                    bldgToPropDecl1.setTenantBp(declareCAs.get(i).getTenantBp());
                } else {
                    bldgToPropDecl1.setTenantBp("");

                }
                if (declareCAs.get(i).isAutoOwner()) {
                    bldgToPropDecl1.setAutoOwner(declareCAs.get(i).isAutoOwner());
                } else {
                    bldgToPropDecl1.setAutoOwner(false);

                }

                bldgToPropDecl1.setBanka("");
                bldgToPropDecl1.setIban("");
                if (declareCAs.get(i).getQmnum() != null) {
                    bldgToPropDecl1.setQmnum(declareCAs.get(i).getQmnum());
                } else {
                    bldgToPropDecl1.setQmnum("");
                }
                bldgToPropDecl1.setReason("");
                // A row that already has its own reference, copied back from a save response or a
                // resumed declaration, keeps it; a new row takes the header reference.
                if (declareCAs.get(i).getRefNo() != null) {
                    bldgToPropDecl1.setRefNo(declareCAs.get(i).getRefNo());
                } else {
                    bldgToPropDecl1.setRefNo(newBldgProps.getRefNo());
                }

                // Dispute amount is a number on the row and is always sent as text.
                bldgToPropDecl1.setDisputeAmount(String.valueOf(declareCAs.get(i).getDisputeAmount()));
                bldgToPropDecl.add(bldgToPropDecl1);
            }

        }

        // Set last, after the loop has built every row, so the body carries the complete property
        // list.
        newBldgProps.setBuildingToPropertyDecl(bldgToPropDecl);

    }

    /**
     * Moves to step three: shows the agreement checkbox, copies the selected rows into declareCAs
     * and swaps the list and the button to their submit forms.
     */
    private void setupDeclareContractsView() {
        //Hide add contracts list
        //Show declaration list, change button text to Submit

        contractListView.setVisibility(View.GONE);
        fabDecContract.setVisibility(View.GONE);
        // Role "02" gets the COM_AGREEMENT text, any other role CON_COM_AGREEMENT; bpRole must
        // already be set.
        if (bpRole.contentEquals("02")) {
            cb_connagmt.setText(R.string.COM_AGREEMENT);
        } else {
            cb_connagmt.setText(R.string.CON_COM_AGREEMENT);
        }
        cb_connagmt.setVisibility(View.VISIBLE);
        step2.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_circle2_filled, null));
        line2.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.lineimg1, null));
        step3.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_circle3_orange, null));

        // Selection flags are read by position in primaryCA, so they must line up with that list's
        // order; declareCAs is appended to, and the setup methods empty it first.
        for (int i = 0; i < primaryCA.size(); i++) {
            if (ContractAdapter.itemStateArray.get(i)) {
                declareCAs.add(primaryCA.get(i));
            }
        }
        // Setting the flag turns the add button's next click into a submit, as checked in
        // onViewCreated.
        ContractAdapter.declareContractLayout = true;
        declareListView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The declaration list gets its own adapter over declareCAs, wired to the same save
        // callback as the contract list.
        declareListView.setAdapter(new ContractAdapter(declareCAs, getContext(), this::submitBuildingPropertysCb));
        declareListView.setVisibility(View.VISIBLE);

        // The button that added contracts now submits, with no icon and a blue tint.
        fabAddContract.setText(getString(R.string.SUBMIT));
        fabAddContract.setIcon(null);
        fabAddContract.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecBlue)));
        fabAddContract.show();

    }


    /**
     * Reuses the generic dialog layout with a spinner and an input field; the spinner choice sets
     * searchIndex and the input rules, and the OK button runs the search.
     */
    public void showSearchContractDialog() {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView dialogTitle = dialog.findViewById(R.id.dialog_txt_title);
        dialogTitle.setText(getString(R.string.PDECL_Search_Contract));
        dialogTitle.setTextColor(getResources().getColor(R.color.colorSecBlue));
        ConstraintLayout headerLayoutBg = dialog.findViewById(R.id.dialog_txt_header);
        ImageView imgIcon = dialog.findViewById(R.id.dialog_image);

        Spinner spinner = (Spinner) dialog.findViewById(R.id.search_spinner);
        EditText messageTv = dialog.findViewById(R.id.dialog_txt_message);

        // The spinner entries also serve as hints, so searchcontracts_array needs at least three
        // items for the three positions handled below.
        String[] values = getResources().getStringArray(R.array.searchcontracts_array);
        // Limits per search type: 11 digits for position 0, 25 characters for position 1, and for
        // position 2 up to 30 letters or digits.
        InputFilter[] numericFilter = new InputFilter[1];
        numericFilter[0] = new InputFilter.LengthFilter(11);
        InputFilter[] meterFilter = new InputFilter[1];
        meterFilter[0] = new InputFilter.LengthFilter(25);
        InputFilter[] alnumFilter = new InputFilter[2];
        alnumFilter[0] = new InputFilter.LengthFilter(30);
        alnumFilter[1] = new AlphaNumericInputFilter();

        Log.d("CA Array value:::", values[0] + "");
        // Starts in the state for position 0, matching the default value of searchIndex.
        messageTv.setInputType(InputType.TYPE_CLASS_NUMBER);
        messageTv.setHint(values[0]);
        messageTv.setFilters(numericFilter);
        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(),
                R.array.searchcontracts_array, R.layout.spinner_item);
// Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
// Apply the adapter to the spinner
        spinner.setAdapter(adapter);
        spinner.setVisibility(View.VISIBLE);
        // Spinner click listener
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Text is cleared on each switch so a value typed under one filter is not kept
                // under another one's rules.
                messageTv.getText().clear();
                // Stored in a field so the OK button reads the current choice after the listener
                // returns.
                searchIndex = position;
                switch (position) {
                    case 0:
                        messageTv.setHint(values[position]);
                        messageTv.setFilters(numericFilter);
                        messageTv.setInputType(InputType.TYPE_CLASS_NUMBER);
                        searchFilter = parent.getItemAtPosition(position).toString();
                        break;

                    // Position 1 allows free text up to 25 characters; its value goes to the
                    // Zexvko condition in setupContractsRecyclerView.
                    case 1:
                        messageTv.setHint(values[position]);
                        messageTv.setFilters(meterFilter);
                        messageTv.setInputType(InputType.TYPE_CLASS_TEXT);
                        searchFilter = parent.getItemAtPosition(position).toString();
                        break;

                    //For alphanumeric filtering
                    case 2:
                        // Position 2 combines the length limit with AlphaNumericInputFilter; its
                        // value goes to the EgerrInfo condition.
                        messageTv.setHint(values[position]);
                        messageTv.setFilters(alnumFilter);
                        messageTv.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PHONETIC);
                        searchFilter = parent.getItemAtPosition(position).toString();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The dialog closes as soon as the search starts; results and errors show later from the
        // network callback.
        TextView submitBtn = dialog.findViewById(R.id.dialog_btn_ok);
        submitBtn.setText(getString(R.string.add_account));
        submitBtn.setTextSize(15);

        //Form search string and submit
        submitBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // An empty field is still searched; an empty value reaches the filter as ''.
                String filterKey = messageTv.getText().toString();
                setupContractsRecyclerView(searchIndex, filterKey);
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    @Override
    public void submitBuildingPropertysCb(int procId, String mcAcc) {
        Log.d("submitBldingPropertysCb", "");
        submitBuildingPropertys(procId, mcAcc);
    }

    private void setupContractsRecyclerView(int searchIndex, String filterKey) {
        Call<MCContractsRespAdapter> call;
        String searchFilterCond = "";
        // Escape quotes so the search value stays inside its string literal
        String searchFilterTxt = filterKey.replace("'", "''");
        // Each single quote in the input is doubled. Example: index 1, input O'N, role "01", bpid
        // 7 gives (Zexvko eq 'O''N' and CcBpRole eq '01' and CcPartnerId eq '7'). Any index other
        // than 0 to 2 leaves the condition empty.
        switch (searchIndex) {
            case 0:
                searchFilterCond = "(" +
                        "McContractAccount eq '" + searchFilterTxt +
                        "' and CcBpRole" +
                        " eq '" + bpRole + "' and CcPartnerId eq '" + g.bpid + "'" + ")";
                break;
            case 1:
                searchFilterCond = "(" + "Zexvko eq '" + searchFilterTxt
                        + "' and CcBpRole" +
                        " eq '" + bpRole + "' and CcPartnerId eq '" + g.bpid + "'" + ")";
                break;
            case 2:
                searchFilterCond = "(" +
                        "EgerrInfo eq '" + searchFilterTxt +
                        "' and CcBpRole" +
                        " eq '" + bpRole + "' and CcPartnerId eq '" + g.bpid + "'" + ")";
                break;
            default:
                break;
        }

        MyApiEndpointInterface maei = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        // The auth info is trimmed here, unlike in the other calls, before being sent as a Basic
        // header.
        call = maei.getMCContractAccounts("Fetch", "Basic " + g.authInfo.trim(), searchFilterCond);
        ReusableMethods.Loading(getContext());
        call.enqueue(new Callback<MCContractsRespAdapter>() {
            @Override
            public void onResponse(Call<MCContractsRespAdapter> call, Response<MCContractsRespAdapter> response) {
                if (response.isSuccessful()) {
                    // The loading indicator closes before the attachment check, so it is never
                    // left open when the fragment has detached.
                    ReusableMethods.CloseLoading();

                    // Each successful search stores the server's CSRF token in Globals, and the
                    // POST calls in this class send that stored value.
                    g.csrfToken = response.headers().get("x-csrf-token");
                    // Nothing is shown once the user has left the screen, as getString needs the
                    // fragment attached.
                    if (!isAdded()) return;
                    if (response.body() != null) {
                        result = response.body().getResponseAdapter().getResults();
                    }

                    //Check duplicate contract
                    if (result.size() > 0) {

                        //Check whether CA is already added to list
                        boolean existFound = false;
                        int duplicates = 0;
                        // The duplicate check looks only at the first returned account, comparing
                        // it with every listed row and every secondary attached to one; a match
                        // rejects the whole response with MSG013.
                        for (int i = 0; i < primaryCA.size(); i++) {
                            if (result.get(0).getMcContractAccount().contentEquals(primaryCA.get(i).getMcContractAccount())) {
                                existFound = true;
                                break;
                            } else if (primaryCA.get(i).getSecondaryCAs() != null) { //Check for secondary MA exists or not.
                                for (int j = 0; j < primaryCA.get(i).getSecondaryCAs().size(); j++) {
                                    if (result.get(0).getMcContractAccount().contentEquals(primaryCA.get(i).getSecondaryCAs().get(j).getMcContractAccount())) {
                                        existFound = true;
                                        break;
                                    }
                                }
                            }
                            if (existFound) {
                                break;
                            }
                        }

                        if (existFound) {
                            ReusableMethods.displayError(getContext(), getString(R.string.MSG013));

                        } else {

                            // The response is grouped the same way as a resumed declaration:
                            // secondary types are staged, primary types are appended to the
                            // visible rows, and other types are dropped.
                            for (int i = 0; i < result.size(); i++) {
                                if ((result.get(i).getInstType().contentEquals("SE")) ||
                                        (result.get(i).getInstType().contentEquals("SC"))) {  //Segregate secondary MCA
                                    secondaryCAs.add(result.get(i));
                                } else if ((result.get(i).getInstType().contentEquals("PR")) ||
                                        (result.get(i).getInstType().contentEquals("MC")) ||
                                        (result.get(i).getInstType().contentEquals("MR")) ||
                                        (result.get(i).getInstType().contentEquals("SN")) ||
                                        (result.get(i).getInstType().contentEquals("SR")) ||
                                        (result.get(i).getInstType().contentEquals("CC"))
                                ) {

                                    primaryCA.add(result.get(i));
                                    duplicates++;
                                }
                            }
                            // Pairing runs over all listed rows, not only the new ones, so a
                            // secondary returned now can attach to a row from an earlier search.
                            if (secondaryCAs.size() > 0) {
                                if (primaryCA.size() > 0) {
                                    //Loop primary CA & match installation with secondaryCA.ParentAnlage
                                    for (int i = 0; i < primaryCA.size(); i++) {
                                        for (int j = 0; j < secondaryCAs.size(); j++) {
                                            if (primaryCA.get(i).getMcInstallation().contentEquals(secondaryCAs.get(j).getParentAnlage())) {
                                                primaryCA.get(i).addSecondaryCA(secondaryCAs.get(j));
                                            }
                                        }
                                    }
                                } else { //Else only secondary meters exist, display in the list view
                                    primaryCA.addAll(secondaryCAs);
                                }
                                secondaryCAs.clear();
                            }


                            // A hidden contract list marks the first search with results. If that
                            // search yields no rows the list stays hidden and the next search goes
                            // through this branch again.
                            if (contractListView.getVisibility() == View.GONE) { // First time
                                if (primaryCA.size() > 0) {
                                    viewById.setVisibility(View.GONE);
                                    viewByIdImage.setVisibility(View.GONE);
                                    contractListView.setVisibility(View.VISIBLE);

                                    // The adapter shares the primaryCA list, which is why later
                                    // searches only need to notify it after adding to that list.
                                    ca = new ContractAdapter(primaryCA, getContext(), DeclarationFragment.this::submitBuildingPropertysCb);

                                    contractListView.setAdapter(ca);
                                    fabDecContract.show();
                                } else {
                                    ReusableMethods.displayError(getContext(), getString(R.string.NO_ACCOUNT));

                                }
                            } else {
                                if (result.size() > 0) {
                                    // This search may add several rows, or none when its
                                    // secondaries attach to existing rows, so the whole list is
                                    // refreshed.
                                    ca.notifyDataSetChanged();

                                } else {
                                    ReusableMethods.displayError(getContext(), getString(R.string.NO_ACCOUNT));
                                }
                            }
                        }
                    } else {
                        ReusableMethods.displayError(getContext(), getString(R.string.NO_ACCOUNT));
                    }

                } else {
                    ReusableMethods.CloseLoading();
                    ReusableMethods.handleError(getContext(), response);
                }
            }

            @Override
            public void onFailure(Call<MCContractsRespAdapter> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(getContext(), t);

            }
        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Binds one resume card's nested list to the notification accounts of that declaration, with a
     * new adapter each time the card is bound.
     */
    private void setCAListView(Context context, ScrollView secmeterView, List<PropDeclNotificationCA> propDeclNotificationCASet) {
        //Show secondary meter data from list
        RecyclerView secMeterRV;
        secMeterRV = secmeterView.findViewById(R.id.rv_secmeters);
        secMeterRV.setLayoutManager(new LinearLayoutManager(context));
        secMeterRV.setAdapter(new CARecyclerViewAdapter(propDeclNotificationCASet));
    }

    /**
     * Read-only adapter showing one line per account of a pending declaration: account, contract,
     * subscription number and capacity value.
     */
    private class CARecyclerViewAdapter

            extends RecyclerView.Adapter<CARecyclerViewAdapter.ViewHolder> {

        private final List<PropDeclNotificationCA> mValues;

        public CARecyclerViewAdapter(List<PropDeclNotificationCA> items) {
            mValues = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.secmeter_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            holder.tv_val1.setText(mValues.get(position).getMcVkont());
            holder.tv_val2.setText(mValues.get(position).getVertrag());
            holder.tv_val3.setText(mValues.get(position).getSubscriptionNo());
            holder.tv_val4.setText(mValues.get(position).getCbCapVal());

        }

        @Override
        public int getItemCount() {
            return mValues.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {


            TextView tv_val1;
            TextView tv_val2;
            TextView tv_val3;
            TextView tv_val4;

            public ViewHolder(View view) {
                super(view);
                tv_val1 = view.findViewById(R.id.tv_val1);
                tv_val2 = view.findViewById(R.id.tv_val2);
                tv_val3 = view.findViewById(R.id.tv_val3);
                tv_val4 = view.findViewById(R.id.tv_val4);

            }

        }
    }

    /**
     * Lists pending declarations with actions to expand their accounts, cancel them or resume
     * them; it reads and resets the outer fragment's state when resuming.
     */
    private class ResumeContractAdapter extends
            RecyclerView.Adapter<ResumeContractAdapter.ContractViewHolder> {

        private final List<PropDeclNotification> mValues;
        private ContractViewHolder holder;
        /**
         * Remembers the row last acted on, because cancel and resume finish in network callbacks
         * that run after the click handler has returned.
         */
        private int position;
        Context context;

        public ResumeContractAdapter(List<PropDeclNotification> items, Context context) {
            mValues = items;
            this.context = context;
        }


        @Override
        public ContractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.resumecardlayout, parent, false);
            return new ContractViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ContractViewHolder holder, int position) {
            // The reference number is shown as returned; the creation date is formatted only when
            // present, otherwise the cell is blank.
            holder.tv_val1.setText(mValues.get(position).getRefNo());
            if (mValues.get(position).getErdat() != null) {
                // The server date string is parsed by ReusableMethods and rendered like 05 Mar
                // 2024.
                String erdatStr = ReusableMethods.extractDateFromMsString(mValues.get(position).getErdat().trim(), "dd MMM yyyy");
                holder.tv_val2.setText(erdatStr);
            } else {
                holder.tv_val2.setText("");
            }
            // The displayed name comes from the first notification account, so each declaration is
            // expected to carry at least one.
            holder.tv_val3.setText(mValues.get(position).getPropDeclNotificationToNotificationCA().getResults().get(0).getBpName().trim());

            // Declaration type "O" shows the owner label, "T" the tenant label, and any other
            // value the unknown label.
            if (mValues.get(position).getDeclType().contentEquals("O")) {
                holder.tv_val4.setText(getString(R.string.owner));
            } else if (mValues.get(position).getDeclType().contentEquals("T")) {
                holder.tv_val4.setText(getString(R.string.tenant));
            } else {
                holder.tv_val4.setText(getString(R.string.unknown));

            }
            setCAListView(context, holder.secmeterView, mValues.get(position).getPropDeclNotificationToNotificationCA().getResults());
            // Toggles the nested account list and the MORE/LESS label together, so the label
            // always names the opposite of the current state.
            holder.tv_val7.setOnClickListener(v -> {

                if (holder.secmeterView.getVisibility() == View.GONE) {
                    holder.tv_val7.setText(R.string.LESS_DETAILS);
                    holder.secmeterView.setVisibility(View.VISIBLE);

                } else {
                    holder.tv_val7.setText(R.string.MORE_DETAILS);
                    holder.secmeterView.setVisibility(View.GONE);
                }

            });

            holder.delbutton.setOnClickListener(v -> {
                //Remember the selected item for removal after cancellation
                this.position = position;

                Runnable r = () -> {
                    //Call Cancel declaration API  and delete declaration item

                    getCancelDeclarationAPI(mValues.get(position).getRefNo());
                };

                // Here the labels are passed as no then yes, with the cancel runnable in the last
                // slot, the reverse of the order used for the resume prompt.
                ReusableMethods.displayMsgDialog(context, getString(R.string.DELETE_CONFIRM),
                        getString(R.string.REQ_DEL), getString(R.string.no), getString(R.string.yes),
                        null, r);

            });

            holder.resumebutton.setOnClickListener(v -> {
                this.position = position;
                // Passes the outer static bldSeqNo, which is "1" unless a save response or a
                // resumed load has changed it.
                getBuildingPropertysAPI(mValues.get(position).getRefNo(), bldSeqNo);
                //Go to next Declaration flow with available values
            });
        }

        /**
         * Loads one stored declaration with its property rows, extra data and attachments; an
         * already declared first row leads to a cancel prompt, otherwise the rows are loaded into
         * the declare step.
         */
        private void getBuildingPropertysAPI(String refNo, String bldSeqNo) {
            bldgProps = new BuildingPropertysResp();
            Call<BuildingPropertysRespAdapter> call;
            // Names the three related collections the server returns with the building.
            String orderFilter = "BuildingToPropertyDecl,BuildingToPropertyDeclAddtnl,BuildingToAttachment";
            MyApiEndpointInterface maei = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
            call = maei.getBuildingPropertys("Basic " + g.authInfo, g.csrfToken, refNo, bldSeqNo, orderFilter);
            ReusableMethods.Loading(getContext());
            call.enqueue(new Callback<BuildingPropertysRespAdapter>() {
                @Override
                public void onResponse(Call<BuildingPropertysRespAdapter> call, Response<BuildingPropertysRespAdapter> response) {
                    ReusableMethods.CloseLoading();
                    // Nothing is shown once the user has left the screen, as getString needs the
                    // fragment attached.
                    if (!DeclarationFragment.this.isAdded()) return;
                    if (response.isSuccessful()) {

                        Log.d("No. of items received:", result.size() + "");
                        Log.d("getBuildingPropertys", result + "");
                        if (response.body() != null) {
                            if (response.body().getResponseAdapter().getBuildingToPropertyDecl().getResults().size() > 0) {
                                // Only the first property row decides; if it is already declared,
                                // the user can only acknowledge, and OK cancels the whole
                                // declaration.
                                if (response.body().getResponseAdapter().getBuildingToPropertyDecl().getResults().get(0).getDeclared()) {
                                    Runnable r = () -> {
                                        //Cancel the already declared request
                                        getCancelDeclarationAPI(mValues.get(position).getRefNo());
                                    };
                                    List<String> messageList = new ArrayList<>();
                                    messageList.add(getString(R.string.MSG77));
                                    messageList.add(response.body().getResponseAdapter().getBuildingToPropertyDecl().getResults().get(0).getMcVkont());
                                    // The list is turned into text with its brackets, e.g. message
                                    // M and account A show as [M, A].
                                    ReusableMethods.displayMsgDialogOK(getContext(), getString(R.string.PLEASE_NOTE), messageList.toString(), getString(R.string.OK_BUTTON), r);
                                } else {
                                    // Hides the resume list and opens the declare step with every
                                    // loaded row selected.
                                    mapBldgPropsToMcCA(response.body().getResponseAdapter());
                                }
                            }
                        }
                    } else {
                        ReusableMethods.handleError(getContext(), response);
                    }
                }

                @Override
                public void onFailure(Call<BuildingPropertysRespAdapter> call, Throwable t) {
                    ReusableMethods.CloseLoading();
                    ReusableMethods.handleFailure(getContext(), t);
                }
            });
        }

        private void getCancelDeclarationAPI(String refNo) {
            Call<RequestDetails> call;
            MyApiEndpointInterface maei = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);

            // The reference is wrapped in single quotes for the key, as in
            // postDeclarationSubmitAPI.
            call = maei.CancelDeclaration("'" + refNo + "'", "Basic " + g.authInfo);
            ReusableMethods.Loading(getContext());
            call.enqueue(new Callback<RequestDetails>() {
                @Override
                public void onResponse(Call<RequestDetails> call, Response<RequestDetails> response) {
                    ReusableMethods.CloseLoading();
                    // Nothing is shown once the user has left the screen, as getString and
                    // getResources need the fragment attached.
                    if (!DeclarationFragment.this.isAdded()) return;
                    if (response.isSuccessful()) {

                        // The saved row position is used both to remove the item and to tell the
                        // RecyclerView which rows moved up.
                        mValues.remove(position);
                        notifyItemRemoved(ResumeContractAdapter.this.position);
                        notifyItemRangeChanged(ResumeContractAdapter.this.position, getItemCount());

                        Toast.makeText(getContext(),
                                getString(R.string.MSG62), Toast.LENGTH_LONG).show();
                        // When no pending declaration is left, the stepper goes back to role
                        // selection instead of showing an empty list.
                        if (getItemCount() == 0) {
                            setupRoleSelectView();
                        }
                    } else {
                        ReusableMethods.handleError(getContext(), response);
                        Log.d("CancelDecl Error::", "" + response.errorBody());
                    }
                }

                @Override
                public void onFailure(Call<RequestDetails> call, Throwable t) {
                    ReusableMethods.CloseLoading();
                    ReusableMethods.handleFailure(getContext(), t);
                }
            });
        }


        @Override
        public int getItemCount() {
            return mValues.size();
        }

        /**
         * Holds the resume card's fields, of which only the first four text views, the details
         * toggle and the two buttons are bound; secmeterView is the nested account list that the
         * toggle shows and hides.
         */
        private class ContractViewHolder extends RecyclerView.ViewHolder {
            TextView tv_val1;
            TextView tv_val2;
            TextView tv_val3;
            TextView tv_val4;
            TextView tv_val5;
            TextView tv_val6;
            TextView tv_val7;
            TextView delbutton, resumebutton;
            ScrollView secmeterView;


            public ContractViewHolder(View view) {
                super(view);
                tv_val1 = view.findViewById(R.id.tv_resume1);
                tv_val2 = view.findViewById(R.id.tv_resume2);
                tv_val3 = view.findViewById(R.id.tv_resume3);
                tv_val4 = view.findViewById(R.id.tv_resume4);
                tv_val5 = view.findViewById(R.id.tv_resume5);
                tv_val6 = view.findViewById(R.id.tv_resume6);
                tv_val7 = view.findViewById(R.id.tv_resume7);
                delbutton = view.findViewById(R.id.delBtn);
                resumebutton = view.findViewById(R.id.resumeBtn);
                secmeterView = view.findViewById(R.id.secmeterlayout);
            }

        }
    }

    /**
     * Keeps only letters and digits in the field; it is used together with a 30-character limit
     * for search position 2.
     */
    public static class AlphaNumericInputFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Only keep characters that are alphanumeric
            StringBuilder builder = new StringBuilder();
            // Scans only the inserted range [start, end), so text already in the field is not
            // checked again.
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (Character.isLetterOrDigit(c)) {
                    builder.append(c);
                    Log.d("AlphaNumericInputFilter", String.valueOf(c));
                }
            }

            // If all characters are valid, return null, otherwise only return the filtered characters
            boolean allCharactersValid = (builder.length() == end - start);
            // Returning null accepts the input as typed, otherwise only the kept characters are
            // inserted; e.g. typing "a-b1" gives "ab1", since 3 kept characters do not equal the 4
            // typed.
            return allCharactersValid ? null : builder.toString();
        }

    }
}
