/*
 * Binds the rooted-device dialog layout by inflating Layouts.dialogLoginDeviceRooted or accepting
 * an existing tree. It checks that six required children exist and exposes them as public final
 * fields, with the CoordinatorLayout root behind getRoot. Both inflate overloads go through bind,
 * so a binding object exists only when every id resolved; otherwise bind throws a
 * NullPointerException naming the first absent resource.
 */
package com.calnono.one.pl.login.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.calnono.one.presentation.view.button.DebouncingButton;

import loginresources.Ids;
import loginresources.Layouts;

public final class DialogLoginDeviceRootedBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView dialogLoginDeviceRooted01;

  @NonNull
  public final TextView dialogLoginDeviceRooted02;

  /**
   * Typed as DebouncingButton, so the view under Ids.dialogLoginDeviceRootedBtn must be that class
   * or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DebouncingButton dialogLoginDeviceRootedBtn;

  @NonNull
  public final CheckBox dialogLoginDeviceRootedCheckbox;

  @NonNull
  public final AppCompatImageView dialogLoginDeviceRootedIcon;

  @NonNull
  public final TextView dialogLoginDeviceRootedTitle;

  private DialogLoginDeviceRootedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView dialogLoginDeviceRooted01, @NonNull TextView dialogLoginDeviceRooted02,
      @NonNull DebouncingButton dialogLoginDeviceRootedBtn,
      @NonNull CheckBox dialogLoginDeviceRootedCheckbox,
      @NonNull AppCompatImageView dialogLoginDeviceRootedIcon,
      @NonNull TextView dialogLoginDeviceRootedTitle) {
    this.rootView = rootView;
    this.dialogLoginDeviceRooted01 = dialogLoginDeviceRooted01;
    this.dialogLoginDeviceRooted02 = dialogLoginDeviceRooted02;
    this.dialogLoginDeviceRootedBtn = dialogLoginDeviceRootedBtn;
    this.dialogLoginDeviceRootedCheckbox = dialogLoginDeviceRootedCheckbox;
    this.dialogLoginDeviceRootedIcon = dialogLoginDeviceRootedIcon;
    this.dialogLoginDeviceRootedTitle = dialogLoginDeviceRootedTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginDeviceRootedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginDeviceRootedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params at this point. Attaching is done by
    // addView below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(Layouts.dialogLoginDeviceRooted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginDeviceRootedBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // Six lookups run in field order: 01, 02, Btn, Checkbox, Icon, Title. If the icon and title
    // are both missing, the error names only the icon's id, because the block is left at the first
    // null.
    missingId: {
      id = Ids.dialogLoginDeviceRooted01;
      TextView dialogLoginDeviceRooted01 = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoginDeviceRooted01 == null) {
        break missingId;
      }

      id = Ids.dialogLoginDeviceRooted02;
      TextView dialogLoginDeviceRooted02 = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoginDeviceRooted02 == null) {
        break missingId;
      }

      id = Ids.dialogLoginDeviceRootedBtn;
      DebouncingButton dialogLoginDeviceRootedBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoginDeviceRootedBtn == null) {
        break missingId;
      }

      id = Ids.dialogLoginDeviceRootedCheckbox;
      CheckBox dialogLoginDeviceRootedCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoginDeviceRootedCheckbox == null) {
        break missingId;
      }

      id = Ids.dialogLoginDeviceRootedIcon;
      AppCompatImageView dialogLoginDeviceRootedIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoginDeviceRootedIcon == null) {
        break missingId;
      }

      id = Ids.dialogLoginDeviceRootedTitle;
      TextView dialogLoginDeviceRootedTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoginDeviceRootedTitle == null) {
        break missingId;
      }

      // The cast waits until all children exist, so a root that is not a CoordinatorLayout passes
      // every lookup and then throws ClassCastException here.
      return new DialogLoginDeviceRootedBinding((CoordinatorLayout) rootView,
          dialogLoginDeviceRooted01, dialogLoginDeviceRooted02, dialogLoginDeviceRootedBtn,
          dialogLoginDeviceRootedCheckbox, dialogLoginDeviceRootedIcon,
          dialogLoginDeviceRootedTitle);
    }
    // id is left holding the id whose lookup returned null, and getResourceName converts it into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
