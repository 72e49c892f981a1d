// Stand-in for a collection of the Firestore game server (see FirebaseFirestore): documents are
// addressed by path, e.g. "codeCollection/<id>" or "playing/<id>/dice/diceValues".
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.security.SecureRandom;
import java.util.Map;

public class CollectionReference {

    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom random = new SecureRandom();

    private final String path;

    CollectionReference(String path) {
        this.path = path;
    }

    public DocumentReference document(String documentPath) {
        // Unlike the library, a path with slashes is refused here.
        return new DocumentReference(path + "/" + FirebaseFirestore.checkSegment(documentPath));
    }

    /** Writes data to a new document with a fresh random id; the task gives that document. */
    public Task<DocumentReference> add(Map<String, Object> data) {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARS.charAt(random.nextInt(ID_CHARS.length())));
        }
        DocumentReference reference = document(id.toString());
        FirebaseFirestore.write(reference.getPath(), data, false);
        return FirebaseFirestore.succeedLater(reference);
    }

    public Query whereEqualTo(String field, Object value) {
        return new Query(path, field, value);
    }
}
