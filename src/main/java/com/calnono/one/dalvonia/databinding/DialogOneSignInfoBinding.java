/*
 * Binds the sign-info dialog layout. Its ConstraintLayout root must contain a floating button,
 * three icons, an inner ConstraintLayout and five text views. bind looks these up one by one,
 * stops at the first absent view and throws with its resource name, so a returned binding always
 * has all ten references set. The inflate overloads inflate layoutOneSignInfo, optionally add the
 * result to the given parent, and then pass it to bind.
 */
package com.calnono.one.dalvonia.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.components.view.button.OneFloatingButton;
import com.calnono.one.dalvonia.DalvoniaLayoutIds;
import com.calnono.one.dalvonia.DalvoniaViewIds;

/**
 * The constructor is private, so instances only come from bind, and that is what guarantees every
 * field is non-null.
 */
public final class DialogOneSignInfoBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final OneFloatingButton floatingButton;
    public final ImageView firstIcon;
    /**
     * This is a ConstraintLayout found by its own ID, held separately from the root reference that
     * getRoot returns.
     */
    public final ConstraintLayout infoLayout;
    public final TextView firstText;
    public final TextView fourthText;
    public final TextView secondText;
    public final ImageView secondIcon;
    public final TextView thirdText;
    public final ImageView thirdIcon;
    public final TextView fifthText;

    /**
     * The parameter order (button, icons, layout, texts first to fifth) differs from the field
     * declaration order, so adding a view means editing both this list and the call in bind to
     * match.
     */
    private DialogOneSignInfoBinding(ConstraintLayout rootView, OneFloatingButton floatingButton, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ConstraintLayout infoLayout, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText) {
        this.rootView = rootView;
        this.floatingButton = floatingButton;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.infoLayout = infoLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    public static DialogOneSignInfoBinding bind(View view) {
        // id always holds the ID currently being searched, so when any lookup fails the shared
        // throw below reports exactly that view. For example, if the first two icons are found but
        // the third is not, id is oneSignInfoIconThird at the throw.
        int id = DalvoniaViewIds.oneSignInfoButton;
        OneFloatingButton floatingButton = (OneFloatingButton) ViewBindings.findChildViewById(view, id);
        if (floatingButton != null) {
            id = DalvoniaViewIds.oneSignInfoIconFirst;
            ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (firstIcon != null) {
                id = DalvoniaViewIds.oneSignInfoIconSecond;
                ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                if (secondIcon != null) {
                    id = DalvoniaViewIds.oneSignInfoIconThird;
                    ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (thirdIcon != null) {
                        id = DalvoniaViewIds.oneSignInfoLayout;
                        ConstraintLayout infoLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (infoLayout != null) {
                            id = DalvoniaViewIds.oneSignInfoTextFirst;
                            TextView firstText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (firstText != null) {
                                id = DalvoniaViewIds.oneSignInfoTextSecond;
                                TextView secondText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (secondText != null) {
                                    id = DalvoniaViewIds.oneSignInfoTextThird;
                                    TextView thirdText = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (thirdText != null) {
                                        id = DalvoniaViewIds.oneSignInfoTextFourth;
                                        TextView fourthText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (fourthText != null) {
                                            id = DalvoniaViewIds.oneSignInfoTextFifth;
                                            TextView fifthText = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (fifthText != null) {
                                                // The root is cast only after all ten children are
                                                // found, so a root that is not a ConstraintLayout
                                                // fails with ClassCastException rather than with the
                                                // missing-view message.
                                                return new DialogOneSignInfoBinding((ConstraintLayout) view, floatingButton, firstIcon, secondIcon, thirdIcon, infoLayout, firstText, secondText, thirdText, fourthText, fifthText);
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
        // This is reached only when some lookup returned null. getResourceName throws its own
        // exception if the ID is not a resource known to the view's Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static DialogOneSignInfoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With attachToParent true, viewGroup must be non-null or addView throws. With it false, the
     * parent, if any, only supplies layout parameters.
     */
    public static DialogOneSignInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(DalvoniaLayoutIds.layoutOneSignInfo, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
