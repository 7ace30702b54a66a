package eu.pelravex.vas.logic

import androidx.compose.runtime.Composable
import app.res.LayoutIds
import app.res.ViewIds
import com.dorrebex.android.compose.toolkit.addComposeSetup
import com.dorrebex.android.toolkit.fragments.InitializerHelper

/**
 * A base class for Compose based [BaseVasLogicFragment]s.
 *
 * @constructor Creates an instance of [BaseVasComposeLogicFragment] with default value of layout id.
 */
abstract class BaseVasComposeLogicFragment : BaseVasLogicFragment(LayoutIds.composeFragment) {

    abstract fun ViewAwareVasLogic.composeContent(init: InitializerHelper): (@Composable () -> Unit)

    override fun ViewAwareVasLogic.setupLogic(init: InitializerHelper) {
        // composeContent runs once during setup, outside composition. Only the returned lambda is
        // invoked on recomposition.
        val content = composeContent(init)

        init.addComposeSetup(ViewIds.composeView) {
            content()
        }
    }
}
