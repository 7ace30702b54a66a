/*
 * Binds the sign-block layout: a FrameLayout root holding an icon, a debouncing button, title and
 * subtitle texts and an image. bind casts the root first, then checks the five children in order
 * and throws on the first one missing, naming its resource. inflate inflates layoutSignBlock,
 * optionally attaches it to the parent, then binds.
 */
package com.calnono.one.dalvonia.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnono.one.dalvonia.DalvoniaLayoutIds;
import com.calnono.one.dalvonia.DalvoniaViewIds;
import com.calnono.one.presentation.view.button.DebouncingButton;

public final class DialogSignBlockBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final DebouncingButton button;
    /**
     * This is not looked up by ID. bind passes the root itself here, so contentContainer and
     * getRoot return the same FrameLayout.
     */
    public final FrameLayout contentContainer;
    public final ImageView icon;
    public final ImageView imageView;
    public final TextView subtitleView;
    public final TextView titleView;

    private DialogSignBlockBinding(FrameLayout rootView, FrameLayout contentContainer, ImageView icon, DebouncingButton button, TextView titleView, TextView subtitleView, ImageView imageView) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.icon = icon;
        this.button = button;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.imageView = imageView;
    }

    public static DialogSignBlockBinding bind(View view) {
        // The cast happens before any child lookup, so a root of another type throws
        // ClassCastException even if every child exists.
        FrameLayout frameLayout = (FrameLayout) view;
        // id is updated before each lookup so the single throw below names whichever view was
        // missing first. For example, with icon and button present but no title, the message names
        // signBlockTitle.
        int id = DalvoniaViewIds.signBlockIcon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = DalvoniaViewIds.signBlockButton;
            DebouncingButton button = (DebouncingButton) ViewBindings.findChildViewById(view, id);
            if (button != null) {
                id = DalvoniaViewIds.signBlockTitle;
                TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                if (title != null) {
                    id = DalvoniaViewIds.signBlockSubtitle;
                    TextView subtitle = (TextView) ViewBindings.findChildViewById(view, id);
                    if (subtitle != null) {
                        id = DalvoniaViewIds.signBlockImage;
                        ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (image != null) {
                            // The arguments follow the private constructor's order: root,
                            // container, icon, button, title, subtitle, image. The root appears
                            // twice, once as the root and once as the container.
                            return new DialogSignBlockBinding(frameLayout, frameLayout, icon, button, title, subtitle, image);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static DialogSignBlockBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static DialogSignBlockBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(DalvoniaLayoutIds.layoutSignBlock, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // Attaching happens before bind, so if a required child is missing, the view has already
        // been added to viewGroup when the exception is thrown.
        return bind(root);
    }
}
