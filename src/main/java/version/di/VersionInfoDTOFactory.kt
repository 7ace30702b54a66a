/*
 * Dagger factory for VersionInfoDTO: on each get it reads a DeviceInfo and an app name from its
 * two providers. It then passes them to VersionInfoModule.provideVersionInfo. A null result is
 * rejected before it reaches the caller.
 */
package version.di

import com.belrinia.spain.mobility.android.data_repository.policy.version.VersionInfoDTO
import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions
import app.config3.DeviceInfo

public class VersionInfoDTOFactory(
        private val deviceInfoManagerProvider: Provider<DeviceInfo>,
        private val appNameProvider: Provider<CharSequence>,
) : Factory<VersionInfoDTO> {
    /**
     * Both providers are read anew on every call, and nothing is cached at this level.
     */
    public override fun `get`(): VersionInfoDTO = provideVersionInfo(deviceInfoManagerProvider.get(), appNameProvider.get())

    public companion object {
        // Static entry point that only wraps the constructor.
        @JvmStatic
        public fun create(deviceInfoManagerProvider: Provider<DeviceInfo>, appNameProvider: Provider<CharSequence>): VersionInfoDTOFactory =
                VersionInfoDTOFactory(deviceInfoManagerProvider, appNameProvider)

        // Preconditions.checkNotNull throws with the given message if the module returns null, so
        // callers never get a null DTO.
        @JvmStatic
        public fun provideVersionInfo(deviceInfoManager: DeviceInfo, appName: CharSequence): VersionInfoDTO =
                    Preconditions.checkNotNull(VersionInfoModule.provideVersionInfo(deviceInfoManager, appName),
                            "Cannot return null from a non-@Nullable @Provides method")
    }
}
