/*
 * Binds the display options layout, under a ConstraintLayout root, to an included buttons bar, a
 * separator View and a RecyclerView of options. bind finds the buttons bar view by ID and wraps it
 * with ViewPersonalAreaButtonsBarBinding.bind. It then resolves the other two children before
 * building the instance.
 */
package com.calnono.one.personalarea.ui.databinding;

import personalarearesources.LayoutIds;
import personalarearesources.PersonalAreaViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentPersonalAreaDisplayOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding object rather than the buttons bar view.
   */
  @NonNull
  public final ViewPersonalAreaButtonsBarBinding buttonsBar;

  @NonNull
  public final RecyclerView optionsList;

  @NonNull
  public final View separator;

  private FragmentPersonalAreaDisplayOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPersonalAreaButtonsBarBinding buttonsBar, @NonNull View separator,
      @NonNull RecyclerView optionsList) {
    this.rootView = rootView;
    this.buttonsBar = buttonsBar;
    this.optionsList = optionsList;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalAreaDisplayOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalAreaDisplayOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind receives the layout root.
    View root = inflater.inflate(LayoutIds.fragmentPersonalAreaDisplayOptions, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalAreaDisplayOptionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    missingId: {
      id = PersonalAreaViewIds.buttonsBar;
      // The buttons bar is found as a plain View, and its own children are left to the nested
      // bind.
      View buttonsBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBar == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates unchanged and skips the error below, so it
      // is not reported through this method's missingId path.
      ViewPersonalAreaButtonsBarBinding buttonsBarBinding = ViewPersonalAreaButtonsBarBinding.bind(buttonsBar);

      id = PersonalAreaViewIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The separator is checked before the list, so with both missing, the separator's ID is
      // named.
      id = PersonalAreaViewIds.optionsList;
      RecyclerView optionsList = ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      // The root cast runs only after all lookups and the nested bind succeed.
      return new FragmentPersonalAreaDisplayOptionsBinding((ConstraintLayout) rootView,
          buttonsBarBinding, separator, optionsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
