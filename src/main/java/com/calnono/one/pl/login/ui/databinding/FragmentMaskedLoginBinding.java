/*
 * Binds the masked login layout, which has a FrameLayout root, into one object of final public
 * view fields. Both inflate overloads inflate the layout detached, optionally add it to the parent
 * afterwards, and then delegate to bind. bind looks up fourteen children in a fixed order and
 * stops at the first missing one, throwing a NullPointerException that names it. Callers read
 * views straight from the fields, and getRoot returns the same FrameLayout that frameLayout holds.
 */
package com.calnono.one.pl.login.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.pl.login.ui.views.InputMaskCodeView;
import com.calnono.one.presentation.view.button.DebouncingButton;

import resources.LayoutIds;
import resources.ViewIds;

public final class FragmentMaskedLoginBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind fills this and frameLayout from the same cast of the root view.
     */
    private final FrameLayout rootView;

    public final ComposeView composeView;

    public final AppCompatImageView imageView;

    public final AppCompatImageView secondImageView;

    public final ConstraintLayout layout;

    public final DebouncingButton button;

    public final AppCompatTextView textView;

    public final AppCompatTextView secondTextView;

    public final LinearLayout linearLayout;

    public final AppCompatImageView thirdImageView;

    public final AppCompatTextView thirdTextView;

    public final InputMaskCodeView inputMaskCodeView;

    /**
     * Not a child view: it is the root itself, taken by cast in bind and not by id.
     */
    public final FrameLayout frameLayout;

    public final AppCompatTextView fourthTextView;

    public final AppCompatEditText editText;

    public final AppCompatTextView fifthTextView;

    /**
     * Private, so instances come only from bind, and only after every lookup has returned a
     * non-null view.
     */
    private FragmentMaskedLoginBinding(FrameLayout rootView, ComposeView composeView,
                                       AppCompatImageView imageView, AppCompatImageView secondImageView,
                                       ConstraintLayout layout, DebouncingButton button, AppCompatTextView textView,
                                       AppCompatTextView secondTextView, LinearLayout linearLayout,
                                       AppCompatImageView thirdImageView, AppCompatTextView thirdTextView,
                                       InputMaskCodeView inputMaskCodeView, FrameLayout frameLayout,
                                       AppCompatTextView fourthTextView, AppCompatEditText editText,
                                       AppCompatTextView fifthTextView) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.layout = layout;
        this.button = button;
        this.textView = textView;
        this.secondTextView = secondTextView;
        this.linearLayout = linearLayout;
        this.thirdImageView = thirdImageView;
        this.thirdTextView = thirdTextView;
        this.inputMaskCodeView = inputMaskCodeView;
        this.frameLayout = frameLayout;
        this.fourthTextView = fourthTextView;
        this.editText = editText;
        this.fifthTextView = fifthTextView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): the layout is inflated with no parent, so no
     * layout params are generated for its root, and nothing is attached.
     */
    public static FragmentMaskedLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is handed to the inflater only to build the root's layout params, with attachToRoot
     * false. The view is added with addView afterwards when attachToParent is true, which needs a
     * non-null parent. bind runs after that add, so a bind failure leaves the view already inside
     * parent.
     */
    public static FragmentMaskedLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.fragment_masked_login, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    /**
     * Every step writes id before its lookup and nests one level deeper only on a non-null result,
     * so falling out of the nest leaves id at the first missing child. For example, with the
     * button absent, the checks for mMaskedComposeView through mMaskedLayout pass and the message
     * ends with the resource name of mMaskedButton.
     */
    public static FragmentMaskedLoginBinding bind(View rootView) {
        int id;
        id = ViewIds.mMaskedComposeView;
        // findChildViewById returns whatever type the assignment asks for, so a child with this id
        // but a different class fails with ClassCastException and not with the missing-view
        // message.
        ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
        if (composeView != null) {
            id = ViewIds.mImageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = ViewIds.mImageView2;
                AppCompatImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
                if (secondImageView != null) {
                    id = ViewIds.mMaskedLayout;
                    ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
                    if (layout != null) {
                        id = ViewIds.mMaskedButton;
                        DebouncingButton button = ViewBindings.findChildViewById(rootView, id);
                        if (button != null) {
                            id = ViewIds.mMaskedTextView;
                            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
                            if (textView != null) {
                                id = ViewIds.mMaskedTextView2;
                                AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
                                if (secondTextView != null) {
                                    id = ViewIds.mLinearLayout;
                                    LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (linearLayout != null) {
                                        id = ViewIds.mImageView3;
                                        AppCompatImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
                                        if (thirdImageView != null) {
                                            id = ViewIds.mTextView3;
                                            AppCompatTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
                                            if (thirdTextView != null) {
                                                // The mask-code field must be an InputMaskCodeView,
                                                // so a plain edit text under mMaskCode fails the
                                                // cast on assignment.
                                                id = ViewIds.mMaskCode;
                                                InputMaskCodeView inputMaskCodeView = ViewBindings.findChildViewById(rootView, id);
                                                if (inputMaskCodeView != null) {
                                                    // The root is cast only here, after eleven lookups.
                                                    // A root that is not a FrameLayout therefore gives
                                                    // ClassCastException only when those eleven children
                                                    // exist; if one of them is missing, the missing-view
                                                    // message comes first.
                                                    FrameLayout frameLayout = (FrameLayout)rootView;
                                                    id = ViewIds.mTextView4;
                                                    AppCompatTextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
                                                    if (fourthTextView != null) {
                                                        id = ViewIds.mEditText;
                                                        AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
                                                        if (editText != null) {
                                                            id = ViewIds.mTextView5;
                                                            AppCompatTextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
                                                            // All fourteen lookups succeeded. rootView is cast
                                                            // again for the root field, so frameLayout and
                                                            // getRoot() return one object.
                                                            if (fifthTextView != null)
                                                                return new FragmentMaskedLoginBinding((FrameLayout)rootView, composeView, imageView, secondImageView, layout, button, textView, secondTextView, linearLayout, thirdImageView, thirdTextView, inputMaskCodeView, frameLayout, fourthTextView, editText, fifthTextView);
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
        // Reached only when a lookup returned null; getResourceName turns the int still held in id
        // into its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
