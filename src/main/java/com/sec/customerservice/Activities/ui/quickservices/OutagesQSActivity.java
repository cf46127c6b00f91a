/*
 * Lets the user file an outage request for a contract account passed in the launching intent, with
 * a category, a description, a mobile number and one required photo. onCreate fills the account
 * header and starts loading categories; onClick validates the form and either starts OTP
 * verification for a changed mobile number or uploads the photo. The upload in
 * postTawasulMobileAttachmentSetAPI chains into postFFMSRequestSetAPI, which shows the returned
 * ticket number and closes the screen. The photo comes from the camera or the document picker and
 * arrives in onActivityResult. That method, onClick and the OTP dialog all share the fields
 * catIdx, imageatt, pictureFilePath, getComplaintTypesResults and ed_otp.
 */
package com.sec.customerservice.Activities.ui.quickservices;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sec.customerservice.Activities.ActionBottomDialogFragment;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.CategoryComplaint;
import com.sec.customerservice.models.CategoryComplaintResult;
import com.sec.customerservice.models.GetContractAccountsResult;
import com.sec.customerservice.models.PayLoadTawasulAttachment;
import com.sec.customerservice.models.PayLoadTawasulRequest;
import com.sec.customerservice.models.SendOTPSetRespAdapter;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is both the click listener for its own buttons and the bottom sheet's item
 * listener, so onClick and onItemClick receive those events directly.
 */
public class OutagesQSActivity extends AppCompatActivity implements View.OnClickListener, ActionBottomDialogFragment.ItemClickListener {
    private static final String TAG = "OutagesQSActivity";
    /**
     * Contract account read from the CADetails extra; its contract account ID identifies both the
     * uploaded attachment and the request.
     */
    private GetContractAccountsResult caDetails;
    private EditText details, mobNo, ed_otp;
    private TextInputLayout til_cat, til_desc, til_mobno;
    private AutoCompleteTextView tv_cat;
    /**
     * Category rows in the same order as the dropdown entries, so a dropdown position stored in
     * catIdx indexes straight into this list to get the sub-category code.
     */
    private List<CategoryComplaintResult> getComplaintTypesResults;
    private Uri photoURI;
    /**
     * pictureFilePath is the temp file the camera writes into, set by getPictureFile and read back
     * when the capture result arrives; UDID is regenerated on each send as the attachment ID.
     */
    private String pictureFilePath, UDID;
    private ImageView image_selected, delete_image;
    /**
     * 1 while a decoded image is shown in image_selected, -1 otherwise; both send paths refuse to
     * continue without it, and ConvertToBase64 relies on it meaning the view holds a
     * BitmapDrawable.
     */
    private int imageatt = -1;
    private String catVal = "";
    /**
     * Stays -1 until the user picks a category, which is what the first submit check tests.
     */
    private int catIdx = -1;
    /**
     * Holds the Base64 text of the raw bytes of the last accepted picked document.
     */
    String strBuffer = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera may outlive this screen; its result then reaches a recreated one.
        if (savedInstanceState != null)
            pictureFilePath = savedInstanceState.getString("pictureFilePath");

        setContentView(R.layout.outagesqsactivity);

        TextView tv_cano = findViewById(R.id.tv_cano);
        TextView txt_office_dept = findViewById(R.id.txt_office_dept);
        TextView txt_meter_number = findViewById(R.id.txt_meter_number);
        LinearLayout layout_office_dept = findViewById(R.id.layout_office_dept);
        details = findViewById(R.id.details);
        Button bt_submit = findViewById(R.id.btn_submit);
        mobNo = findViewById(R.id.tv_mobno);
        Button bt_camera = findViewById(R.id.bt_camera);
        til_mobno = findViewById(R.id.til_mobno);
        image_selected = findViewById(R.id.image_selected);
        delete_image = findViewById(R.id.delete_image);
        tv_cat = findViewById(R.id.tv_category);
        til_cat = findViewById(R.id.til_cat);
        til_desc = findViewById(R.id.til_desc);


        Intent intent = getIntent();
        // getSerializableExtra returns null when the extra is absent, and then the header block
        // below is skipped.
        caDetails = (GetContractAccountsResult) intent.getSerializableExtra("CADetails");


        setTitle(getString(R.string.OUTAGES_TITLE));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // Prefills the stored mobile number; submit compares the field against this same stored
        // value to decide whether OTP verification is needed.
        mobNo.setText(ReusableMethods.getMobileNo(getApplicationContext()));


        if (caDetails != null) {
            tv_cano.setText(caDetails.getContractAccountID());
            // An empty meter number or office name is shown as a dash rather than left blank.
            if (caDetails.getMeterNumber().length() > 0)
                txt_meter_number.setText(caDetails.getMeterNumber());
            else txt_meter_number.setText("-");
            if (caDetails.getOfficeName().length() > 0)
                txt_office_dept.setText(caDetails.getOfficeName());
            else txt_office_dept.setText("-");
        }

        bt_camera.setOnClickListener(this);
        bt_submit.setOnClickListener(this);
        tv_cat.setOnClickListener(this);
        // Gaining focus opens the dropdown and hides the keyboard, so the category field behaves
        // like a picker rather than a text input.
        tv_cat.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tv_cat.showDropDown();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                }
            }
        });
        // Both the selection and the click listener record the same text and position, clear the
        // category error and move focus to the details field, so either route leaves the same
        // state.
        tv_cat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                catVal = parent.getItemAtPosition(position).toString();
                catIdx = position;
                details.requestFocus();
                til_cat.setError("");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                til_cat.setError(getString(R.string.Contact_Us_Select_Category));
            }
        });
        tv_cat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                catVal = parent.getItemAtPosition(position).toString();
                catIdx = position;
                Log.d("okhttp::catVal/calIdx ", catVal + "[" + catIdx + "]");
                details.requestFocus();
                til_cat.setError("");
            }
        });

        // Shows the details error as soon as the field becomes empty and clears it once there is
        // text again.
        details.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    til_desc.setError(getString(R.string.REQUEST_DETAILS));
                } else
                    til_desc.setError("");
            }
        });
        delete_image.setOnClickListener(this);

        // Until this call returns, the dropdown has no adapter and catIdx cannot leave -1, so
        // submit is blocked at the category check.
        getRequestCategoryAPI();

    }

    /**
     * Shows the loading indicator, fetches the categories for a fixed filter, and fills the
     * dropdown with each row's sub-category description. The loading indicator is closed in both
     * callbacks before anything else.
     */
    public void getRequestCategoryAPI() {
        ReusableMethods.Loading(this);
        Call<CategoryComplaint> call = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class).getRequestCategory("'401'");

        call.enqueue(new Callback<CategoryComplaint>() {
            @Override
            public void onResponse(Call<CategoryComplaint> call, Response<CategoryComplaint> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    Gson gson = new GsonBuilder().setPrettyPrinting().create();
                    Log.d("No. of items received:", "" + gson.toJson(response.body()));
                    // Positions in categories below match positions here, which the send paths
                    // rely on when they index by catIdx.
                    getComplaintTypesResults = response.body().getD().getResults();
                    List<String> categories = new ArrayList<>();
                    for (int i = 0; i < getComplaintTypesResults.size(); i++) {
                        categories.add(getComplaintTypesResults.get(i).getSubCatDesc());
                    }
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(OutagesQSActivity.this, R.layout.spinner_item, categories);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    tv_cat.setAdapter(dataAdapter);
                } else if (response.code() >= 400 && response.code() < 500) {
                    try {
                        if (response.errorBody() != null) {
                            String errorResponse = response.errorBody().string();
                            if (ReusableMethods.getMessage(errorResponse).length() > 5) {
                                ReusableMethods.showError(OutagesQSActivity.this, "", errorResponse);
                            }
                        } else
                            ReusableMethods.ShowErrorMessage(OutagesQSActivity.this, getResources().getString(R.string.General_Error, "" + response.code()));
                    } catch (Exception ex) {
                        FirebaseCrashlytics.getInstance().recordException(ex);
                        ReusableMethods.ShowErrorMessage(OutagesQSActivity.this, getResources().getString(R.string.General_Error, "" + response.code()));
                    }
                } else {
                    ReusableMethods.ShowErrorMessage(OutagesQSActivity.this, getResources().getString(R.string.General_Error, "" + response.code()));
                }
            }

            @Override
            public void onFailure(Call<CategoryComplaint> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(OutagesQSActivity.this, t);
            }
        });

    }


    /**
     * First of two chained calls: it sends the attachment, and only on a 2xx builds the request
     * payload and passes it to postFFMSRequestSetAPI. The description and mobile are read from the
     * form when the response arrives, not when submit was pressed.
     */
    public void postTawasulMobileAttachmentSetAPI(PayLoadTawasulAttachment payloadTawasulAttachment) {
        Call<JsonObject> call = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class).AlkahrabaFriendAttachmentSet(payloadTawasulAttachment);
        ReusableMethods.Loading(this);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    PayLoadTawasulRequest tawasulRequest = new PayLoadTawasulRequest();
                    tawasulRequest.setTicketDescription(details.getText().toString());// description
                    // Uses the same catIdx as the attachment's ticket code, so both payloads carry
                    // the same sub-category code.
                    tawasulRequest.setTicketCode(getComplaintTypesResults.get(catIdx).getReqSubCat());// category code
                    tawasulRequest.setVkont(caDetails.getContractAccountID());//caccount
                    tawasulRequest.setMobile(mobNo.getText().toString());//mobile
                    Log.d("Okhttp:", "AcctId=" + caDetails.getAccountID());
                    postFFMSRequestSetAPI(tawasulRequest);
                } else {
                    ReusableMethods.ShowErrorMessage(OutagesQSActivity.this, getString(R.string.General_Error, "" + response.code()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(OutagesQSActivity.this, t);
            }
        });
    }

    /**
     * Sends the request and, on a 2xx with a body, reads TicketNumber from the d object and shows
     * it in an OK dialog.
     */
    private void postFFMSRequestSetAPI(PayLoadTawasulRequest payloadTawasulRequest) {
        Call<JsonObject> call = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class).postFFMSRequestSet(payloadTawasulRequest);
        ReusableMethods.Loading(this);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful() && response.body() != null) {
                    Gson gson = new GsonBuilder().setPrettyPrinting().create();
                    Log.d("No. of items received:", "" + gson.toJson(response.body()));
                    JsonObject RequestSet = response.body().getAsJsonObject("d");
                    // Runs when the OK dialog is acknowledged, so the screen closes only after the
                    // user has seen the ticket number.
                    Runnable mSuccessful = new Runnable() {
                        public void run() {
                            finish();
                        }
                    };
                    ReusableMethods.displayMsgDialogOK(OutagesQSActivity.this, getString(R.string.INFO), getString(R.string.Contact_Us_Message, RequestSet.get("TicketNumber").getAsString()), null, mSuccessful);
                } else if (response.code() >= 400 && response.code() < 500) {
                    try {
                        String errorResponse = response.errorBody().string();
                        if (ReusableMethods.getMessage(errorResponse).length() > 5) {
                            ReusableMethods.showError(OutagesQSActivity.this, "", errorResponse);
                        } else
                            ReusableMethods.ShowErrorMessage(OutagesQSActivity.this, getString(R.string.General_Error, "" + response.code()));
                    } catch (Exception ex) {
                        ReusableMethods.ShowErrorMessage(OutagesQSActivity.this, getString(R.string.General_Error, "" + response.code()));
                    }
                } else {
                    ReusableMethods.ShowErrorMessage(OutagesQSActivity.this, getString(R.string.General_Error, "" + response.code()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(OutagesQSActivity.this, t);
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Dispatches the four views that registered this activity as their click listener in
        // onCreate.
        switch (v.getId()) {
            case R.id.bt_camera:
                // The attachment flag is left as it is, so cancelling keeps the current image.
                ActionBottomDialogFragment addPhotoBottomDialogFragment =
                        ActionBottomDialogFragment.newInstance(2);
                addPhotoBottomDialogFragment.show(getSupportFragmentManager(), "OutagesQSActivity");
                break;

            // Checks run in order and stop at the first failure: category chosen, mobile format,
            // mobile equal to the stored one (otherwise OTP), details present, image attached.
            // Only when all of them pass are the attachment payload built and sent.
            case R.id.btn_submit:
                if (catIdx == -1) {
                    til_cat.setError(getString(R.string.Contact_Us_Select_Category));
                    return;
                }
                // The mobile must have exactly ten characters and start with 05; a nine-character
                // entry, or one starting with 06, fails.
                if (mobNo.getText().toString().length() != 10 || !mobNo.getText().toString().startsWith("05")) {
                    til_mobno.setError(getString(R.string.Contact_Us_MobileMsg));
                    til_cat.setError("");
                    return;
                }
                // A well-formed number that differs from the stored one goes to OTP. The SMS
                // receiver is registered before the send so that a code arriving right after it
                // can be caught. Submission then resumes from the dialog's verify handler, not
                // from here.
                if (!mobNo.getText().toString().equals(ReusableMethods.getMobileNo(getApplicationContext()))) {
                    til_mobno.setError("");
                    til_cat.setError("");
                    IntentFilter mIntentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
                    registerReceiver(ReusableMethods.smsVerificationReceiver, mIntentFilter);

                    getOTP(OutagesQSActivity.this, "FFMS", mobNo.getText().toString());

                    return;
                }
                if (details.getText().toString().length() == 0) {
                    til_mobno.setError("");
                    til_cat.setError("");
                    til_desc.setError(getString(R.string.REQUEST_DETAILS));
                    return;
                }
                if (imageatt != 1) {
                    @SuppressLint("StringFormatInvalid") String sToastMsg = getString(R.string.Contact_Us_Image);
                    ReusableMethods.displayError(this, sToastMsg);
                    return;
                }
                UDID = UUID.randomUUID().toString();
                PayLoadTawasulAttachment tawasulAttachment = new PayLoadTawasulAttachment();
                tawasulAttachment.setAccountID("");
                tawasulAttachment.setFileIdentifier(caDetails.getContractAccountID());//contract account id
                tawasulAttachment.setFileName("TOUTAGES.JPEG");
                tawasulAttachment.setTicketCode(getComplaintTypesResults.get(catIdx).getReqSubCat());//category id
                // The cast inside ConvertToBase64 holds because imageatt is 1 only after a
                // BitmapDrawable was shown, from either the camera or the picker.
                tawasulAttachment.setFileContent(ConvertToBase64());
                tawasulAttachment.setAttachmentId(UDID);
                Log.d("Okhttp:", "AcctId=" + caDetails.getContractAccountID());
                postTawasulMobileAttachmentSetAPI(tawasulAttachment);
                break;

            case R.id.delete_image:
                // Resetting the flag together with hiding both views means the next submit demands
                // an image again.
                imageatt = -1;
                image_selected.setImageBitmap(null);
                image_selected.setVisibility(View.GONE);
                delete_image.setVisibility(View.GONE);
                break;
            case R.id.tv_category:
                tv_cat.showDropDown();
                break;
        }
    }


    /**
     * Asks the server to send an OTP by calling the OTP endpoint with an empty code; the dialog
     * opens only on a 2xx, so a failed send leaves the form as it was.
     */
    @SuppressLint("SetTextI18n")
    private void getOTP(Activity activity, String Service, String mobileno) {

        ReusableMethods.Loading(activity);
        Call<SendOTPSetRespAdapter> call = RetroFitClientInstance.getRetrofitInstanceFetch().create(MyApiEndpointInterface.class).getAlkahrabaFriendSendOTPSet(mobileno, "", Service);
        call.enqueue(new Callback<SendOTPSetRespAdapter>() {
            @Override
            public void onResponse(Call<SendOTPSetRespAdapter> call, Response<SendOTPSetRespAdapter> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    showOtp(activity, Service, mobileno);
                } else if (response.code() >= 400 && response.code() < 500) {
                    try {
                        String errorResponse = response.errorBody().string();
                        // Every 4xx body is passed to showError here, without the length check
                        // used by the category and request calls.
                        ReusableMethods.showError(activity, "", errorResponse);
                    } catch (Exception ex) {
                        ReusableMethods.ShowErrorMessage(activity, getString(R.string.General_Error, "" + response.code()));
                    }
                } else {
                    ReusableMethods.ShowErrorMessage(activity, getString(R.string.General_Error, "" + response.code()));
                }
            }

            @Override
            public void onFailure(Call<SendOTPSetRespAdapter> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(OutagesQSActivity.this, t);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void showOtp(Activity activity, String Service, String mobileno) {
        final Dialog MessageDialog;
        MessageDialog = new Dialog(activity);
        MessageDialog.setContentView(R.layout.otp_dialog);
        Window window = MessageDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            MessageDialog.setCanceledOnTouchOutside(false);
        }
        final Button btn_Verify = (Button) MessageDialog.findViewById(R.id.btn_Verify);
        final Button btn_resend = (Button) MessageDialog.findViewById(R.id.btn_Resend);
        final Button btn_cancel = (Button) MessageDialog.findViewById(R.id.btn_cancel);
        // Stored in a field so onActivityResult can write a code read from SMS into this dialog.
        ed_otp = MessageDialog.findViewById(R.id.ed_otp);
        TextView txt_mobmsg = MessageDialog.findViewById(R.id.txt_mobmsg);
        TextView txt_resendmsq = MessageDialog.findViewById(R.id.txt_resendmsq);
        // Shows only the last four characters of the number, for example 0551234567 gives 4567;
        // the earlier format check guarantees ten characters.
        txt_mobmsg.setText(String.format("%s%s", getString(R.string.OTP_MESSAGE_MOBILE), mobileno.substring(mobileno.length() - 4)));

        btn_resend.setEnabled(false);
        ReusableMethods.startSmsTask(activity);
        // Runs for 59 seconds and ticks each second, showing whole seconds left; for example 58500
        // ms shows 58. Resend becomes enabled only in onFinish, and a successful resend calls
        // start again to restart from 59.
        final CountDownTimer countDownTimer = new CountDownTimer(59000, 1000) {
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                txt_resendmsq.setText(getString(R.string.OTP_RESEND_TEXT, "" + millisUntilFinished / 1000));
                btn_resend.setEnabled(false);
            }

            public void onFinish() {
                btn_resend.setEnabled(true);
                txt_resendmsq.setText("");
            }
        }.start();


        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDialog.dismiss();
            }
        });
        btn_Verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A code of any length other than four is ignored with no request and no message.
                if (ed_otp.getText().toString().length() == 4) {
                    ReusableMethods.Loading(activity);
                    Call<SendOTPSetRespAdapter> call = RetroFitClientInstance.getRetrofitInstanceFetch().create(MyApiEndpointInterface.class).getAlkahrabaFriendSendOTPSet(mobileno, ed_otp.getText().toString(), Service);
                    call.enqueue(new Callback<SendOTPSetRespAdapter>() {
                        @Override
                        public void onResponse(Call<SendOTPSetRespAdapter> call, Response<SendOTPSetRespAdapter> response) {
                            ReusableMethods.CloseLoading();
                            if (response.isSuccessful()) {
                                // A 2xx whose body is missing or reports OTPValidated false leaves
                                // the dialog open without a message.
                                if (response.body() != null && response.body().getSendOTPSet().getOTPValidated()) {
                                    MessageDialog.dismiss();
                                    // Storing the verified number makes the next submit's
                                    // comparison match, so later submits skip OTP.
                                    ReusableMethods.setMobileNo(getApplicationContext(), mobNo.getText().toString());
                                    // The details and image checks are repeated here because the
                                    // OTP branch in onClick returned before reaching them.
                                    if (details.getText().toString().length() == 0) {
                                        til_mobno.setError("");
                                        til_cat.setError("");
                                        til_desc.setError(getString(R.string.REQUEST_DETAILS));

                                    } else if (imageatt == 1) {

                                        UDID = UUID.randomUUID().toString();
                                        PayLoadTawasulAttachment tawasulAttachment = new PayLoadTawasulAttachment();
                                        tawasulAttachment.setAccountID("");
                                        tawasulAttachment.setFileIdentifier(caDetails.getContractAccountID());//contract account id
                                        tawasulAttachment.setFileName("T" + caDetails.getAccountID() + ".JPEG");
                                        tawasulAttachment.setTicketCode(getComplaintTypesResults.get(catIdx).getReqSubCat());//category id
                                        tawasulAttachment.setFileContent(ConvertToBase64());
                                        tawasulAttachment.setAttachmentId(UDID);
                                        Log.d("Okhttp:", "AcctId=" + caDetails.getContractAccountID());
                                        postTawasulMobileAttachmentSetAPI(tawasulAttachment);
                                    } else {
                                        @SuppressLint("StringFormatInvalid") String sToastMsg = getString(R.string.Contact_Us_Image);
                                        ReusableMethods.displayError(OutagesQSActivity.this, sToastMsg);
                                    }
                                }
                            } else if (response.code() >= 400 && response.code() < 500) {
                                try {
                                    String errorResponse = response.errorBody().string();
                                    ReusableMethods.showError(activity, "", errorResponse);
                                } catch (Exception ex) {
                                    ReusableMethods.ShowErrorMessage(activity, getString(R.string.General_Error, "" + response.code()));
                                }
                            } else {
                                ReusableMethods.ShowErrorMessage(activity, getString(R.string.General_Error, "" + response.code()));
                            }
                        }

                        @Override
                        public void onFailure(Call<SendOTPSetRespAdapter> call, Throwable t) {
                            ReusableMethods.CloseLoading();
                            ReusableMethods.handleFailure(OutagesQSActivity.this, t);
                        }
                    });

                }
            }
        });

        btn_resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled at once so a second tap cannot send twice; it is enabled again on any
                // failure, but after a success it waits for the restarted countdown to finish.
                btn_resend.setEnabled(false);
                ReusableMethods.Loading(activity);
                Call<SendOTPSetRespAdapter> call = RetroFitClientInstance.getRetrofitInstanceFetch().create(MyApiEndpointInterface.class).getAlkahrabaFriendSendOTPSet(mobileno, "", Service);
                call.enqueue(new Callback<SendOTPSetRespAdapter>() {
                    @Override
                    public void onResponse(Call<SendOTPSetRespAdapter> call, Response<SendOTPSetRespAdapter> response) {
                        ReusableMethods.CloseLoading();
                        if (response.isSuccessful()) {
                            ReusableMethods.ShowErrorMessage(OutagesQSActivity.this, getString(R.string.OTP_RESENT_SUCCESS));
                            countDownTimer.start();

                        } else if (response.code() >= 400 && response.code() < 500) {
                            btn_resend.setEnabled(true);
                            try {
                                String errorResponse = response.errorBody().string();
                                ReusableMethods.showError(activity, "", errorResponse);
                            } catch (Exception ex) {
                                ReusableMethods.ShowErrorMessage(activity, getString(R.string.General_Error, "" + response.code()));
                            }
                        } else {
                            btn_resend.setEnabled(true);
                            ReusableMethods.ShowErrorMessage(activity, getString(R.string.General_Error, "" + response.code()));
                        }
                    }

                    @Override
                    public void onFailure(Call<SendOTPSetRespAdapter> call, Throwable t) {
                        ReusableMethods.CloseLoading();
                        btn_resend.setEnabled(true);
                        ReusableMethods.handleFailure(OutagesQSActivity.this, t);
                    }
                });
            }
        });

        MessageDialog.show();

    }

    @Override
    public void onItemClick(String item) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (item.contains(getString(R.string.action_camera))) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Only the CAMERA grant, at index 0, is checked, both here and in the result
                    // handler.
                    requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
                } else {
                    openCamera();
                }
            }
        } else if (item.contains(getString(R.string.action_import))) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2000);
                else openDocument();
            }
        }
    }

    /**
     * Opens the system document picker for openable images of the listed MIME types; the result
     * comes back under request code 42.
     */
    private void openDocument() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, ReusableMethods.mimeTypesImage);
        startActivityForResult(intent, 42);
    }

    /**
     * Creates the target file first, then gives the camera app a content URI for it, so the
     * full-size image is written to that file rather than returned in the result intent.
     */
    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no installed app handles image capture, nothing happens.
        if (takePictureIntent.resolveActivity(this.getPackageManager()) != null) {

            File photoFile = null;
            try {
                photoFile = getPictureFile();
            } catch (IOException ex) {
                Toast.makeText(this, R.string.CAMERA_EXCEPTION_ERROR, Toast.LENGTH_SHORT).show();
                return;
            }
            // The authority must match a FileProvider declared for the app, or getUriForFile
            // throws.
            photoURI = FileProvider.getUriForFile(this, "sa.com.se.alkahraba.fileprovider", photoFile);

            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(takePictureIntent, 1001);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("pictureFilePath", pictureFilePath);
    }

    /**
     * Creates an empty, uniquely named .jpg in the app's external pictures directory, with
     * createTempFile adding its own suffix after the timestamp, and records the file's absolute
     * path for the capture result.
     */
    private File getPictureFile() throws IOException {
        // Locale.US keeps the timestamp in ASCII digits whatever the device language is.
        String timeStamp =  new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
        String imageFileName = "ALKAHRABA_" + timeStamp;
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File photoFile = File.createTempFile(
                imageFileName,
                ".jpg",
                storageDir
        );
        pictureFilePath = photoFile.getAbsolutePath();
        return photoFile;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1000: {
                if ((grantResults.length > 0)
                        && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    openCamera();
                } else {
                    Toast.makeText(this, R.string.PERMISSION_DENIED, Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case 2000: {
                if ((grantResults.length > 0)
                        && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    openDocument();
                } else {
                    Toast.makeText(this, R.string.PERMISSION_DENIED, Toast.LENGTH_SHORT).show();
                }
            }
            break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent fileReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, fileReturnedIntent);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    // This path may come from saved state if the activity was recreated while the
                    // camera was open.
                    File imgFile = new File(pictureFilePath);
                    Log.d("img", "" + pictureFilePath);
                    // A zero length means nothing was written into the temp file, so the current
                    // image and flag are kept.
                    if (imgFile.length() > 0) {
                        Log.d("img", "true");
                        image_selected.setImageURI(Uri.fromFile(imgFile));
                        // imageatt becomes 1 only when setImageURI produced a BitmapDrawable;
                        // otherwise both views are hidden.
                        imageatt = image_selected.getDrawable() instanceof BitmapDrawable ? 1 : -1;
                        image_selected.setVisibility(imageatt == 1 ? View.VISIBLE : View.GONE);
                        delete_image.setVisibility(imageatt == 1 ? View.VISIBLE : View.GONE);
                    }
                    break;
                case 42:
                    if (fileReturnedIntent != null) {
                        Uri uri = fileReturnedIntent.getData();
                        int takeFlags = fileReturnedIntent.getFlags();
                        // Keeps only the read and write grant bits from the returned flags before
                        // asking to persist access to the URI.
                        takeFlags &= (Intent.FLAG_GRANT_READ_URI_PERMISSION |
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        if (uri != null) {
                            getContentResolver().takePersistableUriPermission(uri, takeFlags);
                            // The whole file is read into memory first so its size can be checked
                            // before anything is shown.
                            try (InputStream iStream = getContentResolver().openInputStream(uri)) {
                                String mimeType = getContentResolver().getType(uri);
                                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                                int nRead;
                                byte[] data = new byte[0x2C00];
                                if (iStream != null) {
                                    while ((nRead = iStream.read(data)) != -1) {
                                        buffer.write(data, 0, nRead);
                                    }
                                }

                                double fileSize = ReusableMethods.getFileSizeinKB(buffer.size());
                                Log.d("fileSize ", String.valueOf(fileSize));
                                // Files above 2000 by getFileSizeinKB are refused, with a message
                                // giving the readable size, and the current image stays.
                                if (fileSize > 2000) {
                                    StringBuilder sToastMsg = (new StringBuilder(getString(R.string.VALIDATION_FILE_SIZE_PART1))).append(" ").append(ReusableMethods.readableFileSize(buffer.size())).append(getString(R.string.VALIDATION_FILE_SIZE_PART2));
                                    ReusableMethods.displayError(this, sToastMsg.toString());
                                } else {
                                    strBuffer = Base64.encodeToString(buffer.toByteArray(), Base64.DEFAULT);
                                    Log.d("mimeType ==", "" + mimeType);
                                    Log.d("strBuffer ==", "" + strBuffer);
                                    Bitmap bitmap = null;
                                    try (InputStream in = getContentResolver().openInputStream(uri)) {
                                        // A second stream is opened because the first one was
                                        // consumed while sizing the file. If decoding fails, the
                                        // bitmap is null and the current image is kept.
                                        bitmap = BitmapFactory.decodeStream(in);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (bitmap != null) {
                                        image_selected.setVisibility(View.VISIBLE);
                                        delete_image.setVisibility(View.VISIBLE);
                                        image_selected.setImageBitmap(bitmap);
                                        imageatt = 1;
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                ReusableMethods.displayError(this, getString(R.string.UPLOAD_ERROR));
                            }
                        }
                    }
                    break;
                // Takes the code out of the consent message and puts it in the OTP field only when
                // it has exactly four characters and a dialog has already set ed_otp.
                case ReusableMethods.SMS_CONSENT_REQUEST:

                    if (fileReturnedIntent != null) {
                        String message = fileReturnedIntent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                        String oneTimeCode = ReusableMethods.parseOneTimeCode(message);
                        Log.d("okhttp", "oneTimeCode ==" + oneTimeCode);
                        if (oneTimeCode.length() == 4 && ed_otp != null) {
                            ed_otp.setText(oneTimeCode);
                        }
                    }
                    break;
                default:
                    throw new IllegalStateException("Unexpected value: " + requestCode);
            }
        } else {
            Log.e("okhttp::Result Code %s", String.valueOf(resultCode));
        }


    }

    /**
     * Encodes the shown bitmap as JPEG Base64 without line breaks. Quality depends on the bitmap's
     * in-memory size in whole MB: under 8 uses 100, under 20 uses 70, otherwise 50. For example, a
     * 4000x3000 ARGB_8888 bitmap has 48,000,000 bytes, that is 46875 KB and 45 MB by integer
     * division, so it is compressed at 50.
     */
    private String ConvertToBase64() {
        Bitmap bm = ((BitmapDrawable) image_selected.getDrawable()).getBitmap();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();


        Log.d("Image Size", "" + bm.getByteCount());

        int size_in_KB, size_in_MB;


        // The size is that of the decoded pixels, not of the file, so even a small JPEG file can
        // fall into a lower quality band.
        size_in_KB = bm.getByteCount() / 1024;
        Log.d("Image Size in KB", "" + size_in_KB);

        size_in_MB = size_in_KB / 1024;
        Log.d("Image Size in MB", "" + size_in_MB);

        if (size_in_MB < 8) {
            bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        } else if (size_in_MB < 20) {
            bm.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        } else {
            bm.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        }


        byte[] b = baos.toByteArray();
        String encodedImage = Base64.encodeToString(b, Base64.NO_WRAP);


        return encodedImage;
    }

    private void setPic() {
        // Get the dimensions of the View
        int targetW = image_selected.getWidth();
        int targetH = image_selected.getHeight();
        image_selected.setVisibility(View.VISIBLE);
        delete_image.setVisibility(View.VISIBLE);
        // Get the dimensions of the bitmap
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pictureFilePath, bmOptions);
        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;

        // Figure out which way needs to be reduced less
        int scaleFactor = Math.max(1, Math.min(photoW / targetW, photoH / targetH));

        // Set bitmap options to scale the image decode target
        bmOptions.inJustDecodeBounds = false;
        bmOptions.inSampleSize = scaleFactor;
        bmOptions.inPurgeable = true;

        // Decode the JPEG file into a Bitmap
        Bitmap bitmap = BitmapFactory.decodeFile(pictureFilePath, bmOptions);
        image_selected.setImageBitmap(bitmap);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
