// Stand-in for the Cloud Firestore game server, which this build cannot fetch or reach. It is an
// in-memory store shared by everything in the process, so two screens in one run see each
// other's writes. Writes change the store when the call is made; results and snapshot events
// arrive later on the main thread (DELAY_MS), never inside the call, as they do from a server.
// Only the members the app calls are here, plus the test hooks clearForTest and
// failUpdatesForTest.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {

    /** How long after a call its result or snapshot event arrives, in milliseconds. */
    static final long DELAY_MS = 50;

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    // Document path (e.g. "playing/abc/dice/diceValues") to its fields.
    private static final Map<String, Map<String, Object>> documents = new TreeMap<>();
    // Document path to the snapshot listeners on that document.
    private static final Map<String, List<Registration>> listeners = new HashMap<>();
    // Raised by clearForTest, so results and events still pending from before are dropped.
    private static int generation;
    // Set by failUpdatesForTest.
    private static boolean failUpdates;

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        // A path with slashes is refused here; the library takes any collection path with an odd
        // number of segments.
        return new CollectionReference(checkSegment(collectionPath));
    }

    /**
     * Test hook, not part of the app: empties the store, drops every snapshot listener and every
     * result or event not yet delivered.
     */
    public static synchronized void clearForTest() {
        documents.clear();
        for (List<Registration> list : listeners.values()) {
            for (Registration registration : list) {
                registration.active = false;
            }
        }
        listeners.clear();
        generation++;
        failUpdates = false;
    }

    /**
     * Test hook, not part of the app: while fail is true, every update() fails and writes nothing,
     * as when the server can't be reached.
     */
    public static synchronized void failUpdatesForTest(boolean fail) {
        failUpdates = fail;
    }

    // ---- store operations for the references of this package ----

    static String checkSegment(String segment) {
        if (segment == null || segment.isEmpty() || segment.contains("/")) {
            throw new IllegalArgumentException("Invalid path segment: " + segment);
        }
        return segment;
    }

    static synchronized DocumentSnapshot read(String path) {
        return new DocumentSnapshot(path, documents.get(path));
    }

    static synchronized boolean exists(String path) {
        return documents.containsKey(path);
    }

    static synchronized boolean updatesFail() {
        return failUpdates;
    }

    /** Replaces the document's fields with fields, or adds them to the old ones when merge. */
    static synchronized void write(String path, Map<String, Object> fields, boolean merge) {
        if (fields == null) {
            throw new NullPointerException("Provided data must not be null");
        }
        Map<String, Object> data = new HashMap<>();
        Map<String, Object> old = documents.get(path);
        if (merge && old != null) {
            data.putAll(old);
        }
        for (Map.Entry<String, Object> entry : fields.entrySet()) {
            // Values are stored as given; the library turns custom objects into maps and rejects
            // unsupported types.
            data.put(entry.getKey(), normalize(entry.getValue()));
        }
        documents.put(path, data);
        notifyListeners(path);
    }

    static synchronized void delete(String path) {
        documents.remove(path);
        notifyListeners(path);
    }

    private static void notifyListeners(String path) {
        List<Registration> list = listeners.get(path);
        if (list != null) {
            for (Registration registration : new ArrayList<>(list)) {
                registration.hear(read(path));
            }
        }
    }

    /** The documents directly in the collection whose field equals value, in id order. */
    static synchronized List<DocumentSnapshot> query(String collectionPath, String field, Object value) {
        Object wanted = normalize(value);
        List<DocumentSnapshot> result = new ArrayList<>();
        String prefix = collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
            String path = entry.getKey();
            if (path.startsWith(prefix) && path.indexOf('/', prefix.length()) < 0
                    && entry.getValue().containsKey(field)
                    && same(entry.getValue().get(field), wanted)) {
                result.add(read(path));
            }
        }
        return result;
    }

    static synchronized ListenerRegistration listen(String path, EventListener<DocumentSnapshot> listener) {
        Registration registration = new Registration(path, listener);
        List<Registration> list = listeners.get(path);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(path, list);
        }
        list.add(registration);
        registration.hear(read(path));
        return registration;
    }

    /** A task that succeeds with result after the delay. */
    static <T> Task<T> succeedLater(final T result) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();
        later(new Runnable() {
            @Override
            public void run() {
                source.setResult(result);
            }
        });
        return source.getTask();
    }

    /** A task that fails with error after the delay. */
    static <T> Task<T> failLater(final Exception error) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();
        later(new Runnable() {
            @Override
            public void run() {
                source.setException(error);
            }
        });
        return source.getTask();
    }

    private static synchronized void later(final Runnable runnable) {
        final int postedIn = generation;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                synchronized (FirebaseFirestore.class) {
                    if (postedIn != generation) {
                        return;
                    }
                }
                runnable.run();
            }
        }, DELAY_MS);
    }

    // Numbers are kept as Long and Double, as the server gives them back.
    private static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        return value;
    }

    private static boolean same(Object stored, Object wanted) {
        if (stored instanceof Number && wanted instanceof Number) {
            return ((Number) stored).doubleValue() == ((Number) wanted).doubleValue();
        }
        return stored == null ? wanted == null : stored.equals(wanted);
    }

    private static class Registration implements ListenerRegistration {
        final String path;
        final EventListener<DocumentSnapshot> listener;
        boolean active = true;

        Registration(String path, EventListener<DocumentSnapshot> listener) {
            this.path = path;
            this.listener = listener;
        }

        void hear(final DocumentSnapshot snapshot) {
            later(new Runnable() {
                @Override
                public void run() {
                    boolean stillActive;
                    synchronized (FirebaseFirestore.class) {
                        stillActive = active;
                    }
                    if (stillActive) {
                        listener.onEvent(snapshot, null);
                    }
                }
            });
        }

        @Override
        public void remove() {
            synchronized (FirebaseFirestore.class) {
                active = false;
                List<Registration> list = listeners.get(path);
                if (list != null) {
                    list.remove(this);
                }
            }
        }
    }
}
