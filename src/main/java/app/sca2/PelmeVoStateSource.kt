package app.sca2

import app.core.result.Result2
import blik.result.AliasError
import blik.result.ScaSuccess
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel

/**
 * Abstraction representing OAP SCA state source.
 */
interface PelmeVoStateSource {

	/**
	 * Returns last known or initial state of OAP SCA for user.
	 *
	 * @return OAP SCA for user state model.
	 */
	fun getPolandPelmeVoModel(): Result2<PolandPelmeVoModel, AliasError>

	/**
	 * Returns current SCA OAP status in application.
	 * This a locally from current application memory used state.
	 *
	 * @return is OAP SCA enabled.
	 */
	fun isEnabled(): Boolean

	/**
	 * Indicates if user has enabled SCA OAP push confirmation in the application.
	 *
	 * @return true if enabled.
	 */
	fun isSelected(): Boolean

	/**
	 * Returns if SCA OAP should be visible to user in settings.
	 *
	 * @return true if card should be visible.
	 */
	fun isRequired(): Boolean

	/**
	 * Refreshes OAP SCA status from remote data source.
	 *
	 * @return Refresh result.
	 */
	fun refreshPelmeVo(): Result2<Unit, AliasError>

	/**
	 * Performs update of user's settings for OAP SCA enrollment status.
	 *
	 * @param value flag indicating if SCA push OAP should be enabled.
	 * @return Update result or error.
	 */
	fun updateSelected(value: Boolean): Result2<Unit, ScaSuccess>

	/**
	 * Loads an existing OAP SCA status for user.
	 *
	 * @return Update result or error.
	 */
	fun loadPelmeVoStatus(): Result2<Unit, AliasError>

	/**
	 * Updates timestamp for generating push OAP notification payload.
	 *
	 * @param timestamp current time as timestamp in milliseconds.
	 */
	fun updateTimestamp(timestamp: Long)

}
