/*
 * Dagger factory that yields the default NfcAdapter by passing the Context from its provider to
 * NfcAdapterModule. The result is nullable because getDefaultAdapter returns null on devices
 * without NFC.
 */
package nfc

import annotations.MethodMarker
import android.content.Context
import android.nfc.NfcAdapter
import dagger.internal.Factory
import javax.inject.Provider

class NfcAdapterFactory(
    private val contextProvider: Provider<Context>,
) : Factory<NfcAdapter?> {
    override fun get(): NfcAdapter? = provideNfcAdapter(contextProvider.get())

    companion object {

        @JvmStatic
        @MethodMarker
        fun create(contextProvider: Provider<Context>): NfcAdapterFactory = NfcAdapterFactory(contextProvider)

        @MethodMarker
        fun provideNfcAdapter(context: Context): NfcAdapter? = NfcAdapterModule.provideNfcAdapter(context)
    }
}
