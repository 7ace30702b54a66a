/*
 * Gives typed access to the personal area consents layout: a placeholder view, a RecyclerView list
 * and an ImageView icon under a LinearLayout root. The root also appears as contentLayout. inflate
 * builds the tree from the layout resource and passes the root to bind. bind looks up the children
 * in a fixed order (placeholder, list, icon), and the first one not found ends the search with a
 * NullPointerException that names its resource.
 */
package com.calnono.one.pl.personalarea.ui.databinding;

import resourceids3.LayoutIds;
import ui.resources.ViewIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class FragmentPersonalAreaConsentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View placeholder;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout contentLayout;

  private FragmentPersonalAreaConsentsBinding(@NonNull LinearLayout rootView,
      @NonNull View placeholder, @NonNull RecyclerView list, @NonNull ImageView icon,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.list = list;
    this.icon = icon;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalAreaConsentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalAreaConsentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root keep its XML layout params, while attaching is left to the
    // check below; attachToParent true with a null parent throws at addView
    View root = inflater.inflate(LayoutIds.fragmentPersonalAreaConsents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalAreaConsentsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the failing one; if
    // placeholder and list are found but icon is not, the message names the icon id
    missingId: {
      id = ViewIds.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = ViewIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root view itself carries an id, so it is also exposed as a field
      LinearLayout contentLayout = (LinearLayout) rootView;

      // rootView and contentLayout are the same object, so changes made through either field reach
      // one view
      return new FragmentPersonalAreaConsentsBinding((LinearLayout) rootView, placeholder, list,
          icon, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
