/*
 * Shows connectivity alerts in a popup anchored to the bottom of a view's window. An OpenedEvent
 * gets an error-styled offline alert with an optional help link that opens a help bottom sheet,
 * and a TimeoutEvent gets a success-styled online alert. handleCoreEvent decides whether to
 * replace the popup from the event, the tag of the popup now shown and the last-shown flag. It
 * dismisses the old popup, then showPopup builds a Compose alert inside a FrameLayout and shows it
 * in a PopupWindow. The popupWindow and lastEventWasOffline fields carry state between calls, and
 * each alert's close button clears the popup through dismissPopup.
 */
package connectivity.alert

import android.content.res.Resources
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import accessibility.isTalkBackOverridden
import accessibility.toAnnotatedString
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import injection.config.AppScope
import app.config.SettingsStore
import app.events6.CoreEvent
import app.events6.OpenedEvent
import app.events6.TimeoutEvent
import app.intent.IntentNavigator
import app.resources5.LocalizedStrings
import app.resources.ResourceIds
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.alert.AlertAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.AlertInteractionBuilder
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.one.presentation.manager.connectivity.bottomsheet.ConnectivityHelpBottomSheet
import com.calnono.one.presentation.manager.connectivity.bottomsheet.track.ConnectivityHelpTracker
import com.calnono.one.presentation.manager.connectivity.bottomsheet.track.ConnectivityHelpTrackerTag.ConnectivityHelp.OperativeType
import connectivity.help.showConnectivityHelp

@AppScope
class ConnectivityAlertManager(
    private val stringLoader: LocalizedStrings,
    private val staticAppConfig: SettingsStore,
    private val intentManager: IntentNavigator,
) {
    /**
     * The popup now on screen, or null after dismissPopup; handleCoreEvent reads the tag of its
     * content view to tell which alert is showing.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Set on every showPopup call to whether that event was an OpenedEvent, and read by
     * handleCoreEvent when the next event arrives.
     */
    private var lastEventWasOffline: Boolean = false

    companion object

    /**
     * Builds the offline alert; the receiver view only supplies the context for the ComposeView.
     * The alert text is always shown, but the help link text and its action are passed only when
     * the isHelpCtaEnabled setting is true, so with the setting off or absent the alert has no
     * link.
     */
    private fun View.buildOfflineAlertView(
        connectivityHelpTracker: ConnectivityHelpTracker,
        fragmentManager: FragmentManager,
    ): View =
        ComposeView(context).apply {
            setContent {
                Column(
                    modifier = Modifier.padding(
                        start = FlameConfigState.theme.spacing().horizontalPadding,
                        end = FlameConfigState.theme.spacing().horizontalPadding,
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Read from settings with false as the default; lazy delays the lookup until
                    // its first use in the link text below.
                    val isHelpCtaEnabled: Boolean by lazy {
                        staticAppConfig.getBoolean("isHelpCtaEnabled", false)
                    }
                    val alertData = AlertDataBuilder().apply {
                        setText(stringLoader.getString(ResourceIds.offlineAlertText).toAnnotatedString())
                        // takeIf yields null when the flag is off, so no link text is set.
                        setLinkText(stringLoader.getString(ResourceIds.offlineAlertHelpLinkText).toAnnotatedString().takeIf { isHelpCtaEnabled })
                    }.build()

                    val alertInteraction = AlertInteractionBuilder().apply {
                        setLinkAction(
                            {
                                val type = OperativeType.UNSTABLE_CONNECTION_HELP
                                connectivityHelpTracker.trackEvent(type)
                                val sheet = ConnectivityHelpBottomSheet()
                                val bottomSheetConfig = BottomSheetConfig(
                                    contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                                        closeContentDescription = stringLoader.getString(ResourceIds.closeContentDescription).toString()
                                    )
                                )

                                sheet.showConnectivityHelp(
                                    bottomSheetConfig,
                                    fragmentManager,
                                    intentManager,
                                    connectivityHelpTracker,
                                    staticAppConfig,
                                    stringLoader,
                                )
                                connectivityHelpTracker.trackEvent(type)
                            }.takeIf { isHelpCtaEnabled },
                        )
                        // Closing goes through dismissPopup, so the field is cleared as well as
                        // the window dismissed; otherwise handleCoreEvent would still see the old
                        // popup's tag.
                        setCloseAction { dismissPopup() }
                    }.build()

                    val alertAccessibility = AlertAccessibilityBuilder().apply {
                        setContentDescriptionCloseAction(
                            stringLoader.getString(ResourceIds.closeContentDescription).toString(),
                        )
                        setLinkFontScaling(true)
                    }.build()

                    FlameAlert(
                        data = alertData,
                        decoration = AlertDecoration.Error,
                        interaction = alertInteraction,
                        accessibility = alertAccessibility,
                        testTag = "offlineAlertView",
                    )
                }
            }
        }

    /**
     * Builds the online alert in the same padded column as the offline one, with success styling
     * and only a close action, no link.
     */
    private fun View.buildOnlineAlertView(): View =
        ComposeView(context).apply {
            setContent {
                Column(
                    modifier = Modifier.padding(
                        start = FlameConfigState.theme.spacing().horizontalPadding,
                        end = FlameConfigState.theme.spacing().horizontalPadding,
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    val alertData = AlertDataBuilder().apply {
                        setText(stringLoader.getString(ResourceIds.onlineAlertText).toAnnotatedString())
                    }.build()

                    val alertInteraction = AlertInteractionBuilder().apply {
                        setCloseAction { dismissPopup() }
                    }.build()

                    val alertAccessibility = AlertAccessibilityBuilder().apply {
                        setContentDescriptionCloseAction(
                            stringLoader.getString(ResourceIds.closeContentDescription).toString(),
                        )
                        setLinkFontScaling(true)
                    }.build()

                    FlameAlert(
                        data = alertData,
                        decoration = AlertDecoration.Success,
                        interaction = alertInteraction,
                        accessibility = alertAccessibility,
                        testTag = "onlineAlertView",
                    )
                }
            }
        }

    /**
     * Also works when no popup is up, since the dismiss call is skipped on null. Clearing the
     * field makes the next OpenedEvent count as arriving with no popup shown.
     */
    private fun dismissPopup() {
        popupWindow?.dismiss()
        popupWindow = null
    }

    /**
     * Uses the system display density and truncates; for example, 70 dp at density 2.75 gives
     * 192.5, so 192 px.
     */
    private fun dpToPx(dp: Float): Int =
        (dp * Resources.getSystem().displayMetrics.density).toInt()

    /**
     * Builds and shows a popup for the event over this view's window and returns it; the caller
     * stores it in popupWindow.
     */
    private fun View.showPopup(
        connectivityHelpTracker: ConnectivityHelpTracker,
        coreEvent: CoreEvent,
        fragmentManager: FragmentManager,
    ): PopupWindow {
        val isOfflineEvent = coreEvent is OpenedEvent
        lastEventWasOffline = isOfflineEvent
        val isOnlineEvent = coreEvent is TimeoutEvent
        val content = when {
            isOnlineEvent -> buildOnlineAlertView()
            isOfflineEvent -> buildOfflineAlertView(connectivityHelpTracker, fragmentManager)
            else -> null
        }
        val container = FrameLayout(context).apply {
            id = android.R.id.content
            // handleCoreEvent compares this tag through popupWindow.contentView, which is this
            // container; any event other than TimeoutEvent is tagged as offline.
            tag = if (isOnlineEvent) "onlineAlertView" else "offlineAlertView"

            // The popup has its own window root outside the fragment's view hierarchy, so the
            // ComposeView could not find lifecycle and saved-state owners by walking up; they are
            // copied from the anchor view here.
            setViewTreeLifecycleOwner(this@showPopup.findViewTreeLifecycleOwner())
            setViewTreeSavedStateRegistryOwner(this@showPopup.findViewTreeSavedStateRegistryOwner())
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            addView(content)
        }

        // May be null, in which case the popup is not focusable.
        val accessibilityManager: AccessibilityManager? = ContextCompat.getSystemService(context, AccessibilityManager::class.java)

        // The popup is focusable only while touch exploration is active
        val isAccessibilityEnabled = accessibilityManager?.isEnabled == true &&
                accessibilityManager.isTouchExplorationEnabled &&
                !isTalkBackOverridden()

        // The last argument is the focusable flag. The popup takes focus only when accessibility
        // and touch exploration are on and isTalkBackOverridden() is false; otherwise focus stays
        // with the window beneath.
        return PopupWindow(
            container,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            isAccessibilityEnabled
        ).apply {
            // Shown at the bottom of the anchor view's window, with no horizontal offset, lifted
            // 70 dp from the bottom edge.
            showAtLocation(this@showPopup, Gravity.BOTTOM, 0, dpToPx(70f))
        }
    }

    /**
     * Entry point for each connectivity event; the help sheet is later shown with the fragment's
     * parent fragment manager.
     */
    fun handleCoreEvent(connectivityHelpTracker: ConnectivityHelpTracker, coreEvent: CoreEvent, fragment: Fragment, view: View) {
        val isOnlineCandidate = coreEvent is TimeoutEvent && popupWindow?.contentView?.tag == "offlineAlertView" || lastEventWasOffline
        // On its own, this is true for an OpenedEvent when the online alert is up or no popup is
        // shown.
        val isOfflineCandidate = coreEvent is OpenedEvent && (popupWindow?.contentView?.tag == "onlineAlertView" || popupWindow == null)
        if (isOnlineCandidate || isOfflineCandidate) {
            // The old popup is dismissed before the new one is shown, so this manager keeps at
            // most one alert on screen.
            dismissPopup()
            popupWindow = view.showPopup(connectivityHelpTracker, coreEvent, fragment.parentFragmentManager)
        }
    }
}
