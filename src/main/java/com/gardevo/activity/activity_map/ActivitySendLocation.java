/*
 * Lets the user pick a location on an AMap map and hand it back to the calling screen. onCreate
 * asks for location permission and reads the chat flag. initView then binds the views and the map,
 * initEvent wires the buttons, list and search box, and initData attaches the list adapter and
 * centres on the last cached fix. Nearby-POI searches (on a map tap or a fix) and input-tip
 * searches (on typing) each replace the shared searchList, which AdatperMapList draws, and set
 * itenClick, the current selection. Confirming stores itenClick in ToolChose and finishes with
 * RESULT_OK; a blue pick marker follows the selection while a separate marker shows the device
 * position.
 */
package com.gardevo.activity.activity_map;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.gardevo.R;
import com.gardevo.activity.add_chose.ToolChose;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.SoftKeyBoardListener;
import com.gardevo.util_ysy.ToolMapGaoDe;
import com.gardevo.util_ysy.config.MyLocationInfo;
import com.gardevo.util_ysy.eventbus.EventMoveLast;
import com.gardevo.util_ysy.ysy_inter.InterMapLocation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 导入查看、选择位置
 */
public class ActivitySendLocation extends ActivitySubBase {

    private ImageView back_detail, myPostionInMap;
    private EditText search_editText;
    private Button btnSure;
    private ListView listView;
    private AMap aMap;
    private AdatperMapList adapter;
    private Marker marker;
    /**
     * Current selection; null until a search result arrives or a row is tapped, and the confirm
     * button refuses to finish while it is null.
     */
    private MyLocationInfo itenClick;
    /**
     * Holds the location callback this screen installed on ToolMapGaoDe, so onDestroy can
     * unregister it only while it is still the installed one.
     */
    private InterMapLocation mapListener;
    /**
     * Intent extra key for the boolean that switches the confirm button text from sure to send.
     */
    public final static String fromChat = "from_chat";

    private boolean isFromChat = false;

    /**
     * Opens the picker with the chat flag false, so the button reads as sure; the result comes
     * back under the given request code.
     */
    public static void toGaoDeMep(Activity start, int request) {
        toGaoDeMep(start, request, false);
    }

    /**
     * @param start
     * @param request
     * @param isFromChat 是否从聊天页面进来
     */
    public static void toGaoDeMep(Activity start, int request, boolean isFromChat) {
        Intent intent = new Intent(start, ActivitySendLocation.class);
        intent.putExtra(fromChat, isFromChat);
        start.startActivityForResult(intent, request);
    }

    /**
     * Fragment variant; the result is delivered to the fragment's onActivityResult rather than to
     * the host activity's.
     */
    public static void toGaoDeMep(Fragment start, int request, boolean isFromChat) {
        Intent intent = new Intent(start.getContext(), ActivitySendLocation.class);
        intent.putExtra(fromChat, isFromChat);
        start.startActivityForResult(intent, request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_location);
        hitTitleLayout();
        LocationPos();
        // Read before initView, because initView picks the button text from it.
        isFromChat = getIntent().getBooleanExtra(fromChat, false);
        // initView must run before initEvent and initData, which use aMap, listView and the other
        // views it binds.
        initView(savedInstanceState);
        initEvent();
        initData();

    }


    public void initData() {
        listView.setVisibility(View.VISIBLE);
        // The adapter keeps this same searchList reference, so later searches only refill the list
        // and call notifyDataSetChanged.
        adapter = new AdatperMapList(searchList);
        listView.setAdapter(adapter);


        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                EventBus.getDefault().post(new EventMoveLast());
                // 键盘弹出时为内容区域留出键盘高度
                View rootView = findViewById(android.R.id.content);
                // Padding is only set when it differs, so repeated show callbacks with the same
                // height make no redundant setPadding calls.
                if (rootView.getPaddingBottom() != height) {
                    rootView.setPadding(0, 0, 0, height);
                }
            }

            @Override
            public void keyBoardHide(int height) {
                View rootView = findViewById(android.R.id.content);
                if (rootView.getPaddingBottom() != 0) {
                    rootView.setPadding(0, 0, 0, 0);
                }
            }
        });

        // A tap moves the pick marker and replaces the list with POIs within 500 m of that point;
        // the selection becomes the first result once the search returns.
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                moveToPoint(latLng);
                searchPostion(latLng.latitude, latLng.longitude);
            }
        });
        // With a cached fix the map centres at once; otherwise a lookup is started and the same
        // three steps run from the callback instead.
        LatLng latLng = ToolMapGaoDe.getInstance().locationlasttLng;
        if (latLng != null) {
            moveToPoint(latLng);
            searchPostion(latLng.latitude, latLng.longitude);
            setNowLocation();

        } else {
            ToolMapGaoDe.getInstance().getLocation();
            // Also kept in mapListener so onDestroy can tell whether ToolMapGaoDe still holds this
            // instance.
            ToolMapGaoDe.getInstance().Maplistener = mapListener = new InterMapLocation() {
                @Override
                public void clickPos(double longitude, double latitude, String address) {
                    // The callback's longitude, latitude and address are not used; the position is
                    // re-read from the fix cached in ToolMapGaoDe.
                    final LatLng latLng = ToolMapGaoDe.getInstance().locationlasttLng;
                    moveToPoint(latLng);
                    searchPostion(latLng.latitude, latLng.longitude);
                    setNowLocation();
                }

                @Override
                public void err(String addess) {
                    // No retry is made here; the position button starts another lookup when no fix
                    // is cached.
                    showToast("定位失败");
                }
            };
        }


    }

    /**
     * Row overload, used after a list tap and for the first input tip.
     */
    private void moveToPoint(MyLocationInfo item) {
        moveToPoint(new LatLng(item.latitude, item.longitude));
    }

    /**
     * Moves the single pick marker, creating it on first use, and centres the camera at zoom level
     * 16; a null point leaves marker and camera unchanged.
     */
    private void moveToPoint(LatLng latLng) {
        if (latLng == null) {
            return;
        }
        if (marker == null) {
            marker = aMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_location_blue)));
        } else {
            marker.setPosition(latLng);
        }
        marker.setVisible(true);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
    }


    private void initEvent() {
        findViewById(R.id.resetTxt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires onTextChanged with empty text, which is ignored, so the list
                // keeps the last results.
                search_editText.setText("");
            }
        });
        back_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result Intent carries no data; the caller reads the choice from ToolChose.
                if (itenClick != null) {
                    ToolChose.getInstance().setClickPoi(itenClick);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast(getString(R.string.pleaseChoseLocation));
                }

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes searchList directly, which matches because the adapter
                // draws that same list.
                itenClick = searchList.get(position);
                // Moves the check mark only; choosing a row does not start a new nearby search.
                adapter.itemClick(position);
                moveToPoint(itenClick);
            }
        });

        search_editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                // Each non-empty change starts its own tip request, and each response that returns
                // tips replaces the list.
                if (!TextUtils.isEmpty(content)) {
                    titleSearch(content);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // 添加当前位置标志
        myPostionInMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LatLng lng = ToolMapGaoDe.getInstance().locationlasttLng;
                // Without a cached fix this handler starts a lookup and stops without waiting for
                // it, so centring needs a later tap.
                if (lng == null) {
                    ToolMapGaoDe.getInstance().getLocation();
                    showToast(getString(R.string.locationing));
                    return;
                }
                // newLatLng keeps the current zoom; the pick marker and itenClick are left as they
                // are.
                aMap.moveCamera(CameraUpdateFactory.newLatLng(lng));
                // The one current-position marker, apart from the pick marker moved by moveToPoint.
                setNowLocation();

            }
        });


    }

    /**
     * Current-position marker, created on the first cached fix and only moved afterwards.
     */
    private Marker nowMarker;

    /**
     * Only draws or moves the current-position marker when a fix is cached. Otherwise it just
     * starts a lookup and draws nothing.
     */
    private void setNowLocation() {
        LatLng lng = ToolMapGaoDe.getInstance().locationlasttLng;
        if (lng == null) {
            ToolMapGaoDe.getInstance().getLocation();
            return;
        }
        if (nowMarker == null) {
            nowMarker = aMap.addMarker(new MarkerOptions().position(lng).icon(BitmapDescriptorFactory
                    .fromResource(R.mipmap.icon_map_currentposition)));
        } else {
            nowMarker.setPosition(lng);
        }
    }


    /**
     * The lifecycle overrides below forward to this view; it is null until initView runs.
     */
    private MapView mMapView = null;


    private void initView(Bundle savedInstanceState) {
        myPostionInMap = findViewById(R.id.myPostionInMap);
        search_editText = findViewById(R.id.search_editText);
        btnSure = findViewById(R.id.btnSure);
        if (isFromChat) {
            btnSure.setText(getString(R.string.send));
        } else {
            btnSure.setText(getString(R.string.sure));
        }
        back_detail = findViewById(R.id.back_detail);
        listView = findViewById(R.id.listView);

        mMapView = (MapView) findViewById(R.id.map);
        mMapView.onCreate(savedInstanceState);// 此方法必须重写

        mMapView.getMap().getUiSettings().setZoomControlsEnabled(false);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        // Title comes from the optional "title" extra; a nearby search later replaces it with the
        // first result's name.
        setTitleText(getIntent().getStringExtra("title"));
    }

    /**
     * Requests fine and coarse location together, with request code 1000, when either is missing;
     * the request is asynchronous, so onCreate continues and the first lookup may run before the
     * user answers.
     */
    public void LocationPos() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    1000);
        }
    }

    /**
     * Indicate whether the activity need to take effect for status bar color.
     */
    @Override
    public boolean isSetFitSystemColorForStatusBar() {
        return false;
    }

    /**
     * Searches POIs of any keyword and type within a 500 m radius of the point, taking only the
     * first page of up to 50 results.
     */
    public void searchPostion(double latitude, double longitude) {
        PoiSearch.Query query = new PoiSearch.Query("", "", "");
        final int pageSize = 50;
        query.setPageSize(pageSize);

        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 500));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // The code treats 1000 as success; on any other code or a missing result the
                // current list and selection stay as they were.
                if (i != 1000 || poiResult == null || poiResult.getPois() == null) {
                    return;
                }
                // Cleared only after a valid response, so a failed search never empties the list.
                searchList.clear();
                PoiSearch.Query query = poiResult.getQuery();
                for (PoiItem item : poiResult.getPois()) {
                    MyLocationInfo info = getMyLocationInfo(item);
                    searchList.add(info);
                }

                // The first result becomes the selection and its name the screen title, so
                // confirming without a tap returns it; the pick marker stays where the search was
                // centred.
                if (searchList.size() > 0) {
                    itenClick = searchList.get(0);
                    setTitleText(itenClick.name);
                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }

        });
        poiSearch.searchPOIAsyn();
    }

    private List<MyLocationInfo> searchList = new ArrayList<>();

    /**
     * Copies a POI into MyLocationInfo; description and address both hold province, city,
     * district, direction and snippet, in that order, joined by single spaces.
     */
    private MyLocationInfo getMyLocationInfo(PoiItem item) {
        String title = item.getTitle();
        StringBuilder sb = new StringBuilder();
        sb.append(item.getProvinceName()).append(" ");
        sb.append(item.getCityName()).append(" ");
        sb.append(item.getAdName()).append(" ");
        sb.append(item.getDirection()).append(" ");
        sb.append(item.getSnippet());
        String message = sb.toString();

        LatLonPoint point = item.getLatLonPoint();

        MyLocationInfo info = new MyLocationInfo();
        info.setDescription(message);
        info.setLatitude(point.getLatitude());
        info.setLongitude(point.getLongitude());

        info.name = title;
        info.address = message;
        info.province = item.getProvinceName();
        info.city = item.getCityName();
        info.district = item.getAdName();
        info.cityCode = item.getCityCode();
        info.adCode = item.getAdCode();
        return info;
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only when ToolMapGaoDe still holds this screen's listener, so a listener
        // installed later by another screen is left in place while a late fix no longer calls into
        // this destroyed map.
        if (mapListener != null && ToolMapGaoDe.getInstance().Maplistener == mapListener) {
            ToolMapGaoDe.getInstance().Maplistener = null;
        }
        mMapView.onDestroy();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 开始进行poi搜索
     */
    public void titleSearch(String content) {
        // Builds a tip query from the typed text; calls are independent, so whichever response
        // with tips arrives last fills the list.
        InputtipsQuery inputquery = new InputtipsQuery(content, "");
        inputquery.setCityLimit(true);
        Inputtips inputTips = new Inputtips(this, inputquery);
        inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> tipList, int rCode) {
                if (rCode == 1000) {
                    // An empty tip list leaves the previous results and selection unchanged.
                    if (tipList.size() > 0) { // 正确返回
                        searchList.clear();

                        for (int i = 0; i < tipList.size(); i++) {
                            Tip tip = tipList.get(i);
                            MyLocationInfo info = new MyLocationInfo();
                            info.name = tip.getName();
                            info.description = tip.getDistrict() + "-" + tip.getAddress();

                            LatLonPoint point = null;
                            try {
                                point = tip.getPoint();
                                // Tips without a point are skipped; if getPoint throws, the tip is
                                // still added without coordinates set here.
                                if (point == null) continue;//过滤掉没有坐标的

                                info.latitude = point.getLatitude();
                                info.longitude = point.getLongitude();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            searchList.add(info);
                        }
                        // Row 0 is highlighted; if every tip was skipped the list ends empty and
                        // itenClick keeps its earlier value.
                        adapter.itemClick(0);
                        adapter.notifyDataSetChanged();

                        // The first tip becomes the selection and the pick marker moves there;
                        // unlike a map tap, no nearby search follows.
                        if (searchList.size() > 0) {
                            itenClick = searchList.get(0);
                            moveToPoint(searchList.get(0));
                        }
                    }
                }
            }

        });
        inputTips.requestInputtipsAsyn();
    }
}
