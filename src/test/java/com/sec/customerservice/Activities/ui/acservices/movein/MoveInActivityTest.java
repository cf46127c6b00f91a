/*
 * Robolectric tests drive the move-in screen from premise search to a stored request, against a
 * replacement server that is started and signed in before each test. The helpers chain in the
 * order the screen needs. open waits for the search form, search waits for rows that show the
 * searched number, toMeterReads selects the first premise and waits for its registers, and read
 * submits one reading. The tests then check the review, the agreement PDF, the success screen, and
 * the rows the server's tables hold afterwards. The static alert helpers are shared with the
 * move-out tests.
 */
package com.sec.customerservice.Activities.ui.acservices.movein;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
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

@RunWith(RobolectricTestRunner.class)
public class MoveInActivityTest {

    /**
     * The replacement server whose tables the tests read to check what a submission stored, and
     * write to seed rows such as another partner's request.
     */
    private ReplacementServer server;

    @Before
    public void setUp() {
        // Each test starts the server and signs in, so every screen opens as the signed-in
        // partner.
        server = TestServer.start();
        TestServer.signIn();
    }

    /** The alert dialog shown last that is still open, or null (for the move-out and ownership tests too). */
    public static androidx.appcompat.app.AlertDialog alertDialog() {
        // Walks from the newest shown dialog back to the oldest and skips dismissed dialogs and
        // dialogs that are not AlertDialogs. A loading dialog or an alert already closed is
        // therefore never returned; null means no alert is open.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i) instanceof androidx.appcompat.app.AlertDialog && shown.get(i).isShowing())
                return (androidx.appcompat.app.AlertDialog) shown.get(i);
        return null;
    }

    public static String alert() {
        Dialog dialog = alertDialog();
        // Returning null when no alert is open lets await lambdas write expected.equals(alert()),
        // which stays false instead of throwing until the alert appears.
        return dialog == null ? null : String.valueOf(((TextView) dialog.findViewById(android.R.id.message)).getText()).trim();
    }

    /**
     * Throws if the id is absent from root or is not a TextView, so a wrong layout fails the test
     * at once.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The IOException is rethrown unchecked so this can be called inside assertions and await
     * lambdas.
     */
    static String read(java.io.File file) {
        try {
            return new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private MoveInActivity open() {
        // setup() takes the activity through create, start and resume before the test touches its
        // views.
        MoveInActivity activity = Robolectric.buildActivity(MoveInActivity.class).setup().get();
        // The search form becomes visible only after the screen's first load, so the clicks in
        // search would act too early without this wait.
        TestServer.await(() -> activity.findViewById(R.id.movein_search).getVisibility() == View.VISIBLE);
        return activity;
    }

    /** Searches by premise number and waits for the list of premises found. */
    private RecyclerView search(MoveInActivity activity, String premise) {
        activity.findViewById(R.id.ctv_2).performClick();
        ((EditText) activity.findViewById(R.id.et_val1)).setText(premise);
        activity.findViewById(R.id.submit_btn).performClick();
        RecyclerView premises = activity.findViewById(R.id.moveinreqlist);
        // An earlier search leaves its rows until this one's answer replaces them.
        TestServer.await(() -> premises.getVisibility() == View.VISIBLE && premises.getChildCount() > 0
                && shows(premises.getChildAt(0), premise));
        return premises;
    }

    /**
     * Depth-first over the view tree, true when any TextView's text contains the given text. A row
     * reading "Premise 4000000101" matches "4000000101"; an empty text matches any TextView.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text))
            return true;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text))
                    return true;
        }
        return false;
    }

    /** Selects the first premise found, goes on to the meter reads and waits for the registers. */
    private RecyclerView toMeterReads(MoveInActivity activity, String premise) {
        // Tapping the first row selects that premise; the same fab_addcontract button then
        // advances the flow here, in read and again on final submit.
        search(activity, premise).getChildAt(0).performClick();
        activity.findViewById(R.id.fab_addcontract).performClick();
        RecyclerView reads = activity.findViewById(R.id.meterrdlist);
        // Waiting for both visible and non-empty avoids reading getChildAt(0) as null before the
        // registers arrive.
        TestServer.await(() -> reads.getVisibility() == View.VISIBLE && reads.getChildCount() > 0);
        return reads;
    }

    /** Types a reading into the first register, ticks it and sends it to be checked. */
    private void read(MoveInActivity activity, RecyclerView reads, String value) {
        // Only the first register row is filled, so premises with several registers are not
        // exercised by these helpers.
        View row = reads.getChildAt(0);
        ((EditText) row.findViewById(R.id.meterreadval)).setText(value);
        // The checkbox is ticked before the fab click, because the reading is sent only on the
        // button press that follows.
        row.findViewById(R.id.meterread_cb).performClick();
        activity.findViewById(R.id.fab_addcontract).performClick();
    }

    @Test
    public void moveInIsSubmittedAndThenListedWithItsDetails() {
        MoveInActivity activity = open();
        RecyclerView reads = toMeterReads(activity, "4000000101");
        // The card title is the Meter_No string with the meter number appended directly, with no
        // separator.
        assertEquals(activity.getString(R.string.Meter_No) + "M2000101",
                ((com.alespero.expandablecardview.ExpandableCardView) reads.getChildAt(0).findViewById(R.id.meterreadcard)).getTitle());
        // The register's last reading is 5120; the 5300 below is above it and passes, while 5000
        // in the third test is below it and is refused.
        assertEquals("5120", text(reads.getChildAt(0), R.id.premeterread));

        read(activity, reads, "5300");
        View review = activity.findViewById(R.id.mrconfirm_layout);
        TestServer.await(() -> review.getVisibility() == View.VISIBLE);
        assertEquals("4000000101", text(review, R.id.premiseNo));
        // the deposit of the premise (500.00) and the partner's open balance (250.75)
        assertEquals("750.75", text(review, R.id.dueamt));
        // The agreement number read here is reused to check the PDF text and to find the agreement
        // row on the server.
        String agreement = text(review, R.id.consumpagree);

        // the agreement's document downloads when its number is tapped
        java.io.File pdf = new java.io.File(activity.getExternalFilesDir(null), "ConsumptionAgreement.pdf");
        review.findViewById(R.id.consumpagree).performClick();
        // The download runs asynchronously, so the test waits for a non-empty file before reading
        // it.
        TestServer.await(() -> pdf.length() > 0);
        // The file must start with the PDF header and contain the agreement text with this number.
        assertTrue(read(pdf).startsWith("%PDF") && read(pdf).contains("Consumption agreement " + agreement));

        ((android.widget.CheckBox) activity.findViewById(R.id.cbconsumpagmt)).setChecked(true);
        // The agreement checkbox is ticked just before this click, so the final submit goes
        // through with it set.
        activity.findViewById(R.id.fab_addcontract).performClick();
        TestServer.await(() -> activity.findViewById(R.id.rl_successscreen).getVisibility() == View.VISIBLE);
        String number = text(activity.findViewById(R.id.rl_successscreen), R.id.tv_refno);
        // get(0) throws if no stored request carries the number shown on the success screen.
        JsonObject kept = server.find("userRequests", "UserRequestNo", number).get(0);
        assertEquals("MOIN", ReplacementServer.text(kept, "ProcessType"));
        assertEquals("4000000101", ReplacementServer.text(kept, "Premise"));
        assertEquals("InProgress", ReplacementServer.text(kept, "Status"));
        // Exactly one agreement row must link this agreement number to this request number.
        assertEquals(1, server.find("consumptionAgreements", "ConsumptionNo", agreement, "RequestNo", number).size());

        // the next visit lists it; a tap opens its details
        MoveInActivity again = open();
        RecyclerView requests = again.findViewById(R.id.movein_reqlist);
        // The list is expected to hold two rows, and the new request is read from the second one,
        // index 1.
        TestServer.await(() -> requests.getChildCount() == 2);
        View row = requests.getChildAt(1);
        assertEquals(number, text(row, R.id.requestno));
        assertEquals("InProgress", text(row, R.id.reqstatus));
        row.performClick();
        // The tap only records the started intent; the detail activity is built by hand from that
        // intent to check what it shows.
        Intent details = shadowOf(again).getNextStartedActivity();
        View detail = Robolectric.buildActivity(MoveInReqDetailActivity.class, details).setup().get().getWindow().getDecorView();
        assertEquals(number, text(detail, R.id.tv_value2));
        assertEquals("4000000101", text(detail, R.id.tv_value3));
        assertEquals("Tahlia Street 5, Jeddah", text(detail, R.id.tv_value4));
    }

    @Test
    public void premisesThatTheRulesCloseAreNotSelected() {
        MoveInActivity activity = open();
        // the partner's own premise
        search(activity, "4000000001").getChildAt(0).performClick();
        activity.findViewById(R.id.fab_addcontract).performClick();
        // For this premise the refusal comes after the fab click, while the next two premises are
        // refused on the row tap alone.
        TestServer.await(() -> activity.getString(R.string.VALIDATION_SELECTED_BP_SAME_AS_LOGGED_IN_BP).equals(alert()));
        // a premise on a collective account, one that its owner has not declared
        search(activity, "4000000102").getChildAt(0).performClick();
        TestServer.await(() -> activity.getString(R.string.VALIDATION_COLLECTIVE_MOVE_IN_USER_NOT_ALLOWED).equals(alert()));
        search(activity, "4000000103").getChildAt(0).performClick();
        TestServer.await(() -> activity.getString(R.string.VALIDATION_MOVE_IN_NOT_ALLOWED_DECLARE_FIRST).equals(alert()));
        // nothing selected
        activity.findViewById(R.id.fab_addcontract).performClick();
        TestServer.await(() -> activity.getString(R.string.VALIDATION_SELECT_PREMISE_RECORD).equals(alert()));
        // None of the refused attempts created a consumption agreement.
        assertEquals(0, server.table("consumptionAgreements").size());
    }

    @Test
    public void aReadingBelowTheLastOneOrAMoveInInProgressStopsTheMoveIn() {
        MoveInActivity activity = open();
        RecyclerView reads = toMeterReads(activity, "4000000101");
        read(activity, reads, "5000");
        // 5000 is below the last reading of 5120, so the implausible-reading alert appears instead
        // of the review.
        TestServer.await(() -> activity.getString(R.string.VALIDATION_METER_READ_IMPLAUSIBLE_MESSAGE).equals(alert()));
        // The review stays hidden, so nothing past the reading step was reached.
        assertEquals(View.GONE, activity.findViewById(R.id.mrconfirm_layout).getVisibility());
        // Waits until the register row's expmrdate view shows 5120, the register's last reading.
        TestServer.await(() -> "5120".equals(text(reads.getChildAt(0), R.id.expmrdate)));

        // someone else's move-in into the premise is in progress: back to the search
        JsonObject other = new JsonObject();
        other.addProperty("ProcessType", "MOIN");
        other.addProperty("UserRequestNo", "1100000900");
        other.addProperty("PartnerNo", "1000000099");
        other.addProperty("Status", "InProgress");
        other.addProperty("Premise", "4000000101");
        // The row goes straight into the server's table under a partner number other than the
        // signed-in one, so the next open sees someone else's move-in in progress.
        server.table("userRequests").add(other);
        MoveInActivity second = open();
        search(second, "4000000101").getChildAt(0).performClick();
        second.findViewById(R.id.fab_addcontract).performClick();
        TestServer.await(() -> second.getString(R.string.MOVE_IN_ALREADY_EXISTS_IN_PROGRESS_YES_OPTION).equals(alert()));
        // After the alert the screen is back on the search form, and no agreement was created.
        assertEquals(View.VISIBLE, second.findViewById(R.id.movein_search).getVisibility());
        assertEquals(0, server.table("consumptionAgreements").size());
    }
}
