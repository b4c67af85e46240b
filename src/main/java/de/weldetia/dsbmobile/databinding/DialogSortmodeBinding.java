/*
 * Connects the dialog_sortmode views to one SortModeUIModel. mapBindings fills a 13-slot view
 * array whose slots come from viewIdMap, and the constructor hands slots 1 to 12 to
 * RadioGroupBinding while keeping the root layout, display group and display label itself.
 * setSelectedOption stores the model, marks the binding dirty and asks for a rebind.
 * executeBindings then copies the model's flags into the six radio buttons, attaches listeners
 * that write changes back, and sets the visibility of the display group and label.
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
import de.weldetia.dsbmobile.ui.dialog.SortModeUIModel;

import de.weldetia.ihk.R;

/**
 * Binding of layout dialog_sortmode, written in the form of the generated ones.
 */
public class DialogSortmodeBinding extends RadioGroupBinding {
  @Nullable
  private static final IncludedLayouts bindingInfo;
  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    bindingInfo = null;
    viewIdMap = new SparseIntArray();
    // Each value is the slot in the objects array that mapBindings fills for that view id; slot 0
    // is the root.
    viewIdMap.put(R.id.radio_sort_title, 1);
    viewIdMap.put(R.id.radio_sort_date, 2);
    viewIdMap.put(R.id.radio_order_asc, 3);
    viewIdMap.put(R.id.radio_order_desc, 4);
    viewIdMap.put(R.id.radio_display_preview, 5);
    viewIdMap.put(R.id.radio_display_list, 6);
    viewIdMap.put(R.id.group_sort_mode, 7);
    viewIdMap.put(R.id.group_sort_order, 8);
    viewIdMap.put(R.id.group_display, 9);
    viewIdMap.put(R.id.label_sort_mode, 10);
    viewIdMap.put(R.id.label_sort_order, 11);
    viewIdMap.put(R.id.label_display, 12);
  }

  @NonNull
  public final android.widget.LinearLayout rootLayout;
  @NonNull
  public final android.widget.RadioGroup displayGroup;
  @NonNull
  public final android.widget.TextView displayLabel;
  /**
   * All bits stay set until the constructor's invalidateAll narrows the value to the single flag
   * this binding uses.
   */
  private long dirtyFlags = -1L;

  public DialogSortmodeBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 13, bindingInfo, viewIdMap));
  }

  private DialogSortmodeBinding(DataBindingComponent component, View root, Object[] objects) {
    super(component, root, 0, (android.widget.RadioButton) objects[1], (android.widget.RadioButton) objects[2], (android.widget.RadioButton) objects[3], (android.widget.RadioButton) objects[4], (android.widget.RadioButton) objects[5], (android.widget.RadioButton) objects[6], (android.widget.RadioGroup) objects[7], (android.widget.RadioGroup) objects[8], (android.widget.RadioGroup) objects[9], (android.widget.TextView) objects[10], (android.widget.TextView) objects[11], (android.widget.TextView) objects[12]);
    this.rootLayout = (android.widget.LinearLayout) objects[0];
    this.displayGroup = (android.widget.RadioGroup) objects[9];
    this.displayLabel = (android.widget.TextView) objects[12];
    // Clears the plain tag of the root before setRootTag stores this binding on it.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static DialogSortmodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_sortmode, root, attachToRoot);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts no variable by id, so the model can only be set through setSelectedOption.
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
    // Nothing observable is registered, so no field change triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flags are cleared before binding, so a change arriving during the pass marks the
      // binding dirty again.
      dirtyFlags = 0;
    }
    if (selectedOption == null) {
      // Without a model, the buttons keep their previous state and listeners.
      return;
    }
    final SortModeUIModel model = selectedOption;
    // The listeners are removed first because setChecked fires the change listener; otherwise
    // copying the model's flags would write each one straight back into the model.
    radioOption1.setOnCheckedChangeListener(null);
    radioOption2.setOnCheckedChangeListener(null);
    radioOption3.setOnCheckedChangeListener(null);
    radioOption4.setOnCheckedChangeListener(null);
    radioOption5.setOnCheckedChangeListener(null);
    radioOption6.setOnCheckedChangeListener(null);
    radioOption1.setChecked(model.isSortModeTitle());
    radioOption2.setChecked(model.isSortModeDate());
    radioOption3.setChecked(model.isSortOrderAsc());
    radioOption4.setChecked(model.isSortOrderDesc());
    radioOption5.setChecked(model.isDisplayPreview());
    radioOption6.setChecked(model.isDisplayList());
    // Two-way: a checked button writes its flag back to the model.
    radioOption1.setOnCheckedChangeListener((b, checked) -> model.setSortModeTitle(checked));
    radioOption2.setOnCheckedChangeListener((b, checked) -> model.setSortModeDate(checked));
    radioOption3.setOnCheckedChangeListener((b, checked) -> model.setSortOrderAsc(checked));
    radioOption4.setOnCheckedChangeListener((b, checked) -> model.setSortOrderDesc(checked));
    radioOption5.setOnCheckedChangeListener((b, checked) -> model.setDisplayPreview(checked));
    radioOption6.setOnCheckedChangeListener((b, checked) -> model.setDisplayList(checked));
    // getPosterOrPlansFlag is used directly as a visibility value, so it must be VISIBLE,
    // INVISIBLE or GONE.
    displayGroup.setVisibility(model.getPosterOrPlansFlag());
    displayLabel.setVisibility(model.getPosterOrPlansFlag());
  }

  @Override
  public void setSelectedOption(@Nullable SortModeUIModel option) {
    this.selectedOption = option;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    // Reports id 26 from BR, so observers of this binding learn that the option changed.
    notifyPropertyChanged(de.weldetia.dsbmobile.BR.selectedOption);
    requestRebind();
  }
}
