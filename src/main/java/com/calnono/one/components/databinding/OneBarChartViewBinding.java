/*
 * Binds the bar chart view's two icon action buttons, divider, image and bar list RecyclerView to
 * typed fields. inflate puts the layout's views straight into a required parent and binds the
 * parent, so the binding's root is that parent. bind checks the five children in order and throws
 * NullPointerException naming the first one it cannot find.
 */
package com.calnono.one.components.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnono.flame.components.view.button.IconActionButtonView;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class OneBarChartViewBinding implements ViewBinding {
    public final RecyclerView barList;
    public final View dividerView;
    public final ImageView imageView;
    public final IconActionButtonView leftActionButton;
    public final IconActionButtonView rightActionButton;
    private final View rootView;

    private OneBarChartViewBinding(View rootView, IconActionButtonView leftActionButton, View dividerView, ImageView imageView, RecyclerView barList, IconActionButtonView rightActionButton) {
        this.rootView = rootView;
        this.leftActionButton = leftActionButton;
        this.dividerView = dividerView;
        this.imageView = imageView;
        this.barList = barList;
        this.rightActionButton = rightActionButton;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static OneBarChartViewBinding bind(View rootView) {
        int i = ViewIds.chart_left_action_button;
        IconActionButtonView leftActionButton = (IconActionButtonView) ViewBindings.findChildViewById(rootView, i);
        if (leftActionButton != null) {
            i = ViewIds.chart_divider;
            // The divider is kept as a plain View, so any view type with this ID satisfies the
            // lookup.
            View dividerView = ViewBindings.findChildViewById(rootView, i);
            if (dividerView != null) {
                i = ViewIds.chart_image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (imageView != null) {
                    i = ViewIds.chart_bar_list;
                    RecyclerView barList = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
                    if (barList != null) {
                        i = ViewIds.chart_right_action_button;
                        IconActionButtonView rightActionButton = (IconActionButtonView) ViewBindings.findChildViewById(rootView, i);
                        if (rightActionButton != null) {
                            // rootView is stored without a cast, so any View works as root as long
                            // as the five children are under it.
                            return new OneBarChartViewBinding(rootView, leftActionButton, dividerView, imageView, barList, rightActionButton);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static OneBarChartViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            // The two-argument inflate attaches to the non-null parent, so the new views join
            // whatever the parent already holds, and the lookups in bind start from the parent.
            inflater.inflate(LayoutIds.one_bar_chart_view, parent);
            return bind(parent);
        }
        // A null parent is refused before inflation, with the message parent.
        throw new NullPointerException("parent");
    }
}
