// Stand-in for a Firestore query (see FirebaseFirestore): the documents directly in one collection
// whose field equals a value.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

/**
 * Unlike Firestore's Query, offers no where, orderBy or limit.
 */
public class Query {

    private final String collectionPath;
    private final String field;
    private final Object value;

    Query(String collectionPath, String field, Object value) {
        this.collectionPath = collectionPath;
        this.field = field;
        this.value = value;
    }

    public Task<QuerySnapshot> get() {
        return FirebaseFirestore.succeedLater(
                new QuerySnapshot(FirebaseFirestore.query(collectionPath, field, value)));
    }
}
