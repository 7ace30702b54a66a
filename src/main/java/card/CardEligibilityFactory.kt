/*
 * Stateless singleton Dagger factory; every get returns a new CardEligibility built by create.
 */
package card

import dagger.internal.Factory

object CardEligibilityFactory : Factory<CardEligibility> {
	@JvmStatic
	fun instance(): CardEligibilityFactory = this

	@JvmStatic
	fun create() = CardEligibility()

	override fun get() = CardEligibilityFactory.create()
}
