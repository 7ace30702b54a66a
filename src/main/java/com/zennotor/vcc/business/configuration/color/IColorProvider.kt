/*
 * Contract for building a FastCustomizationConfig from a ClientAppSettingsDTO as an Rx Single,
 * plus a synchronous getter for the current config.
 */
package com.zennotor.vcc.business.configuration.color

import com.zennotor.vcc.android.interaction.model.FastCustomizationConfig
import com.zennotor.vcc.android.rest.ClientAppSettingsDTO

import io.reactivex.Single

interface IColorProvider{
	
	fun parse(clientAppSettingsDTO: ClientAppSettingsDTO): Single<FastCustomizationConfig>
	
	fun getFastCustomization(): FastCustomizationConfig
}
