package avatar

/**
 * Each field starts from source, or from NoAvatarDecoration when source is null.
 */
class AvatarDecorationBuilder internal constructor(source: AvatarDecorationSource? = null) {
    var enabled: Boolean = source?.enabled ?: NoAvatarDecoration.enabled
    var sideBarNoProgress: Boolean = source?.isSideBarNoProgress
        ?: NoAvatarDecoration.isSideBarNoProgress
    var progressBar: Int? = source?.progressBar ?: NoAvatarDecoration.progressBar
    /**
     * A null size from source falls back to NoAvatarDecoration.size, which is Large.
     */
    var size: FlameAvatarSize? = source?.size ?: NoAvatarDecoration.size

    /**
     * Snapshots the current builder values into a new object.
     */
    fun build(): AvatarDecorationSource {
        return AvatarDecoration(
            enabled,
            sideBarNoProgress,
            progressBar,
            size
        )
    }
}
