/*
 * Main screen: four fragment pages in a ViewPager, with a bottom bar of four tabs whose icon and
 * text follow the selected page. The title bar is hidden on pages 1 and 3; its right text opens
 * the friends' moments on page 2 and the add-friend popup otherwise. The unread badge on the first
 * tab is refreshed by onResume and by a NIM recent-contact observer, which is registered in
 * initViewAndUtil and removed in onDestroy.
 */
package com.sy.shenyou.ui.main.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.sy.api.util.IntentUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.MineInfoBean;
import com.sy.shenyou.ui.circle.act.CircleOfFriendsAct;
import com.sy.shenyou.ui.circle.act.CircleOfFriendsFgm;
import com.sy.shenyou.ui.contact.act.AddFriendAct;
import com.sy.shenyou.ui.main.fgm.AddressBookFgm;
import com.sy.shenyou.ui.main.fgm.MineFgm;
import com.sy.shenyou.ui.message.act.LaunchChatAct;
import com.sy.shenyou.ui.message.act.SelectUsersAct;
import com.sy.shenyou.ui.mine.act.ScanQRcodeAct;
import com.sy.shenyou.widget.dialog.PopupAddFriend;

import java.util.List;

/**
 * The main screen: four tabs (sessions, contacts, hot moments, mine) over a ViewPager; the first shows the unread count.
 * The title bar shows on the sessions tab, whose right text opens the add-friend menu, and on the moments tab, whose
 * right text opens the friends' moments.
 */
public class Main2Act extends MyTitleBarActivity {
    @BindView(R.id.viewPager) ViewPager viewPager;
    @BindView(R.id.iv_one) ImageView ivOne;
    @BindView(R.id.tv_one) TextView tvOne;
    @BindView(R.id.iv_two) ImageView ivTwo;
    @BindView(R.id.tv_two) TextView tvTwo;
    @BindView(R.id.iv_three) ImageView ivThree;
    @BindView(R.id.tv_three) TextView tvThree;
    @BindView(R.id.iv_four) ImageView ivFour;
    @BindView(R.id.tv_four) TextView tvFour;
    @BindView(R.id.tv_unread_num_one) TextView tvUnreadNumOne;
    @BindView(R.id.tv_unread_num_two) TextView tvUnreadNumTwo;
    @BindView(R.id.tv_unread_num_three) TextView tvUnreadNumThree;
    @BindView(R.id.tv_unread_num_four) TextView tvUnreadNumFour;

    /**
     * Kept in a field so the same instance can be unregistered in onDestroy. The list it receives
     * is ignored and the total is read again.
     */
    private final Observer<List<RecentContact>> recentObserver = list -> showUnread();
    /**
     * Set in initTitle after the click listener is attached, which works because the listener
     * reads it only when clicked.
     */
    private PopupAddFriend addFriendMenu;

    public static void actionStart(Context context, MineInfoBean mineInfoBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("mineInfoBean", mineInfoBean);
        IntentUtil.intentToActivity(context, Main2Act.class, bundle);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_main2;
    }

    @Override
    protected void initTitle() {
        getRightTextView().setOnClickListener(v -> {
            // Page 2 is the hot moments tab. Pages 1 and 3 hide the title bar, so in practice the
            // else branch runs only on page 0.
            if (viewPager.getCurrentItem() == 2) CircleOfFriendsAct.actionStart(this);
            else addFriendMenu.showPopup(v);
        });
        addFriendMenu = new PopupAddFriend(this, new PopupAddFriend.PopupClickListener() {
            @Override
            public void onClickGroupChat() {
                SelectUsersAct.actionStart(Main2Act.this, SelectUsersAct.CREATE_GROUP_CHAT);
            }

            @Override
            public void onClickAddFriend() {
                AddFriendAct.actionStart(Main2Act.this);
            }

            @Override
            public void onClickChat() {
                LaunchChatAct.actionStart(Main2Act.this);
            }

            @Override
            public void onClickScan() {
                ScanQRcodeAct.actionStart(Main2Act.this, 0);
            }
        });
    }

    @Override
    public void initViewAndUtil() {
        Fragment hot = new CircleOfFriendsFgm();
        Bundle args = new Bundle();
        args.putInt("type", CircleOfFriendsFgm.TYPE_HOT);
        hot.setArguments(args);
        // This order fixes the page indices used by select and initTitle: 0 sessions, 1 contacts,
        // 2 hot, 3 mine.
        final Fragment[] tabs = {new RecentContactsFragment(), new AddressBookFgm(), hot, new MineFgm()};
        // The limit equals the page count, so every fragment stays alive and each is built only
        // once.
        viewPager.setOffscreenPageLimit(tabs.length);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instances; FragmentPagerAdapter asks only when it has no
                // fragment for that position yet.
                return tabs[position];
            }

            @Override
            public int getCount() {
                return tabs.length;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Only the first tab's badge is ever shown, by showUnread.
        tvUnreadNumTwo.setVisibility(View.GONE);
        tvUnreadNumThree.setVisibility(View.GONE);
        tvUnreadNumFour.setVisibility(View.GONE);
        // The page listener fires only when the page changes, so page 0's title and tab colours
        // are set here by hand.
        select(0);
        // true registers the observer; onDestroy passes false with the same instance.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
    }

    @Override
    public void initNetLink() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        showUnread();
    }

    private void showUnread() {
        int n = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        // For example, 150 unread shows "99+", 7 shows "7", and 0 hides the badge.
        tvUnreadNumOne.setText(n > 99 ? "99+" : String.valueOf(n));
        tvUnreadNumOne.setVisibility(n > 0 ? View.VISIBLE : View.GONE);
    }

    private void select(int position) {
        // Pages 0 and 2 set their own title and right text; pages 1 and 3 get neither.
        hideTitleBar(position == 1 || position == 3);
        if (position == 0) setTitle(false, "消息", "添加");
        if (position == 2) setTitle(false, "热门动态", "朋友圈");
        ImageView[] ivs = {ivOne, ivTwo, ivThree, ivFour};
        TextView[] tvs = {tvOne, tvTwo, tvThree, tvFour};
        // The bound of 4 matches both tab arrays. Adding a tab means growing these arrays, the ids
        // in onViewClicked and the adapter's fragment list.
        for (int i = 0; i < 4; i++) {
            ivs[i].setSelected(i == position);
            tvs[i].setTextColor(ContextCompat.getColor(this, i == position ? R.color.color1C91FF : R.color.color999999));
        }
    }

    @OnClick({R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_four})
    public void onViewClicked(View view) {
        int[] ids = {R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_four};
        for (int i = 0; i < 4; i++) {
            // false skips the scroll animation; onPageSelected still runs select whenever the page
            // actually changes.
            if (ids[i] == view.getId()) viewPager.setCurrentItem(i, false);
        }
    }

    @Override
    protected void onDestroy() {
        // The same observer instance must be unregistered, otherwise NIM keeps a reference to the
        // finished activity.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, false);
        super.onDestroy();
    }
}
