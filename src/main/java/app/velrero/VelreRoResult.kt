/*
 * Two-state outcome with no payload: Success or Error.
 */
package app.velrero

sealed interface VelreRoResult {
    data object Success : VelreRoResult
    data object Error : VelreRoResult
}
