/*
 * Holds typed references to the views of the debit card carousel item layout, built either by
 * inflating LayoutIds.itemOneDebitCardCarousel or by binding a root view that already exists. Both
 * inflate overloads funnel into bind, which resolves each required id under the root, casts it to
 * the declared widget type, and throws on the first id it cannot find. The root is cast to
 * ConstraintLayout and serves both as getRoot's value and as debitCardContainer. Beside the text
 * views and tags, it binds ConstraintLayout helpers: Flow chains, Guidelines and a Group.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.calnono.flame.components.view.button.ActionLinkView;
import com.calnono.flame.components.view.button.IconActionButtonView;
import com.calnono.flame.components.view.text.TagView;

/**
 * Each public field is final and non-null once bind returns, so callers need no null checks on
 * them; an incomplete layout fails inside bind instead.
 */
public final class ItemOneDebitCardCarouselBinding implements ViewBinding {

    /**
     * Private reference to the root, the same instance as debitCardContainer; read it through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat actionsContainer;

    @NonNull
    public final ConstraintLayout balanceLayout;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final Space bottomSpace;

    @NonNull
    public final TextView debitCardName;

    @NonNull
    public final ImageView cardImage;

    /**
     * Flow arranges the views whose ids it references inside the same ConstraintLayout; it is a
     * helper view, not their parent, so its members are bound as separate fields.
     */
    @NonNull
    public final Flow availableFlow;

    @NonNull
    public final Flow pendingFlow;

    @NonNull
    public final TextView holderText;

    @NonNull
    public final Flow holderFlow;

    @NonNull
    public final Flow statusFlow;

    @NonNull
    public final TagView statusTag;

    @NonNull
    public final TextView availableLabel;

    @NonNull
    public final TextView availableValue;

    @NonNull
    public final TextView pendingLabel;

    @NonNull
    public final TextView holderLabel;

    @NonNull
    public final TextView holderValue;

    @NonNull
    public final TextView balanceLabel;

    @NonNull
    public final TextView balanceValue;

    @NonNull
    public final ActionLinkView detailLink;

    @NonNull
    public final TagView cardTag;

    @NonNull
    public final View debitDivider;

    @NonNull
    public final IconActionButtonView menuButton;

    /**
     * Filled from the root cast, not from an id lookup, so it is the same instance getRoot()
     * returns.
     */
    @NonNull
    public final ConstraintLayout debitCardContainer;

    /**
     * A Guideline is an invisible anchor inside the ConstraintLayout that takes part in
     * constraints only, yet bind still requires it like any visible child.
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
    public final ImageView contactlessIcon;

    /**
     * A nested ConstraintLayout found by id, distinct from the root container.
     */
    @NonNull
    public final ConstraintLayout logoContainer;

    /**
     * LottieAnimationView is the Lottie library's animation view, bound here like the other
     * required children.
     */
    @NonNull
    public final LottieAnimationView loadingAnimation;

    /**
     * Group is a ConstraintLayout helper: visibility and elevation set on it are applied to the
     * views it references, so toggling it can override visibility set on those views one by one.
     */
    @NonNull
    public final Group warningGroup;

    @NonNull
    public final ConstraintLayout warningLayout;

    /**
     * Only bind calls this. Assignment is strictly positional, and with long runs of same-typed
     * parameters such as the TextViews, a reordered argument still compiles yet binds a field to
     * the wrong view.
     */
    private ItemOneDebitCardCarouselBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull LinearLayoutCompat actionsContainer,
                                            @NonNull ConstraintLayout balanceLayout,
                                            @NonNull View backgroundView,
                                            @NonNull Space bottomSpace,
                                            @NonNull TextView debitCardName,
                                            @NonNull ImageView cardImage,
                                            @NonNull Flow availableFlow,
                                            @NonNull Flow pendingFlow,
                                            @NonNull TextView holderText,
                                            @NonNull Flow holderFlow,
                                            @NonNull Flow statusFlow,
                                            @NonNull TagView statusTag,
                                            @NonNull TextView availableLabel,
                                            @NonNull TextView availableValue,
                                            @NonNull TextView pendingLabel,
                                            @NonNull TextView holderLabel,
                                            @NonNull TextView holderValue,
                                            @NonNull TextView balanceLabel,
                                            @NonNull TextView balanceValue,
                                            @NonNull ActionLinkView detailLink,
                                            @NonNull TagView cardTag,
                                            @NonNull View debitDivider,
                                            @NonNull IconActionButtonView menuButton,
                                            @NonNull ConstraintLayout debitCardContainer,
                                            @NonNull Guideline guidelineStart,
                                            @NonNull Guideline guidelineTop,
                                            @NonNull Guideline guidelineBottom,
                                            @NonNull Guideline guidelineEnd,
                                            @NonNull ImageView contactlessIcon,
                                            @NonNull ConstraintLayout logoContainer,
                                            @NonNull LottieAnimationView loadingAnimation,
                                            @NonNull Group warningGroup,
                                            @NonNull ConstraintLayout warningLayout) {
        // Fields are final and set only here.
        this.rootView = rootView;
        this.actionsContainer = actionsContainer;
        this.balanceLayout = balanceLayout;
        this.backgroundView = backgroundView;
        this.bottomSpace = bottomSpace;
        this.debitCardName = debitCardName;
        this.cardImage = cardImage;
        this.availableFlow = availableFlow;
        this.pendingFlow = pendingFlow;
        this.holderText = holderText;
        this.holderFlow = holderFlow;
        this.statusFlow = statusFlow;
        this.statusTag = statusTag;
        this.availableLabel = availableLabel;
        this.availableValue = availableValue;
        this.pendingLabel = pendingLabel;
        this.holderLabel = holderLabel;
        this.holderValue = holderValue;
        this.balanceLabel = balanceLabel;
        this.balanceValue = balanceValue;
        this.detailLink = detailLink;
        this.cardTag = cardTag;
        this.debitDivider = debitDivider;
        this.menuButton = menuButton;
        this.debitCardContainer = debitCardContainer;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.guidelineEnd = guidelineEnd;
        this.contactlessIcon = contactlessIcon;
        this.logoContainer = logoContainer;
        this.loadingAnimation = loadingAnimation;
        this.warningGroup = warningGroup;
        this.warningLayout = warningLayout;
    }

    /**
     * Returns the ConstraintLayout root required by ViewBinding; bind casts the root before
     * constructing, so this is never another view class.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the result is detached and inflated without a parent
     * to supply LayoutParams, so the caller attaches it.
     */
    @NonNull
    public static ItemOneDebitCardCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false; when it is true, addView dereferences
     * parent.
     */
    @NonNull
    public static ItemOneDebitCardCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the new layout root, not parent; parent
        // is passed only so the root's layout_ attributes become LayoutParams for that parent
        // type.
        View root = inflater.inflate(LayoutIds.itemOneDebitCardCarousel, parent, false);
        // The manual attach happens before bind, so a failed bind leaves the inflated root already
        // inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every required-id check happens in bind, so a broken layout fails at creation, not at
        // first field use.
        return bind(root);
    }

    /**
     * Usable on any view tree inflated from this layout. Every id below is required: the first one
     * absent, in this order, throws via missingId, and a found view of the wrong class throws
     * ClassCastException on its cast. The ids are searched beneath rootView, while rootView itself
     * must be a ConstraintLayout for the container cast.
     */
    @NonNull
    public static ItemOneDebitCardCarouselBinding bind(@NonNull View rootView) {
        // viewId keeps the id of the lookup in progress, which is what missingId reports when the
        // check right after it fails.
        int viewId = IdIds.actionsContainer;
        LinearLayoutCompat actionsContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, viewId);
        if (actionsContainer == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.balanceLayout;
        ConstraintLayout balanceLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (balanceLayout == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.backgroundView;
        // backgroundView is stored as plain View and not cast, so whatever widget class carries
        // this id is accepted.
        View backgroundView = ViewBindings.findChildViewById(rootView, viewId);
        if (backgroundView == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.bottomSpace;
        Space bottomSpace = (Space) ViewBindings.findChildViewById(rootView, viewId);
        if (bottomSpace == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.debitCardName;
        TextView debitCardName = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (debitCardName == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.cardImage;
        ImageView cardImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (cardImage == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.availableFlow;
        Flow availableFlow = (Flow) ViewBindings.findChildViewById(rootView, viewId);
        if (availableFlow == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.pendingFlow;
        Flow pendingFlow = (Flow) ViewBindings.findChildViewById(rootView, viewId);
        if (pendingFlow == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.holderText;
        TextView holderText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (holderText == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.holderFlow;
        Flow holderFlow = (Flow) ViewBindings.findChildViewById(rootView, viewId);
        if (holderFlow == null) {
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

        viewId = IdIds.pendingLabel;
        TextView pendingLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (pendingLabel == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.holderLabel;
        TextView holderLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (holderLabel == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.holderValue;
        TextView holderValue = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (holderValue == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.balanceLabel;
        TextView balanceLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (balanceLabel == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.balanceValue;
        TextView balanceValue = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (balanceValue == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.detailLink;
        ActionLinkView detailLink = (ActionLinkView) ViewBindings.findChildViewById(rootView, viewId);
        if (detailLink == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.cardTag;
        TagView cardTag = (TagView) ViewBindings.findChildViewById(rootView, viewId);
        if (cardTag == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.debitDivider;
        // Also left uncast, so the divider may be any View subclass.
        View debitDivider = ViewBindings.findChildViewById(rootView, viewId);
        if (debitDivider == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.menuButton;
        IconActionButtonView menuButton = (IconActionButtonView) ViewBindings.findChildViewById(rootView, viewId);
        if (menuButton == null) {
            throw missingId(rootView, viewId);
        }

        // The root view is itself the card container.
        ConstraintLayout debitCardContainer = (ConstraintLayout) rootView;

        // These lookups run only if the root cast above succeeds; a root that is not a
        // ConstraintLayout throws ClassCastException before any guideline is checked.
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

        viewId = IdIds.contactlessIcon;
        ImageView contactlessIcon = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (contactlessIcon == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.logoContainer;
        ConstraintLayout logoContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (logoContainer == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.loadingAnimation;
        LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, viewId);
        if (loadingAnimation == null) {
            throw missingId(rootView, viewId);
        }

        // The Group and warningLayout are the last lookups, so a layout missing them fails only
        // after every earlier id has passed.
        viewId = IdIds.warningGroup;
        Group warningGroup = (Group) ViewBindings.findChildViewById(rootView, viewId);
        if (warningGroup == null) {
            throw missingId(rootView, viewId);
        }

        viewId = IdIds.warningLayout;
        ConstraintLayout warningLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (warningLayout == null) {
            throw missingId(rootView, viewId);
        }

        // debitCardContainer fills both the root parameter and the container parameter; the
        // remaining arguments follow the constructor order field for field.
        return new ItemOneDebitCardCarouselBinding(debitCardContainer, actionsContainer, balanceLayout, backgroundView, bottomSpace, debitCardName, cardImage, availableFlow, pendingFlow, holderText, holderFlow, statusFlow, statusTag, availableLabel, availableValue, pendingLabel, holderLabel, holderValue, balanceLabel, balanceValue, detailLink, cardTag, debitDivider, menuButton, debitCardContainer, guidelineStart, guidelineTop, guidelineBottom, guidelineEnd, contactlessIcon, logoContainer, loadingAnimation, warningGroup, warningLayout);
    }

    /**
     * Returns rather than throws, so each call site can write throw missingId(...), which tells
     * the compiler the branch does not continue.
     */
    private static NullPointerException missingId(View rootView, int id) {
        // The resource name has the form package:type/entry; an id unknown to these resources
        // makes getResourceName throw Resources.NotFoundException before the message is built.
        String name = rootView.getResources().getResourceName(id);
        // A missing holderValue, say, yields "Missing required view with ID: " plus a name like
        // pkg:id/holderValue.
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
