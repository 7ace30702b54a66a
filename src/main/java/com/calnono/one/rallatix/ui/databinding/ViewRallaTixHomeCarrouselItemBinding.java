/*
 * Gives typed, non-null access to the views of the carousel item layout inflated from
 * LayoutIds.view_saving_products_home_carrousel_item. Either inflate overload builds the view tree
 * and then hands its root to bind, which is the single place a binding object is built; callers
 * that already hold an inflated view call bind directly. bind resolves each child ID in a set
 * order, stops at the first one that is absent and reports it by resource name. Only when all are
 * found does it pass the views to the private constructor, and getRoot returns the same
 * ConstraintLayout that is also exposed as itemContainer.
 */
package com.calnono.one.rallatix.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.calnono.flame.components.view.button.ActionLinkView;
import com.calnono.flame.components.view.text.TagView;

import resources.LayoutIds;
import resources.ViewIds;

/**
 * Implements androidx ViewBinding, so generic code can reach the item's root through getRoot
 * without knowing this class. Instances come only from bind, because the constructor is private.
 * Every public field is final and assigned once there, so a binding keeps pointing at the same
 * views for its whole life, even if those views are later removed from the tree.
 */
public final class ViewRallaTixHomeCarrouselItemBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the return type to ConstraintLayout;
     * it is the view passed to bind, cast rather than looked up.
     */
    private final ConstraintLayout rootView;
    /**
     * Each public view field below is non-null for any constructed binding, because bind returns
     * only after every lookup has succeeded. A layout edit that drops or renames one of these IDs
     * therefore shows up as a NullPointerException thrown from bind, not as a null field.
     */
    public final ConstraintLayout amountContainer;
    public final ConstraintLayout balanceContainer;
    public final ConstraintLayout bottomContainer;
    public final ConstraintLayout contentContainer;
    public final ConstraintLayout detailContainer;
    /**
     * ActionLinkView, and TagView further down, come from the app's component package rather than
     * the platform. bind casts to them directly, so the layout must declare these classes or
     * subclasses of them.
     */
    public final ActionLinkView detailActionLink;
    public final AppCompatImageView headerIcon;
    public final AppCompatImageView infoIcon;
    public final ConstraintLayout infoContainer;
    public final ConstraintLayout interestContainer;
    public final AppCompatImageView logoImage;
    public final AppCompatImageView moreInfoIcon;
    public final ConstraintLayout productContainer;
    /**
     * Same object as rootView: bind passes the cast root to the constructor in both slots, so
     * either name may be used. Changing its layout params or visibility affects the whole item.
     */
    public final ConstraintLayout itemContainer;
    public final FrameLayout loadingFrame;
    /**
     * The Flow fields hold ConstraintLayout helper views; they are View subclasses found by ID
     * like any other child, so a Flow absent from the layout fails bind the same way as an absent
     * text view.
     */
    public final Flow amountFlow;
    public final Flow balanceFlow;
    public final Flow detailFlow;
    public final Flow headerFlow;
    public final Flow infoFlow;
    public final Flow interestFlow;
    public final Flow statusFlow;
    public final LinearLayout labelsLayout;
    public final AppCompatTextView amountLabel;
    public final AppCompatTextView amountText;
    public final AppCompatTextView balanceLabel;
    public final AppCompatTextView balanceText;
    public final AppCompatTextView dateText;
    public final LinearLayout highlightsLayout;
    public final AppCompatTextView interestText;
    /**
     * LottieAnimationView and MaterialCardView come from the Lottie and Material Components
     * libraries, which must be on the classpath for this class to load.
     */
    public final LottieAnimationView loadingAnimation;
    public final MaterialCardView productCard;
    public final ConstraintLayout productContent;
    public final TagView productTag;
    public final AppCompatTextView rateLabel;
    public final AppCompatTextView rateText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView termLabel;
    public final AppCompatTextView termText;
    public final AppCompatTextView titleText;
    public final TagView typeTag;
    public final AppCompatTextView valueLabel;
    public final AppCompatTextView valueText;
    public final AppCompatTextView yieldLabel;
    public final AppCompatTextView yieldText;
    public final AppCompatTextView footnoteText;

    /**
     * Overload for when there is no parent. Delegating with a null parent and false means the root
     * gets no layout params from any container and is not attached, so the caller must add it to a
     * hierarchy and supply params itself.
     */
    public static ViewRallaTixHomeCarrouselItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it in one step. A non-null parent with attachToParent true
     * adds the root to that parent; a null parent with attachToParent true fails with a
     * NullPointerException at addView, after the view tree has already been inflated.
     */
    public static ViewRallaTixHomeCarrouselItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when the caller asked for attachment,
        // because LayoutInflater.inflate returns the parent rather than the inflated view when it
        // attaches, and bind needs the item's own root. The parent is still passed so the root's
        // layout params are generated from it.
        View root = inflater.inflate(LayoutIds.view_saving_products_home_carrousel_item, parent, false);
        // Attachment is done by hand after inflation, adding the root as the last child of parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds a binding for a view tree already inflated from this layout, such as one reused by a
     * list adapter. It performs 46 child lookups and one cast of the root, nested so that each
     * lookup runs only if the previous one found a view. The first absent ID ends the chain and
     * drops through to the throw at the bottom, so no partial binding is ever returned.
     */
    public static ViewRallaTixHomeCarrouselItemBinding bind(View view) {
        // id is assigned before each lookup, so when a lookup returns null, control falls out of
        // the nesting with id naming exactly that view. Starting it at amountContainer covers a
        // failure on the very first lookup.
        int id = ViewIds.amountContainer;
        // findChildViewById searches the children of the given view, skipping the view itself.
        // Each cast assumes the layout declares that exact view type; an element of another class
        // under this ID makes the cast throw ClassCastException instead of reporting the ID as
        // absent.
        ConstraintLayout amountContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, ViewIds.amountContainer);
        if (amountContainer != null) {
            id = ViewIds.balanceContainer;
            ConstraintLayout balanceContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, ViewIds.balanceContainer);
            if (balanceContainer != null) {
                id = ViewIds.bottomContainer;
                ConstraintLayout bottomContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, ViewIds.bottomContainer);
                if (bottomContainer != null) {
                    id = ViewIds.contentContainer;
                    ConstraintLayout contentContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, ViewIds.contentContainer);
                    if (contentContainer != null) {
                        id = ViewIds.detailContainer;
                        ConstraintLayout detailContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, ViewIds.detailContainer);
                        if (detailContainer != null) {
                            id = ViewIds.detailActionLink;
                            ActionLinkView detailActionLink = (ActionLinkView) ViewBindings.findChildViewById(view, ViewIds.detailActionLink);
                            if (detailActionLink != null) {
                                id = ViewIds.headerIcon;
                                AppCompatImageView headerIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, ViewIds.headerIcon);
                                if (headerIcon != null) {
                                    id = ViewIds.infoIcon;
                                    AppCompatImageView infoIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, ViewIds.infoIcon);
                                    if (infoIcon != null) {
                                        id = ViewIds.infoContainer;
                                        ConstraintLayout infoContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, ViewIds.infoContainer);
                                        if (infoContainer != null) {
                                            id = ViewIds.interestContainer;
                                            ConstraintLayout interestContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, ViewIds.interestContainer);
                                            if (interestContainer != null) {
                                                id = ViewIds.logoImage;
                                                AppCompatImageView logoImage = (AppCompatImageView) ViewBindings.findChildViewById(view, ViewIds.logoImage);
                                                if (logoImage != null) {
                                                    id = ViewIds.moreInfoIcon;
                                                    AppCompatImageView moreInfoIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, ViewIds.moreInfoIcon);
                                                    if (moreInfoIcon != null) {
                                                        id = ViewIds.productContainer;
                                                        ConstraintLayout productContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, ViewIds.productContainer);
                                                        if (productContainer != null) {
                                                            // The root is cast, not looked up, and only after
                                                            // the thirteen lookups above have succeeded. With a
                                                            // root that is not a ConstraintLayout, an absent
                                                            // earlier ID is still reported by name, while a tree
                                                            // whose first thirteen IDs all resolve fails here
                                                            // with a ClassCastException. Example: a
                                                            // FrameLayout-rooted view holding all those children
                                                            // gets past productContainer and then throws at this
                                                            // cast.
                                                            ConstraintLayout itemContainer = (ConstraintLayout) view;
                                                            id = ViewIds.loadingFrame;
                                                            // Lookup order follows this code, not the position
                                                            // of views in the layout, and when several IDs are
                                                            // absent only the first one checked is reported.
                                                            // Example: with both loadingFrame and titleText
                                                            // absent, the message names loadingFrame, and
                                                            // restoring loadingFrame alone leads to a second
                                                            // failure naming titleText.
                                                            FrameLayout loadingFrame = (FrameLayout) ViewBindings.findChildViewById(view, ViewIds.loadingFrame);
                                                            if (loadingFrame != null) {
                                                                id = ViewIds.amountFlow;
                                                                // The seven Flow lookups run back to back; since
                                                                // each runs only after the previous succeeds, an
                                                                // absent amountFlow says nothing about whether the
                                                                // later Flows exist.
                                                                Flow amountFlow = (Flow) ViewBindings.findChildViewById(view, ViewIds.amountFlow);
                                                                if (amountFlow != null) {
                                                                    id = ViewIds.balanceFlow;
                                                                    Flow balanceFlow = (Flow) ViewBindings.findChildViewById(view, ViewIds.balanceFlow);
                                                                    if (balanceFlow != null) {
                                                                        id = ViewIds.detailFlow;
                                                                        Flow detailFlow = (Flow) ViewBindings.findChildViewById(view, ViewIds.detailFlow);
                                                                        if (detailFlow != null) {
                                                                            id = ViewIds.headerFlow;
                                                                            Flow headerFlow = (Flow) ViewBindings.findChildViewById(view, ViewIds.headerFlow);
                                                                            if (headerFlow != null) {
                                                                                id = ViewIds.infoFlow;
                                                                                Flow infoFlow = (Flow) ViewBindings.findChildViewById(view, ViewIds.infoFlow);
                                                                                if (infoFlow != null) {
                                                                                    id = ViewIds.interestFlow;
                                                                                    Flow interestFlow = (Flow) ViewBindings.findChildViewById(view, ViewIds.interestFlow);
                                                                                    if (interestFlow != null) {
                                                                                        id = ViewIds.statusFlow;
                                                                                        Flow statusFlow = (Flow) ViewBindings.findChildViewById(view, ViewIds.statusFlow);
                                                                                        if (statusFlow != null) {
                                                                                            id = ViewIds.labelsLayout;
                                                                                            // labelsLayout and highlightsLayout are handed out
                                                                                            // as plain LinearLayout containers; bind neither
                                                                                            // inspects nor counts their children, so whatever
                                                                                            // children they hold is left to the caller.
                                                                                            LinearLayout labelsLayout = (LinearLayout) ViewBindings.findChildViewById(view, ViewIds.labelsLayout);
                                                                                            if (labelsLayout != null) {
                                                                                                id = ViewIds.amountLabel;
                                                                                                AppCompatTextView amountLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, ViewIds.amountLabel);
                                                                                                if (amountLabel != null) {
                                                                                                    id = ViewIds.amountText;
                                                                                                    AppCompatTextView amountText = (AppCompatTextView) ViewBindings.findChildViewById(view, ViewIds.amountText);
                                                                                                    if (amountText != null) {
                                                                                                        id = ViewIds.balanceLabel;
                                                                                                        AppCompatTextView balanceLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, ViewIds.balanceLabel);
                                                                                                        if (balanceLabel != null) {
                                                                                                            id = ViewIds.balanceText;
                                                                                                            AppCompatTextView balanceText = (AppCompatTextView) ViewBindings.findChildViewById(view, ViewIds.balanceText);
                                                                                                            if (balanceText != null) {
                                                                                                                id = ViewIds.dateText;
                                                                                                                AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildViewById(view, ViewIds.dateText);
                                                                                                                if (dateText != null) {
                                                                                                                    id = ViewIds.highlightsLayout;
                                                                                                                    LinearLayout highlightsLayout = (LinearLayout) ViewBindings.findChildViewById(view, ViewIds.highlightsLayout);
                                                                                                                    if (highlightsLayout != null) {
                                                                                                                        id = ViewIds.interestText;
                                                                                                                        AppCompatTextView interestText = (AppCompatTextView) ViewBindings.findChildViewById(view, ViewIds.interestText);
                                                                                                                        if (interestText != null) {
                                                                                                                            id = ViewIds.loadingAnimation;
                                                                                                                            LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(view, ViewIds.loadingAnimation);
                                                                                                                            if (loadingAnimation != null) {
                                                                                                                                id = ViewIds.productCard;
                                                                                                                                MaterialCardView productCard = (MaterialCardView) ViewBindings.findChildViewById(view, ViewIds.productCard);
                                                                                                                                if (productCard != null) {
                                                                                                                                    id = ViewIds.productContent;
                                                                                                                                    ConstraintLayout productContent = (ConstraintLayout) ViewBindings.findChildViewById(view, ViewIds.productContent);
                                                                                                                                    if (productContent != null) {
                                                                                                                                        id = ViewIds.productTag;
                                                                                                                                        // productTag and typeTag share the TagView type and
                                                                                                                                        // differ only by ID, so a layout that swaps their
                                                                                                                                        // IDs still binds without error, with each field
                                                                                                                                        // pointing at the other tag.
                                                                                                                                        TagView productTag = (TagView) ViewBindings.findChildViewById(view, ViewIds.productTag);
                                                                                                                                        if (productTag != null) {
                                                                                                                                            id = ViewIds.rateLabel;
                                                                                                                                            AppCompatTextView rateLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, ViewIds.rateLabel);
                                                                                                                                            if (rateLabel != null) {
                                                                                                                                                id = ViewIds.rateText;
                                                                                                                                                AppCompatTextView rateText = (AppCompatTextView) ViewBindings.findChildViewById(view, ViewIds.rateText);
                                                                                                                                                if (rateText != null) {
                                                                                                                                                    id = ViewIds.statusText;
                                                                                                                                                    AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(view, ViewIds.statusText);
                                                                                                                                                    if (statusText != null) {
                                                                                                                                                        id = ViewIds.subtitleText;
                                                                                                                                                        AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, ViewIds.subtitleText);
                                                                                                                                                        if (subtitleText != null) {
                                                                                                                                                            id = ViewIds.termLabel;
                                                                                                                                                            AppCompatTextView termLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, ViewIds.termLabel);
                                                                                                                                                            if (termLabel != null) {
                                                                                                                                                                id = ViewIds.termText;
                                                                                                                                                                AppCompatTextView termText = (AppCompatTextView) ViewBindings.findChildViewById(view, ViewIds.termText);
                                                                                                                                                                if (termText != null) {
                                                                                                                                                                    id = ViewIds.titleText;
                                                                                                                                                                    AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, ViewIds.titleText);
                                                                                                                                                                    if (titleText != null) {
                                                                                                                                                                        id = ViewIds.typeTag;
                                                                                                                                                                        TagView typeTag = (TagView) ViewBindings.findChildViewById(view, ViewIds.typeTag);
                                                                                                                                                                        if (typeTag != null) {
                                                                                                                                                                            id = ViewIds.valueLabel;
                                                                                                                                                                            AppCompatTextView valueLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, ViewIds.valueLabel);
                                                                                                                                                                            if (valueLabel != null) {
                                                                                                                                                                                id = ViewIds.valueText;
                                                                                                                                                                                AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(view, ViewIds.valueText);
                                                                                                                                                                                if (valueText != null) {
                                                                                                                                                                                    id = ViewIds.yieldLabel;
                                                                                                                                                                                    AppCompatTextView yieldLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, ViewIds.yieldLabel);
                                                                                                                                                                                    if (yieldLabel != null) {
                                                                                                                                                                                        id = ViewIds.yieldText;
                                                                                                                                                                                        AppCompatTextView yieldText = (AppCompatTextView) ViewBindings.findChildViewById(view, ViewIds.yieldText);
                                                                                                                                                                                        if (yieldText != null) {
                                                                                                                                                                                            id = ViewIds.footnoteText;
                                                                                                                                                                                            AppCompatTextView footnoteText = (AppCompatTextView) ViewBindings.findChildViewById(view, ViewIds.footnoteText);
                                                                                                                                                                                            if (footnoteText != null) {
                                                                                                                                                                                                // Reached only when all 46 lookups returned views.
                                                                                                                                                                                                // Arguments are matched to the constructor by
                                                                                                                                                                                                // position, and many share a type (ConstraintLayout,
                                                                                                                                                                                                // Flow, AppCompatTextView), so swapping two of them
                                                                                                                                                                                                // still compiles but binds the wrong views. This
                                                                                                                                                                                                // list must change in step with the constructor's
                                                                                                                                                                                                // parameter list whenever a view is added or
                                                                                                                                                                                                // removed; itemContainer appears twice, as root and
                                                                                                                                                                                                // as its own field.
                                                                                                                                                                                                return new ViewRallaTixHomeCarrouselItemBinding(itemContainer, amountContainer, balanceContainer, bottomContainer, contentContainer, detailContainer, detailActionLink, headerIcon, infoIcon, infoContainer, interestContainer, logoImage, moreInfoIcon, productContainer, itemContainer, loadingFrame, amountFlow, balanceFlow, detailFlow, headerFlow, infoFlow, interestFlow, statusFlow, labelsLayout, amountLabel, amountText, balanceLabel, balanceText, dateText, highlightsLayout, interestText, loadingAnimation, productCard, productContent, productTag, rateLabel, rateText, statusText, subtitleText, termLabel, termText, titleText, typeTag, valueLabel, valueText, yieldLabel, yieldText, footnoteText);
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when some lookup returned null. getResourceName turns the numeric ID held
        // in id into its full resource name for the message; if the ID is unknown to the view's
        // resources, this call throws Resources.NotFoundException instead of the
        // NullPointerException below.
        String resourceName = view.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never need a null check on the result.
        // The message is the fixed prefix followed by the package-qualified resource name of the
        // first absent view, for example the name of footnoteText when only that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower ConstraintLayout type; the value is set once
     * at construction and is the view passed to bind or produced by inflate.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private so that bind is the only way to create a binding, which is what guarantees that no
     * argument here is null. It does no checking of its own and stores every reference as given.
     */
    private ViewRallaTixHomeCarrouselItemBinding(ConstraintLayout rootView, ConstraintLayout amountContainer, ConstraintLayout balanceContainer, ConstraintLayout bottomContainer, ConstraintLayout contentContainer, ConstraintLayout detailContainer, ActionLinkView detailActionLink, AppCompatImageView headerIcon, AppCompatImageView infoIcon, ConstraintLayout infoContainer, ConstraintLayout interestContainer, AppCompatImageView logoImage, AppCompatImageView moreInfoIcon, ConstraintLayout productContainer, ConstraintLayout itemContainer, FrameLayout loadingFrame, Flow amountFlow, Flow balanceFlow, Flow detailFlow, Flow headerFlow, Flow infoFlow, Flow interestFlow, Flow statusFlow, LinearLayout labelsLayout, AppCompatTextView amountLabel, AppCompatTextView amountText, AppCompatTextView balanceLabel, AppCompatTextView balanceText, AppCompatTextView dateText, LinearLayout highlightsLayout, AppCompatTextView interestText, LottieAnimationView loadingAnimation, MaterialCardView productCard, ConstraintLayout productContent, TagView productTag, AppCompatTextView rateLabel, AppCompatTextView rateText, AppCompatTextView statusText, AppCompatTextView subtitleText, AppCompatTextView termLabel, AppCompatTextView termText, AppCompatTextView titleText, TagView typeTag, AppCompatTextView valueLabel, AppCompatTextView valueText, AppCompatTextView yieldLabel, AppCompatTextView yieldText, AppCompatTextView footnoteText) {
        // The order of these assignments carries no meaning: each final field is independent and
        // is set exactly once.
        this.rootView = rootView;
        this.amountContainer = amountContainer;
        this.balanceContainer = balanceContainer;
        this.bottomContainer = bottomContainer;
        this.contentContainer = contentContainer;
        this.detailContainer = detailContainer;
        this.detailActionLink = detailActionLink;
        this.headerIcon = headerIcon;
        this.infoIcon = infoIcon;
        this.infoContainer = infoContainer;
        this.interestContainer = interestContainer;
        this.logoImage = logoImage;
        this.moreInfoIcon = moreInfoIcon;
        this.productContainer = productContainer;
        // Receives the same object as rootView, as passed by bind.
        this.itemContainer = itemContainer;
        this.loadingFrame = loadingFrame;
        this.amountFlow = amountFlow;
        this.balanceFlow = balanceFlow;
        this.detailFlow = detailFlow;
        this.headerFlow = headerFlow;
        this.infoFlow = infoFlow;
        this.interestFlow = interestFlow;
        this.statusFlow = statusFlow;
        this.labelsLayout = labelsLayout;
        this.amountLabel = amountLabel;
        this.amountText = amountText;
        this.balanceLabel = balanceLabel;
        this.balanceText = balanceText;
        this.dateText = dateText;
        this.highlightsLayout = highlightsLayout;
        this.interestText = interestText;
        this.loadingAnimation = loadingAnimation;
        this.productCard = productCard;
        this.productContent = productContent;
        this.productTag = productTag;
        this.rateLabel = rateLabel;
        this.rateText = rateText;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.termLabel = termLabel;
        this.termText = termText;
        this.titleText = titleText;
        this.typeTag = typeTag;
        this.valueLabel = valueLabel;
        this.valueText = valueText;
        this.yieldLabel = yieldLabel;
        this.yieldText = yieldText;
        this.footnoteText = footnoteText;
    }
}
