/*
 * Adapts Android's AsyncTask to AsyncTaskContract. It takes no parameters, returns no result and
 * reports progress as String values.
 */
package com.sylatix.mpsdk.utils.task;

import android.os.AsyncTask;

import app.task.AsyncTaskContract;

class McbpAsyncTask extends AsyncTask<Void, String, Void> implements AsyncTaskContract {
   @Override
   protected Void doInBackground(Void... params) {
      throw null;
   }

   @Override
   protected void onPostExecute(Void result) {
      super.onPostExecute(result);
      throw null;
   }

   @Override
   protected void onProgressUpdate(String... values) {
      // Progress values go only to the base AsyncTask handling, with nothing added here.
      super.onProgressUpdate(values);
   }

   @Override
   protected void onPreExecute() {
      super.onPreExecute();
      throw null;
   }
}
