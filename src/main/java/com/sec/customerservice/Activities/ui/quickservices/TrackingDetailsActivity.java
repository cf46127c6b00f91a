/*
 * Shows the progress of one ticket, identified by the "TID" intent extra, and can show the image
 * attached to it. onCreate binds four status rows, then asks the service for the ticket's status
 * levels through Retrofit. The reply fills the row whose level code (1 to 4) matches each result,
 * with Arabic or English text chosen from the global language setting. When the "FName_img" extra
 * is not blank, a view is revealed; clicking it requests the ticket's image, decodes its Base64
 * content into a Bitmap and shows it in a dialog. Both requests build the same OData filter, show
 * a loading indicator before enqueueing and close it in both callbacks.
 */
package com.sec.customerservice.Activities.ui.quickservices;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.GsonBuilder;
import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.TawasulTicketImageAdapter;
import com.sec.customerservice.models.TawasulTicketImageResult;
import com.sec.customerservice.models.TawasulTicketStatusAdapter;
import com.sec.customerservice.models.TawasulTicketStatusResult;
import com.sec.customerservice.network.RetroFitClientInstance;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrackingDetailsActivity extends AppCompatActivity {

    LinearLayout status1, status2, status3, status4;
    /**
     * Each of the four rows has a label for the level header, a date and a status view whose
     * background marks the level as completed or in progress.
     */
    TextView status1lable, status2lable, status3lable, status4lable;
    TextView status1Date, status2Date, status3Date, status4Date;
    TextView status1txt, status2txt, status3txt, status4txt;
    TextView msg_txt;
    TextView TID_txt;
    /**
     * Starts empty and is replaced in onCreate; both requests read it to build their filter.
     */
    String TID="";
    /**
     * Only the lang value is read here, to choose between the Arabic and English texts of each
     * result.
     */
    private Globals g = Globals.getInstance();
    /**
     * Its visibility is set from the "FName_img" extra, and clicking it starts the image request.
     */
    TextView showimg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before the extras are read, because the extras set the visibility of
        // showimg.
        setContentView(R.layout.activity_tracking_details);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionbar = getSupportActionBar();
        // The Up arrow enabled here is handled in onOptionsItemSelected, which treats it as back.
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowHomeEnabled(true);
        }
        status1lable = findViewById(R.id.status1lable);
        status2lable = findViewById(R.id.status2lable);
        status3lable = findViewById(R.id.status3lable);
        status4lable = findViewById(R.id.status4lable);

        status1Date = findViewById(R.id.status1Date);
        status2Date = findViewById(R.id.status2Date);
        status3Date = findViewById(R.id.status3Date);
        status4Date = findViewById(R.id.status4Date);

        status1txt = findViewById(R.id.status1txt);
        status2txt = findViewById(R.id.status2txt);
        status3txt = findViewById(R.id.status3txt);
        status4txt = findViewById(R.id.status4txt);

        msg_txt = findViewById(R.id.msg_txt);
        TID_txt = findViewById(R.id.TID);
        status1 = findViewById(R.id.status1);
        status2 = findViewById(R.id.status2);
        status3 = findViewById(R.id.status3);
        status4 = findViewById(R.id.status4);
        showimg = findViewById(R.id.showimg);

        Bundle extras = getIntent().getExtras();
        // With no extras, TID stays empty and showimg keeps the visibility set in the layout.
        if (extras == null) {
            TID = "";
        } else {
            // Bundle.getString returns null when the key is absent, so TID can be null here.
            TID = extras.getString("TID");
            // Only text with at least one non-whitespace character counts as an image name. For
            // example, "   " trims to length 0, so the view is hidden.
            if (extras.getString("FName_img") != null && extras.getString("FName_img").trim().length() > 0) {
                showimg.setVisibility(View.VISIBLE);
            } else {
                showimg.setVisibility(View.GONE);
            }
        }
        // The ticket number is shown at once, before any reply arrives; the status rows fill in
        // later, on the callback.
        TID_txt.setText(TID);
        setTitle(TID);

        // The status request starts as soon as the screen is created; there is no refresh after
        // this call.
        TawasulTicketStatus(TID);

        // Each click sends a new image request; the decoded image is not kept between clicks.
        showimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TawasulTicketImage(TID);
            }
        });
    }

    /**
     * Queries the status levels for ticket Tid and writes each result into the matching status row
     * and the shared message view.
     */
    public void TawasulTicketStatus(String Tid) {
        Call<TawasulTicketStatusAdapter> call;
        MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);


        // Quotes are doubled so the ticket number stays a single OData string literal
        String filter = "TicketNumber eq '" + String.valueOf(Tid).replace("'", "''") + "'";


        // For example, a ticket number AB'1 gives the filter TicketNumber eq 'AB''1'. A null Tid
        // goes through String.valueOf and becomes the text "null".
        call = apiService.TawasulTicketStatusSet(filter);

        // The indicator is shown before the call is enqueued, and both onResponse and onFailure
        // close it first.
        ReusableMethods.Loading(this);

        call.enqueue(new Callback<TawasulTicketStatusAdapter>() {
            @Override
            public void onResponse(Call<TawasulTicketStatusAdapter> call, Response<TawasulTicketStatusAdapter> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {

                    TawasulTicketStatusResult result;
                    // Logs the whole body as pretty-printed JSON, followed by the number of
                    // results.
                    Log.d("No. of items received:", new GsonBuilder()
                            .setPrettyPrinting()
                            .create().toJson(response.body()) + "--" + response.body().getD().getResults().size());
                    // An empty result list shows the same no-data alert as an unsuccessful HTTP
                    // status. Any other size is positive, so the else-if branch always applies.
                    if (response.body().getD().getResults().size() == 0) {
                        ReusableMethods.ShowNoDataAV(TrackingDetailsActivity.this, getString(R.string.NO_Complaints_Tracking_FOUND));
                    } else if (response.body().getD().getResults().size() > 0) {

                        // Results are applied in list order, and a level code outside 1 to 4
                        // changes nothing. If two results share a code, the later one overwrites
                        // the row. msg_txt ends up holding the comment of the last result whose
                        // comment is longer than one character.
                        for (int i = 0; i < response.body().getD().getResults().size(); i++) {


                            result = response.body().getD().getResults().get(i);
                            // The four blocks that follow are identical except for the row they
                            // write to.
                            if (result.getLevelCode() == 1) {
                                // The background of the status view is the only place where
                                // completion is shown.
                                if (result.getCompleted()) {
                                    status1txt.setBackgroundResource(R.drawable.completed);
                                } else {
                                    status1txt.setBackgroundResource(R.drawable.in_progress);
                                }
                                if (g.lang.equals("ar")) {
                                    status1lable.setText(result.getLevelHeaderAr());
                                    // A comment must be at least two characters long to replace
                                    // the message, so an empty or one-character comment leaves the
                                    // earlier message in place.
                                    if (result.getLevelCommentAr().length() > 1) {
                                        msg_txt.setText(result.getLevelCommentAr());
                                    }
                                } else {
                                    status1lable.setText(result.getLevelHeaderEn());
                                    if (result.getLevelCommentEn().length() > 1) {
                                        msg_txt.setText(result.getLevelCommentEn());
                                    }
                                }
                                // The pattern gives the day, the short month name, the year and a
                                // 12-hour time with an AM/PM marker.
                                status1Date.setText(ReusableMethods.extractUTCDateFromMsStringforDisp(result.getLevelDate(), "dd MMM, yyyy h:mm a"));
                            }
                            // Level 2 fills the second row, in the same way as level 1.
                            if (result.getLevelCode() == 2) {
                                if (result.getCompleted()) {
                                    status2txt.setBackgroundResource(R.drawable.completed);
                                } else {
                                    status2txt.setBackgroundResource(R.drawable.in_progress);
                                }
                                if (g.lang.equals("ar")) {
                                    status2lable.setText(result.getLevelHeaderAr());
                                    if (result.getLevelCommentAr().length() > 1) {
                                        msg_txt.setText(result.getLevelCommentAr());
                                    }
                                } else {
                                    status2lable.setText(result.getLevelHeaderEn());
                                    if (result.getLevelCommentEn().length() > 1) {
                                        msg_txt.setText(result.getLevelCommentEn());
                                    }
                                }
                                status2Date.setText(ReusableMethods.extractUTCDateFromMsStringforDisp(result.getLevelDate(), "dd MMM, yyyy h:mm a"));
                            }
                            // Level 3 fills the third row, in the same way as level 1.
                            if (result.getLevelCode() == 3) {
                                if (result.getCompleted()) {
                                    status3txt.setBackgroundResource(R.drawable.completed);
                                } else {
                                    status3txt.setBackgroundResource(R.drawable.in_progress);
                                }
                                if (g.lang.equals("ar")) {
                                    status3lable.setText(result.getLevelHeaderAr());
                                    if (result.getLevelCommentAr().length() > 1) {
                                        msg_txt.setText(result.getLevelCommentAr());
                                    }
                                } else {
                                    status3lable.setText(result.getLevelHeaderEn());
                                    if (result.getLevelCommentEn().length() > 1) {
                                        msg_txt.setText(result.getLevelCommentEn());
                                    }
                                }
                                status3Date.setText(ReusableMethods.extractUTCDateFromMsStringforDisp(result.getLevelDate(), "dd MMM, yyyy h:mm a"));

                            }
                            // Level 4 fills the fourth row, in the same way as level 1.
                            if (result.getLevelCode() == 4) {
                                if (result.getCompleted()) {
                                    status4txt.setBackgroundResource(R.drawable.completed);
                                } else {
                                    status4txt.setBackgroundResource(R.drawable.in_progress);
                                }
                                if (g.lang.equals("ar")) {
                                    status4lable.setText(result.getLevelHeaderAr());
                                    if (result.getLevelCommentAr().length() > 1) {
                                        msg_txt.setText(result.getLevelCommentAr());
                                    }
                                } else {
                                    status4lable.setText(result.getLevelHeaderEn());
                                    if (result.getLevelCommentEn().length() > 1) {
                                        msg_txt.setText(result.getLevelCommentEn());
                                    }
                                }
                                status4Date.setText(ReusableMethods.extractUTCDateFromMsStringforDisp(result.getLevelDate(), "dd MMM, yyyy h:mm a"));

                            }
                        }
                    }
                } else {
                    // A non-2xx reply is reported the same way as an empty result list.
                    ReusableMethods.ShowNoDataAV(TrackingDetailsActivity.this, getString(R.string.NO_Complaints_Tracking_FOUND));
                }
            }

            @Override
            public void onFailure(Call<TawasulTicketStatusAdapter> call, Throwable t) {
                // Runs when the request could not complete or the body could not be converted; the
                // indicator is closed before the failure is handled.
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(TrackingDetailsActivity.this, t);
            }
        });
    }

    /**
     * Builds a new dialog on each call. The title is removed and the window background made
     * transparent, so only the showimage layout is visible around the bitmap.
     */
    public void showImage(Bitmap img) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.showimage);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        ImageView image = dialog.findViewById(R.id.imageView2);
        image.setImageBitmap(img);
        dialog.show();
    }


    /**
     * Fetches the image attached to ticket Tid, with the same filter and loading handling as
     * TawasulTicketStatus.
     */
    public void TawasulTicketImage(String Tid) {
        Call<TawasulTicketImageAdapter> call;
        MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);


        // Quotes are doubled so the ticket number stays a single OData string literal
        String filter = "TicketNumber eq '" + String.valueOf(Tid).replace("'", "''") + "'";


        call = apiService.TawasulTicketImageSet(filter);

        ReusableMethods.Loading(this);

        call.enqueue(new Callback<TawasulTicketImageAdapter>() {
            @Override
            public void onResponse(Call<TawasulTicketImageAdapter> call, Response<TawasulTicketImageAdapter> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {

                    TawasulTicketImageResult result;
                    Log.d("No. of items received:", new GsonBuilder()
                            .setPrettyPrinting()
                            .create().toJson(response.body()) + "--" + response.body().getD().getResults().size());
                    if (response.body().getD().getResults().size() == 0) {
                        // Here an empty result uses the error message with the NO_Image_FOUND
                        // text, not the no-data alert used for status.
                        ReusableMethods.ShowErrorMessage(TrackingDetailsActivity.this, getString(R.string.NO_Image_FOUND));
                    } else if (response.body().getD().getResults().size() > 0) {

                        // Only the first result is decoded, and any further results are ignored.
                        result = response.body().getD().getResults().get(0);
                        // FileContent holds Base64 text; the decoded bytes are handed to
                        // BitmapFactory, which returns null when they are not an image format it
                        // supports.
                        byte[] decodedString = Base64.decode(result.getFileContent(), Base64.NO_WRAP);
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        showImage(decodedByte);
                    }
                } else {
                    // A non-2xx reply gives the same message as a reply with no image.
                    ReusableMethods.ShowErrorMessage(TrackingDetailsActivity.this, getString(R.string.NO_Image_FOUND));
                }
            }

            @Override
            public void onFailure(Call<TawasulTicketImageAdapter> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(TrackingDetailsActivity.this, t);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar Up arrow acts as back and returns true, so the event is not passed on.
        if (id == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        // Every other menu item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

}
