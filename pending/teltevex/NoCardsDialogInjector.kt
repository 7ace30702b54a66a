/*
 * Sets fields on a NoCardsDialog that already exists: a localized string source, a snackbar holder
 * and a view model factory. Each static method writes exactly one field and does nothing else, so
 * a field keeps its previous value until its own method runs.
 */
package teltevex

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import app.snackbar.SnackbarHolder
import app.viewmodel2.ViewModelFactory
import com.calnono.one.pl.cards.ui.feature.nocards.NoCardsDialog
import injection2.Marker2

public class NoCardsDialogInjector : Marker2<NoCardsDialog> {

    companion object {

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: NoCardsDialog, stringLoader: LocalizedStrings) {
            // The string source is stored in the dialog's field named resourceProvider.
            instance.resourceProvider = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectTopSnackbarManager(instance: NoCardsDialog, topSnackbarManager: SnackbarHolder) {
            // Stored in the dialog's snackbarController field, whose name differs from the
            // parameter's.
            instance.snackbarController = topSnackbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: NoCardsDialog, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
