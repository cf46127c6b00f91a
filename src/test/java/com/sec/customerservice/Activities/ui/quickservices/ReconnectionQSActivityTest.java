/*
 * Tests the reconnection quick service against the replacement server. Each test reaches the
 * screen through helpers statically imported from QuickServicesActivityTest, fills the details and
 * mobile fields, submits, and types a code into the OTP dialog. One test checks that a stored
 * ticket matches the account and that its number appears in the alert. The other checks that a
 * wrong code keeps the dialog open and stores nothing.
 */
package com.sec.customerservice.Activities.ui.quickservices;

import static com.sec.customerservice.Activities.ui.quickservices.QuickServicesActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Supplier;

import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class ReconnectionQSActivityTest {

    static final String MOBILE = "0551234567";
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    /** Waits for the OTP dialog that the server's sending opens and types the code in. */
    static Dialog awaitOtpDialog(Supplier<String> code) {
        // Waiting for a dialog that holds ed_otp, rather than any dialog, skips dialogs without
        // that field, so the one returned is the OTP dialog.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ed_otp) != null);
        // The code supplier is read only after the dialog has appeared, so a supplier that reads
        // server.lastOtp sees the code sent for this submission.
        Dialog otp = ShadowDialog.getLatestDialog();
        ((EditText) otp.findViewById(R.id.ed_otp)).setText(code.get());
        return otp;
    }

    /**
     * Returns the mobile it typed, so a caller can use the value in the same expression.
     */
    static String fill(Activity screen, String details, String mobile) {
        ((EditText) screen.findViewById(R.id.details)).setText(details);
        ((EditText) screen.findViewById(R.id.tv_mobno)).setText(mobile);
        return mobile;
    }

    @Test
    public void askForReconnectionAfterTheMobileIsVerified() {
        ReconnectionQSActivity reconnection = open(ReconnectionQSActivity.class, clickAndAwaitNext(quickServices(SMART_CA), R.id.btn_reconn));
        fill(reconnection, "The bill is paid, please reconnect", MOBILE);
        reconnection.findViewById(R.id.submit).performClick();
        Dialog otp = awaitOtpDialog(() -> server.lastOtp);
        otp.findViewById(R.id.btn_Verify).performClick();

        String message = awaitAlert();
        // The ticket is looked up by the typed mobile in the tawasulTickets table, and its
        // account, code and number are then checked.
        JsonObject ticket = server.find("tawasulTickets", "Mobile", MOBILE).get(0);
        assertEquals(SMART_CA, ReplacementServer.text(ticket, "Vkont"));
        assertEquals("0001", ReplacementServer.text(ticket, "TicketCode"));
        assertTrue(message.contains(ReplacementServer.text(ticket, "TicketNumber")));
    }

    @Test
    public void aWrongOtpSendsNothing() {
        ReconnectionQSActivity reconnection = open(ReconnectionQSActivity.class, clickAndAwaitNext(quickServices(SMART_CA), R.id.btn_reconn));
        fill(reconnection, "Please reconnect", MOBILE);
        reconnection.findViewById(R.id.submit).performClick();
        // The typed code always differs from the sent one: if "0000" was sent, "1111" is typed;
        // otherwise "0000" is typed.
        Dialog otp = awaitOtpDialog(() -> "0000".equals(server.lastOtp) ? "1111" : "0000");
        otp.findViewById(R.id.btn_Verify).performClick();
        // The latest dialog right after Verify is taken as the loader. Once it hides, the check
        // has finished, and the OTP dialog must still be showing.
        Dialog loading = ShadowDialog.getLatestDialog();
        TestServer.await(() -> !loading.isShowing());
        assertTrue(otp.isShowing());
        assertEquals(0, server.table("tawasulTickets").size());
    }
}
