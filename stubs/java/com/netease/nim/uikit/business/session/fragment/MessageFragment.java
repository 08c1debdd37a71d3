/* Stand-in for the NetEase IM UIKit's MessageFragment: a session's messages from the IM SDK, shown
 * through the registered view holders, with a text input and the session's actions below (in the
 * view R.id.messageActivityBottomLayout) and the customization's buttons above (stubs/) */
package com.netease.nim.uikit.business.session.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.sy.shenyou.R;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends Fragment implements MessageListPanelHelper.LocalMessageObserver {
    protected String sessionId;
    protected SessionTypeEnum sessionType;
    private final List<IMMessage> items = new ArrayList<>();
    private BaseMultiItemFetchLoadAdapter adapter;
    private ListView list;
    private List<BaseAction> actions = new ArrayList<>();
    private final Observer<List<IMMessage>> incoming = ms -> {
        for (IMMessage m : ms) onAddMessage(m);
    };
    private final Observer<IMMessage> status = m -> {
        if (adapter != null) adapter.notifyDataSetChanged();
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        sessionId = args.getString(MessageActivity.EXTRA_ACCOUNT);
        sessionType = SessionTypeEnum.typeOfValue(args.getInt(MessageActivity.EXTRA_TYPE));
        Activity a = requireActivity();
        LinearLayout root = new LinearLayout(a);
        root.setOrientation(LinearLayout.VERTICAL);
        SessionCustomization c = customization();
        if (c != null && c.buttons != null) {
            LinearLayout top = new LinearLayout(a);
            for (SessionCustomization.OptionsButton o : c.buttons) {
                ImageButton b = new ImageButton(a);
                b.setImageResource(o.iconId);
                b.setOnClickListener(v -> o.onClick(a, v, sessionId));
                top.addView(b);
            }
            root.addView(top);
        }
        // This stub lists messages in a plain ListView, where the UIKit's message list is a
        // RecyclerView.
        list = new ListView(a);
        list.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        list.setAdapter(adapter = new BaseMultiItemFetchLoadAdapter(items));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bottom = new LinearLayout(a), input = new LinearLayout(a), bar = new LinearLayout(a);
        bottom.setId(R.id.messageActivityBottomLayout);
        bottom.setOrientation(LinearLayout.VERTICAL);
        root.addView(bottom);
        final EditText text = new EditText(a);
        input.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(a);
        send.setText(R.string.nim_send);
        send.setOnClickListener(v -> {
            if (TextUtils.isEmpty(text.getText())) return;
            sendMessage(MessageBuilder.createTextMessage(sessionId, sessionType, text.getText().toString()));
            text.setText("");
        });
        input.addView(send);
        bottom.addView(input);
        HorizontalScrollView scroll = new HorizontalScrollView(a);
        scroll.addView(bar);
        bottom.addView(scroll);
        actions = getActionList();
        for (int i = 0; i < actions.size(); i++) {
            final BaseAction action = actions.get(i);
            action.setContainer(new Container(a, sessionId, sessionType, this), i);
            Button b = new Button(a);
            b.setText(action.getTitleId());
            b.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
            b.setOnClickListener(v -> action.onClick());
            bar.addView(b);
        }
        IMMessage anchor = MessageBuilder.createEmptyMessage(sessionId, sessionType, 0);
        // Only the newest 100 messages are loaded, once, when the view is made; the UIKit loads
        // older history page by page as the user scrolls up.
        NIMClient.getService(MsgService.class).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, 100, true)
                .setCallback(new com.netease.nimlib.sdk.RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable e) {
                        if (result != null) for (IMMessage m : result) onAddMessage(m);
                    }
                });
        register(true);
        return root;
    }

    private void register(boolean on) {
        MsgServiceObserve o = NIMClient.getService(MsgServiceObserve.class);
        o.observeReceiveMessage(incoming, on);
        o.observeMsgStatus(status, on);
        MessageListPanelHelper.getInstance().registerObserver(this, on);
    }

    @Override
    public void onDestroyView() {
        register(false);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).setChattingAccount(sessionId, sessionType);
    }

    @Override
    public void onPause() {
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        super.onPause();
    }

    /** The session customization's actions (the one the chat was opened with, else the common one). */
    protected List<BaseAction> getActionList() {
        SessionCustomization c = customization();
        return c == null || c.actions == null ? new ArrayList<>() : c.actions;
    }

    private SessionCustomization customization() {
        SessionCustomization c = (SessionCustomization) getArguments().getSerializable(MessageActivity.EXTRA_CUSTOMIZATION);
        return c != null ? c : NimUIKit.getCommonSessionCustomization(sessionType);
    }

    /** Shows the message and sends it; the row follows its status. */
    public boolean sendMessage(IMMessage message) {
        onAddMessage(message);
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        return true;
    }

    @Override
    public void onAddMessage(IMMessage m) {
        if (m == null || adapter == null || !m.getSessionId().equals(sessionId) || m.getSessionType() != sessionType) return;
        for (IMMessage old : items) if (old.isTheSame(m)) return;
        items.add(m);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClearMessages(String account) {
        if (adapter == null || !TextUtils.equals(account, sessionId)) return;
        items.clear();
        adapter.notifyDataSetChanged();
    }

    /** Hands a result to the action whose makeRequestCode made its request code. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int i = (requestCode >> 8) - 1;
        if (i >= 0 && i < actions.size()) actions.get(i).onActivityResult(requestCode & 0xff, resultCode, data);
    }
}
