/*
 * Helpers that open PolandGenericDialogFragment from a fragment and receive its button result.
 * showGenericDialog packs its parameters under the argument keys the dialog reads and shows it on
 * the given manager. listenForResult registers a fragment result listener on a request key and
 * manager, and dispatchResult turns the returned int into one of three callbacks. A caller and a
 * listener meet only if both use the same request key and fragment manager, which the defaults of
 * both functions provide.
 */
package com.calnono.one.pl.ui.view.dialog

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.common.view.showDialogSafely

private fun dispatchResult(
    onPositive: () -> Unit,
    onNegative: () -> Unit,
    onClose: () -> Unit,
    requestKey: String,
    bundle: Bundle
) {
    val action = bundle.getInt(
        PolandGenericDialogFragment.EXTRA_BUTTON_ACTION_RESULT
    )
    // Values that match no DialogButtonAction call no callback, since the when has no else branch.
    when (action) {
        PolandGenericDialogFragment.DialogButtonAction.POSITIVE.value -> onPositive()
        PolandGenericDialogFragment.DialogButtonAction.NEGATIVE.value -> onNegative()
        PolandGenericDialogFragment.DialogButtonAction.CLOSE.value -> onClose()
    }
}

fun Fragment.listenForResult(
    resultRequestKey: String = "POLAND_GENERIC_DIALOG_REQUEST_KEY",
    onPositive: () -> Unit,
    onNegative: () -> Unit = {},
    onClose: () -> Unit = {},
    fragmentManager: FragmentManager = parentFragmentManager
) {
    // viewLifecycleOwner requires the fragment's view to exist, so this must be called after
    // onCreateView; the listener is removed when that view is destroyed.
    fragmentManager.setFragmentResultListener(
        resultRequestKey,
        viewLifecycleOwner
    ) { requestKey, result ->
        dispatchResult(
            onPositive,
            onNegative,
            onClose,
            requestKey,
            result
        )
    }
}

fun Fragment.showGenericDialog(
    resultRequestKey: String = "POLAND_GENERIC_DIALOG_REQUEST_KEY",
    icon: Int? = null,
    title: CharSequence = "",
    description: CharSequence,
    buttonPositive: CharSequence,
    buttonNegative: CharSequence = "",
    autoDismiss: Boolean = true,
    showClose: Boolean = true,
    isCancelable: Boolean = true,
    buttonsLayoutHorizontal: Boolean = true,
    dismissOnClose: Boolean = true,
    fragmentManager: FragmentManager = parentFragmentManager
) {
    // A null icon is stored as null, which the dialog reads back as 0 and then treats as no icon.
    val args = bundleOf(
        PolandGenericDialogFragment.EXTRA_REQUEST_KEY to resultRequestKey,
        PolandGenericDialogFragment.EXTRA_ICON to icon,
        PolandGenericDialogFragment.EXTRA_TITLE to title,
        PolandGenericDialogFragment.EXTRA_DESCRIPTION to description,
        PolandGenericDialogFragment.EXTRA_POSITIVE_LABEL to buttonPositive,
        PolandGenericDialogFragment.EXTRA_NEGATIVE_LABEL to buttonNegative,
        PolandGenericDialogFragment.EXTRA_AUTO_DISMISS to autoDismiss,
        PolandGenericDialogFragment.EXTRA_SHOW_CLOSE to showClose,
        PolandGenericDialogFragment.EXTRA_IS_CANCELABLE to isCancelable,
        PolandGenericDialogFragment.EXTRA_BUTTON_LAYOUT_HORIZONTAL to buttonsLayoutHorizontal,
        PolandGenericDialogFragment.EXTRA_DISMISS_ON_CLOSE to dismissOnClose
    )
    PolandGenericDialogFragment().apply {
        arguments = args
    }.showDialogSafely(
        fragmentManager = fragmentManager
    )
}
