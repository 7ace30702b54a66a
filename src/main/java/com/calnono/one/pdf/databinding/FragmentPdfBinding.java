/*
 * Holds typed references to the views of the PDF fragment layout, rooted at a ConstraintLayout.
 * The inflate overloads create the view tree and pass it to bind. bind looks up each child by ID
 * in a fixed order and either builds the binding or throws an error naming the first missing ID.
 * Every field is final and is set once in the private constructor, so instances come only from
 * inflate or bind.
 */
package com.calnono.one.pdf.databinding;

import pdfresources.PdfLayoutIds;
import pdfresources.PdfViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.calnono.one.presentation.view.toolbar.GenericToolbar;

public final class FragmentPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageButton firstButton;

  @NonNull
  public final TextView pageLabel;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ImageButton secondButton;

  @NonNull
  public final GenericToolbar toolbar;

  /**
   * Parameters follow bind's lookup order rather than field order; both buttons are ImageButtons,
   * so swapping them at the call compiles without error.
   */
  private FragmentPdfBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull ImageButton firstButton, @NonNull TextView pageLabel, @NonNull Guideline guideline,
      @NonNull ViewPager2 pager, @NonNull ImageButton secondButton,
      @NonNull GenericToolbar toolbar) {
    this.rootView = rootView;
    this.group = group;
    this.firstButton = firstButton;
    this.pageLabel = pageLabel;
    this.guideline = guideline;
    this.pager = pager;
    this.secondButton = secondButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is always the layout's own root
    // rather than the parent.
    View root = inflater.inflate(PdfLayoutIds.fragmentPdf, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here. The root is added before bind runs, so
      // it stays in the parent even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    // id is declared outside the block so it still holds the failing ID after a break. For
    // example, if group and pager are both absent, group is checked first and its name is
    // reported.
    missingId: {
      id = PdfViewIds.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = PdfViewIds.firstButton;
      ImageButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = PdfViewIds.pageLabel;
      TextView pageLabel = ViewBindings.findChildViewById(rootView, id);
      if (pageLabel == null) {
        break missingId;
      }

      id = PdfViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = PdfViewIds.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = PdfViewIds.secondButton;
      ImageButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = PdfViewIds.toolbar;
      GenericToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-view error.
      return new FragmentPdfBinding((ConstraintLayout) rootView, group, firstButton, pageLabel,
          guideline, pager, secondButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
