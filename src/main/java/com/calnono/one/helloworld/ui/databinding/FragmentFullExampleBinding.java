/*
 * Maps a layout with a LinearLayout root to typed references for a DebouncingButton, a SlideButton
 * and a TextView. The inflate overloads inflate the layout resource and hand the root to bind.
 * bind looks up the three children in that order and constructs the binding only when all are
 * found. The first missing one is reported by resource name in a NullPointerException, and the
 * later lookups are skipped.
 */
package com.calnono.one.helloworld.ui.databinding;

import app.resourceids.ViewIds;
import app.resourceids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.cards.ui.view.SlideButton;
import com.calnono.one.presentation.view.button.DebouncingButton;

public final class FragmentFullExampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DebouncingButton actionButton;

  @NonNull
  public final SlideButton slideButton;

  @NonNull
  public final TextView textView;

  private FragmentFullExampleBinding(@NonNull LinearLayout rootView,
      @NonNull DebouncingButton actionButton, @NonNull SlideButton slideButton,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.slideButton = slideButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because this call never attaches. attachToParent
    // true leads to addView below, which requires a non-null parent.
    View root = inflater.inflate(ResourceIds.fragment_full_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullExampleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break exits with the id that failed. For example, if the
    // action button is found but the slide button is not, id is full_example_slide_button at the
    // throw, and the text view is never searched.
    missingId: {
      id = ViewIds.full_example_action_button;
      DebouncingButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.full_example_slide_button;
      // The assignment casts the found view to SlideButton, so a view of another class with this
      // id throws ClassCastException rather than taking the missing-id path.
      SlideButton slideButton = ViewBindings.findChildViewById(rootView, id);
      if (slideButton == null) {
        break missingId;
      }

      id = ViewIds.full_example_text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type fails here
      // with ClassCastException after all three lookups have passed.
      return new FragmentFullExampleBinding((LinearLayout) rootView, actionButton, slideButton,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
