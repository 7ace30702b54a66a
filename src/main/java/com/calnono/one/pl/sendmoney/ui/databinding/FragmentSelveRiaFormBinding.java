/*
 * Gives typed access to a form layout rooted at a NestedScrollView. It holds the form's labels,
 * its amount and text inputs, its constraint layouts, icons and continue button, plus five nested
 * bindings for reusable sections. Both inflate methods end in bind, which resolves 32 child ids
 * one after another. For each of the five section containers, bind passes the found view to that
 * section's own bind before moving on. The private constructor runs only when every lookup
 * succeeds; the first missing id aborts with a NullPointerException that names it.
 */
package com.calnono.one.pl.sendmoney.ui.databinding;

import res.LayoutIds;
import res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.calnono.one.pl.ui.databinding.ItemDateSelectorBinding;
import com.calnono.one.presentation.view.button.DebouncingButton;
import com.calnono.one.presentation.view.image.ImageViewClickable;
import com.calnono.one.presentation.view.input.generic.GenericEditText;
import com.calnono.one.presentation.view.input.numeric.AmountEditText;

public final class FragmentSelveRiaFormBinding implements ViewBinding {
    /**
     * getRoot returns this field. It is the same object as scrollView, since bind passes the root
     * view for both.
     */
    private final NestedScrollView rootScroll;

    /**
     * This is the first child bind checks, so a layout without it fails before anything else is
     * examined.
     */
    public final TextView headerText;

    /**
     * The view with this id must be a ConstraintLayout. A view of another type fails in bind with
     * ClassCastException rather than the missing-view message.
     */
    public final ConstraintLayout amountLayout;

    /**
     * The field is typed as AmountEditText, so callers reach that class's members without casting.
     * The layout must declare that class, or a subclass, under ViewIds.amountInput.
     */
    public final AmountEditText amountInput;

    public final TextView amountLabel;

    public final TextView currencyText;

    public final TextView conceptText;

    /**
     * This field is held as a plain View because bind applies no cast to it, so any view type
     * under ViewIds.separator1 is accepted.
     */
    public final View separator1;

    /**
     * The type is AppCompatImageView, unlike calendarIcon, which only needs a framework ImageView.
     * The layout must use AppCompatImageView or a subclass here.
     */
    public final AppCompatImageView infoIcon;

    public final TextView infoText;

    public final ConstraintLayout dateLayout;

    public final TextView dateLabel;

    public final TextView dateValue;

    public final TextView periodLabel;

    /**
     * Like separator1, this is accepted as any View type.
     */
    public final View separator2;

    public final TextView periodTitle;

    /**
     * This field is a nested binding rather than a view. It is built by
     * ItemDateSelectorBinding.bind from the child with id ViewIds.dateSelector, so the section's
     * own views are reached through this object.
     */
    public final ItemDateSelectorBinding dateSelector;

    /**
     * The field is typed as ImageView, so any ImageView subclass in the layout passes the cast.
     */
    public final ImageView calendarIcon;

    /**
     * This is the continue button, looked up after the date section has already been bound.
     */
    public final DebouncingButton continueButton;

    public final ConstraintLayout payerLayout;

    /**
     * This is a GenericEditText, found after payerLayout and before the two TextViews that follow
     * it in bind.
     */
    public final GenericEditText conceptInput;

    public final TextView conceptHint;

    public final TextView conceptCounter;

    /**
     * The view must be an ImageViewClickable, or a subclass, under ViewIds.helpIcon; otherwise
     * bind throws ClassCastException.
     */
    public final ImageViewClickable helpIcon;

    /**
     * This nested binding is built by ItemSelveRiaFormPayerBinding.bind from the child with id
     * ViewIds.payerSection, immediately after that child is found.
     */
    public final ItemSelveRiaFormPayerBinding payerSection;

    public final TextView payerLabel;

    /**
     * This view is looked up under ViewIds.divider, not an id matching the field name.
     * FragmentSelveRiaPayersBinding uses the same id for its own divider, so renaming that id in
     * resources affects both lookups.
     */
    public final View periodDivider;

    /**
     * Nested binding for the period section. splitPaymentSection and cylaRelSection below are
     * built the same way.
     */
    public final ItemSelveRiaFormPeriodBinding periodSection;

    public final TextView periodHint;

    public final ItemSelveRiaFormSplitPaymentBinding splitPaymentSection;

    public final ItemSelveRiaFormCylaRelBinding cylaRelSection;

    public final TextView authorityLabel;

    /**
     * This is the last child bind checks. If bind gets past it, all 32 lookups have succeeded.
     */
    public final ConstraintLayout bottomLayout;

    /**
     * This view is not looked up. It is the root view cast to NestedScrollView, so it is the same
     * object that getRoot returns.
     */
    public final NestedScrollView scrollView;

    public static FragmentSelveRiaFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated against parent without attaching, then added by hand when
     * attachToParent is true, so parent must be non-null in that case. bind runs only after
     * addView. A layout missing any of the 32 children therefore throws while its root is already
     * a child of parent.
     */
    public static FragmentSelveRiaFormBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.fragmentSelveRiaForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The constructor is private, so instances come only from bind, which passes non-null
     * references for every looked-up child. The parameter order must match the argument list in
     * bind exactly, because the fields are assigned by position.
     */
    private FragmentSelveRiaFormBinding(NestedScrollView rootScroll,
            TextView headerText, ConstraintLayout amountLayout,
            AmountEditText amountInput, TextView amountLabel,
            TextView currencyText, TextView conceptText,
            View separator1, AppCompatImageView infoIcon,
            TextView infoText, ConstraintLayout dateLayout,
            TextView dateLabel, TextView dateValue,
            TextView periodLabel, View separator2,
            TextView periodTitle, ItemDateSelectorBinding dateSelector,
            ImageView calendarIcon, DebouncingButton continueButton,
            ConstraintLayout payerLayout, GenericEditText conceptInput,
            TextView conceptHint, TextView conceptCounter,
            ImageViewClickable helpIcon,
            ItemSelveRiaFormPayerBinding payerSection,
            TextView payerLabel, View periodDivider,
            ItemSelveRiaFormPeriodBinding periodSection,
            TextView periodHint,
            ItemSelveRiaFormSplitPaymentBinding splitPaymentSection,
            ItemSelveRiaFormCylaRelBinding cylaRelSection,
            TextView authorityLabel, ConstraintLayout bottomLayout,
            NestedScrollView scrollView) {
        this.rootScroll = rootScroll;
        this.headerText = headerText;
        this.amountLayout = amountLayout;
        this.amountInput = amountInput;
        this.amountLabel = amountLabel;
        this.currencyText = currencyText;
        this.conceptText = conceptText;
        this.separator1 = separator1;
        this.infoIcon = infoIcon;
        this.infoText = infoText;
        this.dateLayout = dateLayout;
        this.dateLabel = dateLabel;
        this.dateValue = dateValue;
        this.periodLabel = periodLabel;
        this.separator2 = separator2;
        this.periodTitle = periodTitle;
        this.dateSelector = dateSelector;
        this.calendarIcon = calendarIcon;
        this.continueButton = continueButton;
        this.payerLayout = payerLayout;
        this.conceptInput = conceptInput;
        this.conceptHint = conceptHint;
        this.conceptCounter = conceptCounter;
        this.helpIcon = helpIcon;
        this.payerSection = payerSection;
        this.payerLabel = payerLabel;
        this.periodDivider = periodDivider;
        this.periodSection = periodSection;
        this.periodHint = periodHint;
        this.splitPaymentSection = splitPaymentSection;
        this.cylaRelSection = cylaRelSection;
        this.authorityLabel = authorityLabel;
        this.bottomLayout = bottomLayout;
        this.scrollView = scrollView;
    }

    /**
     * Each step follows one pattern: store the id, look the child up, and go one level deeper only
     * if the child is non-null. Because id is overwritten just before each lookup, leaving the
     * nesting early leaves id equal to the first missing child's id. For example, suppose
     * headerText through infoText exist but dateLayout is absent. Nine checks pass, the tenth
     * fails, and the message names ViewIds.dateLayout. Cast failures are not caught and propagate
     * as ClassCastException.
     */
    public static FragmentSelveRiaFormBinding bind(View rootView) {
        int id;
        id = ViewIds.headerText;
        TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (headerText != null) {
            id = ViewIds.amountLayout;
            ConstraintLayout amountLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (amountLayout != null) {
                id = ViewIds.amountInput;
                AmountEditText amountInput = (AmountEditText) ViewBindings.findChildViewById(rootView, id);
                if (amountInput != null) {
                    id = ViewIds.amountLabel;
                    TextView amountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (amountLabel != null) {
                        id = ViewIds.currencyText;
                        TextView currencyText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (currencyText != null) {
                            id = ViewIds.conceptText;
                            TextView conceptText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (conceptText != null) {
                                id = ViewIds.separator1;
                                View separator1 = ViewBindings.findChildViewById(rootView, id);
                                if (separator1 != null) {
                                    id = ViewIds.infoIcon;
                                    AppCompatImageView infoIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (infoIcon != null) {
                                        id = ViewIds.infoText;
                                        TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (infoText != null) {
                                            id = ViewIds.dateLayout;
                                            ConstraintLayout dateLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (dateLayout != null) {
                                                id = ViewIds.dateLabel;
                                                TextView dateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (dateLabel != null) {
                                                    id = ViewIds.dateValue;
                                                    TextView dateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (dateValue != null) {
                                                        id = ViewIds.periodLabel;
                                                        TextView periodLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (periodLabel != null) {
                                                            id = ViewIds.separator2;
                                                            View separator2 = ViewBindings.findChildViewById(rootView, id);
                                                            if (separator2 != null) {
                                                                id = ViewIds.periodTitle;
                                                                TextView periodTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (periodTitle != null) {
                                                                    id = ViewIds.dateSelector;
                                                                    // Section containers are fetched as plain View,
                                                                    // because their typed access comes from the section
                                                                    // binding built next.
                                                                    View dateSelector = ViewBindings.findChildViewById(rootView, id);
                                                                    if (dateSelector != null) {
                                                                        // The nested binding is built at once, so any
                                                                        // exception from the nested bind propagates out
                                                                        // before calendarIcon and the later children are
                                                                        // examined. The outer missing-view message is then
                                                                        // never produced, even though id still holds
                                                                        // ViewIds.dateSelector.
                                                                        ItemDateSelectorBinding dateSelectorBinding = ItemDateSelectorBinding.bind(dateSelector);
                                                                        id = ViewIds.calendarIcon;
                                                                        ImageView calendarIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (calendarIcon != null) {
                                                                            id = ViewIds.continueButton;
                                                                            DebouncingButton continueButton = (DebouncingButton) ViewBindings.findChildViewById(rootView, id);
                                                                            if (continueButton != null) {
                                                                                id = ViewIds.payerLayout;
                                                                                ConstraintLayout payerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (payerLayout != null) {
                                                                                    id = ViewIds.conceptInput;
                                                                                    GenericEditText conceptInput = (GenericEditText) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (conceptInput != null) {
                                                                                        id = ViewIds.conceptHint;
                                                                                        TextView conceptHint = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (conceptHint != null) {
                                                                                            id = ViewIds.conceptCounter;
                                                                                            TextView conceptCounter = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (conceptCounter != null) {
                                                                                                id = ViewIds.helpIcon;
                                                                                                ImageViewClickable helpIcon = (ImageViewClickable) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (helpIcon != null) {
                                                                                                    id = ViewIds.payerSection;
                                                                                                    // Like dateSelector, this container is only checked
                                                                                                    // for presence here. Its typed views come from the
                                                                                                    // nested bind on the next line.
                                                                                                    View payerSection = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (payerSection != null) {
                                                                                                        // Any exception from this nested bind leaves the
                                                                                                        // later outer children, from payerLabel to
                                                                                                        // bottomLayout, unexamined.
                                                                                                        ItemSelveRiaFormPayerBinding payerSectionBinding = ItemSelveRiaFormPayerBinding.bind(payerSection);
                                                                                                        id = ViewIds.payerLabel;
                                                                                                        TextView payerLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (payerLabel != null) {
                                                                                                            id = ViewIds.divider;
                                                                                                            // The field is named periodDivider but is filled
                                                                                                            // from the shared ViewIds.divider lookup. In a
                                                                                                            // missing-view message this child appears under the
                                                                                                            // divider id name.
                                                                                                            View periodDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (periodDivider != null) {
                                                                                                                id = ViewIds.periodSection;
                                                                                                                View periodSection = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (periodSection != null) {
                                                                                                                    // The period section is bound before periodHint is
                                                                                                                    // looked up. A failure inside it therefore masks a
                                                                                                                    // missing periodHint.
                                                                                                                    ItemSelveRiaFormPeriodBinding periodSectionBinding = ItemSelveRiaFormPeriodBinding.bind(periodSection);
                                                                                                                    id = ViewIds.periodHint;
                                                                                                                    TextView periodHint = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (periodHint != null) {
                                                                                                                        id = ViewIds.splitPaymentSection;
                                                                                                                        View splitPaymentSection = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (splitPaymentSection != null) {
                                                                                                                            // The split-payment section is bound the same way as
                                                                                                                            // the period section, between the periodHint and
                                                                                                                            // cylaRelSection lookups.
                                                                                                                            ItemSelveRiaFormSplitPaymentBinding splitPaymentSectionBinding = ItemSelveRiaFormSplitPaymentBinding.bind(splitPaymentSection);
                                                                                                                            id = ViewIds.cylaRelSection;
                                                                                                                            View cylaRelSection = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (cylaRelSection != null) {
                                                                                                                                // This is the last of the five nested bindings. Only
                                                                                                                                // the authorityLabel and bottomLayout lookups follow
                                                                                                                                // it.
                                                                                                                                ItemSelveRiaFormCylaRelBinding cylaRelSectionBinding = ItemSelveRiaFormCylaRelBinding.bind(cylaRelSection);
                                                                                                                                id = ViewIds.authorityLabel;
                                                                                                                                TextView authorityLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (authorityLabel != null) {
                                                                                                                                    id = ViewIds.bottomLayout;
                                                                                                                                    ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (bottomLayout != null) {
                                                                                                                                        // The root is cast, not searched. A root that is not
                                                                                                                                        // a NestedScrollView throws ClassCastException only
                                                                                                                                        // here, after all 32 lookups have passed. The same
                                                                                                                                        // cast is repeated for the constructor's first
                                                                                                                                        // argument, so rootScroll and scrollView end up
                                                                                                                                        // identical.
                                                                                                                                        NestedScrollView scrollView = (NestedScrollView) rootView;
                                                                                                                                        // The arguments must follow the constructor's
                                                                                                                                        // parameter order. Many neighbours share a type,
                                                                                                                                        // such as TextView, ConstraintLayout or View, so
                                                                                                                                        // swapping two of them would still compile and wire
                                                                                                                                        // the wrong view into a field.
                                                                                                                                        return new FragmentSelveRiaFormBinding((NestedScrollView) rootView, headerText, amountLayout, amountInput, amountLabel, currencyText, conceptText, separator1, infoIcon, infoText, dateLayout, dateLabel, dateValue, periodLabel, separator2, periodTitle, dateSelectorBinding, calendarIcon, continueButton, payerLayout, conceptInput, conceptHint, conceptCounter, helpIcon, payerSectionBinding, payerLabel, periodDivider, periodSectionBinding, periodHint, splitPaymentSectionBinding, cylaRelSectionBinding, authorityLabel, bottomLayout, scrollView);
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
        // This line is reached only when some lookup returned null. getResourceName turns the
        // saved id into "package:id/name" text, so the message shows which child the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public NestedScrollView getRoot() {
        return rootScroll;
    }
}
