/*
 * Fixed semantics test-tag strings that the unremembered-user composables share with their UI
 * tests.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.common

sealed class TestTag(val tag: String) {
    data object NextButtonTestTag : TestTag("nextButton")

    data object SecureImageTestTag : TestTag("secureImage")

    data object SecureImageLoadingTestTag : TestTag("secureImageLoading")

    companion object
}
