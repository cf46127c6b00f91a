/*
 * Shows a three-page swipeable intro with login, sign-up, quick-service, language and bottom-menu
 * entries, and checks at start whether a newer app version must be installed. When the shared
 * checkUpdate flag is set, onCreate fetches the mobile config, compares its version with the
 * installed one and shows an update dialog. A false remind-later value turns updateOptional off,
 * after which most entries only show the update dialog. In-app update flows started by
 * updateAppVersion report back through onActivityResult under REQUEST_CODE_UPDATE, while an
 * install listener drives the progress bar and the restart snackbar. Language toggles are saved to
 * preferences and restart the activity so layouts inflate in the new locale.
 */
package com.sec.customerservice.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.sec.customerservice.Activities.ui.login.LoginActivity;
import com.sec.customerservice.Activities.ui.quickservices.QuickServicesActivity;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.R;
import com.sec.customerservice.Utility.CustomViewPager;
import com.sec.customerservice.Utility.NetworkAvalability;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.MobileConfigAdapter;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashSliderActivity extends AppCompatActivity implements View.OnClickListener, ActionBottomDialogFragment.ItemClickListener {

    private static final String TAG = "SplashSliderActivity";
    /**
     * Passed to startUpdateFlowForResult so that onActivityResult can tell the in-app update
     * result apart from other results.
     */
    private static final int REQUEST_CODE_UPDATE = 3000;
    /**
     * Store page opened by every update button that does not use the in-app update flow.
     */
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=com.example.customerapp";
    /**
     * This activity reads and writes the checkUpdate, lang, locale and smEnableQS fields on it.
     */
    private Globals g = Globals.getInstance();
    private CustomViewPager viewPager;
    private MyViewPagerAdapter myViewPagerAdapter;
    private LinearLayout dotsLayout;
    private TextView langVal;
    private Button Quick_Services;
    /**
     * Page layouts for the pager. The adapter reads this array, so it must be filled before
     * setAdapter is called.
     */
    private int[] layouts;
    private Button loginbtn;
    private Button signupbtn;
    private BottomNavigationView splashBottomMenu;
    private ProgressBar progressBar;
    private String newVersion;
    /**
     * Latest install-state listener registered with an update manager. It is kept so it can be
     * unregistered from the snackbar action and in onDestroy.
     */
    private InstallStateUpdatedListener listener;
    /**
     * Starts true, so every entry works until a config response marks the update as mandatory.
     */
    private boolean updateOptional=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        // On API 25 and below the locale is applied before setContentView, so the layout inflates
        // with the chosen language and direction. Newer versions rely on the recreate in onResume.
        if (Build.VERSION.SDK_INT <= 25) {
            notifyLangChange();
        }
        setContentView(R.layout.splashsliderlayout);

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        splashBottomMenu = (BottomNavigationView) findViewById(R.id.bottom_navigation);
        viewPager = (CustomViewPager) findViewById(R.id.view_pager);
        dotsLayout = (LinearLayout) findViewById(R.id.layoutDots);
        loginbtn = (Button) findViewById(R.id.splash_login);
        signupbtn = (Button) findViewById(R.id.splash_signup);
        langVal = (TextView) findViewById(R.id.link_lang);
        Quick_Services = (Button) findViewById(R.id.fixedbill);

        Quick_Services.setOnClickListener(this);

        // The config request only runs while the flag is set. It is cleared by remind-later, a
        // successful update, an optional cancel or the restart snackbar, which stops the dialog
        // from returning on each launch.
        if (g.checkUpdate)
            getMobileConfigSetAPI(this);

        layouts = new int[]{
                R.layout.splashslider1,
                R.layout.splashslider2,
                R.layout.splashslider3};
        myViewPagerAdapter = new MyViewPagerAdapter();
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
        // For Arabic the logo drawable is swapped, and the third dot starts out selected instead
        // of the first.
        if (g.lang.equals("ar")) {
            ImageView secLogo1 = (ImageView) findViewById(R.id.secLogo1);
            secLogo1.setBackgroundResource(R.drawable.seclogoarw);
            layouts = new int[]{
                    R.layout.splashslider1,
                    R.layout.splashslider2,
                    R.layout.splashslider3};
            findViewById(R.id.firstDotImageView).setBackground(ContextCompat.getDrawable(this, R.drawable.pageindicator));
            findViewById(R.id.secondDotImageView).setBackground(ContextCompat.getDrawable(this, R.drawable.pageindicator));
            findViewById(R.id.thirdDotImageView).setBackground(ContextCompat.getDrawable(this, R.drawable.selpageindicator));
        }

        loginbtn.setOnClickListener(this);
        signupbtn.setOnClickListener(this);
        langVal.setOnClickListener(this);

        // Offices, services and friend are gated by updateOptional, but contact always opens.
        // Returning true marks the tapped item as selected.
        splashBottomMenu.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                Intent intent;
                switch (item.getItemId()) {
                    case R.id.action_offices:

                        if (updateOptional) {
                            intent = new Intent(SplashSliderActivity.this, OurOfficesActivity.class);
                            startActivity(intent);
                        } else {
                            showVersionUpdateDialog(SplashSliderActivity.this);
                        }
                        break;
                    case R.id.action_services:

                        if (updateOptional) {
                            intent = new Intent(SplashSliderActivity.this, GeneralInformationActivity.class);
                            startActivity(intent);
                        } else {
                            showVersionUpdateDialog(SplashSliderActivity.this);
                        }
                        break;
                    case R.id.action_friend:

                        if (updateOptional) {
                            intent = new Intent(SplashSliderActivity.this, AlkahrabaFriendActivity.class);
                            startActivity(intent);
                        } else {
                            showVersionUpdateDialog(SplashSliderActivity.this);
                        }
                        break;
                    case R.id.action_contact:

                        intent = new Intent(SplashSliderActivity.this, ContactActivity.class);
                        startActivity(intent);
                        break;
                }
                return true;
            }
        });

        Log.d(TAG, "Locale:" + getResources().getConfiguration().locale);

        // Firebase is initialised before Crashlytics collection is enabled, and any reports cached
        // from earlier sessions are sent.
        FirebaseApp.initializeApp(getApplicationContext());
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        FirebaseCrashlytics.getInstance().sendUnsentReports();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three outcomes are handled. OK clears the check, CANCELED depends on whether the update
        // is optional, and any other code, such as an in-app update failure, is treated as failed.
        if (requestCode == REQUEST_CODE_UPDATE) {
            if (resultCode == RESULT_OK) {
                Toast.makeText(this, "Update successful: " + resultCode, Toast.LENGTH_SHORT).show();
                g.checkUpdate = false;
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(this, "Update canceled: " + resultCode, Toast.LENGTH_SHORT).show();
                // An optional update that is cancelled simply stops further checks. A mandatory
                // one leaves no way forward except updating or closing the app.
                if (updateOptional)
                    g.checkUpdate = false;
                else {
                    final Context context = SplashSliderActivity.this;
                    // finishAffinity closes every activity in this task, so turning down a
                    // mandatory update exits the app.
                    Runnable closeAction = new Runnable() {
                        @Override
                        public void run() {
                            ((Activity) context).finishAffinity();
                        }
                    };

                    Runnable updateAction = new Runnable() {
                        @Override
                        public void run() {
                            // Type 1 is Play Core's immediate update, the blocking full-screen
                            // flow.
                            updateAppVersion(context, 1);
                        }
                    };
                    ReusableMethods.displayMsgDialog(SplashSliderActivity.this,
                            getString(R.string.APP_VERSION_UPDATE, getString(R.string.About_Name)),
                            getString(R.string.APP_VERSION_UPDATE_MSG, ""),
                            getString(R.string.APP_VERSION_UPDATE_BTN),
                            getString(R.string.APP_VERSION_UPDATE_LATER),
                            updateAction, closeAction);
                }
            } else {
                Toast.makeText(this, R.string.APP_VERSION_UPDATE_FAILED, Toast.LENGTH_SHORT).show();
                final Context context = SplashSliderActivity.this;
                Runnable closeAction = new Runnable() {
                    @Override
                    public void run() {
                        // With an optional update the later button just closes the dialog. With a
                        // mandatory one it exits the app.
                        if (!updateOptional) {
                            ((Activity) context).finishAffinity();
                        }
                    }
                };

                Runnable updateAction = new Runnable() {
                    @Override
                    public void run() {
                        // The flow type follows the flag: 0 (flexible, downloads in the
                        // background) when optional, 1 (immediate) when mandatory.
                        updateAppVersion(context, updateOptional ? 0 : 1);
                    }
                };
                ReusableMethods.displayMsgDialog(SplashSliderActivity.this,
                        getString(R.string.APP_VERSION_UPDATE, getString(R.string.About_Name)),
                        getString(R.string.APP_VERSION_UPDATE_MSG, ""),
                        getString(R.string.APP_VERSION_UPDATE_BTN),
                        updateOptional ? getString(R.string.APP_VERSION_UPDATE_REMIND) : getString(R.string.APP_VERSION_UPDATE_LATER),
                        updateAction, closeAction);
            }
        }
    }

    /**
     * The context is cast to Activity inside the callback, so callers must pass an Activity.
     * Without a connection no request is made and a red no-internet message is shown.
     */
    private void getMobileConfigSetAPI(final Context context) {
        if (NetworkAvalability.isNetworkConnected(context)) {
            Call<MobileConfigAdapter> QuickBillerdata = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class).getMobileConfigSet();
            // The loading indicator is closed at the start of both onResponse and onFailure, so it
            // never stays up after the call ends.
            ReusableMethods.Loading(context);
            QuickBillerdata.enqueue(new Callback<MobileConfigAdapter>() {
                @Override
                public void onResponse(Call<MobileConfigAdapter> call, Response<MobileConfigAdapter> response) {
                    ReusableMethods.CloseLoading();
                    // Stops dialogs from being attached to an activity that is already finishing.
                    if (((Activity) context).isFinishing()) {
                        return;
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        String currentVersion = getAppVersion(context);
                        newVersion = response.body().getD().getAppVersion();
                        // A null flag leaves the previous shared value in place instead of
                        // overwriting it.
                        if (response.body().getD().getSmEnable() != null){
                            g.smEnableQS = response.body().getD().getSmEnable();
                        }

                        // Only a strictly newer server version, meaning a result of -1, triggers a
                        // dialog. Equal or older versions do nothing.
                        if (compareVersionNames(currentVersion, newVersion) == -1) {
                            Runnable remindLaterAction = new Runnable() {
                                @Override
                                public void run() {
                                    g.checkUpdate = false;
                                }
                            };
                            Runnable updateAction = new Runnable() {
                                @Override
                                public void run() {
                                    openWebPage(STORE_URL);
                                }
                            };
                            // Read from the response, and a missing flag keeps it optional. False
                            // makes the update mandatory, and from then on login, sign-up, quick
                            // services and most bottom-menu items only show the update dialog.
                            updateOptional = !Boolean.FALSE.equals(response.body().getD().getRemindLater());
                            if (updateOptional) {
                                // The optional dialog offers the store page or remind-later, and
                                // remind-later clears checkUpdate for this session.
                                ReusableMethods.displayMsgDialog(context,
                                        getString(R.string.APP_VERSION_UPDATE, getString(R.string.app_name)),
                                        getString(R.string.APP_VERSION_UPDATE_MSG, ""),
                                        getString(R.string.APP_VERSION_UPDATE_BTN),
                                        getString(R.string.APP_VERSION_UPDATE_REMIND),
                                        updateAction, remindLaterAction);
                            } else {
                                // The mandatory dialog has no second button, so the store page is
                                // its only action.
                                ReusableMethods.displayMsgDialog(context,
                                        getString(R.string.APP_VERSION_UPDATE, getString(R.string.app_name)),
                                        getString(R.string.APP_VERSION_UPDATE_MSG, ""),
                                        getString(R.string.APP_VERSION_UPDATE_BTN),
                                        null,
                                        updateAction, null);
                            }
                        }
                    } else {
                        // Non-2xx responses and empty bodies are both passed to the shared
                        // pre-login error handler.
                        ReusableMethods.handlePreloginError(context, response);
                    }
                }

                @Override
                public void onFailure(Call<MobileConfigAdapter> call, Throwable t) {
                    ReusableMethods.CloseLoading();
                    ReusableMethods.handleFailure(SplashSliderActivity.this, t);
                }
            });
        } else {
            if (context != null) {
                ReusableMethods.show(getString(R.string.NoInternet), context.getResources().getColor(R.color.colorRed), context);
            }
        }
    }

    public void openWebPage(String url) {
        Uri webpage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        // Checking resolveActivity first avoids ActivityNotFoundException. When no app can open
        // the link, nothing happens.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * @param oldVersionName = Old App Version Name
     * @param newVersionName = New App Version Name
     * @return int = -1 :: new app version is greater than old app version
     * @return int = 1 :: new app version is lesser than old app version
     * @return int = 0 :: new app version is equal than old app version
     */
    public int compareVersionNames(String oldVersionName, String newVersionName) {
        // The old version must be at least five characters long with digits at positions 0, 2 and
        // 4. Each part must be a single digit, so a name such as 1.10.0 throws
        // NumberFormatException.
        int res = 0;
        // Joins the three digits into one number. For example, "1.6.3" becomes "163", which is
        // 163, and a new value of "164" then gives -1.
        int oldNumber = Integer.parseInt(oldVersionName.substring(0, 1) + oldVersionName.substring(2, 3) + oldVersionName.substring(4, 5));
        // This preset value is kept whenever the server string cannot be parsed as an integer,
        // including when it is null or dotted.
        int newNumber = 164;
        try {
            newNumber = Integer.parseInt(newVersionName);
        } catch (Exception e) {
        }

        Log.d(TAG, "oldVersionName :: newVersionName ->" + oldNumber + "|" + newNumber);
        if (oldNumber < newNumber) {
            res = -1;
        } else if (oldNumber > newNumber) {
            res = 1;
        }
        return res;
    }

    /**
     * Compares dot-separated numeric parts from left to right. For example, "1.6.2" against
     * "1.6.10" compares 2 with 10 and returns -1. Parts must be plain integers or parseInt throws.
     */
    public int compareVersionNames1(String oldVersionName, String newVersionName) {
        String[] oldNumbers = oldVersionName.split("\\.");
        String[] newNumbers = newVersionName.split("\\.");

        Log.d(TAG, "oldVersionName :: newVersionName ->" + oldVersionName + "|" + newVersionName);

        int minIndex = Math.min(oldNumbers.length, newNumbers.length);
        for (int i = 0; i < minIndex; i++) {
            int oldVersionPart = Integer.parseInt(oldNumbers[i]);
            int newVersionPart = Integer.parseInt(newNumbers[i]);

            if (oldVersionPart < newVersionPart) {
                return -1;
            } else if (oldVersionPart > newVersionPart) {
                return 1;
            }
        }
        // If versions are the same so far, but they have different length...
        if (oldNumbers.length != newNumbers.length) {
            // When all shared parts are equal, the longer name is treated as newer. For example,
            // "1.6" against "1.6.1" returns -1.
            return (oldNumbers.length > newNumbers.length) ? 1 : -1;
        }
        return 0;
    }

    private String getAppVersion(Context context) {
        // Returned when the package lookup fails, and the failure is recorded in Crashlytics.
        String result = "1.0.0";
        try {
            result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return result;
    }

    private void updateAppVersion(Context context, int updateType) {

        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(context);

        // Everything below runs only after update info is fetched successfully. If the fetch
        // fails, no listener is registered and no flow starts.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            Toast.makeText(context, "Update", Toast.LENGTH_SHORT).show();
            // The previous listener is unregistered before a new one is built and registered. The
            // field keeps only the latest one, and that is the one unregistered when the snackbar
            // action runs or the activity is destroyed.
            if (listener != null) {
                appUpdateManager.unregisterListener(listener);
            }
            // Maps download progress onto the progress bar, offers the restart snackbar once the
            // download finishes and restores checkUpdate on cancel.
            listener = state -> {
                switch (state.installStatus()) {
                    case InstallStatus.DOWNLOADED:
                        Toast.makeText(context, "Install Status:" + state.installStatus(), Toast.LENGTH_LONG).show();
                        progressBar.setVisibility(View.GONE);
                        popupSnackbarForCompleteUpdate(context);
                        break;

                    case InstallStatus.DOWNLOADING:
                        long bytesDownloaded = state.bytesDownloaded();
                        long totalBytesToDownload = state.totalBytesToDownload();
                        Toast.makeText(context, "Install Status:" + state.installStatus(), Toast.LENGTH_LONG).show();
                        progressBar.setIndeterminate(false);
                        // The byte counts are narrowed to int for the progress bar, so values
                        // above Integer.MAX_VALUE would not display correctly.
                        progressBar.setMax((int) totalBytesToDownload);
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress((int) bytesDownloaded);
                        break;
                    case InstallStatus.PENDING:
                        progressBar.setIndeterminate(true);
                        progressBar.setVisibility(View.VISIBLE);
                        break;
                    case InstallStatus.FAILED:
                        progressBar.setIndeterminate(false);
                        progressBar.setVisibility(View.GONE);
                        break;
                    case InstallStatus.CANCELED:
                        // A cancelled install keeps the check armed only when the update is
                        // mandatory, so the next onCreate asks again.
                        g.checkUpdate = !updateOptional;
                        break;
                    default:
                        Toast.makeText(context, "Install Status:" + state.installStatus(), Toast.LENGTH_LONG).show();
                        break;
                }
            };
            appUpdateManager.registerListener(listener);

            // Request the update.
            try {
                // Here this refers to the activity, because lambdas do not rebind it. The flow
                // result arrives in onActivityResult.
                appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        updateType,
                        // The current activity making the update request.
                        this,
                        // Include a request code to later monitor this update request.
                        REQUEST_CODE_UPDATE);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        });
    }

    private void popupSnackbarForCompleteUpdate(Context context) {
        // A new manager instance is created here. The listener it unregisters is whichever one the
        // field holds when the action is tapped.
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(context);
        // The indefinite duration keeps the prompt visible until the user taps restart.
        Snackbar snackbar =
                Snackbar.make(
                        findViewById(R.id.view_pager),
                        R.string.APP_VERSION_UPDATE_DOWNLOADED,
                        Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.APP_VERSION_UPDATE_RESTART, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // To install the update.
                appUpdateManager.completeUpdate();

                // Unregister the Install State Listener.
                appUpdateManager.unregisterListener(listener);
                g.checkUpdate = false;
            }
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.colorStatusGreen));
        snackbar.show();
    }

    private void notifyLangChange() {
        if (g.lang.equals("ar")) {
            // Sets the layout direction on the current configuration first, then sets the default
            // locale and applies a fresh Configuration that carries only the locale. Any value
            // other than "ar" is treated as English.
            Configuration config = getResources().getConfiguration();
            config.setLayoutDirection(new Locale("ar"));

            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
            Locale locale = new Locale("ar");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());

        } else {
            Configuration config = getResources().getConfiguration();
            config.setLayoutDirection(new Locale("en"));

            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        }
    }

    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
        }

        // The dots are updated while scrolling. The position is the leftmost visible page, so
        // during a drag the highlight follows that page rather than the one being settled on.
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            ColoredBars(position);
            switch (position) {
                case 0:
                    findViewById(R.id.firstDotImageView).setBackground(getDrawable(R.drawable.selpageindicator));
                    findViewById(R.id.secondDotImageView).setBackground(getDrawable(R.drawable.pageindicator));
                    findViewById(R.id.thirdDotImageView).setBackground(getDrawable(R.drawable.pageindicator));
                    break;

                case 1:
                    findViewById(R.id.firstDotImageView).setBackground(getDrawable(R.drawable.pageindicator));
                    findViewById(R.id.secondDotImageView).setBackground(getDrawable(R.drawable.selpageindicator));
                    findViewById(R.id.thirdDotImageView).setBackground(getDrawable(R.drawable.pageindicator));
                    break;

                case 2:
                    findViewById(R.id.firstDotImageView).setBackground(getDrawable(R.drawable.pageindicator));
                    findViewById(R.id.secondDotImageView).setBackground(getDrawable(R.drawable.pageindicator));
                    findViewById(R.id.thirdDotImageView).setBackground(getDrawable(R.drawable.selpageindicator));
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private void ColoredBars(int thisScreen) {
    }

    @Override
    public void onClick(View v) {
        // Language switching and contact are always available. Sign-up, login and quick services
        // are blocked by the update dialog while the update is mandatory.
        switch (v.getId()) {
            case R.id.link_lang:
                langVal.setTextColor(getResources().getColor(R.color.colorSecOrange));
                // Toggles only between "en" and "ar". Any other stored value stays as it is but is
                // still applied and saved.
                if (g.lang.equals("en")) {
                    g.lang = "ar";
                } else if (g.lang.equals("ar")) {
                    g.lang = "en";
                }
                ReusableMethods.changeLang(getBaseContext(), g.lang);
                saveLocale(g.lang);
                // The language is saved before the restart, so the restarted activity and later
                // launches see the new value.
                restartActivity();
                break;
            case R.id.splash_signup:
                if (updateOptional) {
                    // The choice made in the bottom sheet comes back through onItemClick.
                    ActionBottomDialogFragment addPhotoBottomDialogFragment =
                            ActionBottomDialogFragment.newInstance(1);
                    addPhotoBottomDialogFragment.show(getSupportFragmentManager(),
                            "SplashSliderActivity");
                } else {
                    showVersionUpdateDialog(v.getContext());
                }
                break;
            case R.id.splash_login:

                if (updateOptional) {
                    startActivity(new Intent(SplashSliderActivity.this, LoginActivity.class));
                } else {
                    showVersionUpdateDialog(v.getContext());
                }
                break;

            case R.id.fixedbill:

                if (updateOptional) {
                    startActivity(new Intent(SplashSliderActivity.this, QuickServicesActivity.class));
                } else {
                    showVersionUpdateDialog(v.getContext());
                }

                break;
            default:
                break;
        }
    }

    private void showVersionUpdateDialog(Context context) {
        Runnable updateAction = new Runnable() {
            @Override
            public void run() {
                openWebPage(STORE_URL);
            }
        };
        // The negative label and action are null, so this dialog only leads to the store page.
        ReusableMethods.displayMsgDialog(context,
                getString(R.string.APP_VERSION_UPDATE, getString(R.string.app_name)),
                getString(R.string.APP_VERSION_UPDATE_MSG, ""),
                getString(R.string.APP_VERSION_UPDATE_BTN),
                null,
                updateAction, null);
    }

    @Override
    public void onBackPressed() {// Not allowing to go back to previous screen
    }

    @Override
    protected void onDestroy() {
        if (listener != null) {
            // A fresh manager instance is used to unregister. Clearing the field afterwards
            // prevents a second unregister.
            AppUpdateManagerFactory.create(this).unregisterListener(listener);
            listener = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the shared language to the base context each time the screen resumes, for
        // example after another screen changed it.
        ReusableMethods.changeLang(getBaseContext(), g.lang);

        String locale;
        // The locale list is read from API 24 onward, and the deprecated single locale field is
        // used before that.
        if (Build.VERSION.SDK_INT >= 24) {
            locale = getResources().getConfiguration().getLocales().get(0).getLanguage();
        } else {
            locale = getResources().getConfiguration().locale.getLanguage();
        }
        if (!locale.equals(g.lang)) {
            Log.d(TAG, "Lang Locale: Not same" + locale);
            // Recreates only on API 25 and above. Older versions rely on notifyLangChange in
            // onCreate.
            if (Build.VERSION.SDK_INT >= 25)
                recreate();
        } else {
            Log.d(TAG, "Lang Locale: same");
        }

    }

    private void setLanguagePrefs() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Falls back to English when no language has been saved, and copies the result into the
        // shared lang and locale fields.
        String lng_code = prefs.getString("language", "en");
        // set app lang
        Locale locale = new Locale(lng_code);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        g.lang = lng_code;
        g.locale = locale;
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Replaces the override with the base resources configuration, which carries the language
        // set through updateConfiguration, while keeping the override's uiMode so the day or night
        // theme is unaffected. A null override passes through unchanged.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    public void changeLang() {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The saved value is only the fallback. When lang is "en" or "ar" it is overwritten with
        // the opposite language.
        String lng_code = prefs.getString("language", "ar");
        if (g.lang.equals("en")) {
            lng_code = "ar";
            g.lang = "ar";
        } else if (g.lang.equals("ar")) {
            lng_code = "en";
            g.lang = "en";
        }
        // some tracing to show user's selection in log
        Log.d("Language selected is", "" + lng_code);
        Locale locale;
        // English uses a language-only locale, while Arabic is paired with the "EG" country code.
        if (lng_code.equals("en")) {
            locale = new Locale(lng_code);
        } else {
            locale = new Locale(lng_code, "EG");
        }
        saveLocale(lng_code);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        g.locale = locale;
        restartActivity();
    }



    /**
     * Finishes this activity, then starts it again with the same intent. Setting both transitions
     * to 0 makes the swap look instant.
     */
    private void restartActivity() {
        Intent myIntent = getIntent();
        finish();
        overridePendingTransition(0, 0);
        startActivity(myIntent);
        overridePendingTransition(0, 0);

    }

    public void saveLocale(String lang) {
        String langPref = "language";
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(langPref, lang);
        // commit writes synchronously, so the value is stored before restartActivity relaunches
        // the screen.
        editor.commit();
    }

    @Override
    public void onItemClick(String item) {
        // "1" and "2" are passed on unchanged as the CustType extra. Any other value only shows a
        // toast.
        if (item.equals("1")) {
            Intent intent = new Intent(this, SignUpActivity.class);
            intent.putExtra("CustType", "1");
            startActivity(intent);
        } else if (item.equals("2")) {
            Intent intent = new Intent(this, SignUpActivity.class);
            intent.putExtra("CustType", "2");
            startActivity(intent);
        } else {
            Toast.makeText(this, "Invalid Selection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inflates one page per entry in layouts. The inflated view itself serves as the page key, so
     * isViewFromObject compares by identity and destroyItem removes that same view.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(layouts[position], container, false);
            container.addView(view);

            return view;
        }

        @Override
        public int getCount() {
            return layouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }
    }
}
