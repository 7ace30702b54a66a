/*
 * Exposes a read-only list of strings for implementers to supply.
 */
package app.settings.models

interface StringListSource {
    val items: List<String>
}
