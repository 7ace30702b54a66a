/*
 * Checks createKey's format: the qualified class name, the type qualifier and the scope qualifier
 * joined by colons.
 */
package di.koin

import app.value.NamedValue
import org.junit.Assert.assertEquals
import org.junit.Test

class DefinitionKeyTest {

    /**
     * Value and toString both return the name, so the expected key holds whichever of the two
     * createKey reads.
     */
    private fun named(name: String) = object : NamedValue {
        override val value: String = name
        override fun toString(): String = name
    }

    @Test
    fun keyJoinsClassNameAndBothQualifiers() {
        assertEquals(
            "java.lang.String:primary:session",
            createKey(String::class, named("primary"), named("session")),
        )
    }

    @Test
    fun missingTypeQualifierLeavesItsSegmentEmptyWhileMissingScopePrintsNull() {
        assertEquals("java.lang.String::null", createKey(String::class, null, null))
    }
}
