/*
 * Abstract binding for an image item that exposes one ImageView and holds nullable title, icon,
 * text color and background color values for subclasses to bind.
 */
package de.weldetia.dsbmobile.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageItemBinding extends ViewDataBinding {

	@NonNull
	public final ImageView image;
	@Nullable
	protected Integer textColor;
	@Nullable
	protected Integer backgroundColor;
	@Nullable
	protected Drawable icon;
	@Nullable
	protected String title;

	/**
	 * The view passed as the icon argument becomes the image field; the icon field is a separate
	 * Drawable field.
	 */
	protected ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
							   ImageView icon) {
		super(_bindingComponent, _root, _localFieldCount);
		this.image = icon;
	}

	public abstract void setTitle(@Nullable String title);

	public abstract void setIcon(@Nullable Drawable icon);

	public abstract void setTextColor(@Nullable Integer color);
}
