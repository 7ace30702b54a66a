/*
 * Binds the phone-contacts top-up layout, including a nested binding for an included search
 * layout. inflate delegates to bind, which resolves six views and then the search container in a
 * fixed order. The search container's view is handed to ViewTopupSearchLayoutBinding.bind, and the
 * resulting object is stored instead of the raw view. Any lookup that finds nothing ends in a
 * NullPointerException naming that id, so a returned binding has every field set.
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

public final class FragmentTopupPhoneContactsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final DebouncingButton addContactButton;
    @NonNull
    public final ImageView contactIcon;
    @NonNull
    public final TextView contactsTitle;
    /**
     * separatorView and footerDivider are typed as plain View, so their lookups are assigned
     * without a cast.
     */
    @NonNull
    public final View separatorView;
    @NonNull
    public final RecyclerView contactsList;
    @NonNull
    public final View footerDivider;
    /**
     * Holds a child binding built from the view found under the searchLayout id, not that view
     * itself.
     */
    @NonNull
    public final ViewTopupSearchLayoutBinding searchLayout;

    private FragmentTopupPhoneContactsBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull DebouncingButton addContactButton,
                                              @NonNull ImageView contactIcon, @NonNull TextView contactsTitle,
                                              @NonNull View separatorView, @NonNull RecyclerView contactsList,
                                              @NonNull View footerDivider,
                                              @NonNull ViewTopupSearchLayoutBinding searchLayout) {
        this.rootView = rootView;
        this.addContactButton = addContactButton;
        this.contactIcon = contactIcon;
        this.contactsTitle = contactsTitle;
        this.separatorView = separatorView;
        this.contactsList = contactsList;
        this.footerDivider = footerDivider;
        this.searchLayout = searchLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTopupPhoneContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Defers attachment to addView so the inflated root, not the parent, reaches bind.
     * attachToParent set to true needs a non-null parent.
     */
    @NonNull
    public static FragmentTopupPhoneContactsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        @NonNull
        View view = inflater.inflate(StringLoader.fragment_topup_phone_contacts, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentTopupPhoneContactsBinding bind(@NonNull View rootView) {
        @NonNull DebouncingButton addContactButton;
        @NonNull ImageView contactIcon;
        @NonNull TextView contactsTitle;
        @NonNull View separatorView;
        @NonNull RecyclerView contactsList;
        @NonNull View footerDivider;
        @NonNull ViewTopupSearchLayoutBinding searchLayout;
        @IdRes
        int id = BeanDefinition2.addContactButton;
        // Labeled block: the return inside runs only if every lookup succeeds.
        missingId: {
            addContactButton = (DebouncingButton) ViewBindings.findChildViewById(rootView, id);
            if (addContactButton == null) {
                break missingId;
            }
            id = BeanDefinition2.contactIcon;
            contactIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (contactIcon == null) {
                break missingId;
            }
            id = BeanDefinition2.contactsTitle;
            contactsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (contactsTitle == null) {
                break missingId;
            }
            // Shares the separatorView id with the bank-contacts binding and with the phone
            // binding's bottomDivider lookup.
            id = BeanDefinition2.separatorView;
            separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }
            id = BeanDefinition2.contactsList;
            contactsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (contactsList == null) {
                break missingId;
            }
            id = BeanDefinition2.footerDivider;
            footerDivider = ViewBindings.findChildViewById(rootView, id);
            if (footerDivider == null) {
                break missingId;
            }
            id = BeanDefinition2.searchLayout;
            // Kept as a raw View first so its absence can take the same missing-id path as the
            // other lookups before any nested binding is attempted.
            @Nullable View searchLayout_ = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout_ == null) {
                break missingId;
            }
            // Delegates the included layout's own child lookups to
            // ViewTopupSearchLayoutBinding.bind. Any exception thrown there passes straight out of
            // this method, since only null lookups here reach the missing-id path below.
            searchLayout = ViewTopupSearchLayoutBinding.bind(searchLayout_);
            return new FragmentTopupPhoneContactsBinding((ConstraintLayout) rootView, addContactButton, contactIcon,
                    contactsTitle, separatorView, contactsList, footerDivider, searchLayout);
        }
        // Reached only by a break, when id holds the last id attempted; for example, the
        // searchLayout id when that container is absent.
        @NonNull String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
