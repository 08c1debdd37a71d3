/*
 * Shows a screen with a search entry and a vertical list filled with four default TestBean rows,
 * each inflated from item_adapter_conversation_list. The base activity gets the layout from
 * layoutResID and the title from initTitle. initRecyclerView needs recyclerViewMessageList to be
 * bound already. Tapping the search entry opens AllSearchAct.
 */
package com.sy.shenyou.ui.message.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sy.api.util.IntentUtil;
import com.sy.core.common.tools.utils.LayoutManagerTool;
import com.sy.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.sy.core.common.widget.adapter.viewholder.ViewHolder;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.TestBean;

import java.util.ArrayList;

public class SystemMessageAct extends MyTitleBarActivity {


    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.fl_search_bar_parent)
    FrameLayout flSearchBarParent;
    @BindView(R.id.recyclerView_message_list)
    RecyclerView recyclerViewMessageList;

    private BaseRecyclerAdapter<TestBean> adapter;
    private ArrayList<TestBean> dataList;
    private LinearLayoutManager layoutManager;
    /**
     * Number of rows created in initViewAndUtil. With 4, the list shows four items.
     */
    private int temp = 4;

    @Override
    public void initViewAndUtil() {


        // The list is filled with temp default TestBean objects before the adapter is built, so
        // the rows exist when the list first shows.
        dataList = new ArrayList<>();
        for (int i = 0; i < temp; i++) {
            TestBean testBean = new TestBean();
            dataList.add(testBean);
        }
        initRecyclerView();
    }





    /**
     * 初始化recyclerView
     */
    private void initRecyclerView() {
        // The LinearLayoutManager comes from LayoutManagerTool's builder, which is given
        // recyclerViewMessageList. The result is stored in layoutManager.
        layoutManager = new LayoutManagerTool.Builder(this, recyclerViewMessageList).build().linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<TestBean>(this, R.layout.item_adapter_conversation_list, dataList) {
            @Override
            public void convert(ViewHolder holder, TestBean o, int position) {

            }
        };
        recyclerViewMessageList.setAdapter(adapter);
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.systemmessage_act_title));
    }


    @Override
    protected int layoutResID() {
        return R.layout.activity_system_message;
    }

    /**
     * Starts this screen with an empty Bundle, so no extras are passed.
     */
    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, SystemMessageAct.class, new Bundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    /**
     * Dispatches by view id. The search entry opens AllSearchAct with 0 and null as its extra
     * arguments.
     */
    @OnClick({R.id.ll_search, R.id.recyclerView_message_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                AllSearchAct.actionStart(this, 0, null);
                break;
        }
    }
}
