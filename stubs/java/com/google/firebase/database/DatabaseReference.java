// Stand-in for Firebase Realtime Database's DatabaseReference (com.google.firebase.database): a path in the database.
package com.google.firebase.database;

public class DatabaseReference {
    private final String path;

    public DatabaseReference(String path) {
        this.path = path;
    }

    /** The reference to pathString under this one. */
    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }
}
