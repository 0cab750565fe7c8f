// Stand-in for Firebase Performance (com.google.firebase.perf): traces are timed on this device and their
// durations logged; nothing is sent.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    /** A trace named name, started now. */
    public static Trace startTrace(String name) {
        Trace trace = new Trace(name);
        trace.start();
        return trace;
    }
}
