/*
 * Declares a DialogFragment base holding thirteen lateinit dependencies; nothing here assigns
 * them, so each must be set from outside before first read, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package es.landatec.apps.mobile.android.base.dialogs

import androidx.fragment.app.DialogFragment

import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.usecase.legacy.UseCaseHandler
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.ToolbarManager
import com.calnono.one.sessionmanager.ui.SessionManager

import analytics2.AnalyticsTracker
import app.navigation.binding.NavigationDecorators
import app.dependencies.UseCaseProvider
import app.resources5.LocalizedStrings
import permission.PermissionRequester
import app.viewmodel2.ViewModelFactory

import es.landatec.apps.domain.use_cases.UseCaseFactory

abstract class BaseDialogFragmentKt protected constructor() : DialogFragment() {

    lateinit var imageManager: ImageManager
    /**
     * Several names differ from their types: analytics holds LocalizedStrings, router a
     * UseCaseProvider, dialogTracker a PermissionRequester, resourceProvider an AnalyticsTracker
     * and themeProvider NavigationDecorators.
     */
    lateinit var analytics: LocalizedStrings
    lateinit var router: UseCaseProvider
    lateinit var useCase: UseCaseFactory
    lateinit var timeManager: TimeManager
    lateinit var sessionManager: SessionManager
    lateinit var loadingFragmentManager: LoadingFragmentManager
    lateinit var toolbarManager: ToolbarManager
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var dialogTracker: PermissionRequester
    lateinit var resourceProvider: AnalyticsTracker
    lateinit var themeProvider: NavigationDecorators
    lateinit var useCaseHandler: UseCaseHandler
}
