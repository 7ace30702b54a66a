/*
 * Hosts a sample dialog whose view comes from createComposeView and whose content, from
 * renderContent, is ComposeDialogContent with its dismiss and button-click callbacks wired back to
 * this fragment.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.calnono.one.ui.compose.bridge.ComposeFragmentDelegate2
import app.common.view.showToast

class ComposeDialogSampleFragment : DialogFragment(), ComposeFragmentDelegate2 {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = createComposeView(inflater.context)

    @Composable
    override fun renderContent() {
        ComposeDialogContent(
            onDismiss = { dismissAllowingStateLoss() },
            onButtonClick = { showToast("Button clicked!") }
        )
    }
}
