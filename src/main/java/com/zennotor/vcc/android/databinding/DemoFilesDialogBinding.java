/*
 * Binds the views of an inflated layout to typed final fields. They are a header, a close button,
 * an add-file button with icon and text, a recycler list, and an empty-state group with two texts.
 * inflate creates the layout, optionally adds it to a parent, then calls bind, which looks up nine
 * children by id in a fixed order and throws on the first one missing. The root view fills two
 * fields, rootView and filesDialogMainLayout, so both always refer to the same object.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.view.TypefaceTextView;

public final class DemoFilesDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout addFileButton;

    @NonNull
    public final ImageView addFileButtonIcon;

    @NonNull
    public final TypefaceTextView addFileButtonText;

    @NonNull
    public final ImageView closeButton;

    /**
     * A ConstraintLayout Group is a helper that sets visibility for the views it references; it is
     * found by id like the other children.
     */
    @NonNull
    public final Group emptyFileListInfoGroup;

    @NonNull
    public final TypefaceTextView emptyFilesHeader;

    @NonNull
    public final TypefaceTextView emptyFilesMessage;

    @NonNull
    public final TypefaceTextView filesDialogHeader;

    /**
     * Same object as rootView: bind assigns the root here instead of searching for a child.
     */
    @NonNull
    public final ConstraintLayout filesDialogMainLayout;

    @NonNull
    public final RecyclerView filesDialogRecycler;

    @NonNull
    public static DemoFilesDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return DemoFilesDialogBinding.inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the root is then added with
     * parent.addView.
     */
    @NonNull
    public static DemoFilesDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's root and uses parent only to
        // build its layout params.
        View view = inflater.inflate(LayoutIds.demoFilesDialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return DemoFilesDialogBinding.bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private DemoFilesDialogBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout addFileButton, @NonNull ImageView addFileButtonIcon, @NonNull TypefaceTextView addFileButtonText, @NonNull ImageView closeButton, @NonNull Group emptyFileListInfoGroup, @NonNull TypefaceTextView emptyFilesHeader, @NonNull TypefaceTextView emptyFilesMessage, @NonNull TypefaceTextView filesDialogHeader, @NonNull ConstraintLayout filesDialogMainLayout, @NonNull RecyclerView filesDialogRecycler) {
        this.rootView = rootView;
        this.addFileButton = addFileButton;
        this.addFileButtonIcon = addFileButtonIcon;
        this.addFileButtonText = addFileButtonText;
        this.closeButton = closeButton;
        this.emptyFileListInfoGroup = emptyFileListInfoGroup;
        this.emptyFilesHeader = emptyFilesHeader;
        this.emptyFilesMessage = emptyFilesMessage;
        this.filesDialogHeader = filesDialogHeader;
        this.filesDialogMainLayout = filesDialogMainLayout;
        this.filesDialogRecycler = filesDialogRecycler;
    }

    /**
     * rootView must be a ConstraintLayout, since it is cast both for filesDialogMainLayout and for
     * the root passed to the constructor.
     */
    @NonNull
    public static DemoFilesDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Lookups run in field order. For example, if both empty-files texts are missing, the
        // header's id is the one reported.
        missingId: {
            id = ViewIds.addFileButton;
            LinearLayout addFileButton = ViewBindings.findChildViewById(rootView, id);
            if (addFileButton == null) {
                break missingId;
            }

            id = ViewIds.addFileButtonIcon;
            ImageView addFileButtonIcon = ViewBindings.findChildViewById(rootView, id);
            if (addFileButtonIcon == null) {
                break missingId;
            }

            id = ViewIds.addFileButtonText;
            TypefaceTextView addFileButtonText = ViewBindings.findChildViewById(rootView, id);
            if (addFileButtonText == null) {
                break missingId;
            }

            id = ViewIds.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = ViewIds.emptyFileListInfoGroup;
            Group emptyFileListInfoGroup = ViewBindings.findChildViewById(rootView, id);
            if (emptyFileListInfoGroup == null) {
                break missingId;
            }

            id = ViewIds.emptyFilesHeader;
            TypefaceTextView emptyFilesHeader = ViewBindings.findChildViewById(rootView, id);
            if (emptyFilesHeader == null) {
                break missingId;
            }

            id = ViewIds.emptyFilesMessage;
            TypefaceTextView emptyFilesMessage = ViewBindings.findChildViewById(rootView, id);
            if (emptyFilesMessage == null) {
                break missingId;
            }

            id = ViewIds.filesDialogHeader;
            TypefaceTextView filesDialogHeader = ViewBindings.findChildViewById(rootView, id);
            if (filesDialogHeader == null) {
                break missingId;
            }

            // Taken by cast rather than lookup, so this step has no null check and leaves id
            // unchanged.
            ConstraintLayout filesDialogMainLayout = (ConstraintLayout) rootView;

            id = ViewIds.filesDialogRecycler;
            RecyclerView filesDialogRecycler = ViewBindings.findChildViewById(rootView, id);
            if (filesDialogRecycler == null) {
                break missingId;
            }

            // Reached only after all nine lookups returned a view, so every field passed on is
            // non-null.
            return new DemoFilesDialogBinding((ConstraintLayout) rootView, addFileButton,
                addFileButtonIcon, addFileButtonText, closeButton, emptyFileListInfoGroup,
                emptyFilesHeader, emptyFilesMessage, filesDialogHeader, filesDialogMainLayout,
                filesDialogRecycler);
        }
        // The resource name replaces the bare int in the message; getResourceName throws
        // Resources.NotFoundException if the id is not in the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
