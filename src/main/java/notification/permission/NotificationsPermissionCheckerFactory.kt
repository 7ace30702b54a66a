/*
 * Dagger factory for NotificationsPermissionChecker. It stores a Provider of the repository,
 * resolves it only inside get(), then builds the checker through newInstance.
 */
package notification.permission

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider

class NotificationsPermissionCheckerFactory(
    private val notificationsPermissionStartUpRepository: Provider<NotificationsPermissionRepository>,
) : Factory<NotificationsPermissionChecker> {

    /**
     * Resolves the repository on each call, so every get() returns a new checker.
     */
    override fun get(): NotificationsPermissionChecker {
        return newInstance(notificationsPermissionStartUpRepository.get())
    }

    companion object {

        /**
         * Only wraps the provider; no repository is requested yet.
         */
        @MethodMarker
        fun create(notificationsPermissionStartUpRepository: Provider<NotificationsPermissionRepository>): NotificationsPermissionCheckerFactory {
            return NotificationsPermissionCheckerFactory(notificationsPermissionStartUpRepository)
        }

        @MethodMarker
        fun newInstance(notificationsPermissionStartUpRepository: NotificationsPermissionRepository): NotificationsPermissionChecker {
            return NotificationsPermissionChecker(notificationsPermissionStartUpRepository)
        }
    }
}
