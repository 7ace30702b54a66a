/*
 * Binds an inflated easy-pay input layout to typed references for its named child views, so
 * callers reach widgets through fields instead of repeated lookups. Both inflate overloads inflate
 * the layout resource and pass its root to bind. bind searches the tree for each required id in a
 * fixed order and stops at the first one it cannot find. When every lookup succeeds, bind builds
 * one binding through the private constructor, and its fields never change after that. When a
 * lookup fails, bind throws with the resource name of the missing id. The loading section is
 * exposed as a nested binding object, not as a plain view.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnono.flame.components.view.button.PelmeTorView;
import com.calnono.one.presentation.databinding.ViewTransactionsLoadingType2LisboaBinding;
import com.calnono.one.presentation.view.button.DebouncingButton;

/**
 * A class that provides the mechanism binding the view of the implementing class with the fields.
 */
@SuppressWarnings({"unused", "UnusedVariable", "PMD.CommentRequired"})
public final class FragmentEasyPayInputNewBinding implements ViewBinding {
    // Root of the bound tree, kept private and exposed only through getRoot. bind casts the passed
    // view to ConstraintLayout only after all child lookups have succeeded.
    @NonNull
    private final ConstraintLayout rootView;

    // Every public field is final and non-null once construction succeeds, because bind returns
    // only after each lookup has produced a view, so callers need no null checks on these fields.
    @NonNull
    public final View overlayView;

    @NonNull
    public final Space startSpace;

    @NonNull
    public final Space endSpace;

    // Filled from the view found under the easy_pay_input_ending_button id; the id, not the field
    // name, decides which view lands here.
    @NonNull
    public final PelmeTorView pelmeTor;

    @NonNull
    public final DebouncingButton debouncingButton;

    // Group is a ConstraintLayout helper that draws nothing itself and applies its visibility to
    // the views it references, so changing firstGroup or secondGroup affects several widgets at
    // once.
    @NonNull
    public final Group firstGroup;

    @NonNull
    public final Group secondGroup;

    @NonNull
    public final AppCompatImageView firstImageView;

    @NonNull
    public final AppCompatImageView secondImageView;

    @NonNull
    public final AppCompatImageView thirdImageView;

    @NonNull
    public final AppCompatImageView fourthImageView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    @NonNull
    public final TextView fourthTextView;

    @NonNull
    public final TextView fifthTextView;

    @NonNull
    public final AppCompatTextView firstAppCompatTextView;

    @NonNull
    public final TextView sixthTextView;

    @NonNull
    public final AppCompatTextView secondAppCompatTextView;

    @NonNull
    public final TextView seventhTextView;

    @NonNull
    public final AppCompatTextView thirdAppCompatTextView;

    @NonNull
    public final TextView eighthTextView;

    @NonNull
    public final TextView ninthTextView;

    @NonNull
    public final TextView tenthTextView;

    // The binding sets no adapter or layout manager on either RecyclerView; whatever the layout
    // itself does not supply must be attached by the caller before items can show.
    @NonNull
    public final RecyclerView firstRecyclerView;

    @NonNull
    public final RecyclerView secondRecyclerView;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final TextView eleventhTextView;

    @NonNull
    public final TextView twelfthTextView;

    @NonNull
    public final TextView thirteenthTextView;

    @NonNull
    public final TextView fourteenthTextView;

    @NonNull
    public final TextView fifteenthTextView;

    @NonNull
    public final TextView sixteenthTextView;

    @NonNull
    public final TextView seventeenthTextView;

    // A Barrier places itself at the edge of the views it references, so views constrained to it
    // move when those views change size.
    @NonNull
    public final Barrier contentBarrier;

    @NonNull
    public final LinearLayout firstLinearLayout;

    @NonNull
    public final View firstDividerView;

    @NonNull
    public final View secondDividerView;

    // Held as the included layout's own binding class, not as a View; bind builds it by passing
    // the view found under easy_pay_input_loading to that class's bind, and its inner widgets are
    // reached through that object's fields.
    @NonNull
    public final ViewTransactionsLoadingType2LisboaBinding loadingBinding;

    @NonNull
    public final View thirdDividerView;

    @NonNull
    public final View fourthDividerView;

    // Found by a descendant lookup, so this is a ConstraintLayout nested inside the root, distinct
    // from the one getRoot returns.
    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final LinearLayout secondLinearLayout;

    @NonNull
    public final ImageView iconImageView;

    // Private so instances come only from bind, which has already checked that every argument is
    // non-null. It only stores references and does no checks or view work of its own. The argument
    // order must match the call in bind exactly: many neighbouring parameters share a type, so
    // swapping two of them would still compile but would wire the wrong view to a field.
    private FragmentEasyPayInputNewBinding(@NonNull ConstraintLayout rootView, @NonNull View overlayView,
                                           @NonNull Space startSpace, @NonNull Space endSpace, @NonNull PelmeTorView pelmeTor,
                                           @NonNull DebouncingButton debouncingButton, @NonNull Group firstGroup, @NonNull Group secondGroup,
                                           @NonNull AppCompatImageView firstImageView, @NonNull AppCompatImageView secondImageView,
                                           @NonNull AppCompatImageView thirdImageView, @NonNull AppCompatImageView fourthImageView,
                                           @NonNull TextView firstTextView, @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
                                           @NonNull TextView fourthTextView, @NonNull TextView fifthTextView,
                                           @NonNull AppCompatTextView firstAppCompatTextView, @NonNull TextView sixthTextView,
                                           @NonNull AppCompatTextView secondAppCompatTextView, @NonNull TextView seventhTextView,
                                           @NonNull AppCompatTextView thirdAppCompatTextView, @NonNull TextView eighthTextView,
                                           @NonNull TextView ninthTextView, @NonNull TextView tenthTextView,
                                           @NonNull RecyclerView firstRecyclerView, @NonNull RecyclerView secondRecyclerView,
                                           @NonNull NestedScrollView scrollContainer, @NonNull TextView eleventhTextView,
                                           @NonNull TextView twelfthTextView, @NonNull TextView thirteenthTextView,
                                           @NonNull TextView fourteenthTextView, @NonNull TextView fifteenthTextView,
                                           @NonNull TextView sixteenthTextView, @NonNull TextView seventeenthTextView,
                                           @NonNull Barrier contentBarrier, @NonNull LinearLayout firstLinearLayout,
                                           @NonNull View firstDividerView, @NonNull View secondDividerView,
                                           @NonNull ViewTransactionsLoadingType2LisboaBinding loadingBinding,
                                           @NonNull View thirdDividerView, @NonNull View fourthDividerView,
                                           @NonNull ConstraintLayout innerLayout, @NonNull LinearLayout secondLinearLayout,
                                           @NonNull ImageView iconImageView) {
        this.rootView = rootView;
        this.overlayView = overlayView;
        this.startSpace = startSpace;
        this.endSpace = endSpace;
        this.pelmeTor = pelmeTor;
        this.debouncingButton = debouncingButton;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.fourthImageView = fourthImageView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.firstAppCompatTextView = firstAppCompatTextView;
        this.sixthTextView = sixthTextView;
        this.secondAppCompatTextView = secondAppCompatTextView;
        this.seventhTextView = seventhTextView;
        this.thirdAppCompatTextView = thirdAppCompatTextView;
        this.eighthTextView = eighthTextView;
        this.ninthTextView = ninthTextView;
        this.tenthTextView = tenthTextView;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.scrollContainer = scrollContainer;
        this.eleventhTextView = eleventhTextView;
        this.twelfthTextView = twelfthTextView;
        this.thirteenthTextView = thirteenthTextView;
        this.fourteenthTextView = fourteenthTextView;
        this.fifteenthTextView = fifteenthTextView;
        this.sixteenthTextView = sixteenthTextView;
        this.seventeenthTextView = seventeenthTextView;
        this.contentBarrier = contentBarrier;
        this.firstLinearLayout = firstLinearLayout;
        this.firstDividerView = firstDividerView;
        this.secondDividerView = secondDividerView;
        this.loadingBinding = loadingBinding;
        this.thirdDividerView = thirdDividerView;
        this.fourthDividerView = fourthDividerView;
        this.innerLayout = innerLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.iconImageView = iconImageView;
    }

    // Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
    // API on the root without a cast.
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // Inflates with no parent, so the root's layout attributes are not turned into LayoutParams
    // and nothing is attached; the caller must add the returned root to a container itself.
    @NonNull
    public static FragmentEasyPayInputNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // The parent goes to the inflater only so it can build LayoutParams of the right type.
    // attachToRoot is always false, and the view is added by hand afterwards. This matters because
    // inflating with attachToRoot true would return the parent rather than the layout's own root,
    // and bind needs the layout root.
    @NonNull
    public static FragmentEasyPayInputNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.fragment_easy_pay_input_new, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is then called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Works on any already inflated tree, not only on the output of inflate. It resolves each
    // child by id below rootView and builds a binding only if every id is found. Each call returns
    // a new binding object, even when called twice on the same tree; both objects then point at
    // the same views.
    @NonNull
    public static FragmentEasyPayInputNewBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup failed, letting the code after the block name that id.
        int id;
        // A labeled block collects all the lookups in one place. Any failed lookup breaks out,
        // which skips the constructor call, and control falls through to the throw after the
        // block. The return inside the block is the only successful exit.
        missingId:
        {
            // The id is assigned before each lookup because the failure path reads it. For
            // example, if easy_pay_input_end_space is absent, the overlay and start space are
            // found, id still holds the end-space value when the break happens, and the message
            // names that id.
            id = IdIds.easy_pay_input_overlay;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }
            id = IdIds.easy_pay_input_start_space;
            // findChildViewById is generic in its return type, so the assignment inserts a cast to
            // Space. A view that has this id but a different class fails here with
            // ClassCastException, not with the missing-view message.
            Space startSpace = ViewBindings.findChildViewById(rootView, id);
            if (startSpace == null) {
                break missingId;
            }
            id = IdIds.easy_pay_input_end_space;
            Space endSpace = ViewBindings.findChildViewById(rootView, id);
            if (endSpace == null) {
                break missingId;
            }
            id = IdIds.easy_pay_input_ending_button;
            PelmeTorView pelmeTor = ViewBindings.findChildViewById(rootView, id);
            if (pelmeTor == null) {
                break missingId;
            }
            id = IdIds.easy_pay_input_debouncing_button;
            DebouncingButton debouncingButton = ViewBindings.findChildViewById(rootView, id);
            if (debouncingButton == null) {
                break missingId;
            }
            id = IdIds.easy_pay_input_first_group;
            Group firstGroup = ViewBindings.findChildViewById(rootView, id);
            if (firstGroup == null) {
                break missingId;
            }
            id = IdIds.easy_pay_input_second_group;
            Group secondGroup = ViewBindings.findChildViewById(rootView, id);
            if (secondGroup == null) {
                break missingId;
            }
            id = IdIds.easy_pay_input_first_image;
            AppCompatImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
            if (firstImageView == null) {
                break missingId;
            }
            id = IdIds.easy_pay_input_second_image;
            AppCompatImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
            if (secondImageView == null) {
                break missingId;
            }
            id = IdIds.easy_pay_input_third_image;
            AppCompatImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
            if (thirdImageView == null) {
                break missingId;
            }
            id = IdIds.easy_pay_input_fourth_image;
            AppCompatImageView fourthImageView = ViewBindings.findChildViewById(rootView, id);
            if (fourthImageView == null) {
                break missingId;
            }
            id = IdIds.easy_pay_input_first_text;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }
            id = IdIds.easy_pay_input_second_text;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }
            id = IdIds.easy_pay_input_third_text;
            TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
            if (thirdTextView == null) {
                break missingId;
            }
            id = IdIds.easy_pay_input_fourth_text;
            TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
            if (fourthTextView == null) {
                break missingId;
            }
            id = IdIds.easy_pay_input_fifth_text;
            TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
            if (fifthTextView == null) {
                break missingId;
            }
            id = IdIds.easy_pay_input_first_compat_text;
            AppCompatTextView firstAppCompatTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstAppCompatTextView == null) {
                break missingId;
            }
            id = IdIds.easy_pay_input_sixth_text;
            TextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
            if (sixthTextView == null) {
                break missingId;
            }
            id = IdIds.easy_pay_input_second_compat_text;
            AppCompatTextView secondAppCompatTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondAppCompatTextView == null) {
                break missingId;
            }
            id = IdIds.easy_pay_input_seventh_text;
            TextView seventhTextView = ViewBindings.findChildViewById(rootView, id);
            if (seventhTextView == null) {
                break missingId;
            }
            id = IdIds.easy_pay_input_third_compat_text;
            AppCompatTextView thirdAppCompatTextView = ViewBindings.findChildViewById(rootView, id);
            if (thirdAppCompatTextView == null) {
                break missingId;
            }
            id = IdIds.easy_pay_input_eighth_text;
            TextView eighthTextView = ViewBindings.findChildViewById(rootView, id);
            if (eighthTextView == null) {
                break missingId;
            }
            id = IdIds.easy_pay_input_ninth_text;
            TextView ninthTextView = ViewBindings.findChildViewById(rootView, id);
            if (ninthTextView == null) {
                break missingId;
            }
            id = IdIds.easy_pay_input_tenth_text;
            TextView tenthTextView = ViewBindings.findChildViewById(rootView, id);
            if (tenthTextView == null) {
                break missingId;
            }
            id = IdIds.easy_pay_input_first_recycler;
            RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (firstRecyclerView == null) {
                break missingId;
            }
            id = IdIds.easy_pay_input_second_recycler;
            RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (secondRecyclerView == null) {
                break missingId;
            }
            id = IdIds.easy_pay_input_scroll_container;
            NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }
            id = IdIds.easy_pay_input_eleventh_text;
            TextView eleventhTextView = ViewBindings.findChildViewById(rootView, id);
            if (eleventhTextView == null) {
                break missingId;
            }
            id = IdIds.easy_pay_input_twelfth_text;
            TextView twelfthTextView = ViewBindings.findChildViewById(rootView, id);
            if (twelfthTextView == null) {
                break missingId;
            }
            id = IdIds.easy_pay_input_thirteenth_text;
            TextView thirteenthTextView = ViewBindings.findChildViewById(rootView, id);
            if (thirteenthTextView == null) {
                break missingId;
            }
            id = IdIds.easy_pay_input_fourteenth_text;
            TextView fourteenthTextView = ViewBindings.findChildViewById(rootView, id);
            if (fourteenthTextView == null) {
                break missingId;
            }
            id = IdIds.easy_pay_input_fifteenth_text;
            TextView fifteenthTextView = ViewBindings.findChildViewById(rootView, id);
            if (fifteenthTextView == null) {
                break missingId;
            }
            id = IdIds.easy_pay_input_sixteenth_text;
            TextView sixteenthTextView = ViewBindings.findChildViewById(rootView, id);
            if (sixteenthTextView == null) {
                break missingId;
            }
            id = IdIds.easy_pay_input_seventeenth_text;
            TextView seventeenthTextView = ViewBindings.findChildViewById(rootView, id);
            if (seventeenthTextView == null) {
                break missingId;
            }
            id = IdIds.easy_pay_input_content_barrier;
            Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
            if (contentBarrier == null) {
                break missingId;
            }
            id = IdIds.easy_pay_input_first_linear_layout;
            LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLinearLayout == null) {
                break missingId;
            }
            id = IdIds.easy_pay_input_first_divider;
            View firstDividerView = ViewBindings.findChildViewById(rootView, id);
            if (firstDividerView == null) {
                break missingId;
            }
            id = IdIds.easy_pay_input_second_divider;
            View secondDividerView = ViewBindings.findChildViewById(rootView, id);
            if (secondDividerView == null) {
                break missingId;
            }
            id = IdIds.easy_pay_input_loading;
            // Looked up as a plain View first, so the null check and the error message work the
            // same way as for every other id; the view is wrapped only after it has been found.
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            // The wrapping happens before the remaining lookups, so if the nested bind throws, the
            // dividers, inner layout, second linear layout and icon after it are never checked.
            ViewTransactionsLoadingType2LisboaBinding loadingBinding = ViewTransactionsLoadingType2LisboaBinding.bind(loadingView);
            id = IdIds.easy_pay_input_third_divider;
            View thirdDividerView = ViewBindings.findChildViewById(rootView, id);
            if (thirdDividerView == null) {
                break missingId;
            }
            id = IdIds.easy_pay_input_fourth_divider;
            View fourthDividerView = ViewBindings.findChildViewById(rootView, id);
            if (fourthDividerView == null) {
                break missingId;
            }
            id = IdIds.easy_pay_input_inner_layout;
            ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
            if (innerLayout == null) {
                break missingId;
            }
            id = IdIds.easy_pay_input_second_linear_layout;
            LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLinearLayout == null) {
                break missingId;
            }
            id = IdIds.easy_pay_input_icon;
            ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after every lookup has passed, so a
            // wrong root type shows up as ClassCastException rather than as a missing id.
            return new FragmentEasyPayInputNewBinding((ConstraintLayout) rootView, overlayView, startSpace, endSpace, pelmeTor,
                    debouncingButton, firstGroup, secondGroup, firstImageView, secondImageView,
                    thirdImageView, fourthImageView, firstTextView, secondTextView,
                    thirdTextView, fourthTextView, fifthTextView, firstAppCompatTextView,
                    sixthTextView, secondAppCompatTextView, seventhTextView, thirdAppCompatTextView,
                    eighthTextView, ninthTextView, tenthTextView, firstRecyclerView,
                    secondRecyclerView, scrollContainer, eleventhTextView, twelfthTextView,
                    thirteenthTextView, fourteenthTextView, fifteenthTextView, sixteenthTextView,
                    seventeenthTextView, contentBarrier, firstLinearLayout, firstDividerView,
                    secondDividerView, loadingBinding, thirdDividerView, fourthDividerView,
                    innerLayout, secondLinearLayout, iconImageView);
        }
        // getResourceName expands the integer id into its package:type/entry name so the message
        // identifies the view; it throws Resources.NotFoundException if the id has no resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's @NonNull result true: callers never get
        // a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
