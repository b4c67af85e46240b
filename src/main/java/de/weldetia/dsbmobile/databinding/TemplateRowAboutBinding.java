/*
 * Wires the about-row layout to its views and pushes the title, icon and text colour into them.
 * The constructor resolves the inflated tree into one slot per view through viewIdMap. It hands
 * slot 1 to ImageItemBinding as its image view and keeps the rest as fields. Each setter stores
 * its value in the inherited fields and calls invalidateAll, which marks the binding dirty and
 * requests a rebind. executeBindings later clears the flag and writes all three values to the
 * views.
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
 * Binding of layout template_row_about, written in the form of the generated ones.
 */
public class TemplateRowAboutBinding extends ImageItemBinding {
  @Nullable
  private static final IncludedLayouts bindingInfo;
  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    bindingInfo = null;
    // Slot 0 is the root itself, and the two ids take slots 1 and 2, so the array that mapBindings
    // fills has three entries.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.about_row_icon, 1);
    viewIdMap.put(R.id.about_row_title, 2);
  }

  @NonNull
  public final android.widget.LinearLayout root0;
  @NonNull
  public final android.widget.TextView titleText;
  /**
   * Starts non-zero so the binding reports pending work until the first executeBindings has run.
   */
  private long dirtyFlags = -1L;

  public TemplateRowAboutBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 3, bindingInfo, viewIdMap));
  }

  private TemplateRowAboutBinding(DataBindingComponent component, View root, Object[] objects) {
    // The icon view in slot 1 goes to the superclass, where it becomes the inherited image field
    // that executeBindings draws into.
    super(component, root, 0, (android.widget.ImageView) objects[1]);
    this.root0 = (android.widget.LinearLayout) objects[0];
    this.titleText = (android.widget.TextView) objects[2];
    // Clears the view's tag before setRootTag attaches this binding to the root.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static TemplateRowAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.template_row_about, root, attachToRoot);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every variable id is rejected; values arrive only
    // through the typed setters below.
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
    // The title is always written, so a null title replaces any earlier text.
    titleText.setText(title);
    // A null icon or colour leaves whatever the view already shows, unlike the title.
    if (icon != null) {
      image.setImageDrawable(icon);
    }
    if (textColor != null) {
      titleText.setTextColor(textColor);
    }
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.title = title;
    // There is a single dirty flag and no bit per field, so changing any one value re-applies all
    // three on the next pass.
    invalidateAll();
  }

  @Override
  public void setIcon(@Nullable android.graphics.drawable.Drawable icon) {
    this.icon = icon;
    invalidateAll();
  }

  @Override
  public void setTextColor(@Nullable Integer color) {
    this.textColor = color;
    invalidateAll();
  }
}
