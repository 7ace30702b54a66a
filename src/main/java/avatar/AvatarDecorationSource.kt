/*
 * Decoration settings for an avatar. Implementers are enabled and Large unless they override those
 * two members.
 */
package avatar

interface AvatarDecorationSource {
    val enabled: Boolean
        get() = true

    val progressBar: Int?

    val isSideBarNoProgress: Boolean

    val size: FlameAvatarSize
        get() = FlameAvatarSize.Large
}
