/*
 * Stateless Dagger factory object. provideFactory returns the object itself, while create and get
 * build a new AccountTypeFilter on each call.
 */
package poland.sendmoney

import annotations.MethodMarker
import dagger.internal.Factory

object AccountTypeFilterFactory : Factory<AccountTypeFilter> {

	@JvmStatic
	@MethodMarker
	fun provideFactory(): AccountTypeFilterFactory {
		return this
	}

	override fun get(): AccountTypeFilter {
		return create()
	}

	@JvmStatic
	@MethodMarker
	fun create(): AccountTypeFilter {
		return AccountTypeFilter()
	}
}
