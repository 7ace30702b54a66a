/*
 * Static setters that put the error handler, navigator and state collector onto an
 * OperativeOapStepComposeFragment instance. Each writes one field and returns nothing, and the
 * setters do not depend on one another, so their order does not matter. The fragment sees a value
 * only after the matching call.
 */
package dalvonia.oap.injection

import annotations.MethodMarker
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.dalvonia.steps.oap.OperativeOapStepComposeFragment
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.storage.oap.OapStateCollector
import injection2.Marker2 as BeanDefinition2

/**
 * Implements the imported marker interface through its BeanDefinition2 alias, typed to the Compose
 * step fragment.
 */
class OperativeOapStepComposeFragmentInjector : BeanDefinition2<OperativeOapStepComposeFragment> {

    companion object {

        @JvmStatic
        @MethodMarker
        fun injectErrorHandler(
            instance: OperativeOapStepComposeFragment,
            errorHandler: GlobalErrorHandler,
        ) {
            // Overwrites whatever handler the instance held before.
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        @MethodMarker
        fun injectGlobalNavigator(
            instance: OperativeOapStepComposeFragment,
            globalNavigator: GlobalNavigator,
        ) {
            // The parameter is stored in the field named navigator, not globalNavigator.
            instance.navigator = globalNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectOapStateCollector(
            instance: OperativeOapStepComposeFragment,
            oapStateCollector: OapStateCollector,
        ) {
            // Assigns the shared collector reference onto this one fragment instance.
            instance.oapStateCollector = oapStateCollector
        }
    }
}
