/*
 * Checks how the branding service's colours and images become the fast customization. The colour
 * provider asks the service for both and builds the customization from the answers. Any colour
 * missing from the server's map comes out as "#000000".
 */
package com.zennotor.vcc.business.configuration.color

import com.zennotor.util.Action1
import com.zennotor.vcc.android.rest.ClientAppColorResourcesDto
import com.zennotor.vcc.android.rest.ClientAppImageResourcesDto
import com.zennotor.vcc.android.rest.ClientAppSettingsDTO
import com.zennotor.vcc.shared.communication.service.IBrandingService
import org.junit.Assert.assertEquals
import org.junit.Test

/** The consultation's branding: the server's colours and images fill the customization, a colour the server leaves out is black. */
class PelvitorColorProviderTest {

    /**
     * Both overloads answer synchronously with the fixed DTOs and never call the error handler, so
     * blockingGet returns at once.
     */
    private class Branding(private val colors: ClientAppColorResourcesDto, private val images: ClientAppImageResourcesDto) : IBrandingService {
        override fun getClientAppColors(successHandler: Action1<ClientAppColorResourcesDto>) = successHandler.call(colors)
        override fun getClientAppColors(successHandler: Action1<ClientAppColorResourcesDto>, errorHandler: Action1<Exception>) = successHandler.call(colors)
        override fun getClientAppImages(successHandler: Action1<ClientAppImageResourcesDto>) = successHandler.call(images)
        override fun getClientAppImages(successHandler: Action1<ClientAppImageResourcesDto>, errorHandler: Action1<Exception>) = successHandler.call(images)
    }

    @Test
    fun serverColoursAndImagesFillTheCustomizationAndMissingColoursAreBlack() {
        // Only the main colour is in the map, so the font colour is the one left to the fallback.
        val colors = ClientAppColorResourcesDto().apply { entries = hashMapOf<String, Any>("ClientMainColor" to "#C00000") }
        val images = ClientAppImageResourcesDto().apply { clientLogo = "logo.png"; clientBackgroundChoose = true }
        val config = PelvitorColorProvider(Branding(colors, images)).parse(ClientAppSettingsDTO()).blockingGet()
        // isBlank is false because the server supplied branding; the missing font colour reads
        // "#000000".
        assertEquals(listOf<Any?>(false, "#C00000", "#000000", "logo.png", true),
            listOf(config.isBlank, config.clientMainColor, config.clientFontColor, config.clientLogo, config.isClientBackgroundChoose))
    }
}
