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
     * With no source, size falls back to NoAvatarDecoration.size, which is Large.
     */
    var size: FlameAvatarSize = source?.size ?: NoAvatarDecoration.size

    /**
     * Snapshots the current builder values into a new object.
     */
    /** [size] set in the chained form some callers use. */
    fun setSize(size: FlameAvatarSize): AvatarDecorationBuilder = apply { this.size = size }

    fun build(): AvatarDecorationSource {
        return AvatarDecoration(
            enabled,
            sideBarNoProgress,
            progressBar,
            size
        )
    }
}
