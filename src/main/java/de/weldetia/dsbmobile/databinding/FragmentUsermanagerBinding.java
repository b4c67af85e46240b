/*
 * Holds the views of the user manager screen and wires its floating action button to a click
 * handler. Inflation reaches the public constructor, which lets mapBindings collect the views into
 * an array whose slots become the final fields, then marks the binding dirty. setClickHandler
 * stores the handler, sets the single dirty bit and schedules a rebind. executeBindings then
 * clears the bit and puts the handler's listener on the button. dirtyFlags is shared between the
 * setter, hasPendingBindings and executeBindings, always under the binding's own lock.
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
 * Binding of layout fragment_usermanager, written in the form of the generated ones.
 */
public class FragmentUsermanagerBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts bindingInfo;
  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    bindingInfo = null;
    // Each entry gives the array slot that the view with that ID lands in. The root layout takes
    // slot 0, so slots 0 to 3 make up the count of 4 passed to mapBindings.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.recycler_view, 1);
    viewIdMap.put(R.id.empty_view, 2);
    viewIdMap.put(R.id.fab, 3);
  }

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull
  public final android.widget.TextView emptyView;
  @NonNull
  public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fab;
  @Nullable
  protected de.weldetia.dsbmobile.ui.fragments.UserManagerFragment.NewUserClickListener clickHandler;
  /**
   * Starts with every bit set, so the binding reads as pending before its first pass; after that,
   * bit value 1 alone stands for the one variable.
   */
  private long dirtyFlags = -1L;

  public FragmentUsermanagerBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 4, bindingInfo, viewIdMap));
  }

  private FragmentUsermanagerBinding(DataBindingComponent component, View root, Object[] objects) {
    super(component, root, 0);
    this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) objects[0];
    this.recyclerView = (androidx.recyclerview.widget.RecyclerView) objects[1];
    this.emptyView = (android.widget.TextView) objects[2];
    this.fab = (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) objects[3];
    // Clears the tag left by inflation before setRootTag registers this binding on the root view.
    root.setTag(null);
    setRootTag(root);
    // Forces a first pass, so the button's listener is set, to null if need be, even when
    // setClickHandler is never called.
    invalidateAll();
  }

  @NonNull
  public static FragmentUsermanagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_usermanager, root, attachToRoot);
  }

  @Nullable
  public de.weldetia.dsbmobile.ui.fragments.UserManagerFragment.NewUserClickListener getClickHandler() {
    return clickHandler;
  }

  public void setClickHandler(@Nullable de.weldetia.dsbmobile.ui.fragments.UserManagerFragment.NewUserClickListener clickHandler) {
    this.clickHandler = clickHandler;
    // Uses the same monitor as hasPendingBindings and executeBindings, so a flag set here is not
    // lost between their read and clear.
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(de.weldetia.dsbmobile.BR.clickHandler);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the clickHandler ID is accepted; any other ID returns false so the caller knows the
    // variable was not taken.
    if (de.weldetia.dsbmobile.BR.clickHandler == variableId) {
      setClickHandler((de.weldetia.dsbmobile.ui.fragments.UserManagerFragment.NewUserClickListener) variable);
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
    // No observable fields are tracked, so a field change never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
    // A null handler removes the button's listener. Otherwise the handler's clickListener field is
    // read at this moment, so a later change to that field shows only after another rebind.
    fab.setOnClickListener(clickHandler != null ? clickHandler.clickListener : null);
  }
}
