/*
 * Parcelable service response whose typed payload is MenuData, the result type of the menu
 * operation.
 */
package eu.pelravex.vas.menu;

import android.os.Parcel;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.TypedResponse;

public class MenuResponse extends TypedResponse<MenuData>
{

  public static final Creator<MenuResponse> CREATOR = new ParcelCreator<MenuResponse>( MenuResponse.class );

  public MenuResponse()
  {

  }

  public MenuResponse( Parcel in )
  {
    super( in );
  }
}
