/*
 * Header row of a filter list, identified, compared and parceled by its title alone. compareTo
 * places a header directly before the filters whose category equals its title, and after any
 * UiFilterInfo.
 */
package de.weldetia.dsbmobile.filter;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class FilterHeaderItem implements FilterListItem {
  public static final Parcelable.Creator CREATOR = new HeaderCreator();

  @NotNull
  private final String title;

  @NotNull
  public final String getTitle() {
    return this.title;
  }

  public FilterHeaderItem(@NotNull String title) {
    super();
    this.title = title;
  }

  @NotNull
  public String getId() {
    // The id is the title alone, so two headers with equal titles share one id.
    return this.title;
  }

  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof FilterHeaderItem) {
        FilterHeaderItem filterHeaderItem = (FilterHeaderItem) other;
        if (Intrinsics.areEqual(this.title, filterHeaderItem.title)) {
          return true;
        }
        return false;
      }
      return false;
    }
    return true;
  }

  public int hashCode() {
    String title = this.title;
    return title != null ? title.hashCode() : 0;
  }

  @Override
  public int compareTo(FilterListItem other) {
    int result;

    if (other instanceof FilterHeaderItem) {
      result = this.title.compareTo(((FilterHeaderItem) other).title);
    } else if (other instanceof FilterItem) {
      // a header sorts before the filters of its own category
      result = this.title.compareTo(((FilterItem) other).getFilter().getCategory());
      // Example: a header "A" against a filter of category "A" gives 0, which becomes -1.
      // FilterItem returns 1 for the reverse pair, so both directions agree.
      if (result == 0){
        result = -1;
      }
    } else if (other instanceof UiFilterInfo) {
      // Returning 1 places any UiFilterInfo ahead of the header.
      result = 1;
    } else {
      // Any other type counts as equal in order.
      result = 0;
    }
    return result;
  }

  @Override
  public boolean isContentChanged(@NotNull FilterListItem filterListItem) {
    // True when the other item is not a header or when its title differs.
    return !(filterListItem instanceof FilterHeaderItem) || !Intrinsics.areEqual(((FilterHeaderItem) filterListItem).title, this.title);
  }

  public String toString() {
    return "UIFilterHeader(title=" + this.title + ")";
  }


  public void writeToParcel(Parcel parcel, int flags) {
    // Only the title is written, and HeaderCreator reads it back as the sole field.
    parcel.writeString(this.title);
  }

  public static final class HeaderCreator implements Parcelable.Creator {
    public final Object createFromParcel(@NotNull Parcel in) {
      return new FilterHeaderItem(in.readString());
    }

    public final Object[] newArray(int size) {
      return new FilterHeaderItem[size];
    }
  }
}
