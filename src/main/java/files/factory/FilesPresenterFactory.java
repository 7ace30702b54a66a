/*
 * Dagger factory for DefaultInteractionFilesPresenter. The constructor and create only store the
 * interactor provider; get resolves it and passes the result to newInstance, which builds the
 * presenter.
 */
package files.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.zennotor.vcc.android.feature.interactionView.files.interactor.FilesInteractor;

public final class FilesPresenterFactory implements Factory<DefaultInteractionFilesPresenter> {
   private final Provider<FilesInteractor> interactorProvider;

   public FilesPresenterFactory(Provider<FilesInteractor> interactorProvider) {
      this.interactorProvider = interactorProvider;
   }

   public static FilesPresenterFactory create(Provider<FilesInteractor> interactorProvider) {
      return new FilesPresenterFactory(interactorProvider);
   }

   public static DefaultInteractionFilesPresenter newInstance(FilesInteractor interactor) {
      return new DefaultInteractionFilesPresenter(interactor);
   }

   @Override
   public DefaultInteractionFilesPresenter get() {
      // Every call builds a new presenter; whether the interactor is shared depends on the
      // provider's scope.
      return newInstance(this.interactorProvider.get());
   }
}
