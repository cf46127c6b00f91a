/*
 * Tests of complaint tracking by mobile number. setUp seeds one ticket for MOBILE that points to
 * an attachment, and stores that attachment as a real JPEG so the image dialog has something to
 * decode. Tracking takes the number, a code dialog (through awaitOtpDialog, given the server's
 * last code) and then a list of tickets. Tapping a ticket starts TrackingDetailsActivity, which
 * the test builds from the captured intent. Details for an unknown ticket number end in an alert
 * with no status.
 */
package com.sec.customerservice.Activities.ui.quickservices;

import static com.sec.customerservice.Activities.ui.quickservices.QuickServicesActivityTest.*;
import static com.sec.customerservice.Activities.ui.quickservices.ReconnectionQSActivityTest.MOBILE;
import static com.sec.customerservice.Activities.ui.quickservices.ReconnectionQSActivityTest.awaitOtpDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonParser;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;

import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class ComplaintTrackingActivityTest {

    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        // a reconnection request of this mobile, now assigned to a team, with a photo
        server.table("tawasulTickets").add(JsonParser.parseString("{TicketNumber:'7000000001',Mobile:'" + MOBILE
                + "',Status:'E0002',CreatedOn:'2025-11-20',AttachmentId:'a1',LevelDates:{'2':'2025-11-21'}}"));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // An 8x8 bitmap compressed at quality 90 gives a small but real JPEG that the image dialog
        // can decode.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // NO_WRAP keeps the Base64 text on one line, so it fits in the single-quoted JSON string.
        server.table("tawasulAttachments").add(JsonParser.parseString("{AttachmentId:'a1',FileName:'T1000000009.JPEG',FileContent:'"
                + Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP) + "'}"));
    }

    @Test
    public void trackAComplaintByMobileAndOpenItsStatusAndImage() {
        ComplaintTrackingActivity tracking = Robolectric.buildActivity(ComplaintTrackingActivity.class).setup().get();
        ((EditText) tracking.findViewById(R.id.editMobileNumber)).setText(MOBILE);
        tracking.findViewById(R.id.SaveMobile).performClick();
        awaitOtpDialog(() -> server.lastOtp).findViewById(R.id.btn_Verify).performClick();
        ListView list = tracking.findViewById(R.id.trackingviewlist);
        TestServer.await(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        // After verification the button shows the Edit_Mobile label, the state the second test
        // relies on to edit the number.
        assertEquals(tracking.getString(R.string.Edit_Mobile), text(tracking, R.id.SaveMobile));

        shadowOf(list).performItemClick(0);
        // The next started intent carries the attachment's file name as the FName_img extra.
        Intent details = shadowOf(tracking).getNextStartedActivity();
        assertEquals("T1000000009.JPEG", details.getStringExtra("FName_img"));
        TrackingDetailsActivity status = open(TrackingDetailsActivity.class, details);
        // The status labels fill in after the server answers.
        TestServer.await(() -> text(status, R.id.status1lable).length() > 0);
        assertEquals("7000000001", text(status, R.id.TID));
        assertEquals("Assigned to a team", text(status, R.id.status2lable));
        assertEquals("A team has been assigned to your request.", text(status, R.id.msg_txt));
        // The seeded row gives a date only for level '2', and the third status date is expected to
        // be empty.
        assertEquals("", text(status, R.id.status3Date));

        status.findViewById(R.id.showimg).performClick();
        // The dialog can exist before its image view does, so both are awaited before the drawable
        // is checked.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.imageView2) != null);
        assertNotNull(((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.imageView2)).getDrawable());
    }

    @Test
    public void aNewNumberWithoutTicketsNoLongerShowsThePreviousNumbersTickets() {
        ComplaintTrackingActivity tracking = Robolectric.buildActivity(ComplaintTrackingActivity.class).setup().get();
        ((EditText) tracking.findViewById(R.id.editMobileNumber)).setText(MOBILE);
        tracking.findViewById(R.id.SaveMobile).performClick();
        Dialog first = awaitOtpDialog(() -> server.lastOtp);
        first.findViewById(R.id.btn_Verify).performClick();
        ListView list = tracking.findViewById(R.id.trackingviewlist);
        TestServer.await(() -> list.getAdapter() != null);

        // While the label reads Edit_Mobile, this click makes the number editable again.
        tracking.findViewById(R.id.SaveMobile).performClick();
        ((EditText) tracking.findViewById(R.id.editMobileNumber)).setText("0598765432");
        tracking.findViewById(R.id.SaveMobile).performClick();
        // Waiting for a dialog other than the first, and one with a code field, makes
        // awaitOtpDialog work on the second code dialog.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().findViewById(R.id.ed_otp) != null);
        awaitOtpDialog(() -> server.lastOtp).findViewById(R.id.btn_Verify).performClick();
        // The number without tickets empties the list instead of leaving the first number's ticket
        // on it.
        TestServer.await(() -> list.getAdapter().getCount() == 0);
    }

    @Test
    public void anUnknownTicketHasNoStatus() {
        // The details screen is started with only a TID extra, without the tracking list.
        TrackingDetailsActivity status = open(TrackingDetailsActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TrackingDetailsActivity.class).putExtra("TID", "7999999999"));
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", text(status, R.id.status1lable));
        // With no ticket, the image button is not made visible.
        assertTrue(status.findViewById(R.id.showimg).getVisibility() != android.view.View.VISIBLE);
    }
}
