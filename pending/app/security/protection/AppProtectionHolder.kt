/*
 * Holds a mutable AppProtection reference that stays null until assigned.
 */
package app.security.protection

import com.braladex.android.appprotection.AppProtection
import injection.config.AppScope
@AppScope
class AppProtectionHolder {
    var appProtection: AppProtection? = null
}
