package eu.pelravex.vas.field

import eu.pelravex.vas.fields.FieldType
import eu.pelravex.vas.matchers.HasCode
import org.junit.Assert.assertSame
import org.junit.Test
import java.lang.reflect.Proxy

class CodeStrategyRegistryTest {

    private fun field() = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FieldView::class.java)) { _, _, _ -> null } as FieldView<*>

    private fun code(c: String) = object : HasCode { override fun getCode() = c }

    @Test
    fun picksTheStrategyOfTheItemCodeAndFallsBackToTheDefaultOnNull() {
        val defaultView = field()
        val passwordView = field()
        val registry = CodeStrategyRegistry<HasCode>(ViewStrategy { _, _, _ -> defaultView })
        registry.addStrategy("Password", ViewStrategy { _, _, _ -> passwordView })
        registry.addStrategy("Empty", ViewStrategy { _, _, _ -> null })

        assertSame(passwordView, registry.create(code("Password"), FieldType.STRING, 0))
        assertSame(defaultView, registry.create(code("Other"), FieldType.STRING, 1))
        assertSame(defaultView, registry.create(code("Empty"), FieldType.STRING, 2))
    }
}
