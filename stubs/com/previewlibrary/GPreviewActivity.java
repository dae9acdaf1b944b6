// Stand-in for ZoomPreviewPicture's preview screen: a full-screen pager of the pictures GPreviewBuilder
// sent, each loaded through the app's IZoomMediaLoader (ZoomMediaLoader.getInstance().getLoader()), with a
// "n/total" (Number) or dot indicator; a tap closes it when single fling is on. No zoom or drag gestures.
package com.previewlibrary;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

import java.util.ArrayList;
import java.util.List;

public class GPreviewActivity extends FragmentActivity {

    private List<IThumbViewInfo> imgUrls;
    private boolean numberIndicator;
    private TextView indicator;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ArrayList<IThumbViewInfo> list = intent.getParcelableArrayListExtra(GPreviewBuilder.KEY_IMAGE_PATHS);
        imgUrls = list == null ? new ArrayList<IThumbViewInfo>() : list;
        int position = intent.getIntExtra(GPreviewBuilder.KEY_POSITION, 0);
        boolean singleFling = intent.getBooleanExtra(GPreviewBuilder.KEY_SINGLE_FLING, false);
        numberIndicator = !GPreviewBuilder.IndicatorType.Dot.name().equals(intent.getStringExtra(GPreviewBuilder.KEY_TYPE));

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        ViewPager viewPager = new ViewPager(this);
        viewPager.setId(View.generateViewId());
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // Only getUrl is read, so getBounds is ignored; ZoomPreviewPicture uses those
                // bounds to animate between the thumbnail and the full picture.
                return PhotoFragment.newInstance(imgUrls.get(i).getUrl(), singleFling);
            }

            @Override
            public int getCount() {
                return imgUrls.size();
            }
        });
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        int margin = (int) (24 * getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, numberIndicator ? Gravity.TOP | Gravity.CENTER_HORIZONTAL
                : Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.topMargin = margin;
        lp.bottomMargin = margin;
        root.addView(indicator, lp);
        setContentView(root);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                showIndicator(i);
            }
        });
        if (position < 0 || position >= imgUrls.size()) {
            position = 0;
        }
        viewPager.setCurrentItem(position, false);
        showIndicator(position);
    }

    private void showIndicator(int position) {
        int total = imgUrls.size();
        if (total <= 1) {
            indicator.setVisibility(View.GONE);
            return;
        }
        indicator.setVisibility(View.VISIBLE);
        if (numberIndicator) {
            indicator.setText((position + 1) + "/" + total);
        } else {
            StringBuilder dots = new StringBuilder();
            for (int i = 0; i < total; i++) {
                dots.append(i == position ? '\u25CF' : '\u25CB');
            }
            indicator.setText(dots);
        }
    }

    @Override
    protected void onDestroy() {
        IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
        if (loader != null) {
            loader.clearMemory(this);
        }
        super.onDestroy();
    }

    /** One picture, loaded through the app's loader (GIFs by displayGifImage). */
    public static class PhotoFragment extends Fragment {
        private static final String KEY_URL = "url";
        private static final String KEY_SINGLE_FLING = "singleFling";

        public static PhotoFragment newInstance(String url, boolean singleFling) {
            PhotoFragment fragment = new PhotoFragment();
            Bundle args = new Bundle();
            args.putString(KEY_URL, url);
            args.putBoolean(KEY_SINGLE_FLING, singleFling);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            FrameLayout layout = new FrameLayout(inflater.getContext());
            ImageView imageView = new ImageView(inflater.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            layout.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            ProgressBar progressBar = new ProgressBar(inflater.getContext());
            layout.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

            Bundle args = getArguments();
            String url = args == null ? null : args.getString(KEY_URL);
            if (args != null && args.getBoolean(KEY_SINGLE_FLING)) {
                // Closes at once with finish, with no animation back to the thumbnail as
                // ZoomPreviewPicture does.
                imageView.setOnClickListener(v -> {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                });
            }
            MySimpleTarget target = new MySimpleTarget() {
                @Override
                public void onResourceReady() {
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    progressBar.setVisibility(View.GONE);
                    if (errorDrawable != null) {
                        imageView.setImageDrawable(errorDrawable);
                    }
                }
            };
            IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
            if (loader != null && url != null) {
                if (url.toLowerCase().endsWith(".gif")) {
                    loader.displayGifImage(this, url, imageView, target);
                } else {
                    loader.displayImage(this, url, imageView, target);
                }
            } else {
                progressBar.setVisibility(View.GONE);
            }
            return layout;
        }

        @Override
        public void onStop() {
            IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
            if (loader != null) {
                loader.onStop(this);
            }
            super.onStop();
        }
    }
}
