/*
 * Binds a filter row, made of a checkbox and a delete button, to a filter item, with the checked
 * state two-way. setContent stores the item and schedules a rebind. executeBindings writes the
 * name, checked state, button visibility and click listener, then installs a listener that writes
 * user toggles back into the item. The listener is detached while the checked state is set, so
 * binding does not echo back into the item.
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
 * Binding of layout item_filter_check, written in the form of the generated ones.
 */
public class ItemFilterCheckBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts bindingInfo;
  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    bindingInfo = null;
    viewIdMap = new SparseIntArray();
    // The checkbox goes to slot 1 and the delete button to slot 2, with the root in slot 0: three
    // slots, the count given to mapBindings.
    viewIdMap.put(R.id.filter_check, 1);
    viewIdMap.put(R.id.filter_delete, 2);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final android.widget.CheckBox checkBox;
  @NonNull
  public final android.widget.Button deleteButton;
  @Nullable
  protected de.weldetia.dsbmobile.filter.FilterItem content;
  /**
   * All bits set at the start, so the row reads as pending until its first pass.
   */
  private long dirtyFlags = -1L;

  public ItemFilterCheckBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 3, bindingInfo, viewIdMap));
  }

  private ItemFilterCheckBinding(DataBindingComponent component, View root, Object[] objects) {
    super(component, root, 0);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
    this.checkBox = (android.widget.CheckBox) objects[1];
    this.deleteButton = (android.widget.Button) objects[2];
    root.setTag(null);
    setRootTag(root);
    // Schedules the first pass; until setContent is called that pass only clears the flags.
    invalidateAll();
  }

  @NonNull
  public static ItemFilterCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_filter_check, root, attachToRoot);
  }

  @Nullable
  public de.weldetia.dsbmobile.filter.FilterItem getContent() {
    return content;
  }

  public void setContent(@Nullable de.weldetia.dsbmobile.filter.FilterItem content) {
    this.content = content;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(de.weldetia.dsbmobile.BR.content);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (de.weldetia.dsbmobile.BR.content == variableId) {
      // Other IDs return false; a value that is not a FilterItem fails the cast.
      setContent((de.weldetia.dsbmobile.filter.FilterItem) variable);
      return true;
    }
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
      dirtyFlags = 0;
    }
    if (content != null) {
      // The item is pinned in a local, so the lambda below writes to the item bound in this pass
      // and not to whatever content holds at tap time.
      final de.weldetia.dsbmobile.filter.FilterItem item = content;
      // Detached first, so setChecked below cannot fire the previous listener. On a recycled row
      // that would write the new item's state into the old item.
      checkBox.setOnCheckedChangeListener(null);
      checkBox.setText(item.getDisplayName());
      checkBox.setChecked(item.isSelected());
      // Installed only after setChecked, so only toggles made by the user reach setSelected.
      checkBox.setOnCheckedChangeListener((button, checked) -> item.setSelected(checked));
      // The value goes straight to setVisibility, so getCustomVisibility must return View.VISIBLE,
      // INVISIBLE or GONE.
      deleteButton.setVisibility(item.getCustomVisibility());
      deleteButton.setOnClickListener(item.getClickListener());
    }
  }
}
