/*
 * Menu query sent as the body of fetchMenu. fromCode builds a single Menu page query that carries
 * the menu code. fromRequest wraps the handle that createAndRegisterHandle produces for the
 * MenuParams and the Menu screen type. The other constructors are private, so code outside this
 * class can only create one through these factories or the Parcel constructor.
 */
package eu.pelravex.vas.menu;

import android.os.Parcel;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.PageQuery;
import eu.pelravex.vas.entity.QueryBase;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.model.json.Json;
import params.MenuParams;

@Json
public class MenuQuery extends QueryRequest
{
  public static final Creator<MenuQuery> CREATOR = new ParcelCreator<MenuQuery>( MenuQuery.class );

  private MenuQuery()
  {

  }

  private MenuQuery( QueryBase... queries )
  {
    super( queries );
  }

  public MenuQuery( Parcel in )
  {
    super( in );
  }

  public static MenuQuery fromRequest( MenuParams filterCode )
  {
    MenuQuery query = new MenuQuery( createAndRegisterHandle( filterCode, ScreenType2.Menu ) );
    return query;
  }

  public static MenuQuery fromCode( String menuCode )
  {
    PageQuery query = new PageQuery( ScreenType2.Menu );
    MenuParams.putMenuCode( query, menuCode );
    return new MenuQuery( query );

  }

}
