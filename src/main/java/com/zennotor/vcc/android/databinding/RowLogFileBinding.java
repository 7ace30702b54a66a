/*
 * Binds a list-row layout to typed references for a check icon and the file's name and size texts.
 * Inflation is done detached and followed by an optional manual addView, then bind resolves the
 * three children by id. The first child that cannot be found ends binding with a
 * NullPointerException naming its resource.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.view.TypefaceTextView;

public final class RowLogFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fileCheck;

  @NonNull
  public final TypefaceTextView fileName;

  @NonNull
  public final TypefaceTextView fileSize;

  private RowLogFileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fileCheck,
      @NonNull TypefaceTextView fileName, @NonNull TypefaceTextView fileSize) {
    this.rootView = rootView;
    this.fileCheck = fileCheck;
    this.fileName = fileName;
    this.fileSize = fileSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLogFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLogFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, so the returned view is the row itself.
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.ROW_LOG_FILE, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLogFileBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // Children are checked as check icon, then name, then size. If a row lacks both texts, the
      // error reports the name.
      id = ViewIds.FILE_CHECK;
      ImageView fileCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fileCheck == null) {
        break missingId;
      }

      id = ViewIds.FILE_NAME;
      TypefaceTextView fileName = (TypefaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = ViewIds.FILE_SIZE;
      TypefaceTextView fileSize = (TypefaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws even though every child was found.
      return new RowLogFileBinding((RelativeLayout) rootView, fileCheck, fileName, fileSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
