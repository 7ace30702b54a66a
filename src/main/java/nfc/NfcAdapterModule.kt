/*
 * Supplies the platform's default NfcAdapter to the app scope, which is null on devices without
 * NFC hardware.
 */
package nfc

import android.content.Context
import android.nfc.NfcAdapter
import com.squareup.anvil.annotations.ContributesTo
import injection.config.AppScope
@ContributesTo(AppScope::class)
object NfcAdapterModule {

    fun provideNfcAdapter(context: Context): NfcAdapter? = NfcAdapter.getDefaultAdapter(context)
}
