/*
 * Presentation message whose orientation is set after construction. Equality, hash code and
 * toString depend only on that orientation. Each of them throws if called before it is set, except
 * equals on the same instance.
 */
package factory.chat

import com.zennotor.vcc.android.feature.interactionView.presentation.PresentationOrientation

class Orientation2 : PresentationMessage {
    lateinit var orientation: PresentationOrientation

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Orientation2) {
            return false
        }
        return orientation == other.orientation
    }

    override fun hashCode(): Int = orientation.hashCode()

    override fun toString(): String = "Orientation(orientation=$orientation)"
}
