/*
 * Fallback decoration with no progress bar and the side-bar flag off. Enabled and size come from
 * the interface defaults, true and Large.
 */
package avatar

internal object NoAvatarDecoration : AvatarDecorationSource {
    private val DEFAULT_SIDE_BAR_NO_PROGRESS = false
    private val DEFAULT_PROGRESS_BAR: Int? = null

    override val progressBar: Int?
        get() = DEFAULT_PROGRESS_BAR

    override val isSideBarNoProgress: Boolean
        get() = DEFAULT_SIDE_BAR_NO_PROGRESS
}
