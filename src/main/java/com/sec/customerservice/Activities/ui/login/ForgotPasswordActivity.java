/*
 * Drives a password-reset screen where the user picks a customer type with two toggle buttons,
 * enters an ID number or an email, and picks SMS or email delivery with radio buttons. Submitting
 * sends one of four Retrofit reset requests. The two SMS variants first go out with an empty OTP.
 * When the server reports the OTP as not validated, a dialog collects a four-digit code and sends
 * the same request again with it. The fields customertype, otpViaSms, ed_otp and otpDialog carry
 * state between the click handlers, the network callbacks, the dialog and onActivityResult, which
 * can fill the OTP box from a consented SMS.
 */
package com.sec.customerservice.Activities.ui.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.NetworkAvalability;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.UserCredentialResetUsingEmailResp;
import com.sec.customerservice.models.UserCredentialResetUsingIDSetResp;
import com.sec.customerservice.models.UserRequestCollectionResp;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends AppCompatActivity implements View.OnClickListener {
    private Button indbtn, bizbtn;
    private EditText et_idno, et_email;
    /**
     * Customer type sent to the ID-based endpoints. It is 0 until a type button is tapped, 1 after
     * the individual button and 2 after the business button. Submit stops with an error while it
     * is still 0.
     */
    private int customertype = 0;
    /**
     * True selects the SMS/OTP endpoints and false the plain reset endpoints. It starts true, so
     * SMS is used until the email radio button is checked.
     */
    private boolean otpViaSms = true;
    /**
     * OTP input of the most recent dialog built by showOtp. onActivityResult writes an SMS-parsed
     * code into it. It is null until the first dialog is built.
     */
    private EditText ed_otp;
    /**
     * Most recently built OTP dialog. It is dismissed before a new one replaces it and when the
     * server confirms the OTP.
     */
    private Dialog otpDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgotpasswordactivity);
        setTitle(R.string.FORGOT_PASSWORD);
        indbtn = findViewById(R.id.btn_ind);
        bizbtn = findViewById(R.id.btn_biz);
        et_idno = findViewById(R.id.input_idno);
        et_email = findViewById(R.id.input_email);

        // Highlights the individual button, restores the business button's idle look and records
        // type 1. The business listener below mirrors it with type 2.
        indbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                indbtn.setBackgroundResource(R.drawable.button_pressed);
                indbtn.setTextColor(getResources().getColor(R.color.colorWhite));
                bizbtn.setBackgroundResource(R.drawable.button_bg);
                bizbtn.setTextColor(getResources().getColor(R.color.colorSecBlue));
                customertype = 1;
            }
        });

        bizbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bizbtn.setBackgroundResource(R.drawable.button_pressed);
                bizbtn.setTextColor(getResources().getColor(R.color.colorWhite));
                indbtn.setBackgroundResource(R.drawable.button_bg);
                indbtn.setTextColor(getResources().getColor(R.color.colorSecBlue));
                customertype = 2;
            }
        });

    }

    /**
     * Only a checked button changes otpViaSms, so an unchecking event keeps the previous choice.
     * Any other view id is ignored.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();

        switch (view.getId()) {
            case R.id.rb_email:
                if (checked)
                    otpViaSms = false;
                break;
            case R.id.rb_sms:
                if (checked)
                    otpViaSms = true;
                break;
        }
    }

    @Override
    protected void onResume() {
        // Restores the pressed look of the type buttons from customertype when the activity
        // returns to the front. With type 0 neither button is touched.
        super.onResume();

        if (customertype == 1) {
            indbtn.setPressed(true);
            bizbtn.setPressed(false);
        } else if (customertype == 2) {
            indbtn.setPressed(false);
            bizbtn.setPressed(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the type, cancel and submit buttons whose clicks reach the activity itself.
        switch (v.getId()) {
            case R.id.btn_ind:
                indbtn.setPressed(true);
                bizbtn.setPressed(false);
                customertype = 1;
                break;
            case R.id.btn_biz:
                indbtn.setPressed(false);
                bizbtn.setPressed(true);
                customertype = 2;
                break;
            case R.id.bt_cancel:
                finish();
                break;
            case R.id.bt_submit:
                // Both fields empty is checked before the type, so an empty form reports missing
                // input rather than a missing customer type.
                String idno = et_idno.getText().toString();
                String email = et_email.getText().toString();
                if (idno.isEmpty() && email.isEmpty()) {
                    ReusableMethods.displayError(this, getString(R.string.REQUIRED_INPUT_MISSING));
                    return;
                }
                if (customertype == 0) {
                    ReusableMethods.displayError(this, getString(R.string.CUSTOMER_TYPE_ERROR));
                    return;
                }

                if (!idno.isEmpty() && email.isEmpty()) {
                    if (otpViaSms) {
                        // Registers the shared SMS receiver for the SMS Retriever broadcast before
                        // sending, so the message the request leads to can be caught. The first
                        // request carries an empty OTP.
                        IntentFilter intentFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
                        registerReceiver(ReusableMethods.smsVerificationReceiver, intentFilter);
                        postResetUserCredentialUsingIDSMSAPI(et_idno.getText().toString(), "", customertype);
                    } else {
                        // Email delivery for the ID route is a single request with no OTP step.
                        postResetUserCredentialUsingIDAPI(et_idno.getText().toString(),customertype);
                    }
                } else {

                    // The address is validated only on this branch. An invalid address marks the
                    // field and sends nothing.
                    if (ReusableMethods.isValidEmail(email)) {
                        if (otpViaSms) {
                            IntentFilter intentFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
                            registerReceiver(ReusableMethods.smsVerificationReceiver, intentFilter);
                            postResetUserCredentialUsingEmailSMSAPI(et_email.getText().toString(), "");

                        } else {
                            postResetUserCredentialUsingEmailAPI(et_email.getText().toString());
                        }
                    } else {
                        et_email.setError(getString(R.string.ERROR_EMAIL_VALIDATION));

                    }
                }
                break;
        }
    }

    private void postResetUserCredentialUsingEmailAPI(String email) {
        if (NetworkAvalability.isNetworkConnected(this)) {
            Call<UserCredentialResetUsingEmailResp> call;
            MyApiEndpointInterface apiService;
            apiService = RetroFitClientInstance.getRetrofitInstanceNoCookies().create(MyApiEndpointInterface.class);
            call = apiService.postResetUserCredentialUsingEmail("'" + email + "'");
            ReusableMethods.Loading(this);
            call.enqueue(new Callback<UserCredentialResetUsingEmailResp>() {
                @Override
                public void onResponse(Call<UserCredentialResetUsingEmailResp> call,
                                       Response<UserCredentialResetUsingEmailResp> response) {
                    if (response.isSuccessful()) {
                        Log.d("ForgotPasswordActivity", " Successful");
                        ReusableMethods.CloseLoading();
                        // A successful HTTP status with a false reset flag only logs, so the user
                        // sees no message in that case.
                        if (response.body().getD().getResetCredentials()) {

                            Toast mToast = Toast.makeText(ForgotPasswordActivity.this, R.string.FORGOT_SUCCESS, Toast.LENGTH_LONG);
                            mToast.show();
                        } else {
                            Log.d("ResetUserCredentUsingEm", "Not Successful");
                        }
                    } else {
                        ReusableMethods.CloseLoading();
                        ReusableMethods.handleError(ForgotPasswordActivity.this, response);
                    }

                }

                @Override
                public void onFailure(Call<UserCredentialResetUsingEmailResp> call, Throwable t) {
                    ReusableMethods.CloseLoading();
                    ReusableMethods.handleFailure(ForgotPasswordActivity.this, t);
                }
            });

        } else {
            ReusableMethods.show("No Internet Connection", getResources().getColor(R.color.colorRed), ForgotPasswordActivity.this);
        }
    }

    /**
     * Same flow as the email reset, but sends the ID and the customer type, each quoted: ID 123
     * with type 2 becomes '123' and '2'. Success is read from the reset status of the returned ID
     * set.
     */
    private void postResetUserCredentialUsingIDAPI(String idno,int uCategory) {
        if (NetworkAvalability.isNetworkConnected(this)) {
            Call<UserCredentialResetUsingIDSetResp> call;
            MyApiEndpointInterface apiService;
            apiService = RetroFitClientInstance.getRetrofitInstanceNoCookies().create(MyApiEndpointInterface.class);
            call = apiService.postResetUserCredentialUsingID("'" + idno + "'","'" + uCategory + "'");
            ReusableMethods.Loading(ForgotPasswordActivity.this);
            call.enqueue(new Callback<UserCredentialResetUsingIDSetResp>() {
                @Override
                public void onResponse(Call<UserCredentialResetUsingIDSetResp> call,
                                       Response<UserCredentialResetUsingIDSetResp> response) {
                    if (response.isSuccessful()) {
                        Log.d("ForgotPasswordActivity", " Successful");
                        ReusableMethods.CloseLoading();
                        if (response.body().getUserCredentialResetUsingIDSet().getResetStatus()) {
                            Toast mToast = Toast.makeText(ForgotPasswordActivity.this, R.string.FORGOT_SUCCESS, Toast.LENGTH_LONG);
                            mToast.show();
                        } else {
                            Log.d("ResetUserCredentUsingID", "Not Successful");
                        }

                    } else {
                        ReusableMethods.CloseLoading();
                        ReusableMethods.handleError(ForgotPasswordActivity.this, response);
                    }
                }

                @Override
                public void onFailure(Call<UserCredentialResetUsingIDSetResp> call, Throwable t) {
                    ReusableMethods.CloseLoading();
                    ReusableMethods.handleFailure(ForgotPasswordActivity.this, t);
                }
            });

        } else {
            ReusableMethods.show("No Internet Connection", getResources().getColor(R.color.colorRed), ForgotPasswordActivity.this);
        }
    }

    /**
     * The first call passes an empty OTP, sent as ''. Later calls from the dialog pass the typed
     * code. A validated OTP ends the flow with the temporary-password message. Otherwise the OTP
     * dialog opens for the returned phone number with category 0, which marks the email route for
     * Verify and Resend.
     */
    private void postResetUserCredentialUsingEmailSMSAPI(String email, String otp) {
        if (NetworkAvalability.isNetworkConnected(this)) {
            Call<UserRequestCollectionResp> call;
            MyApiEndpointInterface apiService;
            apiService = RetroFitClientInstance.getRetrofitInstanceNoCookies().create(MyApiEndpointInterface.class);
            call = apiService.postResetUserCredentialUsingEmailSMS("'" + email + "'", "'" + otp + "'");
            ReusableMethods.Loading(ForgotPasswordActivity.this);
            call.enqueue(new Callback<UserRequestCollectionResp>() {
                @Override
                public void onResponse(Call<UserRequestCollectionResp> call,
                                       Response<UserRequestCollectionResp> response) {
                    if (response.isSuccessful()) {
                        Log.d("ForgotPasswordActivity", " Successful");
                        ReusableMethods.CloseLoading();
                        if (response.body().getUserRequestCollection().getOTPValidated()) {

                            List<String> msgList = new ArrayList<String>();
                            msgList.add(getString(R.string.LOGIN_TEMPORARY_PASSWORD_SMS));
                            // The OTP dialog is closed before the success message appears, so the
                            // two do not stack.
                            if (otpDialog != null) otpDialog.dismiss();
                            ReusableMethods.showSuccess(ForgotPasswordActivity.this, getString(R.string.INFO), msgList, ForgotPasswordActivity.this);
                        }else {
                            showOtp(response.body().getUserRequestCollection().getPhoneNumber(), 0);
                        }
                    } else {
                        ReusableMethods.CloseLoading();
                        ReusableMethods.handleError(ForgotPasswordActivity.this, response);
                    }
                }

                @Override
                public void onFailure(Call<UserRequestCollectionResp> call, Throwable t) {
                    ReusableMethods.CloseLoading();
                    ReusableMethods.handleFailure(ForgotPasswordActivity.this, t);
                }
            });

        } else {
            ReusableMethods.show("No Internet Connection", getResources().getColor(R.color.colorRed), ForgotPasswordActivity.this);
        }
    }

    /**
     * Builds a fresh OTP dialog on every call, replacing any earlier one through otpDialog. A
     * userCategory of 0 makes Verify and Resend use the email endpoints with et_email. A category
     * of 1 or 2 uses the ID endpoints with et_idno and passes the category on. Both read the
     * current field text, so edits made after submitting change what is sent.
     */
    private void showOtp(String mobileno, final int userCategory) {
        if (otpDialog != null) otpDialog.dismiss();
        final Dialog MessageDialog = new Dialog(this);
        MessageDialog.setContentView(R.layout.otp_dialog);
        MessageDialog.getWindow().setLayout
                (WindowManager.LayoutParams.FILL_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);
        MessageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MessageDialog.setCanceledOnTouchOutside(true);

        Button verify = MessageDialog.findViewById(R.id.btn_Verify);
        Button Resend = MessageDialog.findViewById(R.id.btn_Resend);
        Button cancel = MessageDialog.findViewById(R.id.btn_cancel);
        ed_otp = MessageDialog.findViewById(R.id.ed_otp);
        // Stored so the SMS callbacks and the next showOtp call can dismiss this dialog.
        otpDialog = MessageDialog;
        TextView message_header = MessageDialog.findViewById(R.id.textView17);
        TextView txt_mobmsg = MessageDialog.findViewById(R.id.txt_mobmsg);
        TextView txt_resendmsq = MessageDialog.findViewById(R.id.txt_resendmsq);
        final Context context = this;
        message_header.setText(getString(R.string.FORGOT_PASSWORD));
        // Only the last four characters of the phone number are shown: 0501234567 gives 4567.
        String mobno=mobileno.substring(mobileno.length()-4);
        txt_mobmsg.setText(getString(R.string.OTP_MESSAGE_MOBILE)+mobno);

        Resend.setEnabled(false);
        ReusableMethods.startSmsTask(this);
        // A 59-second countdown with one-second ticks. Each tick shows whole seconds left, so
        // 42500 ms left shows 42. When it finishes it enables Resend and clears the text.
        CountDownTimer countDownTimer = new CountDownTimer(59000, 1000) {
            public void onTick(long millisUntilFinished) {
                txt_resendmsq.setText(context.getString(R.string.OTP_RESEND_TEXT, "" + millisUntilFinished / 1000));
                Resend.setEnabled(false);
            }

            public void onFinish() {
                Resend.setEnabled(true);
                txt_resendmsq.setText("");
            }
        }.start();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDialog.dismiss();
            }
        });


        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Exactly four characters are required. Any other length marks the field and sends
                // nothing.
                if (ed_otp.getText().toString().length() == 4) {
                    // Category 0 comes only from the email SMS route. Any other value is a
                    // customer type from the ID route.
                    if (userCategory == 0) {
                        postResetUserCredentialUsingEmailSMSAPI(et_email.getText().toString(), ed_otp.getText().toString());
                    } else {
                        postResetUserCredentialUsingIDSMSAPI(et_idno.getText().toString(), ed_otp.getText().toString(), userCategory);
                    }
                } else {
                    ed_otp.setError(context.getString(R.string.OTP_LENGTH_ERROR));
                }

            }
        });

        Resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resend is disabled at once to block repeat taps. It is re-enabled on every
                // failure path, including no connection. On success the same timer restarts and
                // keeps it off for another 59 seconds.
                Resend.setEnabled(false);
                if (NetworkAvalability.isNetworkConnected(ForgotPasswordActivity.this)) {
                    Call<UserRequestCollectionResp> call;
                    // Built from getRetrofitInstance, not the no-cookies instance the other
                    // requests use. The OTP argument is the quoted empty string, as on the first
                    // request.
                    MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
                    if (userCategory == 0) {
                        call = apiService.postResetUserCredentialUsingEmailSMS("'" + et_email.getText().toString() + "'", "''");
                    } else {
                        call = apiService.postResetUserCredentialUsingIDSMS("'" + et_idno.getText().toString() + "'", "''", "'" + String.valueOf(userCategory) + "'");
                    }
                    ReusableMethods.Loading(context);
                    call.enqueue(new Callback<UserRequestCollectionResp>() {
                        @Override
                        public void onResponse(Call<UserRequestCollectionResp> call, Response<UserRequestCollectionResp> response) {
                            ReusableMethods.CloseLoading();
                            if (response.isSuccessful()) {
                                ReusableMethods.displayMsg(context, context.getString(R.string.INFO), context.getString(R.string.OTP_RESENT_SUCCESS));
                                countDownTimer.start();
                            } else {
                                Resend.setEnabled(true);
                                // Only 4xx responses show the server's error body. Other failure
                                // codes, and a body that can't be read, show the code.
                                if (response.code() >= 400 && response.code() < 500) {
                                    try {
                                        String errorBody = response.errorBody().string();
                                        ReusableMethods.showError(context, "", errorBody);
                                    } catch (Exception e) {
                                        ReusableMethods.ShowErrorMessage(ForgotPasswordActivity.this, getString(R.string.General_Error, "" + response.code()));
                                    }
                                } else {
                                    ReusableMethods.ShowErrorMessage(ForgotPasswordActivity.this, getString(R.string.General_Error, "" + response.code()));
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<UserRequestCollectionResp> call, Throwable t) {
                            ReusableMethods.CloseLoading();
                            Resend.setEnabled(true);
                            ReusableMethods.handleFailure(ForgotPasswordActivity.this, t);
                        }
                    });
                } else {
                    Resend.setEnabled(true);
                }
            }
        });
        // The dialog is shown only while the activity is not finishing, because a network callback
        // can arrive after the user has left the screen.
        if (!this.isFinishing())
            MessageDialog.show();
    }

    /**
     * ID-based twin of the email SMS request. It sends the quoted ID, OTP and category, and
     * reopens the dialog with the same category while the OTP is not validated. Non-2xx responses
     * go to handlePreloginError, whereas the other requests use handleError.
     */
    private void postResetUserCredentialUsingIDSMSAPI(String idno, String otp, final int userCategory) {
        if (NetworkAvalability.isNetworkConnected(this)) {
            Call<UserRequestCollectionResp> call;
            MyApiEndpointInterface apiService;
            apiService = RetroFitClientInstance.getRetrofitInstanceNoCookies().create(MyApiEndpointInterface.class);
            call = apiService.postResetUserCredentialUsingIDSMS("'" + idno + "'", "'" + otp + "'", "'" + userCategory + "'");
            ReusableMethods.Loading(ForgotPasswordActivity.this);
            call.enqueue(new Callback<UserRequestCollectionResp>() {
                @Override
                public void onResponse(Call<UserRequestCollectionResp> call,
                                       Response<UserRequestCollectionResp> response) {
                    if (response.isSuccessful()) {
                        Log.d("ForgotPasswordActivity", " Successful");
                        ReusableMethods.CloseLoading();
                        // The first request, sent with an empty OTP, reaches the else branch,
                        // which builds the dialog. A rejected code rebuilds it with a restarted
                        // countdown.
                        if (response.body().getUserRequestCollection().getOTPValidated()) {

                            List<String> msgList = new ArrayList<String>();
                            msgList.add(getString(R.string.LOGIN_TEMPORARY_PASSWORD_SMS));
                            if (otpDialog != null) otpDialog.dismiss();
                            ReusableMethods.showSuccess(ForgotPasswordActivity.this, getString(R.string.INFO), msgList, ForgotPasswordActivity.this);
                        }else {
                            showOtp(response.body().getUserRequestCollection().getPhoneNumber(),userCategory);
                        }
                    } else {
                        ReusableMethods.CloseLoading();
                        ReusableMethods.handlePreloginError(ForgotPasswordActivity.this, response);
                    }
                }

                @Override
                public void onFailure(Call<UserRequestCollectionResp> call, Throwable t) {
                    ReusableMethods.CloseLoading();
                    ReusableMethods.handleFailure(ForgotPasswordActivity.this, t);
                }
            });

        } else {
            ReusableMethods.show("No Internet Connection", getResources().getColor(R.color.colorRed), ForgotPasswordActivity.this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code SMS_CONSENT_REQUEST is handled. The extra key is the SMS Retriever message extra.
        switch (requestCode) {
            case ReusableMethods.SMS_CONSENT_REQUEST:
                // Acts only when consent returned RESULT_OK with data.
                if (resultCode == RESULT_OK && intent != null) {
                    String message = intent.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                    String OTP = ReusableMethods.parseOneTimeCode(message);
                    Log.d("okhttp", "oneTimeCode received");
                    // The parsed code fills the box only when it has four characters, the same
                    // length Verify accepts. The user still has to tap Verify.
                    if (OTP.length() == 4) {
                        // ed_otp is null when no OTP dialog has been built yet, so the code is
                        // dropped in that case.
                        if (ed_otp != null)
                            ed_otp.setText(OTP);
                    }
                }
                break;
        }
    }
}
