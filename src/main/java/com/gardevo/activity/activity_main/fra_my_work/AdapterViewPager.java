/*
 * Feeds the banner ViewPager with image pages that loop: with more than one banner it reports a
 * large page count and maps each page position back to a banner by modulo. Each page is its own
 * view, added to the container when created and removed when destroyed. Tapping a page opens the
 * banner's link only for banners of the web-jump type.
 */
package com.gardevo.activity.activity_main.fra_my_work;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.gardevo.R;
import com.gardevo.activity.activity_web.ActivityWebTitle;
import com.gardevo.util_ysy.http.work_info.WorkBannerInfo;

import java.util.List;

public class AdapterViewPager extends PagerAdapter {

    public AdapterViewPager(List<WorkBannerInfo> dataList) {
        this.dataList = dataList;
    }

    private List<WorkBannerInfo> dataList;

    @Override
    public int getCount() {
        // 10000 virtual pages let the pager keep advancing in either direction; one or zero
        // banners report their real count, so nothing loops.
        if (dataList.size() > 1) {
            return 10000;
        } else {
            return dataList.size();
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View)object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_main_viewpager, null);
        ImageView imageView = view.findViewById(R.id.imageView);
        // For example, with 3 banners position 5003 maps to index 2.
        int newPosition = position % dataList.size();
        WorkBannerInfo info = dataList.get(newPosition);
        Glide.with(container.getContext()).load(info.getImageUrl()).into(imageView);
        container.addView(view);
        view.setTag(info);
        view.setOnClickListener(v -> {
            WorkBannerInfo bannerInfo = (WorkBannerInfo) view.getTag();
            if(bannerInfo != null) {
                if(bannerInfo.isJumpWebType()) {
                    ActivityWebTitle.toWeb(v.getContext(), bannerInfo.linkUrl);
                }
            }
        });
        // The page view itself is the key object, which isViewFromObject matches by identity.
        return view;
    }

}
