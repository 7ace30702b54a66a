package com.dorrebex.android.toolkit.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dorrebex.android.toolkit.nonNull
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment argument whose bundle side may be missing: [getValue] reads `T?` from the arguments
 * and [setValue] writes `T?`, while the property itself is typed `T` (a missing argument reads as
 * null without a check, as [nonNull] does). Keys are made as in [BaseFragmentArgumentDelegate].
 */
abstract class FragmentNullableArgumentDelegate<T> : ReadWriteProperty<Fragment, T> {

    private val delegate: ReadWriteProperty<Fragment, T> = object : BaseFragmentArgumentDelegate<T?>() {
        override fun getValue(bundle: Bundle?, name: String): T? =
            this@FragmentNullableArgumentDelegate.getValue(bundle, name)

        override fun Bundle.setValue(name: String, value: T?) {
            with(this@FragmentNullableArgumentDelegate) { setValue(name, value) }
        }
    }.nonNull()

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T = delegate.getValue(thisRef, property)

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) = delegate.setValue(thisRef, property, value)

    abstract fun getValue(bundle: Bundle?, name: String): T?

    abstract fun Bundle.setValue(key: String, value: T?)
}
