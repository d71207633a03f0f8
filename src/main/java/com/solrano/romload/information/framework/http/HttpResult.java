package com.solrano.romload.information.framework.http;

import org.apache.http.HttpStatus;

/**
 * One HTTP reply: its status code, as a string, and its body.
 */
public class HttpResult {
    private String statusCode;
    private String body;

    public HttpResult(String statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getBody() {
        return body;
    }

    /**
     * Only status 200 counts as success.
     */
    public boolean isSuccess() {
        return String.valueOf(HttpStatus.SC_OK).equals(statusCode);
    }
}
