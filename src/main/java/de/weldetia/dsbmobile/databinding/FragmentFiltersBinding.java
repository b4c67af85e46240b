/*
 * Binds fragment_filters, a refreshable list with a floating action button and a placeholder text,
 * to a PlaceholderModel. The model is registered as observed local field 0. Any property change it
 * announces arrives in onFieldChange, sets the dirty bit and schedules a rebind. executeBindings
 * only drives the placeholder's visibility, and the list, refresh layout and button are left for
 * the fragment to wire up.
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
 * Binding of layout fragment_filters, written in the form of the generated ones.
 */
public class FragmentFiltersBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts bindingInfo;
  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    bindingInfo = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.swipe_refresh, 1);
    viewIdMap.put(R.id.recycler_view, 2);
    viewIdMap.put(R.id.fab, 3);
    viewIdMap.put(R.id.placeholder_view, 4);
  }

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull
  public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fab;
  @NonNull
  public final android.widget.TextView placeholderView;
  @Nullable
  protected de.weldetia.dsbmobile.ui.models.PlaceholderModel uiModel;
  /**
   * This starts at -1 (all bits set) and is narrowed to 1 by invalidateAll in the constructor.
   * executeBindings clears it, and hasPendingBindings reports any non-zero value.
   */
  private long dirtyFlags = -1L;

  public FragmentFiltersBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    // There are five slots: the root CoordinatorLayout at 0 and the four id-mapped views at 1–4.
    this(component, root, mapBindings(component, root, 5, bindingInfo, viewIdMap));
  }

  private FragmentFiltersBinding(DataBindingComponent component, View root, Object[] objects) {
    super(component, root, 1);
    this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) objects[0];
    this.swipeRefresh = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) objects[1];
    this.recyclerView = (androidx.recyclerview.widget.RecyclerView) objects[2];
    this.fab = (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) objects[3];
    this.placeholderView = (android.widget.TextView) objects[4];
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_filters, root, attachToRoot);
  }

  @Nullable
  public de.weldetia.dsbmobile.ui.models.PlaceholderModel getUiModel() {
    return uiModel;
  }

  public void setUiModel(@Nullable de.weldetia.dsbmobile.ui.models.PlaceholderModel uiModel) {
    // Registration moves the change listener to the new model before the field is stored. A null
    // model leaves nothing observed, and executeBindings then skips the view update.
    updateRegistration(0, uiModel);
    this.uiModel = uiModel;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(de.weldetia.dsbmobile.BR.uiModel);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the uiModel variable is accepted, and every other id returns false.
    if (de.weldetia.dsbmobile.BR.uiModel == variableId) {
      setUiModel((de.weldetia.dsbmobile.ui.models.PlaceholderModel) variable);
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
    // Returning true tells the framework that the change matters, so it requests a rebind.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
    // With no model set, the placeholder keeps its current visibility rather than being hidden.
    if (uiModel != null) {
      placeholderView.setVisibility(uiModel.getPlaceholderVisibility());
    }
  }
}
