/*
 * Binds the global history container layout to typed fields. inflate builds the tree from
 * GlobalHistoryLayoutIds.globalHistoryContainerLayout and passes the root to bind. bind finds the
 * frame container, the toolbar and the loading animation by GlobalHistoryViewIds ids. It keeps the
 * root twice, once as getRoot() and once as rootContent.
 */
package com.calnono.one.pl.globalhistory.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.calnono.one.pl.globalhistory.ui.GlobalHistoryLayoutIds;
import com.calnono.one.pl.globalhistory.ui.GlobalHistoryViewIds;
import com.calnono.one.presentation.view.toolbar.OneTopBar;

public final class FragmentGlobalHistoryContainerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final FrameLayout frameContainer;

    /**
     * This is the same object that getRoot returns. bind fills it by casting the root, not by an
     * id lookup.
     */
    public final ConstraintLayout rootContent;

    public final OneTopBar toolbar;

    public final LottieAnimationView loadingAnimation;

    private FragmentGlobalHistoryContainerBinding(ConstraintLayout rootView, FrameLayout frameContainer, ConstraintLayout rootContent, OneTopBar toolbar, LottieAnimationView loadingAnimation) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.rootContent = rootContent;
        this.toolbar = toolbar;
        this.loadingAnimation = loadingAnimation;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentGlobalHistoryContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentGlobalHistoryContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the root to parent only when attachToParent is
        // true. Passing true with a null parent fails at addView with NullPointerException.
        View root = inflater.inflate(GlobalHistoryLayoutIds.globalHistoryContainerLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentGlobalHistoryContainerBinding bind(View rootView) {
        int id;
        missingId: {
            // The frame container is found under the historyListView id. Ids are checked in the
            // order frame, toolbar, loading view, and the first missing one is reported.
            id = GlobalHistoryViewIds.historyListView;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }
            // The cast comes before the toolbar lookup. A root that is not a ConstraintLayout
            // therefore throws ClassCastException even if later children are missing.
            ConstraintLayout rootContent = (ConstraintLayout) rootView;
            id = GlobalHistoryViewIds.historyToolbar;
            OneTopBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = GlobalHistoryViewIds.historyLoadingView;
            LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
            if (loadingAnimation == null) {
                break missingId;
            }
            return new FragmentGlobalHistoryContainerBinding((ConstraintLayout) rootView, frameContainer, rootContent, toolbar, loadingAnimation);
        }
        // This line is reached only through a break, when id holds the lookup that failed.
        // getResourceName turns that id into the resource's name for the message.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
