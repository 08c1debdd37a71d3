/* Stand-in for the setters Android-PickerView's builders share: they fill PickerOptions; the
 * look-only ones (divider, outside, centre colours, centre label) are kept by the real widget
 * only (stubs/). */
package com.bigkoo.pickerview.builder;

import com.bigkoo.pickerview.configure.PickerOptions;

@SuppressWarnings("unchecked")
public abstract class BasePickerBuilder<B extends BasePickerBuilder<B>> {
    protected final PickerOptions o;

    BasePickerBuilder(PickerOptions o) {
        this.o = o;
    }

    public B setTitleText(String text) { o.textTitle = text; return (B) this; }
    public B setCancelText(String text) { o.textCancel = text; return (B) this; }
    public B setSubmitText(String text) { o.textSubmit = text; return (B) this; }
    public B setTitleColor(int color) { o.textColorTitle = color; return (B) this; }
    public B setCancelColor(int color) { o.textColorCancel = color; return (B) this; }
    public B setSubmitColor(int color) { o.textColorConfirm = color; return (B) this; }
    public B setTitleBgColor(int color) { o.bgColorTitle = color; return (B) this; }
    public B setBgColor(int color) { o.bgColorWheel = color; return (B) this; }
    public B setTitleSize(int size) { o.textSizeTitle = size; return (B) this; }
    public B setContentTextSize(int size) { o.textSizeContent = size; return (B) this; }
    public B setOutSideCancelable(boolean cancelable) { o.cancelable = cancelable; return (B) this; }
    public B isCyclic(boolean cyclic) { o.cyclic = cyclic; return (B) this; }
    public B isDialog(boolean isDialog) { o.isDialog = isDialog; return (B) this; }
    public B setDividerColor(int color) { return (B) this; }
    public B setTextColorCenter(int color) { return (B) this; }
    public B setOutSideColor(int color) { return (B) this; }
    public B isCenterLabel(boolean centerLabel) { return (B) this; }
}
