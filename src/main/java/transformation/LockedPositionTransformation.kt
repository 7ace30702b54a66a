package transformation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * A locked code position shows no characters: its value is predefined and the rounded bar drawn
 * behind the field stands for it. Every offset maps to the start of the empty text.
 */
class LockedPositionTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText =
        TransformedText(AnnotatedString(""), LockedOffsetMapping)

    override fun equals(other: Any?): Boolean = other is LockedPositionTransformation

    override fun hashCode(): Int = LockedPositionTransformation::class.hashCode()

    private object LockedOffsetMapping : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int = 0
        override fun transformedToOriginal(offset: Int): Int = 0
    }
}
