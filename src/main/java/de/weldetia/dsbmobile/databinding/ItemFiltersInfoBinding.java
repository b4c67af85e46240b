/*
 * Wraps an info text view that is itself the layout root and binds no variables. The constructor
 * takes the view from slot 0 of the mapped array and marks the binding dirty. executeBindings only
 * clears that flag, so any text has to be set by callers through infoText.
 */
package de.weldetia.dsbmobile.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.weldetia.ihk.R;

/**
 * Binding of layout item_filters_info, written in the form of the generated ones.
 */
public class ItemFiltersInfoBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts bindingInfo;
  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    bindingInfo = null;
    // Left empty because the only view is the root, which fills slot 0; hence the count of 1.
    viewIdMap = new SparseIntArray();
  }

  @NonNull
  public final android.widget.TextView infoText;
  /**
   * All bits set at the start, so the binding reads as pending until the first pass clears it.
   */
  private long dirtyFlags = -1L;

  public ItemFiltersInfoBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 1, bindingInfo, viewIdMap));
  }

  private ItemFiltersInfoBinding(DataBindingComponent component, View root, Object[] objects) {
    super(component, root, 0);
    this.infoText = (android.widget.TextView) objects[0];
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static ItemFiltersInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_filters_info, root, attachToRoot);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout has no variables, so every ID is refused with false.
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change ever requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There is nothing to push to views; clearing the flags is what makes hasPendingBindings
      // report false afterwards.
      dirtyFlags = 0;
    }
  }
}
