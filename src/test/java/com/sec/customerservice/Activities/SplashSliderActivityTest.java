/*
 * Robolectric test for the landing screen against a freshly started replacement server. It checks
 * the three button labels and that login opens `LoginActivity`. It then checks that sign-up's
 * bottom sheet opens the form with CustType "2" for a business. Finally it checks that the
 * language link sets `Globals.lang` to "ar" and restarts the screen in Arabic, and that the quick
 * services screen opened from there shows an Arabic title and an Arabic validation error.
 */
package com.sec.customerservice.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.sec.customerservice.TestServer;
import com.sec.customerservice.Activities.ui.login.LoginActivity;
import com.sec.customerservice.Activities.ui.quickservices.QuickServicesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashSliderActivityTest {

    @Before
    public void setUp() {
        // The server handle is not needed here, but requests the screens make at startup must find
        // it running.
        TestServer.start();
    }

    @Test
    public void landingShowsItsButtonsAndTheLanguageSwitchFlipsToArabic() {
        SplashSliderActivity activity = Robolectric.buildActivity(SplashSliderActivity.class).setup().get();
        // Waits until `Globals.smEnableQS` is true before the screen's buttons are used.
        TestServer.await(() -> Globals.getInstance().smEnableQS);

        assertEquals("Login", ((Button) activity.findViewById(R.id.splash_login)).getText().toString());
        assertEquals("Sign up", ((Button) activity.findViewById(R.id.splash_signup)).getText().toString());
        assertEquals("Quick services", ((Button) activity.findViewById(R.id.fixedbill)).getText().toString());

        activity.findViewById(R.id.splash_login).performClick();
        // `getNextStartedActivity` removes the intent it returns, so the next call sees only the
        // activity started after it.
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // Sign up asks individual or business in a bottom sheet and opens the form for that type.
        activity.findViewById(R.id.splash_signup).performClick();
        // The sheet is shown through the fragment manager under the tag "SplashSliderActivity" and
        // is not attached at once.
        TestServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("SplashSliderActivity") != null);
        ActionBottomDialogFragment sheet = (ActionBottomDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SplashSliderActivity");
        // The sheet's view exists only after the fragment has created it, so clicking inside it
        // must wait.
        TestServer.await(() -> sheet.getView() != null);
        // The business choice is the one that puts CustType "2" in the intent, as asserted below.
        sheet.getView().findViewById(R.id.lv_business).performClick();
        Intent signUp = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), signUp.getComponent().getClassName());
        assertEquals("2", signUp.getStringExtra("CustType"));

        // Switching language finishes this activity and starts a new one, so the Arabic labels are
        // checked on the screen built from the restart intent.
        activity.findViewById(R.id.link_lang).performClick();
        assertEquals("ar", Globals.getInstance().lang);
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        SplashSliderActivity arabic = Robolectric.buildActivity(SplashSliderActivity.class, restart).setup().get();
        assertEquals("تسجيل الدخول", ((Button) arabic.findViewById(R.id.splash_login)).getText().toString());
        // Once the screen is in Arabic, the link offers "English" to switch back.
        assertEquals("English", ((TextView) arabic.findViewById(R.id.link_lang)).getText().toString());

        // the next screen follows the switch: its title and its messages are Arabic
        TestServer.await(() -> Globals.getInstance().smEnableQS);
        arabic.findViewById(R.id.fixedbill).performClick();
        QuickServicesActivity quick = Robolectric.buildActivity(QuickServicesActivity.class, shadowOf(arabic).getNextStartedActivity()).setup().get();
        assertEquals("الخدمات السريعة", quick.getTitle().toString());
        ((EditText) quick.findViewById(R.id.accountnumber)).setText("1234");
        quick.findViewById(R.id.btn_currentbill).performClick();
        assertEquals("أدخل رقم حساب تعاقدي مكونًا من 11 رقمًا",
                ((TextInputLayout) quick.findViewById(R.id.til_accno)).getError().toString());
    }
}
