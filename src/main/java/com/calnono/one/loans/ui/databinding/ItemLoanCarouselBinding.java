/*
 * Binds the views of the item_loan_carousel layout to typed fields so callers can reach each child
 * without calling findViewById themselves. Either inflate overload builds the view tree with
 * LayoutInflater, can add it to a parent, and hands the root to bind. bind looks up every required
 * child by its ViewIds constant in a fixed order and passes them all to the private constructor.
 * If any lookup returns null, bind stops at that point and throws with the resource name of the
 * missing ID, so a binding object exists only when every field is set.
 */
package com.calnono.one.loans.ui.databinding;

import resources2.LayoutIds;
import resources2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.calnono.flame.components.view.text.TagView;
import com.calnono.one.components.view.progress.OneProgressBar;

/**
 * Holds one reference per bound view. Every field is final and set only in the constructor, so the
 * binding keeps pointing at the views it was built from, even if the tree is later changed at run
 * time.
 */
public final class ItemLoanCarouselBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts whatever view it receives to
   * ConstraintLayout, so a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First view that bind looks up. Like every public field here except ctlCardLoan, it is found by
   * ID among the root's descendants and never matched against the root itself.
   */
  @NonNull
  public final ConstraintLayout ctlAmountContainer;

  @NonNull
  public final LinearLayout lnlAmountHeader;

  @NonNull
  public final ImageView imvAmountAmount;

  @NonNull
  public final ImageView imvAmountArrow;

  @NonNull
  public final TextView lblAmountTitle;

  @NonNull
  public final TextView lblAmountInfo;

  @NonNull
  public final LinearLayout lnlAmountData;

  @NonNull
  public final TextView lblAmountAmountReal;

  @NonNull
  public final TextView lblAmountAmountNumber;

  @NonNull
  public final LinearLayout lnlAmountProgress;

  @NonNull
  public final TextView lblAmountProgressReal;

  @NonNull
  public final TextView lblAmountProgressNumber;

  @NonNull
  public final TextView lblAmountDateReal;

  @NonNull
  public final TextView lblAmountDateNumber;

  @NonNull
  public final TextView lblAmountStatusReal;

  @NonNull
  public final TextView lblAmountStatusNumber;

  @NonNull
  public final TextView lblAmountDeliveryPoint;

  @NonNull
  public final TextView lblAmountDeliveryAddress;

  /**
   * Found by ID anywhere under the root, not only among its direct children, because each child's
   * whole subtree is searched; nesting it inside a section container does not change how bind
   * finds it.
   */
  @NonNull
  public final LinearLayout lnlFooterTrack;

  @NonNull
  public final ImageView imvFooterTrackPackage;

  @NonNull
  public final ImageView imvFooterTrackArrow;

  @NonNull
  public final ImageView imvFooterTrackInfo;

  /**
   * Typed as the appcompat LinearLayoutCompat, unlike the plain LinearLayout fields. The view
   * under this ID must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat lnlAmountTrackDate;

  /**
   * Space is a View, so findChildViewById returns it like any widget. It is still required, and a
   * layout without it makes bind throw.
   */
  @NonNull
  public final Space spcAmountTrackDate;

  /**
   * Flow is a ConstraintLayout helper and is itself a View in the tree, so bind looks it up by ID
   * the same way as the widgets it positions.
   */
  @NonNull
  public final Flow flwAmountTrackDate;

  @NonNull
  public final ConstraintLayout ctlCard;

  @NonNull
  public final ImageView imvCardIcon;

  /**
   * Same object as rootView. bind casts the root instead of searching for it, because
   * findChildViewById only searches below the root. The two fields never differ.
   */
  @NonNull
  public final ConstraintLayout ctlCardLoan;

  @NonNull
  public final Flow flwCardLoanAvailable;

  @NonNull
  public final MaterialCardView mdlCardLoanBadge;

  @NonNull
  public final ConstraintLayout mdlCardLoanTitle;

  @NonNull
  public final TagView ttvCardLoanOne;

  @NonNull
  public final TagView ttvCardLoanTwo;

  @NonNull
  public final TextView lblCardLoanPercentageYear;

  /**
   * The footer capital and interest labels are interleaved with the card labels in field,
   * parameter and lookup order. The positional call in bind must keep that interleaving, or
   * TextViews of the same type end up in the wrong fields.
   */
  @NonNull
  public final TextView lblFooterCapital2;

  @NonNull
  public final TextView lblCardLoanPercentageInactive;

  @NonNull
  public final TextView lblFooterCapital1;

  @NonNull
  public final TextView lblCardLoanMount;

  @NonNull
  public final TextView lblFooterInterest2;

  @NonNull
  public final TextView lblCardLoanPercentageYearText;

  @NonNull
  public final TextView lblFooterInterest1;

  @NonNull
  public final Flow flwTextColumn01;

  @NonNull
  public final Flow flwTextColumnYearPercentage01;

  @NonNull
  public final Flow flwTextColumnActive01;

  @NonNull
  public final Flow flwTextColumnTitleAndTag01;

  @NonNull
  public final Flow flwTextColumnInterest01;

  /**
   * Typed as OneProgressBar. As with every field, the view under its ID must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final OneProgressBar pgpCardLoan;

  @NonNull
  public final ConstraintLayout ctlFirstSection;

  @NonNull
  public final ConstraintLayout ctlSecondSection;

  @NonNull
  public final ConstraintLayout ctlThirdSection;

  @NonNull
  public final ConstraintLayout ctlFourthSection;

  @NonNull
  public final LinearLayout lnlSectionFooter;

  /**
   * Last view looked up. If a layout lacks several required IDs, only the first one in lookup
   * order is reported, because bind stops at the first null.
   */
  @NonNull
  public final ConstraintLayout cslBottomSection;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   * The call in bind is positional and many parameters share a type (TextView, Flow,
   * ConstraintLayout), so reordering parameters without matching that call still compiles but
   * binds views to the wrong fields.
   */
  private ItemLoanCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlAmountContainer, @NonNull LinearLayout lnlAmountHeader,
      @NonNull ImageView imvAmountAmount, @NonNull ImageView imvAmountArrow,
      @NonNull TextView lblAmountTitle, @NonNull TextView lblAmountInfo,
      @NonNull LinearLayout lnlAmountData, @NonNull TextView lblAmountAmountReal,
      @NonNull TextView lblAmountAmountNumber, @NonNull LinearLayout lnlAmountProgress,
      @NonNull TextView lblAmountProgressReal, @NonNull TextView lblAmountProgressNumber,
      @NonNull TextView lblAmountDateReal, @NonNull TextView lblAmountDateNumber,
      @NonNull TextView lblAmountStatusReal, @NonNull TextView lblAmountStatusNumber,
      @NonNull TextView lblAmountDeliveryPoint, @NonNull TextView lblAmountDeliveryAddress,
      @NonNull LinearLayout lnlFooterTrack, @NonNull ImageView imvFooterTrackPackage,
      @NonNull ImageView imvFooterTrackArrow, @NonNull ImageView imvFooterTrackInfo,
      @NonNull LinearLayoutCompat lnlAmountTrackDate, @NonNull Space spcAmountTrackDate,
      @NonNull Flow flwAmountTrackDate, @NonNull ConstraintLayout ctlCard,
      @NonNull ImageView imvCardIcon, @NonNull ConstraintLayout ctlCardLoan,
      @NonNull Flow flwCardLoanAvailable, @NonNull MaterialCardView mdlCardLoanBadge,
      @NonNull ConstraintLayout mdlCardLoanTitle, @NonNull TagView ttvCardLoanOne,
      @NonNull TagView ttvCardLoanTwo, @NonNull TextView lblCardLoanPercentageYear,
      @NonNull TextView lblFooterCapital2, @NonNull TextView lblCardLoanPercentageInactive,
      @NonNull TextView lblFooterCapital1, @NonNull TextView lblCardLoanMount,
      @NonNull TextView lblFooterInterest2, @NonNull TextView lblCardLoanPercentageYearText,
      @NonNull TextView lblFooterInterest1,
      @NonNull Flow flwTextColumn01, @NonNull Flow flwTextColumnYearPercentage01,
      @NonNull Flow flwTextColumnActive01, @NonNull Flow flwTextColumnTitleAndTag01,
      @NonNull Flow flwTextColumnInterest01, @NonNull OneProgressBar pgpCardLoan,
      @NonNull ConstraintLayout ctlFirstSection, @NonNull ConstraintLayout ctlSecondSection,
      @NonNull ConstraintLayout ctlThirdSection, @NonNull ConstraintLayout ctlFourthSection,
      @NonNull LinearLayout lnlSectionFooter, @NonNull ConstraintLayout cslBottomSection) {
    // The fields hold references to the live views rather than copies, so changes made through
    // them show in the displayed tree.
    this.rootView = rootView;
    this.ctlAmountContainer = ctlAmountContainer;
    this.lnlAmountHeader = lnlAmountHeader;
    this.imvAmountAmount = imvAmountAmount;
    this.imvAmountArrow = imvAmountArrow;
    this.lblAmountTitle = lblAmountTitle;
    this.lblAmountInfo = lblAmountInfo;
    this.lnlAmountData = lnlAmountData;
    this.lblAmountAmountReal = lblAmountAmountReal;
    this.lblAmountAmountNumber = lblAmountAmountNumber;
    this.lnlAmountProgress = lnlAmountProgress;
    this.lblAmountProgressReal = lblAmountProgressReal;
    this.lblAmountProgressNumber = lblAmountProgressNumber;
    this.lblAmountDateReal = lblAmountDateReal;
    this.lblAmountDateNumber = lblAmountDateNumber;
    this.lblAmountStatusReal = lblAmountStatusReal;
    this.lblAmountStatusNumber = lblAmountStatusNumber;
    this.lblAmountDeliveryPoint = lblAmountDeliveryPoint;
    this.lblAmountDeliveryAddress = lblAmountDeliveryAddress;
    this.lnlFooterTrack = lnlFooterTrack;
    this.imvFooterTrackPackage = imvFooterTrackPackage;
    this.imvFooterTrackArrow = imvFooterTrackArrow;
    this.imvFooterTrackInfo = imvFooterTrackInfo;
    this.lnlAmountTrackDate = lnlAmountTrackDate;
    this.spcAmountTrackDate = spcAmountTrackDate;
    this.flwAmountTrackDate = flwAmountTrackDate;
    this.ctlCard = ctlCard;
    this.imvCardIcon = imvCardIcon;
    this.ctlCardLoan = ctlCardLoan;
    this.flwCardLoanAvailable = flwCardLoanAvailable;
    this.mdlCardLoanBadge = mdlCardLoanBadge;
    this.mdlCardLoanTitle = mdlCardLoanTitle;
    this.ttvCardLoanOne = ttvCardLoanOne;
    this.ttvCardLoanTwo = ttvCardLoanTwo;
    this.lblCardLoanPercentageYear = lblCardLoanPercentageYear;
    this.lblFooterCapital2 = lblFooterCapital2;
    this.lblCardLoanPercentageInactive = lblCardLoanPercentageInactive;
    this.lblFooterCapital1 = lblFooterCapital1;
    this.lblCardLoanMount = lblCardLoanMount;
    this.lblFooterInterest2 = lblFooterInterest2;
    this.lblCardLoanPercentageYearText = lblCardLoanPercentageYearText;
    this.lblFooterInterest1 = lblFooterInterest1;
    this.flwTextColumn01 = flwTextColumn01;
    this.flwTextColumnYearPercentage01 = flwTextColumnYearPercentage01;
    this.flwTextColumnActive01 = flwTextColumnActive01;
    this.flwTextColumnTitleAndTag01 = flwTextColumnTitleAndTag01;
    this.flwTextColumnInterest01 = flwTextColumnInterest01;
    this.pgpCardLoan = pgpCardLoan;
    this.ctlFirstSection = ctlFirstSection;
    this.ctlSecondSection = ctlSecondSection;
    this.ctlThirdSection = ctlThirdSection;
    this.ctlFourthSection = ctlFourthSection;
    this.lnlSectionFooter = lnlSectionFooter;
    this.cslBottomSection = cslBottomSection;
  }

  /**
   * Implements ViewBinding.getRoot by returning the ConstraintLayout that bind received, typed
   * narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout_ attributes then get no
   * LayoutParams from a parent, so a caller that adds the root to a container later must supply
   * them.
   */
  @NonNull
  public static ItemLoanCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the item for a container. parent may be null only when attachToParent is false, because
   * the true branch calls parent.addView.
   */
  @NonNull
  public static ItemLoanCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching. With true, LayoutInflater would return the
    // parent instead of the inflated root, and bind needs the item's own root. Passing parent
    // still lets the inflater create the root's LayoutParams from it.
    View root = inflater.inflate(LayoutIds.item_loan_carousel, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent before its children are bound, so if bind below
      // throws, the root stays attached.
      parent.addView(root);
    }
    // Throws NullPointerException if the inflated layout lacks any required ID.
    return bind(root);
  }

  /**
   * Runs 52 ID lookups in field order plus one cast of the root, and returns a binding only when
   * every lookup finds a view.
   */
  @NonNull
  public static ItemLoanCarouselBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID that just
    // failed; the error path below turns that ID into a name.
    int id;
    // Each null check breaks out of this block. Leaving the block skips the return and reaches the
    // throw, so the first missing view in lookup order is the one reported. For example, if both
    // lblAmountInfo and pgpCardLoan are absent, the message names the resource of
    // ViewIds.lblAmountInfo.
    missingId: {
      id = ViewIds.ctlAmountContainer;
      // findChildViewById is generic, and its result is cast to the declared type on assignment. A
      // view of another class under this ID therefore throws ClassCastException instead of
      // yielding null. If several descendants share an ID, the first one found is bound.
      ConstraintLayout ctlAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctlAmountContainer == null) {
        break missingId;
      }

      id = ViewIds.lnlAmountHeader;
      LinearLayout lnlAmountHeader = ViewBindings.findChildViewById(rootView, id);
      if (lnlAmountHeader == null) {
        break missingId;
      }

      id = ViewIds.imvAmountAmount;
      ImageView imvAmountAmount = ViewBindings.findChildViewById(rootView, id);
      if (imvAmountAmount == null) {
        break missingId;
      }

      id = ViewIds.imvAmountArrow;
      ImageView imvAmountArrow = ViewBindings.findChildViewById(rootView, id);
      if (imvAmountArrow == null) {
        break missingId;
      }

      id = ViewIds.lblAmountTitle;
      TextView lblAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblAmountTitle == null) {
        break missingId;
      }

      id = ViewIds.lblAmountInfo;
      TextView lblAmountInfo = ViewBindings.findChildViewById(rootView, id);
      if (lblAmountInfo == null) {
        break missingId;
      }

      id = ViewIds.lnlAmountData;
      LinearLayout lnlAmountData = ViewBindings.findChildViewById(rootView, id);
      if (lnlAmountData == null) {
        break missingId;
      }

      id = ViewIds.lblAmountAmountReal;
      TextView lblAmountAmountReal = ViewBindings.findChildViewById(rootView, id);
      if (lblAmountAmountReal == null) {
        break missingId;
      }

      id = ViewIds.lblAmountAmountNumber;
      TextView lblAmountAmountNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblAmountAmountNumber == null) {
        break missingId;
      }

      id = ViewIds.lnlAmountProgress;
      LinearLayout lnlAmountProgress = ViewBindings.findChildViewById(rootView, id);
      if (lnlAmountProgress == null) {
        break missingId;
      }

      id = ViewIds.lblAmountProgressReal;
      TextView lblAmountProgressReal = ViewBindings.findChildViewById(rootView, id);
      if (lblAmountProgressReal == null) {
        break missingId;
      }

      id = ViewIds.lblAmountProgressNumber;
      TextView lblAmountProgressNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblAmountProgressNumber == null) {
        break missingId;
      }

      id = ViewIds.lblAmountDateReal;
      TextView lblAmountDateReal = ViewBindings.findChildViewById(rootView, id);
      if (lblAmountDateReal == null) {
        break missingId;
      }

      id = ViewIds.lblAmountDateNumber;
      TextView lblAmountDateNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblAmountDateNumber == null) {
        break missingId;
      }

      id = ViewIds.lblAmountStatusReal;
      TextView lblAmountStatusReal = ViewBindings.findChildViewById(rootView, id);
      if (lblAmountStatusReal == null) {
        break missingId;
      }

      id = ViewIds.lblAmountStatusNumber;
      TextView lblAmountStatusNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblAmountStatusNumber == null) {
        break missingId;
      }

      id = ViewIds.lblAmountDeliveryPoint;
      TextView lblAmountDeliveryPoint = ViewBindings.findChildViewById(rootView, id);
      if (lblAmountDeliveryPoint == null) {
        break missingId;
      }

      id = ViewIds.lblAmountDeliveryAddress;
      TextView lblAmountDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblAmountDeliveryAddress == null) {
        break missingId;
      }

      id = ViewIds.lnlFooterTrack;
      LinearLayout lnlFooterTrack = ViewBindings.findChildViewById(rootView, id);
      if (lnlFooterTrack == null) {
        break missingId;
      }

      id = ViewIds.imvFooterTrackPackage;
      ImageView imvFooterTrackPackage = ViewBindings.findChildViewById(rootView, id);
      if (imvFooterTrackPackage == null) {
        break missingId;
      }

      id = ViewIds.imvFooterTrackArrow;
      ImageView imvFooterTrackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imvFooterTrackArrow == null) {
        break missingId;
      }

      id = ViewIds.imvFooterTrackInfo;
      ImageView imvFooterTrackInfo = ViewBindings.findChildViewById(rootView, id);
      if (imvFooterTrackInfo == null) {
        break missingId;
      }

      id = ViewIds.lnlAmountTrackDate;
      LinearLayoutCompat lnlAmountTrackDate = ViewBindings.findChildViewById(rootView, id);
      if (lnlAmountTrackDate == null) {
        break missingId;
      }

      id = ViewIds.spcAmountTrackDate;
      Space spcAmountTrackDate = ViewBindings.findChildViewById(rootView, id);
      if (spcAmountTrackDate == null) {
        break missingId;
      }

      id = ViewIds.flwAmountTrackDate;
      Flow flwAmountTrackDate = ViewBindings.findChildViewById(rootView, id);
      if (flwAmountTrackDate == null) {
        break missingId;
      }

      id = ViewIds.ctlCard;
      ConstraintLayout ctlCard = ViewBindings.findChildViewById(rootView, id);
      if (ctlCard == null) {
        break missingId;
      }

      id = ViewIds.imvCardIcon;
      ImageView imvCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvCardIcon == null) {
        break missingId;
      }

      // Not a lookup, so id is left unchanged and no null check is needed. The cast fails with
      // ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout ctlCardLoan = (ConstraintLayout) rootView;

      id = ViewIds.flwCardLoanAvailable;
      Flow flwCardLoanAvailable = ViewBindings.findChildViewById(rootView, id);
      if (flwCardLoanAvailable == null) {
        break missingId;
      }

      id = ViewIds.mdlCardLoanBadge;
      MaterialCardView mdlCardLoanBadge = ViewBindings.findChildViewById(rootView, id);
      if (mdlCardLoanBadge == null) {
        break missingId;
      }

      id = ViewIds.mdlCardLoanTitle;
      ConstraintLayout mdlCardLoanTitle = ViewBindings.findChildViewById(rootView, id);
      if (mdlCardLoanTitle == null) {
        break missingId;
      }

      id = ViewIds.ttvCardLoanOne;
      TagView ttvCardLoanOne = ViewBindings.findChildViewById(rootView, id);
      if (ttvCardLoanOne == null) {
        break missingId;
      }

      id = ViewIds.ttvCardLoanTwo;
      TagView ttvCardLoanTwo = ViewBindings.findChildViewById(rootView, id);
      if (ttvCardLoanTwo == null) {
        break missingId;
      }

      id = ViewIds.lblCardLoanPercentageYear;
      TextView lblCardLoanPercentageYear = ViewBindings.findChildViewById(rootView, id);
      if (lblCardLoanPercentageYear == null) {
        break missingId;
      }

      id = ViewIds.lblFooterCapital2;
      TextView lblFooterCapital2 = ViewBindings.findChildViewById(rootView, id);
      if (lblFooterCapital2 == null) {
        break missingId;
      }

      id = ViewIds.lblCardLoanPercentageInactive;
      TextView lblCardLoanPercentageInactive = ViewBindings.findChildViewById(rootView, id);
      if (lblCardLoanPercentageInactive == null) {
        break missingId;
      }

      id = ViewIds.lblFooterCapital1;
      TextView lblFooterCapital1 = ViewBindings.findChildViewById(rootView, id);
      if (lblFooterCapital1 == null) {
        break missingId;
      }

      id = ViewIds.lblCardLoanMount;
      TextView lblCardLoanMount = ViewBindings.findChildViewById(rootView, id);
      if (lblCardLoanMount == null) {
        break missingId;
      }

      id = ViewIds.lblFooterInterest2;
      TextView lblFooterInterest2 = ViewBindings.findChildViewById(rootView, id);
      if (lblFooterInterest2 == null) {
        break missingId;
      }

      id = ViewIds.lblCardLoanPercentageYearText;
      TextView lblCardLoanPercentageYearText = ViewBindings.findChildViewById(rootView, id);
      if (lblCardLoanPercentageYearText == null) {
        break missingId;
      }

      id = ViewIds.lblFooterInterest1;
      TextView lblFooterInterest1 = ViewBindings.findChildViewById(rootView, id);
      if (lblFooterInterest1 == null) {
        break missingId;
      }

      id = ViewIds.flwTextColumn01;
      Flow flwTextColumn01 = ViewBindings.findChildViewById(rootView, id);
      if (flwTextColumn01 == null) {
        break missingId;
      }

      id = ViewIds.flwTextColumnYearPercentage01;
      Flow flwTextColumnYearPercentage01 = ViewBindings.findChildViewById(rootView, id);
      if (flwTextColumnYearPercentage01 == null) {
        break missingId;
      }

      id = ViewIds.flwTextColumnActive01;
      Flow flwTextColumnActive01 = ViewBindings.findChildViewById(rootView, id);
      if (flwTextColumnActive01 == null) {
        break missingId;
      }

      id = ViewIds.flwTextColumnTitleAndTag01;
      Flow flwTextColumnTitleAndTag01 = ViewBindings.findChildViewById(rootView, id);
      if (flwTextColumnTitleAndTag01 == null) {
        break missingId;
      }

      id = ViewIds.flwTextColumnInterest01;
      Flow flwTextColumnInterest01 = ViewBindings.findChildViewById(rootView, id);
      if (flwTextColumnInterest01 == null) {
        break missingId;
      }

      id = ViewIds.pgpCardLoan;
      OneProgressBar pgpCardLoan = ViewBindings.findChildViewById(rootView, id);
      if (pgpCardLoan == null) {
        break missingId;
      }

      id = ViewIds.ctlFirstSection;
      ConstraintLayout ctlFirstSection = ViewBindings.findChildViewById(rootView, id);
      if (ctlFirstSection == null) {
        break missingId;
      }

      id = ViewIds.ctlSecondSection;
      ConstraintLayout ctlSecondSection = ViewBindings.findChildViewById(rootView, id);
      if (ctlSecondSection == null) {
        break missingId;
      }

      id = ViewIds.ctlThirdSection;
      ConstraintLayout ctlThirdSection = ViewBindings.findChildViewById(rootView, id);
      if (ctlThirdSection == null) {
        break missingId;
      }

      id = ViewIds.ctlFourthSection;
      ConstraintLayout ctlFourthSection = ViewBindings.findChildViewById(rootView, id);
      if (ctlFourthSection == null) {
        break missingId;
      }

      id = ViewIds.lnlSectionFooter;
      LinearLayout lnlSectionFooter = ViewBindings.findChildViewById(rootView, id);
      if (lnlSectionFooter == null) {
        break missingId;
      }

      id = ViewIds.cslBottomSection;
      ConstraintLayout cslBottomSection = ViewBindings.findChildViewById(rootView, id);
      if (cslBottomSection == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The arguments are positional and
      // must follow the constructor's parameter order exactly.
      return new ItemLoanCarouselBinding((ConstraintLayout) rootView, ctlAmountContainer,
          lnlAmountHeader, imvAmountAmount, imvAmountArrow, lblAmountTitle, lblAmountInfo,
          lnlAmountData, lblAmountAmountReal, lblAmountAmountNumber, lnlAmountProgress,
          lblAmountProgressReal, lblAmountProgressNumber, lblAmountDateReal, lblAmountDateNumber,
          lblAmountStatusReal, lblAmountStatusNumber, lblAmountDeliveryPoint,
          lblAmountDeliveryAddress, lnlFooterTrack, imvFooterTrackPackage, imvFooterTrackArrow,
          imvFooterTrackInfo, lnlAmountTrackDate, spcAmountTrackDate, flwAmountTrackDate, ctlCard,
          imvCardIcon, ctlCardLoan, flwCardLoanAvailable, mdlCardLoanBadge, mdlCardLoanTitle,
          ttvCardLoanOne, ttvCardLoanTwo, lblCardLoanPercentageYear, lblFooterCapital2,
          lblCardLoanPercentageInactive, lblFooterCapital1, lblCardLoanMount, lblFooterInterest2,
          lblCardLoanPercentageYearText, lblFooterInterest1,
          flwTextColumn01, flwTextColumnYearPercentage01, flwTextColumnActive01,
          flwTextColumnTitleAndTag01, flwTextColumnInterest01, pgpCardLoan, ctlFirstSection,
          ctlSecondSection, ctlThirdSection, ctlFourthSection, lnlSectionFooter, cslBottomSection);
    }
    // getResourceName gives the full package:type/entry name for the failing ID, so the message
    // names the view by its resource name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see NullPointerException as the failure type when a layout does not match this
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
