/*
 * Property delegate that keeps a fragment property in the fragment's arguments Bundle. The key is
 * a class name followed by the property name. Reads pass the possibly null arguments to the
 * subclass's getValue, and writes go through withArguments to the subclass's Bundle.setValue.
 * Subclasses therefore decide only how a value type is read from and written to a Bundle.
 */
package com.dorrebex.android.toolkit.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class BaseFragmentArgumentDelegate<T> : ReadWriteProperty<Fragment, T> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // getValue gets null when the fragment has no arguments, so each subclass decides what
        // that case yields.
        return getValue(thisRef.arguments, getKey(thisRef, property))
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        thisRef.withArguments {
            setValue(getKey(thisRef, property), value)
        }
    }

    /**
     * No separator is added: a property id declared in com.example.Foo gets the key
     * com.example.Fooid.
     */
    private fun getKey(thisRef: Fragment, property: KProperty<*>): String {
        // prefer the class declaring the property, fall back to the fragment's runtime class
        return ((property as? MutablePropertyReference1Impl)
                ?.let {
                    (it.owner as? ClassBasedDeclarationContainer)?.jClass
                } ?: thisRef::class.java
        ).name + property.name
    }

    abstract fun getValue(bundle: Bundle?, name: String): T

    abstract fun Bundle.setValue(name: String, value: T)
}
