// Stand-in for the Firestore set() options (see DocumentReference.set).
package com.google.firebase.firestore;

/**
 * Lacks Firestore's mergeFields() options.
 */
public class SetOptions {

    private static final SetOptions MERGE = new SetOptions(true);

    final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }

    /** Keeps the fields that set() doesn't name. */
    public static SetOptions merge() {
        return MERGE;
    }
}
