/*
 * Wraps a LinearLayout message input row containing a send ImageView and a TypefaceEditText. The
 * root itself is also exposed as demoNewMessageInputLayoutGroup. inflate loads
 * LayoutIds.messageInputLayout and delegates to bind, which looks up the two children and throws
 * on the first one that is missing.
 */
package com.zennotor.vcc.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.view.TypefaceEditText;

public final class MessageInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonSend;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout demoNewMessageInputLayoutGroup;

  @NonNull
  public final TypefaceEditText messageEditText;

  private MessageInputLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonSend,
      @NonNull LinearLayout demoNewMessageInputLayoutGroup,
      @NonNull TypefaceEditText messageEditText) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.demoNewMessageInputLayoutGroup = demoNewMessageInputLayoutGroup;
    this.messageEditText = messageEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because addView is called on it
    // afterward.
    View root = inflater.inflate(LayoutIds.messageInputLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageInputLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The block exits through break as soon as a lookup returns null. For example, if buttonSend
    // is missing, id is ViewIds.buttonSend when the exception is built, and messageEditText is not
    // looked up.
    missingId: {
      id = ViewIds.buttonSend;
      ImageView buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      // No lookup is made here and id is unchanged; the root is reused as the group. The cast
      // fails only if the root is not a LinearLayout.
      LinearLayout demoNewMessageInputLayoutGroup = (LinearLayout) rootView;

      id = ViewIds.messageEditText;
      TypefaceEditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      return new MessageInputLayoutBinding((LinearLayout) rootView, buttonSend,
          demoNewMessageInputLayoutGroup, messageEditText);
    }
    // id always belongs to one of the two searched children, because the root reuse above cannot
    // break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
