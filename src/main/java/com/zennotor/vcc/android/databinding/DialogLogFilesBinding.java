/*
 * Binds the dialog_log_files layout: a LinearLayout root with a list view, a check-all image, a
 * save button, a relative layout and two text views. The inflate overloads build the view and pass
 * it to bind, which wraps it in a binding only when all six children are found by id. The root is
 * cast before any lookup, so a root of the wrong type fails before any child is checked.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.view.TypefaceButton;
import com.zennotor.vcc.android.view.TypefaceTextView;

public final class DialogLogFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, so it is the same instance that getRoot returns.
   */
  @NonNull
  public final LinearLayout dialogLogFilesRoot;

  @NonNull
  public final ImageView fileCheckAll;

  @NonNull
  public final ListView logList;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TypefaceButton save;

  @NonNull
  public final TypefaceTextView view;

  @NonNull
  public final TypefaceTextView view2;

  private DialogLogFilesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogLogFilesRoot, @NonNull ImageView fileCheckAll,
      @NonNull ListView logList, @NonNull RelativeLayout relativeLayout,
      @NonNull TypefaceButton save, @NonNull TypefaceTextView view,
      @NonNull TypefaceTextView view2) {
    this.rootView = rootView;
    this.dialogLogFilesRoot = dialogLogFilesRoot;
    this.fileCheckAll = fileCheckAll;
    this.logList = logList;
    this.relativeLayout = relativeLayout;
    this.save = save;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the inflated root; attaching, if asked for,
    // happens on the next line.
    View root = inflater.inflate(LayoutIds.dialog_log_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogFilesBinding bind(@NonNull View rootView) {
    // Done before the labelled block, so a root that is not a LinearLayout throws
    // ClassCastException before any child is looked up, even when children are also missing.
    LinearLayout dialogLogFilesRoot = (LinearLayout) rootView;

    // Tracks the id of the current lookup so the error path can name whichever view was missing.
    int id;
    missingId: {
      id = ViewIds.file_check_all;
      ImageView fileCheckAll = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fileCheckAll == null) {
        break missingId;
      }

      id = ViewIds.log_list;
      ListView logList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (logList == null) {
        break missingId;
      }

      id = ViewIds.relative_layout;
      RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = ViewIds.save;
      TypefaceButton save = (TypefaceButton) ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = ViewIds.view;
      TypefaceTextView view = (TypefaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = ViewIds.view2;
      TypefaceTextView view2 = (TypefaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root is cast again for the private field.
      return new DialogLogFilesBinding((LinearLayout) rootView, dialogLogFilesRoot, fileCheckAll,
          logList, relativeLayout, save, view, view2);
    }
    // Example: with save missing, file_check_all, log_list and relative_layout are found and id
    // still holds ViewIds.save. That resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
