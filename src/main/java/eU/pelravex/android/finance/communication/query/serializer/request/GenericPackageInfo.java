/*
 * Deprecated "get" request package that carries up to eleven optional positional parameters,
 * written as elements p0 through p10 beside the inherited id, index and single-object fields.
 * Every constructor that takes arguments funnels into the three-argument one, which fills the
 * parameters only when an array is given.
 */
package eu.pelravex.android.finance.communication.query.serializer.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.ValueSerializer;

@Root(name = "get")
@Deprecated
public class GenericPackageInfo extends PackageInfoImpl {

	@Element(name = "p0", required = false)
	Object param0;

	@Element(name = "p1", required = false)
	Object param1;

	@Element(name = "p10", required = false)
	Object param10;

	@Element(name = "p2", required = false)
	Object param2;

	@Element(name = "p3", required = false)
	Object param3;

	@Element(name = "p4", required = false)
	Object param4;

	@Element(name = "p5", required = false)
	Object param5;

	@Element(name = "p6", required = false)
	Object param6;

	@Element(name = "p7", required = false)
	Object param7;

	@Element(name = "p8", required = false)
	Object param8;

	@Element(name = "p9", required = false)
	Object param9;

	public GenericPackageInfo() {
		super();
	}

	public GenericPackageInfo(String packageName) {
		this(packageName, null, null);
	}

	public GenericPackageInfo(String packageName, String[] params) {
		this(packageName, null, params);
	}

	public GenericPackageInfo(String packageName, String index) {
		this(packageName, index, null);
	}

	public GenericPackageInfo(String packageName, String index, String[] params) {
		super(packageName, index);
		if (params != null) {
			setParams(params);
		}
	}

	/**
	 * Overwrites all eleven slots. A slot whose position lies beyond the array becomes null, and
	 * every slot becomes null when the array is null; entries after position 10 are ignored. For
	 * example, {"a","b"} sets p0 to "a", p1 to "b" and p2 through p10 to null.
	 */
	public void setParams(String[] values) {
		param0 = getParamOrNull(values, 0);
		param1 = getParamOrNull(values, 1);
		param2 = getParamOrNull(values, 2);
		param3 = getParamOrNull(values, 3);
		param4 = getParamOrNull(values, 4);
		param5 = getParamOrNull(values, 5);
		param6 = getParamOrNull(values, 6);
		param7 = getParamOrNull(values, 7);
		param8 = getParamOrNull(values, 8);
		param9 = getParamOrNull(values, 9);
		param10 = getParamOrNull(values, 10);
	}

	private String getParamOrNull(String[] sourceParams, int position) {
		return (sourceParams != null && sourceParams.length > position) ? sourceParams[position] : null;
	}

	public <V> void setParam(ValueSerializer<V> type, V value, int index) {
		// The value is serialized before the index is checked, so the serializer runs even when
		// the switch then throws. Indices 0 to 8 select p0 to p8, and any other index throws
		// IllegalStateException.
		String serial = type.serialize(value);
		switch (index) {
		case 0:
			param0 = serial;
			break;
		case 1:
			param1 = serial;
			break;
		case 2:
			param2 = serial;
			break;
		case 3:
			param3 = serial;
			break;
		case 4:
			param4 = serial;
			break;
		case 5:
			param5 = serial;
			break;
		case 6:
			param6 = serial;
			break;
		case 7:
			param7 = serial;
			break;
		case 8:
			param8 = serial;
			break;
		default:
			throw new IllegalStateException("You shouldn't use GenericPackageInfo");
		}
	}

}
