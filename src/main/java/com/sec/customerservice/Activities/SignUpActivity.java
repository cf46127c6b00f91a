/*
 * Drives self-registration for individual and business customers through a staged screen: identity
 * check, one-time-code entry, account details, then a success view. mainLayout, otpLayout,
 * submitLayout and the success layout are shown one at a time. Proceed starts an existence check,
 * and each Retrofit callback picks the next stage from the reply. Submitting a code or the account
 * form calls the request or check endpoints again, ending in activation calls. State lives in
 * activity fields (bpExists, idTypeinfo, calendarType, date strings, name parts) that later calls
 * read back, so the stages must run in order.
 */
package com.sec.customerservice.Activities;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.sec.customerservice.R;
import com.sec.customerservice.Activities.ui.login.LoginActivity;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.NetworkAvalability;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.CountriesModel;
import com.sec.customerservice.models.CountriesModelSetRespAdapter;
import com.sec.customerservice.models.FileUploadMobileSet;
import com.sec.customerservice.models.UserOTPSetResponse;
import com.sec.customerservice.models.UserRequestActivationRequestCollectionBody;
import com.sec.customerservice.models.UserRequestCollection;
import com.sec.customerservice.models.UserRequestCollectionResp;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import net.alhazmy13.hijridatepicker.date.gregorian.GregorianDatePickerDialog;
import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the Gregorian and Hijri picker results through the two onDateSet overloads. The bottom
 * sheet opened from the upload link reports the chosen action through onItemClick(String).
 */
public class SignUpActivity extends AppCompatActivity implements GregorianDatePickerDialog.OnDateSetListener, HijriDatePickerDialog.OnDateSetListener,  ActionBottomDialogFragment.ItemClickListener {
    public static final String TAG = "SignUpActivity";
    /**
     * customertype holds the localized acTypeIndividual or acTypeBusiness string, or stays empty
     * when the intent carries no CustType extra. Every branch compares it against the same
     * getString values, so both sides come from the resources of the current language. acctId is
     * the account ID from the organization and customer checks; in
     * postCheckExistingOrganizationAPI a non-empty value sets bpExists.
     */
    private String customertype = "", acctId;
    private int responseCode = 0;
    /**
     * countryId is the ID of the applicant's chosen nationality; business requests send SA in its
     * place. contactCountryId belongs to the business contact person and also drives the contact
     * nationality shown for an existing organization.
     */
    private String countryId = "", contactCountryId = "";
    /**
     * ID type codes sent to the backend. idTypeinfo is the applicant's (ZNID, ZGCD or ZIQD for
     * individuals; ZOCRN, ZLNP or ZPCRN for businesses) and contactIdTypeInfo is the contact
     * person's. They are set from nationality or the spinner, and replies can rewrite them, for
     * example to ZPCRN when crnType comes back as P.
     */
    private String idTypeinfo = "", contactIdTypeInfo = "";
    private AutoCompleteTextView nationality, contactNation;
    private EditText passwd, cpasswd, email, mobno, idno, dobval, otp1, otp2, otp3, otp4, contactEmail, contactIdNo, contactMobNo;
    /**
     * Values shared across stages. In Gregorian mode selecteddate holds the date as
     * yyyy-MM-ddT00:00:00; the Hijri picker also writes its own y-m-d there. selectedHijri2Greg
     * holds the Gregorian conversion of a Hijri date. otprayah is the code from the first OTP
     * stage. fname, faname, gfname and lname are name parts copied from forms or replies.
     * issueDate starts null and is filled by the organization checks.
     */
    private String selecteddate = "", selectedHijri2Greg = "", responsestr = "", otprayah = "", emailid = "", landline, mob = "", pass = "", cpass, fname = "", lname = "",
            faname = "", gfname = "", orgName = "", crnType = "", issueDate = null, usercategory = "", requestID = "", activationID = "";
    /**
     * otpStatus is not read in the methods below; OTP progress is tracked through otpValidated and
     * the otpflag/status arguments instead.
     */
    private boolean otpStatus = false;
    public String  mCurrentPhotoPath = "";
    private Button submt, proceedbtn;
    private Spinner idtype, contactIdType;
    private TextView calalt, nationalityTxt, tv_doblbl, tv_linkterms, tv_ppnolabel, stepTitle, stepDesc, tvSelectedItem, docUpload;
    private ActionBar actionBar;
    private TextInputLayout  layoutUser;
    private RelativeLayout otpLayout, submitLayout;
    private LinearLayout mainLayout,docUploadLayout, contactLayout, orgForm, custDetLayout;
    private CheckBox cbTnc;
    private String notificationNo ="", errorCode="";
    /**
     * calendarType true means Gregorian entry: Gregorian picker, 1900..2100 clamp in the date
     * watcher, and the birthday taken from selecteddate. False means Hijri entry: Hijri picker,
     * minYear..maxYear clamp, and the birthday taken from selectedHijri2Greg. It starts false,
     * getCountrySet keeps it false for the SA default, and nationality choice or the calalt toggle
     * changes it.
     */
    private boolean calendarType;
    private String extValidated = "";
    /**
     * Shared Globals object from getInstance. This activity reads lang, locale and source from it
     * and writes idnumber, customertype, authInfo, fullName and mobileno, which other screens can
     * then read.
     */
    Globals g = Globals.getInstance();
    /**
     * Reused for several adapters (ID type lists and the country list). Each assignment replaces
     * the field's reference, but widgets keep the adapter they were given, so replacing it does
     * not change lists already attached.
     */
    ArrayAdapter<String> spinneradapter;
    /**
     * Set to true once a check shows the applicant already has an account: a non-empty acctId for
     * organizations, or a returned phone number on an individual's first check. It switches OTP
     * submission and account submission to the existing-account calls and locks prefilled fields
     * on the details screens.
     */
    private boolean bpExists = false;
    /**
     * Counts the one automatic retry in the business branch of postUserRequestCollectionAPI. The
     * retry runs only while the value is 0.
     */
    private int counter = 0;
    private List<CountriesModel> countrylist;
    /**
     * Parallel lists filled by getCountrySet in the same order: display name, GCC flag text and
     * country ID at the same index. Item handlers find an index with indexOf on one list and read
     * the others at that index, so the three lists must stay aligned and be filled together.
     */
    private ArrayList<String> countryarray, countrystatus, countryidarray;
    private String selectedNationality = "";
    private String ppNo = "", engFName = "", engSName = "", engTName ="", engLName = "";
    /**
     * Becomes true after postFileUploadMobileSetAPI succeeds and false again when the user removes
     * the document in showDelDocDialog. Submit for a new business stops with NO_AUTH_FILE while it
     * is false.
     */
    private boolean authFlag = false;
    private View step1, step2, line1, line2, stepperLayout;
    private String contactEmailId, contactIdNum, ownerCPId = "", actPending = "";
    /**
     * initYear, initMonth and initDay remember the last picker choice, with the month zero-based,
     * so a partial field can reopen the picker there. minYear and maxYear bound Hijri years both
     * in the Hijri picker and in the typed-date clamp.
     */
    private int initYear = 0, initMonth = 0, initDay = 0, minYear =1356, maxYear=1499;
    private EditText familyName, firstName, lastName, grandFName;
    /**
     * Flags copied from the latest reply. Later branches of postUserRequestCollectionAPI and the
     * organization flow read them instead of the reply itself.
     */
    boolean otpValidated, manualProcess;
    private EditText ppno;
    private IntentFilter intentFilter;
    /**
     * Last code taken from a consented SMS in onActivityResult. Only a 4-character value is copied
     * into the OTP boxes.
     */
    private String oneTimeCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before any resource or view work below.
        super.onCreate(savedInstanceState);

        // Applies the stored language before the layout is inflated so strings resolve in g.lang.
        // On API 25 and below, notifyLangChange also forces the default locale and layout
        // direction.
        ReusableMethods.changeLang(getBaseContext(), g.lang);
        //Manual Language Change for Lower Versions
        if(Build.VERSION.SDK_INT <= 25) {
            notifyLangChange();
        }
        // The layout is inflated here, before the locale check below. If that check recreates the
        // activity, this inflation is discarded.
        setContentView(R.layout.signuplayout);
        //CustummzeTitle
        setTitle(getString(R.string.signup));
        String currentLocale;
        // getLocales exists from API 24 on; older releases read the deprecated locale field
        // instead.
        if (Build.VERSION.SDK_INT >= 24) {
            currentLocale = getResources().getConfiguration().getLocales().get(0).getLanguage();
        } else {
            currentLocale = getResources().getConfiguration().locale.getLanguage();
        }

        Log.d(TAG, "Lang Locale:" + currentLocale);
        //Delegate back to resources locale if they are not the same
        if(!currentLocale.equals(g.lang)) {
            Log.d(TAG, "Lang Locale: Not same");
            getResources().getConfiguration().setLocale(g.locale);
            //ONLY Call for N MR1 and above
            if(Build.VERSION.SDK_INT >= 25) {
                Log.d(TAG, "Lang Recreating Activity");
                //Platform specific implementation of activity recreate
                recreate();
            } else {
                Log.d(TAG, "Lang Restarting Activity");
                //Restart Activity
                Intent intent = getIntent();
                finish();
                overridePendingTransition(0, 0);
                startActivity(intent);
                overridePendingTransition(0,0);
            }
        } else {
            Log.d(TAG, "Lang Locale: same");
        }

        // The same launch intent is read again here for the customer type. In the restart path it
        // is also the intent that was re-sent.
        Intent intent = getIntent();
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        // A CustType of "1" selects individual and any other non-null value selects business.
        // Without the extra, customertype stays empty and none of the individual or business
        // branches below apply.
        String type = intent.getStringExtra("CustType");
        if (type != null) {
            if (type.equals("1")) {
                customertype = getString(R.string.acTypeIndividual);

            } else {
                customertype = getString(R.string.acTypeBusiness);
            }
        }
        mainLayout = (LinearLayout) findViewById(R.id.mainheader);
        submitLayout = (RelativeLayout) findViewById(R.id.submitheader);
        otpLayout = (RelativeLayout) findViewById(R.id.otpform);
        contactLayout = (LinearLayout) findViewById(R.id.contactlayout);
        orgForm = (LinearLayout) findViewById(R.id.orgform);
        custDetLayout = (LinearLayout) findViewById(R.id.custdetlayout);
        stepperLayout = findViewById(R.id.stepper_layout);
        stepTitle = (TextView) findViewById(R.id.steptitle);
        stepDesc = (TextView) findViewById(R.id.steptext);
        // Only the business type changes the step heading and text. Individuals keep the layout's
        // default title.
        if(!customertype.contentEquals(getString(R.string.acTypeIndividual))){
            if (customertype.contentEquals(getString(R.string.acTypeBusiness))) {
                stepTitle.setText(getString(R.string.ORG_DETAILS));
                stepDesc.setText(getString(R.string.SIGNUP_TITLE_MESSAGE_NEWCUST));
            }
        }
        tvSelectedItem = (TextView) findViewById(R.id.tvSelectedItem);
        docUploadLayout = (LinearLayout) findViewById(R.id.docuploadlayout);
        layoutUser = (TextInputLayout) findViewById(R.id.tv_idnoval);
        tv_ppnolabel = (TextView) findViewById(R.id.ppnolabel);
        tv_doblbl = (TextView) findViewById(R.id.tv_doblbl);
        tv_linkterms = (TextView) findViewById(R.id.link_terms);
        // The four OTP boxes are filled one character each, either by the focus-chaining watchers
        // in showOtpScreen or by onActivityResult after SMS consent.
        otp1 = findViewById(R.id.otpno1);
        otp2 = findViewById(R.id.otpno2);
        otp3 = findViewById(R.id.otpno3);
        otp4 = findViewById(R.id.otpno4);
        // Stepper views; showOtpScreen and displayAcctSetupScreen recolor them to mark progress.
        step1 = findViewById(R.id.circle_one);
        step2 = findViewById(R.id.circle_two);
        line1 = findViewById(R.id.line_one);
        line2 = findViewById(R.id.line_two);

        // Starts on the identity stage. showOtpScreen and displayAcctSetupScreen reveal the later
        // stages by switching these visibilities.
        mainLayout.setVisibility(View.VISIBLE);
        otpLayout.setVisibility(View.GONE);
        submitLayout.setVisibility(View.GONE);
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        nationality = (AutoCompleteTextView) findViewById(R.id.nationalityval);
        nationalityTxt = (TextView) findViewById(R.id.nationalitytxt);
        contactNation = (AutoCompleteTextView) findViewById(R.id.nationalityval1);
        contactIdType = (Spinner) findViewById(R.id.idtypeval1);
        contactEmail = (EditText) findViewById(R.id.contemailid);
        contactIdNo = (EditText) findViewById(R.id.idnoval1);
        contactMobNo = (EditText) findViewById(R.id.contmobno);
        idtype = (Spinner) findViewById(R.id.idtypeval);
        dobval = (EditText) findViewById(R.id.dobval);
        calalt = (TextView) findViewById(R.id.link_dob);
        firstName = (EditText) findViewById(R.id.fname);
        familyName = (EditText) findViewById(R.id.famname);
        grandFName = (EditText) findViewById(R.id.gfname);
        lastName = (EditText) findViewById(R.id.faname);
        idno = (EditText) findViewById(R.id.idnoval);
        // Listens for SMS User Consent broadcasts. Passing SmsRetriever.SEND_PERMISSION limits
        // delivery to senders holding that permission. The receiver is registered here and
        // unregistered in onDestroy, so the two calls must stay paired.
        intentFilter = new IntentFilter(
                SmsRetriever.SMS_RETRIEVED_ACTION);
        registerReceiver(smsVerificationReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
        // Business sign-up switches the ID spinner to CRN and LNP, starts on ZOCRN, caps the ID
        // field at 10 characters, and hides the nationality and date fields. inputOrgRegDate shows
        // the date field again later for an existing organization.
        if (customertype.contains(getString(R.string.acTypeBusiness))) {
            List<String> iduplist = new ArrayList<String>();
            iduplist.add(getString(R.string.CRN));
            iduplist.add(getString(R.string.LNP));
            idTypeinfo = "ZOCRN";
            idno.setHint(getString(R.string.ID_NUMBER));

            InputFilter[] fArray = new InputFilter[1];
            fArray[0] = new InputFilter.LengthFilter(10);
            idno.setFilters(fArray);

            spinneradapter = new ArrayAdapter<String>(SignUpActivity.this, R.layout.spinner_item_16dp, iduplist);
            idtype.setAdapter(spinneradapter);
            nationalityTxt.setVisibility(View.GONE);
            nationality.setVisibility(View.GONE);
            tv_doblbl.setVisibility(View.GONE);
            dobval.setVisibility(View.GONE);
            calalt.setVisibility(View.GONE);
            findViewById(R.id.txt_absher).setVisibility(View.GONE);
        }

        ppno = (EditText) findViewById(R.id.ppnoval);
        proceedbtn = (Button) findViewById(R.id.proceedbtn);
        // The three country lists are created before getCountrySet, whose callback appends to
        // them. Until that reply arrives, the nationality field has no suggestions and no SA
        // default.
        countrylist = new ArrayList<CountriesModel>();
        countryarray = new ArrayList<String>();
        countrystatus = new ArrayList<String>();
        countryidarray = new ArrayList<String>();
        submt = (Button) findViewById(R.id.submit_btn);
        // The country download is asynchronous. The default nationality, ID type and calendar mode
        // for individuals are set in its callback, not here.
        getCountrySet();
        email = (EditText) findViewById(R.id.emailid);
        mobno = (EditText) findViewById(R.id.landlineno);
        passwd = (EditText) findViewById(R.id.pwd);
        cpasswd = (EditText) findViewById(R.id.cpwd);
        docUpload = (TextView) findViewById(R.id.docupload);
        cbTnc = (CheckBox) findViewById(R.id.cb_terms);
        Log.d("Lang in Signup2:", g.lang);
        cbTnc.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        //Spinner Listener
        idtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                if (idtype.getSelectedItem().toString().contains(getString(R.string.CRN))) {
                    idTypeinfo = "ZOCRN";
                    idno.setHint(getString(R.string.ID_NUMBER));
                } else if (idtype.getSelectedItem().toString().contains(getString(R.string.LNP))) {
                    idTypeinfo = "ZLNP";
                    idno.setHint(R.string.ZLNP_HINT);

                }
                Log.d("ID Type for Business", "" + idTypeinfo);
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Live email check. An empty value clears the error because email is optional; otherwise
        // the error stays until isValidEmail accepts the text.
        email.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

                TextInputLayout ti_email = (TextInputLayout) findViewById(R.id.tv_emailid);
                if (s.toString().isEmpty()) {
                    ti_email.setError(null);
                } else {
                    if (!(ReusableMethods.isValidEmail(s.toString()))) {
                        ti_email.setError(getString(R.string.ERROR_EMAIL_VALIDATION));
                    } else {
                        ti_email.setError(null);
                    }
                }

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
        mobno.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

                TextInputLayout ti_email = (TextInputLayout) findViewById(R.id.tv_landlineno);
                char[] ch = mob.toCharArray();

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
        passwd.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

                TextInputLayout ti_passwd = (TextInputLayout) findViewById(R.id.tv_cpwd);

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
        // Validates the account-details stage and then sends the registration. flag collects every
        // failure, so all field errors show at once, and nothing is sent while it is true.
        submt.setOnClickListener(view -> {

            boolean flag = false;
            // Values are copied into fields because the OTP and request methods read emailid, mob
            // and pass later, not the views.
            emailid = email.getText().toString();
            mob = mobno.getText().toString();
            pass = passwd.getText().toString();
            cpass = cpasswd.getText().toString();
            char[] ch = mob.toCharArray();

            TextInputLayout ti_cpass = (TextInputLayout) findViewById(R.id.tv_cpwd);

            // Both password fields must be filled and equal. The message appears on the
            // confirmation field in either failure case.
            if (pass.isEmpty() || cpass.isEmpty()) {

                ti_cpass.setError(getString(R.string.ENTER_PASSWORD));
                flag = true;
            } else {
                if (pass.equals(cpass)) {
                    ti_cpass.setError(null);
                } else {
                    ti_cpass.setError(getString(R.string.CHANGE_PASSWORD_ERROR_MESSAGE2));
                    flag = true;

                }
            }
            // Individuals need a mobile number and both passwords. Email is optional but must be
            // valid when given.
            if(customertype.contains(getString(R.string.acTypeIndividual))) {
                if (mob.isEmpty() || pass.isEmpty() || cpass.isEmpty()) {
                    ReusableMethods.displayError(this, getString(R.string.MISSING_FIELDS));
                    flag = true;
                } else {
                    TextInputLayout ti_email = (TextInputLayout) findViewById(R.id.tv_emailid);
                    if (emailid.isEmpty()) {
                        ti_email.setError(null);
                    } else {
                        if ((ReusableMethods.isValidEmail(emailid))) {
                            ti_email.setError(null);
                        } else {
                            ti_email.setError(getString(R.string.ERROR_EMAIL_VALIDATION));
                            flag = true;
                        }
                    }

                    // Mobile rules: fewer than 10 characters fails, more than 10 passes with no
                    // error, and exactly 10 must start with 05. For example, 0551234567 passes,
                    // while 0123456789 gets PHONE_INVALID.
                    if (!mob.isEmpty()) {
                        TextInputLayout ti_landline = (TextInputLayout) findViewById(R.id.tv_landlineno);
                        if (mob.length() < 10) {
                            ti_landline.setError(getString(R.string.PHONE_LENGTH_ERROR));
                            flag = true;
                        } else if (mob.length() != 10) {
                            ti_landline.setError(null);
                        } else if (ch[0] == '0' && ch[1] == '5') {
                            ti_landline.setError(null);
                        } else {
                            ti_landline.setError(getString(R.string.PHONE_INVALID));
                            flag = true;
                        }
                    }

                }
            } else {

                // Business sign-up reads the contact person's names from the form. First and
                // family names are required; father and grandfather names are optional.
                fname = firstName.getText().toString().trim();
                faname = lastName.getText().toString().trim();
                gfname = grandFName.getText().toString().trim();
                lname = familyName.getText().toString().trim();
                TextInputLayout ti_email = (TextInputLayout) findViewById(R.id.tv_emailid);
                // The applicant email is optional here as well, and is validated only when
                // present.
                if (emailid.isEmpty()) {
                    ti_email.setError(null);
                } else {
                    if ((ReusableMethods.isValidEmail(emailid))) {
                        ti_email.setError(null);
                    } else {
                        ti_email.setError(getString(R.string.ERROR_EMAIL_VALIDATION));
                        flag = true;
                    }
                }
                if (fname.isEmpty()){
                    flag = true;
                    firstName.setError(getString(R.string.NAME_MISSING));
                } else {
                    firstName.setError(null);

                }
                if (lname.isEmpty()) {
                    flag = true;
                    familyName.setError(getString(R.string.NAME_MISSING));
                } else {
                    familyName.setError(null);
                }

                TextInputLayout layoutUser = (TextInputLayout) findViewById(R.id.idno1_lbl);

                // The contact person's ID number is required. Its type comes from
                // contactIdTypeInfo, which is set by the contact nationality.
                String contact_idno_str = contactIdNo.getText().toString();
                if (contact_idno_str.isEmpty()) {
                    flag = true;
                    layoutUser.setError(getString(R.string.CONTACT_ID_MSG));
                } else {
                    layoutUser.setError(null);
                }
                // The contact mobile must be exactly 10 characters and start with 05. Any other
                // length fails with PHONE_LENGTH_ERROR.
                TextInputLayout ti_landline = (TextInputLayout) findViewById(R.id.tv_contmobno);
                char[] mob_ch = contactMobNo.getText().toString().toCharArray();
                if (contactMobNo.length() != 10) {
                        ti_landline.setError(getString(R.string.PHONE_LENGTH_ERROR));
                        flag = true;
                } else if (contactMobNo.length() != 10) {
                    ti_landline.setError(null);
                } else if (mob_ch[0] == '0' && mob_ch[1] == '5') {
                    ti_landline.setError(null);
                } else {
                    ti_landline.setError(getString(R.string.PHONE_INVALID));
                    flag = true;
                }

                TextInputLayout ti_email1 = (TextInputLayout) findViewById(R.id.tv_contemailid);

                // The contact email is optional and is checked only when filled.
                if (contactEmail.getText().toString().isEmpty()) {
                    ti_email1.setError(null);
                } else {
                    if (!(ReusableMethods.isValidEmail(contactEmail.getText().toString()))) {
                        ti_email1.setError(getString(R.string.ERROR_EMAIL_VALIDATION));
                        flag = true;
                    } else {
                        ti_email1.setError(null);
                    }
                }
            }
            // The terms checkbox is tested only after the field checks pass, so TC_ERROR does not
            // stack on top of field errors.
            if (!(flag)) {
                if (!cbTnc.isChecked()) {
                    ReusableMethods.displayError(this, getString(R.string.TC_ERROR));
                    flag = true;
                }
            }
            // Existing accounts go to userRegforExistBpMethod1 with just email and password. New
            // ones go to userRegistrationMethod1, which opens the mobile OTP stage on success.
            if (!(flag)) {

                if (customertype.contains(getString(R.string.acTypeIndividual))) {
                    if (bpExists) {
                        userRegforExistBpMethod1(emailid, pass);
                    } else {
                        userRegistrationMethod1(mob, emailid, pass);
                    }
                } else if (customertype.contains(getString(R.string.acTypeBusiness))) {

                    if (bpExists) {
                        userRegforExistBpMethod1(emailid, pass);
                    } else {
                        // Authorization letter must be uploaded first
                        if (!authFlag) {
                            // The error is shown on the upload link. Nothing is sent until
                            // postFileUploadMobileSetAPI succeeds and sets authFlag.
                            docUpload.setError(getString(R.string.NO_AUTH_FILE));

                        } else {
                            docUpload.setError(null);
                            userRegistrationMethod1(mob, emailid, pass);
                        }
                    }
                }

            }

        });
        proceedbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // For individuals, checks run in order and only the first failure is shown. The
                // last test groups as dobEmpty || (passportEmpty && ZGCD), so the date is always
                // required while the passport is required only for the ZGCD type.
                if (customertype.contains(getString(R.string.acTypeIndividual))) {
                    if (nationality.getText().toString().isEmpty()) {
                        ReusableMethods.displayError(SignUpActivity.this, getString(R.string.NATIONALITY_MISSING));
                    }
                    else
                    if (idno.getText().toString().isEmpty()) {
                        ReusableMethods.displayError(SignUpActivity.this, getString(R.string.ID_LENGTH_ERROR));
                    }
                    else if(dobval.getText().toString().isEmpty()
                    ||ppno.getText().toString().isEmpty() && idTypeinfo.equals("ZGCD")) {
                        ReusableMethods.displayError(SignUpActivity.this, getString(R.string.MISSING_FIELDS));
                    }
                    else {
                        // A null code marks the first pass. postCheckExistingCustomerAPI sends an
                        // empty quoted OTP and decides between a new registration and the
                        // existing-account path.
                        postCheckExistingCustomerAPI(null);

                    }

                } else  {

                     // A business ID must be exactly 10 characters. For ZLNP it must also start
                     // with 7; the length test runs first, so ch[0] exists by then.
                     char[] ch = idno.getText().toString().toCharArray();

                    if (idno.length() != 10) {
                        layoutUser.setError(getString(R.string.ID_MINIMUM_LENGTH));
                    } else if(idTypeinfo.contains("ZLNP") && ch[0] != '7'){
                        layoutUser.setError(getString(R.string.INVALID_SPECIAL_CRN));
                    }else {
                        // dobval is visible only after inputOrgRegDate ran for an existing
                        // organization, so a visible field means the second pass: the date is
                        // required and goes to checkForOrgWithExistBp1. A hidden field means the
                        // first pass, which asks postCheckExistingOrganizationAPI whether the
                        // organization exists.
                        if(dobval.getVisibility() == View.VISIBLE && dobval.getText().toString().isEmpty()){
                            ReusableMethods.displayError(SignUpActivity.this, getString(R.string.MISSING_FIELDS));
                        } else if(dobval.getVisibility() == View.VISIBLE ){
                            layoutUser.setError(null);
                            checkForOrgWithExistBp1("");
                        }else {
                            layoutUser.setError(null);
                            postCheckExistingOrganizationAPI();
                        }

                    }

                }
            }
        });

        // Opens the picker for the active calendar. In Gregorian mode, an empty field starts at
        // today in GMT+3, a full 10-character dd/MM/yyyy value starts at that date, and anything
        // else starts at the last pick or at today.
        dobval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (calendarType) {
                    Calendar mcurrentDate = null;
                    if (dobval.getText().toString().isEmpty()) {
                    mcurrentDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+3"));
                    } else if (dobval.getText().toString().length() == 10) {

                        String dobyearstr = dobval.getText().toString();
                        Date d = ReusableMethods.convertStr2Date(dobyearstr, "dd/MM/yyyy");
                        if (d != null) {
                            // Date.getYear counts from 1900, so 1900 is added back; getMonth is
                            // already zero-based, as GregorianCalendar expects.
                            mcurrentDate = new GregorianCalendar(d.getYear() + 1900, d.getMonth(), d.getDate());
                        } else {
                            mcurrentDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+3"));
                        }

                    } else {
                        if(initYear >0) {
                            mcurrentDate = new GregorianCalendar(initYear, initMonth, initDay);
                        } else {
                            mcurrentDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+3"));
                        }
                    }
                    GregorianDatePickerDialog  dpd = GregorianDatePickerDialog.newInstance(
                            SignUpActivity.this,
                            mcurrentDate.get(Calendar.YEAR),
                            mcurrentDate.get(Calendar.MONTH),
                            mcurrentDate.get(Calendar.DAY_OF_MONTH)
                    );
                    dpd.show(getSupportFragmentManager(), "Datepickerdialog");

                } else {
                    // In Hijri mode, an empty or complete value opens at today's Umm al-Qura date
                    // in GMT+3. A partial value reopens at the last picker choice when one exists.
                    Calendar mcurrentDate = null;
                    if (dobval.getText().toString().isEmpty()) {
                        mcurrentDate = new UmmalquraCalendar(TimeZone.getTimeZone("GMT+3"), Locale.ENGLISH);
                        Log.d("Date: ", mcurrentDate.toString());
                    } else if (dobval.getText().toString().length() == 10) {
                        mcurrentDate = new UmmalquraCalendar(TimeZone.getTimeZone("GMT+3"), Locale.ENGLISH);
                    } else {
                        if(initYear >0) {
                            Log.d("Date: ",  initDay + "/" + initMonth + "/" + initYear);
                            mcurrentDate = new UmmalquraCalendar(initYear, initMonth, initDay);
                        } else {
                            mcurrentDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+3"));
                        }
                    }
                        // The chosen date comes back through the Hijri onDateSet overload. The
                        // year range keeps the picker within the same bounds the typed-date clamp
                        // uses.
                        HijriDatePickerDialog hijridatePickerDialog = HijriDatePickerDialog.newInstance(
                                SignUpActivity.this,
                                mcurrentDate.get(Calendar.YEAR),
                                mcurrentDate.get(Calendar.MONTH),
                                mcurrentDate.get(Calendar.DAY_OF_MONTH)
                        );
                        // For Hijri
                        hijridatePickerDialog.setYearRange(minYear, maxYear);
                        hijridatePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");
                    }


            }
        });

        // Masks typed dates as dd/MM/yyyy. It strips non-digits, pads missing positions from the
        // template DDMMYYYY, writes the result back, and puts the cursor after the typed digits.
        // current holds the last text written, so the nested onTextChanged triggered by setText
        // sees equal text and returns early.
        TextWatcher tw = new TextWatcher() {
            private String current = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The error is shown on the date field's TextInputLayout, which is looked up on
                // every change.
                TextInputLayout layoutUser = (TextInputLayout) findViewById(R.id.tv_dobval);


                try {

                    if (calendarType) {

                        Calendar currentCal = Calendar.getInstance(
                                TimeZone.getTimeZone("GMT+3"),
                               Locale.ENGLISH);
                        if (!s.toString().equals(current)) {

                            // The regex removes every non-digit; dots are caught by the second
                            // alternative, so only digits remain.
                            String clean = s.toString().replaceAll("[^\\d.]|\\.", "");
                            String cleanC = current.replaceAll("[^\\d.]|\\.", "");
                            // sel starts at the digit count and gains one for each separator
                            // already passed. For example, 4 digits give 4 + 2 = 6, placing the
                            // cursor after 15/03/. If only non-digit characters changed since the
                            // last write, the cursor steps back one.
                            int cl = clean.length();
                            int sel = cl;
                            for (int i = 2; i <= cl && i < 6; i += 2) {
                                sel++;
                            }
                            if (clean.equals(cleanC)) sel--;

                            // Incomplete input is padded from the template: 1503 becomes 1503YYYY
                            // and shows 15/03/YYYY. The error is set and Proceed stays disabled
                            // until 8 digits exist.
                            if (clean.length() < 8) {
                                clean = clean + "DDMMYYYY".substring(clean.length());
                                layoutUser.setError(getString(R.string.VALIDATION_ID_DOB_REQUIRED));
                                proceedbtn.setEnabled(false);
                            } else {
                                layoutUser.setError("");
                                proceedbtn.setEnabled(true);

                                // Complete input is clamped: month to 1..12, year to 1900..2100,
                                // and day to the month's length. Typing 31022021 finds 28 days in
                                // February 2021 and yields 28/02/2021 and selecteddate
                                // 2021-02-28T00:00:00.
                                int day = Integer.parseInt(clean.substring(0, 2));
                                int mon = Integer.parseInt(clean.substring(2, 4));
                                int year = Integer.parseInt(clean.substring(4, 8));

                                mon = mon < 1 ? 1 : mon > 12 ? 12 : mon;
                                // The day is set to 1 before month and year so the calendar cannot
                                // roll over, for example a 31st moving into March when February is
                                // set.
                                currentCal.set(Calendar.DAY_OF_MONTH, 1);
                                currentCal.set(Calendar.MONTH, mon - 1);
                                year = (year < 1900) ? 1900 : (year > 2100) ? 2100 : year;
                                currentCal.set(Calendar.YEAR, year);

                                day = (day > currentCal.getActualMaximum(Calendar.DATE)) ? currentCal.getActualMaximum(Calendar.DATE) : day;
                                // A day of 0 becomes 1. %02d prints a four-digit year in full, so
                                // clean stays 8 digits and the substrings below line up.
                                clean = String.format(Locale.ENGLISH,"%02d%02d%02d", day == 0 ? 1 : day, mon, year);

                                selecteddate = String.format(Locale.ENGLISH, "%s-%s-%s", clean.substring(4, 8), clean.substring(2, 4), clean.substring(0, 2)) + "T00:00:00";
                            }

                            clean = String.format(Locale.ENGLISH, "%s/%s/%s", clean.substring(0, 2), clean.substring(2, 4), clean.substring(4, 8));

                            // The cursor index is clamped to 0..length; setSelection would throw
                            // on an index past the end.
                            sel = sel < 0 ? 0 : sel;
                            current = clean;
                            dobval.setText(current);
                            dobval.setSelection(sel < current.length() ? sel : current.length());
                        }

                    } else {

                        UmmalquraCalendar currentCal = new UmmalquraCalendar(
                                TimeZone.getTimeZone("GMT+3"),
                                Locale.ENGLISH);

                        // Hijri mode clears any earlier conversion on every change. onDateSet
                        // recomputes it after setText; manual typing leaves it empty, and the
                        // existence checks then convert the typed text themselves.
                        selectedHijri2Greg = "";
                        if (!s.toString().equals(current)) {

                            String clean = s.toString().replaceAll("[^\\d.]|\\.", "");
                            String cleanC = current.replaceAll("[^\\d.]|\\.", "");
                            int cl = clean.length();
                            int sel = cl;
                            for (int i = 2; i <= cl && i < 6; i += 2) {
                                sel++;
                            }
                            if (clean.equals(cleanC)) sel--;

                            if (clean.length() < 8) {
                                clean = clean + "DDMMYYYY".substring(clean.length());
                                layoutUser.setError(getString(R.string.VALIDATION_ID_DOB_REQUIRED));
                                proceedbtn.setEnabled(false);
                            } else {
                                layoutUser.setError("");
                                proceedbtn.setEnabled(true);

                                int day = Integer.parseInt(clean.substring(0, 2));
                                int mon = Integer.parseInt(clean.substring(2, 4));
                                int year = Integer.parseInt(clean.substring(4, 8));

                                mon = mon < 1 ? 1 : mon > 12 ? 12 : mon;
                                currentCal.set(Calendar.MONTH, mon - 1);
                                // The year is clamped to minYear..maxYear and the day to
                                // UmmalquraCalendar.lengthOfMonth for the zero-based month. Unlike
                                // the Gregorian branch, no selecteddate is written here.
                                year = (year < minYear) ? minYear : (year > maxYear) ? maxYear : year;
                                currentCal.set(Calendar.YEAR, year);

                                day = (day > UmmalquraCalendar.lengthOfMonth(year,mon - 1)) ? UmmalquraCalendar.lengthOfMonth(year,mon - 1) : day;
                                clean = String.format(Locale.ENGLISH, "%02d%02d%02d", day == 0 ? 1 : day, mon, year);
                            }

                            clean = String.format(Locale.ENGLISH, "%s/%s/%s", clean.substring(0, 2), clean.substring(2, 4), clean.substring(4, 8));

                            sel = sel < 0 ? 0 : sel;
                            current = clean;
                            dobval.setText(current);
                            dobval.setSelection(sel < current.length() ? sel : current.length());
                        }

                    }


                } catch (Exception e) {
                    // Any parse or formatting exception is reported to Crashlytics, and the text
                    // stays as typed.
                    FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                    crashlytics.recordException(e);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        };
        dobval.addTextChangedListener(tw);
        // While countryId contains SA, each keystroke in the nationality field resets the
        // suggestion threshold to 0.
        nationality.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(countryId.contains("SA")){
                    nationality.setThreshold(0);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // A click always opens the list. The threshold becomes 13 when countryId contains SA and 0
        // otherwise.
        nationality.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if(countryId.contains("SA")){
                    nationality.setThreshold(13);
                }else {
                    nationality.setThreshold(0);
                }

                nationality.showDropDown();
            }
        });
        // Gaining focus opens the suggestions unless the activity is finishing, when showing a
        // popup is not wanted.
        nationality.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (!isFinishing()) {
                        if (view != null) {
                            nationality.showDropDown();
                        }
                    }
                }
            }
        });

        // Click event of the items of the auto suggest
        nationality.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The suggestion list is filtered, so position refers to the filtered adapter. The
                // selected text is looked up in countryarray to get the index shared by the three
                // country lists.
                String selection = parent.getItemAtPosition(position).toString();
                int pos = countryarray.indexOf(selection);
                String iscountryGCC = countrystatus.get(pos);
                selectedNationality = countryarray.get(pos);
                ArrayList<String> iduplist = new ArrayList<String>();
                countryId = countryidarray.get(pos);
                Log.d("Selected Item", "" + selection);
                Log.d("Selected Position", "" + position);
                Log.d("Selected Index", "" + pos);
                Log.d("Country ID", "" + iscountryGCC);
                // The GCC flag decides the ID type. SA gets ZNID with Hijri entry and no passport
                // field. Another GCC country gets ZGCD with the passport field and the calendar
                // toggle. Any other country gets ZIQD with Gregorian entry.
                if (iscountryGCC.contains("true")) {
                    if (countryId.contains("SA")) {
                        iduplist.add(getString(R.string.NATIONAL_ID));
                        idno.setHint(getString(R.string.national_id_no));
                        idTypeinfo = "ZNID";
                        calalt.setVisibility(View.GONE);
                        calendarType = false;
                        tv_ppnolabel.setVisibility(View.GONE);
                        ppno.setVisibility(View.GONE);

                    } else {
                        iduplist.add(getString(R.string.idtype_GCD));
                        idno.setHint(getString(R.string.gccidno));
                        idTypeinfo = "ZGCD";
                        calalt.setVisibility(View.VISIBLE);
                        tv_ppnolabel.setVisibility(View.VISIBLE);
                        ppno.setVisibility(View.VISIBLE);
                        // For ZGCD the calendar mode follows the label calalt already shows, so
                        // the toggle and calendarType stay in step.
                        if (calalt.getText().toString().contains(getString(R.string.caltype_greg))) {
                            calendarType = false;

                        } else {
                            calendarType = true;
                        }
                    }
                } else {
                    iduplist.add(getString(R.string.idtype_IQD));
                    idno.setHint(getString(R.string.idtype_IQD));
                    idTypeinfo = "ZIQD";
                    calendarType = true;
                    calalt.setVisibility(View.GONE);
                    tv_ppnolabel.setVisibility(View.GONE);
                    ppno.setVisibility(View.GONE);
                }
                // The ID spinner gets a one-entry list. The date is cleared so the user re-enters
                // it in the calendar now in effect, and focus moves to the ID number.
                spinneradapter = new ArrayAdapter<>(SignUpActivity.this, R.layout.spinner_item_h3, iduplist);
                idtype.setAdapter(spinneradapter);
                idno.requestFocus();
                dobval.setText(null);

            }
        });

        contactNation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                contactNation.showDropDown();
            }
        });

        // Click event of the items of the auto suggest
        contactNation.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Same index lookup as for the nationality list, but only the contact's country,
                // ID type and hint change; no calendar or passport fields are touched.
                String selection = parent.getItemAtPosition(position).toString();
                int pos = countryarray.indexOf(selection);
                String iscountryGCC = countrystatus.get(pos);
                contactCountryId = countryidarray.get(pos);
                ArrayList<String> iduplist = new ArrayList<String>();
                if (iscountryGCC.contains("true")) {
                    if (contactCountryId.contains("SA")) {
                        iduplist.add(getString(R.string.NATIONAL_ID));
                        contactIdNo.setHint(getString(R.string.national_id_no));
                        contactIdTypeInfo = "ZNID";
                    } else {
                        iduplist.add(getString(R.string.idtype_GCD));
                        contactIdNo.setHint(getString(R.string.gccidno));
                        contactIdTypeInfo = "ZGCD";
                    }
                } else {
                    iduplist.add(getString(R.string.iqama_no));
                    contactIdNo.setHint(getString(R.string.iqama_no));
                    contactIdTypeInfo = "ZIQD";
                }
                spinneradapter = new ArrayAdapter<>(SignUpActivity.this, R.layout.spinner_item_h3, iduplist);
                contactIdType.setAdapter(spinneradapter);

            }
        });


        // Flips the entry mode. When the label contains caltype_greg it changes to caltype_hijri
        // and calendarType becomes true, and the reverse. The date is cleared because its digits
        // belong to the previous calendar.
        calalt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (calalt.getText().toString().contains(getString(R.string.caltype_greg))) {
                    calalt.setText(getString(R.string.caltype_hijri));
                    calendarType = true;
                    dobval.setText(null);
                } else {
                    calalt.setText(getString(R.string.caltype_greg));
                    calendarType = false;
                    dobval.setText(null);
                }
            }
        });

        // Opens the bottom sheet with argument 2. The user's choice returns through onItemClick,
        // which starts the camera or the document picker.
        docUpload.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ActionBottomDialogFragment addPhotoBottomDialogFragment =
                        ActionBottomDialogFragment.newInstance(2);
                addPhotoBottomDialogFragment.show(getSupportFragmentManager(),
                        "SignUpActivity");

            }
        });
        // Tapping the uploaded file's label offers to remove it through showDelDocDialog.
        tvSelectedItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                showDelDocDialog();

            }
        });
        tv_linkterms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the terms document in whichever app handles the link; openWebPage does
                // nothing when no app can.
                openWebPage("https://www.portal.example/Style%20Library/SAP_Hosting/PortalTermsConditions.pdf");
            }
        });

        Log.d("Lang in Signup3:", g.lang);
        if (Build.VERSION.SDK_INT >= 24) {
            currentLocale = getResources().getConfiguration().getLocales().get(0).getLanguage();
        } else {
            currentLocale = getResources().getConfiguration().locale.getLanguage();
        }
        Log.d(TAG, "Lang Locale:" + currentLocale);
    }

    /**
     * Handles SMS User Consent broadcasts. On SUCCESS it takes the consent intent from the extras
     * and launches it with request 4000, but only when it resolves to the Play services consent
     * activity. The user's approval returns through onActivityResult. Other status codes, such as
     * a timeout, fall through without action.
     */
    private final BroadcastReceiver smsVerificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                Status smsRetrieverStatus = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

                switch (smsRetrieverStatus.getStatusCode()) {
                    case CommonStatusCodes.SUCCESS:
                        // Get consent intent
                        Intent consentIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                        ComponentName componentName = consentIntent.resolveActivity(context.getPackageManager());
                        // Matching both package and class makes sure the launched intent is the
                        // consent prompt itself and not some other activity registered for it.
                        if(componentName.getPackageName().equals("com.google.android.gms") &&  componentName.getClassName().equals("com.google.android.gms.auth.api.phone.ui.UserConsentPromptActivity")) {
                            try {
                                // Start activity to show consent dialog to user
                                startActivityForResult(consentIntent, 4000);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                }
            }
        }
    };
    /**
     * On API 24 and up, keeps the first locale of the incoming override, copies the base context's
     * configuration into it, then restores that locale. Below 24, uiLocale stays null when it is
     * set back.
     */
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            Locale uiLocale = null;
            if (Build.VERSION.SDK_INT >= 24) {
                uiLocale = overrideConfiguration.getLocales().get(0);
            }
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.setLocale(uiLocale);
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * Used only on API 25 and below. It sets layout direction, process default locale and resource
     * locale to ar when g.lang is ar, and to en for any other value.
     */
    private void notifyLangChange(){
        if (g.lang.equals("ar")) {
            Configuration config = getResources().getConfiguration();
            config.setLayoutDirection(new Locale("ar"));
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
            Locale locale = new Locale("ar");
            Locale.setDefault(locale);
            Configuration config1 = new Configuration();
            config1.locale = locale;
            getResources().updateConfiguration(config1, getResources()
                    .getDisplayMetrics());

        } else {
            Configuration config = getResources().getConfiguration();
            config.setLayoutDirection(new Locale("en"));
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config1 = new Configuration();
            config1.locale = locale;
            getResources().updateConfiguration(config1, getResources()
                    .getDisplayMetrics());
        }
    }
    /**
     * Starts the viewer only if some activity resolves the intent; otherwise the call does
     * nothing.
     */
    public void openWebPage(String url) {
        Uri webpage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }
    /**
     * Reveals the business contact, organization and customer-detail sections. For an existing
     * organization it also fills and locks them from the values the checks stored.
     */
    private void displayOrgContactScreen() {
        ArrayList<String> iduplist = new ArrayList<String>();

        contactLayout.setVisibility(View.VISIBLE);
        orgForm.setVisibility(View.VISIBLE);
        custDetLayout.setVisibility(View.VISIBLE);
        // New organizations also get the upload area for the authorization letter; existing ones
        // do not.
        if (!(bpExists)) {
            docUploadLayout.setVisibility(View.VISIBLE);

        }
         spinneradapter = new ArrayAdapter<>(SignUpActivity.this, R.layout.spinner_item, countryarray);
        spinneradapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        contactNation.setAdapter(spinneradapter);
        // ownerCPId from the organization check pre-fills the contact ID, before the
        // existing-account branch may replace it with contactIdNum.
        contactIdNo.setText(ownerCPId);

        if (bpExists) {

            // A known first name locks all four name fields, including ones the reply left empty.
            if (!fname.isEmpty()) {
                firstName.setText(fname);
                firstName.setEnabled(false);
                grandFName.setEnabled(false);
                familyName.setEnabled(false);
                lastName.setEnabled(false);
            }
            if (!faname.isEmpty()) {
                lastName.setText(faname);
            }
            if (!gfname.isEmpty()) {
                grandFName.setText(gfname);
            }
            if (!lname.isEmpty()) {
                familyName.setText(lname);
            }

            // Existing BP: show the stored contact details read-only
            Log.d("countryidarray.size() ", "" + countryidarray.size());
            // The contact nationality is fixed from contactCountryId through the aligned country
            // lists and made read-only.
            int pos = countryidarray.indexOf(contactCountryId);
            contactNation.setAdapter(spinneradapter);
            contactNation.setText(countryarray.get(pos));
            contactNation.setEnabled(false);
            Log.d("contactIdTypeInfo", contactIdTypeInfo);
            // The ID type label and hint follow the contact type code. An unknown code leaves the
            // list empty, and the spinner then stays enabled.
            if (contactIdTypeInfo.contentEquals("ZNID")) {
                iduplist.add(getString(R.string.idtype_NID));
                contactIdNo.setHint(getString(R.string.national_id_no));
            } else if (contactIdTypeInfo.contentEquals("ZGCD")) {
                iduplist.add(getString(R.string.idtype_GCD));
                contactIdNo.setHint(getString(R.string.gccidno));
            } else if (contactIdTypeInfo.contentEquals("ZIQD")) {
                iduplist.add(getString(R.string.idtype_IQD));
                contactIdNo.setHint(getString(R.string.iqama_no));
            }

            ArrayAdapter<String> idTypeAdapter = new ArrayAdapter<>(SignUpActivity.this, R.layout.spinner_item_h3, iduplist);
            contactIdType.setAdapter(idTypeAdapter);

            // Each stored contact value that is present is shown and locked; missing ones stay
            // editable.
            if (!contactIdNum.isEmpty()) {

                contactIdNo.setText(contactIdNum);
                contactIdNo.setEnabled(false);
                contactIdNo.setTextColor(getResources().getColor(R.color.colorBlackalf));
                if (iduplist.size() > 0) {
                    contactIdType.setEnabled(false);
                }
            }

            if (!contactEmailId.isEmpty()) {
                contactEmail.setText(contactEmailId);
                contactEmail.setEnabled(false);
                contactEmail.setTextColor(getResources().getColor(R.color.colorBlackalf));
            }
            if (!mob.isEmpty()) {
                contactMobNo.setText(mob);
                contactMobNo.setEnabled(false);
                contactMobNo.setTextColor(getResources().getColor(R.color.colorBlackalf));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent fileReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, fileReturnedIntent);
        // Request 1001 comes from openCamera. The capture intent returns a thumbnail Bitmap in the
        // data extra, which is compressed to JPEG at quality 100 and size-checked before upload.
        if (requestCode == 1001 && resultCode == RESULT_OK) {

            Bitmap photo = (Bitmap) fileReturnedIntent.getExtras().get("data");
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            double fileSize;
            fileSize = ReusableMethods.getFileSizeinKB(baos.size());
            Log.d("fileSize ", String.valueOf(fileSize));
            // Content whose getFileSizeinKB value exceeds 2000 is rejected with a readable size in
            // the error. Smaller content is Base64-encoded and sent with its MIME type.
            if (fileSize > 2000) {
                String msg = getString(R.string.VALIDATION_FILE_SIZE_PART1) + " " + ReusableMethods.readableFileSize(baos.size()) + getString(R.string.VALIDATION_FILE_SIZE_PART2);
                docUpload.setError(msg);
            } else {
                byte[] byteImage = baos.toByteArray();
                String encodedImage = Base64.encodeToString(byteImage, Base64.DEFAULT);
                Log.d("Byte Straem","" + encodedImage);
                Log.d("onActivityResult ==", "[" + "image/jpeg" + "]" + encodedImage);
                postFileUploadMobileSetAPI(encodedImage, "image/jpeg");
            }

        } else if ((requestCode == 42) && (resultCode == RESULT_OK)) {

            // Request 42 comes from openDocument. The chosen document is read fully into memory
            // and then goes through the same size check and upload as a photo.
            Uri uri = fileReturnedIntent.getData();
            int takeFlags = fileReturnedIntent.getFlags();
            // Masking to the read and write bits keeps only the flags takePersistableUriPermission
            // accepts, so access to the document survives beyond this result.
            takeFlags &= (Intent.FLAG_GRANT_READ_URI_PERMISSION |
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            getContentResolver().takePersistableUriPermission(uri, takeFlags);

            // try-with-resources closes the stream. An IOException shows the UPLOAD_ERROR toast
            // and nothing is sent.
            try (InputStream inp = getContentResolver().openInputStream(uri)) {

                String mimeType = getContentResolver().getType(uri);
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                int nRead;
                // Reads in 11 KB chunks; nRead can be smaller than the buffer, so only that many
                // bytes are written each time.
                byte[] data = new byte[11 * 1024];
                while ((nRead = inp.read(data)) != -1) {
                    buffer.write(data, 0, nRead);
                }

                double fileSize;
                fileSize = ReusableMethods.getFileSizeinKB(buffer.size());
                Log.d("fileSize ", String.valueOf(fileSize));
                if (fileSize > 2000) {
                    String msg = getString(R.string.VALIDATION_FILE_SIZE_PART1) + " " + ReusableMethods.readableFileSize(buffer.size()) + getString(R.string.VALIDATION_FILE_SIZE_PART2);
                    docUpload.setError(msg);
                } else {
                    docUpload.setError(null);
                    byte[] byteArray = buffer.toByteArray();
                    String encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
                    Log.d("mimeType ==", "" + mimeType);
                    Log.d("strBuffer ==", "" + encodedImage);

                    postFileUploadMobileSetAPI(encodedImage, mimeType);
                }

            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(SignUpActivity.this, R.string.UPLOAD_ERROR, Toast.LENGTH_LONG).show();
            }
        }  else if (requestCode==4000&&resultCode==RESULT_OK) {
            // Request 4000 is the SMS consent screen. The approved message body is parsed by
            // parseOneTimeCode, and only a 4-character code is spread across the four boxes, one
            // character each; other lengths leave them as they are.
            String message = fileReturnedIntent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
            oneTimeCode = ReusableMethods.parseOneTimeCode(message);
            Log.d("okhttp","oneTimeCode length ==" + oneTimeCode.length());
            if(oneTimeCode.length() == 4) {
                otp1.setText(oneTimeCode.substring(0,1));
                otp2.setText(oneTimeCode.substring(1,2));
                otp3.setText(oneTimeCode.substring(2,3));
                otp4.setText(oneTimeCode.substring(3,4));
            }

        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in onCreate; without it the receiver would outlive the
        // activity.
        unregisterReceiver(smsVerificationReceiver);
    }
    /**
     * Uploads a document as Base64 with its MIME type under the fixed name AuthorizationLetter and
     * process NREG. The ID type is ZAUTH for businesses and ZGCD for individuals. A loading
     * indicator covers the call.
     */
    private void postFileUploadMobileSetAPI(String fileBuffer, String mimeType) {
        MyApiEndpointInterface maei = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        FileUploadMobileSet fileUploadMobileSet = new FileUploadMobileSet();
        // g.idnumber must already hold the applicant's ID; the existence checks set it before the
        // upload area becomes visible.
        fileUploadMobileSet.setIdNumber(g.idnumber);
        if(customertype.contains(getString(R.string.acTypeBusiness))){
            fileUploadMobileSet.setIdType("ZAUTH");
        }else if(customertype.contains(getString(R.string.acTypeIndividual))){
            fileUploadMobileSet.setIdType("ZGCD");
        }
        fileUploadMobileSet.setProcessType("NREG");

        fileUploadMobileSet.setFileName("AuthorizationLetter");
        fileUploadMobileSet.setFileContent(fileBuffer);
        fileUploadMobileSet.setMimeType(mimeType);
        Call<JSONObject> call = maei.postFileUploadMobileSet(fileUploadMobileSet);
        ReusableMethods.Loading(SignUpActivity.this);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                ReusableMethods.CloseLoading();
                // Success shows AuthLetter.<ext>, with the extension derived from the MIME type,
                // and sets authFlag, which unblocks business submit. Failure shows a toast and
                // leaves authFlag unchanged.
                if (response.isSuccessful()) {
                    tvSelectedItem.setVisibility(View.VISIBLE);
                    String strPath =  getString(R.string.AuthLetter) + "." + ReusableMethods.getExt(mimeType);
                    tvSelectedItem.setText(strPath);
                    authFlag = true;
                    docUpload.setError(null);
                } else {
                    Toast.makeText(SignUpActivity.this, R.string.UPLOAD_ERROR, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(SignUpActivity.this, t);
            }
        });
    }

    /**
     * Opens the system document picker limited to ReusableMethods.mimeTypes; the result arrives in
     * onActivityResult with request code 42.
     */
    public void openDocument() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setType(ReusableMethods.mimeTypes.length ==1 ? ReusableMethods.mimeTypes[0] : "*/*");
            if (ReusableMethods.mimeTypes.length > 0) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, ReusableMethods.mimeTypes);
            }
        } else {
            // Before KitKat the types are joined with | into one type string; the substring drops
            // the trailing separator.
            StringBuilder mimeTypes = new StringBuilder();
            for (String mimeType : ReusableMethods.mimeTypes) {
                mimeTypes.append(mimeType).append("|");
            }
            intent.setType( mimeTypes.substring(0, mimeTypes.length() - 1));
        }
        startActivityForResult(intent, 42);
    }

    public void cameracall() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, 1);
    }

    /**
     * Request 1001 routes the returned thumbnail to the photo branch of onActivityResult.
     */
    private void openCamera() {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(captureIntent, 1001);
    }
    @Override
    public void onItemClick(String text) {


        // Replaces the VM policy with an empty one before launching. The sheet's text then picks
        // camera or import by matching the localized labels.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (text.contains(getString(R.string.action_camera))) {

            // On API 23 and up, a missing permission is requested first, and the flow continues in
            // onRequestPermissionsResult with code 1000 for the camera or 2000 for import.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    String[] permissionRequest = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    requestPermissions(permissionRequest, 1000);
                } else {
                    openCamera();
                }
            }

        } else if (text.contains(getString(R.string.action_import))) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    String[] permissionRequest = {Manifest.permission.READ_EXTERNAL_STORAGE};
                    requestPermissions(permissionRequest, 2000);
                } else {
                    openDocument();
                }
            }

        }

    }

    /**
     * Only the first grant result is checked, which for 1000 is CAMERA and for 2000 is
     * READ_EXTERNAL_STORAGE. A grant continues to the same launcher as the already-granted path; a
     * denial shows PERMISSION_DENIED.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1000:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    Toast.makeText(this, R.string.PERMISSION_DENIED, Toast.LENGTH_SHORT).show();
                }
                break;
            case 2000:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openDocument();
                } else {
                    Toast.makeText(this, R.string.PERMISSION_DENIED, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    Uri imageUri;

    /**
     * Sets a password for an account that already exists. It sends account ID, email, password,
     * the ID as user name, and the saved otprayah. When the reply carries an activation ID, the
     * login data is stored and activation continues through postGetUserRequestAPI for businesses
     * or postDirectActivationAPI for individuals.
     */
    public void userRegforExistBpMethod1(String EmailId, String Password) {
        g.idnumber = idno.getText().toString();
        MyApiEndpointInterface maei = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        UserRequestCollection urc = new UserRequestCollection();
        try {
            urc.setAccountID(acctId);
            urc.setEmailAddress(EmailId);
            urc.setUserName(g.idnumber);
            urc.setPassword(Password);
            // A P crnType switches to ZPCRN before sending; idTypeinfo keeps that value for the
            // activation calls that follow.
            if (crnType.contentEquals("P")) {
                idTypeinfo = "ZPCRN";
            }
            urc.setIdType(idTypeinfo);
            urc.setIdNumber(g.idnumber);
            urc.setOTP(otprayah);
            if (cbTnc.isChecked()) {
                urc.setTnC("X");
            } else {
                urc.setTnC("");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean network = NetworkAvalability.isNetworkConnected(this);
        if (network) {
            ReusableMethods.Loading(this);

            Call<UserRequestCollectionResp> call1 = maei.postUserRequestCollection(urc);

            call1.enqueue(new Callback<UserRequestCollectionResp>() {
                @Override
                public void onResponse(Call<UserRequestCollectionResp> call, final Response<UserRequestCollectionResp> response) {
                    ReusableMethods.CloseLoading();
                    if (response.isSuccessful()) {
                        Log.d("SUCCESS RESPONSE", "" + response);
                        if (response.body() != null) {
                            requestID = response.body().getUserRequestCollection().getID();
                            activationID = response.body().getUserRequestCollection().getActivationID();
                            // An empty activation ID only logs an error; the screen does not
                            // change.
                            if (!activationID.isEmpty()) {
                                if(customertype.contains(getString(R.string.acTypeIndividual))){
                                    g.customertype = 1;
                                    // g.authInfo stores getEncryptedDetails of id:password with
                                    // both parts trimmed. Business IDs get a CR prefix, so an ID
                                    // 1010123456 is encoded as CR1010123456:<password>.
                                    String auth = ReusableMethods.getEncryptedDetails(g.idnumber.trim() + ":" + Password.trim());
                                    g.authInfo = auth.trim();

                                }else {
                                    g.customertype = 2;
                                    String auth = ReusableMethods.getEncryptedDetails("CR"+ g.idnumber.trim() + ":" + Password.trim());
                                    g.authInfo = auth.trim();
                                }
                                Log.d("Successful Reg of ", fname + lname);
                                Log.d("ID Number", idno.getText().toString());
                                Log.d("USER REG SUCCESS===", "" + response);
                                if(customertype.contentEquals(getString(R.string.acTypeBusiness))){
                                    postGetUserRequestAPI();
                                }else {
                                postDirectActivationAPI();
                                }

                            } else {
                                Log.e("okhttp::Error", "No Activation ID");
                            }
                        }
                    } else {
                        ReusableMethods.handleRegError(SignUpActivity.this, response);
                        Log.e("okhttp::Error", "userRegforExistBpMethod1");
                    }
                }

                @Override
                public void onFailure(Call<UserRequestCollectionResp> call, Throwable t) {
                    ReusableMethods.CloseLoading();
                    ReusableMethods.handleFailure(SignUpActivity.this, t);

                }
            });

        } else {
            ReusableMethods.show(getString(R.string.NoInternet),getResources().getColor(R.color.colorRed), SignUpActivity.this);
        }
    }
    /**
     * Fetches the pending user request by ID type and the CR-prefixed ID, each wrapped in single
     * quotes. It then activates the request only when both request ID and activation ID come back
     * non-empty; otherwise no further call is made.
     */
    private void postGetUserRequestAPI() {
        boolean networkAvail = NetworkAvalability.isNetworkConnected(SignUpActivity.this);

        if (networkAvail) {
            MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
            Call<UserRequestCollectionResp> call = apiService.postGetUserRequest("'" + idTypeinfo + "'", "'CR" + g.idnumber + "'");
            ReusableMethods.Loading(SignUpActivity.this);
            call.enqueue(new Callback<UserRequestCollectionResp>() {
                @Override
                public void onResponse(Call<UserRequestCollectionResp> call, Response<UserRequestCollectionResp> response) {

                    if (response.isSuccessful()) {
                        Log.d("okhttp::", " postGetUserRequestAPI");
                        ReusableMethods.CloseLoading();
                        if (response.body() != null) {
                            requestID = response.body().getUserRequestCollection().getID().trim();
                            activationID = response.body().getUserRequestCollection().getActivationID().trim();
                            if ((!requestID.isEmpty()) && (!activationID.isEmpty())) {
                                putUserRequestActivationRequestCollectionAPI();
                            }
                        }
                    } else {
                        ReusableMethods.CloseLoading();
                        ReusableMethods.handleError(SignUpActivity.this, response);
                        Log.e("okhttp::Error", "postGetUserRequestAPI");
                    }
                }

                @Override
                public void onFailure(Call<UserRequestCollectionResp> call, Throwable t) {
                    ReusableMethods.CloseLoading();
                    ReusableMethods.handleFailure(SignUpActivity.this, t);
                }
            });
        } else {

            ReusableMethods.show("No Internet Connection", getResources().getColor(R.color.colorRed), SignUpActivity.this);
        }
    }
    /**
     * Builds the final screen. New organizations and new ZGCD applicants get a request-received
     * message with a reference number. Other cases get a congratulations message and a button
     * leading to login. All other stage layouts and the action bar are hidden.
     */
    private void showRegSuccessScreen() {
        RelativeLayout successscreen = (RelativeLayout) findViewById(R.id.rl_successscreen);

        Button indiDasboardbtn = (Button) findViewById(R.id.bt_dashboard);
        String titleStr = getString(R.string.dear);
        TextView tv_desc = (TextView) findViewById(R.id.tv_desc);
        TextView tv_refno = (TextView) findViewById(R.id.tv_refno);
        TextView tv_warningtitle = (TextView) findViewById(R.id.tv_warningtitle);
        TextView tv_paymentlbl = (TextView) findViewById(R.id.tv_paymentlbl);
        TextView tv_warningSubtext = (TextView) findViewById(R.id.tv_warning_subtext);
        ActionBar ab = getSupportActionBar();

        // For an existing business whose reply had no first name, names are taken from the contact
        // form and joined into g.fullName.
        if (bpExists && customertype.contentEquals(getString(R.string.acTypeBusiness)) && fname.isEmpty()) {
            fname = firstName.getText().toString().trim();
            faname = lastName.getText().toString().trim();
            gfname = grandFName.getText().toString().trim();
            lname = familyName.getText().toString().trim();
            // Empty parts are skipped, so A, empty, C and D give A C D without double spaces.
            String custname = fname;
            if (!faname.isEmpty()) {
                custname += " " + faname;
            }
            if (!gfname.isEmpty()) {
                custname += " " + gfname;
            }
            if (!lname.isEmpty()){
                custname += " "+ lname;
            }
            g.fullName = custname;

        }
        // New organization or new ZGCD applicant: shows REG_SUCCESS, the greeting with the name,
        // and REG_MESSAGE in black. The matching block below adds the notification number and
        // warning.
        if(!bpExists &&(g.customertype == 2 || idTypeinfo.contentEquals("ZGCD"))){
            String fullname ="" ;
            // The English UI prefers the English name parts from the reply. When both the first
            // and last English parts are empty, the local name fields are joined instead.
            if (g.lang.equals("en")) {
                if(engFName.isEmpty()  && engLName.isEmpty()){
                    fullname = fname;
                    if (!faname.isEmpty()) {
                        fullname += " " + faname;
                    }
                    if (!gfname.isEmpty()) {
                        fullname += " " + gfname;
                    }
                    if (!lname.isEmpty()) {
                        fullname += " " + lname;
                    }
                    titleStr +=" " + fullname;

                }else{
                    fullname =engFName;
                    if (!engSName.isEmpty()) {
                        fullname += " " + engSName;
                    }
                    if (!engTName.isEmpty()) {
                        fullname += " " + engTName;
                    }
                    if (!engLName.isEmpty()) {
                        fullname += " " + engLName;
                    }
                    titleStr +=" " + fullname;

                }
            } else {
                fullname = fname;
                if (!faname.isEmpty()) {
                    fullname += " " + faname;
                }
                if (!gfname.isEmpty()) {
                    fullname += " " + gfname;
                }
                if (!lname.isEmpty()) {
                    fullname += " " + lname;
                }
                titleStr +=" " + fullname;

            }


            tv_desc.setText(R.string.REG_SUCCESS);
            tv_warningtitle.setText(titleStr);
            tv_paymentlbl.setText(R.string.REG_MESSAGE);
            tv_paymentlbl.setTextColor(Color.BLACK);
            tv_warningSubtext.setText(R.string.REG_THANKS);



        }else {
            // Other outcomes add congratulations text to the greeting. The name follows the same
            // rules, except that g.fullName is used when the English parts are missing and it is
            // already set.
            String fullname ="" ;
            if (g.lang.equals("en")) {
                if(engFName.isEmpty()  && engLName.isEmpty()){
                    if(g.fullName.isEmpty()){
                        fullname = fname;
                        if (!faname.isEmpty()) {
                            fullname += " " + faname;
                        }
                        if (!gfname.isEmpty()) {
                            fullname += " " + gfname;
                        }
                        if (!lname.isEmpty()) {
                            fullname += " " + lname;
                        }
                        titleStr +=" " + fullname;
                    } else {
                        titleStr +=" " + g.fullName;
                    }


                } else {
                    fullname =engFName;
                    if (!engSName.isEmpty()) {
                        fullname += " " + engSName;
                    }
                    if (!engTName.isEmpty()) {
                        fullname += " " + engTName;
                    }
                    if (!engLName.isEmpty()) {
                        fullname += " " + engLName;
                    }
                    titleStr +=" " + fullname;
                }
            } else {
                fullname = fname;
                if (!faname.isEmpty()) {
                    fullname += " " + faname;
                }
                if (!gfname.isEmpty()) {
                    fullname += " " + gfname;
                }
                if (!lname.isEmpty()) {
                    fullname += " " + lname;
                }
                titleStr +=" " + fullname;

            }
            String msgStr = titleStr + getString(R.string.congrats_msg);
            tv_desc.setText(msgStr);
        }

        // The same condition decides the button: OK closes the activity for request-type results,
        // while declare leads to login and the reference row is hidden.
        if (!bpExists &&(g.customertype == 2 || idTypeinfo.contentEquals("ZGCD"))) {
            indiDasboardbtn.setText(getString(R.string.OK_BUTTON));
            tv_refno.setText(notificationNo);
            findViewById(R.id.ll_refno).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_warning).setVisibility(View.VISIBLE);
        } else {
            indiDasboardbtn.setText(getString(R.string.declare));
            findViewById(R.id.ll_refno).setVisibility(View.INVISIBLE);
            findViewById(R.id.ll_warning).setVisibility(View.GONE);
        }

        // Hides the action bar and every stage layout so only the success view remains.
        ab.hide();
        successscreen.setVisibility(View.VISIBLE);
        findViewById(R.id.tv_subtext).setVisibility(View.GONE);
        otpLayout.setVisibility(View.GONE);
        submitLayout.setVisibility(View.GONE);
        stepperLayout.setVisibility(View.GONE);
        // Request-type outcomes close the activity. Completed ones open LoginActivity with
        // DirectLogin true.
        indiDasboardbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!bpExists && (g.customertype == 2 || idTypeinfo.contentEquals("ZGCD"))) {
                    finish();
                } else {
                    Intent i = new Intent(SignUpActivity.this, LoginActivity.class);
                    i.putExtra("DirectLogin", true);
                    startActivity(i);
                }
            }
        });
    }
    /**
     * Method Call for User Registration
     *
     */
    public void userRegistrationMethod1(String MobileNo, String EmailId, String Password) {
        // Builds a new registration request from the stored identity data and the form values,
        // then sends it. A successful reply stores the login data and opens the mobile OTP stage
        // for the phone number the server returns.
        MyApiEndpointInterface maei = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        UserRequestCollection urc = new UserRequestCollection();
        try {
            int org_length = 0;
            if (customertype != null) {
                // Business requests carry category 2 and the English name parts. Individual
                // requests carry category 1, otprayah from the first OTP stage, and the birthday
                // from the calendar in use.
                if (!customertype.contains(getString(R.string.acTypeIndividual))) {
                    usercategory = "2";
                    org_length = orgName.length();
                    urc.setEngFirst(engFName);
                    urc.setEngSecond(engSName);
                    urc.setEngThird(engTName);
                    urc.setEngLast(engLName);

                } else {
                    usercategory = "1";
                    urc.setOTPRayah(otprayah);
                    if (calendarType) {
                        urc.setBirthday(selecteddate);
                    } else {
                        urc.setBirthday(selectedHijri2Greg);
                    }
                }
            }

            // g.idnumber is refreshed from the field and doubles as the user name.
            g.idnumber = idno.getText().toString();
            urc.setFirstName(fname);

            urc.setLastName(lname);

            urc.setFatherName(faname);

            urc.setGrandFatherName(gfname);

            urc.setIdType(idTypeinfo);

            urc.setUserCategory(usercategory);

            urc.setIdNumber(g.idnumber);

            // The issue date is null by default; the business block below may replace it.
            urc.setIssueDate(null);

            urc.setPhoneNumber(MobileNo);

            urc.setEmailAddress(EmailId);

            urc.setCountryID(countryId);

            urc.setUserName(g.idnumber);

            urc.setPassword(Password);

            // The OTP field is empty on this call. The code typed in the next stage goes out
            // through postUserRequestCollectionAPI.
            urc.setOTP("");
            urc.setSource(g.source);
            if (customertype.contains(getString(R.string.acTypeBusiness))) {
                // ZLNP never sends an issue date. Other types send issueDate reformatted by
                // getDateInSAPFormatWithTimeForReg when that returns a value.
                String date_str = ReusableMethods.getDateInSAPFormatWithTimeForReg(issueDate);
                if (date_str != null && !(idTypeinfo.equals("ZLNP"))) {
                    urc.setIssueDate(date_str);
                } else {
                    urc.setIssueDate(null);
                }

                // For businesses the phone field carries the contact mobile, while MobileNo goes
                // into landline and the country is overridden.
                urc.setPhoneNumber(contactMobNo.getText().toString().trim());
                urc.setContactEmail(contactEmail.getText().toString().trim());
                urc.setContactIdNumber(contactIdNo.getText().toString().trim());
                urc.setContactIdType(contactIdTypeInfo);
                urc.setContactCountry(contactCountryId);
                urc.setOwnerCPId(ownerCPId);

                urc.setLandline(MobileNo);
                // KSA country ID
                urc.setCountryID("SA");
                Log.d("okhttp:: OrgName Length", "" + org_length);
                // Names longer than 40 characters are split: a 55-character name sends characters
                // 0..39 as OrgName and 40..54 as OrgName2. Shorter names send OrgName2 empty.
                if (org_length > 40) {

                    urc.setOrgName2(orgName.substring(40, org_length));
                    org_length = 40;
                } else {
                    urc.setOrgName2("");
                }
                urc.setOrgName(orgName.substring(0, org_length));
                // The CRN kind from the organization check overrides the type: O gives ZOCRN and P
                // gives ZPCRN, stored back in idTypeinfo for later calls.
                if (crnType.contentEquals("O")) {
                    urc.setIdType("ZOCRN");
                    idTypeinfo = "ZOCRN";
                } else if (crnType.contentEquals("P")) {
                    urc.setIdType("ZPCRN");
                    idTypeinfo = "ZPCRN";
                }

            }
            // The terms flag is X when checked; submit already requires it checked, so the empty
            // value does not occur through that path.
            if (cbTnc.isChecked()) {
                urc.setTnC("X");
            } else {
                urc.setTnC("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean network = NetworkAvalability.isNetworkConnected(this);
        if (network) {
            ReusableMethods.Loading(this);
            Call<UserRequestCollectionResp> call1 = maei.postUserRequestCollection(urc);
            call1.enqueue(new Callback<UserRequestCollectionResp>() {
                @Override
                public void onResponse(Call<UserRequestCollectionResp> call, final Response<UserRequestCollectionResp> response) {
                    ReusableMethods.CloseLoading();
                    if (response.isSuccessful()) {
                        Log.d("SUCCESS RESPONSE", "" + response);
                        if (response.body() != null) {
                            if(customertype.contains(getString(R.string.acTypeIndividual))){
                                g.customertype = 1;
                                String auth = ReusableMethods.getEncryptedDetails(g.idnumber.trim() + ":" + Password.trim());
                                g.authInfo = auth.trim();
                            }else {
                                g.customertype = 2;
                                String auth = ReusableMethods.getEncryptedDetails("CR"+ g.idnumber.trim() + ":" + Password.trim());
                                g.authInfo = auth.trim();
                            }
                            String phoneNumber = response.body().getUserRequestCollection().getPhoneNumber();
                            // EREG for existing accounts, NREG for new ones. The quotes are part
                            // of the value the resend call passes on.
                            String sendOtpProcessType = bpExists? "'EREG'":"'NREG'";
                            showOtpScreen(true, true,phoneNumber, sendOtpProcessType);
                        }
                    } else {
                        ReusableMethods.handleRegError(SignUpActivity.this, response);
                        Log.e("okhttp::Error", "userRegistrationMethod1");
                    }
                }

                @Override
                public void onFailure(Call<UserRequestCollectionResp> call, Throwable t) {
                    ReusableMethods.CloseLoading();
                    ReusableMethods.handleFailure(SignUpActivity.this, t);

                }
            });
        } else {
            ReusableMethods.show(getString(R.string.NoInternet), getResources().getColor(R.color.colorRed), SignUpActivity.this);

        }

    }

    /**
     * Activates the request for the stored ID type and ID, both wrapped in single quotes. Success
     * records the returned IDs and shows the success screen; other replies go to handleError.
     */
    private void postDirectActivationAPI() {
        Call<UserRequestCollectionResp> call = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class).
                postDirectActivation("'" + idTypeinfo + "'", "'" + g.idnumber + "'");
        ReusableMethods.Loading(SignUpActivity.this);
        call.enqueue(new Callback<UserRequestCollectionResp>() {
            @Override
            public void onResponse(Call<UserRequestCollectionResp> call, Response<UserRequestCollectionResp> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    Log.d("postDirectActivation", "");
                    requestID = response.body().getUserRequestCollection().getID();
                    activationID = response.body().getUserRequestCollection().getActivationID();
                    showRegSuccessScreen();

                } else {
                    ReusableMethods.handleError(SignUpActivity.this, response);
                }
            }

            @Override
            public void onFailure(Call<UserRequestCollectionResp> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(SignUpActivity.this, t);
            }
        });

    }
    /**
     * Sends the activation key for the stored request ID. Only a 204 reply shows the success
     * screen; other 2xx codes leave the screen as it is.
     */
    public void putUserRequestActivationRequestCollectionAPI() {
        MyApiEndpointInterface maei = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        UserRequestActivationRequestCollectionBody urarcBody = new UserRequestActivationRequestCollectionBody();
        urarcBody.setActivationKey(activationID);
        urarcBody.setRequestID(requestID);
        Call<JSONObject> call = maei.putUserRequestActivationRequestCollection(requestID, urarcBody);
        ReusableMethods.Loading(SignUpActivity.this);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    if(response.code() == 204) {
                        showRegSuccessScreen();
                    }
                } else {
                    ReusableMethods.handleRegError(SignUpActivity.this, response);
                }

            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(SignUpActivity.this, t);
            }
        });
    }

    /**
     * Sends the registration request at several points of the individual flow and routes the
     * reply. OtpValue is the code just typed. otpflag true means the mobile OTP stage and false
     * the first stage. status false marks the initial call from postCheckExistingCustomerAPI.
     */
    public void postUserRequestCollectionAPI(String OtpValue, final boolean otpflag, final boolean status) {
        MyApiEndpointInterface maei = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        UserRequestCollection urc=new UserRequestCollection();
        try {
            if (customertype != null) {

                if (customertype.contains(getString(R.string.acTypeIndividual))){
                    usercategory = "1";
                    if(calendarType) {
                        urc.setBirthday(selecteddate);
                    } else {
                        urc.setBirthday(selectedHijri2Greg);
                    }
                    // status true with otpflag true resends the saved otprayah. otpflag false
                    // sends the new code and saves it. status false sends an empty value because
                    // no code has been typed yet.
                    if(status) {
                        if (otpflag) {
                            urc.setOTPRayah(otprayah);
                        } else {
                            urc.setOTPRayah(OtpValue);
                            otprayah = OtpValue;
                        }
                    } else {
                        urc.setOTPRayah("");
                    }
                } else {
                    usercategory = "2";
                    urc.setEngFirst(engFName);
                    urc.setEngSecond(engSName);
                    urc.setEngThird(engTName);
                    urc.setEngLast(engLName);
                }

            }
            urc.setFirstName(fname);

            urc.setLastName(lname);

            urc.setFatherName(faname);

            urc.setGrandFatherName(gfname);

            urc.setIdType(idTypeinfo);

            urc.setUserCategory(usercategory);

            urc.setIdNumber(g.idnumber);

            // Individuals send JSONObject.NULL for the issue date; the business block below sets a
            // formatted date or null.
            urc.setIssueDate(JSONObject.NULL);

            urc.setPhoneNumber(mob);

            urc.setEmailAddress(emailid);

            urc.setCountryID(countryId);

            urc.setUserName(g.idnumber);

            urc.setPassword(pass);

            urc.setSource(g.source);

            // The passport number was stored by postCheckExistingCustomerAPI and is empty unless
            // the type is ZGCD.
            urc.setPassportNumber(ppNo);

            // The OTP field carries the typed code only in the mobile OTP stage.
            if(otpflag) {
                urc.setOTP(OtpValue);
            } else {
                urc.setOTP("");
            }
            if (cbTnc.isChecked()) {
                urc.setTnC("X");
            } else {
                urc.setTnC("");
            }
            // Business values mirror userRegistrationMethod1: contact data, landline, country
            // override and the 40-character name split.
            if(customertype.contains(getString(R.string.acTypeBusiness))){
                int org_length = orgName.length();
                String date_str = ReusableMethods.getDateInSAPFormatWithTimeForReg(issueDate);
                if(date_str != null && !(idTypeinfo.equals("ZLNP"))){
                    urc.setIssueDate(date_str);
                } else {
                    urc.setIssueDate(null);
                }

                urc.setPhoneNumber(contactMobNo.getText().toString().trim());
                urc.setContactCountry(contactCountryId);
                urc.setContactEmail(contactEmail.getText().toString().trim());
                urc.setContactIdNumber(contactIdNo.getText().toString().trim());
                urc.setContactIdType(contactIdTypeInfo);
                urc.setLandline(mob);
                // KSA country ID
                urc.setCountryID("SA");
                if (org_length > 40) {

                    urc.setOrgName2(orgName.substring(40, org_length));
                    org_length = 40;
                } else {
                    urc.setOrgName2("");
                }
                urc.setOrgName(orgName.substring(0, org_length));
                otprayah = OtpValue;

            }




        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean network = NetworkAvalability.isNetworkConnected(this);
        if(network) {
            ReusableMethods.Loading(this);
            Call<UserRequestCollectionResp> call1 = maei.postUserRequestCollection(urc);
            call1.enqueue(new Callback<UserRequestCollectionResp>() {
                @Override
                public void onResponse(Call<UserRequestCollectionResp> call, final Response<UserRequestCollectionResp> response) {
                    ReusableMethods.CloseLoading();
                    if(response.isSuccessful()) {
                        Log.d("SUCCESS RESPONSE", "" + response);
                        if(response.body() != null) {
                            String phoneNumber = response.body().getUserRequestCollection().getPhoneNumber();
                            extValidated = response.body().getUserRequestCollection().getExtValidated();
                            manualProcess = response.body().getUserRequestCollection().getManualProcess();
                            errorCode = response.body().getUserRequestCollection().getErrorCode();
                           boolean apiOTPValidatedRayah = response.body().getUserRequestCollection().getOTPValidatedRayah();
                            // First gate: if extValidated lacks X while the reply marks manual
                            // processing and carries an error code, handleELMError shows the
                            // mapped message and returns the user to the identity stage.
                            if(!extValidated.contains("X") && (manualProcess && !errorCode.equals(""))){

                                Log.e("Show ELM Error", errorCode);
                                handleELMError(errorCode);

                            } else {
                                // Initial call (status false). ZGCD applicants take the returned
                                // names and go straight to account setup. Everyone else gets the
                                // first OTP stage through showOtpScreen with otpflag false.
                                if(!status){
                                    extValidated = response.body().getUserRequestCollection().getExtValidated();
                                    manualProcess = response.body().getUserRequestCollection().getManualProcess();
                                    errorCode = response.body().getUserRequestCollection().getErrorCode();
                                    if(!extValidated.contains("X") && (manualProcess && !errorCode.equals(""))){

                                        Log.e("Show ELM Error", errorCode);
                                        handleELMError(errorCode);

                                } else if(idTypeinfo.contentEquals("ZGCD")) {

                                        engFName = response.body().getUserRequestCollection().getEngFirst();
                                        engSName = response.body().getUserRequestCollection().getEngSecond();
                                        engTName = response.body().getUserRequestCollection().getEngThird();
                                        engLName = response.body().getUserRequestCollection().getEngLast();
                                        fname = response.body().getUserRequestCollection().getFirstName();
                                        lname = response.body().getUserRequestCollection().getLastName();
                                        faname = response.body().getUserRequestCollection().getFatherName();
                                        gfname = response.body().getUserRequestCollection().getGrandFatherName();
                                        displayAcctSetupScreen();
                                    } else {
                                        String sendOtpProcessType = bpExists? "'EREG'":"'NREG'";
                                        showOtpScreen(false, true, phoneNumber, sendOtpProcessType);
                                }
                                } else {

                                    // A code was submitted (status true). For ZGCD the reply's OTP
                                    // and manual flags decide between the success screen and the
                                    // mapped error; the notification number shown later is saved
                                    // here.
                                    if(idTypeinfo.contentEquals("ZGCD")) {
                                        otpValidated = response.body().getUserRequestCollection().getOTPValidated();
                                        extValidated = response.body().getUserRequestCollection().getExtValidated();
                                        manualProcess = response.body().getUserRequestCollection().getManualProcess();
                                        notificationNo = response.body().getUserRequestCollection().getNotification();
                                        errorCode = response.body().getUserRequestCollection().getErrorCode();
                                        if (otpValidated && ((extValidated.contains("X") || extValidated.contains(""))
                                                && manualProcess)) {
                                            showRegSuccessScreen();

                                        } else if ((extValidated.contains("X") || extValidated.contains("")) && (manualProcess && !(errorCode.equals("")))) {

                                            Log.e("Show ELM Error", errorCode);
                                            handleELMError(errorCode);

                                        }
                                    }
                                    else if (customertype.contains(getString(R.string.acTypeBusiness))) {
                                        // Business: success needs the OTP validated, extValidated
                                        // containing X, and manual processing. Anything else
                                        // triggers one automatic retry as a mobile-stage call with
                                        // the saved otprayah.
                                        otpValidated = response.body().getUserRequestCollection().getOTPValidated();
                                        extValidated = response.body().getUserRequestCollection().getExtValidated();
                                        manualProcess = response.body().getUserRequestCollection().getManualProcess();
                                        notificationNo = response.body().getUserRequestCollection().getNotification();
                                        if (otpValidated && (extValidated.contains("X") && manualProcess)) {
                                            showRegSuccessScreen();

                                        } else {
                                            if(counter == 0) {
                                                // counter++ inside the log argument is the only
                                                // increment, so this log line must stay for the
                                                // single-retry limit to hold.
                                                Log.d("Rpt otpValidationMethod", "" + counter++);
                                                // Retry the request once
                                                postUserRequestCollectionAPI(otprayah,true,true);
                                            } else {
                                                Log.d("otpValidatMd sent twice", "" + counter );
                                            }
                                        }
                                    } else {
                                    // Other individuals take the returned names and IDs. In the
                                    // first OTP stage, a false OTPValidatedRayah shows
                                    // OTP_MISMATCH and clears the boxes on OK; otherwise account
                                    // setup follows.
                                    engFName = response.body().getUserRequestCollection().getEngFirst();
                                    engSName = response.body().getUserRequestCollection().getEngSecond();
                                    engTName = response.body().getUserRequestCollection().getEngThird();
                                    engLName = response.body().getUserRequestCollection().getEngLast();
                                    fname = response.body().getUserRequestCollection().getFirstName();
                                    lname = response.body().getUserRequestCollection().getLastName();
                                    faname = response.body().getUserRequestCollection().getFatherName();
                                    gfname = response.body().getUserRequestCollection().getGrandFatherName();
                                    requestID = response.body().getUserRequestCollection().getID();
                                    activationID = response.body().getUserRequestCollection().getActivationID();

                                        if(!otpflag && !apiOTPValidatedRayah){

                                            Runnable OTPOkPressed = new Runnable() {

                                                public void run() {
                                                    otp1.getText().clear();
                                                    otp2.getText().clear();
                                                    otp3.getText().clear();
                                                    otp4.getText().clear();
                                                    otp1.requestFocus();
                                                }
                                            };

                                            ReusableMethods.displayMsgDialogOK(SignUpActivity.this,
                                                    getString(R.string.error),
                                                    getString(R.string.OTP_MISMATCH),
                                                    getString(R.string.OK_BUTTON), OTPOkPressed);
                                        } else {
                                            displayAcctSetupScreen();
                                        }


                                    }
                                }
                            }

                            // Whenever activationID is non-empty, from this reply or an earlier
                            // one, activation runs at once and ends on the success screen.
                            // Individuals also store the mobile number in g.
                            if(activationID.length() != 0){
                                if(customertype.contains(getString(R.string.acTypeIndividual))) {
                                    g.mobileno = mob;
                                }
                                postDirectActivationAPI();

                            }



                        }
                    } else {
                        // HTTP error: the reply is reported through handleRegError and the OTP
                        // boxes are cleared for a new attempt.
                        ReusableMethods.handleRegError(SignUpActivity.this, response);
                        Log.e("okhttp::Error", "postUserRequestCollectionAPI");

                        otp1.getText().clear();
                        otp2.getText().clear();
                        otp3.getText().clear();
                        otp4.getText().clear();
                        otp1.requestFocus();

                    }
                }
                @Override
                public void onFailure(Call<UserRequestCollectionResp> call, Throwable t) {
                    ReusableMethods.CloseLoading();
                    ReusableMethods.handleFailure(SignUpActivity.this, t);

                }
            });
        } else {
            ReusableMethods.show(getString(R.string.NoInternet),getResources().getColor(R.color.colorRed), SignUpActivity.this);
        }
    }

    /**
     * Maps the server error code to a message, and unknown codes keep the ELM_ERROR_100 text.
     * After OK, the OTP boxes are cleared, the step line and title are reset, and the identity
     * stage is shown again.
     */
    private void handleELMError(String errorCode) {
        String elmErrorStr = getString(R.string.ELM_ERROR_100);
        switch (errorCode) {
            case "1":
                elmErrorStr = getString(R.string.ELM_ERROR_1);
                break;
            case "2":
                elmErrorStr = getString(R.string.ELM_ERROR_2);
                break;
            case "3":
                elmErrorStr = getString(R.string.ELM_ERROR_3);
                break;
            case "5":
                elmErrorStr = getString(R.string.ELM_ERROR_5);
                break;
            case "6":
                elmErrorStr = getString(R.string.ELM_ERROR_6);
                break;
            case "7":
                elmErrorStr = getString(R.string.ELM_ERROR_7);
                break;
            case "8":
                elmErrorStr = getString(R.string.ELM_ERROR_8);
                break;
            case "9":
                elmErrorStr = getString(R.string.ELM_ERROR_9);
                break;
            case "10":
                elmErrorStr = getString(R.string.ELM_ERROR_10);
                break;
            case "11":
                elmErrorStr = getString(R.string.ELM_ERROR_11);
                break;
            case "12":
                elmErrorStr = getString(R.string.ELM_ERROR_12);
                break;
            case "13":
                elmErrorStr = getString(R.string.ELM_ERROR_13);
                break;
            case "14":
                elmErrorStr = getString(R.string.ELM_ERROR_14);
                break;
            case "15":
                elmErrorStr = getString(R.string.ELM_ERROR_15);
                break;
            case "16":
                elmErrorStr = getString(R.string.ELM_ERROR_16);
                break;
            case "100":
                elmErrorStr = getString(R.string.ELM_ERROR_100);
                break;


        }

        Runnable OTPOkPressed = new Runnable() {

            public void run() {
                otp1.getText().clear();
                otp2.getText().clear();
                otp3.getText().clear();
                otp4.getText().clear();
                otp1.requestFocus();
                line1.setBackground(getDrawable(R.color.colorlightGrey));
                stepTitle.setText(getString(R.string.ID_VERIFICATION));
                stepDesc.setText(getString(R.string.steptextsignup));
                mainLayout.setVisibility(View.VISIBLE);
                otpLayout.setVisibility(View.GONE);
            }
        };
        ReusableMethods.displayMsgDialog(SignUpActivity.this,
                getString(R.string.error),
                elmErrorStr,
                getString(R.string.OK_BUTTON),
                null,
                OTPOkPressed,
                null
        );
    }

    /**
     * Shows the account-details stage and marks step one done. It fills the summary with the ID
     * and either the birth date and name for individuals, or the organization name and
     * registration date for businesses.
     */
    private void displayAcctSetupScreen() {
        TextView custname = (TextView) findViewById(R.id.custname);
        TextView idnoval = (TextView) findViewById(R.id.idnovalue);
        TextView regdatelbl = (TextView) findViewById(R.id.regdate);
        TextView regdateval = (TextView) findViewById(R.id.regdateval);

        EditText et_mobno = (EditText) findViewById(R.id.landlineno);
        EditText et_email = (EditText) findViewById(R.id.emailid);
        TextView et_landline_lbl = (TextView) findViewById(R.id.landlineno_lbl);

        mainLayout.setVisibility(View.GONE);
        otpLayout.setVisibility(View.GONE);
        submitLayout.setVisibility(View.VISIBLE);
        step1.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_circle1_filled, null));
        line1.setBackground(ContextCompat.getDrawable(SignUpActivity.this, R.color.colorSecOrange));
        step2.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_circle2_orange, null));
        stepTitle.setText(getString(R.string.steptitlereg));
        stepDesc.setText(getString(R.string.steptextreg));
        idnoval.setText(g.idnumber);
        // For individuals the summary date is the field text. The name follows the English-parts
        // rule, and g.fullName is set only while still empty, so an earlier value wins.
        if (customertype.contains(getString(R.string.acTypeIndividual))) {
            regdateval.setText(dobval.getText().toString().trim());
            regdatelbl.setText(R.string.DATE_OF_BIRTH);
            if (g.lang.equals("en")) {
                if(engFName.isEmpty()  && engLName.isEmpty()){
                    String fullname = fname;
                    if (!faname.isEmpty()) {
                        fullname += " " + faname;
                    }
                    if (!gfname.isEmpty()) {
                        fullname += " " + gfname;
                    }
                    if (!lname.isEmpty()) {
                        fullname += " " + lname;
                    }
                    custname.setText(fullname);
                    if(g.fullName.isEmpty()){
                        g.fullName = fullname;
                    }

                }else{
                    String fullname = engFName;
                    if (!engSName.isEmpty()) {
                        fullname += " " + engSName;
                    }
                    if (!engTName.isEmpty()) {
                        fullname += " " + engTName;
                    }
                    if (!engLName.isEmpty()) {
                        fullname += " " + engLName;
                    }

                    custname.setText(fullname);
                    if(g.fullName.isEmpty()){
                        g.fullName = fullname;
                    }
                }
            } else {
                String fullname = fname;
                if (!faname.isEmpty()) {
                    fullname += " " + faname;
                }
                if (!gfname.isEmpty()) {
                    fullname += " " + gfname;
                }
                if (!lname.isEmpty()) {
                    fullname += " " + lname;
                }
                custname.setText(fullname);
                if(g.fullName.isEmpty()){
                    g.fullName = fullname;
                }

            }

            // Existing individuals get email and mobile from the check. Values present are locked,
            // and missing ones stay editable.
            if (bpExists) {
                if (!emailid.isEmpty()) {
                    et_email.setText(emailid);
                    et_email.setEnabled(false);
                } else {
                    et_email.setEnabled(true);

                }
                if (!mob.isEmpty()) {
                    et_mobno.setText(mob);
                    et_mobno.setEnabled(false);
                } else {
                    et_mobno.setEnabled(true);
                }
            }

            // New ZGCD applicants must upload an ID document through the same upload area,
            // relabelled UPLOAD_ID.
            if (idTypeinfo.equals("ZGCD") && !(bpExists)) {
                docUploadLayout.setVisibility(View.VISIBLE);
                docUpload.setVisibility(View.VISIBLE);
                docUpload.setText(R.string.UPLOAD_ID);
                docUpload.setTextColor(getResources().getColor(R.color.colorBlackalf));
            } else {
                docUploadLayout.setVisibility(View.GONE);
            }
        } else if (customertype.contains(getString(R.string.acTypeBusiness))) {
            // For businesses, the mobile field is relabelled and filled as a landline from the
            // value the organization check stored.
            displayOrgContactScreen();
            et_mobno.setHint(getString(R.string.LANDLINE));
            et_landline_lbl.setText(getString(R.string.landline_number));
            custname.setText(orgName);

            if(idTypeinfo.contentEquals("ZLNP")){
                findViewById(R.id.ll_regdate).setVisibility(View.GONE);
            }else {
                // The registration date shows issueDate converted to Hijri in MMM. dd, yyyy form
                // with the AFTER_HIJRAH suffix; ZLNP hides the row.
                regdateval.setText(String.format("%s %s", ReusableMethods.extractHijriDateFromMsString(issueDate, "MMM. dd, yyyy"), getString(R.string.AFTER_HIJRAH)));
            }
            et_mobno.setText(landline);
            et_mobno.setEnabled(true);

            // Existing organizations keep the landline locked. Email and contact ID are locked
            // when known, and new organizations get the upload area.
            if (bpExists) {
                et_mobno.setEnabled(false);
                et_mobno.setTextColor(getResources().getColor(R.color.colorBlackalf));
                if (!landline.isEmpty()) {
                    et_mobno.setText(landline);
                }
                if (!emailid.isEmpty()) {
                    et_email.setText(emailid);
                    et_email.setEnabled(false);
                    et_email.setTextColor(getResources().getColor(R.color.colorBlackalf));
                }
                if (!ownerCPId.isEmpty()) {
                    contactIdNo.setEnabled(false);
                }
            } else {
                    docUploadLayout.setVisibility(View.VISIBLE);
            }
        } else {
            docUpload.setVisibility(View.GONE);
        }
    }
    /**
     * Shows the OTP stage for the given number. otpflag true is the mobile stage, where step two
     * is highlighted for new accounts; false is the first stage. status is passed on to
     * postUserRequestCollectionAPI, and mob and processType are used only by the resend call.
     */
    public void showOtpScreen(boolean otpflag, boolean status, String mob, String processType) {


        TextView otpresend = (TextView) findViewById(R.id.otpresend_link);
        TextView txt_resendmsq =(TextView) findViewById(R.id.txt_resendmsq);
        mainLayout.setVisibility(View.GONE);
        submitLayout.setVisibility(View.GONE);
        otpLayout.setVisibility(View.VISIBLE);
        Button otpsendbtn = (Button) findViewById(R.id.otpsubmit_btn);
        line1.setBackground(getDrawable(R.color.colorSecOrange));
        stepTitle = (TextView) findViewById(R.id.steptitle);
        stepDesc = (TextView) findViewById(R.id.steptext);
        // Focus starts on the first box so typing fills the boxes in order.
        otp1.requestFocus();

        if (otpflag) {
            stepTitle.setText(getString(R.string.steptitleotpmob));
            stepDesc.setText(getString(R.string.steptextotpmob));
            step1.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_circle1_filled, null));
            if(!bpExists){
                step2.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_circle2_filled, null));
                line2.setBackground(getDrawable(R.color.colorSecOrange));
            }

        } else {
            stepTitle.setText(getString(R.string.steptitleotp));
            stepDesc.setText(getString(R.string.steptextotp));

        }




        // Focus moves forward box by box once a box holds a character. The last box hides the
        // keyboard and hands focus to the submit button.
        otp1.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                otp1.setBackground(getDrawable(R.drawable.circle));
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (otp1.getText().toString().trim().length() >= 1) {
                    otp1.setBackground(getDrawable(R.drawable.circle_active));
                    otp1.clearFocus();
                    otp2.requestFocus();

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        otp2.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                otp2.setBackground(getDrawable(R.drawable.circle));
                // Before the second box changes, focus goes back to the first box; onTextChanged
                // then moves it on again once a character is present.
                otp1.requestFocus();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (otp2.getText().toString().trim().length() >= 1) {
                    otp2.setBackground(getDrawable(R.drawable.circle_active));
                    otp2.clearFocus();
                    otp3.requestFocus();

                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        otp3.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                otp3.setBackground(getDrawable(R.drawable.circle));
                otp2.requestFocus();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (otp3.getText().toString().trim().length() >= 1) {
                    otp3.setBackground(getDrawable(R.drawable.circle_active));
                    otp3.clearFocus();
                    otp4.requestFocus();

                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        otp4.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                otp4.setBackground(getDrawable(R.drawable.circle));

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (otp4.getText().toString().trim().length() >= 1) {
                    otp4.setBackground(getDrawable(R.drawable.circle_active));
                    otp4.clearFocus();
                    View view = getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) SignUpActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }


                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // An emptied last box sends focus back to the third box, so deleting moves
                // backwards.
                if (otp4.getText().toString().trim().length() >= 1) {
                    otpsendbtn.requestFocus();
                } else {
                    otp3.requestFocus();
                }
            }
        });

        // The mobile stage clears any earlier code, so digits from the first stage are not resent.
        if(otpflag) {
            otp1.getText().clear();
            otp2.getText().clear();
            otp3.getText().clear();
            otp4.getText().clear();
            otp1.requestFocus();
        }
        // Starts SMS User Consent on each OTP screen so the incoming code can be offered for
        // autofill through smsVerificationReceiver.
        startSmsTask();
        // A 59-second countdown ticking every second. The resend link stays disabled and the text
        // shows the remaining seconds, starting near 59; onFinish re-enables the link and clears
        // the text.
        CountDownTimer countDownTimer = new CountDownTimer(59000, 1000) {

            public void onTick(long millisUntilFinished) {
                txt_resendmsq.setText(getString(R.string.OTP_RESEND_TEXT, millisUntilFinished/1000 + ""));
                otpresend.setEnabled(false);
            }

            public void onFinish() {
                otpresend.setEnabled(true);
                txt_resendmsq.setText("");

            }
        }.start();
        // Joins the four boxes, and fewer than 4 characters shows OTP_LENGTH_ERROR. Existing
        // accounts repeat their existence check with the code, while new ones go through
        // postUserRequestCollectionAPI with this screen's flags.
        otpsendbtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                String otp1str = otp1.getText().toString().trim();
                String otp2str = otp2.getText().toString().trim();
                String otp3str = otp3.getText().toString().trim();
                String otp4str = otp4.getText().toString().trim();
                String otpValue = otp1str + otp2str + otp3str + otp4str;
                if(otpValue.length()< 4) {
                    ReusableMethods.displayError(SignUpActivity.this, getString(R.string.OTP_LENGTH_ERROR));

                } else {
                    Log.d ("otpValue", "length " + otpValue.length());
                    if (bpExists) {
                        if (customertype.contains(getString(R.string.acTypeIndividual))) {
                        postCheckExistingCustomerAPI(otpValue);
                        } else {
                            checkForOrgWithExistBp1(otpValue);
                        }
                    }else {
                        postUserRequestCollectionAPI(otpValue, otpflag,status);

                    }
                }

            }
        });
        // In the mobile stage the code is resent to mob with processType. In the first stage
        // postSendOTPRayah is called with the ID only. Success clears the boxes and restarts the
        // countdown. A 4xx reply shows the error body, and other codes show General_Error with the
        // status. Every failure path re-enables the link.
        otpresend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                otpresend.setEnabled(false);
                ReusableMethods.Loading(SignUpActivity.this);
                MyApiEndpointInterface maei = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
                Call<UserOTPSetResponse> call = otpflag ?
                        maei.postSendOTP("'" + g.idnumber + "'", "'"+ mob.trim() + "'", processType) :
                        maei.postSendOTPRayah("'" + g.idnumber + "'");
                call.enqueue(new Callback<UserOTPSetResponse>() {
                    @Override
                    public void onResponse(Call<UserOTPSetResponse> call, Response<UserOTPSetResponse> response) {
                        ReusableMethods.CloseLoading();
                        if (response.isSuccessful()) {
                            ReusableMethods.displayMsg(SignUpActivity.this, getString(R.string.INFO), getString(R.string.OTP_RESENT_SUCCESS));
                            otp1.getText().clear();
                            otp2.getText().clear();
                            otp3.getText().clear();
                            otp4.getText().clear();
                            otp1.requestFocus();
                            countDownTimer.start();
                        } else if(response.code() >= 400 && response.code() < 500) {
                            otpresend.setEnabled(true);
                            try {
                                if(response.errorBody()!=null) {
                                    String error = response.errorBody().string();
                                    ReusableMethods.showError(SignUpActivity.this,"",error);
                                }
                            }  catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            otpresend.setEnabled(true);
                            ReusableMethods.ShowErrorMessage(SignUpActivity.this, getString(R.string.General_Error, "" + response.code()));
                        }
                    }

                    @Override
                    public void onFailure(Call<UserOTPSetResponse> call, Throwable t) {
                        ReusableMethods.CloseLoading();
                        otpresend.setEnabled(true);
                        ReusableMethods.handleFailure(SignUpActivity.this, t);
                    }
                });
            }
        });
    }

    // SMS auto read
    private void startSmsTask() {
        // A null sender accepts a code from any number. Success only logs, because the message
        // itself arrives through smsVerificationReceiver.
        SmsRetrieverClient client = SmsRetriever.getClient(this);
        client.startSmsUserConsent(/* senderPhoneNumber= */ null).
                addOnCompleteListener(task -> {
                   if(task.isSuccessful()) {
                       Log.d(TAG, "SMS User Consent Success");
                   }else {
                       task.getException().printStackTrace();
                   }


        });
    }


    /**
     * A non-cancelable success dialog greeting the user with the four name parts joined by spaces.
     * Its OK button finishes the activity and dismisses the dialog.
     */
    public void showRegSuccessDialog() {
        String msgStr = "Dear " + fname + " " + faname + " " + gfname + " " + lname + ", " + getString(R.string.congrats_msg);
        String titleStr = "Congratulations";
        Dialog dialog = new Dialog(SignUpActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        if (dialog.getWindow() != null) {
            // A fully transparent window background lets the dialog layout's own drawable show
            // through.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        TextView title = (TextView) dialog.findViewById(R.id.dialog_txt_title);
        title.setText(titleStr);
        ConstraintLayout layout = (ConstraintLayout) dialog.findViewById(R.id.dialog_txt_header);
        layout.setBackgroundResource(R.drawable.succesdialogue);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.dialog_image);
        imageView.setImageResource(R.drawable.ic_done);
        TextView message = (TextView) dialog.findViewById(R.id.dialog_txt_message);
        message.setText(msgStr);
        TextView okbutton = (TextView) dialog.findViewById(R.id.dialog_btn_ok);
        okbutton.setTextColor(getResources().getColor(R.color.colorWhite));
        okbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Same dialog layout with the reg_success title and a disabled, transparent, empty message
     * area. OK finishes the activity.
     */
    public void showRegReqCreationDialog() {
        Dialog dialog = new Dialog(SignUpActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        TextView title = (TextView) dialog.findViewById(R.id.dialog_txt_title);
        title.setText(R.string.reg_success);
        ConstraintLayout layout = (ConstraintLayout) dialog.findViewById(R.id.dialog_txt_header);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.dialog_image);
        imageView.setImageResource(R.drawable.ic_done);
        TextView message = (TextView) dialog.findViewById(R.id.dialog_txt_message);
        message.setText("");
        message.setBackground(new ColorDrawable(Color.TRANSPARENT));
        message.setEnabled(false);
        TextView okbutton = (TextView) dialog.findViewById(R.id.dialog_btn_ok);
        okbutton.setTextColor(getResources().getColor(R.color.colorWhite));
        okbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();
            }

        });
        dialog.show();

    }
    /**
     * A cancelable dialog asking to remove the authorization letter. OK hides the file label and
     * clears authFlag, so business submit again requires an upload.
     */
    public void showDelDocDialog() {
        Dialog dialog = new Dialog(SignUpActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        TextView title = (TextView) dialog.findViewById(R.id.dialog_txt_title);
        title.setText(R.string.remove_authletter);
        ConstraintLayout layout = (ConstraintLayout) dialog.findViewById(R.id.dialog_txt_header);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.dialog_image);
        imageView.setImageResource(R.drawable.ic_done);
        TextView message = (TextView) dialog.findViewById(R.id.dialog_txt_message);
        message.setVisibility(View.INVISIBLE);
        TextView okbutton = (TextView) dialog.findViewById(R.id.dialog_btn_ok);
        okbutton.setTextColor(getResources().getColor(R.color.colorWhite));
        okbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSelectedItem.setVisibility(View.GONE);
                authFlag = false;
                dialog.dismiss();
            }

        });
        dialog.show();

    }

    /**
     * Method to validate fields
     *
     */
    private boolean validateFields() {
        // Flags ID numbers longer than 15 characters and returns false for them, true otherwise.
        if (idno.getText().length() > 15) {
            idno.setError("Please enter numbers only");
            return false;
        }
        return true;
    }

    /**
     * Checks whether an organization exists for the entered ID type and number.
     */
    public void postCheckExistingOrganizationAPI() {
        // First pass of the business check. It asks whether an organization exists for the entered
        // type and number, and the reply decides between an activation-pending dialog, the
        // existing-account route, or account setup for a new organization.
        g.idnumber = idno.getText().toString().trim();
        // ZLNP sends an empty quoted value as the third argument, other types send null, and no
        // date is sent on this pass.
        String lnpNumber = idTypeinfo.contains("ZLNP")?"''":null;
        boolean networkAvail = NetworkAvalability.isNetworkConnected(SignUpActivity.this);
        if (networkAvail) {
            MyApiEndpointInterface maei = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
            Call<UserRequestCollectionResp> call = maei.postCheckExistingOrganization("'" + idTypeinfo + "'", "'" + g.idnumber + "'", lnpNumber, null);
            ReusableMethods.Loading(SignUpActivity.this);
            call.enqueue(new Callback<UserRequestCollectionResp>() {
                @Override
                public void onResponse(Call<UserRequestCollectionResp> call, Response<UserRequestCollectionResp> response) {
                    ReusableMethods.CloseLoading();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // The organization name arrives in two parts and is joined here; the
                            // registration methods split it again at 40 characters.
                            orgName = response.body().getUserRequestCollection().getOrgName() + response.body().getUserRequestCollection().getOrgName2();
                            crnType = response.body().getUserRequestCollection().getCRNType();
                            if (crnType.contentEquals("P")) {
                                idTypeinfo = "ZPCRN";
                            }
                            issueDate = (String) response.body().getUserRequestCollection().getIssueDate();
                            // mob first takes the landline. For ZLNP it is replaced by the phone
                            // number, so the OTP below goes to that number.
                            mob = response.body().getUserRequestCollection().getLandline();
                            acctId = response.body().getUserRequestCollection().getAccountID();
                            ownerCPId = response.body().getUserRequestCollection().getOwnerCPId();
                            actPending = response.body().getUserRequestCollection().getActivationPending();
                            otpValidated = response.body().getUserRequestCollection().getOTPValidated();
                            if (idTypeinfo.equals("ZLNP")) {
                                mob = response.body().getUserRequestCollection().getPhoneNumber();


                            }
                        }
                        // Pending activation: the dialog's ACTIVATION button opens
                        // OnlineActivationActivity instead of continuing sign-up.
                        if (actPending.contentEquals("X")) {
                            Runnable OKPressed = new Runnable() {

                                public void run() {
                                    Intent intent = new Intent(SignUpActivity.this, OnlineActivationActivity.class);
                                    startActivity(intent);
                                }
                            };
                            ReusableMethods.displayMsgDialog(SignUpActivity.this,
                                    getString(R.string.INFO),
                                    getString(R.string.ACTIVATION_PENDING),
                                    getString(R.string.ACTIVATION),
                                    getString(R.string.OK_BUTTON),
                                    OKPressed, null
                            );
                        } else {
                            // A non-empty account ID means the organization exists. ZLNP goes to
                            // the OTP stage, or straight to the full check when the OTP is already
                            // validated or there is no mobile. Other types first ask for the
                            // registration date.
                            if (acctId.length() > 0) {
                                bpExists = true;
                                if (idTypeinfo.contains("ZLNP")) {
                                    if(!otpValidated && mob.length() > 0) {
                                        showOtpScreen(true, true, mob.trim(), "'EREG'");
                                    } else {
                                        checkForOrgWithExistBp1("");
                                    }
                                } else {
                                    inputOrgRegDate();
                                }
                            } else {
                                displayAcctSetupScreen();
                            }
                        }
                    } else {
                        ReusableMethods.handleRegError(SignUpActivity.this, response);
                        Log.e("okhttp::Error", "postCheckExistingOrgAPI");
                    }
                }
                @Override
                public void onFailure(Call<UserRequestCollectionResp> call, Throwable t) {
                    ReusableMethods.CloseLoading();
                    ReusableMethods.handleFailure(SignUpActivity.this, t);
                }
            });

        } else {
            ReusableMethods.show("No Internet Connection", getResources().getColor(R.color.colorRed), SignUpActivity.this);
        }
    }
    /**
     * Full check for an existing organization, sent with the code and the date. It stores every
     * value the account-setup and contact screens show, then opens either the OTP stage or account
     * setup.
     */
    public void checkForOrgWithExistBp1(String otpValue){
        g.idnumber = idno.getText().toString().trim();
        if (crnType.contentEquals("P")) {
            idTypeinfo = "ZPCRN";
        }
        // Null and empty codes both become '' (two quotes), since "'" + "" + "'" gives the same
        // text; code 1234 becomes '1234'. otprayah keeps any non-null value.
        String otpValueParam = otpValue == null? "''":"'" + otpValue + "'";
        if (otpValue != null) {
            otprayah = otpValue;
        }
        String dobString = null;
        // ZLNP sends no date. Hijri mode converts the dd/MM/yyyy text by position: 15/03/1440
        // gives year 1440, zero-based month 2 and day 15, unless onDateSet already stored a
        // conversion.
        if(!idTypeinfo.equals("ZLNP")) {
            if(!calendarType) {
                if(selectedHijri2Greg.equals("")){
                    selectedHijri2Greg = ReusableMethods.convertHijri2Gregorian(Integer.parseInt(dobval.getText().toString().substring(6, 10)), Integer.parseInt(dobval.getText().toString().substring(3, 5)) - 1, Integer.parseInt(dobval.getText().toString().substring(0, 2)));
                }
                dobString = "datetime'" + selectedHijri2Greg + "'";
            }
            else {
                // In Gregorian mode the watcher has normally filled selecteddate. Otherwise the
                // field text plus T00:00:00 is used, and a text that parses as yyyy-MM-dd is
                // redisplayed in MMM d, y form.
                if(selecteddate.equals("")) {
                    selecteddate = dobval.getText().toString() + "T00:00:00";
                    Date d = ReusableMethods.convertStr2Date(dobval.getText().toString(), "yyyy-MM-dd");
                    if (d != null) {
                        Calendar c = new GregorianCalendar(d.getYear() + 1900, d.getMonth(), d.getDate());
                        int month = c.get(Calendar.MONTH) + 1;
                        String str = c.get(Calendar.YEAR) + "-" + month + "-" + c.get(Calendar.DAY_OF_MONTH);
                        dobval.setText(ReusableMethods.convertDate(str, "yyyy-MM-dd", "MMM d, y"));
                    }
                }
                dobString = "datetime'" + selecteddate + "'";

            }
        }

        boolean network = NetworkAvalability.isNetworkConnected(this);
        if (network) {
            MyApiEndpointInterface maei = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
            Call<UserRequestCollectionResp> call = maei.postCheckExistingOrganization("'" + idTypeinfo + "'", "'" + g.idnumber + "'", otpValueParam, dobString);
            ReusableMethods.Loading(this);
            call.enqueue(new Callback<UserRequestCollectionResp>() {
                @Override
                public void onResponse(Call<UserRequestCollectionResp> call, final Response<UserRequestCollectionResp> response) {
                    ReusableMethods.CloseLoading();
                    if (response.isSuccessful()) {
                        if(response.body() != null) {
                            // Copies every field the later stages read: names, contact data,
                            // email, country and flags. displayOrgContactScreen depends on the
                            // contact fields set here.
                            orgName = response.body().getUserRequestCollection().getOrgName() + response.body().getUserRequestCollection().getOrgName2();
                            crnType = response.body().getUserRequestCollection().getCRNType();
                            if (crnType.contentEquals("P")) {
                                idTypeinfo = "ZPCRN";
                            }
                            issueDate = (String) response.body().getUserRequestCollection().getIssueDate();
                            landline = response.body().getUserRequestCollection().getLandline();
                            acctId = response.body().getUserRequestCollection().getAccountID();
                            mob = response.body().getUserRequestCollection().getPhoneNumber();
                            otpValidated = response.body().getUserRequestCollection().getOTPValidated();
                            engFName = response.body().getUserRequestCollection().getEngFirst();
                            engSName = response.body().getUserRequestCollection().getEngSecond();
                            engTName = response.body().getUserRequestCollection().getEngThird();
                            engLName = response.body().getUserRequestCollection().getEngLast();
                            fname = response.body().getUserRequestCollection().getFirstName();
                            lname = response.body().getUserRequestCollection().getLastName();
                            faname = response.body().getUserRequestCollection().getFatherName();
                            gfname = response.body().getUserRequestCollection().getGrandFatherName();
                            ownerCPId = response.body().getUserRequestCollection().getOwnerCPId();
                            actPending = response.body().getUserRequestCollection().getActivationPending();
                            manualProcess = response.body().getUserRequestCollection().getManualProcess();
                            emailid = response.body().getUserRequestCollection().getEmailAddress();
                            countryId = response.body().getUserRequestCollection().getCountryID();
                            contactEmailId = response.body().getUserRequestCollection().getContactEmail();
                            contactIdNum = response.body().getUserRequestCollection().getContactIdNumber();
                            contactIdTypeInfo = response.body().getUserRequestCollection().getContactIdType();
                            contactCountryId = response.body().getUserRequestCollection().getContactCountry();
                            // An unvalidated OTP with a known mobile goes to the OTP stage with
                            // EREG; otherwise account setup opens.
                            if (!otpValidated && mob.length() > 0) {
                                Log.d("OTPVal:moblen", otpValidated + ":" + mob.length());
                                showOtpScreen(true, true, mob.trim(), "'EREG'");
                            } else {
                                displayAcctSetupScreen();
                            }
                        }
                    }
                    else {
                        ReusableMethods.handleRegError(SignUpActivity.this, response);
                        Log.e("okhttp::Error", "postCheckExistingOrgAPI");
                    }
                }
                @Override
                public void onFailure(Call<UserRequestCollectionResp> call, Throwable t) {
                    ReusableMethods.CloseLoading();
                    ReusableMethods.handleFailure(SignUpActivity.this, t);
                }
            });
        } else {
            ReusableMethods.show(getString(R.string.NoInternet), getResources().getColor(R.color.colorRed), SignUpActivity.this);
        }
    }
    /**
     * Reuses the birth-date field as a registration-date field for an existing organization.
     * Making dobval visible is what sends the next Proceed to checkForOrgWithExistBp1.
     */
    private void inputOrgRegDate() {
        calalt.setVisibility(View.VISIBLE);
        EditText dobval = (EditText) findViewById(R.id.dobval);
        TextInputLayout tv_dobval = (TextInputLayout) findViewById(R.id.tv_dobval);
        tv_dobval.setHint(getString(R.string.regdate));
        tv_doblbl.setText(getString(R.string.REG_DATE));
        tv_doblbl.setVisibility(View.VISIBLE);
        dobval.setVisibility(View.VISIBLE);
    }

    /**
     * Checks an individual's ID, birth date, passport number and optional code. A null otpValue is
     * the first Proceed; a code means a repeat from the OTP stage of an existing account. otprayah
     * is reset here and then holds that code.
     */
    public void postCheckExistingCustomerAPI(String otpValue) {
        otprayah = "";
        g.idnumber = idno.getText().toString().trim();
        if(idTypeinfo.contains("ZGCD")){
            ppNo = ppno.getText().toString().trim();
        } else {
            ppNo = "";
        }
        String otpValueParam ;
        String strRespDate=null;
        if(otpValue != null) {
            otprayah = otpValue;
            otpValueParam = "'" + otpValue + "'";
        }
        else {
            otpValueParam = "''";

        }
        boolean network = NetworkAvalability.isNetworkConnected(this);

        if (network) {
            MyApiEndpointInterface maei = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
            Call<UserRequestCollectionResp> call;

            // The date is resolved the same way as in checkForOrgWithExistBp1: a Hijri conversion
            // by position, or selecteddate with a text fallback.
            if(!calendarType) {
                if(selectedHijri2Greg.equals("")){
                    selectedHijri2Greg = ReusableMethods.convertHijri2Gregorian(Integer.parseInt(dobval.getText().toString().substring(6, 10)), Integer.parseInt(dobval.getText().toString().substring(3, 5)) - 1, Integer.parseInt(dobval.getText().toString().substring(0, 2)));
                }
                strRespDate = "datetime'" +  selectedHijri2Greg + "'";
            }
            else {
                if(selecteddate.equals("")){
                    selecteddate =  dobval.getText().toString() + "T00:00:00";
                    Date d = ReusableMethods.convertStr2Date(dobval.getText().toString(), "yyyy-MM-dd");
                    if(d != null) {
                        Calendar c = new GregorianCalendar(d.getYear() + 1900, d.getMonth(), d.getDate());
                        int month = c.get(Calendar.MONTH) + 1;
                        String str = c.get(Calendar.YEAR) + "-" + month + "-" + c.get(Calendar.DAY_OF_MONTH);
                        dobval.setText( ReusableMethods.convertDate(str, "yyyy-MM-dd", "MMM d, y"));
                    }
                }
                strRespDate = "datetime'" + selecteddate + "'";
            }
            // Type, ID, code and passport are each wrapped in single quotes, and the date is
            // passed as datetime'...'.
            call = maei.postCheckExistingCustomer("'" + idTypeinfo + "'", "'" + g.idnumber + "'", strRespDate, otpValueParam, "'"+ppNo+"'");

            ReusableMethods.Loading(this);
            call.enqueue(new Callback<UserRequestCollectionResp>() {
                @Override
                public void onResponse(Call<UserRequestCollectionResp> call, final Response<UserRequestCollectionResp> response) {
                    ReusableMethods.CloseLoading();
                    if (response.isSuccessful()) {
                        Log.d("SUCCESS RESPONSE", "" + response);
                        if (response.body() != null) {

                            // Pending activation: the dialog's ACTIVATION button opens
                            // OnlineActivationActivity instead of continuing.
                            actPending = response.body().getUserRequestCollection().getActivationPending();
                            if (actPending.contentEquals("X")) {
                                Runnable OKPressed = new Runnable() {

                                    public void run() {
                                        Intent intent = new Intent(SignUpActivity.this, OnlineActivationActivity.class);
                                        startActivity(intent);
                                    }
                                };
                                ReusableMethods.displayMsgDialog(SignUpActivity.this,
                                        getString(R.string.INFO),
                                        getString(R.string.ACTIVATION_PENDING),
                                        getString(R.string.ACTIVATION),
                                        getString(R.string.OK_BUTTON),
                                        OKPressed, null
                                );
                            } else {
                                // An empty phone number continues as a new registration through
                                // postUserRequestCollectionAPI with status false. A known phone on
                                // the first pass sets bpExists and sends an EREG OTP. A known
                                // phone after that OTP, with bpExists already true, copies the
                                // reply's data and opens account setup.
                                if(response.body().getUserRequestCollection().getPhoneNumber().isEmpty() ) {
                                    postUserRequestCollectionAPI(otprayah, false, false);
                                }
                                else if(bpExists){

                                    engFName = response.body().getUserRequestCollection().getEngFirst();
                                    engSName = response.body().getUserRequestCollection().getEngSecond();
                                    engTName = response.body().getUserRequestCollection().getEngThird();
                                    engLName = response.body().getUserRequestCollection().getEngLast();
                                    fname = response.body().getUserRequestCollection().getFirstName();
                                    lname = response.body().getUserRequestCollection().getLastName();
                                    faname = response.body().getUserRequestCollection().getFatherName();
                                    gfname = response.body().getUserRequestCollection().getGrandFatherName();
                                    otpValidated = response.body().getUserRequestCollection().getOTPValidated();
                                    manualProcess = response.body().getUserRequestCollection().getManualProcess();
                                    acctId = response.body().getUserRequestCollection().getAccountID();
                                    emailid = response.body().getUserRequestCollection().getEmailAddress();
                                    mob = response.body().getUserRequestCollection().getPhoneNumber();
                                    actPending = response.body().getUserRequestCollection().getActivationPending();
                                        displayAcctSetupScreen();
                                }else {
                                    bpExists = true;
                                    mob = response.body().getUserRequestCollection().getPhoneNumber();
                                    Log.d("BP Exists for User", "" + mob);
                                    showOtpScreen(true, true,mob.trim(), "'EREG'");
                                }
                            }

                        }
                    } else {
                        ReusableMethods.handlePreloginError(SignUpActivity.this, response);
                        Log.e("okhttp::Error", "postCheckExistingCustomerAPI");
                    }
                }

                @Override
                public void onFailure(Call<UserRequestCollectionResp> call, Throwable t) {
                    ReusableMethods.CloseLoading();
                    ReusableMethods.handleFailure(SignUpActivity.this, t);
                }
            });
        } else {
            ReusableMethods.show("No Internet Connection", getResources().getColor(R.color.colorRed), SignUpActivity.this);
        }
    }

    /**
     * Downloads the country list, fills the three aligned lists, and sets the SA default:
     * applicant nationality with ZNID and Hijri entry for individuals, or the contact nationality
     * with ZNID for businesses.
     */
    public void getCountrySet() {
        boolean network = NetworkAvalability.isNetworkConnected(SignUpActivity.this);
        if (network) {
            MyApiEndpointInterface maei = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
            maei.getCountrySet().enqueue(new Callback<CountriesModelSetRespAdapter>() {
                @Override
                public void onResponse(Call<CountriesModelSetRespAdapter> call, Response<CountriesModelSetRespAdapter> response) {
                    if (response.isSuccessful()) {
                        Log.d(TAG, " Successful");
                        // Each result appends its name, GCC flag text and ID at the same index;
                        // any later lookup depends on that shared order.
                        if (response.body().getD().getResults().size() > 0) {
                            for (int i = 0; i < response.body().getD().getResults().size(); i++) {
                                CountriesModel rowDataItem = new CountriesModel();
                                rowDataItem = response.body().getD().getResults().get(i);
                                Log.d("Checking ", "" + rowDataItem.getName());
                                countryarray.add(rowDataItem.getName());
                                countrystatus.add(rowDataItem.getGCC().toString());
                                countryidarray.add(rowDataItem.getCountryID());

                            }
                            spinneradapter = new ArrayAdapter<>(SignUpActivity.this, R.layout.spinner_item, countryarray);
                            spinneradapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            if (customertype.contains(getString(R.string.acTypeIndividual))) {
                                ArrayList<String> iduplist = new ArrayList<String>();

                                // SA is looked up in the ID list so its display name comes from
                                // the same index.
                                int pos = countryidarray.indexOf("SA");
                                nationality.setAdapter(spinneradapter);
                                nationality.setText(countryarray.get(pos));
                                countryId = countryidarray.get(pos);
                                iduplist.add(getString(R.string.idtype_NID));
                                idno.setHint(getString(R.string.national_id_no));
                                idTypeinfo = "ZNID";
                                calalt.setVisibility(View.GONE);
                                calendarType = false;
                                findViewById(R.id.ppnolabel).setVisibility(View.GONE);
                                findViewById(R.id.ppnoval).setVisibility(View.GONE);
                                spinneradapter = new ArrayAdapter<>(SignUpActivity.this, R.layout.spinner_item_h3, iduplist);
                                idtype.setAdapter(spinneradapter);
                            } else {
                                ArrayList<String> iduplist = new ArrayList<String>();
                                int pos = countryidarray.indexOf("SA");
                                contactNation.setAdapter(spinneradapter);
                                contactNation.setText(countryarray.get(pos));
                                contactCountryId = countryidarray.get(pos);
                                iduplist.add(getString(R.string.idtype_NID));
                                contactIdNo.setHint(getString(R.string.national_id_no));
                                contactIdTypeInfo = "ZNID";
                                findViewById(R.id.ppnolabel1).setVisibility(View.GONE);
                                findViewById(R.id.ppnoval1).setVisibility(View.GONE);
                                spinneradapter = new ArrayAdapter<>(SignUpActivity.this, R.layout.spinner_item_h3, iduplist);
                                contactIdType.setAdapter(spinneradapter);
                            }
                        } else {

                            // An empty result set shows a No results error and leaves the lists
                            // empty.
                            List<String> errorlist = new ArrayList<>();
                            errorlist.add("No results");
                            ReusableMethods.showError(SignUpActivity.this, "Error", errorlist);

                        }

                    } else {
                        ReusableMethods.handleError(SignUpActivity.this, response);
                    }
                }

                @Override
                public void onFailure(Call<CountriesModelSetRespAdapter> call, Throwable t) {
                    ReusableMethods.handleFailure(SignUpActivity.this, t);
                }
            });
        } else {
            ReusableMethods.show(getString(R.string.NoInternet), getResources().getColor(R.color.colorRed), SignUpActivity.this);
        }

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The Up arrow calls the superclass back handling directly, so it skips the confirmation
        // dialog this class shows for the back key.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // runnable finishes the activity and runs the superclass back handling; runnable2 is the
        // empty action for the other choice of the confirmation dialog.
        Runnable runnable = new Runnable() {

            public void run() {
                finish();
                SignUpActivity.super.onBackPressed();
            }
        };
        Runnable runnable2 = new Runnable() {

            public void run() {
            }
        };
        ReusableMethods.displayMsgDialog(SignUpActivity.this,
                getString(R.string.CONFIRM),
                getString(R.string.LEAVE_SCREEN),
                getString(R.string.NO),
                getString(R.string.YES),
                runnable2, runnable
        );

    }

    //DatePicker call for Gregorian calendar
    @Override
    public void onDateSet(GregorianDatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Stores the pick for reopening, writes selecteddate unpadded (for example
        // 2021-2-5T00:00:00), and sets the text. The field watcher then reformats the text and, in
        // Gregorian mode, rewrites selecteddate padded as 2021-02-05T00:00:00.
        initYear = year;
        initMonth = monthOfYear;
        initDay = dayOfMonth;
        int monthRevised = monthOfYear + 1;
        selecteddate = year + "-" + monthRevised + "-" + dayOfMonth + "T00:00:00";
        String date = ReusableMethods.convertDate(dayOfMonth+ "/" + monthRevised + "/" + year, "dd/MM/yyyy", "dd/MM/yyyy");
        dobval.setText(date);
        Log.d("Gregori", "" + selecteddate);

    }

    //DatePicker call for Hijri calendar
    @Override
    public void onDateSet(HijriDatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        UmmalquraCalendar today = new UmmalquraCalendar(year, monthOfYear, dayOfMonth);
        // Same bookkeeping for a Hijri pick. selecteddate receives the Hijri y-m-d, and the text
        // is dd/MM/yyyy with Latin digits in both language branches.
        initYear = year;
        initMonth = monthOfYear;
        initDay = dayOfMonth;
        int monthRevised = monthOfYear + 1;
        selecteddate = year + "-" + monthRevised + "-" + dayOfMonth + "T00:00:00";
        String date;

        if (g.lang.equals("en")) {
            date = String.format(Locale.ENGLISH, "%02d", dayOfMonth) + "/" + String.format(Locale.ENGLISH, "%02d", (monthRevised)) + "/" + year;
            Log.d("Hijri :", "" + date);
        } else {
            date = String.format(Locale.ENGLISH, "%02d", dayOfMonth) + "/" + String.format(Locale.ENGLISH, "%02d", (monthRevised)) + "/" + year;
            Log.d("Hijri :", "" + date);

        }
        dobval.setText(date);
        // The conversion must come after setText, because the watcher's Hijri branch clears
        // selectedHijri2Greg on every change; computing it first would lose it.
        selectedHijri2Greg = ReusableMethods.convertHijri2Gregorian(year, monthOfYear, dayOfMonth);
        Log.d("Hijri", "" + selecteddate);
    }
}
