/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, so the parent
 * itself becomes the binding's root. inflate adds the layout to the parent, then bind searches
 * that parent for a title, a value and an image button. It fails with the resource name of the
 * first one missing.
 */
package com.calnono.one.funds.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.ids.main.WidgetIds;
import app.ids.main.LayoutIds;

/**
 * View binding whose root is a {@link View}.
 */
public final class ViewFundsDetailsItemBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is whatever container the caller passed to inflate or
     * bind, not a view from this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatImageButton actionButton;

    private ViewFundsDetailsItemBinding(@NonNull View rootView, @NonNull AppCompatTextView titleText,
                                        @NonNull AppCompatTextView valueText,
                                        @NonNull AppCompatImageButton actionButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.valueText = valueText;
        this.actionButton = actionButton;
    }

    @NonNull
    public static ViewFundsDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @NonNull ViewGroup parent) {
        // A parent is mandatory because it becomes the root. A null parent fails here with the
        // message parent, before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        int resource = LayoutIds.viewFundsDetailsItem;
        // The two-argument inflate attaches the inflated views to parent, so they become its
        // children and bind must look them up from parent.
        inflater.inflate(resource, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewFundsDetailsItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = WidgetIds.detailsItemTitle;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = WidgetIds.detailsItemValue;
            AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = WidgetIds.detailsItemAction;
            AppCompatImageButton actionButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // rootView is stored as given, so getRoot returns the caller's container.
            return new ViewFundsDetailsItemBinding(rootView, titleText, valueText, actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
