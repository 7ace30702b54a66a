/*
 * Holds a user id that may be null and a Boolean unFolded flag per MyBusinessProductTypesEnum, and
 * compares by value over both.
 */
package app.globalposition.model

import com.calnono.one.mybusiness.domain.operative.domain.MyBusinessProductTypesEnum

class UserPrefsModel(val userId: String?, val unFolded: Map<MyBusinessProductTypesEnum, Boolean>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserPrefsModel) return false

        if (userId != other.userId) return false
        // Map equality ignores insertion order, so maps with the same keys and flags compare
        // equal.
        return unFolded == other.unFolded
    }

    override fun hashCode(): Int {
        var result = userId?.hashCode() ?: 0
        result = 31 * result + unFolded.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserPrefsModel(userId=$userId, unFolded=$unFolded)"
    }

}
