/*
 * Wires a DemoResourcesView with ten dependencies. These cover configuration, chat, file handling
 * and downloads, the interaction object, popups, the files presenter, and styles and texts. Each
 * static method writes one field of the view and does nothing else, so the view alone keeps these
 * references, and the methods can run in any order. There is no null check, and a second call for
 * a field replaces the first value.
 */
package com.zennotor.vcc.android.view.summary;

import injection2.Marker2;

import com.zennotor.vcc.android.components.chat.ChatComponent;
import com.zennotor.vcc.android.components.popup.PopupRenderingComponent;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.business.file.FilesManager;
import com.zennotor.vcc.shared.business.file.contracts.FileDownloadManager;
import com.zennotor.vcc.shared.business.file.summary.ChatSummaryDownloader;
import com.zennotor.vcc.shared.configuration.IStyleProvider;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;
import com.zennotor.vcc.shared.interaction.IInteractionObject;
import files.factory.InteractionFilesPresenter;

public final class DemoResourcesViewInjector  implements Marker2<DemoResourcesView> {
    public static void injectApplicationConfigurationProvider(DemoResourcesView injectComponent, IClientApplicationConfigurationProvider injectVariable) {
        injectComponent.applicationConfigurationProvider = injectVariable;
    }

    public static void injectChatComponent(DemoResourcesView injectComponent, ChatComponent injectVariable) {
        injectComponent.chatComponent = injectVariable;
    }

    public static void injectChatSummaryDownloader(DemoResourcesView injectComponent, ChatSummaryDownloader injectVariable) {
        injectComponent.chatSummaryDownloader = injectVariable;
    }

    /**
     * The FileDownloadManager is stored in the field downloadManager, while the next method stores
     * a FilesManager in filesManager, so these are two separate objects.
     */
    public static void injectDownloadManager(DemoResourcesView injectComponent, FileDownloadManager injectVariable) {
        injectComponent.downloadManager = injectVariable;
    }

    public static void injectFilesManager(DemoResourcesView injectComponent, FilesManager injectVariable) {
        injectComponent.filesManager = injectVariable;
    }

    /**
     * The view gets the same IInteractionObject reference that is passed here, not a copy, so any
     * changes to that object are visible through this field.
     */
    public static void injectInteractionObject(DemoResourcesView injectComponent, IInteractionObject injectVariable) {
        injectComponent.interactionObject = injectVariable;
    }

    public static void injectPopupRenderingComponent(DemoResourcesView injectComponent, PopupRenderingComponent injectVariable) {
        injectComponent.popupRenderingComponent = injectVariable;
    }

    /**
     * The presenter field of this view is typed InteractionFilesPresenter.
     */
    public static void injectPresenter(DemoResourcesView injectComponent, InteractionFilesPresenter injectVariable) {
        injectComponent.presenter = injectVariable;
    }

    public static void injectStyleProvider(DemoResourcesView injectComponent, IStyleProvider injectVariable) {
        injectComponent.styleProvider = injectVariable;
    }

    public static void injectTextResourcesProvider(DemoResourcesView injectComponent, ITextResourcesProvider injectVariable) {
        injectComponent.textResourcesProvider = injectVariable;
    }
}
