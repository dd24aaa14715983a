package com.elbedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.ImageDecoder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.ui.activities.MainActivity;
import com.elbedor.ui.activities.SelectImageActivity;
import com.elbedor.ui.activities.SplashActivity;
import com.elbedor.ui.activities.classes.ClassesListActivity;
import com.elbedor.ui.activities.gym.GymAddActivity;
import com.elbedor.ui.activities.gym.GymInfoActivity;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.activities.gym.GymRateActivity;
import com.elbedor.ui.activities.gym.GymRateAddActivity;
import com.elbedor.ui.activities.gym.GymUpdateActivity;
import com.elbedor.ui.activities.home.HomeAdminActivity;
import com.elbedor.ui.activities.home.HomeUserActivity;
import com.elbedor.ui.activities.info.AppSettingActivity;
import com.elbedor.ui.activities.info.BMICalculationActivity;
import com.elbedor.ui.activities.info.ContactUsActivity;
import com.elbedor.ui.activities.info.DeleteAccountActivity;
import com.elbedor.ui.activities.info.MapActivity;
import com.elbedor.ui.activities.news.NewsListActivity;
import com.elbedor.ui.activities.offer.OffersListActivity;
import com.elbedor.ui.activities.registration.ForgetPasswordActivity;
import com.elbedor.ui.activities.registration.LoginActivity;
import com.elbedor.ui.activities.registration.RegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/** The account, home and gym jobs (J03-J06, J08-J14) as users run them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AccountJobsTest.FileImageDecoder.class)
public class AccountJobsTest {

    /** Robolectric's legacy ImageDecoder lacks SDK 35's file-descriptor source (ImageView.setImageURI on a file). */
    @Implements(ImageDecoder.class)
    public static class FileImageDecoder extends ShadowImageDecoder {
        @Implementation(minSdk = 35)
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) {
            return nCreate(new FileInputStream(fd), new byte[4096], preferAnimation, src);
        }
    }

    @Before
    public void backend() throws Exception {
        AppHost.backend();
    }

    private static LoginActivity loginScreen() {
        AppHost.launch(SplashActivity.class);
        AppHost.wait(1000);
        GymListActivity gyms = (GymListActivity) AppHost.next();
        AppHost.click(AppHost.row(gyms.findViewById(R.id.recyclerview), 0));
        AppHost.click(gyms, R.id.button_continue);
        return (LoginActivity) AppHost.next();
    }

    private static Activity logIn(LoginActivity login, String user, String password) {
        AppHost.type(login, R.id.username, user);
        AppHost.type(login, R.id.password, password);
        AppHost.click(login, R.id.sign_in_button);
        return AppHost.tab((MainActivity) AppHost.next());
    }

    /** Logs out through the drawer and logs in again as another user; returns the new home tab. */
    private static Activity switchUser(Activity home, String user, String password) {
        AppHost.click(home.getParent(), R.id.SignOutLay);
        AppHost.clickInDialog(R.id.bt_positive);
        return logIn((LoginActivity) AppHost.next(), user, password);
    }

    private static Activity drawer(Activity home, int id) {
        AppHost.click(home.getParent(), id);
        return AppHost.next();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String error(Activity activity, int id) {
        CharSequence error = ((TextView) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Answers the host's image picker (AttachBottomFragment, gallery) as SelectImageActivity would. */
    private static void pickImage(Activity host) throws IOException {
        AppHost.clickInDialog(R.id.gallery_btn);
        Intent pick = started();
        assertEquals(SelectImageActivity.class.getName(), pick.getComponent().getClassName());
        File file = File.createTempFile("pick", ".png", host.getCacheDir());
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", file);
        Intent data = new Intent().putExtra("update", "true").putExtra("file", file.getPath()).putExtra("file_name", file.getName());
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, data);
        AppHost.settle();
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static boolean dialogShows(String text) {
        View root = AppHost.dialog().getWindow().getDecorView();
        layout(root);
        return contains(root, text);
    }

    private static boolean contains(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void J03_registerAnAccount() throws IOException {
        LoginActivity login = loginScreen();
        AppHost.click(login, R.id.register_button);
        RegisterActivity register = (RegisterActivity) AppHost.next();
        AppHost.type(register, R.id.firstname, "Nour Newcomer");
        AppHost.type(register, R.id.phone, "+201000000099");
        AppHost.type(register, R.id.mUserName, "nour");
        AppHost.click(register, R.id.register);
        assertEquals("This password is too short", error(register, R.id.mPasswordView));
        AppHost.type(register, R.id.mPasswordView, "nour1234");
        AppHost.type(register, R.id.email, "nour@elbedor.example");
        AppHost.click(register, R.id.female);
        AppHost.click(register, R.id.birth_date);
        DatePickerDialog picker = (DatePickerDialog) AppHost.dialog();
        picker.updateDate(1998, 4, 20);
        AppHost.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("1998-05-20", text(register, R.id.birth_date));
        AppHost.click(register, R.id.customer_photo);
        pickImage(register);
        AppHost.click(register, R.id.register);
        Activity home = logIn((LoginActivity) AppHost.next(), "nour", "nour1234");
        assertTrue(home instanceof HomeUserActivity);
        assertTrue(AppHost.shows(home.getParent(), "Nour Newcomer"));
    }

    @Test
    public void J04_resetForgottenPassword() {
        LoginActivity login = loginScreen();
        AppHost.click(login, R.id.forget_password);
        ForgetPasswordActivity forget = (ForgetPasswordActivity) AppHost.next();
        AppHost.click(forget, R.id.sign_in_button);
        assertEquals("This field is required", error(forget, R.id.email_sign_in_button));
        AppHost.type(forget, R.id.email_sign_in_button, "member-at-elbedor");
        AppHost.click(forget, R.id.sign_in_button);
        assertEquals("This email address is not valid", error(forget, R.id.email_sign_in_button));
        AppHost.type(forget, R.id.email_sign_in_button, "member@elbedor.example");
        AppHost.click(forget, R.id.sign_in_button);
        assertTrue(AppHost.shows(forget, "A reset link was sent to your email"));
        assertTrue(forget.isFinishing());
    }

    @Test
    public void J05_homeDashboardAndNavigation() {
        Activity home = AppHost.home("member", "member123");
        MainActivity main = (MainActivity) home.getParent();
        assertEquals("1", text(home, R.id.news_count));
        assertEquals("2", text(home, R.id.membership_count));
        assertEquals(View.VISIBLE, home.findViewById(R.id.trainers_card).getVisibility());
        View slider = home.findViewById(R.id.sliderView);
        assertEquals(View.VISIBLE, slider.getVisibility());
        layout(slider);
        AppHost.click(slider.findViewById(R.id.banner));
        assertTrue(AppHost.shows(AppHost.next(), "Our new season starts now."));
        AppHost.click(home, R.id.news_lay);
        assertTrue(AppHost.next() instanceof NewsListActivity);
        AppHost.click(home, R.id.offers_lay);
        assertTrue(AppHost.tab(main) instanceof OffersListActivity);
        AppHost.click(home, R.id.classes_lay);
        assertTrue(AppHost.tab(main) instanceof ClassesListActivity);
        AppHost.click(main, R.id.homeLay);
        assertTrue(AppHost.tab(main) instanceof HomeUserActivity);

        home = switchUser(home, "admin", "admin123");
        assertTrue(home instanceof HomeAdminActivity);
        assertEquals("1", text(home, R.id.members_active_count));
        assertEquals("1", text(home, R.id.total_users_count));
        assertEquals("1", text(home, R.id.trainers_count));
        assertEquals("1", text(home, R.id.reception_count));
        assertEquals("2", text(home, R.id.services_count));

        AppHost.click(home.getParent(), R.id.SignOutLay);
        AppHost.clickInDialog(R.id.bt_positive);
        AppHost.click(AppHost.next(), R.id.sign_in_gym);
        home = AppHost.tab((MainActivity) AppHost.next());
        assertTrue(home instanceof HomeUserActivity);
        assertEquals(View.GONE, home.findViewById(R.id.trainers_card).getVisibility());
    }

    private static void postStory(Activity home, RecyclerView stories, String note) throws IOException {
        AppHost.click(AppHost.row(stories, 0));
        pickImage(home);
        ((TextView) AppHost.dialog().findViewById(R.id.et_message)).setText(note);
        AppHost.clickInDialog(R.id.delete_btn);
    }

    @Test
    public void J06_watchAndPostStories() throws IOException {
        Activity home = AppHost.home("member", "member123");
        RecyclerView stories = home.findViewById(R.id.fragment_story).findViewById(R.id.recyclerview);
        assertEquals(1, count(stories));
        assertEquals("Add story", ((TextView) AppHost.row(stories, 0).findViewById(R.id.name)).getText().toString());
        postStory(home, stories, "Leg day done");
        assertTrue(AppHost.shows(home, "Image added to the gallery"));
        postStory(home, stories, "New record on the bench");
        assertEquals(3, count(stories));
        stories.scrollToPosition(2);
        AppHost.click(AppHost.row(stories, 2));
        assertTrue(dialogShows("Leg day done"));
    }

    @Test
    public void J08_appSettings() {
        Activity home = AppHost.home("member", "member123");
        AppSettingActivity settings = (AppSettingActivity) drawer(home, R.id.SettingLay);
        assertEquals("Arabic", text(settings, R.id.languageText));
        assertEquals("Egypt", text(settings, R.id.countryText));
        assertEquals("1.0.51", text(settings, R.id.appVersion));
        AppHost.click(settings, R.id.facebook);
        assertEquals("https://facebook.com/elbedor", started().getDataString());
        AppHost.click(settings, R.id.whatsapp);
        assertEquals("http://api.whatsapp.com/send?phone=201000000000", started().getDataString());
        TextView notifications = settings.findViewById(R.id.enableNotification);
        AppHost.click(notifications);
        assertTrue(AppHost.shows(settings, "Notifications turned off"));

        AppHost.click(settings, R.id.SignOut);
        home = logIn((LoginActivity) AppHost.next(), "member", "member123");
        settings = (AppSettingActivity) drawer(home, R.id.SettingLay);
        assertFalse(((Checkable) settings.findViewById(R.id.enableNotification)).isChecked());
        AppHost.click(settings, R.id.languageLay);
        AppHost.clickInDialog(R.id.arabic_layout);
        assertTrue(settings.isFinishing());
        AppHost.result(settings, home.getParent());
        AppHost.next();
        MainActivity main = (MainActivity) AppHost.next();
        layout(main.getWindow().getDecorView());
        assertEquals(View.LAYOUT_DIRECTION_RTL, main.getWindow().getDecorView().getLayoutDirection());
        AppHost.click(main, R.id.SettingLay);
        assertEquals("English", text(AppHost.next(), R.id.languageText));
    }

    @Test
    public void J09_deleteMyAccount() {
        Activity home = AppHost.home("member", "member123");
        AppSettingActivity settings = (AppSettingActivity) drawer(home, R.id.SettingLay);
        AppHost.click(settings, R.id.delete_accountLay);
        DeleteAccountActivity delete = (DeleteAccountActivity) AppHost.next();
        AppHost.click(delete, R.id.delete);
        AppHost.clickInDialog(R.id.bt_negative);
        assertEquals(View.GONE, delete.findViewById(R.id.success_lay).getVisibility());
        AppHost.click(delete, R.id.delete);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(View.VISIBLE, delete.findViewById(R.id.success_lay).getVisibility());
        AppHost.wait(3000);
        LoginActivity login = (LoginActivity) AppHost.next();
        AppHost.type(login, R.id.username, "member");
        AppHost.type(login, R.id.password, "member123");
        AppHost.click(login, R.id.sign_in_button);
        assertTrue(AppHost.shows(login, "Wrong user name or password"));
    }

    @Test
    public void J10_aboutAndContactTheGym() {
        Activity home = AppHost.home("member", "member123");
        GymInfoActivity info = (GymInfoActivity) drawer(home, R.id.AboutUsLay);
        assertTrue(AppHost.shows(info, "Elbedor Gym"));
        assertTrue(AppHost.shows(info, "A friendly neighbourhood gym."));
        assertTrue(AppHost.shows(info, "12 Nile Street, Cairo"));
        assertEquals(View.GONE, info.findViewById(R.id.updateGym).getVisibility());
        AppHost.click(AppHost.row(info.findViewById(R.id.recyclerview), 0));
        assertEquals("tel:+201000000010", started().getDataString());

        ContactUsActivity contact = (ContactUsActivity) drawer(home, R.id.ContactUsLay);
        assertEquals("member@elbedor.example", text(contact, R.id.email));
        AppHost.click(contact, R.id.sendMessage);
        assertEquals("This field is required", error(contact, R.id.enquiry));
        AppHost.type(contact, R.id.enquiry, "Are you open on Fridays?");
        AppHost.click(contact, R.id.sendMessage);
        assertTrue(AppHost.shows(contact, "Message sent"));
        assertEquals("", text(contact, R.id.enquiry));
    }

    @Test
    public void J11_editTheGymProfile() throws IOException {
        Activity home = AppHost.home("admin", "admin123");
        GymInfoActivity info = (GymInfoActivity) drawer(home, R.id.AboutUsLay);
        AppHost.click(info, R.id.updateGym);
        GymUpdateActivity update = (GymUpdateActivity) AppHost.next();
        assertEquals("Elbedor Gym", text(update, R.id.gym_name_en));
        AppHost.click(update, R.id.addMobile);
        AppHost.clickInDialog(R.id.add);
        assertEquals("This field is required", ((TextView) AppHost.dialog().findViewById(R.id.phone)).getError().toString());
        ((TextView) AppHost.dialog().findViewById(R.id.phone)).setText("01000000020");
        AppHost.clickInDialog(R.id.add);
        RecyclerView phones = update.findViewById(R.id.recyclerview);
        assertEquals(2, count(phones));
        AppHost.click(AppHost.row(phones, 0).findViewById(R.id.edit));
        ((TextView) AppHost.dialog().findViewById(R.id.phone)).setText("01000000011");
        AppHost.clickInDialog(R.id.add);

        AppHost.click(update, R.id.customer_photo);
        pickImage(update);
        assertTrue(AppHost.shows(update, "Image updated"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        AppHost.click(update, R.id.detectLocation);
        Intent map = started();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        shadowOf(update).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("LAT", "30.05").putExtra("LNG", "31.24"));
        AppHost.settle();
        assertTrue(AppHost.shows(update, "Gym updated"));

        AppHost.type(update, R.id.email, "");
        AppHost.click(update, R.id.update);
        assertEquals("This field is required", error(update, R.id.email));
        AppHost.type(update, R.id.email, "hello@elbedor.example");
        AppHost.type(update, R.id.gym_name_en, "Elbedor Fitness");
        AppHost.click(update, R.id.update);
        assertTrue(update.isFinishing());
        AppHost.result(update, info);
        assertTrue(AppHost.shows(info, "Elbedor Fitness"));
        assertTrue(AppHost.shows(info, "hello@elbedor.example"));
        assertTrue(AppHost.shows(info, "01000000011"));
        assertTrue(AppHost.shows(info, "01000000020"));
    }

    @Test
    public void J12_createANewGym() {
        Activity home = AppHost.home("admin", "admin123");
        GymAddActivity add = (GymAddActivity) drawer(home, R.id.addGymLay);
        AppHost.type(add, R.id.gym_name_en, "Iron Temple");
        AppHost.type(add, R.id.gym_name_ar, "Iron Temple (ar)");
        AppHost.type(add, R.id.email, "info@irontemple.example");
        AppHost.click(add, R.id.update_action);
        assertEquals("This field is required", error(add, R.id.capacity));
        AppHost.type(add, R.id.capacity, "40");
        AppHost.type(add, R.id.gym_address_en, "5 Tahrir Square");
        AppHost.click(add, R.id.update_action);
        assertTrue(add.isFinishing());
        assertEquals("true", shadowOf(add).getResultIntent().getStringExtra("update"));
        AppHost.click(home.getParent(), R.id.changeGymLay);
        GymListActivity gyms = (GymListActivity) AppHost.next();
        assertEquals(2, count(gyms.findViewById(R.id.recyclerview)));
        assertTrue(AppHost.shows(gyms, "Iron Temple"));
    }

    private static void review(Activity list, float stars, String comment) {
        AppHost.click(list, R.id.add_review);
        GymRateAddActivity add = (GymRateAddActivity) AppHost.next();
        ((RatingBar) add.findViewById(R.id.rate)).setRating(stars);
        AppHost.type(add, R.id.comment_et, comment);
        AppHost.click(add, R.id.send_comment);
        assertTrue(AppHost.shows(add, "Comment added"));
        assertTrue(add.isFinishing());
    }

    @Test
    public void J13_readAndWriteGymReviews() {
        Activity home = AppHost.home("member", "member123");
        GymRateActivity reviews = (GymRateActivity) drawer(home, R.id.RateGymLay);
        assertTrue(AppHost.shows(reviews, "0 reviews"));
        AppHost.click(reviews, R.id.add_review);
        GymRateAddActivity add = (GymRateAddActivity) AppHost.next();
        AppHost.click(add, R.id.send_comment);
        assertEquals("This field is required", error(add, R.id.comment_et));
        review(reviews, 5, "Great coaches");

        home = switchUser(home, "trainer", "trainer123");
        AppSettingActivity settings = (AppSettingActivity) drawer(home, R.id.SettingLay);
        AppHost.click(settings, R.id.gymReviews);
        reviews = (GymRateActivity) AppHost.next();
        assertTrue(AppHost.shows(reviews, "Great coaches"));
        review(reviews, 4, "Clean and friendly");
        AppHost.click(settings, R.id.gymReviews);
        reviews = (GymRateActivity) AppHost.next();
        RecyclerView list = reviews.findViewById(R.id.recyclerview);
        assertEquals(2, count(list));
        assertTrue(AppHost.shows(reviews, "2 reviews"));
        assertTrue(AppHost.shows(reviews, "Mona Member"));
        assertTrue(AppHost.shows(reviews, "Clean and friendly"));
    }

    @Test
    public void J14_bmiCalculator() {
        LoginActivity login = loginScreen();
        AppHost.click(login, R.id.sign_in_gym);
        MainActivity main = (MainActivity) AppHost.next();
        AppHost.click(main, R.id.BMILay);
        BMICalculationActivity bmi = (BMICalculationActivity) AppHost.next();
        AppHost.type(bmi, R.id.height_et, "180");
        AppHost.click(bmi, R.id.button);
        assertEquals("This field is required", error(bmi, R.id.weight_et));
        AppHost.type(bmi, R.id.weight_et, "90");
        AppHost.click(bmi, R.id.button);
        assertEquals("27.8", text(bmi, R.id.bmi));
        assertEquals("Overweight", text(bmi, R.id.header));
        assertEquals(View.VISIBLE, bmi.findViewById(R.id.result_lay).getVisibility());
    }
}
