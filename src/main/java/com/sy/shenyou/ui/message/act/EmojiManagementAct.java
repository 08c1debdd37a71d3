/*
 * Shows the user's saved custom emoji in a four-column grid, lets them add one from the camera or
 * the gallery, and offers an edit mode, toggled from the title bar, for selecting and deleting
 * several at once. The grid is rebuilt from MyRongIMUtil's emoji list each time initDataList runs.
 * Outside edit mode, a blank bean at index 0 becomes the add tile. Uploads and deletions go
 * through StarUtil. The emoji list is then refreshed with refreshMyEmoji, an event is posted and
 * the grid is rebuilt, in that order, so the rebuild reads the updated list.
 */
package com.sy.shenyou.ui.message.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.utils.LayoutManagerTool;
import com.sy.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.sy.core.common.widget.adapter.viewholder.ViewHolder;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.MyEmoticonBean;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.mine.util.StarUtil;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.PhotoUtil;
import com.sy.shenyou.utils.matisse.MyMatisseUtil;
import com.sy.shenyou.utils.rongIM.MyRongIMUtil;
import com.sy.shenyou.widget.dialog.SelectEmojiDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 *  表情管理
 *
 */

public class EmojiManagementAct extends MyTitleBarActivity {

    /**
     * Tags the gallery request so onActivityResult can tell gallery results apart and upload the
     * chosen paths.
     */
    private final static int REQUEST_CODE = 158;

    @BindView(R.id.recyclerView_content)
    RecyclerView recyclerViewContent;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.fl_del)
    FrameLayout flDel;

    /**
     * Camera-or-gallery picker, opened only by tapping the add tile outside edit mode.
     */
    private SelectEmojiDialog photoDialog;
    private PhotoUtil photoUtil;
    private MyMatisseUtil myMatisseUtil;
    private StarUtil starUtil;

    private BaseRecyclerAdapter<MyEmoticonBean> adapter;
    private GridLayoutManager gridLayoutManager;
    private List<MyEmoticonBean> dataList;
    /**
     * Decides whether the add tile exists, whether taps toggle selection and whether the delete
     * bar is shown; only changeEditState flips it.
     */
    private boolean isEdit = false;

    @Override
    public void initViewAndUtil() {
        // The helpers and the dialog are created before the grid is built, because the grid's
        // click handler and onActivityResult use them.
        starUtil = new StarUtil(getActivity());
        myMatisseUtil = new MyMatisseUtil(getActivity());
        photoUtil = new PhotoUtil(this);
        initDialog();
        initDataList();
    }

    @Override
    public void initNetLink() {

    }

    private void initDialog() {
        // Both choices request a single image; the camera result comes back through photoUtil and
        // the gallery result through Matisse, and both are handled in onActivityResult.
        photoDialog = new SelectEmojiDialog(this, new SelectEmojiDialog.OnSelectPhotoClickListener() {
            @Override
            public void onCamera(View v) {
                // 单图
                photoUtil.takeCamera(false);
            }

            @Override
            public void onPhoto(View v) {
                // 单图
                myMatisseUtil.openMatisse(1, 1, MimeType.ofImage(), true, REQUEST_CODE);
            }

            @Override
            public void onCancel(View v) {

            }
        });
    }

    /**
     * Makes a new dataList and a new adapter on every call: at start, on each edit toggle, and
     * after each upload or delete.
     */
    private void initDataList() {
        dataList = new ArrayList<>();
        // Entries are copied into a new list, so inserting the placeholder changes only dataList
        // and not the list getMyEmojiList returned.
        List<MyEmoticonBean> emojiList = MyRongIMUtil.getInstance(this).getMyEmojiList();
        for (MyEmoticonBean bean : emojiList) {
            dataList.add(bean);
        }
        if (!isEdit) {
            // A bean with no image at index 0 becomes the add tile; for example, three saved emoji
            // give four cells outside edit mode and three in edit mode.
            dataList.add(0, new MyEmoticonBean());
        }
        initRecyclerView();
    }

    private void initRecyclerView() {
        gridLayoutManager = new LayoutManagerTool.Builder(this, recyclerViewContent)
                .size(4).space(30).build().gridLayoutMgr();

        // 新数据，新实例
        adapter = new BaseRecyclerAdapter<MyEmoticonBean>(this, R.layout.item_emoji_management, dataList) {
            // Outside edit mode, cell 0 shows the add icon and every other cell loads the bean's
            // image string; in edit mode all cells load images, since the placeholder is absent.
            @Override
            public void convert(ViewHolder holder, MyEmoticonBean bean, int position) {
                FrameLayout flParent = (FrameLayout) holder.getView(R.id.fl_parent);
                ImageView ivAdd = (ImageView) holder.getView(R.id.iv_add);
                ImageView ivEmoji = (ImageView) holder.getView(R.id.iv_emoji);
                ImageView ivSelect = (ImageView) holder.getView(R.id.iv_select);
                if (position == 0 && !isEdit) {
                    GlideUtil.loadImage(getActivity(), R.drawable.face_add_icon, ivAdd);
                    ivAdd.setVisibility(View.VISIBLE);
                    ivEmoji.setVisibility(View.GONE);
                    ivSelect.setVisibility(View.GONE);
                } else {
                    ivAdd.setVisibility(View.GONE);
                    ivEmoji.setVisibility(View.VISIBLE);
                    ivSelect.setVisibility(View.GONE);
                    GlideUtil.loadGifAppUrlBG(getActivity(), bean.getImage(), ivEmoji);
                }

                // The selection tick is drawn only in edit mode and only for selected beans;
                // outside edit mode it stays hidden from the branch above.
                if (isEdit) {
                    if (bean.isSelect()) {
                        ivSelect.setVisibility(View.VISIBLE);
                    } else {
                        ivSelect.setVisibility(View.GONE);
                    }
                    if (position == 0 && !isEdit) {
                        flParent.setVisibility(View.GONE);
                    } else {
                        flParent.setVisibility(View.VISIBLE);
                    }
                } else {
                    flParent.setVisibility(View.VISIBLE);
                }

                // The listener captures this cell's bean and position; in edit mode a tap flips
                // the bean's selection flag and redraws the cell so the tick matches.
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isEdit) {
                            if (bean.isSelect()) {
                                bean.setSelect(false);
                            } else {
                                bean.setSelect(true);
                            }
                            adapter.notifyItemChanged(position);
                            adapter.notifyItemChanged(position, dataList.size());
                        } else {
                            // Outside edit mode, position 0 is always the placeholder, so only the
                            // add tile reacts and taps on saved emoji do nothing.
                            if (position == 0) {
                                photoDialog.show();
                            }
                        }
                    }
                });
            }
        };
        recyclerViewContent.setAdapter(adapter);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_emoji_management;
    }

    @Override
    protected void initTitle() {
        // The right-hand title text doubles as the edit toggle; changeEditState relabels it for
        // each state.
        setTitle(true, "添加单个表情", "整理");
        initRightListener();
    }

    private void initRightListener() {
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeEditState();
            }
        });
    }

    /**
     * Flips the mode, shows or hides the delete bar and relabels the toggle, then rebuilds the
     * grid so the placeholder is added or dropped; with three emoji, entering edit mode goes from
     * four cells to three.
     */
    private void changeEditState() {
        isEdit = !isEdit;
        if (isEdit) {
            flDel.setVisibility(View.VISIBLE);
            setTitle(true, "添加单个表情", "取消");
        } else {
            flDel.setVisibility(View.GONE);
            setTitle(true, "添加单个表情", "整理");
        }
        initDataList();
    }

    /**
     * Launches with an empty bundle; the screen takes no arguments.
     */
    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, EmojiManagementAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the delete click handler to this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery results are handled only when data is non-null; every returned path becomes a
        // File, and all of them are uploaded in one call.
        if (REQUEST_CODE == requestCode && data != null) {
            // 图库选择后，存在网络
            List<String> mPaths = Matisse.obtainPathResult(data);
            List<File> files = new ArrayList<>();
            for (String path : mPaths) {
                files.add(new File(path));
            }
            // Only after the upload succeeds is the emoji list refreshed, and only after that
            // refresh succeeds is the event posted and the grid rebuilt; if either step does not
            // succeed, the grid stays as it was.
            starUtil.httpSaveEmoji(files, new RequestCallBack() {
                @Override
                public void success(Object s) {
                    MyRongIMUtil.getInstance(getActivity()).refreshMyEmoji(new RequestCallBack() {
                        @Override
                        public void success(Object s) {
                            postEvent(MessageEvent.MY_REFRESH_EMOJI_MANAGEMENT);
                            initDataList();
                        }
                    });
                }
            });
        }

        // Every result, gallery ones included, is also passed to photoUtil; its onSuccess uploads
        // the single returned file through the same upload, refresh and rebuild chain.
        photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {
            @Override
            public void onSuccess(Bitmap bitmap, File file) {
                // 拍照存在网络
                List<File> files = new ArrayList<>();
                files.add(file);
                starUtil.httpSaveEmoji(files, new RequestCallBack() {
                    @Override
                    public void success(Object s) {
                        MyRongIMUtil.getInstance(getActivity()).refreshMyEmoji(new RequestCallBack() {
                            @Override
                            public void success(Object s) {
                                postEvent(MessageEvent.MY_REFRESH_EMOJI_MANAGEMENT);
                                initDataList();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Gathers the selected beans; with none selected it shows a toast and returns without a
     * request.
     */
    @OnClick({R.id.tv_del})
    public void onViewClicked() {
        if (dataList != null) {
            List<MyEmoticonBean> selectList = new ArrayList<>();
            for (MyEmoticonBean bean : dataList) {
                if (bean.isSelect()) {
                    selectList.add(bean);
                }
            }
            if (selectList.size() < 1) {
                showToast("请选择删除表情");
                return;
            }
            // Ids are joined with commas and no trailing comma; selected ids 5, 8 and 9 give
            // "5,8,9".
            String ids = "";
            for (int i = 0; i < selectList.size(); i++) {
                if (i == selectList.size() - 1) {
                    ids = ids + selectList.get(i).getId();
                } else {
                    ids = ids + (selectList.get(i).getId()) + ",";
                }
            }
            // On success, edit mode is left first, which rebuilds from the old list. The list is
            // then refreshed and the grid rebuilt again without the deleted emoji.
            starUtil.httpDelEmoji(ids, new RequestCallBack() {
                @Override
                public void success(Object s) {
                    changeEditState();
                    MyRongIMUtil.getInstance(getActivity()).refreshMyEmoji(new RequestCallBack() {
                        @Override
                        public void success(Object s) {
                            postEvent(MessageEvent.MY_REFRESH_EMOJI_MANAGEMENT);
                            initDataList();
                        }
                    });
                }
            });
        }
    }
}
