/*
 * Binds the QR scanner layout to typed fields. inflate builds the views from the layout resource
 * and passes the root to bind. bind looks up four required children by ID, casts the root, and
 * stores everything in one object whose getRoot returns that root. A missing child stops bind with
 * a NullPointerException naming the absent ID, and a root that is not a RelativeLayout fails the
 * cast. Every field is final, so a binding keeps the views it was built from.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;

public final class VasQrScannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final PreviewView previewView;

  /**
   * Not looked up by ID: bind assigns it the root itself, so this field and getRoot return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout innerLayout;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public static VasQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root from it without adding anything. The optional add happens on the next lines.
    View root = inflater.inflate(LayoutIds.vas_qr_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasQrScannerBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed. The
    // lookups run in order and stop at the first miss, and the error below names exactly that ID.
    missingId: {
      id = ViewIds.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      RelativeLayout innerLayout = (RelativeLayout) rootView;

      id = ViewIds.caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ViewIds.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new VasQrScannerBinding((RelativeLayout) rootView, hintText, previewView, innerLayout,
          captionText, imageView);
    }
    // getResourceName turns the numeric ID into its resource name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VasQrScannerBinding(@NonNull RelativeLayout rootView, @NonNull TextView hintText,
      @NonNull PreviewView previewView, @NonNull RelativeLayout innerLayout,
      @NonNull TextView captionText, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.hintText = hintText;
    this.previewView = previewView;
    this.innerLayout = innerLayout;
    this.captionText = captionText;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
