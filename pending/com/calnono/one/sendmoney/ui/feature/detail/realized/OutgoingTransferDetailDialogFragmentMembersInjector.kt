/*
 * Copies dependencies into an already constructed OutgoingTransferDetailDialogFragment. Each
 * static function makes a single assignment to one mutable property and does nothing else. Nothing
 * here sets an order or checks values beyond Kotlin's parameter types, so whoever drives injection
 * must call every function needed before the fragment reads that property; otherwise the property
 * stays unassigned.
 */
package com.calnono.one.sendmoney.ui.feature.detail.realized

import annotations.MethodMarker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import app.transfer.error.TransferFormatter
import com.zennotor.util.di.Injector
import ui.fragment.FragmentCallback
import pdf.print.PdfGenerator
import app.sendmoney.pdf.PdfDocumentBuilder
import app.resources5.LocalizedStrings
import share.ShareableManager
import app.viewmodel2.ViewModelFactory

class OutgoingTransferDetailDialogFragmentMembersInjector : Injector<OutgoingTransferDetailDialogFragment> {

	companion object {
		@JvmStatic
		@MethodMarker
		fun injectErrorHandler(
			instance: OutgoingTransferDetailDialogFragment,
			errorHandler: GlobalErrorHandler,
		) {
			instance.errorHandler = errorHandler
		}

		@JvmStatic
		@MethodMarker
		fun injectExternalNavigator(
			instance: OutgoingTransferDetailDialogFragment,
			externalNavigator: NavigationCommands,
		) {
			instance.navigator = externalNavigator
		}

		@JvmStatic
		@MethodMarker
		fun injectImageManager(
			instance: OutgoingTransferDetailDialogFragment,
			imageManager: ImageManager,
		) {
			instance.imageManager = imageManager
		}

		@JvmStatic
		@MethodMarker
		fun injectInternalNavigator(
			instance: OutgoingTransferDetailDialogFragment,
			internalNavigator: FragmentCallback,
		) {
			// The FragmentCallback ends up in pdfViewerLauncher, so search for that field, not
			// internalNavigator, to see how the fragment uses it.
			instance.pdfViewerLauncher = internalNavigator
		}

		@JvmStatic
		@MethodMarker
		fun injectLoadingFragmentManager(
			instance: OutgoingTransferDetailDialogFragment,
			loadingFragmentManager: LoadingFragmentManager,
		) {
			instance.loadingManager = loadingFragmentManager
		}

		@JvmStatic
		@MethodMarker
		fun injectPdfGeneratorManager(
			instance: OutgoingTransferDetailDialogFragment,
			pdfGeneratorManager: PdfGenerator,
		) {
			// The PdfGenerator is held in the fragment's shareManager field.
			instance.shareManager = pdfGeneratorManager
		}

		@JvmStatic
		@MethodMarker
		fun injectPdfTemplate(
			instance: OutgoingTransferDetailDialogFragment,
			pdfTemplate: PdfDocumentBuilder,
		) {
			instance.pdfTemplateProvider = pdfTemplate
		}

		@JvmStatic
		@MethodMarker
		fun injectSendMoneyAccountDecorator(
			instance: OutgoingTransferDetailDialogFragment,
			sendMoneyAccountDecorator: TransferFormatter,
		) {
			// The TransferFormatter is held in sharingDelegate, and the ShareableManager in the
			// next function is held in logger.
			instance.sharingDelegate = sendMoneyAccountDecorator
		}

		@JvmStatic
		@MethodMarker
		fun injectShareableManager(
			instance: OutgoingTransferDetailDialogFragment,
			shareableManager: ShareableManager,
		) {
			instance.logger = shareableManager
		}

		@JvmStatic
		@MethodMarker
		fun injectStringLoader(
			instance: OutgoingTransferDetailDialogFragment,
			stringLoader: LocalizedStrings,
		) {
			instance.resourceProvider = stringLoader
		}

		@JvmStatic
		@MethodMarker
		fun injectTimeManager(instance: OutgoingTransferDetailDialogFragment, timeManager: TimeManager) {
			instance.timeManager = timeManager
		}

		@JvmStatic
		@MethodMarker
		fun injectToolbarManager(
			instance: OutgoingTransferDetailDialogFragment,
			toolbarManager: GenericToolbarManager,
		) {
			instance.toolbarManager = toolbarManager
		}

		@JvmStatic
		@MethodMarker
		fun injectViewModelFactory(
			instance: OutgoingTransferDetailDialogFragment,
			viewModelFactory: ViewModelFactory,
		) {
			instance.viewModelFactory = viewModelFactory
		}
	}
}
