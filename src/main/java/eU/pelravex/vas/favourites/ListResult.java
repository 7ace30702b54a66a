/*
 * Typed response that replaces its first result, a plain list of ids, with a SortedLongList.
 */
package eu.pelravex.vas.favourites;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import app.json.PostDeserializable;

import eu.pelravex.vas.common.SortedLongList;
import eu.pelravex.vas.entity.TypedResponse;
import eu.pelravex.vas.paging.Request2;

import java.util.List;

public class ListResult extends TypedResponse<SortedLongList> implements PostDeserializable {

  public static final Parcelable.Creator<ListResult> CREATOR = new ParcelCreator<>(ListResult.class);

  protected ListResult(Parcel in) {
    super(in);
  }

  public ListResult() {
    super();
  }

  @Override
  public void addItem(Request2<?> item) {
    super.addItem(item);
    // When the first result is a List after an item is added, the same conversion used after
    // deserialization runs.
    if (getFirstResult() instanceof List) {
      onDeserialized();
    }
  }

  @Override
  public void onDeserialized() {
    // fromSortedList gets the list as received, so the ids must already arrive sorted.
    List<Long> results = (List<Long>)getFirstResult();
    // A null first result is left unchanged.
    if(results != null){
      this.setFirstValue(SortedLongList.fromSortedList(results));
    }
  }
}
