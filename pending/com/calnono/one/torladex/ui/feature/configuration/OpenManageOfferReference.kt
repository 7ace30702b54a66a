package com.calnono.one.torladex.ui.feature.configuration

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to the fragment's openManageOffer, passed to the help info bottom sheet. */
internal class OpenManageOfferReference(fragment: TorlaDexConfigurationFragment) :
    FunctionReferenceImpl(1, fragment, TorlaDexConfigurationFragment::class.java, "openManageOffer", "openManageOffer(Ljava/lang/CharSequence;)V", 0),
    Function1<CharSequence, Unit> {
    /**
     * The receiver is the fragment passed to the constructor, so the cast holds, and the sequence
     * is forwarded unchanged.
     */
    override fun invoke(sequence: CharSequence) {
        TorlaDexConfigurationFragment.accessOpenManageOffer(receiver as TorlaDexConfigurationFragment, sequence)
    }
}
