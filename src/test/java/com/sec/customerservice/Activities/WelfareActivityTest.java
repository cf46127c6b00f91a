/*
 * Robolectric tests for the welfare refund screen, against a replacement server with a signed-in
 * user. The same send button works in two stages: first it checks the account and IBAN and reveals
 * the welfare amount, then it submits the refund amount. One test follows this through to the
 * stored refund and shows that the screen closes once the refund is done. The other test covers
 * the refusals for the account number, the IBAN and the amount, and confirms that nothing is
 * stored. `dialogMessage` is public so that other screens' tests can reuse it.
 */
package com.sec.customerservice.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sec.customerservice.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class WelfareActivityTest {

    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestServer.signIn();
    }

    /**
     * Returns the message of the newest appcompat `AlertDialog` still showing, or null if none is
     * showing.
     */
    public static String dialogMessage() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i) instanceof androidx.appcompat.app.AlertDialog && shown.get(i).isShowing())
                return String.valueOf(((TextView) shown.get(i).findViewById(android.R.id.message)).getText());
        return null;
    }

    /**
     * Dismissing every dialog lets the next `dialogMessage` report only a newly shown alert.
     */
    private static void dismissDialogs() {
        for (Dialog d : ShadowDialog.getShownDialogs())
            d.dismiss();
    }

    private WelfareActivity open() {
        WelfareActivity welfare = Robolectric.buildActivity(WelfareActivity.class).setup().get();
        // the availability check answers before the account is looked up, or its answer hides the amount
        TestServer.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        return welfare;
    }

    @Test
    public void welfareAmountIsRefundedToTheIban() {
        WelfareActivity welfare = open();
        // The amount section stays hidden until the account and IBAN have been checked.
        assertEquals(View.GONE, welfare.Welfare_Amount.getVisibility());
        welfare.ed_Contract_Account.setText("30000000001");
        welfare.ed_IBAN.setText("SA0380000000608010167519");
        welfare.btn_send.performClick();
        TestServer.await(() -> welfare.Welfare_Amount.getVisibility() == View.VISIBLE);
        // "850.00" is the welfare balance the server holds for this account.
        assertEquals("850.00", welfare.txt_Total_Welfare.getText().toString());

        welfare.ed_Refund_Amount.setText("300");
        welfare.btn_send.performClick();
        TestServer.await(() -> dialogMessage() != null);
        assertEquals("Your request was submitted. Request number: 8000000001", dialogMessage());
        JsonObject refund = server.table("welfareRefunds").get(0).getAsJsonObject();
        // The amount is stored as a number, so "300" typed on screen reads back as "300.0".
        assertEquals("300.0", ReplacementServer.text(refund, "RefundAmount"));
        assertEquals("SA0380000000608010167519", ReplacementServer.text(refund, "IBAN"));

        // once refunded, the screen has nothing more to offer and closes
        WelfareActivity again = Robolectric.buildActivity(WelfareActivity.class).setup().get();
        TestServer.await(again::isFinishing);
    }

    @Test
    public void accountIbanAndAmountAreChecked() {
        WelfareActivity welfare = open();
        // Five digits fail the local check at once, so the alert is read without waiting.
        welfare.ed_Contract_Account.setText("30000");
        welfare.btn_send.performClick();
        assertEquals("Please enter a valid contract account number.", dialogMessage());
        dismissDialogs();

        // an IBAN that the app lets through is refused by the server
        welfare.ed_Contract_Account.setText("30000000001");
        // "SA" followed by 17 digits passes the app's check but not the server's, which requires
        // 22 digits.
        welfare.ed_IBAN.setText("SA12345678901234567");
        welfare.btn_send.performClick();
        TestServer.await(() -> dialogMessage() != null);
        assertEquals("The IBAN must be SA followed by 22 digits", dialogMessage());
        dismissDialogs();

        welfare.ed_IBAN.setText("SA0380000000608010167519");
        welfare.btn_send.performClick();
        TestServer.await(() -> welfare.Welfare_Amount.getVisibility() == View.VISIBLE);
        welfare.ed_Refund_Amount.setText("50");
        welfare.btn_send.performClick();
        // 50 is below the 100.00 minimum and is refused locally, so no refund is stored.
        assertEquals("The amount must be at least 100.00 SAR.", dialogMessage());
        assertTrue(server.table("welfareRefunds").size() == 0);
    }
}
