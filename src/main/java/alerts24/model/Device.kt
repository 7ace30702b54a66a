/*
 * Holds a device's numeric id, state text and name.
 */
package alerts24.model

data class Device(
    val id: Long,
    val state: String,
    val name: String
)
