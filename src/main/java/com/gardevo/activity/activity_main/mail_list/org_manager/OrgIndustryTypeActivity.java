/*
 * Lets the user pick one industry from a list fetched over HTTP, filter it by typing, and hand the
 * picked name and code back to the screen that opened it. The static start method launches the
 * screen with the current code as an extra and stores the caller's listener in a static field,
 * which the row-click handler reads later. onCreate reads the extra, sets up the search box and
 * list, then requests the categories. Each result becomes a (name, code) pair in listIndustry, the
 * list that both the adapter and the filter read.
 */
package com.gardevo.activity.activity_main.mail_list.org_manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevo.R;
import com.gardevo.activity.activity_register.IndustryType;
import com.gardevo.activity.activity_register.PackRegisterCategoryDown;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.http.HttpMethods;
import com.gardevo.util_ysy.http.http_base.HttpResult;

import java.util.ArrayList;
import java.util.List;

public class OrgIndustryTypeActivity extends ActivitySubBase {

    // 搜索框
    private EditText searchView;
    // 行业列表
    private RecyclerView recyclerView;
    private OrgIndustryTypeAdapter adapter;

    private List mList = new ArrayList<>();

    // 上个页面传过来的选中条目的id
    public String selectedItemId;

    /**
     * Shared by every instance of the screen. start sets it after startActivity, and the row click
     * calls it just before the screen finishes.
     */
    private static OnItemClickListener typeClickListener;

    public static void start(Context mContext, String selectedItemId, OnItemClickListener onItemClickListener){
        Intent intent = new Intent(mContext, OrgIndustryTypeActivity.class);
        intent.putExtra("selectedItemId",selectedItemId);
        mContext.startActivity(intent);
        typeClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(String name,String type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_industry_type);

        // The extra was put as a String, so this cast holds. It stays null when start was given
        // null, and then no row shows as checked.
        selectedItemId = (String) getIntent().getSerializableExtra("selectedItemId");

        initView();
        initData();
    }

    private void initView(){
        initSearchView();
        initRecyclerView();
    }

    private void initSearchView(){
        searchView = (EditText) findViewById(R.id.search_view);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                String filterStr = searchView.getText().toString();
                updateListData(filterStr);
            }
        });
    }

    /**
     * Keeps the pairs whose name contains filterStr, matched case-sensitively. For example, with
     * names "IT" and "Retail", the filter "ta" keeps only "Retail". An empty filter shows the
     * whole listIndustry instead.
     */
    private void updateListData(String filterStr){
        List<Pair<String,String>> filterList = new ArrayList<Pair<String,String>>();
        for (int i = 0; i < listIndustry.size(); i++) {
            Pair<String,String> entity = listIndustry.get(i);
            if (entity.first.contains(filterStr)){
                filterList.add(entity);
            }
        }
        if (filterStr == null || filterStr.length() == 0){
            filterList = listIndustry;
        }
        adapter.setData(filterList);
        adapter.notifyDataSetChanged();
    }

    private void initRecyclerView(){
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        adapter = new OrgIndustryTypeAdapter();
        // Copied before any data arrives, so every row bound later compares its code against the
        // code passed in by the opener.
        adapter.selectedItemId = selectedItemId;
        recyclerView.setAdapter(adapter);

        // By the time this runs, the adapter has already stored the tapped code. The refresh
        // redraws the checks, the listener receives name and code, and then the screen closes.
        adapter.setOnItemClickListener((name,type) ->{
            adapter.notifyDataSetChanged();
            if (typeClickListener != null){
                typeClickListener.onItemClick(name,type);
            }
            finish();
        });
    }

    List<Pair<String,String>> listIndustry = new ArrayList<Pair<String,String>>();
    private void initData(){
        HttpMethods.getInstance().requestRegisterCategory(new HttpResult<PackRegisterCategoryDown>(){
            @Override
            public void onSuccess(PackRegisterCategoryDown t) {
                if (t != null){
                    if (t.getRegisterCategory().industryType != null){
                        // 刷新行业信息
                        for (IndustryType mIndustryType:t.getRegisterCategory().industryType){
                            // The code is turned into a String so rows can compare it with
                            // selectedItemId, which is a String.
                            listIndustry.add(new Pair<String, String>(mIndustryType.name,mIndustryType.code+""));

                            // This runs once per element, so the adapter is handed the same
                            // growing list and redrawn as each pair is added.
                            adapter.setData(listIndustry);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });

    }
}
