/*
 * Gives typed, final references to every view of the layout LayoutIds.fragmentSign: a ScrollView
 * root, eight SignEditText inputs with their LinearLayout, a title, and a footer holding two
 * texts. An instance comes either from inflate, which inflates the layout and passes the root on
 * to bind, or from bind called on a root that is already inflated. bind looks up each child by
 * resource id in a fixed order and builds the instance only if every lookup succeeds. Otherwise it
 * throws, naming the first id that was not found. Every field is set once in the constructor and
 * never reassigned.
 */
package com.calnono.one.legacy.databinding;

import app.resids.ResourceIds;
import app.resids.LayoutIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calnono.one.presentation.view.input.sign.SignEditText;

public final class FragmentSignBinding implements ViewBinding {
  /**
   * The layout's root view, kept private and exposed through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SignEditText firstInput;

  @NonNull
  public final SignEditText secondInput;

  @NonNull
  public final SignEditText thirdInput;

  @NonNull
  public final SignEditText fourthInput;

  @NonNull
  public final SignEditText fifthInput;

  @NonNull
  public final SignEditText sixthInput;

  @NonNull
  public final SignEditText seventhInput;

  @NonNull
  public final SignEditText eighthInput;

  @NonNull
  public final LinearLayout inputsLayout;

  @NonNull
  public final TextView titleText;

  /**
   * This is the same object as rootView: bind fills it by casting the root, not by looking up a
   * child.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView footerTitleText;

  @NonNull
  public final TextView footerText;

  /**
   * The constructor is private, so instances come only from bind, after every reference has been
   * found and checked against null.
   */
  private FragmentSignBinding(@NonNull ScrollView rootView, @NonNull SignEditText firstInput,
      @NonNull SignEditText secondInput, @NonNull SignEditText thirdInput,
      @NonNull SignEditText fourthInput, @NonNull SignEditText fifthInput,
      @NonNull SignEditText sixthInput, @NonNull SignEditText seventhInput,
      @NonNull SignEditText eighthInput, @NonNull LinearLayout inputsLayout,
      @NonNull TextView titleText, @NonNull ScrollView scrollView,
      @NonNull LinearLayout footerLayout, @NonNull TextView footerTitleText,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.fifthInput = fifthInput;
    this.sixthInput = sixthInput;
    this.seventhInput = seventhInput;
    this.eighthInput = eighthInput;
    this.inputsLayout = inputsLayout;
    this.titleText = titleText;
    this.scrollView = scrollView;
    this.footerLayout = footerLayout;
    this.footerTitleText = footerTitleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach set to false and added below, so bind gets the
    // layout's own root rather than the parent that LayoutInflater returns when it attaches. A
    // non-null parent still supplies the layout params.
    View root = inflater.inflate(LayoutIds.fragmentSign, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView inflated from this layout. Any other root type fails the casts
   * with ClassCastException, and a missing child ends in a NullPointerException.
   */
  @NonNull
  public static FragmentSignBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // For example, if the first three inputs are found and the fourth is not, the break leaves id
    // equal to ResourceIds.signFourthInput, and that name goes into the message.
    missingId: {
      id = ResourceIds.signFirstInput;
      SignEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ResourceIds.signSecondInput;
      SignEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ResourceIds.signThirdInput;
      SignEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = ResourceIds.signFourthInput;
      SignEditText fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = ResourceIds.signFifthInput;
      SignEditText fifthInput = ViewBindings.findChildViewById(rootView, id);
      if (fifthInput == null) {
        break missingId;
      }

      id = ResourceIds.signSixthInput;
      SignEditText sixthInput = ViewBindings.findChildViewById(rootView, id);
      if (sixthInput == null) {
        break missingId;
      }

      id = ResourceIds.signSeventhInput;
      SignEditText seventhInput = ViewBindings.findChildViewById(rootView, id);
      if (seventhInput == null) {
        break missingId;
      }

      id = ResourceIds.signEighthInput;
      SignEditText eighthInput = ViewBindings.findChildViewById(rootView, id);
      if (eighthInput == null) {
        break missingId;
      }

      id = ResourceIds.signInputsLayout;
      LinearLayout inputsLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputsLayout == null) {
        break missingId;
      }

      id = ResourceIds.signTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast runs partway through the lookups, so a root of the wrong type throws here before
      // the footer ids are ever checked.
      ScrollView scrollView = (ScrollView) rootView;

      id = ResourceIds.signFooterLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.signFooterTitleText;
      TextView footerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (footerTitleText == null) {
        break missingId;
      }

      id = ResourceIds.signFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new FragmentSignBinding((ScrollView) rootView, firstInput, secondInput, thirdInput,
          fourthInput, fifthInput, sixthInput, seventhInput, eighthInput, inputsLayout, titleText,
          scrollView, footerLayout, footerTitleText, footerText);
    }
    // Only a break reaches this line. getResourceName turns the numeric id into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
