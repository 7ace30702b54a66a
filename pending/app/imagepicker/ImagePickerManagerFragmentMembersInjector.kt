package app.imagepicker

import app.intent.IntentNavigator
import app.resources5.LocalizedStrings
import app.store.Store
import com.calnono.one.imagepicker.dialog.ImagePickerManagerFragment
import com.zennotor.util.di.Injector

/**
 * Inyector de dependencias para ImagePickerManagerFragment.
 * Gestiona la inyección del gestor de intents, del cargador de textos
 * y de la fuente de datos compartida.
 */
public class ImagePickerManagerFragmentMembersInjector : Injector<ImagePickerManagerFragment> {
  /**
   * Each method sets exactly one fragment member, so a fully injected fragment needs all three
   * calls.
   */
  public companion object {
    /**
     * Inyecta el gestor de intents en el fragmento.
     *
     * @param fragment Instancia del fragmento donde se inyecta la dependencia.
     * @param intentManager Implementación de [IntentNavigator].
     */
    @JvmStatic
    public fun injectIntentManager(fragment: ImagePickerManagerFragment,
        intentManager: IntentNavigator) {
      // The intent navigator reaches the fragment through setTracker.
      fragment.setTracker(intentManager)
    }

    /**
     * Inyecta el cargador de textos en el fragmento.
     *
     * @param fragment Instancia del fragmento donde se inyecta la dependencia.
     * @param stringLoader Implementación de [LocalizedStrings].
     */
    @JvmStatic
    public fun injectStringLoader(fragment: ImagePickerManagerFragment, stringLoader:
        LocalizedStrings) {
      // The string loader reaches the fragment through setNavigation.
      fragment.setNavigation(stringLoader)
    }

    /**
     * Inyecta la fuente compartida de datos en el fragmento.
     *
     * @param fragment Instancia del fragmento donde se inyecta la dependencia.
     * @param sharedDataInterface Implementación de [Store]
     * que aporta el estado compartido.
     */
    @JvmStatic
    public fun injectSharedData(fragment: ImagePickerManagerFragment,
        sharedDataInterface: Store) {
      // The shared store reaches the fragment through setDataStore.
      fragment.dataStore = sharedDataInterface
    }
  }
}
