/*
 * Robolectric tests of the app container's version, user-agent and heartbeat components. app
 * builds an app with two version components, optionally adding a consumer registered under
 * com.google.firebase.m.h. The tests read the user agent through i and the heartbeat object
 * through m.g, and decode its payload from URL-safe Base64 and gzip into JSON.
 */
package com.google.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.UserManager;

import com.google.android.gms.tasks.Task;
import com.google.firebase.components.m;
import com.google.firebase.p.e;
import com.google.firebase.p.g;
import com.google.firebase.p.i;

import java.io.ByteArrayInputStream;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Base64;
import java.util.zip.GZIPInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class HeartbeatTest {
    static class Consumer implements com.google.firebase.m.h {
    }

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Both components provide g, so the container's set lookup yields both, in list order, which
     * gives "a/1 b/2".
     */
    private h app(boolean consumer) {
        m<?> a = m.a(g.class).a(c -> new g("a", "1")).a();
        m<?> b = m.a(g.class).a(c -> new g("b", "2")).a();
        return consumer
                ? new h(context, "app", m.a(Consumer.class, com.google.firebase.m.h.class).a(c -> new Consumer()).a(), a, b)
                : new h(context, "app", a, b);
    }

    /** Polls, since Tasks.await throws on the main thread. */
    private static <T> T await(Task<T> task) throws Exception {
        // Polls at most 500 times at 10 ms, about 5 seconds; getResult then throws if the task is
        // still incomplete.
        for (int n = 0; n < 500 && !task.isComplete(); n++) {
            Thread.sleep(10);
        }
        return task.getResult();
    }

    /** Decodes the payload; org.json escapes '/', which is undone. */
    private static String payload(com.google.firebase.m.g hb) throws Exception {
        byte[] bytes = Base64.getUrlDecoder().decode(await(hb.a()));
        return new String(new GZIPInputStream(new ByteArrayInputStream(bytes)).readAllBytes(), "UTF-8").replace("\\/", "/");
    }

    @Test
    public void userAgent() {
        assertEquals("a/1 b/2", app(true).a(i.class).a());
        // The registrar is a global singleton, so c/3 added here shows up in the user agent of the
        // app built next.
        e.b().a(new g("c", "3"));
        assertEquals("a/1 b/2 c/3", app(true).a(i.class).a());
    }

    @Test
    public void heartbeat() throws Exception {
        h app = app(true);
        com.google.firebase.m.g hb = app.a(com.google.firebase.m.g.class);
        // Storing twice on the same UTC day is expected to leave one date under the agent.
        await(hb.d());
        await(hb.d());
        assertEquals("{\"heartbeats\":[{\"agent\":\"" + app.a(i.class).a() + "\",\"dates\":[\""
                + LocalDate.now(ZoneOffset.UTC) + "\"]}],\"version\":\"2\"}", payload(hb));
        // The test expects reading the payload to empty storage, so a second read has no
        // heartbeats.
        assertEquals("{\"heartbeats\":[],\"version\":\"2\"}", payload(hb));
    }

    @Test
    public void noConsumer() throws Exception {
        com.google.firebase.m.g hb = app(false).a(com.google.firebase.m.g.class);
        // With no consumer registered, the store task is expected to resolve to null and leave
        // storage empty.
        assertNull(await(hb.d()));
        assertEquals("{\"heartbeats\":[],\"version\":\"2\"}", payload(hb));
    }

    @Test
    public void lockedUser() throws Exception {
        Shadows.shadowOf(context.getSystemService(UserManager.class)).setUserUnlocked(false);
        // With the user locked, the header task is expected to give an empty string.
        assertEquals("", await(app(true).a(com.google.firebase.m.g.class).a()));
    }
}
