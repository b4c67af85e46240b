/*
 * Wires the feed video row's layout to its root, content image and play icon, and exposes the
 * three as fields for other code to fill. The binding has no variables. Its rebind cycle does no
 * more than clear the dirty flag, so nothing here writes into the views. Views are found through
 * viewIdMap when the binding is built.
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
 * Binding of layout item_feed_video, written in the form of the generated ones.
 */
public class VideoItemBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts bindingInfo;
  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    bindingInfo = null;
    viewIdMap = new SparseIntArray();
    // Slot 0 is the root, and the image and play icon take slots 1 and 2, which the constructor
    // casts in the same order.
    viewIdMap.put(R.id.content_item_img, 1);
    viewIdMap.put(R.id.content_item_play, 2);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final android.widget.ImageView contentImage;
  @NonNull
  public final android.widget.ImageView playIcon;
  /**
   * Non-zero at start so hasPendingBindings is true until the first executeBindings.
   */
  private long dirtyFlags = -1L;

  public VideoItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 3, bindingInfo, viewIdMap));
  }

  private VideoItemBinding(DataBindingComponent component, View root, Object[] objects) {
    super(component, root, 0);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
    this.contentImage = (android.widget.ImageView) objects[1];
    this.playIcon = (android.widget.ImageView) objects[2];
    // Clears the view's tag before setRootTag attaches this binding to the root.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_feed_video, root, attachToRoot);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No layout variables exist, so every id is refused.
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
  }
}
