package app.protection

import android.os.Build
import java.util.Locale

abstract class DeviceCompatibility {

    companion object {
        fun isSupportedDevice(): Boolean {
            return if (Build.VERSION.SDK_INT >= 34 &&
                Build.BRAND.uppercase(Locale.ROOT) == "GOOGLE" &&
                (Build.MODEL.uppercase(Locale.ROOT) == "PIXEL 5" ||
                        Build.MODEL.uppercase(Locale.ROOT) == "PIXEL 4A (5G)")
            ) {
                // Pixel 5 and Pixel 4a (5G) on API level 34 and newer are not supported
                false
            } else {
                true
            }
        }
    }
}
