/*
 * Observable state for a list screen with a shimmer loading effect. It holds a ShimmerType, a
 * ShimmerFrameLayout, the two flags inProgress and itemsAvailable, and placeholder text and image
 * ints. The two flags are read and written through ObservableBindingDelegates, which reach the raw
 * fields through InProgressProperty and ItemsAvailableProperty. A ProgressChanged callback handed
 * to the inProgress delegate starts or stops the layout. The visibility getters combine the flags
 * so that getEmptyVisibility and getProgressVisibility never both pass true.
 */
package de.weldetia.dsbmobile.ui.models;

import androidx.databinding.BaseObservable;

import com.facebook.shimmer.ShimmerFrameLayout;

import de.weldetia.dsbmobile.util.extensions.VisibilityKt;
import de.weldetia.dsbmobile.global.BindingExtensionsKt;
import de.weldetia.dsbmobile.global.ObservableBindingDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ShimmerRecyclerModel extends BaseObservable {
  private final ObservableBindingDelegate inProgressDelegate;
  private final ObservableBindingDelegate itemsAvailableDelegate;
  private final int placeholderImage;
  private final int placeholderText;
  /**
   * Used directly in the constructor and by ProgressChanged, so it must be non-null when
   * inProgress starts true or changes later.
   */
  private final ShimmerFrameLayout shimmerLayout;
  /**
   * Compared with the argument of getTypeVisibility, so only the matching type passes true.
   */
  private final ShimmerType shimmerType;

  public ShimmerRecyclerModel(ShimmerType shimmerType, ShimmerFrameLayout shimmerLayout, boolean inProgress, boolean itemsAvailable, int placeholderText, int placeholderImage) {
    super();
    this.shimmerType = shimmerType;
    this.shimmerLayout = shimmerLayout;
    // The fields are assigned before the delegates exist, so their property references read the
    // constructor values.
    this.inProgress = inProgress;
    this.itemsAvailable = itemsAvailable;
    this.placeholderText = placeholderText;
    this.placeholderImage = placeholderImage;
    // The delegates do not exist yet at this point, so a model that starts in progress starts the
    // shimmer here rather than through the change listener.
    if (inProgress) {
      shimmerLayout.startShimmer();
    }
    // starts or stops the shimmer whenever the progress state changes
    final class ProgressChanged extends Lambda implements Function2 {
      ProgressChanged() {
        super(2);
      }

      public final void onProgressChanged(boolean oldValue, boolean newValue) {
        if (newValue) {
          // getShimmerLayout reaches the enclosing model, whose layout is assigned before this
          // callback is created.
          getShimmerLayout().startShimmer();
        } else {
          getShimmerLayout().stopShimmer();
        }
      }

      @Override
      public Object invoke(Object oldValue, Object newValue) {
        // Unboxes both values as Boolean, and onProgressChanged ignores the old value.
        onProgressChanged((Boolean) oldValue, (Boolean) newValue);
        return Unit.INSTANCE;
      }
    }
    ProgressChanged progressChanged = new ProgressChanged();
    // Only the inProgress delegate receives the callback, so changes to itemsAvailable never touch
    // the shimmer.
    this.inProgressDelegate = BindingExtensionsKt.bindDelegate$default(this, new InProgressProperty(this), null, progressChanged, 2, null);
    this.itemsAvailableDelegate = BindingExtensionsKt.bindDelegate$default(this, new ItemsAvailableProperty(this), null, null, 6, null);
  }

  // applies the default values for the arguments flagged in mask
  public ShimmerRecyclerModel(ShimmerType shimmerType, ShimmerFrameLayout shimmerFrameLayout, boolean inProgress, boolean itemsAvailable, int placeholderText, int placeholderImage, int mask, DefaultConstructorMarker marker) {
    // Bits 1 and 2 are never read, so the type and layout always pass through.
    this(shimmerType, shimmerFrameLayout, (mask & 4) != 0 ? true : inProgress, (mask & 8) != 0 ? false : itemsAvailable, (mask & 16) != 0 ? -1 : placeholderText, (mask & 32) != 0 ? -1 : placeholderImage);
  }


  /**
   * Returned unchanged; the defaulting constructor supplies -1 when mask bit 16 or 32 is set.
   */
  public final int getPlaceholderImage() {
    return this.placeholderImage;
  }

  public final int getPlaceholderText() {
    return this.placeholderText;
  }

  public final int getEmptyVisibility() {
    // True only when loading has finished and no items exist. For example, inProgress false with
    // itemsAvailable false passes true, and either flag true passes false.
    return VisibilityKt.toVisibility(!getInProgress() && !getItemsAvailable());
  }

  public final ShimmerFrameLayout getShimmerLayout() {
    return this.shimmerLayout;
  }

  public final int getTypeVisibility(ShimmerType shimmerType) {
    // Enum constants are singletons, so reference comparison matches only the model's own type.
    return VisibilityKt.toVisibility(shimmerType == this.shimmerType);
  }

  public final int getProgressVisibility() {
    // True only while loading with no items yet. Once itemsAvailable is true, this getter and
    // getEmptyVisibility both pass false.
    return VisibilityKt.toVisibility(getInProgress() && !getItemsAvailable());
  }

  public final boolean get_inProgress() {
    // Raw field read used by InProgressProperty.get, bypassing the delegate.
    return this.inProgress;
  }

  public final boolean get_itemsAvailable() {
    return this.itemsAvailable;
  }

  public final boolean getInProgress() {
    // Index 0 of properties is inProgress and index 1 is itemsAvailable; the getters and setters
    // rely on these indexes.
    return ((Boolean) this.inProgressDelegate.getValue(this, properties[0])).booleanValue();
  }

  public final boolean getItemsAvailable() {
    return ((Boolean) this.itemsAvailableDelegate.getValue(this, properties[1])).booleanValue();
  }

  public final void setInProgress(boolean inProgress) {
    // Writes through the delegate, unlike setInProgressValue, which only stores the raw field.
    this.inProgressDelegate.setValue(this, properties[0], Boolean.valueOf(inProgress));
  }

  public final void setItemsAvailable(boolean itemsAvailable) {
    this.itemsAvailableDelegate.setValue(this, properties[1], Boolean.valueOf(itemsAvailable));
  }

  public final void setInProgressValue(boolean inProgress) {
    this.inProgress = inProgress;
  }

  public final void setItemsAvailableValue(boolean itemsAvailable) {
    this.itemsAvailable = itemsAvailable;
  }

  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof ShimmerRecyclerModel) {
        ShimmerRecyclerModel shimmerRecyclerModel = (ShimmerRecyclerModel) other;
        // Compares all six raw fields, including the layout through equals, rather than going
        // through the delegates.
        if (Intrinsics.areEqual(this.shimmerType, shimmerRecyclerModel.shimmerType) && Intrinsics.areEqual(this.shimmerLayout, shimmerRecyclerModel.shimmerLayout) && this.inProgress == shimmerRecyclerModel.inProgress && this.itemsAvailable == shimmerRecyclerModel.itemsAvailable && this.placeholderText == shimmerRecyclerModel.placeholderText && this.placeholderImage == shimmerRecyclerModel.placeholderImage) {
          return true;
        }
        return false;
      }
      return false;
    }
    return true;
  }

  public int hashCode() {
    // Builds the hash from the same six fields as equals with the multiplier 31, each boolean
    // counting as 1 or 0.
    int result = (shimmerType != null ? shimmerType.hashCode() : 0) * 31;
    result = (result + (shimmerLayout != null ? shimmerLayout.hashCode() : 0)) * 31;
    result = (result + (inProgress ? 1 : 0)) * 31;
    return ((((result + (itemsAvailable ? 1 : 0)) * 31) + placeholderText) * 31) + placeholderImage;
  }

  public String toString() {
    return "BaseRecyclerUIModel(shimmerType=" + this.shimmerType + ", shimmerLayout=" + this.shimmerLayout + ", _inProgress=" + this.inProgress + ", _itemsAvailable=" + this.itemsAvailable + ", placeholderText=" + this.placeholderText + ", placeholderImage=" + this.placeholderImage + ")";
  }

  static final KProperty[] properties = {Reflection.mutableProperty1( new MutablePropertyReference1Impl(ShimmerRecyclerModel.class, "inProgress", "getInProgress()Z", 0)), Reflection.mutableProperty1( new MutablePropertyReference1Impl(ShimmerRecyclerModel.class, "itemsAvailable", "getItemsAvailable()Z", 0))};
  private boolean inProgress;
  private boolean itemsAvailable;
}
