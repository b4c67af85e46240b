/*
 * Abstract binding for a content item layout that keeps typed references to its two image views,
 * its progress bar and its root ConstraintLayout, so callers reach these views without lookups.
 * Subclasses find the views and pass them to the constructor.
 */
package de.weldetia.dsbmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentItemBinding extends ViewDataBinding {

	@NonNull
	public final ImageView contentImage;
	@NonNull
	public final ImageView contentImageBackground;
	@NonNull
	public final ProgressBar contentProgress;
	@NonNull
	public final ConstraintLayout rootLayout;

	/**
	 * The argument order differs from the field order: rootLayout comes before contentProgress
	 * here, so subclasses must pass the views in this parameter order.
	 */
	protected ContentItemBinding(Object bindingComponent, View root, int localFieldCount,
								 ImageView contentImage, ImageView contentImageBackground,
								 ConstraintLayout rootLayout, ProgressBar contentProgress) {
		super(bindingComponent, root, localFieldCount);
		this.contentImage = contentImage;
		this.contentImageBackground = contentImageBackground;
		this.contentProgress = contentProgress;
		this.rootLayout = rootLayout;
	}
}
