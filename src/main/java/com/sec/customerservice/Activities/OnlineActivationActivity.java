/*
 * Drives account activation for a 10-character ID under one of two customer types, by email or by
 * an SMS one-time code. The two type buttons set customertype and the radio buttons set
 * otpActivation. Submit checks the ID and the type, then calls one of two Retrofit endpoints,
 * wrapping each argument in single quotes. On the code path the first call carries an empty code;
 * if the server reports no validated code, a dialog collects a 4-digit code, typed or filled from
 * an SMS through onActivityResult, and calls the same endpoint again. Once the server reports the
 * code as validated, with an activation key and a request ID, a further request confirms
 * activation and a success dialog lets the user close the screen.
 */
package com.sec.customerservice.Activities;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.R;
import com.sec.customerservice.Utility.NetworkAvalability;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.UserOTPSetResponse;
import com.sec.customerservice.models.UserRequestActivationRequestCollectionBody;
import com.sec.customerservice.models.UserRequestCollectionResp;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class OnlineActivationActivity extends AppCompatActivity implements View.OnClickListener {
private Button indbtn, bizbtn;
/**
 * Stays 0 until a type button is tapped, then becomes 1 after indbtn or 2 after bizbtn; submit is
 * refused while it is 0.
 */
private int  customertype = 0;
/**
 * ed_otp is assigned only when the code dialog opens, so it stays null before that.
 */
private EditText et_idno,ed_otp;
/**
 * Becomes true when rb_otp is checked and false for rb_email; it starts false, so email is used
 * unless the code option is chosen.
 */
private boolean otpActivation = false;
    private Globals g = Globals.getInstance();
    private int responseCode=0;

    /******************* Function to setup UI element defaults */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onlineactivationactivity);
        indbtn = findViewById(R.id.btn_ind);
        bizbtn = findViewById(R.id.btn_biz);
        et_idno = findViewById(R.id.input_idno);

        indbtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Each type button swaps the backgrounds and text colours of both buttons, so only
                // one of them looks selected.
                indbtn.setBackgroundResource(R.drawable.button_pressed);
                indbtn.setTextColor(getResources().getColor(R.color.colorWhite));
                bizbtn.setBackgroundResource(R.drawable.button_bg);
                bizbtn.setTextColor(getResources().getColor(R.color.colorSecBlue));
                customertype = 1;
            }


        });


        bizbtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                bizbtn.setBackgroundResource(R.drawable.button_pressed);
                bizbtn.setTextColor(getResources().getColor(R.color.colorWhite));
                indbtn.setBackgroundResource(R.drawable.button_bg);
                indbtn.setTextColor(getResources().getColor(R.color.colorSecBlue));
                customertype = 2;
            }
        });
    }


    /**
     * The view must be a RadioButton or the cast fails; an unchecked event leaves otpActivation as
     * it is.
     */
    public void onRadioButtonClicked(View view) {

        boolean checked=((RadioButton) view).isChecked();

        switch(view.getId()) {
            case R.id.rb_email:
                if (checked)
                    otpActivation = false;
                break;

            case R.id.rb_otp:
                if (checked) {
                    otpActivation = true;
                }
                break;

        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the pressed look from customertype when the screen returns; when customertype
        // is 0, neither button is touched.
        if(customertype ==2) {
            indbtn.setPressed(false);
            bizbtn.setPressed(true);
        }
        else if(customertype ==1){
            indbtn.setPressed(true);
            bizbtn.setPressed(false);
        }

    }

    // Function to decide click events
    @Override
    public void onClick ( View view ) {
        // Only the cancel and submit IDs are handled; clicks on any other view do nothing.
        switch (view.getId()) {
            case R.id.bt_cancel:
                // Call finish() on current activity

                finish();
                break;
            case R.id.bt_submit:
                String idNo = et_idno.getText().toString();

                // The checks run in this order and only the first failure is shown: empty ID, then
                // no type chosen, then a length other than 10. For example, "12345" with no type
                // shows the customer-type error, not the length error.
                if(idNo.isEmpty()){
                    et_idno.setError(getString(R.string.REQUIRED_INPUT_MISSING));
                }else if(customertype == 0){
                    ReusableMethods.displayError(this,getString(R.string.CUSTOMER_TYPE_ERROR));
                }else if(idNo.length()!=10){
                    et_idno.setError(getString(R.string.INPUT_ERROR));
                }else if(otpActivation){
                    // The SMS-retrieved receiver is registered before the first code request is
                    // sent.
                    IntentFilter filter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
                    registerReceiver(ReusableMethods.smsVerificationReceiver, filter);
                    // Passing a null code makes this first request carry an empty quoted code.
                    postOnlineOTPActivationAPI(et_idno.getText().toString(),null,customertype);

                }else{

                    postOnlineEmailActivationAPI(et_idno.getText().toString(), customertype);


                }
                break;

        }


    }


    /**
     * Sends the ID and the type to the email activation endpoint while a loading indicator shows;
     * with no network it only shows a red no-connection message.
     */
    private void postOnlineEmailActivationAPI (String idno, int customertype) {
        if(NetworkAvalability.isNetworkConnected(OnlineActivationActivity.this)) {
            MyApiEndpointInterface apiService =
                    RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
            Call<UserRequestCollectionResp> call =
                    apiService.postOnlineEmailActivation("'" + idno + "'", "'" + String.valueOf(customertype) + "'");
            ReusableMethods.Loading(OnlineActivationActivity.this);
            call.enqueue(new Callback<UserRequestCollectionResp>() {
                @Override
                public void onResponse(Call<UserRequestCollectionResp> call,retrofit2.Response<UserRequestCollectionResp> response) {
                    if (response.isSuccessful()) {
                        Log.d("postOnlineEmailActiva",  " Successful");
                        // The loading indicator is closed on every outcome: success, error status
                        // or failure.
                        ReusableMethods.CloseLoading();
                        UserRequestCollectionResp vr = response.body();
                        if (vr!= null) {
                            // The success dialog appears only when a body is present and the
                            // server reports the code as not validated; any other body ends
                            // silently.
                            if(!vr.getUserRequestCollection().getOTPValidated()){
                                List<String> prodArray = new ArrayList<>();
                                // Pressing OK in the dialog closes this screen.
                                Runnable okAct = new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                        finish();

                                    }
                                };
                                ReusableMethods.displayMsgDialogOK(OnlineActivationActivity.this,getString(R.string.SUCCESS),getString(R.string.SIGNUP_SUCCESS_OK),getString(R.string.OK_BUTTON),okAct);
                            }


                        }

                    } else{
                        ReusableMethods.CloseLoading();
                        //handle different error codes in one function
                        ReusableMethods.handleError(OnlineActivationActivity.this,response);

                    }
                }
                @Override
                public void onFailure(Call<UserRequestCollectionResp> call, Throwable t) {
                    ReusableMethods.CloseLoading();
                    ReusableMethods.handleFailure(OnlineActivationActivity.this,t);

                }
            });
        } else {

            // The no-connection text is a fixed English string, not a string resource.
            ReusableMethods.show("No Internet Connection", getResources().getColor(R.color.colorRed), this);


        }

    }




    /**
     * Uses one endpoint for both steps: a null otp sends the empty quoted code '', and a typed
     * code such as 1234 is sent as '1234'.
     */
    private void postOnlineOTPActivationAPI (String idno,String otp, int customertype) {
        if(NetworkAvalability.isNetworkConnected(OnlineActivationActivity.this)){
            MyApiEndpointInterface apiService =
                    RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
            Call<UserRequestCollectionResp> call;
            if(otp!=null)
                call = apiService.postOnlineOTPActivation("'" + idno + "'","'" + otp + "'","'"+String.valueOf(customertype)+"'");
            else
                call = apiService.postOnlineOTPActivation("'" + idno + "'","''","'"+String.valueOf(customertype)+"'");
            ReusableMethods.Loading(OnlineActivationActivity.this);
            call.enqueue(new Callback<UserRequestCollectionResp>() {
                @Override
                public void onResponse(Call<UserRequestCollectionResp> call, retrofit2.Response<UserRequestCollectionResp> response) {
                    if (response.isSuccessful()) {
                        Log.d("OnlineActivaActivity", " Successful");
                        ReusableMethods.CloseLoading();
                        // A validated code leads on to activation only when both ActivationID and
                        // ID are non-empty; otherwise nothing further happens.
                        if(response.body().getUserRequestCollection().getOTPValidated()){
                            // The display name is built from the non-null name parts, each added
                            // after a space; first A, father null, grandfather C and last D give
                            // "A C D".
                            String user ="";
                            if(!response.body().getUserRequestCollection().getActivationID().isEmpty()&&!response.body().getUserRequestCollection().getID().isEmpty()) {
                                if(response.body().getUserRequestCollection().getFirstName()!=null)
                                    user = response.body().getUserRequestCollection().getFirstName();
                                if(response.body().getUserRequestCollection().getFatherName()!=null)
                                    user+= " "+response.body().getUserRequestCollection().getFatherName();
                                if(response.body().getUserRequestCollection().getGrandFatherName()!=null)
                                    user+= " "+response.body().getUserRequestCollection().getGrandFatherName();
                                if(response.body().getUserRequestCollection().getLastName()!=null)
                                    user+= " "+response.body().getUserRequestCollection().getLastName();
                                putUserRequestActivationRequestCollectionAPI(response.body().getUserRequestCollection().getActivationID(), response.body().getUserRequestCollection().getID(),user);
                            }
                        }else{
                            // When the code is not yet validated, the code dialog opens with the
                            // phone number the server returned.
                            showOtp(response.body().getUserRequestCollection().getPhoneNumber(), customertype);
                        }



                    } else {
                        ReusableMethods.CloseLoading();
                        //handle different error codes in one function
                        ReusableMethods.handleError(OnlineActivationActivity.this,response);
                    }
                }
                @Override
                public void onFailure(Call<UserRequestCollectionResp> call, Throwable t) {
                    ReusableMethods.CloseLoading();
                    ReusableMethods.handleFailure(OnlineActivationActivity.this,t);
                }
            });
        } else {

            ReusableMethods.show("No Internet Connection", getResources().getColor(R.color.colorRed), this);


        }

    }


    /**
     * Sends the activation key and the request ID in the body, also passes the request ID as the
     * first call argument, and names the user in the success dialog.
     */
    private void putUserRequestActivationRequestCollectionAPI (String activationID, String requestID, final String user) {
        MyApiEndpointInterface apiService =
                RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        UserRequestActivationRequestCollectionBody body = new UserRequestActivationRequestCollectionBody();
        body.setActivationKey(activationID);
        body.setRequestID(requestID);
        Call<JSONObject> call = apiService.putUserRequestActivationRequestCollection(requestID,body);
        ReusableMethods.Loading(OnlineActivationActivity.this);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, retrofit2.Response<JSONObject> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    // Only a 204 reply counts as success; any other 2xx code closes the loading
                    // indicator and shows nothing.
                    if(response.code() == 204){
                        Runnable okAct = new Runnable() {
                            @Override
                            public void run() {
                                finish();
                                finish();
                            }
                        };
                        ReusableMethods.displayMsgDialogOK(OnlineActivationActivity.this,getString(R.string.SUCCESS),getString(R.string.ACTIVATION_SUCCESS,user),getString(R.string.OK_BUTTON),okAct);

                    }

                }else{
                    // Error statuses here go to the registration error handler rather than the
                    // handleError used by the other calls.
                    ReusableMethods.handleRegError(OnlineActivationActivity.this,response);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(OnlineActivationActivity.this,t);
            }
        });



    }

    /**
     * Builds the code-entry dialog, which a touch outside cannot dismiss, and wires its verify,
     * resend and cancel buttons to the activation and resend calls.
     */
    private void showOtp(final String mobileno, final int userCategory){
        final Dialog MessageDialog = new Dialog(this);
        MessageDialog.setContentView(R.layout.otp_dialog);
        // The dialog window fills the width and has a transparent background, so the layout's own
        // background shows.
        MessageDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        MessageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MessageDialog.setCanceledOnTouchOutside(false);


        Button btnVerify = MessageDialog.findViewById(R.id.btn_Verify);
        final Button Resend = MessageDialog.findViewById(R.id.btn_Resend);
        Button btnCancel = MessageDialog.findViewById(R.id.btn_cancel);
        ed_otp = MessageDialog.findViewById(R.id.ed_otp);
        TextView titleView = MessageDialog.findViewById(R.id.textView17);
        TextView mobileMsgView = MessageDialog.findViewById(R.id.txt_mobmsg);
        final TextView txt_resendmsq = MessageDialog.findViewById(R.id.txt_resendmsq);
        final Context context = this;
        // The shared dialog layout is retitled and relabelled for activation.
        titleView.setText(getString(R.string.ONLINE_ACTIVATION));
        // Only the last four characters of the number are shown, so 0501234567 shows 4567; the
        // number must be at least four characters long.
        mobileMsgView.setText(getString(R.string.OTP_MESSAGE_MOBILE)+mobileno.substring(mobileno.length()-4));
        btnVerify.setText(getString(R.string.ACTIVATION));
        Resend.setEnabled(false);
        ReusableMethods.startSmsTask(OnlineActivationActivity.this);
        // Runs for 59 seconds in 1-second ticks and shows the whole seconds left, so 42500 ms
        // remaining shows 42; Resend becomes enabled only when the countdown finishes.
        CountDownTimer countDownTimer = new CountDownTimer(59000, 1000) {
            public void onTick(long millisUntilFinished) {
                txt_resendmsq.setText(context.getString(R.string.OTP_RESEND_TEXT,""+millisUntilFinished / 1000 +""));
                Resend.setEnabled(false);
            }
            public void onFinish() {
                Resend.setEnabled(true);
                txt_resendmsq.setText("");

            }
        }.start();
        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Exactly four characters are required. The ID is read again from et_idno, so the
                // field's current text is sent together with the type fixed when the dialog
                // opened.
                if(ed_otp.getText().toString().length()==4) {
                    postOnlineOTPActivationAPI(et_idno.getText().toString(),ed_otp.getText().toString(),userCategory);

                } else {
                    ed_otp.setError(context.getString(R.string.OTP_LENGTH_ERROR));
                }
            }
        });
        Resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new code is asked for whatever the code field holds, so a user who got no
                // code can ask again.
                Resend.setEnabled(false);
                postSendOTPAPI(et_idno.getText().toString(),mobileno);
            }

            private void postSendOTPAPI (String idNo, String mobileNo) {
                if (NetworkAvalability.isNetworkConnected(OnlineActivationActivity.this)) {
                    MyApiEndpointInterface apiService =
                            RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
                    // Each value, including the fixed 'OACT' argument, is sent wrapped in single
                    // quotes.
                    Call<UserOTPSetResponse> call = apiService.postSendOTP("'" + et_idno.getText().toString()+ "'", "'" + mobileNo + "'", "'OACT'");
                    ReusableMethods.Loading(context);
                    call.enqueue(new Callback<UserOTPSetResponse>() {
                        @Override
                        public void onResponse(Call<UserOTPSetResponse> call, retrofit2.Response<UserOTPSetResponse> response) {
                            // The loading indicator closes first, and every path other than
                            // success re-enables Resend so the user can try again.
                            ReusableMethods.CloseLoading();
                            if (response.isSuccessful()) {
                                ReusableMethods.displayMsg(context,context.getString(R.string.INFO),context.getString(R.string.OTP_RESENT_SUCCESS));
                                // On success the same countdown restarts, so Resend stays disabled
                                // for another 59 seconds.
                                countDownTimer.start();

                            } else if ( response.code() >= 400 &&
                                    response.code() < 500) {
                                //handle all HTTP 4xx errors here
                                Resend.setEnabled(true);
                                try {
                                    // The server's error body is shown as it is, and a failure to
                                    // read it shows a generic message with the code, as do
                                    // statuses outside 2xx and 4xx.
                                    String error = response.errorBody().string();
                                    ReusableMethods.showError(context,"",error);
                                } catch (Exception e) {
                                    ReusableMethods.ShowErrorMessage(context, context.getString(R.string.General_Error, "" + response.code()));
                                }
                            } else {
                                Resend.setEnabled(true);
                                ReusableMethods.ShowErrorMessage(context, context.getString(R.string.General_Error, "" + response.code()));
                            }

                        }

                        @Override
                        public void onFailure(Call<UserOTPSetResponse> call, Throwable t) {
                            ReusableMethods.CloseLoading();
                            Resend.setEnabled(true);
                            ReusableMethods.handleFailure(OnlineActivationActivity.this,t);
                        }
                    });
                } else {
                    // With no network, the button is enabled again and no message is shown.
                    Resend.setEnabled(true);
                }
            }
        });


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDialog.dismiss();
            }
        });
        MessageDialog.show();

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code SMS_CONSENT_REQUEST is handled here; the SMS text arrives under
        // SmsRetriever.EXTRA_SMS_MESSAGE.
        if (requestCode == ReusableMethods.SMS_CONSENT_REQUEST) {
            // If consent is refused or no data arrives, the code field is left unchanged.
            if ((resultCode == RESULT_OK) && (data != null)) {
                // The full SMS text; the one-time code is extracted from it
                String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                String oneTimeCode = ReusableMethods.parseOneTimeCode(message);
                Log.d("okhttp", "oneTimeCode ==" + oneTimeCode);
                // Codes of any other length are ignored, matching the four-character rule of the
                // verify button; the null check covers a result that arrives before the dialog has
                // set ed_otp.
                if (oneTimeCode.length() == 4) {
                    if (ed_otp != null)
                        ed_otp.setText(oneTimeCode);
                }

            }
        }
    }

}
