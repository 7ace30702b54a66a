/*
 * Maps a layout with a LinearLayout root to typed references for one RecyclerView and two
 * SwitchCompat toggles. inflate builds the views from the layout resource and forwards the root to
 * bind. bind looks up the recycler first, then the first switch, then the second. It returns a
 * binding only when all three exist; otherwise it throws a NullPointerException naming the first
 * id it could not find.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentDelegatesDiffutilsRecyclerSampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchCompat firstSwitch;

  @NonNull
  public final SwitchCompat secondSwitch;

  private FragmentDelegatesDiffutilsRecyclerSampleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwitchCompat firstSwitch,
      @NonNull SwitchCompat secondSwitch) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDelegatesDiffutilsRecyclerSampleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDelegatesDiffutilsRecyclerSampleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params while attaching is kept false.
    // Attaching happens only via addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(ResourceIds.fragment_delegates_diffutils_recycler_sample, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDelegatesDiffutilsRecyclerSampleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so leaving the block early carries the
    // failing id to the throw. For example, if the recycler and first switch are found but the
    // second switch is not, the message names diffutils_second_switch.
    missingId: {
      id = ViewIds.diffutils_recycler_view;
      // The found view is cast to RecyclerView by the assignment. A differently typed view under
      // this id throws ClassCastException rather than counting as missing.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.diffutils_first_switch;
      SwitchCompat firstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = ViewIds.diffutils_second_switch;
      SwitchCompat secondSwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentDelegatesDiffutilsRecyclerSampleBinding((LinearLayout) rootView,
          recyclerView, firstSwitch, secondSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
