// Stand-in for Firebase Performance's FirebasePerfUrlConnection (firebase-perf is not served by the
// registry). Only the member CLRequest calls; it hands the connection back unmeasured.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    /** Returns the given URLConnection as it is: no network metrics are recorded. */
    public static Object instrument(Object connection) {
        return connection;
    }
}
