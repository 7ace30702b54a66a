/*
 * Binds the highway exit QR code screen: a ConstraintLayout root holding one QR image view.
 * inflate creates the tree and bind finds the QR view. bind then casts the root and returns a
 * binding holding both. A missing QR view makes bind throw with its resource name.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import eu.pelravex.vas.ui.image.QRImageView;

public final class VasHighwayExitQrcodeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own QR image view class, so the view with qrImage must be that class.
   */
  @NonNull
  public final QRImageView qrImage;

  @NonNull
  public static VasHighwayExitQrcodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasHighwayExitQrcodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through the addView below rather than the inflater. A true flag with a
    // null parent throws there.
    View root = inflater.inflate(LayoutIds.vasHighwayExitQrcodeFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasHighwayExitQrcodeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any missing-view error from bind names qrImage.
      id = ViewIds.qrImage;
      QRImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      // The root is cast only after the QR view is found; a root that is not a ConstraintLayout
      // then throws ClassCastException.
      return new VasHighwayExitQrcodeFragmentBinding((ConstraintLayout) rootView, qrImage);
    }
    // Resolves the numeric id to its "package:type/entry" name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VasHighwayExitQrcodeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull QRImageView qrImage) {
    this.rootView = rootView;
    this.qrImage = qrImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
