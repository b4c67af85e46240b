/*
 * Binds fragment_add_filter to an AddFilterModel in both directions. Typing in the name field and
 * checking a radio button write back to the model through listeners set up in the constructor. The
 * model's property callback marks this binding dirty, so executeBindings copies the name, selected
 * category and error back into the views. Both directions compare against the current value first,
 * which stops a change from bouncing between view and model. The model is watched through a
 * callback registered in setUiModel rather than through the framework's local-field registration,
 * which is why zero observed fields are declared.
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
 * Binding of layout fragment_add_filter, written in the form of the generated ones.
 */
public class FragmentAddFilterBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts bindingInfo;
  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    bindingInfo = null;
    viewIdMap = new SparseIntArray();
    // Slots 1–3 are found by view id, and slot 0 is the root LinearLayout.
    viewIdMap.put(R.id.til_filter_name, 1);
    viewIdMap.put(R.id.et_filter_name, 2);
    viewIdMap.put(R.id.rg_category_select, 3);
  }

  @NonNull
  public final android.widget.LinearLayout rootLayout;
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout inputLayout;
  @NonNull
  public final android.widget.EditText etFilterName;
  @NonNull
  public final android.widget.RadioGroup rgCategorySelect;
  @Nullable
  protected de.weldetia.dsbmobile.filter.AddFilterModel uiModel;
  private long dirtyFlags = -1L;

  public FragmentAddFilterBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 4, bindingInfo, viewIdMap));
  }

  private FragmentAddFilterBinding(DataBindingComponent component, View root, Object[] objects) {
    super(component, root, 0);
    this.rootLayout = (android.widget.LinearLayout) objects[0];
    this.inputLayout = (com.google.android.material.textfield.TextInputLayout) objects[1];
    this.etFilterName = (android.widget.EditText) objects[2];
    this.rgCategorySelect = (android.widget.RadioGroup) objects[3];
    // Two-way: what the user types and checks is written to the bound model.
    etFilterName.addTextChangedListener(new android.text.TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(android.text.Editable text) {
        // The equality check breaks a cycle: executeBindings sets the text, afterTextChanged
        // fires, and the same name would otherwise be written back to the model and trigger
        // another rebind. With no model set, edits stay in the view only.
        if (uiModel != null && !text.toString().equals(uiModel.getName())) {
          uiModel.setName(text.toString());
        }
      }
    });
    // checkedId is the checked button's view id, so the model's selected category is held as a
    // view id too. The inequality check breaks the same view-model cycle as for the name.
    rgCategorySelect.setOnCheckedChangeListener((group, checkedId) -> {
      if (uiModel != null && checkedId != uiModel.getSelectedCategory()) {
        uiModel.setSelectedCategory(checkedId);
      }
    });
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static FragmentAddFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_add_filter, root, attachToRoot);
  }

  @Nullable
  public de.weldetia.dsbmobile.filter.AddFilterModel getUiModel() {
    return uiModel;
  }

  public void setUiModel(@Nullable de.weldetia.dsbmobile.filter.AddFilterModel uiModel) {
    // The callback moves from the old model to the new one, so a replaced model no longer triggers
    // rebinds here. Passing null only detaches.
    if (this.uiModel != null) {
      this.uiModel.removeOnPropertyChangedCallback(modelCallback);
    }
    if (uiModel != null) {
      uiModel.addOnPropertyChangedCallback(modelCallback);
    }
    this.uiModel = uiModel;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(de.weldetia.dsbmobile.BR.uiModel);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (de.weldetia.dsbmobile.BR.uiModel == variableId) {
      setUiModel((de.weldetia.dsbmobile.filter.AddFilterModel) variable);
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
    if (uiModel != null) {
      // Text and checked button are only set when they differ from the model. Writing back a value
      // that a listener has just stored therefore does not replace the text or refire the
      // listeners.
      if (!etFilterName.getText().toString().equals(uiModel.getName())) {
        etFilterName.setText(uiModel.getName());
      }
      if (rgCategorySelect.getCheckedRadioButtonId() != uiModel.getSelectedCategory()) {
        rgCategorySelect.check(uiModel.getSelectedCategory());
      }
      // The error is applied on every rebind, whether or not the model's error changed.
      de.weldetia.dsbmobile.ui.helpers.ViewUtils.setErrorText(inputLayout, uiModel.getError());
    }
  }

  /**
   * Any property change of the model, whatever its id, sets the single dirty bit and schedules a
   * full rebind.
   */
  private final androidx.databinding.Observable.OnPropertyChangedCallback modelCallback =
      new androidx.databinding.Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
          synchronized (FragmentAddFilterBinding.this) {
            dirtyFlags |= 1L;
          }
          requestRebind();
        }
      };
}
