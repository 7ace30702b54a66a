/*
 * Wraps a Compose transaction section header in a classic Android view so it can be declared in
 * XML layouts. At construction it reads the styled attributes once and turns them into
 * accessibility, data and test-tag values through their builders; decoration, interaction and
 * theme keep their property defaults. Every public property is backed by Compose state, so
 * assigning one later makes renderContent recompose with the new value. renderContent passes all
 * values straight to the composable, using the theme supplied by the wrapper whenever no theme has
 * been set here.
 */
package com.calnono.flame.components.view.v2.resource

import accessibility.plainToAnnotatedString
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.bridge.ComposeWrapperView
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkData
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import app.ui.wrapper.FlameImage
import app.ids3.ResourceIds
import theme.FlameTheme
import app.transaction.header.TransactionSectionHeaderAccessibility
import app.transaction.header.TransactionSectionHeaderAccessibilityBuilder
import app.transaction.header.TransactionSectionHeaderData
import app.transaction.header.TransactionSectionHeaderDataBuilder
import app.transaction.header.TransactionSectionHeaderDecoration
import app.transaction.header.TransactionSectionHeaderDecorationBuilder
import app.transaction.header.TransactionSectionHeaderInteraction
import app.transaction.header.TransactionSectionHeaderInteractionBuilder

/**
 * The view class of the [TransactionSectionHeader].
 */
public class FlameTransactionSectionHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ComposeWrapperView(
    context = context,
    attrs = attrs,
    defStyleAttr = defStyleAttr,
) {

    /**
     * Accessibility for the Transaction Section Header.
     */
    public var accessibility: TransactionSectionHeaderAccessibility by mutableStateOf(TransactionSectionHeaderAccessibilityBuilder().build())

    /**
     * Data for the Transaction Section Header.
     */
    public var data: TransactionSectionHeaderData by mutableStateOf(TransactionSectionHeaderDataBuilder().build())

    /**
     * Decoration for the Transaction Section Header.
     */
    public var decoration: TransactionSectionHeaderDecoration by mutableStateOf(TransactionSectionHeaderDecorationBuilder().build())

    /**
     * Interaction for the Transaction Section Header.
     */
    public var interaction: TransactionSectionHeaderInteraction by mutableStateOf(TransactionSectionHeaderInteractionBuilder().build())

    /**
     * Test tag for the Transaction Section Header.
     */
    public var testTag: String by mutableStateOf("transactionSectionHeader")

    /**
     * Theme for the Transaction Section Header.
     */
    public var theme: FlameTheme? by mutableStateOf(null)

    /**
     * The property initializers above run before this block, so each assignment here replaces a
     * builder default with XML-derived values.
     */
    init {
        with(
            context.obtainStyledAttributes(
                attrs,
                ResourceIds.FlameTransactionSectionHeaderView,
                0,
                0,
            ),
        ) {
            // getString returns null for an attribute missing from the layout, which leaves that
            // description unset. The boolean defaults turn font scaling on for the label only and
            // off for action links and chips.
            accessibility = TransactionSectionHeaderAccessibilityBuilder().apply {
                contentDescription =
                    getString(
                        ResourceIds.FlameTransactionSectionHeaderView_contentDescription,
                    )
                contentDescriptionAction1 =
                    getString(
                        ResourceIds.FlameTransactionSectionHeaderView_contentDescriptionAction1,
                    )
                contentDescriptionAction2 =
                    getString(
                        ResourceIds.FlameTransactionSectionHeaderView_contentDescriptionAction2,
                    )
                contentDescriptionAction3 =
                    getString(
                        ResourceIds.FlameTransactionSectionHeaderView_contentDescriptionAction3,
                    )
                importantForAccessibility =
                    getBoolean(
                        ResourceIds.FlameTransactionSectionHeaderView_importantForAccessibility,
                        true,
                    )
                labelFontScaling =
                    getBoolean(
                        ResourceIds.FlameTransactionSectionHeaderView_labelFontScaling,
                        true,
                    )
                actionLinksFontScaling =
                    getBoolean(
                        ResourceIds.FlameTransactionSectionHeaderView_actionLinksFontScaling,
                        false,
                    )
                chipFontScaling =
                    getBoolean(
                        ResourceIds.FlameTransactionSectionHeaderView_chipFontScaling,
                        false,
                    )
            }.build()

            // An absent attribute yields 0, so a layout that sets no actionType gets the link-list
            // action, not the collapsible one.
            val actionType = getInt(
                ResourceIds.FlameTransactionSectionHeaderView_actionType,
                0,
            )
            data = TransactionSectionHeaderDataBuilder().apply {
                title =
                    getString(
                        ResourceIds.FlameTransactionSectionHeaderView_title,
                    )?.plainToAnnotatedString()
                // Any value other than 0 or 1, for example 2, selects the collapsible action,
                // which starts open unless expanded is set to false.
                action =
                    when (actionType) {
                        // filterNotNull drops actions lacking a title or icon while keeping their
                        // relative order; with only actions 1 and 3 complete the list holds two
                        // links, and with none it is empty.
                        0 -> SectionAction.LinkList(createActions().filterNotNull()) // Creates the list of actions
                        // A missing text becomes an empty AnnotatedString instead of null, while a
                        // missing icon leaves the link without an icon.
                        1 -> SectionAction.TextLink(
                            text = (getString(
                                ResourceIds.FlameTransactionSectionHeaderView_textLinkText,
                            )?.plainToAnnotatedString() ?: AnnotatedString("")),
                            icon = getDrawable(
                                ResourceIds.FlameTransactionSectionHeaderView_textLinkIcon,
                            )?.let { drawable -> FlameImage.DrawableImage(drawable) }, // Creates the text link action
                        )
                        else -> SectionAction.Collapsible(
                            isOpen = getBoolean(
                                ResourceIds.FlameTransactionSectionHeaderView_expanded,
                                true,
                            ) ,
                        ) // Creates the collapsible action (the default one)
                    }
            }.build()

            // Falls back to the same tag as the property default, so an absent attribute does not
            // blank the tag.
            testTag = getString(
                ResourceIds.FlameTransactionSectionHeaderView_testTag,
            ) ?: "transactionSectionHeader"
            // Must come after every read above, because a TypedArray cannot be read once it has
            // been recycled.
            recycle()
        }
    }

    /**
     * Builds one action link from a title and icon attribute pair, converting the title to an
     * AnnotatedString and placing the icon to the left of the text.
     */
    private fun TypedArray.createAction(
        titleResourceId: Int,
        iconResourceId: Int,
    ): ActionLinkData? {
        val title = getString(titleResourceId)
        val icon = getDrawable(iconResourceId)
        return if (icon == null || title == null) {
            null // If the title or the icon is missing, the action is not created
        } else {
            ActionLinkDataBuilder().apply {
                setText(
                    title.plainToAnnotatedString(),
                )
                setIcon(
                    ActionLinkIconBuilder().apply {
                        setIcon(
                            FlameImage.DrawableImage(
                                icon,
                            ),
                        )
                        setPosition(
                            IconPosition.LEFT,
                        )
                    }.build(),
                )
            }.build()
        }
    }

    /**
     * Always returns exactly three entries in slot order 1, 2, 3, with null for each slot whose
     * title or icon is missing; the caller filters the nulls.
     */
    private fun TypedArray.createActions(): List<ActionLinkData?> = listOf(
        createAction(
            titleResourceId = ResourceIds.FlameTransactionSectionHeaderView_action1Title,
            iconResourceId = ResourceIds.FlameTransactionSectionHeaderView_action1Icon,
        ),
        createAction(
            titleResourceId = ResourceIds.FlameTransactionSectionHeaderView_action2Title,
            iconResourceId = ResourceIds.FlameTransactionSectionHeaderView_action2Icon,
        ),
        createAction(
            titleResourceId = ResourceIds.FlameTransactionSectionHeaderView_action3Title,
            iconResourceId = ResourceIds.FlameTransactionSectionHeaderView_action3Icon,
        ),
    )

    /**
     * Reads the state-backed properties during composition, so a later assignment to any of them
     * triggers recomposition; Modifier is the empty modifier, so no extra layout or styling is
     * added here.
     */
    @Composable override fun renderContent(
        defaultTheme: FlameTheme,
    ): Unit = FlameTransactionSectionHeader(
        modifier = Modifier,
        data = data,
        decoration = decoration,
        interaction = interaction,
        accessibility = accessibility,
        testTag = testTag,
        theme = theme ?: defaultTheme,
    )
}
