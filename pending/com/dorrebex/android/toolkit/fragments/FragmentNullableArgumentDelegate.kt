package com.dorrebex.android.toolkit.fragments

/**
 * Adds no members to BaseFragmentArgumentDelegate; subclasses extend it under this type name.
 */
abstract class FragmentNullableArgumentDelegate<T> : BaseFragmentArgumentDelegate<T>()
