/*
 * Maps the views of fragment_home into public fields: a top list with a filter button, a
 * refreshable web view with its progress bar, and a no-filters text. No variables or observed
 * fields exist, so the binding serves only as typed view lookup. setVariable rejects every id and
 * executeBindings merely clears the dirty bit. All behaviour for these views has to be attached by
 * the code that inflates the binding.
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
 * Binding of layout fragment_home, written in the form of the generated ones.
 */
public class FragmentHomeBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts bindingInfo;
  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    bindingInfo = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.rv_top, 1);
    viewIdMap.put(R.id.btn_filter, 2);
    viewIdMap.put(R.id.swipe_refresh, 3);
    viewIdMap.put(R.id.wv_main, 4);
    viewIdMap.put(R.id.pb_web, 5);
    viewIdMap.put(R.id.tv_no_filters, 6);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTop;
  @NonNull
  public final android.widget.Button btnFilter;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
  @NonNull
  public final de.weldetia.dsbmobile.ui.views.CustomWebView wvMain;
  @NonNull
  public final android.widget.ProgressBar pbWeb;
  @NonNull
  public final android.widget.TextView tvNoFilters;
  private long dirtyFlags = -1L;

  public FragmentHomeBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    // mapBindings returns seven entries, with the root at 0 and the id-mapped views at 1–6 as
    // listed in the static map. The constructor casts them by the same positions, so the map and
    // the casts must change together.
    this(component, root, mapBindings(component, root, 7, bindingInfo, viewIdMap));
  }

  private FragmentHomeBinding(DataBindingComponent component, View root, Object[] objects) {
    // Zero local fields are declared, since nothing here is observed.
    super(component, root, 0);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
    this.rvTop = (androidx.recyclerview.widget.RecyclerView) objects[1];
    this.btnFilter = (android.widget.Button) objects[2];
    this.swipeRefresh = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) objects[3];
    this.wvMain = (de.weldetia.dsbmobile.ui.views.CustomWebView) objects[4];
    this.pbWeb = (android.widget.ProgressBar) objects[5];
    this.tvNoFilters = (android.widget.TextView) objects[6];
    // Clearing the root's layout tag and then storing this binding with setRootTag lets the
    // binding be retrieved from the root view later.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
      // There is nothing to bind, so a rebind only resets the flag, after which hasPendingBindings
      // returns false.
      dirtyFlags = 0;
    }
  }
}
