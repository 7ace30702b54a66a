/*
 * Binds the orders-list filter panel layout to typed fields. inflate builds the tree from
 * LayoutIds.ordersListFiltersLayout and hands its root to bind. bind resolves twenty child views
 * by id and only then builds the binding: header, divider, title, container, close icon, reset
 * text, apply button, five input-and-label pairs, two guidelines and a footer. Every field is
 * final and set once in the private constructor. If any required id is absent below the root, bind
 * throws with that id's name instead of returning a partial object.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.calnono.one.pl.transfer.packages.ui.LayoutIds;
import com.calnono.one.pl.transfer.packages.ui.ViewIds;
import com.calnono.one.presentation.view.button.DebouncingButton;
import com.calnono.one.presentation.view.input.base.OneAppTextInputEditText;

public final class FragmentOrdersListFiltersBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot. bind obtains it by casting its
   * argument rather than by a lookup.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final DebouncingButton applyButton;

  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * A nested ConstraintLayout found by id below the root. It is a different object from
   * rootLayout, although both have the same type.
   */
  @NonNull
  public final ConstraintLayout filtersContainer;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View footerView;

  @NonNull
  public final View headerView;

  /**
   * The inputs and labels come in five numbered pairs, each with its own ViewIds constant. bind
   * assigns the lookup result to an OneAppTextInputEditText variable, so the layout must declare
   * that class for these ids or the assignment throws ClassCastException.
   */
  @NonNull
  public final OneAppTextInputEditText firstFilterInput;

  @NonNull
  public final TextView firstFilterLabel;

  @NonNull
  public final OneAppTextInputEditText secondFilterInput;

  @NonNull
  public final TextView secondFilterLabel;

  @NonNull
  public final OneAppTextInputEditText thirdFilterInput;

  @NonNull
  public final TextView thirdFilterLabel;

  @NonNull
  public final OneAppTextInputEditText fourthFilterInput;

  @NonNull
  public final TextView fourthFilterLabel;

  @NonNull
  public final OneAppTextInputEditText fifthFilterInput;

  @NonNull
  public final TextView fifthFilterLabel;

  @NonNull
  public final AppCompatTextView resetText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The guidelines are looked up and held like visible views. The layout must therefore contain
   * both guideline ids even though a Guideline only serves as a positioning aid inside a
   * ConstraintLayout.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Parameter order differs from field declaration order and follows the lookup order in bind. A
   * new view must be added at the same position in this signature and in the constructor call in
   * bind, or arguments of equal type could be swapped silently.
   */
  private FragmentOrdersListFiltersBinding(@NonNull final ConstraintLayout rootLayout,
                                           @NonNull final View headerView, @NonNull final View dividerView,
                                           @NonNull final AppCompatTextView titleText,
                                           @NonNull final ConstraintLayout filtersContainer,
                                           @NonNull final AppCompatImageView closeIcon,
                                           @NonNull final AppCompatTextView resetText,
                                           @NonNull final DebouncingButton applyButton,
                                           @NonNull final OneAppTextInputEditText firstFilterInput,
                                           @NonNull final TextView firstFilterLabel,
                                           @NonNull final OneAppTextInputEditText secondFilterInput,
                                           @NonNull final TextView secondFilterLabel,
                                           @NonNull final OneAppTextInputEditText thirdFilterInput,
                                           @NonNull final TextView thirdFilterLabel,
                                           @NonNull final OneAppTextInputEditText fourthFilterInput,
                                           @NonNull final TextView fourthFilterLabel,
                                           @NonNull final OneAppTextInputEditText fifthFilterInput,
                                           @NonNull final TextView fifthFilterLabel,
                                           @NonNull final Guideline startGuideline,
                                           @NonNull final Guideline endGuideline, @NonNull final View footerView) {
    this.rootLayout = rootLayout;
    this.headerView = headerView;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.filtersContainer = filtersContainer;
    this.closeIcon = closeIcon;
    this.resetText = resetText;
    this.applyButton = applyButton;
    this.firstFilterInput = firstFilterInput;
    this.firstFilterLabel = firstFilterLabel;
    this.secondFilterInput = secondFilterInput;
    this.secondFilterLabel = secondFilterLabel;
    this.thirdFilterInput = thirdFilterInput;
    this.thirdFilterLabel = thirdFilterLabel;
    this.fourthFilterInput = fourthFilterInput;
    this.fourthFilterLabel = fourthFilterLabel;
    this.fifthFilterInput = fifthFilterInput;
    this.fifthFilterLabel = fifthFilterLabel;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentOrdersListFiltersBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersListFiltersBinding inflate(@NonNull final LayoutInflater inflater,
                                                         @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed to the inflater only for layout parameters, with attachToRoot false.
    // Attaching is done separately below, and bind always runs on the detached or newly attached
    // root.
    final View root = inflater.inflate(LayoutIds.ordersListFiltersLayout, parent, false);
    // attachToParent true requires a non-null parent, because the next line calls addView on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersListFiltersBinding bind(@NonNull final View rootView) {
    int id;
    // Each lookup first stores its id in id and then tests the result. A null at any depth skips
    // the remaining checks and reaches the break with id naming the view that was not found.
    missingId: {
      // Header, divider and title are checked first. A layout missing the header is reported as
      // missing the header even if other views are also absent.
      id = ViewIds.filtersHeaderView;
      final View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView != null) {
        id = ViewIds.filtersDividerView;
        final View dividerView = ViewBindings.findChildViewById(rootView, id);
        if (dividerView != null) {
          id = ViewIds.filtersTitleText;
          final AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
          if (titleText != null) {
            // The container is a plain child lookup. Its own children are not checked here, only
            // its presence below the root.
            id = ViewIds.filtersContainer;
            final ConstraintLayout filtersContainer = ViewBindings.findChildViewById(rootView, id);
            if (filtersContainer != null) {
              id = ViewIds.filtersCloseIcon;
              final AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
              if (closeIcon != null) {
                id = ViewIds.filtersResetText;
                final AppCompatTextView resetText = ViewBindings.findChildViewById(rootView, id);
                if (resetText != null) {
                  id = ViewIds.filtersApplyButton;
                  final DebouncingButton applyButton = ViewBindings.findChildViewById(rootView, id);
                  if (applyButton != null) {
                    // The five filter pairs are checked input before label, first through fifth.
                    // For example, a layout missing only fourthFilterLabel passes seven pair
                    // lookups and fails on the eighth, leaving id at ViewIds.filtersFourthLabel.
                    id = ViewIds.filtersFirstInput;
                    final OneAppTextInputEditText firstFilterInput = ViewBindings.findChildViewById(rootView, id);
                    if (firstFilterInput != null) {
                      id = ViewIds.filtersFirstLabel;
                      final TextView firstFilterLabel = ViewBindings.findChildViewById(rootView, id);
                      if (firstFilterLabel != null) {
                        id = ViewIds.filtersSecondInput;
                        final OneAppTextInputEditText secondFilterInput = ViewBindings.findChildViewById(rootView, id);
                        if (secondFilterInput != null) {
                          id = ViewIds.filtersSecondLabel;
                          final TextView secondFilterLabel = ViewBindings.findChildViewById(rootView, id);
                          if (secondFilterLabel != null) {
                            id = ViewIds.filtersThirdInput;
                            final OneAppTextInputEditText thirdFilterInput = ViewBindings.findChildViewById(rootView, id);
                            if (thirdFilterInput != null) {
                              id = ViewIds.filtersThirdLabel;
                              final TextView thirdFilterLabel = ViewBindings.findChildViewById(rootView, id);
                              if (thirdFilterLabel != null) {
                                id = ViewIds.filtersFourthInput;
                                final OneAppTextInputEditText fourthFilterInput = ViewBindings.findChildViewById(rootView, id);
                                if (fourthFilterInput != null) {
                                  id = ViewIds.filtersFourthLabel;
                                  final TextView fourthFilterLabel = ViewBindings.findChildViewById(rootView, id);
                                  if (fourthFilterLabel != null) {
                                    id = ViewIds.filtersFifthInput;
                                    final OneAppTextInputEditText fifthFilterInput = ViewBindings.findChildViewById(rootView, id);
                                    if (fifthFilterInput != null) {
                                      id = ViewIds.filtersFifthLabel;
                                      final TextView fifthFilterLabel = ViewBindings.findChildViewById(rootView, id);
                                      if (fifthFilterLabel != null) {
                                        // The guidelines and footer come last, after all inputs
                                        // and labels. A missing footer is reported only when every
                                        // earlier view exists.
                                        id = ViewIds.filtersStartGuideline;
                                        final Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
                                        if (startGuideline != null) {
                                          id = ViewIds.filtersEndGuideline;
                                          final Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
                                          if (endGuideline != null) {
                                            id = ViewIds.filtersFooterView;
                                            final View footerView = ViewBindings.findChildViewById(rootView, id);
                                            if (footerView != null) {
                                              // Reached only when all twenty lookups returned
                                              // non-null. The root cast happens here, so a root of
                                              // another type throws ClassCastException only after
                                              // every child has been found.
                                              return new FragmentOrdersListFiltersBinding((ConstraintLayout) rootView,
                                                  headerView, dividerView, titleText, filtersContainer, closeIcon, resetText,
                                                  applyButton, firstFilterInput, firstFilterLabel, secondFilterInput,
                                                  secondFilterLabel, thirdFilterInput, thirdFilterLabel, fourthFilterInput,
                                                  fourthFilterLabel, fifthFilterInput, fifthFilterLabel, startGuideline,
                                                  endGuideline, footerView);
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Every failed check falls through to this break, with id still set to the id of the lookup
      // that failed.
      break missingId;
    }
    // The id is resolved to its resource name for the message. The exception type is
    // NullPointerException, which is what callers would have to catch to handle an incomplete
    // layout.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
