/*
 * Binds a header row whose whole layout is a single TextView. inflate creates it and bind wraps
 * it; no child lookups happen, because the root is itself the exposed text view.
 */
package com.calnono.one.cards.ui.databinding;

import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemBrataTorHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView path;

  private ItemBrataTorHeaderBinding(@NonNull TextView rootView, @NonNull TextView path) {
    this.rootView = rootView;
    this.path = path;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrataTorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrataTorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_historic_extract_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrataTorHeaderBinding bind(@NonNull View rootView) {
    // Without any child lookups to fail, this explicit check is the only guard, and it turns a
    // null root into a NullPointerException whose message reads rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the path field, so both hold one TextView; a root of another type fails
    // here with ClassCastException.
    TextView path = (TextView) rootView;
    return new ItemBrataTorHeaderBinding((TextView) rootView, path);
  }
}
