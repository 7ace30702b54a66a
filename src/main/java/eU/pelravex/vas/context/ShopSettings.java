/*
 * Holds a shop's settings as a key/value parameter map inherited from AbstractParams, plus a name,
 * two display texts and an enabled flag, and can be written to a Parcel. create fills the map from
 * NamedSource entries. applyDefaults then converts raw string values in place into Boolean,
 * Integer, enum, list, BigDecimal and RoundingMode values. The typed getters cast to those
 * converted types. getIntOrDefault and getFaqGroupCode instead read raw strings.
 */
package eu.pelravex.vas.context;

import android.os.Parcel;
import android.os.Parcelable;

import app.collections3.CollectingMapper;
import app.collections3.Lists;
import app.parcel.ParcelCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.matchers.Deserializer;
import eu.pelravex.vas.matchers.JsonUtils;
import eu.pelravex.vas.matchers.NamedSource;
import eu.pelravex.vas.matchers.PrimitiveSerializer;
import eu.pelravex.vas.util.ObjectUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public class ShopSettings extends AbstractParams
{
	public static final Parcelable.Creator<ShopSettings> CREATOR = new ParcelCreator<>(
			ShopSettings.class );
	private String primaryText;
	private String secondaryText;
	private String name;
	private boolean enabled;

	/**
	 * Reads the fields in exactly the order writeToParcel writes them after the superclass data;
	 * changing the order on one side alone breaks reading.
	 */
	public ShopSettings( Parcel in )
	{
		super( in );
		this.name = in.readString();
		this.primaryText = in.readString();
		this.secondaryText = in.readString();
		this.enabled = ParcelUtils.readBoolean( in );
	}

	/**
	 * Replaces the raw string with the boolean from isTrue, so the Boolean cast in getBoolParam
	 * later succeeds; casting the original string there would throw ClassCastException.
	 */
	private static void setBooleanParam( String key, ShopSettings map,
			Deserializer<String> source )
	{
		map.putParam( key, ObjectUtils.isTrue( JsonUtils.fromJson(
				source,
				Boolean.class, (String)map.getParam( key ) ) ) );
	}

	/**
	 * Applies no fallback: whatever parseInteger returns, null included, is stored.
	 */
	private static void setIntegerParam( String key, ShopSettings map,
			Deserializer<String> source )
	{
		map.putParam(
				key,
				parseInteger( key, map, source ) );
	}

	/**
	 * Same as setIntegerParam, except that the stored value goes through intOrDefault with
	 * defaultVal, for example 100 for max_places_rating.
	 */
	private static void setIntDefault( String key, ShopSettings map,
			int defaultVal, Deserializer<String> source )
	{
		map.putParam(
				key,
				ObjectUtils.intOrDefault(
						parseInteger( key, map, source ),
						defaultVal ) );
	}

	/**
	 * Casts the current value to String, so it must run on a key that has not been converted yet;
	 * an Integer or Boolean already stored there would make the cast throw.
	 */
	private static Integer parseInteger( String key, ShopSettings map,
			Deserializer<String> source )
	{
		return JsonUtils.fromJson( source,
				Integer.class, (String)map.getParam( key ) );
	}

	private String getString( String key )
	{
		return (String)getParam( key );
	}

	private boolean getBoolParam( String key )
	{
		return ObjectUtils.isTrue( (Boolean)getParam( key ) );
	}

	/**
	 * When the parser returns null, defaultVal is stored instead, for example NO_PARAMS for
	 * favourite_product_param_mode.
	 */
	private static <T extends Enum<T>> void setEnumParam( String key,
			ShopSettings map, T defaultVal, Class<T> clazz )
	{
		String val = (String)map.getParam( key );
		T param = Functions.enumParser( clazz ).convert(
				val );
		map.putParam( key, param != null ? param : defaultVal );
	}

	private static void parseEmbAppTags( ShopSettings map )
	{
		String tags = (String)map.getParam( "emb_app_tags" );
		// A missing value becomes an empty immutable list rather than null.
		List<String> nonEmptyTags = Collections.<String> emptyList();
		if( tags != null )
		{
			nonEmptyTags = splitTags( tags );
		}
		map.putParam(
				"emb_app_tags",
				nonEmptyTags );
	}

	private static void parseLocationTypes( ShopSettings map )
	{
		String types = (String)map.getParam( "location_types" );
		List<LocationMode> nonEmptyTypes = Collections.emptyList();
		if( types != null )
		{
			nonEmptyTypes = CollectingMapper.mapToList( Functions
					.<LocationMode> enumParser( LocationMode.class ) )
					.convert( splitTags( types ) );
		}
		map.putParam( "location_types", nonEmptyTypes );
	}

	/**
	 * Splits on each single space, so "a b" gives [a, b], while "a  b" gives [a, , b] with an
	 * empty middle token; String.split drops trailing empty tokens. The result is a fixed-size
	 * Arrays.asList list.
	 */
	private static List<String> splitTags( String tags )
	{
		List<String> strings = Arrays.asList( tags.split( " " ) );
		return strings;
	}

	/**
	 * The name is set after construction, and the raw params are then converted with
	 * PrimitiveSerializer as the deserializer.
	 */
	public static ShopSettings create( String name,
			List<? extends NamedSource> params )
	{
		ShopSettings map = new ShopSettings( params );
		map.name = name;
		applyDefaults( map, PrimitiveSerializer.INSTANCE );
		return map;
	}

	/**
	 * Maps 1 to HALF_DOWN and 2 to HALF_UP; null or any other number, for example 0 or 3, gives
	 * HALF_EVEN.
	 */
	private static RoundingMode parseRoundingMode(
			ShopSettings shopSettings,
			Deserializer<String> source )
	{
		RoundingMode roundingMode;
		Integer roundingInt = parseInteger(
				"prices_rounding_mode",
				shopSettings,
				source );
		if( roundingInt != null )
		{
			roundingMode = RoundingMode.HALF_EVEN;
			switch( (int)roundingInt )
			{
				case 1:
					roundingMode = RoundingMode.HALF_DOWN;
					break;
				case 2:
					roundingMode = RoundingMode.HALF_UP;
					break;
				default:
					break;
			}
		}
		else
		{
			roundingMode = RoundingMode.HALF_EVEN;
		}
		return roundingMode;
	}

	/**
	 * Converts each listed key in place and must run only once per object, because a second pass
	 * would hit the String casts on keys that already hold converted values.
	 */
	private static void applyDefaults(
			ShopSettings shopSettings,
			Deserializer<String> source )
	{
		// An absent value stays absent. A present value must be a decimal string, since new
		// BigDecimal throws NumberFormatException otherwise, for example on an empty string.
		String maxProducts = (String)shopSettings.getParam(
				"max_products_count" );
		if( maxProducts != null )
		{
			shopSettings.putParam( "max_products_count", new BigDecimal(
					maxProducts ) );
		}
		setBooleanParam(
				"comparison_enabled",
				shopSettings, source );
		setBooleanParam(
				"show_prices_net", shopSettings, source );
		setBooleanParam(
				"show_statuses", shopSettings, source );
		setBooleanParam(
				"shop_list_search_code",
				shopSettings, source );
		setIntegerParam(
				"comment_mark_mode",
				shopSettings, source );
		setIntegerParam(
				"comment_content_mode",
				shopSettings, source );
		setIntegerParam(
				"comment_nick_mode",
				shopSettings, source );
		setIntegerParam(
				"comment_update_flag",
				shopSettings, source );

		setIntDefault(
				"allowed_favourite_item_types",
				shopSettings, 0, source );
		setIntDefault(
				"favourite_product_addition_mode",
				shopSettings, 0, source );
		setIntDefault(
				"favourite_product_update_mode",
				shopSettings, 0, source );
		setEnumParam( "favourite_product_param_mode", shopSettings,
				ContextParamMode.NO_PARAMS, ContextParamMode.class );
		parseLocationTypes( shopSettings );

		setBooleanParam(
				"cart_mode", shopSettings, source );
		setBooleanParam(
				"has_terms", shopSettings, source );
		setIntDefault(
				"max_places_rating",
				shopSettings, 100, source );
		setIntDefault( "max_products_rating",
				shopSettings, 100, source );
		setIntDefault( "splash_interval",
				shopSettings, 0, source );
		setIntDefault(
				"splash_duration",
				shopSettings, 0, source );
		parseEmbAppTags( shopSettings );
		// Stores a RoundingMode object, which getPricesRoundingMode casts back.
		shopSettings.putParam(
				"prices_rounding_mode",
				parseRoundingMode( shopSettings, source ) );
	}

	/**
	 * Passes no params, so every converted key takes its fallback, and the name is "PLN".
	 */
	public static ShopSettings createDefault()
	{
		return create( "PLN", Collections.<NamedSource> emptyList() );
	}

	public boolean hasLocationTypes()
	{
		return !getLocationTypes().isEmpty();
	}

	public boolean isCartMode()
	{
		return getBoolParam( "cart_mode" );
	}

	public boolean isShowStatuses()
	{
		return getBoolParam( "show_statuses" );
	}

	/**
	 * True when prices are shown net ("show_prices_net").
	 */
	public boolean isShowPricesNet()
	{
		return getBoolParam( "show_prices_net" );
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public int getSplashDuration()
	{
		return getIntParam( "splash_duration", 0 );
	}

	/**
	 * Casts to Integer, so it works only on keys that applyDefaults has turned into integers; a
	 * raw string would throw ClassCastException.
	 */
	private int getIntParam( String key, int defaultValue )
	{
		return ObjectUtils.intOrDefault(
				(Integer)getParam( key ),
				defaultValue );
	}

	public void setTexts( String primaryText, String secondaryText )
	{
		this.primaryText = primaryText;
		this.secondaryText = secondaryText;
	}

	public int getSplashInterval()
	{
		return getIntParam( "splash_interval", 0 );
	}

	/**
	 * Reads a raw string, unlike getIntParam. "7" gives 7. An empty or missing value, or a
	 * non-String such as a converted Integer, gives defaultValue. A non-numeric string like "x"
	 * throws NumberFormatException.
	 */
	public int getIntOrDefault( String key, int defaultValue )
	{
		Object param = getParam( key );
		return param instanceof String && !((String)param).isEmpty() ? Integer
				.parseInt( (String)param ) : defaultValue;
	}

	public String getSecondaryText()
	{
		return secondaryText;
	}

	public String getPrimaryText()
	{
		return primaryText;
	}

	public void setEnabled( boolean enabled )
	{
		this.enabled = enabled;
	}

	public String getName()
	{
		return name;
	}

	public List<String> getEmbAppTags()
	{
		return Lists.nonNullList( (List<String>)getParam( "emb_app_tags" ) );
	}

	public ContextParamMode getFavouriteProductParamMode()
	{
		return (ContextParamMode)getParam( "favourite_product_param_mode" );
	}

	public List<LocationMode> getLocationTypes()
	{
		return Lists.nonNullList( (List<LocationMode>)getParam( "location_types" ) );
	}

	/**
	 * Uses only the first tag: the tags "shop extra" give "shop_ABOUT", and no tags give null.
	 */
	public String getAboutKey()
	{
		List<String> embAppTags = getEmbAppTags();
		return embAppTags.isEmpty() ? null : embAppTags.get( 0 ) + "_ABOUT";
	}

	public int getFavouriteProductAdditionMode()
	{
		return getIntParam( "favourite_product_addition_mode", 0 );
	}

	public int getMaxProductsRating()
	{
		// This fallback of 5 is separate from the 100 that applyDefaults passes for this key.
		return getIntParam( "max_products_rating", 5 );
	}

	public BigDecimal getMaxProductsCount()
	{
		// Null when max_products_count was absent, since applyDefaults converts only a present
		// value.
		return (BigDecimal)getParam( "max_products_count" );
	}

	public String getFaqGroupCode()
	{
		// applyDefaults does not convert faq_group_code, so it is read back as the raw string.
		return getString( "faq_group_code" );
	}

	public RoundingMode getPricesRoundingMode()
	{
		return (RoundingMode)getParam( "prices_rounding_mode" );
	}

	public int getFavouriteProductUpdateMode()
	{
		return getIntParam( "favourite_product_update_mode", 0 );
	}

	public int getAllowedFavouriteItemTypes()
	{
		return getIntParam( "allowed_favourite_item_types", 0 );
	}

	private ShopSettings( List<? extends NamedSource> params )
	{
		super( params );
	}

	/**
	 * The order must mirror the Parcel constructor: superclass data, name, primaryText,
	 * secondaryText, then enabled.
	 */
	@Override
	public void writeToParcel( Parcel dest, int flags )
	{
		super.writeToParcel( dest, flags );
		dest.writeString( this.name );
		dest.writeString( this.primaryText );
		dest.writeString( this.secondaryText );
		ParcelUtils.writeBoolean( this.enabled, dest );
	}

	public boolean hasTerms()
	{
		return getBoolParam( "has_terms" );
	}
}
