/*
 * Builds the navigation action that reopens the IHK screen on itself with a new title and an
 * optional parent folder. The companion's actionToIhkSelf checks that the title is non-null and
 * returns a private NavDirections value. Its Bundle uses the keys "title" and "parentFolder", the
 * same keys that FolderFragmentArgs.fromBundle reads back.
 */
package de.weldetia.dsbmobile.ui.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import de.weldetia.dsbmobile.data.models.Content;
import de.weldetia.ihk.R;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IhkDirections {
    public static final Companion companion = new Companion(null);

    private static final class ActionIhkSelf implements NavDirections {

        private final Content parentFolder;

        private final String title;

        public ActionIhkSelf() {
            this(null, null, 3, null);
        }

        /**
         * Bit 0 of i selects the default title "IHK" and bit 1 selects a null folder. These match
         * the defaults that FolderFragmentArgs applies when a key is missing.
         */
        public ActionIhkSelf(String title, Content content, int i, DefaultConstructorMarker marker) {
            this((i & 1) != 0 ? "IHK" : title, (i & 2) != 0 ? null : content);
        }

        public ActionIhkSelf(String title, Content content) {
            Intrinsics.checkNotNullParameter(title, "title");
            this.title = title;
            this.parentFolder = content;
        }

        @Override
        public int getActionId() {
            return R.id.action_action_ihk_self;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putString("title", this.title);
            // The folder is written as Parcelable or as Serializable, whichever Content
            // implements. If it implements neither, the key is left out and FolderFragmentArgs
            // reads the folder as null.
            if (Parcelable.class.isAssignableFrom(Content.class)) {
                bundle.putParcelable("parentFolder", this.parentFolder);
            } else if (Serializable.class.isAssignableFrom(Content.class)) {
                bundle.putSerializable("parentFolder", (Serializable) this.parentFolder);
            }
            return bundle;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                // Two actions are equal when both the title and the parent folder are equal; two
                // null folders count as equal.
                return (other instanceof ActionIhkSelf) && Intrinsics.areEqual(this.title, ((ActionIhkSelf) other).title) && Intrinsics.areEqual(this.parentFolder, ((ActionIhkSelf) other).parentFolder);
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.title;
            int iHashCode = (str != null ? str.hashCode() : 0) * 31;
            Content content = this.parentFolder;
            return iHashCode + (content != null ? content.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "ActionActionIhkSelf(title=" + this.title + ", parentFolder=" + this.parentFolder + ")";
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final NavDirections actionToIhkSelf(String title, Content parentFolder) {
            Intrinsics.checkNotNullParameter(title, "title");
            return new ActionIhkSelf(title, parentFolder);
        }
    }
}
