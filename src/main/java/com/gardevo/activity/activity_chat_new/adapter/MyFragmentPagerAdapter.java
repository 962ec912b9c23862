/*
 * A FragmentStatePagerAdapter whose pages start as two fragments built in the constructor:
 * FragmentEmoj first, then FragmentSelfEmoj2. setFragments replaces the pages. It removes every
 * current fragment from the saved FragmentManager in one transaction, runs that transaction at
 * once, then stores the new list and notifies the pager. getItemPosition reports every page as
 * gone, so after the notify the pager rebuilds all pages rather than keeping the old fragments.
 */
package com.gardevo.activity.activity_chat_new.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.gardevo.activity.activity_chat_new.fragment.FragmentEmoj;
import com.gardevo.activity.activity_chat_new.fragment.FragmentSelfEmoj2;

import java.util.ArrayList;
import java.util.List;

public class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {  
  
    private List<Fragment> mlist;
    private FragmentManager fm;
  
    public MyFragmentPagerAdapter(FragmentManager fm) {  
        super(fm);  
        mlist = new ArrayList<Fragment>();  
        FragmentEmoj itemOne = new FragmentEmoj();
        FragmentSelfEmoj2 fragmentSelfEmojItem = new FragmentSelfEmoj2();
        mlist.add(itemOne);
        mlist.add(fragmentSelfEmojItem);
        this.fm = fm;
    }  
  
    @Override  
    public Fragment getItem(int position) {


        // Returns the same stored instance on every call. A position at or beyond the list size
        // throws.
        return mlist.get(position);


    }  
  
    @Override  
    public int getCount() {  
        return mlist.size();
    }  
      
    @Override  
    public void destroyItem(ViewGroup container, int position, Object object) {  
        super.destroyItem(container, position, object);  
    }


    public void setFragments(List<Fragment> fragments) {
        if(mlist != null){
            FragmentTransaction ft = fm.beginTransaction();
            for(Fragment f:mlist){
                ft.remove(f);
            }
            ft.commit();
            // Runs the removal now rather than later, so the old fragments are detached before the
            // new list is installed.
            fm.executePendingTransactions();
        }
        // The caller's list is stored directly, so the caller's later changes to it affect what
        // the pager sees.
        mlist = fragments;
        notifyDataSetChanged();
    }

    /**
     * Always reports the item as gone so pages are rebuilt on notifyDataSetChanged.
     */
    public int getItemPosition(Object obj){
        return POSITION_NONE;
    }
}
