/*
 * Wraps a loading tips view tree whose root is a ScrollView, giving typed access to seven
 * looked-up children plus the root itself. The inflate overloads build the tree from
 * LoadingTipsLayout.layoutLoadingTips and pass its root to bind; bind looks the children up in
 * order and, if any is absent, throws naming the first missing id. The root is stored twice:
 * privately for getRoot and publicly as scrollContainer.
 */
package com.calnono.one.loading_tips.databinding;

import Tk.LoadingTipsIds;
import Tk.LoadingTipsLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

public final class LayoutLoadingTipsBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootScroll;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final TextView tipDescription;

    @NonNull
    public final ImageView tipImage;

    @NonNull
    public final TextView tipTitle;

    /**
     * Not looked up by id: bind fills it with the root itself, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final ScrollView scrollContainer;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView counterText;

    @NonNull
    public static LayoutLoadingTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater only for layout params, with attachToRoot false; attaching
     * happens afterwards via addView, which needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static LayoutLoadingTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LoadingTipsLayout.layoutLoadingTips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Parameter order differs from the field declaration order, and five parameters are TextView,
     * so bind must pass arguments in exactly this sequence; a swap would put one text view into
     * another's field without any error.
     */
    private LayoutLoadingTipsBinding(
            @NonNull ScrollView rootScroll,
            @NonNull TextView tipTitle,
            @NonNull LottieAnimationView loadingAnimation,
            @NonNull TextView tipDescription,
            @NonNull ImageView tipImage,
            @NonNull TextView footerText,
            @NonNull TextView hintText,
            @NonNull TextView counterText,
            @NonNull ScrollView scrollContainer
    ) {
        this.rootScroll = rootScroll;
        this.tipTitle = tipTitle;
        this.loadingAnimation = loadingAnimation;
        this.tipDescription = tipDescription;
        this.tipImage = tipImage;
        this.footerText = footerText;
        this.hintText = hintText;
        this.counterText = counterText;
        this.scrollContainer = scrollContainer;
    }

    @NonNull
    public static LayoutLoadingTipsBinding bind(@NonNull View root) {
        // Holds the id currently being looked up, so the throw below reports the first one that
        // returned null.
        int id;
        id = LoadingTipsIds.tipTitle;
        TextView tipTitle = (TextView) ViewBindings.findChildViewById(root, id);
        if (tipTitle != null) {
            id = LoadingTipsIds.loadingAnimation;
            LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
            if (loadingAnimation != null) {
                id = LoadingTipsIds.tipDescription;
                TextView tipDescription = (TextView) ViewBindings.findChildViewById(root, id);
                if (tipDescription != null) {
                    id = LoadingTipsIds.tipImage;
                    ImageView tipImage = (ImageView) ViewBindings.findChildViewById(root, id);
                    if (tipImage != null) {
                        id = LoadingTipsIds.footerText;
                        TextView footerText = (TextView) ViewBindings.findChildViewById(root, id);
                        if (footerText != null) {
                            id = LoadingTipsIds.hintText;
                            TextView hintText = (TextView) ViewBindings.findChildViewById(root, id);
                            if (hintText != null) {
                                id = LoadingTipsIds.counterText;
                                TextView counterText = (TextView) ViewBindings.findChildViewById(root, id);
                                if (counterText != null) {
                                    // Root is cast here and the same reference is passed as both
                                    // the private root and scrollContainer; a root that is not a
                                    // ScrollView throws ClassCastException, after all seven
                                    // lookups succeeded.
                                    ScrollView rootScroll = (ScrollView) root;
                                    return new LayoutLoadingTipsBinding(
                                            (ScrollView) root,
                                            tipTitle,
                                            loadingAnimation,
                                            tipDescription,
                                            tipImage,
                                            footerText,
                                            hintText,
                                            counterText,
                                            rootScroll
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven lookups returned null; later ids in the chain are
        // never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootScroll;
    }
}
