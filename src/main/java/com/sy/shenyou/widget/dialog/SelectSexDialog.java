/*
 * Bottom-anchored gender picker built from the dialog_select_sex layout and sized to the display
 * width. The man and woman rows pass the clicked view to the listener and then dismiss. The cancel
 * view only dismisses, so the listener has no cancel callback. setSex marks the current choice by
 * swapping the selected and unselected check images on the two icons. The dialog is built in the
 * constructor, so setSex can be called before show to reflect a stored value.
 */
package com.sy.shenyou.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.sy.core.common.widget.dialog.MyCustomDialog;
import com.sy.shenyou.R;
import com.sy.shenyou.utils.xp.XPBaseUtil;

/**
 * Description: 自定义dialog，自定义View
 */

public class SelectSexDialog extends XPBaseUtil {

    private MyCustomDialog dialog;

    private OnSelectPhotoClickListener onSelectPhotoClickListener;

    private View.OnClickListener onClickSaveListener;
    
    public SelectSexDialog(Context context, OnSelectPhotoClickListener l) {
        super(context);
        this.onSelectPhotoClickListener = l;
        initDialog();
    }

    private void initDialog() {
        // The WindowManager supplies the default display width passed to setWidth below, so the
        // sheet spans the screen.
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        dialog = new MyCustomDialog.Builder(getContext())
                .view(R.layout.dialog_select_sex)
                .gravity(MyCustomDialog.DialogGravity.CENTER_BOTTOM)
                .viewOnclick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel closes without notifying the listener.
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.rl_man, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Choosing a row does not update the icons; call setSex to mark a new
                        // choice.
                        onSelectPhotoClickListener.onMan(v);
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.rl_woman, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSelectPhotoClickListener.onWoman(v);
                        dialog.dismiss();
                    }
                })
                .isClickOutSide(true)
                .alpha(0.5f)
                .setWidth(manager.getDefaultDisplay().getWidth())
               .build();
    }

    /**
     * Looks up ll_save in this layout's root and sets it VISIBLE or GONE.
     */
    public void setSaveShow(boolean show) {
        View view = dialog.getRootView().findViewById(R.id.ll_save);
        if (show) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
    
    public void setOtherShow() {
       
    }
    
    public void setSaveListener(View.OnClickListener l) {
        onClickSaveListener = l;
    }
    
    /**
     * A sex of 0 marks the man icon selected and 1 marks the woman icon. Any other value, for
     * example 2, leaves both images as they were. The drawables are loaded with ContextCompat from
     * getActivity().
     */
    public void setSex(int sex) {
        ImageView ivWoman = dialog.getRootView().findViewById(R.id.iv_woman);
        ImageView ivMan = dialog.getRootView().findViewById(R.id.iv_man);
        if (sex == 0) {
            ivMan.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.xx_sel));
            ivWoman.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.xx_unsel));
        } else if (sex == 1){
            ivMan.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.xx_unsel));
            ivWoman.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.xx_sel));
        }
    }
    
    public void show() {
        dialog.show();
    }

    public void close() {
        dialog.dismiss();
    }

    /**
     * There is no cancel method, because the cancel view dismisses without a callback.
     */
    public interface OnSelectPhotoClickListener{
        public void onMan(View view);
        public void onWoman(View view);
    }


}
