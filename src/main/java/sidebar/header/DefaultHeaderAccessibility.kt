/*
 * Fallback header accessibility values: no camera icon description and font scaling off, while the
 * avatar and navigation bar values come from the interface's default getters.
 */
package sidebar.header

object DefaultHeaderAccessibility: HeaderAccessibility {
    private val defaultCameraIconContentDescription: String? = null;
    private val defaultFontScaling: Boolean = false;

    override val cameraIconContentDescription: String?
        get() = this.defaultCameraIconContentDescription

    override val fontScaling: Boolean
        get() = defaultFontScaling
}
