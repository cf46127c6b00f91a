/*
 * Collects a customer request or complaint, checks it according to the category code passed in,
 * and posts it to a backend through Retrofit. onCreate shows or hides the account, request-number,
 * location and photo controls for that code, and loads contract accounts or request numbers into
 * AccountList. Cat is filled from a static list of complaint types. On submit the form becomes a
 * PayLoadTawasulRequest; an attached photo is sent first as a PayLoadTawasulAttachment. Each post
 * is preceded by a "Fetch" call whose x-csrf-token and set-cookie headers are forwarded. Fields
 * such as Latitude, Longitude and imageatt link the pickers, the map dialog and the submit
 * handler.
 */
package com.sec.customerservice.Activities;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.CategoryComplaintResult;
import com.sec.customerservice.models.ComplaintsCategoryResult;
import com.sec.customerservice.models.GetContractAccountsAdapter;
import com.sec.customerservice.models.GetContractAccountsResult;
import com.sec.customerservice.models.GetUDSRequestNoAdapter;
import com.sec.customerservice.models.PayLoadTawasulAttachment;
import com.sec.customerservice.models.PayLoadTawasulRequest;
import com.sec.customerservice.models.UDSRequestResult;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own OnMapReadyCallback: displayMap passes it to getMapAsync, and onMapReady
 * then places the selection marker and wires up map taps.
 */
public class ComplaintActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Request code for the gallery read permission; onRequestPermissionsResult uses it to call
     * openStorage once access is granted.
     */
    private static final int STORAGE_REQUEST_CODE = 300;
    /**
     * Shared singleton whose bpid is the customer ID sent with every lookup and payload, and whose
     * authInfo is prefixed with "Basic " for the Authorization argument of every call.
     */
    private Globals g = Globals.getInstance();
    Spinner AccountList, Cat;
    CheckBox Location, Cam;
    TextView UDSRequestType, txt_office_dept, txt_meter_number, account_title, locationtxt, txt_Officc;
    Button submit;
    EditText details, accountnumber;
    private Context mContext;
    private ActionBar actionBar;
    ImageView delete_image, delete_location, image_selected;
    LinearLayout location_lay, layout_office_dept;
    RelativeLayout rel_location;
    PayLoadTawasulRequest Tr;
    Typeface face;
    /**
     * The static list is shared by all instances. Its callers (ContactusSubMenuActivity and the
     * drawer's ComplaintsFragment) fill it, with ID and SubID, before they start this activity.
     */
    public static List<ComplaintsCategoryResult> getComplaintTypesResults;
    /**
     * SubCat holds the distinct ReqSubCat codes in the order they appear in the Cat spinner,
     * without its prompt row. Cat position p therefore maps to SubCat index p - 1, and that value
     * becomes the ticket code. SubCatDesc runs parallel with the descriptions.
     */
    List<String> SubCat, SubCatDesc;
    /**
     * Set only by GetMyAccounts on success. Entry i backs AccountList position i + 1, because
     * position 0 is the "select account" prompt. While it is null, submit refuses to proceed for
     * codes other than 700.
     */
    List<GetContractAccountsResult> contractaccountsResult;
    /**
     * Map dialog built on the first displayMap call and reused afterwards, so its buttons and map
     * are wired only once.
     */
    Dialog dialog;
    List<CategoryComplaintResult> categoryComplaintList;
    /**
     * Set only by GetUDSRequest on success. Like the account list, entry i backs AccountList
     * position i + 1. Codes 100 and 400 need it before submit continues.
     */
    List<UDSRequestResult> UDSRequestResult;
    /**
     * Absolute path of the file handed to the camera app; kept across recreation through
     * onSaveInstanceState so the 1001 result can still find the photo.
     */
    String pictureFilePath;
    /**
     * Static and separate from the local ID declared in onCreate. GetRequestCategory filters on
     * these two, and the empty-result checks in GetMyAccounts and GetUDSRequest compare this ID.
     */
    public static String ID, SubID;
    /**
     * Attachment flag: 1 means imageView holds a bitmap that submit will encode and upload first;
     * -1 means no attachment is sent.
     */
    int imageatt = -1;
    GoogleMap mMap;
    Marker Selected;
    /**
     * The pair 0.0, 0.0 stands for "no location chosen". Submit, the map OK button and the delete
     * button all test or restore that pair.
     */
    Double Latitude = 0.0, Longitude = 0.0;
    /**
     * Counts handled GPS fixes so that only the first fix after the map is ready moves the marker.
     * Nothing shown resets it.
     */
    int LocationChange = 0;
    private LocationManager locationManager;
    /**
     * Request code for the fine and coarse location permission prompt; its grant resumes GPS
     * updates and the map dialog in onRequestPermissionsResult.
     */
    private final static int REQUEST_LOCATION = 200;
    Uri cameraImageUri;
    /**
     * Hidden holder of the chosen image. ConvertToBase64 reads its drawable, so it must hold a
     * BitmapDrawable whenever imageatt is 1.
     */
    private ImageView imageView;
    private static final int MY_CAMERA_REQUEST_CODE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera may outlive this screen; its result then reaches a recreated one.
        if (savedInstanceState != null)
            pictureFilePath = savedInstanceState.getString("pictureFilePath");
        setContentView(R.layout.activity_complaint);
        mContext = this;
        account_title = findViewById(R.id.account_title);
        details = findViewById(R.id.details);
        submit = findViewById(R.id.btn_submit);
        Cam = findViewById(R.id.Cam);
        Location = findViewById(R.id.location);
        Cat = findViewById(R.id.Cat);
        AccountList = findViewById(R.id.AccountList);
        imageView = findViewById(R.id.my_avatar);
        image_selected = findViewById(R.id.image_selected);
        delete_image = findViewById(R.id.delete_image);
        locationtxt = findViewById(R.id.locationtxt);
        delete_location = findViewById(R.id.delete_location);
        txt_office_dept = findViewById(R.id.txt_office_dept);
        txt_meter_number = findViewById(R.id.txt_meter_number);
        UDSRequestType = findViewById(R.id.textView22);
        txt_Officc = findViewById(R.id.textView21);
        layout_office_dept = findViewById(R.id.layout_office_dept);
        location_lay = findViewById(R.id.location_lay);
        rel_location = findViewById(R.id.rel_location);

        // This local ID, read from the "CatID" extra, is what the listeners below and the closing
        // switch use. The anonymous classes capture it, and within onCreate it hides the static ID
        // field.
        String ID = getIntent().getStringExtra("CatID"); //Category ID
        setTitle(getIntent().getStringExtra("Title"));
        // Fills Cat from the static complaint-type list before any listener exists. If that list
        // is null, Cat gets no adapter and SubCat stays null.
        GetRequestCategory();
        // The location controls start hidden; only the 700 and 300 cases of the switch below
        // reveal them again.
        Location.setVisibility(View.GONE);
        rel_location.setVisibility(View.GONE);
        location_lay.setVisibility(View.GONE);

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        face = Typeface.create("sans-serif", Typeface.BOLD);
        txt_office_dept.setTypeface(face);
        txt_meter_number.setTypeface(face);
        locationtxt.setTypeface(face);

        // Touching either spinner hides the soft keyboard opened for details. Returning false
        // leaves the touch unconsumed, so the spinner still opens its dropdown.
        AccountList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(details.getWindowToken(), 0);
                return false;
            }
        });
        Cat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(details.getWindowToken(), 0);
                return false;
            }
        });

        // Removing the photo resets the flag to -1, so submit skips the attachment upload and
        // calls GetToken directly.
        delete_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageatt = -1;
                imageView.setImageBitmap(null);
                image_selected.setImageBitmap(null);
                image_selected.setVisibility(View.GONE);
                delete_image.setVisibility(View.GONE);
            }
        });
        // Restores the 0.0, 0.0 "no location" pair. For code 700 this makes submit refuse again
        // until a new point is picked.
        delete_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Latitude = 0.0;
                Longitude = 0.0;
                rel_location.setVisibility(View.GONE);
                locationtxt.setVisibility(View.GONE);
                delete_location.setVisibility(View.GONE);
            }
        });

        Location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetCurrentLocation();
            }
        });

        // Codes 100 and 400 pick a request number from UDSRequestResult; every other code uses
        // contract accounts. In both branches checks run in order: account row, category, details
        // text, then loaded data. The first failing check shows its message and stops.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Codes 100 and 400 differ only in wording of the messages; 400 uses category and
                // request wording, 100 uses complaint wording.
                if (ID.equals("100") || ID.equals("400")) {
                    // Position 0 is the prompt row inserted by GetUDSRequest, so a real request
                    // number has position 1 or higher.
                    if (AccountList.getSelectedItemPosition() == 0) {
                        ReusableMethods.displayMsgDialogOK(ComplaintActivity.this, getResources().getString(R.string.ALERT), getString(R.string.Contact_Us_Select_Request_Number), getResources().getString(R.string.OK_BUTTON), null);
                    } else if (Cat.getSelectedItemPosition() <= 0) {
                        if (ID.equals("400")) {
                            ReusableMethods.displayMsgDialogOK(ComplaintActivity.this, getResources().getString(R.string.ALERT), getString(R.string.SELECT_CATEGORY), getResources().getString(R.string.OK_BUTTON), null);
                        } else {
                            ReusableMethods.displayMsgDialogOK(ComplaintActivity.this, getResources().getString(R.string.ALERT), getString(R.string.SELECT_COMPLAINT_TYPE), getResources().getString(R.string.OK_BUTTON), null);
                        }
                    } else if (details.getText().toString().length() == 0) {
                        if (ID.equals("400")) {
                            ReusableMethods.displayMsgDialogOK(ComplaintActivity.this, getResources().getString(R.string.ALERT), getString(R.string.REQUEST_DETAILS), getResources().getString(R.string.OK_BUTTON), null);
                        } else {
                            ReusableMethods.displayMsgDialogOK(ComplaintActivity.this, getResources().getString(R.string.ALERT), getString(R.string.COMPLAINT_DETAILS), getResources().getString(R.string.OK_BUTTON), null);
                        }
                    } else if (UDSRequestResult == null) {
                        ReusableMethods.displayMsgDialogOK(ComplaintActivity.this, getResources().getString(R.string.ALERT), getString(R.string.UNABLE_TO_CONNECT), getResources().getString(R.string.OK_BUTTON), null);
                    } else {
                        Tr = new PayLoadTawasulRequest();
                        Tr.setAccountID("" + g.bpid);
                        Tr.setTicketDescription(details.getText().toString());
                        // Cat position 3, for example, gives SubCat.get(2), the third distinct
                        // subcategory code kept by GetRequestCategory.
                        Tr.setTicketCode(SubCat.get(Cat.getSelectedItemPosition() - 1));
                        // Both codes send an empty contract account and the UDS number of the
                        // chosen row, offset by one for the prompt.
                        if (ID.equals("100")) {
                            Tr.setVkont("");
                            Tr.setUdsNumber(UDSRequestResult.get(AccountList.getSelectedItemPosition() - 1).getUDSRequestNo());
                        } else if (ID.equals("400")) {
                            Tr.setVkont("");
                            Tr.setUdsNumber(UDSRequestResult.get(AccountList.getSelectedItemPosition() - 1).getUDSRequestNo());
                        }

                        // With a photo attached, the attachment goes first and the ticket follows
                        // when TawasulAttachmentSet succeeds. The file name is "T" followed by the
                        // customer ID, and the file identifier is the UDS number.
                        if (imageatt == 1) {
                            PayLoadTawasulAttachment Ta = new PayLoadTawasulAttachment();
                            Ta.setAccountID(Tr.getAccountID());
                            Ta.setFileIdentifier(UDSRequestResult.get(AccountList.getSelectedItemPosition() - 1).getUDSRequestNo()); //If UDS pass UDS No
                            Ta.setFileName("T" + Tr.getAccountID() + ".JPEG");
                            Ta.setTicketCode(Tr.getTicketCode());
                            Ta.setFileContent(ConvertToBase64());
                            // Type 0 sends the ticket on to TawasulRequestSet after the token
                            // fetch.
                            GetTokenAttachment(Ta, 0);
                        } else {
                            GetToken(Tr, 0);
                        }
                    }
                } else {
                    // Code 700 hides AccountList and never sets its adapter. Its selected position
                    // then stays AdapterView.INVALID_POSITION (-1), not 0, so this check lets 700
                    // through.
                    if (AccountList.getSelectedItemPosition() == 0) {
                        ReusableMethods.displayMsgDialogOK(ComplaintActivity.this, getResources().getString(R.string.ALERT), getString(R.string.Contact_Us_Select_Accounts), getResources().getString(R.string.OK_BUTTON), null);
                    } else if (Cat.getSelectedItemPosition() <= 0) {
                        // Codes 500 and 401 use category and request wording; the rest use
                        // complaint wording.
                        if (ID.equals("500") || ID.equals("401")) {
                            ReusableMethods.displayMsgDialogOK(ComplaintActivity.this, getResources().getString(R.string.ALERT), getString(R.string.SELECT_CATEGORY), getResources().getString(R.string.OK_BUTTON), null);
                        } else {
                            ReusableMethods.displayMsgDialogOK(ComplaintActivity.this, getResources().getString(R.string.ALERT), getString(R.string.SELECT_COMPLAINT_TYPE), getResources().getString(R.string.OK_BUTTON), null);
                        }
                    } else if (details.getText().toString().length() == 0) {
                        if (ID.equals("500") || ID.equals("401")) {
                            ReusableMethods.displayMsgDialogOK(ComplaintActivity.this, getResources().getString(R.string.ALERT), getString(R.string.REQUEST_DETAILS), getResources().getString(R.string.OK_BUTTON), null);
                        } else {
                            ReusableMethods.displayMsgDialogOK(ComplaintActivity.this, getResources().getString(R.string.ALERT), getString(R.string.COMPLAINT_DETAILS), getResources().getString(R.string.OK_BUTTON), null);
                        }
                    } else if (ID.equals("700") && Latitude == 0.0 && Longitude == 0.0) {
                        ReusableMethods.ShowErrorMessage(ComplaintActivity.this, getString(R.string.Contact_Us_Location));
                    } else if (ID.equals("700") && imageatt != 1) {
                        ReusableMethods.ShowErrorMessage(ComplaintActivity.this, getString(R.string.Contact_Us_Image));
                    } else if (!ID.equals("700") && contractaccountsResult == null) {
                        ReusableMethods.displayMsgDialogOK(ComplaintActivity.this, getResources().getString(R.string.ALERT), getString(R.string.UNABLE_TO_CONNECT), getResources().getString(R.string.OK_BUTTON), null);
                    } else {
                        Tr = new PayLoadTawasulRequest();
                        Tr.setAccountID("" + g.bpid);
                        Tr.setTicketDescription(details.getText().toString());
                        Tr.setTicketCode(SubCat.get(Cat.getSelectedItemPosition() - 1));

                        // Codes 300 and 700 send coordinates; "0.00" strings go out when no point
                        // was chosen. Code 300 then replaces the empty contract account with the
                        // selected one, while 700 keeps it empty.
                        if (ID.equals("300") || ID.equals("700")) {
                            Tr.setVkont("");
                            if (Latitude == 0.0 && Longitude == 0.0) {
                                Tr.setLatitude("0.00");
                                Tr.setLongitude("0.00");
                            } else {
                                Tr.setLatitude("" + Latitude);
                                Tr.setLongitude("" + Longitude);
                            }
                            if (ID.equals("300"))
                                Tr.setVkont(contractaccountsResult.get(AccountList.getSelectedItemPosition() - 1).getContractAccountID());
                        } else {
                            // The remaining codes send only the selected contract account and set
                            // no coordinates.
                            Tr.setVkont(contractaccountsResult.get(AccountList.getSelectedItemPosition() - 1).getContractAccountID());
                        }

                        // Here the file identifier is the contract account, so for code 700 it is
                        // the empty string set above.
                        if (imageatt == 1) {
                            PayLoadTawasulAttachment Ta = new PayLoadTawasulAttachment();
                            Ta.setAccountID(Tr.getAccountID());
                            Ta.setFileIdentifier(Tr.getVkont());
                            Ta.setFileName("T" + Tr.getAccountID() + ".JPEG");
                            Ta.setTicketCode(Tr.getTicketCode());
                            Ta.setFileContent(ConvertToBase64());
                            // For 700 the attachment and the ticket get the same random UUID, so
                            // the backend can link the two separate posts.
                            if (ID.equals("700")) {
                                String uuid = UUID.randomUUID().toString();
                                Ta.setAttachmentId(uuid);
                                Tr.setAttachmentId(uuid);
                            }
                            // Code 401 uses type 1, which after the token fetch posts through
                            // FFMSSet instead of TawasulRequestSet.
                            if (ID.equals("401")) {
                                GetTokenAttachment(Ta, 1);
                            } else if (Tr.getTicketCode().equals("501")) {
                                new AlertDialog.Builder(ComplaintActivity.this)
                                        .setMessage(getString(R.string.Msg_Confirmation))
                                        .setIcon(android.R.drawable.ic_dialog_alert)
                                        .setPositiveButton(getString(R.string.Continue), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                GetTokenAttachment(Ta, 0);
                                            }
                                        })
                                        .setNegativeButton(getString(R.string.cancel), null)
                                        .show();
                            } else {
                                GetTokenAttachment(Ta, 0);
                            }
                        } else {
                            // Same routing without an attachment: 401 goes to FFMSSet, "501" waits
                            // for confirmation, and anything else posts right away.
                            if (ID.equals("401")) {
                                GetToken(Tr, 1);
                            } else if (Tr.getTicketCode().equals("501")) {
                                new AlertDialog.Builder(ComplaintActivity.this)
                                        .setMessage(getString(R.string.Msg_Confirmation))
                                        .setIcon(android.R.drawable.ic_dialog_alert)
                                        .setPositiveButton(getString(R.string.Continue), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                GetToken(Tr, 0);
                                            }
                                        })
                                        .setNegativeButton(getString(R.string.cancel), null)
                                        .show();
                            } else {
                                GetToken(Tr, 0);
                            }
                        }
                    }
                }
            }
        });

        // Fills the detail rows for the chosen entry. The account list is checked before the
        // request list, and empty strings show as "-". Position 0 hides the detail layout.
        AccountList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    if (contractaccountsResult != null) {
                        if (contractaccountsResult.get(position - 1).getMeterNumber().length() > 0) {
                            txt_meter_number.setText(contractaccountsResult.get(position - 1).getMeterNumber());
                        } else {
                            txt_meter_number.setText("-");
                        }
                        if (contractaccountsResult.get(position - 1).getOfficeName().length() > 0) {
                            txt_office_dept.setText(contractaccountsResult.get(position - 1).getOfficeName());
                        } else {
                            txt_office_dept.setText("-");
                        }
                    } else if (UDSRequestResult != null) {
                        if (UDSRequestResult.get(position - 1).getReqTypeDesc().length() > 0) {
                            txt_meter_number.setText(UDSRequestResult.get(position - 1).getReqTypeDesc());
                        } else {
                            txt_meter_number.setText("-");
                        }
                    }
                    layout_office_dept.setVisibility(View.VISIBLE);
                } else {
                    layout_office_dept.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        Cam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectImage(ComplaintActivity.this);
            }
        });

        // Configures the screen for the category code. Every case except 700 starts a network load
        // that fills AccountList. A null code leaves the default layout and loads nothing.
        if (ID != null) {
            switch (ID) {
                // Code 100 works with request numbers rather than accounts, so the list caption
                // changes and GetUDSRequest supplies the rows.
                case "100":
                    ((TextView) findViewById(R.id.tv_title)).setText(R.string.Alkahraba_Desc);
                    ((TextView) findViewById(R.id.tv_category)).setText(R.string.CATEGORY_COMPLAINT);
                    account_title.setText(getString(R.string.Contact_Us_Request_Number));
                    UDSRequestType.setText(getString(R.string.REQUEST_TYPE));
                    txt_Officc.setVisibility(View.GONE);
                    AccountList.setVisibility(View.VISIBLE);
                    layout_office_dept.setVisibility(View.VISIBLE);
                    GetUDSRequest(g.bpid);
                    break;
                // Code 700 uses no account at all: the list is hidden, the location picker is
                // shown, and no network load starts here.
                case "700":
                    ((TextView) findViewById(R.id.tv_title)).setText(R.string.Alkahraba_Desc);
                    ((TextView) findViewById(R.id.tv_category)).setText(R.string.CATEGORY_COMPLAINT);
                    account_title.setVisibility(View.GONE);
                    AccountList.setVisibility(View.GONE);
                    location_lay.setVisibility(View.VISIBLE);
                    Location.setVisibility(View.VISIBLE);
                    rel_location.setVisibility(View.VISIBLE);
                    layout_office_dept.setVisibility(View.GONE);
                    break;
                // Code 400 loads request numbers like 100 but keeps the layout's own title and
                // category caption.
                case "400":
                    account_title.setText(getString(R.string.Contact_Us_Request_Number));
                    UDSRequestType.setText(getString(R.string.REQUEST_TYPE));
                    txt_Officc.setVisibility(View.GONE);
                    AccountList.setVisibility(View.VISIBLE);
                    layout_office_dept.setVisibility(View.VISIBLE);
                    GetUDSRequest(g.bpid);
                    break;
                case "20":
                    ((TextView) findViewById(R.id.tv_title)).setText(R.string.Alkahraba_Desc);
                    ((TextView) findViewById(R.id.tv_category)).setText(R.string.CATEGORY_COMPLAINT);
                    account_title.setVisibility(View.VISIBLE);
                    AccountList.setVisibility(View.VISIBLE);
                    GetMyAccounts(g.bpid);
                    break;
                case "200":
                    ((TextView) findViewById(R.id.tv_title)).setText(R.string.Alkahraba_Desc);
                    ((TextView) findViewById(R.id.tv_category)).setText(R.string.CATEGORY_COMPLAINT);
                    account_title.setVisibility(View.VISIBLE);
                    AccountList.setVisibility(View.VISIBLE);
                    GetMyAccounts(g.bpid);
                    break;
                // Code 300 first applies the location layout, then shows the account widgets
                // again. The result is a form with both a location picker and an account list.
                case "300":
                    ((TextView) findViewById(R.id.tv_title)).setText(R.string.Alkahraba_Desc);
                    ((TextView) findViewById(R.id.tv_category)).setText(R.string.CATEGORY_COMPLAINT);
                    account_title.setVisibility(View.GONE);
                    AccountList.setVisibility(View.GONE);
                    location_lay.setVisibility(View.VISIBLE);
                    Location.setVisibility(View.VISIBLE);
                    rel_location.setVisibility(View.VISIBLE);
                    layout_office_dept.setVisibility(View.GONE);
                    account_title.setVisibility(View.VISIBLE);
                    AccountList.setVisibility(View.VISIBLE);
                    layout_office_dept.setVisibility(View.VISIBLE);
                    GetMyAccounts(g.bpid);
                    break;
                // Any other code uses a plain account list loaded by GetMyAccounts.
                default:
                    account_title.setVisibility(View.VISIBLE);
                    AccountList.setVisibility(View.VISIBLE);
                    GetMyAccounts(g.bpid);
                    break;
            }
        }
    }

    /**
     * Decodes a single-line Base64 string into a Bitmap; BitmapFactory returns null when the
     * decoded bytes are not an image.
     */
    public Bitmap GetImage(String bitmap) {
        byte[] decodedString = Base64.decode(bitmap, Base64.NO_WRAP);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        return decodedByte;
    }

    private void selectImage(final Context context) {
        // The attachment flag is left as it is. It becomes 1 when a gallery pick or camera capture
        // returns an image, so cancelling keeps the current attachment.
        final CharSequence[] options = {getString(R.string.Contact_Us_Take_Photo), getString(R.string.Contact_Us_Choose_from_Gallery)};

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getString(R.string.Contact_Us_PIC_Title));
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The choice is found by comparing the tapped label against the same string
                // resources used to build options.
                if (options[item].equals(getString(R.string.Contact_Us_Take_Photo))) {
                    // -1 is PackageManager.PERMISSION_DENIED. When the permission is missing, only
                    // the prompt is shown here, and onRequestPermissionsResult opens the camera or
                    // gallery after a grant.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == -1)
                        ActivityCompat.requestPermissions(ComplaintActivity.this, new String[]{Manifest.permission.CAMERA}, MY_CAMERA_REQUEST_CODE);
                    else openCamera();
                } else if (options[item].equals(getString(R.string.Contact_Us_Choose_from_Gallery))) {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == -1)
                        ActivityCompat.requestPermissions(ComplaintActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_REQUEST_CODE);
                    else openStorage();
                } else if (options[item].equals(getString(R.string.Contact_Us_Cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.setNegativeButton(getString(R.string.Contact_Us_Cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * To Open Gallery
     */
    private void openStorage() {
        // Request code 1 routes the picked image to the gallery branch of onActivityResult.
        Intent pickPhotoIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickPhotoIntent.setType("image/*");
        startActivityForResult(pickPhotoIntent, 1);
    }

    /**
     * To Open Camera
     */
    private void openCamera() {
        // If no app can handle the capture intent, nothing happens and no file is created.
        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (pictureIntent.resolveActivity(getPackageManager()) != null) {
            File picture = null;
            try {
                // Creating the file also records pictureFilePath, which the 1001 branch of
                // onActivityResult reads to find the photo.
                picture = getPictureFile();
            } catch (IOException e) {
                Toast.makeText(this, R.string.CAMERA_EXCEPTION_ERROR, Toast.LENGTH_SHORT).show();
                return;
            }
            // A FileProvider content URI lets the camera app write into this app's file. The
            // authority string must match a provider declared for the app, or getUriForFile
            // throws.
            Uri pictureUri = FileProvider.getUriForFile(this, "sa.com.se.alkahraba.fileprovider", picture);
            pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, pictureUri);
            startActivityForResult(pictureIntent, 1001);
        }
    }

    /**
     * Encodes the bitmap held by imageView as a JPEG in Base64 for the attachment payload. Callers
     * must ensure imageatt is 1, so the drawable is a BitmapDrawable. JPEG quality falls as the
     * in-memory size grows: 100 below 8 MB, 70 below 20 MB, 50 otherwise.
     */
    private String ConvertToBase64() {
        Bitmap bm = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Log.d("Image Size", "" + bm.getByteCount());
        // getByteCount is the uncompressed pixel size. The division is an integer division before
        // widening, so 12,000,000 bytes gives 11718 KB, then 11.44 MB, and quality 70.
        float x = (bm.getByteCount() / 1024);
        Log.d("Image Size in KB", "" + x);
        x = x / 1024;
        Log.d("Image Size in MB", "" + x);
        if (x < 8)
            bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        else if (x < 20)
            bm.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        else
            bm.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        byte[] b = baos.toByteArray();
        // NO_WRAP keeps the result on one line with no inserted newlines, matching the flag
        // GetImage decodes with.
        String encoded = Base64.encodeToString(b, Base64.NO_WRAP);
        return encoded;
    }

    /**
     * Each branch checks only the first grant result. For location that is the fine permission,
     * and it is checked again before GPS updates start.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_CAMERA_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    Toast.makeText(this, R.string.PERMISSION_DENIED, Toast.LENGTH_SHORT).show();
                }
                break;
            case STORAGE_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openStorage();
                } else {
                    Toast.makeText(this, R.string.PERMISSION_DENIED, Toast.LENGTH_SHORT).show();
                }
                break;
            case REQUEST_LOCATION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.checkSelfPermission(ComplaintActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
                        if (locationManager != null) {
                            // GPS updates with zero minimum time and distance; locationListener
                            // uses only the first fix, and onDestroy removes the listener.
                            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
                            displayMap();
                        }
                    }
                } else {
                    Toast.makeText(this, R.string.PERMISSION_DENIED, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("pictureFilePath", pictureFilePath);
    }

    /**
     * To create temp picture
     */
    private File getPictureFile() throws IOException {
        // createTempFile adds its own random digits after the timestamp prefix, so two captures in
        // the same second still get different files in the app's external pictures directory.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        // Creating file object to hold the original file
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File pic = File.createTempFile("ALKAHRABA_" + timeStamp, ".jpg", storageDir);
        pictureFilePath = pic.getAbsolutePath();
        return pic;
    }

    /**
     * On Activity Result for all intents
     *
     * @param requestCode ID
     * @param resultCode  Result Code
     * @param intent      Intent Data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled result changes nothing, so any photo already chosen stays attached.
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case 1:
                    if (resultCode == RESULT_OK && intent != null) {
                        Uri _uri = intent.getData();
                        String[] filePath = {MediaStore.Images.Media.DATA};
                        Bitmap bitmap = null;
                        if (_uri != null) {
                            // The stream is closed by try-with-resources. A read or decode failure
                            // leaves bitmap null, and the previous image and flag are kept.
                            try (InputStream inputStream = getContentResolver().openInputStream(_uri)) {
                                bitmap = BitmapFactory.decodeStream(inputStream);
                            } catch (Exception ex) {

                            }
                            if (bitmap != null) {
                                image_selected.setVisibility(View.VISIBLE);
                                delete_image.setVisibility(View.VISIBLE);
                                imageView.setImageBitmap(bitmap);
                                image_selected.setImageBitmap(bitmap);
                                // Marks the gallery image for upload on submit.
                                imageatt = 1;
                            }
                        }
                    }
                    break;
                case 1001:
                    if (resultCode == RESULT_OK) {
                        // The camera app writes into the file created by getPictureFile. The
                        // preview is set only if the camera wrote that file.
                        File file = new File(pictureFilePath);
                        Log.d("img", pictureFilePath + "");
                        if (file.length() > 0) {
                            Log.d("img", "true");
                            imageView.setImageURI(Uri.fromFile(file));
                            image_selected.setImageURI(Uri.fromFile(file));
                            // setImageURI yields a BitmapDrawable only when the file decodes. A
                            // photo that does not decode sets the flag to -1 and hides the
                            // preview, even if an earlier image was attached.
                            imageatt = imageView.getDrawable() instanceof BitmapDrawable ? 1 : -1;
                            image_selected.setVisibility(imageatt == 1 ? View.VISIBLE : View.GONE);
                            delete_image.setVisibility(imageatt == 1 ? View.VISIBLE : View.GONE);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Without fine location permission this only shows the prompt, and onRequestPermissionsResult
     * repeats the else branch after a grant. With permission it starts GPS updates and opens the
     * map dialog.
     */
    public void GetCurrentLocation() {
        if (ContextCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
        } else {
            locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
                displayMap();
            }
        }
    }

    /**
     * Moves the map to the first GPS fix at zoom 20. A fix that arrives before onMapReady sets
     * mMap is ignored without counting, so the first fix after the map is ready is the one used.
     * Two markers are added at that point, and Selected keeps the second, which the dialog's OK
     * button reads.
     */
    LocationListener locationListener = new LocationListener() {
        public void onLocationChanged(Location location) {
            if (LocationChange == 0 && mMap != null) {
                LocationChange++;
                Latitude = location.getLatitude();
                Longitude = location.getLongitude();
                mMap.clear();
                LatLng sydney = new LatLng(Latitude, Longitude);
                mMap.addMarker(new MarkerOptions().position(sydney).title(""));
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(sydney, 20));
                Selected = mMap.addMarker(new MarkerOptions().position(sydney).title(""));
            }
        }

        public void onStatusChanged(String s, int i, Bundle bundle) {
            Log.d("Latitude", "status");
        }

        public void onProviderEnabled(String s) {
            Log.d("Latitude", "enable");
        }

        public void onProviderDisabled(String s) {
            Log.d("Latitude", "disable");
        }
    };

    /**
     * With GPS off, the user is only offered the location settings screen and no map opens;
     * choosing the location again afterwards repeats the check.
     */
    private void displayMap() {
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.Contact_Us_GPS_Message))
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }
                    })
                    .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            dialog.cancel();
                        }
                    });
            final AlertDialog alert = builder.create();
            alert.show();
        } else {
            // The dialog, its buttons and the map request are set up once. Later calls only show
            // the same dialog, so the marker and coordinates from the last visit remain.
            if (dialog == null) {
                dialog = new Dialog(this);
                dialog.setContentView(R.layout.dialog_map);
                Window window = dialog.getWindow();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(false);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.show();

                SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
                // The map arrives asynchronously in onMapReady, which places Selected and enables
                // tap selection.
                mapFragment.getMapAsync(this);

                Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Takes the coordinates from the visible Selected marker, whether it was
                        // placed by a GPS fix or by a map tap.
                        if (Selected != null) {
                            LatLng cameraCenter = Selected.getPosition();
                            if (Selected.isVisible()) {
                                Latitude = cameraCenter.latitude;
                                Longitude = cameraCenter.longitude;
                            }
                        }
                        // The dialog stays open while either coordinate is 0.0. If no fix or tap
                        // has happened, Selected sits at 0.0, 0.0 and OK does nothing.
                        if (Latitude != 0.0 && Longitude != 0.0) {
                            locationtxt.setText(Latitude + "," + Longitude);
                            locationtxt.setVisibility(View.VISIBLE);
                            rel_location.setVisibility(View.VISIBLE);
                            delete_location.setVisibility(View.VISIBLE);
                            dialog.dismiss();
                        }
                    }
                });

                Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancel discards any fix or tapped point, restoring the "no location"
                        // state that submit checks for code 700.
                        Latitude = 0.0;
                        Longitude = 0.0;
                        locationtxt.setText("");
                        rel_location.setVisibility(View.GONE);
                        locationtxt.setVisibility(View.GONE);
                        delete_location.setVisibility(View.GONE);
                        dialog.dismiss();
                    }
                });
            } else {
                dialog.show();
            }
        }
    }

    /**
     * Places Selected at the current Latitude and Longitude, which is 0.0, 0.0 if nothing is
     * chosen yet. Without either location permission it only asks again, and map taps stay
     * unhandled.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        LatLng sydney = new LatLng(Latitude, Longitude);
        Selected = mMap.addMarker(new MarkerOptions().position(sydney).title(""));
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
        } else {
            mMap.setMyLocationEnabled(true);
            mMap.moveCamera(CameraUpdateFactory.newLatLng(sydney));
            mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    // Each tap replaces every marker with one at the tapped point and stores it in
                    // Latitude and Longitude right away, before OK is pressed.
                    mMap.clear();
                    Latitude = latLng.latitude;
                    Longitude = latLng.longitude;
                    LatLng sydney = new LatLng(latLng.latitude, latLng.longitude);
                    Selected = mMap.addMarker(new MarkerOptions().position(sydney).title(""));
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(sydney, 20));
                }
            });
        }
    }

    /**
     * Loads the customer's contract accounts into AccountList, with a loading indicator shown
     * until the call ends. An empty result shows a message whose OK button finishes the activity.
     * Any result replaces contractaccountsResult, which the selection listener and submit read.
     */
    public void GetMyAccounts(String bid) {
        Call<GetContractAccountsAdapter> call = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class).GetMyAccounts("Basic " + g.authInfo, bid);
        ReusableMethods.Loading(ComplaintActivity.this);
        call.enqueue(new Callback<GetContractAccountsAdapter>() {
            @Override
            public void onResponse(Call<GetContractAccountsAdapter> call, Response<GetContractAccountsAdapter> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    if (response.body().getD().getContractAccounts().getResults().size() == 0) {
                        Runnable okAction = new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        };
                        // This compares the static ID field, not the CatID value read in onCreate.
                        if (ID.equals("03"))
                            ReusableMethods.displayMsgDialogOK(ComplaintActivity.this, getResources().getString(R.string.ALERT), getString(R.string.Contact_Us_No_Contract), getResources().getString(R.string.OK_BUTTON), okAction);
                        else
                            ReusableMethods.displayMsgDialogOK(ComplaintActivity.this, getResources().getString(R.string.ALERT), getString(R.string.NO_CA_CREATE_REQ), getResources().getString(R.string.OK_BUTTON), okAction);
                    } else {
                        Log.d("items", "" + response.body().getD().getContractAccounts().getResults().size());
                        Log.d("No. of items received:", "" + new GsonBuilder().setPrettyPrinting().create().toJson(response.body().getD().getContractAccounts()));
                        // Row 0 is the prompt, so account i appears at position i + 1; submit and
                        // the selection listener subtract one.
                        List spinnerArray = new ArrayList<String>();
                        spinnerArray.add(getString(R.string.Contact_Us_Select_Accounts));
                        for (int i = 0; i < response.body().getD().getContractAccounts().getResults().size(); i++) {
                            spinnerArray.add(response.body().getD().getContractAccounts().getResults().get(i).getContractAccountID());
                        }

                        contractaccountsResult = response.body().getD().getContractAccounts().getResults();
                        // The adapter overrides both views so the closed spinner and its dropdown
                        // rows use the same normal sans-serif face.
                        Typeface typeface = Typeface.create("sans-serif", Typeface.NORMAL);
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(ComplaintActivity.this, R.layout.spinner_item, spinnerArray) {
                            @Override
                            public View getView(int position, View convertView, ViewGroup parent) {
                                View view = super.getView(position, convertView, parent);
                                TextView textView = ((TextView) view);
                                textView.setTypeface(typeface);
                                return view;
                            }

                            @Override
                            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                View view = super.getDropDownView(position, convertView, parent);
                                TextView textView = ((TextView) view);
                                textView.setTypeface(typeface);
                                return view;
                            }
                        };
                        adapter.setDropDownViewResource(R.layout.spinner_flexible_item);
                        AccountList.setAdapter(adapter);
                    }
                } else {
                    // For 4xx responses a server message longer than five characters is shown,
                    // otherwise a generic error with the status code. Other status codes show the
                    // generic error with the code.
                    if (response.code() >= 400 && response.code() < 500) {
                        try {
                            final String strres = response.errorBody().string();
                            if (ReusableMethods.getMessage(strres).length() > 5) {
                                ReusableMethods.showError(ComplaintActivity.this, "", strres);
                            } else {
                                ReusableMethods.ShowErrorMessage(ComplaintActivity.this, getString(R.string.General_Error, "" + response.code()));
                            }
                        } catch (Exception ex) {
                            ReusableMethods.ShowErrorMessage(ComplaintActivity.this, getString(R.string.General_Error, "" + response.code()));
                        }
                    } else {
                        ReusableMethods.ShowErrorMessage(ComplaintActivity.this, getString(R.string.General_Error, "" + response.code()));
                    }
                }
            }

            @Override
            public void onFailure(Call<GetContractAccountsAdapter> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(ComplaintActivity.this, t);
            }
        });
    }

    /**
     * Same flow as GetMyAccounts, but for request numbers. The result fills UDSRequestResult,
     * which is used by codes 100 and 400.
     */
    public void GetUDSRequest(String bid) {
        Call<GetUDSRequestNoAdapter> call = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class).GetMyUDSRequest("Basic " + g.authInfo, bid);
        ReusableMethods.Loading(ComplaintActivity.this);
        call.enqueue(new Callback<GetUDSRequestNoAdapter>() {
            @Override
            public void onResponse(Call<GetUDSRequestNoAdapter> call, Response<GetUDSRequestNoAdapter> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    if (response.body().getD().getUDSRequestSet().getResults().size() == 0) {
                        Runnable okAction = new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        };
                        // Compares the static ID field to choose between the two "no request"
                        // messages; either way OK finishes the activity.
                        if (ID.equals("01"))
                            ReusableMethods.displayMsgDialogOK(ComplaintActivity.this, getResources().getString(R.string.ALERT), getString(R.string.NO_REQNO_CREATE_REQ), getResources().getString(R.string.OK_BUTTON), okAction);
                        else
                            ReusableMethods.displayMsgDialogOK(ComplaintActivity.this, getResources().getString(R.string.ALERT), getString(R.string.Contact_Us_No_Svc_Request), getResources().getString(R.string.OK_BUTTON), okAction);
                    } else {
                        Log.d("items", "" + response.body().getD().getUDSRequestSet().getResults().size());
                        Log.d("No. of items received:", "" + new GsonBuilder().setPrettyPrinting().create().toJson(response.body().getD().getUDSRequestSet()));
                        List spinnerArray = new ArrayList<String>();
                        spinnerArray.add(getString(R.string.Contact_Us_Select_Request_Number));
                        for (int i = 0; i < response.body().getD().getUDSRequestSet().getResults().size(); i++) {
                            spinnerArray.add(response.body().getD().getUDSRequestSet().getResults().get(i).getUDSRequestNo());
                        }

                        // Row 0 is the request-number prompt, so entry i backs position i + 1.
                        UDSRequestResult = response.body().getD().getUDSRequestSet().getResults();
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(ComplaintActivity.this, R.layout.spinner_item, spinnerArray);
                        adapter.setDropDownViewResource(R.layout.spinner_flexible_item);
                        AccountList.setAdapter(adapter);
                    }
                } else {
                    if (response.code() >= 400 && response.code() < 500) {
                        try {
                            final String strres = response.errorBody().string();
                            if (ReusableMethods.getMessage(strres).length() > 5) {
                                ReusableMethods.showError(ComplaintActivity.this, "", strres);
                            } else {
                                ReusableMethods.ShowErrorMessage(ComplaintActivity.this, getString(R.string.General_Error, "" + response.code()));
                            }
                        } catch (Exception ex) {
                            ReusableMethods.ShowErrorMessage(ComplaintActivity.this, getString(R.string.General_Error, "" + response.code()));
                        }
                    } else {
                        ReusableMethods.ShowErrorMessage(ComplaintActivity.this, getString(R.string.General_Error, "" + response.code()));
                    }
                }
            }

            @Override
            public void onFailure(Call<GetUDSRequestNoAdapter> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(ComplaintActivity.this, t);
            }
        });
    }

    /**
     * Keeps the entries whose main category equals ID and whose category equals SubID, both
     * static, and drops repeated subcategory codes while keeping the first description. Entries
     * with subcategories A, B, A give SubCat [A, B] and rows [prompt, descA, descB]. Any exception
     * is ignored and leaves Cat as it was.
     */
    public void GetRequestCategory() {
        try {
            if (getComplaintTypesResults != null) {
                List spinnerArray = new ArrayList<String>();
                spinnerArray.add(getString(R.string.Contact_Us_Select_Category));
                List spinnerArray1 = new ArrayList<String>();
                SubCat = new ArrayList<String>();
                SubCatDesc = new ArrayList<String>();
                for (int i = 0; i < getComplaintTypesResults.size(); i++) {
                    if (getComplaintTypesResults.get(i).getReqMainCat().equals(ID) && getComplaintTypesResults.get(i).getReqCat().equals(SubID)) {
                        if (!SubCat.contains(getComplaintTypesResults.get(i).getReqSubCat())) {
                            SubCat.add(getComplaintTypesResults.get(i).getReqSubCat());
                            SubCatDesc.add(getComplaintTypesResults.get(i).getSubCatDesc());
                            spinnerArray.add(getComplaintTypesResults.get(i).getSubCatDesc());
                        }
                    }
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(ComplaintActivity.this, R.layout.spinner_item, spinnerArray);
                adapter.setDropDownViewResource(R.layout.spinner_flexible_item);
                Cat.setAdapter(adapter);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Fetches a CSRF token and session cookie, then hands both, with the ticket, to the post
     * chosen by Type: 0 for TawasulRequestSet, anything else for FFMSSet. A failed fetch shows an
     * error and the ticket is not sent.
     */
    public void GetToken(final PayLoadTawasulRequest Tr, int Type) {
        Call<JSONObject> call = RetroFitClientInstance.getRetrofitInstanceFetch().create(MyApiEndpointInterface.class).TawasulRequestGT("Basic " + g.authInfo, "Fetch");
        ReusableMethods.Loading(ComplaintActivity.this);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                ReusableMethods.CloseLoading();
                if (!response.isSuccessful()) {
                    ReusableMethods.ShowErrorMessage(ComplaintActivity.this, getString(R.string.General_Error, "" + response.code()));
                    return;
                }
                if (Type == 0)
                    TawasulRequestSet(response.headers().get("x-csrf-token"), response.headers().get("set-cookie"), Tr);
                else
                    FFMSSet(response.headers().get("x-csrf-token"), response.headers().get("set-cookie"), Tr);
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(ComplaintActivity.this, t);
            }
        });
    }

    /**
     * Fetches a token for the attachment post. type is passed unchanged through
     * TawasulAttachmentSet to the later GetToken, so it still selects where the ticket goes.
     */
    public void GetTokenAttachment(final PayLoadTawasulAttachment Ta, final int type) {
        Call<JSONObject> call = RetroFitClientInstance.getRetrofitInstanceFetch().create(MyApiEndpointInterface.class).TawasulRequestGT("Basic " + g.authInfo, "Fetch");
        ReusableMethods.Loading(ComplaintActivity.this);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                ReusableMethods.CloseLoading();
                if (!response.isSuccessful()) {
                    ReusableMethods.ShowErrorMessage(ComplaintActivity.this, getString(R.string.General_Error, "" + response.code()));
                    return;
                }
                TawasulAttachmentSet(response.headers().get("x-csrf-token"), response.headers().get("set-cookie"), Ta, type);
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(ComplaintActivity.this, t);
            }
        });
    }

    /**
     * Posts the ticket for code 401 with the fetched token and cookie. On success it shows the
     * TicketNumber from the "d" object of the response.
     */
    public void FFMSSet(String crftoken, String cookie, PayLoadTawasulRequest Tr) {
        Call<JsonObject> call = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class).FFMSRequestSet("Basic " + g.authInfo, crftoken, cookie, Tr);
        ReusableMethods.Loading(ComplaintActivity.this);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    Log.d("No. of items received:", "" + new GsonBuilder().setPrettyPrinting().create().toJson(response.body()));
                    JsonObject j = response.body().getAsJsonObject("d");
                    ReusableMethods.ShowMessage(ComplaintActivity.this, getString(R.string.Contact_Us_Message, j.get("TicketNumber").getAsString()));
                } else {
                    if (response.code() >= 400 && response.code() < 500) {
                        try {
                            final String strres = response.errorBody().string();
                            if (ReusableMethods.getMessage(strres).length() > 5) {
                                ReusableMethods.showError(ComplaintActivity.this, "", strres);
                            } else {
                                ReusableMethods.ShowErrorMessage(ComplaintActivity.this, getString(R.string.General_Error, "" + response.code()));
                            }
                        } catch (Exception ex) {
                            ReusableMethods.ShowErrorMessage(ComplaintActivity.this, getString(R.string.General_Error, "" + response.code()));
                        }
                    } else {
                        ReusableMethods.ShowErrorMessage(ComplaintActivity.this, getString(R.string.General_Error, "" + response.code()));
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(ComplaintActivity.this, t);
            }
        });
    }

    /**
     * Posts the ticket for every code except 401. Unlike FFMSSet, a 4xx error whose parsed message
     * has more than five characters shows that parsed message in an alert rather than the raw
     * body.
     */
    public void TawasulRequestSet(String crftoken, String cookie, PayLoadTawasulRequest Tr) {
        Call<JsonObject> call = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class).TawasulRequestSet("Basic " + g.authInfo, crftoken, cookie, Tr);
        ReusableMethods.Loading(ComplaintActivity.this);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    Log.d("No. of items received:", "" + new GsonBuilder().setPrettyPrinting().create().toJson(response.body()));
                    JsonObject j = response.body().getAsJsonObject("d");
                    ReusableMethods.ShowMessage(ComplaintActivity.this, getString(R.string.Contact_Us_Message, j.get("TicketNumber").getAsString()));
                } else {
                    if (response.code() >= 400 && response.code() < 500) {
                        try {
                            final String strres = response.errorBody().string();
                            if (ReusableMethods.getMessage(strres).length() > 5) {
                                ReusableMethods.displayMsg(ComplaintActivity.this, getString(R.string.ALERT), ReusableMethods.getMessage(strres));
                            } else {
                                ReusableMethods.ShowErrorMessage(ComplaintActivity.this, getString(R.string.General_Error, "" + response.code()));
                            }
                        } catch (Exception ex) {
                            ReusableMethods.ShowErrorMessage(ComplaintActivity.this, getString(R.string.General_Error, "" + response.code()));
                        }
                    } else {
                        ReusableMethods.ShowErrorMessage(ComplaintActivity.this, getString(R.string.General_Error, "" + response.code()));
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(ComplaintActivity.this, t);
            }
        });
    }

    /**
     * Uploads the photo. Only on success does it start a new token fetch for the ticket, which is
     * taken from the Tr field built by the submit handler. A failed upload shows the status code
     * and sends no ticket.
     */
    public void TawasulAttachmentSet(String crftoken, String cookie, final PayLoadTawasulAttachment Tr1, final int type) {
        Call<Object> call = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class).TawasulAttachmentSet("Basic " + g.authInfo, crftoken, cookie, Tr1);
        ReusableMethods.Loading(ComplaintActivity.this);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    GetToken(Tr, type);
                } else {
                    ReusableMethods.ShowErrorMessage(ComplaintActivity.this, getString(R.string.General_Error, "" + response.code()));
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(ComplaintActivity.this, t);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The action bar's up arrow behaves like the back button.
        if (menuItem.getItemId() == android.R.id.home) {
            super.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    protected void onDestroy() {
        // The GPS listener may be registered from GetCurrentLocation or from the permission
        // callback; removing it here stops updates after the screen is gone.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }
}
