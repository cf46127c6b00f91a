/*
 * Tests of outage reporting from quick services. openOutages() enters SMART_CA, follows
 * btn_outages to OutagesQSActivity and waits for the category list to load. pickCategory and
 * attachPhoto act as a drop-down tap and a camera photo would. A report with a photo goes through
 * the code dialog and ends in an alert naming the new ticket, stored in "tawasulTickets" with its
 * photo in "tawasulAttachments". The form rejects a missing category, then a bad mobile number,
 * then a missing photo, and sends nothing until it passes.
 */
package com.sec.customerservice.Activities.ui.quickservices;

import static com.sec.customerservice.Activities.ui.quickservices.QuickServicesActivityTest.*;
import static com.sec.customerservice.Activities.ui.quickservices.ReconnectionQSActivityTest.MOBILE;
import static com.sec.customerservice.Activities.ui.quickservices.ReconnectionQSActivityTest.awaitOtpDialog;
import static com.sec.customerservice.Activities.ui.quickservices.ReconnectionQSActivityTest.fill;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class OutagesQSActivityTest {

    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    private OutagesQSActivity openOutages() {
        OutagesQSActivity outages = open(OutagesQSActivity.class, clickAndAwaitNext(quickServices(SMART_CA), R.id.btn_outages));
        AutoCompleteTextView category = outages.findViewById(R.id.tv_category);
        TestServer.await(() -> category.getAdapter() != null);
        return outages;
    }

    /** Picks a category as a tap in the drop-down does. */
    private static void pickCategory(OutagesQSActivity outages, int position) {
        AutoCompleteTextView category = outages.findViewById(R.id.tv_category);
        // The item listener gets a parent list; a throwaway ListView with the same adapter lets it
        // look up the item at the position.
        ListView list = new ListView(outages);
        list.setAdapter(category.getAdapter());
        // The position is passed as the item id as well.
        category.getOnItemClickListener().onItemClick(list, null, position, position);
    }

    /** Attaches a photo that the camera takes. */
    private static void attachPhoto(OutagesQSActivity outages) {
        // The camera label is handed to onItemClick as the attachment choice.
        TestServer.takePhoto(outages, () -> outages.onItemClick(outages.getString(R.string.action_camera)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo is decoded from its file as on a device
    public void reportAnOutageWithAPhotoAndGetItsNumber() {
        OutagesQSActivity outages = openOutages();
        assertEquals("No power at the premise", ((AutoCompleteTextView) outages.findViewById(R.id.tv_category)).getAdapter().getItem(0));
        pickCategory(outages, 0);
        fill(outages, "No power since this morning", MOBILE);
        attachPhoto(outages);

        outages.findViewById(R.id.btn_submit).performClick();
        Dialog otp = awaitOtpDialog(() -> server.lastOtp);
        otp.findViewById(R.id.btn_Verify).performClick();
        String message = awaitAlert();

        // The ticket is looked up by its FFMS channel, and the first such row is taken.
        JsonObject ticket = server.find("tawasulTickets", "Channel", "FFMS").get(0);
        assertTrue(message.contains(ReplacementServer.text(ticket, "TicketNumber")));
        assertEquals("4011", ReplacementServer.text(ticket, "TicketCode"));
        // The photo is linked by ticket number and must have non-empty content.
        JsonObject photo = server.find("tawasulAttachments", "TicketNumber", ReplacementServer.text(ticket, "TicketNumber")).get(0);
        assertTrue(ReplacementServer.text(photo, "FileContent").length() > 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPhotoTakenWhileTheScreenWasRecreatedIsAttached() {
        // The controller is kept so the same screen can be recreated during the photo step.
        ActivityController<OutagesQSActivity> screen = Robolectric.buildActivity(OutagesQSActivity.class,
                clickAndAwaitNext(quickServices(SMART_CA), R.id.btn_outages)).setup();
        // The extra arguments supply a recreation through the controller, so the photo result
        // reaches a recreated activity.
        TestServer.takePhoto(screen.get(), () -> screen.get().onItemClick(screen.get().getString(R.string.action_camera)),
                true, () -> screen.recreate().get());
        // The selected-image view is visible on the recreated activity, so the photo was kept.
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.image_selected).getVisibility());
    }

    @Test
    public void theFormIsCheckedInOrderBeforeAnythingIsSent() {
        OutagesQSActivity outages = openOutages();
        TextInputLayout category = outages.findViewById(R.id.til_cat), mobile = outages.findViewById(R.id.til_mobno);
        outages.findViewById(R.id.btn_submit).performClick();
        // With nothing filled in, only the category error is expected, since it is checked first.
        assertEquals(outages.getString(R.string.Contact_Us_Select_Category), category.getError().toString());

        pickCategory(outages, 1);
        // "12345" is not a valid mobile number, so the check stops at the mobile field.
        fill(outages, "Voltage drops every evening", "12345");
        outages.findViewById(R.id.btn_submit).performClick();
        assertEquals(outages.getString(R.string.Contact_Us_MobileMsg), mobile.getError().toString());

        // a number verified before needs no OTP, but the photo is still required
        com.sec.customerservice.Utility.ReusableMethods.setMobileNo(outages, fill(outages, "Voltage drops every evening", MOBILE));
        outages.findViewById(R.id.btn_submit).performClick();
        assertTrue(awaitAlert().startsWith(outages.getString(R.string.Contact_Us_Image)));
        // The missing photo stops the report before any ticket is created.
        assertEquals(0, server.table("tawasulTickets").size());
    }
}
