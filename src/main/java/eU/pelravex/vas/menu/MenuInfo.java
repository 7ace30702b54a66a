/*
 * Menu header that adds a title to the Code base fields; the title is parceled after the base
 * fields and must be read back in the same order.
 */
package eu.pelravex.vas.menu;

import android.os.Parcel;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.Code;
import eu.pelravex.vas.model.json.Json;

@Json
public class MenuInfo extends Code
{

  public static final Creator<MenuInfo> CREATOR = new ParcelCreator<MenuInfo>( MenuInfo.class );

  public MenuInfo()
  {

  }

  protected MenuInfo( Parcel in )
  {
    super( in );
    title = in.readString();
  }

  public String getTitle()
  {
    return title;
  }

  private String title;

  @Override
  public void writeToParcel( Parcel dest, int flags )
  {
    super.writeToParcel( dest, flags );
    dest.writeString( title );
  }
}
