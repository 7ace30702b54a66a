/*
 * Dagger factory for AutoLoginStorage. get resolves the Context provider on each call and returns
 * a new storage through provideStorage, while create merely wraps the provider.
 */
package autologin

import android.content.Context
import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory

class AutoLoginStorageFactory(
	private val context: Provider<Context>
) : Factory<AutoLoginStorage> {

	override fun get(): AutoLoginStorage {
		return provideStorage(context.get())
	}

	companion object {

		@JvmStatic
		@MethodMarker
		fun create(context: Provider<Context>): AutoLoginStorageFactory {
			return AutoLoginStorageFactory(context)
		}

		@MethodMarker
		fun provideStorage(context: Context): AutoLoginStorage {
			return AutoLoginStorage(context)
		}
	}
}
