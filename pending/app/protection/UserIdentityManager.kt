/*
 * Holds the user and device identifiers from the app config and keeps a hashed copy of each in
 * storage. The session is reset whenever a changed identifier's hash differs from the stored one.
 * onConfigChanged drives that sync. loadStoredId returns the stored instance id, fetching it from
 * the session and saving it when none is stored and the caller is not on the main thread.
 */
package app.protection

import android.os.Looper
import com.braladex.android.antimalware.callbacks.IdentifierType
import com.braladex.android.appprotection.AppProtection
import com.braladex.android.appprotection.AppProtectionConfig

class UserIdentityManager(private val config: AppProtectionConfig, private val userStore: UserIdStorage): ConfigChangeListener {
    private val log = ConfigNode("UsrMgr", AppProtection.getLogLevel())
    /**
     * Both start as empty strings, so a first config value of "" is not treated as a change, while
     * a first value of null is.
     */
    private var userId: String? = ""
    private var deviceId: String? = ""

    fun getUserId(): String? {
        return userId
    }

    fun getDeviceId(): String? {
        return deviceId
    }


    fun loadStoredId(): String? {
        var id = userStore.getUserId()
        if(id == null) {
            // fetching the id is not allowed on the main thread
            if (Looper.getMainLooper().thread != Thread.currentThread()) {
                synchronized(this) {
                    // The id is read again under the lock, so two background callers racing here
                    // fetch it only once. syncState runs even when the fetch returns null.
                    id = userStore.getUserId()
                    if (id == null) {
                        id = AppProtection.getInstance().getSession().fetchUserId()?.apply {
                            userStore.setUserId(this)
                        }
                        AppProtection.getInstance().syncState()
                    }
                }
            }
        }

        return id
    }

    fun resetSession() {
        AppProtection.getInstance().getSession().reset()
    }


    override fun onConfigChanged() {
        val localUserId = userId
        userId = config.getUserId().apply {
            syncIdentifier(localUserId, this, IdentifierType.CLIENT_APP_USER_ID)
        }

        val localDeviceId = deviceId
        deviceId = config.getDeviceId().apply {
            syncIdentifier(localDeviceId, this, IdentifierType.CLIENT_APP_DEVICE_ID)
        }
    }

    private fun syncIdentifier(
        prevId: String?,
        newId: String?,
        type: IdentifierType
    ) {
        // If the identifier didn't change, avoid overwriting the stored ID
        if (prevId == newId) return

        val savedId = type.read(userStore)
        // Only the hash from HashUtils.sha1OfString is compared and stored. For example, a change
        // from "a" to "b" resets the session unless storage already holds the hash of "b".
        val currentId = HashUtils.sha1OfString(newId)

        if (currentId != savedId) {
            resetSession()
            // An empty new id clears the stored value instead of writing a hash for it.
            if (newId == "") {
                type.clear(userStore)
            } else {
                type.write(userStore, currentId)
            }
        }
    }

}
