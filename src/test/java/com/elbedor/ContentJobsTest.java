/*
 * Drives the app's content screens end to end under Robolectric. Each test seeds records through
 * AppHost.post, signs in as a member or an admin, and moves between screens by clicking view ids.
 * It then asserts on list counts, row texts, shown messages and the intents the screens start.
 * Child screens hand back to their parent through AppHost.result, and the tests read the parent's
 * list only after that call. Lists filtered by tab need filtered() before they are counted.
 */
package com.elbedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elbedor.ui.activities.MainActivity;
import com.elbedor.ui.activities.info.ImageActivity;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.List;

/** Jobs: classes, time slots, my workout and nutrition plans, news, offers, gallery, videos, store, FAQ, branches. */
@RunWith(RobolectricTestRunner.class)
public class ContentJobsTest {

    /**
     * Runs before each test, so every test starts from the backend state AppHost.backend sets up.
     * The record counts asserted below assume that starting state plus whatever the test itself
     * posts.
     */
    @Before
    public void backend() throws Exception {
        AppHost.backend();
    }

    /** Lets the thread of android.widget.Filter (lists filtered by tab) finish its work, then settles. */
    private static void filtered() {
        // ShadowLooper.getAllLoopers covers background loopers as well as the main one. Only the
        // one whose thread is named "Filter" is drained here, because android.widget.Filter runs
        // performFiltering on that thread.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper.getThread().getName().equals("Filter")) {
                // idle runs the tasks already queued on that looper, so the pending filtering
                // completes before the method returns.
                shadowOf(looper).idle();
            }
        }
        // Settling afterwards lets the main thread process the results the filter posted back.
        // Without it, a count would still see the unfiltered rows.
        AppHost.settle();
    }

    @Test
    public void bookAndCancelAClass() throws Exception {
        // A class is posted before signing in. The list is then expected to hold two rows, with
        // "Morning yoga" priced "Free" at index 0, so row 0 is not the class posted here.
        AppHost.post(null, "classes/create", "name", "Evening boxing", "price", "2", "duration", "45", "capacity", "8", "team_id", "11");
        Activity home = AppHost.home("member", "member123");
        MainActivity main = (MainActivity) home.getParent();
        AppHost.click(home, R.id.classes_lay);
        Activity classes = AppHost.tab(main);
        RecyclerView rows = AppHost.list(classes);
        assertEquals(2, AppHost.count(rows));
        assertEquals("Morning yoga", AppHost.text(AppHost.row(rows, 0), R.id.name));
        assertEquals("Free", AppHost.text(AppHost.row(rows, 0), R.id.price));
        // Booking takes two steps: the row's reserve button opens a dialog, and its book button
        // confirms. Afterwards the same row button reads "Cancel".
        AppHost.clickInRow(rows, 0, R.id.reserve);
        AppHost.clickInDialog(R.id.book);
        assertTrue(AppHost.shows(classes, "Class booked"));
        assertEquals("Cancel", AppHost.text(AppHost.row(rows, 0), R.id.reserve));
        // Switching to the my-classes tab filters the adapter off the main thread, so filtered()
        // must run before counting. One row remains: the class just booked.
        AppHost.click(classes, R.id.myClasses);
        filtered();
        assertEquals(1, AppHost.count(rows));

        AppHost.click(AppHost.row(rows, 0));
        Activity details = AppHost.next();
        // Capacity renders as booked / total. Booking from the list moved it to "1 / 10", and the
        // details book button, now acting as cancel, takes it back to "0 / 10".
        assertEquals("1 / 10", AppHost.text(details, R.id.capacity));
        AppHost.click(details, R.id.book);
        assertTrue(AppHost.shows(details, "Class cancelled"));
        assertEquals("0 / 10", AppHost.text(details, R.id.capacity));
        details.onBackPressed();
        // The details result goes back to the classes screen before the list is read. After
        // filtering, the my-classes tab is empty and the all-classes tab shows the row's button as
        // "Book" again.
        AppHost.result(details, classes);
        filtered();
        assertEquals(0, AppHost.count(rows));
        AppHost.click(classes, R.id.allClasses);
        filtered();
        assertEquals("Book", AppHost.text(AppHost.row(rows, 0), R.id.reserve));
    }

    @Test
    public void bookButtonStaysAfterBookingInDetails() {
        // Books from the details screen rather than the list. It checks that the book area stays
        // visible with its label switched to the bookCancel string.
        Activity home = AppHost.home("member", "member123");
        AppHost.click(home, R.id.classes_lay);
        Activity classes = AppHost.tab((MainActivity) home.getParent());
        AppHost.click(AppHost.row(classes, 0));
        Activity details = AppHost.next();
        AppHost.click(details, R.id.book);
        assertTrue(AppHost.shows(details, "Class booked"));
        assertTrue(details.findViewById(R.id.book_lay).isShown());
        assertEquals(details.getString(R.string.bookCancel), AppHost.text(details, R.id.book));
    }

    @Test
    public void reserveAndCancelATimeSlot() throws Exception {
        // A section and a slot are posted first. The sections list then has two entries, and the
        // test opens index 1, whose title shows "Gym floor", so the slots asserted below belong to
        // that section.
        AppHost.post(null, "sections/create", "name", "Pool");
        AppHost.post(null, "slots/create", "section_id", "45", "time", "0", "from", "10:00", "to", "12:00");
        MainActivity main = (MainActivity) AppHost.home("member", "member123").getParent();
        // Switches to tab index 2 directly instead of clicking a home tile. The activity
        // AppHost.tab returns is then used as the sections screen.
        main.switchTab(2);
        Activity categories = AppHost.tab(main);
        RecyclerView sections = AppHost.list(categories);
        assertEquals(2, AppHost.count(sections));
        AppHost.click(AppHost.row(sections, 1));
        Activity times = AppHost.next();
        assertTrue(AppHost.shows(times, "Gym floor Reserve a time"));
        RecyclerView slots = times.findViewById(R.id.recyclerView_slots);
        assertEquals(2, AppHost.count(slots));
        // Before any time-of-day button is clicked, two slots are listed with "08:00 : 10:00"
        // first. Clicking evening later narrows this to one slot.
        assertEquals("08:00 : 10:00", AppHost.text(AppHost.row(slots, 0), R.id.time));
        AppHost.clickInRow(slots, 0, R.id.reserve);
        // Reserving is confirmed through the dialog's positive button. The row then reads "Booked"
        // and its count shows "1 / 20".
        AppHost.clickInDialog(R.id.bt_positive);
        assertTrue(AppHost.shows(times, "Time reserved"));
        assertEquals("Booked", AppHost.text(AppHost.row(slots, 0), R.id.reserve));
        assertEquals("1 / 20", AppHost.text(AppHost.row(slots, 0), R.id.count));

        // Opening the slot shows the same "1 / 20" count on the next screen. The cancel that
        // follows goes through the times screen's slot list again.
        AppHost.click(AppHost.row(slots, 0));
        Activity users = AppHost.next();
        assertEquals("1 / 20", AppHost.text(users, R.id.count));
        AppHost.clickInRow(slots, 0, R.id.reserve);
        AppHost.clickInDialog(R.id.bt_positive);
        assertTrue(AppHost.shows(times, "Reservation cancelled"));
        assertEquals("Book", AppHost.text(AppHost.row(slots, 0), R.id.reserve));
        // Unlike the class tabs, this filter is asserted without filtered(), so its result is
        // expected on the main thread at once.
        AppHost.click(times, R.id.evening);
        assertEquals(1, AppHost.count(slots));
        assertEquals("18:00 : 20:00", AppHost.text(AppHost.row(slots, 0), R.id.time));
    }

    @Test
    public void followMyWorkoutPlan() throws Exception {
        // Both assignments below use this weekday value as their day, so both programs fall on the
        // same day.
        String today = String.valueOf(AppHost.weekday());
        // The new program's id is read from the "Response" object of the JSON reply. It is used in
        // the second assignment, alongside a fixed program id.
        String core = AppHost.post(null, "programs/create", "name", "Core basics", "desc", "Planks and crunches.")
                .getAsJsonObject("Response").get("id").getAsString();
        AppHost.post(null, "programs/assign_user", "program_id", "62", "user_id", "12", "day", today, "action", "1");
        AppHost.post(null, "programs/assign_user", "program_id", core, "user_id", "12", "day", today, "action", "1");
        Activity home = AppHost.home("member", "member123");
        Activity week = AppHost.open(home, R.id.workout_lay);
        // The day strip holds seven entries. The program list below it holds the two programs
        // assigned for today, with "Beginner full body" first.
        assertEquals(7, AppHost.count(week.findViewById(R.id.recyclerview_days)));
        RecyclerView programs = AppHost.list(week);
        assertEquals(2, AppHost.count(programs));
        assertEquals("Beginner full body", AppHost.text(AppHost.row(programs, 0), R.id.name));
        AppHost.click(AppHost.row(programs, 0));
        Activity program = AppHost.next();
        RecyclerView workouts = AppHost.list(program);
        assertEquals(1, AppHost.count(workouts));
        AppHost.click(AppHost.row(workouts, 0));
        Activity workout = AppHost.next();
        assertTrue(AppHost.shows(workout, "Push-ups"));
        // Adding a note keeps the typed text in the field and relabels the button to "Update
        // note".
        AppHost.type(workout, R.id.user_note, "Did 10 only");
        AppHost.click(workout, R.id.add_note);
        assertEquals("Did 10 only", AppHost.text(workout, R.id.user_note));
        assertTrue(AppHost.shows(workout, "Update note"));
    }

    @Test
    public void followMyNutritionPlan() throws Exception {
        String today = String.valueOf(AppHost.weekday());
        // Both meals are posted for today. The breakfast id from the reply links the two eats to
        // that meal, while lunch gets none.
        String breakfast = AppHost.post(null, "meals/create_list", "user_id", "12", "name", "Egg breakfast", "time", "08:00",
                "calories", "420", "days", today).getAsJsonObject("Response").get("id").getAsString();
        AppHost.post(null, "meals/create_list", "user_id", "12", "name", "Chicken lunch", "time", "14:00", "calories", "650",
                "days", today);
        AppHost.post(null, "eats/create", "meal_id", breakfast, "name", "Boiled eggs", "count", "3");
        AppHost.post(null, "eats/create", "meal_id", breakfast, "name", "Brown bread", "count", "2");
        Activity home = AppHost.home("member", "member123");
        Activity plan = AppHost.open(home, R.id.nutrition_lay);
        RecyclerView meals = AppHost.list(plan);
        assertEquals(2, AppHost.count(meals));
        assertEquals("Egg breakfast", AppHost.text(AppHost.row(meals, 0), R.id.name));
        AppHost.click(AppHost.row(meals, 0));
        Activity meal = AppHost.next();
        // The meal screen shows calories with a " kcal" suffix and lists the two eats posted for
        // breakfast.
        assertEquals("420 kcal", AppHost.text(meal, R.id.calories));
        assertEquals(2, AppHost.count(meal.findViewById(R.id.recyclerView)));
        assertTrue(AppHost.shows(meal, "Brown bread"));
        // Clicking the drag_item view inside row 1 opens a screen named "Brown bread", the second
        // eat.
        AppHost.clickInRow(meal.findViewById(R.id.recyclerView), 1, R.id.drag_item);
        assertEquals("Brown bread", AppHost.text(AppHost.next(), R.id.name));
    }

    @Test
    public void readAndManageNews() throws Exception {
        // Signs in as admin for the add, edit and delete steps below.
        MainActivity main = AppHost.main("admin", "admin123");
        Activity news = AppHost.open(main, R.id.newsLay);
        RecyclerView rows = AppHost.list(news);
        assertEquals(1, AppHost.count(rows));
        Activity add = AppHost.open(news, R.id.add);
        // Saving an empty form reports two problems from one click: the required error on the
        // title field and the "This image cannot be used" message.
        AppHost.click(add, R.id.save_btn);
        assertEquals("This field is required", AppHost.error(add, R.id.news_title));
        assertTrue(AppHost.shows(add, "This image cannot be used"));
        AppHost.type(add, R.id.news_title, "Pool opens");
        AppHost.type(add, R.id.details, "The new pool opens on Monday.");
        AppHost.pickImage(add, R.id.customer_photo);
        AppHost.click(add, R.id.save_btn);
        // With title, details and image set, saving finishes the add screen. Its result must be
        // delivered to the news screen before the list shows two rows, with the new item at index
        // 0.
        assertTrue(add.isFinishing());
        AppHost.result(add, news);
        assertEquals(2, AppHost.count(rows));
        assertEquals("Pool opens", AppHost.text(AppHost.row(rows, 0), R.id.name));

        // Edits reached from the row menu save through the add button and return straight to the
        // list.
        AppHost.rowMenu(rows, 0, R.id.edit_btn);
        Activity edit = AppHost.next();
        AppHost.type(edit, R.id.news_title, "Pool opens Monday");
        AppHost.click(edit, R.id.add);
        AppHost.result(edit, news);
        AppHost.click(AppHost.row(rows, 0));
        Activity details = AppHost.next();
        assertEquals("Pool opens Monday", AppHost.text(details, R.id.name));
        assertEquals("The new pool opens on Monday.", AppHost.text(details, R.id.description));
        // An edit started from the details screen returns to details, which then finishes itself.
        // Its own result is passed on to the news list, whose row 0 shows the latest title.
        AppHost.click(details, R.id.edit_btn);
        Activity fromDetails = AppHost.next();
        AppHost.type(fromDetails, R.id.news_title, "Pool opens today");
        AppHost.click(fromDetails, R.id.add);
        AppHost.result(fromDetails, details);
        assertTrue(details.isFinishing());
        AppHost.result(details, news);
        assertEquals("Pool opens today", AppHost.text(AppHost.row(rows, 0), R.id.name));

        // Row 1 is the news item present before the test. After the positive confirmation, only
        // the edited item remains, checked on a freshly opened screen.
        AppHost.rowMenu(rows, 1, R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertTrue(AppHost.shows(news, "News deleted"));
        RecyclerView reopened = AppHost.list(AppHost.open(main, R.id.newsLay));
        assertEquals(1, AppHost.count(reopened));
        assertEquals("Pool opens today", AppHost.text(AppHost.row(reopened, 0), R.id.name));
    }

    @Test
    public void readAndManageOffers() throws Exception {
        Activity home = AppHost.home("admin", "admin123");
        AppHost.click(home, R.id.offers_lay);
        Activity offers = AppHost.tab((MainActivity) home.getParent());
        RecyclerView rows = AppHost.list(offers);
        assertEquals(1, AppHost.count(rows));
        Activity add = AppHost.open(offers, R.id.add);
        // Details and image are filled first, so the title is the only missing field. Sending then
        // reports the required error on it.
        AppHost.type(add, R.id.details, "Two months for the price of one.");
        AppHost.pickImage(add, R.id.customer_photo);
        AppHost.click(add, R.id.send);
        assertEquals("This field is required", AppHost.error(add, R.id.offerTitle));
        AppHost.type(add, R.id.offerTitle, "Winter deal");
        AppHost.click(add, R.id.selectExpireDate);
        // The picked date shows in the button as year-month-day. The details screen later formats
        // the same date as "31 Dec 2030".
        AppHost.pickDate(LocalDate.of(2030, 12, 31));
        assertEquals("2030-12-31", AppHost.text(add, R.id.selectExpireDate));
        AppHost.click(add, R.id.send);
        AppHost.result(add, offers);
        assertEquals(2, AppHost.count(rows));

        AppHost.rowMenu(rows, 0, R.id.edit_btn);
        Activity edit = AppHost.next();
        assertEquals("Winter deal", AppHost.text(edit, R.id.offerTitle));
        AppHost.type(edit, R.id.offerTitle, "Winter deal 2x1");
        AppHost.click(edit, R.id.send);
        // Saving an edit shows the same "Offer added" message as adding.
        assertTrue(AppHost.shows(edit, "Offer added"));
        AppHost.result(edit, offers);
        AppHost.click(AppHost.row(rows, 0));
        Activity details = AppHost.next();
        assertEquals("Winter deal 2x1", AppHost.text(details, R.id.name));
        assertEquals("Available until 31 Dec 2030", AppHost.text(details, R.id.valid));
        AppHost.click(details, R.id.edit_btn);
        Activity fromDetails = AppHost.next();
        AppHost.type(fromDetails, R.id.offerTitle, "Winter deal 3x1");
        AppHost.click(fromDetails, R.id.send);
        AppHost.result(fromDetails, details);
        // As with news, a details screen that launched an edit finishes after receiving its result
        // and passes it on to the list.
        assertTrue(details.isFinishing());
        AppHost.result(details, offers);
        assertEquals("Winter deal 3x1", AppHost.text(AppHost.row(rows, 0), R.id.name));

        AppHost.rowMenu(rows, 1, R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(1, AppHost.count(rows));
        // The count is repeated through the home tile to check that the delete holds beyond the
        // list already on screen.
        AppHost.click(home, R.id.offers_lay);
        assertEquals(1, AppHost.count(AppHost.tab((MainActivity) home.getParent())));
    }

    @Test
    public void viewAndManageTheGallery() throws Exception {
        // A gallery image is posted by file name. After the admin picks another image, the new one
        // sits at index 0, which the viewer check below relies on.
        AppHost.post(null, "galleries/create", "image", "front_desk.png");
        MainActivity main = AppHost.main("admin", "admin123");
        Activity gallery = AppHost.open(main, R.id.galleryLay);
        RecyclerView images = AppHost.list(gallery);
        assertEquals(1, AppHost.count(images));
        AppHost.pickImage(gallery, R.id.add);
        assertTrue(AppHost.shows(gallery, "Image added to the gallery"));
        assertEquals(2, AppHost.count(images));
        // The grid starts with three columns, and the view button switches it to one column.
        assertEquals(3, ((GridLayoutManager) images.getLayoutManager()).getSpanCount());
        AppHost.click(gallery, R.id.view);
        assertEquals(1, ((GridLayoutManager) images.getLayoutManager()).getSpanCount());
        AppHost.click(AppHost.row(images, 0));
        Activity viewer = AppHost.next();
        assertTrue(viewer instanceof ImageActivity);
        // The viewer gets the image path through the "image" extra. It ends in .png and differs
        // from the posted name, so row 0 is the picked image.
        assertTrue(viewer.getIntent().getStringExtra("image").endsWith(".png"));
        assertTrue(!viewer.getIntent().getStringExtra("image").equals("front_desk.png"));

        // Gallery delete confirms with bt_positive straight from the row menu. Row 1 is the image
        // posted at the start.
        AppHost.rowMenu(images, 1, R.id.bt_positive);
        assertTrue(AppHost.shows(gallery, "Image deleted"));
        assertEquals(1, AppHost.count(AppHost.open(main, R.id.galleryLay)));
    }

    @Test
    public void watchAndManageVideos() throws Exception {
        MainActivity main = AppHost.main("admin", "admin123");
        Activity videos = AppHost.open(main, R.id.videosLay);
        RecyclerView rows = AppHost.list(videos);
        assertEquals("Warm-up routine", AppHost.text(AppHost.row(rows, 0), R.id.name));
        AppHost.click(videos, R.id.add);
        // The video is added by pasting a link into a dialog. The row title is built as "Video "
        // followed by the link's final path segment.
        AppHost.typeInDialog(R.id.et_message, "https://youtu.be/abc123XYZ");
        AppHost.clickInDialog(R.id.bt_positive);
        assertTrue(AppHost.shows(videos, "Video added"));
        assertEquals(2, AppHost.count(rows));
        assertEquals("Video abc123XYZ", AppHost.text(AppHost.row(rows, 0), R.id.name));

        // Row 1 is the video present at the start. After it is deleted, only the added video
        // remains.
        AppHost.rowMenu(rows, 1, R.id.bt_positive);
        assertTrue(AppHost.shows(videos, "Video deleted"));
        RecyclerView reopened = AppHost.list(AppHost.open(main, R.id.videosLay));
        assertEquals(1, AppHost.count(reopened));
        assertEquals("Video abc123XYZ", AppHost.text(AppHost.row(reopened, 0), R.id.name));
    }

    @Test
    public void viewAndManageStoreProducts() throws Exception {
        MainActivity main = AppHost.main("admin", "admin123");
        Activity store = AppHost.open(main, R.id.StoreLay);
        RecyclerView rows = AppHost.list(store);
        // Rows show the price after discount and the original price separately, both with an "
        // EGP" suffix.
        assertEquals("50 EGP", AppHost.text(AppHost.row(rows, 0), R.id.price_after));
        assertEquals("60 EGP", AppHost.text(AppHost.row(rows, 0), R.id.price));
        Activity add = AppHost.open(store, R.id.add);
        AppHost.type(add, R.id.product_name, "Gym towel");
        AppHost.type(add, R.id.price, "120");
        // Turning the discount on makes the after-discount price required. The first add therefore
        // fails on that field until 90 is entered.
        AppHost.click(add, R.id.discount_btn);
        AppHost.pickImage(add, R.id.customer_lay);
        AppHost.click(add, R.id.add);
        assertEquals("This field is required", AppHost.error(add, R.id.price_after));
        AppHost.type(add, R.id.price_after, "90");
        AppHost.click(add, R.id.add);
        AppHost.result(add, store);
        assertEquals(2, AppHost.count(rows));
        assertEquals("90 EGP", AppHost.text(AppHost.row(rows, 0), R.id.price_after));

        AppHost.rowMenu(rows, 0, R.id.edit_btn);
        Activity edit = AppHost.next();
        // Toggling the discount off in edit drops the reduced price, so the row then shows the
        // full 120 in price_after.
        AppHost.click(edit, R.id.discount_btn);
        AppHost.click(edit, R.id.add);
        assertTrue(AppHost.shows(edit, "Item updated"));
        AppHost.result(edit, store);
        assertEquals("120 EGP", AppHost.text(AppHost.row(rows, 0), R.id.price_after));
        // Row 1 is the product present at the start. Once it is deleted, a fresh store screen
        // lists only the towel.
        AppHost.rowMenu(rows, 1, R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertTrue(AppHost.shows(store, "Item deleted"));
        RecyclerView reopened = AppHost.list(AppHost.open(main, R.id.StoreLay));
        assertEquals(1, AppHost.count(reopened));
        assertEquals("Gym towel", AppHost.text(AppHost.row(reopened, 0), R.id.name));
    }

    @Test
    public void viewAndAddGuidelines() throws Exception {
        // One FAQ is posted and the pager then holds two pages, so one page existed already.
        AppHost.post(null, "faqs/create", "name", "Lockers", "desc", "Bring your own lock.");
        MainActivity main = AppHost.main("admin", "admin123");
        Activity faqs = AppHost.open(main, R.id.guidelinesLay);
        ViewPager pages = faqs.findViewById(R.id.smoolider);
        assertEquals(2, pages.getAdapter().getCount());
        // The pager layout's skip button stays hidden on this screen.
        assertTrue(!faqs.findViewById(R.id.btn_skip).isShown());
        Activity add = AppHost.open(faqs, R.id.add);
        AppHost.type(add, R.id.details, "Towels are at the desk.");
        AppHost.click(add, R.id.add);
        // The guideline form reuses the news title field id, and it shows the "News added" message
        // on success.
        assertEquals("This field is required", AppHost.error(add, R.id.news_title));
        AppHost.type(add, R.id.news_title, "Towels");
        AppHost.pickImage(add, R.id.customer_photo);
        AppHost.click(add, R.id.add);
        assertTrue(AppHost.shows(add, "News added"));
        AppHost.result(add, faqs);
        // The same adapter instance grows to three pages once the add screen's result is
        // delivered.
        assertEquals(3, pages.getAdapter().getCount());
    }

    @Test
    public void guidelineWithoutImageShowsNoEndlessSpinner() {
        MainActivity main = AppHost.main("admin", "admin123");
        ViewPager pages = AppHost.open(main, R.id.guidelinesLay).findViewById(R.id.smoolider);
        // ViewPager creates its page views only once it is measured and laid out. The test gives
        // it an exact 1080 by 1920 size before settling, so the loading indicator of a page
        // without an image can be checked for GONE.
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 1920);
        AppHost.settle();
        assertEquals(View.GONE, pages.findViewById(R.id.loading_indicator).getVisibility());
    }

    @Test
    public void viewCallNavigateAndManageBranches() throws Exception {
        MainActivity main = AppHost.main("admin", "admin123");
        Activity branches = AppHost.open(main, R.id.branches_lay);
        RecyclerView rows = AppHost.list(branches);
        // The row's call and map buttons start intents. The call uses a tel: URI with the number,
        // and the map a geo: URI with the coordinates repeated as the query.
        AppHost.clickInRow(rows, 0, R.id.call_lay);
        assertEquals("tel:01000000010", AppHost.started().getDataString());
        AppHost.clickInRow(rows, 0, R.id.map_lay);
        assertEquals("geo:30.0444,31.2357?q=30.0444,31.2357", AppHost.started().getDataString());
        Activity add = AppHost.open(branches, R.id.add);
        // fill sets name, address and phone in one call. The phone "12ab" fails the phone check
        // and blocks saving.
        AppHost.fill(add, R.id.name, "Giza branch", R.id.address, "5 Pyramids Road, Giza", R.id.phone, "12ab");
        AppHost.click(add, R.id.add_btn);
        assertEquals("This phone number is not valid", AppHost.error(add, R.id.phone));
        AppHost.type(add, R.id.phone, "01000000020");
        // Location permissions are granted and a device position is placed before the location
        // button is clicked. Picking on the map then leaves exactly one marker at that point.
        AppHost.grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MapHost.place(29.9792, 31.1342);
        AppHost.click(add, R.id.location);
        MapHost.pick(add);
        assertEquals(List.of(new LatLng(29.9792, 31.1342)), MapHost.markers(add));
        AppHost.click(add, R.id.add_btn);
        AppHost.result(add, branches);
        assertEquals(2, AppHost.count(rows));
        // The new branch is row 1, and its map button carries the picked coordinates.
        AppHost.clickInRow(rows, 1, R.id.map_lay);
        assertEquals("geo:29.9792,31.1342?q=29.9792,31.1342", AppHost.started().getDataString());

        AppHost.click(AppHost.row(rows, 0));
        Activity details = AppHost.next();
        assertEquals("12 Nile Street, Cairo", AppHost.text(details, R.id.address));
        AppHost.click(details, R.id.call_btn);
        // The details call button dials the number with a +20 prefix, where the row button used
        // the bare 01 form.
        assertEquals("tel:+201000000010", AppHost.started().getDataString());
        AppHost.click(details, R.id.navigate);
        // Navigation builds a Google Maps query with loc: coordinates followed by the branch name
        // in parentheses.
        assertEquals("http://maps.google.com/maps?q=loc:30.0444,31.2357 (Main branch)", AppHost.started().getDataString());
        AppHost.rowMenu(rows, 1, R.id.edit_btn);
        Activity edit = AppHost.next();
        // In edit, the map opens, and picking a new point moves the map centre to it.
        AppHost.click(edit, R.id.map);
        MapHost.pick(edit, 29.9870, 31.2118);
        assertEquals(new LatLng(29.9870, 31.2118), MapHost.centre(edit));
        AppHost.type(edit, R.id.address, "7 Pyramids Road, Giza");
        AppHost.click(edit, R.id.submit);
        AppHost.result(edit, branches);
        // Row 0, the main branch, is deleted. The remaining Giza branch then shows the edited
        // address and a marker at the newly picked point.
        AppHost.rowMenu(rows, 0, R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(1, AppHost.count(rows));
        RecyclerView reopened = AppHost.list(AppHost.open(main, R.id.branches_lay));
        assertEquals(1, AppHost.count(reopened));
        AppHost.click(AppHost.row(reopened, 0));
        Activity giza = AppHost.next();
        assertEquals("Giza branch", AppHost.text(giza, R.id.name));
        assertEquals("7 Pyramids Road, Giza", AppHost.text(giza, R.id.address));
        assertTrue(MapHost.markers(giza).contains(new LatLng(29.9870, 31.2118)));
    }
}
