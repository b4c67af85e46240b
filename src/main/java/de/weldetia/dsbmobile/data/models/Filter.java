/*
 * Models one filter entry that can be sent through a Parcel, compared and sorted. Identity in
 * isSame covers name, schoolID and category. equals adds isSelected and isCustom, while hashCode
 * uses only the identity fields, so equal filters always share a hash. compareTo orders by
 * category, then name, through StringUtils.compareIgnoreCase, and it ignores schoolID and the
 * flags.
 */
package de.weldetia.dsbmobile.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import de.weldetia.dsbmobile.util.StringUtils;

/**
 * A row of table filter: a name in a category (Fach, Klasse, Lehrer) for one user (schoolID),
 * selected or not, from the server or added by the user (custom). Sorted by category, then name.
 */
public class Filter implements Parcelable, Comparable<Filter> {
  public static final Creator<Filter> CREATOR = new Creator<Filter>() {
    @Override
    public Filter createFromParcel(Parcel in) {
      // Reads the fields in the exact order writeToParcel writes them; the two booleans travel as
      // 1 or 0 ints.
      return new Filter(in.readString(), in.readLong(), in.readString(), in.readInt() == 1,
          in.readInt() == 1);
    }

    @Override
    public Filter[] newArray(int size) {
      return new Filter[size];
    }
  };

  private final String name;
  private final long schoolID;
  private final String category;
  /**
   * This is the only mutable field; toggling it changes equals but not hashCode.
   */
  private boolean isSelected;
  private final boolean isCustom;

  public Filter(String name, long schoolID, String category) {
    this(name, schoolID, category, false, false);
  }

  public Filter(String name, long schoolID, String category, boolean isSelected,
      boolean isCustom) {
    this.name = name;
    this.schoolID = schoolID;
    this.category = category;
    this.isSelected = isSelected;
    this.isCustom = isCustom;
  }

  public String getName() {
    return name;
  }

  public long getSchoolID() {
    return schoolID;
  }

  public String getCategory() {
    return category;
  }

  public boolean isSelected() {
    return isSelected;
  }

  public void setSelected(boolean selected) {
    isSelected = selected;
  }

  public boolean isCustom() {
    return isCustom;
  }

  /**
   * The same row of the table: name, schoolID and category, whatever the selection.
   */
  public boolean isSame(Filter other) {
    return other != null && schoolID == other.schoolID
        && StringUtils.equalsNullSafe(name, other.name)
        && StringUtils.equalsNullSafe(category, other.category);
  }

  @Override
  public int compareTo(Filter other) {
    int diff = StringUtils.compareIgnoreCase(category, other.category);
    // Category decides first. For two filters in the same category, name breaks the tie, and a
    // result of 0 can come from filters with different schoolIDs.
    return diff != 0 ? diff : StringUtils.compareIgnoreCase(name, other.name);
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof Filter && isSame((Filter) obj)
        && isSelected == ((Filter) obj).isSelected && isCustom == ((Filter) obj).isCustom;
  }

  @Override
  public int hashCode() {
    // A newline joins name and category, so name "ab" with category "c" and name "a" with category
    // "bc" give different strings.
    return (name + '\n' + category).hashCode() * 31 + Long.hashCode(schoolID);
  }

  @Override
  public String toString() {
    return category + ": " + name;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name);
    dest.writeLong(schoolID);
    dest.writeString(category);
    dest.writeInt(isSelected ? 1 : 0);
    dest.writeInt(isCustom ? 1 : 0);
  }
}
