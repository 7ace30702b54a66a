/*
 * Wraps the fragment_card_historic_extract_loading layout, whose root is a FrameLayout, in a
 * binding that exposes only that root; it holds no child views, so bind performs no id lookups.
 */
package com.calnono.one.cards.ui.databinding;

import resources.LayoutIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class FragmentCardBrataTorLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentCardBrataTorLoadingBinding(@NonNull final FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardBrataTorLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardBrataTorLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_card_historic_extract_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentCardBrataTorLoadingBinding.bind(root);
  }

  @NonNull
  public static FragmentCardBrataTorLoadingBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null view is rejected up front with the
    // message rootView. Any root that is not a FrameLayout fails at the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentCardBrataTorLoadingBinding((FrameLayout) rootView);
  }
}
