/*
 * Places the rounded shortcut row with real-time offers inside a classic Android view by rendering
 * RoundedShortcutsRtoView from the ComposeWrapperView UI() hook. Callers set it up through public
 * properties. Only items, which is backed by itemsState, and the entries of rtoShortcuts are
 * snapshot state, so composition picks up changes to them. The other properties are read as plain
 * values the next time UI() runs.
 */
package com.calnono.one.gp.ui.feature.simple

import lanvodex.action.RealTimeOfferActionHandler
import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.calnono.one.common.GPLocation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import com.calnono.one.ui.compose.bridge.ComposeWrapperView
import components.RoundedShortcutsRtoView
import app.lanvodex.SwapCarouselOffer
import app.shortcut.CommonOptionView

class OneRoundedShortcutsRtoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ComposeWrapperView(context, attributeSet, defStyleAttr) {

    /**
     * Reading this state in UI() makes composition track it, so assigning a new list through items
     * schedules a recomposition of the row.
     */
    private val itemsState = mutableStateOf<List<Pair<InternalNavigation, CommonOptionView>>>(
        emptyList()
    )
    var items: List<Pair<InternalNavigation, CommonOptionView>>
        get() = itemsState.value
        set(value) {
            itemsState.value = value
        }

    var onShortcutClick: ((Int) -> Unit)? = null
    /**
     * Composition observes adding, replacing or removing entries in this map, but it does not
     * observe assigning a different map to the property after UI() has run.
     */
    var rtoShortcuts: SnapshotStateMap<GPLocation, SwapCarouselOffer> = mutableStateMapOf()
    var rtoChanged: ((GPLocation, Int) -> Unit)? = null
    var rtoActionHandler: RealTimeOfferActionHandler? = null
    var fragment: Fragment? = null
    var fragmentManager: FragmentManager? = null
    var feedbackListener: RealTimeOfferView.FeedBackListener? = null
    var needCrossFade: Boolean = true
    var onRecompose: (() -> Unit)? = null

    @Composable
    override fun UI() {
        // When the list is empty nothing is emitted, so the view shows no content and the other
        // properties are not read.
        if (items.isEmpty()) return

        RoundedShortcutsRtoView(
            items = items,
            isAccessibilityEnabled = isImportantForAccessibility,
            accessibilityContentDescription = "shortcutsRoundedGroup",
            rtoShortcuts = rtoShortcuts,
            fragment = fragment,
            fragmentManager = fragmentManager,
            feedbackListener = feedbackListener,
            onShortcutClick = onShortcutClick,
            needCrossFade = needCrossFade,
            onRecompose = onRecompose
        )
    }
}
