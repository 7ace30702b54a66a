/*
 * Gives typed access to the views of a one-time-code screen under a ConstraintLayout root. inflate
 * creates the layout detached, optionally adds it to a parent, and passes the root to bind. bind
 * looks up six descendants by id in order, tracking the current id in one local. It constructs the
 * binding only when every lookup returns non-null. On the first miss it throws a
 * NullPointerException with that id's resource name.
 */
package com.calnono.one.dalvonia.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.calnono.flame.components.view.button.PelmeTorView;
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLinkView;
import com.calnono.flame.components.view.v2.input.textinput.FlameTextInputView;
import com.calnono.one.dalvonia.DalvoniaLayoutIds;
import com.calnono.one.dalvonia.DalvoniaViewIds;

public final class OneOperativeOtpFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PelmeTorView pelmeTor;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FlameActionLinkView actionLink;

  /**
   * This field is filled from id textInput; the field name and the id differ.
   */
  @NonNull
  public final FlameTextInputView input;

  /**
   * Parameters follow the order of the lookups in bind, not the field order, so pelmeTor, input
   * and actionLink come before the text views.
   */
  private OneOperativeOtpFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PelmeTorView pelmeTor, @NonNull FlameTextInputView input,
      @NonNull FlameActionLinkView actionLink, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.pelmeTor = pelmeTor;
    this.input = input;
    this.actionLink = actionLink;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneOperativeOtpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneOperativeOtpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the return value is the layout root; with attachToParent
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(DalvoniaLayoutIds.oneOperativeOtpFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneOperativeOtpFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from any step leaves id holding the id that was just searched and not found.
    missingId: {
      id = DalvoniaViewIds.pelmeTor;
      PelmeTorView pelmeTor = ViewBindings.findChildViewById(rootView, id);
      if (pelmeTor == null) {
        break missingId;
      }

      id = DalvoniaViewIds.textInput;
      // The generic lookup casts to FlameTextInputView on assignment; a view of another type under
      // textInput throws ClassCastException rather than the missing-view error.
      FlameTextInputView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = DalvoniaViewIds.actionLink;
      FlameActionLinkView actionLink = ViewBindings.findChildViewById(rootView, id);
      if (actionLink == null) {
        break missingId;
      }

      id = DalvoniaViewIds.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = DalvoniaViewIds.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = DalvoniaViewIds.scrollView;
      // This lookup, like the others, searches the root's descendants, so the scroll view can sit
      // at any depth below the root.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all six views are found.
      return new OneOperativeOtpFragmentBinding((ConstraintLayout) rootView, pelmeTor, input,
          actionLink, titleText, subtitleText, scrollView);
    }
    // The id left from the failed step becomes a qualified resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
