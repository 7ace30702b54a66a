/*
 * Dagger module, contributed to the Singleton component through Anvil, that builds a
 * VersionInfoDTO. It uses the app name and the package name, version code and version name from
 * DeviceInfo.
 */
package version.di

import com.belrinia.spain.mobility.android.data_repository.policy.version.VersionInfoDTO
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import app.config3.DeviceInfo

@ContributesTo(Singleton::class)
@Module
public object VersionInfoModule {

    /**
     * Singleton scope lets the component reuse one built DTO instead of building a new one per
     * injection.
     */
    @Singleton
    @Provides
    public fun provideVersionInfo(
        deviceInfoManager: DeviceInfo,
        appName: CharSequence,
    ): VersionInfoDTO = VersionInfoDTO(
        appName.toString(),
        deviceInfoManager.getAppPackageName(),
        deviceInfoManager.getAppVersionCode(),
        deviceInfoManager.getAppVersionName(),
    )
}
