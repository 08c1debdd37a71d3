/*
 * Static helpers that fill a topic list item with its media. For images, the count decides the
 * view: with none both views are hidden, one goes into a single ImageView, and two or more go into
 * a three-column grid that does not scroll. Tapping an image opens a full-screen GPreviewBuilder
 * preview of every image, starting at the tapped one. For video, the cover is shown and also
 * preloaded as a bitmap to learn its size, which sets the player's rotation when the cover is
 * tapped. Raw paths become URLs through BaseCloudApi.getFileUrl, and the context must be an
 * Activity because both the preview and the player cast it.
 */
package com.sy.shenyou.ui.circle.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.miaoyongjun.mdragvideo.ImageLoaderAdapter;
import com.miaoyongjun.mdragvideo.MVideo;
import com.miaoyongjun.mdragvideo.media.IjkVideoView;
import com.previewlibrary.GPreviewBuilder;
import com.sy.core.common.tools.base.PixelsTools;
import com.sy.core.common.tools.utils.LayoutManagerTool;
import com.sy.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.sy.core.common.widget.adapter.viewholder.ViewHolder;
import com.sy.shenyou.R;
import com.sy.shenyou.bean.ViewBean;
import com.sy.shenyou.http.api.BaseCloudApi;
import com.sy.shenyou.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class TopicUtil {
    /**
     * The grid's layout manager and adapter are set on every call, even when the grid is hidden.
     */
    public static void initChildRecycler(Context context, RecyclerView childRecycler, List<String> imageBeanList, ImageView itemImage) {
        // Example: 0 images hides both views, 1 image shows only itemImage, and 2 or more show
        // only childRecycler.
        if (imageBeanList == null || imageBeanList.size() == 0) {
            itemImage.setVisibility(View.GONE);
            childRecycler.setVisibility(View.GONE);
        } else if (imageBeanList.size() > 1) {
            childRecycler.setVisibility(View.VISIBLE);
            itemImage.setVisibility(View.GONE);
        } else {
            itemImage.setVisibility(View.VISIBLE);
            childRecycler.setVisibility(View.GONE);
            Log.e("zxd", "BaseCloudApi.getFileUrl(imageBeanList.get(0))=" + BaseCloudApi.getFileUrl(imageBeanList.get(0)));

            GlideUtil.loadImageAppUrl(context, BaseCloudApi.getFileUrl(imageBeanList.get(0)), itemImage);
            // A tap on the single image opens the preview at index 0 without computing bounds,
            // unlike a tap in the grid.
            itemImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<ViewBean> photos = requestPhotoList(imageBeanList);
                    initPhotoClick(context, photos, 0, childRecycler);
                }
            });
        }
        // Builds a grid with a span of 3, 3dp spacing and scrolling off. The manager is kept so
        // that grid clicks can look up the views of their items.
        GridLayoutManager gridLayoutManager = new LayoutManagerTool.Builder(context, childRecycler)
                .canScroll(false)
                .space(PixelsTools.dip2Px(context, 3f))
                .size(3).build().gridLayoutMgr();
        childRecycler.setAdapter(new BaseRecyclerAdapter<String>(context, R.layout.item_image, imageBeanList) {
            @Override
            public void convert(ViewHolder holder, String imageBean, int position) {
                ImageView imageView = (ImageView) holder.getView(R.id.iv_photo);
                Log.e("zxd", "BaseCloudApi.getFileUrl(imageBean)=" + BaseCloudApi.getFileUrl(imageBean));
                GlideUtil.loadImageAppUrl(context, BaseCloudApi.getFileUrl(imageBean), imageView);
                // The photo list is built on each click, so it reflects imageBeanList as it is at
                // the moment of the click.
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        List<ViewBean> photos = requestPhotoList(imageBeanList);
                        // Bounds must be filled before the preview starts, because the builder
                        // receives this same list.
                        computeBoundsBackward(gridLayoutManager, photos);
                        initPhotoClick(context, photos, position, childRecycler);
                    }
                });
            }
        });
    }

    /**
     * Records the on-screen rectangle of each thumbnail from the first visible position to the end
     * of the list. An item with no attached view gets an empty Rect, and items before the first
     * visible position are not given bounds.
     */
    private static void computeBoundsBackward(GridLayoutManager gridLayoutManager, List<ViewBean> photos) {
        int firstVisiblePos = gridLayoutManager.findFirstVisibleItemPosition();
        for (int i = firstVisiblePos; i < photos.size(); i++) {
            View itemView = gridLayoutManager.findViewByPosition(i);
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumbView = itemView.findViewById(R.id.iv_photo);
                thumbView.getGlobalVisibleRect(bounds);
            }
            photos.get(i)
                    .setBounds(bounds);
        }
    }

    /**
     * Opens the preview at position with a dot indicator, single-fling dismissal and dragging
     * turned off. context is cast to Activity, so any other context throws ClassCastException.
     */
    private static void initPhotoClick(Context context, List<ViewBean> photos, int position, RecyclerView childRecycler) {
        GPreviewBuilder.from((Activity) context)
                .setData(photos)
                .setCurrentIndex(position)
                .setSingleFling(true)
                .setDrag(false)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .start();//启动
    }

    /**
     * Keeps the input order, so a grid position points to the same photo in the preview.
     */
    private static List<ViewBean> requestPhotoList(List<String> imageBeanList) {
        List<ViewBean> photos = new ArrayList<>();
        for (String imageBean : imageBeanList) {
            photos.add(new ViewBean(BaseCloudApi.getFileUrl(imageBean)));
        }
        return photos;
    }

    public static void initChildVideo(Context context, ImageView imgVideo, FrameLayout flImg, String videoUrl, String imgUrl) {
        // An empty or null videoUrl hides the whole video frame, and the cover is not loaded.
        if (TextUtils.isEmpty(videoUrl)) {
            flImg.setVisibility(View.GONE);
        } else {
            // One-element arrays let the anonymous listener write the cover size that the click
            // listener reads later; both values start at 0.
            int[] height = new int[1];
            int[] width = new int[1];
            flImg.setVisibility(View.VISIBLE);
            // This load, at original size and fit-centred, is the cover the user sees.
            Glide.with(context)
                    .load(BaseCloudApi.getFileUrl(imgUrl))
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .fitCenter()
                    .into(imgVideo);
            // This request is preloaded so the listener records the cover size.
            Glide.with(context).asBitmap()
                    .load(BaseCloudApi.getFileUrl(imgUrl))
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            if (resource != null) {
                                // Runs only when the preload succeeds; if it fails, width and
                                // height stay 0.
                                width[0] = resource.getWidth();
                                height[0] = resource.getHeight();
                            }
                            // Returning false lets Glide carry on with its normal handling of the
                            // result.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            return false;
                        }

                    })
                    .preload();
            imgVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rotation comes from the recorded cover size: 720x1280 gives LEFT and
                    // 1280x720 gives DEFAULT. A tap before the preload finishes compares 0 < 0,
                    // which is false, so it also gives DEFAULT.
                    MVideo.getInstance()
                            .setProgressColor(0xff00ff22)
                            .setPreviewImage(BaseCloudApi.getFileUrl(imgUrl))
                            .setRotateDirection(width[0] < height[0] ? IjkVideoView.RotateDirection.LEFT : IjkVideoView.RotateDirection.DEFAULT)
                            .bind(new ImageLoaderAdapter() {
                                @Override
                                public void bind(ImageView iv, String url) {
                                    // The player loads its own preview images through Glide with
                                    // the same context.
                                    Glide.with(context).load(url).into(iv);
                                }
                            })
                            .start((Activity) context, imgVideo, BaseCloudApi.getFileUrl(videoUrl));
                }
            });
        }
    }
}
