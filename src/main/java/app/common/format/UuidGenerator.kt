package app.common.format

import java.util.UUID

/** Generates a random UUID string. */
class UuidGenerator {
    /**
     * Each call returns a new random UUID in the 36-character hyphenated form.
     */
    fun generate(): String = UUID.randomUUID().toString()
}
