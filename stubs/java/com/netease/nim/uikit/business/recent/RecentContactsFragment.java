/* Stand-in for the NetEase IM UIKit's RecentContactsFragment: the session list, read from the IM SDK
 * through the app's RecentDataAdapter, newest first, reloaded when the SDK reports changed sessions;
 * a tap opens the chat (stubs/) */
package com.netease.nim.uikit.business.recent;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.model.RecentDataAdapter;
import com.netease.nim.uikit.business.contact.core.query.TextSearcher;
import com.netease.nim.uikit.business.contact.core.viewholder.AbsRecentViewHolder;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the sessions as a plain ListView fed by the app's RecentDataAdapter, each row two lines of
 * text without an avatar, and opens the chat on a tap. The UIKit's fragment uses its own
 * RecyclerView adapter and also offers long-press actions on a session, such as deleting it or
 * pinning it on top.
 */
public class RecentContactsFragment extends Fragment {
    public static final int ITEM_RECENT = 1;
    private RecentDataAdapter adapter;
    private final Observer<List<RecentContact>> changed = r -> {
        if (adapter != null) adapter.load(true);
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Activity a = requireActivity();
        ListView list = new ListView(a);
        adapter = new RecentDataAdapter(a, null, query -> {
            List<AbsContactItem> items = new ArrayList<>();
            for (RecentContact r : NIMClient.getService(MsgService.class).queryRecentContactsBlock()) {
                if (query == null || TextSearcher.contains(false, name(r), query.text)) items.add(new RecentItem(r));
            }
            return items;
        });
        adapter.addViewHolder(ITEM_RECENT, RecentHolder.class);
        list.setAdapter(adapter);
        list.setOnItemClickListener((p, v, position, id) -> {
            RecentContact r = ((RecentItem) adapter.getItem(position)).recent;
            if (r.getSessionType() == SessionTypeEnum.Team) NimUIKit.startTeamSession(a, r.getContactId());
            else NimUIKit.startP2PSession(a, r.getContactId());
        });
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(changed, true);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.load(true);
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(changed, false);
        super.onDestroyView();
    }

    /** A team's name, else the user's display name. */
    static String name(RecentContact r) {
        Team t = r.getSessionType() == SessionTypeEnum.Team ? NimUIKit.getTeamProvider().getTeamById(r.getContactId()) : null;
        return t != null ? t.getName() : UserInfoHelper.getUserDisplayName(r.getContactId());
    }

    public static class RecentItem extends AbsContactItem {
        public final RecentContact recent;

        RecentItem(RecentContact recent) {
            this.recent = recent;
        }

        @Override
        public int getItemType() {
            return ITEM_RECENT;
        }
    }

    public static class RecentHolder extends AbsRecentViewHolder<RecentItem> {
        private TextView title, detail;

        @Override
        protected View inflate(LayoutInflater inflater) {
            LinearLayout l = new LinearLayout(context);
            l.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            l.setPadding(pad, pad, pad, pad);
            l.addView(title = new TextView(context));
            l.addView(detail = new TextView(context));
            return l;
        }

        @Override
        public void refresh(BaseAdapter adapter, int position, RecentItem item) {
            RecentContact r = item.recent;
            title.setText(r.getUnreadCount() > 0 ? name(r) + " (" + r.getUnreadCount() + ")" : name(r));
            detail.setText(TimeUtil.getTimeShowString(r.getTime(), true) + "  " + (r.getContent() == null ? "" : r.getContent()));
        }
    }
}
