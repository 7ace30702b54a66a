/*
 * Turns a loaded EmbAppContext response into a ContextData and reports it to a listener before
 * returning it. It builds ShopSettings from the first currency's code and the response's settings
 * list. It copies the prices rounding mode from those settings back onto that currency, then
 * resolves a navigator and maps the EmbApp tags through settingsMapper. The second constructor
 * takes all four collaborators from config.AppSettings.
 */
package eu.pelravex.vas.embapp2;

import android.util.SparseIntArray;

import app.collect.Converter;
import app.collect.Factory;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.context.ContextData;
import eu.pelravex.vas.context.ShopSettings;
import eu.pelravex.vas.navigation.ResolverStrategy;
import eu.pelravex.vas.navigation.ScreenNavigator;

import java.util.List;

public class AppContextCreator implements Factory<ContextData, EmbAppContext>
{
	private ResolverStrategy contextLoader;
	private ScreenNavigator session;
	private final Converter<? super List<String>, ? extends SparseIntArray> settingsMapper;
	private ValueAction<? super ContextData> listener;

	public AppContextCreator(ResolverStrategy contextLoader, ScreenNavigator session, Converter<? super List<String>, ? extends SparseIntArray> settingsMapper, ValueAction<? super ContextData> listener)
	{
		this.contextLoader = contextLoader;
		this.session = session;
		this.settingsMapper = settingsMapper;
		this.listener = listener;
	}

	public AppContextCreator(config.AppSettings o)
	{
		this(o.getCache(), o.getFormatter(), o.getResultFunction(), o.getSink());
	}

	@Override
	public ContextData create(EmbAppContext result)
	{
		AppContext contextId = result.getContextId();
		EmbAppInfo appInfo = result.getAppInfo();
		NumberFormatConfig firstCurrency = appInfo.getFirstCurrency();
		ShopSettings context = ShopSettings.create(firstCurrency.getText(), result.getSettings().getSettingsList());
		// This must run after ShopSettings.create, because the rounding mode comes from the
		// settings built there. It changes the currency object held inside the response's app
		// info.
		firstCurrency.setRoundingMode(context.getPricesRoundingMode());
		// The local variable shadows the field. The navigator injected at construction is passed
		// through the resolver together with the new settings, and the resolved one goes into the
		// ContextData.
		ScreenNavigator session = contextLoader.resolve(this.session, context);
		context.setTexts(appInfo.getSplash(), appInfo.getSplashLandscape());
		ContextData ccont = new ContextData(contextId, appInfo.getName(), context, session, appInfo.getAction(), settingsMapper.convert(context.getEmbAppTags()));
		// The listener receives the context before the caller of create gets it back.
		listener.execute(ccont);
		return ccont;
	}

}
