/*
 * Lets the user raise a reconnection ticket for the contract account passed in the launching
 * intent, checking the mobile number by one-time code when it differs from the stored one.
 * onCreate fills the account views and the stored number, and the submit button either posts the
 * ticket directly through postTawasulRequestSetAPI or starts the code flow through getOTP. getOTP
 * opens the showOtp dialog once the code is sent, and a verified code stores the new number and
 * then posts the same ticket. The dialog's code field is kept in ed_otp so that onActivityResult
 * can fill it from an SMS consent result. A successful post shows the ticket number and closes the
 * screen once the user confirms.
 */
package com.sec.customerservice.Activities.ui.quickservices;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.GetContractAccountsResult;
import com.sec.customerservice.models.PayLoadTawasulRequest;
import com.sec.customerservice.models.SendOTPSetRespAdapter;
import com.sec.customerservice.network.RetroFitClientInstance;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReconnectionQSActivity extends AppCompatActivity {
    /**
     * Account chosen on the previous screen; it stays null if the "CADetails" extra is absent, so
     * every later use is guarded.
     */
    private GetContractAccountsResult caDetails;
    private EditText details,mobNo;
    /**
     * Code field of the most recently shown code dialog; it is null until showOtp runs, which is
     * why onActivityResult checks it before writing.
     */
    private EditText ed_otp;
    private TextInputLayout til_desc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.reconnectionqsactivity);

        TextView tvCano =findViewById(R.id.tv_cano);
        TextView txtOfficeDept=findViewById(R.id.txt_office_dept);
        TextView txtMeterNumber=findViewById(R.id.txt_meter_number);
        LinearLayout layoutOfficeDept=findViewById(R.id.layout_office_dept);
        details = findViewById(R.id.details);
        Button submitButton = findViewById(R.id.submit);
        mobNo =findViewById(R.id.tv_mobno);
        TextInputLayout til_mobno = findViewById(R.id.til_mobno);
        til_desc=findViewById(R.id.til_desc);

        // With no extra, the account, meter and office views are left as the layout defines them.
        caDetails =(GetContractAccountsResult)getIntent().getSerializableExtra("CADetails");

        setTitle(getString(R.string.RECONNECTION_TITLE));

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // Show the Up button in the action bar.
            supportActionBar.setDisplayHomeAsUpEnabled(true);

            supportActionBar.setDisplayShowHomeEnabled(true);
        }

        // Prefilled with the stored number; the comparison on submit against this same stored
        // value decides whether a code check is needed.
        mobNo.setText(ReusableMethods.getMobileNo(getApplicationContext()));

        if(caDetails!=null) {
            tvCano.setText(caDetails.getContractAccountID());

            // An empty meter number or office name is shown as "-" rather than left blank.
            if(caDetails.getMeterNumber().length()>0)
                txtMeterNumber.setText(caDetails.getMeterNumber());
            else
                txtMeterNumber.setText("-");

            if(caDetails.getOfficeName().length() > 0)
                txtOfficeDept.setText(caDetails.getOfficeName());
            else
                txtOfficeDept.setText("-");
        }

        details.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field shows the required-details error at once; any text clears it
                // again.
                if(s.length() == 0) {
                    til_desc.setError(getString(R.string.REQUEST_DETAILS));
                } else {
                    til_desc.setError("");

                    // Remove the last line break, keeping the description on one line
                    for (int i =  s.length() - 1; i >= 0; i--) {
                        if (s.charAt(i) == '\n') {
                            s.delete(i,i + 1);
                            break;
                        }
                    }
                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number must be exactly 10 characters and start with "05". For example,
                // "0512345678" passes, while "512345678" (9 characters) or "0612345678" shows the
                // mobile error.
                if(mobNo.getText().toString().length()!= 10 || !mobNo.getText().toString().startsWith("05")){
                    til_mobno.setError(getString(R.string.Contact_Us_MobileMsg));
                }


                else {
                    // A number that differs from the stored one must be verified first, and the
                    // description is only checked after verification. The SMS receiver is
                    // registered before the code is requested so that the incoming message can be
                    // picked up.
                    if(!mobNo.getText().toString().equals(ReusableMethods.getMobileNo(getApplicationContext()))) {
                        til_mobno.setError("");
                        IntentFilter filter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
                        registerReceiver(ReusableMethods.smsVerificationReceiver, filter);
                        getOTP(ReconnectionQSActivity.this, "TAWR", mobNo.getText().toString());
                    } else {
                        // With the stored number no code is needed, so the description is
                        // validated and the ticket is sent straight away.
                        if(details.getText().toString().length()==0) {
                            til_desc.setError(getString(R.string.REQUEST_DETAILS));
                        } else {
                            til_desc.setError("");
                            PayLoadTawasulRequest request=new PayLoadTawasulRequest();
                            request.setTicketDescription(details.getText().toString());
                            // Every ticket from this screen uses code "0001"; the account ID is
                            // added only when an account was passed in.
                            request.setTicketCode("0001");
                            request.setMobile(mobNo.getText().toString());

                            if (caDetails != null) {
                                request.setVkont(caDetails.getContractAccountID());
                            }

                            postTawasulRequestSetAPI(request);
                        }
                    }
                }
            }
        });
    }


    /**
     * Posts the ticket while a loading indicator is shown, and both callbacks close that
     * indicator. On success it reads the "d" object of the body and its "TicketNumber" for the
     * confirmation text; any other response goes to the shared error handler.
     */
    public void postTawasulRequestSetAPI(PayLoadTawasulRequest Tr )
    {
        MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstanceFetch().create(MyApiEndpointInterface.class);

        Call<JsonObject> call = apiService.postTawasulRequestSet(Tr);
        ReusableMethods.Loading(this);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                ReusableMethods.CloseLoading();

                if(response.isSuccessful()) {
                    // Logs the whole response body as pretty-printed JSON.
                    Log.d("No. of items received:", "" + new GsonBuilder().setPrettyPrinting().create().toJson(response.body()));

                    JsonObject jsonArray = response.body().getAsJsonObject("d");

                    // Passed to the dialog as its OK action, so the screen closes only after the
                    // user acknowledges the ticket number.
                    Runnable callback = () -> {
                        finish();
                    };
                    ReusableMethods.displayMsgDialogOK(ReconnectionQSActivity.this, getString(R.string.INFO),getString(R.string.Contact_Us_Message,jsonArray.get("TicketNumber").getAsString()),null,callback);
                } else
                    ReusableMethods.handlePreloginError(ReconnectionQSActivity.this,response);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ReusableMethods.CloseLoading();

                ReusableMethods.handleFailure(ReconnectionQSActivity.this,t);
            }
        });
    }



    /**
     * Asks the server to send a code by calling the same endpoint with an empty code argument; the
     * verify button later calls it again with the typed code. The dialog opens only after a
     * successful send.
     */
    private void getOTP(Activity context, String Service, String mobileno) {
        ReusableMethods.Loading(context);
        RetroFitClientInstance.getRetrofitInstanceFetch().create(MyApiEndpointInterface.class)
                .getAlkahrabaFriendSendOTPSet(mobileno,"",Service).enqueue(new Callback<SendOTPSetRespAdapter>() {
            @Override
            public void onResponse(Call<SendOTPSetRespAdapter> call, Response<SendOTPSetRespAdapter> response) {
                ReusableMethods.CloseLoading();

                if (response.isSuccessful())
                    showOtp(context, Service, mobileno);
                else
                    ReusableMethods.handlePreloginError(ReconnectionQSActivity.this, response);
            }

            @Override
            public void onFailure(Call<SendOTPSetRespAdapter> call, Throwable t) {
                ReusableMethods.CloseLoading();

                ReusableMethods.handleFailure(ReconnectionQSActivity.this, t);
            }
        });
    }

    /**
     * Builds the code dialog, which does not close on an outside touch, and points ed_otp at its
     * input field.
     */
    private void showOtp(Activity context, String Service, String mobileno) {
        Dialog MessageDialog = new Dialog(context);

        MessageDialog.setContentView(R.layout.otp_dialog);
        MessageDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        MessageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MessageDialog.setCanceledOnTouchOutside(false);

        Button   verifyButton    = MessageDialog.findViewById(R.id.btn_Verify);
        Button   resendButton    = MessageDialog.findViewById(R.id.btn_Resend);
        Button   cancelButton    = MessageDialog.findViewById(R.id.btn_cancel);

        ed_otp        = MessageDialog.findViewById(R.id.ed_otp);
        TextView txt_mobmsg      = MessageDialog.findViewById(R.id.txt_mobmsg);
        TextView txt_resendmsq=MessageDialog.findViewById(R.id.txt_resendmsq);

        // Shows only the last four digits, for example "5678" for "0512345678"; the 10-character
        // check on submit guarantees the substring has enough characters.
        txt_mobmsg.setText(getString(R.string.OTP_MESSAGE_MOBILE)+mobileno.substring(mobileno.length()-4));

        resendButton.setEnabled(false);

        // Starts listening for the incoming SMS before the dialog is shown.
        ReusableMethods.startSmsTask(context);

        // Keeps resend disabled for 59 seconds with a tick every second. Integer division shows
        // whole seconds, so 58,400 ms left displays as 58.
        CountDownTimer countDownTimer=new CountDownTimer(59000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                txt_resendmsq.setText(getString(R.string.OTP_RESEND_TEXT, "" + millisUntilFinished / 1000));

                resendButton.setEnabled(false);
            }

            @Override
            public void onFinish() {
                resendButton.setEnabled(true);

                txt_resendmsq.setText("");
            }
        }.start();

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDialog.dismiss();
            }
        });


        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Codes that are not exactly 4 characters are ignored without any message.
                if (ed_otp.getText().toString().length() == 4) {
                    ReusableMethods.Loading(context);

                    RetroFitClientInstance.getRetrofitInstanceFetch().create(MyApiEndpointInterface.class)
                            .getAlkahrabaFriendSendOTPSet(mobileno, ed_otp.getText().toString(), Service)
                            .enqueue(new Callback<SendOTPSetRespAdapter>() {
                                @Override
                                public void onResponse(Call<SendOTPSetRespAdapter> call, Response<SendOTPSetRespAdapter> response) {
                                    ReusableMethods.CloseLoading();

                                    // Returns early on a null context, so no dialog or ticket work
                                    // follows.
                                    if (context == null)
                                        return;

                                    if(response.isSuccessful()) {
                                        // A code that is not validated leaves the dialog open with
                                        // no message.
                                        if (response.body().getSendOTPSet().getOTPValidated()) {
                                            MessageDialog.dismiss();

                                            // Saving the verified number means a later submit with
                                            // the same number skips the code step.
                                            ReusableMethods.setMobileNo(getApplicationContext(), mobNo.getText().toString());
                                            // The description is checked here because the code
                                            // path skipped the check done on the direct path.
                                            if(details.getText().toString().length()==0) {
                                                til_desc.setError(getString(R.string.REQUEST_DETAILS));
                                                details.requestFocus();
                                            } else {
                                                til_desc.setError("");
                                                PayLoadTawasulRequest request=new PayLoadTawasulRequest();
                                                request.setTicketDescription(details.getText().toString());
                                                request.setTicketCode("0001");
                                                request.setMobile(mobNo.getText().toString());

                                                if (caDetails != null) {
                                                    request.setVkont(caDetails.getContractAccountID());
                                                }

                                                postTawasulRequestSetAPI(request);
                                            }
                                        }
                                    } else
                                        ReusableMethods.handlePreloginError(ReconnectionQSActivity.this, response);
                                }

                                @Override
                                public void onFailure(Call<SendOTPSetRespAdapter> call, Throwable t) {
                                    ReusableMethods.CloseLoading();

                                    ReusableMethods.handleFailure(ReconnectionQSActivity.this, t);
                                }
                            });
                }
            }
        });

        resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled while the request runs to prevent repeat sends; failures enable it
                // again, and success leaves it to the timer.
                resendButton.setEnabled(false);

                ReusableMethods.Loading(context);

                RetroFitClientInstance.getRetrofitInstanceFetch().create(MyApiEndpointInterface.class)
                        .getAlkahrabaFriendSendOTPSet(mobileno, "", Service)
                        .enqueue(new Callback<SendOTPSetRespAdapter>() {
                            @Override
                            public void onResponse(Call<SendOTPSetRespAdapter> call, Response<SendOTPSetRespAdapter> response) {
                                ReusableMethods.CloseLoading();

                                if(response.isSuccessful()) {
                                    ReusableMethods.ShowErrorMessage(ReconnectionQSActivity.this, getString(R.string.OTP_RESENT_SUCCESS));

                                    // Restarts the same countdown, which enables resend again when
                                    // it finishes.
                                    countDownTimer.start();
                                } else {
                                    resendButton.setEnabled(true);
                                    ReusableMethods.handlePreloginError(ReconnectionQSActivity.this, response);
                                }
                            }

                            @Override
                            public void onFailure(Call<SendOTPSetRespAdapter> call, Throwable t) {
                                ReusableMethods.CloseLoading();
                                resendButton.setEnabled(true);

                                ReusableMethods.handleFailure(ReconnectionQSActivity.this, t);
                            }
                        });
            }
        });

        MessageDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only request code SMS_CONSENT_REQUEST with RESULT_OK is handled. A 4-character code taken from the SMS
        // is put into the OTP field.
        if (requestCode == ReusableMethods.SMS_CONSENT_REQUEST && resultCode == RESULT_OK) {
            if (intent != null) {
                String message = intent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);

                String oneTimeCode = ReusableMethods.parseOneTimeCode(message);
                Log.d("okhttp","oneTimeCode =="+oneTimeCode);
                // A parsed code of any other length is ignored, as is any result that arrives
                // while no dialog has been created.
                if(oneTimeCode.length() == 4) {
                    if (ed_otp != null) {
                        ed_otp.setText(oneTimeCode);
                    }
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The action bar Up button acts like the back key instead of navigating to a parent
        // screen.
        if (id == android.R.id.home) {
            super.onBackPressed();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
