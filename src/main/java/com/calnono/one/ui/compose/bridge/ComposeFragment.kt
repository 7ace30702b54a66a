/*
 * Base fragment whose view is a ComposeView built by the shared ComposeViewFactory. That view
 * renders the subclass's UI inside the app theme.
 */
package com.calnono.one.ui.compose.bridge

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

@app.common.kotlin.ApiMarker
abstract class ComposeFragment : Fragment(), ComposeFragmentDelegate {
    /**
     * Open so that subclasses can supply a different ComposeView. onCreateView returns whatever
     * this method builds.
     */
    open fun createComposeView(context: Context): ComposeView {
        return ComposeFragmentDelegate.ComposeViewFactory.createComposeView(this, context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return createComposeView(inflater.context)
    }

    /**
     * Delegates to the factory, which returns false.
     */
    override val isComposeEnabled: Boolean get() = ComposeFragmentDelegate.ComposeViewFactory.isComposeEnabled(this)
}
