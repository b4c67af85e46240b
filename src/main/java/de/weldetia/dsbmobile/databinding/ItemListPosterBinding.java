/*
 * Exposes the views of a poster list entry: root, divider, date, title and a nested recycler view.
 * No variables are declared, so callers set the texts and the nested list's adapter through the
 * public fields. The constructor fills the fields from the mapped array and marks the binding
 * dirty. executeBindings only clears that flag.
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
 * Binding of layout item_list_poster, written in the form of the generated ones.
 */
public class ItemListPosterBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts bindingInfo;
  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    bindingInfo = null;
    viewIdMap = new SparseIntArray();
    // IDs map to slots 1 to 4 in order, with the root in slot 0: five slots, the count given to
    // mapBindings.
    viewIdMap.put(R.id.poster_divider, 1);
    viewIdMap.put(R.id.poster_date, 2);
    viewIdMap.put(R.id.poster_title, 3);
    viewIdMap.put(R.id.poster_recycler, 4);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final android.view.View divider;
  @NonNull
  public final android.widget.TextView date;
  @NonNull
  public final android.widget.TextView title;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  /**
   * All bits set, so the binding is pending until its first pass.
   */
  private long dirtyFlags = -1L;

  public ItemListPosterBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 5, bindingInfo, viewIdMap));
  }

  private ItemListPosterBinding(DataBindingComponent component, View root, Object[] objects) {
    super(component, root, 0);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
    this.divider = (android.view.View) objects[1];
    this.date = (android.widget.TextView) objects[2];
    this.title = (android.widget.TextView) objects[3];
    this.recyclerView = (androidx.recyclerview.widget.RecyclerView) objects[4];
    root.setTag(null);
    setRootTag(root);
    // Schedules a first pass, which only resets the flags.
    invalidateAll();
  }

  @NonNull
  public static ItemListPosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_list_poster, root, attachToRoot);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Refuses every ID, since the layout binds no variables.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No expressions are bound; resetting the flags lets hasPendingBindings return false.
      dirtyFlags = 0;
    }
  }
}
