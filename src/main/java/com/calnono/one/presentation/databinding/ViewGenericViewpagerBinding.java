/*
 * Inflates the LayoutIds.viewGenericViewpager layout straight into a given parent and binds a tab
 * component and a ViewPager2 found below that parent. Unlike the standalone bindings, there is no
 * overload without a parent, and the binding's root is the parent itself rather than a newly
 * created view.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.calnono.one.presentation.view.tab.CustomTabComponent;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewGenericViewpagerBinding implements ViewBinding {
    /**
     * Typed as a plain View, because inflate passes in the caller's parent and bind accepts any
     * view.
     */
    private final View rootView;

    public final CustomTabComponent tabs;

    public final ViewPager2 viewpager;

    private ViewGenericViewpagerBinding(View rootView,
            CustomTabComponent tabs, ViewPager2 viewpager) {
        this.rootView = rootView;
        this.tabs = tabs;
        this.viewpager = viewpager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewGenericViewpagerBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // The parent is required: the two-argument inflate adds the inflated views to it, and bind
        // then searches under it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.viewGenericViewpager, parent);
        // Binding the parent rather than the inflate result makes getRoot return the caller's
        // container.
        return bind(parent);
    }

    public static ViewGenericViewpagerBinding bind(View rootView) {
        // Holds the id of the view being looked up, for the error message
        int id = Ids.tabs;
        CustomTabComponent tabs = (CustomTabComponent) ViewBindings.findChildViewById(rootView, id);
        if (tabs != null) {
            id = Ids.viewpager;
            ViewPager2 viewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewpager != null) {
                return new ViewGenericViewpagerBinding(rootView, tabs, viewpager);
            }
        }

        // id names the first missing view; with tabs found but no viewpager, id equals
        // Ids.viewpager here.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
