/*
 * Binds the chat file view layout: a ConstraintLayout root, which is also exposed as
 * fileInfoLayout, and ten required children. The children are content and info containers, the
 * file icon, text views for the file name, the out-of-date message, the sent time and the size, a
 * progress bar, a separator view, and download and open icons. inflate builds the tree from
 * LayoutIds.demo_chat_file_view and passes it to bind. bind checks the children by id in a fixed
 * order, with the root cast made partway through. A returned binding therefore has every field
 * non-null.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.view.FileIconImageView;
import com.zennotor.vcc.android.view.TypefaceTextView;

public final class DemoChatFileViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * This is a ConstraintLayout found under the root by the file_content_layout id. It is
     * distinct from the root.
     */
    public final ConstraintLayout fileContentLayout;

    public final FileIconImageView fileIcon;

    /**
     * This field is the root view itself, not a child found by id, so it equals getRoot().
     */
    public final ConstraintLayout fileInfoLayout;

    public final TypefaceTextView fileName;

    public final TypefaceTextView fileOutOfDateMessage;

    public final ProgressBar fileProgress;

    public final TypefaceTextView fileSentTime;

    public final TypefaceTextView fileSize;

    /**
     * This is typed as a plain View, so any view class with this id is accepted.
     */
    public final View horizontalLineSeparator;

    public final ImageView icDownload;

    public final ImageView icOpen;

    private DemoChatFileViewBinding(ConstraintLayout rootView,
            ConstraintLayout fileContentLayout, FileIconImageView fileIcon,
            ConstraintLayout fileInfoLayout, TypefaceTextView fileName,
            TypefaceTextView fileOutOfDateMessage, ProgressBar fileProgress,
            TypefaceTextView fileSentTime, TypefaceTextView fileSize,
            View horizontalLineSeparator, ImageView icDownload, ImageView icOpen) {
        this.rootView = rootView;
        this.fileContentLayout = fileContentLayout;
        this.fileIcon = fileIcon;
        this.fileInfoLayout = fileInfoLayout;
        this.fileName = fileName;
        this.fileOutOfDateMessage = fileOutOfDateMessage;
        this.fileProgress = fileProgress;
        this.fileSentTime = fileSentTime;
        this.fileSize = fileSize;
        this.horizontalLineSeparator = horizontalLineSeparator;
        this.icDownload = icDownload;
        this.icOpen = icOpen;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DemoChatFileViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DemoChatFileViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent only provides layout params here. The root is added afterwards, and only when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.demo_chat_file_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order is: the file_content_layout and file_icon lookups, then the root cast, then the
     * eight remaining lookups. The first failure stops bind.
     */
    public static DemoChatFileViewBinding bind(View rootView) {
        int id;
        missingId: {
            // findChildViewById searches below rootView only. This is the first id checked, so it
            // is reported whenever it is absent, whatever else is missing.
            id = ViewIds.file_content_layout;
            ConstraintLayout fileContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (fileContentLayout == null) {
                break missingId;
            }

            id = ViewIds.file_icon;
            // A view with the file_icon id that is not a FileIconImageView fails the generic cast
            // on assignment with ClassCastException.
            FileIconImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
            if (fileIcon == null) {
                break missingId;
            }

            // A wrong root type is caught only if the first two lookups succeed. In that case bind
            // throws ClassCastException here, and the later children are never searched for.
            ConstraintLayout fileInfoLayout = (ConstraintLayout) rootView;
            id = ViewIds.file_name;
            TypefaceTextView fileName = ViewBindings.findChildViewById(rootView, id);
            if (fileName == null) {
                break missingId;
            }

            // Each later step overwrites id before its lookup. For example, if only file_size is
            // missing, id ends up holding file_size when the break happens.
            id = ViewIds.file_out_of_date_message;
            TypefaceTextView fileOutOfDateMessage = ViewBindings.findChildViewById(rootView, id);
            if (fileOutOfDateMessage == null) {
                break missingId;
            }

            id = ViewIds.file_progress;
            ProgressBar fileProgress = ViewBindings.findChildViewById(rootView, id);
            if (fileProgress == null) {
                break missingId;
            }

            id = ViewIds.file_sent_time;
            TypefaceTextView fileSentTime = ViewBindings.findChildViewById(rootView, id);
            if (fileSentTime == null) {
                break missingId;
            }

            id = ViewIds.file_size;
            TypefaceTextView fileSize = ViewBindings.findChildViewById(rootView, id);
            if (fileSize == null) {
                break missingId;
            }

            id = ViewIds.horizontal_line_separator;
            View horizontalLineSeparator = ViewBindings.findChildViewById(rootView, id);
            if (horizontalLineSeparator == null) {
                break missingId;
            }

            id = ViewIds.ic_download;
            ImageView icDownload = ViewBindings.findChildViewById(rootView, id);
            if (icDownload == null) {
                break missingId;
            }

            id = ViewIds.ic_open;
            ImageView icOpen = ViewBindings.findChildViewById(rootView, id);
            if (icOpen == null) {
                break missingId;
            }

            // This is reached only after all ten lookups have returned non-null views, and
            // rootView is the same object as fileInfoLayout.
            return new DemoChatFileViewBinding((ConstraintLayout) rootView, fileContentLayout, fileIcon, fileInfoLayout,
                    fileName, fileOutOfDateMessage, fileProgress, fileSentTime, fileSize, horizontalLineSeparator,
                    icDownload, icOpen);
        }
        // The id left by the failing step is converted to its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
