/*
 * Read-only title and description of one terms entry; both are null unless filled.
 */
package com.elbedor.data.model;

import java.io.Serializable;

/**
 * One terms-and-conditions entry.
 */
public class Terms implements Serializable {
    private String title;
    private String desc;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
