/*
 * A menu section pairing an annotated title with a string tag. Two sections are equal exactly when
 * both fields are equal.
 */
package app.menu

import androidx.compose.ui.text.AnnotatedString as c_2
class TitleMenuSection(
    val title: c_2,
    val tag: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is-check also fails for null, so equals(null) returns false.
        if (other !is TitleMenuSection) return false

        if (title != other.title) return false
        if (tag != other.tag) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + tag.hashCode()
        return result
    }

    override fun toString(): String {
        return "TitleMenuSection(title=$title, tag=$tag)"
    }
}
