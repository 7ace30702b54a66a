/*
 * Accessibility settings an icon reports: a description, a heading flag and a nullable importance.
 */
package app.navbar.icon

interface IconAccessibility {

    val contentDescription: String?

    val isHeading: Boolean

    val importantForAccessibility: Boolean?
}
