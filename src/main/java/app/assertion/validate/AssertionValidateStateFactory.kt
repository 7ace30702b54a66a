/*
 * A Dagger factory for the state implementation: create returns this singleton object, and each
 * get builds a new AssertionValidateStateImpl that takes no dependencies.
 */
package app.assertion.validate

import dagger.internal.Factory

object AssertionValidateStateFactory :
    Factory<AssertionValidateState.AssertionValidateStateImpl> {

    override fun get(): AssertionValidateState.AssertionValidateStateImpl = provideAssertionValidateState()

    @JvmStatic
    fun create(): AssertionValidateStateFactory = this

    @JvmStatic
    fun provideAssertionValidateState(): AssertionValidateState.AssertionValidateStateImpl =
        AssertionValidateState.AssertionValidateStateImpl()
}
