/*
 * Maps the views of fragment_page_image into public fields: an image container holding an
 * ImageView, a WebView and a ProgressBar. With no variables and no observed fields, the binding
 * offers typed access only. The rebind cycle runs but changes no view.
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
 * Binding of layout fragment_page_image, written in the form of the generated ones.
 */
public class FragmentPageImageBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts bindingInfo;
  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    bindingInfo = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.image_container, 1);
    viewIdMap.put(R.id.image_view, 2);
    viewIdMap.put(R.id.web_view, 3);
    viewIdMap.put(R.id.progress_bar, 4);
  }

  @NonNull
  public final android.widget.FrameLayout rootLayout;
  @NonNull
  public final android.widget.FrameLayout imageContainer;
  @NonNull
  public final android.widget.ImageView imageView;
  @NonNull
  public final android.webkit.WebView webView;
  @NonNull
  public final android.widget.ProgressBar progressBar;
  /**
   * A non-zero value means a rebind is pending. -1 is the initial all-dirty value until
   * invalidateAll sets it to 1.
   */
  private long dirtyFlags = -1L;

  public FragmentPageImageBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    // There are five entries: the root FrameLayout at 0 and the id-mapped views at 1–4, matched by
    // position in the constructor's casts.
    this(component, root, mapBindings(component, root, 5, bindingInfo, viewIdMap));
  }

  private FragmentPageImageBinding(DataBindingComponent component, View root, Object[] objects) {
    super(component, root, 0);
    this.rootLayout = (android.widget.FrameLayout) objects[0];
    this.imageContainer = (android.widget.FrameLayout) objects[1];
    this.imageView = (android.widget.ImageView) objects[2];
    this.webView = (android.webkit.WebView) objects[3];
    this.progressBar = (android.widget.ProgressBar) objects[4];
    root.setTag(null);
    setRootTag(root);
    // The constructor ends by marking everything dirty and scheduling a rebind, which here only
    // clears the flag.
    invalidateAll();
  }

  @NonNull
  public static FragmentPageImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_page_image, root, attachToRoot);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No layout variables exist, so every id is rejected.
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
    // Resetting to 0 is the whole rebind. Afterwards hasPendingBindings returns false until
    // invalidateAll is called again.
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
}
