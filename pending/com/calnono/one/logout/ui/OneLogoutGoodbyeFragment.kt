/*
 * Shows a full-size goodbye dialog that the user cannot cancel. Its Compose content gets one
 * randomly picked entry of quoteSource.primaryIconIds, or 0 when that list is empty. Injection
 * happens in onAttach, before onCreateDialog and UI read the injected providers. onCreateDialog
 * builds an OneLogoutGoodbyeDialog titled from four localized strings. onCreateView prepares the
 * dialog and window and returns the Compose view, and onViewCreated records the LOGOUT_CONFIRM
 * screen with the tracker.
 */
package com.calnono.one.logout.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.calnono.one.logout.domain.tracker.LogoutTrackerTag
import com.calnono.one.ui.compose.bridge.ComposeFragmentDelegate2
import component.componentProvider
import app.images.IconIdProvider
import logout.injection.LogoutComponent
import javax.inject.Inject
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.activity.result.DialogStyles
import screen.tracking.ScreenTracker
import view.DialogFragmentHelper

class OneLogoutGoodbyeFragment : DialogFragment(), ComposeFragmentDelegate2 {

    @Inject
    lateinit var quoteSource: IconIdProvider

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var tracker: ScreenTracker

    @Composable
    override fun UI() {
        // The entry is not remembered, so a new random pick is made whenever UI recomposes. An
        // empty list yields 0 through randomOrNull.
        GoodbyeView(quoteSource.primaryIconIds.randomOrNull() ?: 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        DialogFragmentHelper.prepareDialog(this)
        DialogFragmentHelper.prepareWindow(this)
        // MATCH_PARENT for both width and height makes the dialog window take the full available
        // size.
        DialogFragmentHelper.setWindowSize(this, MATCH_PARENT, MATCH_PARENT)
        return createComposeView(inflater.context)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        componentProvider<LogoutComponent>().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this false, back presses and outside touches do not dismiss the dialog, so it can
        // only be closed from code.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =
            OneLogoutGoodbyeDialog(requireContext(), DialogStyles.defaultStyle)
        // The title joins four localized strings, each followed by a single space except the last.
        dialog.setTitle(
            "${stringProvider.getString(ResourceIds2.goodbyeTitlePrefix)} " +
                    "${stringProvider.getString(ResourceIds2.goodbyeTitleMain)} " +
                    "${stringProvider.getString(ResourceIds2.goodbyeTitleDetail)} " +
                    "${stringProvider.getString(ResourceIds2.goodbyeTitleSuffix)})"
        )
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so a recreated view records the screen again.
        trackLogoutConfirm()
    }

    private fun trackLogoutConfirm() {
        tracker.trackScreen(LogoutTrackerTag.LogoutConfirm.LOGOUT_CONFIRM.contextName)
    }
}
