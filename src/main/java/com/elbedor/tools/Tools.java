package com.elbedor.tools;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.elbedor.R;
import com.elbedor.data.model.Customer;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.model.PlansDaySelect;
import com.elbedor.data.model.Setting;
import com.elbedor.ui.activities.MainActivity;
import com.elbedor.ui.activities.body.ProgressListActivity;
import com.elbedor.ui.activities.category.CategoriesListActivity;
import com.elbedor.ui.activities.classes.ClassesDetailsActivity;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.activities.info.ImageActivity;
import com.elbedor.ui.activities.memberships.MembershipsActivity;
import com.elbedor.ui.activities.news.NewsDetailsActivity;
import com.elbedor.ui.activities.notification.NotificationsActivity;
import com.elbedor.ui.activities.nutrition.NutritionActivity;
import com.elbedor.ui.activities.offer.OffersDetailsActivity;
import com.elbedor.ui.activities.product.ProductsListActivity;
import com.elbedor.ui.activities.registration.LoginActivity;
import com.elbedor.ui.activities.trainers.TrainerRequestsActivity;
import com.elbedor.ui.activities.users.UsersProfileActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * Static helpers shared by the screens: request keys, errors, the stored user, navigation,
 * snackbars, intents, barcodes and dates.
 * <p>
 * Dates arrive from the backend as "yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss" (local time). Values
 * sent back or compared use Locale.US: "yyyy-MM-dd" (convertToDate, convertDateOnly2,
 * getCurrentDate) and "yyyy-MM-dd HH:mm:ss" (getCurrentDateStore). Shown values use the current
 * locale: dates "dd MMM yyyy", date and time "dd MMM yyyy hh:mm a", times "hh:mm a". Text that
 * does not parse as a date is returned unchanged.
 */
public class Tools {

    private static final String TAG = "Tools";
    private static final String[] INPUT_FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"};
    private static final String STORE_DATE = "yyyy-MM-dd";
    private static final String STORE_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String SHOW_DATE = "dd MMM yyyy";
    private static final String SHOW_DATE_TIME = "dd MMM yyyy hh:mm a";
    private static final String SHOW_TIME = "hh:mm a";
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=";

    /** The secret_token header: lowercase hex MD5 of the gym id's decimal text. */
    public static String md5(int gymId) {
        return md5Hex(String.valueOf(gymId));
    }

    /** The secret_token of calls made before a gym is chosen: MD5 of "com.elbedor". */
    public static String md5_2() {
        return md5Hex("com.elbedor");
    }

    private static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * HTTP errors give their status code and the "error_message" of the JSON error body (the
     * exception's message when the body has none); any other error gives code 0 and its message.
     */
    public static ErrorMessage errorMessage(Throwable e) {
        ErrorMessage errorMessage = new ErrorMessage();
        errorMessage.setCode(0);
        errorMessage.setMessage(e == null ? null : e.getMessage());
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            errorMessage.setCode(httpException.code());
            ResponseBody body = httpException.response() == null ? null : httpException.response().errorBody();
            if (body != null) {
                try {
                    JsonElement json = JsonParser.parseString(body.string());
                    if (json.isJsonObject()) {
                        JsonObject object = json.getAsJsonObject();
                        if (object.has("error_message") && !object.get("error_message").isJsonNull())
                            errorMessage.setMessage(object.get("error_message").getAsString());
                    }
                } catch (IOException | RuntimeException ignored) {
                    // not JSON: the exception's message stays
                }
            }
        }
        return errorMessage;
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    /** Id of the logged-in user, 0 without one. */
    public static int getID(Context context) {
        Customer customer = new Settings(context).getCustomerInfo(context);
        return customer == null ? 0 : customer.getId();
    }

    /** Role of the logged-in user: 1 member, 2 admin, 3 trainer, 4 reception; a guest counts as a member (1). */
    public static int getRoleID(Context context) {
        Customer customer = new Settings(context).getCustomerInfo(context);
        return customer == null || customer.getRole_id() == 0 ? 1 : customer.getRole_id();
    }

    /** Whether the chosen gym's features list names the feature. */
    public static boolean checkFeature(Context context, String feature) {
        Setting setting = new Settings(context).getGymSetting();
        return setting != null && setting.getFeatures() != null && setting.getFeatures().contains(feature);
    }

    /** Ends the session and opens the login screen as the only screen of the task. */
    public static void logout(Activity activity) {
        Settings settings = new Settings(activity);
        settings.logout();
        settings.setAdmin(false);
        settings.setTeam(false);
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /** Opens the login screen as a redirect: after logging in it closes back to the caller. */
    public static void goLogin2(Activity activity) {
        new Settings(activity).setRedirectLogin(true);
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    public static void snack(String message, Activity activity) {
        View view = activity.findViewById(android.R.id.content);
        if (view != null)
            Snackbar.make(view, message == null ? "" : message, Snackbar.LENGTH_LONG).show();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Opens the screen a push payload points at (the same object types and extras as
     * PushNotificationMessage) above the main screen, and closes the calling screen. Without a
     * logged-in user the normal start screen opens instead.
     */
    public static void handleNotification(Context context, String title, String body, String object, String objectId,
                                          String orderType, String objectId2, String objectName, String url) {
        Settings settings = new Settings(context);
        Intent home;
        if (!settings.isGymSelected())
            home = new Intent(context, GymListActivity.class);
        else if (!settings.isCustomerLogin())
            home = new Intent(context, LoginActivity.class);
        else
            home = new Intent(context, MainActivity.class);
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Intent target = settings.isCustomerLogin() ? notificationIntent(context, object, objectId, url) : null;
        context.startActivities(target == null ? new Intent[]{home} : new Intent[]{home, target});
        if (context instanceof Activity)
            ((Activity) context).finish();
    }

    private static Intent notificationIntent(Context context, String object, String objectId, String url) {
        Class<?> screen;
        String key = "plan_id";
        String value = objectId;
        switch (object == null ? "" : object) {
            case "exercises": screen = ProgressListActivity.class; break;
            case "plan": screen = MembershipsActivity.class; break;
            case "sections": screen = CategoriesListActivity.class; break;
            case "meals": screen = NutritionActivity.class; break;
            case "team_requests": screen = TrainerRequestsActivity.class; break;
            case "gallery": screen = ImageActivity.class; key = "image"; value = "" + url; break;
            case "video": screen = ImageActivity.class; key = "video"; value = "" + url; break;
            case "news": screen = NewsDetailsActivity.class; key = "news_id"; break;
            case "products": screen = ProductsListActivity.class; key = "product_id"; break;
            case "classes": screen = ClassesDetailsActivity.class; key = "class_id"; break;
            case "offers": screen = OffersDetailsActivity.class; key = "offer_id"; break;
            case "team": screen = UsersProfileActivity.class; key = "customer_id"; break;
            case "":
            case "notifications": return new Intent(context, NotificationsActivity.class);
            default: return null;
        }
        Intent intent = new Intent(context, screen);
        intent.putExtra("pnflag", objectId);
        intent.putExtra(key, value);
        return intent;
    }

    public static void call(Activity activity, String phone) {
        start(activity, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void sendEmail(Activity activity, String email) {
        start(activity, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)));
    }

    public static void navigate(Activity activity, String url) {
        start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openMap(Activity activity, double lat, double lng) {
        start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng)));
    }

    /** Opens a social page; a link without a scheme gets "https://". */
    public static void openSocial(Activity activity, String url) {
        if (url == null || url.trim().isEmpty())
            return;
        String link = url.trim().contains("://") ? url.trim() : "https://" + url.trim();
        start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    public static void share(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        start(activity, Intent.createChooser(intent, null));
    }

    public static void shareApp(Activity activity) {
        share(activity, activity.getString(R.string.app_name) + "\n" + STORE_URL + activity.getPackageName());
    }

    /** The app's store page: the store app, or the web page without it. */
    public static void rateApp(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URL + activity.getPackageName())));
        }
    }

    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null)
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    private static void start(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            log(TAG, "no app for " + intent);
        }
    }

    /** A QR code of the text, size x size pixels; null when it cannot be encoded. */
    public static Bitmap generateQRCode(String text, int size) {
        try {
            return toBitmap(new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, size, size));
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }

    /** type "Barcode" gives a CODE_128 barcode (660 x 264), anything else a QR code (660 x 660). */
    public static Bitmap CreateImage(String message, String type) throws WriterException {
        if ("Barcode".equals(type))
            return toBitmap(new MultiFormatWriter().encode(message, BarcodeFormat.CODE_128, 660, 264));
        return toBitmap(new MultiFormatWriter().encode(message, BarcodeFormat.QR_CODE, 660, 660));
    }

    private static Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Shrinks a picked photo larger than 1024 px on both sides (halving until it fits) and
     * rewrites it in place as JPEG; other files are returned untouched.
     */
    public static File saveBitmapToFile(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        int scale = 1;
        while (bounds.outWidth / scale / 2 >= 1024 && bounds.outHeight / scale / 2 >= 1024) {
            scale *= 2;
        }
        if (scale == 1)
            return file;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = scale;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null)
            return file;
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            log(TAG, "saveBitmapToFile: " + e.getMessage());
        }
        return file;
    }

    /** Arabic-Indic and Persian digits to ASCII digits; other characters stay. */
    public static String arabicToDecimal(String number) {
        if (number == null)
            return null;
        char[] chars = number.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            if (c >= '\u0660' && c <= '\u0669')
                chars[i] = (char) ('0' + c - '\u0660');
            else if (c >= '\u06F0' && c <= '\u06F9')
                chars[i] = (char) ('0' + c - '\u06F0');
        }
        return new String(chars);
    }

    /** arabicToDecimal plus the Arabic decimal separator and a decimal comma as '.'. */
    public static String convertStringFromArabic(String number) {
        if (number == null)
            return null;
        return arabicToDecimal(number).replace('\u066B', '.').replace(',', '.').trim();
    }

    /** The number in the text (Arabic digits allowed), 0 when there is none. */
    public static double convertStringToDouble(String number) {
        if (number == null)
            return 0;
        try {
            return Double.parseDouble(convertStringFromArabic(number));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A scanned member code ("#00042", Arabic digits allowed) as the member id ("42"). */
    public static String getMemberValue(String code) {
        if (code == null)
            return "";
        String value = arabicToDecimal(code.trim());
        if (value.startsWith("#"))
            value = value.substring(1);
        if (value.matches("[0-9]{1,9}"))
            return String.valueOf(Integer.parseInt(value));
        return value;
    }

    private static Date parse(String value) {
        if (value == null)
            return null;
        String text = arabicToDecimal(value.trim());
        for (String pattern : INPUT_FORMATS) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(text);
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        return null;
    }

    private static String format(String value, String pattern, Locale locale) {
        Date date = parse(value);
        if (date == null)
            return value == null ? "" : value;
        return new SimpleDateFormat(pattern, locale).format(date);
    }

    private static Locale appLocale(Context context) {
        return new Locale(new Settings(context).getLanguage());
    }

    /** "yyyy-MM-dd": the date part, as the date fields and the backend use it. */
    public static String convertToDate(String date) {
        return format(date, STORE_DATE, Locale.US);
    }

    /** "yyyy-MM-dd", comparable with getCurrentDate(). */
    public static String convertDateOnly2(String date) {
        return format(date, STORE_DATE, Locale.US);
    }

    /** "dd MMM yyyy": the date headers of the visits list. */
    public static String convertDateOnly(String date) {
        return format(date, SHOW_DATE, Locale.getDefault());
    }

    public static String getGeneralDate(String date) {
        return format(date, SHOW_DATE, Locale.getDefault());
    }

    public static String getFreezeDate(String date) {
        return format(date, SHOW_DATE, Locale.getDefault());
    }

    public static String getSubscribeDate(String date) {
        return format(date, SHOW_DATE, Locale.getDefault());
    }

    public static String convertDateValid(String date) {
        return format(date, SHOW_DATE, Locale.getDefault());
    }

    public static String getGeneralDateTime(String date) {
        return format(date, SHOW_DATE_TIME, Locale.getDefault());
    }

    /** "hh:mm a": the start and end times of a workout. */
    public static String convertDateDriver(String date) {
        return format(date, SHOW_TIME, Locale.getDefault());
    }

    /** "dd/MM": chart axis labels. */
    public static String convertDateChart(String date) {
        return format(date, "dd/MM", Locale.getDefault());
    }

    /** "dd-MM-yyyy HH:mm:ss" (Locale.US), the form the story viewer parses. */
    public static String convertDateStory(String date) {
        return format(date, "dd-MM-yyyy HH:mm:ss", Locale.US);
    }

    /** Chat and notification times: "hh:mm a" for today, else "dd MMM yyyy hh:mm a". */
    public static String timeStamp(String date) {
        Date parsed = parse(date);
        if (parsed == null)
            return date == null ? "" : date;
        boolean today = new SimpleDateFormat(STORE_DATE, Locale.US).format(parsed).equals(getCurrentDate());
        return new SimpleDateFormat(today ? SHOW_TIME : SHOW_DATE_TIME, Locale.getDefault()).format(parsed);
    }

    /** The day after a freeze's last day, when the member can come back ("dd MMM yyyy"). */
    public static String unfreezeCount(String endDate) {
        Date end = parse(endDate);
        if (end == null)
            return endDate == null ? "" : endDate;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(end);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return new SimpleDateFormat(SHOW_DATE, Locale.getDefault()).format(calendar.getTime());
    }

    /** Whether the freeze ending on this date still runs today (the end day included). */
    public static boolean getCurrentDateTimeDiff(String endDate) {
        Date end = parse(endDate);
        return end != null && new SimpleDateFormat(STORE_DATE, Locale.US).format(end).compareTo(getCurrentDate()) >= 0;
    }

    /** Whether both texts name the same day ("2024-3-5" equals "2024-03-05 10:00:00"). */
    public static boolean compareDat(String first, String second) {
        Date a = parse(first);
        Date b = parse(second);
        if (a == null || b == null)
            return first != null && first.equals(second);
        SimpleDateFormat day = new SimpleDateFormat(STORE_DATE, Locale.US);
        return day.format(a).equals(day.format(b));
    }

    /** Whole years since the birth date; 0 when it does not parse. */
    public static int getAge(String birthDate) {
        Date birth = parse(birthDate);
        if (birth == null)
            return 0;
        Calendar born = Calendar.getInstance();
        born.setTime(birth);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == born.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH)))
            age--;
        return Math.max(age, 0);
    }

    /** Today as "yyyy-MM-dd". */
    public static String getCurrentDate() {
        return new SimpleDateFormat(STORE_DATE, Locale.US).format(new Date());
    }

    /** Now as "yyyy-MM-dd HH:mm:ss", the form sent to the backend. */
    public static String getCurrentDateStore() {
        return new SimpleDateFormat(STORE_DATE_TIME, Locale.US).format(new Date());
    }

    /** Now as convertDateDriver shows a stored time. */
    public static String getCurrentDateTime() {
        return new SimpleDateFormat(SHOW_TIME, Locale.getDefault()).format(new Date());
    }

    /** Today's day of the month, "dd", as the week screens format their days. */
    public static String getCurrentDay() {
        return new SimpleDateFormat("dd").format(new Date());
    }

    /** Today as "dd MMM", like the week screens' day labels. */
    public static String getCurrentDayMonth() {
        return new SimpleDateFormat("dd MMM").format(new Date());
    }

    /** Weekday name of a reservation day, in the app language. */
    public static String getDay(String day, Context context) {
        return format(day, "EEEE", appLocale(context));
    }

    /** Day of the month of a reservation day. */
    public static String getDate(String day, Context context) {
        return format(day, "dd", appLocale(context));
    }

    /** Month and year of a reservation day, in the app language. */
    public static String getMonth(String day, Context context) {
        return format(day, "MMMM yyyy", appLocale(context));
    }

    /**
     * The week's seven days from Saturday to Friday, named in the app language, with the
     * days_i values "0" (Saturday) to "6" (Friday), none selected.
     */
    public static ArrayList<PlansDaySelect> getDaysList(Context context) {
        ArrayList<PlansDaySelect> days = new ArrayList<>();
        SimpleDateFormat name = new SimpleDateFormat("EEEE", appLocale(context));
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        for (int i = 0; i < 7; i++) {
            days.add(new PlansDaySelect(name.format(calendar.getTime()), String.valueOf(i)));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }
}
