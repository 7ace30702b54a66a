/*
 * Describes how a navigation bar is decorated: a DecorationType picks which icon slots are filled,
 * DecorationColors gives background, title and icon colours, and NavigationBarElevation picks an
 * elevation. Colours and elevation are functions that are resolved later from a ButtonColorScheme
 * or a DecisionShapes. Implementers must supply type, isEnabled and isVisible, while style
 * defaults to White and elevation to DEFAULT. The companion turns integer codes into these values,
 * and DecorationType works out a bar height from the filled slots.
 */
package com.calnono.flame.components.view.v2.navigationbar

import androidx.compose.ui.graphics.Color
import com.calnono.flame.components.theme.config.ThemeIntOverrides
import ui.elevation.ElevationValue
import app.navbar.icon.NavBarItem as BarItem
import app.navbar.icon.IconStyleType
import theme.ButtonColorScheme
import app.ui.typography.DecisionShapes

sealed interface NavigationBarDecoration {
    
    val type: DecorationType
    
    val style: DecorationColors
        get() = White
    
    val elevation: NavigationBarElevation
        get() = NavigationBarElevation.DEFAULT
    
    val isEnabled: Boolean
    
    val isVisible: Boolean
    
    companion object DecorationFactory {
        
        /**
         * Any code outside 0 to 2, negatives included, falls back to DEFAULT, so code 0 and code 9
         * give the same elevation.
         */
        fun elevationOf(elevation: Int): NavigationBarElevation {
            return when (elevation) {
                0 -> NavigationBarElevation.DEFAULT
                1 -> NavigationBarElevation.STICKY
                2 -> NavigationBarElevation.NONE
                else -> NavigationBarElevation.DEFAULT
            }
        }
        
        /**
         * Codes 0 to 7 map to presets, and any other code falls back to GlobalPosition. Code 5
         * creates a new CustomGlobalPosition with its default icons on every call. TitleBack and
         * TitleCloseNoBack have no code here.
         */
        fun decorationOf(type: Int): DecorationType {
            return when (type) {
                0 -> GlobalPosition
                1 -> TitleClose
                2 -> TitleCloseHelp
                3 -> TitleMenu
                4 -> TitleMenuSearch
                5 -> CustomGlobalPosition()
                6 -> Title
                7 -> Close
                else -> GlobalPosition
            }
        }
    }
    
    data object GlobalPosition: DecorationType(
        navigationBarData = NavigationBarIconsBuilder().apply {
            setBottomIcon(BarItem.Search)
            setLeadingIcon(BarItem.Mailbox())
            setTopIcon(BarItem.Menu)
            setTrailingIcon(BarItem.Logo())
        }.build()
    )
    
    /**
     * Each parameter goes to a differently named slot: the start icon fills the trailing slot, and
     * the first, second and third end icons fill the top, bottom and leading slots. Null end icons
     * are passed to the setters unchanged.
     */
    data class CustomGlobalPosition(
        private val startIconType: BarItem = BarItem.Logo(),
        private val firstEndIconType: BarItem? = null,
        private val secondEndIconType: BarItem? = null,
        private val thirdEndIconType: BarItem? = null
    ): DecorationType(
        navigationBarData = NavigationBarIconsBuilder().apply {
            setTrailingIcon(startIconType)
            setTopIcon(firstEndIconType)
            setBottomIcon(secondEndIconType)
            setLeadingIcon(thirdEndIconType)
        }.build()
    )
    
    /**
     * Nothing is set on the builder, so both the top and trailing slots are empty and height gives
     * 0.01.
     */
    data object Title: DecorationType(NavigationBarIconsBuilder().build())
    
    data object TitleBack: DecorationType(
        navigationBarData = NavigationBarIconsBuilder().apply {
            setTrailingIcon(BarItem.Back)
        }.build()
    )
    
    data object TitleCloseNoBack: DecorationType(
        navigationBarData = NavigationBarIconsBuilder().apply {
            setTopIcon(BarItem.Close)
        }.build()
    )
    
    data object TitleClose: DecorationType(NavigationBarIconsBuilder().apply {
            setTopIcon(BarItem.Close)
            setTrailingIcon(BarItem.Back)
    }.build())
    
    data object TitleCloseHelp: DecorationType(NavigationBarIconsBuilder().apply {
        setTopIcon(BarItem.Close)
        setTrailingIcon(BarItem.Back)
        setBottomIcon(BarItem.Help)
    }.build())
    
    data object TitleMenu: DecorationType(NavigationBarIconsBuilder().apply {
            setTopIcon(BarItem.Menu)
    }.build())
    
    data object TitleMenuSearch: DecorationType(NavigationBarIconsBuilder().apply {
        setTopIcon(BarItem.Menu)
        setBottomIcon(BarItem.Search)
        setTrailingIcon(BarItem.Back)
    }.build())
    
    data object Close: DecorationType(NavigationBarIconsBuilder().apply {
            setTopIcon(BarItem.Close)
    }.build())
    
    /**
     * navigationBarData is a var and height is recomputed on every read, so reassigning the icons
     * changes the height straight away.
     */
    sealed class DecorationType(var navigationBarData: NavigationBarIcons){
        //Properties
        // Bar height depends on which icon slots are filled
        val height: Float
            get() {
                // The leading slot plays no part in the height. As a trace, TitleClose has top and
                // trailing but no bottom and gives 10, and Close has top only and gives 10.
                // TitleCloseHelp has top, trailing and bottom and gives 25.
                val anyTop = navigationBarData.topIcon() != null
                val anyTrailing = navigationBarData.trailingIcon() != null
                val anyBottom = navigationBarData.bottomIcon() != null
                return if (!anyTop && !anyTrailing) {
                    0.01F
                } else if (anyTrailing && !anyTop || !anyTrailing && anyTop && !anyBottom || anyTrailing && anyTop && !anyBottom) {
                    10F
                } else {
                    25F
                }
            }
    }
    
    data object Transparent : DecorationColors(
        backgroundColor = TransparentBackground,
        iconStyle = IconStyleType.White,
        titleColor = TransparentTitleColor
    ) {
        object TransparentBackground: (ButtonColorScheme) -> Color {
            override fun invoke(scheme: ButtonColorScheme) =
                Color.Transparent
        }
        object TransparentTitleColor: (ButtonColorScheme) -> Color {
            override fun invoke(scheme: ButtonColorScheme) =
                scheme.transparentTitleColor()
        }
    }
    
    /**
     * The background uses CustomTitleColor, which is always transparent. The title and the icon
     * style both use color, and its default CustomBackground returns the scheme's transparent
     * title colour.
     */
    data class TransparentCustom(
        private val color: (ButtonColorScheme) -> Color = CustomBackground
    ) : DecorationColors(
        backgroundColor = CustomTitleColor,
        iconStyle = IconStyleType.Custom(color),
        titleColor = color
    ){
        object CustomBackground: (ButtonColorScheme) -> androidx.compose.ui.graphics.Color {
            override fun invoke(scheme: ButtonColorScheme) =
                scheme.transparentTitleColor()
        }
        object CustomTitleColor: (ButtonColorScheme) -> androidx.compose.ui.graphics.Color {
            override fun invoke(scheme: ButtonColorScheme) =
                Color.Transparent
        }
    }
    /**
     * The icon override is read only once, when this object is first initialised. A non-null value
     * becomes a Compose ARGB Color, and a null value falls back to IconStyleType.Red.
     */
    data object White : DecorationColors(
        backgroundColor = WhiteBackground,
        iconStyle = ThemeIntOverrides.iconColorOverride()?.toInt()?.let { color ->
            IconStyleType.Custom({
                androidx.compose.ui.graphics.Color(color)
            }, false)
        } ?: IconStyleType.Red,
        titleColor = WhiteTitleColor
    ) {
        // Unlike the icon style, the background and title overrides are read on each invoke, so
        // later override changes reach them.
        object WhiteBackground: (ButtonColorScheme) -> androidx.compose.ui.graphics.Color {
            override fun invoke(scheme: ButtonColorScheme) =
                ThemeIntOverrides.backgroundColorOverride()?.toInt()?.let{
                    androidx.compose.ui.graphics.Color(it)
                } ?: scheme.backgroundColor()
        }
        object WhiteTitleColor: (ButtonColorScheme) -> androidx.compose.ui.graphics.Color {
            override fun invoke(scheme: ButtonColorScheme) =
                ThemeIntOverrides.titleColorOverride()?.toInt()?.let{
                    androidx.compose.ui.graphics.Color(it)
                } ?: scheme.titleColor()
        }
    }
    
    /**
     * Background and title are functions of the scheme rather than fixed colours, so they resolve
     * against whatever ButtonColorScheme the caller passes.
     */
    sealed class DecorationColors(
        val backgroundColor: (ButtonColorScheme) -> androidx.compose.ui.graphics.Color,
        val iconStyle: IconStyleType,
        val titleColor: (ButtonColorScheme) -> androidx.compose.ui.graphics.Color
    )
    
    /**
     * The lambdas query DecisionShapes only when invoked, and NONE yields null instead of an
     * elevation value.
     */
    enum class NavigationBarElevation(val elevation: (DecisionShapes) -> ElevationValue?) {
        DEFAULT({ it.defaultElevation() }),
        STICKY({ it.stickyElevation() }),
        NONE({ null });
    }
}
