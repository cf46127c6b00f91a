/*
 * Two-step registration screen where the user reaches the contact step, can photograph an
 * authorization document, and submits to move on to OTP verification. Both step circles and both
 * connecting lines are drawn as filled or orange. A bottom-sheet item titled with "Camera" starts
 * a runtime permission check, which leads to openCamera. The camera writes its photo to a fixed
 * file, and the IMAGE_CAPTURE_CODE result rebuilds a content URI for that same file. It then
 * derives a file extension from the URI's MIME type and hands both to fileUploadAPI.
 */
package com.sec.customerservice.Activities;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;

import com.sec.customerservice.R;

import java.io.File;

/**
 * Implementing ItemClickListener lets the bottom dialog fragment report the tapped item's title
 * through onItemClick.
 */
public class OrgContactLayout extends AppCompatActivity implements ActionBottomDialogFragment.ItemClickListener {


    ImageView mImageView;
    TextView tvSelectedItem;
    /**
     * Set by openCamera to the URI of a new MediaStore image row.
     */
    Uri imageUri;
    /**
     * PERMISSION_CODE pairs the request made in onItemClick with its answer in
     * onRequestPermissionsResult, and IMAGE_CAPTURE_CODE pairs the camera launch with its branch
     * in onActivityResult.
     */
    private static final int PERMISSION_CODE = 1000;
    private int IMAGE_CAPTURE_CODE = 1001;
    private View step1, step2, line1, line2;
    private TextView stepTitle, stepDesc;
    TextView docUpload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orgcontactlayout);

        mImageView = (ImageView) findViewById(R.id.imageView);
        tvSelectedItem = (TextView) findViewById(R.id.tvSelectedItem);

        step1 = findViewById(R.id.circle_one);
        // Circle two and line two are filled here, unlike on the form screen, so the indicator
        // shows the second step as reached.
        step1.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_circle1_filled, null));

        line1 = findViewById(R.id.line_one);
        line1.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_orange_line, null));

        step2 = findViewById(R.id.circle_two);
        step2.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_circle2_filled, null));

        line2 = findViewById(R.id.line_two);
        line2.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_orange_line, null));

        stepTitle = (TextView) findViewById(R.id.steptitle);
        stepTitle.setText(getString(R.string.steptitlereg));

        stepDesc = (TextView) findViewById(R.id.steptext);
        stepDesc.setText(getString(R.string.steptextreg));

        docUpload = (TextView) findViewById(R.id.docupload);

        final Button btnSubmit = findViewById(R.id.submit_btn);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // OTPFlag is sent as true, and finish() removes this screen so that Back from the
                // OTP screen does not return to it.
                Intent intent = new Intent(OrgContactLayout.this, MobileOTPActivity.class);
                intent.putExtra("OTPFlag", true);
                startActivity(intent);
                OrgContactLayout.this.finish();

            }
        });

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {

        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // The returned intent is not read for the camera result. The URI is rebuilt from the same
        // directory and file name that openCamera gave as EXTRA_OUTPUT, so both must stay in step
        // or the upload points at a different file.
        if (requestCode == IMAGE_CAPTURE_CODE) {
            if (resultCode == RESULT_OK) {
                String[] projection = {MediaStore.Images.Media.DATA};

                ContentResolver contentResolver = getContentResolver();
                MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();

                File file = new File(Environment.getExternalStorageDirectory(),
                        "AuthorizationDoc.jpg");
                Uri filee = (FileProvider.getUriForFile(this,
                        getApplicationContext().getPackageName() + ".fileprovider",
                        file));
                // The resolver gives the MIME type, for example "image/jpeg", and MimeTypeMap
                // turns it into an extension such as "jpg".
                String extension = mimeTypeMap.getExtensionFromMimeType(contentResolver.getType(filee));
                fileUploadAPI(filee, extension);

            }
        } else if (requestCode == 42) {
            // For request code 42 the file URI comes from the returned intent's data, and the
            // extension is derived the same way as in the camera branch.
            if (resultCode == RESULT_OK) {
                // get the file url
                Uri uri = imageReturnedIntent.getData();
                ContentResolver contentResolver = getContentResolver();
                MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                String extension = mimeTypeMap.getExtensionFromMimeType(contentResolver.getType(uri));
                fileUploadAPI(uri, extension);

            }
        }

    }

    private void openCamera() {
        // A new MediaStore row is created with a title and description, but the camera is told to
        // write to the FileProvider URI of AuthorizationDoc.jpg in the external storage root.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "New Picture");
        values.put(MediaStore.Images.Media.DESCRIPTION, "From the Camera");
        imageUri = getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        //Camera intent
        File file = new File(Environment.getExternalStorageDirectory(),
                "AuthorizationDoc.jpg");
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this,
                "com.sec.customerservice.fileprovider",
                file));
        // The result arrives in onActivityResult under IMAGE_CAPTURE_CODE.
        startActivityForResult(cameraIntent, IMAGE_CAPTURE_CODE);
    }

    //handling permission result
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_CODE: {
                // Only the first grant result is checked, and it belongs to CAMERA because CAMERA
                // is first in the requested array. The WRITE_EXTERNAL_STORAGE answer is not
                // consulted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //permission from popup granted
                    openCamera();
                } else {
                    //permission from popup denied
                    Toast.makeText(this, "Permission denied...", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    //handling item of bottom fragment click
    @Override
    public void onItemClick(String item) {
        //comparing title of the clicked item

        if (item.contains("Camera")) {
            // Titles are matched by substring, so any item whose title contains "Camera" takes
            // this path. Only CAMERA is checked, but both CAMERA and WRITE_EXTERNAL_STORAGE are
            // requested. The camera opens at once if CAMERA is already granted, or later from
            // onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT >= 23) {
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    String[] permission = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    //show popup to request runtime permission
                    requestPermissions(permission, PERMISSION_CODE);

                } else {
                    //permission already granted
                    openCamera();
                }
            }

        } else if (item.contains("Gallery")) {
        }
    }


    private void fileUploadAPI(Uri imageUri,String ext) {
    }


}
