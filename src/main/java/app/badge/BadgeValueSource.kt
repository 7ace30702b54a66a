/*
 * Read-only nullable badge count that builders copy from a source.
 */
package app.badge

interface BadgeValueSource {

    val value: Int?
}
