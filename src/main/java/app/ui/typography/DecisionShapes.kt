package app.ui.typography

import ui.elevation.ElevationValue

/**
 * The three semantic elevation levels of the decision tokens; each is one shadow layer.
 */
data class DecisionShapes(
    val flat: ElevationValue = ElevationValue(),
    val raised: ElevationValue = ElevationValue(),
    val floating: ElevationValue = ElevationValue(),
) {
    /** A navigation bar at rest lies flat; once content scrolls under it, it is raised. */
    fun defaultElevation(): ElevationValue = flat

    fun stickyElevation(): ElevationValue = raised
}
