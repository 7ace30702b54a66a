package app.navbar.icon

/**
 * Has no equals override, so two instances are equal only when they are the same object.
 */
internal class IconInteraction(
    override val onClick: (() -> Unit)?
) : IconClickSource
