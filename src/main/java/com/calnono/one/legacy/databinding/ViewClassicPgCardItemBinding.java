/*
 * Binds the card item layout, a ConstraintLayout, into final fields. Its children include a header
 * with logo and arrow, name texts, a description, balance and detail texts, and a footer with
 * amounts and a progress bar. It also holds layout helpers: a Group, a Barrier, a Guideline and
 * two Space views. inflate builds the view from the card item layout resource and passes it to
 * bind, and bind also accepts a view inflated elsewhere. bind runs twenty lookups in a fixed
 * order, each nested inside the success of the one before, and the root itself fills
 * contentLayout. The first lookup that returns null ends the chain and throws a
 * NullPointerException naming that view, so a returned binding has every looked-up field set.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.calnono.one.components.view.progress.OneProgressBar;
import com.calnono.one.presentation.view.text.MutableAutoSizeTextView;

import es.landatec.apps.mobile.android.views.BlurTextView;

/**
 * Holds only final references fixed at construction. Nothing is queried again after bind, so views
 * later removed or replaced in the hierarchy are not reflected here.
 */
public final class ViewClassicPgCardItemBinding implements ViewBinding {
    /**
     * Same object as contentLayout.
     */
    private final ConstraintLayout rootView;
    /**
     * A ConstraintLayout Group bound from ResourceIds.group. It is a helper view, found like any
     * other child, and it is the first lookup in bind.
     */
    public final Group group;
    /**
     * Bound from ResourceIds.barrier.
     */
    public final Barrier barrier;
    /**
     * Bound from ResourceIds.balance.
     */
    public final BlurTextView balanceBlur;
    public final TextView detailText;
    public final ConstraintLayout headerLayout;
    public final ImageView headerLogo;
    /**
     * Not a child: bind assigns the root here, so it is the same object getRoot returns.
     */
    public final ConstraintLayout contentLayout;
    public final ImageView headerArrow;
    public final ConstraintLayout footerLayout;
    /**
     * Bound from ResourceIds.nameComplete, while secondNameCompleteText below comes from
     * ResourceIds.secondNameComplete.
     */
    public final MutableAutoSizeTextView nameCompleteText;
    public final MutableAutoSizeTextView secondNameCompleteText;
    public final LinearLayout nameLayout;
    public final TextView nameText;
    public final MutableAutoSizeTextView descriptionText;
    public final Guideline guideline;
    /**
     * footerText, footerValueText and footerAmountBlur come from ResourceIds.footer, footerValue
     * and footerAmount, in that lookup order.
     */
    public final TextView footerText;
    public final TextView footerValueText;
    public final BlurTextView footerAmountBlur;
    public final OneProgressBar progressBar;
    /**
     * Bound from ResourceIds.spaceStart, and endSpace from ResourceIds.spaceEnd. These are the
     * last two lookups in bind.
     */
    public final Space startSpace;
    public final Space endSpace;

    /**
     * Takes its arguments in field order. It is private and called only from bind, which passes
     * the root in both the rootView and contentLayout positions.
     */
    private ViewClassicPgCardItemBinding(ConstraintLayout rootView, Group group, Barrier barrier,
                                         BlurTextView balanceBlur, TextView detailText,
                                         ConstraintLayout headerLayout, ImageView headerLogo,
                                         ConstraintLayout contentLayout, ImageView headerArrow,
                                         ConstraintLayout footerLayout, MutableAutoSizeTextView nameCompleteText,
                                         MutableAutoSizeTextView secondNameCompleteText, LinearLayout nameLayout,
                                         TextView nameText, MutableAutoSizeTextView descriptionText,
                                         Guideline guideline, TextView footerText, TextView footerValueText,
                                         BlurTextView footerAmountBlur, OneProgressBar progressBar,
                                         Space startSpace, Space endSpace) {
        this.rootView = rootView;
        this.group = group;
        this.barrier = barrier;
        this.balanceBlur = balanceBlur;
        this.detailText = detailText;
        this.headerLayout = headerLayout;
        this.headerLogo = headerLogo;
        this.contentLayout = contentLayout;
        this.headerArrow = headerArrow;
        this.footerLayout = footerLayout;
        this.nameCompleteText = nameCompleteText;
        this.secondNameCompleteText = secondNameCompleteText;
        this.nameLayout = nameLayout;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.guideline = guideline;
        this.footerText = footerText;
        this.footerValueText = footerValueText;
        this.footerAmountBlur = footerAmountBlur;
        this.progressBar = progressBar;
        this.startSpace = startSpace;
        this.endSpace = endSpace;
    }

    /**
     * Returns the root typed as ConstraintLayout, a type bind has already enforced by casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
     * attached.
     */
    public static ViewClassicPgCardItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and attaches by hand, so inflater.inflate returns the
     * layout's own root rather than parent. bind depends on that, because it casts this view to
     * ConstraintLayout.
     */
    public static ViewClassicPgCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.cardItem, parent, false);
        // parent must be non-null here. Because addView precedes bind, a layout lacking a required
        // child is left attached to parent when bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewClassicPgCardItemBinding bind(View rootView) {
        // id is updated before each lookup and read only on failure. For example, with
        // ResourceIds.headerArrow absent, six lookups and the root cast succeed, the seventh
        // lookup returns null, and the message names headerArrow.
        int id = ResourceIds.group;
        // The result is cast to Group on assignment, so a view of another class under this id
        // throws ClassCastException rather than the NullPointerException below.
        Group group = ViewBindings.findChildViewById(rootView, id);
        if (group != null) {
            id = ResourceIds.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier != null) {
                id = ResourceIds.balance;
                BlurTextView balanceBlur = ViewBindings.findChildViewById(rootView, id);
                if (balanceBlur != null) {
                    id = ResourceIds.detail;
                    TextView detailText = ViewBindings.findChildViewById(rootView, id);
                    if (detailText != null) {
                        id = ResourceIds.headerLayout;
                        ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
                        if (headerLayout != null) {
                            id = ResourceIds.headerLogo;
                            ImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
                            if (headerLogo != null) {
                                // The root fills contentLayout. The cast runs only after the first
                                // six lookups succeed, so an earlier missing child is reported
                                // first. A root that is not a ConstraintLayout throws
                                // ClassCastException here.
                                ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                                id = ResourceIds.headerArrow;
                                ImageView headerArrow = ViewBindings.findChildViewById(rootView, id);
                                if (headerArrow != null) {
                                    id = ResourceIds.footerLayout;
                                    ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (footerLayout != null) {
                                        id = ResourceIds.nameComplete;
                                        MutableAutoSizeTextView nameCompleteText = ViewBindings.findChildViewById(rootView, id);
                                        if (nameCompleteText != null) {
                                            id = ResourceIds.secondNameComplete;
                                            MutableAutoSizeTextView secondNameCompleteText = ViewBindings.findChildViewById(rootView, id);
                                            if (secondNameCompleteText != null) {
                                                id = ResourceIds.nameLayout;
                                                LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (nameLayout != null) {
                                                    id = ResourceIds.name;
                                                    TextView nameText = ViewBindings.findChildViewById(rootView, id);
                                                    if (nameText != null) {
                                                        id = ResourceIds.description;
                                                        MutableAutoSizeTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
                                                        if (descriptionText != null) {
                                                            id = ResourceIds.guideline;
                                                            // The Guideline is required like any other child, so
                                                            // a layout without it fails bind just as a missing
                                                            // text view would.
                                                            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
                                                            if (guideline != null) {
                                                                id = ResourceIds.footer;
                                                                TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                                                if (footerText != null) {
                                                                    id = ResourceIds.footerValue;
                                                                    TextView footerValueText = ViewBindings.findChildViewById(rootView, id);
                                                                    if (footerValueText != null) {
                                                                        id = ResourceIds.footerAmount;
                                                                        BlurTextView footerAmountBlur = ViewBindings.findChildViewById(rootView, id);
                                                                        if (footerAmountBlur != null) {
                                                                            id = ResourceIds.progressBar;
                                                                            // Bound from ResourceIds.progressBar, with
                                                                            // OneProgressBar as the assigned type, so the view
                                                                            // under that id must be one.
                                                                            OneProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                                                                            if (progressBar != null) {
                                                                                id = ResourceIds.spaceStart;
                                                                                Space startSpace = ViewBindings.findChildViewById(rootView, id);
                                                                                if (startSpace != null) {
                                                                                    id = ResourceIds.spaceEnd;
                                                                                    // Last of the twenty lookups, so once it passes,
                                                                                    // every view argument below is non-null.
                                                                                    Space endSpace = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (endSpace != null) {
                                                                                        // Argument order must match the constructor's
                                                                                        // parameters. Several share a type, such as the
                                                                                        // three MutableAutoSizeTextView and four TextView
                                                                                        // arguments, so a swap would still compile and bind
                                                                                        // the wrong view.
                                                                                        return new ViewClassicPgCardItemBinding(
                                                                                                (ConstraintLayout) rootView,
                                                                                                group,
                                                                                                barrier,
                                                                                                balanceBlur,
                                                                                                detailText,
                                                                                                headerLayout,
                                                                                                headerLogo,
                                                                                                contentLayout,
                                                                                                headerArrow,
                                                                                                footerLayout,
                                                                                                nameCompleteText,
                                                                                                secondNameCompleteText,
                                                                                                nameLayout,
                                                                                                nameText,
                                                                                                descriptionText,
                                                                                                guideline,
                                                                                                footerText,
                                                                                                footerValueText,
                                                                                                footerAmountBlur,
                                                                                                progressBar,
                                                                                                startSpace,
                                                                                                endSpace);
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
        // Reached from any failed check. getResourceName turns id into its package:type/entry
        // name, and itself throws Resources.NotFoundException for an id the resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is unchecked, so callers of bind and inflate are not forced to
        // catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
