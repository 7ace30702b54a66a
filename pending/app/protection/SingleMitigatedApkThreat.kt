/*
 * Pairs one APK threat with the single mitigation for it, and gives the pair value equality,
 * hashing and a readable string form.
 */
package app.protection

import antivirus.ApkThreat

/**
 * A threat with a single available mitigation.
 */
public data class SingleMitigatedApkThreat(
    val threat: ApkThreat,
    val mitigation: ApiService
) {
    /**
     * Two instances are equal only when both the threat and the mitigation are equal by their own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SingleMitigatedApkThreat) return false
        if (threat != other.threat) {
            return false
        }
        if (mitigation != other.mitigation) {
            return false
        }
        return true
    }

    /**
     * Folds the two hashes with multiplier 31, threat first, so it stays consistent with equals.
     */
    override fun hashCode(): Int {
        var result = threat.hashCode()
        result = 31 * result + (mitigation.hashCode())
        return result
    }

    override fun toString(): String {
        val threatValue = threat
        val mitigationValue = mitigation
        return "SingleMitigatedApkThreat(threat=$threatValue, mitigation=$mitigationValue)"
    }
}
