/*
 * Hosts the personal-information screen: a TabLayout with one tab above a ViewPager whose only
 * page is a PersonalInfoFragment. Activity results are forwarded to that fragment, which needs
 * them for the avatar picker.
 */
package com.gardevo.activity.set_pack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.gardevo.R;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.news.ViewPagerAdapter;

public class MyInfoActivity extends ActivitySubBase {

    /**
     * Launches the screen with a plain intent that carries no extras.
     */
    public static void start(Context con) {
        con.startActivity(new Intent(con, MyInfoActivity.class));
    }

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private PersonalInfoFragment personalInfoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        // Binding has to follow setContentView, otherwise the annotated views cannot be found.
        ButterKnife.bind(this);
        setTitleText(getString(R.string.my_info));
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.personal_information));
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The page title is read back from tab 0 because setupWithViewPager below removes manually
        // added tabs and rebuilds them from the adapter.
        viewPagerAdapter.addFragment(personalInfoFragment = new PersonalInfoFragment(), mTabLayout.getTabAt(0).getText().toString());
        mViewPager.setAdapter(viewPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null-checked because the field is only assigned in onCreate.
        if(personalInfoFragment != null){
            personalInfoFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
