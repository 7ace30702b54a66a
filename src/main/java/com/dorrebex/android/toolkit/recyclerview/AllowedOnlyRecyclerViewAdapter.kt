package com.dorrebex.android.toolkit.recyclerview

/**
 * Marks a class meant to be used only from inside a RecyclerView adapter of this package (as
 * [RecyclerViewAdapterHelper] is by [BaseRecyclerViewAdapter]); it adds no checks.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
annotation class AllowedOnlyRecyclerViewAdapter
