/*
 * Abstract binding for a horizontal list layout. It exposes six views of that layout as public
 * final fields and holds two bound variables, a ContentListItem and a ContentViewType. Subclasses
 * receive the views already located by the data binding framework and must implement both setters.
 * HorizontalListBinding stores the values in the two protected fields and reads them back when it
 * rebinds.
 */
package de.weldetia.dsbmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.weldetia.dsbmobile.ui.models.ContentListItem;
import de.weldetia.dsbmobile.data.models.enums.ContentViewType;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public abstract class HorizontalListBaseBinding extends ViewDataBinding {
  public final ImageView image;

  public final TextView title;

  public final ConstraintLayout container;

  public final RecyclerView recyclerView;

  public final ScrollingPagerIndicator pagerIndicator;

  public final TextView subtitle;

  /**
   * Last ContentListItem passed to setContent; executeBindings reads it for the texts and the
   * visibilities.
   */
  protected ContentListItem mContent;

  /**
   * Last view type passed to setViewType; it is combined with mContent only to compute the image
   * visibility.
   */
  protected ContentViewType mViewType;

  protected HorizontalListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView title, ConstraintLayout container, RecyclerView recyclerView,
      ScrollingPagerIndicator pagerIndicator, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
    this.container = container;
    this.recyclerView = recyclerView;
    this.pagerIndicator = pagerIndicator;
    this.subtitle = subtitle;
  }

  public abstract void setContent(ContentListItem content);

  public abstract void setViewType(ContentViewType viewType);
}
