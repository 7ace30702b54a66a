/*
 * Holds typed references to the root FrameLayout and thirty child views of
 * LayoutIds.dialogFragmentRemoveStandingOrderShareSummary: nine dividers, four icons, a title, a
 * content ConstraintLayout, five labels and ten values. The inflate overloads create the view tree
 * and hand it to bind. bind looks up each child by ID in a fixed order and throws at the first one
 * that is absent. Otherwise it passes all thirty, plus the root, to the private constructor. The
 * binding keeps no state beyond these final references.
 */
package com.calnono.one.sendmoney.ui.databinding;

import resources.ViewIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Implements ViewBinding so generic code can call getRoot. Instances come only from bind, called
 * directly or through inflate, because the constructor is private.
 */
public final class DialogFragmentRemoveStandingOrderShareSummaryBinding implements ViewBinding {
    /**
     * Every public field is non-null once an instance exists, since bind reaches the constructor
     * only after all thirty lookups returned non-null. Fields are declared alphabetically by name,
     * not in lookup order.
     */
    public final ConstraintLayout contentLayout;
    /**
     * The nine dividers are typed as plain View, so any widget class with the right ID is accepted
     * for them.
     */
    public final View dividerEight;
    public final View dividerFive;
    public final View dividerFour;
    public final View dividerNine;
    public final View dividerOne;
    public final View dividerSeven;
    public final View dividerSix;
    public final View dividerThree;
    public final View dividerTwo;
    /**
     * Four icons, all AppCompatImageView. bind fetches them as lookups nine, ten, eighteen and
     * twenty-one of thirty.
     */
    public final AppCompatImageView iconFour;
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconThree;
    public final AppCompatImageView iconTwo;
    /**
     * Five labels, fetched consecutively as lookups thirteen to seventeen.
     */
    public final AppCompatTextView labelFive;
    public final AppCompatTextView labelFour;
    public final AppCompatTextView labelOne;
    public final AppCompatTextView labelThree;
    public final AppCompatTextView labelTwo;
    /**
     * Kept private and exposed only through getRoot, which returns it typed as FrameLayout.
     */
    private final FrameLayout rootView;
    public final AppCompatTextView titleOne;
    /**
     * Ten value text views. bind fetches valueOne and valueTwo before iconFour, and the remaining
     * eight after it.
     */
    public final AppCompatTextView valueEight;
    public final AppCompatTextView valueFive;
    public final AppCompatTextView valueFour;
    public final AppCompatTextView valueNine;
    public final AppCompatTextView valueOne;
    public final AppCompatTextView valueSeven;
    public final AppCompatTextView valueSix;
    public final AppCompatTextView valueTen;
    public final AppCompatTextView valueThree;
    public final AppCompatTextView valueTwo;

    /**
     * Shortcut that inflates with no parent and no attach. The caller must add getRoot() to a
     * hierarchy itself.
     */
    public static DialogFragmentRemoveStandingOrderShareSummaryBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogFragmentRemoveStandingOrderShareSummaryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing false here and attaching manually keeps the returned view the inflated root, so
        // bind receives the FrameLayout and not the parent.
        View inflate = layoutInflater.inflate(LayoutIds.dialogFragmentRemoveStandingOrderShareSummary, viewGroup, false);
        // With z true, a null viewGroup makes addView throw NullPointerException. The one-argument
        // overload never reaches this because it passes false.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Parameters arrive in bind's lookup order, which differs from field order: dividerOne to
     * dividerEight come first, dividerNine comes last, and iconThree and iconFour sit between the
     * texts. Adding or moving a view means changing this list, the assignments and the call in
     * bind together. Many parameters share a type, so a misplaced argument still compiles.
     */
    private DialogFragmentRemoveStandingOrderShareSummaryBinding(FrameLayout frameLayout, View view, View view2, View view3, View view4, View view5, View view6, View view7, View view8, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, AppCompatImageView appCompatImageView3, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8, AppCompatImageView appCompatImageView4, AppCompatTextView appCompatTextView9, AppCompatTextView appCompatTextView10, AppCompatTextView appCompatTextView11, AppCompatTextView appCompatTextView12, AppCompatTextView appCompatTextView13, AppCompatTextView appCompatTextView14, AppCompatTextView appCompatTextView15, AppCompatTextView appCompatTextView16, View view9) {
        this.rootView = frameLayout;
        this.dividerOne = view;
        this.dividerTwo = view2;
        this.dividerThree = view3;
        this.dividerFour = view4;
        this.dividerFive = view5;
        this.dividerSix = view6;
        this.dividerSeven = view7;
        this.dividerEight = view8;
        this.iconOne = appCompatImageView;
        this.iconTwo = appCompatImageView2;
        this.titleOne = appCompatTextView;
        // contentLayout is found among the root's children by ID, so it is a separate object from
        // rootView.
        this.contentLayout = constraintLayout;
        this.labelOne = appCompatTextView2;
        this.labelTwo = appCompatTextView3;
        this.labelThree = appCompatTextView4;
        this.labelFour = appCompatTextView5;
        this.labelFive = appCompatTextView6;
        this.iconThree = appCompatImageView3;
        this.valueOne = appCompatTextView7;
        this.valueTwo = appCompatTextView8;
        this.iconFour = appCompatImageView4;
        this.valueThree = appCompatTextView9;
        this.valueFour = appCompatTextView10;
        this.valueFive = appCompatTextView11;
        this.valueSix = appCompatTextView12;
        this.valueSeven = appCompatTextView13;
        this.valueEight = appCompatTextView14;
        this.valueNine = appCompatTextView15;
        this.valueTen = appCompatTextView16;
        this.dividerNine = view9;
    }

    /**
     * Walks thirty lookups as nested null checks, one level per child. The view must be the
     * inflated FrameLayout or the final cast throws ClassCastException. That cast runs only after
     * every child is found, so a missing child is reported first.
     */
    public static DialogFragmentRemoveStandingOrderShareSummaryBinding bind(View view) {
        // i always holds the ID currently being looked up, so when a lookup returns null the
        // exception below can name exactly that ID.
        int i = ViewIds.dividerOne;
        // findChildViewById yields null when no matching view exists, and each if below tests for
        // that.
        View dividerOne = ViewBindings.findChildViewById(view, i);
        if (dividerOne != null) {
            // Each nested level repeats the same three steps: update i, look up, test for null. An
            // added view must follow this pattern and sit inside the innermost if.
            i = ViewIds.dividerTwo;
            View dividerTwo = ViewBindings.findChildViewById(view, i);
            if (dividerTwo != null) {
                i = ViewIds.dividerThree;
                View dividerThree = ViewBindings.findChildViewById(view, i);
                if (dividerThree != null) {
                    i = ViewIds.dividerFour;
                    View dividerFour = ViewBindings.findChildViewById(view, i);
                    if (dividerFour != null) {
                        i = ViewIds.dividerFive;
                        View dividerFive = ViewBindings.findChildViewById(view, i);
                        if (dividerFive != null) {
                            i = ViewIds.dividerSix;
                            View dividerSix = ViewBindings.findChildViewById(view, i);
                            if (dividerSix != null) {
                                i = ViewIds.dividerSeven;
                                View dividerSeven = ViewBindings.findChildViewById(view, i);
                                if (dividerSeven != null) {
                                    i = ViewIds.dividerEight;
                                    View dividerEight = ViewBindings.findChildViewById(view, i);
                                    if (dividerEight != null) {
                                        // From here on each result is cast to a concrete widget
                                        // type. A view with the right ID but a different class
                                        // throws ClassCastException rather than taking the null
                                        // path.
                                        i = ViewIds.iconOne;
                                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                        if (appCompatImageView != null) {
                                            i = ViewIds.iconTwo;
                                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                            if (appCompatImageView2 != null) {
                                                i = ViewIds.titleOne;
                                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                if (appCompatTextView != null) {
                                                    // contentLayout is the twelfth lookup. If it is
                                                    // absent, the eleven views found so far are dropped
                                                    // and the exception names contentLayout.
                                                    i = ViewIds.contentLayout;
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                    if (constraintLayout != null) {
                                                        // The labels follow one after another. For example,
                                                        // a missing labelFour stops the walk right after
                                                        // labelThree and reports labelFour.
                                                        i = ViewIds.labelOne;
                                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                        if (appCompatTextView2 != null) {
                                                            i = ViewIds.labelTwo;
                                                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                            if (appCompatTextView3 != null) {
                                                                i = ViewIds.labelThree;
                                                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                if (appCompatTextView4 != null) {
                                                                    i = ViewIds.labelFour;
                                                                    AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                    if (appCompatTextView5 != null) {
                                                                        i = ViewIds.labelFive;
                                                                        AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                        if (appCompatTextView6 != null) {
                                                                            // iconThree is interleaved with the text views as
                                                                            // lookup eighteen, so an absent iconThree is
                                                                            // reported before any value view is checked.
                                                                            i = ViewIds.iconThree;
                                                                            AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                                                            if (appCompatImageView3 != null) {
                                                                                i = ViewIds.valueOne;
                                                                                AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                                if (appCompatTextView7 != null) {
                                                                                    i = ViewIds.valueTwo;
                                                                                    AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                                    if (appCompatTextView8 != null) {
                                                                                        i = ViewIds.iconFour;
                                                                                        AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                                                                        if (appCompatImageView4 != null) {
                                                                                            // valueThree through valueTen follow as lookups
                                                                                            // twenty-two to twenty-nine, all cast to
                                                                                            // AppCompatTextView.
                                                                                            i = ViewIds.valueThree;
                                                                                            AppCompatTextView appCompatTextView9 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                                            if (appCompatTextView9 != null) {
                                                                                                i = ViewIds.valueFour;
                                                                                                AppCompatTextView appCompatTextView10 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (appCompatTextView10 != null) {
                                                                                                    i = ViewIds.valueFive;
                                                                                                    AppCompatTextView appCompatTextView11 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                                                    if (appCompatTextView11 != null) {
                                                                                                        i = ViewIds.valueSix;
                                                                                                        AppCompatTextView appCompatTextView12 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                                                        if (appCompatTextView12 != null) {
                                                                                                            i = ViewIds.valueSeven;
                                                                                                            AppCompatTextView appCompatTextView13 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                                                            if (appCompatTextView13 != null) {
                                                                                                                i = ViewIds.valueEight;
                                                                                                                AppCompatTextView appCompatTextView14 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                                                                if (appCompatTextView14 != null) {
                                                                                                                    i = ViewIds.valueNine;
                                                                                                                    AppCompatTextView appCompatTextView15 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                                                                    if (appCompatTextView15 != null) {
                                                                                                                        i = ViewIds.valueTen;
                                                                                                                        AppCompatTextView appCompatTextView16 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                                                                        if (appCompatTextView16 != null) {
                                                                                                                            // dividerNine is the thirtieth and last lookup, so
                                                                                                                            // it is checked after all ten values even though the
                                                                                                                            // other dividers come first.
                                                                                                                            i = ViewIds.dividerNine;
                                                                                                                            View dividerNine = ViewBindings.findChildViewById(view, i);
                                                                                                                            if (dividerNine != null) {
                                                                                                                                // Reached only when all thirty lookups succeeded.
                                                                                                                                // The argument order here must match the
                                                                                                                                // constructor's parameter order exactly.
                                                                                                                                return new DialogFragmentRemoveStandingOrderShareSummaryBinding((FrameLayout) view, dividerOne, dividerTwo, dividerThree, dividerFour, dividerFive, dividerSix, dividerSeven, dividerEight, appCompatImageView, appCompatImageView2, appCompatTextView, constraintLayout, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatImageView3, appCompatTextView7, appCompatTextView8, appCompatImageView4, appCompatTextView9, appCompatTextView10, appCompatTextView11, appCompatTextView12, appCompatTextView13, appCompatTextView14, appCompatTextView15, appCompatTextView16, dividerNine);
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
        // Reached only by falling out of the nested ifs, that is, when some lookup returned null.
        // getResourceName turns the int ID into its resource name, for example the name of
        // ViewIds.valueSix if that view was the first one missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the same view that was passed to bind, narrowed to FrameLayout through the covariant
     * return type.
     */
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
