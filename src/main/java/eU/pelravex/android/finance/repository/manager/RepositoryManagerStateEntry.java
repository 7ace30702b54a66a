/*
 * Parcelable record that pairs a parameters class with a saved Parcelable instance and serves as
 * one element of the RepositoryManagerState entries array. writeToParcel writes the class and then
 * the instance, and the Parcel constructor reads them in that same order. Any new field has to be
 * added at the same position on both sides.
 */
package eu.pelravex.android.finance.repository.manager;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.RepositoryManagerStateEntryCreator;

public class RepositoryManagerStateEntry implements Parcelable {
	
	public static final Creator<RepositoryManagerStateEntry> CREATOR = new RepositoryManagerStateEntryCreator();
	
	Class<?> parametersClass;
	Parcelable savedInstance;
	
	public RepositoryManagerStateEntry(Parcel in) {
	    // A Class is written through writeValue, which falls back to Java serialization because
	    // Class implements Serializable, and readValue reverses that here.
	    this.parametersClass = (Class<?>) in.readValue(null);
	    // A null class loader here makes Parcel look up the instance's creator with its default
	    // loader.
	    this.savedInstance = in.readParcelable(null);
	}
	
	public RepositoryManagerStateEntry() {
	}
	
	public RepositoryManagerStateEntry(final Class<?> parametersClass, final Parcelable savedInstance) {
	    this.parametersClass = parametersClass;
	    this.savedInstance = savedInstance;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(parametersClass);
		dest.writeParcelable(savedInstance, 0);
	}
	
	public Class<?> getParametersClass() {
		return parametersClass;
	}
	
	public void setParametersClass(Class<?> parametersClass) {
		this.parametersClass = parametersClass;
	}
	
	public Parcelable getSavedInstance() {
		return savedInstance;
	}
	
	public void setSavedInstance(Parcelable savedInstance) {
		this.savedInstance = savedInstance;
	}
	
	@Override
	public String toString() {
		return "RepositoryManagerStateEntry{" +
				"parametersClass=" + parametersClass +
				", savedInstance=" + savedInstance +
				'}';
	}
}
