/*
 * Binds the login form to a view model in both directions. setViewModel moves the property-change
 * callback from the old model to the new one, so any change in the model marks the binding dirty
 * and schedules executeBindings. That pass copies username and password into the fields, sets
 * enabled states and progress visibility, and attaches the button listeners. Two text watchers,
 * added once in the constructor, copy typed text back into the model. Equality checks on both
 * sides stop the fields and the model from updating each other in a loop.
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
 * Binding of layout fragment_login, written in the form of the generated ones.
 */
public class LoginBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts bindingInfo;
  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    bindingInfo = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.login_container, 1);
    viewIdMap.put(R.id.input_id, 2);
    viewIdMap.put(R.id.input_password, 3);
    viewIdMap.put(R.id.login_button, 4);
    viewIdMap.put(R.id.demo_button, 5);
    viewIdMap.put(R.id.about_button, 6);
    // The seven IDs map to slots 1 to 7, and the ScrollView root takes slot 0; eight slots in all.
    viewIdMap.put(R.id.login_progress, 7);
  }

  @NonNull
  public final android.widget.ScrollView rootLayout;
  @NonNull
  public final android.widget.LinearLayout loginContainer;
  @NonNull
  public final android.widget.EditText inputId;
  @NonNull
  public final android.widget.EditText inputPassword;
  @NonNull
  public final android.widget.Button loginButton;
  @NonNull
  public final android.widget.Button demoButton;
  @NonNull
  public final android.widget.Button aboutButton;
  @NonNull
  public final android.widget.ProgressBar loginProgress;
  @Nullable
  protected de.weldetia.dsbmobile.ui.activities.LoginActivity.LoginViewModel viewModel;
  /**
   * All bits set at the start; one bit, value 1, later covers the single variable.
   */
  private long dirtyFlags = -1L;

  public LoginBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 8, bindingInfo, viewIdMap));
  }

  private LoginBinding(DataBindingComponent component, View root, Object[] objects) {
    super(component, root, 0);
    this.rootLayout = (android.widget.ScrollView) objects[0];
    this.loginContainer = (android.widget.LinearLayout) objects[1];
    this.inputId = (android.widget.EditText) objects[2];
    this.inputPassword = (android.widget.EditText) objects[3];
    this.loginButton = (android.widget.Button) objects[4];
    this.demoButton = (android.widget.Button) objects[5];
    this.aboutButton = (android.widget.Button) objects[6];
    this.loginProgress = (android.widget.ProgressBar) objects[7];
    // Registered once; they write what the user types into the bound model.
    inputId.addTextChangedListener(new Watcher(true));
    inputPassword.addTextChangedListener(new Watcher(false));
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_login, root, attachToRoot);
  }

  @Nullable
  public de.weldetia.dsbmobile.ui.activities.LoginActivity.LoginViewModel getViewModel() {
    return viewModel;
  }

  public void setViewModel(@Nullable de.weldetia.dsbmobile.ui.activities.LoginActivity.LoginViewModel viewModel) {
    // Detaching first stops a replaced model from still marking this binding dirty when it
    // changes.
    if (this.viewModel != null) {
      this.viewModel.removeOnPropertyChangedCallback(modelCallback);
    }
    if (viewModel != null) {
      viewModel.addOnPropertyChangedCallback(modelCallback);
    }
    // Stored after the callback swap; the watchers read this field on every keystroke.
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(de.weldetia.dsbmobile.BR.viewModel);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the viewModel ID is accepted; any other ID returns false.
    if (de.weldetia.dsbmobile.BR.viewModel == variableId) {
      setViewModel((de.weldetia.dsbmobile.ui.activities.LoginActivity.LoginViewModel) variable);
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
    // Without a model the views keep their last state; watchers also drop typed text in that case.
    if (viewModel == null) {
      return;
    }
    // Two-way: the fields show the model's text, and typing writes it back (see the watchers).
    if (!inputId.getText().toString().equals(viewModel.getUsername())) {
      // Text is only rewritten when it differs, because setText resets the cursor and runs the
      // watchers. For example, a null username makes equals return false, the field is set to
      // empty text, and the watcher then writes "" back into the model.
      inputId.setText(viewModel.getUsername());
    }
    if (!inputPassword.getText().toString().equals(viewModel.getPassword())) {
      inputPassword.setText(viewModel.getPassword());
    }
    boolean formEnabled = viewModel.isDisabled();
    inputId.setEnabled(formEnabled);
    inputPassword.setEnabled(formEnabled);
    loginButton.setEnabled(formEnabled);
    demoButton.setEnabled(formEnabled);
    loginProgress.setVisibility(viewModel.isEnabled() ? View.VISIBLE : viewModel.getDefaultVisibility());
    // Listeners are read from the model on each pass, so swapping them in the model takes effect
    // only after a property change or rebind.
    loginButton.setOnClickListener(viewModel.getLoginClickListener());
    demoButton.setOnClickListener(viewModel.getDemoClickListener());
    aboutButton.setOnClickListener(viewModel.getAboutClickListener());
    // Tapping the container background runs the model's hide-keyboard listener.
    loginContainer.setOnClickListener(viewModel.getHideKeyboardClickListener());
  }

  /**
   * Every property ID is handled the same way: set the one dirty bit and schedule a full pass. The
   * lock is taken on LoginBinding.this, because inside this inner class a bare this would be the
   * callback, not the binding's monitor.
   */
  private final androidx.databinding.Observable.OnPropertyChangedCallback modelCallback =
      new androidx.databinding.Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
          synchronized (LoginBinding.this) {
            dirtyFlags |= 1L;
          }
          requestRebind();
        }
      };

  /**
   * One instance per field; the username flag selects which model property is compared and
   * written.
   */
  private final class Watcher implements android.text.TextWatcher {
    private final boolean username;

    Watcher(boolean username) {
      this.username = username;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(android.text.Editable s) {
      // Returns when the text already equals the model value. This ends the loop with
      // executeBindings: a model change sets the text, the watcher sees equal values and stops.
      if (viewModel == null || s.toString().equals(username ? viewModel.getUsername() : viewModel.getPassword())) {
        return;
      }
      if (username) {
        // If the setter raises a property change, modelCallback schedules a rebind, which finds
        // the field already equal and leaves it unchanged.
        viewModel.setUsername(s.toString());
      } else {
        viewModel.setPassword(s.toString());
      }
    }
  }
}
