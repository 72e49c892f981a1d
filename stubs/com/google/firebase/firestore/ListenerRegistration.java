// Stand-in for the handle of a Firestore snapshot listener (see FirebaseFirestore).
package com.google.firebase.firestore;

public interface ListenerRegistration {
    /** Stops the listener; events not yet delivered are dropped. */
    void remove();
}
