/*
 * Visual settings for an icon: label visibility, style type and item type.
 */
package app.navbar.icon

interface IconDecorationSource {

    val isLabelVisible: Boolean

    val styleType: IconStyleType

    val type: NavBarItem
}
