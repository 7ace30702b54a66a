/*
 * Builds a splash param from context data, using its app context plus four ShopSettings values.
 */
package eu.pelravex.vas.embapp;

import app.collect.Converter;
import eu.pelravex.vas.context.ContextData;
import eu.pelravex.vas.context.ShopSettings;

public class SplashParamMapper implements Converter<ContextData, EmbAppSplashParam> {

    public static final SplashParamMapper INSTANCE = new SplashParamMapper();

    @Override
    public EmbAppSplashParam convert(ContextData contextData) {
        ShopSettings shopSettings = contextData.getSettings();

        // The argument order maps primary text to id, secondary text to name, splash interval to
        // current show count, and splash duration to max show count.
        return new EmbAppSplashParamImpl(
                contextData.getAppContext(),
                shopSettings.getPrimaryText(),
                shopSettings.getSecondaryText(),
                shopSettings.getSplashInterval(),
                shopSettings.getSplashDuration());
    }
}
