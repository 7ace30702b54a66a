/*
 * Binds the fragmentVelreRo layout, rooted at a RelativeLayout. inflate builds the tree and passes
 * it to bind. bind resolves the included button first and wraps it with
 * ViewGenericWhiteButtonBinding. It then finds the three inputs, the scroll view and the error
 * text, and finally takes the root itself as contentLayout. A missing child ends in a
 * NullPointerException that names the first absent ID.
 */
package com.calnono.one.personalarea.ui.databinding;

import personalarearesources.LayoutIds;
import personalarearesources.PersonalAreaViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.presentation.databinding.ViewGenericWhiteButtonBinding;
import com.calnono.one.presentation.view.input.password.PasswordEditText;

/**
 * Binding for the fragmentVelreRo layout: three password inputs, an error text, a scroll view
 * and an included button with its own binding.
 */
public final class FragmentVelreRoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding object, not the button view itself.
   */
  @NonNull
  public final ViewGenericWhiteButtonBinding button;

  @NonNull
  public final PasswordEditText confirmPasswordInput;

  /**
   * This is the same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final PasswordEditText newPasswordInput;

  @NonNull
  public final PasswordEditText oldPasswordInput;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Parameters follow lookup order, not field order. The three PasswordEditText parameters differ
   * only by position, so a swap compiles silently.
   */
  private FragmentVelreRoBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewGenericWhiteButtonBinding button,
      @NonNull PasswordEditText oldPasswordInput, @NonNull ScrollView scrollView,
      @NonNull PasswordEditText newPasswordInput,
      @NonNull PasswordEditText confirmPasswordInput, @NonNull TextView errorText,
      @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.button = button;
    this.confirmPasswordInput = confirmPasswordInput;
    this.contentLayout = contentLayout;
    this.errorText = errorText;
    this.newPasswordInput = newPasswordInput;
    this.oldPasswordInput = oldPasswordInput;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVelreRoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVelreRoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind always receives the layout root.
    View root = inflater.inflate(LayoutIds.fragmentVelreRo, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The root is added before bind, so it
      // remains attached if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVelreRoBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    missingId: {
      // The included button is found under the genericWhiteButton ID, while its field is named
      // button.
      id = PersonalAreaViewIds.genericWhiteButton;
      View button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates unchanged and bypasses the missing-view
      // error below.
      ViewGenericWhiteButtonBinding buttonBinding = ViewGenericWhiteButtonBinding.bind(button);

      // After the button, lookups run old input, scroll view, new input, confirm input, error
      // text. With scrollView and errorText both missing, scrollView is reported.
      id = PersonalAreaViewIds.oldPasswordInput;
      PasswordEditText oldPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordInput == null) {
        break missingId;
      }

      id = PersonalAreaViewIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = PersonalAreaViewIds.newPasswordInput;
      PasswordEditText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = PersonalAreaViewIds.confirmPasswordInput;
      PasswordEditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = PersonalAreaViewIds.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than the missing-view error.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // The same root object is passed twice, as rootView and as contentLayout.
      return new FragmentVelreRoBinding((RelativeLayout) rootView, buttonBinding,
          oldPasswordInput, scrollView, newPasswordInput, confirmPasswordInput, errorText,
          contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
