/* Stand-in for Android-PickerView's OptionsPickerBuilder (stubs/). */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder extends BasePickerBuilder<OptionsPickerBuilder> {
    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        super(new PickerOptions(context));
        o.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setSelectOptions(int option1) {
        // The library's one-argument form sets only option1; this one also resets option2 and
        // option3 to 0.
        return setSelectOptions(option1, 0, 0);
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        o.option1 = option1;
        o.option2 = option2;
        o.option3 = option3;
        return this;
    }

    public OptionsPickerBuilder isRestoreItem(boolean restore) {
        o.restoreItem = restore;
        return this;
    }

    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
        o.labels = new String[]{label1, label2, label3};
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(o);
    }
}
