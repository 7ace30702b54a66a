/*
 * Binds a bottom-sheet layout with a title, seven option rows and six dividers to typed fields.
 * The inflate overloads build the tree from LayoutIds.bottomSheetTorneBexItemOption and pass its
 * root to bind. bind finds each required child by id in a fixed order and wraps every option row
 * in its own ItemTorneBexViewOptionBinding. It stores all of them in an instance whose fields
 * never change. Callers use the public final fields for the children and getRoot for the
 * container. If any child is absent, binding stops with a NullPointerException that names that
 * child's id.
 */
package com.calnono.one.pl.transfer.packages.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.pl.transfer.packages.ui.LayoutIds;
import com.calnono.one.pl.transfer.packages.ui.ViewIds;

/**
 * Instances come only from bind, so every field is non-null once one exists.
 */
public final class FragmentBottomSheetTorneBexItemOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  /**
   * Each option field holds a nested binding around the row found under the matching
   * ViewIds.optionN id, so callers reach the row's inner views through it rather than through a
   * raw View.
   */
  @NonNull
  public final ItemTorneBexViewOptionBinding option1;

  @NonNull
  public final ItemTorneBexViewOptionBinding option2;

  @NonNull
  public final ItemTorneBexViewOptionBinding option3;

  @NonNull
  public final ItemTorneBexViewOptionBinding option4;

  @NonNull
  public final ItemTorneBexViewOptionBinding option5;

  @NonNull
  public final ItemTorneBexViewOptionBinding option6;

  @NonNull
  public final ItemTorneBexViewOptionBinding option7;

  /**
   * Filled from the child whose id is ViewIds.text; the field name and the id name differ.
   */
  @NonNull
  public final TextView title;

  /**
   * Parameters follow the lookup order in bind, not the field order, so a view added to the layout
   * must be slotted into both this list and the constructor call in bind at the same position.
   */
  private FragmentBottomSheetTorneBexItemOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title, @NonNull ItemTorneBexViewOptionBinding option1,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull View divider5, @NonNull View divider6,
      @NonNull ItemTorneBexViewOptionBinding option2,
      @NonNull ItemTorneBexViewOptionBinding option3,
      @NonNull ItemTorneBexViewOptionBinding option4,
      @NonNull ItemTorneBexViewOptionBinding option5,
      @NonNull ItemTorneBexViewOptionBinding option6,
      @NonNull ItemTorneBexViewOptionBinding option7) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.option5 = option5;
    this.option6 = option6;
    this.option7 = option7;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetTorneBexItemOptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetTorneBexItemOptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; a given parent only supplies layout params.
    // Attaching is then done by hand below, so the same root reaches bind in both cases.
    View root = inflater.inflate(LayoutIds.bottomSheetTorneBexItemOption, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetTorneBexItemOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id being checked, so the first null lookup leaves the block with that
    // id. For example, if title and option1 exist but divider1 does not, the break fires while id
    // is ViewIds.divider1, and the message names that resource.
    missingId: {
      id = ViewIds.text;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.option1;
      View option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }
      // The nested bind runs as soon as option1 is found, before the divider lookups. Anything it
      // throws therefore surfaces ahead of later checks in this method.
      ItemTorneBexViewOptionBinding binding_option1 = ItemTorneBexViewOptionBinding.bind(option1);

      id = ViewIds.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIds.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = ViewIds.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = ViewIds.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = ViewIds.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = ViewIds.option2;
      View option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }
      ItemTorneBexViewOptionBinding binding_option2 = ItemTorneBexViewOptionBinding.bind(option2);

      id = ViewIds.option3;
      View option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }
      ItemTorneBexViewOptionBinding binding_option3 = ItemTorneBexViewOptionBinding.bind(option3);

      id = ViewIds.option4;
      View option4 = ViewBindings.findChildViewById(rootView, id);
      if (option4 == null) {
        break missingId;
      }
      ItemTorneBexViewOptionBinding binding_option4 = ItemTorneBexViewOptionBinding.bind(option4);

      id = ViewIds.option5;
      View option5 = ViewBindings.findChildViewById(rootView, id);
      if (option5 == null) {
        break missingId;
      }
      ItemTorneBexViewOptionBinding binding_option5 = ItemTorneBexViewOptionBinding.bind(option5);

      id = ViewIds.option6;
      View option6 = ViewBindings.findChildViewById(rootView, id);
      if (option6 == null) {
        break missingId;
      }
      ItemTorneBexViewOptionBinding binding_option6 = ItemTorneBexViewOptionBinding.bind(option6);

      id = ViewIds.option7;
      View option7 = ViewBindings.findChildViewById(rootView, id);
      if (option7 == null) {
        break missingId;
      }
      ItemTorneBexViewOptionBinding binding_option7 = ItemTorneBexViewOptionBinding.bind(option7);

      // rootView must itself be a ConstraintLayout; otherwise this cast throws ClassCastException
      // after all lookups have succeeded.
      return new FragmentBottomSheetTorneBexItemOptionBinding((ConstraintLayout) rootView,
          title, binding_option1, divider1, divider2, divider3, divider4, divider5, divider6,
          binding_option2, binding_option3, binding_option4, binding_option5, binding_option6,
          binding_option7);
    }
    // Reached only through a break. getResourceName turns the numeric id left in id into a
    // readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
