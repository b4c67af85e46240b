/*
 * Binds the item_header layout, which consists of a single TextView that shows the title string
 * held by this binding. setTitle stores the value, sets the single dirty bit and schedules a
 * rebind. executeBindings later clears the bit and copies the title into the view, so the view
 * text lags behind the setter until the pending binding runs. The generic setVariable path routes
 * to the same setter, and no observable fields are tracked.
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
 * Binding of layout item_header, written in the form of the generated ones.
 */
public class FilterHeaderBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts bindingInfo;
  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    bindingInfo = null;
    viewIdMap = new SparseIntArray();
  }

  @NonNull
  public final android.widget.TextView titleView;
  @Nullable
  protected String title;
  /**
   * Bit 1 is the only dirty flag. The initial -1 marks everything dirty until the constructor's
   * invalidateAll narrows it to 1, and executeBindings resets it to 0.
   */
  private long dirtyFlags = -1L;

  public FilterHeaderBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    // mapBindings fills a one-slot array from the view tree. With an empty id map, slot 0 is the
    // root view itself, so the bound TextView is the layout's root.
    this(component, root, mapBindings(component, root, 1, bindingInfo, viewIdMap));
  }

  private FilterHeaderBinding(DataBindingComponent component, View root, Object[] objects) {
    super(component, root, 0);
    this.titleView = (android.widget.TextView) objects[0];
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static FilterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_header, root, attachToRoot);
  }

  @Nullable
  public String getTitle() {
    return title;
  }

  public void setTitle(@Nullable String title) {
    this.title = title;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(de.weldetia.dsbmobile.BR.title);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any other id returns false, which tells the framework this layout has no such variable.
    if (de.weldetia.dsbmobile.BR.title == variableId) {
      setTitle((String) variable);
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
    titleView.setText(title);
  }
}
