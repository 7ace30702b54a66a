/*
 * Binds the discreet-mode action link on a real FlameActionLinkView, first as enabled and then as
 * disabled, and reads back its test tag, text and icon. A strings fake turns the deactivate id
 * into "deactivate" and every other id into "activate".
 */
package es.landatec.apps.mobile.features.garvalix.chevron

import androidx.test.core.app.ApplicationProvider
import app.resids.DrawableIds
import app.resources5.LocalizedStrings
import com.calnono.one.strings.type.QuantityStringType
import com.calnono.one.strings.StringReplacement
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLinkView
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import strings.StringIds

@RunWith(RobolectricTestRunner::class)
class DiscreetModeLinkBinderTest {

    /**
     * getString is the only member that varies; the localize members return their input, and the
     * formatting members return fixed values.
     */
    private val strings = object : LocalizedStrings {
        override fun getString(resourceId: Int): CharSequence =
            if (resourceId == StringIds.action_link_pg_discretemode_deactivate) "deactivate" else "activate"
        override fun localize(text: CharSequence) = text
        override fun localizeText(text: CharSequence) = text
        override fun formatString(resourceId: Int, vararg replacements: StringReplacement) = ""
        override fun formatPluralString(idResource: Int, quantity: Int, vararg replacements: StringReplacement) = ""
        override fun formatQuantityString(id: Int, type: QuantityStringType, vararg replacements: StringReplacement) = ""
        override fun getQuantityStringType(id: Int): QuantityStringType? = null
    }

    @Test
    fun enabledModeOffersToDeactivateAndDisabledModeToActivate() {
        val view = FlameActionLinkView(ApplicationProvider.getApplicationContext())

        // In enabled mode the link gets the active tag, the deactivate text and the activated
        // icon.
        view.bindDiscreetModeLink(true, strings, StringLoader)
        assertEquals("actionLink_discreetModeActive", view.testTag)
        assertEquals("deactivate", view.data.text.text)
        assertEquals(DrawableIds.actlink_discretemode_activated, (view.data.icon!!.icon as FlameImage.Resource).id)

        // The text becomes "activate", which shows that the binder asks for an id other than the
        // deactivate one; the icon is not checked here.
        view.bindDiscreetModeLink(false, strings, StringLoader)
        assertEquals("actionLink_discreetModeInactive", view.testTag)
        assertEquals("activate", view.data.text.text)
    }
}
