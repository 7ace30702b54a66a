/*
 * Binds a rich-content chat view, rooted at a LinearLayout, to typed references for an image
 * preview and a link text view. The inflate overloads load the layout and delegate to bind, which
 * can also be called on an existing root. bind checks both children in order. It returns a binding
 * only when both are present, and otherwise throws a NullPointerException naming the missing id.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zennotor.libraries.roundedimageview.RoundedImageView;
import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.view.TypefaceTextView;

public final class DemoChatImageRichContentViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Refers to the root LinearLayout itself, not to a separate child.
   */
  public final LinearLayout contentContainer;

  public final RoundedImageView imagePreview;

  public final TypefaceTextView linkUrl;

  public static DemoChatImageRichContentViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DemoChatImageRichContentViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; when attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(LayoutIds.demo_chat_image_rich_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private DemoChatImageRichContentViewBinding(LinearLayout rootView, LinearLayout contentContainer,
      RoundedImageView imagePreview, TypefaceTextView linkUrl) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.imagePreview = imagePreview;
    this.linkUrl = linkUrl;
  }

  public static DemoChatImageRichContentViewBinding bind(View rootView) {
    // This cast runs before any lookup, so a wrong root type fails with ClassCastException even
    // when the children are present.
    LinearLayout contentContainer = (LinearLayout) rootView;
    // id tracks the lookup in progress: if image_preview is found but link_url is not, id is
    // link_url when the exception is built.
    int id = ViewIds.image_preview;
    RoundedImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
    if (imagePreview != null) {
      id = ViewIds.link_url;
      TypefaceTextView linkUrl = ViewBindings.findChildViewById(rootView, id);
      if (linkUrl != null) {
        return new DemoChatImageRichContentViewBinding((LinearLayout) rootView, contentContainer, imagePreview, linkUrl);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
