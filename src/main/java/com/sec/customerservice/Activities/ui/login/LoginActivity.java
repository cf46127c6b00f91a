/*
 * Signs a customer in, either from the typed customer type, numeric id or email and password, or
 * by replaying a credential saved from an earlier login after a biometric prompt or a DirectLogin
 * intent extra. Each path ends in getAccountsAPI, whose success starts a chain of Retrofit
 * callbacks: account details or contact persons, then getSessionIdAPI, then either a forced
 * password change through getCurrentUserAPI or device registration, which opens the dashboard
 * directly or first sends and validates an SMS one-time code. The steps hand data to each other
 * through the shared Globals instance g (auth value, CSRF token, cookie, account id, id number,
 * mobile number, device id) and through the default SharedPreferences keys "authinfo",
 * "biometric", "sync" and "language". The login button is disabled when a chain starts and
 * re-enabled on its ending branches, and a language change takes effect by restarting the
 * activity.
 */
package com.sec.customerservice.Activities.ui.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.Settings;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.sec.customerservice.Activities.ActionBottomDialogFragment;
import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.MainDashboardActivity;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Activities.SignUpActivity;
import com.sec.customerservice.Activities.SplashSliderActivity;
import com.sec.customerservice.Activities.ui.profilemgmt.MyProfileFragment;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.NetworkAvalability;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.Account;
import com.sec.customerservice.models.AccountsRespAdapter;
import com.sec.customerservice.models.AccountsResponseAdapter;
import com.sec.customerservice.models.ContactPersonSetRespAdapter;
import com.sec.customerservice.models.CurrentUser;
import com.sec.customerservice.models.CurrentUserRespAdapter;
import com.sec.customerservice.models.SessionIDResp;
import com.sec.customerservice.models.TwoFactorValidSetResp;
import com.sec.customerservice.models.UserAliasResp;
import com.sec.customerservice.models.UserDeviceSetResp;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG;
import static androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK;
import static androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL;

/**
 * Serves as the click listener for the form's login, sign-up and forgot-password views, and as the
 * item listener of the sign-up bottom sheet, whose choice arrives in onItemClick.
 */
public class LoginActivity extends FragmentActivity implements View.OnClickListener,ActionBottomDialogFragment.ItemClickListener {

    private TextView langVal;
    private Button indbtn;
    private Button bizbtn;
    private int responseCode = 0;
    /**
     * Identifier placed before the colon in the credential string: the typed digits, prefixed with
     * "CR" for business customers, or the alias returned by postGetUserAliasAPI for an email
     * login. It is cleared in onResume and before every login attempt.
     */
    private String uid = "";
    private String FULLNAME = "";
    /**
     * Value sent after "Basic " by getAccountsAPI. A password login builds it from uid and the
     * password through ReusableMethods.getEncryptedDetails; a direct or biometric login copies it
     * from g.authInfo. onResume clears it unless directLoginFlag is set.
     */
    String Authorizationinfo = "";
    String responsestr = "";
    private String X_CSRF_TOKEN = "";
    private String cookieVal = "";
    private static final String TAG ="LoginActivity.this" ;
    ArrayAdapter<String> spinneradapter;
    String BPID = "";
    String  Mobileno = "";
    String sequnecno = "";
    /**
     * Stays empty until one of the two type buttons is tapped, then holds the localized
     * acTypeIndividual or acTypeBusiness string. An empty value blocks login, and later checks
     * compare against getString results so they match in either language.
     */
    private String customertype = "";
    private Locale myLocale;
    JSONArray jsonArray;
    JSONObject jsonObject;
    JSONObject jsonObject1;
    JSONObject jsonObjectinner;
    private EditText userid;
    private EditText password;
    private Button loginbtn;
    private TextView bpno;
    private TextView mobileno;
    private EditText mobilenoedit;
    private TextView updatebtn;
    private Button posttestbtn;
    private ArrayList<String> customertypearray;
    /**
     * Created on the thread that builds the activity, which is the main thread, so runnables
     * posted to it run where views may be touched.
     */
    private Handler handler = new Handler();
    private TextView link_forgotpwd;
    private Button biometricLoginButton;
    private int canAuth;
    /**
     * Shared Globals instance that carries session data from one request callback to the next and
     * on to the dashboard.
     */
    private Globals g = Globals.getInstance();
    /**
     * Alias under which the AES key is created in, and looked up from, the AndroidKeyStore by
     * generateSecretKey and getSecretKey.
     */
    private static final String KEY_NAME = "Secret Key";
    private SecretKey secretKey;
    /**
     * Request code for the biometric enrollment settings screen. onActivityResult only acts on the
     * SMS consent code, so the enrollment result falls through to the superclass.
     */
    private static final int BIOMETRIC_REQUEST_CODE = 3000;
    /**
     * Kept as a field so onActivityResult can paste a code received by SMS into the open OTP
     * dialog. It stays null until displayOTP2FDialog has run once, which is why that method checks
     * for null.
     */
    private EditText ed_otp;
    /**
     * Set by getSessionIdAPI, then sent in quotes with every OTP send and validate call.
     */
    private String sessionID = "";
    /**
     * Passed to setUserAuthenticationParameters; a timeout of zero makes the keystore require a
     * fresh authentication for each use of the key.
     */
    private static final int VALIDITY_DURATION_SECONDS = 0;
    /**
     * Read from the "DirectLogin" intent extra. It keeps Authorizationinfo alive across onResume
     * and is sent to the device registration call.
     */
    private boolean directLoginFlag = false;

    /**
     * Runs biometric prompt callbacks by posting them to the main-thread handler, so the toasts
     * and the Retrofit calls they start run on the UI thread.
     */
    private Executor executor = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            handler.post(runnable);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the stored language before setContentView so the layout inflates with that
        // language's resources.
        ReusableMethods.changeLang(getBaseContext(), g.lang);
        setContentView(R.layout.login);

        final Intent intent =this.getIntent();
        // Installs a thread policy that permits everything, so StrictMode flags no disk or network
        // access on this thread; the version check is true on any device above API 9.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        userid = (EditText) findViewById(R.id.input_email);
        password = (EditText) findViewById(R.id.input_password);
        loginbtn = (Button) findViewById(R.id.btn_login);
        updatebtn = (TextView) findViewById(R.id.btn_signup);
        link_forgotpwd  = (TextView) findViewById(R.id.link_forgotpwd);
        link_forgotpwd.setOnClickListener(this);
        loginbtn.setOnClickListener(this);
        updatebtn.setOnClickListener(this);
        jsonObject = new JSONObject();
        jsonObject1 = new JSONObject();
        jsonArray = new JSONArray();
        jsonObjectinner = new JSONObject();

        langVal = (TextView) findViewById(R.id.link_lang);
        // Toggles between "en" and "ar"; any other value of g.lang is left as it is. The choice is
        // saved and the activity restarted so every label is inflated again in the new language.
        langVal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                langVal.setTextColor(getResources().getColor(R.color.colorSecOrange));
                if(g.lang.equals("en"))
                    g.lang = "ar";
                else if(g.lang.equals("ar"))
                    g.lang = "en";

                ReusableMethods.changeLang(getBaseContext(),g.lang);
                saveLocale(g.lang);
                restartActivity();
            }
        });

        indbtn = (Button) findViewById(R.id.btn_ind);
        bizbtn = (Button) findViewById(R.id.btn_biz);
        // Highlights the individual button, resets the business button to its normal look, and
        // records the individual type for validation and uid building.
        indbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                indbtn.setBackgroundResource(R.drawable.button_pressed);
                indbtn.setTextColor(getResources().getColor(R.color.colorWhite));
                bizbtn.setBackgroundResource(R.drawable.button_bg);
                bizbtn.setTextColor(getResources().getColor(R.color.colorSecBlue));
                customertype = getString(R.string.acTypeIndividual);
            }
        });
        // Mirror of the individual handler: highlights business, resets individual, and records
        // the business type, which later adds the "CR" prefix to numeric ids.
        bizbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bizbtn.setBackgroundResource(R.drawable.button_pressed);
                bizbtn.setTextColor(getResources().getColor(R.color.colorWhite));
                indbtn.setBackgroundResource(R.drawable.button_bg);
                indbtn.setTextColor(getResources().getColor(R.color.colorSecBlue));
                customertype = getString(R.string.acTypeBusiness);
            }
        });

        biometricLoginButton = findViewById(R.id.btn_biometric);
        // Hidden until canAuthenticate reports success below, so devices without usable biometrics
        // never show the button.
        biometricLoginButton.setVisibility(View.INVISIBLE);

        BiometricManager biometricManager = BiometricManager.from(this);
        switch (biometricManager.canAuthenticate()) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                Log.d(TAG, "App can authenticate using biometrics.");
                biometricLoginButton.setVisibility(View.VISIBLE);
                break;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                Log.e(TAG, "No biometric features available on this device.");
                break;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                Log.e(TAG, "Biometric features are currently unavailable.");
                break;
            // On Android 11 and later the user is sent to the system enrollment screen allowing
            // strong biometrics or the device credential; on older versions nothing happens and
            // the button stays hidden.
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:  // Prompts the user to enroll at least one biometric
                // For Android 11+: enrollment may be requested via an ACTION_BIOMETRIC_ENROLL intent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // Android 11
                    final Intent enrollIntent = new Intent(Settings.ACTION_BIOMETRIC_ENROLL);
                    enrollIntent.putExtra(Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED, BIOMETRIC_STRONG | DEVICE_CREDENTIAL);
                    startActivityForResult(enrollIntent, BIOMETRIC_REQUEST_CODE);
                }
                break;
        }

        // Biometric sign-in requires the "biometric" preference, which in this file only the yes
        // action of displayBiometricConsentDialog sets to true. When it is set and a stored
        // credential exists, availability is checked again before the prompt, because enrollment
        // can change after onCreate.
        biometricLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
                public void onClick(View view) {
                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(LoginActivity.this);
                        if(sharedPreferences.getBoolean("biometric",false)) {
                            // Loads the credential saved by getAccountsAPI after the last password
                            // login; it is the value replayed when the prompt succeeds.
                            g.authInfo = sharedPreferences.getString("authinfo", null);
                            if(!g.authInfo.isEmpty()) {
                                BiometricManager biometricManager = BiometricManager.from(LoginActivity.this);
                                switch (biometricManager.canAuthenticate()) {
                                    case BiometricManager.BIOMETRIC_SUCCESS:
                                        Log.d(TAG, "App can authenticate using biometrics.");
                                        showBiometricPrompt();
                                        break;
                                    case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                                        Log.e(TAG, "No biometric features available on this device.");
                                        break;
                                    case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                                        Log.e(TAG, "Biometric features are currently unavailable.");
                                        break;
                                    case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:  // Prompts the user to enroll at least one biometric
                                        // For Android 11+: enrollment may be requested via an ACTION_BIOMETRIC_ENROLL intent.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // Android 11
                                            final Intent enrollIntent = new Intent(Settings.ACTION_BIOMETRIC_ENROLL);
                                            enrollIntent.putExtra(Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED, BIOMETRIC_STRONG | DEVICE_CREDENTIAL);
                                            startActivityForResult(enrollIntent, BIOMETRIC_REQUEST_CODE);
                                        }
                                        break;
                                }
                            }
                            else
                               Toast.makeText(LoginActivity.this, "First time user: Login using credentials", Toast.LENGTH_SHORT).show();
                        } else {
                            // Biometric login is not enabled yet, so the user is told to sign in
                            // with credentials first, and the "sync" flag is set, the same flag
                            // getAccountsAPI sets when the account identity changes.
                            Toast.makeText(LoginActivity.this, R.string.BIOMETRIC_AUTH_AFTER_LOGIN, Toast.LENGTH_LONG).show();
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putBoolean("sync", true);
                            // commit writes synchronously, so the flag is on disk before the
                            // handler returns.
                            editor.commit();
                        }
                }
        });

        // A caller that passes DirectLogin skips the form: the credential already held in
        // g.authInfo is sent straight to getAccountsAPI.
        directLoginFlag = intent.getBooleanExtra("DirectLogin",false);
        if(directLoginFlag) {
            Authorizationinfo = g.authInfo.trim();
            getAccountsAPI(true, false);
        }
        Log.d(TAG,"Locale:"+getResources().getConfiguration().locale);
    }

    private void setLanguagePrefs() {
        // Compares the saved "language" preference (default "en") with the current g.lang and only
        // applies it and restarts when they differ, which avoids an endless restart loop.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String language = sharedPreferences.getString("language", "en");
        if(!g.lang.contentEquals(language)){
            changeLang(language);
            restartActivity();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the login identity whenever the screen comes back, so a later attempt builds
        // fresh credentials; a direct login keeps Authorizationinfo because it never passes
        // through the form.
        uid="";
        if(!directLoginFlag)
            Authorizationinfo = "";
        userid.setCursorVisible(true);
        // Restores the pressed look of the type buttons from customertype; with no type chosen
        // neither button is changed.
        if(customertype.equals(getString(R.string.acTypeBusiness))) {
            indbtn.setPressed(false);
            bizbtn.setPressed(true);
        }
        else if(customertype.equals(getString(R.string.acTypeIndividual))){
            indbtn.setPressed(true);
            bizbtn.setPressed(false);
        }
    }

    /**
     * Relaunches the same intent, extras included, and finishes this instance. Zero transitions
     * before and after make the language switch appear in place.
     */
    private void restartActivity() {
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);

    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; ids not listed here are ignored.
        switch (view.getId()){
        case R.id.link_forgotpwd:
                startActivity(new Intent(this,ForgotPasswordActivity.class));
                break;
            case R.id.btn_signup:
                // Opens the bottom sheet with argument 1; the option picked there comes back
                // through onItemClick.
                ActionBottomDialogFragment addPhotoBottomDialogFragment =
                        ActionBottomDialogFragment.newInstance(1);
                addPhotoBottomDialogFragment.show(getSupportFragmentManager(),"SplashSliderActivity");
                break;
            case R.id.btn_login:
                // Clears the previous credentials before validation, so a failed check cannot
                // leave an old value to be sent.
                Authorizationinfo = "";
                uid = "";

                // Checks in order: customer type chosen, both fields filled, then numeric id
                // versus email. Only the first failing check shows an error.
                if(customertype.equals("")) {
                    ReusableMethods.displayError(this, getString(R.string.CUSTOMER_TYPE_ERROR));
                }
                else if (userid.getText().toString().isEmpty()  || password.getText().toString().isEmpty()) {
                    ReusableMethods.displayError(this, getString(R.string.ALL_FIELDS));
                }
                else if(TextUtils.isDigitsOnly(userid.getText().toString())) {
                    if (customertype.equals(getString(R.string.acTypeBusiness)))
                        uid = "CR";
                    uid = uid + userid.getText().toString().trim();
                    String password1 = password.getText().toString().trim();
                    Authorizationinfo = ReusableMethods.getEncryptedDetails(uid + ":" + password1);
                    // Disabled until the request chain ends, so repeated taps cannot start
                    // parallel logins; every error branch re-enables it.
                    loginbtn.setEnabled(false);
                    getAccountsAPI(true,false);
                } else {
                    // Non-numeric input must be a valid email; otherwise the error appears on the
                    // field and no request is sent.
                    if(!ReusableMethods.isValidEmail(userid.getText().toString()))
                        userid.setError(getString(R.string.ERROR_EMAIL_VALIDATION));
                    else{
                        userid.setError(null);
                        loginbtn.setEnabled(false);
                        // An email cannot be used as the login id, so it is first exchanged for
                        // the account alias.
                        postGetUserAliasAPI(userid.getText().toString().trim(),password.getText().toString().trim());
                    }
                }

                break;
        }
    }

    /**
     * Looks up the login alias for an email, decrypts it, and continues to getAccountsAPI with the
     * alias as uid. The email is wrapped in single quotes, the same quoting used for the string
     * parameters of the other calls in this file.
     */
    private void postGetUserAliasAPI(String userAlias, String password1) {
        if (NetworkAvalability.isNetworkConnected(this)) {
            // Uses the Retrofit instance without cookies, since no session exists before this
            // first call.
            MyApiEndpointInterface apiInterface = RetroFitClientInstance.getRetrofitInstanceNoCookies().create(MyApiEndpointInterface.class);
            Call<UserAliasResp> call = apiInterface.postGetUserAlias("'" + userAlias + "'");
            ReusableMethods.Loading(this);
            call.enqueue(new Callback<UserAliasResp>() {
                @Override
                public void onResponse(Call<UserAliasResp> call, Response<UserAliasResp> response) {
                    if (response.isSuccessful()) {
                        // A null alias closes the loading indicator and re-enables the button
                        // without showing any message.
                        if (response.body().getD().getUserAlias() != null) {
                            uid = response.body().getD().getUserAlias().trim();
                            uid = ReusableMethods.getDecryptedDetails(uid);
                            Log.d("postGetUserAliasAPI:", uid);
                            if(uid.equals(userAlias))
                            {
                                ReusableMethods.CloseLoading();
                                Runnable action = new Runnable() {
                                    @Override
                                    public void run() {
                                        loginbtn.setEnabled(true);
                                    }
                                };
                                ReusableMethods.displayMsgDialogOK(LoginActivity.this, getResources().getString(R.string.ALERT), getResources().getString(R.string.ERROR_401 ), getResources().getString(R.string.OK_BUTTON), action);
                            }
                            else {
                                Authorizationinfo = ReusableMethods.getEncryptedDetails(uid + ":" + password1);
                                getAccountsAPI(true, false);
                            }
                        } else {
                            ReusableMethods.CloseLoading();
                            loginbtn.setEnabled(true);
                        }
                    } else {
                        ReusableMethods.CloseLoading();
                        ReusableMethods.handleLoginError(LoginActivity.this,response);
                        loginbtn.setEnabled(true);
                    }
                }

                @Override
                public void onFailure(Call<UserAliasResp> call, Throwable t) {
                    ReusableMethods.CloseLoading();
                    // Reports the failure and re-enables the login button so the user can retry.
                    displayNetworkError(t);

                }
            });
        } else {
            // Offline: nothing is sent and the button is re-enabled right away.
            ReusableMethods.show("No Internet Connection", getResources().getColor(R.color.colorRed), LoginActivity.this);
            loginbtn.setEnabled(true);
        }
    }

    @Override
    public void onItemClick(String item) {
        if (item.equals("1")) {
            Intent intent = new Intent(LoginActivity.this, SignUpActivity.class);
            intent.putExtra("CustType","1");
            startActivity(intent);
        } else if (item.equals("2")) {
            Intent intent = new Intent(LoginActivity.this, SignUpActivity.class);
            intent.putExtra("CustType","2");
            startActivity(intent);
        }
    }


    /**
     * Shows a system prompt that accepts a weak biometric or the device credential and asks for
     * explicit confirmation. Callbacks arrive through executor on the main thread; on success the
     * credential stored in g.authInfo is replayed through getAccountsAPI with the biometric flag
     * set.
     */
    private void showBiometricPrompt() {
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.BIOMETRIC_LOGIN_SEC))
                .setSubtitle(getString(R.string.BIOMETRIC_LOGIN_SUBTEXT))
                .setConfirmationRequired(true)
                .setAllowedAuthenticators(BIOMETRIC_WEAK|DEVICE_CREDENTIAL)
                .build();
        BiometricPrompt biometricPrompt = new BiometricPrompt(LoginActivity.this,
                executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                Toast.makeText(getApplicationContext(), getString(R.string.AUTH_ERROR)+ errString, Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                Toast.makeText(getApplicationContext(), R.string.BIOMETRIC_AUTH_SUCCESS, Toast.LENGTH_SHORT).show();
                // Copies the stored credential into the field getAccountsAPI reads, then starts
                // the normal chain with biometricAuthentication true, which skips the identity
                // check and the credential save.
                Authorizationinfo = g.authInfo;
                getAccountsAPI(true, true);
                result.getCryptoObject();
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                Toast.makeText(getApplicationContext(), R.string.BIOMETRIC_AUTH_FAIL, Toast.LENGTH_SHORT).show();

            }
        });
        // The prompt is only started on Android 6.0 and later; older devices get a toast instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            biometricPrompt.authenticate(promptInfo);
        }
        else
            Toast.makeText(this, R.string.BIOMETRIC_NOT_SUPPORTED, Toast.LENGTH_SHORT).show();
    }

    /**
     * Creates an AES key in the AndroidKeyStore from the given spec and stores it in the field
     * secretKey. Before Android 6.0 nothing happens, and any error is only printed, leaving the
     * field unchanged.
     */
    private void generateSecretKey(KeyGenParameterSpec keyGenParameterSpec) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                if (keyGenerator != null) {
                    keyGenerator.init(keyGenParameterSpec);
                    secretKey = keyGenerator.generateKey();
                }
            }
        } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Returns the key stored under KEY_NAME, or creates a new AES/CBC/PKCS7 key that requires user
     * authentication. load(null) must run before any lookup in the AndroidKeyStore. Any keystore
     * or generator error is printed and null is returned.
     */
    private SecretKey getSecretKey(){
        KeyStore keyStore = null;
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            SecretKey secretKey = (SecretKey) keyStore.getKey(KEY_NAME,null);
            if (secretKey != null)
                return secretKey;
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_NAME,KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());

            return keyGenerator.generateKey();
        } catch (KeyStoreException | IOException | CertificateException |
                NoSuchAlgorithmException | UnrecoverableKeyException | NoSuchProviderException | InvalidAlgorithmParameterException exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Returning cipher for the encryption session
     * */
    private Cipher getCipher() throws NoSuchPaddingException, NoSuchAlgorithmException {
        // Builds the transformation "AES/CBC/PKCS7Padding", which matches the block mode and
        // padding declared in every key spec in this file.
        return Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                + KeyProperties.BLOCK_MODE_CBC + "/"
                + KeyProperties.ENCRYPTION_PADDING_PKCS7);
    }

    /**
     * Reads "language" from the "CommonPrefs" file rather than the default preferences that
     * saveLocale writes; an empty value makes changeLang return at once.
     */
    public void loadLocale(){
        SharedPreferences prefs = getSharedPreferences("CommonPrefs", Activity.MODE_PRIVATE);
        String language = prefs.getString("language","");
        changeLang(language);
    }

    /**
     * Empty input is ignored. "en" becomes Locale("en") and any other code gets the "EG" country,
     * so "ar" becomes ar_EG. The code is saved, set as the JVM default and applied to the base
     * context's resources through a new Configuration.
     */
    public void changeLang(String lang) {

        if(lang.equalsIgnoreCase(""))
            return;
        Log.d("Language selected is",""+lang);
        g.lang = lang;
        if(lang.equals("en"))
            g.locale = new Locale(lang);
        else
            g.locale = new Locale(lang,"EG");
        saveLocale(lang);
        Locale.setDefault(g.locale);
        Configuration config = new Configuration();
        config.locale = g.locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());

    }

    /**
     * commit writes synchronously, so the choice is on disk before restartActivity creates the new
     * instance.
     */
    public void saveLocale(String lang){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("language",lang);
        editor.commit();
    }

    /**
     * Second step for account type 1. It loads the account with its address-independent phones,
     * mobile phones and emails, using g.bpid and g.authInfo set by getAccountsAPI. The loading
     * indicator opened by getAccountsAPI stays up until a later step closes it.
     */
    private void getAccountDetailsAPI() {
        MyApiEndpointInterface apiInterface = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        Call<AccountsResponseAdapter> call = apiInterface.getAccounts(g.bpid,"AccountAddressIndependentPhones,AccountAddressIndependentMobilePhones,AccountAddressIndependentEmails","Basic "+g.authInfo);

        call.enqueue(new Callback<AccountsResponseAdapter>() {
            @Override
            public void onResponse(Call<AccountsResponseAdapter> call, Response<AccountsResponseAdapter> response) {
                if(response.isSuccessful()) {
                    Account results = response.body().getAccount();
                    // The first mobile number, nickname and date of birth are copied into g only
                    // when at least one mobile phone is returned; with an empty list the chain
                    // still continues without them.
                    if(results.getAccountAddressIndependentMobilePhones().getResults().size() != 0) {
                        if(results.getAccountAddressIndependentMobilePhones().getResults().get(0).getPhoneNo() != null)
                            g.mobileno = results.getAccountAddressIndependentMobilePhones().getResults().get(0).getPhoneNo().trim();
                        if(results.getNickname() != null)
                            g.aliasName = results.getNickname().trim();
                        if(results.getDOB() != null)
                            g.dob = results.getDOB().trim();
                        Log.d("getAccountsAPI",""+g.mobileno);
                    }
                    // Continues to the session step whether or not a mobile number was found.
                    getSessionIdAPI();
                }
                else {
                    ReusableMethods.CloseLoading();
                    ReusableMethods.handleLoginError(LoginActivity.this, response);
                    loginbtn.setEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<AccountsResponseAdapter> call, Throwable t) {
                ReusableMethods.CloseLoading();
                displayNetworkError(t);


            }
        });
    }

    /**
     * Starts every login chain. It sends the credential with the "Fetch" value to get a CSRF token
     * and cookie, records the first account's identity in g, then continues with details or
     * contact persons. When biometricAuthentication is true the identity check and the credential
     * save are skipped and a keystore key is created instead.
     */
    public void getAccountsAPI(boolean csrfRequired, boolean biometricAuthentication) {
        // The editor is taken before the request so the callback can reset or store preferences
        // with it.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        if (NetworkAvalability.isNetworkConnected(this)) {
            MyApiEndpointInterface apiInterface = RetroFitClientInstance.getRetrofitInstanceFetch().create(MyApiEndpointInterface.class);
            Call<AccountsRespAdapter> call = apiInterface.getAccounts("Fetch","Basic " + Authorizationinfo.trim());
            ReusableMethods.Loading(this);
            call.enqueue(new Callback<AccountsRespAdapter>() {
                @Override
                public void onResponse(Call<AccountsRespAdapter> call, Response<AccountsRespAdapter> response) {
                    if (response.isSuccessful()) {
                        Log.d("getAccountsAPI", " Successful");
                        if(response.body() != null){
                            // When an id number from an earlier login is known and the first
                            // account returned has a different one, another customer has signed
                            // in. The stored credential is removed, biometric login turned off and
                            // "sync" flagged. For example, g.idnumber "111" and a response with
                            // "222" clear the saved biometric login.
                            if(!biometricAuthentication && !g.idnumber.isEmpty() && response.body().getAccountsResp().getResults() != null && response.body().getAccountsResp().getResults().size() > 0) {
                                if (!(g.idnumber.contentEquals(response.body().getAccountsResp().getResults().get(0).getIDNumber().trim()))) {
                                    g = Globals.getInstance();
                                    editor.putString("authinfo", null);
                                    editor.putBoolean("biometric", false);
                                    editor.putBoolean("sync", true);
                                    editor.commit();
                                }
                            }
                        }
                        // Saves the cookie and CSRF token from the response headers; the device,
                        // OTP and password calls later send g.csrfToken. Either value is null when
                        // its header is missing.
                        g.cookieVal = response.headers().get("set-cookie");
                        g.csrfToken = response.headers().get("x-csrf-token");
                        // A password or direct login stores its credential in g and under
                        // "authinfo"; that is the value the biometric button later replays.
                        if(!biometricAuthentication) {
                            g.authInfo = Authorizationinfo.trim();
                            editor.putString("authinfo", g.authInfo.trim());
                            editor.commit();
                        }
                        else {
                            // On Android 11 and later the key demands a fresh strong biometric or
                            // device credential for every use; on Android 6 to 10 it only requires
                            // user authentication, without those parameters.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                generateSecretKey(new KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                                        .setUserAuthenticationRequired(true)
                                        .setUserAuthenticationParameters(VALIDITY_DURATION_SECONDS, KeyProperties.AUTH_BIOMETRIC_STRONG | KeyProperties.AUTH_DEVICE_CREDENTIAL)
                                        .build());
                            }
                            else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    generateSecretKey(new KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                                            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                                            .setUserAuthenticationRequired(true)
                                            .build());
                                }
                            }
                        }
                        // Only the first account result is used. An empty result list ends the
                        // chain with the NAVIGATE_TEXT error and re-enables the button.
                        if (response.body() != null && !response.body().getAccountsResp().getResults().isEmpty()) {
                            g.bpid = response.body().getAccountsResp().getResults().get(0).getAccountID().trim();
                            g.idnumber = response.body().getAccountsResp().getResults().get(0).getIDNumber().trim();
                            // AccountTypeID "1" sets customer type 1 and continues through
                            // getAccountDetailsAPI; any other value sets 2 and continues through
                            // getContactPersonsAPI.
                            if (response.body().getAccountsResp().getResults().get(0).getAccountTypeID().equals("1"))
                                g.customertype = 1;
                            else
                                g.customertype = 2;

                            g.fullName = response.body().getAccountsResp().getResults().get(0).getFullName().trim();
                            // Falls back to first and last name joined by a space when the full
                            // name is blank.
                            if (g.fullName.isEmpty())
                                g.fullName = response.body().getAccountsResp().getResults().get(0).getFirstName() + " " + response.body().getAccountsResp().getResults().get(0).getLastName();
                            // Every call of this method in the file passes true, so the chain
                            // always continues here.
                            if (csrfRequired) {
                                if (g.customertype == 1) {
                                    getAccountDetailsAPI();
                                } else {
                                    getContactPersonsAPI();
                                }
                            }
                            // Runs after the next request is enqueued, but its response is handled
                            // later on this same thread, so the flag is set before that callback
                            // reads g.
                            g.isCAAvailable = response.body().getAccountsResp().getResults().get(0).getIsCAAvailable();
                        } else {
                            ReusableMethods.CloseLoading();
                            List<String>  errmsgs = new ArrayList<String>();
                            errmsgs.add(getString(R.string.NAVIGATE_TEXT));
                            ReusableMethods.showError( LoginActivity.this, "Error", errmsgs);
                            loginbtn.setEnabled(true);
                        }
                    }
                    else {
                        ReusableMethods.CloseLoading();
                        ReusableMethods.handleLoginError(LoginActivity.this,response);
                        loginbtn.setEnabled(true);
                    }

                }

                @Override
                public void onFailure(Call<AccountsRespAdapter> call, Throwable t) {
                    ReusableMethods.CloseLoading();
                    displayNetworkError(t);

                }
            });
        } else {
            ReusableMethods.show(getString(R.string.NoInternet), getResources().getColor(R.color.colorRed), LoginActivity.this);
            loginbtn.setEnabled(true);
        }
    }

    /**
     * Shared failure path: reports the error through ReusableMethods and re-enables the login
     * button.
     */
    private void displayNetworkError(Throwable t) {
        ReusableMethods.handleFailure(this,t);
        loginbtn.setEnabled(true);
    }

    /**
     * Second step for account types other than 1: loads the account's contact persons and stores
     * the first one's mobile number in g before asking for a session id. The profile screen's
     * static account list is reset to a new empty list first.
     */
    private void getContactPersonsAPI() {
        MyApiEndpointInterface apiInterface = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        Call<ContactPersonSetRespAdapter> call = apiInterface.getContactPersons(g.bpid,"Basic "+g.authInfo);
        MyProfileFragment.accounts = new ArrayList<>();
        ReusableMethods.Loading(this);
        call.enqueue(new Callback<ContactPersonSetRespAdapter>() {
            @Override
            public void onResponse(Call<ContactPersonSetRespAdapter> call, Response<ContactPersonSetRespAdapter> response) {
                ReusableMethods.CloseLoading();
                if(response.isSuccessful()) {
                    // With no contact persons g.mobileno keeps its previous value, and the chain
                    // still continues.
                    if (!response.body().getContactPersonSetResp().getResults().isEmpty())
                        g.mobileno = response.body().getContactPersonSetResp().getResults().get(0).getMobileNumber().trim();
                    Log.d("getContactPersonsAPI",""+g.mobileno);
                    getSessionIdAPI();
                }
                else {
                    ReusableMethods.handleLoginError(LoginActivity.this,response);
                    loginbtn.setEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<ContactPersonSetRespAdapter> call, Throwable t) {
                ReusableMethods.CloseLoading();
                displayNetworkError(t);
            }
        });
    }

    /**
     * Registers this device for the account with its ANDROID_ID, the fixed value "'01'", the FCM
     * id and the direct-login flag. The reply decides whether two-factor validation is still
     * needed or the dashboard can open now. The device id is also kept in g for the OTP validation
     * call.
     */
    private void getSaveUserDeviceInfoAPI(Context context) {
        g.deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        MyApiEndpointInterface apiInterface = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        Call<UserDeviceSetResp> call = apiInterface.postSaveUserDeviceInfo("Basic "+g.authInfo,g.csrfToken,"application/json", "application/json", "'"+g.deviceId+"'", "'01'", "'"+g.fcmId+"'",directLoginFlag);
        call.enqueue(new Callback<UserDeviceSetResp>() {
            @Override
            public void onResponse(Call<UserDeviceSetResp> call, Response<UserDeviceSetResp> response) {
                if(response.isSuccessful()) {
                    Log.d("getSaveUserDeviceInfo", " Successful");
                    // Not yet validated: an SMS retriever receiver is registered, and only
                    // broadcasts from senders holding SmsRetriever.SEND_PERMISSION reach it,
                    // before the OTP is requested.
                    if(!response.body().getD().getTwoFactorValidated()) {
                        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
                        registerReceiver(ReusableMethods.smsVerificationReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
                        postSendOTP2FAPI();
                    }
                    else {
                        Log.d("getSaveUserDeviceInfo","2F Validation Done");
                        // Already validated: the form is cleared and the dashboard opened without
                        // an OTP step.
                        Intent intent = new Intent(LoginActivity.this, MainDashboardActivity.class);
                        userid.setText("");
                        password.setText("");
                        loginbtn.setEnabled(true);
                        ReusableMethods.CloseLoading();
                        startActivity(intent);
                    }
                }
                else {
                    ReusableMethods.CloseLoading();
                    ReusableMethods.handleLoginError(context,response);
                    loginbtn.setEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<UserDeviceSetResp> call, Throwable t) {
                ReusableMethods.CloseLoading();
                displayNetworkError(t);
            }
        });
    }

    /**
     * Asks whether biometric login should be enabled; yes sets the "biometric" preference to true
     * and no leaves it unchanged.
     */
    private void displayBiometricConsentDialog() {
        Runnable yesAction = new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(LoginActivity.this).edit();
                editor.putBoolean("biometric",true);
                editor.commit();
            }
        };
        ReusableMethods.displayMsgDialog(this,"Biometric Login","Would you like to enable biometric authentication for SEC Customer Services?",getString(R.string.yes),getString(R.string.no),yesAction,null);
    }

    /**
     * Gets a session id for the OTP calls. When the account is flagged with an initial password
     * the user is sent to the password change dialog and the chain stops there; otherwise device
     * registration follows.
     */
    private void getSessionIdAPI() {
        MyApiEndpointInterface apiInterface = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        Call<SessionIDResp> call = apiInterface.getSessionID();
        call.enqueue(new Callback<SessionIDResp>() {
            @Override
            public void onResponse(Call<SessionIDResp> call, Response<SessionIDResp> response) {
                if(response.isSuccessful()) {
                    sessionID = response.body().getD().getSessionId().trim();
                    if(response.body().getD().getPasswordInitial())
                        getCurrentUserAPI();
                    else
                        getSaveUserDeviceInfoAPI(LoginActivity.this);
                    Log.d("getSessionIdAPI"," "+sessionID);
                }
                else {
                    ReusableMethods.CloseLoading();
                    ReusableMethods.handleLoginError(LoginActivity.this,response);
                    loginbtn.setEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<SessionIDResp> call, Throwable t) {
                ReusableMethods.CloseLoading();
                displayNetworkError(t);
            }
        });
    }

    /**
     * Uses the gateway Retrofit instance to read the current user name, which the password change
     * request needs in its path and body.
     */
    private void getCurrentUserAPI() {
        MyApiEndpointInterface apiInterface = RetroFitClientInstance.getGatewayRetrofitInstance().create(MyApiEndpointInterface.class);
        Call<CurrentUserRespAdapter> call = apiInterface.getCurrentUser();
        call.enqueue(new Callback<CurrentUserRespAdapter>() {
            @Override
            public void onResponse(Call<CurrentUserRespAdapter> call, Response<CurrentUserRespAdapter> response) {
                ReusableMethods.CloseLoading();
                if(response.isSuccessful()) {
                    String userName = response.body().getCurrentUserResp().getCurrentUser().getUserName();
                    Log.d("getCurrentUserAPI"," "+userName);
                    loginbtn.setEnabled(true);
                    displayChangePasswordDialog(userName);
                }
                else {
                    ReusableMethods.handleLoginError(LoginActivity.this,response);
                    loginbtn.setEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<CurrentUserRespAdapter> call, Throwable t) {
                ReusableMethods.CloseLoading();
                displayNetworkError(t);
            }
        });
    }

    /**
     * Collects the current, new and repeated passwords. Only the first empty field, in that order,
     * gets an error. When all are filled, a mismatch between new and repeat shows an error dialog
     * and sends nothing; for example, "abc1" and "abc2" are rejected. The dialog is only shown
     * while the activity is not finishing.
     */
    private void displayChangePasswordDialog(String userName) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.iv_change_pass_dialog);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle(getString(R.string.CHANGE_PASSWORD));
        final EditText et_current = dialog.findViewById(R.id.tv_value211);
        final EditText et_newpass = dialog.findViewById(R.id.tv_value221);
        final EditText et_rptpass = dialog.findViewById(R.id.tv_value231);
        Button changeButton = dialog.findViewById(R.id.bt_changepass);
        Button cancelButton = dialog.findViewById(R.id.bt_cancelpass);
        changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String  currentPass = et_current.getText().toString();
                String  newPass     = et_newpass.getText().toString();
                String  repeatPass  = et_rptpass.getText().toString();

                if(currentPass.isEmpty() || newPass.isEmpty() || repeatPass.isEmpty()) {
                    if(currentPass.isEmpty()) {
                        et_current.setError(getString(R.string.CHANGE_PASSWORD_EMPTY_OLD_PASSWORD));
                    }
                    else if (newPass.isEmpty()) {
                        et_newpass.setError(getString(R.string.CHANGE_PASSWORD_ERROR_MESSAGE1));
                    }
                    else {
                        et_rptpass.setError(getString(R.string.CHANGE_PASSWORD_ERROR_MESSAGE2));
                    }
                }
                else if(newPass.contentEquals(repeatPass)) {
                    putCredentialCollectionAPI(userName, currentPass, newPass, dialog);
                }
                else {
                    ReusableMethods.displayMsgDialog(LoginActivity.this, getString(R.string.error),getString(R.string.CHANGE_PASSWORD_ERROR_MESSAGE2),  getString(R.string.OK_BUTTON), "", null, null);;
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        if(!isFinishing()){
            dialog.show();
        }
    }

    /**
     * Sends the user name, current password and new password in a CurrentUser body with the CSRF
     * token from getAccountsAPI. Success shows a confirmation and closes the dialog without
     * continuing the login; failure leaves the dialog open for another try.
     */
    private void putCredentialCollectionAPI(String userName, String currentPass, String newPass, Dialog dialog) {
        MyApiEndpointInterface apiInterface = RetroFitClientInstance.getGatewayRetrofitInstance().create(MyApiEndpointInterface.class);
        CurrentUser currentUser = new CurrentUser();
        currentUser.setUserName(userName);
        currentUser.setCurrentPassword(currentPass);
        currentUser.setPassword(newPass);
        Call<CurrentUserRespAdapter> call = apiInterface.putCredentialCollection(g.csrfToken,userName,currentUser);
        ReusableMethods.Loading(this);
        call.enqueue(new Callback<CurrentUserRespAdapter>() {
            @Override
            public void onResponse(Call<CurrentUserRespAdapter> call, Response<CurrentUserRespAdapter> response) {
                ReusableMethods.CloseLoading();
                if(response.isSuccessful()) {
                    ReusableMethods.displayMsgDialog(LoginActivity.this, getString(R.string.SUCCESS), getString(R.string.CONFIRMATION), getString(R.string.OK_BUTTON), "", null, null);;
                    dialog.dismiss();
                    Log.d("putCredCollectionAPI"," ");
                }
                else {
                    ReusableMethods.handleLoginError(LoginActivity.this, response);
                }
            }

            @Override
            public void onFailure(Call<CurrentUserRespAdapter> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(LoginActivity.this, t);
            }
        });
    }

    /**
     * Asks the server to send a two-factor code for the stored id number and mobile number, tagged
     * '2FA' and tied to the session id. On success the OTP dialog opens and the login button is
     * re-enabled.
     */
    private void postSendOTP2FAPI() {
        MyApiEndpointInterface apiInterface = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        Call<JSONObject> call = apiInterface.postSendOTP2F("Basic "+g.authInfo,g.csrfToken,"'"+g.idnumber+"'", "'"+g.mobileno+"'", "'2FA'", "'"+sessionID+"'");
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

                ReusableMethods.CloseLoading();
                if(response.isSuccessful()) {
                    displayOTP2FDialog();
                    loginbtn.setEnabled(true);
                    Log.d("postSendOTP2FAPI"," ");
                }
                else {
                    ReusableMethods.handleLoginError(LoginActivity.this, response);
                    loginbtn.setEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(LoginActivity.this, t);
            }
        });
    }

    /**
     * Builds the OTP dialog, which a touch outside cannot close, starts SMS retrieval, and keeps
     * Resend disabled during a 59-second countdown. Verify accepts exactly four characters; Resend
     * requests a new code and restarts the same timer.
     */
    private void displayOTP2FDialog() {
        final Dialog MessageDialog = new Dialog(this);
        MessageDialog.setContentView(R.layout.otp_dialog);
        MessageDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        MessageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MessageDialog.setCanceledOnTouchOutside(false);
        final Button verifyButton = (Button) MessageDialog.findViewById(R.id.btn_Verify);
        final Button Resend = (Button) MessageDialog.findViewById(R.id.btn_Resend);
        final Button cancelButton = (Button) MessageDialog.findViewById(R.id.btn_cancel);
        ed_otp = (EditText) MessageDialog.findViewById(R.id.ed_otp);
        TextView titleView = (TextView) MessageDialog.findViewById(R.id.textView17);
        TextView messageView = (TextView) MessageDialog.findViewById(R.id.txt_mobmsg);
        final TextView txt_resendmsq = (TextView) MessageDialog.findViewById(R.id.txt_resendmsq);
        titleView.setText(getString(R.string.TWO_FACTOR));
        messageView.setText(getString(R.string.OTP_MESSAGE_2F));
        Resend.setEnabled(false);

        ReusableMethods.startSmsTask(this);
        Context context = this;
        // Ticks once per second from 59000 ms. Integer division truncates, so 42500 ms left shows
        // "42".
        CountDownTimer countDownTimer = new CountDownTimer(59000, 1000) {
            public void onTick(long millisUntilFinished) {
                // the time is broken into millis,convert it to seconds
                txt_resendmsq.setText(context.getString(R.string.OTP_RESEND_TEXT,""+millisUntilFinished/1000));
                Resend.setEnabled(false);
            }

            public void onFinish() {
                Resend.setEnabled(true);
                txt_resendmsq.setText("");
            }
        }.start();

        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a four-character code is sent, the same length onActivityResult accepts
                // from an SMS.
                if(ed_otp.getText().toString().length() == 4) {
                    postValidateOTP2FAPI(ed_otp.getText().toString(),MessageDialog);
                }
                else
                    ed_otp.setError(context.getString(R.string.OTP_LENGTH_ERROR));
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the dialog ends this attempt; the login button is already enabled, so a
                // new login can start.
                MessageDialog.dismiss();
            }
        });

        Resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled at once so repeated taps cannot send several codes; each failure branch
                // enables it again.
                Resend.setEnabled(false);
                if (NetworkAvalability.isNetworkConnected(LoginActivity.this)) {
                    MyApiEndpointInterface apiInterface = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
                    Call<JSONObject> call = apiInterface.postSendOTP2F("Basic "+g.authInfo,g.csrfToken,"'"+g.idnumber+"'", "'"+g.mobileno+"'", "'2FA'", "'"+sessionID+"'");
                    ReusableMethods.Loading(context);
                    call.enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                            ReusableMethods.CloseLoading();
                            if (response.isSuccessful()) {
                                ReusableMethods.displayMsg(context, context.getString(R.string.INFO), context.getString(R.string.OTP_RESENT_SUCCESS));
                                ed_otp.setText("");
                                // start resets the countdown to the full 59 seconds, keeping
                                // Resend disabled again until it ends.
                                countDownTimer.start();
                            } else if (response.code() >= 400 && response.code() < 500) {
                                try {
                                    ReusableMethods.handleError(context, response);
                                } catch (Exception e) {
                                    Log.e("err_code ", e + "---" + e.getLocalizedMessage());
                                }
                                Resend.setEnabled(true);
                            } else {
                                ReusableMethods.handleLoginError(context, response);
                                Resend.setEnabled(true);
                            }
                        }

                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable t) {
                            ReusableMethods.CloseLoading();
                            Resend.setEnabled(true);
                            ReusableMethods.handleFailure(LoginActivity.this, t);
                        }
                    });
                } else {
                    // Offline: the button is enabled again without sending anything.
                    Resend.setEnabled(true);
                }
            }
        });
        MessageDialog.show();
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
        startActivity(new Intent(this,SplashSliderActivity.class));
    }

    /**
     * Checks the entered code against the id number, mobile number, session and device id. A
     * validated code opens the dashboard; a wrong code shows a mismatch message and leaves the OTP
     * dialog open for another try.
     */
    private void postValidateOTP2FAPI(String otpValue, Dialog messageDialog) {
        MyApiEndpointInterface apiInterface = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        Call<TwoFactorValidSetResp> call = apiInterface.postValidate2FOTP("Basic "+g.authInfo,g.csrfToken, "'"+g.idnumber+"'","'"+g.mobileno+"'","'"+otpValue+"'","'"+sessionID+"'","'"+g.deviceId+"'");
        ReusableMethods.Loading(this);
        call.enqueue(new Callback<TwoFactorValidSetResp>() {
            @Override
            public void onResponse(Call<TwoFactorValidSetResp> call, Response<TwoFactorValidSetResp> response) {
                if(response.isSuccessful()) {
                    if(response.body().getD().getOTPValidated()) {
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(LoginActivity.this).edit();
                        // Turns biometric login off after each completed two-factor login, so the
                        // biometric button asks for consent again before it can replay the saved
                        // credential.
                        editor.putBoolean("biometric",false);
                        editor.commit();
                        messageDialog.dismiss();
                        Intent intent = new Intent(LoginActivity.this, MainDashboardActivity.class);
                        userid.setText("");
                        password.setText("");
                        userid.requestFocus();;
                        ReusableMethods.CloseLoading();
                        loginbtn.setEnabled(true);
                        startActivity(intent);
                    }
                    else {
                        ReusableMethods.CloseLoading();
                        ReusableMethods.displayMsgDialog(LoginActivity.this, getString(R.string.INFO), getString(R.string.VALIDATION_OTP_DOESNOT_MATCH), getString(R.string.OK_BUTTON), null, null, null);
                    }
                    Log.d("postSendOTP2FAPI"," ");
                }
                else {
                    ReusableMethods.CloseLoading();
                    ReusableMethods.handleLoginError(LoginActivity.this, response);
                }
            }

            @Override
            public void onFailure(Call<TwoFactorValidSetResp> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(LoginActivity.this, t);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ReusableMethods.SMS_CONSENT_REQUEST) {
            if (resultCode == RESULT_OK && data != null) {
                String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                String otp= ReusableMethods.parseOneTimeCode(message);//extract otp val from msg
                if(otp.length() == 4 && ed_otp != null)
                    ed_otp.setText(otp);
            }
        }
    }
}
