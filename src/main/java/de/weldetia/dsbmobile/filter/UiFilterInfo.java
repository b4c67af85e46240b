/*
 * Represents an immutable filter-list entry identified only by a string ID, which drives equality,
 * hashing and parceling. The nested creator rebuilds an entry from the single string that
 * writeToParcel writes. In comparisons, info entries rank equal to each other and before every
 * other kind of list item.
 */
package de.weldetia.dsbmobile.filter;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UiFilterInfo implements FilterListItem {

  public static final Parcelable.Creator CREATOR = new ParcelCreator();
  private final String infoId;


  public UiFilterInfo() {
    // Passes mask 1 so that the defaults constructor replaces the null ID with "I".
    this(null, 1, null);
  }

  public UiFilterInfo(String infoID) {
    infoId = infoID;
  }

  // Konstruktor mit Standardwerten: ist Bit 0 der Maske gesetzt, wird "I" als ID verwendet
  public UiFilterInfo(String infoID, int defaultsMask, DefaultConstructorMarker marker) {
    this((defaultsMask & 1) != 0 ? "I" : infoID);
  }

  public int describeContents() {
    return 0;
  }

  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof UiFilterInfo) {
        UiFilterInfo other = (UiFilterInfo) o;
        if (Intrinsics.areEqual(this.infoId, other.infoId)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  public int compareTo(FilterListItem other) {
    // Returns 0 for any two info entries regardless of ID, and -1 for every other item, so a sort
    // using this method places info entries first.
    return other instanceof UiFilterInfo ? 0 : -1;
  }


  public int hashCode() {
    String id = this.infoId;
    return id != null ? id.hashCode() : 0;
  }

  @Override
  public boolean isContentChanged(FilterListItem other) {
    // Reports no content change against any item.
    return false;
  }

  public String getId() {
    return this.infoId;
  }

  public String toString() {
    return "UIFilterInfo(infoID=" + this.infoId + ")";
  }

  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.infoId);
  }

  public static final class ParcelCreator implements Parcelable.Creator {

    public final Object createFromParcel(Parcel parcel) {
      // Reads back the one string written by writeToParcel, so the two must stay in step.
      return new UiFilterInfo(parcel.readString());
    }

    public final Object[] newArray(int size) {
      return new UiFilterInfo[size];
    }
  }
}
