/*
 * Exposes the seven views of a folder list item: container, background, preview image, initials,
 * title, date and unseen marker. It declares no variables, so callers fill these views themselves.
 * The constructor casts the mapped array's slots into the fields and marks the binding dirty.
 * executeBindings only clears that flag, so the bind cycle exists just to satisfy the base class.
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
 * Binding of layout item_folder, written in the form of the generated ones.
 */
public class ItemFolderBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts bindingInfo;
  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    bindingInfo = null;
    viewIdMap = new SparseIntArray();
    // The six IDs map to slots 1 to 6 in this order, and the root container takes slot 0, giving
    // the count of 7 used in the constructor.
    viewIdMap.put(R.id.folder_background, 1);
    viewIdMap.put(R.id.folder_preview, 2);
    viewIdMap.put(R.id.folder_initials, 3);
    viewIdMap.put(R.id.folder_title, 4);
    viewIdMap.put(R.id.folder_date, 5);
    viewIdMap.put(R.id.folder_unseen, 6);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;
  @NonNull
  public final android.view.View background;
  @NonNull
  public final android.widget.ImageView preview;
  @NonNull
  public final android.widget.TextView initials;
  @NonNull
  public final android.widget.TextView title;
  @NonNull
  public final android.widget.TextView date;
  @NonNull
  public final android.widget.ImageView unseenMarker;
  /**
   * All bits set at the start; invalidateAll and executeBindings later move it between 1 and 0.
   */
  private long dirtyFlags = -1L;

  public ItemFolderBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 7, bindingInfo, viewIdMap));
  }

  private ItemFolderBinding(DataBindingComponent component, View root, Object[] objects) {
    super(component, root, 0);
    this.container = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
    this.background = (android.view.View) objects[1];
    this.preview = (android.widget.ImageView) objects[2];
    this.initials = (android.widget.TextView) objects[3];
    this.title = (android.widget.TextView) objects[4];
    this.date = (android.widget.TextView) objects[5];
    this.unseenMarker = (android.widget.ImageView) objects[6];
    root.setTag(null);
    setRootTag(root);
    // Schedules a pass that writes no view and only clears the flags.
    invalidateAll();
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_folder, root, attachToRoot);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so every ID is refused.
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
    // Nothing is observed, so this always returns false.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flags is the whole pass; view content comes from callers.
      dirtyFlags = 0;
    }
  }
}
