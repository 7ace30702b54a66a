package com.zennotor.vcc.android.activities.initializing.contract

import com.zennotor.vcc.android.rest.InteractionType

/**
 * Base contract shared by the error, interaction, session and technical verification
 * initialization views.
 */
interface InitializationView {

	/**
	 * Shows or hides the initialization view.
	 */
	fun setVisibility(visible: Boolean)

	/**
	* Change initialization layout view for [interactionType].
	*/
	fun changeInteractionType(interactionType: InteractionType)

	/**
	 * Called when application settings were downloaded.
	 */
	fun onSettingsDownloaded()

	/**
	 * Called when application text resources were downloaded.
	 */
	fun onTextResourcesDownloaded()

}
