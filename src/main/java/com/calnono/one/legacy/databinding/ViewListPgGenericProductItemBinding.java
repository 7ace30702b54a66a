/*
 * Binds the viewListPgGenericProductItem layout, whose root must be a LinearLayout, to a divider
 * and three product text views held in final fields. The inflate overloads create the root and
 * hand it to bind, which searches the children in order and throws NullPointerException naming the
 * first missing ID. optionProductInfoLayout is the root itself, so it and getRoot() return the
 * same LinearLayout.
 */
package com.calnono.one.legacy.databinding;

import app.resids.ResourceIds;
import app.resids.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewListPgGenericProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View optionDivider;

  /**
   * Same object as rootView, filled in bind by casting the root.
   */
  @NonNull
  public final LinearLayout optionProductInfoLayout;

  @NonNull
  public final TextView optionProductTitle;

  @NonNull
  public final TextView optionProductdescription;

  @NonNull
  public final TextView optionProductsubtitle;

  private ViewListPgGenericProductItemBinding(@NonNull LinearLayout rootView,
      @NonNull View optionDivider, @NonNull LinearLayout optionProductInfoLayout,
      @NonNull TextView optionProductTitle, @NonNull TextView optionProductdescription,
      @NonNull TextView optionProductsubtitle) {
    this.rootView = rootView;
    this.optionDivider = optionDivider;
    this.optionProductInfoLayout = optionProductInfoLayout;
    this.optionProductTitle = optionProductTitle;
    this.optionProductdescription = optionProductdescription;
    this.optionProductsubtitle = optionProductsubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListPgGenericProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListPgGenericProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the root itself; attachToParent true requires a
    // non-null parent for addView.
    View view = inflater.inflate(LayoutIds.viewListPgGenericProductItem, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ViewListPgGenericProductItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = ResourceIds.optionDivider;
      View optionDivider = ViewBindings.findChildViewById(rootView, id);
      if (optionDivider == null) {
        break missingId;
      }

      // The child search skips the root, so this is a cast. A root of another ViewGroup type
      // throws ClassCastException here once optionDivider has been found.
      LinearLayout optionProductInfoLayout = (LinearLayout) rootView;

      id = ResourceIds.optionProductTitle;
      TextView optionProductTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionProductTitle == null) {
        break missingId;
      }

      id = ResourceIds.optionProductdescription;
      // A view with this ID that is not a TextView fails the cast with ClassCastException; a null
      // result reaches the check below.
      TextView optionProductdescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionProductdescription == null) {
        break missingId;
      }

      id = ResourceIds.optionProductsubtitle;
      TextView optionProductsubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionProductsubtitle == null) {
        break missingId;
      }

      return new ViewListPgGenericProductItemBinding((LinearLayout) rootView, optionDivider,
          optionProductInfoLayout, optionProductTitle, optionProductdescription,
          optionProductsubtitle);
    }
    // If optionProductTitle and optionProductsubtitle are both missing, the search stops at
    // optionProductTitle and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
