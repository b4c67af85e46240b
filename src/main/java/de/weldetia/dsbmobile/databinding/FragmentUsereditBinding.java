/*
 * Maps the views of fragment_useredit, three TextInputEditText fields and a button, into public
 * fields. No model is bound and no listener is attached here. Reading and writing the inputs and
 * handling the button are left to the code that inflates the binding, and the rebind cycle only
 * resets the dirty flag.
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
 * Binding of layout fragment_useredit, written in the form of the generated ones.
 */
public class FragmentUsereditBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts bindingInfo;
  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    bindingInfo = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.username_input, 1);
    viewIdMap.put(R.id.id_input, 2);
    viewIdMap.put(R.id.password_input, 3);
    viewIdMap.put(R.id.hint_button, 4);
  }

  @NonNull
  public final android.widget.LinearLayout rootLayout;
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText usernameInput;
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText idInput;
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText passwordInput;
  @NonNull
  public final android.widget.Button hintButton;
  private long dirtyFlags = -1L;

  public FragmentUsereditBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    // There are five entries: the root LinearLayout at 0 and the inputs and button at 1–4, in the
    // order of the static id map, which the casts below must follow.
    this(component, root, mapBindings(component, root, 5, bindingInfo, viewIdMap));
  }

  private FragmentUsereditBinding(DataBindingComponent component, View root, Object[] objects) {
    // Zero local fields are declared, and onFieldChange accordingly reports every change as
    // irrelevant.
    super(component, root, 0);
    this.rootLayout = (android.widget.LinearLayout) objects[0];
    this.usernameInput = (com.google.android.material.textfield.TextInputEditText) objects[1];
    this.idInput = (com.google.android.material.textfield.TextInputEditText) objects[2];
    this.passwordInput = (com.google.android.material.textfield.TextInputEditText) objects[3];
    this.hintButton = (android.widget.Button) objects[4];
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static FragmentUsereditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true, the inflated tree is added to root.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_useredit, root, attachToRoot);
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
      // With nothing to bind, clearing the flag is all a rebind does, so hasPendingBindings
      // reports false afterwards.
      dirtyFlags = 0;
    }
  }
}
