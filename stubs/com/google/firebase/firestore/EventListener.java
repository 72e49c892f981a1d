// Stand-in for the Firestore snapshot listener callback (see FirebaseFirestore).
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
