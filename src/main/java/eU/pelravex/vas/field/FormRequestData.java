package eu.pelravex.vas.field;

import android.content.Intent;

import java.util.Map;

/**
 * 
 * Action arguments containing formName and paramsMap
 * 
 */
public class FormRequestData extends FilterActivityIntent<String>
{

	/**
	 * Constructor
	 * 
	 * @param formName
	 *            formName which identifies the form
	 * @param paramsMap
	 *            map of params
	 */
	public FormRequestData(String formName, Map<String, Object> paramsMap)
	{
		// The form name becomes the filter id and the map becomes the filter values of the intent.
		super(formName, paramsMap);
	}

	/**
	 * @param data
	 *            intent as result of activity
	 * @return extracted formName
	 */
	public static String getStringFromIntent(Intent data){
		// Reads back the form name stored as the filter id.
		return getFilterId(data);
	}

	/**
	 * @param data
	 *            intent as result of activity
	 * @return params map extracted from intent
	 */
	public static Map<String, Object> getParamsFromIntent(Intent data){
		// Reads back the map stored as the filter values.
		return getFilterValues(data);
	}

}
