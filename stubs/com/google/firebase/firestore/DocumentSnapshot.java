// Stand-in for a copy of a Firestore document at one moment (see FirebaseFirestore); later writes
// don't change it. Whole numbers come back as Long.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public class DocumentSnapshot {

    private final String path;
    private final Map<String, Object> data;

    DocumentSnapshot(String path, Map<String, Object> data) {
        this.path = path;
        this.data = data == null ? null : new HashMap<>(data);
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public boolean exists() {
        return data != null;
    }

    public boolean contains(String field) {
        return data != null && data.containsKey(field);
    }

    /** Null when the field is missing. */
    public Long getLong(String field) {
        Object value = data == null ? null : data.get(field);
        if (value == null) {
            return null;
        }
        if (!(value instanceof Number)) {
            throw new RuntimeException("Field '" + field + "' is not a number");
        }
        return ((Number) value).longValue();
    }

    /** Null when the field is missing. */
    public String getString(String field) {
        Object value = data == null ? null : data.get(field);
        if (value == null) {
            return null;
        }
        if (!(value instanceof String)) {
            throw new RuntimeException("Field '" + field + "' is not a String");
        }
        return (String) value;
    }
}
