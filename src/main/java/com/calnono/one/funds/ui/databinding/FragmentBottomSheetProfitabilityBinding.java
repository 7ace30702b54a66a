/*
 * Inflates or binds the profitability bottom sheet layout and exposes its views as typed final
 * fields. bind checks four children in order (start icon, end icon, title, subtitle) and throws
 * NullPointerException naming the first one missing. The root must be a ConstraintLayout, and it
 * also serves as container.
 */
package com.calnono.one.funds.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.main.LayoutIds;
import app.ids.main.WidgetIds;

public final class FragmentBottomSheetProfitabilityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView iconEnd;

  @NonNull
  public final AppCompatImageView iconStart;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Same object as container; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public static FragmentBottomSheetProfitabilityBinding inflate(
      @NonNull LayoutInflater inflater
  ) {
    // With no parent, the inflater builds no layout params for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetProfitabilityBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
  ) {
    // The parent only supplies layout params here. Attaching is a separate addView step, which
    // needs a non-null parent when attachToParent is true.
    @NonNull View root = inflater.inflate(LayoutIds.fragmentBottomSheetProfitability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetProfitabilityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it holding the missing view's id. For
    // example, if only the title is absent, both icons pass and the message names
    // profitabilityTitle.
    missingId: {
      id = WidgetIds.profitabilityIconStart;
      AppCompatImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = WidgetIds.profitabilityIconEnd;
      AppCompatImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = WidgetIds.profitabilityTitle;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = WidgetIds.profitabilitySubtitle;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The root is taken as the container instead of being searched for. A root of another type
      // throws ClassCastException, but only after all four children have been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The root is cast again for rootView, so rootView and container refer to the same object.
      return new FragmentBottomSheetProfitabilityBinding((ConstraintLayout) rootView, iconStart,
          iconEnd, titleView, subtitleView, container);
    }
    // Runs only after a break out of the labeled block.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  private FragmentBottomSheetProfitabilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconStart, @NonNull AppCompatImageView iconEnd,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
