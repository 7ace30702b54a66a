package notifications.inbox.mapper

/**
 * Factory that provides [NotificationsCategoriesResolver] instances.
 */
object NotificationsCategoriesResolverFactory : dagger.internal.Factory<NotificationsCategoriesResolver> {

    /**
     * Returns a new resolver on every call; nothing is cached.
     */
    override fun get(): NotificationsCategoriesResolver = createResolver()

    /**
     * Returns this object itself, exposed as static for Java callers.
     */
    @JvmStatic
    fun create(): NotificationsCategoriesResolverFactory = this

    /**
     * This method creates and provides a NotificationsCategoriesResolver object.
     * @return [NotificationsCategoriesResolver] the resolver object
     */
    @JvmStatic
    fun createResolver(): NotificationsCategoriesResolver = NotificationsCategoriesResolver()

}
