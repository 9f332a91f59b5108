/*
 * Stores heartbeat days in a private SharedPreferences file whose name is built from the given
 * key, with one string-set entry per user agent. a(millis, agent) formats the day in UTC and adds
 * it only when no stored agent has that day yet. b reads every entry back with its dates sorted,
 * and a() clears the file.
 */
package com.google.firebase.m;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/** Heartbeat storage: a set of yyyy-MM-dd UTC dates per user agent. */
public class l {
    private final SharedPreferences prefs;

    public l(Context context, String key) {
        prefs = context.getSharedPreferences("FirebaseHeartBeat" + key, Context.MODE_PRIVATE);
    }

    /** Records the day under the user agent, unless any agent holds it already. */
    public void a(long millis, String userAgent) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String day = format.format(new Date(millis));
        // The scan covers every agent, so a day is kept at most once in the whole file: once one
        // agent holds it, a call for another agent on the same UTC day stores nothing.
        for (m entry : b()) {
            if (entry.a().contains(day)) {
                return;
            }
        }
        // A copy is edited, because the set returned by getStringSet must not be modified in
        // place.
        Set<String> dates = new HashSet<>(prefs.getStringSet(userAgent, Collections.emptySet()));
        dates.add(day);
        prefs.edit().putStringSet(userAgent, dates).commit();
    }

    public List<m> b() {
        List<m> list = new ArrayList<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            List<String> dates = new ArrayList<>((Set<String>) entry.getValue());
            // Strings in yyyy-MM-dd form sort in date order.
            Collections.sort(dates);
            list.add(new m(entry.getKey(), dates));
        }
        return list;
    }

    public void a() {
        // commit writes synchronously, so storage is empty when the call returns.
        prefs.edit().clear().commit();
    }
}
