package com.ixsavo.control.samsung.model;

/**
 * A server error body, {"error": "..."}, read by Gson.
 */
public class ErrorModel {
    private String error;

    public String getError() {
        return error;
    }
}
