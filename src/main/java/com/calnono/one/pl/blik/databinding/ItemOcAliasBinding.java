package com.calnono.one.pl.blik.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources10.ViewIds;
import app.resources10.LayoutIds;

/**
 * Binding for one alias row. aliasItem is the root LinearLayout, not a child.
 */
public final class ItemOcAliasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aliasName;

  @NonNull
  public final AppCompatImageView aliasIcon;

  @NonNull
  public final LinearLayout aliasItem;

  @NonNull
  public final ConstraintLayout aliasContent;

  @NonNull
  public final View aliasDivider;

  private ItemOcAliasBinding(@NonNull LinearLayout rootView, @NonNull TextView aliasName,
      @NonNull AppCompatImageView aliasIcon, @NonNull LinearLayout aliasItem,
      @NonNull ConstraintLayout aliasContent, @NonNull View aliasDivider) {
    this.rootView = rootView;
    this.aliasName = aliasName;
    this.aliasIcon = aliasIcon;
    this.aliasItem = aliasItem;
    this.aliasContent = aliasContent;
    this.aliasDivider = aliasDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOcAliasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOcAliasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, and the flag below attaches.
    View root = inflater.inflate(LayoutIds.item_oc_alias, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOcAliasBinding bind(@NonNull View rootView) {
    int id = ViewIds.aliasName;
    TextView aliasName = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (aliasName != null) {
      id = ViewIds.aliasIcon;
      AppCompatImageView aliasIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (aliasIcon != null) {
        // Taken straight from rootView, so it cannot be missing and id is left unchanged. Only a
        // non-LinearLayout root fails, with ClassCastException.
        LinearLayout aliasItem = (LinearLayout) rootView;
        id = ViewIds.aliasContent;
        ConstraintLayout aliasContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (aliasContent != null) {
          id = ViewIds.aliasDivider;
          View aliasDivider = ViewBindings.findChildViewById(rootView, id);
          if (aliasDivider != null) {
            // aliasItem is passed as both root and field, so getRoot() returns the same object.
            return new ItemOcAliasBinding(aliasItem, aliasName, aliasIcon, aliasItem, aliasContent,
                aliasDivider);
          }
        }
      }
    }
    // id holds the ID of the lookup that came back null.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
