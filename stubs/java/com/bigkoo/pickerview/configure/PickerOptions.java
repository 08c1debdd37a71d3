/* Stand-in for Android-PickerView's PickerOptions: what the builders collect for the picker (stubs/). */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public String textTitle = "", textCancel = "Cancel", textSubmit = "OK";
    public int textColorTitle = 0xFF000000, textColorCancel = 0xFF057DFF, textColorConfirm = 0xFF057DFF;
    public int bgColorTitle = 0xFFF5F5F5, bgColorWheel = 0xFFFFFFFF, textSizeTitle = 18, textSizeContent = 18;
    public boolean cancelable = true, cyclic, isDialog, restoreItem;
    public int option1, option2, option3;
    public String[] labels = new String[6];
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date, startDate, endDate;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
