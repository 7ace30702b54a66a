/*
 * Single-method contract for something that can be carried out via handle.
 */
package history.details.action

interface Action {
    fun handle()
}
