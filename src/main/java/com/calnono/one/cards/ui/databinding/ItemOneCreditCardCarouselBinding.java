/*
 * Binds the credit card carousel item layout to typed fields so callers can reach its views
 * without repeated lookups. inflate creates the view tree from
 * LayoutIds.itemOneCreditCardCarousel, may add it to a parent, and then hands the result to bind.
 * bind looks up each required id beneath the root in a fixed order and casts each match to its
 * expected widget type. It stops with an exception at the first id that is absent. The root itself
 * is cast to ConstraintLayout and stored twice, as the private root returned by getRoot and as the
 * public creditCardContainer field, and nothing is reassigned after construction.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.calnono.flame.components.view.button.ActionLinkView;
import com.calnono.flame.components.view.button.IconActionButtonView;
import com.calnono.flame.components.view.text.TagView;
import com.calnono.one.components.view.progress.OneProgressBar;

/**
 * Only the static factories construct this class, so a caller either receives an instance whose
 * view references are all non-null or gets an exception, with no partially bound state in between.
 * The fields point at the live inflated views, so setting text or visibility through them changes
 * the layout itself.
 */
public final class ItemOneCreditCardCarouselBinding implements ViewBinding {

    /**
     * Same object as creditCardContainer, because bind passes the cast root for both; kept private
     * and exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat actionsContainer;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final Space bottomSpace;

    @NonNull
    public final TextView creditCardName;

    @NonNull
    public final TextView cardNumber;

    @NonNull
    public final ImageView cardImage;

    /**
     * Flow is a ConstraintLayout virtual layout helper that positions the views it references
     * rather than containing them, so it is found by id like any other child.
     */
    @NonNull
    public final Flow amountFlow;

    @NonNull
    public final ConstraintLayout amountLayout;

    @NonNull
    public final ConstraintLayout availableLayout;

    @NonNull
    public final Flow availableFlow;

    @NonNull
    public final ConstraintLayout pendingLayout;

    @NonNull
    public final Flow pendingFlow;

    @NonNull
    public final ConstraintLayout limitLayout;

    @NonNull
    public final Flow limitFlow;

    @NonNull
    public final TextView expiryText;

    @NonNull
    public final Flow statusFlow;

    @NonNull
    public final TagView statusTag;

    @NonNull
    public final TextView availableLabel;

    @NonNull
    public final TextView availableValue;

    @NonNull
    public final TextView amountLabel;

    @NonNull
    public final TextView pendingLabel;

    @NonNull
    public final TextView limitLabel;

    @NonNull
    public final TextView pendingValue;

    @NonNull
    public final ActionLinkView detailLink;

    @NonNull
    public final TextView amountValue;

    @NonNull
    public final TextView limitValue;

    @NonNull
    public final TagView cardTag;

    @NonNull
    public final OneProgressBar limitProgress;

    @NonNull
    public final View creditDivider;

    @NonNull
    public final IconActionButtonView menuButton;

    /**
     * Not looked up by id: bind fills it with the root view, so this field and getRoot() return
     * one instance and a change made through either shows on both.
     */
    @NonNull
    public final ConstraintLayout creditCardContainer;

    /**
     * A Guideline is an invisible anchor that constraints in the layout attach to; it is still a
     * view with an id, so bind requires it just like the visible children.
     */
    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final ImageView brandLogo;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final Space topSpace;

    /**
     * Private, so bind is the single place that builds an instance. Parameters map to fields
     * purely by position, and many share a type (TextView, Flow, ConstraintLayout, Guideline), so
     * a swapped argument at the call site still compiles and silently binds a field to the wrong
     * view.
     */
    private ItemOneCreditCardCarouselBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull LinearLayoutCompat actionsContainer,
                                            @NonNull View backgroundView,
                                            @NonNull Space bottomSpace,
                                            @NonNull TextView creditCardName,
                                            @NonNull TextView cardNumber,
                                            @NonNull ImageView cardImage,
                                            @NonNull Flow amountFlow,
                                            @NonNull ConstraintLayout amountLayout,
                                            @NonNull ConstraintLayout availableLayout,
                                            @NonNull Flow availableFlow,
                                            @NonNull ConstraintLayout pendingLayout,
                                            @NonNull Flow pendingFlow,
                                            @NonNull ConstraintLayout limitLayout,
                                            @NonNull Flow limitFlow,
                                            @NonNull TextView expiryText,
                                            @NonNull Flow statusFlow,
                                            @NonNull TagView statusTag,
                                            @NonNull TextView availableLabel,
                                            @NonNull TextView availableValue,
                                            @NonNull TextView amountLabel,
                                            @NonNull TextView pendingLabel,
                                            @NonNull TextView limitLabel,
                                            @NonNull TextView pendingValue,
                                            @NonNull ActionLinkView detailLink,
                                            @NonNull TextView amountValue,
                                            @NonNull TextView limitValue,
                                            @NonNull TagView cardTag,
                                            @NonNull OneProgressBar limitProgress,
                                            @NonNull View creditDivider,
                                            @NonNull IconActionButtonView menuButton,
                                            @NonNull ConstraintLayout creditCardContainer,
                                            @NonNull Guideline guidelineStart,
                                            @NonNull Guideline guidelineTop,
                                            @NonNull Guideline guidelineBottom,
                                            @NonNull Guideline guidelineEnd,
                                            @NonNull ImageView brandLogo,
                                            @NonNull LottieAnimationView loadingAnimation,
                                            @NonNull Space topSpace) {
        // Each field takes its parameter once here; all are final, so nothing reassigns them
        // afterwards.
        this.rootView = rootView;
        this.actionsContainer = actionsContainer;
        this.backgroundView = backgroundView;
        this.bottomSpace = bottomSpace;
        this.creditCardName = creditCardName;
        this.cardNumber = cardNumber;
        this.cardImage = cardImage;
        this.amountFlow = amountFlow;
        this.amountLayout = amountLayout;
        this.availableLayout = availableLayout;
        this.availableFlow = availableFlow;
        this.pendingLayout = pendingLayout;
        this.pendingFlow = pendingFlow;
        this.limitLayout = limitLayout;
        this.limitFlow = limitFlow;
        this.expiryText = expiryText;
        this.statusFlow = statusFlow;
        this.statusTag = statusTag;
        this.availableLabel = availableLabel;
        this.availableValue = availableValue;
        this.amountLabel = amountLabel;
        this.pendingLabel = pendingLabel;
        this.limitLabel = limitLabel;
        this.pendingValue = pendingValue;
        this.detailLink = detailLink;
        this.amountValue = amountValue;
        this.limitValue = limitValue;
        this.cardTag = cardTag;
        this.limitProgress = limitProgress;
        this.creditDivider = creditDivider;
        this.menuButton = menuButton;
        this.creditCardContainer = creditCardContainer;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.guidelineEnd = guidelineEnd;
        this.brandLogo = brandLogo;
        this.loadingAnimation = loadingAnimation;
        this.topSpace = topSpace;
    }

    /**
     * Implements ViewBinding by returning the ConstraintLayout that inflate created or that bind
     * was given.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate(inflater, null, false): with no parent the inflater has nothing to
     * build layout params from, so the root's own layout_ attributes are not turned into
     * LayoutParams, and the caller must attach the returned root itself.
     */
    @NonNull
    public static ItemOneCreditCardCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because parent.addView is called on it
     * directly; when it is false, parent may be null and only serves layout params during
     * inflation.
     */
    @NonNull
    public static ItemOneCreditCardCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching, because LayoutInflater.inflate returns
        // the parent instead of the new view when it attaches, and bind needs the inflated root.
        // Passing parent still lets the inflater create matching LayoutParams.
        View root = inflater.inflate(LayoutIds.itemOneCreditCardCarousel, parent, false);
        // The view is added before bind runs, so if bind then throws for a missing id, the root is
        // already a child of parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind performs every id check, so a layout missing a required view fails here rather than
        // later when a field is first used.
        return bind(root);
    }

    /**
     * Works on a view inflated elsewhere as well as on the one from inflate. Lookups run in the
     * order below, and the first absent id ends the method with the exception from missingId. A
     * view whose id matches but whose class differs from the declared type throws
     * ClassCastException at its cast instead. rootView must be a ConstraintLayout, because it is
     * cast directly to become both the root and the container.
     */
    @NonNull
    public static ItemOneCreditCardCarouselBinding bind(@NonNull View rootView) {
        // viewId is reassigned before each lookup, so at any throw it holds exactly the id that
        // was not found, and missingId can name it.
        int viewId = IdIds.actionsContainer;
        // findChildViewById searches the views inside rootView for the id; a null result means no
        // view in that tree carries it.
        LinearLayoutCompat actionsContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, viewId);
        if (actionsContainer == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.backgroundView;
        // No cast: backgroundView is typed as plain View, so any view class with this id is
        // accepted.
        View backgroundView = ViewBindings.findChildViewById(rootView, viewId);
        if (backgroundView == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.bottomSpace;
        Space bottomSpace = (Space) ViewBindings.findChildViewById(rootView, viewId);
        if (bottomSpace == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.creditCardName;
        TextView creditCardName = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (creditCardName == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.cardNumber;
        TextView cardNumber = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (cardNumber == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.cardImage;
        ImageView cardImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (cardImage == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.amountFlow;
        Flow amountFlow = (Flow) ViewBindings.findChildViewById(rootView, viewId);
        if (amountFlow == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.amountLayout;
        ConstraintLayout amountLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (amountLayout == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.availableLayout;
        ConstraintLayout availableLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (availableLayout == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.availableFlow;
        Flow availableFlow = (Flow) ViewBindings.findChildViewById(rootView, viewId);
        if (availableFlow == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.pendingLayout;
        ConstraintLayout pendingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (pendingLayout == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.pendingFlow;
        Flow pendingFlow = (Flow) ViewBindings.findChildViewById(rootView, viewId);
        if (pendingFlow == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.limitLayout;
        ConstraintLayout limitLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (limitLayout == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.limitFlow;
        Flow limitFlow = (Flow) ViewBindings.findChildViewById(rootView, viewId);
        if (limitFlow == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.expiryText;
        TextView expiryText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (expiryText == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.statusFlow;
        Flow statusFlow = (Flow) ViewBindings.findChildViewById(rootView, viewId);
        if (statusFlow == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.statusTag;
        TagView statusTag = (TagView) ViewBindings.findChildViewById(rootView, viewId);
        if (statusTag == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.availableLabel;
        TextView availableLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (availableLabel == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.availableValue;
        TextView availableValue = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (availableValue == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.amountLabel;
        TextView amountLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (amountLabel == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.pendingLabel;
        TextView pendingLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (pendingLabel == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.limitLabel;
        TextView limitLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (limitLabel == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.pendingValue;
        TextView pendingValue = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (pendingValue == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.detailLink;
        ActionLinkView detailLink = (ActionLinkView) ViewBindings.findChildViewById(rootView, viewId);
        if (detailLink == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.amountValue;
        TextView amountValue = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (amountValue == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.limitValue;
        TextView limitValue = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (limitValue == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.cardTag;
        TagView cardTag = (TagView) ViewBindings.findChildViewById(rootView, viewId);
        if (cardTag == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.limitProgress;
        OneProgressBar limitProgress = (OneProgressBar) ViewBindings.findChildViewById(rootView, viewId);
        if (limitProgress == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.creditDivider;
        // Like backgroundView, this is kept as plain View, so the divider's concrete class can
        // change in the layout without touching this code.
        View creditDivider = ViewBindings.findChildViewById(rootView, viewId);
        if (creditDivider == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.menuButton;
        IconActionButtonView menuButton = (IconActionButtonView) ViewBindings.findChildViewById(rootView, viewId);
        if (menuButton == null) {
            throw missingId(rootView, viewId);
        }

        // The root view is itself the card container.
        ConstraintLayout creditCardContainer = (ConstraintLayout) rootView;

        // If rootView is not a ConstraintLayout, the cast just above throws before any of these
        // guideline lookups run; otherwise the order only decides which missing id is reported
        // first.
        viewId = IdIds.guidelineStart;
        Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, viewId);
        if (guidelineStart == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.guidelineTop;
        Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, viewId);
        if (guidelineTop == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.guidelineBottom;
        Guideline guidelineBottom = (Guideline) ViewBindings.findChildViewById(rootView, viewId);
        if (guidelineBottom == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.guidelineEnd;
        Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, viewId);
        if (guidelineEnd == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.brandLogo;
        ImageView brandLogo = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (brandLogo == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.loadingAnimation;
        LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, viewId);
        if (loadingAnimation == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.topSpace;
        Space topSpace = (Space) ViewBindings.findChildViewById(rootView, viewId);
        if (topSpace == null) {
            throw missingId(rootView, viewId);
        }

        // creditCardContainer is passed twice, first as the root and again as the container field,
        // which is why getRoot() and creditCardContainer are the same view. The argument order
        // must track the constructor's parameter list exactly.
        return new ItemOneCreditCardCarouselBinding(creditCardContainer, actionsContainer, backgroundView, bottomSpace, creditCardName, cardNumber, cardImage, amountFlow, amountLayout, availableLayout, availableFlow, pendingLayout, pendingFlow, limitLayout, limitFlow, expiryText, statusFlow, statusTag, availableLabel, availableValue, amountLabel, pendingLabel, limitLabel, pendingValue, detailLink, amountValue, limitValue, cardTag, limitProgress, creditDivider, menuButton, creditCardContainer, guidelineStart, guidelineTop, guidelineBottom, guidelineEnd, brandLogo, loadingAnimation, topSpace);
    }

    /**
     * Builds the exception but leaves throwing to the caller, so each lookup site reads throw
     * missingId(...) and the compiler treats that branch as ending.
     */
    private static NullPointerException missingId(View rootView, int id) {
        // getResourceName yields the full package:type/entry form, so the message names the
        // layout's id. If id is not a known resource, it throws Resources.NotFoundException in
        // place of the intended message.
        String name = rootView.getResources().getResourceName(id);
        // For a layout lacking cardNumber, the message reads "Missing required view with ID: "
        // followed by a name such as pkg:id/cardNumber.
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
