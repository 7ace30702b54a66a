/*
 * Binds the packages summary layout, whose root is a NestedScrollView. inflate builds the tree
 * from LayoutIds.summaryPackagesLayout. bind resolves the options list, content layout, detail
 * view, summary buttons, title, icon and subtitle by id. The root is stored twice, as
 * rootScrollView and as contentScrollView. bind returns a complete binding or throws naming the
 * first missing id.
 */
package com.calnono.one.pl.transfer.packages.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.calnono.one.pl.transfer.packages.ui.LayoutIds;
import com.calnono.one.pl.transfer.packages.ui.ViewIds;
import com.calnono.one.presentation.view.list.HorizontalOptionsButtonList;
import com.calnono.one.presentation.view.list.OperativeSummaryButtons;
import com.calnono.one.presentation.view.summary.SummaryDetailView;

public final class FragmentSummaryPackagesBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. It is the same object as contentScrollView.
   */
  @NonNull
  private final NestedScrollView rootScrollView;

  /**
   * Unlike the scroll view fields, this ConstraintLayout is found by id below the root, so it is a
   * separate view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Not looked up. bind casts the root and passes it both here and as rootScrollView, so code may
   * use either field for scrolling the same view.
   */
  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final OperativeSummaryButtons summaryButtons;

  @NonNull
  public final SummaryDetailView summaryDetailView;

  @NonNull
  public final HorizontalOptionsButtonList optionsList;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The first parameter is the root and the sixth is the content scroll view. bind passes the same
   * object for both.
   */
  private FragmentSummaryPackagesBinding(@NonNull final NestedScrollView rootScrollView,
                                         @NonNull final HorizontalOptionsButtonList optionsList,
                                         @NonNull final ConstraintLayout contentLayout,
                                         @NonNull final SummaryDetailView summaryDetailView,
                                         @NonNull final OperativeSummaryButtons summaryButtons,
                                         @NonNull final NestedScrollView contentScrollView,
                                         @NonNull final TextView titleText,
                                         @NonNull final ImageView iconImage,
                                         @NonNull final TextView subtitleText) {
    this.rootScrollView = rootScrollView;
    this.optionsList = optionsList;
    this.contentLayout = contentLayout;
    this.summaryDetailView = summaryDetailView;
    this.summaryButtons = summaryButtons;
    this.contentScrollView = contentScrollView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static FragmentSummaryPackagesBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryPackagesBinding inflate(@NonNull final LayoutInflater inflater,
                                                       @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. Attaching is done by hand
    // when attachToParent is true, which then requires a non-null parent.
    final View root = inflater.inflate(LayoutIds.summaryPackagesLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSummaryPackagesBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The four lookups before the cast run first. With a root of the wrong type and a missing
      // options list, the missing id is reported rather than a ClassCastException.
      id = ViewIds.summaryOptionsList;
      final HorizontalOptionsButtonList optionsList = ViewBindings.findChildViewById(rootView, id);
      if (optionsList != null) {
        id = ViewIds.summaryContentLayout;
        final ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
          id = ViewIds.summaryDetailView;
          final SummaryDetailView summaryDetailView = ViewBindings.findChildViewById(rootView, id);
          if (summaryDetailView != null) {
            id = ViewIds.summaryButtons;
            final OperativeSummaryButtons summaryButtons = ViewBindings.findChildViewById(rootView, id);
            if (summaryButtons != null) {
              // The cast runs only after the options list, content layout, detail view and buttons
              // have been found. It throws ClassCastException if the root is not a
              // NestedScrollView.
              final NestedScrollView contentScrollView = (NestedScrollView) rootView;
              // Title, icon and subtitle are checked last, in that order. A layout lacking both
              // icon and subtitle is reported as missing the icon.
              id = ViewIds.summaryTitleText;
              final TextView titleText = ViewBindings.findChildViewById(rootView, id);
              if (titleText != null) {
                id = ViewIds.summaryIconImage;
                final ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                if (iconImage != null) {
                  id = ViewIds.summarySubtitleText;
                  final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                  if (subtitleText != null) {
                    // contentScrollView is passed as both the root and the content scroll view.
                    return new FragmentSummaryPackagesBinding(contentScrollView, optionsList,
                        contentLayout, summaryDetailView, summaryButtons, contentScrollView,
                        titleText, iconImage, subtitleText);
                  }
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // The id of the failed lookup is resolved to its resource name for the thrown
    // NullPointerException.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
