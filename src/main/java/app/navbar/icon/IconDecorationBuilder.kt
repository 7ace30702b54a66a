/*
 * Collects decoration settings for an icon and builds an IconDecorationValue from them. With a
 * source, all three settings are copied from it.
 */
package app.navbar.icon

internal class IconDecorationBuilder(
    source: IconDecorationSource? = null
) {

    /**
     * Defaults to false through NoIconDecoration when there is no source.
     */
    var labelVisible: Boolean = source?.isLabelVisible ?: NoIconDecoration.isLabelVisible

    /**
     * Stays null without a source until it is assigned, because NoIconDecoration cannot supply it.
     */
    var styleType: IconStyleType? = null

    var type: NavBarItem? = null

    init {
        source?.let { source ->
            styleType = source.styleType
            type = source.type
        }
    }

    /**
     * Throws UninitializedPropertyAccessException for a null styleType or type. For example,
     * IconDecorationBuilder() followed directly by build() fails on styleType, which is checked
     * first.
     */
    fun build(): IconDecorationSource = IconDecorationValue(
        isLabelVisible = labelVisible,
        styleType = styleType ?: throw UninitializedPropertyAccessException(
            "/home/runner/work/android-flame/android-flame/flame-components/src/main/kotlin/com/example/flame/components/view/v2/navigationbar/subcomponent/icon/IconDecoration.kt:27: The property 'styleType' is marked as @Lateinit and must be initialized."
        ),
        type = type ?: throw UninitializedPropertyAccessException(
            "/home/runner/work/android-flame/android-flame/flame-components/src/main/kotlin/com/example/flame/components/view/v2/navigationbar/subcomponent/icon/IconDecoration.kt:29: The property 'type' is marked as @Lateinit and must be initialized."
        )
    )
}
