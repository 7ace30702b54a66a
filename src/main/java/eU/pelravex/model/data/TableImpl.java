package eu.pelravex.model.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.TableEntry;
import unnamed.PermittedEntry;
import unnamed.GroupEntry;
import unnamed.AccountTable;
import unnamed.TableImplCreator;

/**
 * Entries sit in list order and are also indexed by obj id. Entries with an empty id are only in
 * the list. For a duplicate id, the index holds the latest entry while the list holds both.
 */
public class TableImpl<E extends TableEntry> extends ArrayList implements Parcelable, AccountTable {

	/* indexing objects by object id */
	HashMap<Object, E> itemsByObjId = new LinkedHashMap<Object, E>();

	protected String name;

	/* Used by the creator to reach the private parcel constructor */
	public TableImpl(Parcel in, TableImplCreator creator) {
		this(in);
	}

	public TableImpl() {
	}

	public TableImpl(String name) {
		this.name = name;
	}

	public TableImpl(Collection<E> objects) {
		for (final E object : objects) {
			addEntry(object);
		}
	}

	@Override
	public boolean add(Object object) {
		return addEntry((E) object);
	}

	@Override
	public Object update(Object table) {
		return merge((AccountTable) table);
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean addEntry(E object) {
		final String id = object.getObjID();
		if (!TextUtils.isEmpty(id)) {
			itemsByObjId.put(id, object);
		}
		return super.add(object);
	}

	@Override
	public void clear() {
		super.clear();
		itemsByObjId.clear();
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public synchronized E findById(Object key) {
		return itemsByObjId.get(key);
	}

	/**
	 * Dodaje tabelę do istniejącej. Jeżeli pierwszy obiekt posiada obj_id, zakłada się, że ma się do czynienia z encjami
	 * niemajacymi hierarchicznego uszeregowania i tabela encji jest jedna istniejąca, wymagająca poprawy.
	 * Następnie metoda scala obecną tabelę z dodawaną. Sprawdzane po kolei są identyfikatory. Jeżeli dodawana encja
	 * posiada id, które już istnieje w tabeli, jest ona scalana ze starą encją.
	 * 
	 * W przeciwnym wypadku tabela grupowa zostaje zastąpiona pierwszym elementem dodawanej, a pozostałe tabele są
	 * dopisywane na końcu.
	 */
	@Override
	public AccountTable merge(AccountTable table) {
		// The check looks at this table's first entry, or at the incoming one when this table is
		// empty. The list is rebuilt from the index: known ids are updated in place and new ids
		// appended. Entries without an id are dropped.
		if (hasObjIdEntries(table)) {
			super.clear();
			for (final Object object : table) {
				final E mergedEntry = mergeEntry((E) object);
				itemsByObjId.put(mergedEntry.getObjID(), mergedEntry);
			}
			super.addAll(itemsByObjId.values());
		} else {
			// A group table is replaced by the incoming first entry alone, and the remaining
			// incoming entries are dropped. Otherwise all incoming entries are appended.
			if (isGroupTable(table) && !table.isEmpty()) {
				clear();
				addEntry((E) table.first());
			} else {
				super.addAll(table);
			}
		}
		return this;
	}

	private boolean isGroupTable(AccountTable<E> table) {
		final E first = firstElement(table);
		return first != null && first instanceof GroupEntry;
	}

	private boolean hasObjIdEntries(AccountTable<E> table) {
		final E first = firstElement(table);
		return first != null && !TextUtils.isEmpty(first.getObjID());
	}

	private E firstElement(AccountTable<E> table) {
		final E first = size() > 0 ? first() : table.size() > 0 ? table.first()
				: null;
		return first;
	}

	/**
	 * An entry with a known id is replaced by the old entry's update result. An entry with an
	 * unknown id is used as is.
	 */
	protected E mergeEntry(E o) {
		final E old = itemsByObjId.get(o.getObjID());
		return old != null ? (E) old.update(o) : o;
	}

	@Override
	public boolean containsId(Object key) {
		return findById(key) != null;
	}

	@SuppressWarnings("unchecked")
	@Override
	@Deprecated
	public AccountTable<E> getPermitted(int access) {
		return filterPermitted(access);
	}

	@Override
	public AccountTable<E> filterPermitted(int access) {
		// Entries that are not PermittedEntry are left out. The copy keeps this table's name.
		final TableImpl<E> t = new TableImpl<E>();
		t.setName(getName());
		final int count = size();
		for (int i = 0; i < count; ++i) {
			final E entry = ((E) get(i));
			if (entry instanceof PermittedEntry && ((PermittedEntry) entry).isPermitted(access)) {
				t.addEntry(entry);
			}
		}
		return t;
	}

	@Override
	public E first() {
		return size() > 0 ? (E) get(0) : null;
	}

	@Override
	@SuppressWarnings("unchecked")
	@Deprecated
	public List<E> toList() {
		return new ArrayList<E>(this);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The parcel constructor reads in this same order, name and then list.
		dest.writeString(name);
		dest.writeList(this);
	}

	public static final Parcelable.Creator<TableImpl> CREATOR = new TableImplCreator();

	private TableImpl(Parcel in) {
		this.name = in.readString();
		final ArrayList list = in.readArrayList(null);
		for (final Object o : list) {
			// Goes through addEntry so the id index is rebuilt.
			addEntry((E) o);
		}
	}
}
