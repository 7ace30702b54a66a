/*
 * Pairs a code with a value, both set only in the constructor and read through ValueGetter and
 * HasCode; either one may be null.
 */
package eu.pelravex.vas.field;

import com.dorrebex.android.base.interfaces.ValueGetter;

import eu.pelravex.vas.matchers.HasCode;

public class FormValue implements ValueGetter<Object>, HasCode
{

	private String code;
	private Object value;


	public FormValue(String code, Object value)
	{
		super();
		this.code = code;
		this.value = value;
	}

	@Override
	public Object getValue()
	{
		return value;
	}

	@Override
	public String getCode()
	{
		return code;
	}

}
