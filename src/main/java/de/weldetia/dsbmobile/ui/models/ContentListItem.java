/*
 * Abstract list row wrapping one Content model and deriving display values from it: date, title,
 * initials and visibility. Id, equality, hash and change detection all delegate to the wrapped
 * content, and rows sort by content date.
 */
package de.weldetia.dsbmobile.ui.models;

import android.os.Parcel;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.weldetia.dsbmobile.data.models.Content;
import de.weldetia.dsbmobile.data.models.enums.ContentViewType;
import de.weldetia.dsbmobile.global.App;
import de.weldetia.dsbmobile.util.DateUtils;
import de.weldetia.dsbmobile.util.StringUtils;
import de.weldetia.sortedlistbaseadapter.core.SortableModelDefaults;
import de.weldetia.sortedlistbaseadapter.core.SortableModel;

public abstract class ContentListItem<Model extends Content> implements SortableModel<ContentListItem<?>, String> {
    protected Model content;

    ContentListItem(@NonNull Model content) {
        this.content = content;
    }

    /**
     * Leaves content unset. A subclass must assign it before any other method runs, since each of
     * them reads it.
     */
    ContentListItem() {
    }

    public int getVisibilityFor(@NonNull ContentViewType contentViewType) {
        // Asks the settings store on every call. Returns GONE when the content is hidden or its
        // view type is disabled.
        return App.getSettingsStore().isContentRead(content) || !App.getSettingsStore().isUnreadNotificationEnabled(contentViewType) ?
                View.GONE : View.VISIBLE;
    }

    @NonNull
    public String getFormattedDate() {
        return DateUtils.formatLongDate(content.getDate());
    }

    @Override
    @NonNull
    public String getId() {
        return content.getId();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(content, flags);
    }

    public int getVisibility() {
        // VISIBLE only when hasChildren holds, otherwise GONE.
        return hasChildren() ? View.VISIBLE : View.GONE;
    }

    @Nullable
    public String getTitle() {
        return content.getTitle();
    }

    @Nullable
    public String getFormattedTitle() {
        return StringUtils.initials(content.getTitle());
    }

    public boolean hasChildren() {
        // Requires more than one child. For example, a size of 1 gives false, so getVisibility
        // returns GONE.
        return content.getChilds().size() > 1;
    }

    public int describeContents() {
        return SortableModelDefaults.describeContents(this);
    }

    @Override
    public boolean equals(Object obj) {
        // Compares only the wrapped content, so rows of different subclasses around equal content
        // are equal.
        return obj instanceof ContentListItem && content.equals(((ContentListItem) obj).content);
    }

    @Override
    public int compareTo(ContentListItem contentListItem) {
        // Sorts ascending by content date, and a null argument sorts this row after it.
        return contentListItem != null ? content.getDate().compareTo(contentListItem.content.getDate()) : 1;
    }

    public int hashCode() {
        return content.hashCode();
    }

    @Override
    public boolean isContentChanged(@NonNull ContentListItem contentListItem) {
        // Reports a change whenever the content's isSame check fails.
        return !content.isSame(contentListItem.content);
    }

    public Model getContent() {
        return this.content;
    }
}
