/*
 * Binds the search-input control by inflating its layout into a caller-supplied parent and
 * resolving four children there: the search icon, the container, the clear button and the custom
 * OneSearchEditText. The parent becomes the root. Binding fails with a NullPointerException that
 * names the first missing child.
 */
package com.calnono.one.components.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.components.view.input.search.OneSearchEditText;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class OneInputSearchViewBinding implements ViewBinding {

    public final ImageView clearButton;

    public final ConstraintLayout searchContainer;

    /**
     * Found under ViewIds.inputEditText, shared with the regular input's edit text, and cast to
     * OneSearchEditText. The view at that ID in this layout must be of that class, or a
     * ClassCastException follows.
     */
    public final OneSearchEditText searchEditText;

    public final ImageView searchIcon;

    private final View rootView;

    /**
     * Lookups run icon, container, clear button, edit text. For example, if only the clear button
     * is missing, two lookups succeed and the message names searchClearButton.
     */
    public static OneInputSearchViewBinding bind(View rootView) {
        int id = ViewIds.searchIcon;
        ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (searchIcon != null) {
            id = ViewIds.searchContainer;
            ConstraintLayout searchContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (searchContainer != null) {
                id = ViewIds.searchClearButton;
                ImageView clearButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (clearButton != null) {
                    id = ViewIds.inputEditText;
                    OneSearchEditText searchEditText = (OneSearchEditText) ViewBindings.findChildViewById(rootView, id);
                    if (searchEditText != null) {
                        return new OneInputSearchViewBinding(rootView, searchIcon, searchContainer, clearButton, searchEditText);
                    }
                }
            }
        }
        String idResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
    }

    /**
     * parent is required; it receives the inflated layout and is what bind searches and stores.
     */
    public static OneInputSearchViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(LayoutIds.one_input_search_view, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    private OneInputSearchViewBinding(View rootView, ImageView searchIcon, ConstraintLayout searchContainer, ImageView clearButton, OneSearchEditText searchEditText) {
        this.rootView = rootView;
        this.searchIcon = searchIcon;
        this.searchContainer = searchContainer;
        this.clearButton = clearButton;
        this.searchEditText = searchEditText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
