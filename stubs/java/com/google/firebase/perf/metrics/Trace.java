// Stand-in for Firebase Performance's Trace (com.google.firebase.perf.metrics): the time between start and stop.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

public class Trace {
    private final String name;
    private long startMs = -1;
    private long durationMs = -1;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        // A second start restarts the timing here; Firebase ignores it.
        startMs = SystemClock.elapsedRealtime();
    }

    public void stop() {
        if (startMs < 0 || durationMs >= 0) return;
        durationMs = SystemClock.elapsedRealtime() - startMs;
        Log.d("FirebasePerformance", "trace " + name + ": " + durationMs + " ms");
    }
}
