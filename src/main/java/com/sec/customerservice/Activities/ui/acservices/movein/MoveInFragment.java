/*
 * Runs a multi-step move-in request: a premise search, a meter-read step, a confirmation step with
 * a consumption agreement, and a success screen, all in one layout whose sections are shown and
 * hidden in turn. Answers from five view models arrive through LiveData observers registered in
 * onActivityCreated, while the non-Saudi check, balance, default-values, consumption-generation
 * and attachment calls go straight through Retrofit. The floating action button is the one "next"
 * control, and which section is visible decides whether it loads meter reads, posts readings or
 * submits the request. State is shared through instance fields and static fields of this class,
 * MoveOutSetRecyclerViewAdapter, MoveInReqRecyclerViewAdapter and ParkedDocumentViewModel, which
 * is why showSearchPremiseScreen resets them before a new search. The date picker and the "other"
 * date type stay unavailable until the default-values call has filled mimoValResp.
 */
package com.sec.customerservice.Activities.ui.acservices.movein;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Activities.ui.propdeclare.DeclarationFragment;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Interfaces.OnListFragmentInteractionListener;
import com.sec.customerservice.Utility.APIError;
import com.sec.customerservice.Utility.ErrorUtils;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.BPContractAccountBalanceSet;
import com.sec.customerservice.models.BPContractAccountBalanceSetRespAdapter;
import com.sec.customerservice.models.ConsumptionGenrateSet;
import com.sec.customerservice.models.ConsumptionGenrateSetResp;
import com.sec.customerservice.models.ConsumptionGenrateSetRespAdapter;
import com.sec.customerservice.models.MIMOValidationResp;
import com.sec.customerservice.models.MIMOValidationRespAdapter;
import com.sec.customerservice.models.MoveOutSet;
import com.sec.customerservice.models.NonSaudiSetRespAdapter;
import com.sec.customerservice.models.ParkedDocumentsResponse;
import com.sec.customerservice.models.PremiseSearchSet;
import com.sec.customerservice.models.RequestListResults;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnDateSetListener so that both date pickers it builds report back to onDateSet; the
 * list-interaction callback only shows a toast.
 */
public class MoveInFragment extends Fragment implements OnListFragmentInteractionListener,
        DatePickerDialog.OnDateSetListener {

    /**
     * Each view model is fetched in onActivityCreated with this fragment as its scope, and
     * requests are started through their API methods; their answers are handled in the observers
     * registered there.
     */
    private MoveInViewModel mViewModel;
    private MoveOutSetViewModel mViewModel1;
    private ParkedDocumentViewModel mParkedDocViewModel;
    private MoveInReqListViewModel mMoveInReqViewModel;
    private MIMOValidationReqViewModel mMIMOValidReqViewModel;

    private int mColumnCount = 1;
    private FloatingActionButton fabAddMoveIn;
    private TextView ctv1;
    private TextView ctv2;
    private TextView premiseEmptyView;
    /**
     * Index of the chosen search type, 0 to 3, set by the four search buttons or by the dialog
     * spinner and passed unchanged to getPremiseSearchSetAPI. It starts at 0, which matches the
     * first button that showSearchPremiseScreen highlights.
     */
    private int filterIndex = 0;
    /**
     * True when any loaded meter-read record reports a multi-register flag; it is reset and
     * recomputed each time the yes option is applied.
     */
    private boolean multiRegisterFlag=false;
    /**
     * Confirmation section. While it is visible, the fab submits the request and the
     * parked-document observer treats its answer as the final result.
     */
    private View meterReadConfirmView;
    /**
     * Meter-read section. It keeps its VISIBLE flag while the confirmation section is shown, so
     * the fab tests the confirmation section first.
     */
    private LinearLayout meterReadLayout;
    private LinearLayout mRInputView;
    /**
     * Public static stage number. The fab's meter-read branch acts only when it equals 3; with any
     * other value a tap in that section does nothing.
     */
    public static int processStage;
    private DatePickerDialog dpd;
    /**
     * Move-in type marker, quotes included, passed as it stands to every getMIMOValidationAPI
     * call.
     */
    private String mimoType="'I'";
    private RecyclerView premiseListView;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.LayoutManager layoutManager1;
    /**
     * layoutManager2 is set on meterReadList each time a meter-read adapter is installed, since a
     * RecyclerView lays out no items without a layout manager.
     */
    private RecyclerView.LayoutManager layoutManager2;
    private MoveInReqListRecyclerViewAdapter mirlAdapter;
    private RecyclerView moveInReqList;
    /**
     * Label of the item picked in showSearchPremiseDialog's spinner.
     */
    private String searchFilter;
    private List<PremiseSearchSet> result;
    /**
     * Public static search text typed by the user. It is passed to the move-out set, validation
     * and parked-document calls, and cleared by showSearchPremiseScreen.
     */
    public static String searchVal;
    private View view;
    /**
     * Public static so other classes can read the shown move-in date; onDestroyView nulls it so
     * the static reference does not keep the destroyed view.
     */
    public static EditText moveInDate;
    private RecyclerView meterReadList;
    /**
     * Records from the move-out set call, replaced by the parked-document results when those
     * arrive. Index 0 supplies the flags and dates that decide the date options and the
     * consumption request, so most readers first return early on an empty list.
     */
    private List<MoveOutSet> meterReadSets;
    private LinearLayout moveInSearchList;
    /**
     * Spinner over dateTypes; its selected position also indexes dateVals in displayReviewScreen
     * and onDateSet, so both lists must stay the same length and order.
     */
    private Spinner dateTypeSelector;
    private TextView dateTypeSelectLbl;
    /**
     * True when getAccountBPBalanceAPI found a positive open balance; only then does
     * updateReviewScreen add balances to the due amount.
     */
    private boolean visibleOpenBalance= false;
    /**
     * First positive open balance found by getAccountBPBalanceAPI, reset to 0 by
     * showSearchPremiseScreen.
     */
    private double openBalance = 0;
    /**
     * Due total computed in updateReviewScreen when an open balance exists; displaySuccessScreen
     * shows it instead of the SD amount when it is above 0.
     */
    private double totalAmount=0.0;
    ArrayAdapter<String> spinneradapter;
    /**
     * Public static yes/no switch for whether the customer enters the meter read; ctv1 and ctv2
     * act as its visible buttons and set it through setChecked.
     */
    public static Switch swMeterRead;
    private TextView tv_consumpagmt;
    public CheckBox cb_consumpagmt;
    /**
     * Shared message list for error dialogs; each user clears it before adding, so a dialog never
     * shows messages from an earlier error.
     */
    private List<String> msg= new ArrayList<>();
    /**
     * Set when a parked-document record is flagged implausible, and reset after the error is shown
     * so the next answer starts clean.
     */
    private boolean mRImplausible=false;
    private ProgressBar progressBar;
    /**
     * Process-wide holder read for the logged-in partner id, the basic-auth value, the CSRF token
     * and the display locale.
     */
    private Globals g = Globals.getInstance();
    /**
     * Public static quoted flag sent with validation requests: "'X'" after a date is picked in the
     * picker, "''" otherwise. The validation observer reads it to decide whether to check the
     * working-day answer first.
     */
    public static String workingDayCheck="";
    /**
     * dateTypes holds the spinner labels and dateVals the matching server date strings at the same
     * index; setOptionsForNoCustomerMR rebuilds both together.
     */
    private List<String> dateTypes = new ArrayList<>();
    private List<String> dateVals = new ArrayList<>();
    private MoveOutSetRecyclerViewAdapter moAdapter;
    /**
     * Both adapters wrap meterReadSets; whichever was set on meterReadList last is the one on
     * screen.
     */
    private MoveOutSetRecyclerViewAdapter moAdapter1;
    TextView stepTitle;
    TextView stepDesc;
    private View line1;
    private View line2;
    private View line3;
    private View step1;
    private View step2;
    private View step3;
    /**
     * Stepper header whose circles and lines are recoloured as the flow moves on: step one on the
     * search screen, step two in the meter-read view and step three in the confirmation section.
     */
    private View stepperView;
    /**
     * Balance results from getAccountBPBalanceAPI; the open-balance dialog reads only index 0.
     */
    private List<BPContractAccountBalanceSet> totalOpenBalanceSet;
    /**
     * Move-in date sent when the customer does not read the meter, in yyyy-MM-dd plus "T00:00:00"
     * form, set by onDateSet or by displayReviewScreen from the chosen date type.
     */
    private String dateobj="";
    /**
     * Passed to every MoveOutSetRecyclerViewAdapter built here; it stays 1 in this class.
     */
    private int processType=1;
    /**
     * Flag passed to postParkedDocumentsAPI. It starts false, displayReviewScreen sets it true,
     * and the final submission from the confirmation section sets it false again.
     */
    private boolean parkedDoc;
    private WebView myWebView;
    /**
     * Default values from getDefaultValuesSetAPI, holding the minimum and maximum move-in dates;
     * it stays null until that call succeeds, and every date-picker path checks for null first.
     */
    private MIMOValidationResp mimoValResp;
    /**
     * Handed to each premise adapter; cleared on detach and on destroy.
     */
    private OnListFragmentInteractionListener mListener;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public MoveInFragment() {
    }

    /**
     * Returns a fragment with no arguments; all its state is built later by the lifecycle
     * callbacks and API answers.
     */
    @SuppressWarnings("unused")
    public static MoveInFragment newInstance() {
        MoveInFragment fragment = new MoveInFragment();
        return fragment;
    }

    /**
     * Keeps the inflated root in view because displaySuccessScreen looks its widgets up there long
     * after creation.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        view= inflater.inflate(R.layout.moveinfragment, container, false);

        return view;
    }

    /**
     * Binds the widgets that later callbacks use. onActivityCreated reads stepperView and the
     * other views found here, so this binding must run first.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        premiseListView= view.findViewById(R.id.moveinreqlist);
        premiseEmptyView = view.findViewById(R.id.no_movein_view);
        meterReadLayout = view.findViewById(R.id.meterreadlayout);
        meterReadList= view.findViewById(R.id.meterrdlist);
        moveInReqList= view.findViewById(R.id.movein_reqlist);
        moveInSearchList = view.findViewById(R.id.movein_search);
        fabAddMoveIn = view.findViewById(R.id.fab_addcontract);
        meterReadConfirmView = view.findViewById(R.id.mrconfirm_layout);
        progressBar = view.findViewById(R.id.movein_progressBar);
        stepperView = view.findViewById(R.id.stepper_layout);
        moveInDate = view.findViewById(R.id.mrval);
        swMeterRead = view.findViewById(R.id.cust_mr_switch);
        mRInputView= view.findViewById(R.id.meterrdupper);
        cb_consumpagmt = view.findViewById(R.id.cbconsumpagmt);
        // The agreement link is looked up inside the confirmation layout rather than the root, so
        // it must be a child of meterReadConfirmView.
        tv_consumpagmt = meterReadConfirmView.findViewById(R.id.consumpagree);
        dateTypeSelectLbl = view.findViewById(R.id.tv_dateselectlbl);
        dateTypeSelector = view.findViewById(R.id.sp_dateselect);
        ctv1= view.findViewById(R.id.ctv_5);
        ctv2= view.findViewById(R.id.ctv_6);
        // Three separate managers are created because a layout manager can be attached to only one
        // RecyclerView at a time.
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager1 = new LinearLayoutManager(getContext());
        layoutManager2 = new LinearLayoutManager(getContext());
        premiseListView.setLayoutManager(layoutManager);

    }

    /**
     * Wires the view models, the fab handler and the observers, then starts the opening calls. It
     * relies on onViewCreated having bound every view.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoping with this fragment means the same view model instances, and their LiveData, are
        // returned for this fragment across configuration changes.
        mViewModel = ViewModelProviders.of(this).get(MoveInViewModel.class);
        mViewModel1 = ViewModelProviders.of(this).get(MoveOutSetViewModel.class);
        mParkedDocViewModel = ViewModelProviders.of(this).get(ParkedDocumentViewModel.class);
        mMoveInReqViewModel = ViewModelProviders.of(this).get(MoveInReqListViewModel.class);
        mMIMOValidReqViewModel = ViewModelProviders.of(this).get(MIMOValidationReqViewModel.class);

        // Stepper children are found inside stepperView so their IDs cannot clash with widgets
        // elsewhere in the layout.
        stepTitle=(TextView) stepperView.findViewById(R.id.steptitle);
        stepDesc=(TextView) stepperView.findViewById(R.id.steptext);
        line1= stepperView.findViewById(R.id.line_one);
        step1= stepperView.findViewById(R.id.circle_one);
        step2= stepperView.findViewById(R.id.circle_two);



        // The fab's meaning depends on which section is visible: confirmation first, then meter
        // reads, then the premise list. The confirmation test comes first because meterReadLayout
        // stays visible under it, and testing the meter layout first would resend meter reads
        // instead of submitting the request.
        fabAddMoveIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(meterReadConfirmView.getVisibility()==View.VISIBLE){
                    // Submission needs the consumption-agreement checkbox; without it only an
                    // alert is shown and nothing is sent.
                    if(cb_consumpagmt.isChecked()) {
                        // parkedDoc is false for the final submission, so the parked-document
                        // observer, seeing the confirmation section visible, shows the success
                        // screen.
                        parkedDoc=false;
                        displayProgressIndicator();
                        String mrDate;
                        // With the yes option the meter read is dated today; otherwise the date
                        // chosen earlier, held in dateobj, is sent.
                        if(swMeterRead.isChecked()) {
                            mrDate = ReusableMethods.currentDateInSAPFormat();
                        }else{
                            mrDate=dateobj;
                        }
                        // Posts the entered readings held in the adapter's static meterReadVal
                        // together with the records, the date and the switch state; the answer
                        // arrives in parkedDocsObserver.
                        mParkedDocViewModel.postParkedDocumentsAPI(getContext(),searchVal,
                                MoveOutSetRecyclerViewAdapter.meterReadVal,meterReadSets,"", true, parkedDoc,mrDate,swMeterRead.isChecked(),"");

                    }else{
                        ReusableMethods.displayMsgDialog(getContext(),getString(R.string.ALERT),getString(R.string.VALIDATION_CHECK_CONSUMPTION_AGREEMENT_TERMS_AND_CONDITIONS),
                                getString(R.string.OK_BUTTON),null,null,null);
                    }
                }else if(meterReadLayout.getVisibility()==View.VISIBLE){
                    if (processStage==3) {
                        if (swMeterRead.isChecked()) {
                            // With the yes option every shown record needs a value; the empty
                            // check runs before the selection check, so a blank entry is reported
                            // first.
                            if (MoveOutSetRecyclerViewAdapter.checkEmptyMRValues()) {
                                Toast.makeText(v.getContext(), R.string.VALIDATION_METER_READ_MANDATORY, Toast.LENGTH_SHORT).show();
                            }else if(MoveOutSetRecyclerViewAdapter.checkMRSelection()){
                                // Readings are complete and a record is selected, so they are
                                // posted; the answer goes to parkedDocsObserver, which looks for
                                // implausible readings before showing the confirmation section.
                                mParkedDocViewModel.postParkedDocumentsAPI(getContext(), searchVal, MoveOutSetRecyclerViewAdapter.meterReadVal, meterReadSets, "", true, parkedDoc, ReusableMethods.currentDateInSAPFormat(), swMeterRead.isChecked(),"");
                            }else{
                                ReusableMethods.displayMsgDialog(getContext(),getString(R.string.ALERT),getString(R.string.VALIDATION_SELECT_METER_READ_RECORD),
                                        getString(R.string.OK_BUTTON),null,null,null);
                            }
                        } else {
                            // With the no option, a visible meter list means validation already
                            // passed for the chosen date, so the flow goes straight to the
                            // confirmation step without posting readings.
                            if(meterReadList.getVisibility()==View.VISIBLE){
                                fabAddMoveIn.hide();
                                displayReviewScreen(MoveOutSetRecyclerViewAdapter.meterReadVal);
                            }else {
                                // A hidden list means validation has not passed yet, shown as the
                                // yes/no selection not being made.
                                ReusableMethods.displayMsgDialogOK(getContext(), getString(R.string.ALERT), getString(R.string.VALIDATION_YES_NO_NOT_SELECTED), getString(R.string.OK_BUTTON), null);

                            }
                        }

                    }
                }else {
                    // First step: a premise must be selected in the list before moving on.
                    if (premiseListView.getVisibility() == View.VISIBLE) {

                        if (MoveInReqRecyclerViewAdapter.premiseSelected) {
                            // A premise whose partner matches the logged-in partner is refused, so
                            // a move-in onto the user's own account cannot start.
                            if(g.bpid.equals(MoveInReqRecyclerViewAdapter.premisePartnerNo)){
                                msg.clear();
                                msg.add(getString(R.string.VALIDATION_SELECTED_BP_SAME_AS_LOGGED_IN_BP));
                                ReusableMethods.showError(getContext(), getString(R.string.error), msg);

                            } else {
                                // Starts the default-values request that fills mimoValResp, then
                                // switches to the meter-read step; both calls run in the
                                // background and finish in any order.
                                getDefaultValuesSetAPI();
                                displayMeterReadView();
                            }

                        } else {
                            msg.clear();
                            msg.add(getString(R.string.VALIDATION_SELECT_PREMISE_RECORD));
                            ReusableMethods.showError(getContext(), getString(R.string.error), msg);
                        }
                    }
                }
            }
        });

        // Shows each new premise search result in a fresh adapter and resets premiseSelected, so a
        // choice from an earlier result list cannot carry over to the new rows.
        final Observer<List<PremiseSearchSet>> nameObserver = new Observer<List<PremiseSearchSet>>() {
            @Override
            public void onChanged(List<PremiseSearchSet> premises) {

                MoveInReqRecyclerViewAdapter adapter = new MoveInReqRecyclerViewAdapter(premises, mListener);
                stepperView.setVisibility(View.VISIBLE);
                line1.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.lineimg1, null));
                stepTitle.setText(getString(R.string.select_premise));
                stepDesc.setText(getString(R.string.select_a_search_option));
                fabAddMoveIn.show();
                fabAddMoveIn.setVisibility(View.VISIBLE);
                moveInReqList.setVisibility(View.GONE);
                premiseListView.setAdapter(adapter);
                premiseEmptyView.setVisibility(View.GONE);
                premiseListView.setVisibility(View.VISIBLE);
                MoveInReqRecyclerViewAdapter.premiseSelected=false;

            }

        };
        // Receives the meter records for the chosen premise, re-enables touch blocked by
        // displayMeterReadView, and applies the yes or no option for the current switch state.
        final Observer<List<MoveOutSet>> moveOutObserver = new Observer<List<MoveOutSet>>() {
            @Override
            public void onChanged(List<MoveOutSet> moveOutSets) {
                stepperView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // A new list is made and filled, so later clear and addAll calls on meterReadSets
                // do not change the list the view model emitted.
                meterReadSets= new ArrayList<>();
                meterReadSets.addAll(moveOutSets);
                Log.d("meterReadSets  ",""+moveOutSets.size());
                if(swMeterRead.isChecked()) {
                    setOptionsForYesCustomerMR();
                }else {
                    setOptionsForNoCustomerMR();
                }

                // The switch listener is registered here, once records exist, so toggling it
                // before they load does not run the option setup against an empty list.
                swMeterRead.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (!isChecked) {
                            setOptionsForNoCustomerMR();

                        } else {
                            setOptionsForYesCustomerMR();

                        }

                    }
                });

            }
        };

        // Handles both parked-document answers. While the confirmation section is hidden it checks
        // posted readings; once that section is visible the answer is the final submission and
        // leads to the success screen.
        final Observer<ParkedDocumentsResponse> parkedDocsObserver= new Observer<ParkedDocumentsResponse>() {
            @Override
            public void onChanged(ParkedDocumentsResponse parkedDocumentsResponse) {

                if(meterReadConfirmView.getVisibility()!=View.VISIBLE) {

                    // The posted records are swapped for the ones returned, which carry the
                    // implausible flags checked below.
                    meterReadSets.clear();

                    meterReadSets.addAll(parkedDocumentsResponse.getParkDocuMoveOut().getResults());
                    for(int i=0;i<meterReadSets.size();i++){
                        // Any record whose implausible field contains "X" stops the scan; one
                        // flagged record is enough to hold the flow on the meter-read step.
                        if(meterReadSets.get(i).getMRImplausible().contains("X")) {
                            mRImplausible = true;
                            break;
                        }
                    }

                    // Implausible readings: the error is shown and the list is rebuilt from the
                    // returned records, so the user can correct entries and post again with the
                    // fab.
                    if(mRImplausible) {
                        msg.clear();
                        msg.add(getString(R.string.VALIDATION_METER_READ_IMPLAUSIBLE_MESSAGE));
                        ReusableMethods.showError(getContext(), getString(R.string.error), msg);
                        moAdapter = new MoveOutSetRecyclerViewAdapter(meterReadSets, swMeterRead.isChecked(),processType);
                        meterReadList.setAdapter(moAdapter);
                        meterReadList.setVisibility(View.VISIBLE);
                        moAdapter.notifyDataSetChanged();
                        mRImplausible = false;
                    }else{
                        // All readings passed, so the fab is hidden while displayReviewScreen
                        // builds the consumption request and fills the confirmation section.
                        fabAddMoveIn.hide();
                        displayReviewScreen(MoveOutSetRecyclerViewAdapter.meterReadVal);

                    }
                }else{
                    // Ends the progress state started by the fab's submission and passes the
                    // trimmed request number and SD amount to the success screen.
                    stopProgressIndicator();
                    String consNo= parkedDocumentsResponse.getRequestNo();
                    displaySuccessScreen(parkedDocumentsResponse.getRequestNo().trim(),parkedDocumentsResponse.getSDAmount().trim());

                }
            }
        };

        // Shows the user's existing requests in moveInReqList; this is the answer to
        // getUserRefereneSetAPI started in onActivityCreated.
        final Observer<List<RequestListResults>> mRequestListObserver= new Observer<List<RequestListResults>>() {
            @Override
            public void onChanged(List<RequestListResults> requestListResults) {

                mirlAdapter = new MoveInReqListRecyclerViewAdapter(requestListResults);
                moveInReqList.setAdapter(mirlAdapter);
                moveInReqList.setVisibility(View.VISIBLE);
                premiseEmptyView.setVisibility(View.GONE);
                progressBar.setVisibility(View.INVISIBLE);
            }
        };

        // Acts on a move-in/move-out validation answer. After a picker date ("'X'") a non-working
        // day blocks the date; otherwise the existing in-progress and completed flags are tested
        // in order and the first match shows its message. With workingDayCheck "''", the yes
        // option and a MIMOCheck containing "O", only the error shows; with the no option the same
        // answer also returns the user to the search screen.
        final Observer<MIMOValidationResp> mMIMOValidReqObserver= new Observer<MIMOValidationResp>() {
            @Override
            public void onChanged(MIMOValidationResp mimoValidationResp) {

                // msg is cleared once here, so each answer shows at most the one message the
                // branch below adds.
                msg.clear();
                boolean showSearchPremiseScreen=false;

                if(workingDayCheck.equals("'X'")){
                    // A picked date that is not a working day hides the meter list, so the fab's
                    // no-option path reports the missing selection until another date passes.
                    if(!mimoValidationResp.getWorkingDay()){
                        meterReadList.setVisibility(View.GONE);
                        msg.add(getString(R.string.DATE_NOT_ALLOWED));
                        ReusableMethods.showError(getContext(), getString(R.string.error), msg);

                    }else{
                        // After a picker date, only the no-option messages are tested, and only
                        // the in-progress cases send the user back to search.
                        if(mimoValidationResp.getMIMOCheck().contains("I") && !swMeterRead.isChecked()) {
                            msg.add(getString(R.string.MOVE_IN_ALREADY_EXISTS_IN_PROGRESS_NO_OPTION));
                            ReusableMethods.showError(getContext(), getString(R.string.error), msg);
                            showSearchPremiseScreen=true;
                        }else if(mimoValidationResp.getMIMOCheck().contains("O") && !swMeterRead.isChecked()) {
                            msg.add(getString(R.string.MOVE_OUT_ALREADY_EXISTS_IN_PROGRESS_NO_OPTION));
                            ReusableMethods.showError(getContext(), getString(R.string.error), msg);
                            showSearchPremiseScreen=true;
                        }else if(mimoValidationResp.getMIMOCompleted().contains("I") && !swMeterRead.isChecked()) {
                            msg.add(getString(R.string.MOVE_IN_ALREADY_EXISTS_COMPLETED_NO_OPTION));
                            ReusableMethods.showError(getContext(), getString(R.string.error), msg);

                        }else if(mimoValidationResp.getMIMOCompleted().contains("O") && !swMeterRead.isChecked()) {
                            msg.add(getString(R.string.MOVE_OUT_ALREADY_EXISTS_COMPLETED_NO_OPTION));
                            ReusableMethods.showError(getContext(), getString(R.string.error), msg);

                        }else {
                            // The picked date passed every check, so the meter list is shown with
                            // the current records, the same step the non-picker path takes.
                            Log.d("okhttp ::1","");

                            meterReadList.setLayoutManager(layoutManager2);
                            moAdapter1 = new MoveOutSetRecyclerViewAdapter(meterReadSets,swMeterRead.isChecked(),processType);
                            meterReadList.setAdapter(moAdapter1);
                            meterReadList.setVisibility(View.VISIBLE);
                            moAdapter1.notifyDataSetChanged();
                        }
                    }

                }else {
                    // Order matters: in-progress move-in, in-progress move-out, completed move-in,
                    // completed move-out, each split by switch state. Only the in-progress move-in
                    // with either option and the in-progress move-out with the no option return to
                    // search; completed cases show a message and stay.
                    if (mimoValidationResp.getMIMOCheck().contains("I") && swMeterRead.isChecked()) {
                        msg.add(getString(R.string.MOVE_IN_ALREADY_EXISTS_IN_PROGRESS_YES_OPTION));
                        ReusableMethods.showError(getContext(), getString(R.string.error), msg);
                        showSearchPremiseScreen=true;
                    }else if(mimoValidationResp.getMIMOCheck().contains("I") && !swMeterRead.isChecked()) {
                        msg.add(getString(R.string.MOVE_IN_ALREADY_EXISTS_IN_PROGRESS_NO_OPTION));
                        ReusableMethods.showError(getContext(), getString(R.string.error), msg);
                        showSearchPremiseScreen=true;
                    }

                    else if(mimoValidationResp.getMIMOCheck().contains("O") && swMeterRead.isChecked()) {
                        msg.add(getString(R.string.MOVE_OUT_ALREADY_EXISTS_IN_PROGRESS_YES_OPTION));
                        ReusableMethods.showError(getContext(), getString(R.string.error), msg);
                    } else if(mimoValidationResp.getMIMOCheck().contains("O") && !swMeterRead.isChecked()) {
                        msg.add(getString(R.string.MOVE_OUT_ALREADY_EXISTS_IN_PROGRESS_NO_OPTION));
                        ReusableMethods.showError(getContext(), getString(R.string.error), msg);
                        showSearchPremiseScreen=true;
                    }
                    else if(mimoValidationResp.getMIMOCompleted().contains("I") && swMeterRead.isChecked()) {
                        msg.add(getString(R.string.MOVE_IN_ALREADY_EXISTS_COMPLETED_YES_OPTION));
                        ReusableMethods.showError(getContext(), getString(R.string.error), msg);
                    }else if(mimoValidationResp.getMIMOCompleted().contains("I") && !swMeterRead.isChecked()) {
                        msg.add(getString(R.string.MOVE_IN_ALREADY_EXISTS_COMPLETED_NO_OPTION));
                        ReusableMethods.showError(getContext(), getString(R.string.error), msg);

                    }else if(mimoValidationResp.getMIMOCompleted().contains("O") && swMeterRead.isChecked()) {
                        msg.add(getString(R.string.MOVE_OUT_ALREADY_EXISTS_COMPLETED_YES_OPTION));
                        ReusableMethods.showError(getContext(), getString(R.string.error), msg);

                    } else if(mimoValidationResp.getMIMOCompleted().contains("O") && !swMeterRead.isChecked()) {
                        msg.add(getString(R.string.MOVE_OUT_ALREADY_EXISTS_COMPLETED_NO_OPTION));
                        ReusableMethods.showError(getContext(), getString(R.string.error), msg);

                    }else {
                        // With the yes option the move-in date is fixed to today and cannot be
                        // edited, and the date-type controls are hidden since no choice is left.
                        if (swMeterRead.isChecked()) {
                            moveInDate.setText(ReusableMethods.getCurrentDate());
                            moveInDate.setEnabled(false);
                            dateTypeSelectLbl.setVisibility(View.GONE);
                            dateTypeSelector.setVisibility(View.GONE);
                        }
                        meterReadList.setLayoutManager(layoutManager2);
                        moAdapter = new MoveOutSetRecyclerViewAdapter(meterReadSets, swMeterRead.isChecked(),processType);
                        meterReadList.setAdapter(moAdapter);
                        meterReadList.setVisibility(View.VISIBLE);
                        moAdapter.notifyDataSetChanged();
                    }
                }
                // The screen reset runs after the message is added, so the error dialog and the
                // search screen both appear.
                if(showSearchPremiseScreen){
                    showSearchPremiseScreen();
                }

            }
        };

        // Each observer is tied to the view lifecycle, so callbacks stop when the view is
        // destroyed and are not registered twice after the view is rebuilt.
        mViewModel.getResult().observe(getViewLifecycleOwner(), nameObserver);
        mViewModel1.getResult().observe(getViewLifecycleOwner(), moveOutObserver);
        mParkedDocViewModel.getResult().observe(getViewLifecycleOwner(), parkedDocsObserver);
        mMoveInReqViewModel.getResult().observe(getViewLifecycleOwner(), mRequestListObserver);
        mMIMOValidReqViewModel.getResult().observe(getViewLifecycleOwner(), mMIMOValidReqObserver);


        // ctv1 is the yes button: it highlights itself and checks the switch, which runs
        // setOptionsForYesCustomerMR once moveOutObserver has registered the switch listener.
        ctv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ctv1.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.orange_btn_pressed));
                ctv2.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.orange_btn_unpressed));
                swMeterRead.setChecked(true);
            }
        });


        // ctv2 is the no button; unchecking the switch runs setOptionsForNoCustomerMR through the
        // same listener.
        ctv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ctv2.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.orange_btn_pressed));
                ctv1.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.orange_btn_unpressed));
                swMeterRead.setChecked(false);

            }
        });



        // The non-Saudi check decides whether the search screen opens at all or the activity
        // closes; the request-list call runs alongside it.
        getNonSaudiSetAPI();
        mMoveInReqViewModel.getUserRefereneSetAPI(getContext(), "MOIN");

        // Opens a date picker on today bounded by the minimum and maximum dates from mimoValResp;
        // a tap does nothing until mimoValResp has loaded. setOptionsForNoCustomerMR replaces this
        // listener with its own.
        moveInDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mimoValResp!=null && !mimoValResp.getMinimumDate().isEmpty()) {
                    String minDateStrVal = mimoValResp.getMinimumDate().trim();
                    // The characters between the first six and the last two are parsed as
                    // milliseconds since the epoch, the unit setMinDate expects.
                    minDateStrVal = minDateStrVal.substring(6, minDateStrVal.length() - 2);
                    Log.d("MinDate Value::", minDateStrVal);
                    long minDateMillis = Long.parseLong(minDateStrVal);
                    final Calendar c = Calendar.getInstance();
                    // Passing this fragment as the listener routes the chosen date to onDateSet,
                    // which validates it and writes it back into dateVals.
                    dpd = new DatePickerDialog(requireContext(), MoveInFragment.this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                    dpd.getDatePicker().setMinDate(minDateMillis);

                    // The maximum date is parsed the same way; it is read without its own empty
                    // check, relying on the minimum date's check above.
                    String maxDateStrVal = mimoValResp.getMaximumDate().trim();
                    maxDateStrVal = maxDateStrVal.substring(6, maxDateStrVal.length() - 2);
                    Log.d("MaxDate Value::", maxDateStrVal);
                    long maxDateMillis = Long.parseLong(maxDateStrVal);
                    dpd.getDatePicker().setMaxDate(maxDateMillis);

                    dpd.show();
                }
            }
        });

    }

    /**
     * Undoes displayProgressIndicator: hides the bar and lets the window take touches again. The
     * activity check keeps it from failing when a late callback arrives after detach.
     */
    public void stopProgressIndicator(){
        progressBar.setVisibility(View.INVISIBLE);
        if (getActivity()!=null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
    /**
     * Shows the bar and sets FLAG_NOT_TOUCHABLE so no input reaches the window while a request
     * runs; a path that calls this must also reach stopProgressIndicator, or the screen stays
     * untouchable.
     */
    public void displayProgressIndicator(){
        progressBar.setVisibility(View.VISIBLE);
        if (getActivity()!=null) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Final screen after a successful submission; it hides every other section and the action bar
     * and shows the request number and the amount due.
     */
    private void displaySuccessScreen(String refNo,String totalDueAmt) {
        RelativeLayout successCreateScreen = view.findViewById(R.id.rl_successscreen);
        Button returnDashboardBtn = view.findViewById(R.id.bt_dashboard);
        TextView msgDesc = view.findViewById(R.id.tv_desc);
        TextView msgRefNoVal = view.findViewById(R.id.tv_refno);
        TextView msgPaymentVal = view.findViewById(R.id.tv_paymentval);
        TextView warningSubtext = view.findViewById(R.id.tv_warning_subtext);
        TextView msgPaymentLbl = view.findViewById(R.id.tv_paymentlbl);

        msgDesc.setText(R.string.MOVE_IN_CREATE_SUCCESS_MESSAGE_TEXT);
        msgRefNoVal.setText(refNo);
        // totalAmount is above 0 only when updateReviewScreen added an open balance, for example
        // 250.25, shown as "250.25" in g.locale in both the amount and the warning text.
        if(totalAmount>0){
            String totalAmtStr = String.format(g.locale, "%.2f", totalAmount);
            msgPaymentVal.setText(totalAmtStr);
            warningSubtext.setText(getString(R.string.MOVE_IN_SUCCESS_WARNING_MESSAGE_TEXT, totalAmtStr));
        }else{
            // With no open balance the SD amount from the answer is shown in green, with the
            // no-balance wording.
            msgPaymentVal.setText(String.format(g.locale, "%.2f", Double.parseDouble(totalDueAmt)));
            msgPaymentLbl.setTextColor(getResources().getColor(R.color.colorStatusGreen));
            msgPaymentVal.setTextColor(getResources().getColor(R.color.colorStatusGreen));
            warningSubtext.setText(R.string.MOVE_IN_SUCCESS_WARNING_MESSAGE_TEXT_FOR_NO_BALANCE);
        }
        MoveInActivity.hideActionBar();
        cb_consumpagmt.setVisibility(View.GONE);
        stepperView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        meterReadConfirmView.setVisibility(View.GONE);
        meterReadLayout.setVisibility(View.GONE);
        successCreateScreen.setVisibility(View.VISIBLE);
        fabAddMoveIn.hide();

        // The dashboard button ends the activity, and with it this fragment.
        returnDashboardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    /**
     * Resets shared state and shows the search step. It is called from async callbacks, so it
     * returns at once when the fragment has no context.
     */
    private  void showSearchPremiseScreen() {
        if(getContext()==null){
            return;
        }
        CheckedTextView searchType1 = moveInSearchList.findViewById(R.id.ctv_1);
        CheckedTextView searchType2 = moveInSearchList.findViewById(R.id.ctv_2);
        CheckedTextView searchType3 = moveInSearchList.findViewById(R.id.ctv_3);
        CheckedTextView searchType4 = moveInSearchList.findViewById(R.id.ctv_4);

        Button submitBtn = moveInSearchList.findViewById(R.id.submit_btn);
        EditText premiseValue = moveInSearchList.findViewById(R.id.et_val1);
        TextInputLayout labelText = moveInSearchList.findViewById(R.id.til_label1);

        // Static lists in MoveOutSetRecyclerViewAdapter outlive this screen's steps, so they are
        // cleared here or readings from the last premise would be posted with the next one.
        if(MoveOutSetRecyclerViewAdapter.meterReadVal != null) {
            MoveOutSetRecyclerViewAdapter.meterReadVal.clear();
        }
        if(meterReadSets!=null){
            meterReadSets.clear();
        }

        if(MoveOutSetRecyclerViewAdapter.holderList!=null) {
            MoveOutSetRecyclerViewAdapter.holderList.clear();
        }
        // Clears the date, agreement number, request number, search text and balances, so a new
        // search starts from zero totals and no premise selected.
        moveInDate.setText("");
        ParkedDocumentViewModel.consumptionAgmtNo = "";
        searchVal="";
        ParkedDocumentViewModel.requestNo="";
        visibleOpenBalance=false;
        totalAmount=0.0;
        openBalance=0.0;
        MoveInReqRecyclerViewAdapter.premiseOpenBalance =0.0f;
        MoveInReqRecyclerViewAdapter.premiseSelected=false;

        // Switches back to step one: only the search section is visible and the fab is hidden
        // until a search returns premises.
        progressBar.setVisibility(View.INVISIBLE);
        stepperView.setVisibility(View.VISIBLE);
        meterReadLayout.setVisibility(View.GONE);
        moveInSearchList.setVisibility(View.VISIBLE);
        stepTitle.setText(getContext().getString(R.string.search_premise));
        stepDesc.setText(getContext().getString(R.string.select_a_search_option));
        stepTitle.setVisibility(View.VISIBLE);
        stepDesc.setVisibility(View.VISIBLE);
        fabAddMoveIn.hide();
        step1.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_circle1_filled, null));


        // Each search button highlights itself, sets filterIndex, a length limit, a hint and an
        // input type, and clears the text. Button 1 gives index 0 with 11 digits, button 2 index 1
        // with 10 digits, button 3 index 2 with 25 characters of text.
        searchType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputFilter[] filterArray = new InputFilter[1];
                searchType1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.orange_btn_pressed));
                searchType2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.orange_btn_unpressed));
                searchType3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.orange_btn_unpressed));
                searchType4.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.orange_btn_unpressed));
                filterIndex = 0;
                filterArray[0] = new InputFilter.LengthFilter(11);
                labelText.setHint(getString(R.string.ENTER_CONTRACT_ACCOUNT_NO_HERE));
                premiseValue.setFilters(filterArray);
                premiseValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                premiseValue.setText("");

            }
        });

        searchType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputFilter[] filterArray = new InputFilter[1];
                searchType2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.orange_btn_pressed));
                searchType1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.orange_btn_unpressed));
                searchType3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.orange_btn_unpressed));
                searchType4.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.orange_btn_unpressed));
                filterIndex = 1;
                filterArray[0] = new InputFilter.LengthFilter(10);
                labelText.setHint(getString(R.string.ENTER_PREMISE_NO_HERE));
                premiseValue.setFilters(filterArray);
                premiseValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                premiseValue.setText("");
            }
        });

        searchType3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputFilter[] filterArray = new InputFilter[1];
                searchType3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.orange_btn_pressed));
                searchType2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.orange_btn_unpressed));
                searchType1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.orange_btn_unpressed));
                searchType4.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.orange_btn_unpressed));
                filterIndex = 2;
                filterArray[0] = new InputFilter.LengthFilter(25);
                labelText.setHint(getString(R.string.ENTER_SUBSCRIPTION_NO_HERE));
                premiseValue.setFilters(filterArray);
                premiseValue.setInputType(InputType.TYPE_CLASS_TEXT);
                premiseValue.setText("");
            }
        });

        // The meter search allows 30 characters and adds AlphaNumericInputFilter, so this array
        // holds two filters where the others hold one.
        searchType4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputFilter[] filterArray = new InputFilter[2];
                searchType4.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.orange_btn_pressed));
                searchType1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.orange_btn_unpressed));
                searchType2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.orange_btn_unpressed));
                searchType3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.orange_btn_unpressed));
                filterIndex = 3;
                filterArray[0] = new InputFilter.LengthFilter(30);
                filterArray[1] = new DeclarationFragment.AlphaNumericInputFilter();
                labelText.setHint(getString(R.string.ENTER_METER_NO_HERE));
                premiseValue.setFilters(filterArray);
                premiseValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PHONETIC);
                premiseValue.setText("");

            }
        });

        // Stores the trimmed text in the static searchVal and searches only when it is not empty;
        // the keyboard is hidden either way.
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                searchVal = premiseValue.getText().toString().trim();
                if(!searchVal.isEmpty()){
                    setupPremisesRecyclerView(filterIndex, searchVal);
                }

                if (view1 != null) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                }
            }
        });

        // Marks the forward arrow drawable as auto-mirrored, so it flips in right-to-left layouts.
        getResources().getDrawable(R.drawable.ic_forward).setAutoMirrored(true);

        // Default selection when the screen opens: the first search type is highlighted with its
        // 11-digit numeric limit, matching filterIndex 0.
        InputFilter[] filterArray = new InputFilter[1];
        searchType1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.orange_btn_pressed));
        filterIndex = 0;
        filterArray[0] = new InputFilter.LengthFilter(11);
        labelText.setHint(getString(R.string.ENTER_CONTRACT_ACCOUNT_NO_HERE));
        premiseValue.setFilters(filterArray);
        premiseValue.setInputType(InputType.TYPE_CLASS_NUMBER);


    }
    /**
     * Applies the yes option. Three cases block it in order: multi-register records without the
     * no-calendar flag, the no-calendar flag, and an implausible previous reading; each clears and
     * locks the date and hides the list. Otherwise today's date is validated. With multi-register
     * and the no-calendar flag both true, the first test fails and the no-calendar message is
     * shown instead.
     */
    private void setOptionsForYesCustomerMR(){
        msg.clear();
        // msg is cleared before this return, and the list checks below read index 0, so nothing
        // runs on an empty list.
        if(meterReadSets==null || meterReadSets.size()==0){return;}
        multiRegisterFlag=false;
        for(int i=0;i<meterReadSets.size();i++){
            if(meterReadSets.get(i).getMultiRegisterFlag()){ multiRegisterFlag=true;break;}
        }

        if(multiRegisterFlag && !meterReadSets.get(0).getNoCalendarFlag()){
            msg.add(getString(R.string.MULTI_REGISTER_RECORD));
            ReusableMethods.showError(getContext(), getString(R.string.error), msg);
            meterReadList.setVisibility(View.GONE);
            moveInDate.setText("");
            moveInDate.setEnabled(false);
            dateTypeSelectLbl.setVisibility(View.GONE);
            dateTypeSelector.setVisibility(View.GONE);

        }
        else
        {
            if(meterReadSets.get(0).getNoCalendarFlag()) {
                msg.add(getString(R.string.NO_CALENDAR_OPTION_MESSAGE));
                ReusableMethods.showError(getContext(), getString(R.string.error), msg);
                meterReadList.setVisibility(View.GONE);
                moveInDate.setText("");
                moveInDate.setEnabled(false);
                dateTypeSelectLbl.setVisibility(View.GONE);
                dateTypeSelector.setVisibility(View.GONE);
            }else if( meterReadSets.get(0).getPrvMRImplausible()){
                msg.add(getString(R.string.VALIDATION_PREVIOUS_METER_READ_IMPLAUSIBLE));
                ReusableMethods.showError(getContext(), getString(R.string.error), msg);
                meterReadList.setVisibility(View.GONE);
                moveInDate.setText("");
                moveInDate.setEnabled(false);
                dateTypeSelectLbl.setVisibility(View.GONE);
                dateTypeSelector.setVisibility(View.GONE);
            }
            else {
                // No blocking case: today's date is validated with the working-day check off, and
                // validationObserver shows the meter list if nothing already exists.
                workingDayCheck="''";
                mMIMOValidReqViewModel.getMIMOValidationAPI(getActivity(),ReusableMethods.currentDateInSAPFormat(),mimoType,searchVal,workingDayCheck,"''");
            }
        }

    }

    /**
     * Asks whether this partner may make a move-in. A refusal shows a dialog whose OK closes the
     * activity; permission opens the search screen.
     */
    private void getNonSaudiSetAPI() {

        MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);

        Call<NonSaudiSetRespAdapter> call = apiService.getNonSaudiSet(g.bpid,"MOIN", "Basic " + g.authInfo);
        // A loading indicator is shown before the call is queued and closed first in both
        // callbacks, so it never outlasts the request.
        ReusableMethods.Loading(getContext());
        call.enqueue(new Callback<NonSaudiSetRespAdapter>() {
            @Override
            public void onResponse(Call<NonSaudiSetRespAdapter> call, Response<NonSaudiSetRespAdapter> response) {

                ReusableMethods.CloseLoading();
                // Nothing is shown once the user has left the screen, as getString needs the
                // fragment attached.
                if (!isAdded()) return;

                if (response.isSuccessful()) {
                    // Reached only after isSuccessful, so the body is expected to be present here.
                    if(response.body().getNonSaudiSetResp().getNotAllowed()){
                        Runnable closeActivity = new Runnable() {
                            @Override
                            public void run() {
                                requireActivity().finish();
                            }
                        };
                        ReusableMethods.displayMsgDialogOK(getContext(),getString(R.string.error),getString(R.string.NON_SAUDI_CHECK_MOVE_IN_NOT_ALLOWED),
                                getString(R.string.OK_BUTTON),closeActivity);

                    }else {
                        showSearchPremiseScreen();
                    }
                } else {
                    ReusableMethods.handleError(getContext(), response);
                }
            }

            @Override
            public void onFailure(Call<NonSaudiSetRespAdapter> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(getContext(), t);
            }

        });

    }

    /**
     * Applies the no option by building the date types in order: proposed read, next read, then
     * "other" when mimoValResp has loaded and both calendar and off-cycle are allowed. With
     * proposed off, a next date present and mimoValResp loaded, the types are next and other,
     * indexOfOtherDateVal is 1, the spinner shows with the next date selected, and the date field
     * is locked.
     */
    private void setOptionsForNoCustomerMR(){
        // Stays 0 when no "other" entry is added, so 0 means both "other is first" and "no other".
        int indexOfOtherDateVal=0;
        dateTypes.clear();
        dateVals.clear();
        // The lists are cleared before the empty check, so a stale spinner is not left behind when
        // no records exist.
        if(meterReadSets==null || meterReadSets.size()==0){return;}


            if(meterReadSets.get(0).getProposedMRFlag() && meterReadSets.get(0).getProposedMRDate()!=null) {
                dateTypes.add(getString(R.string.SELECT_MOVE_IN_DATE_TYPE_PROPOSED_METER_READ));
                ReusableMethods.extractDateFromMsString(meterReadSets.get(0).getProposedMRDate(),"dd-MM-yyyy");
                // dateVals keeps the raw server string; it is formatted only when shown or sent.
                dateVals.add(meterReadSets.get(0).getProposedMRDate());
            }
            if(meterReadSets.get(0).getNextMRFlag() && meterReadSets.get(0).getNextMrDate()!=null) {
                dateTypes.add(getString(R.string.SELECT_MOVE_IN_DATE_TYPE_NEXT_METER_READ));
                ReusableMethods.extractDateFromMsString(meterReadSets.get(0).getNextMrDate(),"dd-MM-yyyy");
                dateVals.add(meterReadSets.get(0).getNextMrDate());

            }
            if(mimoValResp!=null && !meterReadSets.get(0).getNoCalendarFlag() && !meterReadSets.get(0).getNoOffCycle()){
                dateTypes.add(getString(R.string.SELECT_MOVE_IN_DATE_TYPE_OTHER));
                // The "other" entry starts at the minimum allowed date from mimoValResp, and is
                // offered only once that has loaded.
                ReusableMethods.extractDateFromMsString(mimoValResp.getMinimumDate().trim(),"dd-MM-yyyy");
                dateVals.add( mimoValResp.getMinimumDate().trim());

                indexOfOtherDateVal=dateTypes.indexOf(getString(R.string.SELECT_MOVE_IN_DATE_TYPE_OTHER));
            }
            // When off-cycle is not allowed and there is neither a proposed nor a next date, or no
            // date was gathered at all, no move-in date can be offered, so the controls and the
            // list are hidden with an error.
            if((meterReadSets.get(0).getNoOffCycle() && !meterReadSets.get(0).getProposedMRFlag() && !meterReadSets.get(0).getNextMRFlag()) || dateVals.isEmpty()){
                dateTypeSelectLbl.setVisibility(View.GONE);
                dateTypeSelector.setVisibility(View.GONE);
                msg.clear();
                msg.add(getString(R.string.VALIDATION_NO_OFF_CYCLE_METER_READ_ALLOWED));
                ReusableMethods.showError(getContext(), getString(R.string.error), msg);
                meterReadList.setVisibility(View.GONE);

            }else {


                // The first entry is the default; the branches below set the same text again while
                // adjusting the controls.
                moveInDate.setText(ReusableMethods.extractDateFromMsString(dateVals.get(0), "dd-MM-yyyy"));

                spinneradapter= new ArrayAdapter<String>(getActivity(),
                        R.layout.spinner_item, dateTypes);
                dateTypeSelector.setAdapter(spinneradapter);

                // Proposed and next dates are fixed meter-read dates, so the field is locked and
                // the user picks only through the spinner.
                if(meterReadSets.get(0).getProposedMRFlag()){
                    dateTypeSelectLbl.setVisibility(View.VISIBLE);
                    dateTypeSelector.setVisibility(View.VISIBLE);
                    dateTypeSelector.setSelection(0);
                    moveInDate.setText(ReusableMethods.extractDateFromMsString(dateVals.get(0),"dd-MM-yyyy"));
                    moveInDate.setEnabled(false);

                }else if(meterReadSets.get(0).getNextMRFlag()){
                    if(!meterReadSets.get(0).getProposedMRFlag()) {
                        dateTypeSelectLbl.setVisibility(View.VISIBLE);
                        dateTypeSelector.setVisibility(View.VISIBLE);
                        dateTypeSelector.setSelection(0);
                        moveInDate.setText(ReusableMethods.extractDateFromMsString(dateVals.get(0),"dd-MM-yyyy"));
                        moveInDate.setEnabled(false);
                    }

                }else {
                    dateTypeSelectLbl.setVisibility(View.GONE);
                    dateTypeSelector.setVisibility(View.GONE);
                    moveInDate.setEnabled(true);
                    moveInDate.setText(ReusableMethods.extractDateFromMsString(dateVals.get(0),"dd-MM-yyyy"));
                    moveInDate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(mimoValResp!=null && !mimoValResp.getMinimumDate().isEmpty()) {
                                String minDateStrVal = mimoValResp.getMinimumDate().trim();
                                minDateStrVal = minDateStrVal.substring(6, minDateStrVal.length() - 2);
                                Log.d("MinDate Value::", minDateStrVal);
                                long minDateMillis = Long.parseLong(minDateStrVal);

                                final Calendar c = Calendar.getInstance();

                                dpd = new DatePickerDialog(requireContext(),MoveInFragment.this, c.get(Calendar.YEAR), c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH));
                                dpd.getDatePicker().setMinDate(minDateMillis);

                                String maxDateStrVal = mimoValResp.getMaximumDate().trim();
                                maxDateStrVal = maxDateStrVal.substring(6, maxDateStrVal.length() - 2);
                                Log.d("MaxDate Value::", maxDateStrVal);
                                long maxDateMillis = Long.parseLong(maxDateStrVal);
                                dpd.getDatePicker().setMaxDate(maxDateMillis);

                                dpd.show();
                            }
                        }
                    });


                    // The working-day check is off here because the minimum date comes from the
                    // server rather than the picker.
                    workingDayCheck="''";
                    String validationDate = ReusableMethods.getDateInSAPFormatWithTime(mimoValResp.getMinimumDate().trim());
                    mMIMOValidReqViewModel.getMIMOValidationAPI(getActivity(),validationDate,mimoType,searchVal,workingDayCheck,"''");
                }

                // indexOfOtherDateVal is non-zero only when a proposed or next entry comes before
                // "other", and then the label is shown for the spinner.
                if(indexOfOtherDateVal!=0)
                {
                    dateTypeSelectLbl.setVisibility(View.VISIBLE);
                }

                // Copied into a final local because the anonymous listener below cannot capture a
                // variable that is changed after its declaration.
                final int finalIndexOfOtherDateVal = indexOfOtherDateVal;
                dateTypeSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The date shown always follows the selected entry, through dateVals at
                        // the same index.
                        moveInDate.setText(ReusableMethods.extractDateFromMsString((dateVals.get(position)),"dd-MM-yyyy"));

                        // Proposed and next entries lock the field. Selecting "other" re-validates
                        // the minimum date and unlocks it, so the picker can replace it.
                        if(dateTypes.get(position).contentEquals(getString(R.string.SELECT_MOVE_IN_DATE_TYPE_PROPOSED_METER_READ)) || dateTypes.get(position).contentEquals(getString(R.string.SELECT_MOVE_IN_DATE_TYPE_NEXT_METER_READ))){

                            moveInDate.setEnabled(false);
                        }else {
                            if(finalIndexOfOtherDateVal==position){

                                workingDayCheck="''";
                                String validationDate = ReusableMethods.getDateInSAPFormatWithTime(mimoValResp.getMinimumDate());
                                mMIMOValidReqViewModel.getMIMOValidationAPI(getActivity(),validationDate,mimoType,searchVal,workingDayCheck,"''");
                                moveInDate.setEnabled(true);
                            }

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                // The meter list is shown with the current records once the date controls are set;
                // for "other" alone the validation answer installs it again.
                meterReadList.setLayoutManager(layoutManager2);
                moAdapter1 = new MoveOutSetRecyclerViewAdapter(meterReadSets,swMeterRead.isChecked(),processType);
                meterReadList.setAdapter(moAdapter1);
                meterReadList.setVisibility(View.VISIBLE);
                moAdapter1.notifyDataSetChanged();
            }



    }

    /**
     * Shows partner, contract account and open balance from the first balance entry; an empty list
     * leaves the values blank. Touching outside the dialog or the button dismisses it.
     */
    private void displayOpenBalanceDialog(List<BPContractAccountBalanceSet> accountBPBalance) {

        Context context = getContext();

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.iv_open_bal_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);


        TextView title= dialog.findViewById(R.id.textView17);
        TextView bpLabel= dialog.findViewById(R.id.tv_label1);
        TextView contractLbl = dialog.findViewById(R.id.tv_label2);
        TextView balanceLbl = dialog.findViewById(R.id.tv_label3);

        TextView bpValue = dialog.findViewById(R.id.tv_value211);
        TextView contractVal = dialog.findViewById(R.id.tv_value221);
        TextView balanceVal = dialog.findViewById(R.id.tv_value231);

        Button dismiss= dialog.findViewById(R.id.bt_changepass);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        title.setText(R.string.TOTAL_OPEN_BALANCE_OVERVIEW);
        bpLabel.setText(R.string.BUSINESS_PARTNER);
        contractLbl.setText(R.string.CONTRACT_ACCOUNT);
        balanceLbl.setText(R.string.OPEN_DUE_BALANCE);
        if(accountBPBalance.size()!=0) {
            bpValue.setText(accountBPBalance.get(0).getPartnerID());
            contractVal.setText(accountBPBalance.get(0).getContractAccount());
            // The balance is trimmed, parsed and shown with two decimals in English digits, so
            // "12.3" shows as "12.30".
            balanceVal.setText(String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(accountBPBalance.get(0).getTotalOpenBalance().trim())));
        }
        dialog.show();
    }

    /**
     * Fills the confirmation section from the consumption answer and moves the stepper to step
     * three. The due amount opens the balance dialog and the agreement number downloads the
     * agreement PDF.
     */
    private void updateReviewScreen(ConsumptionGenrateSetResp consumptionGenrateSetResp, String moveInDateTxt){
        TextView reviewMoveInDate = meterReadConfirmView.findViewById(R.id.moveindate);
        TextView reviewPremiseNo = meterReadConfirmView.findViewById(R.id.premiseNo);
        TextView reviewPremiseAddr = meterReadConfirmView.findViewById(R.id.premiseAddr);
        TextView reviewDueAmt= meterReadConfirmView.findViewById(R.id.dueamt);

        TextView warningMessage= meterReadConfirmView.findViewById(R.id.tv_confirm);
        warningMessage.setVisibility(View.VISIBLE);

        // The agreement number, saved from the consumption answer, is underlined so it reads as a
        // tappable link.
        SpannableString consumpAgmtContent= new SpannableString(ParkedDocumentViewModel.consumptionAgmtNo);
        consumpAgmtContent.setSpan(new UnderlineSpan(), 0, consumpAgmtContent.length(), 0);

        tv_consumpagmt.setText(consumpAgmtContent);
        reviewMoveInDate.setText(moveInDateTxt);
        reviewPremiseNo.setText(consumptionGenrateSetResp.getPremise());
        String totalAmtStr;
        if(visibleOpenBalance) {
            // The SD amount "200.00" with openBalance 50.25 and premiseOpenBalance 0 gives
            // totalAmount 250.25, shown as "250.25"; displaySuccessScreen reuses this total.
            totalAmount = Double.parseDouble(consumptionGenrateSetResp.getSDAmount().trim()) + openBalance + MoveInReqRecyclerViewAdapter.premiseOpenBalance;
            totalAmtStr = String.format(Locale.ENGLISH, "%.2f", totalAmount);
        }else{
            // Without an open balance only the SD amount is shown, and totalAmount keeps its reset
            // value of 0.
            totalAmtStr= String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(consumptionGenrateSetResp.getSDAmount()));
        }
        SpannableString dueAmountContent= new SpannableString(totalAmtStr);
        Log.d("TotalAmt ",totalAmtStr);

        dueAmountContent.setSpan(new UnderlineSpan(), 0, dueAmountContent.length(), 0);
        reviewDueAmt.setText(dueAmountContent);

        // Tapping the amount shows the balance breakdown from getAccountBPBalanceAPI.
        reviewDueAmt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayOpenBalanceDialog(totalOpenBalanceSet);
            }
        });


        // Tapping the agreement number downloads the agreement for this premise and opens it as a
        // PDF, blocking touch while the download runs.
        tv_consumpagmt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Call<ResponseBody> responseBodyCall =  RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class).
                        getMoveAttachmentSet(consumptionGenrateSetResp.getPremise().trim(), ParkedDocumentViewModel.consumptionAgmtNo, g.bpid,"ZCOSBEN","Basic " + g.authInfo);

                displayProgressIndicator();

                responseBodyCall.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        stopProgressIndicator();
                        // Nothing is saved or shown once the user has left the screen, as
                        // getActivity() is null and getString needs the fragment attached.
                        if (!isAdded()) return;
                        if(response.isSuccessful()) {
                            // Written to the app's external files directory under a fixed name, so
                            // each download replaces the last. It is opened only if the write
                            // succeeded; otherwise a download error is shown.
                            File pdfFile= new File(getActivity().getExternalFilesDir(null) + File.separator + "ConsumptionAgreement.pdf");
                            //write file to local;
                            boolean pdfFileStatus= ReusableMethods.writeResponseBodyToDisk(response.body(),pdfFile);
                            Log.d("File download success? ",String.valueOf(pdfFileStatus));
                            if(pdfFileStatus) {

                                ReusableMethods.openFile(pdfFile,getActivity());
                            } else {
                                ReusableMethods.displayMsgDialogOK(getActivity(), getString(R.string.ALERT), getString(R.string.ERROR_DOWNLOAD), getString(R.string.OK_BUTTON), null);
                            }

                        }else {
                            // On an HTTP error the standard handler runs; the parsed message is
                            // only logged here.
                            ReusableMethods.handleError(getContext(), response);
                            APIError error = ErrorUtils.parseError(response);
                            List<String> msg = new ArrayList<>();
                            msg.add(error.getError().getMessage().getValue());
                            Log.e("getDefaultValuesSetAPI:", error.getError().getMessage().getValue());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        stopProgressIndicator();
                        ReusableMethods.handleFailure(getContext(), t);
                    }

                });

            }
        });

        // The confirmation section and the agreement checkbox appear and the fab returns for the
        // final submission.
        meterReadConfirmView.setVisibility(View.VISIBLE);
        cb_consumpagmt.setVisibility(View.VISIBLE);
        fabAddMoveIn.show();
        progressBar.setVisibility(View.INVISIBLE);
        // The stepper drawables need a context, so they are updated only while the fragment is
        // attached.
        if(getContext()!=null) {
            step2.setBackground(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ic_circle2_filled, null));
            line2 = stepperView.findViewById(R.id.line_two);
            line2.setBackground(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.lineimg1, null));
            step3 = stepperView.findViewById(R.id.circle_three);
            step3.setBackground(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ic_circle3_orange, null));
        }
        stepTitle.setVisibility(View.GONE);
        stepDesc.setVisibility(View.GONE);

    }

    /**
     * Shows a URL in a WebView inside an alert. Links are loaded in the same WebView, as returning
     * true after loadUrl stops the system from opening them elsewhere.
     */
    private void displayWebViewDialog(String urlVal){

        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        Log.d("displayWebViewDialog::",urlVal);
        alert.setTitle("Consumption Agreement");


        //Set Custom View
        WebView webView = new WebView(getContext());
        webView.loadUrl(urlVal);
        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        alert.setView(webView);

        alert.setNegativeButton("Close",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        alert.show();
    }

    /**
     * Starts the confirmation step: hides meter input, fixes the move-in date from the switch or
     * the selected date type, locks meter entries and requests the consumption agreement.
     */
    private void displayReviewScreen(List<String> selectMeterRead) {

        mRInputView.setVisibility(View.GONE);
        progressBar.setActivated(true);
        progressBar.setVisibility(View.VISIBLE);
        // Marks that the confirmation step has begun; the parked-document post reads it.
        parkedDoc=true;

        String moveInDateVal="";
        int selectedIndex = dateTypeSelector.getSelectedItemPosition();

        // Yes uses today's date; no uses the entry at the spinner's position, which gives both the
        // dateobj sent to the server and the text shown.
        if(swMeterRead.isChecked()){
            moveInDateVal = ReusableMethods.getCurrentDate();
        }else {
            if(dateVals.size()>0) {
                // A position of -1 means nothing is selected; the date then stays empty.
                if (selectedIndex >= 0) {
                    // dateobj gets the yyyy-MM-dd text plus "T00:00:00", the same shape onDateSet
                    // builds.
                    dateobj = ReusableMethods.extractDateFromMsString(dateVals.get(selectedIndex), "yyyy-MM-dd") + "T00:00:00";
                    moveInDateVal = ReusableMethods.extractDateFromMsStringforDisp(dateVals.get(selectedIndex), "MMM d, y");
                }
            }
        }
        // Locks the meter entries so readings cannot change after the consumption request is built
        // from them.
        MoveOutSetRecyclerViewAdapter.setMREnabled(false);
        postConsumptionGenrateSetAPI(getContext(), meterReadSets, moveInDateVal);
        progressBar.setActivated(false);
    }

    /**
     * Two chained calls: the first is made with "Fetch" and its x-csrf-token response header is
     * stored, then the consumption request is posted with that token. All fields come from the
     * first record, so the list must not be empty.
     */
    private void postConsumptionGenrateSetAPI(final Context context, final List<MoveOutSet> selectedMoveOutSet, final String moveInDateVal){

        MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);

        String currentDate= ReusableMethods.currentDateInSAPFormat();

        final ConsumptionGenrateSet consumptionGenrateSet = new ConsumptionGenrateSet();
        consumptionGenrateSet.setInstallationNo(selectedMoveOutSet.get(0).getInstallation());
        consumptionGenrateSet.setMeterNo(selectedMoveOutSet.get(0).getMeterNo());
        consumptionGenrateSet.setAccountID(g.bpid);
        consumptionGenrateSet.setPremise(selectedMoveOutSet.get(0).getPremise());
        consumptionGenrateSet.setRentalAgreement(false);
        consumptionGenrateSet.setRequestDate(currentDate);
        consumptionGenrateSet.setSDAmount(selectedMoveOutSet.get(0).getSDAmount());
        // The service date matches the earlier choice: today for yes, dateobj for no.
        if(swMeterRead.isChecked()){
            consumptionGenrateSet.setServiceReqDate(currentDate);
        }else {
            consumptionGenrateSet.setServiceReqDate(dateobj);
        }

        Call<JSONObject> call = apiService.getParkedDocuments("Basic " + g.authInfo, "Fetch");

        Callback<JSONObject> callback = new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

                stopProgressIndicator();
                if (response.isSuccessful()) {

                    // The token is stored in g, so later posts elsewhere can send the same value.
                    g.csrfToken=response.headers().get("x-csrf-token").trim();

                    Call<ConsumptionGenrateSetRespAdapter> call1 = apiService.postConsumptionGenrateSet("Basic " + g.authInfo, g.csrfToken, consumptionGenrateSet);

                    Log.d("ConsumptionGenrate:::",""+String.valueOf(consumptionGenrateSet));
                    call1.enqueue(new Callback<ConsumptionGenrateSetRespAdapter>() {
                                      @Override
                                      public void onResponse(Call<ConsumptionGenrateSetRespAdapter> call1, Response<ConsumptionGenrateSetRespAdapter> response1) {
                                          // Progress is stopped in both outcomes of the second
                                          // call, matching the stop after the first call.
                                          progressBar.setActivated(false);
                                          stopProgressIndicator();
                                          if (response1.isSuccessful()) {

                                              ConsumptionGenrateSetResp consumptionGenrateSetResp = response1.body().getConsumptionGenrateSetResp();
                                              // The agreement and request numbers are kept in
                                              // static fields of ParkedDocumentViewModel, where
                                              // the agreement download reads the number and
                                              // showSearchPremiseScreen clears both.
                                              ParkedDocumentViewModel.consumptionAgmtNo=consumptionGenrateSetResp.getConsumptionNo().trim();
                                              ParkedDocumentViewModel.requestNo= consumptionGenrateSetResp.getRequestNo().trim();
                                              updateReviewScreen(consumptionGenrateSetResp,moveInDateVal);
                                              Log.d("postConsumptionGenrate", "" + consumptionGenrateSetResp);

                                          } else {
                                              ReusableMethods.handleError(context, response1);
                                          }
                                      }

                                      @Override
                                      public void onFailure(Call<ConsumptionGenrateSetRespAdapter> call, Throwable t) {
                                          progressBar.setActivated(false);

                                          stopProgressIndicator();
                                          ReusableMethods.handleFailure(getContext(), t);
                                      }
                                  }
                    );
                } else {
                    ReusableMethods.handleError(context, response);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                stopProgressIndicator();
                ReusableMethods.handleFailure(context, t);
            }
        };

        call.enqueue(callback);

    }
    /**
     * Alternative search entry as a dialog: the spinner position becomes filterIndex and OK
     * searches with the text as typed before closing.
     */
    public void showSearchPremiseDialog() {
        String msg = getString(R.string.congrats_msg);
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView title = (TextView) dialog.findViewById(R.id.dialog_txt_title);
        title.setText("Search Premise");

        ConstraintLayout header = (ConstraintLayout) dialog.findViewById(R.id.dialog_txt_header);
        header.setBackgroundResource(R.drawable.succesdialogue);

        ImageView image = (ImageView) dialog.findViewById(R.id.dialog_image);
        image.setImageResource(R.drawable.ic_done);

        Spinner searchSpinner = (Spinner) dialog.findViewById(R.id.search_spinner);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(),
                R.array.searchpremise_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        searchSpinner.setAdapter(adapter);
        searchSpinner.setVisibility(View.VISIBLE);

        searchSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                // Every spinner position stores its label the same way; the switch only limits
                // this to positions 0 to 3.
                filterIndex = position;

                switch (position) {
                    case 0: {
                        searchFilter = adapterView.getItemAtPosition(position).toString();
                        break;
                    }
                    case 1: {
                        searchFilter = adapterView.getItemAtPosition(position).toString();
                        break;
                    }

                    case 2: {
                        searchFilter = adapterView.getItemAtPosition(position).toString();
                        break;
                    }
                    case 3: {
                        searchFilter = adapterView.getItemAtPosition(position).toString();
                        break;
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        final EditText message = (EditText) dialog.findViewById(R.id.dialog_txt_message);
        TextView btnOK = (TextView) dialog.findViewById(R.id.dialog_btn_ok);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Written to the static searchVal, so later steps use this text as the search key.
                searchVal = message.getText().toString();
                setupPremisesRecyclerView(filterIndex, searchVal);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Routes a search to the premise view model; its result reaches nameObserver.
     */
    private void setupPremisesRecyclerView(int filterIndex, String searchVal){

        mViewModel.getPremiseSearchSetAPI(getContext(), filterIndex, searchVal);

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * The listener is dropped so the detached host is not held.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Nulls the static view references so they do not keep the destroyed view hierarchy alive.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        moveInDate = null;
        swMeterRead = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mListener = null;
    }

    /**
     * Opens the meter-read step for the selected premise and blocks touch until moveOutObserver
     * receives the records. It defaults to the yes option and also loads the partner's balances
     * for the due amount.
     */
    public void displayMeterReadView(){
        moveInSearchList.setVisibility(View.GONE);
        premiseListView.setVisibility(View.GONE);
        meterReadLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        stepperView.setVisibility(View.VISIBLE);
        line1.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.lineimg1, null));
        step2.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_circle2_orange, null));
        stepTitle.setVisibility(View.GONE);
        stepDesc.setVisibility(View.GONE);

        // swMeterRead is assigned here and when the view is created. The observers, ctv1 and ctv2
        // handlers and the fab handler dereference it.
        swMeterRead= meterReadLayout.findViewById(R.id.cust_mr_switch);
        // Yes is the default, with ctv1 highlighted to match.
        swMeterRead.setChecked(true);
        ctv1.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.orange_btn_pressed));
        // Loads meter records for the searched premise with the move-in marker "I" and the
        // premise's partner; moveOutObserver handles the answer.
        mViewModel1.getMoveOutSetAPI(getActivity(), MoveInFragment.searchVal, "I",MoveInReqRecyclerViewAdapter.premisePartnerNo);
        getAccountBPBalanceAPI();
    }

    /**
     * Looks for the partner's first positive open balance. With balances "0.00", "30.00", "40.00",
     * the first leaves visibleOpenBalance false, the second sets it true with openBalance 30 and
     * stops the scan.
     */
    private void getAccountBPBalanceAPI(){

        MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        final Call<BPContractAccountBalanceSetRespAdapter> call = apiService.getAccountBPBalance(g.bpid,"Basic " + g.authInfo);

        // A fresh empty list, so the balance dialog shows blanks rather than old data until the
        // answer arrives.
        totalOpenBalanceSet = new ArrayList<>();
        Callback<BPContractAccountBalanceSetRespAdapter> callBack= new Callback<BPContractAccountBalanceSetRespAdapter>() {
            @Override
            public void onResponse(Call<BPContractAccountBalanceSetRespAdapter> call, Response<BPContractAccountBalanceSetRespAdapter> response) {
                if (response.isSuccessful()) {

                    if(response.body().getD().getResults().size()>0){
                        for(int i=0;i<response.body().getD().getResults().size();i++) {
                            totalOpenBalanceSet=response.body().getD().getResults();
                            double openBal = Float.parseFloat(response.body().getD().getResults().get(i).getTotalOpenBalance());
                            if(openBal>0){
                                visibleOpenBalance=true;
                                openBalance=openBal;
                                break;
                            }
                            visibleOpenBalance=false;

                        }
                    }else{
                        visibleOpenBalance=false;
                    }

                }else {
                    // On error the standard handler runs and the parsed message is only logged.
                    ReusableMethods.handleError(getContext(), response);
                    APIError error = ErrorUtils.parseError(response);
                    List<String> msg = new ArrayList<>();
                    msg.add(error.getError().getMessage().getValue());
                    Log.e("getAccountsAPI::", error.getError().getMessage().getValue());
                }

            }

            @Override
            public void onFailure(Call<BPContractAccountBalanceSetRespAdapter> call, Throwable t) {
                ReusableMethods.handleFailure(getContext(), t);
            }
        };
                call.enqueue(callBack);

    }

    /**
     * Fetches the default move-in values, including the minimum and maximum dates, into
     * mimoValResp. Until it succeeds, the picker and the "other" date type are unavailable.
     */
    private void getDefaultValuesSetAPI(){

        MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);

        final Call<MIMOValidationRespAdapter> call = apiService.getDefaultValuesSet("X", "Basic " + g.authInfo);

        Callback<MIMOValidationRespAdapter> callback = new Callback<MIMOValidationRespAdapter>() {
            @Override
            public void onResponse(Call<MIMOValidationRespAdapter> call, Response<MIMOValidationRespAdapter> response) {
                // mimoValResp is replaced only on success; a failed call leaves any earlier value
                // in place.
                if (response.isSuccessful()) {
                    mimoValResp = new MIMOValidationResp();
                    mimoValResp = response.body().getMIMOValidationResp();

                    Log.d("getDefaultValuesSetAPI", "" + String.valueOf(mimoValResp));

                } else {
                    // The error is not shown once the user has left the screen, as getString needs
                    // the fragment attached.
                    if (!isAdded()) return;
                    APIError error = ErrorUtils.parseError(response);
                    List<String> msg = new ArrayList<>();
                    msg.add(error.getError().getMessage().getValue());
                    ReusableMethods.showError(getActivity(), getString(R.string.error), msg);
                    Log.e("getDefaultValuesSetAPI:", error.getError().getMessage().getValue());
                }

            }

            @Override
            public void onFailure(Call<MIMOValidationRespAdapter> call, Throwable t) {
                ReusableMethods.handleFailure(getContext(), t);
            }
        };

        call.enqueue(callback);
    }


    /**
     * Appends the raw minimum date from mimoValResp to dateVals; it needs mimoValResp loaded.
     */
    private void setDateTypeSpinner() {

        String moTypeStrVal;
        moTypeStrVal=mimoValResp.getMinimumDate().trim();
        ReusableMethods.extractDateFromMsString(moTypeStrVal,"dd-MM-yyyy");
        dateVals.add(moTypeStrVal);
    }


    /**
     * Row taps on the list only show a toast with the item number.
     */
    @Override
    public void onListFragmentInteraction(View view,int item) {
        Toast.makeText(getActivity(),"Got item no: "+ item, Toast.LENGTH_SHORT).show();
    }

    /**
     * Records a picked date: builds dateobj, validates it with the working-day check on, shows it,
     * and writes it back into dateVals at the selected position so displayReviewScreen sends this
     * date.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months are zero-based, so 1 is added. Month and day are zero-padded in
        // dateobj, but not in the displayed text.
        int monthVal= monthOfYear+1;
        dateobj= String.format(Locale.ENGLISH, "%04d-%02d-%02dT00:00:00", year, monthVal, dayOfMonth);
        String dateSelected= dayOfMonth+"-"+monthVal+"-"+year;

        int selectedIndex = dateTypeSelector.getSelectedItemPosition();
        // "'X'" makes the validation observer test the working-day answer before the existing-move
        // checks.
        workingDayCheck="'X'";
        mMIMOValidReqViewModel.getMIMOValidationAPI(getActivity(),dateobj,mimoType,searchVal,workingDayCheck,"''");
        moveInDate.setText(dateSelected);
        // getSelectedItemPosition returns -1 when nothing is selected, and then dateVals is left
        // unchanged.
        if(selectedIndex>=0){
            // Converted with getDateInMsFormat so extractDateFromMsString can read the entry in
            // displayReviewScreen like the others.
            dateVals.set(selectedIndex,ReusableMethods.getDateInMsFormat(dateobj));
        }
    }
}
