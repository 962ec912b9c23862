/*
 * Shows a list of organisations fetched from the server in a RecyclerView, reusing the
 * personal-info layout. initView creates the adapter over an empty list, starts the request and
 * adds spacing decoration. The request callback swaps in the server's list only when the response
 * code is 0; any other code leaves the list empty.
 */
package com.gardevo.activity.set_pack;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gardevo.R;
import com.gardevo.activity.localimage.SizeUtils;
import com.gardevo.news.IItemDecoration;
import com.gardevo.news.NewBaseFragment;
import com.gardevo.news.RecyclerViewAdapter;
import com.gardevo.news.viewholder.OrgInfoViewHolder;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.search_org_list.ItemOrgRoot;
import com.gardevo.util_ysy.http.search_org_list.PackSearchOrgListDown;
import com.gardevo.util_ysy.http.search_org_list.PackSearchOrgListUp;

import java.util.ArrayList;
import java.util.List;

public class OrgInfoFragment extends NewBaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    List<ItemOrgRoot> myInfos = new ArrayList<>();
    RecyclerViewAdapter<OrgInfoViewHolder, ItemOrgRoot> adapter;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_personal_info;
    }

    @Override
    public void initView(final View mRootView) {
        adapter = new RecyclerViewAdapter<OrgInfoViewHolder, ItemOrgRoot>(myInfos) {
        };
        recyclerView.setAdapter(adapter);
        // The adapter exists before the request starts, so the callback always finds it even if
        // the response arrives straight away.
        initData();
        IItemDecoration IItemDecoration = new IItemDecoration();
        // Both addConfig calls take 12dp and 8dp values converted to pixels for the current screen
        // density, so the spacing scales with the device.
        IItemDecoration.addConfig(SizeUtils.dip2px(getActivity(), 12), SizeUtils.dip2px(getActivity(), 12), SizeUtils.dip2px(getActivity(), 12), SizeUtils.dip2px(getActivity(), 8), 0);
        IItemDecoration.addConfig(0, SizeUtils.dip2px(getActivity(), 12), SizeUtils.dip2px(getActivity(), 12), SizeUtils.dip2px(getActivity(), 8));
        recyclerView.addItemDecoration(IItemDecoration);
    }

    void initData() {
        new PackSearchOrgListUp()
                .start(new PackSearchOrgListDown(), (PackHttpDown d) -> {
                    PackSearchOrgListDown httpDown = (PackSearchOrgListDown) d;
                    if (d.code == 0) {
                        // The field and the adapter are both pointed at the server's list, keeping
                        // them in step for later reads.
                        myInfos = httpDown.dataList;
                        adapter.setDatas(myInfos);
                    }
                });
    }
}
