/*
 * Container fragment for global search. It builds its own Dagger subcomponent from the parent
 * fragment's PrivateHomeComponent and injects itself and its view. On first load it runs the
 * search keywords update use case behind a loading indicator. When that succeeds, it hides the
 * loader and asks the navigator to finish, which shows the results screen. Back and close both end
 * in navigator.goBack when the base class does not consume them.
 */
package es.landatec.apps.mobile.features.garvalix.global_search.container

import app.dependencies.ErrorHandlingUseCaseCallback
import app.resids.ResourceIds
import com.calnono.one.domain.error.model.StringErrorOutput
import com.calnono.one.domain.usecase.legacy.UseCaseCallback
import es.landatec.apps.domain.use_cases.global_search.SearchKeywordsUpdateUseCase
import es.landatec.apps.mobile.android.base.presenters.BaseContainerPresenter
import es.landatec.apps.mobile.features.garvalix.container.PrivateContainerPresenter
import es.landatec.apps.mobile.features.garvalix.global_search.container.GlobalSearchComponent.GlobalSearchContainerModule
import app.di.privatehome.PrivateHomeComponent
import ui.header.StickyMarker
import javax.inject.Inject

class GlobalSearchContainerPresenter : BaseContainerPresenter<StickyMarker, GlobalSearchContainerNavigator>(),
        GlobalSearchContainerView.ViewListener {

    @Inject
    lateinit var navigator: GlobalSearchContainerNavigator

    /**
     * Requires the parent fragment to be a PrivateContainerPresenter; otherwise the cast throws at
     * first access.
     */
    val parentComponent: PrivateHomeComponent
        get() = (this.parentFragment as PrivateContainerPresenter).privateComponent

    /**
     * Built once, on the first getComponent call. It uses childFragmentManager, so the navigator's
     * fragment swaps happen inside this container.
     */
    private val component = lazy {
        parentComponent.globalSearchComponent()
            .module(GlobalSearchContainerModule(childFragmentManager))
            .build()
    }

    /**
     * Assigned in createUseCaseCallbacks through apply. loadViewData depends on that having run
     * first.
     */
    private lateinit var searchCallback: SearchUseCaseCallback

    /**
     * Assigned in createViewHolder. injectFeature reads it, so the view holder must exist before
     * injection or lateinit access throws.
     */
    private lateinit var containerView: GlobalSearchContainerView

    /***
     *  SET UP
     */

    override fun getLayoutId() = ResourceIds.globalSearchContainer

    override fun injectFeature() {
        super.injectFeature()
        getComponent().inject(this)
        getComponent().inject(containerView)
    }

    override fun loadViewData() {
        super.loadViewData()
        // The update runs only while no search result is held. For example, when a result is
        // already present, the loader is not shown and the use case is not run again.
        if (searchResult == null) {
            showLoading()
            useCaseHandler.execute(searchCallback)
        }
    }

    /***
     *  INTERFACE
     */

    override fun handlesBackPress(): Boolean {
        // Always returns true, so back presses never leave this container except through the
        // navigator.
        return if (super.handlesBackPress()) {
            true
        } else {
            navigator.goBack()
            true
        }
    }

    override fun onBackClicked() {
        navigator.goBack()
    }

    /**
     * Close reuses the back-press path, including any handling by the base class first.
     */
    override fun onCloseClicked() {
        handlesBackPress()
    }

    /***
     *  PUBLIC
     */

    override fun getNavigatorOrNull(): GlobalSearchContainerNavigator = navigator

    fun getComponent(): GlobalSearchComponent = component.value

    /***
     *  INTERNAL
     */

    override fun createViewHolder(): GlobalSearchContainerView {
        containerView = GlobalSearchContainerView(this)
        return containerView
    }

    override fun createUseCaseCallbacks(): Array<UseCaseCallback<*, *, *>>? {
        // The base array must not be null, or !! throws. The new callback is appended to it and
        // also kept in searchCallback.
        return super.createUseCaseCallbacks()!!.plus(arrayOf(SearchUseCaseCallback().apply { searchCallback = this }))
    }

    /**
     * Inner, so it can reach the presenter's dialogHelper, useCases and navigator. Errors are left
     * to ErrorHandlingUseCaseCallback.
     */
    private inner class SearchUseCaseCallback : ErrorHandlingUseCaseCallback<Void, Void, StringErrorOutput>(dialogHelper) {

        override fun onCreateUseCase(): SearchKeywordsUpdateUseCase {
            return useCases.searchKeywordsUpdate()
        }

        override fun onSuccess(data: Void?) {
            super.onSuccess(data)
            // The loader must be hidden before finish replaces the fragment content.
            hideLoading2()
            getNavigatorOrNull().finish()
        }
    }
}
