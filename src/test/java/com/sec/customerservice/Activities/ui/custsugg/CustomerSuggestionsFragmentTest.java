/*
 * Tests the suggestion form that CustomerSuggestionsActivity hosts in its container. setUp starts
 * the server, signs in, builds the activity and takes the fragment from the container. submit
 * writes directly into the fragment's title and description fields and clicks its submit button.
 * One test checks the stored suggestion and that the thank-you alert's button finishes the
 * activity; the other checks the field errors and a refused token.
 */
package com.sec.customerservice.Activities.ui.custsugg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class CustomerSuggestionsFragmentTest {

    private ReplacementServer server;
    private CustomerSuggestionsActivity activity;
    private CustomerSuggestionsFragment fragment;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestServer.signIn();
        activity = Robolectric.buildActivity(CustomerSuggestionsActivity.class).setup().get();
        fragment = (CustomerSuggestionsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.custsugg_container);
    }

    /**
     * Returns the oldest AlertDialog that is still showing, or null; enough here because each test
     * expects at most one open alert.
     */
    private static AlertDialog shownAlert() {
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog instanceof AlertDialog && dialog.isShowing())
                return (AlertDialog) dialog;
        return null;
    }

    private void submit(String title, String text) {
        // The fragment's input fields are reached directly, with no view lookup, so their names
        // must stay visible to this package.
        fragment.et_title.setText(title);
        fragment.et_desc.setText(text);
        fragment.getView().findViewById(R.id.bt_submit).performClick();
    }

    @Test
    public void suggestionIsSentAndKept() {
        submit("Payment reminders", "Please send a reminder a week before the due date");
        TestServer.await(() -> shownAlert() != null);
        AlertDialog done = shownAlert();
        assertEquals("Thank you, your suggestion was sent", ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        // The first suggestion row in the server's table is the one just sent; the table is empty
        // before the test.
        JsonObject kept = server.table("customerSuggestions").get(0).getAsJsonObject();
        assertEquals("Payment reminders", ReplacementServer.text(kept, "SgTitle"));
        // The stored partner must be the signed-in partner held in Globals.
        assertEquals(Globals.getInstance().bpid, ReplacementServer.text(kept, "Partner"));
        done.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Idling the main looper lets the finish triggered by the neutral button run before
        // isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyFieldsAndARefusedTokenAreReported() {
        submit("", "text");
        assertEquals("Please enter a title", fragment.til_title.getError().toString());
        submit("Title", "");
        // With a title given, the second submit clears the title error and flags the empty
        // description instead.
        assertNull(fragment.til_title.getError());
        assertEquals("Please write your suggestion", fragment.til_desc.getError().toString());

        // Replacing the token makes the server refuse the post, which the fragment reports with
        // the 403 message and nothing stored.
        Globals.getInstance().csrfToken = "not-a-token";
        submit("Title", "text");
        TestServer.await(() -> shownAlert() != null);
        assertEquals(activity.getString(R.string.ERROR_POSTLOGIN_403), ((TextView) shownAlert().findViewById(android.R.id.message)).getText().toString());
        assertEquals(0, server.table("customerSuggestions").size());
    }
}
