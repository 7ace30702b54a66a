package eu.pelravex.android.finance.communication.query.serializer.request;

import java.io.Serializable;
import java.util.HashMap;

import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

import unnamed.PackageKey;
import unnamed.QueryElement;

/**
 * Written as a "get" element.
 */
@Root(name = PackageInfo.XML_NODE_GET)
@Path(PackageInfo.XML_NODE_GET)
public interface PackageInfo<TYPE extends PackageInfo> extends QueryElement, Serializable {

	public static final String XML_NODE_GET = "get";

	/**
	 * The key is built from the name and the index.
	 */
	public PackageKey getKey();

	public String getName();

	public String getIndex();

	public HashMap<String, Object> getValues();

	/**
	 * Metoda zwraca true, jesli ta paczka jest paczką single object - czyli
	 * wzorcem zawierającym index pojedynczego obiektu, którego chcemy
	 * pobrać.<br>
	 * 
	 * This returns true if package is single object package. Usually this is
	 * standard package containing data that client wants to get from a server
	 * 
	 * @return czy pobieramy pojedynczy obiekt
	 */
	public boolean isSingleObject();

	/**
	 * zwraca id singleobject element potrzebny do pobrania pojedynczego
	 * obiektu
	 * 
	 * This returns the id needed to get single element from server
	 * 
	 * @return id obiektu
	 */
	public String getSingleObjectId();

	public TYPE setSingleObjectId(String singleObjectId);

	public TYPE setName(String name);

	public TYPE setIndex(String index);

}
