package com.elbedor.data.model;

import java.io.Serializable;

/**
 * The Error object of every answer: status true on success, desc the message, token a (renewed) login token.
 */
public class ErrorResp implements Serializable {
    private boolean status;
    private String desc;
    private String token;

    public boolean isStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }

    public String getToken() {
        return token;
    }
}
