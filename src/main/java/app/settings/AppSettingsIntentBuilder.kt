package app.settings

import android.content.ComponentName
import android.content.Intent

/**
 * Builds the intent that opens a payment app's settings screen, named by its component (package and activity
 * class). Declared nowhere in the tree; its one caller is OpenPaymentAppSettingsContract.
 */
class AppSettingsIntentBuilder {
    fun build(component: ComponentName): Intent = Intent().setComponent(component)
}
