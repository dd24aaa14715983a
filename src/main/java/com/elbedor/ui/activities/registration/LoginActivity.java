/*
 * Shows the customer sign-in form for the gym stored in settings, or sends the user elsewhere at
 * once when the screen is not needed. Spork binds the layout, views and click handlers, and
 * Initialization then builds the welcome text, the gym logo and the optional register button.
 * Tapping sign-in or pressing Enter in the password field validates the form, then login sends
 * customerLogin on a background thread and handles the result on the main thread. A successful
 * result writes the login flag, role flags, customer info and token into the shared settings
 * object before the screen closes. The pending request is kept in subscription so that onPause can
 * cancel it.
 */
package com.elbedor.ui.activities.registration;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.app.Constants;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.response.LoginResponse;
import com.elbedor.tools.Tools;
import com.elbedor.tools.Validator;
import com.elbedor.ui.activities.MainActivity;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.utilities.AppActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A login screen that offers login via mobile/password.
 */
@BindLayout(R.layout.activity_regitration_login)
public class LoginActivity extends AppActivity {

    /**
     * The login request that is still running, if any; onPause cancels it. It stays null until
     * login runs for the first time.
     */
    Subscription subscription;

    // UI references.
    @BindView(R.id.username)
    EditText username;

    @BindView(R.id.password)
    EditText mPasswordView;

    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;

    @BindView(R.id.welcome_text)
    TextView welcome_text;

    @BindView(R.id.register_button)
    TextView register_button;

    @BindView(R.id.image_logo)
    ImageView image_logo;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding has to happen before Initialization, because it fills the @BindView fields that
        // Initialization reads and writes.
        Spork.bind(this);

        Initialization();
    }

    /**
     * Decides whether this screen is needed at all: a customer already logged in goes straight to
     * MainActivity, and a missing gym goes to the gym list. Only when neither applies are the
     * welcome text, the logo, the Enter-key handler and the register button set up. Calling
     * finish() in the first two branches removes this screen from the back stack.
     */
    private void Initialization() {

        // Set up the login form.
        if (settings.isCustomerLogin()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else if (settings.getGymSetting() == null) {
            // Without a stored gym there is no gym to sign in to, so the gym list opens instead.
            startActivity(new Intent(this, GymListActivity.class));
            finish();
        } else {

            if (settings.getGymSetting() != null && settings.getGymSetting().getName() != null) {
                // Formats the ARGB colour int as hex and drops the first two characters, which are
                // the alpha byte, to get a CSS-style RGB value: an opaque 0xFF34495E becomes
                // "FF34495E" and then "34495E".
                String hex = String.format("%X", getResources().getColor(R.color.title_text_color)).substring(2);
                welcome_text.setText
                        (Html.fromHtml("<font color='#34495E'>" + getResources().getString(R.string.welcome_to) + "</font> "
                                + String.format("<font color=\"#%s\">%s</font>", hex, settings.getGymSetting().getName())));

                // The first load reads only from Picasso's cache (NetworkPolicy.OFFLINE), so a
                // logo shown before appears without a network call. The bundled logo stays in
                // place as the placeholder while it loads.
                if (settings.getGymSetting() != null && settings.getGymSetting().getImage() != null && !settings.getGymSetting().getImage().isEmpty()) {
                    Picasso.with(this)
                            .load(Constants.APP_BASE_IMAGE_URL + settings.getGymSetting().getImage())
                            .networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.logo).into(image_logo, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                            //Try again online if cache failed
                            if (settings.getGymSetting() != null && settings.getGymSetting().getImage() != null && !settings.getGymSetting().getImage().isEmpty()) {
                                // This second attempt has no offline policy, so Picasso may fetch
                                // the image over the network.
                                Picasso.with(LoginActivity.this).load(Constants.APP_BASE_IMAGE_URL + settings.getGymSetting().getImage()).placeholder(R.drawable.logo).into(image_logo, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                    }

                                    @Override
                                    public void onError() {
                                        // Both the cached and the network load failed, so the
                                        // bundled logo is shown in place of the gym image.
                                        image_logo.setImageResource(R.drawable.logo);
                                    }
                                });
                            }
                        }
                    });
                }

            } else {
                // With no gym name to show, the app name appears instead, in a fixed orange rather
                // than the title colour used for gym names.
                welcome_text.setText
                        (Html.fromHtml("<font color='#34495E'>" + getResources().getString(R.string.welcome_to) + "</font> " + "<font color='#d78129'>" + getResources().getString(R.string.app_name) + "</font>"));
            }


            mPasswordView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Checking for ACTION_UP makes one Enter press trigger a single login attempt,
                    // not one on key-down and another on key-up.
                    if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                        attemptLogin();
                    }
                    // Returning false leaves the key event unconsumed, so the EditText still
                    // handles it as usual.
                    return false;
                }
            });


            // The register button stays hidden unless the gym's feature list contains "register".
            if (settings.getGymSetting() != null && settings.getGymSetting().getFeatures() != null && settings.getGymSetting().getFeatures().contains("register"))
                register_button.setVisibility(View.VISIBLE);

        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The toolbar's home arrow behaves like Back, and Back here simply closes the screen.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @BindClick(R.id.forget_password)
    private void forgetPassword() {
        Intent intent = new Intent(LoginActivity.this, ForgetPasswordActivity.class);
        startActivity(intent);
    }

    @BindClick(R.id.register_button)
    private void register() {
        Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
        startActivity(intent);
        finish();
    }

    @BindClick(R.id.language)
    private void language(){
        // Switches between the first two entries of the language value array: "en" moves to index
        // 1, and anything else moves to index 0.
        if (settings.getLanguage().equals("en"))
            settings.setLanguage(getResources().getStringArray(R.array.pref_Language_list_values)[1]);
        else
            settings.setLanguage(getResources().getStringArray(R.array.pref_Language_list_values)[0]);

        // Recreating the activity reloads its resources, so the new language takes effect on this
        // screen straight away.
        this.recreate();
    }

    /**
     * Attempts to sign in the account specified by the login form.
     * If there are form errors (invalid password, missing fields, etc.), the
     * errors are presented and no actual login attempt is made.
     */
    @BindClick(R.id.sign_in_button)
    private void attemptLogin() {

        hideKeyboard(this, findViewById(R.id.login_form));

        // Without a network connection nothing is validated and no request is sent; only the
        // connection status is shown.
        boolean isInternetPresent = Tools.isNetworkAvailable(getApplicationContext());
        if (!isInternetPresent)
            // Internet connection is not present
            showConnectionStatus2(isInternetPresent, coordinatorLayout, LoginActivity.this);

        else {

            // Reset errors.
            username.setError(null);
            mPasswordView.setError(null);

            // Store values at the time of the login attempt.
            String mobile = username.getText().toString();
            String password = mPasswordView.getText().toString();


            // focusView ends up as the last field that failed. The mobile check runs after the
            // password check, so when both fail, focus goes to the mobile field.
            boolean cancel = false;
            View focusView = null;

            // Check for a valid password, if the user entered one.
            if (TextUtils.isEmpty(password) || !Validator.isPasswordValid(password)) {
                mPasswordView.setError(getString(R.string.error_invalid_password));
                focusView = mPasswordView;
                cancel = true;
            }


            // Check for a valid mobile.
            if (TextUtils.isEmpty(mobile)) {
                username.setError(getString(R.string.error_field_required));
                focusView = username;
                cancel = true;
            }

            if (cancel) {
                // There was an error; don't attempt login and focus the
                // form field with an error.
                focusView.requestFocus();
            } else {
                // Show a progress spinner and perform the user login attempt.
                login(mobile, password);
            }
        }
    }

    private void login(String mobile, String password) {

        // Writes both the hashed and the raw gym id to the log for the same request.
        Tools.log("login ", Tools.md5(settings.getGymSetting().getId()) + "\n" + settings.getGymSetting().getId());

        showProgress(true);
        // customerLogin receives Tools.md5 of the gym id, the inherited language value, the raw
        // gym id and the typed credentials. The work runs on a new thread and the callbacks run on
        // the main thread, so they can change views directly.
        subscription = WebService.getInstance().getRouter().customerLogin
                (
                        Tools.md5(settings.getGymSetting().getId()),
                        language,
                        settings.getGymSetting().getId(),
                        mobile,
                        password
                )

                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoginResponse>() {
                    @Override
                    public void onCompleted() {
                        showProgress(false);
                    }

                    @Override
                    public void onError(Throwable e) {

                        showProgress(false);
                        ErrorMessage error = Tools.errorMessage(e);
                        // A 503 clears the login, the gym selection and the customer flag, then
                        // sends the user back to the gym list to pick a gym again.
                        if (error.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(LoginActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();

                        } else {
                            // The empty-string prefix makes a null message show as the text "null"
                            // instead of passing null to snack.
                            snack("" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(LoginResponse loginResponse) {
                        // Success is read from the status flag inside the error object; the same
                        // object carries the token.
                        if (loginResponse.getError().isStatus()) {


                            settings.setCustomerLogin(true);
                            // Role id 2 marks an admin and role id 3 marks a team member; any
                            // other role clears both flags.
                            settings.setAdmin(loginResponse.getResponse().getRole_id() == 2 ? true : false);
                            settings.setTeam(loginResponse.getResponse().getRole_id() == 3 ? true : false);
                            settings.setCustomerInfo(LoginActivity.this, loginResponse.getResponse());

                            // The stored token changes only when the response carries a non-empty
                            // one; otherwise the earlier token is kept.
                            if (loginResponse.getError().getToken() != null && !loginResponse.getError().getToken().isEmpty())
                                settings.setCustomerToken(loginResponse.getError().getToken());

                            // When another screen asked for this login, the flag is cleared and
                            // finish() returns to that screen. Otherwise MainActivity is opened.
                            if (settings.isRedirectLogin()) {
                                settings.setRedirectLogin(false);
                            } else {
                                Intent i = new Intent(LoginActivity.this, MainActivity.class);
                                // CLEAR_TOP removes any activities above an existing MainActivity
                                // in the task, so it ends up on top.
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                            }

                            finish();


                        } else {
                            snack(loginResponse.getError().getDesc());
                        }
                    }
                });


    }


    /**
     * Leaves without signing in: it clears the admin and customer-login flags, then either returns
     * to the screen that asked for a login or opens MainActivity.
     */
    @BindClick(R.id.sign_in_gym)
    private void goToSignUp() {

        settings.setAdmin(false);
        settings.setCustomerLogin(false);

        if (settings.isRedirectLogin()) {
            settings.setRedirectLogin(false);
            finish();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }


    private void showProgress(final boolean show) {
        progress_loader.setVisibility(show ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onBackPressed() {
        // Overrides the default so that Back only closes this screen.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // When the user comes back here after a login has already been recorded, the form closes
        // instead of showing again.
        if (settings.isCustomerLogin())
            finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A login still running is cancelled whenever the screen pauses, so its callbacks never
        // run against a paused screen, and the spinner is hidden because onCompleted will not run.
        if (subscription != null) {
            subscription.unsubscribe();
            showProgress(false);
        }

    }
}
