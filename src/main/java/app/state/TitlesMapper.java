/*
 * Stateless converter, shared through INSTANCE, that returns a ShopSettings tag list; it is
 * ItemsLoadQuery's second mapping step.
 */
package app.state;

import app.collect.Converter;

import eu.pelravex.vas.context.ShopSettings;

import java.util.List;

public class TitlesMapper implements Converter<ShopSettings, List<String>> {
	public static final TitlesMapper INSTANCE = new TitlesMapper();

	@Override
	public List<String> convert(ShopSettings from) {
		return from.getEmbAppTags();
	}
}
