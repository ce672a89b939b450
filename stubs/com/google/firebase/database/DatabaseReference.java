/* Firebase Realtime Database replacement: a JSON file here. */
package com.google.firebase.database;

import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

public class DatabaseReference {
    private String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(path + "/" + name);
    }

    /** Objects come as HashMap, arrays as ArrayList. */
    public void addValueEventListener(ValueEventListener listener) {
        // Reads the file once and calls back before returning; Firebase calls back later on the
        // main thread and again after every change.
        Object value;
        try (FileReader reader = new FileReader(System.getProperty("firebase.database", "stubs/database.json"))) {
            value = new JSONParser().parse(reader);
        } catch (IOException | ParseException e) {
            listener.onCancelled(new DatabaseError(e));
            return;
        }
        for (String name : path.substring(1).split("/")) {
            value = value instanceof Map ? ((Map) value).get(name) : null;
        }
        listener.onDataChange(new DataSnapshot(value));
    }
}
