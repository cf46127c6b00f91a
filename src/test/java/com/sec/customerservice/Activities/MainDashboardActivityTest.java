/*
 * Robolectric tests drive MainDashboardActivity against the local test server with a signed-in
 * customer. They check the start screen, the drawer, the dialogs and the stored preferences the
 * activity produces. Static helpers build the activity and wait for the configuration to arrive,
 * then read back the navigation controller, drawer items, the hosted fragment and the latest
 * alert's message. Several tests write fields of the Globals singleton, such as isCAAvailable,
 * lang or authInfo, and each does so before building the activity so that setup reads the new
 * value.
 */
package com.sec.customerservice.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.navigation.NavigationView;
import com.sec.customerservice.Activities.ui.dashboard.DashboardFragment;
import com.sec.customerservice.Activities.ui.login.LoginActivity;
import com.sec.customerservice.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainDashboardActivityTest {

    /**
     * Kept so a test can edit the server's rows mid-test, as the configuration test does with the
     * SM_ENABLE row.
     */
    private replacementserver.ReplacementServer server;

    @Before
    public void setUp() {
        // The server is started and the customer signed in before any activity is built, so every
        // test begins logged in.
        server = TestServer.start();
        TestServer.signIn();
    }

    /** The logged-in app as LoginActivity opens it, once the configuration has arrived. */
    static MainDashboardActivity dashboard(boolean withContractAccount) {
        // The flag must be set before setup reads it: with true the tests see the bills screen as
        // the start destination, and with false the plain dashboard.
        Globals.getInstance().isCAAvailable = withContractAccount;
        MainDashboardActivity main = Robolectric.buildActivity(MainDashboardActivity.class).setup().get();
        // Setup returns before the configuration call finishes, so the helper blocks until
        // smEnable turns true; a start with SM_ENABLE off therefore cannot use this helper and
        // waits for the opposite value itself.
        TestServer.await(() -> Globals.getInstance().smEnable);
        return main;
    }

    static NavController nav(MainDashboardActivity main) {
        return Navigation.findNavController(main, R.id.nav_host_fragment);
    }

    static MenuItem drawerItem(MainDashboardActivity main, int id) {
        return ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(id);
    }

    static AlertDialog latestAlert() {
        // Casts to the androidx AlertDialog, so the latest dialog must be of that type; a null
        // latest dialog stays null.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String message(AlertDialog dialog) {
        // The message text sits in the standard android.R.id.message view of the dialog.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void afterLoginTheDashboardStartsOnBillsAndFollowsTheConfiguration() {
        MainDashboardActivity main = dashboard(true);

        assertEquals(R.id.nav_mybills, nav(main).getCurrentDestination().getId());
        assertTrue(drawerItem(main, R.id.nav_consump).isVisible());
        assertEquals("Ahmad Alharbi", ((TextView) ((NavigationView) main.findViewById(R.id.nav_view))
                .getHeaderView(0).findViewById(R.id.tv_name)).getText().toString());

        // SM_ENABLE switched off on the gateway hides consumption on the next start
        server.find("dashboardConfiguration", "Name", "SM_ENABLE").get(0).addProperty("ValueLow", "");
        // Emptying ValueLow counts as switched off; with no contract account either, the start
        // destination falls back to nav_dashboard.
        Globals.getInstance().isCAAvailable = false;
        MainDashboardActivity again = Robolectric.buildActivity(MainDashboardActivity.class).setup().get();
        TestServer.await(() -> !Globals.getInstance().smEnable);
        assertEquals(R.id.nav_dashboard, nav(again).getCurrentDestination().getId());
        assertFalse(drawerItem(again, R.id.nav_consump).isVisible());
    }

    @Test
    public void eachDrawerItemOpensItsScreen() {
        MainDashboardActivity main = dashboard(false);
        NavController nav = nav(main);
        assertEquals(R.id.nav_dashboard, nav.getCurrentDestination().getId());
        assertTrue(host(main) instanceof DashboardFragment);

        NavigationView drawer = main.findViewById(R.id.nav_view);
        // Every drawer item except settings must map to a node of the navigation graph; settings
        // carries the biometric switch as its action view instead of a screen.
        for (int i = 0; i < drawer.getMenu().size(); i++) {
            int id = drawer.getMenu().getItem(i).getItemId();
            if (id != R.id.nav_settings)
                assertNotNull(drawer.getMenu().getItem(i).getTitle() + " has no screen", nav.getGraph().findNode(id));
        }

        drawer.getMenu().performIdentifierAction(R.id.nav_msgcenter, 0);
        // Idling the main looper lets the navigation triggered by the drawer item run before the
        // destination is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.nav_msgcenter, nav.getCurrentDestination().getId());
        assertTrue(host(main) instanceof MessageCenterFragment);
        // The list fills from the server after the fragment shows, hence the wait for its three
        // messages.
        TestServer.await(() -> ((ListView) host(main).getView().findViewById(R.id.messagecenterlist)).getCount() == 3);

        drawer.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        Intent landing = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashSliderActivity.class.getName(), landing.getComponent().getClassName());
    }

    /**
     * The NavHostFragment's child manager marks the current screen as its primary navigation
     * fragment.
     */
    static Fragment host(MainDashboardActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void biometricSwitchStoresItsSettingAndTheConsentAsksOnce() {
        MainDashboardActivity main = dashboard(false);
        // The first start shows the biometric consent dialog as the latest alert.
        AlertDialog consent = latestAlert();
        assertEquals(main.getString(R.string.MainDashBordBiometricMsg),
                message(consent));
        consent.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The read defaults to true, so false proves that the negative button wrote the sync
        // preference.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("sync", true));

        // The switch is the settings item's action view; one click stores biometric as true.
        Switch biometric = drawerItem(main, R.id.nav_settings).getActionView().findViewById(R.id.drawer_switch);
        biometric.performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("biometric", false));

        // the next start shows the stored setting and does not ask again
        ShadowDialog.reset();
        // The dialog record was reset, so any AlertDialog found after this start would come from
        // the second start.
        MainDashboardActivity again = dashboard(false);
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(((Switch) drawerItem(again, R.id.nav_settings).getActionView().findViewById(R.id.drawer_switch)).isChecked());
    }

    @Test
    public void theDashboardSpeaksTheChosenLanguage() {
        Locale before = Locale.getDefault();
        try {
            // The language is set before the build; restoring the JVM default locale in finally
            // keeps any change to it from reaching later tests.
            Globals.getInstance().lang = "ar";
            MainDashboardActivity main = dashboard(false);
            assertEquals("تسجيل الخروج", drawerItem(main, R.id.nav_logout).getTitle().toString());
            assertEquals("ar", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void backOnTheDashboardLogsOutAfterConfirming() {
        MainDashboardActivity main = dashboard(false);
        // A non-null cookie list is installed so that the logout can be seen clearing it to null.
        Globals.getInstance().setCookies(new ArrayList<>(java.util.List.of("SAP_SESSIONID=1")));

        main.onBackPressed();
        AlertDialog confirm = latestAlert();
        assertEquals(main.getString(R.string.Mainlogoutmsg), message(confirm));
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // "YES" is the second button
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(Globals.getInstance().getCookies());
        assertTrue(main.isFinishing());
        assertEquals(main.getString(R.string.LOGOUT_MSG), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedSessionSendsTheCustomerBackToLogin() {
        Globals.getInstance().authInfo = "d3Jvbmc6d3Jvbmc="; // wrong:wrong
        // Built without the dashboard helper, whose wait is on smEnable; this test waits for the
        // 401 alert instead.
        MainDashboardActivity main = Robolectric.buildActivity(MainDashboardActivity.class).setup().get();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && message(latestAlert()).equals(main.getString(R.string.ERROR_POSTLOGIN_401)));
        // The neutral button of the refusal alert sends the customer to LoginActivity.
        latestAlert().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
