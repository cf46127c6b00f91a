/*
 * Collects a service request made of a mobile number, a category from a server-fetched list, a
 * description, a point picked on a map and one photo, then sends it to the backend. onCreate wires
 * field validation and starts the category fetch; the submit button checks the fields in a fixed
 * order, and when the entered number differs from the one stored in preferences it first runs a
 * one-time-code round trip (getOTP, then ShowOtp, then the verify call). Once a number is
 * accepted, the payload is built in the Tr field, the photo is uploaded by TawasulAttachmentSet
 * and, on success, TawasulRequestSet posts the request; both carry the same UDID as attachment id.
 * Location and photo reach the submit step through shared fields: Latitude and Longitude at 0.0
 * mean no point, and imageatt equal to 1 means a photo is attached. Location flows from
 * GetCurrentLocation through the permission result and displayMap into the map dialog, where
 * onMapReady, the GPS listener and map taps move the Selected marker.
 */
package com.sec.customerservice.Activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.CategoryComplaint;
import com.sec.customerservice.models.CategoryComplaintResult;
import com.sec.customerservice.models.PayLoadAlkahrabaFriendRequest;
import com.sec.customerservice.models.PayLoadTawasulAttachment;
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

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlkahrabaFriendActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Attachment flag read by submit and by the OTP success path: 1 means image_selected holds a
     * usable bitmap, -1 means no photo; the delete button and the camera result handler reset it.
     */
    int imageatt = -1;
    Button submit;
    EditText details, Mobile;
    CheckBox Cam, Location;
    AutoCompleteTextView Cat;
    /**
     * Permission request codes for camera, gallery storage and location (100, 300, 200) are
     * matched in onRequestPermissionsResult; the camera and gallery activities themselves use 1001
     * and 1002 in onActivityResult.
     */
    private static final int MY_CAMERA_REQUEST_CODE = 100;
    private static final int GALLERY_REQUEST_CODE = 300;
    /**
     * Request payload built just before sending; TawasulAttachmentSet reads this field, not a
     * parameter, when it goes on to post the request, so it must be assigned before the attachment
     * upload starts.
     */
    PayLoadAlkahrabaFriendRequest Tr;
    private Context mContext;
    private LocationManager locationManager;
    private ActionBar actionBar;
    private static final int REQUEST_LOCATION = 200;
    ImageView image_selected;
    ImageView delete_image, delete_location;
    TextView locationtxt;
    RelativeLayout rel_location;
    /**
     * Map dialog, created once by displayMap and re-shown on later location taps so its map and
     * button listeners are kept.
     */
    Dialog dialog;
    /**
     * Chosen point; both at 0.0 is the "no location" state that submit rejects and that the delete
     * and cancel buttons restore.
     */
    Double Latitude = 0.0, Longitude = 0.0;
    /**
     * Marker whose position the map dialog's OK button copies into Latitude and Longitude.
     */
    Marker Selected;
    /**
     * Counts GPS fixes already applied to the map; only the fix taken while it is 0 moves the
     * marker, and nothing in this class sets it back.
     */
    int LocationChange = 0;
    /**
     * Attachment id, regenerated as a random UUID on each submit tap and put on both the
     * attachment and the request so the backend can link them.
     */
    String UDID = "";
    /**
     * Category records in the same order as the dropdown entries, so a dropdown position can index
     * this list directly.
     */
    List<CategoryComplaintResult> categoryComplaintList;
    /**
     * Dropdown position of the chosen category, used as the index into categoryComplaintList.
     */
    private int catIdx;
    String Test = "";
    private Globals g = Globals.getInstance();
    /**
     * Text of the chosen category; empty until an item is picked, which is what submit checks to
     * require a category.
     */
    private String catVal = "";
    /**
     * OTP entry field; null until ShowOtp builds the dialog, so the SMS consent result only fills
     * it once the dialog exists.
     */
    private EditText ed_otp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera may outlive this screen; its result then reaches a recreated one.
        if (savedInstanceState != null)
            pictureFilePath = savedInstanceState.getString("pictureFilePath");
        // The language switch runs before setContentView so the layout below is inflated with the
        // chosen language's resources; older releases up to API 25 also get notifyLangChange.
        ReusableMethods.changeLang(getBaseContext(), g.lang);
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) { //  api 25
            notifyLangChange();
        }
        setContentView(R.layout.activity_alkahraba_friend);
        mContext = this;
        Mobile = findViewById(R.id.Mobile);
        details = findViewById(R.id.details);
        submit = findViewById(R.id.btn_submit);
        Cam = findViewById(R.id.Cam);
        Location = findViewById(R.id.location);
        Cat = findViewById(R.id.Cat);
        image_selected = findViewById(R.id.image_selected);
        delete_image = findViewById(R.id.delete_image);
        locationtxt = findViewById(R.id.locationtxt);
        rel_location = findViewById(R.id.rel_location);
        delete_location = findViewById(R.id.delete_location);
        // The location row stays hidden until the map dialog's OK button accepts a point.
        rel_location.setVisibility(View.GONE);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        final TextInputLayout til_mobno = findViewById(R.id.til_mobno);
        final TextInputLayout til_cat = findViewById(R.id.til_cat);
        final TextInputLayout til_desc = findViewById(R.id.til_desc);
        Mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only lengths 1 to 9 show the length error; an empty field or 10 or more
                // characters clears it, e.g. "051234" (6 characters) gets the error while
                // "0512345678" clears it.
                if (s.length() > 0 && s.length() < 10)
                    til_mobno.setError(getString(R.string.VALIDATION_MOBILE_LENGTH_LESS_THAN_TEN));
                else
                    til_mobno.setError("");
            }
        });
        Cat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Cat.showDropDown();
            }
        });
        // Gaining focus opens the category list and hides the soft keyboard, since the field is
        // used as a picker rather than for typing.
        Cat.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Cat.showDropDown();

                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Activity.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                }
            }
        });
        // Selection and click both record the same pair, catVal and catIdx, and move focus to the
        // description; a category counts as chosen only through one of these, not by typed text.
        Cat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                catVal = adapterView.getItemAtPosition(position).toString();
                catIdx = position;
                details.requestFocus();
                til_cat.setError("");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                til_cat.setError(getString(R.string.Contact_Us_Select_Category));
            }
        });
        Cat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                catVal = adapterView.getItemAtPosition(position).toString();
                catIdx = position;
                Log.d("okhttp::catVal/calIdx ",catVal + "["+catIdx+"]");
                details.requestFocus();
                til_cat.setError("");
            }
        });
        // Hides the keyboard on any touch and returns false so the view still handles the touch
        // and opens its dropdown.
        Cat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                return false;
            }
        });
        details.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied description shows the required-field error right away instead of
                // waiting for submit.
                if (s.length() == 0)
                    til_desc.setError(getString(R.string.CONCERN_DESCRIPTION));
                else
                    til_desc.setError("");
            }
        });
        // Removing the photo resets the flag to -1, so a later submit stops at the missing-image
        // check until a new photo is picked.
        delete_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageatt = -1;
                image_selected.setImageBitmap(null);
                image_selected.setVisibility(View.GONE);
                delete_image.setVisibility(View.GONE);
            }
        });
        // Removing the location restores 0.0/0.0, so submit again asks for a location.
        delete_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Latitude = 0.0;
                Longitude = 0.0;
                rel_location.setVisibility(View.GONE);
                locationtxt.setVisibility(View.GONE);
                delete_location.setVisibility(View.GONE);
            }
        });
        // Prefills the number verified on an earlier submit; on first use the stored value is ""
        // and the field starts empty.
        Mobile.setText(GetMobileNo());
        setTitle(getString(R.string.REQUEST_STATUS_AlkharabaFriend));
        // Starts the category fetch; the dropdown stays empty until its response arrives.
        GetRequestCategory("300");
        Location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetCurrentLocation();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh UUID per tap, so a retried submit uploads under a new attachment id.
                UDID = String.valueOf(UUID.randomUUID());
                // Checks stop at the first failure, in this order: number exactly 10 characters
                // starting "05" (e.g. "0512345678" passes, "5123456789" fails), category chosen,
                // description non-empty, location set, photo attached, then whether the number
                // matches the stored one.
                if (Mobile.getText().toString().length() != 10 || !Mobile.getText().toString().startsWith("05"))
                    til_mobno.setError(getString(R.string.Contact_Us_MobileMsg));
                else if (catVal.isEmpty())
                    til_cat.setError(getString(R.string.MY_KAHRABA_FRIEND_CATEGORY));
                else if (details.getText().toString().length() == 0)
                    til_desc.setError(getString(R.string.CONCERN_DESCRIPTION));
                else if (Latitude == 0 && Longitude == 0)
                    ReusableMethods.displayError(AlkahrabaFriendActivity.this, getString(R.string.Contact_Us_Location));
                else if (imageatt != 1)
                    ReusableMethods.displayError(AlkahrabaFriendActivity.this, getString(R.string.Contact_Us_Image));
                else if(!Mobile.getText().toString().equals(GetMobileNo())) {
                    // Registered before the code is requested so the broadcast for the incoming
                    // SMS can be received while the OTP dialog is open.
                    IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
                    registerReceiver(ReusableMethods.smsVerificationReceiver, intentFilter);
                    // A number other than the stored one goes through the OTP flow; the request is
                    // built and sent only after the server validates the code.
                    getOTP(AlkahrabaFriendActivity.this,"", Mobile.getText().toString());
                }
                else {
                    // Reached only when the number equals the stored, already verified one, so no
                    // OTP is asked for.
                    til_mobno.setError("");
                    til_desc.setError("");
                    til_cat.setError("");
                    Tr = new PayLoadAlkahrabaFriendRequest();
                    Tr.setTicketDescription(details.getText().toString());
                    // catVal is non-empty here, which only happens after a dropdown pick, so the
                    // category list has been loaded and catIdx points into it.
                    Tr.setTicketCode(categoryComplaintList.get(catIdx).getReqSubCat());
                    Tr.setMobile(Mobile.getText().toString());
                    if (Latitude == 0 && Longitude == 0) {
                        Tr.setLatitude("");
                        Tr.setLongitude("");
                    } else {
                        Tr.setLatitude(Latitude + "");
                        Tr.setLongitude(Longitude + "");
                    }
                    // With a photo, the attachment is uploaded first and its success callback
                    // posts the request; both carry the same UDID.
                    if (imageatt == 1) {
                        PayLoadTawasulAttachment Tr1 = new PayLoadTawasulAttachment();
                        Tr.setAttachmentId(UDID);
                        Tr1.setAttachmentId(UDID);
                        Tr1.setTicketCode(Tr.getTicketCode());
                        Tr1.setFileName("TALKAHRABAFRIEND.png");
                        // Encodes whatever bitmap the preview view currently shows, so the
                        // attachment matches the visible preview.
                        Tr1.setFileContent(ConvertToBase64());
                        TawasulAttachmentSet("", "", Tr1);
                    } else {
                        TawasulRequestSet("", "", Tr);
                    }
                }
            }
        });

        Cam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectImage(AlkahrabaFriendActivity.this);
            }
        });
    }
    /**
     * Sets the layout direction and then the default locale to Arabic when g.lang is "ar" and to
     * English otherwise; the first update changes the current configuration's direction, the
     * second pushes a fresh Configuration carrying only the locale.
     */
    private void notifyLangChange() {
        if(g.lang.equals("ar")){
            Configuration configuration = getResources().getConfiguration();
            configuration.setLayoutDirection(new Locale("ar"));
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());

            Locale locale = new Locale("ar");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        } else{
            Configuration configuration = getResources().getConfiguration();
            configuration.setLayoutDirection(new Locale("en"));
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());

            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }
    }
    /**
     * Returns the number saved after the last successful OTP check, or "" if none; submit compares
     * the entered number to it to decide whether OTP is needed.
     */
    public String GetMobileNo() {
        SharedPreferences lastInquiryPref = getApplicationContext().getSharedPreferences("MobileNoAKFN", Context.MODE_PRIVATE);
        return lastInquiryPref.getString("MobilePhone", "");
    }
    /**
     * commit writes synchronously, so the number is stored before the request payload is built in
     * the OTP success path.
     */
    public void SetMobileNo(String MobileNumber) {
        SharedPreferences editor = getApplicationContext().getSharedPreferences("MobileNoAKFN", Context.MODE_PRIVATE);
        editor.edit().putString("MobilePhone", MobileNumber).commit();
    }
    /**
     * Turns a Base64 string back into a bitmap; BitmapFactory returns null when the bytes are not
     * a decodable image.
     */
    public Bitmap GetImage(String img) {
        byte[] decodedString = Base64.decode(img, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }
    private void selectImage(Context context) {
        // The attached flag is left as it is, so cancelling the chooser keeps the current photo.
        // A new camera or gallery image replaces it.
        final CharSequence[] options = {getString(R.string.Contact_Us_Take_Photo), getString(R.string.Contact_Us_Choose_from_Gallery),getString(R.string.Contact_Us_Cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(getString(R.string.Contact_Us_PIC_Title));
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Options are told apart by their label text; camera and gallery each check their
                // permission first and, if it is missing, continue from onRequestPermissionsResult
                // once granted.
                if (options[item].equals(getString(R.string.Contact_Us_Take_Photo))) {
                    // Check for CAMERA permission
                    if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) == -1) {
                        // Request CAMERA permissions
                        ActivityCompat.requestPermissions(AlkahrabaFriendActivity.this, new String[]{Manifest.permission.CAMERA}, MY_CAMERA_REQUEST_CODE);
                    } else {
                        openCamera();
                    }
                } else if (options[item].equals(getString(R.string.Contact_Us_Choose_from_Gallery))) {
                    // Check for READ_EXTERNAL_STORAGE permission
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == -1) {
                        // Request READ_EXTERNAL_STORAGE permission
                        ActivityCompat.requestPermissions(AlkahrabaFriendActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, GALLERY_REQUEST_CODE);
                    } else {
                        openGallery();
                    }

                } else if (options[item].equals(getString(R.string.Contact_Us_Cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }
    private void openGallery() {
        // Picks one image from external media; the chosen item's content URI comes back in
        // onActivityResult under 1002.
        Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Data and type are set in one call because setting the type alone would clear the data
        // URI.
        pickPhoto.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*");
        startActivityForResult(pickPhoto , 1002);
    }
    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Without an app that handles image capture, the tap does nothing.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // Creates the target file first; its path is kept in pictureFilePath so the result
                // handler can read the photo from it.
                photoFile = getPictureFile();
            } catch (IOException ex) {
                Toast.makeText(this, "Photo file can't be created, please try again", Toast.LENGTH_SHORT).show();
                return;
            }
            // The camera app writes through a content URI from FileProvider; the authority string
            // must match a provider declared in the app manifest.
            Uri photoURI = FileProvider.getUriForFile(this, "sa.com.se.alkahraba.fileprovider", photoFile);
            // With EXTRA_OUTPUT the full-size image goes to the file, which is why the camera case
            // in onActivityResult reads the file rather than the returned intent.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(takePictureIntent, 1001);
        }
    }
    private String ConvertToBase64() {
        // The cast relies on the preview holding a BitmapDrawable, which both attach paths ensure
        // before setting imageatt to 1.
        BitmapDrawable drawable = (BitmapDrawable) image_selected.getDrawable();
        Bitmap bitmap = drawable.getBitmap();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Log.d("Image Size", "" + bitmap.getByteCount());
        // Size comes from the uncompressed bitmap, in whole KB and MB by integer division: a
        // 1920×1080 bitmap at 4 bytes per pixel is 8,294,400 bytes, 8100 KB, 7 MB, and gets
        // quality 100.
        int imageKB = bitmap.getByteCount() / 1024;
        Log.d("Image Size in KB", "" + imageKB);
        int imageMB = imageKB / 1024;
        Log.d("Image Size in MB", "" + imageMB);
        // Larger bitmaps get stronger JPEG compression: under 8 MB quality 100, under 20 MB
        // quality 70, otherwise 50; e.g. 4000×3000 at 4 bytes per pixel is 48,000,000 bytes, 46875
        // KB, 45 MB, and so quality 50.
        if (imageMB < 8) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        } else if (imageMB < 20) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream);
        } else {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
        }
        byte[] Thumb = byteArrayOutputStream.toByteArray();
        // NO_WRAP yields one line of Base64 without line breaks, ready to place in the JSON
        // payload.
        return Base64.encodeToString(Thumb, Base64.NO_WRAP);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each case resumes the action that asked for the permission if the first result is a
        // grant, otherwise shows a toast and does nothing more.
        switch (requestCode) {
            case MY_CAMERA_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    Toast.makeText(this, R.string.PERMISSION_DENIED, Toast.LENGTH_SHORT).show();
                }
                break;
            case REQUEST_LOCATION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Both request sites list fine location first, so grantResults[0] is the fine
                    // location result; the explicit check confirms it before starting GPS updates.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        // Get LocationManager object from System Service LOCATION_SERVICE
                        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
                        if (locationManager != null) {
                            // Same start-up as GetCurrentLocation: GPS updates with no time or
                            // distance limit, then the map dialog.
                            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
                            displayMap();
                        }
                    }
                } else {
                    Toast.makeText(this, R.string.PERMISSION_DENIED, Toast.LENGTH_SHORT).show();
                }
                break;
            case GALLERY_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery();
                } else {
                    Toast.makeText(this, R.string.PERMISSION_DENIED, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
    /**
     * Absolute path of the file the camera is told to write; saved across recreation by
     * onSaveInstanceState and restored in onCreate.
     */
    String pictureFilePath;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("pictureFilePath", pictureFilePath);
    }

    private File getPictureFile() throws IOException {
        // Formats the current time as 14 digits, year down to seconds, to prefix the file name.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String imageFileName = "ALKAHRABA_" + timeStamp;
        File path = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile inserts a random number between prefix and ".jpg", so names are unique
        // within the second; it throws IOException if the app's pictures directory cannot be
        // written, which openCamera turns into a toast.
        File image = File.createTempFile(imageFileName, ".jpg", path);
        pictureFilePath = image.getAbsolutePath();
        return image;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for every request code, leaving the current photo,
        // location and OTP field unchanged.
        if (resultCode != RESULT_CANCELED) {
            Uri selectedImage;
            switch (requestCode) {
                case 1001: // camera
                    if (resultCode == RESULT_OK) {
                        try {
                            File imgFile = new File(pictureFilePath);
                            Log.d("img", pictureFilePath + "");
                            // A zero-length file means the camera wrote nothing, so the current
                            // attachment is left as it is.
                            if (imgFile.length() > 0) {
                                Log.d("img", "true");
                                try {
                                    image_selected.setImageURI(Uri.fromFile(imgFile));
                                } catch (OutOfMemoryError oom) {
                                    FirebaseCrashlytics.getInstance().recordException(oom);
                                }
                                // Selected Image Type Attachment
                                imageatt = image_selected.getDrawable() instanceof BitmapDrawable ? 1 : -1;
                                // Preview and delete button are shown only while the flag is 1.
                                image_selected.setVisibility(imageatt == 1 ? View.VISIBLE : View.GONE);
                                delete_image.setVisibility(imageatt == 1 ? View.VISIBLE : View.GONE);
                            }
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }
                    break;
                case 1002: // gallery
                    if (resultCode == RESULT_OK) {
                        if (data != null) {
                            selectedImage = data.getData();
                            String[] filePathColumn = { MediaStore.Images.Media.DATA };
                            if (selectedImage != null) {
                                Bitmap bitmap = null;
                                // try-with-resources closes the stream whether or not decoding
                                // succeeds.
                                try (InputStream inputStream = getContentResolver().openInputStream(selectedImage)) {
                                    // If opening or decoding the stream fails, bitmap stays null
                                    // and the current attachment is kept.
                                    bitmap = BitmapFactory.decodeStream(inputStream);
                                } catch (Exception e) {

                                }
                                if (bitmap != null) {
                                    image_selected.setVisibility(View.VISIBLE);
                                    delete_image.setVisibility(View.VISIBLE);
                                    image_selected.setImageBitmap(bitmap);
                                    // Selected Image Type Attachment
                                    imageatt = 1;
                                }
                            }
                        }
                    }
                    break;
                case ReusableMethods.SMS_CONSENT_REQUEST: // one-time code read from SMS
                    if (resultCode == RESULT_OK && data != null) {
                        // The helper extracts the code from the SMS text; only a 4-character code
                        // is put into the field, the same length the verify button requires.
                        String passedData = ReusableMethods.parseOneTimeCode(data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE));
                        Log.d("okhttp", "oneTimeCode received, length ==" + passedData.length());
                        if (passedData.length() == 4 && ed_otp != null) {
                            ed_otp.setText(passedData);
                        }
                    }
                    break;
            }
        }
    }

    public void GetCurrentLocation() {
        // Without fine location permission, both fine and coarse are requested and the flow
        // continues in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Request for runtime permission
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
        } else {
            // Get LocationManager object from System Service LOCATION_SERVICE
            locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                // Minimum time and distance of 0 ask for every GPS fix; the listener keeps only
                // the first one that arrives while the map is ready.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
                displayMap();
            }
        }
    }
    private void displayMap() {
        // With GPS turned off, the user is offered the location settings screen and no map is
        // shown; after enabling GPS the location box must be tapped again.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            final String action = Settings.ACTION_LOCATION_SOURCE_SETTINGS;
            final String message = getString(R.string.Contact_Us_GPS_Message);

            builder.setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.yes),
                            new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    startActivity(new Intent(action));
                                }
                            })
                    .setNegativeButton(getString(R.string.no),
                            new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    dialog.cancel();
                                }
                            });
            final AlertDialog alert = builder.create();
            alert.show();
        } else {
            // The dialog is built once; later taps re-show it with its map and listeners intact.
            if (dialog == null) {
                dialog = new Dialog(this);
                dialog.setContentView(R.layout.dialog_map);
                Window window = dialog.getWindow();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(false);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.show();
                // The map fragment lives in the dialog layout but is looked up through the
                // activity's fragment manager; getMapAsync delivers the map to onMapReady.
                SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.map);
                mapFragment.getMapAsync(this);
                Button btn_ok = dialog.findViewById(R.id.btn_ok);
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Takes the Selected marker's position when it is visible, overwriting any
                        // earlier point.
                        if (Selected != null) {
                            LatLng selectedPosition = Selected.getPosition();
                            if (Selected.isVisible()) {
                                Latitude = selectedPosition.latitude;
                                Longitude = selectedPosition.longitude;
                            }
                        }
                        // Accepts only when both coordinates are nonzero: a pick at 24.5, 46.5
                        // shows "24.5,46.5" and closes the dialog, while 0.0, 0.0 keeps the dialog
                        // open.
                        if (Latitude != 0 && Longitude != 0) {
                            locationtxt.setText(Latitude + "," + Longitude);
                            rel_location.setVisibility(View.VISIBLE);
                            locationtxt.setVisibility(View.VISIBLE);
                            delete_location.setVisibility(View.VISIBLE);
                            dialog.dismiss();
                        }
                    }
                });
                Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancel discards the point entirely, so submit will ask for a location
                        // again.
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

    LocationListener locationListener = new LocationListener() {
        public void onLocationChanged(Location location) {
            // Fixes that arrive before onMapReady has set mMap are skipped without counting, so
            // the first fix after the map is ready is the one used.
            if(LocationChange == 0 && mMap != null) {
                LocationChange++;
                // Getting latitude of the current location
                Latitude = location.getLatitude();
                // Getting longitude of the current location
                Longitude = location.getLongitude();
                // Clears earlier markers, then adds two at the same point; the second becomes
                // Selected, the one the OK button reads.
                mMap.clear();
                LatLng currentLocation = new LatLng(Latitude, Longitude);
                mMap.addMarker(new MarkerOptions().position(currentLocation).title(""));
                // Zoom 20 is a close street-level view centred on the fix.
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 20));
                Selected = mMap.addMarker(new MarkerOptions().position(currentLocation).title(""));
            }
        }
        public void onStatusChanged(String provider, int status, Bundle extras) {
            Log.d("Latitude", "status");
        }
        public void onProviderEnabled(String provider) {
            Log.d("Latitude", "enable");
        }
        public void onProviderDisabled(String provider) {
            Log.d("Latitude", "disable");
        }
    };
    GoogleMap mMap;
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Starts from the stored point, which is 0.0, 0.0 until a fix or a tap has set it.
        LatLng currentLocation = new LatLng(Latitude, Longitude);
        // If neither location permission is held, it requests them and sets no markers or tap
        // handler on this map.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this,Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Request for runtime permission
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
        } else {
            mMap.setMyLocationEnabled(true);
            // Two markers at the same point, as in the GPS listener; Selected is kept for the OK
            // button.
            Selected = mMap.addMarker(new MarkerOptions().position(currentLocation).title(""));
            mMap.addMarker(new MarkerOptions().position(currentLocation).title(""));
            mMap.moveCamera(CameraUpdateFactory.newLatLng(currentLocation));
            mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng currentLocation) {
                    // A tap replaces all markers with a new pair at the tapped point and stores it
                    // at once in Latitude and Longitude.
                    mMap.clear();
                    Latitude = currentLocation.latitude;
                    Longitude = currentLocation.longitude;
                    LatLng currentLocation3 = new LatLng(currentLocation.latitude, currentLocation.longitude);
                    mMap.addMarker(new MarkerOptions().position(currentLocation3).title(""));
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation3, 20));
                    Selected = mMap.addMarker(new MarkerOptions().position(currentLocation3).title(""));
                }
            });
        }
    }

    public void GetRequestCategory(String ID){
        final MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstanceFetch().create(MyApiEndpointInterface.class);
        Call<CategoryComplaint> call = apiService.GetRequestAlkahrabaFriendCategory("", "Fetch");
        // The loading indicator is closed in both callbacks before anything else is shown.
        ReusableMethods.Loading(AlkahrabaFriendActivity.this);
        call.enqueue(new Callback<CategoryComplaint>() {
            @Override
            public void onResponse(Call<CategoryComplaint> call, Response<CategoryComplaint> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    // An empty result list shows a no-data message and leaves the dropdown empty,
                    // so no category can be chosen.
                    if (response.body().getD().getResults().size() == 0) {
                        ReusableMethods.ShowNoDataAV(AlkahrabaFriendActivity.this, "Error Please try again later");
                    } else {
                        Log.d("items", response.body().getD().getResults().size() + "");
                        Log.d("No. of items received:", "" + new GsonBuilder().setPrettyPrinting().create().toJson(response.body().getD().getResults()));

                        // Descriptions are added in result order, keeping adapter positions equal
                        // to indexes in categoryComplaintList.
                        List<String> categories = new ArrayList<String>();
                        for (int i = 0; i < response.body().getD().getResults().size(); i++) {
                            categories.add(response.body().getD().getResults().get(i).getSubCatDesc());
                        }
                        categoryComplaintList = response.body().getD().getResults();
                        // Creating adapter for spinner
                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(AlkahrabaFriendActivity.this, R.layout.spinner_item, categories);
                        // Drop down layout style - list view with radio button
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        // attaching data adapter to spinner
                        Cat.setAdapter(dataAdapter);
                    }
                } else {
                    // error case
                    ReusableMethods.handlePreloginError(AlkahrabaFriendActivity.this, response);
                }
            }

            @Override
            public void onFailure(Call<CategoryComplaint> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(AlkahrabaFriendActivity.this, t);
            }
        });
    }
    public void GetToken(PayLoadAlkahrabaFriendRequest Tr, int Type){
        final MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstanceFetch().create(MyApiEndpointInterface.class);
        // Requests with a bare "Basic " authorization value and only logs whether the token and
        // cookie headers are present.
        Call<JSONObject> call = apiService.AlkahrabaFriendGT("Basic ", "Fetch");
        ReusableMethods.Loading(AlkahrabaFriendActivity.this);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                ReusableMethods.CloseLoading();
                Log.d("items ", "x-csrf-token present: " + (response.headers().get("x-csrf-token") != null));
                Log.d("items 1", "set-cookie present: " + (response.headers().get("set-cookie") != null));
                // Only Type 0 goes on to post the request, passing the header values and payload;
                // other values stop after the loading indicator closes.
                if (Type == 0)
                    TawasulRequestSet(response.headers().get("x-csrf-token"), response.headers().get("set-cookie"), Tr);
            }
            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(AlkahrabaFriendActivity.this, t);
            }
        });
    }
    public void TawasulRequestSet(String crftoken, String cookie, PayLoadAlkahrabaFriendRequest Tr){
        final MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstanceFetch().create(MyApiEndpointInterface.class);
        // Posts the payload with the "XMLHttpRequest" value; the token and cookie parameters are
        // not part of this call.
        Call<JsonObject> call = apiService.AlkahrabaFriendRequestSet(Tr, "XMLHttpRequest");
        ReusableMethods.Loading(AlkahrabaFriendActivity.this);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    Log.d("No. of items received:", "" + new GsonBuilder().setPrettyPrinting().create().toJson(response.body()));
                    // On success the ticket number is read from the "d" object of the body and
                    // shown in the confirmation message.
                    JsonObject dObj = response.body().getAsJsonObject("d");
                    ReusableMethods.ShowMessage(AlkahrabaFriendActivity.this, getString(R.string.Contact_Us_Message, dObj.get("TicketNumber").getAsString()));
                } else {
                    // error case
                    if (response.code() >= 400 && response.code() < 500) {
                        try {
                            String errorBody = response.errorBody().string();
                            if(ReusableMethods.getMessage(errorBody).length() > 5)
                                ReusableMethods.showError(AlkahrabaFriendActivity.this, "", errorBody);
                            else
                                ReusableMethods.ShowErrorMessage(AlkahrabaFriendActivity.this, getString(R.string.General_Error, response.code() + ""));
                        } catch (Exception e) {
                            ReusableMethods.ShowErrorMessage(AlkahrabaFriendActivity.this, getString(R.string.General_Error, response.code() + ""));
                        }
                    } else {
                        ReusableMethods.ShowErrorMessage(AlkahrabaFriendActivity.this, getString(R.string.General_Error, response.code() + ""));
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(AlkahrabaFriendActivity.this, t);
            }
        });
    }
    public void TawasulAttachmentSet(String crftoken, String cookie, PayLoadTawasulAttachment Tr1){
        // The attachment goes through getRetrofitInstance, a different client factory from the
        // request and OTP calls.
        final MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        Call<JsonObject> call = apiService.AlkahrabaFriendAttachmentSet(Tr1);
        ReusableMethods.Loading(AlkahrabaFriendActivity.this);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                ReusableMethods.CloseLoading();
                // A non-success attachment response shows a generic message with the code.
                if (response.isSuccessful()) {
                    // Posts the Tr field filled by the caller, which both call sites set before
                    // starting the upload.
                    TawasulRequestSet("", "", Tr);
                } else {
                    ReusableMethods.ShowErrorMessage(AlkahrabaFriendActivity.this, getString(R.string.General_Error, response.code() + ""));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(AlkahrabaFriendActivity.this, t);
            }
        });
    }


    public void ShowOtp(Activity context, String Service, String mobileno) {
        final Dialog MessageDialog = new Dialog(this);
        MessageDialog.setContentView(R.layout.otp_dialog);
        MessageDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        MessageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MessageDialog.setCanceledOnTouchOutside(false);

        Button btn_Verify = MessageDialog.findViewById(R.id.btn_Verify);
        final Button Resend = MessageDialog.findViewById(R.id.btn_Resend);
        Button cancel = MessageDialog.findViewById(R.id.btn_cancel);
        ed_otp = MessageDialog.findViewById(R.id.ed_otp);

        TextView txt_mobmsg = MessageDialog.findViewById(R.id.txt_mobmsg);
        final TextView txt_resendmsq = MessageDialog.findViewById(R.id.txt_resendmsq);
        // Shows only the last four digits; the number is at least that long because submit
        // required exactly 10 characters.
        txt_mobmsg.setText(getString(R.string.OTP_MESSAGE_MOBILE) + mobileno.substring(mobileno.length() - 4));

        // disable resend button
        Resend.setEnabled(false);
        // Starts SMS retrieval so an arriving code can come back through the SMS consent result
        // into ed_otp.
        ReusableMethods.startSmsTask(context);

        // Resend stays disabled for 59 seconds while the text counts down from about 59 once per
        // second; onFinish enables it and clears the text.
        CountDownTimer countDownTimer = new CountDownTimer(59000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                txt_resendmsq.setText(getString(R.string.OTP_RESEND_TEXT, (millisUntilFinished / 1000) + ""));
                Resend.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // enable Resend button
                Resend.setEnabled(true);
                txt_resendmsq.setText("");
            }
        };
        countDownTimer.start();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageDialog.dismiss();
            }
        });

        btn_Verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a 4-character code is sent; other lengths do nothing.
                if (ed_otp.getText().toString().length() == 4) {
                    ReusableMethods.Loading(context);

                    final MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstanceFetch().create(MyApiEndpointInterface.class);
                    Call<SendOTPSetRespAdapter> call = apiService.getAlkahrabaFriendSendOTPSet(mobileno, ed_otp.getText().toString(), Service);
                    call.enqueue(new Callback<SendOTPSetRespAdapter>() {
                        @Override
                        public void onResponse(Call<SendOTPSetRespAdapter> call, Response<SendOTPSetRespAdapter> response) {
                            ReusableMethods.CloseLoading();
                            // Returns early when no context is available to show results on.
                            if (context == null) {
                                return;
                            }
                            if (response.isSuccessful()) {
                                // Only a true validation flag continues; otherwise the dialog
                                // stays open for another attempt.
                                if (response.body().getSendOTPSet().getOTPValidated() == true) {
                                    MessageDialog.dismiss();
                                    // Stores the verified number, so a later submit with the same
                                    // number skips OTP.
                                    SetMobileNo(Mobile.getText().toString());

                                    // Rebuilds the payload from the current field values the same
                                    // way the submit button does, then sends the attachment first
                                    // when a photo is attached.
                                    Tr = new PayLoadAlkahrabaFriendRequest();
                                    Tr.setTicketDescription(details.getText().toString());
                                    if(catIdx >= 0)
                                        Tr.setTicketCode(categoryComplaintList.get(catIdx).getReqSubCat());
                                    Tr.setMobile(Mobile.getText().toString());
                                    if (Latitude == 0 && Longitude == 0) {
                                        Tr.setLatitude("");
                                        Tr.setLongitude("");
                                    } else {
                                        Tr.setLatitude(Latitude + "");
                                        Tr.setLongitude(Longitude + "");
                                    }
                                    if (imageatt == 1) {
                                        PayLoadTawasulAttachment Tr1 = new PayLoadTawasulAttachment();
                                        Tr.setAttachmentId(UDID);
                                        Tr1.setAttachmentId(UDID);
                                        Tr1.setTicketCode(Tr.getTicketCode());
                                        Tr1.setFileName("TALKAHRABAFRIEND.png");
                                        Tr1.setFileContent(ConvertToBase64());
                                        TawasulAttachmentSet("", "", Tr1);
                                    } else {
                                        TawasulRequestSet("", "", Tr);
                                    }
                                }
                            } else {
                                // error case
                                if (response.code() >= 400 && response.code() < 500) {
                                    try {
                                        String errorBody = response.errorBody().string();
                                        ReusableMethods.showError(context, "", errorBody);
                                    } catch (Exception e) {
                                        ReusableMethods.ShowErrorMessage(context, getString(R.string.General_Error, response.code() + ""));
                                    }
                                } else {
                                    ReusableMethods.ShowErrorMessage(context, getString(R.string.General_Error, response.code() + ""));
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<SendOTPSetRespAdapter> call, Throwable t) {
                            ReusableMethods.CloseLoading();
                            ReusableMethods.handleFailure(AlkahrabaFriendActivity.this, t);
                        }
                    });
                }
            }
        });

        Resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled at once to block repeated taps while the call is pending.
                Resend.setEnabled(false);
                ReusableMethods.Loading(context);

                final MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstanceFetch().create(MyApiEndpointInterface.class);
                // Same call getOTP uses to request a code, with an empty code.
                Call<SendOTPSetRespAdapter> call = apiService.getAlkahrabaFriendSendOTPSet(mobileno, "", Service);
                call.enqueue(new Callback<SendOTPSetRespAdapter>() {
                    @Override
                    public void onResponse(Call<SendOTPSetRespAdapter> call, Response<SendOTPSetRespAdapter> response) {
                        ReusableMethods.CloseLoading();
                        if (response.isSuccessful()) {
                            ReusableMethods.ShowErrorMessage(AlkahrabaFriendActivity.this, getString(R.string.OTP_RESENT_SUCCESS));
                            // Restarting the timer repeats the 59-second lockout before another
                            // resend.
                            countDownTimer.start();
                        } else {
                            // A failed resend re-enables the button right away so the user can try
                            // again.
                            Resend.setEnabled(true);
                            // error case
                            if (response.code() >= 400 && response.code() < 500) {
                                try {
                                    String errorBody = response.errorBody().string();
                                    ReusableMethods.showError(context, "", errorBody);
                                } catch (Exception e) {
                                    ReusableMethods.ShowErrorMessage(context, getString(R.string.General_Error, response.code() + ""));
                                }
                            } else {
                                ReusableMethods.ShowErrorMessage(context, getString(R.string.General_Error, response.code() + ""));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SendOTPSetRespAdapter> call, Throwable t) {
                        ReusableMethods.CloseLoading();
                        Resend.setEnabled(true);
                        ReusableMethods.handleFailure(AlkahrabaFriendActivity.this, t);
                    }
                });
            }
        });
        MessageDialog.show();
    }
    private void getOTP(Activity context, final String Service, final String mobileno) {
        ReusableMethods.Loading(context);
        final MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstanceFetch().create(MyApiEndpointInterface.class);
        // Asks the server to send a code for the number; the OTP dialog opens only after this
        // succeeds.
        Call<SendOTPSetRespAdapter> call = apiService.getAlkahrabaFriendSendOTPSet(mobileno, "", Service);
        call.enqueue(new Callback<SendOTPSetRespAdapter>() {
            @Override
            public void onResponse(Call<SendOTPSetRespAdapter> call, Response<SendOTPSetRespAdapter> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    ShowOtp(context, Service, mobileno);
                } else {
                    // error case
                    if (response.code() >= 400 && response.code() < 500) {
                        try {
                            String errorBody = response.errorBody().string();
                            ReusableMethods.showError(context, "", errorBody);
                        } catch (Exception e) {
                            ReusableMethods.ShowErrorMessage(context, getString(R.string.General_Error, response.code() + ""));
                        }
                    } else {
                        ReusableMethods.ShowErrorMessage(context, getString(R.string.General_Error, response.code() + ""));
                    }
                }
            }

            @Override
            public void onFailure(Call<SendOTPSetRespAdapter> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(AlkahrabaFriendActivity.this, t);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow behaves like the back button.
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Stops GPS updates started by GetCurrentLocation so the listener stops receiving fixes
        // once the screen is gone.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }
}
