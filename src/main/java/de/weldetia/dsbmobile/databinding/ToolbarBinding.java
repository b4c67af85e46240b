/*
 * Abstract binding base that stores only a layout's toolbar. Its constructor also receives two
 * frame containers and a progress bar, which it does not keep, so subclasses such as
 * MainFrameBinding expose just the toolbar through it.
 */
package de.weldetia.dsbmobile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
  public final Toolbar toolbar;

  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, FrameLayout frameContainerOuter,
      ProgressBar progressBar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }
}
