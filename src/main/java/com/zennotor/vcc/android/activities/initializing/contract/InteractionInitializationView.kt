/*
 * Initialization view for an interaction. It adds camera, microphone and speaker toggle state,
 * consultant and customer name and description, and avatar visibility to the base contract. Button
 * clicks go out through a listener that may be null. The change-preference prompt returns a Single
 * that emits the user's decision on changing the interaction type.
 */
package com.zennotor.vcc.android.activities.initializing.contract

import com.zennotor.vcc.android.activities.initializing.InitializationUserButtonClickedListener
import com.zennotor.vcc.android.components.initializing.viewcontrol.models.ChangeInteractionTypeDecision
import com.zennotor.vcc.android.rest.InteractionType

import io.reactivex.Single

interface InteractionInitializationView : InitializationView {

	var userButtonClickedListener: InitializationUserButtonClickedListener?

	var cameraActive: Boolean

	var microphoneActive: Boolean

	var speakerActive: Boolean

	fun setConsultantInfo(name: String?, description: String?)

	fun setCustomerInfo(name: String?, description: String?)

	/**
	 * Sets the texts for [interactionType] (default implementation does nothing).
	 */
	fun setTexts(interactionType: InteractionType) {}

	fun setAvatarsVisible(visible: Boolean)

	fun showChangePreferencePrompt(): Single<ChangeInteractionTypeDecision>

}
