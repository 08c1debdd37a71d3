/*
 * Shows the phone's contacts after the server has matched them against registered users, and lets
 * the user search them and send friend requests. Once contacts permission is granted, a background
 * thread reads the phone numbers into dataList. The upload then runs on the UI thread, and the
 * server's reply replaces both dataList and completeList. dataList is what the list and the index
 * bar show. Searching filters it in place, and emptying the search box copies completeList back
 * into it. Each refresh rebuilds the layout manager and adapter before the index bar, because the
 * index bar is wired to that layout manager.
 */
package com.sy.shenyou.ui.message.act;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnEditorAction;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.PermissionTools;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.base.EditUtil;
import com.sy.core.common.tools.base.StringUtil;
import com.sy.core.common.tools.utils.LayoutManagerTool;
import com.sy.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.sy.core.common.widget.adapter.viewholder.ViewHolder;
import com.sy.core.common.widget.edittext.MyClearEditText;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.ContactsBean;
import com.sy.shenyou.ui.contact.util.AddFriendInfoUtil;
import com.sy.shenyou.ui.message.util.ContactsUtil;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.MySuspensionDecoration;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressBookAct extends MyTitleBarActivity {

    @BindView(R.id.recyclerView_content)
    RecyclerView recyclerViewContent;
    @BindView(R.id.indexBar)
    IndexBar indexBar;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;
    @BindView(R.id.fl_parent_recyclerContent)
    FrameLayout flParentRecyclerContent;
    @BindView(R.id.edit_search)
    MyClearEditText editSearch;
    /**
     * Rows currently shown. It is also the source list for the upload, and the adapter, decoration
     * and index bar all hold this same instance.
     */
    private List<ContactsBean> dataList;
    /**
     * Full server result, kept so that clearing a search can restore every row.
     */
    private List<ContactsBean> completeList;
    private InputStream is;
    private String phone;
    private String person;
    private Bitmap bitmap;
    /**
     * JSON text of the last contact list sent to the server.
     */
    private String numbers;
    private PermissionTools permissionTools;

    private LinearLayoutManager layoutManager;
    private MySuspensionDecoration mySuspensionDecoration;
    private ContactsUtil contactsUtil;
    private BaseRecyclerAdapter<ContactsBean> adapter;
    private AddFriendInfoUtil addFriendInfoUtil;
    /**
     * Becomes true after the first successful upload, so that an empty search box does nothing
     * before any data has arrived.
     */
    private boolean isListener = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind finds the annotated views in the window's decor view, so it has to run
        // after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void initNetLink() {

    }

    @Override
    public void initViewAndUtil() {
        dataList = new ArrayList<>();
        completeList = new ArrayList<>();
        permissionTools = new PermissionTools(this);
        contactsUtil = new ContactsUtil(this);
        addFriendInfoUtil = new AddFriendInfoUtil(this);
        // Reading the phone's contacts blocks, so it runs on a new thread. Only the upload and its
        // UI work are posted back with runOnUiThread. If permission is refused, the screen closes
        // with a toast.
        permissionTools.requestPermission(new PermissionTools.PermissionCallBack() {
            @Override
            public void onSuccess() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        getPhoneContacts();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setUploadAddressBook();
                            }
                        });
                    }
                }).start();
            }

            @Override
            public void onCancel() {
                hiddenLoading();
                showToast(R.string.toast_address_book_permission);
                finish();
            }
        }, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        initEditListener();
    }

    /**
     * 上传通讯录
     */
    private void setUploadAddressBook() {
        JSONArray array = new JSONArray();
        // An empty phone book sends nothing, and the loading state is left as it is.
        if (dataList == null || dataList.isEmpty() || dataList.size() < 1) {
            return;
        }
        for (ContactsBean mobile : dataList) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("name", mobile.getName());
                // Every character outside digits, Latin letters, CJK ideographs and a few
                // punctuation marks is stripped. For example, "+1 (555) 123-4567" becomes
                // "15551234567".
                jsonObject.put("mobile", mobile.getMobile().replaceAll("[^0-9a-zA-Z\u4E00-\u9FA5.，,。？“”]+", ""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(jsonObject);
        }
        numbers = array.toString();
        contactsUtil.httpUploadContacts(numbers, new RequestCallBack() {
            @Override
            public void success(Object body) {
                // The reply body is cast to List<ContactsBean>, which puts the server's rows in
                // place of the phone rows.
                showDataList((List<ContactsBean>) body);
                isListener = true;
            }

            @Override
            public void error(Object e) {
                hiddenLoading();
                super.error(e);
            }
        });
    }

    private void initEditListener() {
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(EditText edit) {
                // Fires when the search box becomes empty and restores the full list.
                if (isListener) {
                    showCompleteDataList();
                }
            }

            @Override
            public void allFill() {
            }
        }, editSearch);
    }

    @OnEditorAction(R.id.edit_search)
    boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Accepts the IME send action, or a hardware Enter on key-down only, so one press does not
        // search twice. Returning false lets other keys fall through to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
            //隐藏软键盘
            hideSoftKeyboard();
            searchDataList();
            return true;
        }
        return false;

    }

    private void showDataList(List<ContactsBean> contactList) {
        hiddenLoading();
        // Both lists are cleared and refilled from the same reply, so completeList stays a
        // separate copy of the full result.
        dataList.clear();
        completeList.clear();
        completeList.addAll(contactList);
        dataList.addAll(contactList);
        initRecyclerView();
        initIndexBar();
    }

    private void showCompleteDataList() {
        hiddenLoading();
        dataList.clear();
        dataList.addAll(completeList);
        initRecyclerView();
        initIndexBar();
    }

    private void searchDataList() {
        // An empty query leaves the list unchanged. Restoring the full list is left to the
        // empty-box listener.
        if (StringUtil.isEmpty(EditUtil.getEditString(editSearch))) {
            return;
        }
        hiddenLoading();
        List<ContactsBean> contactList = new ArrayList<>();
        // Matching is a case-sensitive substring test against the rows already shown. A second
        // search therefore narrows the previous result, for example "Li" and then "Lin".
        for (ContactsBean contactsBean : dataList) {
            if (contactsBean.getName() != null && contactsBean.getName().indexOf(EditUtil.getEditString(editSearch)) != -1) {
                contactList.add(contactsBean);
            }
        }
        dataList.clear();
        dataList.addAll(contactList);
        initRecyclerView();
        initIndexBar();
    }


    @Override
    protected int layoutResID() {
        return R.layout.activity_address_book;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.addressbook_act_title));
    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, AddressBookAct.class, new Bundle());
    }

    /**
     * 初始化右侧IndexBar
     */
    private void initIndexBar() {
        // Every refresh replaces the previous decoration, so the headers are drawn once.
        if (mySuspensionDecoration != null) {
            recyclerViewContent.removeItemDecoration(mySuspensionDecoration);
        }
        mySuspensionDecoration = new MySuspensionDecoration(this, dataList);
        recyclerViewContent.addItemDecoration(mySuspensionDecoration);
        // setNeedRealIndex(false) keeps the full letter list on the bar. The layoutManager set
        // here is the one initRecyclerView just built, so that method must run first.
        indexBar
                .setmPressedShowTextView(tvSideBarHint)
                .setNeedRealIndex(false)//不使用真实的索引
                .setmLayoutManager(layoutManager);//设置RecyclerView的LayoutManager
        indexBar.setmSourceDatas(dataList)//设置数据
                .invalidate();

        mySuspensionDecoration.setColorTitleBg(Color.parseColor("#F8F8F8"));
        mySuspensionDecoration.setColorTitleFont(Color.parseColor("#666666"));
        // Header text is 12sp and the header height is 20dp, converted to pixels for the current
        // display density.
        mySuspensionDecoration.setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mySuspensionDecoration.setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()));
        mySuspensionDecoration.setmDatas(dataList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 reloads the contacts on the UI thread. dataList is cleared first, so only
        // the phone's rows are uploaded, not the server rows shown before.
        if (requestCode == 0) {
            dataList.clear();
            getPhoneContacts();
            setUploadAddressBook();
        }
    }

    private void initRecyclerView() {
        // A new layout manager and adapter are created on each refresh. The adapter is built on
        // dataList itself, so later changes to that list show after the next rebuild.
        layoutManager = new LayoutManagerTool.Builder(this, recyclerViewContent)
                .build()
                .linearLayoutMgr();

        adapter = new BaseRecyclerAdapter<ContactsBean>(this, R.layout.item_address_book, dataList) {
            @Override
            public void convert(ViewHolder holder, final ContactsBean contactsBean, int position) {
                ImageView ivHead = (ImageView) holder.getView(R.id.iv_head);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                TextView tvContent = (TextView) holder.getView(R.id.tv_content);
                Button btnAdd = (Button) holder.getView(R.id.btn_add);
                TextView tvAdded = (TextView) holder.getView(R.id.tv_added);
                GlideUtil.loadImageAppUrl(getActivity(), contactsBean.getAvatar(), ivHead);
                tvName.setText(contactsBean.getName() != null ? contactsBean.getName() : "");
                // Each branch sets both the button and the label, because recycled rows would
                // otherwise keep the visibility of an earlier contact. A friend who is registered
                // shows the added label. A registered non-friend shows the add button.
                // Unregistered contacts show neither.
                if (contactsBean.isIsRegister()) {
                    tvContent.setText(getString(R.string.addressbook_act_user) + getString(R.string.app_name) + getString(R.string.addressbook_act_chat));
                } else {
                    tvContent.setText(getString(R.string.addressbook_act_not_register) + getString(R.string.app_name));
                }
                if (contactsBean.isIsFriend() && contactsBean.isIsRegister()) {
                    tvAdded.setVisibility(View.VISIBLE);
                    btnAdd.setVisibility(View.GONE);
                }
                //不是好友 并且是已注册用户
                else if (!contactsBean.isIsFriend() && contactsBean.isIsRegister()) {
                    btnAdd.setVisibility(View.VISIBLE);
                    tvAdded.setVisibility(View.GONE);
                } else {
                    btnAdd.setVisibility(View.GONE);
                    tvAdded.setVisibility(View.GONE);
                }
                btnAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request is made by mobile number and carries the same invite text
                        // the row shows for a registered user.
                        addFriendInfoUtil.addFansByMoble(contactsBean.getMobile(), getString(R.string.addressbook_act_user) + getString(R.string.app_name) + getString(R.string.addressbook_act_chat), new RequestCallBack<Object>() {
                            @Override
                            public void success(Object body) {
                                showToast("发送成功");
                            }
                        });
                    }
                });
            }
        };
        recyclerViewContent.setAdapter(adapter);
    }

    /**
     * 读取手机联系人数据
     */
    private void getPhoneContacts() {
        ContentResolver resolver = getContentResolver();
        // 获取手机联系人
        String[] PHONES_PROJECTION = new String[]{Phone.DISPLAY_NAME, Phone.NUMBER, Phone.CONTACT_ID};
        // Phone.CONTENT_URI returns one row per phone number, so a contact with two numbers yields
        // two entries.
        Cursor phoneCursor = resolver.query(Phone.CONTENT_URI, PHONES_PROJECTION, null, null, null);
        Log.e("zxd", "getPhoneContacts1");
        while (phoneCursor.moveToNext()) {
            Log.e("zxd", "getPhoneContacts2");
            // 得到联系人姓名和号码
            person = phoneCursor.getString(0);
            String number = phoneCursor.getString(1);
            // A row without a number keeps a null phone, which the null check below stores as "".
            phone = number != null ? number.replace(" ", "") : null;
            ContactsBean contactsBean = new ContactsBean();
            contactsBean.setName(person != null ? person : "");
            contactsBean.setMobile(phone != null ? phone : "");
            // Rows are appended without clearing, so a caller that reloads must clear dataList
            // first.
            dataList.add(contactsBean);
        }
        Log.e("zxd", "getPhoneContacts3");
        try {
            phoneCursor.close();
            if (is != null) {
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
