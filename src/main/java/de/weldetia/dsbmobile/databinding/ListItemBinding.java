/*
 * Abstract binding for a list item layout that exposes its title, label, icon, badge and container
 * as public fields. The constructor also receives a Barrier and a placeholder ImageView but keeps
 * neither. The class declares no bound variables.
 */
package de.weldetia.dsbmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {
  public final TextView title;

  public final ConstraintLayout container;

  public final ImageView icon;

  public final ImageView badge;

  public final TextView label;

  protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier imageBarrier, TextView title, ImageView iconPlaceholder,
      ConstraintLayout container, ImageView icon, ImageView badge, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.container = container;
    this.icon = icon;
    this.badge = badge;
    this.label = label;
  }
}
