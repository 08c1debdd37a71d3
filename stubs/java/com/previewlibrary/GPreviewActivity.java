/* Stand-in for previewlibrary's GPreviewActivity: pages through the given image urls (loaded with
 * Glide), starting at the given index, with "n/total" shown for the Number indicator; a
 * subclass's setContentLayout() is laid over the pages; a tap closes it when single fling is on
 * (stubs/). */
package com.previewlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class GPreviewActivity extends Activity {
    static final String EXTRA_URLS = "imagePaths", EXTRA_POSITION = "position",
            EXTRA_SINGLE_FLING = "isSingleFling", EXTRA_TYPE = "type";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        final List<String> list = urls != null ? urls : new ArrayList<>();
        boolean singleFling = getIntent().getBooleanExtra(EXTRA_SINGLE_FLING, false);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager viewPager = new ViewPager(this);
        root.addView(viewPager, -1, -1);
        TextView indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        // Only Number gets an indicator here; Dot shows nothing, unlike previewlibrary, which
        // draws a row of dots.
        if ("Number".equals(getIntent().getStringExtra(EXTRA_TYPE))) {
            root.addView(indicator, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A plain ImageView with no pinch zoom, unlike previewlibrary's zoomable image
                // view.
                ImageView v = new ImageView(GPreviewActivity.this);
                v.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(GPreviewActivity.this).load(list.get(position)).into(v);
                if (singleFling) v.setOnClickListener(x -> transformOut());
                container.addView(v, -1, -1);
                return v;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + list.size());
            }
        });
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        indicator.setText((position + 1) + "/" + list.size());
        viewPager.setCurrentItem(position, false);
        if (setContentLayout() != 0) getLayoutInflater().inflate(setContentLayout(), root, true);
        setContentView(root);
    }

    public int setContentLayout() {
        return 0;
    }

    /**
     * Finishes at once with no animation, unlike previewlibrary, which first plays a zoom-out back
     * to the thumbnail.
     */
    public void transformOut() {
        finish();
        overridePendingTransition(0, 0);
    }
}
