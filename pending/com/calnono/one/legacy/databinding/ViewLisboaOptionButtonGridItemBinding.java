/*
 * Wraps a view tree inflated from the viewLisboaOptionButtonGridItem layout, whose root must be a
 * FrameLayout, and hands its children to callers as typed final fields. Both inflate overloads end
 * in bind, which searches the root for eleven required children in a fixed order. bind either
 * builds a binding or throws NullPointerException naming the first ID it could not find. The
 * content field is not searched for but is the root itself, so content and getRoot() return the
 * same FrameLayout.
 */
package com.calnono.one.legacy.databinding;

import app.resids.ResourceIds;
import app.resids.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.calnono.one.lanvodex.ui.RealTimeOfferView;

/**
 * Instances come from bind alone because the constructor is private, and since every field is
 * final a binding keeps the views it resolved at creation.
 */
public final class ViewLisboaOptionButtonGridItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View appTester;

  /**
   * Same object as rootView; bind casts the root instead of searching for it.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final View svCardViewTopLevel;

  @NonNull
  public final CardView btnOptionBody;

  @NonNull
  public final LinearLayout btnOptionText;

  @NonNull
  public final ImageView btnOptionIcon;

  @NonNull
  public final ImageView btnOptionIconBorder;

  /**
   * bind casts this lookup to AppCompatImageView, so a plain ImageView carrying this ID makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivOperativeByStep;

  @NonNull
  public final TextView btnOptionTitle;

  @NonNull
  public final FrameLayout fmBadgeContainer;

  @NonNull
  public final TextView btnOptionSubtitle;

  @NonNull
  public final RealTimeOfferView realTimeOfferView;

  private ViewLisboaOptionButtonGridItemBinding(@NonNull FrameLayout rootView,
      @NonNull View appTester, @NonNull FrameLayout content, @NonNull View svCardViewTopLevel,
      @NonNull CardView btnOptionBody, @NonNull LinearLayout btnOptionText,
      @NonNull ImageView btnOptionIcon, @NonNull ImageView btnOptionIconBorder,
      @NonNull AppCompatImageView ivOperativeByStep, @NonNull TextView btnOptionTitle,
      @NonNull FrameLayout fmBadgeContainer, @NonNull TextView btnOptionSubtitle,
      @NonNull RealTimeOfferView realTimeOfferView) {
    this.rootView = rootView;
    this.appTester = appTester;
    this.content = content;
    this.svCardViewTopLevel = svCardViewTopLevel;
    this.btnOptionBody = btnOptionBody;
    this.btnOptionText = btnOptionText;
    this.btnOptionIcon = btnOptionIcon;
    this.btnOptionIconBorder = btnOptionIconBorder;
    this.ivOperativeByStep = ivOperativeByStep;
    this.btnOptionTitle = btnOptionTitle;
    this.fmBadgeContainer = fmBadgeContainer;
    this.btnOptionSubtitle = btnOptionSubtitle;
    this.realTimeOfferView = realTimeOfferView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLisboaOptionButtonGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes get no LayoutParams from a container and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLisboaOptionButtonGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than parent; parent
    // still supplies LayoutParams, and the addView below does the attaching. With attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View view = inflater.inflate(LayoutIds.viewLisboaOptionButtonGridItem, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ViewLisboaOptionButtonGridItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches below the root but not the root itself, and
      // returns null when the root is not a ViewGroup. Such a root fails here, and the message
      // names appTester.
      id = ResourceIds.appTester;
      View appTester = ViewBindings.findChildViewById(rootView, id);
      if (appTester == null) {
        break missingId;
      }

      // The root is cast because the child search skips it; as this runs after appTester is found,
      // a root that is a ViewGroup but not a FrameLayout throws ClassCastException here, not the
      // missing-ID error.
      FrameLayout content = (FrameLayout) rootView;

      id = ResourceIds.svCardViewTopLevel;
      View svCardViewTopLevel = ViewBindings.findChildViewById(rootView, id);
      if (svCardViewTopLevel == null) {
        break missingId;
      }

      id = ResourceIds.btnOptionBody;
      // A view with this ID of another type fails this cast with ClassCastException, while a null
      // result passes the cast and is caught by the check below.
      CardView btnOptionBody = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (btnOptionBody == null) {
        break missingId;
      }

      id = ResourceIds.btnOptionText;
      LinearLayout btnOptionText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnOptionText == null) {
        break missingId;
      }

      id = ResourceIds.btnOptionIcon;
      ImageView btnOptionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnOptionIcon == null) {
        break missingId;
      }

      id = ResourceIds.btnOptionIconBorder;
      ImageView btnOptionIconBorder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnOptionIconBorder == null) {
        break missingId;
      }

      id = ResourceIds.ivOperativeByStep;
      AppCompatImageView ivOperativeByStep = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOperativeByStep == null) {
        break missingId;
      }

      id = ResourceIds.btnOptionTitle;
      TextView btnOptionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnOptionTitle == null) {
        break missingId;
      }

      id = ResourceIds.fmBadgeContainer;
      FrameLayout fmBadgeContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fmBadgeContainer == null) {
        break missingId;
      }

      id = ResourceIds.btnOptionSubtitle;
      TextView btnOptionSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnOptionSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.realTimeOfferView;
      RealTimeOfferView realTimeOfferView = (RealTimeOfferView) ViewBindings.findChildViewById(rootView, id);
      if (realTimeOfferView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the root is cast again for rootView,
      // which therefore is the same object as content.
      return new ViewLisboaOptionButtonGridItemBinding((FrameLayout) rootView, appTester, content,
          svCardViewTopLevel, btnOptionBody, btnOptionText, btnOptionIcon, btnOptionIconBorder,
          ivOperativeByStep, btnOptionTitle, fmBadgeContainer, btnOptionSubtitle,
          realTimeOfferView);
    }
    // id keeps the last value set before the break, so it names the view that was missing. For
    // example, if btnOptionIcon and btnOptionTitle are both absent, the search stops at
    // btnOptionIcon and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
