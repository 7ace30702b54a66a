/*
 * Gives typed access to a large item layout with a ConstraintLayout root: text views, images,
 * dividers, nested ConstraintLayouts, two LinearLayoutCompat containers, a Barrier and several
 * custom views. inflate creates the view and hands it to bind. bind runs forty-one id searches
 * strictly in sequence, each only after the one before it found its view. The first null result
 * skips every later search and ends at a single throw naming that id. The root is cast partway
 * through, after topDivider is found, and statusLayout is never searched for; bind fills it with
 * the root.
 */
package com.calnono.one.garvovan.ui.databinding;

/**
 * The constructor is private and bind calls it only after every search has succeeded. Each
 * instance therefore holds forty-three non-null references, and there is no way to build one with
 * part of the layout absent.
 */
public final class ItemMerchantCarouselBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Holds the view bind received; the public statusLayout field holds this same object.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    public final androidx.appcompat.widget.AppCompatImageView alertImage;
    public final com.calnono.one.components.view.info.OneAlertView alertView;
    public final androidx.appcompat.widget.AppCompatImageView arrowImage;
    public final androidx.constraintlayout.widget.ConstraintLayout actionLayout;
    public final androidx.appcompat.widget.LinearLayoutCompat actionsContainer;
    public final androidx.constraintlayout.widget.ConstraintLayout amountLayout;
    public final androidx.appcompat.widget.AppCompatTextView amountText;
    public final androidx.appcompat.widget.AppCompatTextView badgeText;
    public final androidx.constraintlayout.widget.ConstraintLayout badgeLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * A Barrier is a ConstraintLayout helper view. bind treats its id as required like any other,
     * so a layout without it cannot be bound.
     */
    public final androidx.constraintlayout.widget.Barrier contentBarrier;
    /**
     * bottomDivider, divider, separator and topDivider are plain View references obtained without
     * a cast, so any view class may carry their ids.
     */
    public final android.view.View bottomDivider;
    public final androidx.appcompat.widget.AppCompatTextView counterText;
    public final androidx.appcompat.widget.AppCompatTextView dueDateText;
    public final androidx.appcompat.widget.AppCompatTextView detailText;
    public final android.view.View divider;
    public final com.calnono.flame.components.view.image.ProfileAvatarView avatarView;
    public final androidx.appcompat.widget.AppCompatTextView captionText;
    public final androidx.appcompat.widget.AppCompatImageView chevronImage;
    public final androidx.appcompat.widget.AppCompatImageView checkImage;
    public final androidx.appcompat.widget.AppCompatTextView extraText;
    public final androidx.appcompat.widget.AppCompatTextView footerText;
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    public final androidx.appcompat.widget.AppCompatTextView headerText;
    public final androidx.appcompat.widget.AppCompatTextView hintText;
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    public final androidx.constraintlayout.widget.ConstraintLayout infoLayout;
    public final androidx.appcompat.widget.AppCompatImageView logoImage;
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    public final androidx.constraintlayout.widget.ConstraintLayout merchantLayout;
    public final com.calnono.flame.components.view.info.NotificationView notificationView;
    /**
     * Found by id among the descendants, so unlike statusLayout it is never the same object as
     * root.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootContentLayout;
    public final androidx.appcompat.widget.AppCompatTextView primaryText;
    public final androidx.appcompat.widget.AppCompatTextView secondaryText;
    public final androidx.appcompat.widget.AppCompatTextView statusText;
    /**
     * Not searched for: bind passes the root into this slot, so visibility, padding or listeners
     * set through statusLayout apply to the whole item.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout statusLayout;
    public final android.view.View separator;
    public final com.calnono.flame.components.view.text.TagView tagView;
    /**
     * tagsContainer and actionsContainer require LinearLayoutCompat. A plain LinearLayout is not a
     * subclass of it and fails the cast in bind.
     */
    public final androidx.appcompat.widget.LinearLayoutCompat tagsContainer;
    public final android.view.View topDivider;
    public final androidx.constraintlayout.widget.ConstraintLayout trailingLayout;
    public final androidx.appcompat.widget.AppCompatTextView valueText;

    public static ItemMerchantCarouselBinding inflate(android.view.LayoutInflater inflater) {
        // With a null parent, the root's layout attributes produce no LayoutParams and the view is
        // left unattached, so a caller adding it later must supply params itself.
        return inflate(inflater, null, false);
    }

    public static ItemMerchantCarouselBinding inflate(android.view.LayoutInflater inflater,
                                                      android.view.ViewGroup parent,
                                                      boolean attachToParent) {
        // An attaching inflate would return the parent, and bind would then cast the parent to
        // ConstraintLayout and search the wrong tree. attachToRoot therefore stays false, and the
        // optional addView below appends the item as the parent's last child. If attachToParent is
        // true and parent is null, addView throws a NullPointerException.
        android.view.View view = inflater.inflate(res.LayoutIds.itemMerchantCarousel, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Parameters follow the search order in bind, with root first and statusLayout placed between
     * topDivider and footerLayout. Many slots share a type, such as AppCompatTextView,
     * AppCompatImageView, ConstraintLayout or View. Reordering arguments in bind therefore still
     * compiles and silently binds fields to the wrong views.
     */
    private ItemMerchantCarouselBinding(androidx.constraintlayout.widget.ConstraintLayout root,
                                        androidx.constraintlayout.widget.ConstraintLayout contentLayout,
                                        androidx.appcompat.widget.AppCompatTextView primaryText,
                                        androidx.appcompat.widget.AppCompatTextView secondaryText,
                                        androidx.appcompat.widget.AppCompatTextView amountText,
                                        androidx.appcompat.widget.AppCompatTextView dueDateText,
                                        androidx.appcompat.widget.AppCompatTextView statusText,
                                        androidx.appcompat.widget.AppCompatTextView detailText,
                                        androidx.appcompat.widget.AppCompatTextView extraText,
                                        androidx.appcompat.widget.AppCompatTextView footerText,
                                        androidx.appcompat.widget.AppCompatTextView badgeText,
                                        androidx.appcompat.widget.AppCompatTextView counterText,
                                        androidx.constraintlayout.widget.ConstraintLayout badgeLayout,
                                        androidx.appcompat.widget.AppCompatTextView valueText,
                                        androidx.constraintlayout.widget.ConstraintLayout merchantLayout,
                                        androidx.constraintlayout.widget.ConstraintLayout actionLayout,
                                        androidx.constraintlayout.widget.ConstraintLayout infoLayout,
                                        androidx.appcompat.widget.AppCompatTextView headerText,
                                        androidx.appcompat.widget.AppCompatTextView hintText,
                                        androidx.appcompat.widget.AppCompatTextView captionText,
                                        androidx.appcompat.widget.LinearLayoutCompat tagsContainer,
                                        android.view.View divider,
                                        android.view.View separator,
                                        androidx.appcompat.widget.AppCompatTextView nameText,
                                        androidx.appcompat.widget.AppCompatImageView iconImage,
                                        androidx.appcompat.widget.AppCompatImageView logoImage,
                                        androidx.appcompat.widget.AppCompatImageView arrowImage,
                                        androidx.appcompat.widget.AppCompatImageView checkImage,
                                        androidx.appcompat.widget.AppCompatImageView alertImage,
                                        androidx.appcompat.widget.AppCompatImageView chevronImage,
                                        androidx.constraintlayout.widget.ConstraintLayout rootContentLayout,
                                        android.view.View bottomDivider,
                                        com.calnono.one.components.view.info.OneAlertView alertView,
                                        android.view.View topDivider,
                                        androidx.constraintlayout.widget.ConstraintLayout statusLayout,
                                        androidx.constraintlayout.widget.ConstraintLayout footerLayout,
                                        androidx.constraintlayout.widget.Barrier contentBarrier,
                                        androidx.constraintlayout.widget.ConstraintLayout amountLayout,
                                        com.calnono.flame.components.view.image.ProfileAvatarView avatarView,
                                        com.calnono.flame.components.view.info.NotificationView notificationView,
                                        com.calnono.flame.components.view.text.TagView tagView,
                                        androidx.constraintlayout.widget.ConstraintLayout trailingLayout,
                                        androidx.appcompat.widget.LinearLayoutCompat actionsContainer) {
        // Each field is assigned once and, being final, never changes, so a binding always
        // describes the one view tree bind was given.
        this.root = root;
        this.contentLayout = contentLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.amountText = amountText;
        this.dueDateText = dueDateText;
        this.statusText = statusText;
        this.detailText = detailText;
        this.extraText = extraText;
        this.footerText = footerText;
        this.badgeText = badgeText;
        this.counterText = counterText;
        this.badgeLayout = badgeLayout;
        this.valueText = valueText;
        this.merchantLayout = merchantLayout;
        this.actionLayout = actionLayout;
        this.infoLayout = infoLayout;
        this.headerText = headerText;
        this.hintText = hintText;
        this.captionText = captionText;
        this.tagsContainer = tagsContainer;
        this.divider = divider;
        this.separator = separator;
        this.nameText = nameText;
        this.iconImage = iconImage;
        this.logoImage = logoImage;
        this.arrowImage = arrowImage;
        this.checkImage = checkImage;
        this.alertImage = alertImage;
        this.chevronImage = chevronImage;
        this.rootContentLayout = rootContentLayout;
        this.bottomDivider = bottomDivider;
        this.alertView = alertView;
        this.topDivider = topDivider;
        this.statusLayout = statusLayout;
        this.footerLayout = footerLayout;
        this.contentBarrier = contentBarrier;
        this.amountLayout = amountLayout;
        this.avatarView = avatarView;
        this.notificationView = notificationView;
        this.tagView = tagView;
        this.trailingLayout = trailingLayout;
        this.actionsContainer = actionsContainer;
    }

    /**
     * Each search calls findViewById on every child of rootView in turn. It reaches all
     * descendants but never rootView, and when an id occurs more than once the match inside the
     * earliest child subtree is returned. One successful bind runs forty-one such searches over
     * the subtree, and every inflate call pays that cost. A rootView that is not a ViewGroup makes
     * the first search return null, so the error then names contentLayout.
     */
    public static ItemMerchantCarouselBinding bind(android.view.View rootView) {
        // viewId is overwritten before each search and read only by the final throw. The message
        // therefore always names the search that came back null, never an earlier successful one.
        int viewId = resources6.ViewIds.contentLayout;
        // A view of another class under this id throws ClassCastException at the cast. It is not
        // caught and reaches the caller instead of the missing-view message, so a wrong type and a
        // missing view fail differently.
        androidx.constraintlayout.widget.ConstraintLayout contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
        if (contentLayout != null) {
            viewId = resources6.ViewIds.primaryText;
            androidx.appcompat.widget.AppCompatTextView primaryText = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
            if (primaryText != null) {
                viewId = resources6.ViewIds.secondaryText;
                androidx.appcompat.widget.AppCompatTextView secondaryText = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                if (secondaryText != null) {
                    // Example: a layout lacking both amountText and footerText stops at this
                    // fourth search and reports amountText. footerText, ninth in the chain, is
                    // never searched, so adding amountText only moves the error to footerText on
                    // the next bind.
                    viewId = resources6.ViewIds.amountText;
                    androidx.appcompat.widget.AppCompatTextView amountText = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                    if (amountText != null) {
                        viewId = resources6.ViewIds.dueDateText;
                        androidx.appcompat.widget.AppCompatTextView dueDateText = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                        if (dueDateText != null) {
                            viewId = resources6.ViewIds.statusText;
                            androidx.appcompat.widget.AppCompatTextView statusText = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                            if (statusText != null) {
                                viewId = resources6.ViewIds.detailText;
                                androidx.appcompat.widget.AppCompatTextView detailText = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                if (detailText != null) {
                                    viewId = resources6.ViewIds.extraText;
                                    androidx.appcompat.widget.AppCompatTextView extraText = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                    if (extraText != null) {
                                        // The chain follows the constructor's parameter order
                                        // rather than any grouping of related ids. footerText is
                                        // searched ninth, while footerLayout comes thirty-fourth,
                                        // after the root cast.
                                        viewId = resources6.ViewIds.footerText;
                                        androidx.appcompat.widget.AppCompatTextView footerText = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                        if (footerText != null) {
                                            viewId = resources6.ViewIds.badgeText;
                                            androidx.appcompat.widget.AppCompatTextView badgeText = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                            if (badgeText != null) {
                                                // Reaching this eleventh search means ten views are
                                                // already held in locals. Nothing is stored until
                                                // the constructor runs, so a later failure leaves no
                                                // partial binding behind.
                                                viewId = resources6.ViewIds.counterText;
                                                androidx.appcompat.widget.AppCompatTextView counterText = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                if (counterText != null) {
                                                    // Container ids are cast to the androidx
                                                    // ConstraintLayout. A framework layout such as
                                                    // RelativeLayout or FrameLayout under badgeLayout,
                                                    // merchantLayout, actionLayout or infoLayout fails
                                                    // the cast.
                                                    viewId = resources6.ViewIds.badgeLayout;
                                                    androidx.constraintlayout.widget.ConstraintLayout badgeLayout = (androidx.constraintlayout.widget.ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                    if (badgeLayout != null) {
                                                        viewId = resources6.ViewIds.valueText;
                                                        androidx.appcompat.widget.AppCompatTextView valueText = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                        if (valueText != null) {
                                                            viewId = resources6.ViewIds.merchantLayout;
                                                            androidx.constraintlayout.widget.ConstraintLayout merchantLayout = (androidx.constraintlayout.widget.ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                            if (merchantLayout != null) {
                                                                viewId = resources6.ViewIds.actionLayout;
                                                                androidx.constraintlayout.widget.ConstraintLayout actionLayout = (androidx.constraintlayout.widget.ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                if (actionLayout != null) {
                                                                    viewId = resources6.ViewIds.infoLayout;
                                                                    androidx.constraintlayout.widget.ConstraintLayout infoLayout = (androidx.constraintlayout.widget.ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                    if (infoLayout != null) {
                                                                        viewId = resources6.ViewIds.headerText;
                                                                        androidx.appcompat.widget.AppCompatTextView headerText = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                        if (headerText != null) {
                                                                            // Example: a layout missing both hintText and
                                                                            // tagView reports hintText, the eighteenth search;
                                                                            // tagView, thirty-ninth, is never reached.
                                                                            viewId = resources6.ViewIds.hintText;
                                                                            androidx.appcompat.widget.AppCompatTextView hintText = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                            if (hintText != null) {
                                                                                viewId = resources6.ViewIds.captionText;
                                                                                androidx.appcompat.widget.AppCompatTextView captionText = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                                if (captionText != null) {
                                                                                    viewId = resources6.ViewIds.tagsContainer;
                                                                                    androidx.appcompat.widget.LinearLayoutCompat tagsContainer = (androidx.appcompat.widget.LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                                    if (tagsContainer != null) {
                                                                                        // There is no cast, so this search fails only when
                                                                                        // the id is absent, never because of the view's
                                                                                        // class.
                                                                                        viewId = resources6.ViewIds.divider;
                                                                                        android.view.View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                                        if (divider != null) {
                                                                                            viewId = resources6.ViewIds.separator;
                                                                                            android.view.View separator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                                            if (separator != null) {
                                                                                                // Searches test presence alone, so a view set to
                                                                                                // GONE, or one without text, still satisfies its
                                                                                                // step.
                                                                                                viewId = resources6.ViewIds.nameText;
                                                                                                androidx.appcompat.widget.AppCompatTextView nameText = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (nameText != null) {
                                                                                                    // Six image ids follow in a row, iconImage through
                                                                                                    // chevronImage, each cast to AppCompatImageView. An
                                                                                                    // ImageView that is not that subclass fails the
                                                                                                    // cast.
                                                                                                    viewId = resources6.ViewIds.iconImage;
                                                                                                    androidx.appcompat.widget.AppCompatImageView iconImage = (androidx.appcompat.widget.AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                                                    if (iconImage != null) {
                                                                                                        viewId = resources6.ViewIds.logoImage;
                                                                                                        androidx.appcompat.widget.AppCompatImageView logoImage = (androidx.appcompat.widget.AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                                                        if (logoImage != null) {
                                                                                                            viewId = resources6.ViewIds.arrowImage;
                                                                                                            androidx.appcompat.widget.AppCompatImageView arrowImage = (androidx.appcompat.widget.AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                                                            if (arrowImage != null) {
                                                                                                                viewId = resources6.ViewIds.checkImage;
                                                                                                                androidx.appcompat.widget.AppCompatImageView checkImage = (androidx.appcompat.widget.AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                if (checkImage != null) {
                                                                                                                    viewId = resources6.ViewIds.alertImage;
                                                                                                                    androidx.appcompat.widget.AppCompatImageView alertImage = (androidx.appcompat.widget.AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                    if (alertImage != null) {
                                                                                                                        viewId = resources6.ViewIds.chevronImage;
                                                                                                                        androidx.appcompat.widget.AppCompatImageView chevronImage = (androidx.appcompat.widget.AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                        if (chevronImage != null) {
                                                                                                                            // This is the thirtieth search. Although
                                                                                                                            // rootContentLayout is a ConstraintLayout like the
                                                                                                                            // root, the search skips rootView, so a layout that
                                                                                                                            // gives this id only to its root fails here.
                                                                                                                            viewId = resources6.ViewIds.rootContentLayout;
                                                                                                                            androidx.constraintlayout.widget.ConstraintLayout rootContentLayout = (androidx.constraintlayout.widget.ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                            if (rootContentLayout != null) {
                                                                                                                                // Every search starts again from rootView, so the
                                                                                                                                // order of the searches does not depend on where
                                                                                                                                // bottomDivider or topDivider sit in the tree.
                                                                                                                                viewId = resources6.ViewIds.bottomDivider;
                                                                                                                                android.view.View bottomDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                if (bottomDivider != null) {
                                                                                                                                    // Custom view classes are checked by the same casts.
                                                                                                                                    // The view under alertView must be a OneAlertView or
                                                                                                                                    // a subclass, and the same holds further on for
                                                                                                                                    // ProfileAvatarView, NotificationView and TagView.
                                                                                                                                    viewId = resources6.ViewIds.alertView;
                                                                                                                                    com.calnono.one.components.view.info.OneAlertView alertView = (com.calnono.one.components.view.info.OneAlertView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                    if (alertView != null) {
                                                                                                                                        viewId = resources6.ViewIds.topDivider;
                                                                                                                                        android.view.View topDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                        if (topDivider != null) {
                                                                                                                                            // The root is cast only here, after thirty-three
                                                                                                                                            // searches have succeeded. A root that is not a
                                                                                                                                            // ConstraintLayout therefore surfaces as
                                                                                                                                            // ClassCastException only when contentLayout through
                                                                                                                                            // topDivider all exist; if any of them is missing,
                                                                                                                                            // the missing-view error is thrown first. Moving
                                                                                                                                            // this line changes which of the two errors a layout
                                                                                                                                            // with both problems reports.
                                                                                                                                            androidx.constraintlayout.widget.ConstraintLayout rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) rootView;
                                                                                                                                            viewId = resources6.ViewIds.footerLayout;
                                                                                                                                            androidx.constraintlayout.widget.ConstraintLayout footerLayout = (androidx.constraintlayout.widget.ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                            if (footerLayout != null) {
                                                                                                                                                viewId = resources6.ViewIds.contentBarrier;
                                                                                                                                                androidx.constraintlayout.widget.Barrier contentBarrier = (androidx.constraintlayout.widget.Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                                if (contentBarrier != null) {
                                                                                                                                                    viewId = resources6.ViewIds.amountLayout;
                                                                                                                                                    androidx.constraintlayout.widget.ConstraintLayout amountLayout = (androidx.constraintlayout.widget.ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                                    if (amountLayout != null) {
                                                                                                                                                        // Example: with every earlier id present but
                                                                                                                                                        // avatarView missing, thirty-six searches and the
                                                                                                                                                        // root cast have already succeeded when this one
                                                                                                                                                        // returns null, and the message names avatarView's
                                                                                                                                                        // resource.
                                                                                                                                                        viewId = resources6.ViewIds.avatarView;
                                                                                                                                                        com.calnono.flame.components.view.image.ProfileAvatarView avatarView = (com.calnono.flame.components.view.image.ProfileAvatarView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                                        if (avatarView != null) {
                                                                                                                                                            viewId = resources6.ViewIds.notificationView;
                                                                                                                                                            com.calnono.flame.components.view.info.NotificationView notificationView = (com.calnono.flame.components.view.info.NotificationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                                            if (notificationView != null) {
                                                                                                                                                                // tagView is a single TagView found by its own id.
                                                                                                                                                                // bind does not enumerate the children of
                                                                                                                                                                // tagsContainer, so only views with their own id in
                                                                                                                                                                // the chain get a field.
                                                                                                                                                                viewId = resources6.ViewIds.tagView;
                                                                                                                                                                com.calnono.flame.components.view.text.TagView tagView = (com.calnono.flame.components.view.text.TagView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                                                if (tagView != null) {
                                                                                                                                                                    viewId = resources6.ViewIds.trailingLayout;
                                                                                                                                                                    androidx.constraintlayout.widget.ConstraintLayout trailingLayout = (androidx.constraintlayout.widget.ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                                                    if (trailingLayout != null) {
                                                                                                                                                                        // This is the forty-first and last search. A missing
                                                                                                                                                                        // actionsContainer is detected only after the forty
                                                                                                                                                                        // searches before it have run, which makes it the
                                                                                                                                                                        // costliest way for bind to fail.
                                                                                                                                                                        viewId = resources6.ViewIds.actionsContainer;
                                                                                                                                                                        androidx.appcompat.widget.LinearLayoutCompat actionsContainer = (androidx.appcompat.widget.LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                                                        if (actionsContainer != null) {
                                                                                                                                                                            // rootLayout is passed twice: first as root, and
                                                                                                                                                                            // again after topDivider, the slot the constructor
                                                                                                                                                                            // assigns to statusLayout. Every other argument is
                                                                                                                                                                            // the local of the same name, in the constructor's
                                                                                                                                                                            // exact order.
                                                                                                                                                                            return new ItemMerchantCarouselBinding(rootLayout,
                                                                                                                                                                                    contentLayout,
                                                                                                                                                                                    primaryText,
                                                                                                                                                                                    secondaryText,
                                                                                                                                                                                    amountText,
                                                                                                                                                                                    dueDateText,
                                                                                                                                                                                    statusText,
                                                                                                                                                                                    detailText,
                                                                                                                                                                                    extraText,
                                                                                                                                                                                    footerText,
                                                                                                                                                                                    badgeText,
                                                                                                                                                                                    counterText,
                                                                                                                                                                                    badgeLayout,
                                                                                                                                                                                    valueText,
                                                                                                                                                                                    merchantLayout,
                                                                                                                                                                                    actionLayout,
                                                                                                                                                                                    infoLayout,
                                                                                                                                                                                    headerText,
                                                                                                                                                                                    hintText,
                                                                                                                                                                                    captionText,
                                                                                                                                                                                    tagsContainer,
                                                                                                                                                                                    divider,
                                                                                                                                                                                    separator,
                                                                                                                                                                                    nameText,
                                                                                                                                                                                    iconImage,
                                                                                                                                                                                    logoImage,
                                                                                                                                                                                    arrowImage,
                                                                                                                                                                                    checkImage,
                                                                                                                                                                                    alertImage,
                                                                                                                                                                                    chevronImage,
                                                                                                                                                                                    rootContentLayout,
                                                                                                                                                                                    bottomDivider,
                                                                                                                                                                                    alertView,
                                                                                                                                                                                    topDivider,
                                                                                                                                                                                    rootLayout,
                                                                                                                                                                                    footerLayout,
                                                                                                                                                                                    contentBarrier,
                                                                                                                                                                                    amountLayout,
                                                                                                                                                                                    avatarView,
                                                                                                                                                                                    notificationView,
                                                                                                                                                                                    tagView,
                                                                                                                                                                                    trailingLayout,
                                                                                                                                                                                    actionsContainer);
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
        // Reached from any of the forty-one null checks, with viewId still holding the failed
        // search's id. The name is resolved from Resources only on this failure path, so
        // successful binds never call getResources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        // Returns the view passed to bind, which statusLayout also references.
        return root;
    }
}
