/*
 * Binds the code-input control, a container plus a resend link, by inflating its layout into a
 * caller-supplied parent and resolving both children there. The parent is the binding root. bind
 * throws with the missing ID if either child is absent.
 */
package com.calnono.one.components.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calnono.flame.components.view.button.ActionLinkView;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class OneInputCodeViewBinding implements ViewBinding {

    /**
     * A LinearLayout resolved from the layout; the views inside it are not bound here.
     */
    public final LinearLayout codeContainer;

    public final ActionLinkView resendLink;

    private final View rootView;

    /**
     * The container is looked up first, so when both children are missing the error names
     * codeContainer.
     */
    public static OneInputCodeViewBinding bind(View rootView) {
        int id = ViewIds.codeContainer;
        LinearLayout codeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (codeContainer != null) {
            id = ViewIds.codeResendLink;
            ActionLinkView resendLink = (ActionLinkView) ViewBindings.findChildViewById(rootView, id);
            if (resendLink != null) {
                return new OneInputCodeViewBinding(rootView, codeContainer, resendLink);
            }
        }
        String idResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
    }

    /**
     * parent must be non-null; it receives the inflated layout and becomes getRoot.
     */
    public static OneInputCodeViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(LayoutIds.one_input_code_view, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    private OneInputCodeViewBinding(View rootView, LinearLayout codeContainer, ActionLinkView resendLink) {
        this.rootView = rootView;
        this.codeContainer = codeContainer;
        this.resendLink = resendLink;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
