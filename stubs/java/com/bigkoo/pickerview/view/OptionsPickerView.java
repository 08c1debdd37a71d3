/* Stand-in for Android-PickerView's OptionsPickerView: up to three linked option wheels; confirm
 * hands the selected positions to OnOptionsSelectListener (stubs/). */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker[] w = new NumberPicker[3];
    private final int[] sel = new int[3];
    private List<T> o1;
    private List<List<T>> o2;
    private List<List<List<T>>> o3;

    public OptionsPickerView(PickerOptions o) {
        super(o);
        setSelectOptions(o.option1, o.option2, o.option3);
        for (int i = 0; i < 3; i++) {
            final int level = i;
            w[i] = addWheel();
            w[i].setOnValueChangedListener((p, old, now) -> {
                sel[level] = now;
                for (int j = level + 1; j < 3 && mPickerOptions.restoreItem; j++) sel[j] = 0;
                refresh();
            });
        }
        refresh();
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        o1 = options1;
        o2 = options2;
        o3 = options3;
        refresh();
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        sel[0] = option1;
        sel[1] = option2;
        sel[2] = option3;
        refresh();
    }

    private void refresh() {
        if (w[2] == null) return;
        List<?> items = o1;
        for (int i = 0; i < 3; i++) {
            int n = items == null ? 0 : items.size();
            sel[i] = Math.max(0, Math.min(sel[i], n - 1));
            w[i].setVisibility(items == null ? View.GONE : View.VISIBLE);
            String[] texts = new String[Math.max(1, n)];
            texts[0] = "";
            for (int k = 0; k < n; k++) {
                // Every item carries its label here; by default the library shows a label only
                // beside the selected item.
                texts[k] = items.get(k) + label(i);
            }
            w[i].setDisplayedValues(null);
            w[i].setMinValue(0);
            w[i].setMaxValue(texts.length - 1);
            w[i].setDisplayedValues(texts);
            w[i].setValue(sel[i]);
            w[i].setWrapSelectorWheel(mPickerOptions.cyclic);
            List<?> next = i == 0 ? o2 : i == 1 && o3 != null && sel[0] < o3.size() ? o3.get(sel[0]) : null;
            items = next == null || n == 0 || sel[i] >= next.size() ? null : (List<?>) next.get(sel[i]);
        }
    }

    @Override
    protected void returnData(View clicked) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(sel[0], sel[1], sel[2], clicked);
        }
    }
}
