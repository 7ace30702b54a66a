/*
 * Holds a Long lock time that is read through a property and changed through setLockTime.
 */
package app.timelock

interface LockTimed {
    val lockTime: Long
    fun setLockTime(lockTime: Long)
}
