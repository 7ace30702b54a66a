/*
 * Binds custom_tab_component_layout, whose FrameLayout root wraps a card, a text view and a
 * CustomTabLayout. inflate builds the tree and optionally attaches it, then bind casts the root
 * and looks up the card, the text and the tab layout in that order. If any lookup fails, bind
 * throws with that view's resource name.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.calnono.one.presentation.view.tab.CustomTabLayout;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class CustomTabComponentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by the id tabLayout, and looked up last, so it is reported only after the card and the
   * text are found.
   */
  @NonNull
  public final CustomTabLayout tabLayout;

  /**
   * This is the root itself, not a child, so tabContainer and getRoot() return the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout tabContainer;

  /**
   * Resolved from Ids.tabComponentText, not Ids.tabText, so a layout that uses the id tabText here
   * fails binding.
   */
  @NonNull
  public final AppCompatTextView tabText;

  @NonNull
  public final CardView tabCard;

  @NonNull
  public static CustomTabComponentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabComponentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the view is added to it below when attachToParent is
    // true, which also needs parent to be non-null.
    View root = inflater.inflate(LayoutIds.custom_tab_component_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabComponentLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when every child exists.
      FrameLayout tabContainer = (FrameLayout) rootView;
      id = Ids.tabCard;
      CardView tabCard = ViewBindings.findChildViewById(rootView, id);
      if (tabCard == null) {
        break missingId;
      }

      id = Ids.tabComponentText;
      AppCompatTextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      id = Ids.tabLayout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // rootView and tabContainer receive the same object, cast twice.
      return new CustomTabComponentLayoutBinding((FrameLayout) rootView, tabLayout, tabContainer,
          tabText, tabCard);
    }
    // Example: if the card is present but the text and tab layout are both missing, the text
    // lookup exits first, so the message names the resource behind Ids.tabComponentText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private CustomTabComponentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CustomTabLayout tabLayout, @NonNull FrameLayout tabContainer,
      @NonNull AppCompatTextView tabText, @NonNull CardView tabCard) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tabContainer = tabContainer;
    this.tabText = tabText;
    this.tabCard = tabCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
