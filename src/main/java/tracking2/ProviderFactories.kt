/*
 * Declares a factory contract with five methods. Each turns payee operation data into payee alias,
 * source or marker objects. Four methods take a PayeeOperativeInfoWrapper and one takes a
 * ScaPayeeState. DefaultFactoryModule is bound as the implementation inside AppScope.
 */
package tracking2

import app.payees2.PayeeAlias
import app.payees2.PayeeAliasSource
import app.payees2.PayeesEventMarker
import app.payees2.PayeesRequestMarker
import app.payees2.PayeesResponseMarker
import app.sca.otp.PayeeOperativeInfoWrapper
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import sca.payee.ScaPayeeState

interface ProviderFactories {

	/**
	 * Builds a PayeeAliasSource from the operation wrapper.
	 */
	fun createSession(infoWrapper: PayeeOperativeInfoWrapper): PayeeAliasSource

	/**
	 * The only method that takes ScaPayeeState instead of the wrapper, and it returns a
	 * PayeesEventMarker.
	 */
	fun createScreenTracker(infoWrapper: ScaPayeeState): PayeesEventMarker

	/**
	 * Builds the request marker from the operation wrapper.
	 */
	fun createEventTracker(wrapper: PayeeOperativeInfoWrapper): PayeesRequestMarker

	/**
	 * Builds the response marker from the operation wrapper.
	 */
	fun createUserTracker(wrapper: PayeeOperativeInfoWrapper): PayeesResponseMarker

	/**
	 * Builds a PayeeAlias from the operation wrapper.
	 */
	fun createCounter(infoWrapper: PayeeOperativeInfoWrapper): PayeeAlias

	/**
	 * ContributesBinding binds this class as ProviderFactories in the AppScope graph, and the
	 * scope annotation keeps one instance per scope.
	 */
	@AppScope
	@ContributesBinding(AppScope::class)
	class DefaultFactoryModule : ProviderFactories {

		override fun createSession(infoWrapper: PayeeOperativeInfoWrapper): PayeeAliasSource {
			TODO("Not yet implemented")
		}

		override fun createScreenTracker(infoWrapper: ScaPayeeState): PayeesEventMarker {
			TODO("Not yet implemented")
		}

		override fun createEventTracker(wrapper: PayeeOperativeInfoWrapper): PayeesRequestMarker {
			TODO("Not yet implemented")
		}

		override fun createUserTracker(wrapper: PayeeOperativeInfoWrapper): PayeesResponseMarker {
			TODO("Not yet implemented")
		}

		override fun createCounter(infoWrapper: PayeeOperativeInfoWrapper): PayeeAlias {
			TODO("Not yet implemented")
		}
	}
}
