/*
 * Value type pairing a stamp with a PackageBatchKeyDTO. Equality and hashing cover both fields, so
 * it can serve as a map key or set element.
 */
package transfer.packages3

import com.calnono.one.pl.data.remote.selrario.dto.packages.PackageBatchKeyDTO

@Suppress("CanBeParameter")
class PackageDeleteBatch(private val stamp: Long, private val key: PackageBatchKeyDTO) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackageDeleteBatch) return false

        if (stamp != other.stamp) return false
        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        var result = stamp.hashCode()
        // Example: stamp 1 hashes to 1, so the result is 31 + key.hashCode().
        result = 31 * result + key.hashCode()
        return result
    }

    override fun toString(): String {
        return "PackageTransactionDeleteBatchDTO(stamp=$stamp, key=$key)"
    }
}
