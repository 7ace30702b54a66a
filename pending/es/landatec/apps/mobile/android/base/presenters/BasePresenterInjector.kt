/*
 * Hands dependencies to a BasePresenter one at a time: each function in the companion takes a
 * presenter and one dependency and passes it straight to one setter on that presenter, with no
 * checks, defaults or return value. Because of @JvmStatic, Java callers reach these functions as
 * static methods of BasePresenterInjector as well as through the companion Injector2. The
 * functions do not depend on each other, so the shown code imposes no call order, and any
 * resulting state lives in the presenter. ListenerType, bounded by StickyMarker, only carries the
 * presenter's type through and is not otherwise used.
 */
package es.landatec.apps.mobile.android.base.presenters

import android.content.Context
import analytics2.AnalyticsTracker
import annotations.MethodMarker
import app.dependencies.UseCaseProvider
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.ToolbarManager
import com.calnono.one.sessionmanager.ui.SessionManager
import es.landatec.apps.domain.use_cases.UseCaseFactory
import injection2.Marker2
import permission.PermissionRequester
import ui.header.StickyMarker

class BasePresenterInjector<ListenerType : StickyMarker> : Marker2<BasePresenter<ListenerType>> {

    companion object Injector2 {

        /**
         * Hands over the whole PresenterDependencies bundle. The separate functions below set some
         * of the same kinds of object individually, so a presenter may receive them both ways.
         */
        @JvmStatic
        @MethodMarker
        fun <ListenerType : StickyMarker> injectComponent(
            presenter: BasePresenter<ListenerType>,
            component: PresenterDependencies
        ) {
            presenter.setComponent(component)
        }

        @JvmStatic
        @MethodMarker
        fun <ListenerType : StickyMarker> injectToolbarManager(
            presenter: BasePresenter<ListenerType>,
            toolbarManager: ToolbarManager
        ) {
            presenter.setToolbarManager(toolbarManager)
        }

        /**
         * The UseCaseFactory reaches the presenter through setUseCases. Keep it apart from
         * injectNewUseCaseProvider below, which takes the other provider type, UseCaseProvider.
         */
        @JvmStatic
        @MethodMarker
        fun <ListenerType : StickyMarker> injectUseCaseProvider(
            presenter: BasePresenter<ListenerType>,
            useCaseProvider: UseCaseFactory
        ) {
            presenter.setUseCases(useCaseProvider)
        }

        /**
         * The UseCaseProvider is handed to setSettings, not to a setter named after the parameter,
         * so look there when tracing where this provider ends up.
         */
        @JvmStatic
        @MethodMarker
        fun <ListenerType : StickyMarker> injectNewUseCaseProvider(
            presenter: BasePresenter<ListenerType>,
            newUseCaseProvider: UseCaseProvider
        ) {
            presenter.setSettings(newUseCaseProvider)
        }

        @JvmStatic
        @MethodMarker
        fun <ListenerType : StickyMarker> injectLoadingFragmentManager(
            presenter: BasePresenter<ListenerType>,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            presenter.setLoadingFragmentManager(loadingFragmentManager)
        }

        @JvmStatic
        @MethodMarker
        fun <ListenerType : StickyMarker> injectPermissionsManager(
            presenter: BasePresenter<ListenerType>,
            permissionsManager: PermissionRequester
        ) {
            presenter.setPermissionManager(permissionsManager)
        }

        @JvmStatic
        @MethodMarker
        fun <ListenerType : StickyMarker> injectTimeManager(
            presenter: BasePresenter<ListenerType>,
            timeManager: TimeManager
        ) {
            presenter.setTimeManager(timeManager)
        }

        /**
         * The LocalizedStrings passed as stringLoader is stored through setAppConfig.
         */
        @JvmStatic
        @MethodMarker
        fun <ListenerType : StickyMarker> injectStringLoader(
            presenter: BasePresenter<ListenerType>,
            stringLoader: LocalizedStrings
        ) {
            presenter.setAppConfig(stringLoader)
        }

        /**
         * The AnalyticsTracker arrives through setAnalytics.
         */
        @JvmStatic
        @MethodMarker
        fun <ListenerType : StickyMarker> injectTrackerManager(
            presenter: BasePresenter<ListenerType>,
            trackerManager: AnalyticsTracker
        ) {
            presenter.setAnalytics(trackerManager)
        }

        /**
         * Whatever Context the caller passes goes unchanged to setAppContext. Nothing here
         * converts it to an application context, so passing an Activity stores that Activity.
         */
        @JvmStatic
        @MethodMarker
        fun <ListenerType : StickyMarker> injectContext(
            presenter: BasePresenter<ListenerType>,
            context: Context
        ) {
            presenter.setAppContext(context)
        }

        @JvmStatic
        @MethodMarker
        fun <ListenerType : StickyMarker> injectSessionManager(
            presenter: BasePresenter<ListenerType>,
            sessionManager: SessionManager
        ) {
            presenter.setSessionManager(sessionManager)
        }

        @JvmStatic
        @MethodMarker
        fun <ListenerType : StickyMarker> injectImageManager(
            presenter: BasePresenter<ListenerType>,
            imageManager: ImageManager
        ) {
            presenter.setImageManager(imageManager)
        }

        @JvmStatic
        @MethodMarker
        fun <ListenerType : StickyMarker> injectViewModelFactory(
            presenter: BasePresenter<ListenerType>,
            viewModelFactory: ViewModelFactory
        ) {
            presenter.setViewModelFactory(viewModelFactory)
        }
    }
}
