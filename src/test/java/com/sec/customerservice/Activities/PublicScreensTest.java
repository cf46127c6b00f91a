/*
 * Robolectric tests walk screens reached with no sign-in: the office finder, the general
 * information page, the contact form, the bill calculator and the Alkahraba Friend report. Each
 * flow clicks a row with click(), takes the intent the shadow recorded and builds the next
 * activity from it by hand, so every step is checked on its own screen. Lists and spinners filled
 * from the server load after setup, so tests wait until an adapter is set before reading it. The
 * two photo tests run with native graphics so the captured image file can be decoded.
 */
package com.sec.customerservice.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sec.customerservice.TestServer;


import replacementserver.ReplacementServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PublicScreensTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    /**
     * No row view is passed and the position doubles as the row id.
     */
    private static void click(android.widget.AdapterView<?> list, int position) {
        list.performItemClick(null, position, position);
    }

    @Test
    public void officesGoFromRegionToSectorToOfficeToItsLocation() {
        OurOfficesActivity regions = Robolectric.buildActivity(OurOfficesActivity.class).setup().get();
        android.widget.GridView grid = regions.findViewById(R.id.officieslist);
        // The grid's adapter is set only once the regions arrive from the server.
        TestServer.await(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("Central region", grid.getAdapter().getItem(0));

        click(grid, 0);
        Intent toSector = shadowOf(regions).getNextStartedActivity();
        OurOfficesSectorActivity sector = Robolectric.buildActivity(OurOfficesSectorActivity.class, toSector).setup().get();
        ListView depts = sector.findViewById(R.id.officiessectorlist);
        // Riyadh, the department header row, then Qassim.
        assertEquals(3, depts.getAdapter().getCount());
        // Row 2 is Qassim because the department header occupies row 1.
        assertEquals("Qassim", depts.getAdapter().getItem(2));

        // Qassim leads to a single office.
        click(depts, 2);
        Intent toOffices = shadowOf(sector).getNextStartedActivity();
        OfficesActivity offices = Robolectric.buildActivity(OfficesActivity.class, toOffices).setup().get();
        ListView officeList = offices.findViewById(R.id.officieslist);
        assertEquals(1, officeList.getAdapter().getCount());
        assertEquals("Buraydah customer office", officeList.getAdapter().getItem(0));

        click(officeList, 0);
        Intent toMap = shadowOf(offices).getNextStartedActivity();
        assertEquals(OfficeLocationActivity.class.getName(), toMap.getComponent().getClassName());
        // The coordinates travel to the map screen as string extras.
        assertEquals("26.3260", toMap.getStringExtra("Latitude"));
        assertEquals("43.9750", toMap.getStringExtra("Longitude"));
        // Building the map screen checks only that it starts with those extras.
        Robolectric.buildActivity(OfficeLocationActivity.class, toMap).setup();
    }

    @Test
    public void generalInformationLoadsThePageOfTheLanguage() {
        GeneralInformationActivity english = Robolectric.buildActivity(GeneralInformationActivity.class).setup().get();
        WebView page = english.findViewById(R.id.GIwebview);
        // With the default language the English page loads; setting lang to ar makes a later build
        // load the Arabic page.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("General_Info_English.html"));
        Globals.getInstance().lang = "ar";
        GeneralInformationActivity arabic = Robolectric.buildActivity(GeneralInformationActivity.class).setup().get();
        assertTrue(shadowOf((WebView) arabic.findViewById(R.id.GIwebview)).getLastLoadedUrl().endsWith("General_Info_Arabic.html"));
    }

    @Test
    public void contactUsFormListsMainCategoriesAndTheirSubMenu() {
        // Started again here to get the server handle, since setUp drops it.
        ReplacementServer server = TestServer.start();
        long mainCategories = java.util.stream.StreamSupport.stream(server.table("requestCategories").spliterator(), false)
                .map(row -> row.getAsJsonObject().get("ReqMainCat").getAsString()).distinct().count();
        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class).setup().get();
        // The fourth contact option reveals the form and its category list.
        contact.findViewById(R.id.tv_contact4).performClick();
        assertEquals(View.VISIBLE, contact.findViewById(R.id.ll_contactform).getVisibility());
        ListView categories = contact.findViewById(R.id.Contactus_listview);
        TestServer.await(() -> categories.getAdapter() != null);
        assertEquals(mainCategories, categories.getAdapter().getCount());

        click(categories, 0);
        Intent toSubMenu = shadowOf(contact).getNextStartedActivity();
        // The first main category passes its id 01 to the sub-menu.
        assertEquals("01", toSubMenu.getStringExtra("CatID"));
        ContactusSubMenuActivity subMenu = Robolectric.buildActivity(ContactusSubMenuActivity.class, toSubMenu).setup().get();
        ListView subs = subMenu.findViewById(R.id.Contactus_listview);
        assertEquals(2, subs.getAdapter().getCount());
        // Sub-category 001 is the reconnection request; the others open the complaint form.
        click(subs, 0);
        assertEquals(ReconnectionAfterActivity.class.getName(), shadowOf(subMenu).getNextStartedActivity().getComponent().getClassName());
        click(subs, 1);
        assertEquals(ComplaintActivity.class.getName(), shadowOf(subMenu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void billCalculatorChargesSlabsAndMeterFee() {
        BillCalculatorActivity form = Robolectric.buildActivity(BillCalculatorActivity.class).setup().get();
        Spinner tariff = form.findViewById(R.id.TarrifTypespinner);
        Spinner breaker = form.findViewById(R.id.BreakerCapacityspinner);
        // Both spinners fill from the server after setup, so the form waits for both adapters.
        TestServer.await(() -> tariff.getAdapter() != null && breaker.getAdapter() != null);
        ((EditText) form.findViewById(R.id.ed_Num_days)).setText("30");
        ((EditText) form.findViewById(R.id.ed_consumption)).setText("7000");

        // Without a tariff the form goes nowhere.
        form.findViewById(R.id.btn_send).performClick();
        assertNull(shadowOf(form).getNextStartedActivity());

        tariff.setSelection(1);
        breaker.setSelection(1);
        form.findViewById(R.id.btn_send).performClick();
        Intent toDetails = shadowOf(form).getNextStartedActivity();
        BillCalculatorDetailsActivity details = Robolectric.buildActivity(BillCalculatorDetailsActivity.class, toDetails).setup().get();
        TextView total = details.findViewById(R.id.txt_BillAmount);
        // The total appears only after the calculation answer arrives, so an empty text means not
        // ready yet.
        TestServer.await(() -> total.getText().length() > 0);
        // 6000 kWh at 18 halalas and 1000 kWh at 30, plus the 10 SAR meter fee.
        assertTrue(((TextView) details.findViewById(R.id.txt_ConsunptionAmont)).getText().toString().startsWith("1380.00"));
        assertTrue(total.getText().toString().startsWith("1390.00"));
        ListAdapter slabs = ((ListView) details.findViewById(R.id.gv_slab)).getAdapter();
        assertEquals(3, slabs.getCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo is decoded from its file as on a device
    public void alkahrabaFriendReportNeedsTheMobilesOtpThenStoresTheTicket() throws Exception {
        ReplacementServer server = TestServer.start();
        AlkahrabaFriendActivity form = Robolectric.buildActivity(AlkahrabaFriendActivity.class).setup().get();
        AutoCompleteTextView category = form.findViewById(R.id.Cat);
        // The category choices arrive from the server, so the field's adapter is set late.
        TestServer.await(() -> category.getAdapter() != null);
        ((EditText) form.findViewById(R.id.Mobile)).setText("0559876543");
        ListView choices = new ListView(form);
        choices.setAdapter(category.getAdapter());
        // The item click listener is called directly at position 1, with a new ListView that
        // shares the field's adapter passed as the parent, so the choice is read from that
        // adapter.
        category.getOnItemClickListener().onItemClick(choices, null, 1, 1);
        ((EditText) form.findViewById(R.id.details)).setText("Cable down in the street");
        // The photo comes from the camera; the point would come from the map, a device service.
        TestServer.takePhoto(form, () -> {
            form.findViewById(R.id.Cam).performClick();
            ListView options = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            click(options, 0);
        });
        form.Latitude = 24.7;
        form.Longitude = 46.7;

        form.findViewById(R.id.btn_submit).performClick();
        // Submitting asks the server to text a code to the mobile number, then shows the OTP
        // dialog.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ed_otp) != null);
        Dialog otp = ShadowDialog.getLatestDialog();
        ((EditText) otp.findViewById(R.id.ed_otp)).setText(server.lastOtp.equals("0000") ? "0001" : "0000");
        // The code typed above always differs from lastOtp (0001 when that is 0000, otherwise
        // 0000), so this Verify must be refused.
        otp.findViewById(R.id.btn_Verify).performClick();
        TestServer.await(() -> true);
        // No ticket is stored for a wrong code.
        assertEquals(0, server.table("tawasulTickets").size());

        ((EditText) otp.findViewById(R.id.ed_otp)).setText(server.lastOtp);
        otp.findViewById(R.id.btn_Verify).performClick();
        TestServer.await(() -> server.table("tawasulTickets").size() == 1);
        JsonObject ticket = server.table("tawasulTickets").get(0).getAsJsonObject();
        assertEquals("3002", ticket.get("TicketCode").getAsString());
        assertEquals("0559876543", ticket.get("Mobile").getAsString());
        // The ticket's AttachmentId equals that of the first stored attachment, linking the
        // uploaded photo to the ticket.
        assertEquals(ticket.get("AttachmentId"), server.table("tawasulAttachments").get(0).getAsJsonObject().get("AttachmentId"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void alkahrabaFriendKeepsAPhotoTakenWhileTheScreenWasRecreated() {
        TestServer.start();
        // The controller is kept so that the screen can be recreated during the capture.
        ActivityController<AlkahrabaFriendActivity> screen = Robolectric.buildActivity(AlkahrabaFriendActivity.class).setup();
        TestServer.takePhoto(screen.get(), () -> {
            screen.get().findViewById(R.id.Cam).performClick();
            click(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 0);
        }, true, () -> screen.recreate().get());
        // After recreate, screen.get() returns the new instance, which must still show the photo.
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.image_selected).getVisibility());
    }
}
