/*
 * Edits the remark shown for one friend. The friend arrives as a parcelable under "friendBean".
 * The text field starts with the first non-empty value among the NIM contact alias, the RongIM
 * remark and the friend's nickname. The title bar's "完成" button sends the text through
 * AlterRemarkUtil. After a successful save, one of two MessageEvents is posted, chosen by
 * getIsBlack(), and the screen closes.
 */
package com.sy.shenyou.ui.contact.act;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.netease.nim.uikit.api.NimUIKit;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.bar.statusbar.StatusBarManager;
import com.sy.core.common.tools.base.EditUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.FriendBean;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.contact.util.AlterRemarkUtil;
import com.sy.shenyou.utils.rongIM.MyRongIMUtil;

public class AlterRemarkAct extends MyTitleBarActivity {

    @BindView(R.id.edit_nick_name)
    EditText editNickName;

    private FriendBean friendBean;
    private AlterRemarkUtil alterRemarkUtil;

    @Override
    public void initViewAndUtil() {
        StatusBarManager.newInstance().initStatusBar((AppCompatActivity) getActivity(), false,R.color.colorF6F6F6);
        alterRemarkUtil =new AlterRemarkUtil(getActivity());
        initViewData();
    }

    private void initViewData() {
        // With no friend there is no account to look up, so the field keeps its layout default.
        if (friendBean==null)return;
        String remark = NimUIKit.getContactProvider().getAlias(friendBean.getUserAccid());
        // Fallback example: if NIM has no alias for the account and RongIM has no remark, the
        // nickname becomes the starting text.
        if (TextUtils.isEmpty(remark)){
            remark= MyRongIMUtil.getInstance(this).getRemarks(friendBean.getUserAccid());
        }
        if (TextUtils.isEmpty(remark)){
            remark=friendBean.getNick();
        }
        EditUtil.setText(editNickName,remark);
    }

    @Override
    protected void initTitle() {
        setTitle(true,"备注昵称","完成");
        setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRemark();
            }
        });
    }

    private void submitRemark() {
        // Only success is overridden here, and finish() is called only on success paths, so if the
        // save does not succeed the screen stays open with the typed text.
        alterRemarkUtil.setRemark(friendBean,editNickName,friendBean.getUserAccid(),-1,-1,new RequestCallBack(){
            @Override
            public void success(Object object) {
                // When getIsBlack() is 0, the remark list is refreshed first and UPDATE_REMARK is
                // posted only once that refresh succeeds. Otherwise MY_SET_STRANGER_REMARKS is
                // posted and the screen closes at once.
                if (friendBean.getIsBlack() == 0) {
                    // The account and the text are captured before the asynchronous refresh, so
                    // the event carries the values read when the save succeeded.
                    final String accountId = friendBean.getUserAccid();
                    final String remark = EditUtil.getEditString(editNickName);
                    Log.e("zxd","friendBeanno1="+friendBean.getSyNumber());
                    MyRongIMUtil.getInstance(AlterRemarkAct.this).refreshFansRemarksList(new RequestCallBack() {
                        @Override
                        public void success(Object object) {
                            Log.e("zxd","friendBeanno2="+friendBean.getSyNumber());
                            postEvent(MessageEvent.UPDATE_REMARK, accountId, remark);
                            finish();
                        }
                    });
                } else {
                    postEvent(MessageEvent.MY_SET_STRANGER_REMARKS, friendBean.getUserAccid(), EditUtil.getEditString(editNickName));
                    finish();
                }
            }
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Reads the same "friendBean" key that actionStart puts into the launch extras.
        friendBean = savedInstanceState.getParcelable("friendBean");
    }
    @Override
    protected int layoutResID() {
        return R.layout.activity_alter_remark;
    }

    @Override
    public void initNetLink() {

    }

    /**
     * Packs the friend into a Bundle under "friendBean", the key that initData reads back.
     */
    public static void actionStart(Context mContext, FriendBean mFriendBean) {
        Bundle extras = new Bundle();
        extras.putParcelable("friendBean", mFriendBean);
        IntentUtil.intentToActivity(mContext, AlterRemarkAct.class, extras);
    }

}
