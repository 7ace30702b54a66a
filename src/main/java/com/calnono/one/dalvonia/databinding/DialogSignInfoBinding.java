/*
 * Binds the sign-info layout. Its LinearLayout root must contain two divider views, three icons, a
 * debouncing action button and five text views. bind looks these eleven children up in a fixed
 * order and throws NullPointerException naming the first one it cannot find, so every returned
 * binding has all references set. Both inflate overloads inflate layoutSignInfo and hand the root
 * to bind; the three-argument one can attach it to the parent first.
 */
package com.calnono.one.dalvonia.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnono.one.dalvonia.DalvoniaLayoutIds;
import com.calnono.one.dalvonia.DalvoniaViewIds;
import com.calnono.one.presentation.view.button.DebouncingButton;

/**
 * Only bind constructs this class, because the constructor is private; no other path sets the
 * fields.
 */
public final class DialogSignInfoBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final DebouncingButton actionButton;
    /**
     * The dividers are typed as plain View, so any view type at those IDs is accepted. All other
     * children are cast and fail with ClassCastException if their type differs.
     */
    public final View dividerBottom;
    public final View dividerTop;
    public final ImageView firstIcon;
    public final TextView firstText;
    public final TextView fourthText;
    public final TextView secondText;
    public final ImageView secondIcon;
    public final TextView thirdText;
    public final ImageView thirdIcon;
    public final TextView fifthText;

    /**
     * The constructor order is root, dividers top then bottom, icons, action button, texts first
     * to fifth, which differs from the field declarations; bind's call must follow this order.
     */
    private DialogSignInfoBinding(LinearLayout rootView, View dividerTop, View dividerBottom, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, DebouncingButton actionButton, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText) {
        this.rootView = rootView;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.actionButton = actionButton;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    public static DialogSignInfoBinding bind(View view) {
        // id tracks the lookup in progress, so the one throw at the end names the right view. For
        // example, if the dividers and icons are found but the action button is not, the message
        // names signInfoActionButton.
        int id = DalvoniaViewIds.signInfoDividerTop;
        View dividerTop = ViewBindings.findChildViewById(view, id);
        if (dividerTop != null) {
            id = DalvoniaViewIds.signInfoDividerBottom;
            View dividerBottom = ViewBindings.findChildViewById(view, id);
            if (dividerBottom != null) {
                id = DalvoniaViewIds.signInfoIconFirst;
                ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                if (firstIcon != null) {
                    id = DalvoniaViewIds.signInfoIconSecond;
                    ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (secondIcon != null) {
                        id = DalvoniaViewIds.signInfoIconThird;
                        ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (thirdIcon != null) {
                            id = DalvoniaViewIds.signInfoActionButton;
                            DebouncingButton actionButton = (DebouncingButton) ViewBindings.findChildViewById(view, id);
                            if (actionButton != null) {
                                id = DalvoniaViewIds.signInfoTextFirst;
                                TextView firstText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (firstText != null) {
                                    id = DalvoniaViewIds.signInfoTextSecond;
                                    TextView secondText = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (secondText != null) {
                                        id = DalvoniaViewIds.signInfoTextThird;
                                        TextView thirdText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (thirdText != null) {
                                            id = DalvoniaViewIds.signInfoTextFourth;
                                            TextView fourthText = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (fourthText != null) {
                                                id = DalvoniaViewIds.signInfoTextFifth;
                                                TextView fifthText = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (fifthText != null) {
                                                    // The root is cast to LinearLayout only here, after
                                                    // all eleven lookups succeed.
                                                    return new DialogSignInfoBinding((LinearLayout) view, dividerTop, dividerBottom, firstIcon, secondIcon, thirdIcon, actionButton, firstText, secondText, thirdText, fourthText, fifthText);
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
        // The name is resolved through the view's own Resources, so the ID must exist there, or
        // getResourceName throws its own exception instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * This delegates with no parent and attach false, so the result is detached and no parent
     * supplies layout parameters for its root.
     */
    public static DialogSignInfoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Attaching is done by addView after inflation, not by the inflater, so a null viewGroup with
     * attachToParent true makes addView throw.
     */
    public static DialogSignInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(DalvoniaLayoutIds.layoutSignInfo, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
