/*
 * Shows the devices the account has logged in on and lets the user remove one. On setup,
 * initWidget builds the list adapter over mList, switches off pull-to-refresh and load-more, and
 * asks BlackListUtil for the device list. The reply's data array is parsed into DeviceBean
 * objects, which replace the list contents. Each row's button asks the server to delete that
 * device by its phone UUID. When a deletion succeeds, the whole setup runs again, so the list is
 * fetched fresh.
 */
package com.sy.shenyou.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.layout.RefreshLoadTool;
import com.sy.core.common.tools.tools.GsonUtil;
import com.sy.core.common.tools.utils.LayoutManagerTool;
import com.sy.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.sy.core.common.widget.adapter.viewholder.ViewHolder;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.DeviceBean;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.mine.util.BlackListUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DeviceListAct extends MyTitleBarActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Adapter and the list it renders; mList is changed only in refreshFriendList, which clears
     * and refills it.
     */
    private BaseRecyclerAdapter<DeviceBean> mAdapter;
    private List<DeviceBean> mList = new ArrayList<>();

    /**
     * Sends both the device-list request and the delete request; it is created in initViewAndUtil
     * before initWidget first uses it.
     */
    private BlackListUtil blackListUtil;

    @Override
    protected void initTitle() {
        setTitle(true,getString(R.string.devicelist_act_title));
    }



    @Override
    public void initNetLink() {

    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, DeviceListAct.class,
                new Bundle());
    }

    @Override
    public void initViewAndUtil() {
        // Must be assigned before initWidget runs, because requestListBlack and every row button
        // call into it.
        blackListUtil = new BlackListUtil(getActivity());

        initWidget();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onEventCallBack(MessageEvent messageEvent) {
        super.onEventCallBack(messageEvent);
    }



    /**
     * Also serves as the success handler of a device deletion, so each call rebuilds the layout
     * manager and adapter, rewires the refresh layout and sends a new list request.
     */
    private void initWidget() {

        loadList();
        initRefreshLayout();
        requestListBlack();
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_device_list;
    }

    private void initRefreshLayout() {
        // Pull-to-refresh and load-more are both off, so the list is reloaded only through
        // requestListBlack, which initWidget calls.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);
        RefreshLoadTool.initRefreshLoad(refreshLayout, new RefreshLoadTool.RefreshLoadListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
    }

    private void requestListBlack() {
        blackListUtil.requestDeviceList(new RequestCallBack() {
            @Override
            public void success(Object object) {
                // The refresh indicator is finished first on success and on error alike.
                RefreshLoadTool.finish(refreshLayout);
                JSONObject jsonObject = (JSONObject) object;
                // The devices are expected as a JSON array under the reply's data key.
                List<DeviceBean> list = GsonUtil.gsonToList(jsonObject.optJSONArray("data"), DeviceBean.class);
                refreshFriendList(list);
            }

            @Override
            public void error(Object object) {
                super.error(object);
                RefreshLoadTool.finish(refreshLayout);
            }
        });
    }

    private void refreshFriendList(List<DeviceBean> list) {
        // Clear followed by addAll replaces the contents instead of appending, so a reload after a
        // deletion leaves no stale rows.
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    private void loadList() {
        new LayoutManagerTool.Builder(getActivity(), recyclerView).build().linearLayoutMgr();

        mAdapter = new BaseRecyclerAdapter<DeviceBean>(getActivity(), R.layout.item_device_list, mList) {
            @Override
            public void convert(ViewHolder holder, DeviceBean data, int position) {
                // Each row shows the platform text and the last login time, and its tv_agree
                // button removes this device.
                holder.setText(R.id.tv_name, data.getPlatformString());
                holder.setText(R.id.tv_time, data.getLastLoginTime());

                TextView tvAgree = holder.getView(R.id.tv_agree);
                tvAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Deletion is keyed by the device's phone UUID; an error goes only to the
                        // base callback and leaves the list unchanged.
                        blackListUtil.requestDeleteDevice(data.getPhoneUuid(), new RequestCallBack() {
                            @Override
                            public void success(Object object) {
                                initWidget();
                            }

                            @Override
                            public void error(Object object) {
                                super.error(object);
                            }
                        });
                    }
                });
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

}
