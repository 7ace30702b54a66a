/*
 * Single-method callback; as a fun interface it accepts Kotlin lambdas directly.
 */
package actions

fun interface ActionCallback {
    fun execute()
}
