/*
 * Concrete binding for the media pager layout. It maps the layout's views into a six-slot array,
 * casts each slot to the type MediaPagerBaseBinding expects and requests an initial bind. It has
 * no variables or observable fields, so binding only clears the single dirty bit, and the class
 * mainly gives callers typed access to the views.
 */
package de.weldetia.dsbmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import de.weldetia.dsbmobile.ui.views.HackyViewPager;
import de.weldetia.ihk.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class MediaPagerBinding extends MediaPagerBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Ids fill slots 1 to 5 and slot 0 is left for the root, which is why mapBindings is told
    // there are 6 bindings.
    sViewsWithIds.put(R.id.appbar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.media_pager, 3);
    sViewsWithIds.put(R.id.media_pager_frame, 4);
    sViewsWithIds.put(R.id.rv_indicator, 5);
  }

  private long dirtyFlags = -1;

  public MediaPagerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private MediaPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the order of the base constructor, not slot order: slot 1 is the app bar, 3
    // the pager, 4 its frame, 0 the root, 5 the indicator and 2 the toolbar.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (HackyViewPager) bindings[3]
        , (FrameLayout) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (ScrollingPagerIndicator) bindings[5]
        , (Toolbar) bindings[2]
        );
    // Only the root carries a binding tag here; every other view was found by id.
    this.container.setTag(null);
    setRootTag(root);
    // Sets the dirty bit and schedules the first pass, which then clears it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // This layout has no variables, so any id is answered with true and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
