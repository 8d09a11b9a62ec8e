/*
 * Feeds a ViewPager three pages, each built by inflating one slide layout. The image comes from
 * IMAGES at the page's position, and the heading and description come from the same position in
 * two string-array resources. Pages are created and removed as the pager asks for them, and the
 * inflated view itself is the key the pager hands back.
 */
package com.talronia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.talronia.R;

/**
 * The three intro pages of the login screen.
 */
public class SliderAdapter extends PagerAdapter {

    private static final int[] IMAGES = {R.drawable.slide_messages, R.drawable.slide_packages, R.drawable.slide_home};

    private final Context context;

    public SliderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return IMAGES.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This works because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view is not attached on inflate. It is added once by addView below and removed again
        // in destroyItem.
        View view = LayoutInflater.from(context).inflate(R.layout.slide_layout, container, false);
        ((ImageView) view.findViewById(R.id.slideImage)).setImageResource(IMAGES[position]);
        ((TextView) view.findViewById(R.id.slideHeading)).setText(context.getResources().getStringArray(R.array.slide_headings)[position]);
        ((TextView) view.findViewById(R.id.slideDescription)).setText(context.getResources().getStringArray(R.array.slide_descriptions)[position]);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
