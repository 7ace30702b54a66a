/*
 * Checks how send-money options are styled. The own-accounts shortcut keeps the base background
 * but takes its own text, description, icon and button tags. NavigationOptionsProvider gives the
 * PDF option its own text and an untinted icon. It gives the delete option the error colour and
 * the "shortcut_delete" tag. Both receivers are empty object implementations, so every checked
 * value comes from the interfaces' defaults.
 */
package app.sendmoney.mapping

import app.activity.result.DrawableIds
import app.resources.R
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import org.junit.Assert.assertEquals
import org.junit.Test

class SendMoneyNavigationOptionsTest {

    /**
     * Every option is marked available, so only the navigation value changes the style.
     */
    private fun option(navigation: SendMoneyNavigation) = NavigationOption(navigation, availabilityType = AvailabilityType.AVAILABLE)

    @Test
    fun ownAccountsOptionTakesItsTextIconAndTagsOverTheBaseStyle() {
        val view = object : SendMoneyNavigationOptions {}.applyStyle(option(SendMoneyNavigation.SHORTCUT_ACCOUNTS_INTERNALTRANSFERS))

        assertEquals(DrawableIds.optionBackground, view.bg)
        assertEquals(R.string.operative_transfer_own_accounts, view.text)
        assertEquals(R.string.operative_transfer_own_accounts_description, view.description)
        assertEquals(DrawableIds.ownAccountsTransfer, view.icon)
        assertEquals("btn_transferOption_button_transferAccount", view.buttonTag)
        assertEquals("transferOption_button_transferAccount", view.optionButtonTag)
    }

    @Test
    fun providerOverridesTheTagLayerAndColoursDelete() {
        val provider = object : NavigationOptionsProvider {}

        val pdf = provider.applyStyle(option(SendMoneyNavigation.SEND_MONEY_EMITTED_TRANSACTION_PDF))
        // The R class is fully qualified here because app.resources.R is already imported for the
        // first test.
        assertEquals(app.sendmoney.mapping.R.string.string_generate_pdf, pdf.text)
        assertEquals(app.sendmoney.mapping.R.drawable.ic_pdf_stroke, pdf.icon)
        assertEquals(false, pdf.isIconTintable)

        val delete = provider.applyStyle(option(SendMoneyNavigation.SEND_MONEY_REMOVE_SCHEDULED_AND_PERIODIC))
        assertEquals(app.uicomponents.R.color.commonError, delete.iconColor)
        assertEquals("shortcut_delete", delete.buttonTag)
    }
}
