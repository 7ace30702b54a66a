/*
 * Binds the top-up phone screen's layout to typed view references, so callers read fields instead
 * of looking views up by id. Either inflate overload inflates the layout and hands its root to
 * bind, or a caller with an already-inflated root calls bind directly. bind resolves thirty child
 * views in a fixed order and passes them all to the private constructor, which only stores them.
 * The first id that resolves to no view stops the walk and becomes a NullPointerException naming
 * that id, so a returned binding always has every field set. All fields are final and are never
 * changed after construction.
 */
package com.calnono.one.pl.topup.ui.databinding;

import res.BeanDefinition2;
import res.StringLoader;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnono.one.components.view.button.OneCheckBox;
import com.calnono.one.pl.topup.ui.feature.topup.PhoneNumberEditText;
import com.calnono.one.presentation.view.button.DebouncingButton;
import com.calnono.one.presentation.view.input.generic.GenericEditText;
import com.calnono.one.presentation.view.input.numeric.AmountEditText;

public final class FragmentTopupPhoneBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the exact view handed to bind, cast to
     * RelativeLayout, so a layout whose root is any other type fails in bind with a
     * ClassCastException before a binding exists.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * The public final view fields are filled once by the constructor from bind's lookups and
     * never reassigned. Each is non-null because bind throws rather than building a binding with a
     * gap.
     */
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView amountLabel;
    @NonNull
    public final TextView feeText;
    @NonNull
    public final TextView limitText;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView balanceValueText;
    /**
     * Declared with its concrete custom type, so bind casts the found view to AmountEditText. A
     * view of another class under that id raises ClassCastException rather than the missing-id
     * error.
     */
    @NonNull
    public final AmountEditText amountInput;
    @NonNull
    public final RecyclerView operatorList;
    @NonNull
    public final TextView operatorLabel;
    @NonNull
    public final AppCompatImageView operatorIcon;
    @NonNull
    public final LinearLayout operatorLayout;
    @NonNull
    public final DebouncingButton continueButton;
    @NonNull
    public final ConstraintLayout contactsLayout;
    /**
     * Typed as PhoneNumberEditText, unlike the plain EditText used for referenceInput, so callers
     * get that subclass's API without casting.
     */
    @NonNull
    public final PhoneNumberEditText phoneInput;
    @NonNull
    public final TextView phoneLabel;
    @NonNull
    public final TextView phoneHintText;
    @NonNull
    public final GenericEditText nameInput;
    @NonNull
    public final TextView nameLabel;
    @NonNull
    public final EditText referenceInput;
    @NonNull
    public final TextView referenceLabel;
    @NonNull
    public final LinearLayout referenceLayout;
    @NonNull
    public final ScrollView scrollContainer;
    /**
     * Typed as plain View, so bind assigns the lookup result without any cast and accepts any view
     * class under the id.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final OneCheckBox termsCheckBox;
    @NonNull
    public final TextView termsText;
    @NonNull
    public final TextView privacyText;
    @NonNull
    public final TextView legalText;
    /**
     * Resolved through the separatorView id constant, the same one the contacts bindings use for
     * their separatorView field, not through a phone-specific id. Renaming or removing that id
     * therefore affects those bindings too.
     */
    @NonNull
    public final View bottomDivider;

    /**
     * Only bind calls this constructor, passing the views in declaration order. It performs no
     * checks and relies on bind having already rejected nulls and wrong types.
     */
    private FragmentTopupPhoneBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout headerLayout,
                                      @NonNull TextView titleText, @NonNull TextView subtitleText,
                                      @NonNull TextView amountLabel, @NonNull TextView feeText,
                                      @NonNull TextView limitText, @NonNull TextView balanceText,
                                      @NonNull TextView balanceValueText, @NonNull AmountEditText amountInput,
                                      @NonNull RecyclerView operatorList, @NonNull TextView operatorLabel,
                                      @NonNull AppCompatImageView operatorIcon, @NonNull LinearLayout operatorLayout,
                                      @NonNull DebouncingButton continueButton, @NonNull ConstraintLayout contactsLayout,
                                      @NonNull PhoneNumberEditText phoneInput, @NonNull TextView phoneLabel,
                                      @NonNull TextView phoneHintText, @NonNull GenericEditText nameInput,
                                      @NonNull TextView nameLabel, @NonNull EditText referenceInput,
                                      @NonNull TextView referenceLabel, @NonNull LinearLayout referenceLayout,
                                      @NonNull ScrollView scrollContainer, @NonNull View divider,
                                      @NonNull OneCheckBox termsCheckBox, @NonNull TextView termsText,
                                      @NonNull TextView privacyText, @NonNull TextView legalText,
                                      @NonNull View bottomDivider) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountLabel = amountLabel;
        this.feeText = feeText;
        this.limitText = limitText;
        this.balanceText = balanceText;
        this.balanceValueText = balanceValueText;
        this.amountInput = amountInput;
        this.operatorList = operatorList;
        this.operatorLabel = operatorLabel;
        this.operatorIcon = operatorIcon;
        this.operatorLayout = operatorLayout;
        this.continueButton = continueButton;
        this.contactsLayout = contactsLayout;
        this.phoneInput = phoneInput;
        this.phoneLabel = phoneLabel;
        this.phoneHintText = phoneHintText;
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.referenceInput = referenceInput;
        this.referenceLabel = referenceLabel;
        this.referenceLayout = referenceLayout;
        this.scrollContainer = scrollContainer;
        this.divider = divider;
        this.termsCheckBox = termsCheckBox;
        this.termsText = termsText;
        this.privacyText = privacyText;
        this.legalText = legalText;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Satisfies ViewBinding by returning the stored root with its narrower RelativeLayout type, so
     * callers can use it without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut that inflates with no parent and no attachment. The root then gets no layout params
     * from a parent, and the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static FragmentTopupPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally attaches it, then binds. The parent is still passed to
     * LayoutInflater so the root's layout params are generated for that parent type. Attachment is
     * always deferred to the explicit addView below, so the inflated root, rather than the parent,
     * is what reaches bind.
     */
    @NonNull
    public static FragmentTopupPhoneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        @NonNull
        View view = inflater.inflate(StringLoader.fragment_topup_phone, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly. The view is added before bind runs, so a missing child id still throws after
        // the view is already in the parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Resolves every required child of rootView by id and builds the binding.
     * ViewBindings.findChildViewById returns null when no matching view is found, and each null
     * jumps out of the labeled block. rootView must itself be a RelativeLayout for the final cast
     * to succeed.
     */
    @NonNull
    public static FragmentTopupPhoneBinding bind(@NonNull View rootView) {
        @NonNull ConstraintLayout headerLayout;
        @NonNull TextView titleText;
        @NonNull TextView subtitleText;
        @NonNull TextView amountLabel;
        @NonNull TextView feeText;
        @NonNull TextView limitText;
        @NonNull TextView balanceText;
        @NonNull TextView balanceValueText;
        @NonNull AmountEditText amountInput;
        @NonNull RecyclerView operatorList;
        @NonNull TextView operatorLabel;
        @NonNull AppCompatImageView operatorIcon;
        @NonNull LinearLayout operatorLayout;
        @NonNull DebouncingButton continueButton;
        @NonNull ConstraintLayout contactsLayout;
        @NonNull PhoneNumberEditText phoneInput;
        @NonNull TextView phoneLabel;
        @NonNull TextView phoneHintText;
        @NonNull GenericEditText nameInput;
        @NonNull TextView nameLabel;
        @NonNull EditText referenceInput;
        @NonNull TextView referenceLabel;
        @NonNull LinearLayout referenceLayout;
        @NonNull ScrollView scrollContainer;
        @NonNull View divider;
        @NonNull OneCheckBox termsCheckBox;
        @NonNull TextView termsText;
        @NonNull TextView privacyText;
        @NonNull TextView legalText;
        @NonNull View bottomDivider;
        // id always holds the id currently being looked up. It is reassigned just before each
        // lookup so that, after a break, it still names the view that was missing.
        @IdRes
        int id = BeanDefinition2.phoneHeaderLayout;
        // The labeled block gives failures a single exit: completing every lookup reaches the
        // return inside, while any break lands on the error path after the block. For example, if
        // the layout lacked the phoneFeeText view, lookups stop at the fifth step with id equal to
        // BeanDefinition2.phoneFeeText, and no later view is searched.
        missingId: {
            headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = BeanDefinition2.phoneTitleText;
            titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = BeanDefinition2.phoneSubtitleText;
            subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = BeanDefinition2.phoneAmountLabel;
            amountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (amountLabel == null) {
                break missingId;
            }
            id = BeanDefinition2.phoneFeeText;
            feeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (feeText == null) {
                break missingId;
            }
            id = BeanDefinition2.phoneLimitText;
            limitText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (limitText == null) {
                break missingId;
            }
            id = BeanDefinition2.phoneBalanceText;
            balanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }
            id = BeanDefinition2.phoneBalanceValueText;
            balanceValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (balanceValueText == null) {
                break missingId;
            }
            id = BeanDefinition2.phoneAmountInput;
            amountInput = (AmountEditText) ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }
            id = BeanDefinition2.phoneOperatorList;
            operatorList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (operatorList == null) {
                break missingId;
            }
            id = BeanDefinition2.phoneOperatorLabel;
            operatorLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (operatorLabel == null) {
                break missingId;
            }
            id = BeanDefinition2.phoneOperatorIcon;
            operatorIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (operatorIcon == null) {
                break missingId;
            }
            id = BeanDefinition2.phoneOperatorLayout;
            operatorLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (operatorLayout == null) {
                break missingId;
            }
            id = BeanDefinition2.phoneContinueButton;
            continueButton = (DebouncingButton) ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }
            id = BeanDefinition2.phoneContactsLayout;
            contactsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contactsLayout == null) {
                break missingId;
            }
            id = BeanDefinition2.phoneInput;
            phoneInput = (PhoneNumberEditText) ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }
            id = BeanDefinition2.phoneLabel;
            phoneLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (phoneLabel == null) {
                break missingId;
            }
            id = BeanDefinition2.phoneHintText;
            phoneHintText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (phoneHintText == null) {
                break missingId;
            }
            id = BeanDefinition2.phoneNameInput;
            nameInput = (GenericEditText) ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }
            id = BeanDefinition2.phoneNameLabel;
            nameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameLabel == null) {
                break missingId;
            }
            id = BeanDefinition2.phoneReferenceInput;
            referenceInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (referenceInput == null) {
                break missingId;
            }
            id = BeanDefinition2.phoneReferenceLabel;
            referenceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (referenceLabel == null) {
                break missingId;
            }
            id = BeanDefinition2.phoneReferenceLayout;
            referenceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (referenceLayout == null) {
                break missingId;
            }
            id = BeanDefinition2.phoneScrollContainer;
            scrollContainer = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }
            id = BeanDefinition2.phoneDivider;
            divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = BeanDefinition2.phoneTermsCheckBox;
            termsCheckBox = (OneCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (termsCheckBox == null) {
                break missingId;
            }
            id = BeanDefinition2.phoneTermsText;
            termsText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (termsText == null) {
                break missingId;
            }
            id = BeanDefinition2.phonePrivacyText;
            privacyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (privacyText == null) {
                break missingId;
            }
            id = BeanDefinition2.phoneLegalText;
            legalText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (legalText == null) {
                break missingId;
            }
            id = BeanDefinition2.separatorView;
            bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }
            // Reached only after all thirty lookups succeed. The argument order must match the
            // constructor's parameter list exactly, because many adjacent parameters share a type
            // (the TextViews, for example) and a swap would still compile.
            return new FragmentTopupPhoneBinding((RelativeLayout) rootView, headerLayout, titleText, subtitleText,
                    amountLabel, feeText, limitText, balanceText, balanceValueText, amountInput, operatorList, operatorLabel,
                    operatorIcon, operatorLayout, continueButton, contactsLayout, phoneInput, phoneLabel, phoneHintText,
                    nameInput, nameLabel, referenceInput, referenceLabel, referenceLayout, scrollContainer, divider,
                    termsCheckBox, termsText, privacyText, legalText, bottomDivider);
        }
        // Converts the failing numeric id into its full resource name through the root view's
        // Resources, so the message identifies the missing view by name rather than by number.
        // This only runs after a break.
        @NonNull String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException to mark a required view as absent. The message is the
        // fixed prefix joined to that resource name, and nothing here catches it, so the caller of
        // bind or inflate receives it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
