/*
 * Parcelable menu payload made of header info and a list of menu items. It is exposed as a
 * DataCollection so collection mappers can read the items. Title and text come from the info
 * object. Parceling writes info and then the typed item list, and the Parcel constructor reads
 * them back in the same order.
 */
package eu.pelravex.vas.menu;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import com.dorrebex.android.toolkit.model.DataCollection;
import com.dorrebex.android.toolkit.model.Titled;

import eu.pelravex.vas.matchers.HasText;
import eu.pelravex.vas.model.json.Json;

import java.util.Collections;
import java.util.List;

@Json
public class MenuData implements DataCollection<MenuItem2>, HasText, Titled, Parcelable
{

  public static final Creator<MenuData> CREATOR = new ParcelCreator<MenuData>( MenuData.class );

  public MenuData()
  {

  }

  public MenuData( Parcel in )
  {
    info = in.readParcelable( MenuInfo.class.getClassLoader() );
    menuItems = ParcelUtils.readTypedList( in, MenuItem2.CREATOR );
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  public List<MenuItem2> getMenuItems()
  {
    return menuItems;
  }

  @Override
  public List<MenuItem2> getData()
  {
    return getMenuItems();
  }

  private MenuInfo info;

  @Override
  public String getTitle()
  {
    return info.getTitle();
  }

  /**
   * Starts as an empty list, so a MenuData built without items still returns a list from getData.
   */
  private List<MenuItem2> menuItems = Collections.emptyList();

  @Override
  public void writeToParcel( Parcel dest, int flags )
  {
    dest.writeParcelable( info, flags );
    dest.writeTypedList( menuItems );
  }

  @Override
  public String getText()
  {
    return info.getText();
  }
}
