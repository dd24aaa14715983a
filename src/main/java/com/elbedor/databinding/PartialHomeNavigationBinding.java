/*
 * Gives typed references to the views of the partial_home_navigation layout, so callers use fields
 * instead of their own lookups. Both inflate overloads turn the layout into a view tree and pass
 * its root to bind. bind finds each view by id under that root and builds the binding through the
 * private constructor only after every lookup has succeeded. If any view is missing, bind throws a
 * NullPointerException naming that view's resource id. A binding holds only final view references,
 * so it stays tied to the one view tree it was built from.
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
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot. All fields are final
 * and set once in the constructor, so a binding never switches to another view tree.
 */
public final class PartialHomeNavigationBinding implements ViewBinding {
  /**
   * The same object bind received, cast to RelativeLayout. It is kept private and exposed only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Most ...Icon fields pair with a ...Lay field that has the same prefix. Field names follow the
   * Java form of the layout ids, and several ids differ from them in case or underscores.
   */
  @NonNull
  public final AppCompatImageView AboutUsIcon;

  @NonNull
  public final RelativeLayout AboutUsLay;

  @NonNull
  public final AppCompatImageView BMIIcon;

  @NonNull
  public final RelativeLayout BMILay;

  @NonNull
  public final AppCompatImageView ContactUsIcon;

  @NonNull
  public final RelativeLayout ContactUsLay;

  @NonNull
  public final AppCompatImageView RateGymIcon;

  @NonNull
  public final RelativeLayout RateGymLay;

  @NonNull
  public final AppCompatImageView RateIcon;

  @NonNull
  public final RelativeLayout RateLay;

  @NonNull
  public final AppCompatImageView SettingIcon;

  @NonNull
  public final RelativeLayout SettingLay;

  @NonNull
  public final AppCompatImageView ShareIcon;

  @NonNull
  public final RelativeLayout ShareLay;

  @NonNull
  public final AppCompatImageView SignOutIcon;

  @NonNull
  public final RelativeLayout SignOutLay;

  @NonNull
  public final AppCompatImageView StoreIcon;

  @NonNull
  public final RelativeLayout StoreLay;

  @NonNull
  public final AppCompatImageView addGymIcon;

  @NonNull
  public final RelativeLayout addGymLay;

  @NonNull
  public final AppCompatImageView bodyProgressIcon;

  @NonNull
  public final RelativeLayout bodyProgressLay;

  @NonNull
  public final AppCompatImageView branchesIcon;

  /**
   * Found under id branches_lay, not branchesLay. Search the layout by that id, not by the field
   * name.
   */
  @NonNull
  public final RelativeLayout branchesLay;

  @NonNull
  public final AppCompatImageView changeBranchIcon;

  @NonNull
  public final RelativeLayout changeBranchLay;

  @NonNull
  public final AppCompatImageView changeGymIcon;

  @NonNull
  public final RelativeLayout changeGymLay;

  @NonNull
  public final AppCompatImageView clientsReviewsIcon;

  @NonNull
  public final RelativeLayout clientsReviewsLay;

  /**
   * A RoundedImageView from the makeramen library, found under id customer_img. A view with that
   * id but another class makes bind throw ClassCastException.
   */
  @NonNull
  public final RoundedImageView customerImg;

  /**
   * A LocalFontTextView found under id customer_name. It uses the project's own text view class,
   * not the plain platform TextView.
   */
  @NonNull
  public final LocalFontTextView customerName;

  @NonNull
  public final AppCompatImageView galleryIcon;

  @NonNull
  public final RelativeLayout galleryLay;

  @NonNull
  public final AppCompatImageView guidelineIcon;

  /**
   * Paired with guidelineIcon even though the prefixes differ, one singular and one plural. Both
   * names match their layout ids as written.
   */
  @NonNull
  public final RelativeLayout guidelinesLay;

  @NonNull
  public final AppCompatImageView homeIcon;

  @NonNull
  public final RelativeLayout homeLay;

  /**
   * A second RoundedImageView, found under id image_logo.
   */
  @NonNull
  public final RoundedImageView imageLogo;

  /**
   * The only LinearLayout field, and one of the few with no matching icon field.
   */
  @NonNull
  public final LinearLayout lay3;

  /**
   * Has no paired icon field, unlike most other ...Lay fields.
   */
  @NonNull
  public final RelativeLayout loginLay;

  @NonNull
  public final AppCompatImageView newsIcon;

  @NonNull
  public final RelativeLayout newsLay;

  @NonNull
  public final AppCompatImageView ourTeamIcon;

  @NonNull
  public final RelativeLayout ourTeamLay;

  /**
   * Found under id recharge_Icon. Its partner rechargeLay uses recharge_Lay.
   */
  @NonNull
  public final AppCompatImageView rechargeIcon;

  @NonNull
  public final RelativeLayout rechargeLay;

  /**
   * Found under id services_history_Icon. Its partner uses services_history_Lay.
   */
  @NonNull
  public final AppCompatImageView servicesHistoryIcon;

  @NonNull
  public final RelativeLayout servicesHistoryLay;

  @NonNull
  public final AppCompatImageView servicesIcon;

  @NonNull
  public final RelativeLayout servicesLay;

  /**
   * Found under id signIn_SignUp, a LocalFontTextView like customerName and welcomeText.
   */
  @NonNull
  public final LocalFontTextView signInSignUp;

  @NonNull
  public final AppCompatImageView subscriptionsIcon;

  @NonNull
  public final RelativeLayout subscriptionsLay;

  /**
   * Found under id user_profile_imgLay. The next field uses user_profile_Lay, so the two ids
   * differ only in their last part.
   */
  @NonNull
  public final RelativeLayout userProfileImgLay;

  @NonNull
  public final RelativeLayout userProfileLay;

  @NonNull
  public final AppCompatImageView usersIcon;

  /**
   * Found under id users_lay, in lower case, unlike the icon's id usersIcon.
   */
  @NonNull
  public final RelativeLayout usersLay;

  @NonNull
  public final AppCompatImageView videosIcon;

  @NonNull
  public final RelativeLayout videosLay;

  /**
   * Found under id welcome_text. It is the last lookup in bind, so it is reported as missing only
   * when every earlier view was found.
   */
  @NonNull
  public final LocalFontTextView welcomeText;

  /**
   * Private, so bind is the only way to get an instance, and only after it has checked every view
   * for null. Many parameters share a type, so swapping two RelativeLayout or AppCompatImageView
   * arguments would still compile. Keep this order the same as the call in bind.
   */
  private PartialHomeNavigationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView AboutUsIcon, @NonNull RelativeLayout AboutUsLay,
      @NonNull AppCompatImageView BMIIcon, @NonNull RelativeLayout BMILay,
      @NonNull AppCompatImageView ContactUsIcon, @NonNull RelativeLayout ContactUsLay,
      @NonNull AppCompatImageView RateGymIcon, @NonNull RelativeLayout RateGymLay,
      @NonNull AppCompatImageView RateIcon, @NonNull RelativeLayout RateLay,
      @NonNull AppCompatImageView SettingIcon, @NonNull RelativeLayout SettingLay,
      @NonNull AppCompatImageView ShareIcon, @NonNull RelativeLayout ShareLay,
      @NonNull AppCompatImageView SignOutIcon, @NonNull RelativeLayout SignOutLay,
      @NonNull AppCompatImageView StoreIcon, @NonNull RelativeLayout StoreLay,
      @NonNull AppCompatImageView addGymIcon, @NonNull RelativeLayout addGymLay,
      @NonNull AppCompatImageView bodyProgressIcon, @NonNull RelativeLayout bodyProgressLay,
      @NonNull AppCompatImageView branchesIcon, @NonNull RelativeLayout branchesLay,
      @NonNull AppCompatImageView changeBranchIcon, @NonNull RelativeLayout changeBranchLay,
      @NonNull AppCompatImageView changeGymIcon, @NonNull RelativeLayout changeGymLay,
      @NonNull AppCompatImageView clientsReviewsIcon, @NonNull RelativeLayout clientsReviewsLay,
      @NonNull RoundedImageView customerImg, @NonNull LocalFontTextView customerName,
      @NonNull AppCompatImageView galleryIcon, @NonNull RelativeLayout galleryLay,
      @NonNull AppCompatImageView guidelineIcon, @NonNull RelativeLayout guidelinesLay,
      @NonNull AppCompatImageView homeIcon, @NonNull RelativeLayout homeLay,
      @NonNull RoundedImageView imageLogo, @NonNull LinearLayout lay3,
      @NonNull RelativeLayout loginLay, @NonNull AppCompatImageView newsIcon,
      @NonNull RelativeLayout newsLay, @NonNull AppCompatImageView ourTeamIcon,
      @NonNull RelativeLayout ourTeamLay, @NonNull AppCompatImageView rechargeIcon,
      @NonNull RelativeLayout rechargeLay, @NonNull AppCompatImageView servicesHistoryIcon,
      @NonNull RelativeLayout servicesHistoryLay, @NonNull AppCompatImageView servicesIcon,
      @NonNull RelativeLayout servicesLay, @NonNull LocalFontTextView signInSignUp,
      @NonNull AppCompatImageView subscriptionsIcon, @NonNull RelativeLayout subscriptionsLay,
      @NonNull RelativeLayout userProfileImgLay, @NonNull RelativeLayout userProfileLay,
      @NonNull AppCompatImageView usersIcon, @NonNull RelativeLayout usersLay,
      @NonNull AppCompatImageView videosIcon, @NonNull RelativeLayout videosLay,
      @NonNull LocalFontTextView welcomeText) {
    // Plain assignments with no null checks. bind has already rejected null for every argument
    // before it calls here.
    this.rootView = rootView;
    this.AboutUsIcon = AboutUsIcon;
    this.AboutUsLay = AboutUsLay;
    this.BMIIcon = BMIIcon;
    this.BMILay = BMILay;
    this.ContactUsIcon = ContactUsIcon;
    this.ContactUsLay = ContactUsLay;
    this.RateGymIcon = RateGymIcon;
    this.RateGymLay = RateGymLay;
    this.RateIcon = RateIcon;
    this.RateLay = RateLay;
    this.SettingIcon = SettingIcon;
    this.SettingLay = SettingLay;
    this.ShareIcon = ShareIcon;
    this.ShareLay = ShareLay;
    this.SignOutIcon = SignOutIcon;
    this.SignOutLay = SignOutLay;
    this.StoreIcon = StoreIcon;
    this.StoreLay = StoreLay;
    this.addGymIcon = addGymIcon;
    this.addGymLay = addGymLay;
    this.bodyProgressIcon = bodyProgressIcon;
    this.bodyProgressLay = bodyProgressLay;
    this.branchesIcon = branchesIcon;
    this.branchesLay = branchesLay;
    this.changeBranchIcon = changeBranchIcon;
    this.changeBranchLay = changeBranchLay;
    this.changeGymIcon = changeGymIcon;
    this.changeGymLay = changeGymLay;
    this.clientsReviewsIcon = clientsReviewsIcon;
    this.clientsReviewsLay = clientsReviewsLay;
    this.customerImg = customerImg;
    this.customerName = customerName;
    this.galleryIcon = galleryIcon;
    this.galleryLay = galleryLay;
    this.guidelineIcon = guidelineIcon;
    this.guidelinesLay = guidelinesLay;
    this.homeIcon = homeIcon;
    this.homeLay = homeLay;
    this.imageLogo = imageLogo;
    this.lay3 = lay3;
    this.loginLay = loginLay;
    this.newsIcon = newsIcon;
    this.newsLay = newsLay;
    this.ourTeamIcon = ourTeamIcon;
    this.ourTeamLay = ourTeamLay;
    this.rechargeIcon = rechargeIcon;
    this.rechargeLay = rechargeLay;
    this.servicesHistoryIcon = servicesHistoryIcon;
    this.servicesHistoryLay = servicesHistoryLay;
    this.servicesIcon = servicesIcon;
    this.servicesLay = servicesLay;
    this.signInSignUp = signInSignUp;
    this.subscriptionsIcon = subscriptionsIcon;
    this.subscriptionsLay = subscriptionsLay;
    this.userProfileImgLay = userProfileImgLay;
    this.userProfileLay = userProfileLay;
    this.usersIcon = usersIcon;
    this.usersLay = usersLay;
    this.videosIcon = videosIcon;
    this.videosLay = videosLay;
    this.welcomeText = welcomeText;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. Because there is no parent, LayoutInflater
   * cannot build layout params for the root from the layout's layout_ attributes. The caller must
   * add the returned root to a hierarchy itself.
   */
  @NonNull
  public static PartialHomeNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the three-argument overload so inflation and binding follow one path.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. A parent passed with attachToParent false is still used to build layout params for
   * the root.
   */
  @NonNull
  public static PartialHomeNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's own root rather than the parent. bind needs
    // that root, and getRoot must return it.
    View root = inflater.inflate(R.layout.partial_home_navigation, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, adds the root as the parent's last child. That has the
      // same effect as passing true to inflate.
      parent.addView(root);
    }
    // The fresh tree goes through the same checks as any tree given to bind directly.
    return bind(root);
  }

  /**
   * Accepts any view tree that contains these ids under rootView, whether this class inflated it
   * or not. findViewById searches rootView and its descendants. Each result is cast to the
   * declared variable type, so a view with the right id but the wrong class throws
   * ClassCastException rather than being reported as missing.
   */
  @NonNull
  public static PartialHomeNavigationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // A labeled block replaces a chain of nested ifs. Any failed lookup breaks out past the
    // constructor call to the throw below. When every lookup succeeds, the return inside the block
    // ends the method, so the code after the block runs only on failure.
    missingId: {
      // Lookups run in a fixed order. If several views are missing, only the first one in this
      // order is reported. For example, if both AboutUsIcon and welcomeText are missing, the error
      // names AboutUsIcon.
      id = R.id.AboutUsIcon;
      AppCompatImageView AboutUsIcon = rootView.findViewById(id);
      if (AboutUsIcon == null) {
        break missingId;
      }

      id = R.id.AboutUsLay;
      RelativeLayout AboutUsLay = rootView.findViewById(id);
      if (AboutUsLay == null) {
        break missingId;
      }

      id = R.id.BMIIcon;
      AppCompatImageView BMIIcon = rootView.findViewById(id);
      if (BMIIcon == null) {
        break missingId;
      }

      id = R.id.BMILay;
      RelativeLayout BMILay = rootView.findViewById(id);
      if (BMILay == null) {
        break missingId;
      }

      id = R.id.ContactUsIcon;
      AppCompatImageView ContactUsIcon = rootView.findViewById(id);
      if (ContactUsIcon == null) {
        break missingId;
      }

      id = R.id.ContactUsLay;
      RelativeLayout ContactUsLay = rootView.findViewById(id);
      if (ContactUsLay == null) {
        break missingId;
      }

      id = R.id.RateGymIcon;
      AppCompatImageView RateGymIcon = rootView.findViewById(id);
      if (RateGymIcon == null) {
        break missingId;
      }

      id = R.id.RateGymLay;
      RelativeLayout RateGymLay = rootView.findViewById(id);
      if (RateGymLay == null) {
        break missingId;
      }

      id = R.id.RateIcon;
      AppCompatImageView RateIcon = rootView.findViewById(id);
      if (RateIcon == null) {
        break missingId;
      }

      id = R.id.RateLay;
      RelativeLayout RateLay = rootView.findViewById(id);
      if (RateLay == null) {
        break missingId;
      }

      id = R.id.SettingIcon;
      AppCompatImageView SettingIcon = rootView.findViewById(id);
      if (SettingIcon == null) {
        break missingId;
      }

      id = R.id.SettingLay;
      RelativeLayout SettingLay = rootView.findViewById(id);
      if (SettingLay == null) {
        break missingId;
      }

      id = R.id.ShareIcon;
      AppCompatImageView ShareIcon = rootView.findViewById(id);
      if (ShareIcon == null) {
        break missingId;
      }

      id = R.id.ShareLay;
      RelativeLayout ShareLay = rootView.findViewById(id);
      if (ShareLay == null) {
        break missingId;
      }

      id = R.id.SignOutIcon;
      AppCompatImageView SignOutIcon = rootView.findViewById(id);
      if (SignOutIcon == null) {
        break missingId;
      }

      id = R.id.SignOutLay;
      RelativeLayout SignOutLay = rootView.findViewById(id);
      if (SignOutLay == null) {
        break missingId;
      }

      id = R.id.StoreIcon;
      AppCompatImageView StoreIcon = rootView.findViewById(id);
      if (StoreIcon == null) {
        break missingId;
      }

      id = R.id.StoreLay;
      RelativeLayout StoreLay = rootView.findViewById(id);
      if (StoreLay == null) {
        break missingId;
      }

      id = R.id.addGymIcon;
      AppCompatImageView addGymIcon = rootView.findViewById(id);
      if (addGymIcon == null) {
        break missingId;
      }

      id = R.id.addGymLay;
      RelativeLayout addGymLay = rootView.findViewById(id);
      if (addGymLay == null) {
        break missingId;
      }

      id = R.id.bodyProgressIcon;
      AppCompatImageView bodyProgressIcon = rootView.findViewById(id);
      if (bodyProgressIcon == null) {
        break missingId;
      }

      id = R.id.bodyProgressLay;
      RelativeLayout bodyProgressLay = rootView.findViewById(id);
      if (bodyProgressLay == null) {
        break missingId;
      }

      id = R.id.branchesIcon;
      AppCompatImageView branchesIcon = rootView.findViewById(id);
      if (branchesIcon == null) {
        break missingId;
      }

      // This id uses snake case while the surrounding lookups use camel case. Renaming it in the
      // layout changes the R.id constant this line must use.
      id = R.id.branches_lay;
      RelativeLayout branchesLay = rootView.findViewById(id);
      if (branchesLay == null) {
        break missingId;
      }

      id = R.id.changeBranchIcon;
      AppCompatImageView changeBranchIcon = rootView.findViewById(id);
      if (changeBranchIcon == null) {
        break missingId;
      }

      id = R.id.changeBranchLay;
      RelativeLayout changeBranchLay = rootView.findViewById(id);
      if (changeBranchLay == null) {
        break missingId;
      }

      id = R.id.changeGymIcon;
      AppCompatImageView changeGymIcon = rootView.findViewById(id);
      if (changeGymIcon == null) {
        break missingId;
      }

      id = R.id.changeGymLay;
      RelativeLayout changeGymLay = rootView.findViewById(id);
      if (changeGymLay == null) {
        break missingId;
      }

      id = R.id.clientsReviewsIcon;
      AppCompatImageView clientsReviewsIcon = rootView.findViewById(id);
      if (clientsReviewsIcon == null) {
        break missingId;
      }

      id = R.id.clientsReviewsLay;
      RelativeLayout clientsReviewsLay = rootView.findViewById(id);
      if (clientsReviewsLay == null) {
        break missingId;
      }

      // From here on, several ids, such as customer_img, customer_name and image_logo, are snake
      // case, while their fields are camel case.
      id = R.id.customer_img;
      RoundedImageView customerImg = rootView.findViewById(id);
      if (customerImg == null) {
        break missingId;
      }

      id = R.id.customer_name;
      LocalFontTextView customerName = rootView.findViewById(id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.galleryIcon;
      AppCompatImageView galleryIcon = rootView.findViewById(id);
      if (galleryIcon == null) {
        break missingId;
      }

      id = R.id.galleryLay;
      RelativeLayout galleryLay = rootView.findViewById(id);
      if (galleryLay == null) {
        break missingId;
      }

      id = R.id.guidelineIcon;
      AppCompatImageView guidelineIcon = rootView.findViewById(id);
      if (guidelineIcon == null) {
        break missingId;
      }

      id = R.id.guidelinesLay;
      RelativeLayout guidelinesLay = rootView.findViewById(id);
      if (guidelinesLay == null) {
        break missingId;
      }

      id = R.id.homeIcon;
      AppCompatImageView homeIcon = rootView.findViewById(id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.homeLay;
      RelativeLayout homeLay = rootView.findViewById(id);
      if (homeLay == null) {
        break missingId;
      }

      id = R.id.image_logo;
      RoundedImageView imageLogo = rootView.findViewById(id);
      if (imageLogo == null) {
        break missingId;
      }

      // The variable's type decides the cast. If this id is put on a view that is not a
      // LinearLayout in the layout, bind fails here with a ClassCastException.
      id = R.id.lay3;
      LinearLayout lay3 = rootView.findViewById(id);
      if (lay3 == null) {
        break missingId;
      }

      id = R.id.loginLay;
      RelativeLayout loginLay = rootView.findViewById(id);
      if (loginLay == null) {
        break missingId;
      }

      id = R.id.newsIcon;
      AppCompatImageView newsIcon = rootView.findViewById(id);
      if (newsIcon == null) {
        break missingId;
      }

      id = R.id.newsLay;
      RelativeLayout newsLay = rootView.findViewById(id);
      if (newsLay == null) {
        break missingId;
      }

      id = R.id.ourTeamIcon;
      AppCompatImageView ourTeamIcon = rootView.findViewById(id);
      if (ourTeamIcon == null) {
        break missingId;
      }

      id = R.id.ourTeamLay;
      RelativeLayout ourTeamLay = rootView.findViewById(id);
      if (ourTeamLay == null) {
        break missingId;
      }

      // The recharge and services ids mix underscores with a capital Icon or Lay suffix. They must
      // be written exactly as they appear in the layout.
      id = R.id.recharge_Icon;
      AppCompatImageView rechargeIcon = rootView.findViewById(id);
      if (rechargeIcon == null) {
        break missingId;
      }

      id = R.id.recharge_Lay;
      RelativeLayout rechargeLay = rootView.findViewById(id);
      if (rechargeLay == null) {
        break missingId;
      }

      id = R.id.services_history_Icon;
      AppCompatImageView servicesHistoryIcon = rootView.findViewById(id);
      if (servicesHistoryIcon == null) {
        break missingId;
      }

      id = R.id.services_history_Lay;
      RelativeLayout servicesHistoryLay = rootView.findViewById(id);
      if (servicesHistoryLay == null) {
        break missingId;
      }

      id = R.id.services_Icon;
      AppCompatImageView servicesIcon = rootView.findViewById(id);
      if (servicesIcon == null) {
        break missingId;
      }

      id = R.id.services_Lay;
      RelativeLayout servicesLay = rootView.findViewById(id);
      if (servicesLay == null) {
        break missingId;
      }

      id = R.id.signIn_SignUp;
      LocalFontTextView signInSignUp = rootView.findViewById(id);
      if (signInSignUp == null) {
        break missingId;
      }

      id = R.id.subscriptionsIcon;
      AppCompatImageView subscriptionsIcon = rootView.findViewById(id);
      if (subscriptionsIcon == null) {
        break missingId;
      }

      id = R.id.subscriptionsLay;
      RelativeLayout subscriptionsLay = rootView.findViewById(id);
      if (subscriptionsLay == null) {
        break missingId;
      }

      // userProfileImgLay and userProfileLay share a prefix but are separate views with separate
      // ids.
      id = R.id.user_profile_imgLay;
      RelativeLayout userProfileImgLay = rootView.findViewById(id);
      if (userProfileImgLay == null) {
        break missingId;
      }

      id = R.id.user_profile_Lay;
      RelativeLayout userProfileLay = rootView.findViewById(id);
      if (userProfileLay == null) {
        break missingId;
      }

      id = R.id.usersIcon;
      AppCompatImageView usersIcon = rootView.findViewById(id);
      if (usersIcon == null) {
        break missingId;
      }

      id = R.id.users_lay;
      RelativeLayout usersLay = rootView.findViewById(id);
      if (usersLay == null) {
        break missingId;
      }

      id = R.id.videosIcon;
      AppCompatImageView videosIcon = rootView.findViewById(id);
      if (videosIcon == null) {
        break missingId;
      }

      id = R.id.videosLay;
      RelativeLayout videosLay = rootView.findViewById(id);
      if (videosLay == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means all the views were found.
      id = R.id.welcome_text;
      LocalFontTextView welcomeText = rootView.findViewById(id);
      if (welcomeText == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. The cast needs rootView to
      // be a RelativeLayout. Otherwise it throws ClassCastException, and only after all the
      // lookups have succeeded.
      return new PartialHomeNavigationBinding((RelativeLayout) rootView, AboutUsIcon, AboutUsLay,
          BMIIcon, BMILay, ContactUsIcon, ContactUsLay, RateGymIcon, RateGymLay, RateIcon, RateLay,
          SettingIcon, SettingLay, ShareIcon, ShareLay, SignOutIcon, SignOutLay, StoreIcon,
          StoreLay, addGymIcon, addGymLay, bodyProgressIcon, bodyProgressLay, branchesIcon,
          branchesLay, changeBranchIcon, changeBranchLay, changeGymIcon, changeGymLay,
          clientsReviewsIcon, clientsReviewsLay, customerImg, customerName, galleryIcon, galleryLay,
          guidelineIcon, guidelinesLay, homeIcon, homeLay, imageLogo, lay3, loginLay, newsIcon,
          newsLay, ourTeamIcon, ourTeamLay, rechargeIcon, rechargeLay, servicesHistoryIcon,
          servicesHistoryLay, servicesIcon, servicesLay, signInSignUp, subscriptionsIcon,
          subscriptionsLay, userProfileImgLay, userProfileLay, usersIcon, usersLay, videosIcon,
          videosLay, welcomeText);
    }
    // The id always holds the lookup that failed, because every branch assigns it before breaking.
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.elbedor:id/AboutUsIcon".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller gets either a complete binding or an
    // exception, never a partly filled one. With the example id, the message reads "Missing
    // required view with ID: com.elbedor:id/AboutUsIcon".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
