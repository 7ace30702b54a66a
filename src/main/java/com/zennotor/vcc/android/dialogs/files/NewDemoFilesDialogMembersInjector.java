/*
 * Static setters that each copy one supplied object into one field of a NewDemoFilesDialog: a PDF
 * helper, a presenter, a popup rendering component, and style, configuration and text resource
 * providers. Each method is a bare assignment with no check. A null argument is stored as null,
 * and a second call replaces the earlier value. The methods share no state and need no order among
 * themselves, but dialog code that reads these fields sees a value only after the matching setter
 * has run.
 */
package com.zennotor.vcc.android.dialogs.files;

import files.factory.InteractionFilesPresenter;
import injection2.Marker2;

import com.zennotor.vcc.android.components.popup.PopupRenderingComponent;
import com.zennotor.vcc.android.helpers.PdfHelper;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.configuration.IStyleProvider;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;

public final class NewDemoFilesDialogMembersInjector implements Marker2<NewDemoFilesDialog> {
    public static void injectPdfHelper(NewDemoFilesDialog newDemoFilesDialog, PdfHelper pdfHelper) {
        // The field is written directly, so it cannot be private in NewDemoFilesDialog and must be
        // reachable from this package.
        newDemoFilesDialog.pdfHelper = pdfHelper;
    }

    /**
     * The presenter lands in the presenter field, whatever the method name suggests.
     */
    public static void injectDialogComponent(NewDemoFilesDialog newDemoFilesDialog, InteractionFilesPresenter interactionFilesPresenter) {
        newDemoFilesDialog.presenter = interactionFilesPresenter;
    }

    /**
     * The PopupRenderingComponent is kept in the field named popupManager.
     */
    public static void injectPopupController(NewDemoFilesDialog newDemoFilesDialog, PopupRenderingComponent popupRenderingComponent) {
        newDemoFilesDialog.popupManager = popupRenderingComponent;
    }

    public static void injectStyleProvider(NewDemoFilesDialog newDemoFilesDialog, IStyleProvider iStyleProvider) {
        newDemoFilesDialog.styleProvider = iStyleProvider;
    }

    public static void injectConfigurationProvider(NewDemoFilesDialog newDemoFilesDialog, IClientApplicationConfigurationProvider iClientApplicationConfigurationProvider) {
        newDemoFilesDialog.configurationProvider = iClientApplicationConfigurationProvider;
    }

    public static void injectTextResourcesProvider(NewDemoFilesDialog newDemoFilesDialog, ITextResourcesProvider iTextResourcesProvider) {
        newDemoFilesDialog.textResourcesProvider = iTextResourcesProvider;
    }
}
