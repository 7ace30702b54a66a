/*
 * Provides one static setter per injected lateinit field of EntryPointActivity, and each setter
 * writes one dependency into the given instance. These fields have to be set before
 * initEnvironments runs, because it reads appScope, initEnvironmentsUseCase, imageManager and
 * backgroundThemeManager, and later localeManager and appNavigator.
 */
package es.landatec.apps.mobile.android.activities

import com.calnono.one.domain.feature.environment.usecase.InitEnvironmentsUseCase
import com.calnono.one.locale.ui.LocaleManager
import com.calnono.one.presentation.manager.background.BackgroundThemeManager
import com.calnono.one.presentation.manager.image.ImageManager
import presentation.container.ContainerView
import injection2.Marker2 as FieldInjector
import app.menu.sections.CoroutineScopeProvider
class EntryPointActivityInjector : FieldInjector<EntryPointActivity> {

    companion object {
        @JvmStatic
        fun injectAppNavigator(instance: EntryPointActivity, appNavigator: ContainerView) {
            instance.appNavigator = appNavigator
        }

        @JvmStatic
        fun injectInitEnvironmentsUseCase(
            instance: EntryPointActivity,
            initEnvironmentsUseCase: InitEnvironmentsUseCase,
        ) {
            // Setter order does not matter, since each one touches only its own field.
            instance.initEnvironmentsUseCase = initEnvironmentsUseCase
        }

        @JvmStatic
        fun injectAppScope(instance: EntryPointActivity, appScope: CoroutineScopeProvider) {
            instance.appScope = appScope
        }

        @JvmStatic
        fun injectLocaleManager(instance: EntryPointActivity, localeManager: LocaleManager) {
            instance.localeManager = localeManager
        }

        @JvmStatic
        fun injectBackgroundThemeManager(
            instance: EntryPointActivity,
            backgroundThemeManager: BackgroundThemeManager,
        ) {
            instance.backgroundThemeManager = backgroundThemeManager
        }

        @JvmStatic
        fun injectImageManager(instance: EntryPointActivity, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }
    }
}
