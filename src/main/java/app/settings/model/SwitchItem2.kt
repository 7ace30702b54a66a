/*
 * Declares the title and tag strings that SwitchTag builds from its type.
 */
package app.settings.model

interface SwitchItem2 {
    val title: String
    val tag: String
}
