/*
 * Sealed marker for avatar kinds whose equality depends only on the concrete subclass, so any two
 * Default instances compare equal.
 */
package com.zennotor.vcc.shared.interaction.avatars

sealed class AvatarType {
    override fun equals(other: Any?): Boolean {
        if (other is AvatarType)
            return this.javaClass == other.javaClass
        return false
    }

    override fun toString(): String {
        return "AvatarType:[type:${this.javaClass.simpleName}${super.toString()}]"
    }

    class Default : AvatarType()
    class Specific : AvatarType()
}
