// Stand-in for a document of the Firestore game server (see FirebaseFirestore). Writes change the
// shared store at once; their tasks complete, and listeners hear them, a little later on the main
// thread.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Map;

public class DocumentReference {

    private final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    String getPath() {
        return path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(path + "/" + FirebaseFirestore.checkSegment(collectionPath));
    }

    /** Replaces the document's fields with data, creating it if needed. */
    public Task<Void> set(Map<String, Object> data) {
        FirebaseFirestore.write(path, data, false);
        return FirebaseFirestore.succeedLater(null);
    }

    /** With SetOptions.merge(), adds data to the fields already there, creating it if needed. */
    public Task<Void> set(Map<String, Object> data, SetOptions options) {
        // Merge is shallow here; the library merges nested maps too.
        FirebaseFirestore.write(path, data, options.merge);
        return FirebaseFirestore.succeedLater(null);
    }

    /**
     * Changes the given fields; fails, and writes nothing, when the document doesn't exist or while
     * FirebaseFirestore.failUpdatesForTest is on.
     */
    public Task<Void> update(Map<String, Object> data) {
        if (FirebaseFirestore.updatesFail()) {
            return FirebaseFirestore.failLater(new FirebaseFirestoreException("Unavailable: " + path));
        }
        if (!FirebaseFirestore.exists(path)) {
            return FirebaseFirestore.failLater(
                    new FirebaseFirestoreException("No document to update: " + path));
        }
        // The library reads dots in update keys as nested paths; here keys stay whole.
        FirebaseFirestore.write(path, data, true);
        return FirebaseFirestore.succeedLater(null);
    }

    /** Removes the document (not its subcollections); succeeds also when there was none. */
    public Task<Void> delete() {
        FirebaseFirestore.delete(path);
        return FirebaseFirestore.succeedLater(null);
    }

    /** The document as it is now; the snapshot does not exist when there is no document. */
    public Task<DocumentSnapshot> get() {
        return FirebaseFirestore.succeedLater(FirebaseFirestore.read(path));
    }

    /** Hears the document once now, then after each set, update or delete, until removed. */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return FirebaseFirestore.listen(path, listener);
    }
}
