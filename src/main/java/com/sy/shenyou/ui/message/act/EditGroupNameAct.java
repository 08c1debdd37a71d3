/*
 * Edits a group's name. The current name is shown in the field, and the title bar's save button
 * sends the trimmed text to the server through XPGroupModuleUtil. Only on success is
 * MY_EDIT_GROUP_NAME posted with the new name and the screen closed, so listeners see the name
 * only once the server has accepted it.
 */
package com.sy.shenyou.ui.message.act;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.message.util.XPGroupModuleUtil;

/** 修改群聊名称: saves through the server and hands the new name back as MY_EDIT_GROUP_NAME. */
public class EditGroupNameAct extends MyTitleBarActivity {
    private String groupId;
    private String name;
    EditText etName;

    public static void actionStart(Context context, String groupId, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("groupId", groupId);
        bundle.putString("name", name);
        IntentUtil.intentToActivity(context, EditGroupNameAct.class, bundle);
    }

    @Override
    protected void initData(Bundle bundle) {
        groupId = bundle.getString("groupId");
        name = bundle.getString("name");
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_edit_group_name;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "修改群聊名称", "保存");
        setRightLayoutClickListener(v -> save());
    }

    @Override
    public void initViewAndUtil() {
        etName = findViewById(R.id.et_name);
        // If the bundle had no name this sets null, which an EditText shows as empty.
        etName.setText(name);
    }

    @Override
    public void initNetLink() {
    }

    private void save() {
        // Because of the trim, a name made only of spaces counts as empty and is refused before
        // any request is made.
        final String s = etName.getText().toString().trim();
        if (s.isEmpty()) {
            showToast("请输入群聊名称");
            return;
        }
        // Only the name is set here; the other fields are sent as null and -1.
        new XPGroupModuleUtil(this).httpUpDateGroupMessage(getSessionId(), groupId, s, null, null, -1, null, new RequestCallBack() {
            @Override
            public void success(Object data) {
                // s is the trimmed text, so "  Team " is posted as "Team".
                postEvent(MessageEvent.MY_EDIT_GROUP_NAME, s);
                finish();
            }
        });
    }
}
