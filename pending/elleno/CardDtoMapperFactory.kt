/*
 * Stateless singleton Dagger factory; every get returns a new CardDtoMapper built by create.
 */
package elleno

import dagger.internal.Factory

object CardDtoMapperFactory : Factory<CardDtoMapper> {
	@JvmStatic
	fun instance(): CardDtoMapperFactory = this

	@JvmStatic
	fun create() = CardDtoMapper()

	override fun get() = CardDtoMapperFactory.create()
}
