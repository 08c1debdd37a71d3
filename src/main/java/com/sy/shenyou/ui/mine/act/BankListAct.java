/*
 * Shows the banks the server supports as a list of icon-and-name rows, fetched once through
 * BankUtil when the screen is set up. Callers open it with actionStart, whose canSelected flag is
 * stored by initData and read by each row's click handler. initViewAndUtil builds the adapter over
 * the shared bankList before starting the request, because the response callback appends to that
 * list and notifies the adapter. When selection is allowed, tapping a row posts a SELECT_BANK_NAME
 * event carrying the bank's name and code and closes the screen; otherwise taps have no effect.
 */
package com.sy.shenyou.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.tools.GsonUtil;
import com.sy.core.common.tools.utils.LayoutManagerTool;
import com.sy.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.sy.core.common.widget.adapter.viewholder.ViewHolder;
import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.SupportBankCardBean;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.http.api.BaseCloudApi;
import com.sy.shenyou.ui.mine.util.BankUtil;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.xp.XPRefreshLoadUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class BankListAct extends MyTitleBarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;





    /**
     * Backing list handed to the adapter; it is cleared and refilled in place so the adapter keeps
     * seeing the same instance.
     */
    private List<SupportBankCardBean> bankList = new ArrayList<>();
    private boolean canSelected;

    private XPRefreshLoadUtil<SupportBankCardBean> xpRefreshLoadUtil;
    private BaseRecyclerAdapter<SupportBankCardBean> adapter ;
    private BankUtil bankUtil;




    @Override
    public void initNetLink() {



    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_group_list;
    }

    @Override
    public void initViewAndUtil() {


        // BankUtil is created first because initRefreshLayout calls it, and initRecyclerView must
        // run before initRefreshLayout so the adapter exists when the response arrives.
        bankUtil = new BankUtil(getActivity());
        initRecyclerView();
        initRefreshLayout();


    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Bundle.getBoolean yields false when the key is missing, so a screen opened without the
        // flag is browse-only.
        canSelected = bundle.getBoolean("canSelected");
    }

    private void initRefreshLayout() {

        // Both pull-to-refresh and load-more are turned off, so this single request is the only
        // time the list is filled.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);
        bankList.clear();

        bankUtil.httpGetSupportBankList(new RequestCallBack() {
            @Override
            public void success(Object object) {
                JSONObject jsonObject = (JSONObject) object;
                // The response's data array is serialised back to a string and parsed with Gson
                // into beans, which are appended to the list the adapter reads.
                List<SupportBankCardBean>  list = GsonUtil.gsonToList(jsonObject.optJSONArray("data").toString(), SupportBankCardBean.class);
                bankList.addAll(list);
                adapter.notifyDataSetChanged();
            }
        });


    }

    @Override
    protected void initTitle() {
        setTitle(true, "银行");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent messageEvent) {


        // 解散群聊
        if (messageEvent.getId() == MessageEvent.MY_DISSOLVE_GROUP) {
        } else if (messageEvent.getId() == MessageEvent.MY_EDIT_GROUP_NAME) {


        }


    }

    public static void actionStart(Context context, boolean canSelected){
        Bundle bundle = new Bundle();
        // The key must match the one initData reads back.
        bundle.putBoolean("canSelected",canSelected);
        IntentUtil.intentToActivity(context, BankListAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    private void initRecyclerView() {
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        LayoutManagerTool layoutManagerTool = new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .canScroll(true).build();
        layoutManagerTool.linearLayoutMgr();


        adapter = new BaseRecyclerAdapter<SupportBankCardBean>
                (getActivity(), R.layout.item_bankname_list, bankList) {
            @Override
            public void convert(ViewHolder holder, SupportBankCardBean bean, int position) {

                        // The bean's icon value is turned into a full URL by
                        // BaseCloudApi.getFileUrl before it is loaded into iv_head.
                        GlideUtil.loadImageAppUrlNoDefault(getActivity(), BaseCloudApi.getFileUrl(bean.getIcon()), (ImageView) holder.getView(R.id.iv_head));
                        CircleImageView iv_head = (CircleImageView) holder.getView(R.id.iv_head);
                        holder.setText(R.id.tv_name, bean.getName());
                        holder.setOnRootClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only in selection mode: the event carries the name then the code
                                // as its payload, and finish returns to the screen that opened
                                // this list.
                                if(canSelected){
                                    postEvent(MessageEvent.SELECT_BANK_NAME,bean.getName(),bean.getCode());
                                    finish();
                                }


                            }
                        });
            }


        };
        recyclerView.setAdapter(adapter);

    }
}
