/*
 * Background task that prunes file metadata for a list of URLs.
 */
package eu.pelravex.vas.staticcache;

import android.content.Context;

import operation.binding.ResultErrorListener;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.android.utils.collection.CollectionUtils;

import eu.pelravex.vas.action2.TransformingExecutor;
import eu.pelravex.vas.action2.WindowActionCreator;

public class CacheUpdateTask extends TransformingExecutor<UrlListRequest, Void, Void> {
	private Context context;

	public CacheUpdateTask(ResultErrorListener<? super Void, ? super Void> listener, Context cxt) {
		super(listener);
		context = cxt;
	}

	@Override
	protected Void process(UrlListRequest target) {
		AsyncFileMetadataStore metaStore = new AsyncFileMetadataStore(context);
		// A null or empty list wipes every record. Otherwise each URL removes all records whose
		// filename starts with it.
		if (CollectionUtils.isNullOrEmpty(target.getUrls())) {
			metaStore.clearFiles();
		} else {
			metaStore.deleteFiles(target.getUrls());
		}
		return null;
	}

	/**
	 * Captures the context for each task it creates and ignores the scope argument.
	 */
	public static class CacheUpdateTaskFactory implements WindowActionCreator<UrlListRequest, Void, Void> {
		private Context	context;

		public CacheUpdateTaskFactory(Context cxt) {
			context = cxt;
		}

		@Override
		public ValueAction<? super UrlListRequest> createAction(ResultErrorListener<? super Void, ? super Void> listener, int scope) {
			return new CacheUpdateTask(listener, context);
		}
	}
}
