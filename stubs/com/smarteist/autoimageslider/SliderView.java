/*
 * Shows the adapter's slides in a ViewPager, with a dot per slide that onPageSelected recolours.
 * After startAutoCycle, a main-thread Handler advances the slide every 2000 ms and wraps round, so
 * with 3 slides item 2 goes to 0. With one slide or none, the pager stays put while the Handler
 * keeps rescheduling itself. Detaching from the window drops the pending step, and reattaching
 * restarts the cycle only if startAutoCycle was called before.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

/**
 * Stand-in for the AutoImageSlider library's SliderView: a ViewPager that shows the slides of a
 * SliderViewAdapter, a row of dots marking the current slide, and, once startAutoCycle() is
 * called, a main-thread Handler that moves to the next slide every few seconds (wrapping round).
 */
public class SliderView extends FrameLayout {

    private static final long CYCLE_DELAY_MS = 2000;
    private static final int DOT_SELECTED = 0xFFFFFFFF;
    private static final int DOT_OTHER = 0x80FFFFFF;

    private final ViewPager pager;
    private final LinearLayout dots;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IndicatorAnimationType indicatorAnimation;
    private boolean cycling;

    private final Runnable nextSlide = new Runnable() {
        @Override
        public void run() {
            PagerAdapter pages = pager.getAdapter();
            int count = pages == null ? 0 : pages.getCount();
            if (count > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
            }
            handler.postDelayed(this, CYCLE_DELAY_MS);
        }
    };

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        dots = new LinearLayout(context);
        dots.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotsParams.bottomMargin = dp(8);
        addView(dots, dotsParams);

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markDot(position);
            }
        });
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        pager.setAdapter(pagesOf(adapter));
        dots.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(8), dp(8));
            params.setMargins(dp(3), 0, dp(3), 0);
            dots.addView(dot, params);
        }
        markDot(pager.getCurrentItem());
    }

    public void setIndicatorAnimation(IndicatorAnimationType type) {
        indicatorAnimation = type;
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        // SIMPLETRANSFORMATION is the ViewPager's own slide, with no extra page transform.
        if (animation == SliderAnimations.SIMPLETRANSFORMATION) {
            pager.setPageTransformer(false, null);
        }
    }

    public void startAutoCycle() {
        cycling = true;
        handler.removeCallbacks(nextSlide);
        handler.postDelayed(nextSlide, CYCLE_DELAY_MS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (cycling) {
            startAutoCycle();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(nextSlide);
        super.onDetachedFromWindow();
    }

    private void markDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            View dot = dots.getChildAt(i);
            ((GradientDrawable) dot.getBackground()).setColor(i == position ? DOT_SELECTED : DOT_OTHER);
            if (i == position && indicatorAnimation == IndicatorAnimationType.SLIDE) {
                dot.setTranslationX(-dp(8));
                dot.animate().translationX(0).setDuration(200).start();
            }
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private static <VH extends SliderViewAdapter.ViewHolder> PagerAdapter pagesOf(final SliderViewAdapter<VH> slides) {
        return new PagerAdapter() {
            @Override
            public int getCount() {
                return slides.getCount();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                VH holder = slides.onCreateViewHolder(container);
                slides.onBindViewHolder(holder, position);
                container.addView(holder.itemView);
                return holder.itemView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
    }
}
