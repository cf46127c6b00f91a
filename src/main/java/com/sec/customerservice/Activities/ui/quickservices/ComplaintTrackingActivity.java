/*
 * Lets a user register a mobile number, confirm it with a one-time code and then see the complaint
 * tickets the server holds for that number. The number lives in shared preferences under one key,
 * and GetMobileNo and SetMobileNo read and write it. On start, a saved 10-character number locks
 * the input and triggers TawasulTicketDetails. Otherwise the Save button checks the number and
 * calls getOTP, whose success opens the ShowOtp dialog; a validated code saves the number, fetches
 * the tickets and locks the field. The fetched list in ticketDetails feeds the search filter, and
 * onActivityResult fills the code field from the SMS consent result.
 */
package com.sec.customerservice.Activities.ui.quickservices;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import com.google.gson.GsonBuilder;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Adapters.TrackingAdapter;
import com.sec.customerservice.CustomExpandableListAdapter;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.SendOTPSetRespAdapter;
import com.sec.customerservice.models.TawasulTicketDetailsAdapter;
import com.sec.customerservice.models.TawasulTicketDetailsResult;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComplaintTrackingActivity extends AppCompatActivity {

    ListView trackingviewlist;
    TrackingAdapter tAdapter;
    CustomExpandableListAdapter expandableListAdapter;
    EditText editMobileNumber;
    TextView SaveMobil;
    /**
     * Last ticket list returned by TawasulTicketDetails; it stays null until the first successful
     * fetch, and the search filter reads from it.
     */
    List<TawasulTicketDetailsResult> ticketDetails;
    /**
     * Code input of the dialog currently built by ShowOtp; it stays null until a dialog is shown,
     * which is why onActivityResult checks it first.
     */
    private EditText ed_otp;

    int Click = 0;
    String twitter2 = "https://twitter.com/examplesupport";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_tracking);
        setTitle(R.string.Complaints_Tracking);
        trackingviewlist = findViewById(R.id.trackingviewlist);
        editMobileNumber = findViewById(R.id.editMobileNumber);
        SaveMobil = (TextView) findViewById(R.id.SaveMobile);

        trackingviewlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read from the adapter now attached, which may be a filtered list, so
                // position indexes the filtered tickets and not ticketDetails.
                String ticketnumber = ((TawasulTicketDetailsResult) trackingviewlist.getAdapter().getItem(position)).getTicketNumber();
                String filename = ((TawasulTicketDetailsResult) trackingviewlist.getAdapter().getItem(position)).getFileName();
                Intent i = new Intent(ComplaintTrackingActivity.this, TrackingDetailsActivity.class);
                i.putExtra("TID", ticketnumber);
                i.putExtra("FName_img", filename);
                startActivity(i);
            }
        });

        TextView contact1 = findViewById(R.id.tv_contact1);
        TextView contact2 = findViewById(R.id.tv_contact8);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        contact1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // has to place the call.
                    intent.setData(Uri.parse("tel:"+"800000000"));
                    startActivity(intent);
                }catch (Exception ex){
                    // Any exception while starting the dialer, such as no app handling the intent,
                    // is shown to the user instead of crashing the screen.
                    ReusableMethods.ShowErrorMessage(ComplaintTrackingActivity.this,getString(R.string.General_Error,ex.getMessage()));
                    ex.printStackTrace();
                }
            }
        });

        contact2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebPage(twitter2);
            }
        });

        SearchView searchView = findViewById(R.id.et_search);

        TextView searchTextView = (TextView) searchView.findViewById(R.id.search_src_text);
        Typeface typeface1 = Typeface.create("sans-serif", Typeface.NORMAL);
        searchTextView.setTypeface(typeface1);
        // Caps the query at 11 characters, enough for the 10-character numbers used elsewhere on
        // this screen.
        int maxLength = 11;
        searchTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Returning false keeps the SearchView's default submit behaviour; all filtering
                // happens in onQueryTextChange.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                List<TawasulTicketDetailsResult> filteredList = new ArrayList<>();
                // Before the first fetch succeeds there is nothing to filter, so typing leaves the
                // list unchanged.
                if (ticketDetails != null) {
                    for (int i = 0; i < ticketDetails.size(); i++) {
                        // Case-insensitive substring match on the ticket number; for example, the
                        // query "ab" matches a ticket "XAB9".
                        if (ticketDetails.get(i).getTicketNumber().toLowerCase().contains(newText.toLowerCase())) {
                            filteredList.add(ticketDetails.get(i));
                        }
                    }
                    if (filteredList.size() == 0 && newText.length() == 0) {
                        filteredList = ticketDetails;
                    }
                    // A new adapter is built for every keystroke and replaces the one shown, so
                    // the list always reflects the current query.
                    tAdapter = new TrackingAdapter(filteredList, ComplaintTrackingActivity.this);
                    trackingviewlist.setAdapter(tAdapter);
                }
                return false;
            }
        });


        // Shows the saved number, or an empty field when none has been saved yet.
        editMobileNumber.setText(GetMobileNo());
        SaveMobil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button has two modes: when the field is enabled it saves, and when it is
                // disabled a tap only unlocks the field and relabels the button.
                if (editMobileNumber.isEnabled()) {
                    int lenght = editMobileNumber.getText().toString().length();
                    String StartwithNo = editMobileNumber.getText().toString();

                    boolean isValid = false;
                    // Only length and prefix are checked: "0512345678" passes, while "512345678"
                    // (9 characters) and "0612345678" fail.
                    if (lenght == 10 && StartwithNo.startsWith("05")) {
                        isValid = true;
                    }
                    if (isValid) {
                        // Re-entering the number that is already saved starts no code request, and
                        // the field stays enabled.
                        if (!editMobileNumber.getText().toString().equals(GetMobileNo())) {
                            IntentFilter intentFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
                            // The receiver is registered before the code is requested, so an SMS
                            // retrieval broadcast that arrives after the request has a receiver
                            // waiting for it.
                            registerReceiver(ReusableMethods.smsVerificationReceiver, intentFilter);
                            getOTP(ComplaintTrackingActivity.this, "", editMobileNumber.getText().toString());
                        }
                    } else {
                        ReusableMethods.ShowErrorMessage(ComplaintTrackingActivity.this, getString(R.string.Contact_Us_MobileMsg));
                    }
                } else {
                    SaveMobil.setText(getResources().getString(R.string.SAVE));
                    editMobileNumber.setEnabled(true);
                }
            }
        });

        // A number is saved only after code validation, so a saved 10-character number means the
        // user has verified it and the tickets can be loaded straight away.
        if (GetMobileNo().length() == 10) {
            SaveMobil.setText(getResources().getString(R.string.Edit_Mobile));
            editMobileNumber.setEnabled(false);
            TawasulTicketDetails(GetMobileNo());
        }
    }

    private void openWebPage(String url) {
        Uri webpage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        // When no installed app can open the link, the tap does nothing.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * Fetches the tickets whose Mobile field equals the given number; for example, 0512345678
     * gives the filter Mobile eq '0512345678'.
     */
    public void TawasulTicketDetails(String Mobile) {
        MyApiEndpointInterface service = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        // single quotes are doubled so the number stays a literal inside the filter
        Call<TawasulTicketDetailsAdapter> ticketDetailsCall = service.TawasulTicketDetailsSet("Mobile eq '" + Mobile.replace("'", "''") + "'");
        // The loading indicator is shown before the call is queued, and each of the two callbacks
        // closes it.
        ReusableMethods.Loading(ComplaintTrackingActivity.this);
        ticketDetailsCall.enqueue(new Callback<TawasulTicketDetailsAdapter>() {
            @Override
            public void onResponse(Call<TawasulTicketDetailsAdapter> call, Response<TawasulTicketDetailsAdapter> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    String Json = new GsonBuilder()
                            .setPrettyPrinting()
                            .create().toJson(response.body());
                    // Despite the tag, the whole response body is logged as pretty-printed JSON,
                    // not a count.
                    Log.d("No. of items received:", Json + "");
                    // The result replaces the previous list and adapter, also when it is empty, so
                    // the tickets of an earlier number are not shown for this one.
                    // This list is the source that the search filter reads from.
                    ticketDetails = response.body().getD().getResults();
                    // The local adapter shadows the field, so the field still holds the adapter
                    // from the last search.
                    TrackingAdapter tAdapter = new TrackingAdapter(response.body().getD().getResults(), ComplaintTrackingActivity.this);
                    trackingviewlist.setAdapter(tAdapter);
                } else {
                    // Non-success HTTP responses go to the shared error handler, and the list is
                    // left as it was.
                    ReusableMethods.handlePreloginError(ComplaintTrackingActivity.this, response);
                }
            }

            @Override
            public void onFailure(Call<TawasulTicketDetailsAdapter> call, Throwable t) {
                //hide the progress bar
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(ComplaintTrackingActivity.this, t);
            }
        });
    }



    /**
     * otp request
     */
    private void getOTP(Activity context, String Service, String mobileno) {
        ReusableMethods.Loading(context);
        MyApiEndpointInterface apiService =
                RetroFitClientInstance.getRetrofitInstanceFetch().create(MyApiEndpointInterface.class);
        // An empty code argument asks the server to send a code; the verify button uses the same
        // endpoint with the typed code.
        Call<SendOTPSetRespAdapter> call = apiService.getAlkahrabaFriendSendOTPSet(mobileno, "", Service);
        call.enqueue(new Callback<SendOTPSetRespAdapter>() {
            @Override
            public void onResponse(Call<SendOTPSetRespAdapter> call, Response<SendOTPSetRespAdapter> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    // The dialog opens only after the server accepts the request, so a failed
                    // request shows an error and no dialog.
                    ShowOtp(context, Service, mobileno);
                } else {
                    ReusableMethods.handlePreloginError(ComplaintTrackingActivity.this, response);
                }
            }

            @Override
            public void onFailure(Call<SendOTPSetRespAdapter> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(ComplaintTrackingActivity.this, t);
            }
        });
    }

    /**
     * Builds and shows a non-cancellable-by-outside-touch dialog that verifies the code for
     * mobileno, offers a resend after a countdown, and on success saves the number and reloads the
     * tickets.
     */
    public void ShowOtp(Activity context, String Service, String mobileno) {
        final Dialog MessageDialog = new Dialog(this);
        MessageDialog.setContentView(R.layout.otp_dialog);
        MessageDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        MessageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MessageDialog.setCanceledOnTouchOutside(false);
        Button verifyButton = MessageDialog.findViewById(R.id.btn_Verify);
        Button Resend = MessageDialog.findViewById(R.id.btn_Resend);
        Button cancelButton = MessageDialog.findViewById(R.id.btn_cancel);
        ed_otp = MessageDialog.findViewById(R.id.ed_otp);
        TextView textView = MessageDialog.findViewById(R.id.txt_mobmsg);
        final TextView txt_resendmsq = MessageDialog.findViewById(R.id.txt_resendmsq);
        // Shows only the last four digits; for example, 0512345678 gives 5678, and the earlier
        // 10-character check ensures the substring index is not negative.
        textView.setText(getString(R.string.OTP_MESSAGE_MOBILE) + mobileno.substring(mobileno.length() - 4));

        // Resend stays disabled until the countdown finishes, and startSmsTask starts listening
        // for the incoming code SMS.
        Resend.setEnabled(false);
        ReusableMethods.startSmsTask(context);
        // Counts down 59 seconds in one-second ticks; the text shows the whole seconds left by
        // integer division, so 42500 ms shows 42.
        CountDownTimer countDownTimer = new CountDownTimer(59000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                txt_resendmsq.setText(getString(R.string.OTP_RESEND_TEXT, millisUntilFinished / 1000 + ""));
                Resend.setEnabled(false);
            }

            @Override
            public void onFinish() {
                Resend.setEnabled(true);
                txt_resendmsq.setText("");
            }
        }.start();

        // Cancelling only closes the dialog: the number is not saved and the field stays enabled
        // for another try.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageDialog.dismiss();
            }
        });

        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a 4-character code is sent; any other length makes the tap do nothing.
                if (ed_otp.getText().toString().length() == 4) {
                    ReusableMethods.Loading(context);
                    MyApiEndpointInterface apiService =
                            RetroFitClientInstance.getRetrofitInstanceFetch().create(MyApiEndpointInterface.class);
                    Call<SendOTPSetRespAdapter> call = apiService.getAlkahrabaFriendSendOTPSet(mobileno, ed_otp.getText().toString(), Service);
                    call.enqueue(new Callback<SendOTPSetRespAdapter>() {
                        @Override
                        public void onResponse(Call<SendOTPSetRespAdapter> call, Response<SendOTPSetRespAdapter> response) {
                            ReusableMethods.CloseLoading();
                            // Stops here when there is no context, before any view is touched.
                            if (context == null) return;
                            if (response.isSuccessful()) {
                                // When the server says the code is not valid, the dialog stays
                                // open so the user can retype or resend.
                                if (response.body().getSendOTPSet().getOTPValidated()) {
                                    MessageDialog.dismiss();
                                    // The number is saved before the fetch so that GetMobileNo on
                                    // the next line returns the new value.
                                    SetMobileNo(editMobileNumber.getText().toString());
                                    TawasulTicketDetails(GetMobileNo());
                                    SaveMobil.setText(getResources().getString(R.string.Edit_Mobile));
                                    // Locking the field puts the Save button back into Edit mode
                                    // for the next tap.
                                    editMobileNumber.setEnabled(false);
                                }
                            } else {
                                ReusableMethods.handlePreloginError(ComplaintTrackingActivity.this, response);
                            }
                        }

                        @Override
                        public void onFailure(Call<SendOTPSetRespAdapter> call, Throwable t) {
                            ReusableMethods.CloseLoading();
                            ReusableMethods.handleFailure(ComplaintTrackingActivity.this, t);
                        }
                    });
                }
            }
        });
        Resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled at the tap to block repeated requests; the failure paths re-enable it,
                // while on success the restarted countdown keeps it disabled.
                Resend.setEnabled(false);
                ReusableMethods.Loading(context);
                MyApiEndpointInterface apiService =
                        RetroFitClientInstance.getRetrofitInstanceFetch().create(MyApiEndpointInterface.class);
                Call<SendOTPSetRespAdapter> call = apiService.getAlkahrabaFriendSendOTPSet(mobileno, "", Service);
                call.enqueue(new Callback<SendOTPSetRespAdapter>() {
                    @Override
                    public void onResponse(Call<SendOTPSetRespAdapter> call, Response<SendOTPSetRespAdapter> response) {
                        ReusableMethods.CloseLoading();
                        if (response.isSuccessful()) {
                            ReusableMethods.ShowErrorMessage(ComplaintTrackingActivity.this, getString(R.string.OTP_RESENT_SUCCESS));
                            // Calling start on the same timer restarts the 59-second countdown
                            // from the beginning.
                            countDownTimer.start();
                        } else {
                            Resend.setEnabled(true);
                            ReusableMethods.handlePreloginError(ComplaintTrackingActivity.this, response);
                        }
                    }

                    @Override
                    public void onFailure(Call<SendOTPSetRespAdapter> call, Throwable t) {
                        ReusableMethods.CloseLoading();
                        Resend.setEnabled(true);
                        ReusableMethods.handleFailure(ComplaintTrackingActivity.this, t);
                    }
                });
            }
        });

        MessageDialog.show();
    }
    
    /**
     * Returns an empty string when no number has been saved, which makes the 10-character check in
     * onCreate fail.
     */
    public String GetMobileNo() {
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("MobileNoAKFN", Context.MODE_PRIVATE);

        return prefs.getString("MobilePhone", "");
    }

    public void SetMobileNo(String MobileNumber) {
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("MobileNoAKFN", Context.MODE_PRIVATE);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an immediate GetMobileNo already sees the new number.
        prefs.edit().putString("MobilePhone", MobileNumber).apply();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action bar's up arrow behaves like the back button.
        if (id == android.R.id.home) {
            super.onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4000 is the SMS user consent request
        if (requestCode == ReusableMethods.SMS_CONSENT_REQUEST) {
            if (resultCode == RESULT_OK && data != null) {
                // The consent result carries the full SMS text, from which parseOneTimeCode
                // extracts the code.
                String message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                String oneTimeCode = ReusableMethods.parseOneTimeCode(message);
                Log.d("okhttp", "oneTimeCode received");
                // Only a 4-character code is filled in, matching the length the verify button
                // accepts; nothing is filled in when no dialog has created ed_otp.
                if (oneTimeCode.length() == 4) {
                    if (ed_otp != null)
                        ed_otp.setText(oneTimeCode);
                }
            }
        }
    }
}
