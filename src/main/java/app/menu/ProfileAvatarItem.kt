/*
 * A menu avatar entry holding text, an optional percentage, image bytes and an action. Its
 * equality is written by hand so that image bytes are compared by content.
 */
package app.menu

class ProfileAvatarItem(
    val text: CharSequence,
    val profilePercentage: Int? = null,
    val image: ByteArray? = null,
    val contentDescription: String? = null,
    val action: MenuAction? = null
) {
    /**
     * contentDescription is not compared, so items that differ only in it are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ProfileAvatarItem

        if (text != other.text) return false
        if (profilePercentage != other.profilePercentage) return false
        if (action != other.action) return false
        // contentEquals treats two null images as equal and compares non-null arrays byte by byte.
        if (!image.contentEquals(other.image)) return false

        return true
    }

    /**
     * Leaves out image, but this stays consistent with equals because every hashed field is also
     * compared.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + (profilePercentage ?: 0)
        result = 31 * result + (action?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProfileAvatarItem(text=$text, profilePercentage=$profilePercentage, image=${image.contentToString()}, contentDescription=$contentDescription, action=$action)"
    }
}
