/*
 * Binds the bank-contacts top-up layout to seven typed child views under a ConstraintLayout root.
 * The inflate overloads inflate the layout and pass its root to bind. bind looks the children up
 * in a fixed order and constructs the binding only when all are present; the first id with no view
 * becomes a NullPointerException carrying that id's resource name. All references are final and
 * set once.
 */
package com.calnono.one.pl.topup.ui.databinding;

import res.BeanDefinition2;
import res.StringLoader;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnono.one.presentation.view.button.DebouncingButton;

public final class FragmentTopupSantanderContactsBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView headerIcon;
    @NonNull
    public final TextView headerTitle;
    @NonNull
    public final DebouncingButton selectButton;
    /**
     * separatorView and footerDivider are plain Views assigned without a cast. Their id constants
     * are the same ones the phone-contacts binding uses.
     */
    @NonNull
    public final View separatorView;
    @NonNull
    public final RecyclerView contactsList;
    @NonNull
    public final View footerDivider;
    @NonNull
    public final TextView emptyText;

    private FragmentTopupSantanderContactsBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull ImageView headerIcon,
                                                  @NonNull TextView headerTitle,
                                                  @NonNull DebouncingButton selectButton, @NonNull View separatorView,
                                                  @NonNull RecyclerView contactsList,
                                                  @NonNull View footerDivider, @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.headerIcon = headerIcon;
        this.headerTitle = headerTitle;
        this.selectButton = selectButton;
        this.separatorView = separatorView;
        this.contactsList = contactsList;
        this.footerDivider = footerDivider;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTopupSantanderContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the returned view is the layout root that bind expects. When
     * attachToParent is true, addView attaches it and needs a non-null parent.
     */
    @NonNull
    public static FragmentTopupSantanderContactsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        @NonNull
        View view = inflater.inflate(StringLoader.fragment_topup_bank_contacts, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentTopupSantanderContactsBinding bind(@NonNull View rootView) {
        @NonNull ImageView headerIcon;
        @NonNull TextView headerTitle;
        @NonNull DebouncingButton selectButton;
        @NonNull View separatorView;
        @NonNull RecyclerView contactsList;
        @NonNull View footerDivider;
        @NonNull TextView emptyText;
        // id tracks the lookup in progress so the error path can name it.
        @IdRes
        int id = BeanDefinition2.bankContactsIcon;
        // For example, if bankContactsSelectButton is missing, the icon and title are found and
        // the third lookup returns null. The exception then names that id, and nothing after it is
        // searched.
        missingId: {
            headerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (headerIcon == null) {
                break missingId;
            }
            id = BeanDefinition2.bankContactsTitle;
            headerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }
            id = BeanDefinition2.bankContactsSelectButton;
            // Cast to DebouncingButton; a different view class under this id gives a
            // ClassCastException, not the missing-id message.
            selectButton = (DebouncingButton) ViewBindings.findChildViewById(rootView, id);
            if (selectButton == null) {
                break missingId;
            }
            id = BeanDefinition2.separatorView;
            separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }
            id = BeanDefinition2.bankContactsList;
            contactsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (contactsList == null) {
                break missingId;
            }
            id = BeanDefinition2.footerDivider;
            footerDivider = ViewBindings.findChildViewById(rootView, id);
            if (footerDivider == null) {
                break missingId;
            }
            id = BeanDefinition2.bankContactsEmptyText;
            emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }
            // The argument order must follow the constructor's parameters. The two View arguments
            // share a type, as do the TextViews, so a swap would compile unnoticed.
            return new FragmentTopupSantanderContactsBinding((ConstraintLayout) rootView, headerIcon, headerTitle,
                    selectButton, separatorView, contactsList, footerDivider, emptyText);
        }
        // Runs only after a break. getResourceName turns the numeric id into a readable name for
        // the message thrown next.
        @NonNull String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
