/*
 * Binds a view tree rooted at a LinearLayout that holds a ViewPager2 and a
 * ShortcutsRoundedGroupView. The inflate overloads inflate the layout held in
 * StringIds.loanTransactionDetail and pass the root to bind, which resolves both children in order
 * or throws with the first missing id. The root is exposed twice, privately through getRoot and
 * publicly as contentLayout.
 */
package com.calnono.one.loans.ui.databinding;

import Bl.StringIds;
import Bl.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.calnono.flame.components.view.shortcut.shortcutgroup.ShortcutsRoundedGroupView;

public final class FragmentLoanTransactionDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Not looked up: bind passes the root itself, so this is the same object getRoot returns.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final ShortcutsRoundedGroupView shortcutsGroup;

    @NonNull
    public static FragmentLoanTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoanTransactionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(StringIds.loanTransactionDetail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private FragmentLoanTransactionDetailBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull LinearLayout contentLayout,
            @NonNull ViewPager2 pager,
            @NonNull ShortcutsRoundedGroupView shortcutsGroup
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.pager = pager;
        this.shortcutsGroup = shortcutsGroup;
    }

    @NonNull
    public static FragmentLoanTransactionDetailBinding bind(@NonNull View root) {
        int id;
        // Cast happens before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException even when both children are present.
        LinearLayout rootLayout = (LinearLayout) root;
        id = ViewIds.pager;
        ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(root, id);
        if (pager != null) {
            id = ViewIds.shortcutsGroup;
            ShortcutsRoundedGroupView shortcutsGroup = (ShortcutsRoundedGroupView) ViewBindings.findChildViewById(root, id);
            if (shortcutsGroup != null) {
                // rootLayout is passed twice, filling both the private root and contentLayout.
                return new FragmentLoanTransactionDetailBinding(
                        rootLayout,
                        rootLayout,
                        pager,
                        shortcutsGroup
                );
            }
        }
        // id is the pager's id if the pager was missing, otherwise the shortcuts group's, since
        // the pager is checked first.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
