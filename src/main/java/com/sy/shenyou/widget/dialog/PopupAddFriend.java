/*
 * Inflates a menu of four buttons into a BasePopupWindow that drops down under an anchor view.
 * Each button calls its own PopupClickListener method and then closes the popup. The constructor
 * builds the popup once. The two showPopup overloads display it, and dismissPopup and closePopup
 * both just dismiss it.
 */
package com.sy.shenyou.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.sy.core.common.widget.popupwindow.BasePopupWindow;
import com.sy.shenyou.R;
import com.sy.shenyou.utils.xp.XPBaseUtil;

/**
 * 添加好友菜单
 */

public class PopupAddFriend extends XPBaseUtil {

    private PopupClickListener popupClickListener;
    private Context context;
    View popupView;//这个是你的弹出框布局
    BasePopupWindow popupWindow;

    public PopupAddFriend(Context context, PopupClickListener popupClickListener) {
        super(context);
        this.context = context;
        this.popupClickListener = popupClickListener;

        initPopup();
    }

    public void initPopup() {
        // Inflated with no parent view, so the root's layout params do not affect the popup's
        // size.
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_add_friend, null);
        // The popup is built from getActivity while the layout is inflated from getContext.
        popupWindow = new BasePopupWindow(getActivity());
        popupWindow.setContentView(popupView);

        //背景不变暗
        popupWindow.setShowAlpha(0);



       Button btnGroupChat = (Button) popupView.findViewById(R.id.btn_group_chat);
        Button btnAddFriend = (Button) popupView.findViewById(R.id.btn_add_friend);
        Button btnChat = (Button) popupView.findViewById(R.id.btn_chat);
        Button btnScan = (Button) popupView.findViewById(R.id.btn_scan);


        btnGroupChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the popup closes.
                popupClickListener.onClickGroupChat();
                popupWindow.dismiss();
            }
        });
        btnAddFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupClickListener.onClickAddFriend();
                popupWindow.dismiss();
            }
        });
       btnChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupClickListener.onClickChat();
                popupWindow.dismiss();
            }
        });
        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupClickListener.onClickScan();
                popupWindow.dismiss();
            }
        });
    }

    public void showPopup(View view) {
        // Places the popup just below the anchor, aligned to its left edge.
        popupWindow.showAsDropDown(view);
    }

    public void dismissPopup() {
        popupWindow.dismiss();
    }

    /**
     * Offsets the popup from the anchor's bottom-left corner by x and y pixels.
     */
    public void showPopup(View view,int x,int y) {
        popupWindow.showAsDropDown(view,x,y);
    }

    public void closePopup() {
        // Does the same thing as dismissPopup.
        popupWindow.dismiss();
    }



    public interface PopupClickListener {//点击事件监听


         void onClickGroupChat();

         void onClickAddFriend();

         void onClickChat();

         void onClickScan();
    }

}
