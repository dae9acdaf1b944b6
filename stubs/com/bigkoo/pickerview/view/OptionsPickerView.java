// Stand-in for Android-PickerView's OptionsPickerView (one level, as the app uses it): holds the items
// given by setPicker, shows them on a wheel, and returnData() (the submit button) calls the app's
// OnOptionsSelectListener with the chosen index (levels 2 and 3 are 0). Tests: setSelectOptions(i) then
// returnData(), or show() and click the submit text in the dialog.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private List<T> mOptions1Items = new ArrayList<>();
    private int option1;
    private NumberPicker wheel;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    public void setPicker(List<T> optionsItems) {
        mOptions1Items = optionsItems == null ? new ArrayList<T>() : optionsItems;
        option1 = 0;
        syncWheel();
    }

    public List<T> getOptions1Items() {
        return mOptions1Items;
    }

    /** Moves the wheel to this index. */
    public void setSelectOptions(int option1) {
        this.option1 = option1;
        syncWheel();
    }

    public int getSelectOptions1() {
        return option1;
    }

    @Override
    public void returnData() {
        // The choice is what the wheel shows, as the user turned it.
        if (wheel != null) {
            option1 = wheel.getValue();
        }
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(option1, 0, 0, null);
        }
    }

    @Override
    protected View createContentView(Context context) {
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(mPickerOptions.textSizeContent * context.getResources().getDisplayMetrics().scaledDensity);
        }
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> option1 = newVal);
        syncWheel();
        return wheel;
    }

    private void syncWheel() {
        if (wheel == null) {
            return;
        }
        int size = mOptions1Items.size();
        String[] labels = new String[Math.max(size, 1)];
        labels[0] = "";
        for (int i = 0; i < size; i++) {
            labels[i] = String.valueOf(mOptions1Items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setWrapSelectorWheel(mPickerOptions.cyclic1);
        if (option1 >= 0 && option1 < labels.length) {
            wheel.setValue(option1);
        }
    }
}
