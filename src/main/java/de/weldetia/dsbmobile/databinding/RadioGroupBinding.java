/*
 * Abstract binding for a radio-button group. It exposes six radio buttons, the RadioGroup that
 * holds them and a label, and keeps the SortModeUIModel given through setSelectedOption for
 * subclasses to bind.
 */
package de.weldetia.dsbmobile.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.weldetia.dsbmobile.ui.dialog.SortModeUIModel;

public abstract class RadioGroupBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton radioOption1;
    @NonNull
    public final RadioButton radioOption2;
    @NonNull
    public final RadioButton radioOption3;
    @NonNull
    public final RadioButton radioOption4;
    @NonNull
    public final RadioButton radioOption5;
    @NonNull
    public final RadioButton radioOption6;
    @NonNull
    public final RadioGroup optionGroup;
    @NonNull
    public final TextView label;
    /**
     * Starts as null and is meant to be set through setSelectedOption, which each subclass
     * implements.
     */
    @Nullable
    protected SortModeUIModel selectedOption;

    /**
     * radioOption1 to radioOption6 take the six button arguments in order, from radioNameAsc to
     * radioCatDesc, so a subclass must pass them in that order. optionGroup comes from the
     * titleGroup argument and label from titleRadioLabel; these fields keep the argument's
     * name-based role only through that assignment.
     */
    protected RadioGroupBinding(Object bindingComponent, View root, int localFieldCount,
                                RadioButton radioNameAsc,
                                RadioButton radioNameDesc,
                                RadioButton radioDateAsc,
                                RadioButton radioDateDesc,
                                RadioButton radioCatAsc,
                                RadioButton radioCatDesc,
                                android.widget.RadioGroup titleGroup, android.widget.RadioGroup dateGroup,
                                android.widget.RadioGroup categoryGroup, TextView titleRadioLabel,
                                TextView dateRadioLabel, TextView categoryRadioLabel) {
        super(bindingComponent, root, localFieldCount);
        this.radioOption1 = radioNameAsc;
        this.radioOption2 = radioNameDesc;
        this.radioOption3 = radioDateAsc;
        this.radioOption4 = radioDateDesc;
        this.radioOption5 = radioCatAsc;
        this.radioOption6 = radioCatDesc;
        this.optionGroup = titleGroup;
        this.label = titleRadioLabel;
    }

    public abstract void setSelectedOption(@Nullable SortModeUIModel option);
}
