// Stand-in for the push service's entry class (the push library isn't used here): only the field
// that topic subscription reads.
package com.google.firebase.messaging;

public final class FirebaseMessaging {
    public static a_2 m = new a_2();

    private FirebaseMessaging() {
    }
}
