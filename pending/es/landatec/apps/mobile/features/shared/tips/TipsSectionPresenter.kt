/*
 * Shows the tips of one section, chosen by the position that newInstance stores in the fragment
 * arguments. createViewHolder and createUseCaseCallbacks set up the view and the
 * SectionUseCaseCallback. loadViewData then runs the use case and sets a general tips title, and
 * on success showSection retitles the toolbar and rebuilds the list as a title item followed by
 * one ZenveVelPrimaryTipItem per tip. Tapping a tip passes its offer id to navigator.
 */
package es.landatec.apps.mobile.features.shared.tips

import android.os.Bundle
import app.dependencies.ErrorHandlingUseCaseCallback
import com.calnono.one.domain.error.model.StringErrorOutput
import com.calnono.one.domain.usecase.legacy.UseCase
import com.calnono.one.domain.usecase.legacy.UseCaseCallback
import com.calnono.one.presentation.navigation.GartaZaHandler
import es.landatec.apps.domain.domain_objects.pull_offers.HomeTipsSection
import es.landatec.apps.domain.domain_objects.pull_offers.ZenveVelTip
import es.landatec.apps.mobile.android.base.presenters.BasePresenter
import es.landatec.apps.mobile.features.shared.tips.container.TipsContainerNavigator
import es.landatec.apps.mobile.features.shared.tips.container.TipsContainerPresenter
import presenter.DebouncedClickPresenter
import evnovan.ZenveVelSectionTitleItem
import app.resources5.ResourceIds2
import zenvevel.tip.item.ZenveVelPrimaryTipItem
import teldavo.TeldaVoComponent
import ui.header.StickyMarker
import publicfiles.usecase.GetZenveVelTipsUseCase

class TipsSectionPresenter : BasePresenter<StickyMarker>(),
    TipsSectionItemsView.Presenter {

    companion object {

        /**
         * Bundle key under which newInstance writes the section position and sectionPosition reads
         * it back.
         */
        private const val TIP_SECTION_POSITION = "current_section_position"

        @JvmStatic
        fun newInstance(position: Int): TipsSectionPresenter =
            TipsSectionPresenter().apply {
                arguments = Bundle().apply {
                    putInt(TIP_SECTION_POSITION, position)
                }
            }
    }

    lateinit var navigator: GartaZaHandler
    lateinit var containerPresenter: TipsContainerNavigator
    /**
     * Gives 0 when there are no arguments at all, and Bundle.getInt also gives 0 when the key is
     * missing, so the first section is the fallback.
     */
    private val sectionPosition get() = arguments?.getInt(TIP_SECTION_POSITION) ?: 0
    val component: TeldaVoComponent
        get() = (requireParentFragment() as TipsContainerPresenter).component
    protected lateinit var sectionView: TipsSectionItemsView
    private lateinit var sectionCallback: SectionUseCaseCallback

    private fun showSection(tipsSections: List<HomeTipsSection>) {
        // Indexes the full, unfiltered list; for three sections, position 2 picks the third, and
        // any position of 3 or more throws IndexOutOfBoundsException.
        val currentSection = tipsSections[sectionPosition]

        // The localized section title becomes the main title, with the general tips title as the
        // second text.
        toolbarManager.setTitles(
            localizedStrings.localize(currentSection.sectionTitle),
            localizedStrings.getString(ResourceIds2.tipsTitle)
        )

        // Clearing first keeps a repeated success from stacking a second copy of the items.
        sectionView.clearItems()

        sectionView.addItem(ZenveVelSectionTitleItem(component, currentSection.sectionTitle))
        currentSection.sectionTips.map { tip ->
            ZenveVelPrimaryTipItem(presenterComponent, tip) {
                openOffer(tip)
            }
        }.also(sectionView::addItems)
    }

    override fun loadViewData() {
        useCaseHandler.execute(sectionCallback)
        toolbarManager.setTitle(localizedStrings.getString(ResourceIds2.tipsTitle))
    }

    override fun injectFeature() {
        super.injectFeature()
        component.inject(this)
    }

    override fun createUseCaseCallbacks(): Array<UseCaseCallback<*, *, *>> {
        sectionCallback = SectionUseCaseCallback()
        // Adds this callback to the base class's callbacks instead of replacing them, unlike
        // TipsHomePresenter, which returns only its own.
        return super.createUseCaseCallbacks() + sectionCallback
    }

    override fun createViewHolder(): DebouncedClickPresenter<*> =
        TipsSectionItemsView(this).also { sectionView = it }

    private inner class SectionUseCaseCallback :
        ErrorHandlingUseCaseCallback<Unit, GetZenveVelTipsUseCase.HomeTipsOutput, StringErrorOutput>(dialogHelper) {

        override fun onSuccess(response: GetZenveVelTipsUseCase.HomeTipsOutput) {
            super.onSuccess(response)
            showSection(response.tips)
        }

        override fun onCreateUseCase(): UseCase<Unit, GetZenveVelTipsUseCase.HomeTipsOutput, StringErrorOutput> {
            return useCases.getZenveVelTips()
        }
    }

    private fun openOffer(tip: ZenveVelTip) {
        // Tips without an offer are skipped, so tapping one of them does nothing.
        tip.offer?.let {
            navigator.processOffer(it.id)
        }
    }
}
