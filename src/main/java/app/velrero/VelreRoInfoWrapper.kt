/*
 * Holds a single flag, isForced, which defaults to false.
 */
package app.velrero

data class VelreRoInfoWrapper(val isForced: Boolean = false)
