/*
 * Shows the user's saved addresses in a non-scrolling list and lets them add, edit, delete, set as
 * default or pick one. initViewAndUtil fetches the list through AddressUtil, and each successful
 * fetch replaces dataList, shows or hides the empty-state frame and builds a fresh adapter. Adding
 * and editing happen in AddAddressAct, and MY_ADD_ADDRESS or MY_EDIT_ADDRESS events received here
 * trigger a refetch. Tapping a row posts MY_SELECT_ADDRESS with that address and closes the
 * screen.
 */
package com.sy.shenyou.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.utils.LayoutManagerTool;
import com.sy.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.sy.core.common.widget.adapter.viewholder.ViewHolder;
import com.sy.core.common.widget.scrollview.NoScrollRecyclerView;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.AddressBean;
import com.sy.shenyou.bean.UserData;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.shop.util.AddressUtil;
import com.sy.shenyou.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 地址管理界面
 */
public class AddressManagementAct extends MyTitleBarActivity {
  @BindView(R.id.recyclerView_content)
  NoScrollRecyclerView recyclerViewContent;
  private LinearLayoutManager layoutManager;
  private AddressUtil addressUtil;
  private BaseRecyclerAdapter<AddressBean> adapter;
  private List<AddressBean> dataList = new ArrayList<>();
  @BindView(R.id.fl_not_address)
  FrameLayout flNotAddress;
  /**
   * Written by a row's delete click and read by delAddress; both start at -1 before any delete
   * click.
   */
  private long delAddressId = -1;
  private int delPosition = -1;

  @Override
  protected int layoutResID() {
    return R.layout.activity_address_management;
  }

  @Override
  public void initViewAndUtil() {
    dataList = new ArrayList<>();
    addressUtil = new AddressUtil(getActivity());
    // The list only gets data through this request, and nothing is drawn until it succeeds.
    initDataList();
  }

  private void initDataList() {
    addressUtil.requestAddressList(new RequestCallBack() {
      @Override
      public void success(Object o) {
        if (dataList == null) {
          dataList = new ArrayList<>();
        }
        dataList.clear();
        // The list is replaced by the response object, so the adapter built below is bound to this
        // new list.
        dataList = (List<AddressBean>) o;
        if (dataList != null && dataList.size() > 0) {
          flNotAddress.setVisibility(View.GONE);
        } else {
          flNotAddress.setVisibility(View.VISIBLE);
        }
        // Every successful fetch creates a new layout manager and adapter, replacing the previous
        // ones.
        initRecyclerView();
      }
    });
  }

  @Override protected void initTitle() {
    setTitle(true, getString(R.string.address_management_act_title),
        R.drawable.list_ban_add_icon);
    setRightLayoutClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Opens AddAddressAct with no address and type 0, whereas a row's edit button passes its
        // bean and type 1.
        AddAddressAct.actionStart(getActivity(), null, 0);
      }
    });
  }

  @Override public void initNetLink() {

  }

  private void initRecyclerView() {
    layoutManager =
        new LayoutManagerTool.Builder(this, recyclerViewContent)
            .canScroll(false)
            .build()
            .linearLayoutMgr();
    adapter = new BaseRecyclerAdapter<AddressBean>(this, R.layout.item_address_management, dataList) {
      @Override
      public void convert(ViewHolder holder, AddressBean bean, final int position) {
        final ImageView ivSelect = (ImageView) holder.getView(R.id.iv_select);
        LinearLayout llSelect = (LinearLayout) holder.getView(R.id.ll_select);
        LinearLayout llEdit = (LinearLayout) holder.getView(R.id.ll_edit);
        LinearLayout llDel = (LinearLayout) holder.getView(R.id.ll_del);
        TextView tvAddress = (TextView) holder.getView(R.id.tv_address);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvMobile = (TextView) holder.getView(R.id.tv_mobile);

        // The first row is always drawn as selected. Setting a default refetches the list, so the
        // server's order decides which row that is.
        if (position == 0) {
          GlideUtil.loadImage(getActivity(), R.drawable.xx_sel, ivSelect);
        } else {
          GlideUtil.loadImage(getActivity(), R.drawable.xx_unsel, ivSelect);
        }

        // Province, city and district are placed before the street address only when the street
        // address is non-null; otherwise the line is empty.
        tvAddress.setText(bean.getAddress() != null ? (bean.getSheng() + bean.getShi() + bean.getQu() + bean.getAddress()) : "");
        // Falls back to the current user's nickname when the address has no name.
        tvName.setText(bean.getName() != null ? bean.getName() : UserData.getInstance().getNick());
        tvMobile.setText(bean.getMobile() != null ? bean.getMobile() : "");

        llEdit.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            AddAddressAct.actionStart(getActivity(), bean, 1);
          }
        });
        llDel.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            delAddressId = bean.getId();
            delPosition = position;
            delAddress();
          }
        });
        llSelect.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Sends the address id, the value 1 and the area id, then refetches the whole list on
            // success.
            addressUtil.editDefaultAddress(bean.getId(), 1, bean.getAreaId(), new RequestCallBack() {
              @Override
              public void success(Object o) {
                initDataList();
              }
            });
          }
        });

        holder.setOnRootClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            postEvent(MessageEvent.MY_SELECT_ADDRESS, bean);
            finish();
          }
        });
      }
    };
    recyclerViewContent.setAdapter(adapter);
  }

  private void delAddress() {
    addressUtil.delAddress(delAddressId, new RequestCallBack() {
      @Override
      public void success(Object o) {
        // Removes the row locally instead of refetching. notifyItemRangeChanged rebinds the rows
        // after it so that their captured positions and the first-row icon update; for example,
        // deleting position 1 of 4 leaves 3 rows and rebinds starting at position 1.
        dataList.remove(delPosition);
        adapter.notifyItemRemoved(delPosition);
        adapter.notifyItemRangeChanged(delPosition, dataList.size());
      }
    });
  }

  public static void actionStart(Context context) {
    Bundle bundle = new Bundle();
    // The screen takes no arguments, so it starts with an empty bundle.
    IntentUtil.intentToActivity(context, AddressManagementAct.class, bundle);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventBusListener(MessageEvent event) {
    if (event.getId() == MessageEvent.MY_ADD_ADDRESS) {
      initDataList();
    }
    if (event.getId() == MessageEvent.MY_EDIT_ADDRESS) {
      initDataList();
    }
  }
}
