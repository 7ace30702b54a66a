package avatar

/** Builds the avatar's accessibility from the builder's defaults changed by [block]. */
fun buildAvatarAccessibility(block: AvatarAccessibilityBuilder.() -> Unit): AvatarAccessibility =
    AvatarAccessibilityBuilder().apply(block).build()

fun buildAvatarDecoration(block: AvatarDecorationBuilder.() -> Unit): AvatarDecorationSource =
    AvatarDecorationBuilder().apply(block).build()

fun buildAvatarInteraction(block: AvatarInteractionBuilder.() -> Unit): AvatarInteractionSource =
    AvatarInteractionBuilder().apply(block).build()
