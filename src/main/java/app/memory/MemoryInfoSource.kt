/*
 * Contract for device memory readings, each returned as a Long.
 */
package app.memory

interface MemoryInfoSource {
    fun getAvailableMemory() : Long
    fun getAvailableMemoryPercent() : Long
    fun getTotalMemory() : Long
}
