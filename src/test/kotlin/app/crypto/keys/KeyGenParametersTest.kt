package app.crypto.keys

import java.security.spec.ECGenParameterSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * The builder needs a parameter spec; the alias set on it becomes the algorithm and the key size
 * is left to the spec (-1).
 */
class KeyGenParametersTest {

    @Test
    fun builderNeedsASpecThenKeepsAliasAndSpec() {
        KeyGenParameters.setParamSpec(null)
        val missing = runCatching { KeyGenParameters.build() }.exceptionOrNull()
        assertEquals(IllegalArgumentException::class.java, missing?.javaClass)

        val spec = ECGenParameterSpec("secp256r1")
        val props: KeyProps = KeyGenParameters.setAlias("EC").setParamSpec(spec).build()

        assertEquals("EC", props.algorithm)
        assertEquals(-1, props.keySize)
        assertSame(spec, (props as KeyGenParameters).keyGenParamSpecs)
    }
}
