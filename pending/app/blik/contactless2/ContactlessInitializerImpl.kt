package app.blik.contactless2

import app.blik.contactless4.BlikContactlessPreferences
import injection.config.AppScope
import app.listener2.ActionListener
import com.squareup.anvil.annotations.ContributesBinding

/**
 * Implementation of [ActionListener] that initializes the UCP SDK on demand, at most once.
 *
 * @property blikContactlessInternalInitializer instance of [BlikContactlessInternalInitializer] which
 * initializes all of the UCP SDK's internal dependencies.
 */
@AppScope
@ContributesBinding(boundType = ActionListener::class, scope = AppScope::class)
class ContactlessInitializerImpl(
    private val blikContactlessInternalInitializer: BlikContactlessInternalInitializer,
    private val blikContactlessLocalDataSource: BlikContactlessPreferences
) :
    ActionListener {

    /**
     * Set only after the internal initializer returns, so a throwing initialization leaves this
     * false and the next action retries it.
     */
    private var initialized = false

    private fun initializeOnce() {
        blikContactlessInternalInitializer.initialize()
        initialized = true
    }

    override fun onPrimaryAction() {
        // The primary action initializes only when a reset is pending or the user is registered;
        // otherwise it does nothing.
        if (!initialized && (blikContactlessLocalDataSource.isResetSdkRequired() || blikContactlessLocalDataSource.isRegistered())) {
            initializeOnce()
        }
    }

    override fun onSecondaryAction() {
        // The secondary action initializes without checking preferences.
        if (!initialized) {
            initializeOnce()
        }
    }

}
