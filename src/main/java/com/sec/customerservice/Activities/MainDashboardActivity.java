/*
 * Hosts the signed-in customer's main screen: a drawer, a toolbar and a bottom bar around a
 * navigation host whose start page depends on whether the customer has a contract account.
 * onCreate first aligns the resource locale with the language held in Globals, then wires the
 * drawer header, the bottom bar, the navigation controller and the biometric switch, and starts a
 * configuration request that decides whether the consumption entry is shown. The biometric choice
 * lives in the default SharedPreferences under the keys "biometric" and "sync", which the drawer
 * switch, a consent dialog and the change listener all read or write. Camera and file attachments
 * pass through a permission request, an activity result and a static upload call.
 */
package com.sec.customerservice.Activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.sec.customerservice.Activities.ui.profilemgmt.MyProfileActivity;
import com.sec.customerservice.ContractAdapter;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.ConfigurationRespAdapter;
import com.sec.customerservice.models.PayLoadTawasulAttachment;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainDashboardActivity extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener,
        ActionBottomDialogFragment.ItemClickListener {
    private AppBarConfiguration mAppBarConfiguration;
    private NavController navController;
    private NavigationView navigationView;
    /**
     * actionBar, fragmentManager and menu are static, so they hold the values from the most
     * recently created instance. They are cleared when that instance is destroyed, a dashboard
     * that resumes then takes them over, and showActionBar and hideActionBar do nothing while
     * actionBar is null.
     */
    private static ActionBar actionBar;
    private static FragmentManager fragmentManager;
    /**
     * Process-wide holder for the session: language, locale, customer name, BP id, customer type,
     * auth header value, cookies and feature flags are all read from it here.
     */
    private Globals g = Globals.getInstance();
    private static Menu menu;
    private Switch drawerSwitch;
    private FloatingActionButton fab;
    /**
     * Public and static so other classes can reach the search item; set in onCreateOptionsMenu and
     * cleared again by the owning instance's onDestroy.
     */
    public static MenuItem mSearch;
    public static SearchView mSearchView;

    /**
     * Read only by toggleFab, where 0 shows the floating button and any other value hides it.
     */
    public static int navItemIndex = 0;

    /**
     * Static so it can be called without holding a dashboard instance; the null check covers the
     * time before onCreate and after the owning instance is destroyed.
     */
    public static void showActionBar() {
        if (actionBar == null) {return;}
        actionBar.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // Applies the session language to the base context before the layout is inflated, so the
        // strings in the inflated views come from the right locale.
        ReusableMethods.changeLang(getBaseContext(),g.lang);
        setContentView(R.layout.maindashboardlayout);

        String current;
        // Configuration.getLocales exists only from API 24 (N); older releases expose the single
        // deprecated locale field instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ) {
            current = getResources().getConfiguration().getLocales().get(0).getLanguage();
        }
        else{
            current = getResources().getConfiguration().locale.getLanguage();
        }

        Log.d("MainDashboardActivity", "Lang Locale:" + current);
        // If the resource language still differs from g.lang (for example "en" while g.lang is
        // "ar"), the activity is rebuilt so every view is inflated again in the new locale. The
        // rest of onCreate still runs on this instance either way.
        if (!current.equals(g.lang)) {
            Log.d("MainDashboardActivity", "Lang Locale: Not same");
            getResources().getConfiguration().setLocale(g.locale);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                Log.d("MainDashboardActivity", "Recreating Activity");
                recreate();
            } else {
                Log.d("MainDashboardActivity", "Restarting Activity");
                // Below N_MR1 the same intent is finished and started again, with
                // overridePendingTransition(0, 0) on both sides so the restart shows no animation.
                Intent intent = getIntent();
                this.finish();
                overridePendingTransition(0, 0);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        } else {
            Log.d("SignUpActivity", "Lang Locale: same");
        }



        Toolbar toolbar = findViewById(R.id.toolbar);

        //BottomNavigation

        BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_navigation);

        navigationView = findViewById(R.id.nav_view);

        //Set NavigationDrawer Customer name and number
        View headerView = navigationView.getHeaderView( 0 );
        TextView tv_name = headerView.findViewById(R.id.tv_name);
        TextView tv_alias = headerView.findViewById(R.id.tv_alias);
        TextView tv_email = headerView.findViewById(R.id.tv_email);
        Button bt_profile = headerView.findViewById(R.id.bt_profile);
        // The biometric switch is the action view of the settings item in the drawer menu, not a
        // view in the header.
        drawerSwitch = (Switch)navigationView.getMenu().findItem(R.id.nav_settings).getActionView().findViewById(R.id.drawer_switch);

        navigationView.setItemIconTintList(null);

        drawerSwitch.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // commit writes synchronously, so the value is on disk before the callback
                // returns; this is the same key that onCreate and displayBiometricConsentDialog
                // read back.
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MainDashboardActivity.this);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                if (isChecked) {
                    editor.putBoolean("biometric",true);
                } else {
                    editor.putBoolean("biometric",false);
                }
                editor.commit();
            }
        } );

        tv_name.setText(g.fullName);
        tv_email.setText(g.bpid);
        // Customer type 2 has no alias line in the header; every other type shows g.aliasName.
        if (g.customertype == 2) {
            tv_alias.setVisibility(View.GONE);
        } else {
            tv_alias.setText(g.aliasName);
            tv_alias.setVisibility(View.VISIBLE);
        }
        bt_profile.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(MainDashboardActivity.this, MyProfileActivity.class);
                startActivity(intent);
            }
        } );


        //BottomNavigation
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                Intent i;
                switch (item.getItemId()) {
                    case R.id.action_contact:
                        i = new Intent(MainDashboardActivity.this, ContactActivity.class);
                        startActivity(i);
                        break;
                    case R.id.action_offices:
                        i = new Intent(MainDashboardActivity.this, OurOfficesActivity.class);
                        startActivity(i);
                        break;
                    case R.id.action_sms:
                        i = new Intent(MainDashboardActivity.this, GeneralInformationActivity.class);
                        startActivity(i);
                        break;
                    case R.id.action_survey:
                        i = new Intent(MainDashboardActivity.this, SurveyActivity.class);
                        startActivity(i);
                        break;
                }
                return true;
            }
        });


        // Initializing toolbar
        fragmentManager = getSupportFragmentManager();
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();

        fab = findViewById(R.id.fab);
        //Initially hiding floating action button
        fab.hide();

        // Drawer Layout
        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }
            @Override
            public void onDrawerOpened(View drawerView) {
                // Closes the soft keyboard when the drawer opens, so a field left focused behind
                // it does not keep the keyboard on screen. Both the service and the focused view
                // are checked for null.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null && getCurrentFocus() != null) {
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
            }
            @Override
            public void onDrawerClosed(View drawerView) {
            }
            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });


        // Fired before the navigation graph is set up; its callback later shows or hides the
        // consumption drawer item.
        getConfigurationSetAPI( MainDashboardActivity.this);

        // Destinations listed here are top-level: the toolbar shows the drawer icon on them
        // instead of an Up arrow.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                    R.id.nav_acservices, R.id.nav_mybills, R.id.nav_moreservices,
                    R.id.nav_custsugg, R.id.nav_reqstatus, R.id.nav_declare,
                    R.id.nav_dashboard,R.id.nav_logout, R.id.nav_complaints, R.id.nav_msgcenter)
                    .setDrawerLayout(drawer)
                    .build();

            navController = Navigation.findNavController(this, R.id.nav_host_fragment);
            NavGraph navGraph = navController.getGraph();
            // With a contract account the graph starts at the bills page, and the graph is set
            // again so the new start takes effect; without one it keeps the start destination from
            // the navigation resource.
            if(g.isCAAvailable) {
                navGraph.setStartDestination( R.id.nav_mybills );

            navController.setGraph( navGraph );
        }
            navController.addOnDestinationChangedListener( new NavController.OnDestinationChangedListener() {
                @Override
                public void onDestinationChanged(NavController nc, NavDestination nd, Bundle bundle) {
                    // The declaration, account services and consumption pages hide the bottom bar,
                    // and every other destination shows it again. Entering the declaration page
                    // also resets ContractAdapter.propdecActivityFlag to false.
                    if (nd.getId() == R.id.nav_declare) {
                        ContractAdapter.propdecActivityFlag = false;
                        //bottom navigation bar
                        bottomNavigationView.setVisibility(View.GONE);
                    } else if(nd.getId() == R.id.nav_acservices || nd.getId() == R.id.nav_consump){
                        bottomNavigationView.setVisibility(View.GONE);

                    }
                    else {
                        //bottom navigation bar
                        bottomNavigationView.setVisibility(View.VISIBLE);
                    }
                }
            } );
            // Both setups use mAppBarConfiguration, so the toolbar title, the Up arrow and the
            // checked drawer item follow the current destination.
            NavigationUI.setupActionBarWithNavController( this, navController, mAppBarConfiguration );
            NavigationUI.setupWithNavController(navigationView, navController);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        // Restores the switch from the stored value, default false. This fires the switch
        // listener, which writes the same value back.
        drawerSwitch.setChecked(sharedPreferences.getBoolean("biometric", false));


        // Runs after the switch is restored, because the consent dialog's buttons also change the
        // switch.
        setupSharedPreferences();

        // Through API 25 (N_MR1) the layout direction and default locale are also forced here, in
        // addition to the restart done above.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            notifyLangChangeInDashboard();
        }

    }

    private void getConfigurationSetAPI(Context context) {
        MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        // The request is authorised with a Basic header built from g.authInfo; the loading
        // indicator shown next is closed in both onResponse and onFailure.
        Call<ConfigurationRespAdapter> call = apiService.getConfigurationSet("Basic " + g.authInfo);

        ReusableMethods.Loading(context);

        call.enqueue(new Callback<ConfigurationRespAdapter>() {
            @Override
            public void onResponse(Call<ConfigurationRespAdapter> call, Response<ConfigurationRespAdapter> response) {
                ReusableMethods.CloseLoading();
                // context is the activity captured when the call was made, so this check only
                // stops the callback when null was passed in.
                if (context == null)
                    return;
                if (response.isSuccessful()) {
                    // Searches the configuration results for SM_ENABLE: a low value of "X" sets
                    // g.smEnable true, any other value sets it false. The drawer item is set on
                    // each pass, so after the loop it shows the flag's final value; with an empty
                    // result list the item keeps its current visibility.
                    for (int i=0; i < response.body().getD().getResults().size(); i++) {
                        if(response.body().getD().getResults().get(i).getName().equals("SM_ENABLE")) {
                            if (response.body().getD().getResults().get(i).getValueLow().equals("X")) {
                                g.smEnable = true;
                                Log.d("okhttp:", "smEnable = true");
                            } else {
                                g.smEnable = false;
                                Log.d("okhttp:", "smEnable = false");
                            }
                        }
                        navigationView.getMenu().findItem(R.id.nav_consump).setVisible(g.smEnable);
                    }
                } else {
                    // Non-2xx replies go to the shared error handler, and network failures go to
                    // handleFailure below; in both cases the consumption item is left unchanged.
                    ReusableMethods.handleError(context, response);
                }
            }

            @Override
            public void onFailure(Call<ConfigurationRespAdapter> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(context, t);
            }
        });
    }

    /**
     * Any language other than "ar" falls back to English. Each branch sets the layout direction on
     * the current configuration, then sets the JVM default locale and pushes a fresh Configuration
     * carrying that locale.
     */
    private void notifyLangChangeInDashboard() {
        if (g.lang.equals("ar")) {
            Configuration configuration = getResources().getConfiguration();
            configuration.setLayoutDirection(new Locale("ar"));
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
            Locale locale = new Locale("ar");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        } else {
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Each toolbar menu selection re-registers the preference listener and re-syncs the drawer
        // switch with the stored biometric value before the default handling runs.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        drawerSwitch.setChecked(sharedPreferences.getBoolean("biometric", false));
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Another dashboard's onDestroy may have cleared the statics while this one was stopped.
        if (actionBar == null) {
            actionBar = getSupportActionBar();
            fragmentManager = getSupportFragmentManager();
            // Forces onCreateOptionsMenu to run again, which fills the static menu, mSearch and
            // mSearchView for this instance.
            invalidateOptionsMenu();
        }
        actionBar.show();
    }

    @Override
    protected void onDestroy() {
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
        // Compared before super.onDestroy so it is decided while this activity still has its
        // action bar. The statics are cleared only when they belong to this instance: destroying
        // an older dashboard, for example, leaves the values a newer one set in place.
        boolean ownsStatics = actionBar == getSupportActionBar();
        super.onDestroy();
        if (ownsStatics) {
            actionBar = null;
            fragmentManager = null;
            menu = null;
            mSearch = null;
            mSearchView = null;
        }
    }

    private void setupSharedPreferences()
    {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);


        // "sync" defaults to true and "biometric" to false, so on first run both defaults hold and
        // the consent dialog appears. It keeps appearing on each creation until the user accepts
        // or declines.
        if (sharedPreferences.getBoolean("sync",true)) {
            if(!sharedPreferences.getBoolean("biometric",false)) {
                displayBiometricConsentDialog();
            }
        }
    }

    private void displayBiometricConsentDialog() {
        Runnable yesAction= new Runnable() {
            @Override
            public void run() {
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MainDashboardActivity.this);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Accepting stores biometric as true and ticks the drawer switch, whose own
                // listener writes the same key again.
                editor.putBoolean("biometric",true);
                drawerSwitch.setChecked(true);
                editor.commit();
            }
        };
        Runnable noAction= new Runnable() {
            @Override
            public void run() {
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MainDashboardActivity.this);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Declining stores sync as false, so setupSharedPreferences never asks again;
                // biometric keeps its stored value, and the switch is only unticked.
                editor.putBoolean("sync",false);
                drawerSwitch.setChecked(false);
                editor.commit();
            }
        };
        // The yes and no labels are passed in the same order as yesAction and noAction.
        ReusableMethods.displayMsgDialog(MainDashboardActivity.this, getString(R.string.MainDashBordBiometric),
                getString(R.string.MainDashBordBiometricMsg), getString(R.string.yes),getString(R.string.no), yesAction, noAction);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Assigns the static menu, so showOverflowMenu works only after this has run for the
        // current dashboard.
        this.menu = menu;
        getMenuInflater().inflate(R.menu.main_dashboard, menu);
        mSearch = menu.findItem(R.id.appSearchBar);
        mSearchView = (SearchView) mSearch.getActionView();
        // The search item starts hidden; other classes reach it through the static mSearch field.
        mSearch.setVisible(false);
        // The search field is looked up by AppCompat's own id for the SearchView text box so that
        // its typeface and hint can be set.
        EditText searchEditText = (EditText)mSearchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchEditText.setTypeface(Typeface.create("sans-serif",Typeface.NORMAL));
        searchEditText.setHint(R.string.SEARCH_BY_CONTRACT_ACCOUNT);

        return true;
    }

    /**
     * Shows or hides the main menu group; it does nothing before a menu exists or after the owning
     * instance cleared it.
     */
    public static void showOverflowMenu(boolean visibility) {
        if (menu == null) {return;}
            menu.setGroupVisible(R.id.main_menu_group, visibility);


    }

    private void setBiometricEnable(boolean biometricEnable) {

    }

    @Override
    public boolean onSupportNavigateUp() {
        // navigateUp opens the drawer on the top-level destinations listed in mAppBarConfiguration
        // and pops the back stack elsewhere; if neither applies, the platform default handles it.
        NavController navController = Navigation.findNavController( this, R.id.nav_host_fragment );
        return NavigationUI.navigateUp( navController, mAppBarConfiguration )
                || super.onSupportNavigateUp();
    }


    private void toggleFab() {
        if (navItemIndex == 0)
            fab.show();
        else
            fab.hide();
    }

    @Override
    public void onBackPressed() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        navController.getGraph().getStartDestination();

       // Back on the dashboard asks whether to log out, back on the bills page goes to the
       // dashboard instead of leaving, and any other page uses the default back behaviour.
       if (navController.getCurrentDestination().getId() == R.id.nav_dashboard) {
           Runnable yesAction= new Runnable() {
               @Override
               public void run() {
                   // Logging out clears the session cookies, finishes this activity and shows the
                   // logout toast.
                   g.clearCookies();
                   finish();
                   MainDashboardActivity.super.onBackPressed();
                   Toast.makeText(MainDashboardActivity.this, R.string.LOGOUT_MSG,Toast.LENGTH_SHORT).show();
               }
           };
           Runnable noAction= new Runnable() {
               @Override
               public void run() {
               }
           };
           // Here the NO label and its empty action come first, and the YES label with the logout
           // action second.
           ReusableMethods.displayMsgDialog(MainDashboardActivity.this, getString(R.string.ALERT),
                   getString(R.string.Mainlogoutmsg), getString(R.string.NO), getString(R.string.YES), noAction, yesAction);
       } else if (navController.getCurrentDestination().getId() == R.id.nav_mybills) {
           navController.navigate(R.id.nav_dashboard);
       }
        else {
           super.onBackPressed();
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        // Only the biometric key is passed on; this read uses a default of true, while the rest of
        // the class reads it with a default of false.
        if (s.equals("biometric")) {
            setBiometricEnable(sharedPreferences.getBoolean("biometric",true));
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                              int[] grantResults) {
        // The request codes match those passed to requestPermissions in onItemClick: 1000 for the
        // camera and 2000 for storage.
        switch (requestCode) {
            case 1000: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    ReusableMethods.openCamera(this);
                } else {
                    Toast.makeText(this, R.string.PERMISSION_DENIED, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 2000: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ReusableMethods.openDocument(this);
                } else {
                    Toast.makeText(this, R.string.PERMISSION_DENIED, Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent fileReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, fileReturnedIntent);
        // IMAGE_CAPTURE_CODE and READ_REQUEST_CODE must match the request codes used to start the camera and document
        // activities. Results with other codes or not RESULT_OK are dropped.
        if (requestCode == ReusableMethods.IMAGE_CAPTURE_CODE && resultCode == RESULT_OK) {
            // The camera result is turned into the attachment content, and a null result skips the
            // upload. The MIME type is fixed as image/jpeg.
            String attachment = ReusableMethods.prepareCameraImageForUpload(this, fileReturnedIntent);
            if (attachment != null) {

                Log.d("onActivityResult ==","[image/jpeg]"+attachment);
                PayLoadTawasulAttachment att= new PayLoadTawasulAttachment();
                att.setFileContent(attachment);
                ContractAdapter.prepPostDeclarationAttachmentsAPI( att, "image/jpeg");
            }
        } else if (requestCode == ReusableMethods.READ_REQUEST_CODE && resultCode == RESULT_OK) {
            String attachment  = ReusableMethods.prepareFileForUpload(this, fileReturnedIntent);
            if (attachment != null) {
                PayLoadTawasulAttachment att= new PayLoadTawasulAttachment();

                // The MIME type comes from the content resolver for the returned URI;
                // requireNonNull throws if the result intent carries no data.
                String mimeType = this.getContentResolver().getType(Objects.requireNonNull(fileReturnedIntent.getData()));
                att.setFileContent(attachment);
                // The upload goes through a static ContractAdapter method, not through this
                // activity.
                ContractAdapter.prepPostDeclarationAttachmentsAPI( att, mimeType);
            }
        }
    }

    /**
     * Mirrors showActionBar: a no-op while no dashboard owns the static action bar.
     */
    public static void hideActionBar() {
        if (actionBar == null) {return;}
        actionBar.hide();
    }

    @Override
    public void onItemClick(String attachementType) {
        // Installs a VM policy built with no detections, which replaces the VM policy that was
        // active before the camera or document picker is launched.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // The type is matched by substring, so any text containing "Camera" or "Gallery" picks the
        // branch. Below API 23 (M) neither branch opens anything.
        if (attachementType.contains("Camera")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // The camera request also asks for external storage write access, and its
                    // result comes back to onRequestPermissionsResult under code 1000.
                    requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
                } else {
                    ReusableMethods.openCamera(this);// Permission already granted
                }
            }
        } else if (attachementType.contains("Gallery")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Answered in onRequestPermissionsResult under code 2000; once granted, the
                    // document picker opens from there.
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},2000);
                } else {
                    ReusableMethods.openDocument(this);// Permission already granted
                }
            }
        }
    }
}
