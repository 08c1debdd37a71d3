/*
 * Shows one friend's page: name and avatar, a cover image, and a paged list of that friend's
 * posts. The FriendBean arrives in the extras under the key friendBean, set by actionStart and
 * read in initData; initViewAndUtil then builds the list and fills the header. XPRefreshLoadUtil
 * drives paging: it calls requestTopicPage with a page number and size and merges each reply into
 * list. The adapter shows each post with a day and a month taken from its creation time. Events
 * from elsewhere patch list in place for likes and new comments, or reload it after a post is
 * shielded.
 */
package com.sy.shenyou.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.utils.LayoutManagerTool;
import com.sy.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.sy.core.common.widget.adapter.viewholder.ViewHolder;
import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.core.common.widget.scrollview.NoScrollRecyclerView;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.CommentBean;
import com.sy.shenyou.bean.FriendBean;
import com.sy.shenyou.bean.MyTopicBean;
import com.sy.shenyou.bean.ZanBean;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.circle.act.DynamicsInfoAct;
import com.sy.shenyou.ui.circle.util.CircleOfFriendsUtil;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.rongIM.MyRongIMUtil;
import com.sy.shenyou.utils.xp.XPRefreshLoadUtil;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class FriendPhotoAct extends MyTitleBarActivity {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.recyclerView_content)
    NoScrollRecyclerView recyclerViewContent;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Read from the extras in initData; fillView and requestTopicPage return early when it is
     * null.
     */
    private FriendBean friendBean;
    private CircleOfFriendsUtil circleOfFriendsUtil;

    /**
     * Cover image path from the server; it is replaced by a default path when empty or when it is
     * the text null.
     */
    private String imgUrl;

    /**
     * Paging helper; it receives list and adapter in startRefresh and fills list from each page
     * reply.
     */
    private XPRefreshLoadUtil<MyTopicBean> xpRefreshLoadUtil;
    private List<MyTopicBean> list = new ArrayList<>();
    private BaseRecyclerAdapter<MyTopicBean> adapter;

    @Override
    protected void initTitle() {
        setTitleBarBackgroundColor(R.color.colorF5F9F9F9);
        setStatusBarColor(R.color.colorF5F9F9F9);
        setTitle(true, getString(R.string.friendphoto_act_title));
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initData(Bundle extras) {
        super.initData(extras);
        // The key must match the one used in actionStart.
        friendBean = extras.getParcelable("friendBean");
    }

    public static void actionStart(Context context, FriendBean friendBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("friendBean", friendBean);
        IntentUtil.intentToActivity(context, FriendPhotoAct.class,
                bundle);
    }

    @Override
    public void initViewAndUtil() {
        circleOfFriendsUtil = new CircleOfFriendsUtil(getActivity());
        // initRecyclerView also requests the cover image by the friend's account id, so friendBean
        // has to be read before this point.
        initRecyclerView();
        fillView();
    }

    private void fillView() {
        if (friendBean == null) {
            return;
        }
        // A remark set for this account takes priority over the friend's own nickname; getNick is
        // used only when the remark is empty.
        String remarks = MyRongIMUtil.getInstance(this).getRemarks(friendBean.getUserAccid());
        if (TextUtils.isEmpty(remarks)) {
            tvName.setText(friendBean.getNick());
        } else {
            tvName.setText(remarks);
        }
        GlideUtil.loadImageAppUrl(getActivity(), friendBean.getAvatar(), ivHead);

        // 判断靓号
        tvName.setTextColor(tvName.getContext().getResources().getColor(R.color.white));
        try {
            // Reads the extension of the friend shown;
            // a missing user info or bad JSON ends up in the catch and leaves the name white.
            NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(friendBean.getUserAccid());
            Log.e("RecentViewHolder", "userInfo.getExtension()=" + userInfo.getExtension());
            if (!TextUtils.isEmpty(userInfo.getExtension())) {
                JSONObject object = new JSONObject(userInfo.getExtension());

                // Missing keys read as false and 0, so a user without the flag keeps the white
                // name.
                boolean isNiceNumbers = object.optBoolean("isNiceNumbers");
                int niceNumbersLevel = object.optInt("niceNumbersLevel");

                if (isNiceNumbers) {
                    // 靓号
                    tvName.setTextColor(tvName.getContext().getResources().getColor(R.color.colorFB4226));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initSetting() {
        super.initSetting();
        /**关闭浮动标题模式*/
        setFloatTitle(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onEventCallBack(MessageEvent messageEvent) {
        super.onEventCallBack(messageEvent);

        // After a post is shielded, the whole list is fetched again instead of being patched.
        if (messageEvent.getId() == MessageEvent.MY_DYNAMICS_DETAILS_COMMIT_SHIELD_SUCCEED) {
            xpRefreshLoadUtil.reloadListData();
        }
        if (messageEvent.getId() == MessageEvent.CLICK_ZAN) {
            // Payload is [isLike, post id]; a like becomes my ZanBean, an unlike null.
            ZanBean zanBean = Boolean.TRUE.equals(messageEvent.getMessage()[0]) ? new ZanBean() : null;
            if (zanBean != null) zanBean.setAccid(NimUIKit.getAccount());
            // The post id is the second payload item, unboxed as a long; only the first post with
            // that id is patched.
            long l = (long) messageEvent.getMessage()[1];
            for (MyTopicBean bean : list) {
                if (bean.getId() == l) {
                    // A like adds my entry to zans, and an unlike removes the first entry carrying
                    // my account id. Each branch returns right after changing a list, so the
                    // for-each loop does not continue over the list it just modified.
                    if (zanBean != null) {
                        bean.setZan(true);
                        bean.getZans().add(zanBean);
                        adapter.notifyDataSetChanged();
                        return;
                    } else {
                        bean.setZan(false);
                        for (ZanBean data :
                                bean.getZans()) {
                            if (data.getAccid().equals(NimUIKit.getAccount())) {
                                bean.getZans().remove(data);
                                adapter.notifyDataSetChanged();
                                return;
                            }
                        }
                    }
                }
            }
        }
        if (messageEvent.getId() == MessageEvent.REFRESH_COMMENT_NUM) {
            // The payload holds only the post id; an empty CommentBean is appended so that post's
            // comment list grows by one.
            long l = (long) messageEvent.getMessage()[0];
            for (MyTopicBean bean : list) {
                if (bean.getId() == l) {
                    bean.getComment().add(new CommentBean());
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_friend_photo;
    }

    private void initRecyclerView() {
        // 刷新加载
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>
                (getActivity(), refreshLayout);

        new LayoutManagerTool.Builder(getActivity(), recyclerViewContent)
                .canScroll(false)
                .build().linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<MyTopicBean>(getActivity(), R.layout.item_my_photo, list) {
            @Override
            public void convert(ViewHolder holder, MyTopicBean data, int position) {
                TextView tvDay = holder.getView(R.id.tv_day);
                TextView tvMonth = holder.getView(R.id.tv_month);
                ImageView ivImage = holder.getView(R.id.iv_image);
                TextView tvTitle = holder.getView(R.id.tv_title);
                TextView tvContent = holder.getView(R.id.tv_content);

                // Reset to visible on every bind because rows are reused; otherwise a row hidden
                // earlier for a post without an image would stay hidden.
                ivImage.setVisibility(View.VISIBLE);

                // createTime is parsed with the minute-level pattern in strToDateLong, then split
                // into a two-digit day and a month label.
                Date date = strToDateLong(data.getCreateTime());
                tvDay.setText(getDay(date));
                tvMonth.setText(getMonth(date));

                if (data.getImage() != null) {
                    GlideUtil.loadImageAppUrl(getActivity(), data.getImage(), ivImage);
                } else {
                    ivImage.setVisibility(View.GONE);
                }

                data.getCreateTime();
                tvContent.setText(data.getContent());

                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DynamicsInfoAct.actionStart(getActivity(), data.getId());
                    }
                });
            }
        };
        recyclerViewContent.setAdapter(adapter);
        // Hands list and adapter to the paging helper; each page it needs is fetched through
        // requestTopicPage.
        xpRefreshLoadUtil.startRefresh(list, adapter,
                new XPRefreshLoadUtil.RefreshLoadCallBack() {
                    @Override
                    public void httpListRecord(int pageNum, int pageSize) {

                        requestTopicPage(pageNum, pageSize);
                    }
                });

        // 封面
        circleOfFriendsUtil.requestWallImgByUserAccid(friendBean.getUserAccid(), new RequestCallBack() {
            @Override
            public void success(Object data) {
                // The reply is the image path as a string; an empty value or the literal text null
                // falls back to the default cover.
                imgUrl = (String) data;
                if (TextUtils.isEmpty(imgUrl) || imgUrl.equals("null")) {
                    imgUrl = "/upload/moren.png";
                }

                GlideUtil.loadImageAppUrlBG(getActivity(), imgUrl, ivBg);
            }
        });
    }

    private String getDay(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Two-digit day of month, so day 7 is shown as 07.
        SimpleDateFormat sdf = new SimpleDateFormat("dd");
        return sdf.format(date);
    }

    private String getMonth(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Two-digit month followed by the month character, so the third month is shown as 03月.
        SimpleDateFormat sdf = new SimpleDateFormat("MM月");
        return sdf.format(date);
    }

    /**
     * Parses from position 0 with the pattern yyyy-MM-dd HH:mm; this form of parse returns null
     * instead of throwing when the text does not match.
     */
    public static Date strToDateLong(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = formatter.parse(strDate, pos);
        return strtodate;
    }


    private void topicZan(MyTopicBean data) {
        if (data == null) {
            return;
        }

        circleOfFriendsUtil.requestTopicZan(data.getId(), new RequestCallBack() {
            @Override
            public void success(Object object) {
                JSONObject jsonObject = (JSONObject) object;
                postEvent(MessageEvent.CLICK_ZAN, jsonObject.optJSONObject("data").optBoolean("isLike"), data.getId());
            }
        });
    }

    /**
     * 分页获取好友动态
     *
     * @param pageNum
     * @param pageSize
     */
    private void requestTopicPage(int pageNum, int pageSize) {
        // Without a friend, no page request is sent.
        if (friendBean == null) {
            return;
        }

        circleOfFriendsUtil.requestTopicPageOnes(pageNum, pageSize, friendBean.getUserAccid(), new RequestCallBack() {
            @Override
            public void success(Object object) {
                JSONObject jsonObject = (JSONObject) object;
                // The indicator is stopped before the page is merged, and the error path stops it
                // as well.
                xpRefreshLoadUtil.stopRefreshLoad();
                // Parses the reply into MyTopicBean items and merges them into list for the
                // adapter.
                xpRefreshLoadUtil.
                        refreshListData(jsonObject, MyTopicBean.class);

            }

            @Override
            public void error(Object object) {
                super.error(object);
                xpRefreshLoadUtil.stopRefreshLoad();
            }
        });
    }

    @OnClick({R.id.iv_head, R.id.iv_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                break;
            case R.id.iv_bg:
                break;
        }
    }
}
