/*
 * Implements BaseContract by delegating to InterstitialButtonDataSource: add saves a button's id,
 * getId reads it back and remove clears it, with no state held here.
 */
package app.interstitial.button

import basecontract.BaseContract
import com.calnono.one.domain.common.id.Identifiable
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Singleton

@Singleton
@ContributesBinding(Singleton::class)
class InterstitialButtonSaverImpl(
    private val dataSource: InterstitialButtonDataSource
) : BaseContract {
    override fun add(selectedButtonId: Identifiable) {
        dataSource.saveSelectedButton(selectedButtonId)
    }

    /**
     * Null reaches the caller unchanged when the data source returns it.
     */
    override fun getId(): String? = dataSource.loadSelectedButton()

    override fun remove() {
        dataSource.clearSelectedButton()
    }
}
