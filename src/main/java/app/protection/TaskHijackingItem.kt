/*
 * Holds a task affinity string and three flags, with value equality over all four fields;
 * isDangerousLibAffinity defaults to false when it is not given.
 */
package app.protection

/**
 * Represents data about task hijacking.
 */
class TaskHijackingItem(
    val taskAffinity: String,
    val taskReparenting: Boolean,
    val excludeFromRecents: Boolean,
    val isDangerousLibAffinity: Boolean = false
) {

    override fun equals(other: Any?): Boolean {
        return (this === other) || (other is TaskHijackingItem &&
                this.taskAffinity == other.taskAffinity &&
                this.taskReparenting == other.taskReparenting &&
                this.excludeFromRecents == other.excludeFromRecents &&
                this.isDangerousLibAffinity == other.isDangerousLibAffinity)
    }

    /**
     * Combines the fields in the same order as equals with multiplier 31, so items that are equal
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = taskAffinity.hashCode()
        result = 31 * result + taskReparenting.hashCode()
        result = 31 * result + excludeFromRecents.hashCode()
        result = 31 * result + isDangerousLibAffinity.hashCode()
        return result
    }

    override fun toString(): String {
        return "TaskHijackingItem(taskAffinity=$taskAffinity, taskReparenting=$taskReparenting, " +
                "excludeFromRecents=$excludeFromRecents, isDangerousLibAffinity=$isDangerousLibAffinity" +
                ")"
    }

}
