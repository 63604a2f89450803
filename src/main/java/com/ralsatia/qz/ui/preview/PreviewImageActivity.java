/*
 * Full-screen black image pager built in code. Callers set the static images list and position
 * before launching, since nothing is passed in the intent.
 */
package com.ralsatia.qz.ui.preview;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.preview.image.PreviewPagerAdapter;

import com.ralsatia.daxiang.saohuo.R;

import java.util.ArrayList;
import java.util.List;

public final class PreviewImageActivity extends AppCompatActivity {
    public static List<String> images = new ArrayList<>();
    public static int position;

    public static List<String> getImageUrls() {
        return images;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewPager viewPager = new ViewPager(this);
        // The id lets the ViewPager save and restore its current page.
        viewPager.setId(R.id.vp);
        viewPager.setBackgroundColor(Color.BLACK);
        viewPager.setAdapter(new PreviewPagerAdapter());
        // A negative position opens the first page.
        viewPager.setCurrentItem(Math.max(position, 0));
        setContentView(viewPager);
    }
}
