/*
 * Exposes one mutable, nullable text label for implementers to store.
 */
package app.text7

interface LabelHolder {
    var label: String?
}
