package com.gallanor.laser;

/** An error of the printer SDK: a code and its message. */
public class GallanorError {
    public final int code;
    public final String message;

    public GallanorError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
