/*
 * Shows a tooltip dialog anchored to the screen rectangle given in its constructor, explaining the
 * profile badge levels. onViewCreated wires a RecyclerView with a fresh adapter and registers a
 * scroll listener on the surrounding NestedScrollView. onPostCreate fills the two texts and adds
 * one badge item per level, and it relies on the adapter that onViewCreated sets. The scroll
 * listener toggles a top shadow, and its handle is closed in onDestroyView.
 */
package es.landatec.apps.mobile.features.garvalix.lisboa_personal_area.digital_profile

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.ItemAdapter
import app.common.view.setOnScrollListener
import personalarea.R
import app.resids.ResourceIds
import views.findView
import com.calnono.one.personalarea.ui.feature.norteto.NorteToBadgeType
import norteto.AdvancedTooltipItem
import norteto.AmateurTooltipItem
import norteto.AnalogicalTooltipItem
import norteto.TopTooltipItem
import raldatec.NorteToBadgeItem
import es.landatec.apps.domain.domain_objects.types.TooltipOrientation
import es.landatec.apps.mobile.android.base.dialogs.BaseTooltipDialogFragment
import java.io.Closeable

/**
 * The anchor values come from the presenter's on-screen position and size of the tapped toolbar
 * view.
 */
class NorteToTooltipInfoDialogFragment(
    override val anchorX: Int,
    override val anchorY: Int,
    override val anchorWidth: Int,
    override val anchorHeight: Int
) : BaseTooltipDialogFragment<Any>() {


    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var adapter: ItemAdapter
    override val layoutResId: Int = R.layout.fragment_digital_profile_tooltip_info

    override val orientation = TooltipOrientation.BOTTOM

    override val shouldShowArrow: Boolean = true

    /**
     * The handle returned by setOnScrollListener stays null until onViewCreated runs, which is why
     * it is closed with a safe call.
     */
    private var scrollListenerHandle: Closeable? = null

    override fun onPostCreate() {
        findView<TextView>(R.id.tvTooltipScenario).text = appConfig.getString(ResourceIds.tooltipScenario)
        findView<TextView>(R.id.tvUnlock).text = appConfig.getString(ResourceIds.tooltipUnlock)
        // Badges are added in the order CADET, ADVANCED, EXPERT and TOP, and the boolean argument
        // is true only for TOP.
        adapter.addItem(NorteToBadgeItem(NorteToBadgeType.CADET, false, AnalogicalTooltipItem()))
        adapter.addItem(NorteToBadgeItem(NorteToBadgeType.ADVANCED, false, AmateurTooltipItem()))
        adapter.addItem(NorteToBadgeItem(NorteToBadgeType.EXPERT, false, AdvancedTooltipItem()))
        adapter.addItem(NorteToBadgeItem(NorteToBadgeType.TOP, true, TopTooltipItem()))
    }


    // Shows the top shadow once the content has been scrolled
    private fun updateScrollShadow(nestedScrollView: NestedScrollView,
                                   scrollX: Int,
                                   scrollY: Int,
                                   oldScrollX: Int,
                                   oldScrollY: Int) {
        // Reads scrollY from the view found by id, so the shadow is hidden at 0 and shown at any
        // positive offset, and scrolling back to the top hides it again.
        findView<View>(R.id.scrollShadowTop).isVisible = findView<NestedScrollView>(R.id.nsvTooltipInfo).scrollY > 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closing the handle detaches the scroll listener when the view is torn down.
        scrollListenerHandle?.close()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new layout manager and adapter are built on every view creation, so items added in
        // onPostCreate go into the current adapter.
        layoutManager = LinearLayoutManager(requireContext())
        adapter = ItemAdapter()
        val stepsRecyclerView = findView<RecyclerView>(R.id.rvSteps)
        stepsRecyclerView.layoutManager = layoutManager
        stepsRecyclerView.adapter = adapter
        scrollListenerHandle = findView<NestedScrollView>(R.id.nsvTooltipInfo).setOnScrollListener { nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY ->
            updateScrollShadow(
                nestedScrollView, scrollX,
                scrollY, oldScrollX, oldScrollY
            )
        }
    }

    override fun injectFragment() {
        super.injectFragment()
        (parentFragment as NorteToPresenter).personalAreaComponent.inject(this)
    }
}
