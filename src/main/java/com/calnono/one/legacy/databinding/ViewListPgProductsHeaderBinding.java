/*
 * Binds the viewListPgProductsHeader layout, whose root must be a LinearLayout, to typed final
 * fields for a header icon, two RelativeLayout parts, three header texts, and a button layout with
 * two texts. bind looks up nine children in order and throws NullPointerException naming the first
 * missing ID. The inflate overloads only create the root and pass it on. headerInfoLayout is not
 * looked up but is the root itself, so it and getRoot() return the same LinearLayout.
 */
package com.calnono.one.legacy.databinding;

import app.resids.ResourceIds;
import app.resids.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.presentation.view.text.MutableAutoSizeTextView;

public final class ViewListPgProductsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headerIcon;

  /**
   * Same object as rootView, filled in bind by a cast of the root.
   */
  @NonNull
  public final LinearLayout headerInfoLayout;

  @NonNull
  public final RelativeLayout leftPart;

  @NonNull
  public final RelativeLayout rightPart;

  @NonNull
  public final TextView symbolHeader;

  /**
   * Declared as MutableAutoSizeTextView, so bind casts to that class, and a view under this ID
   * that is not one throws ClassCastException.
   */
  @NonNull
  public final MutableAutoSizeTextView textHeader;

  @NonNull
  public final TextView textValueHeader;

  @NonNull
  public final LinearLayout btnHeaderTitleLayout;

  @NonNull
  public final TextView btnHeaderText;

  @NonNull
  public final TextView btnHeaderTitle;

  private ViewListPgProductsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headerIcon, @NonNull LinearLayout headerInfoLayout,
      @NonNull RelativeLayout leftPart, @NonNull RelativeLayout rightPart,
      @NonNull TextView symbolHeader, @NonNull MutableAutoSizeTextView textHeader,
      @NonNull TextView textValueHeader, @NonNull LinearLayout btnHeaderTitleLayout,
      @NonNull TextView btnHeaderText, @NonNull TextView btnHeaderTitle) {
    this.rootView = rootView;
    this.headerIcon = headerIcon;
    this.headerInfoLayout = headerInfoLayout;
    this.leftPart = leftPart;
    this.rightPart = rightPart;
    this.symbolHeader = symbolHeader;
    this.textHeader = textHeader;
    this.textValueHeader = textValueHeader;
    this.btnHeaderTitleLayout = btnHeaderTitleLayout;
    this.btnHeaderText = btnHeaderText;
    this.btnHeaderTitle = btnHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListPgProductsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached and gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListPgProductsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the root itself, not parent, and parent only lends
    // LayoutParams until addView. Passing attachToParent true requires a non-null parent.
    View view = inflater.inflate(LayoutIds.viewListPgProductsHeader, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ViewListPgProductsHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = ResourceIds.headerIcon;
      // The search covers the root's descendants, not the root, and returns null for a root that
      // is not a ViewGroup, so such a root is reported as missing headerIcon.
      ImageView headerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      // Taken by cast because the child search skips the root; a root of another ViewGroup type
      // throws ClassCastException here after headerIcon was found.
      LinearLayout headerInfoLayout = (LinearLayout) rootView;

      id = ResourceIds.leftPart;
      RelativeLayout leftPart = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftPart == null) {
        break missingId;
      }

      id = ResourceIds.rightPart;
      RelativeLayout rightPart = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightPart == null) {
        break missingId;
      }

      id = ResourceIds.symbolHeader;
      TextView symbolHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (symbolHeader == null) {
        break missingId;
      }

      id = ResourceIds.textHeader;
      MutableAutoSizeTextView textHeader = (MutableAutoSizeTextView) ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = ResourceIds.textValueHeader;
      TextView textValueHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textValueHeader == null) {
        break missingId;
      }

      id = ResourceIds.btnHeaderTitleLayout;
      LinearLayout btnHeaderTitleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderTitleLayout == null) {
        break missingId;
      }

      id = ResourceIds.btnHeaderText;
      TextView btnHeaderText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderText == null) {
        break missingId;
      }

      id = ResourceIds.btnHeaderTitle;
      TextView btnHeaderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; rootView and headerInfoLayout are then the
      // same object.
      return new ViewListPgProductsHeaderBinding((LinearLayout) rootView, headerIcon,
          headerInfoLayout, leftPart, rightPart, symbolHeader, textHeader, textValueHeader,
          btnHeaderTitleLayout, btnHeaderText, btnHeaderTitle);
    }
    // If btnHeaderText and btnHeaderTitle are both missing, id was last set to btnHeaderText, so
    // that name is reported in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
