package com.calnono.flame.components.view.v2.button.actionlink

import app.ui.wrapper.FlameImage
import java.util.Objects
import kotlin.UninitializedPropertyAccessException

/**
 * A builder for the [ActionLinkIcon]'s icon attributes.
 */
internal class ActionLinkIconBuilder(source: ActionLinkIcon? = null) {

    /**
     * The action link's [FlameImage]; it must be set before [build].
     */
    private var icon: FlameImage? = source?.icon

    /**
     * The [IconPosition] for this action link's icon
     */
    private var position: IconPosition = source?.position ?: HiddenActionLinkIcon.position

    /**
     * Sets the [icon] variable with the [value].
     */
    fun setIcon(value: FlameImage) {
        icon = value
    }

    /**
     * Sets the [position] variable with the [value].
     */
    fun setPosition(value: IconPosition) {
        position = value
    }

    /**
     * Builds the target entity.
     */
    fun build(): ActionLinkIcon {
        // Without a source and without setIcon, build throws here, while position is optional and
        // stays LEFT. Passing HiddenActionLinkIcon as the source fails earlier, in the
        // constructor, because reading its icon throws.
        val icon = this.icon
            ?: throw UninitializedPropertyAccessException("/home/runner/work/android-flame/android-flame/flame-components/src/main/kotlin/com/calnono/flame/components/view/v2/button/actionlink/ActionLinkData.kt:40: The property 'icon' is marked as @Lateinit and must be initialized.")
        return ActionLinkIconImpl(icon, position)
    }

}

/**
 * The implementation for the action link's [ActionLinkIcon].
 */
private class ActionLinkIconImpl(
    override val icon: FlameImage,
    override val position: IconPosition
) : ActionLinkIcon {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ActionLinkIconImpl

        // Icon equality depends on how FlameImage implements equals.
        if (icon != other.icon) return false
        if (position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        // This hashes the same two fields that equals compares.
        return Objects.hash(icon, position)
    }

    override fun toString(): String {
        return buildString {
            append("ActionLinkIcon")
            append("(")
            append("icon=$icon, ")
            append("position=$position")
            append(")")
        }
    }

}
