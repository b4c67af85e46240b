/*
 * Abstract binding that exposes a layout's root ConstraintLayout and its WebView as public final
 * fields. Both views arrive already located by the data binding framework, and the class declares
 * no bound variables.
 */
package de.weldetia.dsbmobile.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBaseBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final WebView webView;

  protected WebViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.webView = webView;
  }
}
