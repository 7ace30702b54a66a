/*
 * Hosts the Compose FlameNavigationBar inside a classic Android view and takes its starting
 * content from XML attributes. The constructor reads the styled attribute array once and builds
 * the accessibility, label, decoration and test tag values from it. It then recycles the array.
 * Every public property is Compose state, so assigning one later from code recomposes
 * renderContent, which passes them all to FlameNavigationBar. focusTitleForAccessibility only
 * flips a private flag, and a LaunchedEffect in renderContent reacts to that flag by moving focus.
 */
package com.calnono.flame.components.view.v2.navigationbar

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import accessibility.plainToAnnotatedString
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import app.ids3.ResourceIds
import app.navbar.icon.NavBarItem
import com.calnono.flame.components.bridge.ComposeWrapperView
import kotlinx.coroutines.delay
import theme.FlameTheme

class FlameNavigationBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ComposeWrapperView(context, attrs, defStyleAttr) {

    /**
     * Set to true by focusTitleForAccessibility and set back to false by the LaunchedEffect in
     * renderContent once it has requested focus.
     */
    private var focusPrimaryTitleForAccessibility by mutableStateOf(false)

    /**
     * When this is null, renderContent falls back to the globalTheme passed in by the wrapper.
     */
    var theme by mutableStateOf<FlameTheme?>(null)
    var accessibility by mutableStateOf(NavigationBarAccessibilityBuilder().build())
    var data by mutableStateOf(NavigationBarLabelsBuilder().build())
    /**
     * The default is a TitleMenu type with default elevation and the info icon hidden; init
     * replaces it with values built from XML.
     */
    var decoration by mutableStateOf(
        NavigationBarDecorationBuilder().apply {
            setType(NavigationBarDecoration.TitleMenu)
            setElevation(NavigationBarDecoration.NavigationBarElevation.DEFAULT)
            setInfoVisible(false)
        }.build()
    )
    var interaction by mutableStateOf(NavigationBarInteractionBuilder().build())
    var testTag by mutableStateOf(DEFAULT_TEST_TAG)

    init {
        // Reads only the attributes listed in ResourceIds.navigationBarAttrs; the array is
        // recycled at the end of init, so every read must happen before that point.
        val arr: TypedArray = context.obtainStyledAttributes(
            attrs,
            ResourceIds.navigationBarAttrs,
            0,
            0
        )
        // A missing string attribute gives a null content description, and
        // importantForAccessibility is false when the attribute is not set.
        accessibility = NavigationBarAccessibilityBuilder().apply {
            setImportantForAccessibility(
                value = arr.getBoolean(
                    ResourceIds.importantForAccessibility,
                    false
                )
            )
            setStartIconContentDescription(
                arr.getString(ResourceIds.startIconContentDescription)
            )
            setTitleContentDescription(
                arr.getString(ResourceIds.titleContentDescription)
            )
            setInfoIconContentDescription(
                arr.getString(ResourceIds.infoIconContentDescription)
            )
            setFirstEndIconContentDescription(
                arr.getString(ResourceIds.firstEndIconContentDescription)
            )
            setSecondEndIconContentDescription(
                arr.getString(ResourceIds.secondEndIconContentDescription)
            )
            setThirdEndIconContentDescription(
                arr.getString(ResourceIds.thirdEndIconContentDescription)
            )
        }.build()

        // The first end icon label is read first and passed in as `it`. Because `let` is called
        // without `?.`, the block still runs when that attribute is absent, and null is then
        // passed to setFirstEndIconLabel.
        data = arr.getString(ResourceIds.firstEndIconLabel)
            ?.plainToAnnotatedString().let {
                NavigationBarLabelsBuilder().apply {
                    setTitle(
                        arr.getString(ResourceIds.title)?.plainToAnnotatedString()
                    )
                    setStartIconLabel(
                        arr.getString(ResourceIds.startIconLabel)?.plainToAnnotatedString()
                    )
                    setFirstEndIconLabel(
                        it
                    )
                    setSecondEndIconLabel(
                        arr.getString(ResourceIds.secondEndIconLabel)?.plainToAnnotatedString()
                    )
                    setThirdEndIconLabel(
                        arr.getString(ResourceIds.thirdEndIconLabel)?.plainToAnnotatedString()
                    )
                }.build()
            }

        // The integer type attribute, 0 when absent, picks the decoration through the factory.
        decoration = NavigationBarDecoration.DecorationFactory.decorationOf(
            type = arr.getInt(
                ResourceIds.navigationBarTypeIndex,
                0
            )
        ).let { navigationBarDecoration ->
            if (navigationBarDecoration is NavigationBarDecoration.CustomGlobalPosition) {
                val navigationBarData =
                    navigationBarDecoration.navigationBarData

                // The builder starts from the decoration's existing navigationBarData, so any icon
                // that is not set below keeps its current value.
                val navigationBarIcons = NavigationBarIconsBuilder(
                    navigationBarIcons = navigationBarData
                ).apply {
                    // Each icon index defaults to -1 when the attribute is absent and is passed to
                    // NavBarItem.fromIndex as it is.
                    setTopIcon(
                        item = NavBarItem.fromIndex(
                            index = arr.getInt(
                                ResourceIds.topIconIndex,
                                -1
                            )
                        )
                    )
                    setBottomIcon(
                        item = NavBarItem.fromIndex(
                            index = arr.getInt(
                                ResourceIds.bottomIconIndex,
                                -1
                            )
                        )
                    )
                    setLeadingIcon(
                        item = NavBarItem.fromIndex(
                            index = arr.getInt(
                                ResourceIds.leadingIconIndex,
                                -1
                            )
                        )
                    )
                }.build()

                // This replaces the icon data on the same object the factory returned, and that
                // object is then returned from the branch.
                navigationBarDecoration.navigationBarData =
                    navigationBarIcons


                navigationBarDecoration
            } else {
                navigationBarDecoration
            }
        }.let { navigationBarDecoration ->
            NavigationBarDecorationBuilder().apply {
                setType(
                    navigationBarDecoration
                )
                setInfoVisible(
                    arr.getBoolean(ResourceIds.infoVisible, false)
                )
                setElevation(
                    NavigationBarDecoration.DecorationFactory.elevationOf(
                        elevation = arr.getInt(
                            ResourceIds.elevationIndex,
                            0
                        )
                    )
                )
                setLabelVisible(
                    arr.getBoolean(ResourceIds.labelVisible, false)
                )
            }.build()
        }

        testTag = arr.getString(ResourceIds.testTag) ?: DEFAULT_TEST_TAG

        // This must stay after the last read of arr, because a TypedArray may not be used once it
        // has been recycled.
        arr.recycle()
    }

    @Composable
    override fun renderContent(globalTheme: FlameTheme) {
        // remember keeps one FocusRequester across recompositions, so the effect below requests
        // focus on the same requester that FlameNavigationBar received.
        val focusRequester = remember { FocusRequester() }
        val focusManager = LocalFocusManager.current
        FlameNavigationBar(
            labels = data,
            decoration = decoration,
            interaction = interaction,
            accessibility = accessibility,
            focusRequester = focusRequester,
            testTag = testTag,
            config = theme ?: globalTheme
        )
        // Moves focus to the title once requested, otherwise clears the current focus
        LaunchedEffect(focusPrimaryTitleForAccessibility) {
            // The effect restarts whenever the flag changes. On first composition the flag is
            // false, so the else branch clears focus.
            if (focusPrimaryTitleForAccessibility) {
                // If the flag changes during this wait, the running effect is cancelled before
                // focus is requested.
                delay(300L)
                focusRequester.requestFocus()
                // Resetting the flag lets a later call set it to true again, which changes the key
                // and relaunches the effect.
                focusPrimaryTitleForAccessibility = false
            }else{
                focusManager.clearFocus()
            }
        }
    }

    /**
     * Moves the accessibility focus to the title.
     */
    fun focusTitleForAccessibility(){
        // Focus does not move here; it moves only after the effect's 300 ms delay, once the view
        // is composed.
        focusPrimaryTitleForAccessibility = true
    }

    companion object {

        /**
         * This is used both as the initial testTag and as the fallback when the XML attribute is
         * missing.
         */
        private const val DEFAULT_TEST_TAG = "navigationBar"

    }

}
