/*
 * Binds the views of the payee input layout to typed fields, so callers reach each child without
 * doing their own lookups. Either inflate overload inflates the layout and passes the new root to
 * bind. bind looks up each required child by id in a fixed nested order. Only when every lookup
 * succeeds does it call the private constructor, which stores the views in public final fields. If
 * any lookup returns null, bind stops there and throws a NullPointerException that names the first
 * missing id. getRoot returns the top view, which is the same object as payeeInputRoot.
 */
package com.calnono.one.sendmoneyone.ui.databinding;

import res.ViewIds;
import res.LayoutIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.calnono.flame.components.view.image.ProfileAvatarView;
import com.calnono.one.components.view.button.OneCheckBox;
import com.calnono.one.components.view.button.OneFloatingButton;
import com.calnono.one.components.view.destinationcountry.OneIbanDestinationCountryView;
import com.calnono.one.components.view.input.regular.OneInputRegularView;
import com.calnono.one.components.view.input.select.OneInputActionView;
import com.calnono.one.components.view.textview.OneLabelView;

/**
 * Instances come only from bind, directly or through inflate, so a binding that exists always
 * holds a non-null reference in every field. The fields are final, so one binding stays tied to
 * one inflated view tree; a new tree needs a new bind call.
 */
public final class FragmentPayeeOneInputBinding implements ViewBinding {
    /**
     * Private and returned through getRoot. It is the same instance as payeeInputRoot, because
     * bind casts the one rootView for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout inputFirstLayout;

    @NonNull
    public final ConstraintLayout inputSecondLayout;

    /**
     * Not found by an id lookup: bind fills it by casting rootView itself. It therefore always
     * equals getRoot(), and it is the only field that does not come from a child lookup.
     */
    @NonNull
    public final ConstraintLayout payeeInputRoot;

    @NonNull
    public final ProfileAvatarView avatarView;

    @NonNull
    public final OneCheckBox inputCheckBox;

    @NonNull
    public final OneFloatingButton inputFloatingButton;

    @NonNull
    public final OneIbanDestinationCountryView inputDestinationCountry;

    @NonNull
    public final OneInputActionView inputActionView;

    @NonNull
    public final Group inputGroup;

    @NonNull
    public final OneInputRegularView firstRegularInput;

    @NonNull
    public final OneInputRegularView secondRegularInput;

    @NonNull
    public final OneInputRegularView thirdRegularInput;

    @NonNull
    public final OneInputRegularView fourthRegularInput;

    @NonNull
    public final OneInputRegularView fifthRegularInput;

    @NonNull
    public final OneInputRegularView sixthRegularInput;

    @NonNull
    public final OneLabelView firstLabel;

    @NonNull
    public final OneLabelView secondLabel;

    @NonNull
    public final OneLabelView thirdLabel;

    @NonNull
    public final OneLabelView fourthLabel;

    @NonNull
    public final OneLabelView fifthLabel;

    @NonNull
    public final NestedScrollView inputScrollView;

    @NonNull
    public final OneLabelView sixthLabel;

    @NonNull
    public final OneLabelView seventhLabel;

    /**
     * Private, so bind is the only way in. The arguments are matched by position, and many share a
     * type: six OneInputRegularView and seven OneLabelView. Swapping two of the same type still
     * compiles but wires the wrong view to a field, so the order here must match the call in bind
     * exactly.
     */
    private FragmentPayeeOneInputBinding(@NonNull final ConstraintLayout rootView,
                                         @NonNull final ConstraintLayout inputFirstLayout,
                                         @NonNull final ConstraintLayout inputSecondLayout,
                                         @NonNull final ConstraintLayout payeeInputRoot,
                                         @NonNull final ProfileAvatarView avatarView,
                                         @NonNull final OneCheckBox inputCheckBox,
                                         @NonNull final OneFloatingButton inputFloatingButton,
                                         @NonNull final OneIbanDestinationCountryView inputDestinationCountry,
                                         @NonNull final OneInputActionView inputActionView,
                                         @NonNull final Group inputGroup,
                                         @NonNull final OneInputRegularView firstRegularInput,
                                         @NonNull final OneInputRegularView secondRegularInput,
                                         @NonNull final OneInputRegularView thirdRegularInput,
                                         @NonNull final OneInputRegularView fourthRegularInput,
                                         @NonNull final OneInputRegularView fifthRegularInput,
                                         @NonNull final OneInputRegularView sixthRegularInput,
                                         @NonNull final OneLabelView firstLabel,
                                         @NonNull final OneLabelView secondLabel,
                                         @NonNull final OneLabelView thirdLabel,
                                         @NonNull final OneLabelView fourthLabel,
                                         @NonNull final OneLabelView fifthLabel,
                                         @NonNull final NestedScrollView inputScrollView,
                                         @NonNull final OneLabelView sixthLabel,
                                         @NonNull final OneLabelView seventhLabel) {
        this.rootView = rootView;
        this.inputFirstLayout = inputFirstLayout;
        this.inputSecondLayout = inputSecondLayout;
        this.payeeInputRoot = payeeInputRoot;
        this.avatarView = avatarView;
        this.inputCheckBox = inputCheckBox;
        this.inputFloatingButton = inputFloatingButton;
        this.inputDestinationCountry = inputDestinationCountry;
        this.inputActionView = inputActionView;
        this.inputGroup = inputGroup;
        this.firstRegularInput = firstRegularInput;
        this.secondRegularInput = secondRegularInput;
        this.thirdRegularInput = thirdRegularInput;
        this.fourthRegularInput = fourthRegularInput;
        this.fifthRegularInput = fifthRegularInput;
        this.sixthRegularInput = sixthRegularInput;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.inputScrollView = inputScrollView;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
    }

    /**
     * Returns the view stored at construction, which is the cast rootView passed to bind. No
     * lookup is done on each call.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false. With no parent, LayoutInflater does not turn the layout_*
     * attributes of the layout's root into LayoutParams, so whoever adds this root to a container
     * must supply the params.
     */
    @NonNull
    public static FragmentPayeeOneInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because addView is
     * then called on it. A null parent with false is allowed and behaves like the one-argument
     * overload.
     */
    @NonNull
    public static FragmentPayeeOneInputBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attaching is requested. With true,
        // LayoutInflater returns the parent instead of the inflated view, and bind would then cast
        // and search the wrong view. Passing parent still lets its LayoutParams type be built for
        // the root.
        View root = inflater.inflate(LayoutIds.fragment_payee_one_input, parent, false);
        if (attachToParent) {
            // The inflated root is added as the last child of parent, using the LayoutParams made
            // during inflation.
            parent.addView(root);
        }
        // bind either returns a full binding or throws, so this overload never returns null.
        return bind(root);
    }

    /**
     * Works on any view that is the root of this layout, whether it came from inflate or was
     * inflated elsewhere. Each lookup is nested inside the success of the one before it, so
     * control reaches the constructor only if all of them succeed. The first failure falls
     * straight through to the throw at the end.
     */
    @NonNull
    public static FragmentPayeeOneInputBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup being tried. It is updated before every lookup, so when a
        // lookup fails it still names the view that was missing and the error message can report
        // it.
        int id;
        id = ViewIds.input_first_layout;
        // ViewBindings.findChildViewById searches the descendants of rootView but not rootView
        // itself, and returns null when nothing has the id. That is why the root is never found
        // through this helper.
        ConstraintLayout inputFirstLayout = ViewBindings.findChildViewById(rootView, id);
        if (inputFirstLayout != null) {
            id = ViewIds.input_second_layout;
            ConstraintLayout inputSecondLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputSecondLayout != null) {
                // The root cannot be found through a child lookup, so it is taken by casting. If
                // the layout's root is another type, this throws ClassCastException, and only
                // after the two lookups above have succeeded.
                ConstraintLayout payeeInputRoot = (ConstraintLayout) rootView;

                // The id name avatar_view is also used in another layout in this package. The
                // search is limited to this rootView, so the other layout's view is never picked
                // up.
                id = ViewIds.avatar_view;
                ProfileAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
                if (avatarView != null) {
                    id = ViewIds.input_check_box;
                    OneCheckBox inputCheckBox = ViewBindings.findChildViewById(rootView, id);
                    if (inputCheckBox != null) {
                        id = ViewIds.input_floating_button;
                        OneFloatingButton inputFloatingButton = ViewBindings.findChildViewById(rootView, id);
                        if (inputFloatingButton != null) {
                            id = ViewIds.input_destination_country;
                            OneIbanDestinationCountryView inputDestinationCountry = ViewBindings.findChildViewById(rootView, id);
                            if (inputDestinationCountry != null) {
                                id = ViewIds.input_action_view;
                                OneInputActionView inputActionView = ViewBindings.findChildViewById(rootView, id);
                                if (inputActionView != null) {
                                    id = ViewIds.input_group;
                                    // A ConstraintLayout Group is a view object in the tree, so it
                                    // is found by id like any other child and is just as required:
                                    // if it is missing, binding fails here.
                                    Group inputGroup = ViewBindings.findChildViewById(rootView, id);
                                    if (inputGroup != null) {
                                        id = ViewIds.first_regular_input;
                                        OneInputRegularView firstRegularInput = ViewBindings.findChildViewById(rootView, id);
                                        if (firstRegularInput != null) {
                                            id = ViewIds.second_regular_input;
                                            OneInputRegularView secondRegularInput = ViewBindings.findChildViewById(rootView, id);
                                            if (secondRegularInput != null) {
                                                id = ViewIds.third_regular_input;
                                                OneInputRegularView thirdRegularInput = ViewBindings.findChildViewById(rootView, id);
                                                if (thirdRegularInput != null) {
                                                    id = ViewIds.fourth_regular_input;
                                                    OneInputRegularView fourthRegularInput = ViewBindings.findChildViewById(rootView, id);
                                                    if (fourthRegularInput != null) {
                                                        id = ViewIds.fifth_regular_input;
                                                        OneInputRegularView fifthRegularInput = ViewBindings.findChildViewById(rootView, id);
                                                        if (fifthRegularInput != null) {
                                                            id = ViewIds.sixth_regular_input;
                                                            OneInputRegularView sixthRegularInput = ViewBindings.findChildViewById(rootView, id);
                                                            if (sixthRegularInput != null) {
                                                                id = ViewIds.first_label;
                                                                OneLabelView firstLabel = ViewBindings.findChildViewById(rootView, id);
                                                                if (firstLabel != null) {
                                                                    id = ViewIds.second_label;
                                                                    OneLabelView secondLabel = ViewBindings.findChildViewById(rootView, id);
                                                                    if (secondLabel != null) {
                                                                        id = ViewIds.third_label;
                                                                        OneLabelView thirdLabel = ViewBindings.findChildViewById(rootView, id);
                                                                        if (thirdLabel != null) {
                                                                            id = ViewIds.fourth_label;
                                                                            OneLabelView fourthLabel = ViewBindings.findChildViewById(rootView, id);
                                                                            if (fourthLabel != null) {
                                                                                id = ViewIds.fifth_label;
                                                                                OneLabelView fifthLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                if (fifthLabel != null) {
                                                                                    // The scroll view is looked up after the fifth
                                                                                    // label. If both are missing, the error names
                                                                                    // fifth_label, because the order of the lookups
                                                                                    // decides which id is reported.
                                                                                    id = ViewIds.input_scroll_view;
                                                                                    NestedScrollView inputScrollView = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (inputScrollView != null) {
                                                                                        id = ViewIds.sixth_label;
                                                                                        OneLabelView sixthLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (sixthLabel != null) {
                                                                                            id = ViewIds.seventh_label;
                                                                                            OneLabelView seventhLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (seventhLabel != null) {
                                                                                                // rootView is cast a second time for the private
                                                                                                // root field. The cast at payeeInputRoot has already
                                                                                                // succeeded, so this one cannot fail, and both
                                                                                                // fields refer to the same object.
                                                                                                return new FragmentPayeeOneInputBinding((ConstraintLayout) rootView, inputFirstLayout,
                                                                                                        inputSecondLayout, payeeInputRoot, avatarView, inputCheckBox, inputFloatingButton, inputDestinationCountry, inputActionView,
                                                                                                        inputGroup, firstRegularInput, secondRegularInput, thirdRegularInput, fourthRegularInput, fifthRegularInput, sixthRegularInput,
                                                                                                        firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, inputScrollView, sixthLabel,
                                                                                                        seventhLabel);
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
        // Reached only when a lookup returned null. Example: every lookup through input_group
        // succeeds but first_regular_input is missing. id then still holds
        // ViewIds.first_regular_input, and getResourceName turns it into the package:type/entry
        // form of that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id in lookup order is named, even if several are absent. Fixing a
        // layout can therefore reveal the next missing id on the following run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
