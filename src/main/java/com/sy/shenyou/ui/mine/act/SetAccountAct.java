/*
 * Lets the user set an account name, showing their current nick and avatar from UserData. Tapping
 * the title bar's right text checks the edit field and, if the text passes, sends it through
 * MsgUtil.httpSetBgtNo. On success the name is stored in UserData, MessageEvent.MY_SET_NO is
 * posted and the screen closes. Any rejection, local or from the server, is shown in one shared
 * PublicHintDialog.
 */
package com.sy.shenyou.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.base.StringUtil;
import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.UserData;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.mine.util.MsgUtil;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.widget.dialog.PublicHintDialog;

import org.json.JSONObject;

public class SetAccountAct extends MyTitleBarActivity {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.edit_account)
    EditText editAccount;


    /**
     * One dialog instance is reused for every check failure and for the server's error text.
     */
    private PublicHintDialog publicHintDialog;
    private MsgUtil msgUtil;

    @Override
    public void initViewAndUtil() {
        initRightListener();
        publicHintDialog = new PublicHintDialog(this);
        msgUtil = new MsgUtil(this);
        tvName.setText(UserData.getInstance().getNick());
        GlideUtil.loadImageAppUrl(this, UserData.getInstance().getAvatar(), ivHead);
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.setaccount_act_title), getString(R.string.setaccount_act_title_right));
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_set_account;
    }

    public static void actionStart(Context c) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(c, SetAccountAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initRightListener() {
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three checks run in order, all with the same message: the text is not empty, its
                // first character is a letter, and it has at least six characters. For example,
                // "a12345" passes, "1abcde" fails the letter check and "abc" fails the length
                // check. Character.isLetter also accepts letters outside the Latin alphabet.
                if (TextUtils.isEmpty(editAccount.getText()) || StringUtil.isEmpty(editAccount.getText().toString())) {
                    publicHintDialog.setContent("账号格式错误，请重新设置");
                    publicHintDialog.getDialog().show();

                } else if (!Character.isLetter(editAccount.getText().charAt(0))) {
                    publicHintDialog.setContent("账号格式错误，请重新设置");
                    publicHintDialog.getDialog().show();

                } else if (String.valueOf(editAccount.getText()).length() < 6) {
                    publicHintDialog.setContent("账号格式错误，请重新设置");
                    publicHintDialog.getDialog().show();

                } else {
                    final String account = String.valueOf(editAccount.getText());
                    msgUtil.httpSetBgtNo(account, new RequestCallBack() {
                        @Override
                        public void success(Object b) {
                            // UserData and the listeners to MY_SET_NO are updated only after the
                            // server accepts the name.
                            UserData.getInstance().setSyNumber(account);
                            postEvent(MessageEvent.MY_SET_NO, account);
                            showToast("设置成功");
                            finish();
                        }

                        @Override
                        public void error(Object b) {
                            super.error(b);

                            // The error payload is cast to JSONObject and its "desc" is shown.
                            // optString gives an empty string when that key is missing.
                            JSONObject jsonObject = (JSONObject) b;
                            String desc = jsonObject.optString("desc");
                            publicHintDialog.setContent(desc);
                            publicHintDialog.getDialog().show();
                        }
                    });
                }
            }
        });
    }

}
