/*
 * Event carrying screen width, height and density; instances are equal when all three match.
 */
package app.events3

data class ScreenOrientationChangedEvent(val screenWidth: Int, val screenHeight: Int, val screenDensity: Float)
