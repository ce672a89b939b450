/* Firebase Realtime Database replacement: a JSON file here. */
package com.google.firebase.database;

public class FirebaseDatabase {
    /**
     * Makes a new object on every call, unlike Firebase, which returns the same default instance.
     */
    public static FirebaseDatabase getInstance() {
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
