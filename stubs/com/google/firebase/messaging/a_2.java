// Stand-in for the push service's settings (the push library isn't used here).
package com.google.firebase.messaging;

public final class a_2 {
}
