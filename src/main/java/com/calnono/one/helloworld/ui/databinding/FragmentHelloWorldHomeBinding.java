/*
 * Binds a long scrolling home layout whose NestedScrollView root holds twenty-five
 * DebouncingButtons, four OneFloatingButtons, two HorizontalOptionsButtonLists, a FaqList and a
 * TextView, each exposed as a final field. inflate builds the tree and hands the root to bind.
 * bind looks up all thirty-three children in a fixed order, throws on the first missing one, and
 * otherwise calls the private constructor. The root is stored twice, as rootView and as
 * nestedScrollView, so both refer to one object. Field suffixes run one below their id numbers,
 * which matters when matching a field to its view.
 */
package com.calnono.one.helloworld.ui.databinding;

import app.resourceids.ViewIds;
import app.resourceids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.calnono.one.components.view.button.OneFloatingButton;
import com.calnono.one.presentation.view.button.DebouncingButton;
import com.calnono.one.presentation.view.list.FaqList;
import com.calnono.one.presentation.view.list.HorizontalOptionsButtonList;

public final class FragmentHelloWorldHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object also sits in the public nestedScrollView field.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the view with id homeButton1. Every buttonN field holds homeButton(N+1), up to button24
   * with homeButton25.
   */
  @NonNull
  public final DebouncingButton button;

  @NonNull
  public final DebouncingButton button1;

  @NonNull
  public final DebouncingButton button2;

  @NonNull
  public final DebouncingButton button3;

  @NonNull
  public final DebouncingButton button4;

  @NonNull
  public final DebouncingButton button5;

  @NonNull
  public final DebouncingButton button6;

  @NonNull
  public final DebouncingButton button7;

  /**
   * optionsList takes homeOptionsList1 and optionsList1 takes homeOptionsList2. Both are required,
   * so a layout without either cannot be bound.
   */
  @NonNull
  public final HorizontalOptionsButtonList optionsList;

  @NonNull
  public final HorizontalOptionsButtonList optionsList1;

  @NonNull
  public final DebouncingButton button8;

  @NonNull
  public final DebouncingButton button9;

  @NonNull
  public final DebouncingButton button10;

  @NonNull
  public final FaqList faqList;

  @NonNull
  public final DebouncingButton button11;

  @NonNull
  public final DebouncingButton button12;

  /**
   * The one TextView, found between homeButton13 and homeButton14; unlike the other children it is
   * a plain framework widget.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final DebouncingButton button13;

  @NonNull
  public final DebouncingButton button14;

  @NonNull
  public final DebouncingButton button15;

  /**
   * floatingButton through floatingButton3 hold homeFloatingButton1 through homeFloatingButton4,
   * in the same one-off pattern as the buttons.
   */
  @NonNull
  public final OneFloatingButton floatingButton;

  @NonNull
  public final OneFloatingButton floatingButton1;

  @NonNull
  public final OneFloatingButton floatingButton2;

  @NonNull
  public final OneFloatingButton floatingButton3;

  @NonNull
  public final DebouncingButton button16;

  @NonNull
  public final DebouncingButton button17;

  @NonNull
  public final DebouncingButton button18;

  @NonNull
  public final DebouncingButton button19;

  @NonNull
  public final DebouncingButton button20;

  @NonNull
  public final DebouncingButton button21;

  @NonNull
  public final DebouncingButton button22;

  @NonNull
  public final DebouncingButton button23;

  @NonNull
  public final DebouncingButton button24;

  /**
   * Not a separate child: bind sets it from the root itself, so reading it or calling getRoot
   * gives the same NestedScrollView.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Parameters follow the order of bind's lookups, not the field declarations. The first three
   * floating buttons come first, and floatingButton3 sits between button15 and button16. Because
   * most share a type, a misplaced argument compiles and binds the wrong view.
   */
  private FragmentHelloWorldHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull OneFloatingButton floatingButton, @NonNull OneFloatingButton floatingButton1,
      @NonNull OneFloatingButton floatingButton2, @NonNull DebouncingButton button,
      @NonNull DebouncingButton button1, @NonNull DebouncingButton button2,
      @NonNull DebouncingButton button3, @NonNull DebouncingButton button4,
      @NonNull DebouncingButton button5, @NonNull DebouncingButton button6,
      @NonNull DebouncingButton button7, @NonNull HorizontalOptionsButtonList optionsList,
      @NonNull HorizontalOptionsButtonList optionsList1, @NonNull DebouncingButton button8,
      @NonNull DebouncingButton button9, @NonNull DebouncingButton button10,
      @NonNull FaqList faqList, @NonNull DebouncingButton button11,
      @NonNull DebouncingButton button12, @NonNull TextView textView,
      @NonNull DebouncingButton button13, @NonNull DebouncingButton button14,
      @NonNull DebouncingButton button15, @NonNull OneFloatingButton floatingButton3,
      @NonNull DebouncingButton button16, @NonNull DebouncingButton button17,
      @NonNull DebouncingButton button18, @NonNull DebouncingButton button19,
      @NonNull DebouncingButton button20, @NonNull DebouncingButton button21,
      @NonNull DebouncingButton button22, @NonNull DebouncingButton button23,
      @NonNull DebouncingButton button24, @NonNull NestedScrollView nestedScrollView1) {
    // Stores the root first; the last parameter, nestedScrollView1, is assigned to
    // nestedScrollView and is the same object as rootView.
    this.rootView = rootView;
    this.floatingButton = floatingButton;
    this.floatingButton1 = floatingButton1;
    this.floatingButton2 = floatingButton2;
    this.button = button;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.optionsList = optionsList;
    this.optionsList1 = optionsList1;
    this.button8 = button8;
    this.button9 = button9;
    this.button10 = button10;
    this.faqList = faqList;
    this.button11 = button11;
    this.button12 = button12;
    this.textView = textView;
    this.button13 = button13;
    this.button14 = button14;
    this.button15 = button15;
    this.floatingButton3 = floatingButton3;
    this.button16 = button16;
    this.button17 = button17;
    this.button18 = button18;
    this.button19 = button19;
    this.button20 = button20;
    this.button21 = button21;
    this.button22 = button22;
    this.button23 = button23;
    this.button24 = button24;
    this.nestedScrollView = nestedScrollView1;
  }

  /**
   * Narrows ViewBinding's View return type to NestedScrollView, so callers can use scrolling
   * methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelloWorldHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and false, so the root is returned
    // unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelloWorldHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent, if given, only decides the root's layout params,
    // and attaching is left to the addView below.
    View root = inflater.inflate(ResourceIds.fragmentHelloWorldHome, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated tree, for instance one passed to a fragment's onViewCreated. The
   * tree must be rooted in a NestedScrollView and contain all thirty-three ids.
   */
  @NonNull
  public static FragmentHelloWorldHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so it can be reported.
    int id;
    // With thirty-three sequential lookups, the first absent id wins: if homeButton5 and
    // homeFaqList are both missing, the message names homeButton5, since its lookup runs earlier.
    missingId: {
      // Floating buttons one to three are looked up before any DebouncingButton, matching the
      // constructor's leading parameters.
      id = ViewIds.homeFloatingButton1;
      OneFloatingButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = ViewIds.homeFloatingButton2;
      OneFloatingButton floatingButton1 = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton1 == null) {
        break missingId;
      }

      id = ViewIds.homeFloatingButton3;
      OneFloatingButton floatingButton2 = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton2 == null) {
        break missingId;
      }

      id = ViewIds.homeButton1;
      DebouncingButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.homeButton2;
      DebouncingButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = ViewIds.homeButton3;
      DebouncingButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = ViewIds.homeButton4;
      DebouncingButton button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = ViewIds.homeButton5;
      DebouncingButton button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = ViewIds.homeButton6;
      DebouncingButton button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = ViewIds.homeButton7;
      DebouncingButton button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = ViewIds.homeButton8;
      DebouncingButton button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      // The two option lists come between homeButton8 and homeButton9, both in lookup order and in
      // the constructor's parameters.
      id = ViewIds.homeOptionsList1;
      HorizontalOptionsButtonList optionsList = ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      id = ViewIds.homeOptionsList2;
      HorizontalOptionsButtonList optionsList1 = ViewBindings.findChildViewById(rootView, id);
      if (optionsList1 == null) {
        break missingId;
      }

      id = ViewIds.homeButton9;
      DebouncingButton button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = ViewIds.homeButton10;
      DebouncingButton button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      id = ViewIds.homeButton11;
      DebouncingButton button10 = ViewBindings.findChildViewById(rootView, id);
      if (button10 == null) {
        break missingId;
      }

      // faqList sits between homeButton11 and homeButton12 in the lookup order and in the
      // constructor's parameters.
      id = ViewIds.homeFaqList;
      FaqList faqList = ViewBindings.findChildViewById(rootView, id);
      if (faqList == null) {
        break missingId;
      }

      id = ViewIds.homeButton12;
      DebouncingButton button11 = ViewBindings.findChildViewById(rootView, id);
      if (button11 == null) {
        break missingId;
      }

      id = ViewIds.homeButton13;
      DebouncingButton button12 = ViewBindings.findChildViewById(rootView, id);
      if (button12 == null) {
        break missingId;
      }

      id = ViewIds.homeTextView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.homeButton14;
      DebouncingButton button13 = ViewBindings.findChildViewById(rootView, id);
      if (button13 == null) {
        break missingId;
      }

      id = ViewIds.homeButton15;
      DebouncingButton button14 = ViewBindings.findChildViewById(rootView, id);
      if (button14 == null) {
        break missingId;
      }

      id = ViewIds.homeButton16;
      DebouncingButton button15 = ViewBindings.findChildViewById(rootView, id);
      if (button15 == null) {
        break missingId;
      }

      // The fourth floating button is checked only after homeButton16, so it fills the constructor
      // parameter between button15 and button16.
      id = ViewIds.homeFloatingButton4;
      OneFloatingButton floatingButton3 = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton3 == null) {
        break missingId;
      }

      id = ViewIds.homeButton17;
      DebouncingButton button16 = ViewBindings.findChildViewById(rootView, id);
      if (button16 == null) {
        break missingId;
      }

      id = ViewIds.homeButton18;
      DebouncingButton button17 = ViewBindings.findChildViewById(rootView, id);
      if (button17 == null) {
        break missingId;
      }

      id = ViewIds.homeButton19;
      DebouncingButton button18 = ViewBindings.findChildViewById(rootView, id);
      if (button18 == null) {
        break missingId;
      }

      id = ViewIds.homeButton20;
      DebouncingButton button19 = ViewBindings.findChildViewById(rootView, id);
      if (button19 == null) {
        break missingId;
      }

      id = ViewIds.homeButton21;
      DebouncingButton button20 = ViewBindings.findChildViewById(rootView, id);
      if (button20 == null) {
        break missingId;
      }

      id = ViewIds.homeButton22;
      DebouncingButton button21 = ViewBindings.findChildViewById(rootView, id);
      if (button21 == null) {
        break missingId;
      }

      id = ViewIds.homeButton23;
      DebouncingButton button22 = ViewBindings.findChildViewById(rootView, id);
      if (button22 == null) {
        break missingId;
      }

      id = ViewIds.homeButton24;
      DebouncingButton button23 = ViewBindings.findChildViewById(rootView, id);
      if (button23 == null) {
        break missingId;
      }

      // homeButton25 is the last child lookup; once it succeeds, every required view is present.
      id = ViewIds.homeButton25;
      DebouncingButton button24 = ViewBindings.findChildViewById(rootView, id);
      if (button24 == null) {
        break missingId;
      }

      // The root itself becomes nestedScrollView rather than a looked-up child. The cast throws
      // ClassCastException if rootView is not a NestedScrollView, and it runs only after all
      // lookups pass.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      // The same cast is repeated for the rootView argument, so the constructor receives one
      // object in both the first and last positions.
      return new FragmentHelloWorldHomeBinding((NestedScrollView) rootView, floatingButton,
          floatingButton1, floatingButton2, button, button1, button2, button3, button4, button5,
          button6, button7, optionsList, optionsList1, button8, button9, button10, faqList, button11,
          button12, textView, button13, button14, button15, floatingButton3, button16, button17,
          button18, button19, button20, button21, button22, button23, button24, nestedScrollView);
    }
    // Reached only by a break, with id naming the failed lookup; getResourceName turns it into the
    // resource's full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
