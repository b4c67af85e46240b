/*
 * Abstract binding for a toast layout that exposes its content image, its unsupported-content
 * image and its root ConstraintLayout to callers.
 */
package de.weldetia.dsbmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToastBinding extends ViewDataBinding {

	@NonNull
	public final ImageView contentImage;
	@NonNull
	public final ImageView unsupportedImage;
	@NonNull
	public final ConstraintLayout rootLayout;

	/**
	 * The views are assigned by parameter position, so subclasses must pass the arguments in
	 * exactly this order.
	 */
	protected ToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
						   ImageView contentImage, ImageView unsupportedImage,
						   ConstraintLayout rootLayout, TextView text, ConstraintLayout toastContainer) {
		super(_bindingComponent, _root, _localFieldCount);
		this.contentImage = contentImage;
		this.unsupportedImage = unsupportedImage;
		this.rootLayout = rootLayout;
	}
}
