package app.imagepicker

import app.store.Store
import com.calnono.one.imagepicker.dialog.ImagePickerContentFragment
import com.zennotor.util.di.Injector

/**
 * Inyector de dependencias para [ImagePickerContentFragment].
 *
 * Inyecta la fuente compartida de datos en el fragmento.
 */
public class ImagePickerContentFragmentMembersInjector : Injector<ImagePickerContentFragment> {
  /**
   * JvmStatic lets Java callers use this as a static method without an instance.
   */
  public companion object {
    /**
     * Inyecta la fuente compartida de datos en el fragmento.
     *
     * @param fragment Instancia del fragmento al cual se inyectan las dependencias.
     * @param sharedDataInterface Implementación de [Store]
     * que gestiona el estado compartido entre capas.
     */
    @JvmStatic
    public fun injectSharedData(fragment: ImagePickerContentFragment,
        sharedDataInterface: Store) {
      // The given store is set on the fragment through setStateHolder; this is the only member
      // this injector sets.
      fragment.stateHolder = sharedDataInterface
    }
  }
}
