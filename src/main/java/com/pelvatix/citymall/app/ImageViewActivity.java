/*
 * Shows a full-screen, swipeable preview of one or more image URLs passed in the launching intent,
 * with a page label and a save button. onCreate reads the "url" and "urls" extras and falls back
 * to a one-item list when "urls" is absent. It then sets the label and builds one PinchImageView
 * per URL before handing them to the pager adapter. The adapter and the save handler both index
 * the shared imageViews list by pager position, so that list must keep the same length and order
 * as urls.
 */
package com.pelvatix.citymall.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.util.StatusBarHelper;
import com.pelvatix.citymall.wigdet.PinchImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageViewActivity extends BaseLoadActivity {

    /**
     * Every URL shown in the pager; url picks the page opened first and is looked up in this list
     * by equals.
     */
    private ArrayList<String> urls;
    private String url;

    private ViewPager viewPager;
    private List<PinchImageView> imageViews;

    private TextView infoText;
    private TextView saveText;

    /**
     * Tapping any image lands here; the transition override after finish makes the exit use the
     * fade animations instead of the default.
     */
    private void onCloseClick(View view) {
        finish();
        overridePendingTransition(R.anim.slide_in_alpha, R.anim.slide_out_alpha);
    }

    /**
     * Saves whichever image the pager currently shows. The callbacks drive the loading state and
     * toasts, and each returns false so Glide's own handling of the result still runs.
     */
    private void onSaveClick(View view) {
        imageViews.get(viewPager.getCurrentItem())
                .saveImage(new RequestListener<File>() {
                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        // No target and no file yet: show the loading state
                        if (target == null && resource == null) {
                            showLoading2();
                            return false;
                        }

                        // A real result ends the loading state started by the earlier null-result
                        // call and shows the saved toast.
                        hideLoading();
                        showToast("\u5df2\u4fdd\u5b58\u5230\u76f8\u518c");
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target,
                                                boolean isFirstResource) {
                        // Failure also clears the loading state before showing the failure toast.
                        hideLoading();
                        showToast("\u4fdd\u5b58\u5931\u8d25");
                        return false;
                    }
                });
    }

    @Override
    protected void setupStatusBar() {
        StatusBarHelper.setTranslucentStatusBar(this);
    }

    /**
     * Views are built for every URL up front, so the adapter only attaches and detaches them and
     * never creates them itself.
     */
    private void setupViewPager() {
        imageViews = new ArrayList<>();
        for (String imageUri : urls) {
            PinchImageView imageView = new PinchImageView(this);
            imageView.setCenterInside(true);
            imageView.setImageURL(imageUri);
            imageView.setOnClickListener((view) -> onCloseClick(view));
            imageViews.add(imageView);
        }

        viewPager.setAdapter(new ImagePagerAdapter());
        // If url is not in urls, indexOf returns -1 and ViewPager clamps it to page 0. The
        // listener is added after this call, so no onPageSelected fires for the start page and
        // updateInfoText supplies the first label.
        viewPager.setCurrentItem(urls.indexOf(url));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The label is one-based: position 2 of 5 URLs reads "3/5".
                infoText.setText(String.format("%s/%s", position + 1, urls.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void updateInfoText() {
        StatusBarHelper.addStatusBarMargin(infoText, saveText);
        if (urls != null) {
            // Uses the same one-based label as onPageSelected; when url is not found, the label
            // keeps whatever text the layout gave it.
            int position = urls.indexOf(url);
            if (position > -1) {
                infoText.setText(String.format("%s/%s", position + 1, urls.size()));
            }
        } else {
            infoText.setText("\u56fe\u7247\u9884\u89c8");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        infoText = findViewById(R.id.img_info);
        viewPager = findViewById(R.id.view_pager);
        saveText = findViewById(R.id.txt_save);
        saveText.setOnClickListener((view) -> onSaveClick(view));

        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        urls = intent.getStringArrayListExtra("urls");

        // With no list extra, the single url becomes a one-item list, so the pager, label and
        // adapter always have a list to index.
        if (urls == null) {
            urls = new ArrayList<>();
            urls.add(url);
        }

        updateInfoText();

        setupViewPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Serves the prebuilt views by position: instantiateItem attaches the view and returns the
     * view itself as the page key, which is why isViewFromObject compares by identity.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position,
                                @NonNull Object object) {
            container.removeView(imageViews.get(position));
        }

        @Override
        public int getCount() {
            // The count comes from urls, so imageViews must already hold one view per URL before
            // the adapter is set.
            return urls == null ? 0 : urls.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(imageViews.get(position));
            return imageViews.get(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }


}
