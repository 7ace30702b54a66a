/*
 * Gives typed access to the views of the contactless-settings layout. `inflate` builds the view
 * tree and passes its root to `bind`, which looks up eight required child views by id and hands
 * them, with the root, to the private constructor. The root also serves as `clContent`, so
 * `getRoot()` and `clContent` return the same `ConstraintLayout`. When a required view is absent,
 * `bind` throws a `NullPointerException` naming that view's resource, so a returned binding has
 * every field set. All fields are final and set once, at construction.
 */
package com.calnono.one.pl.blik.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources10.LayoutIds;
import app.resources10.ViewIds;

import androidx.viewbinding.ViewBindings;

public final class FragmentBlikContactlessSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: `bind` fills this with the root itself, so changing its padding or
   * visibility changes the whole screen root.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final View separator;

  /**
   * Filled from the view with id `contactlessTitle`.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final SwitchCompat contactlessSwitch;

  @NonNull
  public final TextView contactlessDescription;

  @NonNull
  public final Button contactlessButton;

  @NonNull
  public final View contactlessButtonSeparator;

  @NonNull
  public final TextView contactlessInfo;

  @NonNull
  public final TextView contactlessHint;

  /**
   * Only `bind` calls this, and only once every lookup has succeeded, so no argument here is ever
   * null.
   */
  private FragmentBlikContactlessSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull View separator, @NonNull TextView textView,
      @NonNull SwitchCompat contactlessSwitch, @NonNull TextView contactlessDescription,
      @NonNull Button contactlessButton, @NonNull View contactlessButtonSeparator,
      @NonNull TextView contactlessInfo, @NonNull TextView contactlessHint) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.separator = separator;
    this.textView = textView;
    this.contactlessSwitch = contactlessSwitch;
    this.contactlessDescription = contactlessDescription;
    this.contactlessButton = contactlessButton;
    this.contactlessButtonSeparator = contactlessButtonSeparator;
    this.contactlessInfo = contactlessInfo;
    this.contactlessHint = contactlessHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlikContactlessSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's `layout_` attributes from XML are not turned into
    // `LayoutParams`, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlikContactlessSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps `inflate` returning the layout root itself rather than the parent. The
    // parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(LayoutIds.fragmentBlikContactlessSettings, parent, false);
    if (attachToParent) {
      // Although `parent` is marked `@Nullable`, attaching needs it: `attachToParent` true with a
      // null parent throws a `NullPointerException` here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlikContactlessSettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // Each step sets `id` before its lookup, so a break leaves `id` on the view that failed. For
    // example, if the switch is absent, `id` stays `ViewIds.contactlessSwitch`, and the message
    // names that resource. Lookups run in this order, so only the first missing view is reported.
    missingId: {
      // This step is a cast rather than a lookup, so it cannot break out. A root of any other
      // class throws a `ClassCastException` instead.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = ViewIds.contactlessSeparator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.contactlessTitle;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.contactlessSwitch;
      SwitchCompat contactlessSwitch = ViewBindings.findChildViewById(rootView, id);
      if (contactlessSwitch == null) {
        break missingId;
      }

      id = ViewIds.contactlessDescription;
      TextView contactlessDescription = ViewBindings.findChildViewById(rootView, id);
      if (contactlessDescription == null) {
        break missingId;
      }

      id = ViewIds.contactlessButton;
      Button contactlessButton = ViewBindings.findChildViewById(rootView, id);
      if (contactlessButton == null) {
        break missingId;
      }

      id = ViewIds.contactlessButtonSeparator;
      View contactlessButtonSeparator = ViewBindings.findChildViewById(rootView, id);
      if (contactlessButtonSeparator == null) {
        break missingId;
      }

      id = ViewIds.contactlessInfo;
      TextView contactlessInfo = ViewBindings.findChildViewById(rootView, id);
      if (contactlessInfo == null) {
        break missingId;
      }

      id = ViewIds.contactlessHint;
      TextView contactlessHint = ViewBindings.findChildViewById(rootView, id);
      if (contactlessHint == null) {
        break missingId;
      }

      // Reached only after all eight lookups found a view.
      return new FragmentBlikContactlessSettingsBinding((ConstraintLayout) rootView, clContent,
          separator, textView, contactlessSwitch, contactlessDescription, contactlessButton,
          contactlessButtonSeparator, contactlessInfo, contactlessHint);
    }
    // `getResourceName` turns the numeric id into its `package:type/entry` name; an id unknown to
    // these resources makes it throw `Resources.NotFoundException` instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
