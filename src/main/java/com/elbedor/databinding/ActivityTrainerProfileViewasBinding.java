/*
 * Binds the views of the activity_trainer_profile_viewas layout to typed, final fields, so callers
 * can reach them without their own lookups. Callers either inflate the layout through one of the
 * two inflate overloads, both of which end in bind, or pass an already inflated root straight to
 * bind. bind looks up each view by id in a fixed order, stops at the first one missing and throws,
 * so an instance exists only when every field has found its view. The root must be a
 * CoordinatorLayout; it is kept privately as rootView and also exposed as coordinatorLayout. An
 * instance holds nothing but these view references.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityTrainerProfileViewasBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot. It is the same object as coordinatorLayout,
   * because bind casts the one root view for both fields.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView bio;

  @NonNull
  public final LinearLayout bioLay;

  @NonNull
  public final LocalFontTextView birthDate;

  @NonNull
  public final LinearLayout birthDateLay;

  @NonNull
  public final CardView cardView;

  /**
   * Not found by id: bind fills it with the root view itself, cast to CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RoundedImageView customerPhoto;

  @NonNull
  public final LinearLayout customerPhotoLay;

  @NonNull
  public final AppCompatImageView deleteBtn;

  @NonNull
  public final AppCompatImageView editBtn;

  @NonNull
  public final LocalFontTextView email;

  @NonNull
  public final LinearLayout emailLay;

  @NonNull
  public final LocalFontTextView firstname;

  /**
   * Typed as RelativeLayout despite its name. bind assigns the lookup result to this type, so code
   * using the field gets RelativeLayout methods only.
   */
  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LocalFontTextView gender;

  @NonNull
  public final LinearLayout genderLay;

  /**
   * Also a RelativeLayout container rather than an image view; the photo itself is customerPhoto.
   */
  @NonNull
  public final RelativeLayout img;

  @NonNull
  public final LocalFontTextView nutritionCount;

  @NonNull
  public final LinearLayout nutritionLay;

  @NonNull
  public final LinearLayout parentLay;

  @NonNull
  public final LocalFontTextView phone;

  @NonNull
  public final LinearLayout phoneLay;

  @NonNull
  public final LocalFontTextView position;

  @NonNull
  public final LocalFontTextView position2;

  @NonNull
  public final LinearLayout positionLay;

  @NonNull
  public final LocalFontTextView postsCount;

  @NonNull
  public final LinearLayout postsLay;

  @NonNull
  public final LocalFontTextView request;

  @NonNull
  public final CardView requestCard;

  @NonNull
  public final LocalFontTextView requestSession;

  @NonNull
  public final CardView requestSessionCard;

  @NonNull
  public final CardView sessionsCard;

  @NonNull
  public final LocalFontTextView sessionsCount;

  @NonNull
  public final CardView subscribeCardView;

  @NonNull
  public final LocalFontTextView subscribeFees;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final LocalFontTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout userLay;

  @NonNull
  public final LocalFontTextView usersCount;

  @NonNull
  public final LocalFontTextView workoutsCount;

  @NonNull
  public final LinearLayout workoutsLay;

  /**
   * Private, and takes every view already resolved by bind, so no caller can build a binding
   * around a null or unchecked view.
   */
  private ActivityTrainerProfileViewasBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontTextView bio, @NonNull LinearLayout bioLay, @NonNull LocalFontTextView birthDate,
      @NonNull LinearLayout birthDateLay, @NonNull CardView cardView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RoundedImageView customerPhoto,
      @NonNull LinearLayout customerPhotoLay, @NonNull AppCompatImageView deleteBtn,
      @NonNull AppCompatImageView editBtn, @NonNull LocalFontTextView email,
      @NonNull LinearLayout emailLay, @NonNull LocalFontTextView firstname,
      @NonNull RelativeLayout frameLayout, @NonNull LocalFontTextView gender,
      @NonNull LinearLayout genderLay, @NonNull RelativeLayout img,
      @NonNull LocalFontTextView nutritionCount, @NonNull LinearLayout nutritionLay,
      @NonNull LinearLayout parentLay, @NonNull LocalFontTextView phone,
      @NonNull LinearLayout phoneLay, @NonNull LocalFontTextView position,
      @NonNull LocalFontTextView position2, @NonNull LinearLayout positionLay,
      @NonNull LocalFontTextView postsCount, @NonNull LinearLayout postsLay,
      @NonNull LocalFontTextView request, @NonNull CardView requestCard,
      @NonNull LocalFontTextView requestSession, @NonNull CardView requestSessionCard,
      @NonNull CardView sessionsCard, @NonNull LocalFontTextView sessionsCount,
      @NonNull CardView subscribeCardView, @NonNull LocalFontTextView subscribeFees,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull LocalFontTextView title,
      @NonNull Toolbar toolbar, @NonNull LinearLayout userLay,
      @NonNull LocalFontTextView usersCount, @NonNull LocalFontTextView workoutsCount,
      @NonNull LinearLayout workoutsLay) {
    // Only stores references. The views stay owned by their hierarchy, and the binding does not
    // detach them or hold any other state.
    this.rootView = rootView;
    this.bio = bio;
    this.bioLay = bioLay;
    this.birthDate = birthDate;
    this.birthDateLay = birthDateLay;
    this.cardView = cardView;
    this.coordinatorLayout = coordinatorLayout;
    this.customerPhoto = customerPhoto;
    this.customerPhotoLay = customerPhotoLay;
    this.deleteBtn = deleteBtn;
    this.editBtn = editBtn;
    this.email = email;
    this.emailLay = emailLay;
    this.firstname = firstname;
    this.frameLayout = frameLayout;
    this.gender = gender;
    this.genderLay = genderLay;
    this.img = img;
    this.nutritionCount = nutritionCount;
    this.nutritionLay = nutritionLay;
    this.parentLay = parentLay;
    this.phone = phone;
    this.phoneLay = phoneLay;
    this.position = position;
    this.position2 = position2;
    this.positionLay = positionLay;
    this.postsCount = postsCount;
    this.postsLay = postsLay;
    this.request = request;
    this.requestCard = requestCard;
    this.requestSession = requestSession;
    this.requestSessionCard = requestSessionCard;
    this.sessionsCard = sessionsCard;
    this.sessionsCount = sessionsCount;
    this.subscribeCardView = subscribeCardView;
    this.subscribeFees = subscribeFees;
    this.swiperefresh = swiperefresh;
    this.title = title;
    this.toolbar = toolbar;
    this.userLay = userLay;
    this.usersCount = usersCount;
    this.workoutsCount = workoutsCount;
    this.workoutsLay = workoutsLay;
  }

  /**
   * Returns the exact CoordinatorLayout that bind received, with the return type narrowed from
   * View.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so the null parent is never dereferenced.
   * The root then gets no LayoutParams derived from a parent.
   */
  @NonNull
  public static ActivityTrainerProfileViewasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is then called on it directly.
   */
  @NonNull
  public static ActivityTrainerProfileViewasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // the parent's type. It also makes inflate return the layout's own top view rather than the
    // parent, which bind needs as its root.
    View root = inflater.inflate(R.layout.activity_trainer_profile_viewas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the view is attached. If a view is missing, the exception is thrown with
    // root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy holds the layout's ids. findViewById checks rootView itself
   * and then its descendants. If an id appears more than once, the first match found is the one
   * bound.
   */
  @NonNull
  public static ActivityTrainerProfileViewasBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the labeled block on the first missing view, leaving its id in "id".
    int id;
    missingId: {
      // Lookups run in this fixed order, so the error names the earliest missing id in this
      // sequence. For example, if both bio and email are absent, only bio is reported.
      id = R.id.bio;
      // findViewById's generic result is cast to the declared type on assignment. A view of
      // another class under this id therefore throws ClassCastException before the null check is
      // reached.
      LocalFontTextView bio = rootView.findViewById(id);
      if (bio == null) {
        break missingId;
      }

      id = R.id.bioLay;
      LinearLayout bioLay = rootView.findViewById(id);
      if (bioLay == null) {
        break missingId;
      }

      id = R.id.birth_date;
      LocalFontTextView birthDate = rootView.findViewById(id);
      if (birthDate == null) {
        break missingId;
      }

      id = R.id.birth_dateLay;
      LinearLayout birthDateLay = rootView.findViewById(id);
      if (birthDateLay == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // The root fills coordinatorLayout without any id lookup. A root that is not a
      // CoordinatorLayout throws ClassCastException here, but only once bio through card_view have
      // all been found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.customer_photo;
      RoundedImageView customerPhoto = rootView.findViewById(id);
      if (customerPhoto == null) {
        break missingId;
      }

      id = R.id.customer_photo_lay;
      LinearLayout customerPhotoLay = rootView.findViewById(id);
      if (customerPhotoLay == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      AppCompatImageView deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      AppCompatImageView editBtn = rootView.findViewById(id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.email;
      LocalFontTextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailLay;
      LinearLayout emailLay = rootView.findViewById(id);
      if (emailLay == null) {
        break missingId;
      }

      id = R.id.firstname;
      LocalFontTextView firstname = rootView.findViewById(id);
      if (firstname == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.gender;
      LocalFontTextView gender = rootView.findViewById(id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.genderLay;
      LinearLayout genderLay = rootView.findViewById(id);
      if (genderLay == null) {
        break missingId;
      }

      id = R.id.img;
      RelativeLayout img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.nutrition_count;
      LocalFontTextView nutritionCount = rootView.findViewById(id);
      if (nutritionCount == null) {
        break missingId;
      }

      id = R.id.nutrition_lay;
      LinearLayout nutritionLay = rootView.findViewById(id);
      if (nutritionLay == null) {
        break missingId;
      }

      id = R.id.parentLay;
      LinearLayout parentLay = rootView.findViewById(id);
      if (parentLay == null) {
        break missingId;
      }

      id = R.id.phone;
      LocalFontTextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneLay;
      LinearLayout phoneLay = rootView.findViewById(id);
      if (phoneLay == null) {
        break missingId;
      }

      id = R.id.position;
      LocalFontTextView position = rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }

      id = R.id.position2;
      LocalFontTextView position2 = rootView.findViewById(id);
      if (position2 == null) {
        break missingId;
      }

      id = R.id.position_lay;
      LinearLayout positionLay = rootView.findViewById(id);
      if (positionLay == null) {
        break missingId;
      }

      id = R.id.posts_count;
      LocalFontTextView postsCount = rootView.findViewById(id);
      if (postsCount == null) {
        break missingId;
      }

      id = R.id.posts_lay;
      LinearLayout postsLay = rootView.findViewById(id);
      if (postsLay == null) {
        break missingId;
      }

      id = R.id.request;
      LocalFontTextView request = rootView.findViewById(id);
      if (request == null) {
        break missingId;
      }

      id = R.id.requestCard;
      CardView requestCard = rootView.findViewById(id);
      if (requestCard == null) {
        break missingId;
      }

      id = R.id.request_Session;
      LocalFontTextView requestSession = rootView.findViewById(id);
      if (requestSession == null) {
        break missingId;
      }

      id = R.id.request_Session_card;
      CardView requestSessionCard = rootView.findViewById(id);
      if (requestSessionCard == null) {
        break missingId;
      }

      id = R.id.sessions_card;
      CardView sessionsCard = rootView.findViewById(id);
      if (sessionsCard == null) {
        break missingId;
      }

      id = R.id.sessions_count;
      LocalFontTextView sessionsCount = rootView.findViewById(id);
      if (sessionsCount == null) {
        break missingId;
      }

      id = R.id.subscribe_card_view;
      CardView subscribeCardView = rootView.findViewById(id);
      if (subscribeCardView == null) {
        break missingId;
      }

      id = R.id.subscribeFees;
      LocalFontTextView subscribeFees = rootView.findViewById(id);
      if (subscribeFees == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = rootView.findViewById(id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.title;
      LocalFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_lay;
      LinearLayout userLay = rootView.findViewById(id);
      if (userLay == null) {
        break missingId;
      }

      id = R.id.users_count;
      LocalFontTextView usersCount = rootView.findViewById(id);
      if (usersCount == null) {
        break missingId;
      }

      id = R.id.workouts_count;
      LocalFontTextView workoutsCount = rootView.findViewById(id);
      if (workoutsCount == null) {
        break missingId;
      }

      id = R.id.workouts_lay;
      LinearLayout workoutsLay = rootView.findViewById(id);
      if (workoutsLay == null) {
        break missingId;
      }

      // Reached only when all forty-one id lookups succeeded. The root is cast again for the
      // private rootView field, so it matches coordinatorLayout.
      return new ActivityTrainerProfileViewasBinding((CoordinatorLayout) rootView, bio, bioLay,
          birthDate, birthDateLay, cardView, coordinatorLayout, customerPhoto, customerPhotoLay,
          deleteBtn, editBtn, email, emailLay, firstname, frameLayout, gender, genderLay, img,
          nutritionCount, nutritionLay, parentLay, phone, phoneLay, position, position2,
          positionLay, postsCount, postsLay, request, requestCard, requestSession, requestSessionCard,
          sessionsCard, sessionsCount, subscribeCardView, subscribeFees, swiperefresh, title,
          toolbar, userLay, usersCount, workoutsCount, workoutsLay);
    }
    // Turns the int id from the first failed lookup into its full resource name, in the form
    // "com.elbedor:id/bio", so the message names the view. Each call reports only one missing
    // view, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null means callers of bind and of both
    // inflate overloads never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
