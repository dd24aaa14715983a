/*
 * Shows one gym class and lets the user act on it. The class comes from a serialized Classes
 * extra, or is fetched by id through getClasses, and setUpClass copies it into the bound views.
 * Booking or cancelling, admin approval or rejection of attendees, deletion, editing and scanning
 * a member code for attendance all go through the same WebService router. Mutating actions store
 * their request in the shared subscription, set the shared status flag and then refetch.
 * onBackPressed returns that flag to the caller as the "update" extra so it can decide whether to
 * refresh.
 */
package com.elbedor.ui.activities.classes;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.api.Router;
import com.elbedor.api.service.WebService;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Classes;
import com.elbedor.data.model.Customer;
import com.elbedor.data.response.ClassesDetailsResponse;
import com.elbedor.data.response.CustomerResponse;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.users.UsersProfileActivity;
import com.elbedor.ui.activities.wallet.WalletScannerActivity;
import com.elbedor.ui.adapters.classes.ClassesUsersAdapter;
import com.elbedor.ui.interfaces.OnClassUsersClickListener;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.ImageUtils;
import com.elbedor.utilities.PermissionUtils;
import com.elbedor.utilities.dialog.AlertDialog;
import com.elbedor.utilities.dialog.Animation;
import com.elbedor.utilities.dialog.OnClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Spork builds the layout from BindLayout and fills every BindView field when Spork.bind runs in
 * onCreate, so these fields are null until then.
 */
@BindLayout(R.layout.activity_classes_details)
public class ClassesDetailsActivity extends AppActivity {

    /**
     * The class on screen. It is set from the intent or replaced by each successful getClasses
     * response, and setUpClass and every action method read it, so it must be non-null before any
     * of them runs.
     */
    Classes classes;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.duration)
    TextView duration;
    @BindView(R.id.duration_lay)
    View duration_lay;
    @BindView(R.id.capacity)
    TextView capacity;
    @BindView(R.id.capacity_lay)
    View capacity_lay;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.desc_lay)
    View desc_lay;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.image_lay)
    View image_lay;
    // Picasso only keeps a weak reference to a Target, so the cover target is held here.
    Target coverTarget;
    @BindView(R.id.parent_lay)
    View parent_lay;
    /**
     * Holds only the latest request, because each call reassigns it; onDestroy unsubscribes
     * whichever one is stored so its callbacks stop touching views.
     */
    Subscription subscription;
    /**
     * Stays "false" until a booking change, approval, edit result or delete succeeds, and
     * onBackPressed hands it back as the "update" extra.
     */
    String status = "false";
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;
    @BindView(R.id.book)
    TextView book;
    @BindView(R.id.book_lay)
    CardView book_lay;
    /**
     * String id that getClasses sends; it remains "0" unless the intent supplies a Classes object
     * or a class_id extra.
     */
    String class_id = "0";
    @BindView(R.id.team_photo)
    RoundedImageView team_photo;
    @BindView(R.id.team_name)
    TextView team_name;
    @BindView(R.id.team_lay)
    View team_lay;
    @BindView(R.id.edit_btn)
    ImageView edit_btn;
    @BindView(R.id.delete_btn)
    ImageView delete_btn;
    @BindView(R.id.scan_btn)
    ImageView scan_btn;

    @BindView(R.id.users_lay)
    View users_lay;
    @BindView(R.id.recyclerview_users)
    RecyclerView recyclerview_users;
    /**
     * Created only when an admin customer views a class that has users.
     */
    ClassesUsersAdapter classesUsersAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first, since initialization reaches setUpClass or getClasses, which
        // both use bound views.
        Spork.bind(this);
        initialization();
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending request so no callback runs against a destroyed activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Both extras may be present: the Classes extra is drawn at once, then class_id overrides the
     * id and a refetch replaces it. With neither extra nothing is populated and no request is
     * made.
     */
    private void initialization() {
        if (getIntent().getSerializableExtra("classes") != null) {
            this.classes = (Classes) getIntent().getSerializableExtra("classes");
            // Converts the numeric id to the string form getClasses needs; an id of 42 becomes
            // "42".
            class_id = "" + classes.getId();
            setUpClass();
        }

        if (getIntent().getStringExtra("class_id") != null) {
            class_id = getIntent().getStringExtra("class_id");
            getClasses();
        }
    }

    /**
     * Fills every view from classes and finally reveals parent_lay and book_lay, which getClasses
     * and book hide while loading. It runs again after each refetch, so every optional row sets
     * its visibility in both branches rather than relying on the previous state.
     */
    private void setUpClass() {
        if (settings.isAdmin()) {
            edit_btn.setVisibility(View.VISIBLE);
            delete_btn.setVisibility(View.VISIBLE);
        } else {
            edit_btn.setVisibility(View.GONE);
            delete_btn.setVisibility(View.GONE);
        }

        // Role id 1 hides the scan button; any other role id shows it.
        if (Tools.getRoleID(this) == 1) {
            scan_btn.setVisibility(View.GONE);
        } else {
            scan_btn.setVisibility(View.VISIBLE);
        }

        if (classes.getName() != null && !classes.getName().isEmpty()) {
            this.name.setText(classes.getName());
        }
        // A null, empty or "0" price shows the free label. Otherwise the unit follows isCoins, so
        // "5" becomes 5 followed by the points string, or by the sessions string when coins are
        // off.
        if (classes.getPrice() != null && !classes.getPrice().isEmpty() && !classes.getPrice().equals("0")) {
            if (settings.isCoins()) {
                this.price.setText(classes.getPrice() + " " + getResources().getString(R.string.points));
            } else {
                this.price.setText(classes.getPrice() + " " + getResources().getString(R.string.sessions));
            }
        } else {
            this.price.setText(getResources().getString(R.string.free));
        }

        if (classes.getDuration() != null && !classes.getDuration().isEmpty()) {
            this.duration.setText(classes.getDuration() + " " + getResources().getString(R.string.minutes));
            duration_lay.setVisibility(View.VISIBLE);
        } else {
            duration_lay.setVisibility(View.GONE);
        }

        // Shows booked count over capacity, so book 3 and capacity 10 display "3 / 10"; a capacity
        // of 0 or below hides the row.
        if (classes.getCapacity() > 0) {
            this.capacity.setText("" + classes.getBook() + " / " + classes.getCapacity());
            capacity_lay.setVisibility(View.VISIBLE);
        } else {
            capacity_lay.setVisibility(View.GONE);
        }

        if (classes.getDesc() != null && !classes.getDesc().isEmpty()) {
            this.desc.setText(classes.getDesc());
            desc_lay.setVisibility(View.VISIBLE);
        } else {
            desc_lay.setVisibility(View.GONE);
        }

        // The attendee list needs both a customer login and admin rights; in every other case
        // users_lay is hidden.
        if (settings.isCustomerLogin() && settings.isAdmin()) {
            if (classes.getUsers() != null && classes.getUsers().size() > 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                recyclerview_users.setLayoutManager(layoutManager);
                classesUsersAdapter = new ClassesUsersAdapter(classes.getUsers(), this, true, new OnClassUsersClickListener() {
                    @Override
                    public void onItemClick(Customer customer, int position) {
                        // Opens the attendee's profile, passing the customer id as a string extra.
                        Intent intent = new Intent(ClassesDetailsActivity.this, UsersProfileActivity.class);
                        intent.putExtra("customer_id", "" + customer.getId());
                        startActivity(intent);
                    }

                    @Override
                    public void onApproveClick(Customer customer, int position) {
                        // Only the positive button acts, calling approve with 1; the negative
                        // button has no listener and just closes the dialog.
                        new AlertDialog.Builder(ClassesDetailsActivity.this)
                                .setType(10)
                                .setTitle(getResources().getString(R.string.approveRequest))
                                .setMessage(getResources().getString(R.string.approveClassMessage))
                                .setImage(R.drawable.ic_done)
                                .setAnimation(Animation.POP)
                                .setNegativeButton(getResources().getString(R.string.no), null)
                                .setPositiveButton(getResources().getString(R.string.yes), new OnClickListener() {
                                    @Override
                                    public void onClick() {
                                        approve(1, customer);
                                    }
                                })
                                .build();
                    }

                    @Override
                    public void onCancelClick(Customer customer, int position) {
                        // Rejection sends 3 to approve, and approve reports any value other than 1
                        // with the classCancelled message.
                        new AlertDialog.Builder(ClassesDetailsActivity.this)
                                .setType(10)
                                .setTitle(getResources().getString(R.string.rejectRequest))
                                .setMessage(getResources().getString(R.string.approveClassMessage))
                                .setImage(R.drawable.ic_toolbar_delete)
                                .setAnimation(Animation.POP)
                                .setNegativeButton(getResources().getString(R.string.no), null)
                                .setPositiveButton(getResources().getString(R.string.yes), new OnClickListener() {
                                    @Override
                                    public void onClick() {
                                        approve(3, customer);
                                    }
                                })
                                .build();
                    }
                });
                recyclerview_users.setAdapter(classesUsersAdapter);
                users_lay.setVisibility(View.VISIBLE);
            } else {
                users_lay.setVisibility(View.GONE);
            }
        } else {
            users_lay.setVisibility(View.GONE);
        }

        // The team row appears only when the team has a non-empty name; its photo URL is the base
        // image URL joined with the team image path.
        if (classes.getTeam() != null && classes.getTeam().getName() != null && !classes.getTeam().getName().isEmpty()) {
            team_lay.setVisibility(View.VISIBLE);
            if (classes.getTeam().getName() != null && !classes.getTeam().getName().isEmpty()) {
                team_name.setText(classes.getTeam().getName());
            }

            if (classes.getTeam() != null && classes.getTeam().getName() != null && !classes.getTeam().getName().isEmpty()) {
                // Try the offline cache first, then fall back to the network
                Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + classes.getTeam().getImage()).networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.personalpic).into(team_photo, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        // The cache-only load failed, so this retries with the default network
                        // policy, and if that also fails the placeholder is set explicitly.
                        if (classes.getTeam() != null && classes.getTeam().getName() != null && !classes.getTeam().getName().isEmpty()) {
                            Picasso.with(ClassesDetailsActivity.this).load(Constants.APP_BASE_IMAGE_URL + classes.getTeam().getImage()).placeholder(R.drawable.personalpic).into(team_photo, new Callback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError() {
                                    team_photo.setImageResource(R.drawable.personalpic);
                                }
                            });
                        }
                    }
                });
            } else {
                team_photo.setImageResource(R.drawable.personalpic);
            }
        } else {
            team_lay.setVisibility(View.GONE);
        }

        // A missing image path or a failed load both fall back to the cover_classes drawable.
        if (classes.getImage() != null && !classes.getImage().isEmpty()) {
            Picasso.with(this)
                    .load(Constants.APP_BASE_IMAGE_URL + classes.getImage())
                    .into(coverTarget = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            // Scale the image to screen width, keeping its aspect ratio
                            DisplayMetrics displaymetrics = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                            // Scales the height to the screen width while keeping the aspect
                            // ratio. For an 800x400 bitmap on a 1080-pixel screen, 400*1080/800
                            // gives 540. Multiplying before dividing keeps precision, and integer
                            // division truncates: 333*1080/1000 gives 359.
                            int height = (bitmap.getHeight() * displaymetrics.widthPixels / bitmap.getWidth());
                            image.setImageBitmap(bitmap);
                            // Width and height are written straight into the existing layout
                            // params, and image_lay takes the same height so the container matches
                            // the scaled image.
                            image.getLayoutParams().width = displaymetrics.widthPixels;
                            image.getLayoutParams().height = height;
                            image_lay.getLayoutParams().height = height;
                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {
                            image.setImageResource(R.drawable.cover_classes);
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {

                        }
                    });
        } else {
            image.setImageResource(R.drawable.cover_classes);
        }

        // An is_booked of -1 shows the book label on a light card; any other value shows the
        // cancel label in white on red. book() makes the same test to choose bookClass or
        // cancelClass, so the label and the action stay in step.
        if (classes.getIs_booked() == -1) {
            this.book.setText(getResources().getString(R.string.book2));
            this.book.setTextColor(getResources().getColor(R.color.submit_button_color));
            this.book_lay.setCardBackgroundColor(getResources().getColor(R.color.back_color));
        } else {
            this.book.setText(getResources().getString(R.string.bookCancel));
            this.book.setTextColor(getResources().getColor(R.color.white));
            this.book_lay.setCardBackgroundColor(getResources().getColor(R.color.red));
        }

        // Shown last, so the content appears only after every field above has been filled.
        parent_lay.setVisibility(View.VISIBLE);
        book_lay.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the content and the book card, shows the loader, then fetches the class by class_id. A
     * success replaces classes and reruns setUpClass, which reveals the content again. The request
     * sends the bearer token, an md5 of the gym id, the raw gym id, Tools.getID and the current
     * language.
     */
    private void getClasses() {
        parent_lay.setVisibility(View.GONE);
        book_lay.setVisibility(View.GONE);
        progress_loader.setVisibility(View.VISIBLE);

        // The request runs on a new thread and delivers on the main thread, so the callbacks may
        // change views directly.
        subscription = WebService.getInstance().getRouter().
                getClassesDetails(settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(),
                        Tools.getID(this),
                        class_id,
                        language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ClassesDetailsResponse>() {
                    @Override
                    public void onCompleted() {
                        progress_loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        progress_loader.setVisibility(View.GONE);
                        // On an HTTP error the server message is shown, and the old content comes
                        // back only if an earlier copy of classes exists. Otherwise, like after an
                        // IOException, the screen stays blank with the loader hidden.
                        if (e instanceof HttpException) {
                            HttpException error = (HttpException) e;
                            snack(Tools.errorMessage(e).getMessage());
                            if (classes != null) {
                                parent_lay.setVisibility(View.VISIBLE);
                                book_lay.setVisibility(View.VISIBLE);
                            }
                        } else if (e instanceof IOException) {
                            showConnectionStatus(false);
                        } else {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onNext(ClassesDetailsResponse response) {
                        progress_loader.setVisibility(View.GONE);
                        classes = response.getResponse();
                        setUpClass();
                    }
                });
    }

    /**
     * A guest is sent to login. A logged-in user sees the content hidden behind the loader while
     * the booking request runs.
     */
    @BindClick(R.id.book)
    private void book() {
        if (!settings.isCustomerLogin()) {
            Tools.goLogin2(this);
        } else {
            parent_lay.setVisibility(View.GONE);
            book_lay.setVisibility(View.GONE);
            progress_loader.setVisibility(View.VISIBLE);

            Router router = WebService.getInstance().getRouter();
            Observable<TokenResponse> bookObservable;

            // Booking sends the class id with 0. Cancelling sends the stored book_id, the class id
            // and 4.
            if (classes.getIs_booked() == -1) {
                bookObservable = router.bookClass(settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(),
                        Tools.getID(this),
                        classes.getId(),
                        0);
            } else {
                bookObservable = router.cancelClass(settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(),
                        Tools.getID(this),
                        classes.getBook_id(),
                        classes.getId(),
                        4);
            }

            subscription = bookObservable.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<TokenResponse>() {
                        @Override
                        public void onCompleted() {
                            progress_loader.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Throwable e) {
                            progress_loader.setVisibility(View.GONE);
                            // HTTP and other errors fall through to restore the content. An
                            // IOException returns early, leaving the content hidden behind the
                            // connection status.
                            if (e instanceof HttpException) {
                                HttpException error = (HttpException) e;
                                snack(Tools.errorMessage(e).getMessage());
                            } else if (e instanceof IOException) {
                                showConnectionStatus(false);
                                return;
                            } else {
                                e.getMessage();
                            }
                            parent_lay.setVisibility(View.VISIBLE);
                            book_lay.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNext(TokenResponse response) {
                            progress_loader.setVisibility(View.GONE);
                            // The message is chosen before the refetch, so classes still holds the
                            // old is_booked: -1 means a booking was just made, anything else a
                            // cancellation. The status update and refetch happen even when the
                            // server's status flag is false, and the refetch restores the hidden
                            // views through setUpClass.
                            if (response.getError().isStatus()) {
                                snack(classes.getIs_booked() == -1 ? getResources().getString(R.string.classBooked) : getResources().getString(R.string.classCancelled));
                            }
                            status = "true";
                            getClasses();
                        }
                    });
        }
    }

    /**
     * Sends the approval value with the attendee and the class ids. Only parent_lay is hidden
     * here; book_lay stays visible.
     */
    private void approve(int value, Customer customer) {
        if (!settings.isCustomerLogin()) {
            Tools.goLogin2(this);
        } else {
            parent_lay.setVisibility(View.GONE);
            progress_loader.setVisibility(View.VISIBLE);

            subscription = WebService.getInstance().getRouter().
                    ApproveBookClass(settings.getCustomerTokenBearer(),
                            Tools.md5(settings.getGymSetting().getId()),
                            settings.getGymSetting().getId(),
                            Tools.getID(this),
                            customer.getId(),
                            classes.getId(),
                            value)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<TokenResponse>() {
                        @Override
                        public void onCompleted() {
                            progress_loader.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Throwable e) {
                            progress_loader.setVisibility(View.GONE);
                            // Unlike book(), an HTTP error shows no message here; it only restores
                            // the content. An IOException returns before that.
                            if (e instanceof HttpException) {
                                HttpException error = (HttpException) e;
                            } else if (e instanceof IOException) {
                                showConnectionStatus(false);
                                return;
                            } else {
                                e.getMessage();
                            }
                            parent_lay.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNext(TokenResponse response) {
                            progress_loader.setVisibility(View.GONE);
                            // A value of 1 reports classapproved and any other value reports
                            // classCancelled; either way the flag is set and the class is
                            // refetched so the attendee list updates.
                            if (response.getError().isStatus()) {
                                snack(value == 1 ? getResources().getString(R.string.classapproved) : getResources().getString(R.string.classCancelled));
                            }
                            status = "true";
                            getClasses();
                        }
                    });
        }
    }

    /**
     * The editor receives the current class. onActivityResult matches request code 7 and refetches
     * when the editor returns "update" equal to "true".
     */
    @BindClick(R.id.edit_btn)
    private void edit_class() {
        Intent intent = new Intent(this, ClassEditActivity.class);
        intent.putExtra("classes", classes);
        startActivityForResult(intent, 7);
    }

    /**
     * With camera permission the scanner opens under request code 13. Without it, a runtime
     * request is made only on API 23 and later, where requestPermissions exists.
     */
    @BindClick(R.id.scan_btn)
    private void scan_btn() {
        if (ImageUtils.hasPermissions(this, PermissionUtils.CAMERA_PERMISSIONS)) {
            Intent intent = new Intent(this, WalletScannerActivity.class);
            startActivityForResult(intent, 13);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                requestPermissions(PermissionUtils.CAMERA_PERMISSIONS, 5);
        }
    }

    /**
     * Only the delete button calls deleteClass, passing the current classes field.
     */
    @BindClick(R.id.delete_btn)
    private void delete_btn() {
        new AlertDialog.Builder(this)
                .setType(10)
                .setTitle(getResources().getString(R.string.deleteClass))
                .setMessage(getResources().getString(R.string.deleteClassMessage))
                .setImage(R.drawable.ic_toolbar_delete)
                .setAnimation(Animation.POP)
                .setNegativeButton(getResources().getString(R.string.cancel), null)
                .setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
                    @Override
                    public void onClick() {
                        deleteClass(classes);
                    }
                })
                .build();
    }

    /**
     * The parameter shadows the field but refers to the same object. Success sets status and
     * leaves through onBackPressed, so the caller receives "update" = "true". A false server
     * status shows the server's description and keeps the screen open.
     */
    private void deleteClass(Classes classes) {
        progress_loader.setVisibility(View.VISIBLE);

        subscription = WebService.getInstance().getRouter().
                deleteClass(settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(),
                        Tools.getID(this),
                        classes.getId()
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                        progress_loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The content was never hidden for deletion, so the errors only clear the
                        // loader, and an IOException also shows the connection status.
                        progress_loader.setVisibility(View.GONE);
                        if (e instanceof HttpException) {
                            HttpException error = (HttpException) e;
                        } else if (e instanceof IOException) {
                            showConnectionStatus(false);
                        } else {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        progress_loader.setVisibility(View.GONE);
                        if (!response.getError().isStatus()) {
                            snack(response.getError().getDesc());
                            return;
                        }
                        status = "true";
                        snack(getResources().getString(R.string.classDeleted));
                        onBackPressed();
                    }
                });
    }

    /**
     * Both branches need RESULT_OK together with an "update" extra equal to "true". The returned
     * Intent is read without a null check, so any RESULT_OK result must carry one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 7 && resultCode == RESULT_OK) {
            if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                status = "true";
                getClasses();
            }
        } else if (requestCode == 13 && resultCode == RESULT_OK) {
            // A scanner result also needs a "code" extra before the member lookup starts.
            if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                if (data.getStringExtra("code") != null) {
                    getMemberData(data.getStringExtra("code"));
                }
            }
        }

    }

    /**
     * Normalizes the scanned code with Tools.getMemberValue and looks up the member's profile. A
     * success shows a dialog whose positive button records attendance through scanClass. The
     * callbacks do nothing on errors, so a failed lookup shows no message.
     */
    private void getMemberData(String member_id_) {
        member_id_ = Tools.getMemberValue(member_id_);
        subscription = WebService.getInstance().getRouter().
                getUserProfileByMember(settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(),
                        member_id_,
                        settings.getLanguage())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CustomerResponse>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CustomerResponse response) {
                        // The title joins name, member id and session count. A member with id 17
                        // and 4 sessions reads "<name> #17", then a newline, then the sessions
                        // label and ": 4".
                        new AlertDialog.Builder(ClassesDetailsActivity.this)
                                .setType(10)
                                .setTitle(response.getResponse().getName() + " #" + response.getResponse().getMember_id() + "\n" + getResources().getString(R.string.sessions) + ": " + response.getResponse().getSessions_count())
                                .setMessage(getResources().getString(R.string.please_select_option))
                                .setImage(R.drawable.ic_coins)
                                .setAnimation(Animation.POP)
                                .setNegativeButton(getResources().getString(R.string.cancel), new OnClickListener() {
                                    @Override
                                    public void onClick() {
                                    }
                                })
                                .setPositiveButton(getResources().getString(R.string.attend_class), new OnClickListener() {
                                    @Override
                                    public void onClick() {
                                        scanClass("" + response.getResponse().getMember_id());
                                    }
                                })
                                .build();
                    }
                });
    }

    /**
     * Records attendance for the shown class using the member id taken from the confirmed profile;
     * unlike the other calls, it shows no loader.
     */
    private void scanClass(String member_id_) {
        // Strip leading zeros, keeping a single "0"
        member_id_ = member_id_.replaceFirst("^0+(?!$)", "");
        // After stripping, "00120" becomes "120" and "000" becomes "0", because the lookahead
        // stops the match before the final zero when nothing follows it.
        Tools.log("scan ", Tools.md5(settings.getGymSetting().getId()) + " - gym_id " + settings.getGymSetting().getId() + " - classes_id " + classes.getId() + " - member_id " + member_id_);

        subscription = WebService.getInstance().getRouter().
                attendClass(settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(),
                        classes.getId(),
                        member_id_)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {

                    @Override
                    public void onCompleted() {

                    }

                    // An IOException shows the connection status and an HTTP error shows the
                    // server message; any other error is dropped.
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof IOException) {
                            showConnectionStatus(false);
                        } else if (e instanceof HttpException) {
                            Tools.snack(Tools.errorMessage(e).getMessage(), ClassesDetailsActivity.this);
                        }
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        // The server's status flag chooses between the success message and the
                        // server's own description.
                        if (response.getError().isStatus()) {
                            Tools.snack(getResources().getString(R.string.class_scanned_success), ClassesDetailsActivity.this);
                        } else {
                            Tools.snack(response.getError().getDesc(), ClassesDetailsActivity.this);
                        }
                    }
                });
    }

    /**
     * Both the back button and the system back key land here. The result is always RESULT_OK, so
     * callers must read the "update" extra to learn whether anything changed.
     */
    @BindClick(R.id.back_btn)
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(RESULT_OK, intent);
        finish();
    }

}
