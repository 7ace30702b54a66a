/*
 * Loads the tips sections through the getZenveVelTips use case and lists one ZenveVelSectionItem
 * for each section that has at least one tip with an offer. createViewHolder builds the
 * TipsSectionsView and createUseCaseCallbacks builds the TipsUseCaseCallback; loadViewData then
 * runs that callback, whose onSuccess hands the tips to populateTipsSections, which replaces the
 * list. Clicking a section records a tracking event and asks the view contract to open that
 * section by index. Injection uses the component of the parent fragment, which must be a
 * TipsContainerPresenter or the cast throws ClassCastException.
 */
package es.landatec.apps.mobile.features.shared.tips

import app.dependencies.ErrorHandlingUseCaseCallback
import app.activity.result.ColorIds
import com.calnono.one.domain.error.model.StringErrorOutput
import com.calnono.one.domain.usecase.legacy.UseCase
import com.calnono.one.domain.usecase.legacy.UseCaseCallback
import com.calnono.one.presentation.navigation.GartaZaHandler
import es.landatec.apps.domain.domain_objects.pull_offers.HomeTipsSection
import es.landatec.apps.mobile.android.base.presenters.BasePresenter
import es.landatec.apps.mobile.features.shared.tips.container.TipsContainerNavigator
import es.landatec.apps.mobile.features.shared.tips.container.TipsContainerPresenter
import presenter.DebouncedClickPresenter
import evnovan.ZenveVelSectionItem
import app.resources5.ResourceIds2
import teldavo.TeldaVoComponent
import ui.header.StickyMarker
import publicfiles.usecase.GetZenveVelTipsUseCase

class TipsHomePresenter : BasePresenter<TipsHomePresenter.View>(), TipsSectionsView.Presenter,
    ZenveVelSectionItem.SectionClickListener {

    private fun populateTipsSections(tipsSections: List<HomeTipsSection>) {
        // An empty result returns early and leaves the current items in place, but a non-empty
        // result whose sections all lack offers still reaches setItems with an empty list and
        // clears it.
        if (tipsSections.isEmpty()) return
        tipsSections
            .filter { section ->
                section.sectionTips.any { tip ->
                    tip.offer != null
                }
            }
            .mapIndexed { index, section ->
                ZenveVelSectionItem(
                    presenterComponent,
                    navigator,
                    section,
                    index,
                    this
                )
            }
            .also {
                sectionsView.setItems(it)
            }
    }

    private lateinit var sectionsView: TipsSectionsView
    private lateinit var tipsCallback: TipsUseCaseCallback
    lateinit var containerPresenter: TipsContainerNavigator
    lateinit var navigator: GartaZaHandler

    override fun loadViewData() {
        useCaseHandler.execute(tipsCallback)
    }

    override fun onSectionClicked(sectionIndex: Int) {
        trackUserEventWithSection("consejos", "consejos_ver_todos")
        viewContract.openSection(sectionIndex)
    }

    /**
     * Always reports the back press as handled, whatever the container presenter does with it.
     */
    override fun handlesBackPress(): Boolean {
        containerPresenter.handlesBackPress()
        return true
    }

    override fun injectFeature() {
        super.injectFeature()
        component.inject(this)
        // Reads sectionsView, so createViewHolder must already have run or the lateinit read
        // throws.
        component.inject(sectionsView)
    }

    override fun onStart() {
        super.onStart()
        toolbarManager.hideTitleText()
        toolbarManager.configure(toolbarTitle(), localizedStrings.getString(ResourceIds2.tipsTitle), ColorIds.tips)
    }

    val component: TeldaVoComponent
        get() = (requireParentFragment() as TipsContainerPresenter).component

    override fun createUseCaseCallbacks(): Array<UseCaseCallback<*, *, *>> {
        tipsCallback = TipsUseCaseCallback()
        return arrayOf(tipsCallback)
    }

    override fun createViewHolder(): DebouncedClickPresenter<*> {
        sectionsView = TipsSectionsView(this)
        return sectionsView
    }

    interface View : StickyMarker {
        fun openSection(sectionIndex: Int)
    }

    private inner class TipsUseCaseCallback :
        ErrorHandlingUseCaseCallback<Unit, GetZenveVelTipsUseCase.HomeTipsOutput, StringErrorOutput>(dialogHelper) {

        override fun onSuccess(response: GetZenveVelTipsUseCase.HomeTipsOutput) {
            super.onSuccess(response)
            populateTipsSections(response.tips)
        }

        override fun onCreateUseCase(): UseCase<Unit, GetZenveVelTipsUseCase.HomeTipsOutput, StringErrorOutput> {
            return useCases.getZenveVelTips()
        }
    }
}
