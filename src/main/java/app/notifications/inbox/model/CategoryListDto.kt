package app.notifications.inbox.model

import com.calnono.one.pl.data.remote.galdator.dto.PushNotificationCategoryDto

/**
 * The push-notification categories of a device, as GaldaTorApi.getDeviceInfo answers them; the
 * galdator PushNotificationCategoryMapper turns each category into the domain model.
 */
data class CategoryListDto(
    val categories: List<PushNotificationCategoryDto>
)
