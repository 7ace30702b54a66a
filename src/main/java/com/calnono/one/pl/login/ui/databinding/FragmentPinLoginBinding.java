/*
 * Binds the PIN login layout into one object: a FrameLayout root with a ten-button keypad in a
 * table, a motion layout, several text views, three Compose views and two nested bindings for
 * child views. Both inflate overloads inflate the layout with attachToRoot false, optionally add
 * it to the parent and pass the root to bind. bind walks thirty-two id lookups in a fixed order,
 * nesting one if per lookup, and builds the object only when every lookup finds a view. The first
 * null lookup ends the walk with a NullPointerException naming that id. Each field is final and
 * public, so callers read views straight from the instance.
 */
package com.calnono.one.pl.login.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.calnono.one.presentation.view.image.ImageViewClickable;

import resources.LayoutIds;
import resources.ViewIds;

public final class FragmentPinLoginBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind gives frameLayout the same cast root, so the two fields refer to
     * one object.
     */
    private final FrameLayout rootView;

    /**
     * Found by mTextView1, the first id bind checks, so a layout missing it fails before any other
     * lookup.
     */
    public final AppCompatTextView titleText;

    /**
     * Found by mImageView and then mImageView2, the second and third lookups in bind.
     */
    public final AppCompatImageView imageView;

    public final AppCompatImageView secondImageView;

    /**
     * Found by mButton7, which is separate from the ten mKeyButton ids that bind checks later.
     */
    public final AppCompatButton button;

    /**
     * Found by mPinLayout as a ConstraintLayout; the textView after it comes from mPinTextView.
     */
    public final ConstraintLayout layout;

    public final AppCompatTextView textView;

    /**
     * Typed as MotionLayout, so the child under mMotionLayout must be that class or the assignment
     * in bind throws ClassCastException.
     */
    public final MotionLayout motionLayout;

    /**
     * Required like every other view here: a layout without mGuideLine fails bind before any key
     * button is checked.
     */
    public final Guideline guideline;

    /**
     * keyButton1 to keyButton10 match mKeyButton1 to mKeyButton10 one to one and are checked in
     * numeric order. With keyButton4 missing, the message names mKeyButton4 even if later keys are
     * also absent.
     */
    public final AppCompatButton keyButton1;

    public final AppCompatButton keyButton2;

    public final AppCompatButton keyButton3;

    public final AppCompatButton keyButton4;

    public final AppCompatButton keyButton5;

    public final AppCompatButton keyButton6;

    public final AppCompatButton keyButton7;

    public final AppCompatButton keyButton8;

    public final AppCompatButton keyButton9;

    public final AppCompatButton keyButton10;

    /**
     * Found by mClosePin and typed as ImageViewClickable, not AppCompatImageView, so a plain image
     * view under that id fails the cast.
     */
    public final ImageViewClickable clickableImage;

    /**
     * Found by mHelpText, the lookup that follows clickableImage.
     */
    public final AppCompatTextView helpText;

    /**
     * leftLayout and rightLayout come from mLeftLayout and mRightLayout, both LinearLayout,
     * checked before the keypad table.
     */
    public final LinearLayout leftLayout;

    public final LinearLayout rightLayout;

    /**
     * Found by mPinKeypad. bind does not check that the key buttons sit inside this table, only
     * that each id is found below the root.
     */
    public final TableLayout keypadTable;

    /**
     * The three ComposeViews are distinct views: mComposeView, mComposeView2 and
     * mBraraVioComposeView, in that order.
     */
    public final ComposeView composeView;

    /**
     * Found by mComposeView2, directly after composeView.
     */
    public final ComposeView secondComposeView;

    /**
     * Found by mForgot; secondaryText after it comes from mSecondaryText and is the last lookup
     * before the root cast.
     */
    public final AppCompatTextView forgotText;

    public final AppCompatTextView secondaryText;

    /**
     * Not found by id: the root itself, cast in bind once the first twenty-seven lookups have
     * passed.
     */
    public final FrameLayout frameLayout;

    /**
     * Found by mBraraVioLayout, the first lookup after the root cast.
     */
    public final ConstraintLayout balanceLayout;

    /**
     * Found by mBalanceText; it is typed as AppCompatTextView, so another class under that id
     * fails the cast.
     */
    public final AppCompatTextView balanceText;

    /**
     * Found by mBraraVioComposeView, after balanceText.
     */
    public final ComposeView thirdComposeView;

    /**
     * Nested binding built from the child found by mBraraVioView; that child's own views are
     * reached through this object.
     */
    public final BraraVioViewBinding braraVio;

    /**
     * Nested binding built from the child found by mBraraVioChevronView, the last id bind checks.
     */
    public final BraraVioChevronViewBinding braraVioChevron;

    /**
     * Private: the only caller is bind, which reaches it only after every one of its lookups has
     * found a view.
     */
    private FragmentPinLoginBinding(FrameLayout rootView, AppCompatTextView titleText,
                                    AppCompatImageView imageView, AppCompatImageView secondImageView,
                                    AppCompatButton button, ConstraintLayout layout, AppCompatTextView textView,
                                    MotionLayout motionLayout, Guideline guideline, AppCompatButton keyButton1,
                                    AppCompatButton keyButton2, AppCompatButton keyButton3,
                                    AppCompatButton keyButton4, AppCompatButton keyButton5,
                                    AppCompatButton keyButton6, AppCompatButton keyButton7,
                                    AppCompatButton keyButton8, AppCompatButton keyButton9,
                                    AppCompatButton keyButton10, ImageViewClickable clickableImage,
                                    AppCompatTextView helpText, LinearLayout leftLayout, LinearLayout rightLayout,
                                    TableLayout keypadTable, ComposeView composeView, ComposeView secondComposeView,
                                    AppCompatTextView forgotText, AppCompatTextView secondaryText,
                                    FrameLayout frameLayout,
                                    ConstraintLayout balanceLayout, AppCompatTextView balanceText,
                                    ComposeView thirdComposeView, BraraVioViewBinding braraVio,
                                    BraraVioChevronViewBinding braraVioChevron) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.button = button;
        this.layout = layout;
        this.textView = textView;
        this.motionLayout = motionLayout;
        this.guideline = guideline;
        this.keyButton1 = keyButton1;
        this.keyButton2 = keyButton2;
        this.keyButton3 = keyButton3;
        this.keyButton4 = keyButton4;
        this.keyButton5 = keyButton5;
        this.keyButton6 = keyButton6;
        this.keyButton7 = keyButton7;
        this.keyButton8 = keyButton8;
        this.keyButton9 = keyButton9;
        this.keyButton10 = keyButton10;
        this.clickableImage = clickableImage;
        this.helpText = helpText;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.keypadTable = keypadTable;
        this.composeView = composeView;
        this.secondComposeView = secondComposeView;
        this.forgotText = forgotText;
        this.secondaryText = secondaryText;
        this.frameLayout = frameLayout;
        this.balanceLayout = balanceLayout;
        this.balanceText = balanceText;
        this.thirdComposeView = thirdComposeView;
        this.braraVio = braraVio;
        this.braraVioChevron = braraVioChevron;
    }

    /**
     * Short form of inflate(inflater, null, false): no parent, nothing attached, and no layout
     * params generated for the root from a parent.
     */
    public static FragmentPinLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets attachToRoot false. When attachToParent is true the root is added
     * afterwards with addView, which throws NullPointerException if parent is null. bind then runs
     * on the root either way, so a layout missing a required view fails after it has already been
     * added to parent.
     */
    public static FragmentPinLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.fragment_pin_login, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    /**
     * Every step sets id before its lookup and descends one level only on a non-null result, so
     * falling out of the nest leaves id at the first missing view. For example, if mKeyButton7 is
     * absent, the first fourteen lookups pass (eight views, then mKeyButton1 to mKeyButton6) and
     * the message names mKeyButton7.
     */
    public static FragmentPinLoginBinding bind(View rootView) {
        int id;
        id = ViewIds.mTextView1;
        // Each typed assignment casts the found view, so a child of another class with this id
        // throws ClassCastException instead of reaching the missing-view message.
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ViewIds.mImageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = ViewIds.mImageView2;
                AppCompatImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
                if (secondImageView != null) {
                    id = ViewIds.mButton7;
                    AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
                    if (button != null) {
                        id = ViewIds.mPinLayout;
                        ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
                        if (layout != null) {
                            id = ViewIds.mPinTextView;
                            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
                            if (textView != null) {
                                id = ViewIds.mMotionLayout;
                                MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
                                if (motionLayout != null) {
                                    id = ViewIds.mGuideLine;
                                    Guideline guideline = ViewBindings.findChildViewById(rootView, id);
                                    if (guideline != null) {
                                        // The ten key-button lookups follow the guideline
                                        // directly. Reordering them changes only which id a
                                        // multiple-miss layout reports, not the result when all
                                        // are present.
                                        id = ViewIds.mKeyButton1;
                                        AppCompatButton keyButton1 = ViewBindings.findChildViewById(rootView, id);
                                        if (keyButton1 != null) {
                                            id = ViewIds.mKeyButton2;
                                            AppCompatButton keyButton2 = ViewBindings.findChildViewById(rootView, id);
                                            if (keyButton2 != null) {
                                                id = ViewIds.mKeyButton3;
                                                AppCompatButton keyButton3 = ViewBindings.findChildViewById(rootView, id);
                                                if (keyButton3 != null) {
                                                    id = ViewIds.mKeyButton4;
                                                    AppCompatButton keyButton4 = ViewBindings.findChildViewById(rootView, id);
                                                    if (keyButton4 != null) {
                                                        id = ViewIds.mKeyButton5;
                                                        AppCompatButton keyButton5 = ViewBindings.findChildViewById(rootView, id);
                                                        if (keyButton5 != null) {
                                                            id = ViewIds.mKeyButton6;
                                                            AppCompatButton keyButton6 = ViewBindings.findChildViewById(rootView, id);
                                                            if (keyButton6 != null) {
                                                                id = ViewIds.mKeyButton7;
                                                                AppCompatButton keyButton7 = ViewBindings.findChildViewById(rootView, id);
                                                                if (keyButton7 != null) {
                                                                    id = ViewIds.mKeyButton8;
                                                                    AppCompatButton keyButton8 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (keyButton8 != null) {
                                                                        id = ViewIds.mKeyButton9;
                                                                        AppCompatButton keyButton9 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (keyButton9 != null) {
                                                                            id = ViewIds.mKeyButton10;
                                                                            AppCompatButton keyButton10 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (keyButton10 != null) {
                                                                                id = ViewIds.mClosePin;
                                                                                ImageViewClickable clickableImage = ViewBindings.findChildViewById(rootView, id);
                                                                                if (clickableImage != null) {
                                                                                    id = ViewIds.mHelpText;
                                                                                    AppCompatTextView helpText = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (helpText != null) {
                                                                                        id = ViewIds.mLeftLayout;
                                                                                        LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (leftLayout != null) {
                                                                                            id = ViewIds.mRightLayout;
                                                                                            LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (rightLayout != null) {
                                                                                                id = ViewIds.mPinKeypad;
                                                                                                TableLayout keypadTable = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (keypadTable != null) {
                                                                                                    // mComposeView and mComposeView2 are checked here,
                                                                                                    // while mBraraVioComposeView is checked only after
                                                                                                    // the balance views.
                                                                                                    id = ViewIds.mComposeView;
                                                                                                    ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (composeView != null) {
                                                                                                        id = ViewIds.mComposeView2;
                                                                                                        ComposeView secondComposeView = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (secondComposeView != null) {
                                                                                                            id = ViewIds.mForgot;
                                                                                                            AppCompatTextView forgotText = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (forgotText != null) {
                                                                                                                id = ViewIds.mSecondaryText;
                                                                                                                AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (secondaryText != null) {
                                                                                                                    // Cast here and not at the start, so a root of the
                                                                                                                    // wrong class throws ClassCastException only if all
                                                                                                                    // twenty-seven lookups above found their views.
                                                                                                                    FrameLayout frameLayout = (FrameLayout)rootView;
                                                                                                                    id = ViewIds.mBraraVioLayout;
                                                                                                                    // The five lookups that remain run only after the
                                                                                                                    // root cast has succeeded.
                                                                                                                    ConstraintLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (balanceLayout != null) {
                                                                                                                        id = ViewIds.mBalanceText;
                                                                                                                        AppCompatTextView balanceText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (balanceText != null) {
                                                                                                                            id = ViewIds.mBraraVioComposeView;
                                                                                                                            ComposeView thirdComposeView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (thirdComposeView != null) {
                                                                                                                                id = ViewIds.mBraraVioView;
                                                                                                                                // Found as a plain View and then passed to
                                                                                                                                // BraraVioViewBinding.bind(). Anything thrown by
                                                                                                                                // that call propagates before
                                                                                                                                // mBraraVioChevronView is looked up, so it
                                                                                                                                // bypasses the message below.
                                                                                                                                View view3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (view3 != null) {
                                                                                                                                    // view3 is passed on as an untyped View with no cast
                                                                                                                                    // here; any type it needs is checked by
                                                                                                                                    // BraraVioViewBinding.bind, not by this method.
                                                                                                                                    BraraVioViewBinding braraVio = BraraVioViewBinding.bind(view3);
                                                                                                                                    id = ViewIds.mBraraVioChevronView;
                                                                                                                                    // This is the last lookup. It is handled the same
                                                                                                                                    // way, with BraraVioChevronViewBinding.bind(),
                                                                                                                                    // and any exception from that call also bypasses the
                                                                                                                                    // message below.
                                                                                                                                    View view2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (view2 != null) {
                                                                                                                                        // The outer object is built only after this nested
                                                                                                                                        // bind returns, so both nested bindings exist before
                                                                                                                                        // the constructor runs.
                                                                                                                                        BraraVioChevronViewBinding braraVioChevron = BraraVioChevronViewBinding.bind(view2);
                                                                                                                                        // All thirty-two lookups found a view. rootView is
                                                                                                                                        // cast again here, so the root field and frameLayout
                                                                                                                                        // hold the same object.
                                                                                                                                        return new FragmentPinLoginBinding((FrameLayout)rootView, titleText, imageView, secondImageView, button, layout, textView, motionLayout, guideline, keyButton1, keyButton2, keyButton3, keyButton4, keyButton5, keyButton6, keyButton7, keyButton8, keyButton9, keyButton10, clickableImage, helpText, leftLayout, rightLayout, keypadTable, composeView, secondComposeView, forgotText, secondaryText, frameLayout, balanceLayout, balanceText, thirdComposeView, braraVio, braraVioChevron);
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
        // getResourceName turns the int still held in id into its full package:type/entry name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public FrameLayout getRoot() {
        // Same object as the public frameLayout field.
        return this.rootView;
    }
}
