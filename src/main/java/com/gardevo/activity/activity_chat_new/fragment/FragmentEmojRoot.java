/*
 * Hosts a two-page ViewPager of emoji panels and keeps it in step with two radio buttons. Pages
 * come from MyFragmentPagerAdapter, which is built in onActivityCreated after onCreateView has
 * found the views. Clicking radio_emoji shows page 0 and clicking radio_self shows page 1. Going
 * the other way, selecting a page by swiping checks the matching button, so both controls always
 * agree.
 */
package com.gardevo.activity.activity_chat_new.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.adapter.MyFragmentPagerAdapter;

public class FragmentEmojRoot extends Fragment {

    private ViewPager viewpagerEmoj;
    private MyFragmentPagerAdapter adapterEmoj;
    private RadioButton radio_emoji;
    private RadioButton radio_self;
    private RadioGroup radioGroup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_chat_self_emoj_root,null);

        viewpagerEmoj = (ViewPager) view.findViewById(R.id.viewpagerEmoj);
        radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
        radio_emoji = (RadioButton) view.findViewById(R.id.radio_emoji);
        radio_self = (RadioButton) view.findViewById(R.id.radio_self);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Uses this fragment's child fragment manager for the nested pages.
        adapterEmoj = new MyFragmentPagerAdapter(getChildFragmentManager());

        viewpagerEmoj.setAdapter(adapterEmoj);

        radio_self.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page index 1 is the page paired with radio_self, matching the check in
                // onPageSelected.
                viewpagerEmoj.setCurrentItem(1);
            }
        });
        radio_emoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpagerEmoj.setCurrentItem(0);
            }
        });

        viewpagerEmoj.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes reach this too, so the checked button follows the page; a position other
                // than 0 or 1 leaves the current check unchanged.
                if (position==0){
                    radio_emoji.setChecked(true);
                }else if (position==1){
                    radio_self.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
