/*
 * Builds the navigation action that opens the add-filter screen from the filters screen, carrying
 * one non-null name argument. Callers go through the static companion: actionToAddFilter checks
 * the name and wraps it in a private NavDirections value. The navigation library then reads that
 * value's action id, and a Bundle that holds the name under the key "name".
 */
package de.weldetia.dsbmobile.ui.fragments;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import de.weldetia.ihk.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FilterDirections {
    public static final Companion companion = new Companion(null);

    private static final class ActionAddFilter implements NavDirections {

        private final String name;

        public ActionAddFilter() {
            this(null, 1, null);
        }

        /**
         * Bit 0 of i marks the name as omitted. The no-argument constructor passes 1, so it yields
         * an empty name rather than null, which the next constructor would reject.
         */
        public ActionAddFilter(String str, int i, DefaultConstructorMarker marker) {
            this((i & 1) != 0 ? "" : str);
        }

        public ActionAddFilter(String str) {
            Intrinsics.checkNotNullParameter(str, "name");
            this.name = str;
        }

        @Override
        public int getActionId() {
            return R.id.action_action_filters_to_action_add_filter;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putString("name", this.name);
            return bundle;
        }

        @Override
        public boolean equals(Object other) {
            // Equality and the hash depend only on the name, so two actions built with the same
            // name compare equal.
            if (this != other) {
                return (other instanceof ActionAddFilter) && Intrinsics.areEqual(this.name, ((ActionAddFilter) other).name);
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.name;
            return str != null ? str.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "ActionActionFiltersToActionAddFilter(name=" + this.name + ")";
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final NavDirections actionToAddFilter(String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            return new ActionAddFilter(name);
        }
    }
}
