/*
 * Runs the second step of a report form: the user enters a contact value and text, attaches photos
 * from the gallery or camera, and submits. Photos are kept in photoList, which is built to end
 * with one empty ImageListBean that renders as the add cell of a three-column grid, so the real
 * photo count is the size minus one. On commit the real files are compressed with Luban. If any
 * files remain, they are uploaded first, and the comma-joined values the upload returns are passed
 * to the report request. A successful report posts MY_COMMIT_REPORT_SUCCEED and closes the screen;
 * type, targetId and reportMsg arrive through the bundle built in actionStart.
 */
package com.sy.shenyou.ui.message.act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.api.widget.MySpecificDialog;
import com.sy.core.common.tools.base.EditUtil;
import com.sy.core.common.tools.base.FileUtil;
import com.sy.core.common.tools.image.BitmapUtil;
import com.sy.core.common.tools.utils.LayoutManagerTool;
import com.sy.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.sy.core.common.widget.adapter.viewholder.ViewHolder;
import com.sy.core.common.widget.edittext.MyClearEditText;
import com.sy.core.common.widget.scrollview.NoScrollRecyclerView;
import com.sy.core.common.widget.toast.MyToast;
import com.sy.shenyou.DemoCache;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.ImageListBean;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.setting.util.XPSubmitSuggestUtil;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.PhotoUtil;
import com.sy.shenyou.utils.matisse.MyMatisseUtil;
import com.sy.shenyou.widget.dialog.SelectPhotoDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import top.zibin.luban.Luban;

/**
 * Description:
 * 举报
 */
public class GroupReportNextAct extends MyTitleBarActivity {
    /**
     * Shows the number of real photos, which is photoList's size minus the trailing placeholder.
     */
    @BindView(R.id.tv_img_count)
    TextView tvImgCount;
    @BindView(R.id.recyclerView_photo)
    NoScrollRecyclerView recyclerViewPhoto;
    @BindView(R.id.edit_mobile)
    MyClearEditText editMobile;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.edit_content)
    EditText editContent;
    /**
     * Shows the length of editContent, and 0 when that field is empty.
     */
    @BindView(R.id.tv_count)
    TextView tvCount;
    private GridLayoutManager layoutManager;
    private BaseRecyclerAdapter<ImageListBean> adapter;
    private XPSubmitSuggestUtil xpSubmitSuggestUtil;
    /**
     * Selected photos followed by one placeholder bean for the add cell; new photos are inserted
     * just before it, at index size - 1.
     */
    private List<ImageListBean> photoList;
    private PhotoUtil photoUtil;
    private MyMatisseUtil myMatisseUtil;
    private SelectPhotoDialog selectPhotoDialog;

    /**
     * Request code for the gallery picker; any result whose code is neither this nor the video
     * code is handed to photoUtil, which covers the camera path.
     */
    private int REQUEST_CODE_CHOOSE_IMAGE = 2;
    private int REQUEST_CODE_CHOOSE_VIDEO = 3;
    /**
     * Upper bound on real photos; both the picker quota and the add-cell visibility are computed
     * from it.
     */
    int maxImageCount = 9;

    private String targetId;
    private String reportMsg;
    private int type;

    @Override
    protected int layoutResID() {
        return R.layout.activity_group_report_next;
    }

    /**
     * Packs the three values under the keys that initData reads back, then starts this activity
     * through IntentUtil.
     */
    public static void actionStart(Context context, int type, String targetId, String reportMsg) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("targetId", targetId);
        bundle.putString("reportMsg", reportMsg);
        IntentUtil.intentToActivity(context, GroupReportNextAct.class, bundle);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // These keys must match the ones written in actionStart.
        type = savedInstanceState.getInt("type");
        targetId = savedInstanceState.getString("targetId");
        reportMsg = savedInstanceState.getString("reportMsg");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields and wires the commit click through
        // GroupReportNextAct_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_commit})
    public void onViewClicked() {
        // Collects every file except the last entry, which is the placeholder; with two photos,
        // photoList has three entries and files gets those at indexes 0 and 1.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < photoList.size(); i++) {
            if (photoList.size() - 1 != i) {
                files.add(photoList.get(i).getFile());
            }
        }
        try {
            // Compresses synchronously into the directory from getPath(); ignoreBy(100) sets
            // Luban's size threshold, in KB, below which a file is left as is.
            List<File> ff = Luban.with(getActivity())
                    .load(files)
                    .ignoreBy(100)
                    .setTargetDir(getPath())
                    .get();
            // Type 0 and type 1 follow the same two paths and differ only in the success toast:
            // type 0 shows the server's desc, type 1 a fixed message. Any other type sends
            // nothing.
            if (type == 0) {
                // With no photos the report goes out directly with an empty attachment string.
                if (ff.size() <= 0) {
                    xpSubmitSuggestUtil.httpReportAddreport(targetId, EditUtil.getEditString(editMobile), editContent.getText().toString(), reportMsg, type, "", new RequestCallBack() {
                        @Override
                        public void success(Object object1) {
                            JSONObject jsonObject = (JSONObject) object1;
                            MyToast.showToast(DemoCache.getContext(), jsonObject.optString("desc"));
                            // Notifies listeners of MY_COMMIT_REPORT_SUCCEED, then closes this
                            // screen.
                            postEvent(MessageEvent.MY_COMMIT_REPORT_SUCCEED);
                            finish();
                        }
                    });
                } else {
                    // Uploads the compressed files first; the report is sent only from inside this
                    // success callback, so it can carry the upload result.
                    xpSubmitSuggestUtil.httpReportAddreportFile(ff, new RequestCallBack() {
                        @Override
                        public void success(Object object) {
                            JSONObject jsonObject = (JSONObject) object;
                            JSONArray jsonArray = jsonObject.optJSONArray("data");
                            // Joins the returned data entries with commas, so ["a","b","c"]
                            // becomes "a,b,c" and an empty array gives "".
                            StringBuffer sb = new StringBuffer();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                sb.append(jsonArray.optString(i));
                                if (i < jsonArray.length() - 1) {
                                    sb.append(",");
                                }
                            }
                            xpSubmitSuggestUtil.httpReportAddreport(targetId, EditUtil.getEditString(editMobile), editContent.getText().toString(), reportMsg, type, sb.toString(), new RequestCallBack() {
                                @Override
                                public void success(Object object2) {
                                    JSONObject jsonObject = (JSONObject) object2;
                                    MyToast.showToast(DemoCache.getContext(), jsonObject.optString("desc"));
                                    postEvent(MessageEvent.MY_COMMIT_REPORT_SUCCEED);
                                    finish();
                                }
                            });
                        }
                    });
                }
            } else if (type == 1) {
                if (ff.size() <= 0) {
                    xpSubmitSuggestUtil.httpReportAddreport(targetId, EditUtil.getEditString(editMobile), editContent.getText().toString(), reportMsg, type, "", new RequestCallBack() {
                        @Override
                        public void success(Object object1) {
                            showToast("提交成功");
                            postEvent(MessageEvent.MY_COMMIT_REPORT_SUCCEED);
                            finish();
                        }
                    });
                } else {
                    // Same upload-then-report chain as the type 0 branch, ending in the fixed
                    // success toast.
                    xpSubmitSuggestUtil.httpReportAddreportFile(ff, new RequestCallBack() {
                        @Override
                        public void success(Object object) {
                            JSONObject jsonObject = (JSONObject) object;
                            JSONArray jsonArray = jsonObject.optJSONArray("data");
                            StringBuffer sb = new StringBuffer();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                sb.append(jsonArray.optString(i));
                                if (i < jsonArray.length() - 1) {
                                    sb.append(",");
                                }
                            }
                            xpSubmitSuggestUtil.httpReportAddreport(targetId, EditUtil.getEditString(editMobile), editContent.getText().toString(), reportMsg, type, sb.toString(), new RequestCallBack() {
                                @Override
                                public void success(Object object2) {
                                    showToast("提交成功");
                                    postEvent(MessageEvent.MY_COMMIT_REPORT_SUCCEED);
                                    finish();
                                }
                            });
                        }
                    });
                }
            }
        } catch (IOException e) {
            // A compression failure is only logged; no request is sent and the screen stays open.
            e.printStackTrace();
        }
    }

    /**
     * Returns the external-storage directory used as Luban's target, creating it with mkdirs when
     * absent; the same path is returned whether or not mkdirs created anything.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/ZanLiao/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    @Override
    public void initViewAndUtil() {
        // Helpers are created before the parts that use them, and initData must run before
        // initRecyclerView because the adapter is built on photoList.
        xpSubmitSuggestUtil = new XPSubmitSuggestUtil(getActivity());
        myMatisseUtil = new MyMatisseUtil(getActivity());
        photoUtil = new PhotoUtil(getActivity());
        initWidget();
        initData();
        initRecyclerView();
        initDialog();
    }

    private void initDialog() {
        selectPhotoDialog = new SelectPhotoDialog(getActivity(), new SelectPhotoDialog.OnSelectPhotoClickListener() {
            @Override
            public void onCamera(View view) {
                // The camera result comes back through the final branch of onActivityResult, which
                // hands it to photoUtil.
                photoUtil.takeCamera(false);
            }

            @Override
            public void onPhoto(View view) {
                // The picker quota is the number of free slots, maxImageCount - (size - 1): three
                // photos give size 4, so 9 - 4 + 1 = 6.
                myMatisseUtil.openMatisse(maxImageCount - photoList.size() + 1,
                        1,
                        MimeType.ofImage(),
                        true,
                        REQUEST_CODE_CHOOSE_IMAGE);
            }

            @Override
            public void onCancel(View view) {

            }
        });
    }

    private void initWidget() {
        // Commit is enabled only while editMobile is non-empty, as reported by EditUtil's
        // callbacks.
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(EditText editText) {
                btnCommit.setEnabled(false);
            }

            @Override
            public void allFill() {
                btnCommit.setEnabled(true);
            }
        }, editMobile);
        // Keeps tvCount equal to the content length, resetting it to 0 when the field is emptied.
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(EditText editText) {
                tvCount.setText("0");
            }

            @Override
            public void allFill() {
                tvCount.setText(String.valueOf(editContent.getText().length()));
            }
        }, editContent);
    }

    private void initData() {
        photoList = new ArrayList<>();
        photoList.clear();
        // Adds the single placeholder that renders as the add cell; the check passes because the
        // list is fresh.
        if (photoList.size() < maxImageCount) {
            ImageListBean bean = new ImageListBean();
            photoList.add(bean);
        }
    }

    private void initRecyclerView() {
        // Three-column grid with spacing 9, built by LayoutManagerTool.
        layoutManager = new LayoutManagerTool.Builder(this, recyclerViewPhoto)
                .space(9)
                .size(3)
                .build().gridLayoutMgr();
        adapter = new BaseRecyclerAdapter<ImageListBean>(this, R.layout.item_grid_photo, photoList) {
            @Override
            public void convert(ViewHolder holder, ImageListBean dataBean, int position) {
                FrameLayout flParent = (FrameLayout) holder.getRootView().findViewById(R.id.fl_parent);
                FrameLayout flPhoto = (FrameLayout) holder.getRootView().findViewById(R.id.fl_photo);
                ImageView ivPhoto = (ImageView) holder.getRootView().findViewById(R.id.iv_photo);
                ImageView ivDel = (ImageView) holder.getRootView().findViewById(R.id.iv_del);
                ImageView ivAdd = (ImageView) holder.getRootView().findViewById(R.id.iv_add);
                // Only real photos load an image; the last position is the placeholder, whose bean
                // has no file set.
                if (position != photoList.size() - 1) {
                    GlideUtil.loadImage(getActivity(), dataBean.getFile(), ivPhoto);
                }
                // More than maxImageCount entries means nine photos plus the placeholder, so the
                // last cell hides both its photo and add views and no more can be added; otherwise
                // the last cell shows the add button.
                if (photoList.size() > maxImageCount) {
                    if (photoList.size() - 1 == position) {
                        flPhoto.setVisibility(View.GONE);
                        ivAdd.setVisibility(View.GONE);
                    } else {
                        flPhoto.setVisibility(View.VISIBLE);
                        ivAdd.setVisibility(View.GONE);
                    }
                } else {
                    if (photoList.size() - 1 == position) {
                        flPhoto.setVisibility(View.GONE);
                        ivAdd.setVisibility(View.VISIBLE);
                    } else {
                        flPhoto.setVisibility(View.VISIBLE);
                        ivAdd.setVisibility(View.GONE);
                    }
                }

                ivDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by object, then signals the removal and a range change from
                        // position, so later cells rebind and their listeners capture the shifted
                        // positions.
                        photoList.remove(dataBean);
                        adapter.notifyItemRemoved(position);
                        adapter.notifyItemRangeChanged(position, photoList.size());
                    }
                });
                ivAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectPhotoDialog.show();
                    }
                });
            }
        };
        recyclerViewPhoto.setAdapter(adapter);
    }

    @Override
    protected void initTitle() {
        setTitle(true, "");
        getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back asks for confirmation: the left button closes the activity, and the right
                // one only dismisses the dialog.
                new MySpecificDialog.Builder(getActivity())
                        .strTitle("消息通知")
                        .strMessage("放弃本次编辑？")
                        .strLeft("确定")
                        .strRight("取消")
                        .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                            @Override
                            public void onLeftBtnFun(Dialog dialog) {
                                finish();
                                dialog.dismiss();
                            }

                            @Override
                            public void onRightBtnFun(Dialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .buildDialog()
                        .show();
            }
        });
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE_IMAGE) {
            if (data == null) {
                return;
            }
            // Each picked image is decoded, scaled with matrixBitmap to 1500, and written to a new
            // cache JPEG named by the current time; that copy is what gets attached.
            List<Uri> uris = Matisse.obtainResult(data);
            List<File> files = new ArrayList<>();
            for (Uri uri : uris) {
                Bitmap bitmap = BitmapUtil.getBitmap(new File(FileUtil.getRealFilePathFromUri(this, uri)));
                Bitmap zoom = BitmapUtil.matrixBitmap(bitmap, 1500);
                File dstFile = FileUtil.createCacheFile(getActivity(), System.currentTimeMillis() + ".jpg");
                BitmapUtil.saveBitmapFile(zoom, dstFile);
                ImageListBean bean = new ImageListBean();
                bean.setFile(dstFile);
                // Inserting at size - 1 keeps the placeholder last: with one photo (size 2), the
                // new bean goes to index 1 and the placeholder moves to index 2.
                photoList.add(photoList.size() - 1, bean);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // Displays the real photo count, excluding the placeholder.
            tvImgCount.setText(String.valueOf(photoList.size() - 1));
        } else if (requestCode == REQUEST_CODE_CHOOSE_VIDEO) {
        } else {
            // Other request codes, such as the camera one, are resolved by photoUtil; a null file
            // adds nothing but still refreshes the grid and the count.
            photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {
                @Override
                public void onSuccess(Bitmap bitmap, File file) {
                    if (file != null) {
                        ImageListBean bean = new ImageListBean();
                        bean.setFile(file);
                        photoList.add(photoList.size() - 1, bean);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    tvImgCount.setText(String.valueOf(photoList.size() - 1));
                }
            });
        }
    }

}
