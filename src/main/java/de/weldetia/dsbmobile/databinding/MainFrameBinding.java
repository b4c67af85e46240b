/*
 * Binds the main frame layout, whose root is a CoordinatorLayout. It hands the toolbar, both frame
 * containers and the progress bar to ToolbarBinding, which keeps only the toolbar. The layout has
 * no bound variables or observable fields, so a rebind does nothing but clear the dirty flag.
 */
package de.weldetia.dsbmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.weldetia.ihk.R;

public class MainFrameBinding extends ToolbarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Every non-root view is found by id in slots 1 to 4. Slot 0 is the root, which is why
    // mapBindings is given a size of 5.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.frame_container_outer, 2);
    sViewsWithIds.put(R.id.frame_container, 3);
    sViewsWithIds.put(R.id.progressBar, 4);
  }

  /**
   * Kept privately so that its binding tag can be cleared after mapping.
   */
  private final CoordinatorLayout rootLayout;

  private long dirtyFlags = -1;

  public MainFrameBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private MainFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[3]
        , (FrameLayout) bindings[2]
        , (ProgressBar) bindings[4]
        , (Toolbar) bindings[1]
        );
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit is enough here because there are no variables to track separately.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to push to the views; clearing the flag makes hasPendingBindings return
    // false after the first pass.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
