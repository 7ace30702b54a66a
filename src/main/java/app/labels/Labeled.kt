/*
 * Contract for any type that exposes a text label.
 */
package app.labels

interface Labeled {
    val label: String
}
