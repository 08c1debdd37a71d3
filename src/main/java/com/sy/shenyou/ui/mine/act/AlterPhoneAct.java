/*
 * Collects a phone number on the shared name-editing layout and submits it through
 * AlterNameUtil.alterPhone, closing the screen only when the request succeeds. initEdit changes
 * the field's hint and attaches a listener that enables the right title button only while the text
 * is non-empty. The click handler checks the clickable flag before sending anything.
 */
package com.sy.shenyou.ui.mine.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.bar.statusbar.StatusBarManager;
import com.sy.core.common.tools.base.EditUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.ui.message.util.XPGroupModuleUtil;
import com.sy.shenyou.ui.mine.util.AlterNameUtil;

/**
 * 修改手机号界面
 */
public class AlterPhoneAct extends MyTitleBarActivity {
  private String nick;
  @BindView(R.id.edit_nick_name)
  EditText editNickName;
  private AlterNameUtil alterNameUtil;
  private boolean clickable = false;
  private int type;
  private String groupId;
  private XPGroupModuleUtil xpGroupModuleUtil;


  @Override
  protected int layoutResID() {
    // Reuses the name-editing layout, so the phone field is bound under edit_nick_name.
    return R.layout.activity_alter_name;
  }

  @Override
  public void initViewAndUtil() {
    StatusBarManager.newInstance().initStatusBar((AppCompatActivity)getActivity(), false, R.color.colorF6F6F6);
    alterNameUtil = new AlterNameUtil(getActivity());
    xpGroupModuleUtil = new XPGroupModuleUtil(this);
    initEdit();
    // Enabled here regardless of the field's content; the listener disables it once it reports
    // empty text.
    clickable = true;
    getRightTextView().setEnabled(true);
    fillView();
  }

  private void fillView() {
    EditUtil.setText(editNickName, nick);
  }

  @Override protected void initData(Bundle bundle) {
    super.initData(bundle);
  }

  private void initEdit() {
    editNickName.setHint("请输入你的手机号");
    EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
      @Override
      public void haveNull(EditText editText) {
        getRightTextView().setEnabled(false);
        clickable = false;
      }

      @Override
      public void allFill() {
        // Any non-empty text enables the button, with no comparison to a starting value and no
        // length limit.
        clickable = true;
        getRightTextView().setEnabled(true);
      }
    }, editNickName);
  }

  @Override
  public void initNetLink() {

  }

  @Override
  protected void initTitle() {
    getRightTextView().setEnabled(false);
    setTitle(true, getString(R.string.alterphone_act_title), getString(R.string.altername_act_right_text2));
    setRightLayoutClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (!clickable) {
          return;
        }
        // Sends the text without a length or format check, and the screen closes only in the
        // success callback.
        alterNameUtil.alterPhone(EditUtil.getEditString(editNickName), new RequestCallBack() {
          @Override
          public void success(Object o) {
            finish();
          }
        });
      }
    });
  }

  private void complete() {
    Intent intent = getIntent();
    intent.putExtra("EXTRA_NAME", EditUtil.getEditString(editNickName));
    setResult(Activity.RESULT_OK, intent);
    finish();
  }

  public static void actionStart(Context context) {
    // The screen takes no arguments and starts with an empty bundle.
    Bundle bundle = new Bundle();
    IntentUtil.intentToActivity(context, AlterPhoneAct.class, bundle);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }
}
