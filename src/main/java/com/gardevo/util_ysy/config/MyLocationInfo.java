package com.gardevo.util_ysy.config;

import com.taldalia.sdk.msg.LocationInfo;

/**
 * 记录位置上传以及获取地址描述
 */

public class MyLocationInfo extends LocationInfo {

    /**
     * 对应显示的名称
     */
    public String name;
    /**
     * 地址汇总
     */
    public String address;
    /**
     * 省
     */
    public String province;
    /**
     * 市
     */
    public String city;
    /**
     * 区
     */
    public String district;

    /**
     * 区域编码
     */
    public String adCode;
    /**
     * 城市编码
     */
    public String cityCode;
}
