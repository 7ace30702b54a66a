/*
 * Stateless Dagger factory kept as a Kotlin object. getInstance returns that same object, and
 * get() builds a new implementation through create on each call.
 */
package pl.solteno

/**
 * Factory for [SplitAcceptReferenceBuilderImpl].
 */
object SplitAcceptReferenceBuilderProvider : dagger.internal.Factory<SplitAcceptReferenceBuilderImpl> {

    @JvmStatic
    fun getInstance(): SplitAcceptReferenceBuilderProvider = this

    @JvmStatic
    fun create(): SplitAcceptReferenceBuilderImpl = SplitAcceptReferenceBuilderImpl()

    override fun get(): SplitAcceptReferenceBuilderImpl = create()
}
