/*
 * Binds fragment_about, whose root LinearLayout holds a title TextView and six rows, each
 * including template_row_about through its own TemplateRowAboutBinding. The static include table
 * tells mapBindings to build those child bindings in slots 2–7, and the constructor registers each
 * one as contained. Every rebind pushes a fixed title into each row and then executes the rows'
 * bindings immediately, so the rows show their titles in the same pass as the parent. Pending
 * state and invalidation are passed on to all six children.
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
 * Binding of layout fragment_about, written in the form of the generated ones.
 */
public class FragmentAboutBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts bindingInfo;
  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    // There are eight slots: 0 is the root, 1 is the title found by id, and 2–7 are the included
    // rows. The include table is attached to slot 0 because the rows are children of the root
    // layout.
    bindingInfo = new IncludedLayouts(8);
    bindingInfo.setIncludes(0,
        new String[]{"template_row_about", "template_row_about", "template_row_about", "template_row_about", "template_row_about", "template_row_about"},
        new int[]{2, 3, 4, 5, 6, 7},
        new int[]{R.layout.template_row_about, R.layout.template_row_about, R.layout.template_row_about, R.layout.template_row_about, R.layout.template_row_about, R.layout.template_row_about});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.title_view, 1);
  }

  @NonNull
  public final android.widget.LinearLayout rootLayout;
  @NonNull
  public final android.widget.TextView titleView;
  @NonNull
  public final TemplateRowAboutBinding llPrivacyPolicy;
  @NonNull
  public final TemplateRowAboutBinding llTermsOfUse;
  @NonNull
  public final TemplateRowAboutBinding llLicences;
  @NonNull
  public final TemplateRowAboutBinding llWeb;
  @NonNull
  public final TemplateRowAboutBinding llPhone;
  @NonNull
  public final TemplateRowAboutBinding llMail;
  private long dirtyFlags = -1L;

  public FragmentAboutBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 8, bindingInfo, viewIdMap));
  }

  private FragmentAboutBinding(DataBindingComponent component, View root, Object[] objects) {
    super(component, root, 0);
    this.rootLayout = (android.widget.LinearLayout) objects[0];
    this.titleView = (android.widget.TextView) objects[1];
    this.llPrivacyPolicy = (TemplateRowAboutBinding) objects[2];
    this.llTermsOfUse = (TemplateRowAboutBinding) objects[3];
    this.llLicences = (TemplateRowAboutBinding) objects[4];
    this.llWeb = (TemplateRowAboutBinding) objects[5];
    this.llPhone = (TemplateRowAboutBinding) objects[6];
    this.llMail = (TemplateRowAboutBinding) objects[7];
    // Marking the rows as contained links each of them to this parent, so a rebind they request is
    // routed through the parent rather than scheduled on their own.
    setContainedBinding(this.llPrivacyPolicy);
    setContainedBinding(this.llTermsOfUse);
    setContainedBinding(this.llLicences);
    setContainedBinding(this.llWeb);
    setContainedBinding(this.llPhone);
    setContainedBinding(this.llMail);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_about, root, attachToRoot);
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
    // The parent counts as pending while any row still has unapplied changes. This keeps
    // executePendingBindings on the parent from being skipped when only a row is dirty.
    if (llPrivacyPolicy.hasPendingBindings()) {
      return true;
    }
    if (llTermsOfUse.hasPendingBindings()) {
      return true;
    }
    if (llLicences.hasPendingBindings()) {
      return true;
    }
    if (llWeb.hasPendingBindings()) {
      return true;
    }
    if (llPhone.hasPendingBindings()) {
      return true;
    }
    if (llMail.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    // Invalidating the rows as well means a full refresh re-applies their own bindings, not just
    // the titles set from here.
    llPrivacyPolicy.invalidateAll();
    llTermsOfUse.invalidateAll();
    llLicences.invalidateAll();
    llWeb.invalidateAll();
    llPhone.invalidateAll();
    llMail.invalidateAll();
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
    // The titles are constant, so each rebind sets the same six strings. setTitle on a row marks
    // that row dirty, and the executeBindingsOn calls below apply the titles right away instead of
    // waiting for the rows' own rebind.
    llPrivacyPolicy.setTitle("Datenschutzerklärung");
    llTermsOfUse.setTitle("Nutzungsbedingungen");
    llLicences.setTitle("Lizenzen");
    llWeb.setTitle("Webseite");
    llPhone.setTitle("Telefon");
    llMail.setTitle("E-Mail");
    executeBindingsOn(llPrivacyPolicy);
    executeBindingsOn(llTermsOfUse);
    executeBindingsOn(llLicences);
    executeBindingsOn(llWeb);
    executeBindingsOn(llPhone);
    executeBindingsOn(llMail);
  }
}
