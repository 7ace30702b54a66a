/*
 * Binds the transfers account selection layout, rooted in a LinearLayout, to seven child views,
 * two of which are RecyclerViews. inflate builds the tree from the layout resource and optionally
 * attaches it to a parent. bind then fetches each child by id in declaration order. It either
 * returns the populated binding or throws with the first missing id. contentLayout is a child
 * LinearLayout found by id, separate from the root.
 */
package com.calnono.one.sendmoney.ui.databinding;

import BP.LayoutIds;
import BP.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FragmentTransfersAccountSelectionBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so the layout's root must be
   * one.
   */
  private final LinearLayout rootView;

  public final RecyclerView accountsList;

  public final LinearLayout contentLayout;

  public final TextView title;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final TextView label;

  public final RecyclerView secondList;

  /**
   * The two RecyclerView parameters and the two ImageView parameters share types. Swapping them in
   * the call from bind would compile but attach the wrong views.
   */
  private FragmentTransfersAccountSelectionBinding(LinearLayout rootView,
      RecyclerView accountsList, LinearLayout contentLayout,
      TextView title, ImageView firstIcon, ImageView secondIcon,
      TextView label, RecyclerView secondList) {
    this.rootView = rootView;
    this.accountsList = accountsList;
    this.contentLayout = contentLayout;
    this.title = title;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.label = label;
    this.secondList = secondList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentTransfersAccountSelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTransfersAccountSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. The root is attached afterwards,
    // and only when attachToParent is true with a non-null parent.
    View root = inflater.inflate(LayoutIds.fragmentTransfersAccountSelection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTransfersAccountSelectionBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field order, with id set first. If both icons are missing, the exception
      // names accountSelectionFirstIcon.
      id = ViewIds.accountsList;
      RecyclerView accountsList = ViewBindings.findChildViewById(rootView, id);
      if (accountsList == null) {
        break missingId;
      }

      id = ViewIds.accountSelectionContent;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.accountSelectionTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.accountSelectionFirstIcon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = ViewIds.accountSelectionSecondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ViewIds.accountSelectionLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.accountSelectionSecondList;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all seven children are found. A root of another
      // type throws a ClassCastException here.
      return new FragmentTransfersAccountSelectionBinding((LinearLayout) rootView, accountsList,
          contentLayout, title, firstIcon, secondIcon, label, secondList);
    }
    // id holds the failed lookup. getResourceName converts it into the resource name placed in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
