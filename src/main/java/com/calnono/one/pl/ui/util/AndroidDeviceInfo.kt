/*
 * Reports the device manufacturer and model straight from android.os.Build, bound as the
 * app-scoped DeviceInfo.
 */
package com.calnono.one.pl.ui.util

import android.os.Build
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import javax.inject.Inject

@AppScope
@ContributesBinding(AppScope::class)
class AndroidDeviceInfo @Inject constructor() : DeviceInfo {

    override fun getManufacturer(): String = Build.MANUFACTURER

    override fun getModel(): String = Build.MODEL
}
