/*
 * Observable list row wrapping one Filter, with display helpers for data binding and two
 * replaceable callbacks. setSelected writes the selection into the wrapped Filter, reports it to
 * the selection callback and then notifies the binding. Rows sort filters by category and then by
 * name, with each filter placed after the header of its category. Equality, hash and change
 * detection all go through the Filter.
 */
package de.weldetia.dsbmobile.filter;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.databinding.BaseObservable;

import de.weldetia.dsbmobile.BR;
import de.weldetia.dsbmobile.util.extensions.VisibilityKt;
import de.weldetia.dsbmobile.data.models.Filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class FilterItem extends BaseObservable implements FilterListItem {
  public static final Parcelable.Creator CREATOR = new FilterCreator();

  @NotNull
  private final Filter filter;
  @NotNull
  private View.OnClickListener clickListener;
  @NotNull
  private Function1<? super Filter, Unit> onSelectedListener;

  public final int getCustomVisibility() {
    return VisibilityKt.toVisibility(filter.isCustom());
  }

  public final String getDisplayName() {
    boolean isBlank = StringsKt.isBlank(filter.getName());
    // A blank name, meaning empty or whitespace only, is displayed as "---".
    return isBlank ? "---" : filter.getName();
  }

  public final boolean isSelected() {
    return filter.isSelected();
  }

  public FilterItem(@NotNull Filter filter) {
    super();
    this.filter = filter;
    // Both callbacks start as no-op singletons so they can be invoked before any listener is set.
    // Items rebuilt from a parcel also come back with these defaults.
    this.clickListener = NoOpClickListener.INSTANCE;
    this.onSelectedListener = NoOpSelectionListener.INSTANCE;
  }

  @NotNull
  public final Filter getFilter() {
    return this.filter;
  }

  @NotNull
  public final View.OnClickListener getClickListener() {
    return this.clickListener;
  }

  public final void setClickListener(@NotNull View.OnClickListener onClickListener) {
    this.clickListener = onClickListener;
  }

  public final Function1<? super Filter, Unit> getOnSelectedListener() {
    return this.onSelectedListener;
  }

  public final void setOnSelectedListener(@NotNull Function1<? super Filter, Unit> listener) {
    this.onSelectedListener = listener;
  }

  public final void setSelected(boolean value) {
    // Unchanged values are skipped, so the callback and the notification fire only on a real
    // change.
    if (isSelected() != value) {
      this.filter.setSelected(value);
      // The filter is updated first, so the callback already sees the new selection.
      this.onSelectedListener.invoke(this.filter);
      notifyPropertyChanged(BR.selected);
    }
  }

  @NotNull
  public String getId() {
    // Joins category and name with no separator; for example, category "A" and name "B" give "AB".
    return this.filter.getCategory() + this.filter.getName();
  }

  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof FilterItem) {
        FilterItem filterItem = (FilterItem) other;
        if (Intrinsics.areEqual(this.filter, filterItem.filter)) {
          return true;
        }
        return false;
      }
      return false;
    }
    return true;
  }

  public int hashCode() {
    Filter filter = this.filter;
    return filter != null ? filter.hashCode() : 0;
  }

  @Override
  public int compareTo(FilterListItem other) {
    int result = 1;
    if (other instanceof FilterHeaderItem) {
      result = this.filter.getCategory().compareTo(((FilterHeaderItem) other).getTitle());
      // a filter sorts after the header of its own category
      if (result == 0){
        result = 1;
      }
    } else if (other instanceof FilterItem) {
      // Filters sort by category, and by name within the same category.
      result = this.filter.getCategory().compareTo(((FilterItem) other).filter.getCategory());
      if (result == 0) {
        result = this.filter.getName().compareTo(((FilterItem) other).filter.getName());
      }
    } else if (other instanceof UiFilterInfo) {
      // Returning 1 places any UiFilterInfo ahead of the filter.
      result = 1;
    } else {
      result = 0;
    }
    return result;
  }

  @Override
  public boolean isContentChanged(FilterListItem filterListItem) {
    // True when the other item is not a FilterItem or when it wraps an unequal Filter.
    return !(filterListItem instanceof FilterItem) || !Intrinsics.areEqual(((FilterItem) filterListItem).filter, this.filter);
  }

  public String toString() {
    return "UIFilter(filter=" + this.filter + ")";
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Only the Filter is parceled, with flags 0. FilterCreator rebuilds it through Filter.CREATOR,
    // so the listeners are not carried across.
    this.filter.writeToParcel(parcel, 0);
  }


  public static final class FilterCreator implements Parcelable.Creator {
    public final Object createFromParcel(@NotNull Parcel in) {
      return new FilterItem((Filter) Filter.CREATOR.createFromParcel(in));
    }

    public final Object[] newArray(int size) {
      return new FilterItem[size];
    }
  }
}
