/*
 * Binds the payee selection layout: a button child wrapped in its own binding, a scroll view, a
 * frame layout, two OperativeTextInputView selectors and a title TextView. The root is exposed
 * again as contentLayout. inflate builds the tree from LayoutIds.fragmentPayeeSelection and hands
 * its root to bind. bind checks the children in field order and stops at the first missing id with
 * a NullPointerException naming it. Instances come only from bind, since the constructor is
 * private.
 */
package com.calnono.one.sendmoney.ui.databinding;

import resources.ViewIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.databinding.ViewGenericWhiteButtonDisabledBinding;
import com.calnono.one.presentation.view.input.OperativeTextInputView;

public final class FragmentPayeeSelectionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ViewGenericWhiteButtonDisabledBinding buttonBinding;

  public final ScrollView scrollView;

  /**
   * Same object as rootView; set in bind from the root, so it can never be reported missing.
   */
  public final ConstraintLayout contentLayout;

  public final FrameLayout frameLayout;

  /**
   * Both selectors share the OperativeTextInputView type and differ only by id, payeeFirstSelector
   * and payeeSecondSelector, so swapping those ids in the layout swaps the fields without any
   * error.
   */
  public final OperativeTextInputView firstSelector;

  public final OperativeTextInputView secondSelector;

  public final TextView titleTextView;

  private FragmentPayeeSelectionBinding(ConstraintLayout rootView,
      ViewGenericWhiteButtonDisabledBinding buttonBinding, ScrollView scrollView,
      ConstraintLayout contentLayout, FrameLayout frameLayout,
      OperativeTextInputView firstSelector,
      OperativeTextInputView secondSelector, TextView titleTextView) {
    this.rootView = rootView;
    this.buttonBinding = buttonBinding;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.firstSelector = firstSelector;
    this.secondSelector = secondSelector;
    this.titleTextView = titleTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentPayeeSelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it after unattached
   * inflation.
   */
  public static FragmentPayeeSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragmentPayeeSelection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPayeeSelectionBinding bind(View rootView) {
    // A missing child view leaves the block with its id still in id.
    int id;
    missingId: {
      id = ViewIds.whiteButton;
      View button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      ViewGenericWhiteButtonDisabledBinding buttonBinding = ViewGenericWhiteButtonDisabledBinding.bind(button);

      // payeeScrollView is the same id that FragmentPayeeConfirmationBinding uses for its scroll
      // view.
      id = ViewIds.payeeScrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast precedes the frame layout, selector and title lookups, so a wrong root type is
      // reported before any of those children is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.payeeFrameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds.payeeFirstSelector;
      OperativeTextInputView firstSelector = ViewBindings.findChildViewById(rootView, id);
      if (firstSelector == null) {
        break missingId;
      }

      id = ViewIds.payeeSecondSelector;
      OperativeTextInputView secondSelector = ViewBindings.findChildViewById(rootView, id);
      if (secondSelector == null) {
        break missingId;
      }

      id = ViewIds.payeeSelectionTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all six lookups have passed; contentLayout and rootView are the same
      // object.
      return new FragmentPayeeSelectionBinding((ConstraintLayout) rootView, buttonBinding,
          scrollView, contentLayout, frameLayout, firstSelector, secondSelector, titleTextView);
    }
    // Example: if only payeeSelectionTextView is absent, the five earlier lookups pass, and the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
