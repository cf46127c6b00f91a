package com.sec.customerservice.Activities.ui.paybills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import replacementserver.ReplacementServer;

/** Pay bills: accounts and amounts, the card, and the gateway that declines the payment. */
@RunWith(RobolectricTestRunner.class)
public class PayBillsFragmentTest {

    private ReplacementServer server;
    private PayBillsActivity activity;
    private RecyclerView accounts;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestServer.signIn();
        activity = Robolectric.buildActivity(PayBillsActivity.class).setup().get();
        accounts = activity.findViewById(R.id.rv_paybills);
        TestServer.await(() -> accounts.getAdapter() != null && accounts.findViewHolderForAdapterPosition(1) != null);
    }

    private View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static AlertDialog alert() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog && shown.get(i).isShowing())
                return (AlertDialog) shown.get(i);
        }
        return null;
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Picks the first account with its amount due and proceeds to the cards. */
    private RecyclerView proceedWithTheFirstAccount() {
        row(accounts, 0).performClick();
        assertEquals("SAR 250.75", text(activity.findViewById(R.id.ll_bottom), R.id.tv_totalamt));
        activity.findViewById(R.id.bt_proceed).performClick();
        RecyclerView cards = activity.findViewById(R.id.rv_cardlist);
        TestServer.await(() -> cards.getAdapter() != null && cards.findViewHolderForAdapterPosition(0) != null);
        // the BIN list is fetched beside the cards
        long until = System.currentTimeMillis() + 300;
        TestServer.await(() -> System.currentTimeMillis() > until);
        return cards;
    }

    @Test
    public void aNewCardIsDeclinedByTheGatewayAndTheAmountStaysDue() {
        assertEquals("SAR 250.75", text(activity.findViewById(R.id.cl_accountlist), R.id.tv_dueamt));
        assertEquals("300000000001", text(row(accounts, 0), R.id.contractId));
        assertEquals("250.75", text(row(accounts, 0), R.id.tv_val7));
        RecyclerView cards = proceedWithTheFirstAccount();
        assertEquals("400555******0019", text(row(cards, 0), R.id.cardNo));

        activity.findViewById(R.id.bt_addcard).performClick();
        AlertDialog form = alert();
        ((TextView) form.findViewById(R.id.cardnumber)).setText("4111111111111111");
        assertEquals("4111-1111-1111-1111", text(form.getWindow().getDecorView(), R.id.cardnumber));
        ((TextView) form.findViewById(R.id.monthval)).setText("12");
        ((TextView) form.findViewById(R.id.yearval)).setText("2030");
        ((TextView) form.findViewById(R.id.et_name)).setText("AHMAD ALHARBI");
        ((TextView) form.findViewById(R.id.et_cvv)).setText("123");
        ((CheckBox) form.findViewById(R.id.cb_terms)).setChecked(true);
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        View result = activity.findViewById(R.id.success_layout);
        TestServer.await(() -> result.getVisibility() == View.VISIBLE);
        assertEquals("Payment failed: Transaction declined", text(result, R.id.tv_title));
        assertEquals("PF00000001", text(result, R.id.tv_refno));
        assertEquals("250.75", ReplacementServer.text(server.find("contractAccounts", "ContractAccount", "300000000001").get(0), "Balance"));
        assertEquals("02", ReplacementServer.text(server.find("billPayments", "PaymentRef", "PF00000001").get(0), "Status"));
        assertEquals(1, server.find("savedCards", "CardNo", "411111******1111").size());
    }

    @Test
    public void aSavedCardNeedsItsCvvAndIsDeclinedToo() {
        RecyclerView cards = proceedWithTheFirstAccount();
        activity.findViewById(R.id.bt_proceed).performClick();
        assertEquals(activity.getString(R.string.VALIDATION_SELECT_OR_ENTER_CREDIT_CARD_DETAILS), message(alert()));
        alert().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();

        row(cards, 0).performClick();
        activity.findViewById(R.id.bt_proceed).performClick();
        TextInputLayout cvv = row(cards, 0).findViewById(R.id.til_val7);
        assertEquals(activity.getString(R.string.VALIDATION_ENTER_CREDIT_CARD_CVV_NUMBER), String.valueOf(cvv.getError()));
        ((TextView) row(cards, 0).findViewById(R.id.tv_val7)).setText("321");
        activity.findViewById(R.id.bt_proceed).performClick();
        View result = activity.findViewById(R.id.success_layout);
        TestServer.await(() -> result.getVisibility() == View.VISIBLE);
        assertEquals("Payment failed: Transaction declined", text(result, R.id.tv_title));
        assertEquals("250.75", ReplacementServer.text(server.find("contractAccounts", "ContractAccount", "300000000001").get(0), "Balance"));
    }

    @Test
    public void accountsAmountsAndCardDetailsAreChecked() {
        activity.findViewById(R.id.bt_proceed).performClick();
        assertEquals(activity.getString(R.string.VALIDATION_SELECT_CONTRACT_ACCOUNT_RECORD) + "\n", message(alert()));
        alert().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();

        // the second account has nothing due, so its amount of 0.00 is refused
        row(accounts, 1).performClick();
        activity.findViewById(R.id.bt_proceed).performClick();
        assertEquals(activity.getString(R.string.VALIDATION_ENTER_AMOUNT),
                String.valueOf(((TextInputLayout) row(accounts, 1).findViewById(R.id.til_val7)).getError()));
        assertEquals(View.GONE, activity.findViewById(R.id.cardlist_layout).getVisibility());
        row(accounts, 1).performClick();

        proceedWithTheFirstAccount();
        activity.findViewById(R.id.bt_addcard).performClick();
        AlertDialog form = alert();
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(activity.getString(R.string.VALIDATION_ENTER_CREDIT_CARD_NUMBER),
                String.valueOf(((TextInputLayout) form.findViewById(R.id.til_cardno)).getError()));
        assertEquals(activity.getString(R.string.VALIDATION_ENTER_CREDIT_CARD_HOLDER_NAME),
                String.valueOf(((TextInputLayout) form.findViewById(R.id.til_name)).getError()));
        assertEquals(activity.getString(R.string.VALIDATION_ENTER_REQUIRED_CREDIT_CARD_DETAILS) + "\n", message(alert()));
        alert().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();

        // a mada card (its first six digits in the BIN list) cannot pay here
        ((TextView) form.findViewById(R.id.cardnumber)).setText("4406471111111111");
        ((TextView) form.findViewById(R.id.monthval)).setText("12");
        ((TextView) form.findViewById(R.id.yearval)).setText("2030");
        ((TextView) form.findViewById(R.id.et_name)).setText("AHMAD ALHARBI");
        ((TextView) form.findViewById(R.id.et_cvv)).setText("123");
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(activity.getString(R.string.VALIDATION_CARD_TYPE_NOT_ALLOWED) + "\n", message(alert()));
        assertNotNull(form);
        assertFalse(server.table("payfortRequests").size() > 0);
    }
}
