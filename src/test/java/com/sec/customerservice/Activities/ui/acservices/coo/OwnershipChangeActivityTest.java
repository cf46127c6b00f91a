/*
 * Robolectric tests walk the change-of-ownership screen against the test server, reading and
 * editing its stored tables through the server handle. open builds the activity, waits for the
 * progress bar to become invisible and taps the buyer button. search then types a premise number
 * and waits for the result list. The first test goes from relationship type and premise to meter
 * reading, review, terms and success. It then checks the stored request and premise and that a
 * second change of the same premise is refused. The second test edits the signed-in user's IdType
 * in the server table before each open to reach each ID rule.
 */
package com.sec.customerservice.Activities.ui.acservices.coo;

import static com.sec.customerservice.Activities.ui.acservices.movein.MoveInActivityTest.alert;
import static com.sec.customerservice.Activities.ui.acservices.movein.MoveInActivityTest.alertDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alespero.expandablecardview.ExpandableCardView;
import com.google.gson.JsonObject;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class OwnershipChangeActivityTest {

    /**
     * Kept from TestServer.start so the tests can look up and change the server's tables directly.
     */
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestServer.signIn();
    }

    private static String text(View root, int id) {
        // The view with the given id must be a TextView, or the cast throws ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private OwnershipChangeActivity open() {
        OwnershipChangeActivity activity = Robolectric.buildActivity(OwnershipChangeActivity.class).setup().get();
        // The progress bar turning INVISIBLE marks the end of the screen's first load, and no taps
        // are made before it.
        TestServer.await(() -> activity.findViewById(R.id.movein_progressBar).getVisibility() == View.INVISIBLE);
        // the buyer button opens the choice of ownership type
        activity.findViewById(R.id.ll_buyer).performClick();
        // The helper returns only once the ownership-type choice is visible, so every caller
        // starts from the same step.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_ownershipsel).getVisibility());
        return activity;
    }

    /** Searches a premise by its number and waits for it to be listed. */
    private RecyclerView search(OwnershipChangeActivity activity, String premise) {
        activity.findViewById(R.id.ctv_21).performClick();
        ((EditText) activity.findViewById(R.id.et_val1)).setText(premise);
        activity.findViewById(R.id.submit_btn).performClick();
        RecyclerView premises = activity.findViewById(R.id.moveinreqlist);
        // Results load asynchronously; a child count above zero means at least one premise row is
        // laid out, so callers can click child 0.
        TestServer.await(() -> premises.getChildCount() > 0);
        return premises;
    }

    @Test
    public void aBuyerWhoIsAlsoBeneficiaryReadsTheMeterAndBecomesTheOwner() {
        OwnershipChangeActivity activity = open();
        ((Spinner) activity.findViewById(R.id.sp_reltype)).setSelection(1);
        // Relationship type selection 1 is set just before this, and the review later shows it as
        // owner and beneficiary.
        activity.findViewById(R.id.btn_biz).performClick();
        search(activity, "4000000101").getChildAt(0).performClick();
        // The floating button advances the flow; here it moves from the chosen premise to the
        // meter-reading step.
        activity.findViewById(R.id.fab).performClick();

        RecyclerView reads = activity.findViewById(R.id.meterrdlist);
        // The reading list must be both visible and populated before its first row can be used.
        TestServer.await(() -> reads.getVisibility() == View.VISIBLE && reads.getChildCount() > 0);
        View row = reads.getChildAt(0);
        ExpandableCardView card = row.findViewById(R.id.meterreadcard);
        // The card title is the localized meter-number label followed directly by the meter
        // number, with no separator.
        assertEquals(activity.getString(R.string.Meter_No) + "M2000101", card.getTitle());
        // the card's section opens on its title
        ((ViewGroup) card).getChildAt(0).performClick();
        // The reading field in the row is filled only after the section is open.
        assertTrue(card.isExpanded());
        ((EditText) row.findViewById(R.id.meterreadval)).setText("5400");
        // Both the reading and its checkbox are set before the button is pressed again.
        row.findViewById(R.id.meterread_cb).performClick();
        activity.findViewById(R.id.fab).performClick();

        View review = activity.findViewById(R.id.mrconfirm_layout);
        TestServer.await(() -> review.getVisibility() == View.VISIBLE);
        assertEquals("4000000101", text(review, R.id.premiseNo));
        assertEquals("Tahlia Street 5, Jeddah", text(review, R.id.premiseAddr1));
        // The review shows the chosen ownership type in the moveindate view.
        assertEquals(activity.getString(R.string.OWNER_AND_BENEFICIARY), text(review, R.id.moveindate));

        // the terms must be accepted first
        activity.findViewById(R.id.fab).performClick();
        // Without the terms checkbox, the button only shows this toast and submits nothing.
        assertEquals(activity.getString(R.string.COO_VALIDATION_CHECK_CONSUMPTION_AGREEMENT_TERMS_AND_CONDITIONS), ShadowToast.getTextOfLatestToast());
        ((CheckBox) activity.findViewById(R.id.cbconsumpagmt)).setChecked(true);
        activity.findViewById(R.id.fab).performClick();
        TestServer.await(() -> activity.findViewById(R.id.rl_successscreen).getVisibility() == View.VISIBLE);
        // The reference number on the success screen is the key used to look up the stored
        // request.
        String number = text(activity.findViewById(R.id.rl_successscreen), R.id.tv_refno);
        // get(0) throws if no request with that number was stored.
        JsonObject kept = server.find("userRequests", "UserRequestNo", number).get(0);
        assertEquals("COO", ReplacementServer.text(kept, "ProcessType"));
        assertEquals("01", ReplacementServer.text(kept, "Reason"));
        JsonObject premise = server.find("premises", "Premise", "4000000101").get(0);
        // After success the premise holds the same partner number as both owner and partner.
        assertEquals("1000000001", ReplacementServer.text(premise, "OwnerPartner"));
        assertEquals("1000000001", ReplacementServer.text(premise, "PartnerNo"));

        // while it is in progress, no other change of the premise
        OwnershipChangeActivity again = open();
        again.findViewById(R.id.btn_ind).performClick();
        search(again, "4000000101").getChildAt(0).performClick();
        // The refusal appears as soon as the premise row is tapped, before any later step.
        assertEquals(again.getString(R.string.COO_ALREADY_EXISTS_IN_PROGRESS), alert());
    }

    @Test
    public void theBuyersIdAndOwnershipDecideWhatIsAllowed() {
        // a resident (iqama) may not buy as owner only
        JsonObject user = server.table("users").get(0).getAsJsonObject();
        // The user row is edited in place, and each IdType is set before the open it affects.
        user.addProperty("IdType", "ZIQA");
        OwnershipChangeActivity resident = open();
        resident.findViewById(R.id.btn_ind).performClick();
        assertEquals(resident.getString(R.string.NON_SAUDI_CHECK_FOR_OWNER_ONLY_NOT_ALLOWED_COO), alert());
        // The refused choice leaves the premise search hidden.
        assertEquals(View.GONE, resident.findViewById(R.id.coo_search).getVisibility());

        // nor buy commercial property
        resident.findViewById(R.id.btn_biz).performClick();
        // The commercial-property check is reached by picking a premise after the business button.
        search(resident, "4000000002").getChildAt(0).performClick();
        assertEquals(resident.getString(R.string.NON_SAUDI_CHECK_FOR_COMMERCIAL_PROPERTIES), alert());

        // nobody buys a premise that they own already
        user.addProperty("IdType", "ZNID");
        OwnershipChangeActivity saudi = open();
        saudi.findViewById(R.id.btn_ind).performClick();
        // This is the premise that was refused to the resident; with a national ID the flow
        // reaches the rule that the buyer may not be the partner already holding it.
        search(saudi, "4000000002").getChildAt(0).performClick();
        assertEquals(saudi.getString(R.string.COO_VALIDATION_SELECTED_BP_SAME_AS_LOGGED_IN_BP), alert());

        // a visitor's ID allows no change of ownership: the screen closes
        user.addProperty("IdType", "ZVIS");
        // Built directly instead of through open, because this screen shows its alert and closes
        // before the buyer button could be used.
        OwnershipChangeActivity visitor = Robolectric.buildActivity(OwnershipChangeActivity.class).setup().get();
        TestServer.await(() -> visitor.getString(R.string.NON_SAUDI_CHECK_MOVE_IN_NOT_ALLOWED).equals(alert()));
        // The neutral button dismisses the alert, and the finish is awaited rather than asserted
        // at once.
        alertDialog().getButton(android.content.DialogInterface.BUTTON_NEUTRAL).performClick();
        TestServer.await(visitor::isFinishing);
    }
}
