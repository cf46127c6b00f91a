package com.sec.customerservice;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Utility.ReusableMethods;

import java.io.IOException;
import java.time.Duration;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

import replacementserver.ReplacementServer;

/** Starts the replacement server once, points the app at it, and waits for its answers. */
public final class TestServer {

    private static ReplacementServer server;

    private TestServer() {
    }

    /**
     * The running server with its state loaded anew, and Globals back at its defaults in English.
     * The Globals object stays the same one, since classes such as ReusableMethods keep it.
     */
    public static synchronized ReplacementServer start() {
        try {
            if (server == null) {
                server = new ReplacementServer();
                server.start(0);
                System.setProperty("customerservice.baseurl", server.baseUrl());
            } else {
                server.reset();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Globals kept = Globals.getInstance();
        kept.deleteInstance();
        Globals defaults = Globals.getInstance();
        try {
            for (Field field : Globals.class.getDeclaredFields()) {
                field.setAccessible(true);
                if (Modifier.isStatic(field.getModifiers()))
                    field.set(null, kept);
                else
                    field.set(kept, field.get(defaults));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        kept.lang = "en";
        // A loader left open by an earlier test belongs to a window that is gone.
        try {
            Field loading = ReusableMethods.class.getDeclaredField("loading");
            loading.setAccessible(true);
            loading.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /**
     * Takes a photo as a camera app on the device would: the app's open-camera action runs with
     * the permission granted, the camera writes a JPEG to the EXTRA_OUTPUT Uri and answers OK.
     */
    public static void takePhoto(android.app.Activity activity, Runnable openCamera) {
        takePhoto(activity, openCamera, true);
    }

    /** As takePhoto; with writes false the camera answers OK but leaves the photo file empty. */
    public static void takePhoto(android.app.Activity activity, Runnable openCamera, boolean writes) {
        takePhoto(activity, openCamera, writes, () -> activity);
    }

    /** As takePhoto; the result reaches the screen that receiver gives once the photo is written. */
    public static void takePhoto(android.app.Activity activity, Runnable openCamera, boolean writes,
                                 java.util.function.Supplier<? extends android.app.Activity> receiver) {
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new android.content.Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // FileProvider keeps its roots per authority; an earlier test's files folder is gone.
        try {
            Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        openCamera.run();
        android.content.Intent capture = shadowOf(activity).getNextStartedActivity();
        android.net.Uri output = capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        if (writes) try (java.io.OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(receiver.get()).receiveResult(capture, android.app.Activity.RESULT_OK, null);
    }

    /** Runs the main looper until the condition holds (server answers arrive on it). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean())
                return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for the server's answer");
    }

    /**
     * Logs the state's first user in (after start()) and leaves Globals as LoginActivity does:
     * authInfo (Base64 of "IdNumber:Password"), the x-csrf-token and session cookie of the
     * getAccounts Fetch call, bpid, idnumber, customertype, fullName, isCAAvailable, mobileno.
     */
    public static void signIn() {
        com.google.gson.JsonObject user = server.table("users").get(0).getAsJsonObject();
        Globals g = Globals.getInstance();
        g.authInfo = java.util.Base64.getEncoder().encodeToString((ReplacementServer.text(user, "IdNumber") + ":"
                + ReplacementServer.text(user, "Password")).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        try {
            retrofit2.Response<com.sec.customerservice.models.AccountsRespAdapter> r = com.sec.customerservice.network.RetroFitClientInstance
                    .getRetrofitInstanceFetch().create(com.sec.customerservice.Interfaces.MyApiEndpointInterface.class)
                    .getAccounts("Fetch", "Basic " + g.authInfo).execute();
            g.cookieVal = r.headers().get("set-cookie");
            g.csrfToken = r.headers().get("x-csrf-token");
            com.sec.customerservice.models.Account a = r.body().getAccountsResp().getResults().get(0);
            g.bpid = a.getAccountID().trim();
            g.idnumber = a.getIDNumber().trim();
            g.customertype = a.getAccountTypeID().equals("1") ? 1 : 2;
            g.fullName = a.getFullName().trim();
            g.isCAAvailable = a.getIsCAAvailable();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        g.mobileno = ReplacementServer.text(user, "Mobile");
    }
}
