/*
 * Binds a ContentListItem and a ContentViewType onto the title, subtitle, image and pager
 * indicator of the horizontal list layout. Each setter stores the new value, sets a dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits under the object's lock and
 * updates only the views whose inputs changed. Bit 0x4 marks a full invalidation, so the first
 * pass after construction sets every view.
 */
package de.weldetia.dsbmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.weldetia.dsbmobile.ui.models.ContentListItem;
import de.weldetia.dsbmobile.data.models.enums.ContentViewType;
import de.weldetia.ihk.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class HorizontalListBinding extends HorizontalListBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The RecyclerView has no binding expression, so it is found by its id and placed in slot 5 of
    // the bindings array.
    sViewsWithIds.put(R.id.rv_horizontal, 5);
  }

  /**
   * Starts with every bit set, so hasPendingBindings is true even before the constructor's
   * invalidateAll narrows it to 0x4.
   */
  private long dirtyFlags = -1;

  public HorizontalListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  /**
   * Slot 0 is the root ConstraintLayout and slots 1 to 4 are views located through binding tags.
   * Those tags are cleared below, while the RecyclerView, found by id, keeps its tag.
   */
  private HorizontalListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (RecyclerView) bindings[5]
        , (ScrollingPagerIndicator) bindings[4]
        , (TextView) bindings[1]
        );
    this.image.setTag(null);
    this.title.setTag(null);
    this.container.setTag(null);
    this.pagerIndicator.setTag(null);
    this.subtitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags instead of ORing them: 0x4 alone stands for everything, and both the
      // 0x5 and the 0x7 masks in executeBindings match it.
      dirtyFlags = 0x4L;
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

  // 17 and 39 are the generated binding ids of the content and viewType variables
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (17 == variableId) {
      setContent((ContentListItem) variable);
    }
    else if (39 == variableId) {
      setViewType((ContentViewType) variable);
    }
    else {
      // An unknown variable id is reported as not set rather than thrown.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setContent(ContentListItem Content) {
    this.mContent = Content;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(de.weldetia.dsbmobile.BR.content);
    super.requestRebind();
  }
  @Override
  public void setViewType(ContentViewType ViewType) {
    this.mViewType = ViewType;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(de.weldetia.dsbmobile.BR.viewType);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the field inside the lock means a setter running during this pass sets
    // fresh bits and triggers another rebind, so its change is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ContentListItem content = mContent;
    ContentViewType viewType = mViewType;
    int imageVisibility = 0;
    java.lang.String contentTitle = null;
    java.lang.String contentFormattedDate = null;
    int contentVisibility = 0;

    // bit 0x1: content changed, bit 0x2: viewType changed
    if ((dirtyFlags & 0x7L) != 0) {
        // Example: setContent alone leaves flags at 0x1, which matches 0x5, so the texts and the
        // indicator visibility are read again. setViewType alone leaves 0x2, which fails the 0x5
        // mask and skips this block.
        if ((dirtyFlags & 0x5L) != 0 && content != null) {
            contentTitle = content.getTitle();
            contentFormattedDate = content.getFormattedDate();
            contentVisibility = content.getVisibility();
        }
        // Image visibility depends on both variables, so it is recomputed on any dirty bit. With
        // content null, every visibility stays 0, which is View.VISIBLE, and both texts are set to
        // null.
        if (content != null) {
            imageVisibility = content.getVisibilityFor(viewType);
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        this.image.setVisibility(imageVisibility);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, contentFormattedDate);
        this.pagerIndicator.setVisibility(contentVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, contentTitle);
    }
  }
}
