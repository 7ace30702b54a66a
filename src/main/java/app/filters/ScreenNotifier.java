package app.filters;

import android.content.Context;

import app.android.resource.MessageIds;
import eu.pelravex.vas.functional.Action3;
import eu.pelravex.vas.util.ViewUtils;

/**
 *
 * Komponent powiadamiający o braku wyników wyszukiwania
 *
 */
public class ScreenNotifier {

	private ParamsProvider<? extends SearchParams> paramsProvider;
	private Action3 action;
	private Context context;

	/**
	 *
	 * @param paramsProvider provider parametrów filtrowania
	 * @param action Action3
     * @param context context
     */
	protected ScreenNotifier(ParamsProvider<? extends SearchParams> paramsProvider, Action3 action, Context context) {
		this.paramsProvider = paramsProvider;
		this.action = action;
		this.context = context;
	}

	/**
	 * Pokazuje toast wiadomości dot. o braku dostępnych elementów przy braku wyników wyszukiwania,
	 * czyści filtry i odświeża listę
     */
	public void showEmptyMessage() {
		// Clears all paging filters after the toast, so the rerun action queries without them.
		ViewUtils.showLongToast(context.getString(MessageIds.filter_no_results), context);
		paramsProvider.getParams().getPaging().clearAll();
		action.run();
	}
}
