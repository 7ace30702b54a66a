/*
 * Binds the edit-profile form. The root is a LinearLayout holding four labeled inputs (name,
 * phone, email, city), a title text view and a SaveStateScrollView. The inflate overloads inflate
 * the layout detached, attach it only on request and call bind. bind finds all six views by id and
 * throws with the name of the first one absent. The constructor takes the views in alphabetical
 * order, not in bind's lookup order.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.pelravex.form.labeled.LabeledInputText;
import eu.pelravex.vas.ui.widget.SaveStateScrollView;

public final class VasEditProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabeledInputText cityInput;

  @NonNull
  public final LabeledInputText emailInput;

  @NonNull
  public final LabeledInputText nameInput;

  @NonNull
  public final LabeledInputText phoneInput;

  @NonNull
  public final SaveStateScrollView scrollView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public static VasEditProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasEditProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the form's own root, and addView follows only when
    // attachToParent is set.
    final View root = inflater.inflate(LayoutIds.vasEditProfileFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasEditProfileFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in this order: name, title, phone, scroll view, email, city. id is reassigned
    // before each lookup, so the error names the first gap in that order. Example: with titleView
    // and cityInput both absent, the exception names titleView.
    missingId: {
      id = ViewIds.nameInput;
      LabeledInputText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = ViewIds.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.phoneInput;
      LabeledInputText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      SaveStateScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.emailInput;
      LabeledInputText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = ViewIds.cityInput;
      LabeledInputText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      // Four arguments share the LabeledInputText type, so swapping two of them would still
      // compile. Match each argument to its parameter name when editing.
      return new VasEditProfileFragmentBinding((LinearLayout) rootView, cityInput, emailInput,
          nameInput, phoneInput, scrollView, titleView);
    }
    // The message uses the full resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VasEditProfileFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LabeledInputText cityInput, @NonNull LabeledInputText emailInput,
      @NonNull LabeledInputText nameInput, @NonNull LabeledInputText phoneInput,
      @NonNull SaveStateScrollView scrollView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cityInput = cityInput;
    this.emailInput = emailInput;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.scrollView = scrollView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
