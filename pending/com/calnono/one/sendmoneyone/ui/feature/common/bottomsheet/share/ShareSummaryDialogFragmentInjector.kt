/*
 * Provides one static setter for each of the ten @Inject fields of
 * SendMoneyShareSummaryDialogFragment, and each setter writes its argument into the matching
 * lateinit field. The class itself carries no state; Marker is parameterised with the fragment
 * type, tying these setters to that fragment. @JvmStatic exposes each setter as a real static
 * method, so Java callers can reach it without going through the companion. The setters may run in
 * any order, but all must run before the fragment reads the fields; calling one twice overwrites
 * the earlier value.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.share

import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import app.sendmoney.mapping.AccountTextFormatter
import app.sendmoney.mapping.SendMoneyViewHelper
import app.sendmoney.mapping.TransferItemsMapper
import app.protection.Marker
import app.bitmap.BitmapCapturer
import share.ShareableManager
import app.store.Store
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class ShareSummaryDialogFragmentInjector :
    Marker<SendMoneyShareSummaryDialogFragment> {
    companion object {
        /**
         * The parameter is named accountDecorator, but only its type decides which field it fills.
         */
        @JvmStatic
        fun injectAccountFormatter(
            instance: SendMoneyShareSummaryDialogFragment,
            accountDecorator: AccountTextFormatter,
        ) {
            instance.accountFormatter = accountDecorator
        }

        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: SendMoneyShareSummaryDialogFragment,
            loadingFragmentManager: LoadingFragmentManager,
        ) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectOperativeDecorator(
            instance: SendMoneyShareSummaryDialogFragment,
            operativeDecorator: SendMoneyViewHelper,
        ) {
            instance.operativeDecorator = operativeDecorator
        }

        /**
         * screenshotManager is the BitmapCapturer later used to capture the summary container.
         */
        @JvmStatic
        fun injectBitmapCapturer(
            instance: SendMoneyShareSummaryDialogFragment,
            screenshotManager: BitmapCapturer,
        ) {
            instance.bitmapCapturer = screenshotManager
        }

        @JvmStatic
        fun injectTransferItemsMapper(
            instance: SendMoneyShareSummaryDialogFragment,
            shareDecorator: TransferItemsMapper,
        ) {
            instance.transferItemsMapper = shareDecorator
        }

        @JvmStatic
        fun injectShareableManager(
            instance: SendMoneyShareSummaryDialogFragment,
            shareableManager: ShareableManager,
        ) {
            instance.shareableManager = shareableManager
        }

        /**
         * sharedDataInterface sets the store field, which overrides a member of an interface the
         * fragment implements.
         */
        @JvmStatic
        fun injectStore(
            instance: SendMoneyShareSummaryDialogFragment,
            sharedDataInterface: Store,
        ) {
            instance.store = sharedDataInterface
        }

        /**
         * stringLoader and timeManager, set here and below, are also interface overrides on the
         * fragment.
         */
        @JvmStatic
        fun injectStringLoader(
            instance: SendMoneyShareSummaryDialogFragment,
            stringLoader: LocalizedStrings,
        ) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectTimeManager(
            instance: SendMoneyShareSummaryDialogFragment,
            timeManager: TimeManager,
        ) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: SendMoneyShareSummaryDialogFragment,
            viewModelFactory: ViewModelFactory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
