/*
 * Binds a list row's title and date to a content item, and the row's root to a click listener.
 * Three setters, for model, viewType and clickListener, each store their value, set the one shared
 * dirty bit, notify observers and schedule a rebind. A single executeBindings pass then applies
 * everything at once. viewType is stored and reported through its getter, but executeBindings
 * never reads it.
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
 * Binding of layout item_row_list, written in the form of the generated ones.
 */
public class ItemRowListBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts bindingInfo;
  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    bindingInfo = null;
    viewIdMap = new SparseIntArray();
    // The title goes to slot 1 and the date to slot 2, with the root in slot 0; three slots in
    // all.
    viewIdMap.put(R.id.row_title, 1);
    viewIdMap.put(R.id.row_date, 2);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final android.widget.TextView title;
  @NonNull
  public final android.widget.TextView date;
  @Nullable
  protected de.weldetia.dsbmobile.ui.models.ContentListItem model;
  @Nullable
  protected de.weldetia.dsbmobile.data.models.enums.ContentViewType viewType;
  @Nullable
  protected View.OnClickListener clickListener;
  /**
   * One bit covers all three variables, so any setter triggers a full pass that rewrites every
   * bound view.
   */
  private long dirtyFlags = -1L;

  public ItemRowListBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 3, bindingInfo, viewIdMap));
  }

  private ItemRowListBinding(DataBindingComponent component, View root, Object[] objects) {
    super(component, root, 0);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
    this.title = (android.widget.TextView) objects[1];
    this.date = (android.widget.TextView) objects[2];
    root.setTag(null);
    setRootTag(root);
    // Schedules the first pass, which binds the root's click listener even if no setter has run.
    invalidateAll();
  }

  @NonNull
  public static ItemRowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_row_list, root, attachToRoot);
  }

  @Nullable
  public de.weldetia.dsbmobile.ui.models.ContentListItem getModel() {
    return model;
  }

  public void setModel(@Nullable de.weldetia.dsbmobile.ui.models.ContentListItem model) {
    this.model = model;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(de.weldetia.dsbmobile.BR.model);
    requestRebind();
  }

  @Nullable
  public de.weldetia.dsbmobile.data.models.enums.ContentViewType getViewType() {
    return viewType;
  }

  /**
   * Marks the binding dirty although no view depends on viewType, so setting it still costs a full
   * rebind.
   */
  public void setViewType(@Nullable de.weldetia.dsbmobile.data.models.enums.ContentViewType viewType) {
    this.viewType = viewType;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(de.weldetia.dsbmobile.BR.viewType);
    requestRebind();
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(de.weldetia.dsbmobile.BR.clickListener);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Each ID matches only its own setter; unknown IDs return false, and a value of the wrong type
    // fails its cast.
    if (de.weldetia.dsbmobile.BR.model == variableId) {
      setModel((de.weldetia.dsbmobile.ui.models.ContentListItem) variable);
      return true;
    }
    if (de.weldetia.dsbmobile.BR.viewType == variableId) {
      setViewType((de.weldetia.dsbmobile.data.models.enums.ContentViewType) variable);
      return true;
    }
    if (de.weldetia.dsbmobile.BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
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
    // No observable fields are registered, so changes inside the model are not seen until a setter
    // or invalidateAll runs.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
    // With a null model the two texts are not touched and keep whatever they last showed.
    if (model != null) {
      title.setText(model.getTitle());
      date.setText(model.getFormattedDate());
    }
    // Applied whether or not model is null; a null clickListener clears the root's previous
    // listener.
    rootLayout.setOnClickListener(clickListener);
  }
}
