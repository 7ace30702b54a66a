package app.badge

class BadgeDataBuilder
internal constructor(source: BadgeValueSource? = null) {
    // Copies the source value; a missing source or value gives null.
    private var value: Int? = source?.value ?: EmptyBadgeValue.value

    /**
     * Build [BadgeValueSource]
     *
     * @return built [BadgeValueSource]
     */
    fun build(): BadgeValueSource {
        return BadgeData(
            value = value
        )
    }

    /**
     * Set value of the badge
     *
     * @param value value of the badge
     */
    fun setValue(value: Int?) {
        // Null is accepted and clears the value.
        this.value = value
    }
}
