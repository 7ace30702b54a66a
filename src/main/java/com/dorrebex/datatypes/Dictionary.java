/*
 * A string-keyed map, kept sorted by key, that can be exported to an Android Bundle and serialised
 * with Simple XML. Before writing, persist turns each map entry into a DictionaryEntry, which
 * stores the value in one of three slots chosen by its type. After reading, commit puts each
 * entry's value back into the map and clears the transient list. Equality and hash code depend
 * only on the map contents.
 */
package com.dorrebex.datatypes;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.core.Commit;
import org.simpleframework.xml.core.Persist;

import unnamed.XmlWriter;

public class Dictionary implements Serializable {
	
	static class DictionaryEntry {
		@Element(name="key")
		String key;
		
		@Element(name="dicVal", required=false)
		Dictionary dicValue;
		
		@Element(name="listVal", required=false)
		CommunicationList listValue;

		@Element(name="val", required=false, type=String.class)
		Object value;

		public DictionaryEntry() {
		}

		/**
		 * At most one slot is filled, chosen by the runtime type, so getValue can recover it; a
		 * null value leaves all three slots null.
		 */
		public DictionaryEntry(String key, Object value) {
			this.key = key;
			if (value instanceof Dictionary) {
				this.dicValue = (Dictionary) value;
			} else if (value instanceof CommunicationList) {
				this.listValue = (CommunicationList) value;
			} else {
				this.value = value;
			}
		}
		
		public Object getValue() {
			return value != null ? value : dicValue != null ? dicValue : listValue;
		}
		
		public String getKey() {
			return key;
		}
	}
	
	private final SortedMap<String, Object> entries = new TreeMap<>();
	
	@ElementList(name="dic", required=false, entry="o")
	private transient List<DictionaryEntry> internalElements = new ArrayList<>();
	
	public void put(String key, Object value) {
		entries.put(key, value);
	}
	
	public Object get(String key) {
		return entries.get(key);
	}

	/**
	 * Every value is cast to Serializable, so a value that is not Serializable fails with
	 * ClassCastException, whereas toBundle checks the type first.
	 */
	public void writeToBundle(Bundle bundle) {
		for (String key : entries.keySet()) {
			bundle.putSerializable(key, (Serializable) entries.get(key));
		}
	}


	@Persist
	private void persist() {
		internalElements = new ArrayList<>();
		for (Map.Entry<String, Object> entry : entries.entrySet()) {
			internalElements.add(new DictionaryEntry(entry.getKey(), entry.getValue()));
		}
	}
	
	@Commit
	private void commit() {
		for (DictionaryEntry dicEntry: internalElements) {
			// An entry whose slots all came back empty is stored as a null value under its key.
			put(dicEntry.getKey(), dicEntry.getValue());
		}
		internalElements.clear();
	}

	public Bundle toBundle() {
		Bundle bundle = new Bundle();
		for (String key : entries.keySet()) {
			Object value = entries.get(key);
			// Parcelable is tested before Serializable, so a value implementing both is stored as
			// Parcelable.
			if (value instanceof Parcelable) {
				bundle.putParcelable(key, (Parcelable)value);
			} else if (value instanceof Serializable) {
				bundle.putSerializable(key, (Serializable)value);
			} else if (value == null) {
				// null values are skipped
			} else {
				throw new IllegalStateException(
						String.format("Object: %s for key %s must implement Serializable or parcelable interface", value, key));
			}
		}
		return bundle;
	}


	public void putAll(Dictionary dataDictionary) {
		// A null argument changes nothing; keys already present are overwritten by the other
		// dictionary's values.
		if (dataDictionary != null) {
			for (String key : dataDictionary.entries.keySet()) {
				put(key, dataDictionary.entries.get(key));
			}
		}
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("<dic>");
		for (String key : entries.keySet()) {
			sb.append("<o>");
				sb.append("<key>");
				sb.append(key);
				sb.append("</key>");
				// append value in proper tag - check XmlWriter.appendValue
				XmlWriter.appendValue(sb, entries.get(key));
			sb.append("</o>");
		}
		return sb.append("</dic>").toString();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Dictionary)) return false;
		Dictionary that = (Dictionary) o;
		return entries.equals(that.entries);
	}

	@Override
	public int hashCode() {
		return entries.hashCode();
	}
}
