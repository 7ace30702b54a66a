/*
 * Fetches branding colors and images from IBrandingService, wrapping each callback-based call in
 * an RxJava Single, then zips the two results and writes them into one FastCustomizationConfig
 * owned by the provider. That config starts blank and is mutated in place, first by the color
 * mapping and then by the image mapping. getFastCustomization hands out the same instance, so
 * anyone holding it sees values from later parses. Nothing is fetched until the Single returned by
 * parse is subscribed.
 */
package com.zennotor.vcc.business.configuration.color

import injection.config.AppScope
import com.zennotor.vcc.android.interaction.model.FastCustomizationConfig
import com.zennotor.vcc.android.rest.ClientAppColorResourceKeys
import com.zennotor.vcc.android.rest.ClientAppColorResourcesDto
import com.zennotor.vcc.android.rest.ClientAppImageResourcesDto
import com.zennotor.vcc.android.rest.ClientAppSettingsDTO
import com.zennotor.vcc.shared.communication.service.IBrandingService

import io.reactivex.Single

import timber.log.Timber

@AppScope
class PelvitorColorProvider(
	private val brandingService: IBrandingService
): IColorProvider {
	
	/**
	 * The single mutable config shared by both mapping steps and the getter; it stays flagged
	 * blank until the first color mapping runs.
	 */
	private val fastCustomizationConfig = FastCustomizationConfig(isBlank = true)
	
	private fun getAppColors(): Single<ClientAppColorResourcesDto?> {
		// Adapts the service's success and error callbacks to a Single; the request starts only on
		// subscription, and every new subscription issues a new request.
		return Single.create { emitter ->
			Timber.d("getAppColors")
			brandingService.getClientAppColors({ response ->
				emitter.onSuccess(response)
			}) { error ->
				emitter.onError(error)
			}
		}
	}
	
	
	private fun getAppImages(): Single<ClientAppImageResourcesDto?> {
		// Same callback-to-Single adaptation as getAppColors, for the image resources.
		return Single.create { emitter ->
			Timber.d("getAppImages")
			brandingService.getClientAppImages({ response ->
				emitter.onSuccess(response)
			}) { error ->
				emitter.onError(error)
			}
		}
	}
	
	// Falls back to black when the dto, its entries or the key is missing
	private fun ClientAppColorResourcesDto?.getString(key: ClientAppColorResourceKeys): String =
		(this?.entries?.get(key.name) ?: DEFAULT_BLACK) as String
	
	/**
	 * Fills every color property from its resource key through getString, so a missing dto,
	 * missing entries or missing key yields "#000000" for that property; for example a null dto
	 * still produces a fully populated, all-black config.
	 */
	private fun mapToFastCustomization(
		dto: ClientAppColorResourcesDto?
	): FastCustomizationConfig {
		// Not a copy: the fields below are written into the shared instance, so readers of
		// getFastCustomization see them as soon as this runs.
		val config = fastCustomizationConfig
		Timber.d("mapToFastCustomization: dto: $dto")
		
		config.apply {
			// Cleared even when dto is null, because every field below still receives at least the
			// black fallback.
			isBlank = false
			clientMainColor = dto.getString(ClientAppColorResourceKeys.ClientMainColor)
			clientSecondaryColor = dto.getString(ClientAppColorResourceKeys.ClientSecondaryColor)
			clientConsultantNameColor = dto.getString(ClientAppColorResourceKeys.ClientConsultantNameColor)
			clientConsultantTitleColor = dto.getString(ClientAppColorResourceKeys.ClientConsultantTitleColor)
			clientOffButtonColor = dto.getString(ClientAppColorResourceKeys.ClientOffButtonColor)
			clientFontColor = dto.getString(ClientAppColorResourceKeys.ClientFontColor)
			clientButtonFilledFontColor = dto.getString(ClientAppColorResourceKeys.ClientButtonFilledFontColor)
			clientButtonEmptyFontColor = dto.getString(ClientAppColorResourceKeys.ClientButtonEmptyFontColor)
			clientPopupColor = dto.getString(ClientAppColorResourceKeys.ClientPopupColor)
			clientHintBackgroundColor = dto.getString(ClientAppColorResourceKeys.ClientHintBackgroundColor)
			clientHintFontColor = dto.getString(ClientAppColorResourceKeys.ClientHintFontColor)
			clientChatCustomerBackgroundColor =
				dto.getString(ClientAppColorResourceKeys.ClientChatCustomerBackgroundColor)
			clientPopupFontColor = dto.getString(ClientAppColorResourceKeys.ClientPopupFontColor)
			clientChatBackgroundColor = dto.getString(ClientAppColorResourceKeys.ClientChatBackgroundColor)
			clientChatCustomerFontColor = dto.getString(ClientAppColorResourceKeys.ClientChatCustomerFontColor)
			clientChatAgentBackgroundColor = dto.getString(ClientAppColorResourceKeys.ClientChatAgentBackgroundColor)
			clientChatAgentFontColor = dto.getString(ClientAppColorResourceKeys.ClientChatAgentFontColor)
			clientBackgroundColor = dto.getString(ClientAppColorResourceKeys.ClientBackgroundColor)
			clientLinkFontColor = dto.getString(ClientAppColorResourceKeys.ClientLinkFontColor)
			clientChatAgentMessageBorderColor = dto.getString(ClientAppColorResourceKeys.ClientChatAgentMessageBorderColor)
			clientChatCustomerMessageBorderColor = dto.getString(ClientAppColorResourceKeys.ClientChatCustomerMessageBorderColor)
			// Property names and key names diverge here (InputBackground vs
			// InputFieldBackgroundColor), so each pair must be kept aligned by hand when either
			// side is renamed.
			clientChatInputBackgroundColor = dto.getString(ClientAppColorResourceKeys.ClientChatInputFieldBackgroundColor)
			clientChatInputCursorColor = dto.getString(ClientAppColorResourceKeys.ClientChatInputFieldCursorColor)
			clientChatInputFontColor = dto.getString(ClientAppColorResourceKeys.ClientChatInputFontColor)
			clientChatInputFieldBorderColor = dto.getString(ClientAppColorResourceKeys.ClientChatInputFieldBorderColor)
			clientChatDetailsFontColor = dto.getString(ClientAppColorResourceKeys.ClientChatDetailsFontColor)
			clientSystemMessageFontColor = dto.getString(ClientAppColorResourceKeys.ClientSystemMessageFontColor)
			clientSystemMessageBackgroundColor = dto.getString(ClientAppColorResourceKeys.ClientSystemMessageBackgroundColor)
			clientFileText = dto.getString(ClientAppColorResourceKeys.ClientFileText)
			clientFileTitle = dto.getString(ClientAppColorResourceKeys.ClientFileTitle)
			clientPositiveButtonsFontColor =
				dto.getString(ClientAppColorResourceKeys.ClientPositiveButtonsFontColor)
			clientNegativeButtonsFontColor =
				dto.getString(ClientAppColorResourceKeys.ClientNegativeButtonFontColor)
			clientColoredElementsOfTheSurvey =
				dto.getString(ClientAppColorResourceKeys.ClientColoredElementsOfTheSurvey)
			messageNotificationColor =
				dto.getString(ClientAppColorResourceKeys.ClientChatMessageNotificationColor)
			clientActiveDeviceFontColor =
				dto.getString(ClientAppColorResourceKeys.ClientActiveDeviceFontColor)
			clientIconDarkColor = dto.getString(ClientAppColorResourceKeys.ClientIconDarkColor)
			clientIconLightColor = dto.getString(ClientAppColorResourceKeys.ClientIconLightColor)
			clientFaceBorderDeafultColor = dto.getString(ClientAppColorResourceKeys.ClientFaceBorderDefaultColor)
			clientPlaceholderFontColor = dto.getString(ClientAppColorResourceKeys.ClientPlaceholderFontColor)
			clientAgentFileTextColor = dto.getString(ClientAppColorResourceKeys.AgentFileTextColor)
			clientIconColor = dto.getString(ClientAppColorResourceKeys.ClientIconColor)

			clientAgentIconColor = dto.getString(ClientAppColorResourceKeys.AgentIconColor)
			clientAgentFileBoxAdditionalElementsColor =
				dto.getString(ClientAppColorResourceKeys.AgentFileBoxAdditionalElementsColor)
			clientFileBoxAdditionalElementsColor =
				dto.getString(ClientAppColorResourceKeys.ClientFileBoxAdditionalElementsColor)
			clientAgentFileTitleColor = dto.getString(ClientAppColorResourceKeys.AgentFileTitleColor)
			fileExpiredInfoColor = dto.getString(ClientAppColorResourceKeys.ExpiredFileTextColor)

			// A new ButtonBackground object replaces the previous one on each mapping; each of its
			// four gradients takes its start, end and border from three separate keys.
			buttonBackground = FastCustomizationConfig.ButtonBackground(
				clientCallButtonBackgroundGradient = FastCustomizationConfig.GradientBackground(
					clientButtonBackgroundStart = dto.getString(ClientAppColorResourceKeys.ClientCallButtonBackgroundGradientStart),
					clientButtonBackgroundEnd = dto.getString(ClientAppColorResourceKeys.ClientCallButtonBackgroundGradientEnd),
					clientButtonBorder = dto.getString(ClientAppColorResourceKeys.ClientCallButtonBorder)
				),
				clientActiveButtonBackgroundGradient = FastCustomizationConfig.GradientBackground(
					clientButtonBackgroundStart = dto.getString(ClientAppColorResourceKeys.ClientActiveDeviceButtonBackgroundGradientStart),
					clientButtonBackgroundEnd = dto.getString(ClientAppColorResourceKeys.ClientActiveDeviceButtonBackgroundGradientEnd),
					clientButtonBorder = dto.getString(ClientAppColorResourceKeys.ClientActiveDeviceButtonBorder)
				),
				clientInactiveButtonBackgroundGradient = FastCustomizationConfig.GradientBackground(
					clientButtonBackgroundStart = dto.getString(ClientAppColorResourceKeys.ClientNonActiveDeviceButtonBackgroundGradientStart),
					clientButtonBackgroundEnd = dto.getString(ClientAppColorResourceKeys.ClientNonActiveDeviceButtonBackgroundGradientEnd),
					clientButtonBorder = dto.getString(ClientAppColorResourceKeys.ClientNonActiveDeviceButtonBorder)
				),
				clientPositiveButtonBackgroundGradient = FastCustomizationConfig.GradientBackground(
					clientButtonBackgroundStart = dto.getString(ClientAppColorResourceKeys.ClientPositiveButtonBackgroundGradientStart),
					clientButtonBackgroundEnd = dto.getString(ClientAppColorResourceKeys.ClientPositiveButtonBackgroundGradientEnd),
					clientButtonBorder = dto.getString(ClientAppColorResourceKeys.ClientPositiveButtonBorder)
				)
			)
			
			// The call button icon color is taken from the ClientCallButtonFont key.
			clientCallButtonIconColor = dto.getString(ClientAppColorResourceKeys.ClientCallButtonFont)
		}
		return config
	}
	
	/**
	 * Unlike the color mapping there is no fallback: a null dto leaves the image fields as they
	 * were from any earlier parse or from construction.
	 */
	private fun parseAppImages(dto: ClientAppImageResourcesDto?): FastCustomizationConfig {
		val config = fastCustomizationConfig
		Timber.d("parseAppImages")
		dto?.let {
			config.isClientBackgroundChoose = it.clientBackgroundChoose
			config.clientBackgroundImage = it.clientBackgroundImage
			config.clientLogo = it.clientLogo
		}
		return config
	}
	
	/**
	 * Returns the live shared instance, which reads as blank until a parse has completed.
	 */
	override fun getFastCustomization() = fastCustomizationConfig
	
	override fun parse(clientAppSettingsDTO: ClientAppSettingsDTO): Single<FastCustomizationConfig> {
		// Both Singles are cold, so building them here does not yet contact the branding service.
		val colors = getAppColors()
		val images = getAppImages()
		// zip waits for both requests; if either fails the returned Single errors and neither
		// mapping runs. Colors are applied before images, and since both steps return the same
		// instance, the value emitted by parseAppImages is the complete config.
		return Single.zip(colors, images) { a, b ->
			mapToFastCustomization(a)
			parseAppImages(b)
		}
	}
	
	companion object {
		/**
		 * Fallback used for every color key that the colors dto does not supply.
		 */
		private const val DEFAULT_BLACK = "#000000"
	}
}
