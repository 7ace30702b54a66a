package com.calnono.flame.components.bridge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment

/**
 * Android framework base class for using composable content within an Android view system
 * See [ComposeDialogFragmentDelegate]
 */
abstract class ComposeDialogFragment :
    DialogFragment(),
    ComposeDialogFragmentDelegate {

    /**
     * The container is not used; the view is built from the inflater's context so it uses the
     * fragment's inflation context.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = createComposeView(inflater.context)
}
