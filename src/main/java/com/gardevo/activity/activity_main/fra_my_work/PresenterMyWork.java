/*
 * Loads the data behind the work screen of a FragmentMyWork and saves the user's chosen work
 * items. getWorkData starts two independent requests. The station list either fills the fragment
 * or shows its empty state with the server's error text, and then it chains a request for the
 * user's own stations. The banner request refreshes the banner, using an empty list on error. Only
 * the one-argument constructor sets fraWork, which every getWorkData callback uses, while
 * saveMyWork does not touch it.
 */
package com.gardevo.activity.activity_main.fra_my_work;

import com.gardevo.util_ysy.Logger;
import com.gardevo.util_ysy.http.HttpMethods;
import com.gardevo.util_ysy.http.http_base.HttpResult;
import com.gardevo.util_ysy.http.work_info.MyItemWorkInfo;
import com.gardevo.util_ysy.http.work_info.MyWorkStation;
import com.gardevo.util_ysy.http.work_info.PackMyWorkStationDown;
import com.gardevo.util_ysy.http.work_info.PackWorkBannerDown;
import com.gardevo.util_ysy.http.work_info.PackWorkInfoDown_New;

import java.util.Collections;
import java.util.List;

public class PresenterMyWork {

    public PresenterMyWork() {
    }

    public PresenterMyWork(FragmentMyWork fraWork) {
        this.fraWork = fraWork;
    }

    FragmentMyWork fraWork;

    public void getWorkData(){
        HttpMethods.getInstance().requestWorkStation(new HttpResult<PackWorkInfoDown_New>() {
            @Override
            public void onSuccess(PackWorkInfoDown_New pwidn) {
                // An empty list is handled like null, so the fragment shows its empty view with
                // errStr.
                if (pwidn.listData == null || pwidn.listData.size() == 0){
                    fraWork.reflushEmpty(pwidn.errStr);
                } else {
                    fraWork.reflushData(pwidn.listData);
                }
                // Requested only after the station list succeeds, so the fragment has already run
                // reflushData or reflushEmpty when myWorkStation is replaced.
                HttpMethods.getInstance().requestMyWorkStation(new HttpResult<PackMyWorkStationDown>() {
                    @Override
                    public void onSuccess(PackMyWorkStationDown mwsd) {
                        // Assigned before showManageView and reflushMyData, so both run after the
                        // fragment holds the new stations.
                        fraWork.myWorkStation = new MyWorkStation(mwsd.list);
                        fraWork.showManageView();
                        fraWork.reflushMyData();
                    }
                });
            }
        });
        // Sent alongside the station request rather than after it, so banner and station replies
        // may arrive in either order.
        HttpMethods.getInstance().requestWorkBanner(new HttpResult<PackWorkBannerDown>() {
            @Override
            public void onSuccess(PackWorkBannerDown pwb) {
                // A null list only logs and leaves the banner as it was, whereas an error clears
                // it with an empty list below.
                if (pwb.list != null) {
                    fraWork.reflushBannderData(pwb.list);
                } else {
                    Logger.e("YSY", "requestWorkBanner data empty");
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                fraWork.reflushBannderData(Collections.emptyList());
            }
        });

    }
    public void saveMyWork(List<MyItemWorkInfo> list, HttpResult result){
        Logger.e("Kit", "saveMyWork::" + list.size());
        // The caller's result callback is passed straight through, so it alone handles the save
        // reply.
        if (list != null){
            HttpMethods.getInstance().saveMyWorkStation(list,result);
        }
    }
}
