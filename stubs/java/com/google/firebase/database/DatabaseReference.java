package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

/** Stand-in for the Firebase Realtime Database's DatabaseReference: a path (see FirebaseDatabase). */
public class DatabaseReference {
    private static long pushCount;
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** A child under a new key, unique and in the order of pushing, as Firebase's push keys are. */
    public DatabaseReference push() {
        synchronized (DatabaseReference.class) {
            return child(String.format("-%013d%06d", System.currentTimeMillis(), ++pushCount));
        }
    }

    public String getKey() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path + "/" + pathString);
    }

    public Task<Void> setValue(Object value) {
        synchronized (database.values) {
            database.values.put(path, value);
        }
        return new Task<>(null);
    }
}
