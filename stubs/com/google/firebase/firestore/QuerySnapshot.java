// Stand-in for the result of a Firestore query (see Query): copies of the matching documents.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

/**
 * Lacks Firestore's size(), iteration and metadata.
 */
public class QuerySnapshot {

    private final List<DocumentSnapshot> documents;

    QuerySnapshot(List<DocumentSnapshot> documents) {
        this.documents = new ArrayList<>(documents);
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    public List<DocumentSnapshot> getDocuments() {
        return new ArrayList<>(documents);
    }
}
