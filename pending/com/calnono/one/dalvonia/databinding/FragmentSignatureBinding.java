/*
 * Gives typed access to the views of the signature layout. Each inflate overload builds the layout
 * without attaching it, adds it to a parent only on request, and passes the root to bind. bind
 * looks up each required descendant by id in a fixed order, with one local id naming the lookup in
 * progress. It creates the binding only when every lookup succeeds; the first miss leaves the
 * labelled block and throws a NullPointerException naming that id's resource. Two of the views are
 * wrapped in nested bindings, and the root itself doubles as rootLayout, so the root must be a
 * ConstraintLayout.
 */
package com.calnono.one.dalvonia.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.dalvonia.DalvoniaLayoutIds;
import com.calnono.one.dalvonia.DalvoniaViewIds;
import com.calnono.one.presentation.view.button.DebouncingButton;
import com.calnono.one.presentation.view.input.sign.SignEditText;

public final class FragmentSignatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DebouncingButton button;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout signInfoContainer;

  /**
   * Nested binding whose root is the view found under id digitalSignText; its own getRoot()
   * returns that view.
   */
  @NonNull
  public final ViewSignDigitalSignTextViewBinding digitalSignBinding;

  @NonNull
  public final TextView signText;

  /**
   * Nested binding whose root is the view found under id lockImage.
   */
  @NonNull
  public final ViewSignLockImageViewBinding lockBinding;

  @NonNull
  public final TextView signFooterText;

  /**
   * input1 through input8 are filled, in order, from ids signInput1 through signInput8.
   */
  @NonNull
  public final SignEditText input1;

  @NonNull
  public final SignEditText input2;

  @NonNull
  public final SignEditText input3;

  @NonNull
  public final SignEditText input4;

  @NonNull
  public final SignEditText input5;

  @NonNull
  public final SignEditText input6;

  @NonNull
  public final SignEditText input7;

  @NonNull
  public final SignEditText input8;

  /**
   * The parameter order is not the field order: the eight inputs come before signInfoContainer.
   * Any new call must follow this signature, as bind does.
   */
  private FragmentSignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull DebouncingButton button, @NonNull ConstraintLayout rootLayout,
      @NonNull SignEditText input1, @NonNull SignEditText input2, @NonNull SignEditText input3,
      @NonNull SignEditText input4, @NonNull SignEditText input5, @NonNull SignEditText input6,
      @NonNull SignEditText input7, @NonNull SignEditText input8,
      @NonNull LinearLayout signInfoContainer,
      @NonNull ViewSignDigitalSignTextViewBinding digitalSignBinding, @NonNull TextView signText,
      @NonNull ViewSignLockImageViewBinding lockBinding, @NonNull TextView signFooterText) {
    this.rootView = rootView;
    this.button = button;
    this.rootLayout = rootLayout;
    this.input1 = input1;
    this.input2 = input2;
    this.input3 = input3;
    this.input4 = input4;
    this.input5 = input5;
    this.input6 = input6;
    this.input7 = input7;
    this.input8 = input8;
    this.signInfoContainer = signInfoContainer;
    this.digitalSignBinding = digitalSignBinding;
    this.signText = signText;
    this.lockBinding = lockBinding;
    this.signFooterText = signFooterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attaching, so parent only supplies layout params. This way the
    // value returned is the layout's own root and not the parent, and that root is what bind
    // needs.
    View root = inflater.inflate(DalvoniaLayoutIds.fragmentSignature, parent, false);
    // This branch runs only when attachToParent is true, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignatureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the failed id. For
    // example, if signInput3 is absent, id is still signInput3 when the break jumps to the throw.
    missingId: {
      id = DalvoniaViewIds.button;
      DebouncingButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // rootLayout is not looked up: it is the root itself, cast. A root of any other type throws
      // ClassCastException here, and rootLayout and getRoot() are the same object.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = DalvoniaViewIds.signInput1;
      SignEditText input1 = ViewBindings.findChildViewById(rootView, id);
      if (input1 == null) {
        break missingId;
      }

      id = DalvoniaViewIds.signInput2;
      SignEditText input2 = ViewBindings.findChildViewById(rootView, id);
      if (input2 == null) {
        break missingId;
      }

      id = DalvoniaViewIds.signInput3;
      SignEditText input3 = ViewBindings.findChildViewById(rootView, id);
      if (input3 == null) {
        break missingId;
      }

      id = DalvoniaViewIds.signInput4;
      SignEditText input4 = ViewBindings.findChildViewById(rootView, id);
      if (input4 == null) {
        break missingId;
      }

      id = DalvoniaViewIds.signInput5;
      SignEditText input5 = ViewBindings.findChildViewById(rootView, id);
      if (input5 == null) {
        break missingId;
      }

      id = DalvoniaViewIds.signInput6;
      SignEditText input6 = ViewBindings.findChildViewById(rootView, id);
      if (input6 == null) {
        break missingId;
      }

      id = DalvoniaViewIds.signInput7;
      SignEditText input7 = ViewBindings.findChildViewById(rootView, id);
      if (input7 == null) {
        break missingId;
      }

      id = DalvoniaViewIds.signInput8;
      SignEditText input8 = ViewBindings.findChildViewById(rootView, id);
      if (input8 == null) {
        break missingId;
      }

      id = DalvoniaViewIds.signInfoContainer;
      LinearLayout signInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (signInfoContainer == null) {
        break missingId;
      }

      id = DalvoniaViewIds.digitalSignText;
      View digitalSignBinding = ViewBindings.findChildViewById(rootView, id);
      if (digitalSignBinding == null) {
        break missingId;
      }
      // The nested bind receives the found view and casts it to TextView. A view of another type
      // under digitalSignText fails there, not in this lookup.
      ViewSignDigitalSignTextViewBinding binding_digitalSignBinding = ViewSignDigitalSignTextViewBinding.bind(digitalSignBinding);

      id = DalvoniaViewIds.signText;
      TextView signText = ViewBindings.findChildViewById(rootView, id);
      if (signText == null) {
        break missingId;
      }

      id = DalvoniaViewIds.lockImage;
      View lockBinding = ViewBindings.findChildViewById(rootView, id);
      if (lockBinding == null) {
        break missingId;
      }
      // As with digitalSignText, the nested bind casts the view found under lockImage to
      // ImageView.
      ViewSignLockImageViewBinding binding_lockBinding = ViewSignLockImageViewBinding.bind(lockBinding);

      id = DalvoniaViewIds.signFooterText;
      TextView signFooterText = ViewBindings.findChildViewById(rootView, id);
      if (signFooterText == null) {
        break missingId;
      }

      // This is reached only after all fourteen lookups have returned non-null. The root is cast
      // again for rootView, so it is the same object as rootLayout.
      return new FragmentSignatureBinding((ConstraintLayout) rootView, button, rootLayout, input1,
          input2, input3, input4, input5, input6, input7, input8, signInfoContainer,
          binding_digitalSignBinding, signText, binding_lockBinding, signFooterText);
    }
    // getResourceName turns the failed id into a qualified resource name for the message. It
    // throws Resources.NotFoundException instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
