package app.transactionlist

import androidx.compose.ui.graphics.Color

/**
 * A IconDecoration object containing default properties.
 */
object DefaultIconDecoration : IconDecoration {
    /**
     * Only iconColor has no getter in IconDecoration; the background and border colors come from
     * the interface getters.
     */
    override val iconColor: Color? = null
}
