/*
 * Tests the Hasibati estimate for a signed-in user. estimate opens the detail screen with an
 * account number and QuickService false, types the current reading and presses calculate. The
 * user's own account produces an estimate section, while another customer's account brings back
 * the 403 refusal, read through awaitAlert.
 */
package com.sec.customerservice.Activities.ui.acservices.hasibati;

import static com.sec.customerservice.Activities.ui.quickservices.QuickServicesActivityTest.awaitAlert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.sec.customerservice.Activities.R;
import com.sec.customerservice.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HasibatiDetailActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
        TestServer.signIn();
    }

    /** The screen as HasibatiActivity opens it for a logged-in user's account. */
    private static HasibatiDetailActivity estimate(String ca, String reading) {
        // QuickService false is the same extra the account list sends for a signed-in user.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HasibatiDetailActivity.class)
                .putExtra("CANumber", ca).putExtra("QuickService", false);
        HasibatiDetailActivity hasibati = Robolectric.buildActivity(HasibatiDetailActivity.class, intent).setup().get();
        ((EditText) hasibati.findViewById(R.id.et_currentread)).setText(reading);
        hasibati.findViewById(R.id.btn_calculate).performClick();
        return hasibati;
    }

    @Test
    public void aLoggedInUserEstimatesOnlyHisOwnAccounts() {
        HasibatiDetailActivity own = estimate("30000000001", "30762");
        TestServer.await(() -> own.findViewById(R.id.ll_estimate).isShown());
        // The previous reading for this account is 30512, so a current reading of 30762 gives
        // 30762 − 30512 = 250.
        assertEquals("250", ((TextView) own.findViewById(R.id.txt_hasibati_consumption)).getText().toString());

        // an account of another customer is refused
        HasibatiDetailActivity other = estimate("30000000011", "46000");
        // contains is used because the alert may carry more text around the 403 message.
        assertTrue(awaitAlert().contains(other.getString(R.string.ERROR_POSTLOGIN_403)));
    }
}
