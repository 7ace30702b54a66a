/*
 * Defines a closed set of icons as singleton subtypes, each carrying a fixed string tag. The
 * private constructor limits the set to these nine objects.
 */
package ui.icon

sealed class IconType private constructor(val tag: String) {
    private companion object

    data object IconAfter10 : IconType("iconAfter10Android")
    data object IconBefore10 : IconType("iconBefore10Android")
    data object IconFullScreen : IconType("iconFullscreenAndroid")
    data object IconPauseBig : IconType("iconPauseAndroid_big")
    data object IconPauseSmall : IconType("iconPauseAndroid_small")
    data object IconPlay : IconType("iconPlay")
    data object IconPlayBig : IconType("iconPlayAndroid_big")
    data object IconPlaySmall : IconType("iconPlayAndroid_small")
    data object IconRestoreScreen : IconType("iconRestoreScreenAndroid")
}
