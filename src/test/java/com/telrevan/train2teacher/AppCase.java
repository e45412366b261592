/*
 * Base for the app's Robolectric tests: before each test it puts the shared stub server into a
 * static field. It also gives subclasses a polling wait that drives the main looper, and a
 * reflective reader of the server's private fields. waitFor and serverState both use that field,
 * so they work only after pointAppAtServer has run.
 */
package com.telrevan.train2teacher;

import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubserver.Server;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs a test under Robolectric with the app pointed at the server replacement. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    protected static Server server;

    @Before
    public void pointAppAtServer() throws Exception {
        server = Server.shared();
    }

    /** Runs the main looper until the condition holds, while the io threads talk to the server. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 1000 times with a 10 ms sleep, so about ten seconds before the final
        // assertion fails. Idling the main looper after each sleep delivers results that
        // background threads posted to it, which the condition may depend on.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** A field of the server's state (its verify codes, accounts...), as the server keeps it. */
    @SuppressWarnings("unchecked")
    protected static <T> T serverState(String name) throws Exception {
        Field field = Server.class.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(server);
    }
}
