/*
 * Binds a pay toolbar whose views are inflated straight into a caller's parent, which then becomes
 * the root. inflate attaches the layout to parent and passes parent to bind. bind resolves six
 * children in order and throws an error naming the first missing id, so getRoot returns the
 * caller's ViewGroup.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.calnono.one.presentation.view.text.MutableAutoSizeTextView;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewToolbarOnePayBinding implements ViewBinding {
  /**
   * After inflate this is the parent supplied by the caller, hence the plain View type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MutableAutoSizeTextView titleText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView secondIcon;

  private ViewToolbarOnePayBinding(@NonNull View rootView,
      @NonNull MutableAutoSizeTextView titleText, @NonNull LinearLayout container,
      @NonNull ImageView leftIcon, @NonNull Toolbar toolbar, @NonNull ImageView rightIcon,
      @NonNull ImageView secondIcon) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.container = container;
    this.leftIcon = leftIcon;
    this.toolbar = toolbar;
    this.rightIcon = rightIcon;
    this.secondIcon = secondIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarOnePayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is inflated into parent, so a null parent is rejected up front with a
    // NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent itself; its return value is ignored because
    // parent is what gets bound.
    inflater.inflate(LayoutIds.view_toolbar_one_pay, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewToolbarOnePayBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups proceed title, container, left icon, toolbar, then the two remaining icons; a null
    // at any step breaks out with id set to that step's id for the error message.
    missingId: {
      id = Ids.one_pay_title_text;
      MutableAutoSizeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.one_pay_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = Ids.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = Ids.toolbar;
      // Toolbar here is the AppCompat widget, so the view under this id must be that class or a
      // subclass of it, or the assignment throws ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = Ids.left_button;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = Ids.one_pay_second_icon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      return new ViewToolbarOnePayBinding(rootView, titleText, container, leftIcon, toolbar,
          rightIcon, secondIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
