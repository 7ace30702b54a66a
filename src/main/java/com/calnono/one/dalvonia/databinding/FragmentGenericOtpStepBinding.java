/*
 * Gives typed access to the views of a one-time-code step layout. inflate creates the layout
 * detached, adds it to a parent only on request, and passes the root to bind. bind finds seven
 * descendants by id in order, keeping the id of the lookup in progress in one local. It builds the
 * binding only if each lookup returns non-null, and otherwise throws a NullPointerException naming
 * the missing id's resource. The root must be a LinearLayout because it fills both rootView and
 * rootLayout.
 */
package com.calnono.one.dalvonia.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.dalvonia.DalvoniaLayoutIds;
import com.calnono.one.dalvonia.DalvoniaViewIds;
import com.calnono.one.presentation.view.button.DebouncingButton;

public final class FragmentGenericOtpStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DebouncingButton button;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  /**
   * This field is bound from id editText, so renaming either side only needs the lookup in bind to
   * agree.
   */
  @NonNull
  public final EditText input;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final LinearLayout rootLayout;

  private FragmentGenericOtpStepBinding(@NonNull LinearLayout rootView,
      @NonNull DebouncingButton button, @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout, @NonNull EditText input, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView descriptionView,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.button = button;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.input = input;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.descriptionView = descriptionView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenericOtpStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenericOtpStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the return value. Attaching happens below,
    // where parent must be non-null if attachToParent is true.
    View root = inflater.inflate(DalvoniaLayoutIds.fragmentGenericOtpStep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenericOtpStepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // After a break, id still holds the id whose lookup returned null, because each id is assigned
    // just before its lookup.
    missingId: {
      id = DalvoniaViewIds.button;
      DebouncingButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = DalvoniaViewIds.firstLayout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = DalvoniaViewIds.secondLayout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = DalvoniaViewIds.editText;
      // findChildViewById is generic, so the cast to EditText happens on assignment. A view of an
      // incompatible type under editText throws ClassCastException here, not the missing-view
      // error.
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = DalvoniaViewIds.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = DalvoniaViewIds.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = DalvoniaViewIds.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      // rootLayout is the root cast, not a looked-up child, so it is the same object that
      // getRoot() returns.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new FragmentGenericOtpStepBinding((LinearLayout) rootView, button, firstLayout,
          secondLayout, input, titleView, subtitleView, descriptionView, rootLayout);
    }
    // The failed id becomes a qualified resource name for the exception message; an id unknown to
    // the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
