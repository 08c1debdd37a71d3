/*
 * Edits a single name in a text field and handles it according to the type extra. Type 0 sends a
 * new nickname through AlterNameUtil, type 1 posts it as a MY_INFORMATION_NICK event and closes,
 * and type 2 returns it to the caller as the EXTRA_NAME result. initData reads the starting name,
 * type and group id from the launch bundle, and both initTitle and initViewAndUtil depend on the
 * type it stores. For types 0 and 1, the edit listener enables the title's right button only while
 * the text is non-empty and differs from the starting name.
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
import com.sy.core.common.tools.click.ClickUtils;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.message.util.XPGroupModuleUtil;
import com.sy.shenyou.ui.mine.util.AlterNameUtil;

/**
 * 修改名字界面
 */
public class AlterNameAct extends MyTitleBarActivity {
  private String nick;
  @BindView(R.id.edit_nick_name)
  EditText editNickName;
  private AlterNameUtil alterNameUtil;
  /**
   * Tracks the right button's enabled state and is checked first in its click handler.
   */
  private boolean clickable = false;
  private int type;
  private String groupId;
  private XPGroupModuleUtil xpGroupModuleUtil;


  @Override
  protected int layoutResID() {
    return R.layout.activity_alter_name;
  }

  @Override
  public void initViewAndUtil() {
    StatusBarManager.newInstance().initStatusBar((AppCompatActivity)getActivity(), false, R.color.colorF6F6F6);
    alterNameUtil = new AlterNameUtil(getActivity());
    xpGroupModuleUtil = new XPGroupModuleUtil(this);
    // Only types 0 and 1 track edits. For type 2 no listener is attached, so the button stays
    // enabled by the lines below even for unchanged or empty text.
    if (type == 0 || type == 1) {
      initEdit();
    }
    clickable = true;
    getRightTextView().setEnabled(true);
    fillView();
  }
  private void fillView() {
    EditUtil.setText(editNickName, nick);
  }
  @Override protected void initData(Bundle bundle) {
    super.initData(bundle);
    // The name is read under the key held in the altername_act_nick string resource, while
    // actionStart stores it under "nick"; the field fills only when the two keys are equal.
    nick = bundle.getString(getString(R.string.altername_act_nick));
    type = bundle.getInt("type");
    // When the bundle has no group id, the current groupId is kept, which is null on first
    // creation.
    groupId = bundle.getString("groupId", groupId);
  }
  private void initEdit() {
    EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
      @Override
      public void haveNull(EditText editText) {
        getRightTextView().setEnabled(false);
        clickable = false;
      }

      @Override
      public void allFill() {
        // Text equal to the starting name counts as unchanged and keeps the button disabled.
        if (nick.equals(EditUtil.getEditString(editNickName))) {
          clickable = false;
          getRightTextView().setEnabled(false);
          return;
        }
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
    if (type == 0) {
      setTitle(true, getString(R.string.altername_act_title), getString(R.string.altername_act_right_text));
    } else if (type == 1) {
      setTitle(true, getString(R.string.altername_act_title2), getString(R.string.altername_act_right_text2));
    } else if (type == 2) {
      setTitle(true, getString(R.string.altername_act_title3), getString(R.string.altername_act_right_text));
    }

    setRightLayoutClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (!clickable) {
          return;
        }
        // A false result from isFastClick ends the handler, so the click is ignored.
        if (!ClickUtils.isFastClick()) {
          return;
        }

        // For example, a 16-character name is rejected with a toast, while 15 characters pass.
        if (EditUtil.getEditString(editNickName).length() > 15) {
          showToast("昵称不能超过15个字符");
          return;
        }

        //个人昵称
        if (type == 0) {
          // The callback is empty, so the screen stays open after the request.
          alterNameUtil.alterNick(EditUtil.getEditString(editNickName), new RequestCallBack() {
            @Override
            public void success(Object o) {
            }
          });
          return;
        }
        if (type == 1) {
          postEvent(MessageEvent.MY_INFORMATION_NICK, EditUtil.getEditString(editNickName));
          finish();
          return;
        }
        if (type == 2) {
          complete();
        }
      }
    });
  }
  private void complete() {
    Intent intent = getIntent();
    intent.putExtra("EXTRA_NAME", EditUtil.getEditString(editNickName));
    setResult(Activity.RESULT_OK, intent);
    finish();
  }
  //昵称
  public static void actionStart(Context context, String nick, int type) {
    Bundle bundle = new Bundle();
    bundle.putString("nick", nick);
    bundle.putInt("type", type);
    IntentUtil.intentToActivity(context, AlterNameAct.class, bundle);
  }
  //群昵称
  public static void actionStart(Activity activity, String nick, int type, String groupId) {
    Bundle bundle = new Bundle();
    bundle.putString("nick", nick);
    bundle.putInt("type", type);
    bundle.putString("groupId", groupId);
    // Starts the screen for a result with request code 20; complete() later returns the edited
    // name to that request.
    IntentUtil.intentToActivity(activity, AlterNameAct.class, bundle, 20);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }
}
