/*
 * Binds the branch_news_and_warnings_fragment layout, whose LinearLayout root holds an ImageView,
 * a RelativeLayout and two BLTextViews. inflate builds the tree and delegates to bind. bind looks
 * up four children by id, reuses the root as newsLayout, and calls the private constructor. A
 * missing child ends binding with a NullPointerException naming its id.
 */
package com.calnono.one.branchlocator.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.branchlocator.AppResources;
import com.calnono.one.branchlocator.BLTextView;

public final class BranchNewsAndWarningsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageNews;

  @NonNull
  public final RelativeLayout imgBasicServices;

  /**
   * Same view as rootView: bind assigns it from the root rather than finding it by id.
   */
  @NonNull
  public final LinearLayout newsLayout;

  @NonNull
  public final BLTextView titleNews;

  @NonNull
  public final BLTextView txtNews;

  private BranchNewsAndWarningsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageNews, @NonNull RelativeLayout imgBasicServices,
      @NonNull LinearLayout newsLayout, @NonNull BLTextView titleNews, @NonNull BLTextView txtNews) {
    this.rootView = rootView;
    this.imageNews = imageNews;
    this.imgBasicServices = imgBasicServices;
    this.newsLayout = newsLayout;
    this.titleNews = titleNews;
    this.txtNews = txtNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BranchNewsAndWarningsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the tree stays detached and the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BranchNewsAndWarningsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root; if attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(AppResources.layout.branch_news_and_warnings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BranchNewsAndWarningsFragmentBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the missing view's id in 'id' and skips the return.
    int id;
    // Checks run in order. For example, if image_news and txt_news are both missing, only
    // image_news, the first checked, is named.
    missingId: {
      id = AppResources.ViewIds.image_news;
      ImageView imageNews = ViewBindings.findChildViewById(rootView, id);
      if (imageNews == null) {
        break missingId;
      }

      id = AppResources.ViewIds.img_basic_services;
      RelativeLayout imgBasicServices = ViewBindings.findChildViewById(rootView, id);
      if (imgBasicServices == null) {
        break missingId;
      }

      // Cast from the root without a lookup, after two lookups have succeeded; a root of another
      // type throws ClassCastException here.
      LinearLayout newsLayout = (LinearLayout) rootView;

      id = AppResources.ViewIds.title_news;
      BLTextView titleNews = ViewBindings.findChildViewById(rootView, id);
      if (titleNews == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txt_news;
      BLTextView txtNews = ViewBindings.findChildViewById(rootView, id);
      if (txtNews == null) {
        break missingId;
      }

      return new BranchNewsAndWarningsFragmentBinding((LinearLayout) rootView, imageNews,
          imgBasicServices, newsLayout, titleNews, txtNews);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
