package com.elbedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elbedor.ui.activities.MainActivity;
import com.elbedor.ui.activities.SelectImageActivity;
import com.elbedor.ui.activities.info.ImageActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

import javax.imageio.ImageIO;

/** Jobs J26 to J36: classes, time slots, my workout and nutrition plans, news, offers, gallery, videos, store, FAQ, branches. */
@RunWith(RobolectricTestRunner.class)
public class ContentJobsTest {

    @Before
    public void backend() throws Exception {
        AppHost.backend();
    }

    /** Posts a form to the backend stand-in for gym 2, as another device of the gym would; returns the record's id. */
    private static int post(String path, String... kv) throws Exception {
        StringBuilder body = new StringBuilder("gym_id=2");
        for (int i = 0; i < kv.length; i += 2) {
            body.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("elbedor.server") + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        JsonObject answer = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        return answer.has("Response") ? answer.getAsJsonObject("Response").get("id").getAsInt() : 0;
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Picks a photo on a form: the view with this id opens the attach sheet, the gallery pick is answered with a small PNG. */
    private static void pickPhoto(Activity form, int id) throws Exception {
        AppHost.click(form, id);
        AppHost.clickInDialog(R.id.gallery_btn);
        Intent pick = started();
        assertEquals(SelectImageActivity.class.getName(), pick.getComponent().getClassName());
        File png = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("update", "true").putExtra("file", png.getPath()));
        AppHost.settle();
    }

    /** The intent the app started last (for screens of other apps: dialer, maps). */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens a row's option sheet (more_btn) and picks edit_btn or delete_btn in it. */
    private static void rowMenu(RecyclerView rows, int position, int option) {
        AppHost.click(AppHost.row(rows, position).findViewById(R.id.more_btn));
        AppHost.clickInDialog(option);
    }

    /** The error message a form field shows, or null. */
    private static String error(Activity activity, int id) {
        CharSequence error = ((TextView) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /** Lets the thread of android.widget.Filter (lists filtered by tab) finish its work, then settles. */
    private static void filtered() {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper.getThread().getName().equals("Filter")) {
                shadowOf(looper).idle();
            }
        }
        AppHost.settle();
    }

    /** Today's index in the app's week strip, which starts on Saturday. */
    private static String today() {
        return String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) % 7);
    }

    @Test
    public void J26_bookAndCancelAClass() throws Exception {
        post("classes/create", "name", "Evening boxing", "price", "2", "duration", "45", "capacity", "8", "team_id", "11");
        Activity home = AppHost.home("member", "member123");
        MainActivity main = (MainActivity) home.getParent();
        AppHost.click(home, R.id.classes_lay);
        Activity classes = AppHost.tab(main);
        RecyclerView rows = list(classes, R.id.recyclerview);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Morning yoga", text(AppHost.row(rows, 0), R.id.name));
        assertEquals("Free", text(AppHost.row(rows, 0), R.id.price));
        AppHost.click(AppHost.row(rows, 0).findViewById(R.id.reserve));
        AppHost.clickInDialog(R.id.book);
        assertTrue(AppHost.shows(classes, "Class booked"));
        assertEquals("Cancel", text(AppHost.row(rows, 0), R.id.reserve));
        AppHost.click(classes, R.id.myClasses);
        filtered();
        assertEquals(1, rows.getAdapter().getItemCount());

        AppHost.click(AppHost.row(rows, 0));
        Activity details = AppHost.next();
        assertEquals("1 / 10", text(details, R.id.capacity));
        AppHost.click(details, R.id.book);
        assertTrue(AppHost.shows(details, "Class cancelled"));
        assertEquals("0 / 10", text(details, R.id.capacity));
        details.onBackPressed();
        AppHost.result(details, classes);
        filtered();
        assertEquals(0, rows.getAdapter().getItemCount());
        AppHost.click(classes, R.id.allClasses);
        filtered();
        assertEquals("Book", text(AppHost.row(rows, 0), R.id.reserve));
    }

    @Test
    public void J27_reserveAndCancelATimeSlot() throws Exception {
        post("sections/create", "name", "Pool");
        post("slots/create", "section_id", "45", "time", "0", "from", "10:00", "to", "12:00");
        MainActivity main = (MainActivity) AppHost.home("member", "member123").getParent();
        main.switchTab(2);
        Activity categories = AppHost.tab(main);
        RecyclerView sections = list(categories, R.id.recyclerview);
        assertEquals(2, sections.getAdapter().getItemCount());
        AppHost.click(AppHost.row(sections, 1));
        Activity times = AppHost.next();
        assertTrue(AppHost.shows(times, "Gym floor Reserve a time"));
        RecyclerView slots = list(times, R.id.recyclerView_slots);
        assertEquals(2, slots.getAdapter().getItemCount());
        assertEquals("08:00 : 10:00", text(AppHost.row(slots, 0), R.id.time));
        AppHost.click(AppHost.row(slots, 0).findViewById(R.id.reserve));
        AppHost.clickInDialog(R.id.bt_positive);
        assertTrue(AppHost.shows(times, "Time reserved"));
        assertEquals("Booked", text(AppHost.row(slots, 0), R.id.reserve));
        assertEquals("1 / 20", text(AppHost.row(slots, 0), R.id.count));

        AppHost.click(AppHost.row(slots, 0));
        Activity users = AppHost.next();
        assertEquals("1 / 20", text(users, R.id.count));
        AppHost.click(AppHost.row(slots, 0).findViewById(R.id.reserve));
        AppHost.clickInDialog(R.id.bt_positive);
        assertTrue(AppHost.shows(times, "Reservation cancelled"));
        assertEquals("Book", text(AppHost.row(slots, 0), R.id.reserve));
        AppHost.click(times, R.id.evening);
        assertEquals(1, slots.getAdapter().getItemCount());
        assertEquals("18:00 : 20:00", text(AppHost.row(slots, 0), R.id.time));
    }

    @Test
    public void J28_followMyWorkoutPlan() throws Exception {
        String today = today();
        int core = post("programs/create", "name", "Core basics", "desc", "Planks and crunches.");
        post("programs/assign_user", "program_id", "62", "user_id", "12", "day", today, "action", "1");
        post("programs/assign_user", "program_id", String.valueOf(core), "user_id", "12", "day", today, "action", "1");
        Activity home = AppHost.home("member", "member123");
        AppHost.click(home, R.id.workout_lay);
        Activity week = AppHost.next();
        assertEquals(7, list(week, R.id.recyclerview_days).getAdapter().getItemCount());
        RecyclerView programs = list(week, R.id.recyclerview);
        assertEquals(2, programs.getAdapter().getItemCount());
        assertEquals("Beginner full body", text(AppHost.row(programs, 0), R.id.name));
        AppHost.click(AppHost.row(programs, 0));
        Activity program = AppHost.next();
        RecyclerView workouts = list(program, R.id.recyclerview);
        assertEquals(1, workouts.getAdapter().getItemCount());
        AppHost.click(AppHost.row(workouts, 0));
        Activity workout = AppHost.next();
        assertTrue(AppHost.shows(workout, "Push-ups"));
        AppHost.type(workout, R.id.user_note, "Did 10 only");
        AppHost.click(workout, R.id.add_note);
        assertEquals("Did 10 only", text(workout, R.id.user_note));
        assertTrue(AppHost.shows(workout, "Update note"));
    }

    @Test
    public void J29_followMyNutritionPlan() throws Exception {
        int breakfast = post("meals/create_list", "user_id", "12", "name", "Egg breakfast", "time", "08:00", "calories", "420", "days", today());
        post("meals/create_list", "user_id", "12", "name", "Chicken lunch", "time", "14:00", "calories", "650", "days", today());
        post("eats/create", "meal_id", String.valueOf(breakfast), "name", "Boiled eggs", "count", "3");
        post("eats/create", "meal_id", String.valueOf(breakfast), "name", "Brown bread", "count", "2");
        Activity home = AppHost.home("member", "member123");
        AppHost.click(home, R.id.nutrition_lay);
        Activity plan = AppHost.next();
        RecyclerView meals = list(plan, R.id.recyclerview);
        assertEquals(2, meals.getAdapter().getItemCount());
        assertEquals("Egg breakfast", text(AppHost.row(meals, 0), R.id.name));
        AppHost.click(AppHost.row(meals, 0));
        Activity meal = AppHost.next();
        assertEquals("420 kcal", text(meal, R.id.calories));
        assertEquals(2, list(meal, R.id.recyclerView).getAdapter().getItemCount());
        assertTrue(AppHost.shows(meal, "Brown bread"));
    }

    @Test
    public void J30_readAndManageNews() throws Exception {
        MainActivity main = (MainActivity) AppHost.home("admin", "admin123").getParent();
        AppHost.click(main, R.id.newsLay);
        Activity news = AppHost.next();
        RecyclerView rows = list(news, R.id.recyclerview);
        assertEquals(1, rows.getAdapter().getItemCount());
        AppHost.click(news, R.id.add);
        Activity add = AppHost.next();
        AppHost.click(add, R.id.save_btn);
        assertEquals("This field is required", error(add, R.id.news_title));
        assertTrue(AppHost.shows(add, "This image cannot be used"));
        AppHost.type(add, R.id.news_title, "Pool opens");
        AppHost.type(add, R.id.details, "The new pool opens on Monday.");
        pickPhoto(add, R.id.customer_photo);
        AppHost.click(add, R.id.save_btn);
        assertTrue(add.isFinishing());
        AppHost.result(add, news);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Pool opens", text(AppHost.row(rows, 0), R.id.name));

        rowMenu(rows, 0, R.id.edit_btn);
        Activity edit = AppHost.next();
        AppHost.type(edit, R.id.news_title, "Pool opens Monday");
        AppHost.click(edit, R.id.add);
        AppHost.result(edit, news);
        AppHost.click(AppHost.row(rows, 0));
        Activity details = AppHost.next();
        assertEquals("Pool opens Monday", text(details, R.id.name));
        assertEquals("The new pool opens on Monday.", text(details, R.id.description));

        rowMenu(rows, 1, R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertTrue(AppHost.shows(news, "News deleted"));
        AppHost.click(main, R.id.newsLay);
        RecyclerView reopened = list(AppHost.next(), R.id.recyclerview);
        assertEquals(1, reopened.getAdapter().getItemCount());
        assertEquals("Pool opens Monday", text(AppHost.row(reopened, 0), R.id.name));
    }

    @Test
    public void J31_readAndManageOffers() throws Exception {
        Activity home = AppHost.home("admin", "admin123");
        AppHost.click(home, R.id.offers_lay);
        Activity offers = AppHost.tab((MainActivity) home.getParent());
        RecyclerView rows = list(offers, R.id.recyclerview);
        assertEquals(1, rows.getAdapter().getItemCount());
        AppHost.click(offers, R.id.add);
        Activity add = AppHost.next();
        AppHost.type(add, R.id.details, "Two months for the price of one.");
        pickPhoto(add, R.id.customer_photo);
        AppHost.click(add, R.id.send);
        assertEquals("This field is required", error(add, R.id.offerTitle));
        AppHost.type(add, R.id.offerTitle, "Winter deal");
        AppHost.click(add, R.id.selectExpireDate);
        DatePickerDialog picker = (DatePickerDialog) AppHost.dialog();
        picker.updateDate(2030, 11, 31);
        AppHost.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2030-12-31", text(add, R.id.selectExpireDate));
        AppHost.click(add, R.id.send);
        AppHost.result(add, offers);
        assertEquals(2, rows.getAdapter().getItemCount());

        rowMenu(rows, 0, R.id.edit_btn);
        Activity edit = AppHost.next();
        assertEquals("Winter deal", text(edit, R.id.offerTitle));
        AppHost.type(edit, R.id.offerTitle, "Winter deal 2x1");
        AppHost.click(edit, R.id.send);
        assertTrue(AppHost.shows(edit, "Offer added"));
        AppHost.result(edit, offers);
        AppHost.click(AppHost.row(rows, 0));
        Activity details = AppHost.next();
        assertEquals("Winter deal 2x1", text(details, R.id.name));
        assertEquals("Available until 31 Dec 2030", text(details, R.id.valid));

        rowMenu(rows, 1, R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(1, rows.getAdapter().getItemCount());
        AppHost.click(home, R.id.offers_lay);
        assertEquals(1, list(AppHost.tab((MainActivity) home.getParent()), R.id.recyclerview).getAdapter().getItemCount());
    }

    @Test
    public void J32_viewAndManageTheGallery() throws Exception {
        post("galleries/create", "image", "front_desk.png");
        MainActivity main = (MainActivity) AppHost.home("admin", "admin123").getParent();
        AppHost.click(main, R.id.galleryLay);
        Activity gallery = AppHost.next();
        RecyclerView images = list(gallery, R.id.recyclerview);
        assertEquals(1, images.getAdapter().getItemCount());
        pickPhoto(gallery, R.id.add);
        assertTrue(AppHost.shows(gallery, "Image added to the gallery"));
        assertEquals(2, images.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) images.getLayoutManager()).getSpanCount());
        AppHost.click(gallery, R.id.view);
        assertEquals(1, ((GridLayoutManager) images.getLayoutManager()).getSpanCount());
        AppHost.click(AppHost.row(images, 0));
        Activity viewer = AppHost.next();
        assertTrue(viewer instanceof ImageActivity);
        assertTrue(viewer.getIntent().getStringExtra("image").endsWith(".png"));
        assertTrue(!viewer.getIntent().getStringExtra("image").equals("front_desk.png"));

        AppHost.click(AppHost.row(images, 1).findViewById(R.id.more_btn));
        AppHost.clickInDialog(R.id.bt_positive);
        assertTrue(AppHost.shows(gallery, "Image deleted"));
        AppHost.click(main, R.id.galleryLay);
        assertEquals(1, list(AppHost.next(), R.id.recyclerview).getAdapter().getItemCount());
    }

    @Test
    public void J33_watchAndManageVideos() throws Exception {
        MainActivity main = (MainActivity) AppHost.home("admin", "admin123").getParent();
        AppHost.click(main, R.id.videosLay);
        Activity videos = AppHost.next();
        RecyclerView rows = list(videos, R.id.recyclerview);
        assertEquals("Warm-up routine", text(AppHost.row(rows, 0), R.id.name));
        AppHost.click(videos, R.id.add);
        ((TextView) AppHost.dialog().findViewById(R.id.et_message)).setText("https://youtu.be/abc123XYZ");
        AppHost.clickInDialog(R.id.bt_positive);
        assertTrue(AppHost.shows(videos, "Video added"));
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Video abc123XYZ", text(AppHost.row(rows, 0), R.id.name));

        AppHost.click(AppHost.row(rows, 1).findViewById(R.id.more_btn));
        AppHost.clickInDialog(R.id.bt_positive);
        assertTrue(AppHost.shows(videos, "Video deleted"));
        AppHost.click(main, R.id.videosLay);
        RecyclerView reopened = list(AppHost.next(), R.id.recyclerview);
        assertEquals(1, reopened.getAdapter().getItemCount());
        assertEquals("Video abc123XYZ", text(AppHost.row(reopened, 0), R.id.name));
    }

    @Test
    public void J34_viewAndManageStoreProducts() throws Exception {
        MainActivity main = (MainActivity) AppHost.home("admin", "admin123").getParent();
        AppHost.click(main, R.id.StoreLay);
        Activity store = AppHost.next();
        RecyclerView rows = list(store, R.id.recyclerview);
        assertEquals("50 EGP", text(AppHost.row(rows, 0), R.id.price_after));
        assertEquals("60 EGP", text(AppHost.row(rows, 0), R.id.price));
        AppHost.click(store, R.id.add);
        Activity add = AppHost.next();
        AppHost.type(add, R.id.product_name, "Gym towel");
        AppHost.type(add, R.id.price, "120");
        AppHost.click(add, R.id.discount_btn);
        pickPhoto(add, R.id.customer_lay);
        AppHost.click(add, R.id.add);
        assertEquals("This field is required", error(add, R.id.price_after));
        AppHost.type(add, R.id.price_after, "90");
        AppHost.click(add, R.id.add);
        AppHost.result(add, store);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("90 EGP", text(AppHost.row(rows, 0), R.id.price_after));

        rowMenu(rows, 0, R.id.edit_btn);
        Activity edit = AppHost.next();
        AppHost.click(edit, R.id.discount_btn);
        AppHost.click(edit, R.id.add);
        assertTrue(AppHost.shows(edit, "Item updated"));
        AppHost.result(edit, store);
        assertEquals("120 EGP", text(AppHost.row(rows, 0), R.id.price_after));
        rowMenu(rows, 1, R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertTrue(AppHost.shows(store, "Item deleted"));
        AppHost.click(main, R.id.StoreLay);
        RecyclerView reopened = list(AppHost.next(), R.id.recyclerview);
        assertEquals(1, reopened.getAdapter().getItemCount());
        assertEquals("Gym towel", text(AppHost.row(reopened, 0), R.id.name));
    }

    @Test
    public void J35_viewAndAddGuidelines() throws Exception {
        post("faqs/create", "name", "Lockers", "desc", "Bring your own lock.");
        MainActivity main = (MainActivity) AppHost.home("admin", "admin123").getParent();
        AppHost.click(main, R.id.guidelinesLay);
        Activity faqs = AppHost.next();
        ViewPager pages = faqs.findViewById(R.id.smoolider);
        assertEquals(2, pages.getAdapter().getCount());
        assertTrue(!faqs.findViewById(R.id.btn_skip).isShown());
        AppHost.click(faqs, R.id.add);
        Activity add = AppHost.next();
        AppHost.type(add, R.id.details, "Towels are at the desk.");
        AppHost.click(add, R.id.add);
        assertEquals("This field is required", error(add, R.id.news_title));
        AppHost.type(add, R.id.news_title, "Towels");
        pickPhoto(add, R.id.customer_photo);
        AppHost.click(add, R.id.add);
        assertTrue(AppHost.shows(add, "News added"));
        AppHost.result(add, faqs);
        assertEquals(3, pages.getAdapter().getCount());
    }

    @Test
    public void J36_viewCallNavigateAndManageBranches() throws Exception {
        MainActivity main = (MainActivity) AppHost.home("admin", "admin123").getParent();
        AppHost.click(main, R.id.branches_lay);
        Activity branches = AppHost.next();
        RecyclerView rows = list(branches, R.id.recyclerview);
        AppHost.click(AppHost.row(rows, 0).findViewById(R.id.call_lay));
        assertEquals("tel:01000000010", started().getDataString());
        AppHost.click(AppHost.row(rows, 0).findViewById(R.id.map_lay));
        assertEquals("geo:30.0444,31.2357?q=30.0444,31.2357", started().getDataString());
        AppHost.click(branches, R.id.add);
        Activity add = AppHost.next();
        AppHost.type(add, R.id.name, "Giza branch");
        AppHost.type(add, R.id.address, "5 Pyramids Road, Giza");
        AppHost.type(add, R.id.phone, "12ab");
        AppHost.click(add, R.id.add_btn);
        assertEquals("This phone number is not valid", error(add, R.id.phone));
        AppHost.type(add, R.id.phone, "01000000020");
        AppHost.click(add, R.id.add_btn);
        AppHost.result(add, branches);
        assertEquals(2, rows.getAdapter().getItemCount());

        AppHost.click(AppHost.row(rows, 0));
        Activity details = AppHost.next();
        assertEquals("12 Nile Street, Cairo", text(details, R.id.address));
        AppHost.click(details, R.id.call_btn);
        assertEquals("tel:+201000000010", started().getDataString());
        AppHost.click(details, R.id.navigate);
        assertEquals("http://maps.google.com/maps?q=loc:30.0444,31.2357 (Main branch)", started().getDataString());
        rowMenu(rows, 1, R.id.edit_btn);
        Activity edit = AppHost.next();
        AppHost.type(edit, R.id.address, "7 Pyramids Road, Giza");
        AppHost.click(edit, R.id.submit);
        AppHost.result(edit, branches);
        rowMenu(rows, 0, R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(1, rows.getAdapter().getItemCount());
        AppHost.click(main, R.id.branches_lay);
        RecyclerView reopened = list(AppHost.next(), R.id.recyclerview);
        assertEquals(1, reopened.getAdapter().getItemCount());
        AppHost.click(AppHost.row(reopened, 0));
        Activity giza = AppHost.next();
        assertEquals("Giza branch", text(giza, R.id.name));
        assertEquals("7 Pyramids Road, Giza", text(giza, R.id.address));
    }
}
