/*
 * Same three setters as the Compose injector, but for OperativeOapStepFragment. Each assigns one
 * dependency to a field of the given instance and returns nothing, so the calls can run in any
 * order. Repeating a call replaces the earlier value.
 */
package dalvonia.oap.injection

import annotations.MethodMarker
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.dalvonia.steps.oap.OperativeOapStepFragment
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.storage.oap.OapStateCollector
import injection2.Marker2 as BeanDefinition2

/**
 * Typed to the non-Compose step fragment through the BeanDefinition2 alias.
 */
class OperativeOapStepFragmentInjector : BeanDefinition2<OperativeOapStepFragment> {

    companion object {

        @JvmStatic
        @MethodMarker
        fun injectErrorHandler(instance: OperativeOapStepFragment, errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        @MethodMarker
        fun injectGlobalNavigator(instance: OperativeOapStepFragment, globalNavigator: GlobalNavigator) {
            // Stored in the navigator field.
            instance.navigator = globalNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectOapStateCollector(instance: OperativeOapStepFragment, oapStateCollector: OapStateCollector) {
            instance.oapStateCollector = oapStateCollector
        }
    }
}
