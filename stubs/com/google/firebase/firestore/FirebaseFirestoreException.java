// Stand-in for the error of a failed Firestore call (see FirebaseFirestore).
package com.google.firebase.firestore;

/**
 * Unlike Firestore's, this carries no error Code.
 */
public class FirebaseFirestoreException extends Exception {
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
