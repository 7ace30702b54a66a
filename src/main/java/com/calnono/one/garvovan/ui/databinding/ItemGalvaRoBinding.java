/*
 * Gives typed access to an item layout with a ConstraintLayout root: dividers, a spacer, nested
 * ConstraintLayouts, one image and nine text views. inflate creates the view and hands it to bind.
 * bind runs eighteen id searches one after another, each only when the previous one found its
 * view. The first null result skips the rest and reaches a single throw naming that id.
 * contentLayout is not searched for; bind passes the root into that slot, so contentLayout and
 * getRoot() return the same view.
 */
package com.calnono.one.garvovan.ui.databinding;

/**
 * The constructor is private and bind calls it only after every search succeeded, so each instance
 * holds twenty non-null references.
 */
public final class ItemGalvaRoBinding implements androidx.viewbinding.ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    public final androidx.appcompat.widget.AppCompatTextView amountText;
    public final androidx.constraintlayout.widget.ConstraintLayout amountLayout;
    /**
     * bottomDivider, separator and topDivider are plain View references fetched without a cast, so
     * any view class may carry these ids.
     */
    public final android.view.View bottomDivider;
    /**
     * Holds the root itself rather than a child. Visibility, padding or listeners set through it
     * apply to the whole item.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final androidx.appcompat.widget.AppCompatTextView dateText;
    public final androidx.constraintlayout.widget.ConstraintLayout dateLayout;
    public final androidx.appcompat.widget.AppCompatTextView descriptionText;
    public final androidx.constraintlayout.widget.ConstraintLayout infoLayout;
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    public final androidx.appcompat.widget.AppCompatTextView labelText;
    public final android.view.View separator;
    public final androidx.appcompat.widget.AppCompatTextView hintText;
    public final androidx.appcompat.widget.AppCompatTextView valueText;
    public final android.view.View topDivider;
    public final androidx.appcompat.widget.AppCompatTextView statusText;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.constraintlayout.widget.ConstraintLayout statusLayout;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    /**
     * Fetched with a cast to android.widget.Space, so a different class under transactionSpacer
     * throws ClassCastException during bind.
     */
    public final android.widget.Space spacer;

    public static ItemGalvaRoBinding inflate(android.view.LayoutInflater inflater) {
        // Without a parent, the root's layout attributes are not turned into LayoutParams, so a
        // caller that adds the view later must supply its own.
        return inflate(inflater, null, false);
    }

    public static ItemGalvaRoBinding inflate(android.view.LayoutInflater inflater,
                                                         android.view.ViewGroup parent,
                                                         boolean attachToParent) {
        // attachToRoot stays false because an attaching inflate returns the parent, not the item
        // root, and bind casts whatever it gets to ConstraintLayout. When attaching is requested,
        // it happens afterwards through addView, which appends the view as the parent's last
        // child.
        android.view.View view = inflater.inflate(res.LayoutIds.itemGalvaRo, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Parameters follow the search order in bind, not the field order, with contentLayout second.
     * Nine of them are AppCompatTextView, so swapping two arguments in bind still compiles but
     * points fields at the wrong views.
     */
    private ItemGalvaRoBinding(androidx.constraintlayout.widget.ConstraintLayout root,
                                           android.view.View topDivider,
                                           androidx.constraintlayout.widget.ConstraintLayout contentLayout,
                                           android.widget.Space spacer,
                                           android.view.View bottomDivider,
                                           androidx.appcompat.widget.AppCompatTextView titleText,
                                           androidx.appcompat.widget.AppCompatTextView subtitleText,
                                           androidx.constraintlayout.widget.ConstraintLayout amountLayout,
                                           androidx.appcompat.widget.AppCompatTextView amountText,
                                           androidx.appcompat.widget.AppCompatImageView iconImage,
                                           androidx.constraintlayout.widget.ConstraintLayout dateLayout,
                                           android.view.View separator,
                                           androidx.appcompat.widget.AppCompatTextView dateText,
                                           androidx.constraintlayout.widget.ConstraintLayout statusLayout,
                                           androidx.appcompat.widget.AppCompatTextView statusText,
                                           androidx.appcompat.widget.AppCompatTextView descriptionText,
                                           androidx.constraintlayout.widget.ConstraintLayout infoLayout,
                                           androidx.appcompat.widget.AppCompatTextView labelText,
                                           androidx.appcompat.widget.AppCompatTextView valueText,
                                           androidx.appcompat.widget.AppCompatTextView hintText) {
        this.root = root;
        this.topDivider = topDivider;
        this.contentLayout = contentLayout;
        this.spacer = spacer;
        this.bottomDivider = bottomDivider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountLayout = amountLayout;
        this.amountText = amountText;
        this.iconImage = iconImage;
        this.dateLayout = dateLayout;
        this.separator = separator;
        this.dateText = dateText;
        this.statusLayout = statusLayout;
        this.statusText = statusText;
        this.descriptionText = descriptionText;
        this.infoLayout = infoLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
    }

    /**
     * Each search calls findViewById on every child of rootView in turn. It reaches all
     * descendants but never rootView itself, and when an id occurs twice the match in the earliest
     * child subtree wins. A rootView that is not a ViewGroup makes the first search return null.
     */
    public static ItemGalvaRoBinding bind(android.view.View rootView) {
        // viewId is reassigned before each search and read only by the throw. For example, if
        // transactionTopDivider and transactionSpacer are found but nothing sits under
        // transactionBottomDivider, the message carries transactionBottomDivider's resource name.
        int viewId = resources6.ViewIds.transactionTopDivider;
        android.view.View topDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
        if (topDivider != null) {
            // The root is cast right after the first search succeeds, so a root of another type
            // throws ClassCastException before the other seventeen searches run. If
            // transactionTopDivider is missing, the cast is never reached and the missing-view
            // error is thrown instead.
            androidx.constraintlayout.widget.ConstraintLayout rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) rootView;
            viewId = resources6.ViewIds.transactionSpacer;
            android.widget.Space spacer = (android.widget.Space) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
            if (spacer != null) {
                viewId = resources6.ViewIds.transactionBottomDivider;
                android.view.View bottomDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                if (bottomDivider != null) {
                    viewId = resources6.ViewIds.transactionTitleText;
                    // Text ids require AppCompatTextView or a subclass. A plain TextView under one
                    // of them ends bind with a ClassCastException, which is not caught and reaches
                    // the caller in place of the missing-view message.
                    androidx.appcompat.widget.AppCompatTextView titleText = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                    if (titleText != null) {
                        viewId = resources6.ViewIds.transactionSubtitleText;
                        androidx.appcompat.widget.AppCompatTextView subtitleText = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                        if (subtitleText != null) {
                            viewId = resources6.ViewIds.transactionAmountLayout;
                            // Container ids are cast to the androidx ConstraintLayout, so a
                            // framework layout such as LinearLayout or FrameLayout under them
                            // fails the cast.
                            androidx.constraintlayout.widget.ConstraintLayout amountLayout = (androidx.constraintlayout.widget.ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                            if (amountLayout != null) {
                                viewId = resources6.ViewIds.transactionAmountText;
                                androidx.appcompat.widget.AppCompatTextView amountText = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                if (amountText != null) {
                                    viewId = resources6.ViewIds.transactionIconImage;
                                    // The only image id requires AppCompatImageView or a subclass.
                                    androidx.appcompat.widget.AppCompatImageView iconImage = (androidx.appcompat.widget.AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                    if (iconImage != null) {
                                        viewId = resources6.ViewIds.transactionDateLayout;
                                        androidx.constraintlayout.widget.ConstraintLayout dateLayout = (androidx.constraintlayout.widget.ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                        if (dateLayout != null) {
                                            viewId = resources6.ViewIds.transactionSeparator;
                                            // Found without a cast, like the dividers; only its
                                            // presence under transactionSeparator is checked.
                                            android.view.View separator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                            if (separator != null) {
                                                viewId = resources6.ViewIds.transactionDateText;
                                                androidx.appcompat.widget.AppCompatTextView dateText = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                if (dateText != null) {
                                                    viewId = resources6.ViewIds.transactionStatusLayout;
                                                    androidx.constraintlayout.widget.ConstraintLayout statusLayout = (androidx.constraintlayout.widget.ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                    if (statusLayout != null) {
                                                        viewId = resources6.ViewIds.transactionStatusText;
                                                        // Views are only checked for existence, so one set
                                                        // to GONE or left without text still satisfies its
                                                        // search.
                                                        androidx.appcompat.widget.AppCompatTextView statusText = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                        if (statusText != null) {
                                                            viewId = resources6.ViewIds.transactionDescriptionText;
                                                            androidx.appcompat.widget.AppCompatTextView descriptionText = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                            if (descriptionText != null) {
                                                                viewId = resources6.ViewIds.transactionInfoLayout;
                                                                androidx.constraintlayout.widget.ConstraintLayout infoLayout = (androidx.constraintlayout.widget.ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                if (infoLayout != null) {
                                                                    viewId = resources6.ViewIds.transactionLabelText;
                                                                    androidx.appcompat.widget.AppCompatTextView labelText = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                    if (labelText != null) {
                                                                        viewId = resources6.ViewIds.transactionValueText;
                                                                        androidx.appcompat.widget.AppCompatTextView valueText = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                        if (valueText != null) {
                                                                            // This is the last of the eighteen searches. A
                                                                            // layout lacking both transactionStatusText and
                                                                            // transactionHintText reports only
                                                                            // transactionStatusText, because the chain stops at
                                                                            // the first gap; once that view is added, the next
                                                                            // bind reports transactionHintText.
                                                                            viewId = resources6.ViewIds.transactionHintText;
                                                                            androidx.appcompat.widget.AppCompatTextView hintText = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                            if (hintText != null) {
                                                                                // rootLayout fills both the first and third slots,
                                                                                // root and contentLayout. Arguments are positional,
                                                                                // so their order must match the constructor exactly.
                                                                                return new ItemGalvaRoBinding(rootLayout,
                                                                                        topDivider,
                                                                                        rootLayout,
                                                                                        spacer,
                                                                                        bottomDivider,
                                                                                        titleText,
                                                                                        subtitleText,
                                                                                        amountLayout,
                                                                                        amountText,
                                                                                        iconImage,
                                                                                        dateLayout,
                                                                                        separator,
                                                                                        dateText,
                                                                                        statusLayout,
                                                                                        statusText,
                                                                                        descriptionText,
                                                                                        infoLayout,
                                                                                        labelText,
                                                                                        valueText,
                                                                                        hintText);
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
        // Every null result drops out of the nested ifs to this line. getResourceName renders
        // viewId as package:type/entry. If the id were unknown to these Resources, that call would
        // throw Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        // Returns the same object as contentLayout, since bind passed rootLayout for both.
        return root;
    }
}
