/*
 * Turns an event category name into an icon drawable and into a localized title. A static strategy
 * table pairs twelve names with icon ids, and every other name falls back to the same icon as
 * "other". getIcons fills the id-to-drawable map on first use and keeps it in the instance. It
 * then returns a converter that runs a name through the strategy and looks the resulting id up in
 * that map through DrawableMappers.copying. getCategoryTitle does not use the table; it uses its
 * own switch over the same names.
 */
package eu.pelravex.vas.category2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.collect.Converter;
import app.image.DrawableMappers;
import app.res.AttrIds;
import app.res.IconIds;
import app.res.StringIds2;

import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.StrategyFunction;

import loader.IdKeyMapper;
import eu.pelravex.vas.cache2.LoaderFactory;

import java.util.Map;

/**
 * Provides icons for categories, loaded once into a map, and category titles.
 * A strategy maps category names to icon ids, with a default for unknown names.
 */
public final class CategoryIconProvider {

	private Context context;
	/**
	 * Null until the first getIcons call loads it; later calls reuse the same map, so the loader
	 * runs once per instance.
	 */
	private Map<Integer, Drawable> icons;
	private static final StrategyFunction<String, Integer> strategies = new StrategyFunction<String, Integer>();

	static {
		strategies.addStrategy("concert", IconIds.iconConcert);
		strategies.addStrategy("cabaret", IconIds.iconCabaret);
		strategies.addStrategy("spectacle", IconIds.iconSpectacle);
		strategies.addStrategy("ballet", IconIds.iconBallet);
		strategies.addStrategy("opera", IconIds.iconOpera);
		strategies.addStrategy("operetta", IconIds.iconOperetta);
		strategies.addStrategy("workshop", IconIds.iconWorkshop);
		strategies.addStrategy("show", IconIds.iconShow);
		strategies.addStrategy("trip", IconIds.iconTrip);
		strategies.addStrategy("other", IconIds.iconOther);
		strategies.addStrategy("for_children", IconIds.iconForChildren);
		strategies.addStrategy("sport", IconIds.iconSport);
		// Any name without its own entry, such as "theatre", resolves to the icon used for
		// "other".
		strategies.setDefaultStrategy(IconIds.iconOther);
	}

	public CategoryIconProvider(Context context) {
		this.context = context;
	}

	private Converter<String, Drawable> loadIcons(StrategyFunction<String, Integer> strategy) {
		ensureIconsLoaded();
		// ensureIconsLoaded must run first because the icons field is read here, when the lookup
		// function is built.
		return Functions.wrap(strategy).andThen(DrawableMappers.copying(Functions.mapLookupFunction(icons)));
	}

	private void ensureIconsLoaded() {
		if (icons == null) {
			LoaderFactory<Integer> loaderFactory = new LoaderFactory<Integer>(context, AttrIds.attrLowerG, IconIds.iconSet,
					IdKeyMapper.INSTANCE);
			icons = loaderFactory.load(null);
		}
	}

	// Returns a converter from a category name to its icon
	public Converter<String, Drawable> getIcons() {
		return loadIcons(strategies);
	}

	public String getCategoryTitle(String category) {

		int strId;
		// Switching on a String throws NullPointerException for a null category. "other" has no
		// case of its own and lands in default along with every unknown name.
		switch (category) {
		case "concert":
			strId = StringIds2.stringH;
			break;
		case "cabaret":
			strId = StringIds2.stringG;
			break;
		case "spectacle":
			strId = StringIds2.stringN;
			break;
		case "ballet":
			strId = StringIds2.stringF;
			break;
		case "opera":
			strId = StringIds2.stringJ;
			break;
		case "operetta":
			strId = StringIds2.stringK;
			break;
		case "workshop":
			strId = StringIds2.stringR;
			break;
		case "show":
			strId = StringIds2.stringM;
			break;
		case "trip":
			strId = StringIds2.stringQ;
			break;
		case "for_children":
			strId = StringIds2.stringI;
			break;
		case "sport":
			strId = StringIds2.stringO;
			break;
		default:
			strId = StringIds2.stringL;
			break;
		}

		return context.getApplicationContext().getString(strId);
	}

}
