package app.favourites;

import android.content.Context;

import app.collections3.CollectingMapper;
import app.collections3.Lists;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.common.Timed;
import eu.pelravex.vas.common.TimestampExtractor;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.strings.ResourceStrings;
import eu.pelravex.vas.strings.StringsProvider;

import java.util.Collection;
import java.util.List;

/**
 * Operations on collections and transformations of callback information: single to collection, etc.
 */
public class FavouriteCollections {


	/**
	 * Creates completion adapter that presents error messages in caller context
	 *
	 */
	public static CommandResultHandler createAdapter(StringsProvider strings,
		CompletionCallback completion, Context context) {
		// Messages are looked up through the given strings and shown in the given context.
		return new CommandResultHandler(completion, new ResourceStrings(context, strings), context);
	}

	/**
	 * Creates consumer adapter that simply delivers single argument as list to target consumer, without changing the type.
	 *
	 *
	 * @param consumer the target consumer
	 * @return simple consumer adapter
	 */
	public static <FavouriteItem> ValueConsumer<FavouriteItem> adaptCollection(ValueConsumer<Collection<? extends FavouriteItem>> consumer) {
		// Each value reaches the consumer as a one-element list.
		return o -> deliver(consumer, o);
	}

	/**
	 * Creates collection consumer that delivers timestamps extracted from favourites to the target consumer.
	 *
	 *
	 * @param target the target command
	 * @return collection consumer
	 */
	public static <FavouriteItem extends Timed> ValueConsumer<Collection<? extends FavouriteItem>> createIdsConsumer(
		ValueAction<? super List<Long>> target) {
		// The ids passed on are the timestamps of the favourites, kept in collection order.
		return new ExecutorConsumer<>(ActionCallbacks.mapped(target, CollectingMapper.mapToList(TimestampExtractor.INSTANCE)));
	}

	/**
	 * Raw types let the single-element list reach a consumer typed for collections.
	 */
	private static void deliver(ValueConsumer consumer, Object o) {
		consumer.accept(Lists.singletonList(o));
	}

	/**
	 * Creates consumer of single favourites that invokes the command with the result
	 * of {@link #adaptCollection(ValueConsumer)} applied to {@link #createIdsConsumer(ValueAction)}
	 *
	 *
	 * @param target the target command
	 *
	 * @return consumer of single favourites
	 */
	public static <FavouriteItem extends Timed, Result> ValueConsumer<FavouriteItem> createFavouriteConsumer(
		ValueAction<? super List<Long>> target) {
		// A single favourite with timestamp 1700 reaches target as the list [1700].
		return adaptCollection(createIdsConsumer(target));

	}
}
