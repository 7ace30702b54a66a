package com.calnono.one.pl.blik.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources10.LayoutIds;

/**
 * The layout is a single TextView, so there are no child lookups and bind never reports a missing
 * view.
 */
public final class ItemBlikContactHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView contactHeader;

  private ItemBlikContactHeaderBinding(@NonNull TextView rootView, @NonNull TextView contactHeader) {
    this.rootView = rootView;
    this.contactHeader = contactHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlikContactHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlikContactHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_blik_contact_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlikContactHeaderBinding bind(@NonNull View rootView) {
    // Checked explicitly, since no lookup here would otherwise fail with a named ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root view is the header text itself
    TextView contactHeader = (TextView) rootView;
    // Both fields hold the same view, so text set through either changes the root.
    return new ItemBlikContactHeaderBinding(contactHeader, contactHeader);
  }
}
