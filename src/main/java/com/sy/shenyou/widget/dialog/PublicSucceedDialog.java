/*
 * Shows a centered one-button notice for success, failure or error, built with MyCustomDialog from
 * the dialog_public_succeed layout. The constructor builds the dialog once and caches the content
 * and confirm TextViews. The setters therefore work on the same views whether they are called
 * before or after show(). By default the confirm button dismisses the dialog, the backdrop alpha
 * is 0.4 and isClickOutSide is set to true.
 */
package com.sy.shenyou.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sy.core.common.widget.dialog.MyCustomDialog;
import com.sy.shenyou.R;
import com.sy.shenyou.utils.xp.XPBaseUtil;

/**
 * 公共成功、失败、异常提示
 */

public class PublicSucceedDialog extends XPBaseUtil {

    /**
     * Built once in the constructor; show, close and getRootDialog all act on this single
     * instance.
     */
    private MyCustomDialog dialog;

    TextView tvContent;

    TextView tvYes;

    public PublicSucceedDialog(Context context) {
        super(context);
        initDialog();
    }

    private void initDialog(){
        // The anonymous listener reads the dialog field only when clicked, after build() has
        // assigned it, which is why it can refer to dialog inside its own builder chain.
        dialog = new MyCustomDialog.Builder(getContext()).view(R.layout.dialog_public_succeed)
                .gravity(MyCustomDialog.DialogGravity.CENTER)
                .viewOnclick(R.id.tv_yes, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .alpha(0.4f)
                .isClickOutSide(true)
                .build();

        // The views are looked up once here, and every setter below relies on these cached
        // references instead of searching the root view again.
        tvContent = dialog.getRootView().findViewById(R.id.tv_content);
        tvYes = dialog.getRootView().findViewById(R.id.tv_yes);

    }

    /**
     * 内容展示
     * @param content
     */
    public void setContent(String content){

        tvContent.setText(content);
    }

    /**
     * 设置内容以及确定按钮内容
     * @param content
     * @param yesText
     */
    public void setTextContent(String content,String yesText){

        tvContent.setText(content);
        tvYes.setText(yesText);
    }

    /**
     * 设置字体颜色
     * @param content
     * @param yesText
     */
    public void  setTextColor(int content,int yesText){

        // Both arguments are color resource ids, not color values; ContextCompat.getColor turns
        // each one into an actual color using the current context.
        tvContent.setTextColor(ContextCompat.getColor(getContext(),content));
        tvYes.setTextColor(ContextCompat.getColor(getContext(),yesText));
    }

    /**
     * 添加点击事件
     * @param onClickListener1 内容,点击事件
     * @param onClickListener2 确定,点击事件
     */
    public void setClickListener(View.OnClickListener onClickListener1,View.OnClickListener onClickListener2){

        // The listeners are set straight on the cached views; passing null for either argument
        // clears that view's listener.
        tvContent.setOnClickListener(onClickListener1);
        tvYes.setOnClickListener(onClickListener2);
    }

    /**
     * 展示
     */
    public void show(){

        dialog.show();
    }

    /**
     * 获取dialog
     * @return
     */
    public Dialog getRootDialog(){

        // Returns the MyCustomDialog typed as a plain Dialog, so callers can work with it through
        // the standard Dialog API.
        return dialog;
    }

    /**
     * 隐藏
     */
    public void close(){
        dialog.dismiss();
    }

}
