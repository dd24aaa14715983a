/*
 * Persists app state in SharedPreferences. The customer, country, gym setting and gym parent are
 * stored as Gson JSON strings, while counters, flags and tokens are stored as primitives, all in
 * the file named by R.string.sharedpreferences. Language and currency go to the default shared
 * preferences instead, so clearing the named file leaves them intact. Instance methods use the
 * Context given to the constructor, except the customer-info methods, which take their own
 * Context, and the static badge and chat counters. Object writes use commit, which blocks until
 * written, and primitive writes use apply, which returns at once and writes in the background.
 * logout chains three of these writers to reset the session.
 */
package com.elbedor.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.elbedor.R;
import com.elbedor.data.model.Country;
import com.elbedor.data.model.Customer;
import com.elbedor.data.model.Setting;
import com.google.gson.Gson;

@SuppressWarnings({"FieldCanBeLocal", "EmptyMethod"})
public class Settings {
    // These key strings are what is stored on the device, so renaming one makes values saved
    // earlier unreachable under the new name.
    private static final String SETTING = "gym_setting";
    private static final String GYM_SELECTED = "gym_selected";
    private static final String GYM_PARENT = "gym_parent";
    private static final String COUNTRY = "country_customer";
    private static final String BADGE = "badge";
    private static final String CHAT = "chat";
    private static final String REDIRECT = "redirect";
    private static final String COINS = "coins";
    private static final String CUSTOMER = "customer";
    private static final String CUSTOMER_PUSH_TOKEN = "customer_push_token";
    private static final String CUSTOMER_TOKEN = "customer_token";
    // The login flag and the complete-info flag are stored under the same key.
    private static final String CUSTOMER_LOGIN = "customer_seen_language_screen";
    private static final String CUSTOMER_INFO = "customer_seen_language_screen";
    private static final String CUSTOMER_TEAM = "customer_team";
    private static final String CUSTOMER_FIRST = "first_time";
    private static final String CUSTOMER_ADMIN = "customer_admin";
    private static final String CUSTOMER_LANGUAGE = "language_list";
    private static final String CUSTOMER_CURRENCY = "currency_list";
    // Constructor context, which may be null. Most accessors below then return their default or
    // skip the write, but the country and gym-setting methods use it unchecked.
    private Context context;


    public Settings(Context context) {
        this.context = context;
    }

    // Reads the JSON under the customer key with an empty default. Gson returns null for empty
    // input, so this yields null when nothing has been stored, but a default Customer after
    // clearCustomerInfo.
    public Customer getCustomerInfo(Context context) {
        Gson gson = new Gson();
        String json = context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE).getString(CUSTOMER, "");
        return gson.fromJson(json, Customer.class);
    }

    // Serializes the customer with Gson and writes it with commit, so the value is on disk when
    // the call returns; the boolean that commit returns is ignored.
    public void setCustomerInfo(Context context, Customer info) {
        Gson gson = new Gson();
        String json = gson.toJson(info);
        context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE).edit().putString(CUSTOMER, json).commit();
    }

    // Static, so callers need no Settings instance; returns 0 when no count was ever stored.
    public static int getBadgeCount(Context context) {
        return context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE).getInt(BADGE, 0);
    }

    // apply updates the in-memory value at once, so an immediate getBadgeCount already sees the
    // new count before the disk write ends.
    public static void setBadgeCount(Context context, int count) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE).edit();
        editor.putInt(BADGE, count);
        editor.apply();
    }

    public static int getChatCount(Context context) {
        return context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE).getInt(CHAT, 0);
    }

    public static void setChatCount(Context context, int count) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE).edit();
        editor.putInt(CHAT, count);
        editor.apply();
    }

    // Returns null when no country was stored, since the empty default makes Gson return null.
    public Country getCountry() {
        Gson gson = new Gson();
        String json = context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE).getString(COUNTRY, "");
        return gson.fromJson(json, Country.class);
    }

    public void setCountry(Country country) {
        Gson gson = new Gson();
        String json = gson.toJson(country);
        context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE).edit().putString(COUNTRY, json).commit();
    }

    // Defaults to false when never set or when there is no context.
    public boolean isRedirectLogin() {
        if (context == null)
            return false;

        return context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE).getBoolean(REDIRECT, false);
    }

    public void setRedirectLogin(boolean b) {
        if (context == null)
            return;
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE).edit();
        editor.putBoolean(REDIRECT, b);
        editor.apply();
    }

    public boolean isCoins() {
        if (context == null)
            return false;

        return context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE).getBoolean(COINS, false);
    }

    public void setCoins(boolean b) {
        if (context == null)
            return;
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE).edit();
        editor.putBoolean(COINS, b);
        editor.apply();
    }

    // getGymSetting and getGymParent deserialize the same Setting type from two separate keys, so
    // the two stored values are independent.
    public Setting getGymSetting() {
        Gson gson = new Gson();
        String json = context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE).getString(SETTING, "");
        return gson.fromJson(json, Setting.class);
    }

    public void setGymSetting(Setting setting) {
        Gson gson = new Gson();
        String json = gson.toJson(setting);
        context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE).edit().putString(SETTING, json).commit();
    }

    public Setting getGymParent() {
        Gson gson = new Gson();
        String json = context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE).getString(GYM_PARENT, "");
        return gson.fromJson(json, Setting.class);
    }

    public void setGymParent(Setting setting) {
        Gson gson = new Gson();
        String json = gson.toJson(setting);
        context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE).edit().putString(GYM_PARENT, json).commit();
    }


    // Writes an empty Customer instead of removing the key, so later reads get a Customer with
    // default fields rather than null. The null check is on the parameter, not on the field.
    public void clearCustomerInfo(Context context) {
        if (context == null)
            return;

        Gson gson = new Gson();
        String json = gson.toJson(new Customer());
        context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE).edit().putString(CUSTOMER, json).commit();
    }


    // Defaults to null rather than an empty string, so getCustomerTokenBearer can tell a missing
    // token from a stored one.
    private String getCustomerToken() {
        if (context == null)
            return null;

        return context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE).getString(CUSTOMER_TOKEN, null);
    }

    public void setCustomerToken(String customerToken) {
        if (context == null)
            return;
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE).edit();
        editor.putString(CUSTOMER_TOKEN, customerToken);
        editor.apply();
    }

    // Returns an empty string when no push token is stored, but null when there is no context.
    public String getCustomerPushNotificationToken() {
        if (context == null)
            return null;

        return context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE).getString(CUSTOMER_PUSH_TOKEN, "");
    }

    public void setCustomerPushNotificationToken(String pushToken) {
        if (context == null)
            return;
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE).edit();
        editor.putString(CUSTOMER_PUSH_TOKEN, pushToken);
        editor.apply();
    }

    // Prefixes the stored token: a stored abc gives bearer abc, no stored token gives an empty
    // string, and a null context gives null. logout writes the token as null, which
    // SharedPreferences treats as removal, so this returns an empty string after logout.
    public String getCustomerTokenBearer() {
        if (context == null)
            return null;

        String token = getCustomerToken();
        if (token != null) {
            return "bearer " + token;
        }

        return "";
    }

    // Defaults to false. Because the key is shared with the complete-info flag,
    // setCustomerCompleteInfo also changes what this reads.
    public boolean isCustomerLogin() {
        if (context == null)
            return false;

        return context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE).getBoolean(CUSTOMER_LOGIN, false);
    }

    public void setCustomerLogin(boolean b) {
        if (context == null)
            return;
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE).edit();
        editor.putBoolean(CUSTOMER_LOGIN, b);
        editor.apply();
    }

    public boolean isGymSelected() {
        if (context == null)
            return false;

        return context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE).getBoolean(GYM_SELECTED, false);
    }

    public void setGymSelected(boolean b) {
        if (context == null)
            return;
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE).edit();
        editor.putBoolean(GYM_SELECTED, b);
        editor.apply();
    }

    public boolean isAdmin() {
        if (context == null)
            return false;

        return context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE).getBoolean(CUSTOMER_ADMIN, false);
    }

    public void setAdmin(boolean b) {
        if (context == null)
            return;
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE).edit();
        editor.putBoolean(CUSTOMER_ADMIN, b);
        editor.apply();
    }


    public boolean isTeam() {
        if (context == null)
            return false;

        return context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE).getBoolean(CUSTOMER_TEAM, false);
    }

    public void setTeam(boolean b) {
        if (context == null)
            return;
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE).edit();
        editor.putBoolean(CUSTOMER_TEAM, b);
        editor.apply();
    }

    public boolean isFirst() {
        if (context == null)
            return false;

        return context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE).getBoolean(CUSTOMER_FIRST, false);
    }

    public void setFirst(boolean b) {
        if (context == null)
            return;
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE).edit();
        editor.putBoolean(CUSTOMER_FIRST, b);
        editor.apply();
    }

    // Defaults to true, unlike isCustomerLogin on the same key. Before either flag is written,
    // this returns true while isCustomerLogin returns false; after any write, both return the same
    // value.
    public boolean isCustomerCompleteInfo() {
        if (context == null)
            return false;

        return context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE).getBoolean(CUSTOMER_INFO, true);
    }

    public void setCustomerCompleteInfo(boolean b) {
        if (context == null)
            return;
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE).edit();
        editor.putBoolean(CUSTOMER_INFO, b);
        editor.apply();
    }

    // The customer JSON is replaced synchronously, then the token is removed and the login flag is
    // cleared with apply. Because the login key is shared, isCustomerCompleteInfo also reads false
    // afterwards. Admin, team, first-time, redirect, coins, gym, country, push token, counters,
    // language and currency are left as they were.
    public void logout() {
        if (context == null)
            return;

        clearCustomerInfo(context);
        setCustomerToken(null);
        setCustomerLogin(false);
    }

    // Reads from the default shared preferences rather than the named file, and falls back to en
    // both when the value is unset and when there is no context.
    public String getLanguage() {
        if (context == null)
            return "en";

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);

        return sharedPref.getString(CUSTOMER_LANGUAGE, "en");
    }

    public void setLanguage(String language) {
        if (context == null)
            return;

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(CUSTOMER_LANGUAGE, language);
        editor.apply();
    }

    // A stored -1 is treated like an unset value: a stored USD returns USD, a stored -1 returns
    // EGP, and a missing value returns EGP. The preference is read twice, once for the check and
    // once for the result.
    public String getCurrency() {
        if (context == null)
            return "EGP";

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);

        if(sharedPref.getString(CUSTOMER_CURRENCY, "EGP").equals("-1"))
            return "EGP";

        return sharedPref.getString(CUSTOMER_CURRENCY, "EGP");
    }

    public void setCurrency(String currency) {
        if (context == null)
            return;

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(CUSTOMER_CURRENCY, currency);
        editor.apply();
    }
}
