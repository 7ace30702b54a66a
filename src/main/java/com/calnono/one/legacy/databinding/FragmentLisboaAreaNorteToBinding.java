/*
 * Binds a layout with a ConstraintLayout root, a RecyclerView and an included header. inflate
 * loads LayoutIds.fragment_lisboa_area_digital_profile and passes its root to bind. bind looks up
 * digital_profile_list and digital_profile_header, wraps the header in
 * ViewLisboaNorteToHeaderBinding, and throws NullPointerException naming the first id it cannot
 * find.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentLisboaAreaNorteToBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind takes it from the cast root, so it has no id and cannot be
   * reported missing.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView list;

  /**
   * Holds the binding ViewLisboaNorteToHeaderBinding.bind returns for the view under
   * digital_profile_header, not the raw view.
   */
  @NonNull
  public final ViewLisboaNorteToHeaderBinding header;

  private FragmentLisboaAreaNorteToBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView list,
      @NonNull ViewLisboaNorteToHeaderBinding header) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.list = list;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLisboaAreaNorteToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLisboaAreaNorteToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_lisboa_area_digital_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLisboaAreaNorteToBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view is reported by name.
    int id;
    missingId: {
      // The cast comes first and sets no id, so a root of the wrong type fails with
      // ClassCastException rather than the missing-view message.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.digital_profile_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ResourceIds.digital_profile_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is wrapped only after its null check, so the nested bind never receives null
      // from here.
      ViewLisboaNorteToHeaderBinding binding_header = ViewLisboaNorteToHeaderBinding.bind(header);

      return new FragmentLisboaAreaNorteToBinding((ConstraintLayout) rootView, contentLayout,
          list, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
