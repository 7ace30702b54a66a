package com.calnono.flame.testing

import java.lang.reflect.Proxy

/** A fake of the interface [T]: each call is answered by [answer] with the method's name and arguments (empty when none). */
inline fun <reified T> fake(noinline answer: (name: String, args: Array<Any?>) -> Any? = { name, _ -> error(name) }): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a ?: emptyArray()) } as T
