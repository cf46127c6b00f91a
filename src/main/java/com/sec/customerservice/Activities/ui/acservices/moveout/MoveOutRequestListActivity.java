/*
 * Drives a multi-step move-out request for a chosen premise, and lists the user's earlier move-out
 * requests beside it. A static stage counter from 1 to 5 decides what the single floating action
 * button does: premise choice, meter-read options, bank account choice, review, then final
 * submission. Retrofit callbacks and three activity-scoped view models write their replies into
 * fields such as mimoValResp, meterReadSets and acBPBalance, and later steps read those fields, so
 * each step depends on earlier replies having arrived. Selections travel through static fields of
 * PremisesRecyclerViewAdapter and MoveOutSetRecyclerViewAdapter. Dates are kept as millisecond
 * strings and converted by ReusableMethods helpers for display and requests.
 */
package com.sec.customerservice.Activities.ui.acservices.moveout;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Activities.ui.acservices.AcServicesActivity;
import com.sec.customerservice.Activities.ui.acservices.movein.MIMOValidationReqViewModel;
import com.sec.customerservice.Activities.ui.acservices.movein.MoveOutSetRecyclerViewAdapter;
import com.sec.customerservice.Activities.ui.acservices.movein.MoveOutSetViewModel;
import com.sec.customerservice.Activities.ui.acservices.movein.ParkedDocumentViewModel;
import com.sec.customerservice.Activities.ui.profilemgmt.MyProfileFragment;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.APIError;
import com.sec.customerservice.Utility.ErrorUtils;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.AccountBPBalance;
import com.sec.customerservice.models.AccountsResponseAdapter;
import com.sec.customerservice.models.BPBalanceRespAdapter;
import com.sec.customerservice.models.BankAccountRespAdapter;
import com.sec.customerservice.models.BankAccounts;
import com.sec.customerservice.models.BankAccountsRespAdapter;
import com.sec.customerservice.models.ContactPersonSetRespAdapter;
import com.sec.customerservice.models.ContractAccount;
import com.sec.customerservice.models.MIMOValidationResp;
import com.sec.customerservice.models.MIMOValidationRespAdapter;
import com.sec.customerservice.models.MoveOutSet;
import com.sec.customerservice.models.ParkedDocumentsResponse;
import com.sec.customerservice.models.RequestList;
import com.sec.customerservice.models.RequestListResults;
import com.sec.customerservice.models.SendOTPSet;
import com.sec.customerservice.models.SendOTPSetRespAdapter;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * An activity representing a list of MoveRequests. This activity
 * has different presentations for handset and tablet-size devices. On
 * handsets, the activity presents a list of items, which when touched,
 * lead to a {@link MoveOutRequestDetailActivity} representing
 * item details. On tablets, the activity presents the list of items and
 * item details side-by-side using two vertical panes.
 */
public class MoveOutRequestListActivity extends AppCompatActivity implements  DatePickerDialog.OnDateSetListener {

    /**
     * Shared Globals instance. Its bpid, authInfo, csrfToken, cookieVal and mobileno fields supply
     * the partner number, the value placed after "Basic " in every request header, the token and
     * cookie for posts, and the phone number used by the OTP steps.
     */
    Globals g = Globals.getInstance();
    /**
     * Whether or not the activity is in two-pane mode, i.e. running on a tablet
     * device.
     */
    private boolean mTwoPane;
    /**
     * Adapter for the past-request list built in setupRecyclerView. The parked-document observer
     * also sets it briefly on meterReadList before replacing it with a reading adapter.
     */
    private SimpleItemRecyclerViewAdapter moAdapter;
    /**
     * Static, so the value outlives a single instance and can be changed through the public static
     * setProcessStage; onCreate resets it to 1. The fab listener in onCreate handles values 1 to
     * 5, and most steps advance it from asynchronous callbacks rather than at the moment of the
     * button press.
     */
    private static int processStage;
    private LinearLayoutManager layoutManager,layoutManager1,layoutManager2;
    private ProgressBar progressBar;
    private TextView moveOutEmptyView;
    private RecyclerView premiseListView,meterReadList;
    private ListView bankDetailsLayout;
    private FloatingActionButton fab,miniFab;
    private View meterReadLayout, reviewLayout,stepperView,mrResults;
    private TextView stepTitle;
    private TextView stepDesc;
    private View step1,step2,step3,line1,line2,line3,stepperHeader;
    private ArrayAdapter<String> spinneradapter;
    private Switch swMeterRead;
    /**
     * Holds today's date text, stored by displayMeterReadScreen. setOptionsForYesCustomerMR writes
     * it back into the date field, because a customer reading is taken on the current date.
     */
    private String mrDate="";
    private Spinner dateTypeSelector;
    private DatePickerDialog dpd;
    private PremisesRecyclerViewAdapter moPremisesAdapter;
    private MoveOutSetRecyclerViewAdapter meterReadAdapter;
    private CheckedTextView ctv1,ctv2;
    private TextView dateTypeSelectLbl;
    private     SearchView et_search;
    private AccountBPBalance acBPBalance;
    /**
     * Either "'X'" (set by onDateSet) or "''" (set by the two option methods). The validation
     * observer checks getWorkingDay only for "'X'". It is compared with equals, so one of those
     * setters must have run before the first validation reply arrives.
     */
    private String  workingDayCheck;
    /**
     * True when any record in the latest move-out set carries the multi-register flag. It is
     * recomputed on every result and read by setOptionsForYesCustomerMR.
     */
    private boolean multiRegisterFlag = false;
    private CheckBox cb_tnc;
    /**
     * dateTypes, dateTypeId and dateVals are parallel lists. Position i holds the spinner label,
     * the id ("ProposedMR", "NextMR" or "OtherMR") and the millisecond date string, so one spinner
     * position indexes all three. They must always be cleared and filled together.
     */
    private ArrayList<String> dateTypes = new ArrayList<String>();
    private ArrayList<String> dateTypeId = new ArrayList<String>();
    /**
     * The next free slot while the three date lists are rebuilt. After a rebuild it equals their
     * common length, which is 0 to 3.
     */
    private int                dateTypeIndex = 0;
    private List<String> dateVals = new ArrayList<String>();
    /**
     * mRByCustomer and mRBySEC record which meter-read route is active, and validateMRSubmit
     * rejects submission when both are false. The ctv buttons clear one of them, and the two
     * option methods set or clear them according to the record flags.
     */
    private boolean mRByCustomer = false;
    private boolean mRBySEC = false;
    /**
     * Last date picked in the dialog, as "yyyy-MM-ddT00:00:00", built in onDateSet and sent for
     * validation.
     */
    private String dateobj = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every step layout is bound here at once. The display methods later only switch
        // visibility, so the content layout must contain every id looked up below, including the
        // stepper children.
        setContentView(R.layout.activity_moveoutrequest_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        moveOutEmptyView= findViewById(R.id.no_moveout_view);
        et_search = findViewById(R.id.searchview);
        premiseListView = (RecyclerView) findViewById(R.id.moveinreqlist);
        meterReadLayout = findViewById(R.id.meterreadlayout);
        meterReadList = (RecyclerView) findViewById(R.id.meterrdlist);

        bankDetailsLayout = (ListView) findViewById(R.id.bankdetailslayout);
        reviewLayout = findViewById(R.id.mrconfirm_layout);
        progressBar=(ProgressBar) findViewById((R.id.movein_progressBar));
        stepperHeader = findViewById(R.id.stepper_layout);
        swMeterRead = (Switch) findViewById(R.id.cust_mr_switch);
        dateTypeSelectLbl = (TextView) findViewById(R.id.tv_dateselectlbl);
        dateTypeSelector = (Spinner) findViewById(R.id.sp_dateselect);

        stepperView = findViewById(R.id.stepper_layout);

        stepTitle = stepperView.findViewById(R.id.steptitle);
        stepDesc=stepperView.findViewById(R.id.steptext);
        moveInDate = (EditText) findViewById(R.id.mrval);
        mrResults = findViewById(R.id.meterreadresults);
        ctv1 = findViewById(R.id.ctv_5);
        ctv2 = findViewById(R.id.ctv_6);

        step1 = stepperView.findViewById(R.id.circle_one);
        line1 = stepperView.findViewById(R.id.line_one);
        step2 = stepperView.findViewById(R.id.circle_two);
        line2 = stepperView.findViewById(R.id.line_two);
        step3 = stepperView.findViewById(R.id.circle_three);

        // The three view models are scoped to this activity. Their replies come through the
        // observers registered below rather than as return values, which is why most steps finish
        // inside an onChanged callback.
        mMoveOutSetViewModel = ViewModelProviders.of(this).get(MoveOutSetViewModel.class);
        mParkedDocViewModel = ViewModelProviders.of(this).get(ParkedDocumentViewModel.class);
        mMIMOValidReqViewModel = ViewModelProviders.of(this).get(MIMOValidationReqViewModel.class);

        this.setTitle(getString(R.string.acsrv_moveout));


         // Runs when the move-out set for the chosen premise arrives; it is requested from
         // getDefaultValuesSetAPI. It rebuilds the date options from the first record only, keeps
         // the full list in meterReadSets, applies the customer-read rules and moves to stage 3.
         // The other records matter only for the multi-register scan.
         mMoveOutSetViewModel.getResult().observe(this, new Observer<List<MoveOutSet>>() {
            @Override
            public void onChanged(@Nullable final List<MoveOutSet> results) {
                int i;
                String dateStr;

                //Check if multiregister flag is true
                multiRegisterFlag = false;
                // One record with the flag is enough to mark the whole set as multi-register, so
                // the loop stops at the first hit.
                for (i=0; i < results.size(); i++) {
                    if (results.get(i).getMultiRegisterFlag() == true) {
                        multiRegisterFlag = true;
                        break;
                    }
                }
                // The parallel lists are emptied before refilling, so a repeated result does not
                // append duplicate options.
                dateTypeIndex = 0;
                dateTypes.clear();
                dateTypeId.clear();
                dateVals.clear();
                // A proposed read date is offered only when its flag is set and its date string is
                // not empty. The raw millisecond string is stored; it is converted for display
                // when the spinner item is chosen.
                if (results.get(0).getProposedMRFlag() && results.get(0).getProposedMRDate().length()>0) {
                    dateTypes.add(dateTypeIndex,  getString(R.string.SELECT_MOVE_OUT_DATE_TYPE_PROPOSED_METER_READ));
                    dateTypeId.add(dateTypeIndex, "ProposedMR");
                    dateStr = ReusableMethods.extractDateFromMsString(results.get(0).getProposedMRDate(), "dd-MM-yyyy");
                    dateVals.add(dateTypeIndex, results.get(0).getProposedMRDate());
                    Log.d("ProposedMR added::",""+dateTypes.get(dateTypeIndex));
                    dateTypeIndex++;
                }

                if (results.get(0).getNextMRFlag() && results.get(0).getNextMrDate().length()>0) {
                    dateTypes.add(dateTypeIndex, getString(R.string.SELECT_MOVE_OUT_DATE_TYPE_NEXT_METER_READ));
                    dateTypeId.add(dateTypeIndex, "NextMR");
                    dateStr = ReusableMethods.extractDateFromMsString(results.get(0).getNextMrDate(), "dd-MM-yyyy");
                    dateVals.add(dateTypeIndex,results.get(0).getNextMrDate());
                    Log.d("NextMR added::",""+dateTypes.get(dateTypeIndex));
                    dateTypeIndex++;
                }

                // A free date ("OtherMR") is offered only when both the no-calendar and
                // no-off-cycle flags are false. Its starting value is the minimum date from the
                // defaults reply, so mimoValResp must already be set. Example: proposed flag with
                // a date, next flag false and both blocking flags false give ids [ProposedMR,
                // OtherMR], and dateTypeIndex ends at 2.
                if (results.get(0).getNoCalendarFlag() == false && results.get(0).getNoOffCycle() == false) {
                    dateTypes.add(dateTypeIndex, getString(R.string.SELECT_DATE));
                    dateTypeId.add(dateTypeIndex,"OtherMR");
                    dateVals.add(dateTypeIndex,mimoValResp.getMinimumDate().trim());
                    Log.d("OtherMR added::",""+dateTypes.get(dateTypeIndex));
                    dateTypeIndex++;
                }
                else  {
                    if (mimoValResp != null) {
                        dateStr = ReusableMethods.extractDateFromMsString(mimoValResp.getMinimumDate().trim(), "dd-MM-yyyy");
                        if (swMeterRead.isChecked() == false)
                            moveInDate.setText(dateStr);
                    }
                }

                // A new ArrayList holding the same records. The later clear and addAll calls in
                // the parked-document observer therefore change this list and not the list the
                // view model delivered.
                meterReadSets = new ArrayList<MoveOutSet>();
                meterReadSets.addAll(results);
                moveInDate.setEnabled(false);
                // The customer-read rules are applied here because the defaults callback turns the
                // switch on while meterReadSets is still null on a first visit, and the switch
                // listener ignores changes in that state.
                setOptionsForYesCustomerMR(mimoValResp);

                // The list gets editable reading fields (second argument true) only when the rules
                // above allowed customer reads.
                if (mRByCustomer == true) {
                    layoutManager2 = new LinearLayoutManager(getApplicationContext());
                    meterReadList.setLayoutManager(layoutManager2);
                    meterReadAdapter = new MoveOutSetRecyclerViewAdapter(results, true, processType);
                    meterReadList.setAdapter(meterReadAdapter);
                    meterReadAdapter.notifyDataSetChanged();

                }
                progressBar.setVisibility(View.INVISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                // At stage 3 the next fab press validates the readings or the date.
                setProcessStage(3);

            }
        });

        // Handles both posts of the parked document. Before stage 5 it is the reply to the reading
        // post from getBPBalanceAPI: an implausible reading keeps the user on the reading list,
        // otherwise the bank step opens. At stage 5 it is the reply to the final submission and
        // shows the success screen.
        mParkedDocViewModel.getResult().observe(this, new Observer<ParkedDocumentsResponse>() {
            @Override
            public void onChanged(@Nullable final ParkedDocumentsResponse results) {
                int i;
                if (getProcessStage() != 5) {
                    parkedDocResp = results;
                    meterReadSets.clear();
                    meterReadSets.addAll(results.getParkDocuMoveOut().getResults());
                    boolean mrImplausible = false;
                    for (i=0; i < results.getParkDocuMoveOut().getResults().size(); i++) {
                        // A reading counts as implausible when its flag string contains "X". One
                        // such reading is enough to block moving on.
                        if (results.getParkDocuMoveOut().getResults().get(i).getMRImplausible().contains("X")) {
                            mrImplausible = true;
                            break;
                        }
                    }
                    if (mrImplausible == true) {
                        msg.clear();
                        msg.add(getString(R.string.VALIDATION_METER_READ_IMPLAUSIBLE_MESSAGE));
                        ReusableMethods.showError(MoveOutRequestListActivity.this, "Error", msg);
                        // The list is rebuilt from the returned readings, editable according to
                        // the switch, so the user can correct the values and press the fab again
                        // at stage 3.
                        meterReadList.setAdapter(moAdapter);
                        meterReadAdapter = new MoveOutSetRecyclerViewAdapter(results.getParkDocuMoveOut().getResults(), swMeterRead.isChecked(), processType);
                        meterReadList.setAdapter(meterReadAdapter);
                        meterReadList.setVisibility(View.VISIBLE);
                        meterReadAdapter.notifyDataSetChanged();

                    } else {
                        meterReadLayout.setVisibility(View.GONE);
                        Log.d("MoveOutReqActivity", "Move-Out Request Submitted");
                        displayBankDetailsScreen();
                    }
                }
                else {

                    parkedDocResp = results;
                    // Reads acBPBalance from getBPBalanceAPI, so this branch needs the balance
                    // call to have succeeded earlier in the flow.
                    displaySuccessScreen(results.getParkedDocumentID(), acBPBalance.getBalance(), results.getMoveOut().getPremiseID(), results.getMoveOut().getDate());
                }
            }
        });

        // Handles validation replies for a move-out date. When workingDayCheck is "'X'" (a date
        // picked in onDateSet), a non-working day is reported first. Otherwise "I" or "O" in
        // getMIMOCheck shows the in-progress move-in or move-out message, and the same codes in
        // getMIMOCompleted show the completed messages. Cases that set exitFlag send the user back
        // to the premise list.
        mMIMOValidReqViewModel.getResult().observe(this, new Observer<MIMOValidationResp>() {
            @Override
            public void onChanged(@Nullable final MIMOValidationResp data) {
                boolean exitFlag = false;
                int    index;

                // msg is a shared field, so it is cleared to keep messages from an earlier check
                // out of this one.
                msg.clear();

                if (workingDayCheck.equals("'X'") ) {
                    if (data.getWorkingDay() == false) {
                        msg.add(getString(R.string.MO_DATE_NOT_ALLOWED));
                        ReusableMethods.showError(MoveOutRequestListActivity.this, "Error", msg);

                    } else if (data.getMIMOCheck().contains("I")) {
                        exitFlag = true;
                        msg.add(getString(R.string.MOVE_IN_ALREADY_EXISTS_IN_PROGRESS_NO_OPTION));
                        ReusableMethods.showError(MoveOutRequestListActivity.this, "Error", msg);
                    } else if (data.getMIMOCheck().contains("O")) {
                        exitFlag = true;
                        msg.add(getString(R.string.MOVE_OUT_ALREADY_EXISTS_IN_PROGRESS_NO_OPTION));
                        ReusableMethods.showError(MoveOutRequestListActivity.this, "Error", msg);
                    } else if (data.getMIMOCompleted().contains("I")) {
                        exitFlag = true;
                        msg.add(getString(R.string.MOVE_IN_ALREADY_EXISTS_COMPLETED_NO_OPTION));
                        ReusableMethods.showError(MoveOutRequestListActivity.this, "Error", msg);
                    } else if (data.getMIMOCompleted().contains("O")) {
                        msg.add(getString(R.string.MOVE_OUT_ALREADY_EXISTS_COMPLETED_NO_OPTION));
                        ReusableMethods.showError(MoveOutRequestListActivity.this, "Error", msg);
                    }
                }
                else {
                    if (data.getMIMOCheck().contains("I")) {
                        exitFlag = true;
                        msg.add(getString(R.string.MOVE_IN_ALREADY_EXISTS_IN_PROGRESS_NO_OPTION));
                        ReusableMethods.showError(MoveOutRequestListActivity.this, "Error", msg);
                    }
                    else if (data.getMIMOCheck().contains("O")) {
                        exitFlag = true;
                        msg.add(getString(R.string.MOVE_OUT_ALREADY_EXISTS_IN_PROGRESS_NO_OPTION));
                        ReusableMethods.showError(MoveOutRequestListActivity.this, "Error", msg);
                    }
                    else if (data.getMIMOCompleted().contains("I")) {
                        msg.add(getString(R.string.MOVE_IN_ALREADY_EXISTS_COMPLETED_NO_OPTION));
                        ReusableMethods.showError(MoveOutRequestListActivity.this, "Error", msg);
                    }
                    else if (data.getMIMOCompleted().contains("O")) {
                        msg.add(getString(R.string.MOVE_OUT_ALREADY_EXISTS_COMPLETED_NO_OPTION));
                        ReusableMethods.showError(MoveOutRequestListActivity.this, "Error", msg);
                    }
                    else {
                        // Reached only with the working-day check off and no conflict code. The
                        // reading list is set up for whichever route is active, the spinner is
                        // hidden, and the date field gets a picker limited by the reply's minimum
                        // and maximum dates.
                        index = dateTypeId.indexOf("OtherMR");
                        if (mRByCustomer == true) {
                            layoutManager2 = new LinearLayoutManager(getApplicationContext());
                            meterReadList.setLayoutManager(layoutManager2);
                            meterReadAdapter = new MoveOutSetRecyclerViewAdapter(meterReadSets, true, processType);
                            meterReadList.setAdapter(meterReadAdapter);
                            meterReadAdapter.notifyDataSetChanged();
                            moveInDate.setEnabled(false);
                        }
                        else if (mRBySEC == true) {
                            layoutManager2 = new LinearLayoutManager(getApplicationContext());
                            meterReadList.setLayoutManager(layoutManager2);
                            meterReadAdapter = new MoveOutSetRecyclerViewAdapter(meterReadSets, false, processType);
                            meterReadList.setAdapter(meterReadAdapter);
                            meterReadAdapter.notifyDataSetChanged();
                            meterReadList.setVisibility(View.VISIBLE);
                        }
                        dateTypeSelectLbl.setVisibility(View.GONE);
                        dateTypeSelector.setVisibility(View.GONE);
                        // The click handler reads mimoValResp when the field is tapped, not when
                        // the handler is installed, so it uses the latest defaults reply.
                        moveInDate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                if (!mimoValResp.getMinimumDate().isEmpty()) {
                                    String minDate = mimoValResp.getMinimumDate().trim();
                                    // Removes the first six and last two characters and parses the
                                    // rest as a long. For a 14-character value it keeps characters
                                    // 6 to 11. A value shorter than eight characters, or with
                                    // non-digits in that span, throws.
                                    String minDateStr = minDate.substring(6, minDate.length() - 2);
                                    Log.d("MinDate Value::", minDateStr);
                                    long minDateval = Long.parseLong(minDateStr);

                                    Calendar c = Calendar.getInstance();
                                    // The picker opens on today but is clamped to the minimum and
                                    // maximum in milliseconds since the epoch. The chosen date
                                    // comes back through onDateSet, because this activity is
                                    // passed as the listener.
                                    dpd = new DatePickerDialog(MoveOutRequestListActivity.this, MoveOutRequestListActivity.this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                                    dpd.getDatePicker().setMinDate(minDateval);

                                    String maxDate = mimoValResp.getMaximumDate().trim();
                                    String maxDateStr = maxDate.substring(6, maxDate.length() - 2);
                                    Log.d("MaxDate Value::", maxDateStr);
                                    long maxDateval = Long.parseLong(maxDateStr);
                                    dpd.getDatePicker().setMaxDate(maxDateval);
                                    dpd.show();

                                }
                            }
                        });
                    }
                }

                // Going back reloads the premise list, and stage 1 makes the fab only ask for a
                // premise again.
                if (exitFlag == true) {
                    displayMoveInPremiseList();
                    setProcessStage(1);
                }
            }
        });

        // ctv1 selects the customer-read route. It highlights itself, turns the switch on and
        // clears mRBySEC. setChecked fires the switch listener only when the state actually
        // changes, so pressing an already selected button does not rerun the rules.
        ctv1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                    ctv1.setBackground(ContextCompat.getDrawable(MoveOutRequestListActivity.this, R.drawable.orange_btn_pressed));
                    ctv2.setBackground(ContextCompat.getDrawable(MoveOutRequestListActivity.this, R.drawable.orange_btn_unpressed));
                    swMeterRead.setChecked(true);
                    mRBySEC = false;

                }
            });
        // ctv2 selects the other route. Turning the switch off runs setOptionsForNoCustomerMR
        // through the listener, and mRByCustomer is cleared so validation takes the date path.
        ctv2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ctv2.setBackground(ContextCompat.getDrawable(MoveOutRequestListActivity.this, R.drawable.orange_btn_pressed));
                ctv1.setBackground(ContextCompat.getDrawable(MoveOutRequestListActivity.this, R.drawable.orange_btn_unpressed));
                swMeterRead.setChecked(false);

                mRByCustomer = false;

            }
        });

        setProcessStage(1);
        // Clears the static premise choice left by an earlier visit, so the stage-2 check starts
        // from an empty value.
        PremisesRecyclerViewAdapter.selectedPremiseNo = "";
        fab=findViewById(R.id.fab);
        miniFab = findViewById(R.id.fab_mini);
        // The mini button is shown only on the bank step. It opens the add-account dialog, whose
        // Save reloads the bank list.
        miniFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                displayAddBankAccountDialog();
            }
        });

        // Dispatches the single forward button on processStage. Each branch either shows a hint or
        // starts the next step, and that step moves the stage on, often from inside an
        // asynchronous callback.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.d("Process Stage = ", String.valueOf(processStage));

                if (processStage == 1) {
                    Toast.makeText(MoveOutRequestListActivity.this, "Select Premise", Toast.LENGTH_SHORT).show();
                } else if (processStage == 2) {
                    if (PremisesRecyclerViewAdapter.selectedPremiseNo.isEmpty()) {
                        Toast.makeText(MoveOutRequestListActivity.this, "Select Premise", Toast.LENGTH_SHORT).show();
                    } else {
                        displayMeterReadScreen();
                    }
                } else if (processStage == 3) {
                    // The balance is fetched only after validation passes. getBPBalanceAPI then
                    // chooses between posting the readings and opening the bank step directly.
                    boolean valStatus = validateMRSubmit();
                    if (valStatus == true) {
                        getBPBalanceAPI();
                    }
                } else if (processStage == 4) {
                    displayReviewScreen();
                } else if (processStage == 5) {
                    // Stage 5 sends the final document with parkedDoc false. Hiding the button
                    // stops a second submission from this screen while the request is running.
                    parkedDoc = false;
                    postParkedDocumentsAPIInterface(parkedDoc);
                    fab.setVisibility(View.GONE);

                }
            }
        });

        // Reapplies the option rules whenever the switch flips. It does nothing until the first
        // move-out set has been stored.
        swMeterRead.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (meterReadSets == null) {
                    return;
                }
                if (b == false) {
                    setOptionsForNoCustomerMR(mimoValResp);

                }
                else {
                    setOptionsForYesCustomerMR(mimoValResp);
                }

            }
        });
        // Choosing a date type copies its stored date into the field. Only "OtherMR" allows
        // editing; the proposed and next read dates stay read-only.
        dateTypeSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

            String displayDate;
            // The position comes from the spinner, whose adapter is built on dateTypes, so it also
            // indexes dateVals and dateTypeId as long as the three lists stay aligned.
            String datevalstr = dateVals.get(pos);

                displayDate = ReusableMethods.extractDateFromMsString(datevalstr, "dd-MM-yyyy");

                moveInDate.setText(displayDate);

                if (dateTypeId.get(pos).equals("ProposedMR")) {
                    moveInDate.setEnabled(false);
                } else if (dateTypeId.get(pos).equals("NextMR")) {
                    moveInDate.setEnabled(false);
                } else {
                    moveInDate.setEnabled(true);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        if (findViewById(R.id.moveoutrequest_detail_container) != null) {
        //    The detail container view will be present only in the
        //    large-screen layouts.
        //    If this view is present, then the
        //    activity should be in two-pane mode.
            mTwoPane = true;
        }

        // Loads the user's past move-out requests into a separate list, independent of the step
        // flow.
        View recyclerView = findViewById(R.id.moveoutrequest_list);
        setupRecyclerView((RecyclerView) recyclerView);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        // Starts the flow at the premise list, which also fetches the contract accounts.
        displayMoveInPremiseList();
    }

    /**
     * Fetches the partner's contact persons. When the list is not empty, the first person's mobile
     * number goes into g.mobileno before the OTP check starts. An empty list keeps the previous
     * number. MyProfileFragment.accounts is replaced with an empty list before the reply arrives.
     */
    private void getContactPersonsAPI() {
        MyApiEndpointInterface apiService = RetroFitClientInstance
                .getRetrofitInstance().create(MyApiEndpointInterface.class);
        String bpid = g.bpid;
        Call<ContactPersonSetRespAdapter> call = apiService.getContactPersons(bpid, "Basic " + g.authInfo);

        MyProfileFragment.accounts = new ArrayList<>();

        call.enqueue(new Callback<ContactPersonSetRespAdapter>() {
                         @Override
                         public void onResponse(Call<ContactPersonSetRespAdapter> call, Response<ContactPersonSetRespAdapter> response) {
                             APIError apiError;
                             List<String> msg = new ArrayList<String>();

                             if (response.isSuccessful()) {
                                 if (!response.body().getContactPersonSetResp().getResults().isEmpty())
                                     g.mobileno = response.body().getContactPersonSetResp().getResults().get(0).getMobileNumber().trim();
                                 Log.d("getContactPersonsAPI", "" + g.mobileno);
                                 displayOTPDialog();
                             } else {
                                 apiError = ErrorUtils.parseError(response);
                                 msg.add(apiError.getError().getMessage().getValue());
                                 ReusableMethods.showError(MoveOutRequestListActivity.this, "Error", msg);
                                 Log.e("getAccountsAPI::", apiError.getError().getMessage().getValue());
                             }
                         }

                         @Override
                         public void onFailure(Call<ContactPersonSetRespAdapter> call, Throwable t) {
                             ReusableMethods.handleFailure(MoveOutRequestListActivity.this, t);

                         }
                     }
        );
    }
    /**
     * Fetches the open balance for the selected premise item, using the first contract's id and
     * the contract account id, each wrapped in single quotes (account 123 becomes '123'). On
     * success it stores the CSRF token from the "x-csrf-token" header for later posts, and keeps
     * the balance for the review and success screens.
     */
    private void getBPBalanceAPI() {
        MyApiEndpointInterface apiService = RetroFitClientInstance
                .getRetrofitInstance().create(MyApiEndpointInterface.class);
        String imode = "Fetch";
        String contractNo = "'" + PremisesRecyclerViewAdapter.premiseItem.getContracts().getResults().get(0).getContractID() + "'";
        String accountID =  "'" + PremisesRecyclerViewAdapter.premiseItem.getContractAccountID().trim() + "'";
        Call<BPBalanceRespAdapter> call = apiService.getBPBalance(imode, "Basic " + g.authInfo, contractNo, accountID);

        acBPBalance = new AccountBPBalance();
        call.enqueue(new Callback<BPBalanceRespAdapter>() {
                         @Override
                         public void onResponse(Call<BPBalanceRespAdapter> call, Response<BPBalanceRespAdapter> response) {
                             APIError apiError;
                             List<String> msg = new ArrayList<String>();

                             if (response.isSuccessful()) {
                                 g.setCsrf(response.headers().get("x-csrf-token").trim());
                                 acBPBalance = response.body().getAccountBPBalance();

                                 // With the switch on, the readings are posted now as a parked
                                 // document (parkedDoc true), and the observer decides whether the
                                 // bank step opens. With it off, nothing needs posting yet, so the
                                 // bank step opens at once.
                                 if (swMeterRead.isChecked() == true) {
                                     parkedDoc = true;
                                     postParkedDocumentsAPIInterface(parkedDoc);
                                 }
                                 else {
                                     displayBankDetailsScreen();
                                 }
                             } else {
                                 apiError = ErrorUtils.parseError(response);
                                 msg.add(apiError.getError().getMessage().getValue());
                                 ReusableMethods.showError(MoveOutRequestListActivity.this, "Error", msg);
                                 Log.e("getBPBalance::", apiError.getError().getMessage().getValue());
                             }
                         }

                         @Override
                         public void onFailure(Call<BPBalanceRespAdapter> call, Throwable t) {
                             ReusableMethods.handleFailure(MoveOutRequestListActivity.this, t);

                         }
                     }
        );
    }

    /**
     * Move-out date field. Its text is checked by validateMRSubmit on the non-customer route, and
     * a date picker is attached to it by the validation observer.
     */
    private EditText moveInDate;
    private MIMOValidationReqViewModel mMIMOValidReqViewModel;
    /**
     * Defaults reply from getDefaultValuesSetAPI. It supplies the minimum and maximum selectable
     * dates and is read by the observers and option methods, which expect it to be set.
     */
    private MIMOValidationResp mimoValResp;
    private MoveOutSetViewModel mMoveOutSetViewModel;
    /**
     * Null until the first move-out set arrives; the switch listener and setOptionsForNoCustomerMR
     * test for that.
     */
    private ArrayList<MoveOutSet> meterReadSets;
    /**
     * Public and static; reassigned in every onCreate, so it refers to the view model of the
     * latest instance.
     */
    public static ParkedDocumentViewModel mParkedDocViewModel;
    private ParkedDocumentsResponse parkedDocResp;
    /**
     * Shared message buffer passed to showError. Every method that fills it clears it first.
     */
    private List<String> msg = new ArrayList<String>();
    /**
     * Static flag set by displayOTPDialog when the first check does not return a pending OTP set.
     * getSendOTPSetAPI() then posts directly instead of asking for a code.
     */
    public static boolean OTPValidated = false;
    private EditText ed_otp;
    /**
     * Passed to the parked-document post: true for the reading post at stage 3, false for the
     * final submission.
     */
    private boolean parkedDoc;
    private ActionBar actionBar;

    /**
     * Shows a dialog for adding a bank account. Leaving or entering the IBAN field looks up the
     * bank, fills the bank name and account number and locks them. Save posts a new account built
     * from the looked-up IBAN and bank id plus the typed holder name, then reloads the bank list.
     */
    private void displayAddBankAccountDialog() {
        final Dialog dialog = new Dialog(MoveOutRequestListActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.addbankacctdialog);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        TextView mTextViewTitle = dialog.findViewById(R.id.dialog_txt_title);
        ConstraintLayout mConstraintLayoutHeader = dialog.findViewById(R.id.dialog_txt_header);
        ImageView mImageView = dialog.findViewById(R.id.dialog_image);

        final EditText et_IBAN = (EditText) dialog.findViewById(R.id.et_value1);
        final EditText et_AccntHolder = (EditText) dialog.findViewById(R.id.et_value2);
        final EditText et_BankName = (EditText) dialog.findViewById(R.id.et_value3);
        final EditText et_BankAccNo = (EditText) dialog.findViewById(R.id.et_value4);
        Button bt_Cancel = dialog.findViewById(R.id.bt_cancel);
        Button bt_Save = dialog.findViewById(R.id.bt_save);

        et_IBAN.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The focus listener fires on both gaining and losing focus, so the lookup runs on
                // either change whenever the field has text.
                if (view.getId() == R.id.et_value1 && et_IBAN.getText().length() > 0) {
                    MyApiEndpointInterface apiService = RetroFitClientInstance
                            .getRetrofitInstance().create(MyApiEndpointInterface.class);
                    // Single quotes in the input are doubled and the whole value is quoted, so O'B
                    // becomes 'O''B' and the inner quote stays part of the value.
                    String iban = "'" + et_IBAN.getText().toString().trim().replace("'", "''") + "'";
                    Call<BankAccountRespAdapter> call = apiService.getBankDetail(iban, "Basic " + g.authInfo);
                    layoutManager = new LinearLayoutManager(MoveOutRequestListActivity.this);

                    call.enqueue(new Callback<BankAccountRespAdapter>() {
                                     @Override
                                     public void onResponse(Call<BankAccountRespAdapter> call, Response<BankAccountRespAdapter> response) {
                                         APIError apiError;

                                         if (response.isSuccessful()) {
                                             // result is the activity field, so Save sees the last
                                             // successful lookup. A successful reply with no body
                                             // leaves an empty BankAccounts there.
                                             result = new BankAccounts();
                                             if (response.body() != null) {
                                                 result = response.body().getBankAccounts();
                                                 // The name line is filled only when a name came
                                                 // back; the account number is set either way.
                                                 if (result.getBankAccountName() != null)
                                                     et_BankName.setText(result.getBankAccountName().trim()
                                                             + " - " + result.getBankID().trim());
                                                 et_BankAccNo.setText(result.getBankAccountNo().trim());
                                                 et_BankName.setEnabled(false);
                                                 et_BankAccNo.setEnabled(false);

                                             }
                                         } else {
                                             apiError = ErrorUtils.parseError(response);
                                             List<String> msg = new ArrayList<String>();
                                             msg.add(apiError.getError().getMessage().getValue());
                                             ReusableMethods.showError(MoveOutRequestListActivity.this, "Error", msg);
                                             Log.e("getBankDetail::", apiError.getError().getMessage().getValue());
                                         }
                                         progressBar.setVisibility(View.INVISIBLE);
                                         getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                     }

                                     @Override
                                     public void onFailure(Call<BankAccountRespAdapter> call, Throwable t) {
                                         ReusableMethods.handleFailure(MoveOutRequestListActivity.this, t);
                                         progressBar.setVisibility(View.INVISIBLE);
                                         getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                                     }
                                 }
                    );
                }
            }
        });

        bt_Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save needs a completed lookup and a non-blank holder name; otherwise an alert
                // asks for the bank details.
                if (result != null && !et_AccntHolder.getText().toString().trim().isEmpty()) {

                    MyApiEndpointInterface apiService = RetroFitClientInstance
                            .getRetrofitInstance().create(MyApiEndpointInterface.class);
                    BankAccounts postAccounts = new BankAccounts();
                    postAccounts.setIBAN(result.getIBAN());
                    postAccounts.setBankID(result.getBankID());
                    postAccounts.setAccountHolder(et_AccntHolder.getText().toString().trim());
                    // The partner number is sent as the account id of the new bank account.
                    postAccounts.setAccountID(g.bpid);

                    // The post carries the CSRF token and cookie kept in g, the token having come
                    // from an earlier reply such as the balance call.
                    Call<BankAccountRespAdapter> call = apiService.postBankAccounts("Basic " + g.authInfo, g.csrfToken, "application/json", "application/json", g.cookieVal, postAccounts);

                    call.enqueue(new Callback<BankAccountRespAdapter>() {
                                     @Override
                                     public void onResponse(Call<BankAccountRespAdapter> call, Response<BankAccountRespAdapter> response) {
                                         if (response.isSuccessful()) {

                                             Log.d("postBankAccounts", " Successful");

                                             dialog.dismiss();
                                             // On success the dialog closes and the list is
                                             // fetched again, so the new account can be chosen
                                             // straight away.
                                             getBankAccountsAPI();

                                         } else {
                                             ReusableMethods.handleError(MoveOutRequestListActivity.this, response);
                                         }
                                     }

                                     @Override
                                     public void onFailure(Call<BankAccountRespAdapter> call, Throwable t) {
                                         ReusableMethods.handleFailure(MoveOutRequestListActivity.this, t);
                                     }
                                 }
                    );
                } else {
                    String myString = MoveOutRequestListActivity.this.getString(R.string.ALERT);
                    ReusableMethods.displayMsgDialogOK(MoveOutRequestListActivity.this, myString, getString(R.string.ADD_BANK_DETAILS),
                            getString(R.string.OK_BUTTON), null);
                }
            }
        });

        bt_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Checks the stage-3 input and fills MoveOutSetRecyclerViewAdapter.selectedMoveOutSet for the
     * later post. Customer route: each reading field must be non-empty; the error lists two header
     * lines followed by each blank meter number, so three meters with the second blank give a
     * three-line message and false. Other route: the date field must have text, and with the
     * switch off every stored record is selected. With neither route active it returns false.
     */
    private boolean validateMRSubmit() {
        boolean        result = false;
        String        holderVal;
        msg.clear();

        int     i;
        if (mRByCustomer == false && mRBySEC==false) {
            msg.add(getString(R.string.PLEASE_SELECT_METER_READ_OPTION));
            ReusableMethods.showError(MoveOutRequestListActivity.this, "Error", msg);

        }
        else if (mRByCustomer == true) {
            // holderVal ends as the last blank meter number, or stays empty when no field was
            // blank; that empty value is what decides success.
            holderVal   = "";
            msg.add(getString(R.string.METER_READ_REQUIRED));
            msg.add(getString(R.string.PLEASE_ENTER_READING));
            for (i=0;i<MoveOutSetRecyclerViewAdapter.holderList.size();i++)
            {
                if (MoveOutSetRecyclerViewAdapter.holderList.get(i).mMRView.getText().toString().isEmpty()) {
                    holderVal = MoveOutSetRecyclerViewAdapter.holderList.get(i).mItem.getMeterNo().trim();
                    msg.add(holderVal);
                }
            }

            if (holderVal.equals("")) {
                result = true;
            }
            else {
                ReusableMethods.showError(MoveOutRequestListActivity.this, "Error", msg);
            }

            if (result==true)
            { MoveOutSetRecyclerViewAdapter.selectedMoveOutSet.clear();
            // Readings are copied from the bound holders into their items, so only rows present in
            // holderList are sent.
            for (i=0; i<MoveOutSetRecyclerViewAdapter.holderList.size(); i++) {
                holderVal = MoveOutSetRecyclerViewAdapter.holderList.get(i).mMRView.getText().toString();
                MoveOutSetRecyclerViewAdapter.holderList.get(i).mItem.setMRCustomerValue(holderVal);
                MoveOutSetRecyclerViewAdapter.selectedMoveOutSet.add(MoveOutSetRecyclerViewAdapter.holderList.get(i).mItem);
            }}
        }
        else if (mRBySEC == true) {
            if (moveInDate.getText().length() == 0) {
                msg.add(getString(R.string.PLEASE_SELECT_MOVE_OUT_DATE));
                ReusableMethods.showError(MoveOutRequestListActivity.this, "Error", msg);
                result = false;
            }
            else {
                result = true;
                if (swMeterRead.isChecked() == false){
                    MoveOutSetRecyclerViewAdapter.selectedMoveOutSet.clear();
                    MoveOutSetRecyclerViewAdapter.selectedMoveOutSet.addAll(meterReadSets);
                }
            }
        }

        return result;
    }

    /**
     * Sets up the date choice when the customer does not read the meter; the first matching rule
     * wins. A proposed read date, or else a next read date, is shown read-only with the spinner.
     * Otherwise, if off-cycle reads are blocked and neither date exists, an error is shown and no
     * route is set. Otherwise a free date starts at the minimum date and is sent for validation.
     * When a route is set, the reading list is shown without editable fields.
     */
    private void setOptionsForNoCustomerMR(MIMOValidationResp val) {
	    String  dateStr;
	    int     index;

        // The spinner is rebuilt on the current dateTypes, so its positions match dateTypeId and
        // dateVals.
        spinneradapter = new ArrayAdapter<String>(MoveOutRequestListActivity.this,android.R.layout.simple_spinner_item,dateTypes);
        dateTypeSelector.setAdapter(spinneradapter);

        // Only the first record's flags decide the route, the same record the observer used to
        // build the date lists.
        if ((meterReadSets != null) && meterReadSets.get(0).getProposedMRFlag() == true
        && meterReadSets.get(0).getProposedMRDate().length()> 0) {
            index = dateTypeId.indexOf("ProposedMR");
            dateTypeSelectLbl.setVisibility(View.VISIBLE);
            dateTypeSelector.setSelection(index);
            dateTypeSelector.setVisibility(View.VISIBLE);
            dateStr = ReusableMethods.extractDateFromMsString(dateVals.get(index), "dd-MM-yyyy");
            moveInDate.setText(dateStr);
            moveInDate.setEnabled(false);
            mRBySEC = true;
        }
        else if ((meterReadSets != null) && meterReadSets.get(0).getNextMRFlag() == true
                && meterReadSets.get(0).getNextMrDate().length()>0) {
            index = dateTypeId.indexOf("NextMR");
            dateTypeSelectLbl.setVisibility(View.VISIBLE);
            dateTypeSelector.setVisibility(View.VISIBLE);
            dateTypeSelector.setSelection(index);
            dateStr = ReusableMethods.extractDateFromMsString(dateVals.get(index), "dd-MM-yyyy");
            moveInDate.setText(dateStr);
            moveInDate.setEnabled(false);
            mRBySEC = true;
        }
        else if ((meterReadSets != null) && meterReadSets.get(0).getNoOffCycle() == true   &&
                meterReadSets.get(0).getProposedMRFlag() == false && meterReadSets.get(0).getNextMRFlag() == false) {
            mRBySEC = false;
            msg.clear();
            msg.add(getString(R.string.MO_VALIDATION_NO_OFF_CYCLE_METER_READ_ALLOWED));
            ReusableMethods.showError(MoveOutRequestListActivity.this, "Error", msg);
        }
        else {
            index = dateTypeId.indexOf("OtherMR");
            dateTypeSelector.setSelection(index);
            dateTypeSelectLbl.setVisibility(View.GONE);
            dateTypeSelector.setVisibility(View.GONE);
            // No working-day check for the minimum date, so the validation observer takes its
            // no-conflict branch and installs the date picker.
            workingDayCheck = "''";
            String  selectedPremiseNo = PremisesRecyclerViewAdapter.selectedPremiseNo;
            String  dateInSAPFormat  = ReusableMethods.getDateInSAPFormatWithTime(val.getMinimumDate().trim());
            // The minimum date, a quoted "'O'" code and the premise are sent; the reply arrives in
            // the validation observer.
            mMIMOValidReqViewModel.getMIMOValidationAPI(MoveOutRequestListActivity.this, dateInSAPFormat, "'O'", selectedPremiseNo, workingDayCheck, "''");
            dateStr = ReusableMethods.extractDateFromMsString(val.getMinimumDate().trim(), "dd-MM-yyyy");
            moveInDate.setText(dateStr);
            moveInDate.setEnabled(true);
            mRBySEC = true;

        }

        if (mRBySEC == true) {
            meterReadList.setVisibility(View.VISIBLE);
            layoutManager2 = new LinearLayoutManager(getApplicationContext());
            meterReadList.setLayoutManager(layoutManager2);
            meterReadAdapter = new MoveOutSetRecyclerViewAdapter(meterReadSets, false, processType);
            meterReadList.setAdapter(meterReadAdapter);
            meterReadAdapter.notifyDataSetChanged();
        }
        else {
            meterReadList.setVisibility(View.GONE);
            mRBySEC = false;
        }

    }

    /**
     * Decides whether the customer may read the meter. The date field shows today and stays
     * locked. Multi-register sets (when a calendar applies), no-calendar sets and sets with an
     * implausible previous reading are refused with a message. Otherwise today is validated and
     * mRByCustomer turns on. Reads meterReadSets.get(0), so the set must be non-empty.
     */
    private void setOptionsForYesCustomerMR(MIMOValidationResp val) {
        msg.clear();
        moveInDate.setText(mrDate);
        moveInDate.setEnabled(false);
        if ((multiRegisterFlag == true) && (meterReadSets.get(0).getNoCalendarFlag() == false)) {
            msg.add(getString(R.string.MO_MULTI_REGISTER_RECORD));
            ReusableMethods.showError(MoveOutRequestListActivity.this, "Error", msg);
            meterReadList.setVisibility(View.GONE);
            mRByCustomer = false;
        }
        else if (meterReadSets.get(0).getNoCalendarFlag() == true  ) {
            msg.add(getString(R.string.NO_CALENDAR_OPTION_MESSAGE));
            ReusableMethods.showError(MoveOutRequestListActivity.this, "Error", msg);
            meterReadList.setVisibility(View.GONE);
            mRByCustomer = false;
        }
        else if (meterReadSets.get(0).getPrvMRImplausible() == true) {
            msg.add(getString(R.string.VALIDATION_PREVIOUS_METER_READ_IMPLAUSIBLE));
            ReusableMethods.showError(MoveOutRequestListActivity.this, "Error", msg);
            meterReadList.setVisibility(View.GONE);
            mRByCustomer = false;
            mRBySEC = false;
        }
        else {
            // Today's date is validated, the same date postParkedDocumentsAPIInterface sends when
            // the switch is on.
            workingDayCheck = "''";
            String dt = ReusableMethods.currentDateInSAPFormat();
            mMIMOValidReqViewModel.getMIMOValidationAPI(this, dt , "'O'", PremisesRecyclerViewAdapter.selectedPremiseNo, workingDayCheck, "''");
            mRByCustomer = true;
            meterReadList.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Public and static, so the flow can be moved from other classes; the fab listener reads the
     * same static field.
     */
    public static void setProcessStage(int stage) {
        processStage = stage;
    }

    private int  getProcessStage() {
        return processStage;
    }
    /**
     * Passed to every MoveOutSetRecyclerViewAdapter built here. setupRecyclerView uses a separate
     * local of the same name that holds "MOUT".
     */
    private int     processType = 2;

    private void displayReviewScreen() {
        //In Review Screen - display move-out date, premise no & due amount

        TextView meterNoValue = reviewLayout.findViewById(R.id.meterNoValue);


        LinearLayout reviewMRLayout = reviewLayout.findViewById(R.id.consumpagree_layout);
        TextView moveInDateVal = reviewLayout.findViewById(R.id.moveindate);
        TextView premiseNoVal = reviewLayout.findViewById(R.id.premiseNo);
        TextView premiseAddr = reviewLayout.findViewById(R.id.premiseAddr);
        TextView totalDueAmt = reviewLayout.findViewById(R.id.dueamt);

        int   index;
        index = dateTypeSelector.getSelectedItemPosition();
        // The balance is shown with two decimals in English formatting, so "1234.5" becomes
        // "1234.50". It is underlined and opens the balance dialog when tapped.
        String    strdouble = String.format(Locale.ENGLISH,"%.2f",Double.parseDouble(acBPBalance.getBalance().trim()));
        SpannableString  ss = new SpannableString(strdouble);

        stepTitle.setText(getString(R.string.REVIEW_CONFIRM));

        // Locks the reading fields, so values cannot change between review and submission.
        MoveOutSetRecyclerViewAdapter.setMREnabled(false);

        // With the switch on, the date and premise come from the parked-document reply of the
        // reading post. Otherwise they come from the selected spinner entry and the premise
        // choice; the date is skipped when no date types exist or nothing is selected.
        if (swMeterRead.isChecked()) {
            moveInDateVal.setText(ReusableMethods.extractDateFromMsString(parkedDocResp.getMoveOut().getDate(), "dd-MM-yyyy"));
            premiseNoVal.setText(parkedDocResp.getMoveOut().getPremiseID());
        } else {
            if (dateVals.size() > 0 && index >= 0)
                moveInDateVal.setText(ReusableMethods.extractDateFromMsString(dateVals.get(index), "dd-MM-yyyy"));
            premiseNoVal.setText(PremisesRecyclerViewAdapter.selectedPremiseNo);
        }
        ss.setSpan(new UnderlineSpan(), 0, ss.length(), 0);
        totalDueAmt.setText(ss);
        totalDueAmt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayOpenBalanceDialog(acBPBalance);
            }
        });

        progressBar.setVisibility(View.INVISIBLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        bankDetailsLayout.setVisibility(View.GONE);
        miniFab.setVisibility(View.GONE);
        reviewLayout.setVisibility(View.VISIBLE);
        meterNoValue.setText(getString(R.string.MOVE_OUT_DATE));
        reviewMRLayout.setVisibility(View.GONE);
        moveOutEmptyView.setVisibility(View.GONE);
        mrResults.setVisibility(View.VISIBLE);
        // At stage 5 the next fab press submits the final document.
        setProcessStage(5);
    }

    /**
     * Shows the contract, the open balance and the getSDAmount value for the given balance, with
     * both amounts formatted to two decimals in English.
     */
    private void displayOpenBalanceDialog(AccountBPBalance balance) {
        final Dialog obDialog = new Dialog(MoveOutRequestListActivity.this);

        obDialog.setContentView(R.layout.iv_open_bal_dialog);
        obDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        obDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        obDialog.setCanceledOnTouchOutside(true);

        TextView tvContractno = obDialog.findViewById(R.id.tv_value211);
        TextView tvOpenBal = obDialog.findViewById(R.id.tv_value221);
        TextView tvSdAmt = obDialog.findViewById(R.id.tv_value231);
        Button btCancel = obDialog.findViewById(R.id.bt_changepass);

        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                obDialog.dismiss();
            }
        });
         String strdouble = String.format(Locale.ENGLISH,"%.2f",Double.parseDouble(balance.getBalance().trim()));
        tvContractno.setText(balance.getContract());
        tvOpenBal.setText(strdouble);

        strdouble = String.format(Locale.ENGLISH,"%.2f",Double.parseDouble(balance.getSDAmount().trim()));
        tvSdAmt.setText(strdouble);

        obDialog.show();
    }

    /**
     * Switches to the bank step. It hides the readings, marks step 2 done and step 3 current, sets
     * the empty-list text and loads the accounts. At stage 4 the fab opens the review; tapping a
     * bank stores its key and keeps stage 4.
     */
    private void displayBankDetailsScreen() {
        meterReadLayout.setVisibility(View.GONE);
        mrResults.setVisibility(View.GONE);
        bankDetailsLayout.setVisibility(View.VISIBLE);
        miniFab.setVisibility(View.VISIBLE);

        step2.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_circle2_filled, null));
        line2.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.lineimg1, null));
        step3.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_circle3_orange, null));
        stepTitle.setText(R.string.select_bank_account);
        stepTitle.setVisibility(View.VISIBLE);

        moveOutEmptyView.setText(R.string.no_bank_account);
        getBankAccountsAPI();
        setProcessStage(4);
    }

    /**
     * Switches from the premise list to the meter-read step and starts the defaults request. The
     * rest of the screen is filled by the defaults callback and the move-out set observer. Today's
     * date is kept in mrDate for the customer-read option.
     */
    private void displayMeterReadScreen() {
        stepTitle.setVisibility(View.GONE);
        stepDesc.setVisibility(View.GONE);
        premiseListView.setVisibility(View.GONE);
        et_search.setVisibility(View.GONE);
        meterReadLayout.setVisibility(View.VISIBLE);
        moveOutEmptyView.setVisibility(View.GONE);
        mrResults.setVisibility(View.VISIBLE);
        step1.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_circle1_filled, null));
        line1.setBackground(ResourcesCompat.getDrawable(this.getResources(),R.drawable.lineimg1, null));
        step2.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_circle2_orange, null));
        getDefaultValuesSetAPI();
        String dateStr = ReusableMethods.getCurrentDate();
        mrDate = dateStr;
        moveInDate.setText(dateStr);
    }

    /**
     * Fetches default validation values with checkAll "X". On success the reply is kept in
     * mimoValResp, and the switch and ctv1 are set to the customer-read choice. On a first visit
     * the switch listener does nothing yet, because meterReadSets is still null.
     */
    private void getDefaultValuesSetAPI() {
        MyApiEndpointInterface apiService = RetroFitClientInstance
                .getRetrofitInstance().create(MyApiEndpointInterface.class);
        String checkAll = "X";
        Call<MIMOValidationRespAdapter> call = apiService.getDefaultValuesSet(checkAll, "Basic " + g.authInfo);

        call.enqueue(new Callback<MIMOValidationRespAdapter>() {
                         @Override
                         public void onResponse(Call<MIMOValidationRespAdapter> call, Response<MIMOValidationRespAdapter> response) {
                             APIError apiError;

                             if (response.isSuccessful()) {
                                 mimoValResp = new MIMOValidationResp();
                                 mimoValResp = response.body().getMIMOValidationResp();
                                 // The move-out set is read once the dates it is offered with are known.
                                 mMoveOutSetViewModel.getMoveOutSetAPI(MoveOutRequestListActivity.this, PremisesRecyclerViewAdapter.selectedPremiseNo, "O", g.bpid);
                                 swMeterRead.setChecked(true);
                                 ctv1.setBackground(ContextCompat.getDrawable(MoveOutRequestListActivity.this, R.drawable.orange_btn_pressed));
                                 Log.d("getDefaultValuesSetAPI",""+mimoValResp );
                             } else {
                                 apiError = ErrorUtils.parseError(response);
                                 List<String> msg = new ArrayList<String>();
                                 msg.add(apiError.getError().getMessage().getValue());
                                 ReusableMethods.showError(MoveOutRequestListActivity.this, "Error", msg);
                                 Log.e("getDefaultValuesSetAPI:", apiError.getError().getMessage().getValue());
                             }
                         }

                         @Override
                         public void onFailure(Call<MIMOValidationRespAdapter> call, Throwable t) {
                             ReusableMethods.handleFailure(MoveOutRequestListActivity.this, t);

                         }
                     }
        );

    }

    /**
     * Resets the screen to the premise step. It shows the search box and the list, hides the
     * readings and results, resets the stepper to step 1 and reloads the contract accounts.
     */
    private void displayMoveInPremiseList() {
        stepperHeader.setVisibility(View.VISIBLE);
        premiseListView.setVisibility(View.VISIBLE);
        et_search.setVisibility(View.VISIBLE);
        meterReadLayout.setVisibility(View.GONE);
        moveOutEmptyView.setVisibility(View.GONE);

        ReusableMethods.setButtonTint(fab, getResources().getColorStateList(R.color.colorSecOrange));
        fab.setImageResource(R.drawable.ic_forward);
        Drawable iconForward = getResources().getDrawable(R.drawable.ic_forward);
        iconForward.setAutoMirrored(true);
        stepTitle.setText(getString(R.string.select_premise));
        stepDesc.setText(getString(R.string.search_premise_desc_mo));
        stepTitle.setVisibility(View.VISIBLE);
        stepDesc.setVisibility(View.VISIBLE);
        mrResults.setVisibility(View.GONE);

        step1.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_circle1, null));
        line1.setBackground(getDrawable(R.color.colorlightGrey));
        step2.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_circle2_gray, null));
        getAccountsAPI();
    }

    /**
     * Reads the first independent mobile phone of the partner into g.mobileno. It then registers
     * the shared SMS receiver for the SMS retriever broadcast and starts the OTP check.
     */
    private void getAccountAddressIndependentMobilePhonesAPI() {

        MyApiEndpointInterface apiService = RetroFitClientInstance
                .getRetrofitInstance().create(MyApiEndpointInterface.class);
        String bpid = g.bpid;
        String selectItem = "AccountAddressIndependentMobilePhones";

        Call<AccountsResponseAdapter> call = apiService.getAccounts(bpid, selectItem, "Basic " + g.authInfo);

        call.enqueue(new Callback<AccountsResponseAdapter>() {
                         @Override
                         public void onResponse(Call<AccountsResponseAdapter> call, Response<AccountsResponseAdapter> response) {
                             APIError apiError;
                             List<String> msg = new ArrayList<String>();

                             if (response.isSuccessful()) {
                                 g.mobileno = response.body().getAccount().getAccountAddressIndependentMobilePhones().getResults().get(0).getPhoneNo().trim();
                                 Log.d("getMobilePhonesAPI", "" + g.mobileno);
                                 IntentFilter filterSMS = new IntentFilter(
                                         "com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
                                 registerReceiver(ReusableMethods.smsVerificationReceiver, filterSMS);
                                 displayOTPDialog();
                             } else {
                                 apiError = ErrorUtils.parseError(response);
                                 msg.add(apiError.getError().getMessage().getValue());
                                 ReusableMethods.showError(MoveOutRequestListActivity.this, "Error", msg);
                                 Log.e("getAccountsAPI::", apiError.getError().getMessage().getValue());
                             }
                         }
                         @Override
                         public void onFailure(Call<AccountsResponseAdapter> call, Throwable t) {
                             ReusableMethods.handleFailure(MoveOutRequestListActivity.this, t);
                         }
                     }
        );
    }

    /**
     * Loads contract accounts with their contracts and premises. Only accounts whose first
     * contract's move-out date string contains a fixed value are offered. If none qualify, the
     * no-premise error is shown and the search listener is not installed.
     */
    private void getAccountsAPI() {
        MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        final String bpid = g.bpid;
        String select = "ContractAccounts/Contracts/Premise";

        Call<AccountsResponseAdapter> call = apiService.getAccounts(bpid, select, "Basic " + g.authInfo);

        final List<ContractAccount> contractAcs = new ArrayList<>();
        final List<ContractAccount> activeContractAcs = new ArrayList<>();
        layoutManager1 = new LinearLayoutManager(this);
        premiseListView.setLayoutManager(layoutManager1);

        call.enqueue(new Callback<AccountsResponseAdapter>() {
            @Override
            public void onResponse(Call<AccountsResponseAdapter> call, Response<AccountsResponseAdapter> response) {
                APIError apiError;
                if (response.isSuccessful()){

                    contractAcs.addAll(response.body().getAccount().getContractAccounts().getResults());
                    // Accounts without contracts are skipped, and only the first contract of each
                    // account is checked.
                    for (int i=0; i<contractAcs.size();i++) {
                        if( contractAcs.get(i).getContracts().getResults().size() > 0 &&
                                contractAcs.get(i).getContracts().getResults().get(0).getMoveOutDate().contains("253402214400000") ) {
                            activeContractAcs.add(contractAcs.get(i));
                        }
                    }
                            Log.d("No. of items received:", "" + contractAcs.size());
                    Log.d("getAccountsAPI", "" + String.valueOf(contractAcs));

                    if (activeContractAcs.size() > 0) {

                        moPremisesAdapter = new PremisesRecyclerViewAdapter(MoveOutRequestListActivity.this, activeContractAcs);
                        premiseListView.setAdapter(moPremisesAdapter);
                        moPremisesAdapter.notifyDataSetChanged();

                        TextView txtSearchView = et_search.findViewById(R.id.search_src_text);
                        Typeface mFont = Typeface.create("sans-serif", Typeface.NORMAL);
                        txtSearchView.setTypeface(mFont);

                        // Filters by case-insensitive substring of the contract account id. An
                        // empty query matches every id, because contains with an empty string is
                        // true. Each change sets a new adapter instead of updating
                        // moPremisesAdapter.
                        et_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                            @Override
                            public boolean onQueryTextChange(String newText) {
                                List<ContractAccount> filteredList = new ArrayList<>();

                                for(int i=0;i<activeContractAcs.size();i++){
                                    if(activeContractAcs.get(i).getContractAccountID().toLowerCase().contains(newText.toLowerCase())){
                                        filteredList.add(activeContractAcs.get(i));
                                    }
                                }
                                if(filteredList.size()==0&& newText.length()==0){
                                    filteredList=activeContractAcs;
                                }
                                premiseListView.setAdapter(new PremisesRecyclerViewAdapter(MoveOutRequestListActivity.this,filteredList));
                                return false;
                            }
                            @Override
                            public boolean onQueryTextSubmit(String query) {
                                return false;
                            }
                        });
                    }
                    else {
                       msg.clear();
                       msg.add(getString(R.string.NO_PREIMISE));
                       ReusableMethods.showError(MoveOutRequestListActivity.this, "Error", msg);
                    }

                } else {
                    apiError = ErrorUtils.parseError(response);
                    List<String> msg = new ArrayList<String>();
                    msg.add(apiError.getError().getMessage().getValue());
                    ReusableMethods.showError(MoveOutRequestListActivity.this, "Error", msg);
                    Log.e("getAccountsAPI::", apiError.getError().getMessage().getValue());
                }
                // Runs after both success and error, so the progress bar and the touch block on
                // the window are released either way.
                progressBar.setVisibility(View.INVISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }

            @Override
            public void onFailure(Call<AccountsResponseAdapter> call, Throwable t) {
                ReusableMethods.handleFailure(MoveOutRequestListActivity.this, t);
            }
        });
    }


    /**
     * Posts the parked move-out document through the view model, and the reply reaches the
     * parked-document observer. With the switch on, the requested date is today. Otherwise it is
     * the selected spinner date formatted "yyyy-MM-dd" with "T00:00:00" appended, so the spinner
     * position must then be valid for dateVals.
     */
    public void postParkedDocumentsAPIInterface(final boolean parkedDoc) {
        int index;
        String  requestedDate;

        index = dateTypeSelector.getSelectedItemPosition();

        if (swMeterRead.isChecked())
            requestedDate  = ReusableMethods.currentDateInSAPFormat();
        else
            requestedDate  = ReusableMethods.extractDateFromMsString(dateVals.get(index),"yyyy-MM-dd")+"T00:00:00";
        // The premise, the readings and the bank key come from static fields filled in earlier
        // steps, and the caller's flag decides the parked versus final post.
        mParkedDocViewModel.postParkedDocumentsAPI(MoveOutRequestListActivity.this, PremisesRecyclerViewAdapter.selectedPremiseNo,
                MoveOutSetRecyclerViewAdapter.meterReadVal, MoveOutSetRecyclerViewAdapter.selectedMoveOutSet,
                selectedBankKey, false, parkedDoc, requestedDate, swMeterRead.isChecked(),
                PremisesRecyclerViewAdapter.premiseItem.getContractAccountID());
    }



    // Create Dialog to Display OTP Message
    public void showOtpDialog1(final Context context, final String bpid, String mobileno, String emailid, final String serviceid, String bearer ){
        // Non-cancellable dialog whose message view is read as the typed code. OK dismisses it and
        // sends the code through the blocking getSendOTPSetAPI.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        TextView mTextViewTitle = dialog.findViewById(R.id.dialog_txt_title);
        ConstraintLayout mConstraintLayoutHeader = dialog.findViewById(R.id.dialog_txt_header);
        ImageView mImageView = dialog.findViewById(R.id.dialog_image);
        mTextViewTitle.setText("Enter OTP");
        mImageView.setImageResource(R.drawable.ic_done);
        final TextView msgTextView = dialog.findViewById(R.id.dialog_txt_message);

        msgTextView.setCursorVisible(true);
        final TextView mBtnOk = dialog.findViewById(R.id.dialog_btn_ok);

        mBtnOk.setTextColor(context.getResources().getColor(R.color.colorWhite));
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                 String  otpval = msgTextView.getText().toString().trim();
                 getSendOTPSetAPI(bpid, mobileno, otpval, emailid, serviceid, bearer);

            }
        });

        dialog.show();
    }

    /**
     * Static success dialog. It joins the messages with a blank line after each one, so two
     * messages a and b become "a\n\nb\n\n". Its OK button finishes the given activity.
     */
    public static void showSuccess(Context context, String Title, List<String> msgs, Activity thisActivity ) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        TextView mTextViewTitle = dialog.findViewById(R.id.dialog_txt_title);
        mTextViewTitle.setText(Title);
        ConstraintLayout mConstraintLayoutHeader = dialog.findViewById(R.id.dialog_txt_header);
        mConstraintLayoutHeader.setBackgroundResource(R.drawable.succesdialogue);

        ImageView mImageView = dialog.findViewById(R.id.dialog_image);
        mImageView.setImageResource(R.drawable.ic_done);

        String msg = "";
        for (String s : msgs) {
            msg= msg+s;
            msg = msg + "\n\n";
        }

        TextView msgTextView = dialog.findViewById(R.id.dialog_txt_message);
        msgTextView.setText(msg);

        final TextView mBtnOk = dialog.findViewById(R.id.dialog_btn_ok);

        mBtnOk.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                thisActivity.finish();
            }
        });


        dialog.show();
    }

    /**
     * Sends an OTP check and waits for the reply on the calling thread. If the reply is not yet
     * validated, it returns that set so the caller can ask for a code. If it is validated, it
     * posts the final parked document and returns null. Error replies and I/O failures are shown
     * and also return null.
     */
    public SendOTPSet getSendOTPSetAPI(String bpid, String mobno, String otpval, String emailid, String serviceid, String header) {
        MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        Call<SendOTPSetRespAdapter> call = apiService.getSendOTPSet(bpid, mobno, otpval, emailid, serviceid, "Basic " + header, g.csrfToken);
        Response<SendOTPSetRespAdapter> response ;

        try {
            response = call.execute();
        if (response.isSuccessful()) {
            if (!response.body().getSendOTPSet().getOTPValidated()) {
                return response.body().getSendOTPSet();
            } else {
                parkedDoc = false;
                postParkedDocumentsAPIInterface(false);
            }
        } else {
            APIError apiError = ErrorUtils.parseError(response);
            List<String> msg = new ArrayList<String>();
            msg.add(apiError.getError().getMessage().getValue());
            ReusableMethods.showError(MoveOutRequestListActivity.this, "Error", msg);
            Log.e("getSendOTPSetAPI::", apiError.getError().getMessage().getValue());
        }


       }
        catch(IOException e)   {
            e.printStackTrace();
            ReusableMethods.handleFailure(MoveOutRequestListActivity.this, e);
        }
        return null;
    }
    /**
     * Success shown as a snackbar plus a dialog listing the request number, the date in "MMMM dd,
     * yyyy", the premise and the balance. Closing the dialog finishes the activity.
     */
    private void displayRequestSuccessScreen(ParkedDocumentsResponse results ) {

	Snackbar.make(reviewLayout, "Move-Out Request created successfully", Snackbar.LENGTH_LONG).setAction("Action", null).show();
        List<String> msg = new ArrayList<String>();

        msg.add("User Request No. " + results.getParkedDocumentID());
        msg.add("Requested Move-Out Date " + ReusableMethods.extractDateFromMsString(results.getMoveOut().getDate(), "MMMM dd, yyyy"));
        msg.add("Premise No. " + results.getMoveOut().getPremiseID());
        msg.add("Warning Message");
        msg.add("Please pay outstanding balance of SAR " + acBPBalance.getBalance() + " till date and final bill will be sent shortly.");
        showSuccess(this, "Move-Out Request Created Successfully", msg, MoveOutRequestListActivity.this);
    }

    /**
     * Replaces the step screens with the success layout: request number, premise and move-out date
     * in "MMM dd, yyyy", and a balance warning. The action bar and the fab are hidden, and the
     * dashboard button only finishes the activity.
     */
    private void displaySuccessScreen(String userRequestNo, String balance, String premiseNo, String strDate) {

        final RelativeLayout successLayout = findViewById(R.id.rl_successscreen);
        final Button bt_Dashboard = findViewById(R.id.bt_dashboard);
        TextView tv_RequestNo = findViewById(R.id.tv_refno);
        TextView tv_Balance = findViewById(R.id.tv_paymentval);
        TextView tv_desc = findViewById(R.id.tv_desc);
        TextView tv_SubText = findViewById(R.id.tv_subtext);
        TextView tv_WarnSubtext = findViewById(R.id.tv_warning_subtext);


        tv_desc.setText(R.string.mo_congrats_desc);
        tv_RequestNo.setText(userRequestNo);

        String mString = this.getString(R.string.ACCOUNT_OVERVIEW_PREMISE_NO) + ": " + premiseNo;
        strDate = ReusableMethods.extractDateFromMsString(strDate, "MMM dd, yyyy");
        mString = mString + "\n" + this.getString(R.string.MOVE_OUT_DATE) + ": " + strDate;
        tv_SubText.setText(mString);

        // Formatted with g.locale, so "250" becomes "250.00". Only an exact "0.00" hides the
        // warning.
        balance = String.format(g.locale, "%.2f", Double.parseDouble(balance));

        if (!balance.equals("0.00")) {
            tv_Balance.setText(balance);
            findViewById(R.id.ll_warning).setVisibility(View.VISIBLE);
            tv_WarnSubtext.setText(this.getString(R.string.MOVE_OUT_SUCCESS_WARNING_MESSAGE_TEXT, balance));
        } else
            findViewById(R.id.ll_warning).setVisibility(View.GONE);

        stepperView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        reviewLayout.setVisibility(View.GONE);
        mrResults.setVisibility(View.GONE);
        fab.setVisibility(View.GONE);
        actionBar.hide();
        successLayout.setVisibility(View.VISIBLE);

        bt_Dashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
    /**
     * Last bank lookup from the add-account dialog; Save requires it to be non-null.
     */
    private BankAccounts result;
    /**
     * Static bank account id chosen on the bank step, sent with each parked-document post.
     */
    private static String selectedBankKey = "";
    /**
     * Loads the partner's bank accounts with filter "Bank" and hands them to displayBanklist.
     * Error messages are shown with the application context rather than the activity.
     */
    private void getBankAccountsAPI() {
        MyApiEndpointInterface apiService = RetroFitClientInstance
                .getRetrofitInstance().create(MyApiEndpointInterface.class);
        String partnerNo = g.bpid;
        String filter = "Bank";
        Call<BankAccountsRespAdapter> call = apiService.getBankAccounts(partnerNo, filter, "Basic " + g.authInfo);

        final List<BankAccounts> bankAccountList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this);

        call.enqueue(new Callback<BankAccountsRespAdapter>() {
                         @Override
                         public void onResponse(Call<BankAccountsRespAdapter> call, Response<BankAccountsRespAdapter> response) {
                             APIError apiError;

                             if (response.isSuccessful()) {
                                 bankAccountList.addAll(response.body().getD().getResults());
                                 Log.d("No. of items received:", "" + bankAccountList.size());
                                 Log.d("getBankAccounts", "" + String.valueOf(response.body()));
                                 displayBanklist(bankAccountList);
                             } else {
                                 apiError = ErrorUtils.parseError(response);
                                 List<String> msg = new ArrayList<String>();
                                 msg.add(apiError.getError().getMessage().getValue());
                                 ReusableMethods.showError(getApplicationContext(), "Error", msg);
                                 Log.e("getBankAccounts::", apiError.getError().getMessage().getValue());
                             }
                             progressBar.setVisibility(View.INVISIBLE);
                             getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                         }

                         @Override
                         public void onFailure(Call<BankAccountsRespAdapter> call, Throwable t) {
                             ReusableMethods.handleFailure(MoveOutRequestListActivity.this, t);
                             progressBar.setVisibility(View.GONE);
                             getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                         }
                     }
        );
    }

    /**
     * Shows each account on two lines: bank name with bank id, then account number. With no
     * accounts, only the empty view is shown and any earlier adapter stays on the list.
     */
    private void displayBanklist(final List<BankAccounts> result) {

        final ArrayList<String> bankname = new ArrayList<>();
        final ArrayList<String> accountno = new ArrayList<>();

        if (result.isEmpty()) {
            moveOutEmptyView.setVisibility(View.VISIBLE);
        } else {
            moveOutEmptyView.setVisibility(View.GONE);
            for (int i = 0; i < result.size(); i++) {
                bankname.add(result.get(i).getBank().getName() + " - " + result.get(i).getBankID());
                accountno.add(result.get(i).getBankAccountNo());
            }

            // getView sets both lines from the local lists; the base adapter fills text1 only.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>
                    (this.getApplicationContext(), android.R.layout.simple_list_item_2, android.R.id.text1, bankname) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);
                    TextView text1 = view.findViewById(android.R.id.text1);
                    TextView text2 = view.findViewById(android.R.id.text2);
                    text1.setText(bankname.get(position));
                    text2.setText(accountno.get(position));
                    return view;
                }
            };

            bankDetailsLayout.setAdapter(adapter);
            bankDetailsLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // A tap stores the account id and keeps stage 4, so the next fab press opens
                    // the review.
                    selectedBankKey = result.get(i).getBankAccountID().toString().trim();
                    setProcessStage(4);
                }
            });
        }
    }

    /**
     * Starts the OTP step. It posts at once when OTPValidated is set; otherwise it fetches the
     * phone number, which then leads to the code check.
     */
    private void getSendOTPSetAPI() {

        if (OTPValidated == true) {
            postParkedDocumentsAPIInterface(parkedDoc);
        } else {
            getAccountAddressIndependentMobilePhonesAPI();
        }
    }

    /**
     * Sends a first check with code "0000" and service "MOUT". If the reply is a set that is not
     * validated, the code dialog opens. Otherwise OTPValidated becomes true, and that includes a
     * null return from a failed call.
     */
    private void displayOTPDialog() {

        SendOTPSet otpResp = getSendOTPSetAPI(g.bpid, g.mobileno, "0000", "", "MOUT", g.authInfo);
        if (otpResp != null && otpResp.getOTPValidated() == false) {
            showOtpDialog(this, g.bpid, g.mobileno, "", "MOUT", g.authInfo);
        } else {
            OTPValidated = true;

        }
    }

    /**
     * Code-entry dialog. It shows the last four characters of g.mobileno, starts SMS consent
     * listening and a 59-second resend countdown. Verify sends a four-character code. Resend asks
     * for a new code with an empty code value and restarts the countdown on success.
     */
    private void showOtpDialog(final Context context, final String bpid, String mobileno, String emailid, final String serviceid, String bearerToken ) {
        // Create Custom Dialog

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.otp_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);

        final Button btn_verify = dialog.findViewById(R.id.btn_Verify);
        final Button btn_resend = dialog.findViewById(R.id.btn_Resend);
        ed_otp = dialog.findViewById(R.id.ed_otp);

        final TextView txtmobno = dialog.findViewById(R.id.txt_mobmsg);
        final TextView resent  = dialog.findViewById(R.id.txt_resendmsq);

        // substring(length-4) needs at least four characters; a number ending in 6789 shows 6789.
        txtmobno.setText(context.getString(R.string.OTP_MESSAGE_MOBILE) + (g.mobileno.substring(g.mobileno.length()-4) ));


        btn_resend.setEnabled(false);
        ReusableMethods.startSmsTask(context);
        // Counts 59000 ms in steps of 1000 ms. Each tick shows whole seconds left, so 58400 ms
        // shows 58, and resend stays disabled until onFinish.
        final CountDownTimer resendTimer = new CountDownTimer(59000, 1000) {

            @Override
            public void onTick(long l) {

               resent.setText(context.getString(R.string.OTP_RESEND_TEXT, (""+ l / 1000)));
                btn_resend.setEnabled(false);
            }

            @Override
            public void onFinish() {
                btn_resend.setEnabled(true);
                resent.setText("");
            }
        };
        resendTimer.start();


        btn_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only exactly four characters start a request; any other length is ignored
                // without a message.
                if (ed_otp.getText().toString().length() == 4) {
                    ReusableMethods.Loading(context);
                    MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
                    Call<SendOTPSetRespAdapter> call = apiService.getSendOTPSet(g.bpid, g.mobileno, ed_otp.getText().toString(), "", serviceid, "Basic " + g.authInfo, g.csrfToken);
                    call.enqueue(new Callback<SendOTPSetRespAdapter>() {
                                     @Override
                                     public void onResponse(Call<SendOTPSetRespAdapter> call, Response<SendOTPSetRespAdapter> response) {
                                         ReusableMethods.CloseLoading();
                                         if (response.isSuccessful()) {

                                             // The validation result is read but not acted on here
                                             response.body().getSendOTPSet().getOTPValidated().booleanValue();

                                         } else {

                                             // Client errors (400 to 499) show the raw error body.
                                             // If reading it fails, or the error is from the
                                             // server, a general message with the status code is
                                             // shown.
                                             if (response.code() >= 400 && response.code() < 500) {
                                                 try {
                                                     String errorBody = response.errorBody().string();
                                                     ReusableMethods.showError(context, "", errorBody);
                                                 } catch (Exception e) {
                                                     ReusableMethods.ShowErrorMessage(context, getString(R.string.General_Error, "" + response.code()));
                                                 }
                                             } else {
                                                 ReusableMethods.ShowErrorMessage(context, getString(R.string.General_Error, "" + response.code()));
                                             }
                                         }
                                     }

                                     @Override
                                     public void onFailure(Call<SendOTPSetRespAdapter> call, Throwable t) {

                                         ReusableMethods.CloseLoading();
                                         ReusableMethods.handleFailure(MoveOutRequestListActivity.this,t);
                                     }
                                 }
                    );
                }
            }
        });

        btn_resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Disabled for the request and enabled again only on failure. On success the
                // restarted countdown keeps it disabled until it finishes.
                btn_resend.setEnabled(false);

                ReusableMethods.Loading(context);
                MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
                Call<SendOTPSetRespAdapter> call = apiService.getSendOTPSet(g.bpid, g.mobileno, "", "", serviceid, "Basic " + g.authInfo, g.csrfToken);
                call.enqueue(new Callback<SendOTPSetRespAdapter>() {
                    @Override
                    public void onResponse(Call<SendOTPSetRespAdapter> call, Response<SendOTPSetRespAdapter> response) {
                        ReusableMethods.CloseLoading();

                        if (response.isSuccessful()) {
                            ReusableMethods.ShowErrorMessage(context,context.getString(R.string.OTP_RESENT_SUCCESS));
                            resendTimer.start();
                        }
                        else {
                            btn_resend.setEnabled(true);

                            if (response.code() >= 400 && response.code() < 500) {
                                try {
                                    String errorBody = response.errorBody().string();
                                    ReusableMethods.showError(context, "", errorBody);
                                } catch (Exception e) {
                                    ReusableMethods.ShowErrorMessage(context, getString(R.string.General_Error, "" + response.code()));
                                }
                            } else {
                                ReusableMethods.ShowErrorMessage(context, getString(R.string.General_Error, "" + response.code()));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SendOTPSetRespAdapter> call, Throwable t) {
                        ReusableMethods.CloseLoading();
                        btn_resend.setEnabled(true);
                        ReusableMethods.handleFailure(MoveOutRequestListActivity.this, t);

                    }
                }
                );
            }
        });

        dialog.show();

    }
    /**
     * Loads the partner's previous move-out requests with a filter such as "(PartnerNo eq '100'
     * and ProcessType eq 'MOUT')" and shows them in the given list. After success or failure the
     * progress bar and the touch block are released.
     */
    private void setupRecyclerView(@NonNull final RecyclerView recyclerView) {
        MyApiEndpointInterface apiService = RetroFitClientInstance
                .getRetrofitInstance().create(MyApiEndpointInterface.class);
        final String partnerNo = g.bpid;
        final String processType = "MOUT";

        String filter = "(" + "PartnerNo eq '" + partnerNo + "' and ProcessType eq '" + processType + "')";

        Call<RequestList> call = apiService.getUserRefereneSet(filter, "Basic " + g.authInfo);

        final List<RequestListResults> result = new ArrayList<>();
        Log.d("filterQuery:::", "" + filter);

        layoutManager = new LinearLayoutManager(this);

        call.enqueue(new Callback<RequestList>() {
            @Override
            public void onResponse(Call<RequestList> call, Response<RequestList> response) {
                APIError apiError;

                if (response.isSuccessful()) {
                    result.addAll(response.body().getD().getResults());
                    Log.d("No. of items received:", "" + result.size());
                    Log.d("getUserRefereneSet", "" + String.valueOf(response.body()));
                    moAdapter = new SimpleItemRecyclerViewAdapter(MoveOutRequestListActivity.this,result, mTwoPane);
                    recyclerView.setAdapter(moAdapter);
                    moAdapter.notifyDataSetChanged();
                    moveOutEmptyView.setVisibility(View.GONE);
                } else {
                    apiError = ErrorUtils.parseError(response);
                    List<String> msg = new ArrayList<String>();
                    msg.add(apiError.getError().getMessage().getValue());
                    ReusableMethods.showError(MoveOutRequestListActivity.this, "Error", msg);
                    Log.e("getUserRefereneSet::", apiError.getError().getMessage().getValue());
                }
                progressBar.setVisibility(View.INVISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }

            @Override
            public void onFailure(Call<RequestList> call, Throwable t) {
                ReusableMethods.handleFailure(MoveOutRequestListActivity.this, t);
                progressBar.setVisibility(View.INVISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        });
    }

    /**
     * Adapter for the past requests. Each row shows the creation date, request number and status,
     * and the row tag holds its item so one shared listener can open it. In two-pane mode the
     * detail fragment replaces the container; otherwise a detail activity starts with "RequestNo"
     * as an extra.
     */
    public static class SimpleItemRecyclerViewAdapter
            extends RecyclerView.Adapter<SimpleItemRecyclerViewAdapter.ViewHolder> {

        private final MoveOutRequestListActivity mParentActivity;
        private final List<RequestListResults> mValues;
        private final boolean mTwoPane;
        private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RequestListResults item = (RequestListResults) view.getTag();
                if (mTwoPane) {
                    Bundle arguments = new Bundle();
                    arguments.putString("RequestNo", item.getUserRequestNo());
                    MoveOutRequestDetailFragment fragment = new MoveOutRequestDetailFragment();
                    fragment.setArguments(arguments);
                    mParentActivity.getSupportFragmentManager().beginTransaction()
                            .replace(R.id.moveoutrequest_detail_container, fragment)
                            .commit();
                } else {
                    Context context = view.getContext();
                    Intent intent = new Intent(context, MoveOutRequestDetailActivity.class);
                    intent.putExtra("RequestNo", item.getUserRequestNo());
                    context.startActivity(intent);
                }
            }
        };

        SimpleItemRecyclerViewAdapter(MoveOutRequestListActivity parent,
                                      List<RequestListResults> items,
                                      boolean twoPane) {
            mValues = items;
            mParentActivity = parent;
            mTwoPane = twoPane;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.reqlist_content, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // The creation date is converted to "dd-MM-yyyy" and given a leading label.
            String reqDate = " Created on " + ReusableMethods.extractDateFromMsString(mValues.get(position).getCreatedOn(), "dd-MM-yyyy");
            holder.mDate.setText(reqDate);
            holder.mReqNo.setText(mValues.get(position).getUserRequestNo());
            holder.mStatus.setText(mValues.get(position).getStatus());
            // Status colours: exactly "InProgress" is orange, exactly "Cancelled" is red, anything
            // else is green. The comparison is case-sensitive.
            if(mValues.get(position).getStatus().equals("InProgress")){
                holder.mStatus.setBackgroundColor(Color.rgb(255,153,51));
            } else if(mValues.get(position).getStatus().equals("Cancelled")){
                holder.mStatus.setBackgroundColor(Color.rgb(255,51,51));
            } else {
                holder.mStatus.setBackgroundColor(Color.rgb(102,204,0));
            }
            holder.itemView.setTag(mValues.get(position));
            holder.itemView.setOnClickListener(mOnClickListener);
        }

        @Override
        public int getItemCount() {
            return mValues.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            public final TextView mDate;
            public final TextView mReqNo;
            public final TextView mStatus ;

            ViewHolder(View view) {
                super(view);
                mDate     = (TextView) view.findViewById(R.id.creationdate);
                mReqNo    = (TextView) view.findViewById(R.id.requestno);
                mStatus  = (TextView) view.findViewById(R.id.reqstatus);



            }
        }
    }

    /**
     * Stores the picked date and asks for validation with the working-day check on. DatePicker
     * months start at 0, so month 2 and day 5 give "-03-05T00:00:00" in dateobj and "5-3-" before
     * the year in the field. The date also replaces dateVals at the spinner position, so the
     * review and the post use it.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {

        int montH = month + 1;
        dateobj  = String.format(Locale.ENGLISH, "%04d-%02d-%02dT00:00:00", year, montH, day);
        String displayDate = day + "-" + montH + "-" + year;
        int  index = dateTypeSelector.getSelectedItemPosition();
        workingDayCheck = "'X'";
        mMIMOValidReqViewModel.getMIMOValidationAPI(this, dateobj , "'O'", PremisesRecyclerViewAdapter.selectedPremiseNo, workingDayCheck, "''");
        moveInDate.setText(displayDate);
        dateVals.set(index,ReusableMethods.getDateInMsFormat(dateobj));
    }

    /**
     * The up button calls the base back handling directly, skipping the confirmation in
     * onBackPressed, and then navigates up to AcServicesActivity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            super.onBackPressed();
            navigateUpTo(new Intent(MoveOutRequestListActivity.this, AcServicesActivity.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Back asks for confirmation. Yes finishes the activity and runs the base back handling; No
     * leaves the screen as it is. The buttons are passed as No then Yes, each with its matching
     * action.
     */
    @Override
    public void onBackPressed(){
        Runnable YesAction = new Runnable() {
            @Override public void run() {
                finish();
                MoveOutRequestListActivity.super.onBackPressed();
            }
        };
        Runnable NoAction = new Runnable() {
            @Override public void run() {
                // Do Nothing
            }
        };

        ReusableMethods.displayMsgDialog(MoveOutRequestListActivity.this, getString(R.string.CONFIRM), getString(R.string.LEAVE_SCREEN),
                getString(R.string.NO), getString(R.string.YES), NoAction, YesAction);

        return;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles the SMS consent result. The code is parsed from the message text and fills the
        // OTP field only when it has four characters and the dialog's field exists.
        if (requestCode == ReusableMethods.SMS_CONSENT_REQUEST && resultCode == RESULT_OK && data != null) {
            final String networkMessage = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";
            String message = data.getStringExtra(networkMessage);

            String oneTimeCode = "";
            oneTimeCode = ReusableMethods.parseOneTimeCode(message);
            Log.d("okhttp", "oneTimeCode received");

            if (oneTimeCode.length() == 4) {
                if (ed_otp != null) ed_otp.setText(oneTimeCode);
            }

        }
    }

    private void displayOTPScreen() {

    }
}
