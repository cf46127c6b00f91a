/*
 * Runs a change-of-ownership request in one activity whose panels are shown and hidden in turn:
 * premise search and selection, meter reading, review of a generated consumption agreement, and
 * submission. The floating action button acts on the static processStage, which premise selection,
 * the meter-read checkboxes and displayReviewScreen move forward. Data passes through chained
 * Retrofit calls: getNonSaudiSetAPI gates the buyer buttons, getCOPremiseSearchSetAPI fills the
 * premise list, getCOOwnershipSetAPI loads meter sets, postCOHeaderSetAPI with "00" checks
 * customer readings, postConsumptionGenrateSetAPI returns agreement and request numbers, and
 * postCOHeaderSetAPI with a relationship code submits. The inner adapters write premiseItem,
 * selectedCOOSet and holderList, which later steps read.
 */
package com.sec.customerservice.Activities.ui.acservices.coo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alespero.expandablecardview.ExpandableCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Activities.ui.acservices.AcServicesActivity;
import com.sec.customerservice.Activities.ui.acservices.movein.MoveInReqRecyclerViewAdapter;
import com.sec.customerservice.Activities.ui.propdeclare.DeclarationFragment;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.APIError;
import com.sec.customerservice.Utility.ErrorUtils;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.COHeaderSet;
import com.sec.customerservice.models.COHeaderSetRespAdapter;
import com.sec.customerservice.models.COOSet;
import com.sec.customerservice.models.COOSetRespAdapter;
import com.sec.customerservice.models.COPremiseSearchSet;
import com.sec.customerservice.models.COPremiseSearchSetRespAdapter;
import com.sec.customerservice.models.ConsumptionGenrateSet;
import com.sec.customerservice.models.ConsumptionGenrateSetResp;
import com.sec.customerservice.models.ConsumptionGenrateSetRespAdapter;
import com.sec.customerservice.models.NonSaudiSetRespAdapter;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Both listener interfaces are implemented for the ll_buyer view alone: onClick and onTouch throw
 * IllegalStateException when handed any other view.
 */
public class OwnershipChangeActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {

    private ActionBar actionBar;

    /**
     * Step the floating action button acts on: 0 search, 1 premise selected, 2 meter reading ready
     * to validate, 3 review shown and awaiting submission. It is static and onCreate never resets
     * it, so a new instance of the activity starts with whatever stage the last one left.
     * setProcessStage is public, so code outside this class can change it too.
     */
    private static int processStage;
    private RecyclerView.LayoutManager layoutManager;
    private Spinner relTypeSelector;
    private View reviewLayout;
    private RecyclerView premiseListView;
    /**
     * Active search tab: 0 contract account, 1 premise, 2 subscription number, 3 meter number. The
     * tab listeners and the dialog spinner write it, and getCOPremiseSearchSetAPI receives it to
     * choose which filter field carries the typed value.
     */
    private int filterIndex = 0;
    private Globals g = Globals.getInstance();
    /**
     * These defaults keep both buyer buttons blocked until getNonSaudiSetAPI answers. The owner
     * button needs nonSaudiFlag false and the beneficiary button needs ownerBeneficiaryFlag true,
     * so a tap before the response shows an error instead of the search screen.
     */
    private boolean nonSaudiFlag = true;
    private boolean ownerBeneficiaryFlag = false;
    private TextView premiseEmptyView;
    private TextView moveOutEmptyView;
    private LinearLayout cooSearchView;
    private RecyclerView meterReadList;
    /**
     * Shared message list reused by several error dialogs. Each user clears it before adding
     * lines, so a dialog never shows lines left over from an earlier one.
     */
    private List<String> msg = new ArrayList<>();
    /**
     * True after the owner button, false after the beneficiary button. It feeds
     * formatMoveInSectionVisibility, the review label, and the owner flag and property-update
     * value sent in postCOHeaderSetAPI.
     */
    private boolean ownerFlag = true;
    /**
     * Meter sets for the chosen premise. getCOOwnershipSetAPI replaces them, and so does
     * postCOHeaderSetAPI when a reading-check response returns rows. Only element 0 decides which
     * reading-date options exist in setOptionsForNoCustomerMR.
     */
    private List<COOSet> cOOSets = new ArrayList<>();
    /**
     * Set when any meter set is multi-register. setOptionsForYesCustomerMR only ever sets it to
     * true, and while it is true that method refuses customer readings.
     */
    private boolean multiRegisterFlag = false;
    /**
     * mRByCustomer is set by setOptionsForYesCustomerMR and mRBySEC by setOptionsForNoCustomerMR;
     * the implausible-previous-read branch of the former also clears mRBySEC. When both are false,
     * validateMRSubmit treats the request as having no reading option at all.
     */
    private boolean mRByCustomer = false;
    private boolean mRBySEC = false;
    /**
     * Date field inside the meter-read layout. It is looked up only in the meter-read branch of
     * displayMeterReadScreen, and setOptionsForYesCustomerMR writes to it, so that branch must run
     * first.
     */
    private TextView et_mrDate;
    private COOSetRecyclerViewAdapter meterReadAdapter;
    private View meterReadLayout;
    private Spinner dateTypeSelector;
    private TextView dateTypeSelectLbl;
    private TextView moveInDate;
    private ArrayAdapter<String> spinneradapter;
    private ArrayAdapter<String> spinneradapter1;
    /**
     * dateTypes, dateTypeId and dateVals are parallel lists rebuilt by setOptionsForNoCustomerMR.
     * Entry i holds the spinner label, its id ("ProposedMR" or "NextMR") and the raw date string,
     * so one spinner position indexes all three.
     */
    private ArrayList<String> dateTypes = new ArrayList<>();
    private ArrayList<String> relTypes = new ArrayList<>();
    private ArrayList<String> dateTypeId = new ArrayList<>();
    private List<String> dateVals = new ArrayList<>();
    private int dateTypeIndex = 0;
    private TextView stepTitle;
    private TextView stepDesc;
    private View line1, line2, line3;
    private View step1;
    private View step2;
    private View step3;
    private boolean buyerBeneficiaryFlag;
    private LinearLayout relationView;
    /**
     * The premise the user last ticked in the result list. displayMeterReadScreen,
     * validateMRSubmit, postCOHeaderSetAPI and displayReviewScreen read its owner flag, premise,
     * partner number and address, so a premise must be selected before those steps run.
     */
    private COPremiseSearchSet premiseItem;
    /**
     * Both values come from the consumption-generate response and are sent back in the final
     * header post.
     */
    private String requestNo;
    private String consumptionAgmtNo;
    private List<COPremiseSearchSet> result;
    private View stepperView;
    private ProgressBar progressBar;
    private Switch swMeterRead;
    private String mrDate;
    private String relTypeVal = "";
    /**
     * Meter sets that go into the header and consumption posts. validateMRSubmit rebuilds it,
     * getCOOwnershipSetAPI adds to it when no reading step is shown, and the meter-read checkboxes
     * add to it. Every bind in COOSetRecyclerViewAdapter empties it. postConsumptionGenrateSetAPI
     * takes installation, meter, premise and installation type from element 0 only.
     */
    private List<COOSet> selectedCOOSet = new ArrayList<>();
    /**
     * Set during a reading-check response when any returned set has "X" in MRImplausible. It is
     * cleared right after the error is shown, so the next check starts from false.
     */
    private boolean mRImplausible = false;
    private int responseCode;
    private CheckBox cb_tnc;
    private LinearLayout ll_buyer;
    private TextView tv_buyer;
    private boolean buyerPressed = false;
    private FloatingActionButton fab;
    /**
     * Every ViewHolder the meter-read adapter creates, in creation order. A new adapter replaces
     * this list, and validateMRSubmit reads the typed readings from it by index.
     */
    private List<COOSetRecyclerViewAdapter.ViewHolder> holderList;
    /**
     * Reading strings collected by the meter checkboxes. It is seeded with one "0" per created
     * holder and replaced whenever a new meter-read adapter is built.
     */
    private ArrayList<String> meterReadVal1;
    private TextView ctv5;
    private TextView ctv6;
    /**
     * Holds the typed search value at first, then the premise of the first search result, and
     * then the premise the user selects.
     */
    public String searchVal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ownershipchangeactivity);
        setTitle(getString(R.string.acsrv_coo));
        Toolbar toolbar = findViewById(R.id.toolbar);
        premiseListView = findViewById(R.id.moveinreqlist);
        moveOutEmptyView = findViewById(R.id.no_moveout_view);
        cooSearchView = findViewById(R.id.coo_search);
        meterReadLayout = findViewById(R.id.meterreadlayout);
        relationView = findViewById(R.id.reltypelayout);
        swMeterRead = findViewById(R.id.cust_mr_switch);
        progressBar = findViewById(R.id.movein_progressBar);
        meterReadList = findViewById(R.id.meterrdlist);
        reviewLayout = findViewById(R.id.mrconfirm_layout);
        dateTypeSelectLbl = findViewById(R.id.tv_dateselectlbl);
        dateTypeSelector = findViewById(R.id.sp_dateselect);
        relTypeSelector = findViewById(R.id.sp_reltype);
        moveInDate = findViewById(R.id.mrval);
        fab = findViewById(R.id.fab);
        stepperView = findViewById(R.id.stepper_layout);
        stepTitle = stepperView.findViewById(R.id.steptitle);
        stepDesc = stepperView.findViewById(R.id.steptext);
        step1 = stepperView.findViewById(R.id.circle_one);
        line1 = stepperView.findViewById(R.id.line_one);
        line2 = stepperView.findViewById(R.id.line_two);
        step2 = stepperView.findViewById(R.id.circle_two);
        step3 = stepperView.findViewById(R.id.circle_three);
        TextView ownerBtn = findViewById(R.id.btn_ind);
        TextView beneficiaryBtn = findViewById(R.id.btn_biz);
        ll_buyer = findViewById(R.id.ll_buyer);
        tv_buyer = findViewById(R.id.tv_buyer);
        cb_tnc = findViewById(R.id.cbconsumpagmt);
        ctv5 = findViewById(R.id.ctv_5);
        ctv6 = findViewById(R.id.ctv_6);


        // Hidden until a premise card is ticked, because stage 0 has nothing to advance.
        fab.hide();
        // Owner path: it is allowed only when nonSaudiFlag is false. Otherwise the buttons still
        // switch highlight, but an error is shown and the search screen stays closed.
        ownerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ownerBtn.setBackground(getDrawable(R.drawable.button_pressed));
                ownerBtn.setTextColor(getResources().getColor(android.R.color.white));
                beneficiaryBtn.setBackground(getDrawable(R.drawable.button_bg));
                beneficiaryBtn.setTextColor(getResources().getColor(R.color.colorSecBlue));
                if (nonSaudiFlag) {
                    msg.clear();
                    msg.add(getString(R.string.NON_SAUDI_CHECK_FOR_OWNER_ONLY_NOT_ALLOWED_COO));
                    ReusableMethods.showError(OwnershipChangeActivity.this, "Error", msg);
                } else {
                    ownerFlag = true;
                    buyerBeneficiaryFlag = false;
                    relationView.setVisibility(View.GONE);
                    premiseListView.setVisibility(View.VISIBLE);
                    fab.hide();
                    showSearchPremiseScreen();
                }
            }
        });
        // Beneficiary path mirrors the owner path but is gated on ownerBeneficiaryFlag. It sets
        // ownerFlag false, so formatMoveInSectionVisibility later returns true for any premise.
        beneficiaryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                beneficiaryBtn.setBackground(getDrawable(R.drawable.button_pressed));
                beneficiaryBtn.setTextColor(getResources().getColor(android.R.color.white));
                ownerBtn.setPressed(false);
                ownerBtn.setBackground(getDrawable(R.drawable.button_bg));
                ownerBtn.setTextColor(getResources().getColor(R.color.colorSecBlue));
                if (!ownerBeneficiaryFlag) {
                    msg.clear();
                    msg.add(getString(R.string.NON_SAUDI_CHECK_COO_NOT_ALLOWED));
                    ReusableMethods.showError(OwnershipChangeActivity.this, "Error", msg);
                } else {
                    buyerBeneficiaryFlag = true;
                    ownerFlag = false;
                    relationView.setVisibility(View.GONE);
                    premiseListView.setVisibility(View.VISIBLE);
                    fab.hide();
                    showSearchPremiseScreen();
                }
            }
        });
        // Both branches rebuild the meter-read list from cOOSets: off lists the reading-date
        // options through setOptionsForNoCustomerMR, and on asks for customer readings through
        // setOptionsForYesCustomerMR. A setChecked call from ctv5, ctv6 or getCOOwnershipSetAPI
        // reaches this listener only when the checked state actually changes.
        swMeterRead.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(!b){
                    setOptionsForNoCustomerMR();
                } else {
                    setOptionsForYesCustomerMR();
                }
            }
        });
        // Stage dispatch. Example run for a beneficiary: ticking a card sets stage 1, and the fab
        // opens the meter-read step. Ticking a meter card sets stage 2, and the fab validates and
        // posts. displayReviewScreen then sets stage 3, and the fab submits once the terms box is
        // ticked.
        fab.setOnClickListener(view -> {
            switch (processStage) {
                case 0:
                    showSearchPremiseScreen();
                    break;
                case 1:
                    // At stage 1, a visible meter-read layout means no meter card has been ticked
                    // yet, since ticking one sets stage 2. In that case the fab only reminds the
                    // user.
                    if(meterReadLayout.getVisibility() == View.VISIBLE) {
                        ReusableMethods.displayMsgDialogOK(this, getString(R.string.ALERT),
                                getString(R.string.PLEASE_SELECT_METER_READ_OPTION),
                                getString(R.string.OK_BUTTON), null);
                    } else {
                        displayMeterReadScreen();
                    }
                    break;
                case 2:
                    // validateMRSubmit returns false both on an error and when it has already
                    // posted the consumption set itself, so nothing here runs twice. With customer
                    // readings, the header post with "00" checks them first; without them, the
                    // consumption set is generated directly.
                    if(validateMRSubmit()){
                        if (swMeterRead.isChecked()) {
                            postCOHeaderSetAPI("00");
                        } else {
                            postConsumptionGenrateSetAPI();
                        }
                    }
                    break;
                case 3:
                    if(cb_tnc.isChecked()) {
                        submitCOORequest();
                    }else {
                        Toast.makeText(this, R.string.COO_VALIDATION_CHECK_CONSUMPTION_AGREEMENT_TERMS_AND_CONDITIONS,Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        });
        // Labels come from R.array.relation_types. submitCOORequest maps the selected position,
        // not this text, to the code it sends.
        ArrayAdapter relTypeAdapter = ArrayAdapter.createFromResource(this,
                R.array.relation_types, R.layout.spinner_item);
        relTypeSelector.setAdapter(relTypeAdapter);
        relTypeSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                relTypeVal = relTypeSelector.getSelectedItem().toString().trim();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Initial stepper text before any buyer button is pressed; showSearchPremiseScreen later
        // replaces the title.
        stepTitle.setText(getString(R.string.select_premise));
        stepDesc.setText(getString(R.string.search_premise_desc_coo));

        // ctv5 and ctv6 act as Yes and No buttons for the meter-read switch. Each one highlights
        // itself, dims the other and sets the switch, whose listener then rebuilds the options.
        ctv5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ctv5.setBackground(ContextCompat.getDrawable(OwnershipChangeActivity.this, R.drawable.orange_btn_pressed));
                ctv6.setBackground(ContextCompat.getDrawable(OwnershipChangeActivity.this, R.drawable.orange_btn_unpressed));
                swMeterRead.setChecked(true);
            }
        });

        ctv6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ctv6.setBackground(ContextCompat.getDrawable(OwnershipChangeActivity.this, R.drawable.orange_btn_pressed));
                ctv5.setBackground(ContextCompat.getDrawable(OwnershipChangeActivity.this, R.drawable.orange_btn_unpressed));
                swMeterRead.setChecked(false);
            }
        });

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        // The eligibility check runs once per creation. Until it answers, the flag defaults above
        // apply, and a not-allowed answer offers only a dialog whose action finishes the activity.
        getNonSaudiSetAPI();
    }

    /**
     * Gatekeeper for stage 2; it returns true only when the caller should post. With customer
     * readings, every meter card needs a value, and each value is copied into its set. With a
     * reading date, the date field must be filled. With neither option, it posts the consumption
     * set itself or asks the user to choose an option, and returns false.
     */
    private boolean validateMRSubmit() {
        msg.clear();
        String meterNoErrText = "";
        if (mRByCustomer || mRBySEC) {
            if (swMeterRead.isChecked()) {
                msg.add(getString(R.string.METER_READ_REQUIRED));
                msg.add(getString(R.string.PLEASE_ENTER_READING));
                // Two header lines are added first, then one meter number for each card whose
                // reading is empty. Example: cards for meters A1 and B2 with only B2 filled give
                // msg = [required, enter reading, "A1"], and the error is shown.
                for (int i = 0; i < holderList.size(); i++) {
                    if (holderList.get(i).mMRView.getText().toString().isEmpty()) {
                        meterNoErrText = holderList.get(i).mItem.getMeterNo().trim();
                        msg.add(meterNoErrText);
                    }
                }
                // The empty check uses the last empty card's trimmed meter number, so an error
                // needs at least one empty card whose meter number is not blank.
                if (!meterNoErrText.equals("")) {
                    ReusableMethods.showError(OwnershipChangeActivity.this, "Error", msg);
                    return false;
                } else {
                    // Rebuilds the selection in holder order from every card, carrying the typed
                    // reading in MRCustomerValue for the header post.
                    selectedCOOSet.clear();
                    for (int i = 0; i < holderList.size(); i++) {
                        holderList.get(i).mItem.setMRCustomerValue(holderList.get(i).mMRView.getText().toString());
                        selectedCOOSet.add(i, holderList.get(i).mItem);
                    }
                }
            } else if (moveInDate.getText().length() == 0) {
                msg.add(getString(R.string.PLEASE_SELECT_MOVE_OUT_DATE));
                ReusableMethods.showError(OwnershipChangeActivity.this, "Error", msg);
                return false;
            }else {
                // Reached with a date filled and the switch off; every set in cOOSets is sent, not
                // just ticked ones.
                if(!swMeterRead.isChecked()) {
                    selectedCOOSet.clear();
                    selectedCOOSet.addAll(cOOSets);
                }
            }
        }else {
            // Neither reading option is set. If the reading step is shown, the user is told to
            // choose one. Otherwise, for an owner of a premise not flagged "M", no reading is
            // needed and the consumption set is generated now.
            if (formatMoveInSectionVisibility(ownerFlag, premiseItem.getOwnerFlag().trim())) {
                ReusableMethods.displayMsgDialogOK(this, getString(R.string.ALERT),
                        getString(R.string.PLEASE_SELECT_METER_READ_OPTION),
                        getString(R.string.OK_BUTTON), null);
            } else {
                postConsumptionGenrateSetAPI();
            }
            return false;
        }
        return true;
    }

    /**
     * Shows the search panel with four tabs. Each tab recolours the tab strip, records
     * filterIndex, sets the length limit, hint and keyboard type, and clears the text. Listeners
     * are attached again on every call, replacing the earlier ones.
     */
    private void showSearchPremiseScreen() {
        CheckedTextView ctv1 = cooSearchView.findViewById(R.id.ctv_11);
        CheckedTextView ctv2 = cooSearchView.findViewById(R.id.ctv_21);
        CheckedTextView ctv3 = cooSearchView.findViewById(R.id.ctv_31);
        CheckedTextView ctv4 = cooSearchView.findViewById(R.id.ctv_41);

        Button fetchBtn = cooSearchView.findViewById(R.id.submit_btn);
        EditText searchTxt = cooSearchView.findViewById(R.id.et_val1);
        TextInputLayout searchHint = cooSearchView.findViewById(R.id.til_label1);
        progressBar.setVisibility(View.INVISIBLE);
        stepperView.setVisibility(View.VISIBLE);

        cooSearchView.setVisibility(View.VISIBLE);
        stepperView.setVisibility(View.VISIBLE);
        stepTitle.setText(getString(R.string.search_premise));
        stepDesc.setText(getString(R.string.search_premise_desc_coo));

        View.OnClickListener tabListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                InputFilter[] FilterArray = new InputFilter[1];
                ctv1.setBackground(ContextCompat.getDrawable(OwnershipChangeActivity.this, R.drawable.orange_btn_pressed));
                ctv2.setBackground(ContextCompat.getDrawable(OwnershipChangeActivity.this, R.drawable.orange_btn_unpressed));
                ctv3.setBackground(ContextCompat.getDrawable(OwnershipChangeActivity.this, R.drawable.orange_btn_unpressed));
                ctv4.setBackground(ContextCompat.getDrawable(OwnershipChangeActivity.this, R.drawable.orange_btn_unpressed));
                filterIndex = 0;
                // Contract account takes digits only, at most 11 characters. The premise tab
                // allows 10 digits and the subscription tab 25 characters of text.
                FilterArray[0] = new InputFilter.LengthFilter(11);
                searchHint.setHint(getString(R.string.ENTER_CONTRACT_ACCOUNT_NO_HERE));
                searchTxt.setFilters(FilterArray);
                searchTxt.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Clearing keeps text typed under another tab, such as a 25-character subscription
                // number, from staying in a field with a different limit and type.
                searchTxt.setText("");

            }
        };

        ctv1.setOnClickListener(tabListener);
        ctv2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                InputFilter[] FilterArray = new InputFilter[1];
                ctv2.setBackground(ContextCompat.getDrawable(OwnershipChangeActivity.this, R.drawable.orange_btn_pressed));
                ctv1.setBackground(ContextCompat.getDrawable(OwnershipChangeActivity.this, R.drawable.orange_btn_unpressed));
                ctv3.setBackground(ContextCompat.getDrawable(OwnershipChangeActivity.this, R.drawable.orange_btn_unpressed));
                ctv4.setBackground(ContextCompat.getDrawable(OwnershipChangeActivity.this, R.drawable.orange_btn_unpressed));
                filterIndex = 1;
                FilterArray[0] = new InputFilter.LengthFilter(10);
                searchHint.setHint(getString(R.string.ENTER_PREMISE_NO_HERE));
                searchTxt.setFilters(FilterArray);
                searchTxt.setInputType(InputType.TYPE_CLASS_NUMBER);
                searchTxt.setText("");
            }
        });
        ctv3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                InputFilter[] FilterArray = new InputFilter[1];
                ctv3.setBackground(ContextCompat.getDrawable(OwnershipChangeActivity.this, R.drawable.orange_btn_pressed));
                ctv2.setBackground(ContextCompat.getDrawable(OwnershipChangeActivity.this, R.drawable.orange_btn_unpressed));
                ctv1.setBackground(ContextCompat.getDrawable(OwnershipChangeActivity.this, R.drawable.orange_btn_unpressed));
                ctv4.setBackground(ContextCompat.getDrawable(OwnershipChangeActivity.this, R.drawable.orange_btn_unpressed));
                filterIndex = 2;
                FilterArray[0] = new InputFilter.LengthFilter(25);
                searchHint.setHint(getString(R.string.ENTER_SUBSCRIPTION_NO_HERE));
                searchTxt.setFilters(FilterArray);
                searchTxt.setInputType(InputType.TYPE_CLASS_TEXT);
                searchTxt.setText("");
            }
        });
        ctv4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The meter tab uses two filters: a 30-character limit plus
                // DeclarationFragment.AlphaNumericInputFilter. setFilters replaces the whole
                // array, so filters never pile up across tab switches.
                InputFilter[] FilterArray = new InputFilter[2];
                ctv4.setBackground(ContextCompat.getDrawable(OwnershipChangeActivity.this, R.drawable.orange_btn_pressed));
                ctv1.setBackground(ContextCompat.getDrawable(OwnershipChangeActivity.this, R.drawable.orange_btn_unpressed));
                ctv2.setBackground(ContextCompat.getDrawable(OwnershipChangeActivity.this, R.drawable.orange_btn_unpressed));
                ctv3.setBackground(ContextCompat.getDrawable(OwnershipChangeActivity.this, R.drawable.orange_btn_unpressed));
                filterIndex = 3;
                FilterArray[0] = new InputFilter.LengthFilter(30);
                FilterArray[1] = new DeclarationFragment.AlphaNumericInputFilter();
                searchHint.setHint(getString(R.string.ENTER_METER_NO_HERE));
                searchTxt.setFilters(FilterArray);
                searchTxt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PHONETIC);
                searchTxt.setText("");
            }
        });

        // Empty or blank input skips the search but still hides the keyboard. The trimmed value is
        // stored in searchVal, which a successful search later replaces with a premise number.
        fetchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchVal = searchTxt.getText().toString().trim();
                if (!searchVal.isEmpty()) {
                    getCOPremiseSearchSetAPI(filterIndex, searchVal);
                }
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });

        Drawable d = getResources().getDrawable(R.drawable.ic_forward);
        d.setAutoMirrored(true);

        // The default state matches tapping the contract-account tab, except that the other three
        // tabs keep whatever background they had.
        InputFilter[] FilterArray = new InputFilter[1];
        ctv1.setBackground(ContextCompat.getDrawable(OwnershipChangeActivity.this, R.drawable.orange_btn_pressed));
        filterIndex = 0;
        FilterArray[0] = new InputFilter.LengthFilter(11);
        searchHint.setHint(getString(R.string.ENTER_CONTRACT_ACCOUNT_NO_HERE));
        searchTxt.setFilters(FilterArray);
        searchTxt.setInputType(InputType.TYPE_CLASS_NUMBER);

    }

    /**
     * Asks the back end whether this partner may use the "COO" service. A not-allowed answer shows
     * an error whose OK action finishes the activity; otherwise the two flags for the buyer
     * buttons are stored. HTTP errors go to ReusableMethods.handleError and network failures to
     * handleFailure.
     */
    private void getNonSaudiSetAPI() {
        MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        Call<NonSaudiSetRespAdapter> call = apiService.getNonSaudiSet(g.bpid, "COO", "Basic " + g.authInfo);
        ReusableMethods.Loading(OwnershipChangeActivity.this);
        call.enqueue(new Callback<NonSaudiSetRespAdapter>() {
            @Override
            public void onResponse(Call<NonSaudiSetRespAdapter> call, Response<NonSaudiSetRespAdapter> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    if (response.body().getNonSaudiSetResp().getNotAllowed()) {
                        Runnable action = new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        };
                        ReusableMethods.displayMsgDialogOK(OwnershipChangeActivity.this, getString(R.string.error), getString(R.string.NON_SAUDI_CHECK_MOVE_IN_NOT_ALLOWED), getString(R.string.OK_BUTTON), action);
                    } else {
                        nonSaudiFlag = response.body().getNonSaudiSetResp().getNonSaudiFlag();
                        ownerBeneficiaryFlag = response.body().getNonSaudiSetResp().getOwnerBeneficiary();
                    }
                } else {
                    ReusableMethods.handleError(OwnershipChangeActivity.this, response);
                }
                progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onFailure(Call<NonSaudiSetRespAdapter> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(OwnershipChangeActivity.this, t);
            }
        });

    }

    /**
     * Maps the relation spinner position to the relationship code: position 1 gives "01", position
     * 2 gives "06", and any other position, including 0, gives "05".
     */
    private void submitCOORequest(){
        String relation ="";
        if(relTypeSelector.getSelectedItemPosition() == 2){
            relation = "06";
        }else if(relTypeSelector.getSelectedItemPosition() == 1){
            relation = "01";
        }else
            relation = "05";
        postCOHeaderSetAPI(relation);
    }
    /**
     * Posts a header with the selected meter sets. With relationshipType "00" it is a reading
     * check: only ServiceNotification "X" is added, and the response either flags implausible
     * readings or leads on to postConsumptionGenrateSetAPI. Any other code makes it the final
     * submission, carrying owner, agreement and request data, and its response opens the success
     * screen. processStage, not the code sent, chooses which branch handles the response.
     */
    private void postCOHeaderSetAPI(String relationshipType) {
        MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);

        String currentDate = ReusableMethods.currentDateInSAPFormat();
        COHeaderSet coHeaderSet = new COHeaderSet();

        // Clears ImplausibleTask and MRImplausible on every set before sending, so flags copied
        // from an earlier check response are not posted back.
        for (int i = 0; i < selectedCOOSet.size(); i++) {
            selectedCOOSet.get(i).setSelected(true);
            selectedCOOSet.get(i).setImplausibleTask("");
            selectedCOOSet.get(i).setMRImplausible("");
        }
        coHeaderSet.setCOOwnerShip(selectedCOOSet);
        coHeaderSet.setPartnerNo(g.bpid);
        coHeaderSet.setRequestFrom(g.source);
        coHeaderSet.setPremise(searchVal);
        // Customer readings, and requests with no reading option, are dated today. Otherwise the
        // date of the chosen reading option is sent as "yyyy-MM-ddT00:00:00". dateVals is indexed by
        // spinner position, so it must stay aligned with the spinner's entries.
        if(swMeterRead.isChecked() || dateVals.isEmpty()) {
            coHeaderSet.setRequestedDate(currentDate);
        }else {
            coHeaderSet.setRequestedDate(ReusableMethods.extractDateFromMsString(dateVals.get(dateTypeSelector.getSelectedItemPosition()),"yyyy-MM-dd") + "T00:00:00");
        }

        if(relationshipType.equals("00")){
            coHeaderSet.setServiceNotification("X");
        }else {
            coHeaderSet.setOwnerFlag(ownerFlag);
            // PropertyUpdate is true only for an owner whose premise owner flag is not "M". An
            // owner with "M", or any beneficiary, sends false.
            if (ownerFlag) {
                if (premiseItem.getOwnerFlag().equals("M")) {
                    coHeaderSet.setPropertyUpdate(false);
                } else {
                    coHeaderSet.setPropertyUpdate(true);
                }
            } else {
                coHeaderSet.setPropertyUpdate(false);
            }
            coHeaderSet.setRelationshipType(relationshipType);
            coHeaderSet.setAgreementNo(consumptionAgmtNo);
            coHeaderSet.setUserRequestNo(requestNo);
            coHeaderSet.setDeedFlag(false);
            coHeaderSet.setBaladiahFlag(false);
        }
        // Uses the CSRF token currently in g.csrfToken. Within this class it is refreshed only
        // inside postConsumptionGenrateSetAPI.
        Call<COHeaderSetRespAdapter> call = apiService.postCOHeaderSet("Basic " + g.authInfo, g.csrfToken, coHeaderSet);
        ReusableMethods.Loading(this);
        call.enqueue(new Callback<COHeaderSetRespAdapter>() {
            @Override
            public void onResponse(Call<COHeaderSetRespAdapter> call, Response<COHeaderSetRespAdapter> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    Log.d("postCOHeaderSetAPI", "");
                    if (getProcessStage() == 3) {
                        displaySuccessScreen(response.body().getResponseAdapter().getUserRequestNo().trim());
                    } else {
                        // Example: three sets come back and the second has MRImplausible "X". The
                        // loop stops there, the error is shown, and the list is rebound in
                        // customer mode, where that card now shows its expected reading. With no
                        // "X" the flow continues to the consumption set. An empty result leaves
                        // cOOSets unchanged.
                        if (!response.body().getResponseAdapter().getCOOwnerShip().getResults().isEmpty()) {
                            cOOSets.clear();
                            cOOSets.addAll(response.body().getResponseAdapter().getCOOwnerShip().getResults());
                            for (int i = 0; i < cOOSets.size(); i++) {
                                if (cOOSets.get(i).getMRImplausible().contains("X")) {
                                    mRImplausible = true;
                                    break;
                                }
                            }
                        }
                        if (mRImplausible) {
                            msg.clear();
                            msg.add(getString(R.string.VALIDATION_METER_READ_IMPLAUSIBLE_MESSAGE));
                            ReusableMethods.showError(OwnershipChangeActivity.this, "Error", msg);
                            meterReadList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                            meterReadAdapter = new COOSetRecyclerViewAdapter(cOOSets, true);
                            meterReadList.setAdapter(meterReadAdapter);
                            meterReadAdapter.notifyDataSetChanged();
                            meterReadList.setVisibility(View.VISIBLE);
                            mRImplausible = false;
                        }else {
                            postConsumptionGenrateSetAPI();
                        }
                    }
                } else {
                    ReusableMethods.handleError(OwnershipChangeActivity.this, response);
                }
            }

            @Override
            public void onFailure(Call<COHeaderSetRespAdapter> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(OwnershipChangeActivity.this, t);
            }
        });
    }

    /**
     * Confirms through a snackbar and the shared success dialog, using fixed English text plus the
     * reference number.
     */
    private void displayRequestSuccessScreen(String userReqNo) {
        Snackbar.make(reviewLayout, R.string.COO_successful, Snackbar.LENGTH_LONG)
                .setAction("Action", null).show();
        List<String> message = new ArrayList<>();
        message.add("Change of Ownership Request Created Successfully");
        message.add("Reference No. " + userReqNo);
        message.add("*Please note the reference number for future communication");
        ReusableMethods.showSuccess(OwnershipChangeActivity.this, "Confirmation", message, OwnershipChangeActivity.this);
    }

    /**
     * Final screen: hides the review, terms, stepper, progress and meter-read panels, the fab and
     * the action bar. It then shows the reference number, and the dashboard button finishes the
     * activity.
     */
    private void displaySuccessScreen(String requestNo) {
        RelativeLayout successView = (RelativeLayout) findViewById(R.id.rl_successscreen);
        Button backBtn = (Button) findViewById(R.id.bt_dashboard);
        TextView msgView = (TextView) findViewById(R.id.tv_desc);
        TextView refNoView = (TextView) findViewById(R.id.tv_refno);
        TextView idView = (TextView) findViewById(R.id.tv_paymentval);
        TextView warningSubTxtView = (TextView) findViewById(R.id.tv_warning_subtext);
        TextView userReferenceLbl = (TextView) findViewById(R.id.tv_paymentlbl);

        msgView.setText(R.string.COO_successful);
        refNoView.setText(requestNo);
        findViewById(R.id.ll_warning).setVisibility(View.GONE);
        reviewLayout.setVisibility(View.GONE);
        cb_tnc.setVisibility(View.GONE);
        stepperView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        meterReadLayout.setVisibility(View.GONE);
        successView.setVisibility(View.VISIBLE);
        fab.hide();
        actionBar.hide();

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Builds the reading-date spinner from the first meter set. Options are added in the order
     * ProposedMR then NextMR, each only when its flag is set and its date string is non-empty.
     * Example: both present give position 0 ProposedMR and position 1 NextMR; only NextMR gives
     * position 0 NextMR. With no options, mRBySEC is set false and an error is shown. With no
     * meter sets, the method shows the error and returns before touching mRBySEC.
     */
    private void setOptionsForNoCustomerMR(){
        meterReadList.setVisibility(View.GONE);
        dateTypes.clear();
        dateVals.clear();
        dateTypeId.clear();
        dateTypeIndex = 0;

        if(cOOSets.size() > 0) {
            if (cOOSets.get(0).getProposedMRFlag() && (cOOSets.get(0).getProposedMRDate().length() > 0)) {
                dateTypes.add(dateTypeIndex, getString(R.string.SELECT_MOVE_IN_DATE_TYPE_PROPOSED_METER_READ));
                dateTypeId.add(dateTypeIndex, "ProposedMR");
                String date = ReusableMethods.extractDateFromMsString(cOOSets.get(0).getProposedMRDate(), "dd-MM-yyyy");
                dateVals.add(dateTypeIndex, cOOSets.get(0).getProposedMRDate());
                Log.d("ProposedMR added::", "" + dateTypes.get(dateTypeIndex));
                dateTypeIndex++;
            }

            if (cOOSets.get(0).getNextMRFlag() && (cOOSets.get(0).getNextMrDate().length() > 0)) {
                dateTypes.add(dateTypeIndex, getString(R.string.SELECT_MOVE_IN_DATE_TYPE_NEXT_METER_READ));
                dateTypeId.add(dateTypeIndex, "NextMR");
                String date = ReusableMethods.extractDateFromMsString(cOOSets.get(0).getNextMrDate(), "dd-MM-yyyy");
                dateVals.add(dateTypeIndex, cOOSets.get(0).getNextMrDate());
                Log.d("NextMR added::", "" + dateTypes.get(dateTypeIndex));
                dateTypeIndex++;
            }
            spinneradapter = new ArrayAdapter<>(this, R.layout.spinner_item, dateTypes);
            dateTypeSelector.setAdapter(spinneradapter);
            // Selecting an option writes its date to the move-in field in dd-MM-yyyy form and
            // keeps that field read-only for both option kinds.
            dateTypeSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String date = ReusableMethods.extractDateFromMsString(dateVals.get(i), "dd-MM-yyyy");
                    moveInDate.setText(date);
                    if (dateTypeId.get(i).equals("ProposedMR")) {
                        moveInDate.setEnabled(false);
                    } else if (dateTypeId.get(i).equals("NextMR")) {
                        moveInDate.setEnabled(false);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            // Preselection prefers ProposedMR, whose index is 0 whenever it was added. NextMR is
            // chosen only when no proposed option exists.
            if (cOOSets.get(0).getProposedMRFlag() && (cOOSets.get(0).getProposedMRDate().length() > 0)) {
                int index = dateTypeId.indexOf("ProposedMR");
                dateTypeSelectLbl.setVisibility(View.VISIBLE);
                dateTypeSelector.setSelection(index);
                dateTypeSelector.setVisibility(View.VISIBLE);
                String date = ReusableMethods.extractDateFromMsString(dateVals.get(index), "dd-MM-yyyy");
                moveInDate.setText(date);
                moveInDate.setEnabled(false);
                mRBySEC = true;

            } else if (cOOSets.get(0).getNextMRFlag() && (cOOSets.get(0).getNextMrDate().length() > 0)) {
                int index = dateTypeId.indexOf("NextMR");
                dateTypeSelectLbl.setVisibility(View.VISIBLE);
                dateTypeSelector.setVisibility(View.VISIBLE);
                dateTypeSelector.setSelection(index);
                String date = ReusableMethods.extractDateFromMsString(dateVals.get(index), "dd-MM-yyyy");
                moveInDate.setText(date);
                moveInDate.setEnabled(false);
                mRBySEC = true;

            } else {
                dateTypeSelectLbl.setVisibility(View.GONE);
                dateTypeSelector.setVisibility(View.GONE);
                mRBySEC = false;
                ReusableMethods.displayError(OwnershipChangeActivity.this, getString(R.string.NO_SEC_OPTION_MESSAGE));
            }
        }else {
            ReusableMethods.displayError(OwnershipChangeActivity.this, getString(R.string.NO_SEC_OPTION_MESSAGE));
            return;
        }
        // With a reading date available, the cards are rebound with customerMRFlag false, showing
        // proposed and next readings and no input box.
        if(mRBySEC){
            layoutManager = new LinearLayoutManager(getApplicationContext());
            meterReadList.setLayoutManager(layoutManager);
            meterReadAdapter = new COOSetRecyclerViewAdapter(cOOSets,false);
            meterReadList.setAdapter(meterReadAdapter);
            meterReadAdapter.notifyDataSetChanged();
            meterReadList.setVisibility(View.VISIBLE);

        }

    }
    /**
     * Offers customer readings unless a meter set blocks them. The tests run in order: any
     * multi-register set, then the first set's NoCurrentRead, then the first set's
     * PrvMRImplausible. The first match shows its message and leaves mRByCustomer false; otherwise
     * the cards are rebound with input boxes. The reading date is today, written into et_mrDate.
     */
    private void setOptionsForYesCustomerMR() {
        dateTypeSelectLbl.setVisibility(View.GONE);
        dateTypeSelector.setVisibility(View.GONE);
        mrDate = ReusableMethods.getCurrentDate();
        et_mrDate.setText(mrDate);
        for (int i = 0; i < cOOSets.size(); i++) {
            if (cOOSets.get(i).getMultiRegisterFlag()) {
                multiRegisterFlag = true;
                break;
            }
        }
        if (multiRegisterFlag) {
            mRByCustomer = false;
            ReusableMethods.displayError(OwnershipChangeActivity.this, getString(R.string.COO_MULTI_REGISTER_RECORD));
        } else if (cOOSets.size() > 0 && cOOSets.get(0).getNoCurrentRead()) {
            mRByCustomer = false;
            ReusableMethods.displayError(OwnershipChangeActivity.this, getString(R.string.NO_CALENDAR_OPTION_MESSAGE));
        } else if (cOOSets.size() > 0 && cOOSets.get(0).getPrvMRImplausible()) {
            mRByCustomer = false;
            mRBySEC = false;
            ReusableMethods.displayError(OwnershipChangeActivity.this, getString(R.string.VALIDATION_PREVIOUS_METER_READ_IMPLAUSIBLE));
        } else {
            mRByCustomer = true;
            layoutManager = new LinearLayoutManager(getApplicationContext());
            meterReadList.setLayoutManager(layoutManager);
            meterReadAdapter = new COOSetRecyclerViewAdapter(cOOSets, true);
            meterReadList.setAdapter(meterReadAdapter);
            meterReadAdapter.notifyDataSetChanged();
            meterReadList.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Step 2 of the stepper. Beneficiaries and owners of "M" premises get the meter-read layout
     * with today's date. Other owners skip reading: stage becomes 2 and the next fab press goes
     * straight to validateMRSubmit. Both paths then load the premise's meter sets with move type
     * "I".
     */
    private void displayMeterReadScreen() {
        premiseListView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        if (formatMoveInSectionVisibility(ownerFlag, premiseItem.getOwnerFlag().trim())) {
            meterReadLayout.setVisibility(View.VISIBLE);
            mrDate = ReusableMethods.getCurrentDate();
            et_mrDate = meterReadLayout.findViewById(R.id.mrval);
            et_mrDate.setText(mrDate);
            et_mrDate.setEnabled(false);
            stepTitle.setVisibility(View.GONE);
            stepDesc.setVisibility(View.GONE);
        } else {
            stepTitle.setText("Meter Reading");
            stepDesc.setText("Proceed to next step");
            setProcessStage(2);
        }
        this.step1.setBackground(getDrawable(R.drawable.ic_circle1_filled));
        this.line1.setBackground(getDrawable(R.drawable.lineimg1));
        this.step2.setBackground(getDrawable(R.drawable.ic_circle2_orange));
        getCOOwnershipSetAPI(premiseItem.getPremise().trim(), "I", premiseItem.getPartnerNo().trim());
    }

    /**
     * Builds an OData filter from escaped values, for example (Premise eq '400' and MoveOutDate eq
     * datetime'<today>' and MoveType eq 'I' and PartnerNo eq 'P1' and LoginPartner eq 'P2'), where
     * <today> comes from ReusableMethods.currentDateInSAPFormat.
     */
    private void getCOOwnershipSetAPI(String premise, String moveType, String partnerNo) {
        String filterQuery = "(Premise eq '" + escapeODataLiteral(premise) + "' and MoveOutDate eq " + "datetime'" + ReusableMethods.currentDateInSAPFormat() + "'" +
                " and MoveType eq '" + escapeODataLiteral(moveType) + "' and PartnerNo eq '" + escapeODataLiteral(partnerNo) + "' and LoginPartner eq '" + escapeODataLiteral(g.bpid) + "')";

        MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        Call<COOSetRespAdapter> call = apiService.getCOOwnershipSet("Basic " + g.authInfo, filterQuery);
        Log.d("filterQuery:::", "" + filterQuery);
        call.enqueue(new Callback<COOSetRespAdapter>() {
            @Override
            public void onResponse(Call<COOSetRespAdapter> call, Response<COOSetRespAdapter> response) {
                if (response.isSuccessful()) {
                    cOOSets.clear();
                    cOOSets.addAll(response.body().getCOOSetResponse().getResults());
                    Log.d("getCOOwnershipSetAPI", ""+ cOOSets.size());
                    // The same test as in displayMeterReadScreen decides what happens next. In the
                    // reading path, the switch starts on Yes and customer-reading options are set
                    // up; otherwise every set is selected directly for the consumption post.
                    if(formatMoveInSectionVisibility(ownerFlag, premiseItem.getOwnerFlag().trim())) {
                        swMeterRead.setChecked(true);
                        ctv5.setBackground(ContextCompat.getDrawable(OwnershipChangeActivity.this, R.drawable.orange_btn_pressed));
                        setOptionsForYesCustomerMR();
                    }else {
                        selectedCOOSet.addAll(cOOSets);
                    }
                } else {
                    APIError error = ErrorUtils.parseError(response);
                    List<String> msg = new ArrayList<>();
                    msg.add(error.getError().getMessage().getValue());
                    ReusableMethods.showError(OwnershipChangeActivity.this, "Error", msg);
                    Log.e("getCOOwnershipSetAPI::", error.getError().getMessage().getValue());
                }
                progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onFailure(Call<COOSetRespAdapter> call, Throwable t) {
                ReusableMethods.handleFailure(OwnershipChangeActivity.this,t);
            }
        });
    }

    /**
     * Generates the consumption agreement from the first selected set; an empty selection returns
     * at once with nothing shown. The service request date is today for customer readings, or else
     * the chosen reading date as yyyy-MM-ddT00:00:00; with no date options it stays unset. Two
     * calls run in order, the token fetch and then the post, whose numbers are stored and passed
     * to displayReviewScreen.
     */
    private void postConsumptionGenrateSetAPI(){
        MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        String currentDate = ReusableMethods.currentDateInSAPFormat();
        ConsumptionGenrateSet consumptionGenrateSet = new ConsumptionGenrateSet();
        if(selectedCOOSet.size() <= 0){
            return;
        }
        consumptionGenrateSet.setInstallationNo(selectedCOOSet.get(0).getInstallation());
        consumptionGenrateSet.setMeterNo(selectedCOOSet.get(0).getMeterNo());
        consumptionGenrateSet.setAccountID(g.bpid);
        consumptionGenrateSet.setPremise(selectedCOOSet.get(0).getPremise());
        consumptionGenrateSet.setRentalAgreement(false);
        consumptionGenrateSet.setRequestDate(currentDate);
        consumptionGenrateSet.setSDAmount("0.00");
        if (swMeterRead.isChecked()) {
            consumptionGenrateSet.setServiceReqDate(currentDate);
        } else {
            if (dateVals.size() > 0) {
                consumptionGenrateSet.setServiceReqDate(ReusableMethods.extractDateFromMsString(dateVals.get(dateTypeSelector.getSelectedItemPosition()),"yyyy-MM-dd") + "T00:00:00");
            }
        }
        consumptionGenrateSet.setInstallationType(selectedCOOSet.get(0).getInstallationType());
        consumptionGenrateSet.setCOOFlag(true);

        // fetches a fresh CSRF token before posting the consumption set
        Call<JSONObject> propDocCall = apiService.getParkedDocuments("Basic "+ g.authInfo,"Fetch");
        ReusableMethods.Loading(OwnershipChangeActivity.this);
        propDocCall.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                ReusableMethods.CloseLoading();
                if(response.isSuccessful()){
                    Headers headers = response.headers();
                    // The token is read from the x-csrf-token response header and stored globally,
                    // so the post below and later posts send it.
                    g.csrfToken = headers.get("x-csrf-token").trim();

                    Call<ConsumptionGenrateSetRespAdapter> call1 = apiService.postConsumptionGenrateSet("Basic " + g.authInfo, g.csrfToken, consumptionGenrateSet);
                    Log.d("postConsumpGenSetAPI:::", "" + consumptionGenrateSet);
                    ReusableMethods.Loading(OwnershipChangeActivity.this);

                    call1.enqueue(new Callback<ConsumptionGenrateSetRespAdapter>() {
                        @Override
                        public void onResponse(Call<ConsumptionGenrateSetRespAdapter> call, Response<ConsumptionGenrateSetRespAdapter> response) {
                            ReusableMethods.CloseLoading();
                            if (response.isSuccessful()) {
                                ConsumptionGenrateSetResp consumptionGenrateSetResp = response.body().getConsumptionGenrateSetResp();
                                // These two values are what the final header post sends as
                                // agreement number and request number.
                                consumptionAgmtNo = consumptionGenrateSetResp.getConsumptionNo().trim();
                                requestNo = consumptionGenrateSetResp.getRequestNo().trim();
                                displayReviewScreen(consumptionGenrateSetResp);
                                Log.d("postConsumptionGenrate", "" + consumptionGenrateSetResp);
                            } else {
                                ReusableMethods.handleError(OwnershipChangeActivity.this, response);
                            }
                        }

                        @Override
                        public void onFailure(Call<ConsumptionGenrateSetRespAdapter> call, Throwable t) {
                            ReusableMethods.CloseLoading();
                            ReusableMethods.handleFailure(OwnershipChangeActivity.this, t);
                        }
                    });
                }else {

                    ReusableMethods.handleError(OwnershipChangeActivity.this, response);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(OwnershipChangeActivity.this, t);
            }
        });
    }

    /**
     * Fills the review panel from the consumption response and the selected premise, advances the
     * stepper to step 3 and sets stage 3, so the next fab press submits. For owners whose premise
     * flag is not "M", the move-in date row is hidden.
     */
    private void displayReviewScreen(ConsumptionGenrateSetResp consumpGenSetResp) {
        TextView mrTypeLbl = reviewLayout.findViewById(R.id.meterNoValue);
        LinearLayout connectionAgreeView = reviewLayout.findViewById(R.id.consumpagree_layout);
        TextView premiseNo = reviewLayout.findViewById(R.id.premiseNo);
        TextView premiseAddr = reviewLayout.findViewById(R.id.premiseAddr1);
        TextView moveInDateLbl = reviewLayout.findViewById(R.id.dueamttxt);
        TextView moveInDateVal = reviewLayout.findViewById(R.id.dueamt);
        TextView agreementLbl = reviewLayout.findViewById(R.id.consumpagreelbl);
        TextView moveInTypeLbl = reviewLayout.findViewById(R.id.moveindate);
        TextView agreementVal = reviewLayout.findViewById(R.id.consumpagree);

        step2.setBackground(getDrawable(R.drawable.ic_circle2_filled));
        line2.setBackground(getDrawable(R.drawable.lineimg1));
        step3.setBackground(getDrawable(R.drawable.ic_circle3_orange));

        agreementLbl.setText(R.string.connection_agmt);
        if (!formatMoveInSectionVisibility(ownerFlag, premiseItem.getOwnerFlag().trim())) {
            stepTitle.setVisibility(View.GONE);
            stepDesc.setVisibility(View.GONE);
            moveInDateLbl.setVisibility(View.GONE);
            moveInDateVal.setVisibility(View.GONE);
        }

        if(buyerBeneficiaryFlag) {
            moveInTypeLbl.setText(getString(R.string.OWNER_AND_BENEFICIARY));
        }else {
            moveInTypeLbl.setText(getString(R.string.owner));
        }

        premiseAddr.setVisibility(View.VISIBLE);
        findViewById(R.id.premiseAddrLbl1).setVisibility(View.VISIBLE);
        moveInDateLbl.setText(getString(R.string.relation_type));

        // Of the two label texts set on this view, this second one is the one shown.
        moveInDateLbl.setText(R.string.MOVE_IN_DATE);
        moveInDateVal.setText(ReusableMethods.extractDateFromMsString(consumpGenSetResp.getServiceReqDate().trim(),"dd-MM-yyyy"));
        moveInDateVal.setTextColor(getResources().getColor(R.color.colorBlack));
        premiseNo.setText(consumpGenSetResp.getPremise().trim());
        premiseAddr.setText(premiseItem.getAddress().trim());
        // The agreement number is underlined and tappable; a tap downloads the "ZPCON" attachment
        // for this premise and agreement.
        SpannableString content = new SpannableString(consumptionAgmtNo);
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        agreementVal.setText(content);
        agreementVal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Call<ResponseBody> attachmentCall = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class).getMoveAttachmentSet(consumpGenSetResp.getPremise().trim(),consumptionAgmtNo, g.bpid, "ZPCON","Basic "+ g.authInfo);
                progressBar.setVisibility(View.VISIBLE);
                attachmentCall.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {

                            // Saved as ConnectionAgreement.pdf in the app's external files
                            // directory, replacing any earlier copy, and opened only if the write
                            // succeeds.
                            File futureStudioIconFile = new File(getExternalFilesDir(null) + File.separator + "ConnectionAgreement" + ".pdf");
                            progressBar.setVisibility(View.INVISIBLE);
                            boolean writtenToDisk = writeResponseBodyToDisk(response.body(), futureStudioIconFile);
                            Log.d("File download success? ", String.valueOf(writtenToDisk));
                            if (writtenToDisk) {
                                openFile(futureStudioIconFile);
                            } else {
                                ReusableMethods.displayError(OwnershipChangeActivity.this, getString(R.string.ERROR_DOWNLOAD));
                            }

                        } else {
                            progressBar.setVisibility(View.INVISIBLE);
                            APIError error = ErrorUtils.parseError(response);
                            List<String> msg = new ArrayList<>();
                            msg.add(error.getError().getMessage().getValue());
                            ReusableMethods.showError(OwnershipChangeActivity.this, "Error", msg);
                            Log.e("getDefaultValuesSetAPI:", error.getError().getMessage().getValue());
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        progressBar.setVisibility(View.INVISIBLE);
                        ReusableMethods.handleFailure(OwnershipChangeActivity.this, t);
                    }
                });
            }
        });

        reviewLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        meterReadLayout.setVisibility(View.GONE);
        mrTypeLbl.setText(R.string.SELECTED_PROPERTY_OWNERSHIP_TYPE);
        cb_tnc.setVisibility(View.VISIBLE);
        setProcessStage(3);

    }


    /**
     * Streams the body in 4096-byte chunks to ConnectionAgreement.pdf in
     * getExternalFilesDir(null), the same path the caller builds and then opens, and returns true
     * when the copy finishes. contentLength is used only for the progress log and is -1 when the
     * size is unknown. Any IOException, including one from closing the streams, returns false.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, File futureStudioIconFile) {
        try {
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                File docFile = new File(getExternalFilesDir(null) + File.separator + "ConnectionAgreement" + ".pdf");
                byte[] fileReader = new byte[4096];
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(docFile);

                // read returns -1 at end of stream. Only the bytes actually read are written, so a
                // short final chunk is not padded.
                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                    fileSizeDownloaded += read;
                    Log.d("File Download: ", fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();
                outputStream.close();

                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Opens the PDF through a content URI from FileProvider and grants the viewer read permission.
     * The authority is the package name plus ".fileprovider" and must match a provider declared in
     * the manifest, or getUriForFile throws IllegalArgumentException. When no installed app can
     * view PDFs, a toast is shown instead.
     */
    void openFile(File url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri fileUri = FileProvider.getUriForFile(OwnershipChangeActivity.this, getApplicationContext().getPackageName() + ".fileprovider", url);
        intent.setDataAndType(fileUri, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            Toast.makeText(OwnershipChangeActivity.this, "This file cannot be opened on this device. Please download some compatible app from play store", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * True when the reading step applies: for any beneficiary, or for an owner whose premise owner
     * flag is "M". Examples: (true, "M") gives true, (true, "X") gives false, and (false,
     * anything) gives true. The repeated flag check in the second operand changes nothing, so the
     * result equals !flag || owner.equals("M").
     */
    private boolean formatMoveInSectionVisibility(boolean userSelectedPremiseOwnerFlag, String selectedPremiseOwner) {
        return (!userSelectedPremiseOwnerFlag ||
                (userSelectedPremiseOwnerFlag && selectedPremiseOwner.equals("M")));
    }

    /**
     * Writes the static stage shared by every instance of the activity.
     */
    public static void setProcessStage(int ps) {
        processStage = ps;
    }

    private int getProcessStage() {
        return processStage;
    }


    /**
     * Alternative search in a dialog: the spinner position becomes filterIndex, and OK searches
     * with the trimmed text. Unlike the fetch button, it also searches with an empty value. The
     * local searchVal leaves the activity field untouched until a result arrives.
     */
    public void showSearchPremiseDialog() {
        String programSuccessfulMsg = this.getString(R.string.congrats_msg);
        String title = "Search Premise";
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_txt_title);
        dialog_title.setText(title);
        ConstraintLayout dialog_header = (ConstraintLayout) dialog.findViewById(R.id.dialog_txt_header);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.dialog_image);
        imageView.setImageResource(R.drawable.ic_done);
        Spinner searchPreSp = (Spinner) dialog.findViewById(R.id.search_spinner);
        ArrayAdapter<CharSequence> searchpreadapter = ArrayAdapter.createFromResource(this, R.array.searchpremise_array, R.layout.spinner_item);
        searchpreadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        searchPreSp.setAdapter(searchpreadapter);
        searchPreSp.setVisibility(View.VISIBLE);
        searchPreSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                filterIndex = position;
                // The switch only reads the selected label; no case changes any state beyond
                // filterIndex.
                switch (filterIndex) {
                    case 0:
                        parent.getItemAtPosition(position).toString();
                        break;
                    case 1:
                        parent.getItemAtPosition(position).toString();
                        break;
                    case 2:
                        parent.getItemAtPosition(position).toString();
                        break;
                    case 3: String selText = parent.getItemAtPosition(position).toString();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        final EditText message = (EditText) dialog.findViewById(R.id.dialog_txt_message);
        final TextView button = (TextView) dialog.findViewById(R.id.dialog_btn_ok);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchVal = message.getText().toString().trim();
                getCOPremiseSearchSetAPI(filterIndex, searchVal);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Doubles each single quote so a value fits inside an OData string literal: A'B becomes A''B.
     * Null is returned as null.
     */
    private static String escapeODataLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Searches premises by one of four keys. Each case leaves the opening quote of ContractAccount
     * unclosed, and the tail closes it: for case 0 the typed value sits there, and for the others
     * it closes as an empty string. Example with filterIndex 1 and value 4001: (Premise eq '4001'
     * and MeterNo eq '' and SubscriptionNo eq '' and ContractAccount eq '' and Installation eq ''
     * and Contract eq '' and RegionId eq null and CityCode eq null and PartnerNo eq '<bpid>' and
     * OwnerFlag eq '').
     */
    private void getCOPremiseSearchSetAPI(int filterIndex, String searchVal) {

        String literal = escapeODataLiteral(searchVal);
        String filterQuery = "";
        switch (filterIndex) {
            case 0:
                filterQuery = "(Premise eq '' and MeterNo eq '' and SubscriptionNo eq '' and ContractAccount eq '" + literal;
                break;
            case 1:
                filterQuery = "(Premise eq '" + literal + "' and MeterNo eq '' and SubscriptionNo eq '' and ContractAccount eq '";
                break;
            case 2:
                filterQuery = "(Premise eq '' and MeterNo eq '' and SubscriptionNo eq '" + literal + "' and ContractAccount eq '";
                break;
            case 3:
                filterQuery = "(Premise eq '' and MeterNo eq '" + literal + "' and SubscriptionNo eq '' and ContractAccount eq '";
                break;
            default:
                break;
        }
        filterQuery += "' and Installation eq '' and Contract eq '' and RegionId eq null and CityCode eq null and PartnerNo eq '" +
                escapeODataLiteral(g.bpid) + "' and OwnerFlag eq '')";

        // A fresh list is made on each call; the callback appends the results to whatever list
        // result holds when the response arrives.
        result = new ArrayList<>();
        MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        Call<COPremiseSearchSetRespAdapter> call = apiService.getCOPremiseSearchSet("Basic " + g.authInfo, filterQuery);
        Log.d("filterQuery:::", "" + filterQuery);
        progressBar.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<COPremiseSearchSetRespAdapter>() {
            @Override
            public void onResponse(Call<COPremiseSearchSetRespAdapter> call, Response<COPremiseSearchSetRespAdapter> response) {
                if (response.isSuccessful()) {
                    progressBar.setVisibility(View.INVISIBLE);
                    result.addAll(response.body().getCOPremiseSearchSetResp().getResults());
                    Log.d("No. of items received:", "" + result.size());
                    Log.d("getCOPremiseSearchSet", "" + result);
                    if (result.size() > 0) {
                        // searchVal becomes the first result's premise. Ticking a card later
                        // overwrites it with that card's premise, and postCOHeaderSetAPI sends
                        // whichever value is current. An empty result shows a toast and leaves the
                        // search panel open.
                        OwnershipChangeActivity.this.searchVal = response.body().getCOPremiseSearchSetResp().getResults().get(0).getPremise().trim();
                        COOPremiseListViewAdapter mAdapter = new COOPremiseListViewAdapter(result);
                        layoutManager = new LinearLayoutManager(getApplicationContext());
                        cooSearchView.setVisibility(View.GONE);
                        premiseListView.setLayoutManager(layoutManager);
                        premiseListView.setAdapter(mAdapter);
                        premiseListView.setVisibility(View.VISIBLE);
                        moveOutEmptyView.setVisibility(View.GONE);
                        fab.setImageDrawable(getResources().getDrawable(R.drawable.ic_forward));
                        mAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Premises found",
                                Toast.LENGTH_SHORT).show();
                    }

                } else {
                    progressBar.setVisibility(View.INVISIBLE);
                    APIError error = ErrorUtils.parseError(response);
                    List<String> msg = new ArrayList<>();
                    msg.add(error.getError().getMessage().getValue());
                    ReusableMethods.showError(OwnershipChangeActivity.this, "Error", msg);
                    Log.e("getCOPremiseSearchSet::", error.getError().getMessage().getValue());

                }

            }

            @Override
            public void onFailure(Call<COPremiseSearchSetRespAdapter> call, Throwable t) {
                progressBar.setVisibility(View.INVISIBLE);
                ReusableMethods.handleFailure(OwnershipChangeActivity.this, t);
            }
        });
    }

    /**
     * Toggles the buyer button between pressed and normal styles, showing or hiding
     * ll_ownershipsel along with it. buyerPressed remembers which state is on.
     */
    @Override
    public void onClick(View view) {
        if (!findViewById(R.id.ll_buyer).equals(view)) {
            throw new IllegalStateException("Unexpected value: " + view);
        }
        if (buyerPressed) {
            buyerPressed = false;
            ll_buyer.setBackground(getResources().getDrawable(R.drawable.button_bg));
            tv_buyer.setTextColor(getResources().getColor(R.color.colorSecBlue));
            findViewById(R.id.ll_ownershipsel).setVisibility(View.GONE);
            findViewById(R.id.ll_ownershipsel).animate();
        } else {
            buyerPressed = true;
            ll_buyer.setBackground(getResources().getDrawable(R.drawable.button_pressed));
            tv_buyer.setTextColor(getResources().getColor(R.color.colorWhite));
            findViewById(R.id.ll_ownershipsel).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_ownershipsel).animate();
        }
    }

    /**
     * Sets pressed and activated from focus: an unfocused view turns them on with white text, and
     * a focused one turns them off. Returning false leaves the event unconsumed, so normal click
     * handling still runs.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!findViewById(R.id.ll_buyer).equals(v)) {
            throw new IllegalStateException("Unexpected value: " + v);
        }
        if (ll_buyer.isFocused()) {
            ll_buyer.setPressed(false);
            ll_buyer.setActivated(false);
            tv_buyer.setTextColor(getResources().getColor(R.color.colorSecBlue));
        } else {
            ll_buyer.setPressed(true);
            ll_buyer.setActivated(true);
            tv_buyer.setTextColor(getResources().getColor(R.color.colorWhite));
        }
        return false;
    }


    /**
     * Meter-set cards in two modes chosen by customerMRFlag. True shows the previous reading, an
     * input for the customer's reading and, for sets marked "X" in MRImplausible, the expected
     * reading. False reuses the same labels for the proposed reading and date, plus the next
     * reading date when the first set has NextMRFlag. Each new adapter resets the activity's
     * holderList and meterReadVal1.
     */
    private class COOSetRecyclerViewAdapter extends RecyclerView.Adapter<COOSetRecyclerViewAdapter.ViewHolder> {
        private final List<COOSet> mValues;
        private final boolean customerMRFlag;

        public COOSetRecyclerViewAdapter(List<COOSet> list, boolean mrFlag) {

            mValues = list;
            customerMRFlag = mrFlag;
            meterReadVal1 = new ArrayList<>();
            holderList = new ArrayList<>();
        }

        @Override
        public COOSetRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.meterreadcardlayout, parent, false);
            ViewHolder holder = new ViewHolder(view);
            // Registering every created holder lets validateMRSubmit read readings back by index.
            // Each holder also adds one "0" placeholder to meterReadVal1.
            holderList.add(holder);
            meterReadVal1.add("0");
            return holder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            COOSet mItem = mValues.get(position);
            holder.mItem = mItem;
            // Every bind empties the shared selection; validateMRSubmit rebuilds it before the
            // stage-2 post.
            selectedCOOSet.clear();
            // For languages other than "en", the title is padded with leading spaces.
            String title = g.lang.equals("en")? getBaseContext().getResources().getString(R.string.Meter_No) +mItem.getMeterNo() : "            "+ getBaseContext().getResources().getString(R.string.Meter_No) +mItem.getMeterNo();
            holder.mCardView.setTitle(title);
            holder.mUsageTypeView.setText(mItem.getIndSector());

            if (customerMRFlag) {
                if(!mItem.getPreviousMR().contentEquals("")){
                    holder.mPreviousMRView.setText(mItem.getPreviousMR());
                    String date = ReusableMethods.extractDateFromMsString(mItem.getPreviousMRDate(), "dd-MM-yyyy");
                    holder.mPreviousMRDateView.setText(date);
                }

                holder.mMRView.setHint(mItem.getMRCustomer());
                if (mItem.getMRImplausible().contains("X")) {
                    holder.mExpectedMR.setText(mItem.getExpectedMR());
                    holder.mExpectedMR.setVisibility(View.VISIBLE);
                    holder.mExpectedMRLbl.setVisibility(View.VISIBLE);
                }else {
                    holder.mExpectedMR.setVisibility(View.GONE);
                    holder.mExpectedMRLbl.setVisibility(View.GONE);
                }
                // A non-empty MRCustomerValue on the set is put back into the input box when the
                // card is bound.
                if (!mItem.getMRCustomerValue().equals(""))
                    holder.mMRView.setText(mItem.getMRCustomerValue());
            } else {
                holder.mPreviousMRLbl.setText(getString(R.string.PROPOSED_METER_READ));
                holder.mPreviousMRView.setText(mItem.getProposedMR());
                holder.mPreviousMRDateLbl.setText(getString(R.string.SELECT_MOVE_IN_DATE_TYPE_PROPOSED_METER_READ));
                if (mItem.getProposedMRDate() != null) {
                    String date = ReusableMethods.extractDateFromMsString(mItem.getProposedMRDate(), "dd-MM-yyyy");
                    holder.mPreviousMRDateView.setText(date);
                }
                holder.mCustomerMRLbl.setVisibility(View.GONE);
                holder.mMRView.setVisibility(View.GONE);
                // The next-reading row depends on the first set's flag, so all cards show or hide
                // it together.
                if (mValues.get(0).getNextMRFlag()) {
                    String date = ReusableMethods.extractDateFromMsString(mItem.getNextMrDate(), "dd-MM-yyyy");
                    holder.mExpectedMR.setText(date);
                    holder.mExpectedMR.setVisibility(View.VISIBLE);
                    holder.mExpectedMRLbl.setText(OwnershipChangeActivity.this.getString(R.string.NEXT_METER_READING));
                    holder.mExpectedMRLbl.setVisibility(View.VISIBLE);
                    holder.mCustomerMRLbl.setVisibility(View.GONE);
                    holder.mMRView.setVisibility(View.GONE);
                }else {
                    holder.mExpectedMR.setVisibility(View.GONE);
                    holder.mExpectedMRLbl.setVisibility(View.GONE);
                    holder.mCardView.findViewById(R.id.divider_grey).setVisibility(View.GONE);
                    holder.mCardView.findViewById(R.id.divider_red).setVisibility(View.GONE);
                }
            }


        }


        @Override
        public int getItemCount() {
            return mValues.size();
        }

        /**
         * Returns true as soon as any created holder's checkbox is ticked, and false when none is
         * ticked or no holders exist.
         */
        public boolean checkMRSelection() {
            boolean cbSelected = false;
            for (int i = 0; i < holderList.size(); i++) {
                if (holderList.get(i).mCbView.isChecked()) {
                    cbSelected = true;
                }
                if (cbSelected) {
                    break;
                }
            }

            return cbSelected;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final View mView;
            public final ExpandableCardView mCardView;
            public final CheckBox mCbView;
            public final TextView mUsageTypeView;
            public final TextView mPreviousMRView;
            public final TextView mPreviousMRDateView;
            public final EditText mMRView;
            public final TextView mExpectedMR;
            private final TextView mExpectedMRLbl;
            private final TextView mPreviousMRLbl;
            private final TextView mPreviousMRDateLbl;
            private final TextView mCustomerMRLbl;


            public COOSet mItem;

            public ViewHolder(View view) {
                super(view);
                mView = view;
                mCbView = view.findViewById(R.id.meterread_cb);
                mCardView = (ExpandableCardView) view.findViewById(R.id.meterreadcard);
                mUsageTypeView = (TextView) mCardView.findViewById(R.id.usagetype);
                mPreviousMRView = (TextView) mCardView.findViewById(R.id.premeterread);
                mPreviousMRDateView = (TextView) mCardView.findViewById(R.id.premeterreaddate);
                mMRView = (EditText) mCardView.findViewById(R.id.meterreadval);
                mExpectedMR = (TextView) mCardView.findViewById(R.id.expmrdate);
                mExpectedMRLbl = (TextView) mCardView.findViewById(R.id.billlabel5);
                mPreviousMRLbl = (TextView) mCardView.findViewById(R.id.billlabel1);
                mPreviousMRDateLbl = (TextView) mCardView.findViewById(R.id.billlabel2);
                mCustomerMRLbl = (TextView) mCardView.findViewById(R.id.billlabel3);
                mCbView.setVisibility(View.VISIBLE);
                // Only ticking acts; unticking changes nothing. In customer mode a card needs a
                // typed reading, or it is unticked again with a toast. A multi-register meter
                // shows an info dialog, ticks every card and selects all sets together. Any
                // successful tick sets stage 2, so the next fab press validates.
                mCbView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<String> message = new ArrayList<>();
                        if (mCbView.isChecked()) {
                            if (customerMRFlag && mMRView.getText().toString().isEmpty()) {
                                Toast.makeText(view.getContext(), "Enter Meter Read Value", Toast.LENGTH_SHORT).show();
                                mCbView.setChecked(false);
                            } else {
                                if (mItem.getMultiRegisterFlag()) {
                                    message.add(getString(R.string.MULTI_REGISTER_METER_MESSAGE));
                                    ReusableMethods.displayMsgDialogOK(view.getContext(), getString(R.string.INFO), message.get(0), null, null);
                                    for (int i = 0; i < getItemCount(); i++) {
                                        holderList.get(i).mCbView.setChecked(true);
                                        meterReadVal1.add(i, holderList.get(i).mMRView.getText().toString());
                                    }
                                    selectedCOOSet.addAll(mValues);
                                } else {
                                    mCbView.setChecked(true);
                                    meterReadVal1.add(0, mMRView.getText().toString());
                                    selectedCOOSet.add(mItem);
                                    selectedCOOSet.get(0).setMRCustomerValue(meterReadVal1.get(0));
                                }

                                setProcessStage(2);
                            }
                        }
                    }
                });

            }
        }
    }
    /**
     * Premise search results shown as tickable cards. Ticking runs the checks below and, if all
     * pass, stores the card's premise in premiseItem and searchVal, sets stage 1 and shows the
     * fab; ticking the card again unticks it and hides the fab. Ticking one card does not untick
     * others, so the last card ticked is the one used.
     */
    class COOPremiseListViewAdapter extends RecyclerView.Adapter<COOPremiseListViewAdapter.ViewHolder> {
        private final List<COPremiseSearchSet> mValues;

        public COOPremiseListViewAdapter(List<COPremiseSearchSet> list) {
            mValues = list;
        }

        @Override
        public COOPremiseListViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.premisecardlayout, parent, false);
            return new COOPremiseListViewAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // The selected item is stored in an activity field. Later steps read premiseItem for its
            // owner flag, premise, partner and address.
            final COPremiseSearchSet premiseItem = mValues.get(position);
            holder.mIdView.setText(premiseItem.getContractAccount());
            holder.mIdView.setChecked(false);
            holder.mAddrView.setText(premiseItem.getAddress());
            holder.mSubNoView.setText(premiseItem.getSubscriptionNo());
            holder.mPremNoView.setText(premiseItem.getPremise());

            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The collective check runs on every tap, before the local checks, but its
                    // result is consulted only after all of them pass.
                    int collectiveCheckResponseCode = MoveInReqRecyclerViewAdapter.getCollectiveCheckAPI(v.getContext(), premiseItem.getPartnerNo(), premiseItem.getPremise(), premiseItem.getContractAccount());
                    // Checks run in this order, and the first failing one shows its message:
                    // premise not allowed; MIMOCheck of "C", "I" or "O"; owner flag "X", "B" or
                    // containing "N"; the organisation flag; the declare flag; and finally a
                    // collective result of 1.
                    if(!premiseItem.getPremiseAllowed()){
                        ReusableMethods.displayError(OwnershipChangeActivity.this,getString(R.string.NON_SAUDI_CHECK_FOR_COMMERCIAL_PROPERTIES));
                    } else if (premiseItem.getMIMOCheck().equals("C")) {
                        ReusableMethods.displayError(OwnershipChangeActivity.this,getString(R.string.COO_ALREADY_EXISTS_IN_PROGRESS));
                    }else if (premiseItem.getMIMOCheck().equals("I")) {
                        ReusableMethods.displayError(OwnershipChangeActivity.this,getString(R.string.MOVE_IN_ALREADY_EXISTS_IN_PROGRESS_YES_OPTION));
                    } else  if(premiseItem.getMIMOCheck().equals("O")){
                        ReusableMethods.displayError(OwnershipChangeActivity.this,getString(R.string.MOVE_OUT_ALREADY_EXISTS_IN_PROGRESS_YES_OPTION));
                    }else if(premiseItem.getOwnerFlag().equals("X")){
                        ReusableMethods.displayError(OwnershipChangeActivity.this,getString(R.string.COO_VALIDATION_SELECTED_BP_SAME_AS_LOGGED_IN_BP));
                    }else if(premiseItem.getOwnerFlag().equals("B")){
                        ReusableMethods.displayError(OwnershipChangeActivity.this,getString(R.string.VALIDATION_MOVE_IN_NOT_ALLOWED_AS_A_OWNER));
                    }else if(premiseItem.getOwnerFlag().contains("N")){
                        ReusableMethods.displayError(OwnershipChangeActivity.this,getString(R.string.VALIDATION_MOVE_IN_NOT_ALLOWED_AS_A_OWNER_UPGRADE_TO_BENEFICIARY));
                    }else if(premiseItem.getOrgFlag()){
                        ReusableMethods.displayError(OwnershipChangeActivity.this,getString(R.string.VALIDATION_MOVE_IN_NOT_ALLOWED_AS_A_INDIVIDUAL));
                    }else if(premiseItem.getDeclareFlag()){
                        ReusableMethods.displayError(OwnershipChangeActivity.this,getString(R.string.VALIDATION_MOVE_IN_NOT_ALLOWED_DECLARE_FIRST));
                    }else if(collectiveCheckResponseCode == 1){
                        ReusableMethods.displayError(OwnershipChangeActivity.this,getString(R.string.VALIDATION_COLLECTIVE_MOVE_IN_USER_NOT_ALLOWED));
                    }else if(collectiveCheckResponseCode == 0 && !holder.mIdView.isChecked()){
                        // The collective check could not be completed; its error is already shown
                        // and the premise is not selected.
                    } else {

                        // A ticked card reaches this branch even when the collective result is 0,
                        // so unticking always works.
                        if (holder.mIdView.isChecked()) {
                            holder.mIdView.setChecked(false);
                            holder.mIdView.setCheckMarkDrawable(R.drawable.ic_orange_circle);
                            fab.hide();
                        } else {
                            holder.mIdView.setChecked(true);
                            holder.mIdView.setCheckMarkDrawable(R.drawable.ic_ok_24);
                            OwnershipChangeActivity.this.premiseItem = premiseItem;
                            OwnershipChangeActivity.this.searchVal = premiseItem.getPremise().trim();
                            setProcessStage(1);
                            fab.show();

                        }
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return mValues.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final View mView;
            public final CheckedTextView mIdView;
            public final TextView mAddrView;
            public final TextView mSubNoView;
            public final TextView mPremNoView;

            public ViewHolder(View view) {
                super(view);
                mView = view;
                mIdView = (CheckedTextView) view.findViewById(R.id.contractAcId);
                mAddrView = (TextView) view.findViewById(R.id.premiseAddr);
                mSubNoView = (TextView) view.findViewById(R.id.subscriptNo);
                mPremNoView = (TextView) view.findViewById(R.id.premiseNo);
                mIdView.setChecked(false);
                mIdView.setCheckMarkDrawable(R.drawable.ic_orange_circle);

            }
        }
    }
    /**
     * The up arrow skips this class's exit confirmation by calling the superclass back handling
     * directly, then navigates up to AcServicesActivity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                Intent intent = new Intent(OwnershipChangeActivity.this, AcServicesActivity.class);
                navigateUpTo(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Back asks for confirmation first. btnAction finishes the activity and runs the default back
     * handling, while btnCancelAction does nothing, so the current step stays open.
     */
    @Override
    public void onBackPressed() {
        Runnable btnAction = new Runnable() {
            @Override
            public void run() {
                finish();
                OwnershipChangeActivity.super.onBackPressed();
            }
        };
        Runnable btnCancelAction = new Runnable() {
            @Override
            public void run() {

            }
        };
        ReusableMethods.displayMsgDialog(OwnershipChangeActivity.this,getString(R.string.CONFIRM),getString(R.string.PROCESS_EXIT),getString(R.string.NO),getString(R.string.YES),btnCancelAction,btnAction);
    }
}
