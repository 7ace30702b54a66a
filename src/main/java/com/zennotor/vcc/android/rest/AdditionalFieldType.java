/*
 * Pairs each field kind with an integer code from 0 to 4. Gson uses the matching SerializedName
 * strings for JSON, while valueOf(int) finds codes in a table built once at class load.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum AdditionalFieldType {
  @SerializedName("0")
  Unknown(0),
  @SerializedName("1")
  Checkbox(1),
  @SerializedName("2")
  DatePicker(2),
  @SerializedName("3")
  InputDigit(3),
  @SerializedName("4")
  InputText(4);

  /**
   * Filled by the static block below, keyed by each constant's getValue().
   */
  private static SparseArrayCompat<AdditionalFieldType> map;

  private final int value;

  static {
    map = new SparseArrayCompat<>(AdditionalFieldType.values().length);
    AdditionalFieldType[] types = AdditionalFieldType.values();
    int count = types.length;

    for(int index = 0; index < count; ++index) {
      AdditionalFieldType pageType = types[index];
      map.put(pageType.getValue(), pageType);
    }

  }

  /**
   * Overloads, rather than replaces, the built-in valueOf(String). For example, valueOf(3) gives
   * InputDigit, and a code with no constant such as 9 gives null.
   */
  public static AdditionalFieldType valueOf(int pageType) {
    return map.get(pageType);
  }

  private AdditionalFieldType(int value) {
    this.value = value;
  }

  public int getValue() {
    return this.value;
  }
}
