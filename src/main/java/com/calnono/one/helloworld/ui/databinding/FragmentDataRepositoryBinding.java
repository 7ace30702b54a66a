/*
 * Maps a layout with a LinearLayout root to typed references for seven DebouncingButtons. The
 * inflate overloads create the views from the layout resource and forward the root to bind. bind
 * resolves the seven buttons in order from first to seventh and builds the binding only if every
 * one is found. The first missing button's id ends the search and is reported by name in a
 * NullPointerException. Callers then read the public final button fields and use getRoot as the
 * content view.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.presentation.view.button.DebouncingButton;

public final class FragmentDataRepositoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DebouncingButton firstButton;

  @NonNull
  public final DebouncingButton secondButton;

  @NonNull
  public final DebouncingButton thirdButton;

  @NonNull
  public final DebouncingButton fourthButton;

  @NonNull
  public final DebouncingButton fifthButton;

  @NonNull
  public final DebouncingButton sixthButton;

  @NonNull
  public final DebouncingButton seventhButton;

  private FragmentDataRepositoryBinding(@NonNull LinearLayout rootView,
      @NonNull DebouncingButton firstButton, @NonNull DebouncingButton secondButton,
      @NonNull DebouncingButton thirdButton, @NonNull DebouncingButton fourthButton,
      @NonNull DebouncingButton fifthButton, @NonNull DebouncingButton sixthButton,
      @NonNull DebouncingButton seventhButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.sixthButton = sixthButton;
    this.seventhButton = seventhButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataRepositoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root is returned detached and without layout
    // params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataRepositoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only influences layout params here because attaching is always false in this
    // call. The addView below performs the attach, so attachToParent true with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(ResourceIds.fragment_data_repository, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataRepositoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step first sets id and then searches, so the value of id at the break is the one that
    // was not found. For example, if buttons one to four exist and the fifth does not, id is
    // data_repository_fifth_button at the throw, and the sixth and seventh are never checked.
    missingId: {
      id = ViewIds.data_repository_first_button;
      // The assignment casts the found view to DebouncingButton, so a plain view with this id
      // throws ClassCastException here instead of reaching the missing-id message.
      DebouncingButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.data_repository_second_button;
      DebouncingButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.data_repository_third_button;
      DebouncingButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = ViewIds.data_repository_fourth_button;
      DebouncingButton fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = ViewIds.data_repository_fifth_button;
      DebouncingButton fifthButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      id = ViewIds.data_repository_sixth_button;
      DebouncingButton sixthButton = ViewBindings.findChildViewById(rootView, id);
      if (sixthButton == null) {
        break missingId;
      }

      id = ViewIds.data_repository_seventh_button;
      DebouncingButton seventhButton = ViewBindings.findChildViewById(rootView, id);
      if (seventhButton == null) {
        break missingId;
      }

      // The cast relies on the layout root being a LinearLayout. If it is not, construction fails
      // with ClassCastException even though all seven buttons were found.
      return new FragmentDataRepositoryBinding((LinearLayout) rootView, firstButton, secondButton,
          thirdButton, fourthButton, fifthButton, sixthButton, seventhButton);
    }
    // getResourceName produces the readable package:type/name form of the failing id for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
