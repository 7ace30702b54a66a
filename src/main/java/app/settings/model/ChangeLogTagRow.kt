/*
 * Change log row whose strings derive from position, e.g. 3 gives personalAreaChangeLogVersion_3
 * and personalAreaChangeLog_3.
 */
package app.settings.model

class ChangeLogTagRow(val position: Int): ChangeLogVersionRow {
    override val version = "personalAreaChangeLogVersion_$position"
    override val changeLog = "personalAreaChangeLog_$position"

    /**
     * Only position is compared; both derived strings follow from it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeLogTagRow) return false
        if (position != other.position) return false
        return true
    }

    /**
     * Using position as the hash keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        return position
    }

    override fun toString(): String {
        return "ChangeLogTagRow(position=$position)"
    }
}
