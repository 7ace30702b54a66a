package com.calnono.flame.components.view.selectable

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.AnnotatedString
import accessibility.plainToAnnotatedString
import app.ids3.ResourceIds
import com.calnono.flame.components.bridge.ComposeWrapperView
import com.calnono.flame.components.theme.config.FlameConfigState
import theme.FlameTheme

/**
 * A view for selecting a bank account in the Flame Design System.
 * It provides a styled, interactive account selection component with the theme passed in.
 * This view extends [ComposeWrapperView] to integrate Jetpack Compose content into the view hierarchy of Android Views.
 *
 * This component displays information like account name, IBAN, an optional description, and
 * a monetary amount. It also provides an optional click action when tapped.
 *
 * ### Accessibility Considerations:
 * - Use [customContentDescription] to provide a description for screen readers.
 * - Use [clickActionContentDescription] for screen readers to provide context when clicked,
 *   indicating what action will be triggered.
 * - Use [amountContentDescription] to provide a screen reader announcement for the amount
 *   displayed, if different from visual format.
 *
 * @param context The context in which the view runs.
 */
class SelectorAccountView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ComposeWrapperView(context, attributeSet, defStyleAttr) {

    /**
     * Custom content description of the entire component for screen readers.
     */
    var customContentDescription: String? by mutableStateOf(null)

    /**
     * The name of the bank account displayed within the selector view.
     * Defaults to an empty string if not provided.
     */
    var accountName: String by mutableStateOf("")

    /**
     * The IBAN of the bank account.
     * Defaults to an empty string if not provided.
     *
     * Note: IBAN validation to check the correctness of the format is not performed by this component
     */
    var accountIban: String by mutableStateOf("")

    /**
     * Optional description label for the bank account.
     * Defaults to an empty string if not provided.
     */
    var descriptionLabelText: String by mutableStateOf("")

    /**
     * The amount displayed for the bank account.
     */
    var amount: AnnotatedString by mutableStateOf("".plainToAnnotatedString())

    /**
     * Optional content description for screen readers describing the account amount.
     * Defaults to an empty string if not provided.
     */
    var amountContentDescription: String by mutableStateOf("")

    /**
     * Badge icon read from the XML attributes.
     */
    var badgeIcon: Drawable? by mutableStateOf(null)

    /**
     * Controls whether the account selector is enabled or disabled.
     */
    var enabledState: Boolean by mutableStateOf(true)

    /**
     * Controls whether the account selector is selected or not.
     */
    var selectedState: Boolean by mutableStateOf(false)

    /**
     * A lambda function executed when the account selector is clicked.
     */
    var clickAction: (() -> Unit)? by mutableStateOf(null)

    /**
     * The content description for accessibility when the selector is clicked.
     */
    var clickActionContentDescription: String? by mutableStateOf(null)

    /**
     * A custom Android View AccessibilityDelegate to integrate custom accessibility behavior.
     * Setting this property sets the accessibility delegate to the underlying view.
     */
    var customAccessibilityDelegate: View.AccessibilityDelegate? = null
        set(value) {
            // The delegate is installed on this wrapper view itself; assigning null clears any
            // delegate set earlier.
            accessibilityDelegate = value
            field = value
        }

    /**
     * Determines whether text should follow system font scaling settings.
     * Defaults to false.
     */
    var fontScaling: Boolean by mutableStateOf(false)
    /**
     * clickAction is read when the tap happens, not when the content renders, so reassigning it
     * takes effect on the next tap; while it is null a tap does nothing.
     */
    private fun invokeClickAction(view: SelectorAccountView) {
        view.clickAction?.invoke()
    }

    /**
     * A test tag used for identifying this component in UI tests.
     */
    var testTag: String by mutableStateOf("selectorAccount")

    /**
     * Current theme configuration
     */
    var theme: FlameTheme by mutableStateOf(FlameConfigState.config)

    /**
     * Every property here is Compose state, so the values read from XML are what the first
     * composition sees; each missing attribute falls back to the same default as its declaration.
     */
    init {
        // Apply XML attributes for the Selector Account component
        // and initialize parameters from the attributes
        context.obtainStyledAttributes(attributeSet, ResourceIds.SelectorAccountView, 0, 0).apply {
            // Left null when the attribute is absent, as is clickActionContentDescription, unlike
            // the text fields below, which fall back to an empty string.
            customContentDescription = getString(ResourceIds.SelectorAccountView_customContentDescription)
            accountName = getString(ResourceIds.SelectorAccountView_accountName) ?: ""
            accountIban = getString(ResourceIds.SelectorAccountView_accountIban) ?: ""
            descriptionLabelText = getString(ResourceIds.SelectorAccountView_descriptionLabelText) ?: ""
            // The amount is declared as a plain string in XML and wrapped into an AnnotatedString;
            // an absent attribute yields an empty annotated string.
            val rawAmount = getString(ResourceIds.SelectorAccountView_amount) ?: ""
            amount = rawAmount.plainToAnnotatedString()
            // getDrawable returns null when the attribute is not set, leaving badgeIcon null.
            badgeIcon = getDrawable(ResourceIds.SelectorAccountView_badgeIcon)
            // Enabled unless the XML says otherwise; selected defaults to false on the next line.
            enabledState = getBoolean(ResourceIds.SelectorAccountView_enabledState, true)
            selectedState = getBoolean(ResourceIds.SelectorAccountView_selectedState, false)
            clickActionContentDescription = getString(ResourceIds.SelectorAccountView_clickActionContentDescription)
            fontScaling = getBoolean(ResourceIds.SelectorAccountView_fontScaling, false)
            testTag = getString(ResourceIds.SelectorAccountView_testTag) ?: "selectorAccount"
            amountContentDescription = getString(ResourceIds.SelectorAccountView_amountContentDescription) ?: ""
            // Recycle only after the last read; the typed array cannot be read once recycled.
            recycle()
        }
    }

    /**
     * Renders the SelectorAccount component within the view hierarchy.
     *
     * @param theme Current theme configuration
     */
    @Composable
    override fun renderContent(theme: FlameTheme) {
        // Render the SelectorAccount composable component
        SelectorAccount(
            title = accountName,
            subtitle = accountIban,
            contentDescription = customContentDescription,
            balanceLabel = descriptionLabelText,
            balance = amount,
            isEnabled = enabledState,
            balanceDescription = amountContentDescription,
            isSelected = selectedState,
            onClick = { invokeClickAction(this) }, // Pass click action to the composable
            clickLabel = clickActionContentDescription, // Pass content description for clicks
            theme = theme,
            radioImageVisible = fontScaling, // Pass fontScaling configuration
            tag = testTag
        )
    }
}
