/*
 * Hosts a Compose real-time-offer carousel inside a view. The application's component injects an
 * action handler and a render delegate during construction. The host then sets the fragment
 * manager, fragment, callbacks and items before composition draws the carousel. The page index is
 * Compose state, so advancePosition recomposes the carousel at the new item.
 */
package com.calnono.one.lanvodex.ui.carrousel.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import component.ComponentProvider
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.lanvodex.ui.LanvoDexRenderDelegate
import com.calnono.one.ui.compose.bridge.ComposeWrapperView
import javax.inject.Inject
import lanvodex.action.RealTimeOfferActionHandler
import app.lanvodex.carousel.RealTimeOfferCarouselItem
import app.lanvodex.di.RealTimeOfferInjector
import app.lanvodex.Render

class RtoCarouselComposeWrapper(context: Context, attrs: AttributeSet? = null) :
    ComposeWrapperView(context, attrs) {

    @Inject
    lateinit var rtoRenderDelegate: LanvoDexRenderDelegate

    @Inject
    lateinit var rtoActionHandler: RealTimeOfferActionHandler

    var fragmentManager: FragmentManager? = null
    var from: Fragment? = null
    var chevronEnabled = false
    var suffixIdTag: String? = null
    var mainAction: ((Render) -> Unit)? = null
    var closeAction: ((Render) -> Unit)? = null
    var renders: MutableList<RealTimeOfferCarouselItem> = mutableListOf()
    var rtoClosable = true
    var tagWithPosition = true
    var onPageChange: (Int) -> Unit = {}

    /**
     * This index is the item shown and the one the id tag is built for; it must stay below the
     * item count.
     */
    var position by mutableIntStateOf(0)

    init {
        // Look up the injector exposed by the application's component
        var injector: RealTimeOfferInjector? = null
        // The sequence holds only the application context, so the loop checks that one object for
        // a component implementing the injector.
        for (candidate in sequenceOf(this.context.applicationContext)) {
            val component = (candidate as? ComponentProvider)?.component
            if (component is RealTimeOfferInjector) {
                injector = component
                break
            }
        }
        // With no injector, error throws IllegalStateException, so the view is never built without
        // its injected fields.
        if (injector == null) {
            val simpleName = RealTimeOfferInjector::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        injector.inject(this)
    }

    @Composable
    override fun renderChildContent() {
        val flameTheme = FlameConfigState.config
        // Items are copied from renders once, on first composition, and kept across
        // recompositions; later edits to renders do not reach this list.
        val rendersState = remember {
            mutableStateOf(SnapshotStateList<RealTimeOfferCarouselItem>().also {
                it.addAll(renders)
            })
        }
        // Nothing is drawn until both fragmentManager and from are set; every action call also
        // needs fragmentManager.
        val fragmentManager = this.fragmentManager ?: return

        val from = this.from ?: return

        if (rendersState.value.isNotEmpty()) {
            // A main or close tap runs the host callback first, then passes the item id, the
            // action and the fragment manager to the injected handler.
            carousel(
                items = rendersState.value,
                position = position,
                idTag = buildIdTag(this, rendersState.value[position]),
                theme = flameTheme,
                onPageChange = { position -> this.onPageChange(position) },
                onMainAction = { render, action ->
                    mainAction?.invoke(render)
                    rtoActionHandler.handleAction(render.id, action, fragmentManager)
                    Unit
                },
                onCloseAction = { render, action ->
                    closeAction?.invoke(render)
                    rtoActionHandler.handleAction(render.id, action, fragmentManager)
                    Unit
                }
            )
        }
    }

    /**
     * Steps to the next item and wraps around: with three renders, position 2 becomes 0 and
     * position 0 becomes 1.
     */
    fun advancePosition() {
        if (position == (renders.size - 1)) {
            position = 0
        } else {
            position += 1
        }
    }

    companion object {
        private fun buildIdTag(
            wrapper: RtoCarouselComposeWrapper,
            render: RealTimeOfferCarouselItem
        ): String {
            // This uses the item's own tagWithPosition flag. Tag offer at position 2 gives
            // offer_2; without the position the tag stands alone, and a null tag gives an empty
            // string.
            return if (render.tagWithPosition) {
                "${render.tag}_${wrapper.position}"
            } else {
                render.tag ?: ""
            }
        }
    }
}
