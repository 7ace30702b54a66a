/*
 * Binds the transactions filter layout, whose root is a ConstraintLayout holding eight labels, a
 * ChipView and a Flow helper. inflate creates the layout detached, adds it to a parent if asked,
 * then passes the new root to bind. bind casts that root and looks up ten children by id in order,
 * throwing on the first one absent. The root object is stored twice, as rootView and as container.
 */
package com.calnono.one.components.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.flame.components.view.button.ChipView;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class ViewOneProductTransactionsFilterBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout so that getRoot can return the concrete type without a cast.
     */
    private final ConstraintLayout rootView;
    public final ChipView chipView;
    public final ConstraintLayout container;
    public final TextView eighthLabel;
    public final TextView fifthLabel;
    public final TextView firstLabel;
    public final Flow flow;
    public final TextView fourthLabel;
    public final TextView secondLabel;
    public final TextView seventhLabel;
    public final TextView sixthLabel;
    public final TextView thirdLabel;
    /**
     * The chip sits between the fifth and sixth labels here, as it does in bind's lookup order,
     * not in field order. The eight labels share one type, so a swapped position compiles but
     * attaches the wrong label to a field.
     */
    private ViewOneProductTransactionsFilterBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, ChipView chipView, TextView textView6, TextView textView7, TextView textView8, Flow flow) {
        this.rootView = constraintLayout;
        this.container = constraintLayout2;
        this.firstLabel = textView;
        this.secondLabel = textView2;
        this.thirdLabel = textView3;
        this.fourthLabel = textView4;
        this.fifthLabel = textView5;
        this.chipView = chipView;
        this.sixthLabel = textView6;
        this.seventhLabel = textView7;
        this.eighthLabel = textView8;
        this.flow = flow;
    }
    public static ViewOneProductTransactionsFilterBinding bind(View view) {
        // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException rather than with the missing-view message.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i always holds the id being searched. Example: if the first five labels exist but the
        // chip does not, i equals ViewIds.filterChip at the throw, and the sixth through eighth
        // labels and the flow are never looked up.
        int i = ViewIds.filterFirstLabel;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = ViewIds.filterSecondLabel;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = ViewIds.filterThirdLabel;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView3 != null) {
                    i = ViewIds.filterFourthLabel;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView4 != null) {
                        i = ViewIds.filterFifthLabel;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView5 != null) {
                            i = ViewIds.filterChip;
                            ChipView chipView = (ChipView) ViewBindings.findChildViewById(view, i);
                            if (chipView != null) {
                                i = ViewIds.filterSixthLabel;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView6 != null) {
                                    i = ViewIds.filterSeventhLabel;
                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView7 != null) {
                                        i = ViewIds.filterEighthLabel;
                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView8 != null) {
                                            i = ViewIds.filterFlow;
                                            Flow flow = (Flow) ViewBindings.findChildViewById(view, i);
                                            if (flow != null) {
                                                // The same root object fills both the rootView and
                                                // container parameters.
                                                return new ViewOneProductTransactionsFilterBinding(constraintLayout, constraintLayout, textView, textView2, textView3, textView4, textView5, chipView, textView6, textView7, textView8, flow);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
    /**
     * Inflates with no parent and with attach off, so the returned root has no parent and the
     * addView branch cannot run.
     */
    public static ViewOneProductTransactionsFilterBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    public static ViewOneProductTransactionsFilterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is fixed at false so that inflate returns the layout's own root rather than
        // the parent. A parent, when given, only supplies layout parameters until the optional
        // addView.
        View inflate = layoutInflater.inflate(LayoutIds.viewOneProductTransactionsFilter, viewGroup, false);
        // When z is true, viewGroup must be non-null. The view is added before bind runs, so if
        // bind throws, the view stays attached to the parent.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind gets the inflated root, not the parent, so the lookups search only this layout's
        // views.
        return bind(inflate);
    }
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
