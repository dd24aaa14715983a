package com.elbedor.app;

/**
 * App-wide constants. Image paths from the backend are relative to APP_BASE_IMAGE_URL.
 */
public class Constants {
    public static final String APP_BASE_IMAGE_URL = System.getProperty("elbedor.server", "http://localhost:8080/") + "uploads/";
}
