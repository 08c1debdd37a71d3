/*
 * Static helpers attach TextWatchers to EditTexts for form checks, length counters, decimal amount
 * input and search. Text is read through getEditString, so blank fields count as empty everywhere.
 * The Watcher base class lets most helpers override only afterTextChanged.
 */
package com.sy.core.common.tools.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.sy.core.common.widget.toast.MyToast;

public class EditUtil {
    /** Delay after the last keystroke before searchDelayed reports the text. */
    public static final long SEARCH_DELAY = 500;

    /**
     * Called after each text change by setEditStatusListener.
     */
    public interface EditStatusCallBack {
        void haveNull(EditText editText);

        void allFill();
    }

    public interface OnEditTextChangedCallBack {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }

    public interface SearchListener {
        void search(String text);
    }

    public interface SearchDelayedCallBack {
        void searchDelayed(String text);
    }

    /**
     * Trimming makes a field that holds only spaces count as empty.
     */
    public static String getEditString(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * The trimmed texts in argument order, or null after a toast of the first empty field's hint.
     */
    public static String[] getEditsStringAutoTip(Context context, EditText... edits) {
        // The loop stops at the first empty field: with three fields and the second blank, only
        // the second field's hint is toasted and null is returned. The third field is never read.
        String[] result = new String[edits.length];
        for (int i = 0; i < edits.length; i++) {
            result[i] = getEditString(edits[i]);
            if (result[i].isEmpty()) {
                CharSequence hint = edits[i].getHint();
                MyToast.showToast(context, TextUtils.isEmpty(hint) ? "请填写完整信息" : hint.toString());
                return null;
            }
        }
        return result;
    }

    /** The two passwords must be equal and at least minLength long; otherwise a toast and false. */
    public static boolean checkSamePsw(Context context, EditText psw, EditText confirm, int minLength) {
        // The length check runs first on trimmed text, so a short pair that also differs reports
        // only the length message.
        String a = getEditString(psw);
        if (a.length() < minLength) {
            MyToast.showToast(context, "密码不能少于" + minLength + "位");
            return false;
        }
        if (!a.equals(getEditString(confirm))) {
            MyToast.showToast(context, "两次输入的密码不一致");
            return false;
        }
        return true;
    }

    /** After every change: haveNull with the first empty field, or allFill when none is empty. */
    public static void setEditStatusListener(final EditStatusCallBack callBack, final EditText... edits) {
        // One runnable is shared by all the watchers and always scans every field in argument
        // order, whichever field changed. It runs only after a change, never at setup, so the
        // caller sets the initial state itself.
        final Runnable check = () -> {
            for (EditText e : edits) {
                if (TextUtils.isEmpty(getEditString(e))) {
                    callBack.haveNull(e);
                    return;
                }
            }
            callBack.allFill();
        };
        for (EditText e : edits) {
            e.addTextChangedListener(new Watcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    check.run();
                }
            });
        }
    }

    public static void setText(EditText editText, String text) {
        editText.setText(text == null ? "" : text);
        // Moves the cursor to the end of the new text.
        editText.setSelection(editText.getText().length());
    }

    /** Caps the length at max and shows "count/max" in countView. */
    public static void setMaxLength(EditText editText, final TextView countView, final int max) {
        // setFilters replaces any filters already on the field. The counter is set at once so it
        // is right before the first edit.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        countView.setText(editText.length() + "/" + max);
        editText.addTextChangedListener(new Watcher() {
            @Override
            public void afterTextChanged(Editable s) {
                countView.setText(s.length() + "/" + max);
            }
        });
    }

    public static void setMoneyEditType(EditText editText) {
        setMoneyEditType(editText, 2, null);
    }

    public static void setMoneyEditType(EditText editText, int digits) {
        setMoneyEditType(editText, digits, null);
    }

    /**
     * A decimal amount field: at most {@code digits} places after the point, a leading point
     * becomes "0.", and a leading 0 can only be followed by the point ("05" becomes "5").
     */
    public static void setMoneyEditType(final EditText editText, final int digits, final OnEditTextChangedCallBack callBack) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (callBack != null) callBack.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The fixes run in order. With digits 2, "1.234" becomes "1.23", ".5" becomes
                // "0.5" and "05" becomes "5". With digits 0, "1.5" is cut to "1." and the point
                // stays.
                String text = s.toString(), fixed = text;
                int dot = fixed.indexOf('.');
                if (dot >= 0 && fixed.length() - dot - 1 > digits) fixed = fixed.substring(0, dot + digits + 1);
                if (fixed.startsWith(".")) fixed = "0" + fixed;
                if (fixed.length() > 1 && fixed.charAt(0) == '0' && fixed.charAt(1) != '.') fixed = fixed.substring(1);
                // setText calls this watcher again with the corrected string. "007" goes to "07"
                // and then "7". The pass whose text is already correct reaches
                // callBack.onTextChanged, so the caller never sees the rejected text there.
                if (!fixed.equals(text)) {
                    editText.setText(fixed);
                    editText.setSelection(fixed.length());
                    return;
                }
                if (callBack != null) callBack.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (callBack != null) callBack.afterTextChanged(s);
            }
        });
    }

    /** Reports an emptied field to listener.search("") so the caller can show its full list again. */
    public static void setSearchAndNullListener(EditText editText, final SearchListener listener) {
        editText.addTextChangedListener(new Watcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change that leaves the field blank, including text made only of
                // spaces.
                if (s.toString().trim().isEmpty()) listener.search("");
            }
        });
    }

    /** Reports the trimmed text SEARCH_DELAY ms after the last change. */
    public static void searchDelayed(EditText editText, final SearchDelayedCallBack callBack) {
        // Posting through the main looper makes searchDelayed run on the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        editText.addTextChangedListener(new Watcher() {
            Runnable pending;

            @Override
            public void afterTextChanged(Editable s) {
                // Each change cancels the search still waiting. Typing "a", "ab" and "abc" less
                // than SEARCH_DELAY apart gives one call with "abc", SEARCH_DELAY ms after the
                // last keystroke.
                if (pending != null) handler.removeCallbacks(pending);
                // The text is captured at change time, so the delayed call reports it even if the
                // field changes while the call waits.
                final String text = s.toString().trim();
                pending = () -> callBack.searchDelayed(text);
                handler.postDelayed(pending, SEARCH_DELAY);
            }
        });
    }

    /**
     * Gives empty bodies for the two unused TextWatcher methods.
     */
    private abstract static class Watcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
