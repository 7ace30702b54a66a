/*
 * Menu entry that holds an action status from ActionHolder, a code and a metadata map, which Gson
 * reads through MapAdapter. The code serves as both text and code. The metadata supplies values
 * that mappers read, such as the Title field used on tiles.
 */
package eu.pelravex.vas.menu;

import android.os.Parcel;

import app.json.MapAdapter;
import app.parcel.ParcelCreator;
import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.action2.ParcelableTarget;
import eu.pelravex.vas.entity.ActionHolder;
import eu.pelravex.vas.matchers.HasCode;
import eu.pelravex.vas.matchers.HasMetadata;
import eu.pelravex.vas.matchers.HasText;
import eu.pelravex.vas.model.json.Json;

import com.google.gson.annotations.JsonAdapter;

import java.util.Map;

@Json
public class MenuItem2 extends ActionHolder implements HasText, HasMetadata, HasCode
{
  public MenuItem2()
  {
  }

  public MenuItem2( ParcelableTarget status, String code, Map<String, Object> metadata )
  {
    super( status );
    this.code = code;
    this.properties = metadata;

  }

  public static final Creator<MenuItem2> CREATOR = new ParcelCreator<MenuItem2>( MenuItem2.class );

  public MenuItem2( Parcel in )
  {
    super( in );
    this.code = in.readString();
    this.properties = ParcelUtils.readStringMap( in );
  }

  private String code;

  @Override
  public String getCode()
  {
    // Code and text are the same value, because getText returns the code field.
    return getText();
  }

  @JsonAdapter( MapAdapter.class )
  private Map<String, Object> properties;

  @Override
  public Map<String, Object> getMetadata()
  {
    return properties;
  }

  @Override
  public void writeToParcel( Parcel dest, int flags )
  {
    // The write order (base fields, then code, then metadata) must match the read order in the
    // Parcel constructor.
    super.writeToParcel( dest, flags );
    dest.writeString( code );
    ParcelUtils.writeStringMap( properties, dest );
  }

  @Override
  public String getText()
  {
    return code;
  }

}
