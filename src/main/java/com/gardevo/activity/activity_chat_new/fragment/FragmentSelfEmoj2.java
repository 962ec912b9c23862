package com.gardevo.activity.activity_chat_new.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardevo.activity.activity_chat_new.adapter.AdapterEmojSelf;
import com.gardevo.databinding.FragmentChatSelfEmoj2Binding;
import com.gardevo.util_ysy.eventbus.EventReflushEmoji;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Page 1 of the emoji panel: the user's own emoji from ToolMyEmoji, drawn by AdapterEmojSelf
 * (cell 0 opens the emoji manager).
 */
public class FragmentSelfEmoj2 extends FragmentChat {
    private FragmentChatSelfEmoj2Binding binding;
    private AdapterEmojSelf adapterEmojSelf;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChatSelfEmoj2Binding.inflate(inflater, container, false);
        adapterEmojSelf = new AdapterEmojSelf(getContext());
        binding.gridView.setAdapter(adapterEmojSelf);
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    /**
     * The adapter reads ToolMyEmoji's shared list, which the server load fills after the panel may
     * already be drawn.
     */
    @Override
    public void onResume() {
        super.onResume();
        adapterEmojSelf.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflush(EventReflushEmoji event) {
        adapterEmojSelf.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
