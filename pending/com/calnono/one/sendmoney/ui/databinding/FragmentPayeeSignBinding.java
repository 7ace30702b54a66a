/*
 * Binds the inflated payee-sign fragment layout to typed fields: a LinearLayout root, a
 * DebouncingButton, eight SignEditText inputs, and two container and label pairs. Both inflate
 * overloads end in bind. bind looks each required child up by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The finished object holds only final
 * references, so it has no state beyond the view tree it was bound to. Callers reach that tree
 * through getRoot or the public fields.
 */
package com.calnono.one.sendmoney.ui.databinding;

import resources.ViewIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.presentation.view.button.DebouncingButton;
import com.calnono.one.presentation.view.input.sign.SignEditText;

public final class FragmentPayeeSignBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the passed view to LinearLayout, so
   * a layout with any other root type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DebouncingButton button;

  /**
   * Same object as rootView, because bind fills both from the one root view. Changes made through
   * either reference affect the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layout;

  /**
   * The eight inputs are separate fields bound to ids sign_input_1 through sign_input_8, and bind
   * resolves them in ascending order.
   */
  @NonNull
  public final SignEditText signInput1;

  @NonNull
  public final SignEditText signInput2;

  @NonNull
  public final SignEditText signInput3;

  @NonNull
  public final SignEditText signInput4;

  @NonNull
  public final SignEditText signInput5;

  @NonNull
  public final SignEditText signInput6;

  @NonNull
  public final SignEditText signInput7;

  @NonNull
  public final SignEditText signInput8;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final TextView secondLabel;

  /**
   * Private, so instances come only from bind. It stores the references without checking them and
   * leaves the null checks to bind.
   */
  private FragmentPayeeSignBinding(@NonNull LinearLayout rootView, @NonNull DebouncingButton button,
      @NonNull LinearLayout layout, @NonNull SignEditText signInput1,
      @NonNull SignEditText signInput2, @NonNull SignEditText signInput3,
      @NonNull SignEditText signInput4, @NonNull SignEditText signInput5,
      @NonNull SignEditText signInput6, @NonNull SignEditText signInput7,
      @NonNull SignEditText signInput8, @NonNull LinearLayout firstContainer,
      @NonNull TextView firstLabel, @NonNull LinearLayout secondContainer,
      @NonNull TextView secondLabel) {
    this.rootView = rootView;
    this.button = button;
    this.layout = layout;
    this.signInput1 = signInput1;
    this.signInput2 = signInput2;
    this.signInput3 = signInput3;
    this.signInput4 = signInput4;
    this.signInput5 = signInput5;
    this.signInput6 = signInput6;
    this.signInput7 = signInput7;
    this.signInput8 = signInput8;
    this.firstContainer = firstContainer;
    this.firstLabel = firstLabel;
    this.secondContainer = secondContainer;
    this.secondLabel = secondLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentPayeeSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches by hand afterward. The parent still goes to the
   * inflater so it can build the root's layout params. When attachToParent is true, parent must
   * not be null, or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentPayeeSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_payee_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child surfaces here, after any attach. With attachToParent true, the root may
    // already be inside parent when bind throws.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, such as one a fragment received. Each
   * lookup writes id first, so the failure path below knows which view was missing.
   */
  @NonNull
  public static FragmentPayeeSignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order decides which id is reported. If both button and sign_input_3 are absent,
    // the exception names button because it is checked first.
    missingId: {
      id = ViewIds.button;
      DebouncingButton button = (DebouncingButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // This step does no lookup, because the root itself serves as layout. It cannot break out,
      // and id keeps the button's value.
      LinearLayout layout = (LinearLayout) rootView;

      id = ViewIds.sign_input_1;
      SignEditText signInput1 = (SignEditText) ViewBindings.findChildViewById(rootView, id);
      if (signInput1 == null) {
        break missingId;
      }

      id = ViewIds.sign_input_2;
      SignEditText signInput2 = (SignEditText) ViewBindings.findChildViewById(rootView, id);
      if (signInput2 == null) {
        break missingId;
      }

      id = ViewIds.sign_input_3;
      SignEditText signInput3 = (SignEditText) ViewBindings.findChildViewById(rootView, id);
      if (signInput3 == null) {
        break missingId;
      }

      id = ViewIds.sign_input_4;
      SignEditText signInput4 = (SignEditText) ViewBindings.findChildViewById(rootView, id);
      if (signInput4 == null) {
        break missingId;
      }

      id = ViewIds.sign_input_5;
      SignEditText signInput5 = (SignEditText) ViewBindings.findChildViewById(rootView, id);
      if (signInput5 == null) {
        break missingId;
      }

      id = ViewIds.sign_input_6;
      SignEditText signInput6 = (SignEditText) ViewBindings.findChildViewById(rootView, id);
      if (signInput6 == null) {
        break missingId;
      }

      id = ViewIds.sign_input_7;
      SignEditText signInput7 = (SignEditText) ViewBindings.findChildViewById(rootView, id);
      if (signInput7 == null) {
        break missingId;
      }

      id = ViewIds.sign_input_8;
      SignEditText signInput8 = (SignEditText) ViewBindings.findChildViewById(rootView, id);
      if (signInput8 == null) {
        break missingId;
      }

      id = ViewIds.first_container;
      LinearLayout firstContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = ViewIds.first_label;
      TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ViewIds.second_container;
      LinearLayout secondContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = ViewIds.second_label;
      TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast again for the rootView
      // parameter.
      return new FragmentPayeeSignBinding((LinearLayout) rootView, button, layout, signInput1,
          signInput2, signInput3, signInput4, signInput5, signInput6, signInput7, signInput8,
          firstContainer, firstLabel, secondContainer, secondLabel);
    }
    // Example: if sign_input_4 is absent, id still holds ViewIds.sign_input_4. getResourceName
    // turns it into a name of the form package:id/sign_input_4, and the message becomes "Missing
    // required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
