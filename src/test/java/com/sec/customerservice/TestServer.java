package com.sec.customerservice;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sec.customerservice.Activities.Globals;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import replacementserver.ReplacementServer;

/** Starts the replacement server once, points the app at it, and waits for its answers. */
public final class TestServer {

    private static ReplacementServer server;

    private TestServer() {
    }

    /** The running server with its state loaded anew, and a fresh Globals in English. */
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
        Globals.getInstance().deleteInstance();
        Globals.getInstance().lang = "en";
        return server;
    }

    /** Runs the main looper until the condition holds (server answers arrive on it). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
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
}
