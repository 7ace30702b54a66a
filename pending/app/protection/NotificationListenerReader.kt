/*
 * Reads the secure setting that lists enabled notification listeners and returns one entry per
 * listening package. The parsed package set is cached together with the raw string it came from,
 * so the string is split again only when its value changes. The cache fields are read and replaced
 * under a lock on the instance.
 */
package app.protection

import android.content.ComponentName
import android.content.Context
import android.provider.Settings

class NotificationListenerReader(private val context: Context) {
    private var notificationEnabledListeners: Set<String> = emptySet()
    private var lastNotificationEnabledListenerValue: String = ""

    fun listEnabledListeners(): ArrayList<NotificationListenerEntry> {
        // The setting holds flattened component names separated by ':'.
        val newValue: String? = Settings.Secure.getString(context.contentResolver, "enabled_notification_listeners")
        // If the setting is null or unchanged, the previously parsed set is reused; before the
        // first non-null read, that set is empty.
        val listenerPackages = synchronized(this) {
        if (newValue != null && newValue != lastNotificationEnabledListenerValue) {
            val newEnabledListeners = HashSet<String>(newValue.split(":").size)
            for (listenerString in newValue.split(":")) {
                val componentName = ComponentName.unflattenFromString(listenerString)
                if (componentName != null) {
                    // Only the package is kept, so two listeners from one package yield a single
                    // entry, and pieces that cannot be parsed are skipped.
                    newEnabledListeners.add(componentName.packageName)
                }

            }

            notificationEnabledListeners = newEnabledListeners;
            lastNotificationEnabledListenerValue = newValue;
        }
            notificationEnabledListeners
        }

        // For example, "a.b/.S1:a.b/.S2:c.d/.S" yields entries for a.b and c.d.
        return  ArrayList<NotificationListenerEntry>(listenerPackages.size).apply {
            listenerPackages.forEach { add(NotificationListenerEntry(it)) }
        }
    }
}
