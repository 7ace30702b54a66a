/*
 * Exposes the radio group, its two radio buttons and a label of the date selector item, under a
 * ConstraintLayout root. inflate builds the tree from IntegerIds.itemDateSelector and calls bind.
 * bind resolves the four children in order and throws naming the first id not found.
 */
package com.calnono.one.pl.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res2.IntegerIds;
import resources.LayoutIds;

public final class ItemDateSelectorBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RadioGroup optionGroup;

  public final RadioButton firstOption;

  public final TextView labelText;

  public final RadioButton secondOption;

  private ItemDateSelectorBinding(ConstraintLayout rootView, RadioGroup optionGroup,
      RadioButton firstOption, TextView labelText, RadioButton secondOption) {
    this.rootView = rootView;
    this.optionGroup = optionGroup;
    this.firstOption = firstOption;
    this.labelText = labelText;
    this.secondOption = secondOption;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemDateSelectorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDateSelectorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached so that bind sees the layout root. When attachToParent is
    // true, the root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(IntegerIds.itemDateSelector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDateSelectorBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = LayoutIds.dateOptionGroup;
      RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = LayoutIds.dateFirstOption;
      // Both radio buttons are searched from rootView, not from optionGroup, so the lookup
      // succeeds wherever they sit in the tree below the root.
      RadioButton firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = LayoutIds.dateLabelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = LayoutIds.dateSecondOption;
      RadioButton secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      // Construction and the ConstraintLayout cast happen only after all four lookups succeed, so
      // a partly filled binding is never returned.
      return new ItemDateSelectorBinding((ConstraintLayout) rootView, optionGroup, firstOption,
          labelText, secondOption);
    }
    // For a layout lacking only dateSecondOption, id is LayoutIds.dateSecondOption here, and its
    // resource name ends up in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
