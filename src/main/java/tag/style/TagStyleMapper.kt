/*
 * Maps a tag style name to a TagType2 value. Matching is exact and case-sensitive, and null or any
 * unlisted name falls back to Neutral, the same result as "neutral".
 */
package tag.style

import com.calnono.flame.components.view.v2.text.tag.TagType2

fun toTagStyle(tagStyle: String?): TagType2 {
    return when (tagStyle) {
        "success" -> TagType2.Success
        "promotion" -> TagType2.Promotion
        "blueElectric" -> TagType2.BlueElectric
        "primary" -> TagType2.Primary
        "red" -> TagType2.Red
        "info" -> TagType2.Info
        "alert" -> TagType2.Alert
        "redStrong" -> TagType2.RedStrong
        "warning" -> TagType2.Warning
        "neutral" -> TagType2.Neutral
        else -> TagType2.Neutral
    }
}
