/*
 * Holds the six on/off choices of a sort and display dialog for one content view type and saves
 * each choice to a shared settings store as it is made. Each public isX/setX pair goes through an
 * ObservableBindingDelegate built from a property reference to the matching backing flag and an
 * inner listener. When a listener is called with a new value of true, it saves that choice for the
 * view type; on every call it raises sortChanged or displayChanged. All instances share one lazily
 * created SettingsStore.
 */
package de.weldetia.dsbmobile.ui.dialog;

import androidx.databinding.BaseObservable;

import de.weldetia.dsbmobile.data.models.enums.ContentViewType;
import de.weldetia.dsbmobile.data.models.enums.Display;
import de.weldetia.dsbmobile.data.models.enums.SortMode;
import de.weldetia.dsbmobile.data.models.enums.SortOrder;
import de.weldetia.dsbmobile.global.BindingExtensionsKt;
import de.weldetia.dsbmobile.global.ObservableBindingDelegate;
import de.weldetia.dsbmobile.storage.SettingsStore;
import de.weldetia.dsbmobile.util.extensions.VisibilityKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class SortModeUIModel extends BaseObservable {

    /**
     * Fixed at construction; selects which stored settings the listeners write and the defaulting
     * constructor reads, and decides getPosterOrPlansFlag.
     */
    private final ContentViewType viewType;
    /**
     * Backing values of the six delegated properties; the property reference classes reach them
     * through getXFlag and setXFlag, and equals, hashCode and toString read them directly.
     */
    private boolean sortModeDateFlag;
    private boolean sortModeTitleFlag;
    private boolean sortOrderDescFlag;
    private boolean sortOrderAscFlag;
    private boolean displayPreviewFlag;
    private boolean displayListFlag;

    /**
     * One delegate per flag, in the same order as $$delegatedProperties; the public isX and setX
     * methods reach the flags only through these.
     */
    private final ObservableBindingDelegate sortModeDateDelegate;
    private final ObservableBindingDelegate sortModeTitleDelegate;
    private final ObservableBindingDelegate sortOrderDescDelegate;
    private final ObservableBindingDelegate sortOrderAscDelegate;
    private final ObservableBindingDelegate displayPreviewDelegate;
    private final ObservableBindingDelegate displayListDelegate;

    /**
     * Raised by the date, title and both order listeners and lowered only through setSortChanged,
     * so it records whether any sort listener has run since it was last cleared.
     */
    private boolean sortChanged;
    /**
     * Like sortChanged, but raised only by the two display listeners.
     */
    private boolean displayChanged;

    /**
     * Descriptors passed to the delegates' getValue and setValue; each accessor's index must match
     * its delegate: 0 date, 1 title, 2 descending, 3 ascending, 4 preview, 5 list.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(SortModeUIModel.class, "sortModeDate", "getSortModeDate()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SortModeUIModel.class, "sortModeTitle", "getSortModeTitle()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SortModeUIModel.class, "sortOrderDESC", "getSortOrderDESC()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SortModeUIModel.class, "sortOrderASC", "getSortOrderASC()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SortModeUIModel.class, "displayPreview", "getDisplayPreview()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SortModeUIModel.class, "displayList", "getDisplayList()Z", 0))};

    /**
     * Single companion through which the listeners and the defaulting constructor reach the
     * settings store.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Flags are stored before the delegates are built, so each property reference already sees its
     * starting value when bound; each delegate pairs one flag's reference with that flag's
     * listener.
     */
    public SortModeUIModel(ContentViewType viewType, boolean sortModeDate, boolean sortModeTitle, boolean sortOrderDESC, boolean sortOrderASC, boolean displayPreview, boolean displayList) {
        this.viewType = viewType;
        this.sortModeDateFlag = sortModeDate;
        this.sortModeTitleFlag = sortModeTitle;
        this.sortOrderDescFlag = sortOrderDESC;
        this.sortOrderAscFlag = sortOrderASC;
        this.displayPreviewFlag = displayPreview;
        this.displayListFlag = displayList;
        this.sortModeDateDelegate = BindingExtensionsKt.bindDelegate$default(this, new SortModeDateProperty(this), null, new SortModeUIModelDateListener(), 2, null);
        this.sortModeTitleDelegate = BindingExtensionsKt.bindDelegate$default(this, new SortModeTitleProperty(this), null, new SortModeUIModelTitleListener(), 2, null);
        this.sortOrderDescDelegate = BindingExtensionsKt.bindDelegate$default(this, new SortOrderDescProperty(this), null, new SortModeUIModelOrderDescListener(), 2, null);
        this.sortOrderAscDelegate = BindingExtensionsKt.bindDelegate$default(this, new SortOrderAscProperty(this), null, new SortModeUIModelOrderAscListener(), 2, null);
        this.displayPreviewDelegate = BindingExtensionsKt.bindDelegate$default(this, new DisplayPreviewProperty(this), null, new DisplayPreviewListener(), 2, null);
        this.displayListDelegate = BindingExtensionsKt.bindDelegate$default(this, new DisplayListProperty(this), null, new DisplayListListener(), 2, null);
    }

    // Flags whose bit is set in defaultMask are taken from the stored settings for the view type
    public SortModeUIModel(ContentViewType viewType, boolean sortModeDate, boolean sortModeTitle, boolean sortOrderDESC, boolean sortOrderASC, boolean displayPreview, boolean displayList, int defaultMask, DefaultConstructorMarker marker) {
        // Example: defaultMask 0x06 sets bits 2 and 4, so date and title come from the stored sort
        // mode for viewType while the order and display flags keep their arguments; both compare
        // the same stored mode against different constants, so at most one is true unless the
        // store changes between the reads. Bit 0x01 is not tested, so viewType always comes from
        // the argument.
        this(viewType,
                (defaultMask & 2) != 0 ? Companion.getSortSettings(Companion).getSortMode(viewType) == SortMode.DATE : sortModeDate,
                (defaultMask & 4) != 0 ? Companion.getSortSettings(Companion).getSortMode(viewType) == SortMode.TITLE : sortModeTitle,
                (defaultMask & 8) != 0 ? Companion.getSortSettings(Companion).getSortOrder(viewType) == SortOrder.DESCENDING : sortOrderDESC,
                (defaultMask & 0x10) != 0 ? Companion.getSortSettings(Companion).getSortOrder(viewType) == SortOrder.ASCENDING : sortOrderASC,
                (defaultMask & 0x20) != 0 ? Companion.getSortSettings(Companion).getDisplay(viewType) == Display.PREVIEW : displayPreview,
                (defaultMask & 0x40) != 0 ? Companion.getSortSettings(Companion).getDisplay(viewType) == Display.LIST : displayList);
    }

    /**
     * Reads through the delegate with descriptor 0 rather than reading sortModeDateFlag directly;
     * the other five is-methods do the same with their own index.
     */
    public boolean isSortModeDate() {
        return ((Boolean) this.sortModeDateDelegate.getValue(this, $$delegatedProperties[0])).booleanValue();
    }

    public boolean isSortModeTitle() {
        return ((Boolean) this.sortModeTitleDelegate.getValue(this, $$delegatedProperties[1])).booleanValue();
    }

    public boolean isSortOrderDesc() {
        return ((Boolean) this.sortOrderDescDelegate.getValue(this, $$delegatedProperties[2])).booleanValue();
    }

    public boolean isSortOrderAsc() {
        return ((Boolean) this.sortOrderAscDelegate.getValue(this, $$delegatedProperties[3])).booleanValue();
    }

    public boolean isDisplayPreview() {
        return ((Boolean) this.displayPreviewDelegate.getValue(this, $$delegatedProperties[4])).booleanValue();
    }

    public boolean isDisplayList() {
        return ((Boolean) this.displayListDelegate.getValue(this, $$delegatedProperties[5])).booleanValue();
    }

    /**
     * Writes through the delegate that was built with SortModeUIModelDateListener, which is how
     * that listener can run; each other setter pairs with its own listener the same way.
     */
    public void setSortModeDate(boolean sortModeDate) {
        this.sortModeDateDelegate.setValue(this, $$delegatedProperties[0], sortModeDate);
    }

    public void setSortModeTitle(boolean sortModeTitle) {
        this.sortModeTitleDelegate.setValue(this, $$delegatedProperties[1], sortModeTitle);
    }

    public void setSortOrderDesc(boolean sortOrderDesc) {
        this.sortOrderDescDelegate.setValue(this, $$delegatedProperties[2], sortOrderDesc);
    }

    public void setSortOrderAsc(boolean sortOrderAsc) {
        this.sortOrderAscDelegate.setValue(this, $$delegatedProperties[3], sortOrderAsc);
    }

    public void setDisplayPreview(boolean displayPreview) {
        this.displayPreviewDelegate.setValue(this, $$delegatedProperties[4], displayPreview);
    }

    public void setDisplayList(boolean displayList) {
        this.displayListDelegate.setValue(this, $$delegatedProperties[5], displayList);
    }

    public void setSortChanged(boolean changed) {
        sortChanged = changed;
    }

    public boolean isSortChanged() {
        return sortChanged;
    }

    public void setDisplayChanged(boolean changed) {
        displayChanged = changed;
    }

    public boolean isDisplayChanged() {
        return displayChanged;
    }

    /**
     * Date flag listener: a new value of true saves SortMode.DATE's value as the sort mode for
     * viewType, false saves nothing, and sortChanged is raised either way.
     */
    class SortModeUIModelDateListener extends Lambda<Unit> implements kotlin.jvm.functions.Function2<Boolean, Boolean, Unit> {

        SortModeUIModelDateListener() {
            super(2);
        }

        @Override
        public Unit invoke(Boolean oldValue, Boolean newValue) {
            // The boxed Booleans are unboxed into onValueChanged's primitive parameters, so a null
            // value throws NullPointerException.
            onValueChanged(oldValue, newValue);
            return Unit.INSTANCE;
        }

        public void onValueChanged(boolean oldValue, boolean newValue) {
            if (newValue) {
                // Sort mode and order are saved in their getValue() form, whereas the display
                // listeners pass the Display enum itself.
                Companion.getSortSettings(Companion).setSortMode(viewType, SortMode.DATE.getValue());
            }
            // Outside the if, so turning the flag off also counts as a sort change.
            setSortChanged(true);
        }
    }

    /**
     * Preview flag listener: true saves Display.PREVIEW for viewType, and every call raises
     * displayChanged.
     */
    class DisplayPreviewListener extends Lambda<Unit> implements kotlin.jvm.functions.Function2<Boolean, Boolean, Unit> {

        DisplayPreviewListener() {
            super(2);
        }

        @Override
        public Unit invoke(Boolean oldValue, Boolean newValue) {
            onValueChanged(oldValue, newValue);
            return Unit.INSTANCE;
        }

        public void onValueChanged(boolean oldValue, boolean newValue) {
            if (newValue) {
                Companion.getSortSettings(Companion).setDisplay(viewType, Display.PREVIEW);
            }
            setDisplayChanged(true);
        }
    }

    /**
     * Same as the date listener but with SortMode.TITLE; it leaves the date flag as it is.
     */
    class SortModeUIModelTitleListener extends Lambda<Unit> implements kotlin.jvm.functions.Function2<Boolean, Boolean, Unit> {

        SortModeUIModelTitleListener() {
            super(2);
        }

        @Override
        public Unit invoke(Boolean oldValue, Boolean newValue) {
            onValueChanged(oldValue, newValue);
            return Unit.INSTANCE;
        }

        public void onValueChanged(boolean oldValue, boolean newValue) {
            if (newValue) {
                Companion.getSortSettings(Companion).setSortMode(viewType, SortMode.TITLE.getValue());
            }
            setSortChanged(true);
        }
    }

    /**
     * Saves SortOrder.DESCENDING for viewType when the new value is true and raises sortChanged on
     * every call.
     */
    class SortModeUIModelOrderDescListener extends Lambda<Unit> implements kotlin.jvm.functions.Function2<Boolean, Boolean, Unit> {

        SortModeUIModelOrderDescListener() {
            super(2);
        }

        @Override
        public Unit invoke(Boolean oldValue, Boolean newValue) {
            onValueChanged(oldValue, newValue);
            return Unit.INSTANCE;
        }

        public void onValueChanged(boolean oldValue, boolean newValue) {
            if (newValue) {
                Companion.getSortSettings(Companion).setSortOrder(viewType, SortOrder.DESCENDING.getValue());
            }
            setSortChanged(true);
        }
    }

    /**
     * Mirror of the descending listener, saving SortOrder.ASCENDING.
     */
    class SortModeUIModelOrderAscListener extends Lambda<Unit> implements kotlin.jvm.functions.Function2<Boolean, Boolean, Unit> {

        SortModeUIModelOrderAscListener() {
            super(2);
        }

        @Override
        public Unit invoke(Boolean oldValue, Boolean newValue) {
            onValueChanged(oldValue, newValue);
            return Unit.INSTANCE;
        }

        public void onValueChanged(boolean oldValue, boolean newValue) {
            if (newValue) {
                Companion.getSortSettings(Companion).setSortOrder(viewType, SortOrder.ASCENDING.getValue());
            }
            setSortChanged(true);
        }
    }

    /**
     * Saves Display.LIST for viewType on a true value and raises displayChanged on every call.
     */
    class DisplayListListener extends Lambda<Unit> implements kotlin.jvm.functions.Function2<Boolean, Boolean, Unit> {

        DisplayListListener() {
            super(2);
        }

        @Override
        public Unit invoke(Boolean oldValue, Boolean newValue) {
            onValueChanged(oldValue, newValue);
            return Unit.INSTANCE;
        }

        public void onValueChanged(boolean oldValue, boolean newValue) {
            if (newValue) {
                Companion.getSortSettings(Companion).setDisplay(viewType, Display.LIST);
            }
            setDisplayChanged(true);
        }
    }

    /**
     * Passes true to toVisibility only for the POSTER and PLANS view types; a null viewType
     * matches neither and gives the false result.
     */
    public int getPosterOrPlansFlag() {
        ContentViewType contentViewType = this.viewType;
        return VisibilityKt.toVisibility(contentViewType == ContentViewType.POSTER || contentViewType == ContentViewType.PLANS);
    }


    /**
     * Static access to the settings store; getSortSettings takes the companion explicitly, and
     * every caller passes Companion itself.
     */
    public static final class Companion {

        private Companion() {  }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each call asks the shared Lazy, so the store is created on first use, not when the class
         * loads.
         */
        private  SettingsStore getSettings() {
            return (SettingsStore)getSettingsLazy().getValue();
        }

        public static final SettingsStore getSortSettings(Companion $this) {
            return $this.getSettings();
        }

    }
    /**
     * Kotlin's lazy, in its default synchronized mode, runs SettingsFactory and so
     * SettingsStore.getInstance() on the first getValue, then returns that cached store to every
     * model.
     */
    private static final Lazy settingsLazy = LazyKt.lazy(SettingsFactory.INSTANCE);

    public static final Lazy getSettingsLazy() {
        return settingsLazy;
    }


    public final ContentViewType getViewType() {
        return this.viewType;
    }

    /**
     * Plain field accessors used by the property reference classes; unlike isSortModeDate and
     * setSortModeDate they bypass the delegates, so no listener runs.
     */
    public boolean getSortModeDateFlag() {
        return this.sortModeDateFlag;
    }

    public boolean getSortModeTitleFlag() {
        return this.sortModeTitleFlag;
    }

    public boolean getSortOrderDescFlag() {
        return this.sortOrderDescFlag;
    }

    public boolean getSortOrderAscFlag() {
        return this.sortOrderAscFlag;
    }

    public boolean getDisplayPreviewFlag() {
        return this.displayPreviewFlag;
    }

    public boolean getDisplayListFlag() {
        return this.displayListFlag;
    }

    public void setSortModeDateFlag(boolean  sortModeDateFlag) {
        this.sortModeDateFlag = sortModeDateFlag;
    }

    public void setSortModeTitleFlag(boolean sortModeTitleFlag) {
        this.sortModeTitleFlag = sortModeTitleFlag;
    }

    public void setSortOrderDescFlag(boolean sortOrderDescFlag) {
        this.sortOrderDescFlag = sortOrderDescFlag;
    }

    public void setSortOrderAscFlag(boolean sortOrderAscFlag) {
        this.sortOrderAscFlag = sortOrderAscFlag;
    }

    public void setDisplayPreviewFlag(boolean displayPreviewFlag) {
        this.displayPreviewFlag = displayPreviewFlag;
    }

    public void setDisplayListFlag(boolean displayListFlag) {
        this.displayListFlag = displayListFlag;
    }

    /**
     * Compares viewType null-safely through Intrinsics.areEqual, then the six backing flags;
     * sortChanged, displayChanged and the delegates are ignored, so models with equal choices are
     * equal even if only one was changed.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SortModeUIModel) {
                SortModeUIModel other = (SortModeUIModel) obj;
                if (Intrinsics.areEqual(this.viewType, other.viewType)
                    && this.sortModeDateFlag == other.sortModeDateFlag
                    && this.sortModeTitleFlag == other.sortModeTitleFlag
                    && this.sortOrderDescFlag == other.sortOrderDescFlag
                    && this.sortOrderAscFlag == other.sortOrderAscFlag
                    && this.displayPreviewFlag == other.displayPreviewFlag
                    && this.displayListFlag == other.displayListFlag) {
                    return true;
                }
            }
            // Reached for null, another class, or any differing field.
            return false;
        }
        return true;
    }

    /**
     * Folds viewType's hash and each flag as 0 or 1 with multiplier 31, wrapping on int overflow.
     * Example: null viewType with only displayPreview true gives 31; with only sortModeDate true
     * it gives 31^5 = 28629151.
     */
    @Override
    public int hashCode() {
        // A null viewType counts as 0.
        int result = (viewType != null ? viewType.hashCode() : 0) * 31;
        result = (result + (this.sortModeDateFlag ? 1 : 0)) * 31;
        result = (result + (this.sortModeTitleFlag ? 1 : 0)) * 31;
        result = (result + (this.sortOrderDescFlag ? 1 : 0)) * 31;
        result = (result + (this.sortOrderAscFlag ? 1 : 0)) * 31;
        result = (result + (this.displayPreviewFlag ? 1 : 0)) * 31;
        return result + (this.displayListFlag ? 1 : 0);
    }

    @Override
    public String toString() {
        // Labels the flags by the underscore names their property references carry.
        return "SortModeUIModel(viewType=" + this.viewType + ", _sortModeDate=" + this.sortModeDateFlag + ", _sortModeTitle=" + this.sortModeTitleFlag + ", _sortOrderDESC=" + this.sortOrderDescFlag + ", _sortOrderASC=" + this.sortOrderAscFlag + ", _displayPreview=" + this.displayPreviewFlag + ", _displayList=" + this.displayListFlag + ")";
    }
}
