/*
 * Holds the folder screen's arguments, a title and an optional parent folder, and rebuilds them
 * from the Bundle that the navigation library delivers. The static fromBundle forwards to the
 * companion, which reads each key when it is present and otherwise uses a default: "IHK" for the
 * title and null for the folder. The keys "title" and "parentFolder" are the same ones that
 * IhkDirections writes when it opens this screen.
 */
package de.weldetia.dsbmobile.ui.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import de.weldetia.dsbmobile.data.models.Content;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FolderFragmentArgs {

    public static final Companion companion = new Companion(null);

    private final String title;

    private final Content parentFolder;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final FolderFragmentArgs fromBundle(Bundle bundle) {
            String string;
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // The class loader is set before any value is read, so that a Content stored in the
            // Bundle can be restored with this class's loader.
            bundle.setClassLoader(FolderFragmentArgs.class.getClassLoader());
            if (bundle.containsKey("title")) {
                string = bundle.getString("title");
                // A title key that is present but holds null is rejected with an exception. This
                // differs from an absent key, which quietly takes the default.
                if (string == null) {
                    throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
                }
            } else {
                string = "IHK";
            }
            String str = string;
            Content content;
            if (bundle.containsKey("parentFolder")) {
                // Content can only be read back if it is Parcelable or Serializable. If it is
                // neither, reading fails here with an UnsupportedOperationException.
                if (!Parcelable.class.isAssignableFrom(Content.class)
                        && !Serializable.class.isAssignableFrom(Content.class)) {
                    throw new UnsupportedOperationException(Content.class.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.");
                }
                content = (Content) bundle.get("parentFolder");
            } else {
                content = null;
            }
            return new FolderFragmentArgs(str, content);
        }
    }

    public FolderFragmentArgs() {
        this(null, null, 3, null);
    }

    public FolderFragmentArgs(String title, Content content) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.parentFolder = content;
    }

    public static final FolderFragmentArgs fromBundle(Bundle bundle) {
        return companion.fromBundle(bundle);
    }

    public final Content getParentFolder() {
        return this.parentFolder;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof FolderFragmentArgs) && Intrinsics.areEqual(this.title, ((FolderFragmentArgs) other).title) && Intrinsics.areEqual(this.parentFolder, ((FolderFragmentArgs) other).parentFolder);
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.title;
        // The hash is 31 times the title's hash plus the folder's hash, with 0 standing in for
        // null.
        int iHashCode = (str != null ? str.hashCode() : 0) * 31;
        Content content = this.parentFolder;
        return iHashCode + (content != null ? content.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "FolderFragmentArgs(title=" + this.title + ", parentFolder=" + this.parentFolder + ")";
    }

    /**
     * Bit 0 of i selects the default title "IHK" and bit 1 selects a null folder. The no-argument
     * constructor passes 3 to take both defaults.
     */
    public FolderFragmentArgs(String title, Content content, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? "IHK" : title, (i & 2) != 0 ? null : content);
    }
}
