/*
 * Routes the outcome of a launched intent to a ResultCallback. A cancelled intent calls reset on
 * the callback, while a result intent has its product pulled out by ProductIntentHelper and handed
 * to onResult.
 */
package productparams;

import android.content.Intent;
import android.os.Parcelable;

import com.dorrebex.android.toolkit.intents.BaseIntentHandler;

import eu.pelravex.vas.amount.ResultCallback;

import ui.product.ProductIntentHelper;

class IntentResultHandler<P extends Parcelable> extends BaseIntentHandler {
   private ResultCallback<? super P> resultConsumer;

   public IntentResultHandler(ResultCallback<? super P> resultConsumer) {
      this.resultConsumer = resultConsumer;
   }

   @Override
   protected void onCancel(Intent intent) {
      resultConsumer.reset();
   }

   @Override
   protected void onResult(Intent i) {
      resultConsumer.onResult(ProductIntentHelper.getProduct(i));
   }

}
