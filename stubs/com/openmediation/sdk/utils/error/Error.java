package com.openmediation.sdk.utils.error;

/**
 * Stand-in for the OpenMediation SDK's load error: a code and a message.
 */
public class Error {

    private final int code;
    private final String message;

    public Error(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "Error{code=" + code + ", message=" + message + "}";
    }
}
