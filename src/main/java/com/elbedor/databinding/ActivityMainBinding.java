/*
 * Binds the main screen, whose root is a DrawerLayout holding a navigation view and an included
 * toolbar layout. bind casts the root and finds the navigation view. It then finds the included
 * layout's root view, delegates it to ToolbarAppBarMainBinding.bind, and keeps that nested binding
 * as a field.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  /**
   * A nested binding rather than a view, so callers reach the toolbar's views through it.
   */
  @NonNull
  public final ToolbarAppBarMainBinding toolbarAppBarMain;

  /**
   * Private, so instances exist only after bind has found both children and built the nested
   * binding.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navView, @NonNull ToolbarAppBarMainBinding toolbarAppBarMain) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
    this.toolbarAppBarMain = toolbarAppBarMain;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast precedes the lookups, so a root that is not a DrawerLayout fails with
      // ClassCastException before any ID check. The result is the same object stored as rootView.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.toolbar_app_bar_main;
      // Kept as a plain View, since only its presence is checked here; the nested bind resolves
      // the included layout's children. Any exception from that call propagates unchanged instead
      // of reaching the throw below.
      View toolbarAppBarMain = rootView.findViewById(id);
      if (toolbarAppBarMain == null) {
        break missingId;
      }
      ToolbarAppBarMainBinding binding_toolbarAppBarMain = ToolbarAppBarMainBinding.bind(toolbarAppBarMain);

      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, navView,
          binding_toolbarAppBarMain);
    }
    // Reached only when nav_view or toolbar_app_bar_main is absent. id holds whichever lookup
    // failed first, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
