/*
 * Collects heartbeat records and returns them as one compressed string, all on a background
 * executor. d() passes the current time and user-agent string to a newly built storage object. a()
 * reads that storage's list, calls a() on it, and encodes the list as gzipped, URL-safe Base64
 * JSON. Both run their work under a lock on the instance, so a write never falls between a read
 * and its follow-up call. Neither method touches storage while the device user is locked.
 */
package com.google.firebase.m;

import android.content.Context;
import android.util.Base64;
import android.util.Base64OutputStream;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.core.os.UserManagerCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.t;
import com.google.firebase.n.b_2;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class g implements j, k {
    /**
     * Every thread the executor starts carries this fixed name.
     */
    private static final ThreadFactory threadFactory = runnable -> new Thread(runnable, "heartbeat-information-executor");
    private final b_2<l> storageProvider;
    private final Set<h> consumers;
    private final Executor backgroundExecutor;
    private final b_2<com.google.firebase.p.i> userAgentProvider;
    private final Context applicationContext;

    /**
     * A pool with no core threads, at most one worker and an unbounded queue runs tasks one at a
     * time in submission order; the worker ends after 30 idle seconds. The storage lambda runs on
     * each get(), so each get() below constructs a new l for this context and key.
     */
    private g(final Context ctx, String persistenceKey, Set<h> set, b_2<com.google.firebase.p.i> userAgentPublisher) {
        this(() -> new l(ctx, persistenceKey), set, new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), threadFactory), userAgentPublisher, ctx);
    }

    @NonNull
    public static com.google.firebase.components.m<g> e() {
        // Registers the component under g and both interfaces j and k.
        com.google.firebase.components.m.b_2 builder = com.google.firebase.components.m.a(g.class, j.class, k.class);
        builder.a(t.b(Context.class));
        builder.a(t.b(com.google.firebase.h.class));
        builder.a(t.d(h.class));
        builder.a(t.c(com.google.firebase.p.i.class));
        // The d() value of the resolved com.google.firebase.h becomes the persistence key, and the
        // set of h becomes the consumer set.
        builder.a(container -> new g(container.a(Context.class), container.a(com.google.firebase.h.class).d(),
                container.d(h.class), container.b(com.google.firebase.p.i.class)));
        return builder.a();
    }

    public Task<Void> d() {
        // With no consumers nothing is recorded, and the returned task is already complete with a
        // null result.
        if (this.consumers.size() <= 0) {
            return Tasks.forResult(null);
        }
        if (!UserManagerCompat.isUserUnlocked(this.applicationContext)) {
            return Tasks.forResult(null);
        }
        return Tasks.call(this.backgroundExecutor, () -> {
            // The lock keeps this write out of a()'s read-and-call sequence even when the test
            // constructor supplies an executor that runs tasks in parallel.
            synchronized (this) {
                // Passes wall-clock milliseconds and the provider's current user-agent string.
                this.storageProvider.get().a(System.currentTimeMillis(), this.userAgentProvider.get().a());
                return null;
            }
        });
    }

    /**
     * Takes every collaborator directly, so a test can supply its own storage provider, executor
     * and context.
     */
    @VisibleForTesting
    g(b_2<l> storage, Set<h> set, Executor executor, b_2<com.google.firebase.p.i> userAgentPublisher, Context context) {
        this.storageProvider = storage;
        this.consumers = set;
        this.backgroundExecutor = executor;
        this.userAgentProvider = userAgentPublisher;
        this.applicationContext = context;
    }

    @Override
    public Task<String> a() {
        // While the user is locked, the result is an empty string, not a failed task.
        if (!UserManagerCompat.isUserUnlocked(this.applicationContext)) {
            return Tasks.forResult("");
        }
        return Tasks.call(this.backgroundExecutor, () -> {
            synchronized (this) {
                l heartBeatInfoStorage = this.storageProvider.get();
                List<m> heartBeats = heartBeatInfoStorage.b();
                // Runs only after the list has been taken, so the records encoded below are those
                // read before this call.
                heartBeatInfoStorage.a();
                // Builds {"heartbeats":[{"agent":…,"dates":[…]}],"version":"2"}; with no records
                // the array is [].
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < heartBeats.size(); i++) {
                    m heartBeatInfo = heartBeats.get(i);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("agent", heartBeatInfo.b());
                    jsonObject.put("dates", new JSONArray(heartBeatInfo.a()));
                    jsonArray.put(jsonObject);
                }
                JSONObject wrapper = new JSONObject();
                wrapper.put("heartbeats", jsonArray);
                wrapper.put("version", "2");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // gzip, then URL-safe Base64 without padding or line wrapping
                try (Base64OutputStream base64OutputStream = new Base64OutputStream(bytes, Base64.NO_WRAP | Base64.URL_SAFE | Base64.NO_PADDING)) {
                    // The inner stream closes first and writes the gzip trailer; the outer close
                    // then flushes the last Base64 bytes. Reading the buffer before both closes
                    // would give a truncated string.
                    try (GZIPOutputStream gzip = new GZIPOutputStream(base64OutputStream)) {
                        gzip.write(wrapper.toString().getBytes("UTF-8"));
                    }
                }
                // Base64 output is ASCII, so reading it as UTF-8 loses nothing. An exception
                // thrown above fails the returned Task.
                return bytes.toString("UTF-8");
            }
        });
    }
}
