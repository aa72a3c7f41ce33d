package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the Firebase Realtime Database, a server that can't be had here: it keeps each
 * value set, in memory, under its path.
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();
    final Map<String, Object> values = new TreeMap<>();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    /** What is stored, by path such as "tokens/-key". */
    public Map<String, Object> getValues() {
        return Collections.unmodifiableMap(values);
    }
}
