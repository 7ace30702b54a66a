/*
 * Sends the local change list to the server in one call and reports the outcome to the sync
 * callback. A non-null result goes to onData, and a null result, an IOException or an
 * HttpStatusException each become one onError call.
 */
package eu.pelravex.vas.localitems;

import android.content.Context;

import eu.pelravex.operations.network.NetworkResultImpl;
import eu.pelravex.vas.entity.TypedResponse;
import eu.pelravex.vas.sync.SyncException;
import eu.pelravex.vas.sync.SyncExecutor;
import eu.pelravex.vas.mcommerceapi.operations.HttpStatusException;
import eu.pelravex.vas.util.DeviceUtils;
import eu.pelravex.vas.query.RetrofitCall;

import java.io.IOException;

public class LocalItemsSyncTask implements SyncExecutor<LocalItemsList> {
   private LocalItemsApi service;
   private Context context;

   LocalItemsSyncTask(LocalItemsApi service, Context context) {
      this.service = service;
      this.context = context;
   }

   @Override
   public void sync(SyncExecutor.SyncCallback<LocalItemsList> callback, LocalItemsList list) {
      try {
         // execute returns the response directly, so this call blocks the thread that runs sync.
         TypedResponse<LocalItemsList> response = new RetrofitCall<>(this.service.requestItems(new LocalItemsSyncRequest(list, DeviceUtils.getSmallestScreenSide(this.context)))).execute();
         if (response.getResult() != null) {
            callback.onData(response.getResult());
         } else {
            // A response without a result is treated as a sync failure, not as an empty list.
            callback.onError(NetworkResultImpl.ofError(new SyncException("No sync result")));
         }
      } catch (IOException e) {
         callback.onError(NetworkResultImpl.ofError(e));
      } catch (HttpStatusException e) {
         // HTTP failures are reported only by their status code.
         callback.onError(NetworkResultImpl.ofStatus(e.getStatusCode()));
      }

   }
}
