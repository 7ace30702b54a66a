/*
 * Base for list screens of local items. bindLoader builds a load that runs the subclass's storage
 * request and passes the result to three listeners: one stores the list in itemsSource, one fills
 * a vertical recycler, and one runs the offline dialog. The combined action is scheduled once
 * through the initializer. The state controller reads the same itemsSource, so an empty result
 * shows the getEmptyLayoutId message.
 */
package eu.pelravex.vas.localitems;

import android.os.Bundle;

import com.dorrebex.android.base.interfaces.SimpleValueHolder;
import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.toolkit.actions.LazyAction;
import com.dorrebex.android.toolkit.adapters.AdapterViewsProvider;
import com.dorrebex.android.toolkit.recyclerview.DiffComparatorsKt;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import binding.ResultCallback;
import app.offline.events.OfflineDialogReceiver;
import ui.adapter.RecyclerFillers;
import app.android.resource.LayoutIds2;
import app.android.resource.MessageIds;
import app.android.resource.WidgetIds;
import app.ui.sections.ContainerSectionController;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.impl.ConditionalTaskFragment;
import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.impl.localitems.LocalItemsStorage;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.query.CompositeListener;
import eu.pelravex.vas.query.ServiceRequest;
import eu.pelravex.vas.fragment.ScreenInitializer;

import java.util.Collections;
import java.util.List;

public abstract class LocalItemsListFragment extends ConditionalTaskFragment {
   /**
    * Starts as an empty list so the state controller has a value before the first load finishes;
    * each load result replaces it.
    */
   private final ValueAccessor<List<LocalItem>> itemsSource = new SimpleValueHolder<>(Collections.emptyList());

   @Override
   protected ContainerSectionController createStateController() {
      // The message source watches itemsSource, so the empty-state message follows the most
      // recently loaded list.
      return this.createMessageSource(this.itemsSource, this.getEmptyLayoutId());
   }

   @Override
   protected int getMessageViewId() {
      return WidgetIds.listContainer;
   }

   @Override
   protected int getLayoutId2() {
      return 0;
   }

   @Override
   protected int getLayoutResource() {
      return LayoutIds2.listLayout;
   }

   @Override
   protected void bindLoader(ScreenInitializer initializer, Bundle instanceState) {
      // Acts as a placeholder that the wrapped model and the dialog can hold now; its real action
      // is set near the end of this method, once the listener chain that refers to the dialog
      // exists.
      LazyAction loader = new LazyAction();
      // The same lazy loader is passed for both action arguments of the wrapped model.
      VoidAction loaderPlusDialog = LocalItemsLoaders.createWrappedModel(this.getScreenHost(), this.getScreenHost().getHostId(), loader, loader);
      OfflineDialogReceiver dialog = new OfflineDialogReceiver(this.getContext(), this.getShowDialog(), this.getScreenHost(), loaderPlusDialog, this.getTitleResId(), this.getDialogPresenter());
      ViewActionCreator list = RecyclerFillers.verticalRecycler(this.getAdapterViewsProvider(), this.getRecyclerId(), this.getRecyclerPadding(), DiffComparatorsKt.itemsAreAlwaysDifferent);
      // The offline dialog runs as one of the result listeners, so it is evaluated after each load
      // delivers a result.
      ResultCallback dialogProcessor = ActionAdapters.fromExecutable(ActionCallbacks.fromRunnable(dialog));
      ResultCallback displayer = ActionAdapters.fromExecutable(this.createCellAction(WidgetIds.listContainer, list));
      // Fills in the placeholder. The operation name comes from the operation holder.
      // CompositeListener groups the item-source setter, the list display into listContainer, and
      // the dialog processor.
      loader.setRealAction(LocalItemsLoaders.loadItemsWithSimpleListener(this.getProgressState(), this.getScreenHost(), this.getStorageSource(), this.getOperationHolder().getNextOperationName(), CompositeListener.of(ActionAdapters.fromValueSetter(this.itemsSource), displayer, dialogProcessor)));
      // Only the wrapped action is registered; by the time it runs, the loader inside it already
      // has its real action.
      initializer.addSingleExecute(loaderPlusDialog);
   }

   protected abstract AdapterViewsProvider<LocalItem> getAdapterViewsProvider();

   /**
    * Subclasses can override this to show a different message when the list is empty.
    */
   protected int getEmptyLayoutId() {
      return MessageIds.noItems;
   }

   protected abstract int getTitleResId();

   protected abstract ServiceRequest<List<LocalItem>, LocalItemsStorage> getStorageSource();
}
