package com.calnono.one.components.manager.loader.model

/**
 * Enum used to determine which loading type should show when an animation
 * dialog is requested.
 * @param value The value of the loading type.
 */
enum class LoadingType(val value: Int) {
    GENERIC(value = 0),

    /**
     * This is the type of loading designed to include a title into the
     * animation.
     */
    TITLE(value = 1),

    SIMPLE(value = 2);


    companion object {
        private val map = LoadingType.values().associateBy(LoadingType::value)
        /**
         * Returns null for a value with no entry, such as 3, so callers need their own fallback.
         */
        fun fromValue(status: Int) = LoadingType.map[status]
    }
}
