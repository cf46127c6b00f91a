/*
 * Robolectric tests drive the property disown flow for a signed-in customer: the list of declared
 * properties, the details screen of one property, its contract account screen and the disown
 * request. openDetails() waits for the list to load, clicks its first row and builds the details
 * screen from the intent the list started for a result. Choosing a reason in the spinner decides
 * whether the disown button shows, and the Other reason asks for text in a dialog first. The tests
 * read the activities' own fields and the server's disownedProperties table to check what was
 * sent.
 */
package com.sec.customerservice.Activities;

import static com.sec.customerservice.Activities.WelfareActivityTest.dialogMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.sec.customerservice.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class PropertyDisownActivityTest {

    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestServer.signIn();
    }

    /** The list of declared properties, and the details screen of its first one. */
    private PropertyDisownDetailsActivity openDetails(PropertyDisownActivity list) {
        // fixbillset stays null until the server's answer arrives, so its becoming non-null marks
        // the list as loaded.
        TestServer.await(() -> list.fixbillset != null);
        list.PremiseDetailslist.performItemClick(null, 0, 0);
        Intent details = shadowOf(list).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(PropertyDisownDetailsActivity.class, details).setup().get();
    }

    @Test
    public void declaredPropertyIsDisownedAndLeavesTheList() {
        PropertyDisownActivity list = Robolectric.buildActivity(PropertyDisownActivity.class).setup().get();
        PropertyDisownDetailsActivity details = openDetails(list);
        // One declared property; reqset rows 0 and 4 hold its number and its address joined by
        // commas.
        assertEquals(1, list.fixbillset.size());
        assertEquals("30000000002", details.reqset.get(0).getValue());
        assertEquals("7012,1,Riyadh,Al Olaya,Olaya Street", details.reqset.get(4).getValue());
        // the account row opens the contract account details
        details.PropertyDisown_listview.performItemClick(null, 0, 0);
        PropertyDisownContractAccountActivity account = Robolectric.buildActivity(PropertyDisownContractAccountActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        assertEquals("S1000002", account.reqset.get(2).getValue());

        // The disown button stays hidden until a reason is chosen.
        assertEquals(View.GONE, details.fab_Deavtive.getVisibility());
        // Position 1 stores reason code 01, as the server row checked below shows.
        details.spinner.setSelection(1);
        // Idling delivers the spinner's selection callback, which reveals the button.
        shadowOf(details.getMainLooper()).idle();
        details.fab_Deavtive.performClick();
        TestServer.await(() -> dialogMessage() != null);
        assertEquals("The property was disowned. Reference number: DO9000000001", dialogMessage());
        JsonObject disowned = server.table("disownedProperties").get(0).getAsJsonObject();
        assertEquals("01", ReplacementServer.text(disowned, "DisownReason"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(details.getMainLooper()).idle();
        // The positive button on the confirmation closes the details screen.
        assertTrue(details.isFinishing());

        // the list reloads and has nothing left to disown
        shadowOf(list).receiveResult(new Intent(list, PropertyDisownDetailsActivity.class), Activity.RESULT_OK, new Intent().putExtra("result", 1));
        // The list reloads on the OK result and, with nothing left to disown, shows an alert whose
        // neutral button finishes the list.
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(list.getMainLooper()).idle();
        assertTrue(list.isFinishing());
    }

    @Test
    public void anOtherReasonNeedsItsText() {
        PropertyDisownDetailsActivity details = openDetails(Robolectric.buildActivity(PropertyDisownActivity.class).setup().get());
        // Position 3 opens a dialog asking for the reason text; it is stored as code 03.
        details.spinner.setSelection(3);
        shadowOf(details.getMainLooper()).idle();
        Dialog reason = ShadowDialog.getLatestDialog();
        reason.findViewById(R.id.btn_cancel).performClick();
        shadowOf(details.getMainLooper()).idle();
        // Cancelling the text dialog leaves no reason chosen, so the button stays hidden.
        assertEquals(View.GONE, details.fab_Deavtive.getVisibility());

        details.spinner.setSelection(3);
        shadowOf(details.getMainLooper()).idle();
        reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.et_reason)).setText("Moved to another city");
        reason.findViewById(R.id.btn_save).performClick();
        // Saving non-empty text counts as a chosen reason and shows the button.
        assertEquals(View.VISIBLE, details.fab_Deavtive.getVisibility());
        details.fab_Deavtive.performClick();
        // No confirmation dialog is read here, so the test waits on the server table instead.
        TestServer.await(() -> server.table("disownedProperties").size() == 1);
        JsonObject disowned = server.table("disownedProperties").get(0).getAsJsonObject();
        assertEquals("03", ReplacementServer.text(disowned, "DisownReason"));
        assertEquals("Moved to another city", ReplacementServer.text(disowned, "DisownLongtext"));
    }
}
