/*
 * Acts as a ViewModelProvider.Factory that returns the single ThreatScreenViewModel it holds
 * whenever the requested class is that model's class or a supertype of it. Any other class throws
 * IllegalArgumentException.
 */
package app.protection;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory implements ViewModelProvider.Factory {
   public final ThreatScreenViewModel viewModel;

   public ViewModelFactory(ThreatScreenViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final ViewModel create(Class modelClass) {
      if (modelClass.isAssignableFrom(this.viewModel.getClass())) {
         return this.viewModel;
      } else {
         throw new IllegalArgumentException("ViewModel not found");
      }
   }
}
