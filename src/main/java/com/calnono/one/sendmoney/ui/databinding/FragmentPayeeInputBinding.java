/*
 * Binds the payee input layout: a button child wrapped in its own binding, a scroll view, a frame
 * layout, an IbanEditText and two pairs of TextInputLayout and EditText. The root is exposed again
 * as contentLayout. inflate builds the tree from LayoutIds.fragmentPayeeInput and passes its root
 * to bind, which finds the children one by one in a fixed order. The first id not found ends
 * binding with a NullPointerException naming that id's resource.
 */
package com.calnono.one.sendmoney.ui.databinding;

import resources.ViewIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.calnono.one.presentation.databinding.ViewGenericWhiteButtonDisabledBinding;
import com.calnono.one.presentation.view.input.iban.IbanEditText;

public final class FragmentPayeeInputBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ViewGenericWhiteButtonDisabledBinding buttonBinding;

  public final ScrollView scrollView;

  /**
   * Same object as rootView; bind takes it from the root with a cast instead of a lookup.
   */
  public final ConstraintLayout contentLayout;

  public final FrameLayout frameLayout;

  /**
   * Typed as IbanEditText, so a view with id payeeIbanEditText of another class fails in bind with
   * ClassCastException rather than the missing-view exception.
   */
  public final IbanEditText ibanEditText;

  public final TextInputLayout velriNiaLayout;

  public final EditText firstEditText;

  public final TextInputLayout secondInputLayout;

  public final EditText secondEditText;

  private FragmentPayeeInputBinding(ConstraintLayout rootView,
      ViewGenericWhiteButtonDisabledBinding buttonBinding, ScrollView scrollView,
      ConstraintLayout contentLayout, FrameLayout frameLayout,
      IbanEditText ibanEditText, TextInputLayout velriNiaLayout,
      EditText firstEditText, TextInputLayout secondInputLayout,
      EditText secondEditText) {
    this.rootView = rootView;
    this.buttonBinding = buttonBinding;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.ibanEditText = ibanEditText;
    this.velriNiaLayout = velriNiaLayout;
    this.firstEditText = firstEditText;
    this.secondInputLayout = secondInputLayout;
    this.secondEditText = secondEditText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentPayeeInputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and attaches by hand; attachToParent true needs a non-null parent because
   * addView is then called on it.
   */
  public static FragmentPayeeInputBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragmentPayeeInput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPayeeInputBinding bind(View rootView) {
    // A missing child view leaves the block with its id still in id.
    int id;
    missingId: {
      id = ViewIds.whiteButton;
      View button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      ViewGenericWhiteButtonDisabledBinding buttonBinding = ViewGenericWhiteButtonDisabledBinding.bind(button);

      // This layout's scroll view is looked up as payeeInputScrollView, unlike the confirmation
      // and selection bindings, while its frame layout shares the payeeFrameLayout id with them.
      id = ViewIds.payeeInputScrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // This cast runs before the remaining six lookups, so a root of the wrong type is reported
      // ahead of any later missing child.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.payeeFrameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds.payeeIbanEditText;
      IbanEditText ibanEditText = ViewBindings.findChildViewById(rootView, id);
      if (ibanEditText == null) {
        break missingId;
      }

      id = ViewIds.payeeVelriNiaLayout;
      TextInputLayout velriNiaLayout = ViewBindings.findChildViewById(rootView, id);
      if (velriNiaLayout == null) {
        break missingId;
      }

      id = ViewIds.payeeFirstEditText;
      EditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = ViewIds.payeeSecondInputLayout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = ViewIds.payeeSecondEditText;
      EditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      // Reached only when all eight lookups have succeeded; contentLayout and rootView are passed
      // as the same object.
      return new FragmentPayeeInputBinding((ConstraintLayout) rootView, buttonBinding, scrollView,
          contentLayout, frameLayout, ibanEditText, velriNiaLayout, firstEditText,
          secondInputLayout, secondEditText);
    }
    // Example: with every child present except payeeSecondEditText, control reaches here holding
    // that id, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
