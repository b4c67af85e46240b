/*
 * Binds fragment_base_recycler, a refreshable list whose loading, empty and shimmer placeholder
 * views are driven by a ShimmerRecyclerModel. setPlaceholder registers the model as the one
 * observed local field. Any property it announces then reaches onFieldChange, marks the binding
 * dirty and leads to a rebind. executeBindings reads visibilities, image and text from the model
 * and applies them to the empty view, the progress bar, the shimmer container and three per-type
 * shimmer layouts. Until a model is set, the views keep their layout values.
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
 * Binding of layout fragment_base_recycler, written in the form of the generated ones.
 */
public class FragmentBaseRecyclerBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts bindingInfo;
  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    bindingInfo = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.swipe_refresh, 1);
    viewIdMap.put(R.id.rv_content, 2);
    viewIdMap.put(R.id.content_shimmer_container, 3);
    viewIdMap.put(R.id.empty_view, 4);
    viewIdMap.put(R.id.empty_image, 5);
    viewIdMap.put(R.id.empty_text, 6);
    viewIdMap.put(R.id.progress, 7);
  }

  @NonNull
  public final android.widget.FrameLayout rootLayout;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvContent;
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout contentShimmerContainer;
  @NonNull
  public final android.widget.LinearLayout emptyView;
  @NonNull
  public final android.widget.ImageView emptyImage;
  @NonNull
  public final android.widget.TextView emptyText;
  @NonNull
  public final android.widget.ProgressBar progress;
  @NonNull
  private final android.widget.LinearLayout postersShimmer;
  @NonNull
  private final android.widget.LinearLayout plansShimmer;
  @NonNull
  private final android.widget.LinearLayout newsShimmer;
  @Nullable
  protected de.weldetia.dsbmobile.ui.models.ShimmerRecyclerModel placeholder;
  private long dirtyFlags = -1L;

  public FragmentBaseRecyclerBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    // There are eleven slots: 0 is the root, 1–7 are found through the id map, and 8–10 are the
    // three shimmer layouts, located by their tags because they are not in the map.
    this(component, root, mapBindings(component, root, 11, bindingInfo, viewIdMap));
  }

  private FragmentBaseRecyclerBinding(DataBindingComponent component, View root, Object[] objects) {
    // One local field is declared so that updateRegistration has a slot 0 for the placeholder
    // model.
    super(component, root, 1);
    this.rootLayout = (android.widget.FrameLayout) objects[0];
    this.swipeRefresh = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) objects[1];
    this.rvContent = (androidx.recyclerview.widget.RecyclerView) objects[2];
    this.contentShimmerContainer = (com.facebook.shimmer.ShimmerFrameLayout) objects[3];
    this.emptyView = (android.widget.LinearLayout) objects[4];
    this.emptyImage = (android.widget.ImageView) objects[5];
    this.emptyText = (android.widget.TextView) objects[6];
    this.progress = (android.widget.ProgressBar) objects[7];
    this.postersShimmer = (android.widget.LinearLayout) objects[8];
    // Once the view is mapped, the tag used to find it is no longer needed and is cleared. The
    // same is done for the next two layouts and for the root.
    this.postersShimmer.setTag(null);
    this.plansShimmer = (android.widget.LinearLayout) objects[9];
    this.plansShimmer.setTag(null);
    this.newsShimmer = (android.widget.LinearLayout) objects[10];
    this.newsShimmer.setTag(null);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static FragmentBaseRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_base_recycler, root, attachToRoot);
  }

  @Nullable
  public de.weldetia.dsbmobile.ui.models.ShimmerRecyclerModel getPlaceholder() {
    return placeholder;
  }

  public void setPlaceholder(@Nullable de.weldetia.dsbmobile.ui.models.ShimmerRecyclerModel placeholder) {
    // Updating the registration detaches the listener from any previous model and attaches it to
    // the new one. A null model only detaches.
    updateRegistration(0, placeholder);
    this.placeholder = placeholder;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(de.weldetia.dsbmobile.BR.placeholder);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (de.weldetia.dsbmobile.BR.placeholder == variableId) {
      setPlaceholder((de.weldetia.dsbmobile.ui.models.ShimmerRecyclerModel) variable);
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
    // Local field 0 is the observable model: any of its property changes re-binds.
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    // Returning true reports the change as relevant, so the framework schedules a rebind for it.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
    if (placeholder != null) {
      emptyView.setVisibility(placeholder.getEmptyVisibility());
      de.weldetia.dsbmobile.ui.helpers.ViewUtils.setImageSafely(emptyImage, placeholder.getPlaceholderImage());
      // The value is used as a resource id and is only set when the model returns something other
      // than -1. In that case the empty text keeps whatever it showed before.
      if (placeholder.getPlaceholderText() != -1) {
        emptyText.setText(placeholder.getPlaceholderText());
      }
      progress.setVisibility(placeholder.getProgressVisibility());
      // The progress bar and the whole shimmer container share the progress visibility, so they
      // appear and disappear together. Each per-type layout inside then shows only when the model
      // reports its type as visible.
      contentShimmerContainer.setVisibility(placeholder.getProgressVisibility());
      postersShimmer.setVisibility(placeholder.getTypeVisibility(de.weldetia.dsbmobile.ui.models.ShimmerType.POSTERS));
      plansShimmer.setVisibility(placeholder.getTypeVisibility(de.weldetia.dsbmobile.ui.models.ShimmerType.PLANS));
      newsShimmer.setVisibility(placeholder.getTypeVisibility(de.weldetia.dsbmobile.ui.models.ShimmerType.NEWS));
    }
  }
}
