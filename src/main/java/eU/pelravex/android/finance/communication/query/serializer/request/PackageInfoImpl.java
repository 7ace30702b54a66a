/*
 * Base "get" request package identified by a required id (name), an optional index and an optional
 * single-object id, all read and written by Simple XML. Its fluent setters return this cast to
 * TYPE so calls can be chained. Equality compares the three identifying fields first and then
 * defers to PackageInfoComparator for the remaining field values, whose field lookup is cached per
 * instance.
 */
package eu.pelravex.android.finance.communication.query.serializer.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import eu.pelravex.model.data.BankingPackage;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.PackageInfoComparator;
import unnamed.PackageKey;

@Root(name = PackageInfo.XML_NODE_GET, strict = false)
public class PackageInfoImpl<TYPE extends PackageInfo> implements PackageInfo<TYPE> {

	protected static final String XML_NODE_INDEX = "ix";
	protected static final String XML_NODE_ID = "id";
	protected static final String XML_NODE_SINGLE_OBJECT_INDEX = "si";

	@Element(name = XML_NODE_SINGLE_OBJECT_INDEX, required = false)
	String singleObjectId;

	private PackageInfoComparator packageInfoComparator = new PackageInfoComparator();

	@Element(name = XML_NODE_ID, required = true)
	String name;
	@Element(name = XML_NODE_INDEX, required = false)
	String index;

	/**
	 * Built on the first getValues call and reused afterwards; it is transient, so Java
	 * serialization skips it.
	 */
	transient HashMap<String, Field> fieldsMap;

	@SuppressWarnings("unused")
	public PackageInfoImpl() {
		super();
	}

	public PackageInfoImpl(@NonNull String name) {
		this(name, null);
	}

	/**
	 * Konstruktor wykorzystywany do tworzenia nagłówków paczek XML
	 * 
	 * Constructor which is used for starting package XML
	 * 
	 * @param name
	 *            nazwa paczki
	 * @param index
	 *            indeks
	 */
	public PackageInfoImpl(@NonNull String name, @Nullable String index) {
		this.name = name;
		this.index = index;
	}

	@Override
	public PackageKey getKey() {
		return new PackageKey(name, index);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getIndex() {
		return index;
	}

	@Override
	public boolean isSingleObject() {
		// TextUtils.isEmpty treats both null and an empty string as meaning there is no single
		// object.
		return !TextUtils.isEmpty(getSingleObjectId());
	}

	@Override
	public String getSingleObjectId() {
		return singleObjectId;
	}

	@Override
	@SuppressWarnings("unchecked")
	public TYPE setSingleObjectId(String singleObjectId) {
		this.singleObjectId = singleObjectId;
		// This cast is unchecked: if TYPE is not the runtime class, the ClassCastException appears
		// at the caller's assignment, not here.
		return (TYPE) this;
	}

	@Override
	@SuppressWarnings("unchecked")
	public TYPE setIndex(String index) {
		this.index = index;
		return (TYPE) this;
	}

	@Override
	@SuppressWarnings("unchecked")
	public TYPE setName(String name) {
		this.name = name;
		return (TYPE) this;
	}

	@Override
	public HashMap<String, Object> getValues() {
		if (fieldsMap == null) {
			fieldsMap = PackageInfoComparator.collectFields(this);
		}
		return PackageInfoComparator.collectValues(this, fieldsMap);
	}

	@Override
	public boolean equals(Object that) {
		if (this == that) {
			return true;
		}

		// Any PackageInfoImpl subclass passes this check, so instances of different subclasses can
		// compare equal when all the checks below agree.
		if (!(that instanceof PackageInfoImpl)) {
			return false;
		}

		PackageInfoImpl thatItem = (PackageInfoImpl) that;

		if (index != null ? !index.equals(thatItem.index) : thatItem.index != null) {
			return false;
		}
		if (name != null ? !name.equals(thatItem.name) : thatItem.name != null) {
			return false;
		}
		if (singleObjectId != null ? !singleObjectId.equals(thatItem.singleObjectId) : thatItem.singleObjectId != null) {
			return false;
		}

		// Only reached when name, index and singleObjectId already match; the comparator then
		// decides on the remaining values.
		return packageInfoComparator.compareValues(this, thatItem);

	}

	@Override
	public int hashCode() {
		// Hashes just the three fields that equals checks directly, so equal objects always share
		// a hash code even though equals also compares values.
		int result = (name != null ? name.hashCode() : 0);
		result = 31 * result + (index != null ? index.hashCode() : 0);
		result = 31 * result + (singleObjectId != null ? singleObjectId.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return BankingPackage.toKey(this.getName(), this.getIndex()).toString();
	}

}
