/*
 * Extension helpers on LoadingFragmentManager. One maps a loading flag to showing or hiding the
 * loader for a fragment. The other shows a FlameLoadingDialogFragment through showDialog.
 */
package com.calnono.one.pl.ui.extension

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.pl.ui.manager.loader.FlameLoadingDialogFragment

fun LoadingFragmentManager.setLoading(loading: Boolean, fragment: Fragment) {
    if (loading) {
        showPaladiumLoading(fragment)
    } else {
        hideLoading(fragment)
    }
}

/**
 * A null title or message id is not stored by newInstance, so the dialog keeps its own default
 * text for it.
 */
fun LoadingFragmentManager.showLoadingDialog(
    fragment: Fragment,
    @StringRes titleResId: Int? = null,
    @StringRes messageResId: Int? = null,
    delay: Int = 150,
    onBackPressed: (() -> Unit)? = null
) {
    showDialog(
        fragment = fragment,
        dialog = FlameLoadingDialogFragment.newInstance(titleResId, messageResId),
        delay = delay,
        onBackPressed = onBackPressed
    )
}
