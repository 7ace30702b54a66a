/*
 * Shows a half-expanded, cancelable bottom sheet whose Compose content lists the accounts
 * available for one row of the settings list. That row is identified by a position passed in the
 * arguments bundle. The sheet shares BraraVioSettingsViewModel with its parent fragment, so it
 * reads the parent's state and writes the choice straight back into it. The calls run in order:
 * onAttach injects, onCreate reads the position and prepares selection, composition reads state,
 * and onAccountSelected updates the row, recomputes derived values and dismisses. On destroy, the
 * parent container is asked to make its accessibility announcement.
 */
package com.calnono.one.pl.braravio.ui.qbaccountselection

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.accounts.model.AvailableAccountItem
import component.ComponentProvider
import app.logging3.Logger
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import app.viewmodel2.ViewModelFactory
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.one.pl.braravio.ui.BraraVioContainerFragment
import com.calnono.one.pl.braravio.ui.qbsettings.BraraVioSettingsViewModel
import javax.inject.Inject
import kotlin.properties.Delegates
import braravio.BraraVioInjector
import app.bottomsheet2.BottomSheetConfig

/**
 * Bottom sheet wyświetlany przy wyborze konta dla danego elementu konfiguracji Quick Balance.
 * Lista rachunków jest generowana w Jetpack Compose (`BraraVioAccountSelectionBottomSheetView`).
 *
 * @property accountItemPosition Pozycja wiersza konfiguracji, dla którego aktualizowane jest konto
 * po kliknięciu opcji.
 */
class BraraVioAccountSelectionBottomSheet : BottomSheet() {

    /**
     * The viewModels delegate reads this factory lazily, so it must be injected before viewModel
     * is first used in onCreate.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Read only in buildSheetConfig, which runs on the first read of config.
     */
    @Inject
    lateinit var resourceProvider: LocalizedStrings

    // =========================================================================
    // PRIVATE SECTION
    // =========================================================================

    private var accountItemPosition: Int by Delegates.notNull()

    /**
     * The view model is scoped to requireParentFragment(), so the sheet and its parent share one
     * instance. If the sheet is shown without a parent fragment, requireParentFragment throws
     * IllegalStateException.
     */
    private val viewModel: BraraVioSettingsViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    /**
     * The lambda runs during composition, after onCreate has set accountItemPosition; reading that
     * value earlier would throw from Delegates.notNull. Deselection is offered for every row
     * except position 0. For example, position 0 gives isDeselectAvailable false and position 2
     * gives true.
     */
    private val composeContent: BottomSheetContent = BottomSheetContent.Compose(
        content = {
            val state by viewModel.state.collectAsStateWithLifecycle()
            val availableAccounts = state.availableAccountsForSelection
            val currentselectedAccount =
                viewModel.getAccountAtPosition(accountItemPosition)
            val isDeselectAvailable = accountItemPosition != 0

            BraraVioAccountSelectionBottomSheetView(
                availableAccounts = availableAccounts,
                currentselectedAccount = currentselectedAccount,
                isDeselectAvailable = isDeselectAvailable,
                onAccountSelected = { account -> onAccountSelected(account) }
            )
        }
    )

    // =========================================================================
    // OVERRIDES SECTION
    // =========================================================================

    override var config: BottomSheetConfig?
        get() = sheetConfig ?: buildSheetConfig().also { sheetConfig = it }
        set(value) { sheetConfig = value }

    /**
     * Returns the same Compose content instance every time.
     */
    override val ui: BottomSheetContent
        get() = composeContent

    /**
     * Backing cache for config. The first read builds the config and stores it here, and later
     * reads return the stored value. Assigning config replaces it; assigning null makes the next
     * read build a new config.
     */
    private var sheetConfig: BottomSheetConfig? = null

    /**
     * Both strings are read from resourceProvider only when the config is built. Since the result
     * is cached, they are not read again.
     */
    private fun buildSheetConfig(): BottomSheetConfig = BottomSheetConfig(
        type = SheetStateType.HalfExpandedState,
        contentDescription = resourceProvider.getString(ResourceIds.accountSelectionTitle)
            .toString()
            .let { title ->
                BottomSheetConfig.BottomSheetContentDescription(
                    contentDescription = title,
                    closeContentDescription = resourceProvider.getString(ResourceIds.accountSelectionCloseDescription)
                        .toString()
                )
            },
        isCancelable = true,
        enabledScrollByDefault = false
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Komponent DI pochodzi z kontekstu aplikacji
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? BraraVioInjector }
            ?: BraraVioInjector::class.java.simpleName.let { simpleName ->
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        injector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle gives position 0. A bundle without the key also gives 0,
        // because Bundle.getInt defaults to 0.
        accountItemPosition = arguments?.getInt(KEY_ACCOUNT_ITEM_POSITION) ?: 0
        // This runs in onCreate, before the Compose content first reads the view model's state.
        viewModel.initAccountSelection(accountItemPosition)
    }

    override fun onDestroy() {
        (parentFragment as? BraraVioContainerFragment)?.announceEmptyState()
        super.onDestroy()
        Logger.sendMessage("[Quick View Configuration] Zamknięcie ekranu wyboru konta / Closing bottom sheet of the account selection")
    }

    // =========================================================================
    // PRIVATE SECTION
    // =========================================================================

    private fun onAccountSelected(account: AvailableAccountItem?) {
        Logger.sendMessage("[Quick View Configuration] Wybranie konta / Choosing an account")
        // account may be null, and newAccount is then null as well.
        viewModel.setNewAccountAtPosition(
            position = accountItemPosition,
            newAccount = account?.accountId
        )
        // Balance type and percentage reference are recomputed after the account change, so both
        // see the new account.
        viewModel.updateBalanceTypeOnItems()
        viewModel.updatePercentageAmountReferenceOnItems()
        // dismissAllowingStateLoss dismisses the sheet even after the fragment state has been
        // saved; in that case the dismissal is not recorded in the saved state.
        dismissAllowingStateLoss()
    }


    // =========================================================================
    // COMPANION OBJECT SECTION
    // =========================================================================

    companion object {

        private const val KEY_ACCOUNT_ITEM_POSITION = "accountItemPosition"

        /**
         * Otwiera ekran wyboru konta.
         *
         * @param fragmentManager FragmentManager w celu otwarcia modalnego ekranu
         *
         * @param accountItemPosition pozycja wiersza konfiguracji,
         * dla którego wybierane jest konto.
         */
        fun show(fragmentManager: FragmentManager, accountItemPosition: Int) {
            // The position travels in the arguments bundle, so the recreated fragment reads it
            // again in onCreate.
            val arguments = bundleOf(KEY_ACCOUNT_ITEM_POSITION to accountItemPosition)
            val accountSelectionBottomSheet =
                BraraVioAccountSelectionBottomSheet().apply { this.arguments = arguments }

            // The class's simple name is used as the fragment tag.
            accountSelectionBottomSheet.show(
                fragmentManager,
                BraraVioAccountSelectionBottomSheet::class.simpleName
            )
        }
    }
}
