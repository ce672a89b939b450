/* Firebase Realtime Database replacement: a JSON file here. */
package com.google.firebase.database;

public class DatabaseError {
    private Exception exception;

    DatabaseError(Exception exception) {
        this.exception = exception;
    }

    /**
     * Gives the file's IOException or ParseException itself, where Firebase gives a
     * DatabaseException.
     */
    public Exception toException() {
        return exception;
    }
}
