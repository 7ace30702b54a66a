/*
 * Holds one data package parsed from XML by the Simple framework. checkHeaderData normalizes the
 * header into a data mode and a refresh mode, and commit builds packageInfo, which getName,
 * getIndex and toString read. Tables are the @ElementList fields of the runtime class and its
 * superclasses, found by reflection and cached. update uses platform and header modes to decide
 * whether a newer package replaces this one, is merged into it or is ignored.
 */
package eu.pelravex.model.data;

import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfo;
import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.core.Commit;
import org.simpleframework.xml.core.Validate;

import unnamed.Updatable;
import unnamed.PackageKey;
import unnamed.AccountTable;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class BankingPackage implements Updatable<BankingPackage>, Serializable {

	private static final long serialVersionUID = 1L;

	private static final String XML_NODE_ID = "ID";
	private static final String XML_NODE_UPDATE = "U";
	private static final String XML_NODE_REFRESH = "Refresh";
	private static final String XML_NODE_DATA = "Data";
	private static final String XML_NODE_PT = "PT";
	private static final String XML_NODE_PLATFORM = "platform";
	private static final String XML_NODE_PACKAGE_MODE = "y";

	public static final String XML_PLATFORM_COMMON = "COMMON";
	public static final String XML_PLATFORM_ANDROID = "AND";

	// Built by commit from name and index. It is null until commit or setPackageInfo runs, so
	// getIndex, getName and toString need one of them first.
	private PackageInfo packageInfo;
	private HashMap<String, AccountTable> tables;

	/* fields specified to obtain from XML */
	@Element(name = XML_NODE_ID, required = false)
	private String index;
	// Not mapped from XML. Only the String constructor sets it, so a package made with the
	// no-argument constructor gives commit a null name.
	private String name;
	@Element(name = XML_NODE_PT, required = false)
	private String mToken;

	@Element(name = XML_NODE_REFRESH, required = false)
	private RefreshMode refreshMode = null;
	@Element(name = XML_NODE_DATA, required = false)
	private DataMode dataMode;
	@Element(name = XML_NODE_UPDATE, required = false)
	private UpdateMode updateMode = null;

	@Element(name = XML_NODE_PACKAGE_MODE, required = false)
	private PackageMode packageMode = PackageMode.MULTI;
	@Element(name = XML_NODE_PLATFORM, required = false)
	private String platform = XML_PLATFORM_COMMON;

	private boolean isOffline = false;

	public void setToken(String token) {
		mToken = token;
	}

	public String getToken() {
		return mToken;
	}

	private long timestamp = System.currentTimeMillis();

	public BankingPackage() {
	}

	public BankingPackage(String name) {
		this();
		this.name = name;
	}

	@Commit
	public void commit() throws IllegalStateException {
		packageInfo = new PackageInfoImpl(name, index);
	}

	// Accepts three header forms. Data and Refresh without U are kept as they are. None of the
	// three gives Set with OnUserDemand. U alone is mapped to a data and refresh pair. Any other
	// mix, such as Data without Refresh or U together with Data, throws.
	@Validate
	protected void checkHeaderData() throws IllegalStateException {
		if (checkIsUsingNewTags()) {
			return;
		}

		if (checkIsUsingDataSetTags()) {
			dataMode = DataMode.Set;
			refreshMode = RefreshMode.OnUserDemand;
		} else if (dataMode == null && refreshMode == null) {
			// updateMode is non-null here because the all-null case was handled above; for example
			// U = FORCE_REFRESH becomes Merge with AsSoonAsPossible.
			switch (updateMode) {
			case CLEAR:
				dataMode = DataMode.Set;
				refreshMode = RefreshMode.OnUserDemand;
				break;
			case USE_CURRENT:
				dataMode = DataMode.Merge;
				refreshMode = RefreshMode.OnUserDemand;
				break;
			case FORCE_REFRESH:
				dataMode = DataMode.Merge;
				refreshMode = RefreshMode.AsSoonAsPossible;
				break;
			case UPDATE:
				dataMode = DataMode.Merge;
				refreshMode = RefreshMode.OnUserDemand;
				break;
			case DOUBT:
				dataMode = DataMode.Merge;
				refreshMode = RefreshMode.AsSoonAsPossible;
				break;
			default:
				break;
			}
		} else {
			throw new IllegalStateException("Wrong combination data header mode.");
		}
	}

	private boolean checkIsUsingDataSetTags() {
		return dataMode == null && refreshMode == null && updateMode == null;
	}

	private boolean checkIsUsingNewTags() {
		return dataMode != null && refreshMode != null && updateMode == null;
	}

	public PackageInfo getPackageInfo() {
		return packageInfo;
	}

	public void setPackageInfo(PackageInfo packageInfo) {
		this.packageInfo = packageInfo;
	}

	public boolean containsTable(String tableId) {
		return getTables().containsKey(tableId);
	}

	public String getIndex() {
		return packageInfo.getIndex();
	}

	public String getName() {
		return packageInfo.getName();
	}

	public AccountTable getTable(String tableId) {
		return containsTable(tableId) ? getTables().get(tableId) : null;
	}

	public static PackageKey toKey(String packageName, String index) {
		return new PackageKey(packageName, index);
	}

	@Override
	public String toString() {
		return toKey(packageInfo.getName(), packageInfo.getIndex()).toString();
	}

	public void clearData() {
		for (final AccountTable table : getTables().values()) {
			table.clear();
		}
	}

	// The cache is rebuilt whenever it is null or empty, so a package with no annotated tables
	// repeats the reflection scan on every call.
	public HashMap<String, AccountTable> getTables() {
		if (tables == null || tables.isEmpty()) {
			tables = getTablesByAnnotation();
		}
		return tables;
	}

	@SuppressWarnings("unchecked")
	private HashMap<String, AccountTable> getTablesByAnnotation() {
		final HashMap<String, AccountTable> tables = new HashMap<String, AccountTable>();
		try {
			Class<?> tempClass = getClass();
			final ArrayList<String> temp = new ArrayList<String>();
			while (Object.class != tempClass) {
				final Field[] allFields = tempClass.getDeclaredFields();
				for (final Field field : allFields) {
					final String lowerCaseName = field.getName().toLowerCase();

					/* There may be the same fields in super classes */
					if (!temp.contains(lowerCaseName)) {
						temp.add(lowerCaseName);
						field.setAccessible(true);
						final ElementList annotation = field.getAnnotation(ElementList.class);
						if (annotation != null) {
							final String name = annotation.name();
							tables.put(name, (AccountTable) field.get(this));
						}
					}
				}
				tempClass = tempClass.getSuperclass();
			}
			return tables;
		} catch (final Exception ex) {
			throw new RuntimeException("Can't obtain table from package " + getName(), ex);
		}
	}

	@Override
	public BankingPackage update(BankingPackage incoming) {
		BankingPackage pack = this;
		final BankingPackage incomingPackage = checkPlatform(incoming);
		if (incomingPackage != null) {
			if (checkShouldUseOldPackage(incomingPackage)) {
				refreshMode = incoming.refreshMode;
			} else {
				switch (incoming.dataMode) {
				case Set:
					pack = incoming;
					break;
				case Merge:
					updateTable(incoming);
					break;
				case Remove:
					pack = incoming;
					break;
				default:
					pack = null;
					break;
				}
			}
		}

		return pack;
	}

	// Only the U values USE_CURRENT, FORCE_REFRESH and DOUBT keep the current package; CLEAR,
	// UPDATE or a missing U leave the choice to the data mode.
	private boolean checkShouldUseOldPackage(BankingPackage incomingPackage) {
		if (containsOldUpdateMode(incomingPackage)) {
			switch (incomingPackage.updateMode) {
			case USE_CURRENT:
			case FORCE_REFRESH:
			case DOUBT:
				return true;

			default:
				return false;
			}
		} else {
			return false;
		}
	}

	private boolean containsOldUpdateMode(BankingPackage incomingPackage) {
		return incomingPackage.updateMode != null;
	}

	private BankingPackage checkPlatform(BankingPackage incomingPackage) {
		// An incoming package marked AND is always accepted, while COMMON is accepted only when
		// this package is also COMMON. For example, this AND with incoming COMMON returns null, so
		// update keeps this package.
		if (incomingPackage.platform.contains(XML_PLATFORM_ANDROID)
				|| (platform.contains(XML_PLATFORM_COMMON) && incomingPackage.platform
						.contains(XML_PLATFORM_COMMON))) {
			return incomingPackage;
		}

		return null;
	}

	private void updateTable(BankingPackage incomingPackage) {
		// Each incoming table is merged into the table of the same name here, so this package must
		// hold every table name the incoming one has. The incoming modes are adopted only
		// afterwards.
		for (final AccountTable incomingTable : incomingPackage.getTables().values()) {
			getTable(incomingTable.getName()).merge(incomingTable);
		}

		dataMode = incomingPackage.dataMode;
		refreshMode = incomingPackage.refreshMode;
	}

	/* Pakiet jednoobiektowy = dane proste */
	public boolean isSingleObjectPackage() {
		// packageMode defaults to MULTI, so this is true only when the y element or setPackageMode
		// gives SINGLE.
		return packageMode.equals(PackageMode.SINGLE);
	}

	public void setPackageMode(PackageMode packageMode) {
		this.packageMode = packageMode;
	}

	public void setDataMode(DataMode dataMode) {
		this.dataMode = dataMode;
	}

	public DataMode getDataMode() {
		return dataMode;
	}

	public void setRefreshMode(RefreshMode refreshMode) {
		this.refreshMode = refreshMode;
	}

	public RefreshMode getRefreshMode() {
		return refreshMode;
	}

	public String getPlatform() {
		return platform;
	}

	public boolean isOffline() {
		return isOffline;
	}

	public void setOffline(boolean isOffline) {
		this.isOffline = isOffline;
	}

	public long getTimestamp() {
		return timestamp;
	}
}
