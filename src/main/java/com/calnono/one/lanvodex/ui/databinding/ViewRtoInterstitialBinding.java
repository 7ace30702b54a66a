/*
 * Binds the interstitial screen: a ConstraintLayout root holding a close button, content and media
 * containers, two loaders, a play button, two images, three texts, a video view and a scroll view.
 * The two media-error areas are exposed as nested ViewRtoInterstitialMediaErrorBinding objects
 * rather than plain views, so bind first finds each area and then binds its inner icon and text.
 * Unlike the attach-into-parent bindings, inflate builds a standalone view tree, optionally adds
 * it to a parent, and binds that tree's root. The root must be a ConstraintLayout, because bind
 * casts it.
 */
package com.calnono.one.lanvodex.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.components.view.loader.view.OneLoaderPrimaryView;
import com.calnono.one.lanvodex.ui.LanvoDexLayoutIds;
import com.calnono.one.lanvodex.ui.LanvoDexViewIds;

public final class ViewRtoInterstitialBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot needs no cast. bind casts the given view once when it
   * builds the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout mediaLayout;

  /**
   * Nested binding for the first media-error area. Its errorIcon and errorText are reached through
   * this object.
   */
  @NonNull
  public final ViewRtoInterstitialMediaErrorBinding primaryMediaError;

  @NonNull
  public final ViewRtoInterstitialMediaErrorBinding secondaryMediaError;

  @NonNull
  public final OneLoaderPrimaryView primaryLoader;

  @NonNull
  public final OneLoaderPrimaryView secondaryLoader;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ScrollView scrollView;

  private ViewRtoInterstitialBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageButton closeButton, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout mediaLayout,
      @NonNull ViewRtoInterstitialMediaErrorBinding primaryMediaError,
      @NonNull ViewRtoInterstitialMediaErrorBinding secondaryMediaError,
      @NonNull OneLoaderPrimaryView primaryLoader, @NonNull OneLoaderPrimaryView secondaryLoader,
      @NonNull ImageButton playButton, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull TextView titleText, @NonNull TextView bodyText,
      @NonNull TextView footerText, @NonNull VideoView videoView, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.mediaLayout = mediaLayout;
    this.primaryMediaError = primaryMediaError;
    this.secondaryMediaError = secondaryMediaError;
    this.primaryLoader = primaryLoader;
    this.secondaryLoader = secondaryLoader;
    this.playButton = playButton;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.footerText = footerText;
    this.videoView = videoView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRtoInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so nothing is attached. The caller adds getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRtoInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent, when given, only supplies layout params for the
    // new root, and the separate addView below does the attaching. Calling with attachToParent
    // true needs a non-null parent, or addView fails.
    View root = inflater.inflate(LanvoDexLayoutIds.viewRtoInterstitial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root, not the parent, so getRoot returns the interstitial's own
    // ConstraintLayout.
    return bind(root);
  }

  @NonNull
  public static ViewRtoInterstitialBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break lands at the throw with the id of the
    // first missing view. A view that is found by its id but has a different type fails the typed
    // assignment with a ClassCastException instead.
    missingId: {
      id = LanvoDexViewIds.interstitialBarrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = LanvoDexViewIds.interstitialCloseButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = LanvoDexViewIds.interstitialContent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = LanvoDexViewIds.interstitialMedia;
      ConstraintLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = LanvoDexViewIds.interstitialPrimaryMediaError;
      // Found as a plain View because only its inner parts are typed. A null here breaks out like
      // any other required view.
      View primaryMediaError = ViewBindings.findChildViewById(rootView, id);
      if (primaryMediaError == null) {
        break missingId;
      }
      // The nested bind runs right away. If the area lacks its icon or text, it throws its own
      // NullPointerException naming the inner id, and the outer id is not reported. It searches
      // only below this area, so both error areas can reuse the same inner ids.
      ViewRtoInterstitialMediaErrorBinding binding_primaryMediaError = ViewRtoInterstitialMediaErrorBinding.bind(primaryMediaError);

      id = LanvoDexViewIds.interstitialSecondaryMediaError;
      View secondaryMediaError = ViewBindings.findChildViewById(rootView, id);
      if (secondaryMediaError == null) {
        break missingId;
      }
      // Same nested bind for the second area, run only after the first one succeeded.
      ViewRtoInterstitialMediaErrorBinding binding_secondaryMediaError = ViewRtoInterstitialMediaErrorBinding.bind(secondaryMediaError);

      id = LanvoDexViewIds.interstitialPrimaryLoader;
      OneLoaderPrimaryView primaryLoader = ViewBindings.findChildViewById(rootView, id);
      if (primaryLoader == null) {
        break missingId;
      }

      id = LanvoDexViewIds.interstitialSecondaryLoader;
      OneLoaderPrimaryView secondaryLoader = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLoader == null) {
        break missingId;
      }

      id = LanvoDexViewIds.bottomSheetCloseButton;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = LanvoDexViewIds.interstitialFirstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = LanvoDexViewIds.interstitialSecondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = LanvoDexViewIds.interstitialTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = LanvoDexViewIds.interstitialBody;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = LanvoDexViewIds.interstitialFooter;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = LanvoDexViewIds.interstitialVideo;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = LanvoDexViewIds.interstitialScroll;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast succeeds only when the given root is a ConstraintLayout. Otherwise a
      // ClassCastException is thrown, even though all children were found.
      return new ViewRtoInterstitialBinding((ConstraintLayout) rootView, barrier, closeButton,
          contentLayout, mediaLayout, binding_primaryMediaError, binding_secondaryMediaError,
          primaryLoader, secondaryLoader, playButton, firstImage, secondImage, titleText, bodyText,
          footerText, videoView, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
