/*
 * Shows a bottom sheet for picking one of several bank accounts and reports the choice through the
 * fragment result API. The companion `show` packs the accounts, the current selection and optional
 * resource ids into arguments. `onAttach` injects `localizer` and builds the header, and the
 * Compose UI then reads the arguments back. A tap posts the chosen account and sets
 * `accountSelected` before dismissing. Any other dismissal posts a null account under the same
 * request key.
 */
package com.calnono.one.pl.blik.ui.featuresv2.common.bankaccounts

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import app.blik.injection.BlikComponent
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetConfig
import com.calnono.one.pl.ui.extension.getTitleDescription
import component.ComponentProvider
import header.HeaderBottomSheetConfig
import header.HeaderBottomSheetConfig.BottomSheetContentDescription
import javax.inject.Inject
import app.logging3.Logger2 as Logger
import app.resources5.LocalizedStrings
import resources.ResourceIds

internal class BlikBankAccountsBottomSheet : BottomSheet() {

    @Inject
    lateinit var localizer: LocalizedStrings

    /**
     * Tracks whether a result has already been posted, so `onDismiss` does not send a second, null
     * result.
     */
    private var accountSelected = false

    /**
     * Handles both the typed and the deprecated `getSerializable` overloads depending on API
     * level.
     */
    private fun Bundle.readAccounts(): Array<BlikBankAccountItem> {
        val accounts = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSerializable(KEY_ACCOUNTS, Array<BlikBankAccountItem>::class.java)
        } else {
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            getSerializable(KEY_ACCOUNTS) as? Array<BlikBankAccountItem>
        }
        // Rejects a missing array or one with fewer than two items. For example, a list of one
        // account throws here instead of showing a sheet with nothing to choose.
        return accounts?.takeIf { it.size > 1 }
            ?: throw IllegalStateException("Bank accounts sheet shown with less than two accounts")
    }

    private fun getAccounts(): List<BlikBankAccountItem> =
        requireArguments().readAccounts().toList()

    /**
     * Returns null if the key is absent or holds something other than a `BlikBankAccountItem`.
     */
    private fun getSelectedAccount(): BlikBankAccountItem? {
        val bundle = requireArguments()
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(KEY_SELECTED_ACCOUNT, BlikBankAccountItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable(KEY_SELECTED_ACCOUNT) as? BlikBankAccountItem
        }
    }

    /**
     * A null `titleResId` from `show` is stored as a null value, which `getInt` treats as missing,
     * so the default title is used.
     */
    private fun getTitleResId(): Int =
        requireArguments().getInt(KEY_TITLE, ResourceIds.bankAccountsTitle)

    /**
     * Uses -1 as the "not given" marker and maps it back to null, so the header gets no window
     * description.
     */
    private fun getWindowContentDescriptionRes(): Int? =
        requireArguments().getInt(KEY_WINDOW_CONTENT_DESCRIPTION, -1)
            .takeIf { it != -1 }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the Blik component exposed by the application
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? BlikComponent }
        // Throws if the application context is not a `ComponentProvider` or its component is not a
        // `BlikComponent`.
        if (component == null) {
            val simpleName = BlikComponent::class.java.simpleName
            error(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        component.inject(this)
        // Runs after `inject` because `createHeader` reads `localizer`.
        headerConfig = createHeader(getWindowContentDescriptionRes())
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Covers dismissals without a pick, such as the close button or a swipe, so the listener
        // still gets an answer with a null account.
        if (!accountSelected) {
            setFragmentResult(ACTION_SELECT_BANK_ACCOUNT, bundleOf(KEY_SELECTED_ACCOUNT to null))
        }
    }

    /**
     * The lambda reads arguments and `localizer` only when it runs, not during construction, when
     * neither is set yet.
     */
    override val ui: BottomSheetConfig = BottomSheetConfig.Compose {
        BlikBankAccountsView(
            title = localizer.getString(getTitleResId()).toString(),
            accounts = getAccounts(),
            selectedAccount = getSelectedAccount(),
        ) { account ->
            Logger.logInfo("[BLIK_TRANSFER_TO_PHONE_V2] Select account button")
            setFragmentResult(ACTION_SELECT_BANK_ACCOUNT, bundleOf(KEY_SELECTED_ACCOUNT to account))
            // Set before `dismiss()` so the `onDismiss` check sees the pick and skips the null
            // result.
            accountSelected = true
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.logMessage("[BLIK_TRANSFER_TO_PHONE_V2] Loaded select account screen")
    }

    override fun dismissWithCancel() {
        super.dismissWithCancel()
        Logger.logInfo("[BLIK_TRANSFER_TO_PHONE_V2] Close button")
    }

    private fun createHeader(contentDescriptionRes: Int?): HeaderBottomSheetConfig = HeaderBottomSheetConfig(
        contentDescription = BottomSheetContentDescription(
            window = contentDescriptionRes?.let { localizer.getTitleDescription(it) },
            primaryActionButton = localizer.getString(ResourceIds.primaryActionDescription).toString(),
        ),
        isFullScreen = false,
    )

    companion object {

        private const val KEY_WINDOW_CONTENT_DESCRIPTION = "windowContentDescription"
        private const val KEY_TITLE = "titleResId"
        private const val KEY_ACCOUNTS = "accounts"
        private const val KEY_SELECTED_ACCOUNT = "selectedAccount"
        private const val ACTION_SELECT_BANK_ACCOUNT = "selectBankAccount"

        fun show(
            fragmentManager: FragmentManager,
            accounts: List<BlikBankAccountItem>,
            selectedAccount: BlikBankAccountItem,
            titleResId: Int? = null,
            windowContentDescriptionRes: Int? = null,
        ) {
            BlikBankAccountsBottomSheet().apply {
                // Accounts go in as an array because `readAccounts` reads a serializable array,
                // not a list.
                arguments = bundleOf(
                    KEY_ACCOUNTS to accounts.toTypedArray(),
                    KEY_SELECTED_ACCOUNT to selectedAccount,
                    KEY_TITLE to titleResId,
                    KEY_WINDOW_CONTENT_DESCRIPTION to windowContentDescriptionRes,
                )
            }.show(fragmentManager, BlikBankAccountsBottomSheet::class.simpleName)
        }
    }
}
