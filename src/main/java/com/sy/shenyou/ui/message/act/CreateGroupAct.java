/*
 * Lets the user name a new group and optionally choose an avatar, then sends a create request with
 * the member ids that actionStart put into the bundle. initViewAndUtil reads those ids, then
 * builds the group request helper, the hint dialog, the photo helper and the photo picker dialog,
 * and hooks submission to the title bar's right text. Tapping the avatar opens the picker.
 * onActivityResult hands each result to PhotoUtil, whose onSuccess stores imageFile for the next
 * submit. The right button stays disabled while a request is pending and is re-enabled on error;
 * on success a MY_CREATE_GROUP event is posted and the screen closes.
 */
package com.sy.shenyou.ui.message.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.base.EditUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.message.util.XPGroupModuleUtil;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.PhotoUtil;
import com.sy.shenyou.widget.dialog.PublicBottomHintDialog;
import com.sy.shenyou.widget.dialog.SelectPhotoDialog;

import java.io.File;

import org.json.JSONObject;

/**
 * 创建群聊
 */
public class CreateGroupAct extends MyTitleBarActivity {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.edt_name)
    EditText edtName;
    /**
     * Null until a photo is chosen; it is sent as it stands, so a group can be created with no
     * avatar file.
     */
    private File imageFile;
    private int nameMin = 2;
    private int nameMax = 10;
    /**
     * Member ids read from the "ids" bundle entry. The success handler calls ids.length(), so the
     * entry must be present.
     */
    private String ids;
    private SelectPhotoDialog photoDialog;
    private PhotoUtil photoUtil;
    private Intent intent;
    private Bundle bundle;
    private XPGroupModuleUtil xpGroupModuleUtil;
    public PublicBottomHintDialog publicBottomHintDialog;


    @Override
    protected int layoutResID() {
        return R.layout.activity_create_group;
    }

    @Override
    public void initViewAndUtil() {
        // The ids must be read from the intent before any request can be sent.
        initIntent();
        xpGroupModuleUtil = new XPGroupModuleUtil(this);
        publicBottomHintDialog = new PublicBottomHintDialog(this);
        //初始化监听器
        initRightListener();
        photoUtil = new PhotoUtil(this);
        initDialog();
        checkRightText();//校验右边按钮
    }


    private void initDialog() {
        photoDialog = new SelectPhotoDialog(this, new SelectPhotoDialog.OnSelectPhotoClickListener() {
            @Override
            public void onCamera(View view) {
                photoUtil.takeCamera(true);
            }

            @Override
            public void onPhoto(View view) {
                photoUtil.choosePhoto(true);
            }

            @Override
            public void onCancel(View view) {

            }
        });

    }

    private void initIntent() {
        intent = getIntent();
        bundle = IntentUtil.getBundle(intent);
        ids = bundle.getString("ids");
    }


    @Override
    public void initNetLink() {

    }


    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.creategroup_act_title), getString(R.string.creategroup_act_title_right));
    }

    /**
     * 初始化右上角按钮的点击事件
     */
    private void initRightListener() {
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling the button before the call blocks a second create while one is
                // pending. Only error re-enables it, because success closes the screen.
                getRightTextView().setEnabled(false);
                //调接口
                //群名称为空时传null
                xpGroupModuleUtil.httpCreateGroup(
                        getSessionId(), TextUtils.isEmpty(EditUtil.getEditString(edtName)) ? null :
                                EditUtil.getEditString(edtName), ids,
                        imageFile, new RequestCallBack() {
                            @Override
                            public void success(Object response) {
                                JSONObject jsonObject = (JSONObject) response;
                                int data = jsonObject.optInt("data");

                                //根据逗号算群成员数
                                int length = ids.length();
                                int c = 0;
                                for (int i = 0; i < length; i++) {
                                    String s = String.valueOf(ids.charAt(i));
                                    if (s.equals(",")) {
                                        c++;
                                    }
                                }


                                //数据操作，改变群聊列表
                                postEvent(MessageEvent.MY_CREATE_GROUP);

                                showToast("创建群聊成功");
                                finish();

                            }

                            @Override
                            public void error(Object response) {

                                // The default error handling runs first, then the button is
                                // re-enabled so the user can retry.
                                super.error(response);
                                getRightTextView().setEnabled(true);

                            }
                        }
                );
            }
        });

    }

    /**
     * 编辑文字改变时，需要改变右边按钮
     *
     * @param edt
     */
    @OnTextChanged(value = {R.id.edt_name}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable edt) {

        // Called after every change to the name field.
        checkRightText();
    }

    private void checkRightText() {
    }


    /**
     * Entry point for this screen. It puts ids under the same "ids" key that initIntent reads.
     */
    public static void actionStart(Context context, String ids) {

        Bundle bundle = new Bundle();
        bundle.putString("ids", ids);
        IntentUtil.intentToActivity(context, CreateGroupAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_head)
    public void onViewClicked() {
        photoDialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is handed to PhotoUtil; only its onSuccess callback changes
        // imageFile and the avatar preview.
        photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {
            @Override
            public void onSuccess(Bitmap bitmap, File imgFile) {
                imageFile = imgFile;
                GlideUtil.loadImage(CreateGroupAct.this, imageFile, ivHead);
                checkRightText();
            }
        });
    }


}
