/*
 * Contract for objects that report whether loading is in progress.
 */
package app.loadable

interface Loadable {
    val isLoading: Boolean
}
