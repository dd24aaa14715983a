package com.elbedor.tools;

import java.util.regex.Pattern;

/**
 * Checks the form fields: mobile numbers, e-mail addresses and passwords. Arabic-Indic digits
 * count as digits.
 */
public class Validator {

    private static final Pattern MOBILE = Pattern.compile("\\+?[0-9]{8,15}");
    private static final Pattern EMAIL = Pattern.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}");
    private static final int PASSWORD_MIN_LENGTH = 6;

    /** 8 to 15 digits, an optional leading '+'; spaces and dashes are ignored. */
    public static boolean isValidMobile(String mobile) {
        if (mobile == null)
            return false;
        return MOBILE.matcher(Tools.arabicToDecimal(mobile.trim()).replaceAll("[\\s-]", "")).matches();
    }

    public static boolean isEmailValid(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /** At least six characters. */
    public static boolean isPasswordValid(String password) {
        return password != null && password.length() >= PASSWORD_MIN_LENGTH;
    }
}
