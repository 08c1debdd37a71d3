/*
 * Connects FontSizeSettingAct's six view fields to views found by id, and clears them again. The
 * short constructor searches the activity window's decor view. Each lookup is required and checked
 * against the field's type, and unbind nulls every field.
 */
package com.sy.shenyou.ui.mine.act;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.shenyou.R;

public class FontSizeSettingAct_ViewBinding implements Unbinder {
  private FontSizeSettingAct target;

  @UiThread
  public FontSizeSettingAct_ViewBinding(FontSizeSettingAct target) {
    // Uses the whole window as the search root, so every id must be present in the activity's
    // current layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FontSizeSettingAct_ViewBinding(FontSizeSettingAct target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has a
    // different type.
    target.sebFontSize = Utils.findRequiredViewAsType(source, R.id.eb_font_size, "field 'sebFontSize'", SeekBar.class);
    target.llTextItem = Utils.findRequiredViewAsType(source, R.id.ll_text_item, "field 'llTextItem'", LinearLayout.class);
    target.rcRight = Utils.findRequiredViewAsType(source, R.id.rc_right, "field 'rcRight'", CircleImageView.class);
    target.rcIcBubbleRight = Utils.findRequiredViewAsType(source, R.id.rc_ic_bubble_right, "field 'rcIcBubbleRight'", TextView.class);
    target.rcIcBubbleLeft2 = Utils.findRequiredViewAsType(source, R.id.rc_ic_bubble_left2, "field 'rcIcBubbleLeft2'", TextView.class);
    target.rcIcBubbleLeft3 = Utils.findRequiredViewAsType(source, R.id.rc_ic_bubble_left3, "field 'rcIcBubbleLeft3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FontSizeSettingAct target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sebFontSize = null;
    target.llTextItem = null;
    target.rcRight = null;
    target.rcIcBubbleRight = null;
    target.rcIcBubbleLeft2 = null;
    target.rcIcBubbleLeft3 = null;
  }
}
