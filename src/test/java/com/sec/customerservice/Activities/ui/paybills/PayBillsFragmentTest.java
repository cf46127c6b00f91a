/*
 * Drives the pay bills screen: choosing accounts, the amount checks, saved and new card forms, and
 * the payment result screen. Each test starts with the screen built and both account rows bound.
 * Results are checked both on screen and in the server's tables for balances, bill payments, saved
 * cards and gateway requests, using find() with field and value pairs. One test swaps the server's
 * handler for the purchase route by reflection so the payment is accepted. It puts the original
 * handler back in a finally block, so the other tests still see a decline.
 */
package com.sec.customerservice.Activities.ui.paybills;

import static com.sec.customerservice.Activities.ui.mybills.BillServicesActivityTest.alert;
import static com.sec.customerservice.Activities.ui.mybills.BillServicesActivityTest.message;
import static com.sec.customerservice.Activities.ui.mybills.BillServicesActivityTest.row;
import static com.sec.customerservice.Activities.ui.mybills.BillServicesActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import replacementserver.ReplacementServer;

/** Pay bills: accounts and amounts, the card, and the gateway that declines the payment (or, set so by a test, accepts it). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class PayBillsFragmentTest {

    /**
     * These fields are set again in setUp for every test.
     */
    private ReplacementServer server;
    private PayBillsActivity activity;
    private RecyclerView accounts;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestServer.signIn();
        activity = Robolectric.buildActivity(PayBillsActivity.class).setup().get();
        accounts = activity.findViewById(R.id.rv_paybills);
        // Waits for position 1 so both accounts are bound before any test taps them.
        TestServer.await(() -> accounts.getAdapter() != null && accounts.findViewHolderForAdapterPosition(1) != null);
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    /**
     * Reads the Balance of the first account straight from the server's contractAccounts row,
     * which shows whether a payment reached it.
     */
    private String balance() {
        return ReplacementServer.text(server.find("contractAccounts", "ContractAccount", "30000000001").get(0), "Balance");
    }

    /** Picks the first account with its amount due and proceeds to the saved cards. */
    private RecyclerView proceedWithTheFirstAccount() {
        // Tapping a row selects it, and the bottom bar then shows the total of the selection:
        // 250.75 for this single account.
        accounts.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("SAR 250.75", text(view(R.id.ll_bottom), R.id.tv_totalamt));
        view(R.id.bt_proceed).performClick();
        RecyclerView cards = activity.findViewById(R.id.rv_cardlist);
        TestServer.await(() -> cards.getAdapter() != null && cards.findViewHolderForAdapterPosition(0) != null);
        // the BIN list is fetched beside the cards
        long until = System.currentTimeMillis() + 300;
        TestServer.await(() -> System.currentTimeMillis() > until);
        return cards;
    }

    /**
     * Opens the add-card dialog and fills the number, the expiry month and year, the holder name
     * and the CVV. It leaves the terms box unchecked and the form unsubmitted for the caller.
     */
    private AlertDialog cardForm(String number) {
        view(R.id.bt_addcard).performClick();
        AlertDialog form = alert();
        ((TextView) form.findViewById(R.id.cardnumber)).setText(number);
        ((TextView) form.findViewById(R.id.monthval)).setText("12");
        ((TextView) form.findViewById(R.id.yearval)).setText("2030");
        ((TextView) form.findViewById(R.id.et_name)).setText("AHMAD ALHARBI");
        ((TextView) form.findViewById(R.id.et_cvv)).setText("123");
        return form;
    }

    @Test
    public void aNewCardIsDeclinedByTheGatewayAndTheAmountStaysDue() {
        assertEquals("SAR 250.75", text(view(R.id.cl_accountlist), R.id.tv_dueamt));
        RecyclerView cards = proceedWithTheFirstAccount();
        assertEquals("400555******0019", row(cards, 0, R.id.cardNo));

        AlertDialog form = cardForm("4111111111111111");
        // The form groups the digits in fours with dashes as it is typed.
        assertEquals("4111-1111-1111-1111", ((TextView) form.findViewById(R.id.cardnumber)).getText().toString());
        ((CheckBox) form.findViewById(R.id.cb_terms)).setChecked(true);
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        TestServer.await(() -> view(R.id.success_layout).getVisibility() == View.VISIBLE);
        // The title carries the gateway's decline text and the reference PF00000001. The balance
        // stays 250.75, the payment row holds Status 02, and the new card is still saved with only
        // its first six and last four digits kept.
        assertEquals("Payment failed: Transaction declined", text(view(R.id.success_layout), R.id.tv_title));
        assertEquals("PF00000001", text(view(R.id.success_layout), R.id.tv_refno));
        assertEquals("250.75", balance());
        assertEquals("02", ReplacementServer.text(server.find("billPayments", "PaymentRef", "PF00000001").get(0), "Status"));
        assertEquals(1, server.find("savedCards", "CardNo", "411111******1111").size());
    }

    @Test
    public void aSavedCardNeedsItsCvvIsDeclinedTooAndIsDeletedBySwiping() {
        RecyclerView cards = proceedWithTheFirstAccount();
        // Proceeding again with no card chosen brings up the select-or-enter alert, which is then
        // closed.
        view(R.id.bt_proceed).performClick();
        assertEquals(activity.getString(R.string.VALIDATION_SELECT_OR_ENTER_CREDIT_CARD_DETAILS), message(alert()));
        alert().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();

        View card = cards.findViewHolderForAdapterPosition(0).itemView;
        card.performClick();
        view(R.id.bt_proceed).performClick();
        // A selected saved card still needs its CVV. The error shows on the card's own input
        // layout, not in a dialog.
        assertEquals(activity.getString(R.string.VALIDATION_ENTER_CREDIT_CARD_CVV_NUMBER),
                String.valueOf(((TextInputLayout) card.findViewById(R.id.til_val7)).getError()));
        ((TextView) card.findViewById(R.id.tv_val7)).setText("321");
        view(R.id.bt_proceed).performClick();
        TestServer.await(() -> view(R.id.success_layout).getVisibility() == View.VISIBLE);
        assertEquals("Payment failed: Transaction declined", text(view(R.id.success_layout), R.id.tv_title));
        assertEquals("250.75", balance());

        // swiping the card to the left and confirming removes it
        long t = SystemClock.uptimeMillis();
        // The swipe starts 10 px from the card's right edge at its vertical middle and moves left
        // in ten steps of 28 px, ending 280 px to the left at 110 ms.
        float x = card.getWidth() - 10, y = card.getTop() + card.getHeight() / 2f;
        cards.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++)
            cards.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 28, y, 0));
        cards.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x - 280, y, 0));
        // Idling for two seconds lets the swipe animation end and the removal confirmation show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(activity.getString(R.string.CREDIT_CARD_ROMOVE_CONFIRMATION_MESSAGE, "400555******0019"), message(alert()));
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming deletes the card on the server, so the list empties and no saved card is left
        // for the partner.
        TestServer.await(() -> cards.getAdapter().getItemCount() == 0);
        assertTrue(server.find("savedCards", "PartnerNo", "1000000001").isEmpty());
    }

    @Test
    public void aSavedCardThatTheGatewayAcceptsWithoutThreeDSecureShowsTheSuccessScreen() throws ReflectiveOperationException {
        // The gateway stand-in answers unpaid; here, and only in this test, its purchase is made paid.
        Field field = ReplacementServer.class.getDeclaredField("routes");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<String, ReplacementServer.Handler> routes = (Map<String, ReplacementServer.Handler>) field.get(server);
        String purchase = "GET ZUMC_ERP_UTILITIES_UMC_SRV/PayFortPaymentURL";
        ReplacementServer.Handler declines = routes.get(purchase);
        // The new handler first runs the original one, then sets success status and codes on the
        // stored request's Gateway block. It returns the original body's d object with
        // ResponseMessage set to 14000.
        routes.put(purchase, request -> {
            JsonObject d = JsonParser.parseString(declines.handle(request).body).getAsJsonObject().getAsJsonObject("d");
            JsonObject gateway = server.find("payfortRequests", "MerchantRef", ReplacementServer.text(d, "MerchantRef")).get(0).getAsJsonObject("Gateway");
            gateway.addProperty("Status", "14");
            gateway.addProperty("ResponseCode", "14000");
            gateway.addProperty("ResponseMessage", "Success");
            d.addProperty("ResponseMessage", "14000");
            return ReplacementServer.Reply.entity(d);
        });
        // The finally block restores the declining handler whatever the outcome, so the route
        // behaves as before once this test ends.
        try {
            View card = proceedWithTheFirstAccount().findViewHolderForAdapterPosition(0).itemView;
            card.performClick();
            ((TextView) card.findViewById(R.id.tv_val7)).setText("321");
            view(R.id.bt_proceed).performClick();
            TestServer.await(() -> view(R.id.success_layout).getVisibility() == View.VISIBLE);
            assertEquals(activity.getString(R.string.bills_payment_success), text(view(R.id.success_layout), R.id.tv_title));
            assertEquals("PF00000001", text(view(R.id.success_layout), R.id.tv_refno));
            // The accepted purchase finishes without a further step: the title is the success text
            // and the balance drops from 250.75 to 0.00.
            assertEquals("0.00", balance());
        } finally {
            routes.put(purchase, declines);
        }
    }

    @Test
    public void accountsAmountsAndCardDetailsAreChecked() {
        view(R.id.bt_proceed).performClick();
        // The account validation message ends with a newline, so the expected text appends one.
        assertEquals(activity.getString(R.string.VALIDATION_SELECT_CONTRACT_ACCOUNT_RECORD) + "\n", message(alert()));
        alert().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();

        // the second account has nothing due, so its amount of 0.00 is refused
        View second = accounts.findViewHolderForAdapterPosition(1).itemView;
        second.performClick();
        view(R.id.bt_proceed).performClick();
        assertEquals(activity.getString(R.string.VALIDATION_ENTER_AMOUNT),
                String.valueOf(((TextInputLayout) second.findViewById(R.id.til_val7)).getError()));
        // The card list stays hidden because validation stopped the proceed step.
        assertEquals(View.GONE, view(R.id.cardlist_layout).getVisibility());
        // Tapping the row again deselects it, so the helper below starts with only the first
        // account selected and a total of 250.75.
        second.performClick();

        proceedWithTheFirstAccount();
        view(R.id.bt_addcard).performClick();
        AlertDialog empty = alert();
        // Submitting the empty form shows the required-details alert over it. The neutral button
        // closes that alert and the negative button cancels the form.
        empty.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(activity.getString(R.string.VALIDATION_ENTER_REQUIRED_CREDIT_CARD_DETAILS) + "\n", message(alert()));
        alert().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        empty.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        // a mada card (its first six digits in the BIN list) cannot pay here
        cardForm("4406471111111111").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(activity.getString(R.string.VALIDATION_CARD_TYPE_NOT_ALLOWED) + "\n", message(alert()));
        // No gateway request is stored, so the card type is refused before anything is sent.
        assertEquals(0, server.table("payfortRequests").size());
    }

    @Test
    public void searchingClearsTheSelection() {
        accounts.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(activity.getString(R.string.MOBILE_TEXT_SELECTED_NUMBER_OF_ACCOUNTS) + ": 1", text(view(R.id.ll_bottom), R.id.tv_selectcount));

        // the search leaves only the second account, so the selected first one is hidden
        ((SearchView) view(R.id.searchview)).setQuery("30000000002", false);
        // Idling lets the filtered results reach the adapter before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, accounts.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.MOBILE_TEXT_SELECTED_NUMBER_OF_ACCOUNTS) + ": 0", text(view(R.id.ll_bottom), R.id.tv_selectcount));
        // With nothing selected the bottom bar is hidden, and proceeding asks for an account
        // again.
        assertEquals(View.GONE, view(R.id.ll_bottom).getVisibility());
        view(R.id.bt_proceed).performClick();
        assertEquals(activity.getString(R.string.VALIDATION_SELECT_CONTRACT_ACCOUNT_RECORD) + "\n", message(alert()));
    }
}
