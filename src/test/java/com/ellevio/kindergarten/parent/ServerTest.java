package com.ellevio.kindergarten.parent;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ellevio.kindergarten.parent.observer.ResponseObserver;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import schoolserver.SchoolServer;

/** Base of the tests that run the app against the school server's stand-in at the app's setting. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected static SchoolServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = SchoolServer.fromSetting();
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    /** Runs the main looper until the condition holds (a reply has arrived), for up to 10 s. */
    protected static void await(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Sends a request through a view model and returns what its observer receives. */
    protected static <T> T call(Consumer<ResponseObserver<T>> request) {
        AtomicReference<T> reply = new AtomicReference<>();
        request.accept(new ResponseObserver<T>(new ArrayList<>()) {
            @Override
            public void onNext(T t) {
                reply.set(t);
            }
        });
        await(() -> reply.get() != null);
        return reply.get();
    }
}
