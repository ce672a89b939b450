/* Firebase Realtime Database replacement: a JSON file here. */
package com.google.firebase.database;

public class DataSnapshot {
    private Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
