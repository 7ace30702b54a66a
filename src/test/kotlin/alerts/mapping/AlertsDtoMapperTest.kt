/*
 * Checks the alert DTO mappers in both directions. Settings go out with each channel turned into a
 * code and a name, and the contact point filled in; mapping them back gives the same channel.
 * Configuration lists keep their order, a contract with an id becomes product info, and the four
 * links map one to one, nulls included.
 */
package alerts.mapping

import alerts.model.AlertProductInfo
import alerts.model.ChannelModel
import alerts.model.ContactPointModel
import alerts.model.EmailContact
import alerts.model.LinksModel
import alerts.model.NotificationChannelModel
import alerts.model.PhoneAddressModel
import alerts.model.SettingsModel
import alerts.model.UrlModel
import com.calnono.one.daltedor.data.feature.service.dto.AlertConfigurationByCustomerIdDTO
import com.calnono.one.daltedor.data.feature.service.dto.AlertConfigurationDetailDTO
import com.calnono.one.daltedor.data.feature.service.dto.ContractDTO
import com.calnono.one.daltedor.data.feature.service.dto.LinksDTO
import com.calnono.one.daltedor.data.feature.service.dto.UrlDTO
import com.calnono.one.daltedor.domain.model.ChannelModelType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AlertsDtoMapperTest {

    @Test
    fun `alert settings go out with the channel's code and name and come back as the same channel`() {
        // The SMS channel carries only a phone address with its number and prefix, and no e-mail
        // contact.
        val sms = NotificationChannelModel(
            isEnabled = true,
            channel = ChannelModel(ChannelModelType.SMS),
            contactPoint = ContactPointModel(phoneAddress = PhoneAddressModel("600100200", "48"))
        )

        val dto = SettingsModel(notificationChannels = listOf(sms)).toSettingsDto()

        // The single outgoing channel shows how SMS is encoded: code "2" and description "sms".
        // The absent e-mail contact is sent as an empty address rather than left out.
        with(dto.notificationChannels.single()) {
            assertEquals("2", channel.code)
            assertEquals("sms", channel.description)
            assertEquals("600100200", contactPoint?.phoneAddress?.mobileNumber)
            assertEquals("", contactPoint?.electronicAddress?.emailAddress)
        }
        // The round trip keeps the channel and phone; the missing e-mail comes back empty.
        assertEquals(
            SettingsModel(notificationChannels = listOf(sms.copy(contactPoint = sms.contactPoint?.copy(electronicAddress = EmailContact(""))))),
            dto.toSettingsModel().copy(validityPeriod = null)
        )
    }

    @Test
    fun `configurations keep their order and links, and a contract without id names no product`() {
        // The two configurations differ in whether their contract has an id. The links have a null
        // in their second place.
        val dto = AlertConfigurationByCustomerIdDTO(
            selectedPackage = null,
            alertConfigurations = listOf(
                AlertConfigurationDetailDTO("a1", "T", "Low balance", isEnabled = true, contract = ContractDTO("c1")),
                AlertConfigurationDetailDTO("a2", "T", "Card payment", isEnabled = false, contract = ContractDTO(null)),
            ),
            links = LinksDTO(UrlDTO("/self"), null, UrlDTO("/prev"), UrlDTO("/next"))
        )

        val model = dto.toAlertConfigurationsModel()

        assertEquals(listOf("a1", "a2"), model.alertConfigurations.map { it.alertConfigurationId })
        assertEquals(AlertProductInfo("c1"), model.alertConfigurations[0].contract)
        // A ContractDTO whose id is null gives no product info at all, rather than product info
        // with a null id.
        assertNull(model.alertConfigurations[1].contract)
        // Every link keeps its position, including the null one.
        assertEquals(LinksModel(UrlModel("/self"), null, UrlModel("/prev"), UrlModel("/next")), model.links)
    }
}
