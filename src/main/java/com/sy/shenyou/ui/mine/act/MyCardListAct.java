/*
 * Shows the user's bank cards and lets them delete one, add one or, when opened for selection,
 * pick one. initWidget fetches the card list through BankUtil and only then builds the
 * RecyclerView adapter over the shared bankCardBeans list; it also builds the delete confirmation
 * dialog once. Tapping a row's delete icon records delPosition and shows that dialog, whose
 * confirm button deletes the card on the server before removing it locally. A separate user-info
 * request sets isRealName, which the title bar's add button passes to AddBankCardNumAct, and an
 * EventBus MY_ADD_BANK_CARD event reloads the list.
 */
package com.sy.shenyou.ui.mine.act;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.api.widget.MySpecificDialog;
import com.sy.core.common.tools.bar.statusbar.StatusBarManager;
import com.sy.core.common.tools.base.StringUtil;
import com.sy.core.common.tools.utils.LayoutManagerTool;
import com.sy.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.sy.core.common.widget.adapter.viewholder.ViewHolder;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.BankCardBean;
import com.sy.shenyou.bean.MineInfoBean;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.main.util.MineUtil;
import com.sy.shenyou.ui.mine.util.BankUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述: 我的银行卡
 * 备 注: ①type=0，从我的页面跳转过来，点击获取不触发点击事件；
 * ②type=1，跳转过来要选择银行卡，所以点击获取时，触发点击事件，并返回
 **/
public class MyCardListAct extends MyTitleBarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private int type;//①type=0，从我的页面跳转过来，点击获取不触发点击事件；②type=1，跳转过来要选择银行卡，所以点击获取时，触发点击事件，并返回
    private LinearLayoutManager layoutManager;
    private BaseRecyclerAdapter<BankCardBean> adapter;
    private List<BankCardBean> bankCardBeans;
    /**
     * Stays -1 until a delete icon is tapped; the dialog's confirm handler indexes the list with
     * it, so the dialog must only be shown after it is set.
     */
    private int delPosition = -1;
    private MySpecificDialog delDialog;
    private BankUtil bankUtil;
    private MineUtil mineUtil;
    /**
     * Null until requestUserInfo succeeds; the add button checks for this.
     */
    private MineInfoBean mineInfoBean;
    private int isRealName =0;   //判断是否实名 0 不是 1是

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_card_list;
    }

    @Override
    protected void initData(final Bundle bundle) {
        super.initData(bundle);
        // Bundle.getInt returns 0 when the key is missing, so a start without a type behaves as
        // the view-only mode.
        type = bundle.getInt("type");
    }

    @Override
    public void initViewAndUtil() {
        StatusBarManager.newInstance().initStatusBar((AppCompatActivity) getActivity(), true, R.color.color2C2C2C);
        setTitleBarBackgroundColor(R.color.color2C2C2C);
        getTitleView().setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        getLeftImage().setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.back));

        bankCardBeans = new ArrayList<>();
        bankUtil = new BankUtil(getActivity());
        mineUtil = new MineUtil(getActivity());
        initWidget();
        mineUtil.requestUserInfo("MyCardListAct", new RequestCallBack() {
            @Override
            public void success(Object o) {
                mineInfoBean = (MineInfoBean) o;
                // Only an identity authentication value of 3 counts as verified; any other value,
                // or no reply yet, leaves isRealName at 0.
                if (3 == mineInfoBean.getIdentityAuthentication()) {
                    isRealName = 1;
                }else {
                    isRealName = 0;
                }
            }
        });
    }

    private void initWidget() {
        initDataList();
        initDialog();
    }

    private void initDialog() {
        // Built once; the reload triggered by MY_ADD_BANK_CARD calls initWidget again but keeps
        // this dialog.
        if (null == delDialog) {
            delDialog = new MySpecificDialog.Builder(getActivity())
                    .strTitle("消息通知")
                    .strMessage("确认删除该银行卡吗？")
                    .strLeft("确定")
                    .strRight("取消")
                    .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                        @Override
                        public void onLeftBtnFun(final Dialog dialog) {
                            // The dialog is dismissed only in success, after the server delete;
                            // only then is the card removed locally.
                            bankUtil.httpBankDel(bankCardBeans.get(delPosition).getId(), new RequestCallBack() {
                                @Override
                                public void success(Object o) {
                                    dialog.dismiss();
                                    bankCardBeans.remove(delPosition);
                                    adapter.notifyItemRemoved(delPosition);
                                    // Rebinding from the removed index onward refreshes the
                                    // position captured by each row's delete listener; e.g. with
                                    // three cards, deleting index 0 rebinds the two remaining rows
                                    // as 0 and 1.
                                    adapter.notifyItemRangeChanged(delPosition, bankCardBeans.size());
                                }
                            });
                        }

                        @Override
                        public void onRightBtnFun(final Dialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .buildDialog();
        }
    }

    private void initRecyclerView() {
        //银行卡列表
        layoutManager = new LayoutManagerTool.Builder(this, recyclerView)
                .build()
                .linearLayoutMgr();
        // A new adapter is created on every successful load, replacing the previous one on the
        // RecyclerView.
        adapter = new BaseRecyclerAdapter<BankCardBean>(this, R.layout.item_bank_list, bankCardBeans) {


            @Override
            public void convert(final ViewHolder holder, final BankCardBean bean, final int position) {
                TextView tvBankUserName = (TextView) holder.getView(R.id.tv_bank_user_name);
                TextView tvBankName = (TextView) holder.getView(R.id.tv_bank_name);
                TextView tvBankNumber = (TextView) holder.getView(R.id.tv_bank_number);
                ImageView ivDel = (ImageView) holder.getView(R.id.iv_del);

                tvBankUserName.setText(null != bean.getRealName() ? bean.getRealName() : "");
                tvBankName.setText(null != bean.getBankName() ? bean.getBankName() : "");
                // Null accounts, or accounts of four characters or fewer, show empty text instead
                // of being masked.
                if (null != bean.getBankAccount() && bean.getBankAccount().length() > 4) {
                    tvBankNumber.setText(StringUtil.hideNum(bean.getBankAccount(), 0, 4, bean.getBankAccount().length()));
                } else {
                    tvBankNumber.setText("");
                }

                // 点击条目
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // In type 0 a row tap does nothing; any other type sends the chosen card
                        // back through MY_SELECT_BANK_CARD and closes the screen.
                        if (0 != type) {
                            // type=0,查看查看列表
                            // type=1,查看时选择已经存在的银行卡
                            postEvent(MessageEvent.MY_SELECT_BANK_CARD, bean.getBankName(), bean.getBankName(), bean.getBankAccount(), bean.getId());
                            finish();
                        }
                    }
                });
                ivDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // position is the index captured when this row was last bound, which
                        // notifyItemRangeChanged keeps current after a delete.
                        delPosition = position;
                        delDialog.show();
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    private void initDataList() {
        // success clears and refills the same list object the adapter wraps, then rebuilds the
        // adapter; the cast requires the callback to deliver a List<BankCardBean>.
        bankUtil.httpBankList(1, 999, new RequestCallBack() {

            @Override
            public void success(Object o) {
                bankCardBeans.clear();
                bankCardBeans.addAll((List<BankCardBean>) o);
                initRecyclerView();
            }
        });

    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.mycardlist_act_title), R.drawable.white_list_ban_add_icon);
        setTitleBarBackgroundColor(R.color.white);
        setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                BankCardBean bean = new BankCardBean();
                // 用户信息可能尚未加载完成
                if (null != mineInfoBean && 3 == mineInfoBean.getIdentityAuthentication()) {
                    // The real name is prefilled only for a verified user, matching the rule that
                    // sets isRealName.
                    bean.setRealName(mineInfoBean.getRealName());
                }

                // isRealName is passed as loaded so far; a click before user info arrives sends 0.
                AddBankCardNumAct.actionStart(getActivity(), isRealName,bean);
            }
        });
    }

    @Override
    public void initNetLink() {

    }

    /**
     * The type is stored under "type" and read back in initData.
     */
    public static void actionStart(Context context, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        IntentUtil.intentToActivity(context, MyCardListAct.class,
                bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //进行EventBus接收工作
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent event) {
        // A card added elsewhere triggers a full reload of the list and a rebuilt adapter.
        if (event.getId() == MessageEvent.MY_ADD_BANK_CARD) {
            // 添加银行成功更新UI
            initWidget();
        }
    }
}
