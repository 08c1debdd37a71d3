/*
 * Shows the signed-in user's own posts as a timeline under a cover image, avatar and name. Views
 * are bound in onCreate, and initViewAndUtil sets up the list and fills in the header. initNetLink
 * then fetches the cover image. One list is shared by the adapter and XPRefreshLoadUtil: the
 * utility asks for pages through requestTopicPage and fills the list from each reply, while
 * onEventCallBack edits the same list when other screens report a new cover, a deleted post, a
 * like change or a new comment. Tapping the cover opens a confirm dialog that leads to SetBgAct.
 */
package com.sy.shenyou.ui.mine.act;

import android.app.Dialog;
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
import com.sy.api.widget.MySpecificDialog;
import com.sy.api.widget.SingleLineDialog;
import com.sy.core.common.tools.utils.LayoutManagerTool;
import com.sy.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.sy.core.common.widget.adapter.viewholder.ViewHolder;
import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.core.common.widget.scrollview.NoScrollRecyclerView;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.CommentBean;
import com.sy.shenyou.bean.MyTopicBean;
import com.sy.shenyou.bean.UserData;
import com.sy.shenyou.bean.ZanBean;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.circle.act.DynamicsInfoAct;
import com.sy.shenyou.ui.circle.util.CircleOfFriendsUtil;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.xp.XPRefreshLoadUtil;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class MyPhotoAct extends MyTitleBarActivity {
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    private CircleOfFriendsUtil circleOfFriendsUtil;
    /**
     * Current cover image path; set by the wall image request or an ALTER_BG event and passed on
     * to SetBgAct.
     */
    private String imgUrl;
    @BindView(R.id.recyclerView_content)
    NoScrollRecyclerView recyclerViewContent;
    private BaseRecyclerAdapter<MyTopicBean> adapter;
    private XPRefreshLoadUtil<MyTopicBean> xpRefreshLoadUtil;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    private SingleLineDialog singleLineDialog;
    private MySpecificDialog delDialog;

    private long delTopicId = -1;
    private int deletePosition = -1;
    /**
     * Backing list shared by the adapter and xpRefreshLoadUtil; every edit made here in this class
     * is followed by an adapter notification.
     */
    private List<MyTopicBean> list = new ArrayList<>();
    private MyTopicBean deleteBean;

    @Override
    public void initViewAndUtil() {
        setTitleBarBackgroundColor(R.color.white);
        setStatusBarColor(R.color.white);

        // Created before initRecyclerView, whose page requests go through it.
        circleOfFriendsUtil = new CircleOfFriendsUtil(getActivity());

        initRecyclerView();

        fillView();
    }

    private void fillView() {
        tvName.setText(UserData.getInstance().getNick());

        GlideUtil.loadImageAppUrl(getActivity(), UserData.getInstance().getAvatar(), ivHead);

        // The name starts white and turns to the highlight color below only when the account's
        // extension JSON has isNiceNumbers set to true.
        tvName.setTextColor(tvName.getContext().getResources().getColor(R.color.white));

        // Any exception here, such as malformed extension JSON thrown by the JSONObject
        // constructor, is caught and printed, leaving the name white.
        try {
            NimUserInfo nimUserInfo = NIMClient.getService(UserService.class).getUserInfo(NimUIKit.getAccount());
            Log.e("RecentViewHolder", "userInfo.getExtension()=" + nimUserInfo.getExtension());
            if (!TextUtils.isEmpty(nimUserInfo.getExtension())) {
                JSONObject jsonObject = new JSONObject(nimUserInfo.getExtension());
                // optBoolean gives false when the key is missing or is not a boolean, so such
                // accounts keep the white name.
                boolean isNiceNumbers = jsonObject.optBoolean("isNiceNumbers");
                jsonObject.optInt("niceNumbersLevel");

                if (isNiceNumbers) {
                    tvName.setTextColor(tvName.getContext().getResources().getColor(R.color.colorFB4226));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initNetLink() {
        try {
            circleOfFriendsUtil.requestWallImg(new RequestCallBack() {
                @Override
                public void success(Object object) {
                    imgUrl = (String) object;
                    // A literal "null" string is treated the same as an empty value and replaced
                    // with a fixed default image path.
                    if (TextUtils.isEmpty(imgUrl) || imgUrl.equals("null")) {//imgUrl：null（String）
                        imgUrl = "/upload/moren.png";
                    }
                    GlideUtil.loadImageAppUrlBG(getActivity(), imgUrl, ivBg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initSetting() {
        // The base setup runs first, so the floating-title choice made next overrides whatever it
        // set.
        super.initSetting();

        setFloatTitle(false);
    }

    @Override
    protected void initTitle() {
        setTitleBarBackgroundColor(R.color.colorF5F9F9F9);
        setStatusBarColor(R.color.colorF5F9F9F9);

        setTitle(true, getString(R.string.myphoto_act_title));

        // The right side of the title bar opens the message screen.
        setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MsgAct.actionStart(getActivity());
            }
        });
    }

    public static void actionStart(Context context) {
        // Passes an empty Bundle; nothing in this class reads intent extras.
        IntentUtil.intentToActivity(context, MyPhotoAct.class, new Bundle());
    }


    @Override
    protected int layoutResID() {
        return R.layout.activity_my_photo;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler; those fields stay null until this
        // call returns.
        ButterKnife.bind(this);
    }

    private void initRecyclerView() {
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);

        // The RecyclerView's own scrolling is turned off and a linear layout manager is applied.
        LayoutManagerTool layoutManagerTool = new LayoutManagerTool.Builder(getActivity(), recyclerViewContent)
                .canScroll(false)
                .build();
        layoutManagerTool.linearLayoutMgr();

        adapter = new BaseRecyclerAdapter<MyTopicBean>(getActivity(), R.layout.item_my_photo, list) {
            @Override
            public void convert(ViewHolder holder, MyTopicBean bean, int position) {
                TextView tvDay = (TextView) holder.getView(R.id.tv_day);
                TextView tvMonth = (TextView) holder.getView(R.id.tv_month);
                ImageView ivImage = (ImageView) holder.getView(R.id.iv_image);
                TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
                TextView tvContent = (TextView) holder.getView(R.id.tv_content);

                // The create time is parsed only to split it into the day and month labels.
                Date date = bean.getCreateTime() == null ? null : strToDateLong(bean.getCreateTime());

                // The day is followed by a slash and the month carries the 月 suffix from getMonth,
                // so day 7 of month 9 shows as 07/ and 09月.
                tvDay.setText(date == null ? "" : getDay(date) + "/");
                tvMonth.setText(date == null ? "" : getMonth(date));

                // Visibility is set in both branches because holders are reused; without the else,
                // a post with no image would still show the previous post's picture.
                if (bean.getImage() != null) {
                    ivImage.setVisibility(View.VISIBLE);
                    GlideUtil.loadImageAppUrl(getActivity(), bean.getImage(), ivImage);
                } else {
                    ivImage.setVisibility(View.GONE);
                }

                bean.getCreateTime();

                tvContent.setText(bean.getContent());

                // Tapping anywhere on the item opens that post's detail screen by its id.
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DynamicsInfoAct.actionStart(getActivity(), bean.getId());
                    }
                });
            }
        };

        recyclerViewContent.setAdapter(adapter);

        // startRefresh receives the same list and adapter, so the pages it loads reach the screen
        // without more wiring here; each page request comes back through requestTopicPage.
        xpRefreshLoadUtil.startRefresh(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int page, int pageNum) {
                requestTopicPage(page, pageNum);
            }
        });
    }

    /**
     * 点赞
     */
    private void topicZan(MyTopicBean bean) {
        if (bean == null) {
            return;
        }
        circleOfFriendsUtil.requestTopicZan(bean.getId(), new RequestCallBack() {
            @Override
            public void success(Object object) {
                JSONObject jsonObject = (JSONObject) object;
                postEvent(MessageEvent.CLICK_ZAN, jsonObject.optJSONObject("data").optBoolean("isLike"), bean.getId());
            }
        });

    }


    private String getDay(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());


        // dd always gives two digits, so day 7 becomes 07.
        SimpleDateFormat formatter = new SimpleDateFormat("dd");


        return formatter.format(date);

    }

    private String getMonth(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());


        // MM gives a two-digit month, and 月 is copied as literal text.
        SimpleDateFormat formatter = new SimpleDateFormat("MM月");


        return formatter.format(date);

    }

    /**
     * Parses text in yyyy-MM-dd HH:mm form. Parsing with a ParsePosition returns null instead of
     * throwing when the text does not match, and it stops after the minutes, so trailing seconds
     * such as :45 are ignored.
     */
    public static Date strToDateLong(String strDate) {

        String pattern = "yyyy-MM-dd HH:mm";

        SimpleDateFormat formatter = new SimpleDateFormat(pattern);

        ParsePosition pos = new ParsePosition(0);

        Date strtodate = formatter.parse(strDate, pos);

        return strtodate;

    }

    private void requestTopicPage(int page, int pageNum) {

        circleOfFriendsUtil.requestMyTopicList(page, pageNum, new RequestCallBack() {
            @Override
            public void success(Object object) {
                // The refresh or load-more indicator is stopped before the data is applied, and
                // again on error, so it does not keep spinning after a reply.
                xpRefreshLoadUtil.stopRefreshLoad();
                JSONObject jsonObject = (JSONObject) object;

                // xpRefreshLoadUtil turns the response into MyTopicBean objects for the list and
                // adapter it was given in startRefresh.
                xpRefreshLoadUtil.refreshListData(jsonObject, MyTopicBean.class);
            }

            @Override
            public void error(Object object) {
                super.error(object);
                xpRefreshLoadUtil.stopRefreshLoad();
            }
        });
    }

    @OnClick({R.id.iv_bg, R.id.iv_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bg:
                showChangeCoverDialog();
                break;
            // Clicks on the avatar are received but do nothing.
            case R.id.iv_head:
                break;
        }
    }

    private void showChangeCoverDialog() {
        // The dialog is built once and reused, so its text and callback are fixed at first use.
        if (singleLineDialog == null) {
            singleLineDialog = new SingleLineDialog();
            singleLineDialog.initDialog(getActivity(), getString(R.string.myphoto_act_dialog_singleline_content));

            singleLineDialog.setRequestCallBack(new RequestCallBack() {
                @Override
                public void success(Object object) {
                    // The dialog is closed only when the callback passes a Dialog. imgUrl is read
                    // when the button is pressed, not when the dialog was built, so a cover
                    // changed later is still the one passed on.
                    if (object instanceof Dialog) {
                        ((Dialog) object).dismiss();
                    }
                    SetBgAct.actionStart(getActivity(), imgUrl);
                }
            });
        }

        singleLineDialog.show();
    }

    private void showDelDialog() {
        if (delDialog == null) {
            delDialog = new MySpecificDialog.Builder(getActivity())
                    .strMessage(getString(R.string.myphoto_act_dialog_del_content))
                    .strLeft(getString(R.string.myphoto_act_dialog_del_left))
                    .strRight(getString(R.string.myphoto_act_dialog_del_right))
                    .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                        @Override
                        public void onLeftBtnFun(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightBtnFun(Dialog dialog) {
                            dialog.dismiss();

                            circleOfFriendsUtil.requestTopicDelete(delTopicId, new RequestCallBack() {
                                @Override
                                public void success(Object object) {
                                    if (deleteBean != null) {
                                        list.remove(deleteBean);
                                        adapter.notifyDataSetChanged();
                                        adapter.notifyItemRangeChanged(deletePosition, list.size());
                                    }
                                }
                            });
                        }
                    })
                    .buildDialog();
        }
        delDialog.show();
    }

    @Override
    public void onEventCallBack(MessageEvent messageEvent) {
        super.onEventCallBack(messageEvent);
        // Events are tested with separate ifs rather than else-if, so each id is checked against
        // every branch; ALTER_BG carries the new cover path as its first value.
        if (messageEvent.getId() == MessageEvent.ALTER_BG) {
            imgUrl = (String) messageEvent.getMessage()[0];


            GlideUtil.loadImageAppUrlBG(getActivity(), imgUrl, ivBg);
        }

        if (messageEvent.getId() == MessageEvent.DELETE_TOPIC) {
            // The first value is the deleted post's id; only the first matching post is removed.
            long aLong = (long) messageEvent.getMessage()[0];


            // The break right after remove ends the for-each before its iterator moves on over the
            // changed list.
            for (MyTopicBean bean : list) {
                if (bean.getId() == aLong) {
                    list.remove(bean);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }

        if (messageEvent.getId() == MessageEvent.CLICK_ZAN) {
            // A non-null ZanBean means the current user liked the post, and it is appended to the
            // post's likes; null means the like was withdrawn.
            ZanBean zanBean = Boolean.TRUE.equals(messageEvent.getMessage()[0]) ? new ZanBean() : null;
            if (zanBean != null) zanBean.setAccid(NimUIKit.getAccount());
            long topicId = (long) messageEvent.getMessage()[1];


            for (MyTopicBean bean : list) {
                if (bean.getId() == topicId) {
                    if (zanBean != null) {
                        //点赞
                        bean.setZan(true);
                        bean.getZans().add(zanBean);
                        adapter.notifyDataSetChanged();
                        break;
                    } else {
                        //取消点赞
                        bean.setZan(false);
                        // Only the first like whose accid matches the current account is removed,
                        // and the method returns at once, so the for-each never continues over the
                        // changed list.
                        for (ZanBean zanBean1 : bean.getZans()) {
                            if (zanBean1.getAccid().equals(NimUIKit.getAccount())) {
                                bean.getZans().remove(zanBean1);
                                adapter.notifyDataSetChanged();
                                return;
                            }
                        }
                    }
                }
            }
        }
        if (messageEvent.getId() == MessageEvent.REFRESH_COMMENT_NUM) {
            long topicId = (long) messageEvent.getMessage()[0];

            //评论数量发生变化

            for (MyTopicBean bean : list) {
                if (bean.getId() == topicId) {
                    // An empty CommentBean is appended only so the comment list grows by one; a
                    // post showing 3 comments now counts 4.
                    bean.getComment().add(new CommentBean());
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }
}
