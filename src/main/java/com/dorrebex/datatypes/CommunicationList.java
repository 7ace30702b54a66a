/*
 * An ArrayList that serialises itself with Simple XML through a transient wrapper. Before writing,
 * persist copies each element into the wrapper, keeping CommunicationList and Dictionary values as
 * nested elements and encoding every other value to a string. After reading, commit moves the
 * wrapper's elements back into the list. toString builds list markup by hand with
 * XmlWriter.appendValue.
 */
package com.dorrebex.datatypes;

import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.ElementListUnion;
import org.simpleframework.xml.core.Commit;
import org.simpleframework.xml.core.Persist;

import unnamed.ValueEncoder;
import unnamed.XmlWriter;

public class CommunicationList<V> extends ArrayList<V> {
	
	private final ValueEncoder encoder = new ValueEncoder();

	@Element(name = "list", required=false)
    private transient ListWrapper elementList;

	public CommunicationList() {}
    
    public CommunicationList(@NonNull List<V> strings) {
        this();
        addAll(strings);
    }

	@Persist
	private void persist() {
		elementList = new ListWrapper();
		for (V v : this) {
			if (v instanceof CommunicationList || v instanceof Dictionary) {
				elementList.getElements().add(v);
			} else {
				String encodedValue = encoder.encode(v);
				elementList.getElements().add(encodedValue);
			}
		}
	}

	@Commit
	private void commit() {
		// String items read back are added as parsed, without going through the encoder again; the
		// wrapper is then cleared so it holds nothing between serialisations.
		for (V v : (List<V>)elementList.getElements()) {
			add(v);
		}
		elementList.getElements().clear();
	}

	static class ListWrapper implements Serializable {

		@ElementListUnion(value = {
					@ElementList(entry="item", type=String.class, inline=true),
					@ElementList(entry="dicItem", type=Dictionary.class, inline=true),
					@ElementList(entry="listItem", type= CommunicationList.class, inline=true)
				})
		private List elements = new ArrayList();
		
		public List getElements() {
			return elements;
		}

	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("<list>");
		for (V v : this) {
			XmlWriter.appendValue(sb, v);
		}
		return sb.append("</list>").toString();
	}
}
