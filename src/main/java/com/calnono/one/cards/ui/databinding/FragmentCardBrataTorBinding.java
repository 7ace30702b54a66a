/*
 * Binds the views of the fragment_card_historic_extract layout to typed public fields, so callers
 * reach each one without their own findViewById calls. Either inflate overload builds the view
 * tree and hands its root to bind. bind looks up 32 child views by id, reuses the root itself as
 * containerLayout, and passes everything to the private constructor. Every field is final and set
 * once there, so a binding is either complete or never created: the first lookup that finds
 * nothing stops bind with a NullPointerException naming that id.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calnono.one.presentation.view.datepicker.DatePickerView;
import com.calnono.one.presentation.view.image.ImageLabelLayout;

/**
 * Holds one reference per view and no other state; the view fields are public and final, so
 * callers read them directly and nothing here reassigns them.
 */
public final class FragmentCardBrataTorBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, reachable only through getRoot; bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageLabelLayout imageLabelLayout;

  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView eighthTextView;

  @NonNull
  public final Group group;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final ImageView fifthImageView;

  /**
   * Not a child lookup: bind fills it by casting the root itself, so containerLayout and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final CardView firstCardView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final DatePickerView datePickerView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CardView secondCardView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final TextView seventhTextView;

  @NonNull
  public final ImageView fourthImageView;

  /**
   * Private, so instances come only from bind, and it stores each argument as given with no
   * checks, relying on bind to have rejected null views. The parameter order differs from bind's
   * lookup order, and many parameters share a type, such as the eight TextViews. A swapped
   * position therefore still compiles and silently binds the wrong view.
   */
  private FragmentCardBrataTorBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppBarLayout appBarLayout, @NonNull final RecyclerView recyclerView,
      @NonNull final ImageLabelLayout imageLabelLayout,
      @NonNull final TextInputEditText inputEditText, @NonNull final TextInputLayout inputLayout,
      @NonNull final CollapsingToolbarLayout collapsingToolbar,
      @NonNull final TextView eighthTextView, @NonNull final Group group,
      @NonNull final View divider, @NonNull final LinearLayout contentLayout,
      @NonNull final TextView fourthTextView, @NonNull final TextView fifthTextView,
      @NonNull final ImageView fifthImageView, @NonNull final ConstraintLayout containerLayout,
      @NonNull final CardView firstCardView, @NonNull final TextView firstTextView,
      @NonNull final ImageView firstImageView, @NonNull final LinearLayout footerLayout,
      @NonNull final View footerDivider, @NonNull final View bottomDivider,
      @NonNull final DatePickerView datePickerView, @NonNull final CoordinatorLayout coordinatorLayout,
      @NonNull final CardView secondCardView, @NonNull final TextView secondTextView,
      @NonNull final ImageView secondImageView, @NonNull final Space spacer,
      @NonNull final TextView thirdTextView, @NonNull final ImageView thirdImageView,
      @NonNull final Toolbar toolbar, @NonNull final View topDivider,
      @NonNull final TextView sixthTextView, @NonNull final TextView seventhTextView,
      @NonNull final ImageView fourthImageView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.recyclerView = recyclerView;
    this.imageLabelLayout = imageLabelLayout;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.eighthTextView = eighthTextView;
    this.group = group;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.fifthImageView = fifthImageView;
    this.containerLayout = containerLayout;
    this.firstCardView = firstCardView;
    this.firstTextView = firstTextView;
    this.firstImageView = firstImageView;
    this.footerLayout = footerLayout;
    this.footerDivider = footerDivider;
    this.bottomDivider = bottomDivider;
    this.datePickerView = datePickerView;
    this.coordinatorLayout = coordinatorLayout;
    this.secondCardView = secondCardView;
    this.secondTextView = secondTextView;
    this.secondImageView = secondImageView;
    this.spacer = spacer;
    this.thirdTextView = thirdTextView;
    this.thirdImageView = thirdImageView;
    this.toolbar = toolbar;
    this.topDivider = topDivider;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.fourthImageView = fourthImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false, so the root gets
   * no layout params from a container and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentCardBrataTorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root's layout params are generated against it;
   * attaching happens separately below. When attachToParent is true, parent must be non-null,
   * because parent.addView is then called on it.
   */
  @NonNull
  public static FragmentCardBrataTorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the inflater returns the layout's own top view; with true it would
    // return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(LayoutIds.fragment_card_historic_extract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root, so a layout lacking any required id fails right after inflation.
    // With attachToParent true, the root has already been added to parent by the time bind throws.
    return FragmentCardBrataTorBinding.bind(root);
  }

  /**
   * Works on any already-inflated view, not only one from inflate. The checks run in the order
   * written, not in field order, so the reported id is the first missing one in that order. For
   * example, a layout lacking both toolbar and firstTextView reports firstTextView, because its
   * lookup comes first.
   */
  @NonNull
  public static FragmentCardBrataTorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = IdIds.firstTextView;
      // findChildViewById searches the views below rootView, and its generic result is cast to the
      // declared type on assignment. A view with the right id but another class therefore fails
      // with ClassCastException rather than reaching the null check.
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = IdIds.secondTextView;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = IdIds.firstImageView;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = IdIds.secondImageView;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = IdIds.thirdImageView;
      ImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageView == null) {
        break missingId;
      }

      // The divider field is filled from the extractDivider id, so the field name and the layout
      // id differ.
      id = IdIds.extractDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = IdIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = IdIds.thirdTextView;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = IdIds.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = IdIds.fourthImageView;
      ImageView fourthImageView = ViewBindings.findChildViewById(rootView, id);
      if (fourthImageView == null) {
        break missingId;
      }

      id = IdIds.fifthImageView;
      ImageView fifthImageView = ViewBindings.findChildViewById(rootView, id);
      if (fifthImageView == null) {
        break missingId;
      }

      // The cast comes after eleven lookups have passed, so a root that is not a ConstraintLayout
      // fails with ClassCastException only when those eleven views exist. A missing one among them
      // is reported first, as a NullPointerException. The same cast is repeated in the constructor
      // call, so both arguments hold one object.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = IdIds.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = IdIds.imageLabelLayout;
      ImageLabelLayout imageLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLabelLayout == null) {
        break missingId;
      }

      id = IdIds.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = IdIds.inputEditText;
      TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = IdIds.fourthTextView;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = IdIds.fifthTextView;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = IdIds.sixthTextView;
      TextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = IdIds.seventhTextView;
      TextView seventhTextView = ViewBindings.findChildViewById(rootView, id);
      if (seventhTextView == null) {
        break missingId;
      }

      id = IdIds.eighthTextView;
      TextView eighthTextView = ViewBindings.findChildViewById(rootView, id);
      if (eighthTextView == null) {
        break missingId;
      }

      id = IdIds.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = IdIds.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = IdIds.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = IdIds.footerDivider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = IdIds.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = IdIds.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = IdIds.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = IdIds.firstCardView;
      CardView firstCardView = ViewBindings.findChildViewById(rootView, id);
      if (firstCardView == null) {
        break missingId;
      }

      id = IdIds.secondCardView;
      CardView secondCardView = ViewBindings.findChildViewById(rootView, id);
      if (secondCardView == null) {
        break missingId;
      }

      id = IdIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = IdIds.datePickerView;
      DatePickerView datePickerView = ViewBindings.findChildViewById(rootView, id);
      if (datePickerView == null) {
        break missingId;
      }

      id = IdIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned non-null; leaving the block by return means the
      // code below runs only after a break.
      return new FragmentCardBrataTorBinding((ConstraintLayout) rootView, appBarLayout,
          recyclerView, imageLabelLayout, inputEditText, inputLayout, collapsingToolbar,
          eighthTextView, group, divider, contentLayout, fourthTextView, fifthTextView,
          fifthImageView, containerLayout, firstCardView, firstTextView, firstImageView,
          footerLayout, footerDivider, bottomDivider, datePickerView, coordinatorLayout,
          secondCardView, secondTextView, secondImageView, spacer, thirdTextView, thirdImageView,
          toolbar, topDivider, sixthTextView, seventhTextView, fourthImageView);
    }
    // id still holds the value set just before the failing break, so this names the missing view
    // in the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a binding never exists with a null field; callers that
    // bind layouts which may lack these ids have to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
