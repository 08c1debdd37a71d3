/*
 * Focusable full-width popup for entering a pay password. The constructor inflates the layout,
 * keeps the four labels for the chained setters, wires the close button to dismiss and watches the
 * password field. The setters only change text; showing the window is left to PopupWindow's own
 * show methods.
 */
package com.sy.shenyou.widget.paywindow;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sy.shenyou.R;

/**
 * Pay password window: shows what is paid (tip, type, amount, unit) and hands the six-digit
 * password to the listener as soon as it is complete.
 */
public class PayWindow extends PopupWindow {
    private final TextView tvTip, tvType, tvMoney, tvName;
    private OnPasswordFinishedListener listener;

    public PayWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_pay_window, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View v = getContentView();
        tvTip = v.findViewById(R.id.pay_window_tip);
        tvType = v.findViewById(R.id.pay_window_type);
        tvMoney = v.findViewById(R.id.pay_window_money);
        tvName = v.findViewById(R.id.pay_window_name);
        v.findViewById(R.id.pay_window_close).setOnClickListener(x -> dismiss());
        ((EditText) v.findViewById(R.id.pay_window_psw)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void onTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void afterTextChanged(Editable s) {
                // Runs after every edit but reports only when the text is exactly six characters
                // long. Typing the sixth character reports once, and deleting it and typing it
                // again reports again. Nothing happens while no listener is set, and the field is
                // not cleared after a report.
                if (s.length() == 6 && listener != null) listener.onFinish(s.toString());
            }
        });
    }

    public void setOnPasswordFinishedListener(OnPasswordFinishedListener listener) {
        this.listener = listener;
    }

    /**
     * Each setter returns this so calls can be chained, as in setTip(tip).setMoney(money).
     */
    public PayWindow setTip(String tip) {
        tvTip.setText(tip);
        return this;
    }

    public PayWindow setType(String type) {
        tvType.setText(type);
        return this;
    }

    public PayWindow setMoney(String money) {
        tvMoney.setText(money);
        return this;
    }

    public PayWindow setName(String name) {
        tvName.setText(name);
        return this;
    }
}
