/*
 * Screen for creating a work state or editing one, where a state pairs a face from a fixed emoji
 * grid with a name and an optional end time. Edit mode and the result both travel through the
 * static WorkStateActivity.sUpdateWorkState: startEdit puts the state there, onCreate reads it,
 * and the OK button or a back press rewrites it before the screen finishes. selectedWorkState is
 * the single object every handler mutates, and fillData swaps it in and repaints the name, icon,
 * switch and end-time views. Tapping the icon opens the full face grid plus a recent list kept
 * through PreferencesUtil. The switch opens a month/day/hour/minute picker, and onTimeSelected
 * adds a year to its result.
 */
package com.gardevo.activity.activity_user_detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.TimePickerView;
import com.gardevo.R;
import com.gardevo.activity.localimage.SizeUtils;
import com.gardevo.application.base.BaseActivity;
import com.gardevo.news.RecyclerViewAdapter;
import com.gardevo.util_ysy.PreferencesUtil;
import com.gardevo.util_ysy.ToolYsyCom;
import com.gardevo.util_ysy.phonesystem.ToolOSUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AddWorkStateActivity extends BaseActivity {

    private View titleLayout;
    private TextView iconLayout;
    private EditText nameView;
    private TextView endTimeView;
    private View changeView;
    private View backView;
    private ImageView backImageView;
    private CheckBox switchView;
    private View emojiLayout;
    private RecyclerView recyclerView;
    /**
     * Built on the first icon tap and kept for later taps; it binds rows over mListData.
     */
    private RecyclerViewAdapter<FaceViewHolder, WorkState> adapter;
    /**
     * Every selectable face, built once in onCreate; it is also the source of the random default
     * in create mode.
     */
    private List<WorkState> mListData;
    /**
     * Read from the "update" intent extra, so it is true only when the screen was launched through
     * startEdit.
     */
    private boolean isUpdate;
    private View okView;
    /**
     * The state the screen edits and hands back. It is assigned only inside fillData, so it stays
     * null until onCreate's first fillData call.
     */
    private WorkState selectedWorkState;
    private RecyclerView recentlyRecyclerView;
    /**
     * Container for the recent faces, hidden when there are none.
     */
    private View recentlyLayout;


    /**
     * Rows carry their WorkState in the view tag. A click records it in the recent list before it
     * replaces the current selection. In update mode only its face goes onto the state being
     * edited, as that object is the one handed back.
     */
    private View.OnClickListener faceClickListener = view -> {
        hideEmojiLayout();
        Object tag = view.getTag();
        if (tag == null) {
            return;
        }
        WorkState workState = (WorkState) tag;
        PreferencesUtil.addRecentlyWorkState(workState);
        if (isUpdate) {
            selectedWorkState.setFace(workState);
            workState = selectedWorkState;
        }
        fillData(workState);
    };

    public static void start(Context context) {
        Intent starter = new Intent(context, AddWorkStateActivity.class);
        context.startActivity(starter);
    }

    /**
     * The state is passed through a static field rather than the intent, so the screen edits the
     * caller's own object. The "update" extra switches the OK button and face clicks to their edit
     * behaviour.
     */
    public static void startEdit(Context context, WorkState workState) {
        Intent starter = new Intent(context, AddWorkStateActivity.class);
        WorkStateActivity.sUpdateWorkState = workState;
        starter.putExtra("update", true);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_work_state);
        if (ToolOSUtil.isEMUI()) {
            processMIUI(true, this);
        } else if (ToolOSUtil.isFlyme()) {
            processFlyMe(true, this);
        }

        try {
            // Defaults to false when the extra is absent, which is the create-mode path taken by
            // start.
            isUpdate = getIntent().getBooleanExtra("update", false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        switchView = findViewById(R.id.switchView);

        okView = findViewById(R.id.okView);
        // An empty name shows a toast and blocks finishing. In create mode the new state is
        // published in sUpdateWorkState for the caller to pick up. In edit mode the name and other
        // edits already went onto the caller's object, so the field is cleared instead.
        okView.setOnClickListener(v -> {
            String name = nameView.getText().toString();
            if (name.length() == 0) {
                Toast.makeText(AddWorkStateActivity.this, R.string.workstate_name_error, Toast.LENGTH_SHORT).show();
                return;
            }
            selectedWorkState.setName(name);
            if (!isUpdate) {
                WorkStateActivity.sUpdateWorkState = selectedWorkState;
            } else {
                WorkStateActivity.sUpdateWorkState = null;
            }
            finish();
        });

        titleLayout = findViewById(R.id.titleLayout);
        iconLayout = findViewById(R.id.iconLayout);
        recyclerView = findViewById(R.id.recyclerView);
        recentlyRecyclerView = findViewById(R.id.recentlyRecyclerView);
        emojiLayout = findViewById(R.id.emojiLayout);
        backImageView = findViewById(R.id.backImageView);
        nameView = findViewById(R.id.nameView);
        endTimeView = findViewById(R.id.endTimeView);
        changeView = findViewById(R.id.changeView);
        backView = findViewById(R.id.iv_toolbar_back);
        recentlyLayout = findViewById(R.id.recentlyLayout);

        backView.setOnClickListener(v -> {
            onBackPressed();
        });
        backImageView.setOnClickListener(v -> {
            hideEmojiLayout();
        });
        iconLayout.setOnClickListener(v -> {
            initWorkStateList();
        });

        switchView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Changes that don't come from a touch are ignored, so the setChecked calls in
            // fillData and onTimeSelected neither reopen the picker nor wipe the end time.
            if (!buttonView.isPressed()) {
                return;
            }
            if (isChecked) {
                // The switch stays off until a time is chosen, so dismissing the picker leaves it off.
                buttonView.setChecked(false);
                //创建时间选择器

                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // getTime cuts the date down to "MM-dd HH:mm"; onTimeSelected puts a year
                        // back in front.
                        String time = getTime(date);
                        onTimeSelected(time);
                    }
                })
                        .setBgColor(getResources().getColor(R.color.bg_content_item))
                        .setTitleBgColor(getResources().getColor(R.color.f5f6f8))
                        .setType(TimePickerView.Type.MONTH_DAY_HOUR_MIN)
                        .setCancelText(getString(R.string.cancel))
                        .setSubmitText(getString(R.string.sure))
                        .setContentSize(20)
                        .setTitleSize(20)
                        .setOutSideCancelable(true)
                        .isCyclic(true)
                        .setTextColorCenter(getResources().getColor(R.color.tv_color_title))
                        .setTitleColor(Color.BLACK)
                        .setSubmitColor(getResources().getColor(R.color.color_card_bg))
                        .setCancelColor(getResources().getColor(R.color.color_card_bg))
                        .setLabel("", "月", "日", "", "", "")
                        .isCenterLabel(false)
                        .build();
                // The picker opens on the current moment.
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
            } else {
                // Turning the switch off clears the end time on the state itself, not just in the
                // view.
                endTimeView.setText("");
                endTimeView.setVisibility(View.GONE);
                selectedWorkState.setEndTime(null);
            }
        });

        ToolYsyCom.setTitleHightAndPadingTop(titleLayout);

        mListData = getWorkStateData();

        // In edit mode, or whenever the static field already holds a state, the screen is filled
        // from that state. Otherwise a random face is the starting point, and it is flagged custom
        // so its icon and name stay editable.
        if (WorkStateActivity.sUpdateWorkState != null) {
            fillData(WorkStateActivity.sUpdateWorkState);
        } else {
            WorkState workState = null;
            try {
                // Math.random() is in [0, 1), so the index runs from 0 to size−1: with a list of
                // 10 and 0.437 it is 4. An empty list makes get throw, which leaves workState
                // null.
                workState = mListData.get((int) (Math.random() * mListData.size()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (workState != null) {
                workState.setCustomer(true);
                fillData(workState);
            }
        }

        // A state that isn't custom gets a fixed look. The icon loses its background and click,
        // the name becomes centred, unframed, read-only 18dp text, and the change hint is hidden.
        // The random default was flagged custom above, so it keeps the editable look.
        if (!selectedWorkState.isCustomer()) {
            iconLayout.setBackground(null);

            // 16dp converted to pixels for the screen density.
            int padding = SizeUtils.dip2px(getApplicationContext(), 16);
            iconLayout.setPadding(padding, padding, padding, padding);
            // The name field shrinks to its content and loses its top margin. If the field has no
            // layout params, this step is skipped.
            ConstraintLayout.LayoutParams lp1 = (ConstraintLayout.LayoutParams) nameView.getLayoutParams();
            if (lp1 != null) {
                lp1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp1.topMargin = 0;
            }
            iconLayout.setEnabled(false);
            nameView.setBackground(null);
            nameView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            nameView.setEnabled(false);
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            changeView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A state with no end time turns the switch and end-time view off; one with an end time turns
     * them on.
     */
    private void fillData(WorkState workState) {
        // This becomes the shared state that OK, the switch and face clicks write into, and the
        // views below are drawn from it.
        selectedWorkState = workState;
        nameView.setText(workState.getName());
        iconLayout.setText(workState.getIcon());
        if (workState.getEndTime() != null) {
            switchView.setChecked(true);
            endTimeView.setVisibility(View.VISIBLE);
            // The end time is shown as stored. After onTimeSelected that is a full "yyyy-MM-dd
            // HH:mm" text, followed here by the time_end suffix.
            setEndTime(workState.getEndTime());
        } else {
            switchView.setChecked(false);
            endTimeView.setText("");
            endTimeView.setVisibility(View.GONE);
        }
    }

    /**
     * Only formats the view; callers set the state's end time separately.
     */
    private void setEndTime(String endTime) {
        endTimeView.setText(endTime + getString(R.string.time_end));
    }

    /**
     * The picker yields "MM-dd HH:mm" with no year, so the current year is prefixed to give
     * "yyyy-MM-dd HH:mm". A time earlier than now in the year gets the next year.
     */
    private void onTimeSelected(String time) {
        Calendar instance = Calendar.getInstance();
        int i = instance.get(Calendar.YEAR);
        // Comparing the texts works because both are fixed-width and zero-padded, so text order is
        // time order. On "12-30 10:00", a pick of "01-05 09:00" sorts lower and gets next year,
        // while a pick of exactly "12-30 10:00" stays in this year.
        if (time.compareTo(getTime(instance.getTime())) < 0) {
            i++;
        }
        String endTime = i + "-" + time;
        setEndTime(endTime);
        endTimeView.setVisibility(View.VISIBLE);
        selectedWorkState.setEndTime(endTime);
        // Checked only after the time is stored, so the switch never shows on without an end time
        // behind it.
        switchView.setChecked(true);
    }

    /**
     * Uses the default locale and time zone. The same format serves both the picker output and the
     * current moment that onTimeSelected compares against, so the two texts always line up.
     */
    public String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * The grid adapter is made once and reused, while showEmojiLayout rebuilds the recent list on
     * every open.
     */
    private void initWorkStateList() {

        if (adapter == null) {
            adapter = new RecyclerViewAdapter<FaceViewHolder, WorkState>(mListData) {
                @Override
                public void onBindViewHolder(@NonNull FaceViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    // The tag carries the row's WorkState to faceClickListener, and every row
                    // shares that one listener instance.
                    holder.imageView.setTag(mListData.get(position));
                    holder.imageView.setOnClickListener(faceClickListener);
                }
            };
            recyclerView.setAdapter(adapter);
        }
        showEmojiLayout();
    }

    /**
     * Each entry becomes one WorkState through its String constructor, and the grid shows them in
     * this order.
     */
    private List<WorkState> getWorkStateData() {
        String[] faces = {
                "🤘 ,,%F0%9F%A4%98", "🛁 ,,%F0%9F%9B%81", "🚫 ,,%F0%9F%9A%AB",
                "🚪 ,,%F0%9F%9A%AA", "🙌 ,,%F0%9F%99%8C", "😷 ,,%F0%9F%98%B7",
                "😶 ,,%F0%9F%98%B6", "😵 ,,%F0%9F%98%B5", "😴 ,,%F0%9F%98%B4",
                "😳 ,,%F0%9F%98%B3", "😲 ,,%F0%9F%98%B2", "😱 ,,%F0%9F%98%B1",
                "😰 ,,%F0%9F%98%B0", "😯 ,,%F0%9F%98%AF", "😮 ,,%F0%9F%98%AE",
                "😭 ,,%F0%9F%98%AD", "😬 ,,%F0%9F%98%AC", "😫 ,,%F0%9F%98%AB",
                "😩 ,,%F0%9F%98%A9", "😪 ,,%F0%9F%98%AA", "😨 ,,%F0%9F%98%A8",
                "😧 ,,%F0%9F%98%A7", "😦 ,,%F0%9F%98%A6", "😥 ,,%F0%9F%98%A5",
                "😤 ,,%F0%9F%98%A4", "😣 ,,%F0%9F%98%A3", "😢 ,,%F0%9F%98%A2",
                "😡 ,,%F0%9F%98%A1", "😠 ,,%F0%9F%98%A0", "😟 ,,%F0%9F%98%9F",
                "😞 ,,%F0%9F%98%9E", "😝 ,,%F0%9F%98%9D", "😜 ,,%F0%9F%98%9C",
                "😛 ,,%F0%9F%98%9B", "😚 ,,%F0%9F%98%9A", "😙 ,,%F0%9F%98%99",
                "😘 ,,%F0%9F%98%98", "😗 ,,%F0%9F%98%97", "😖 ,,%F0%9F%98%96",
                "😕 ,,%F0%9F%98%95", "😔 ,,%F0%9F%98%94", "😓 ,,%F0%9F%98%93",
                "😒 ,,%F0%9F%98%92", "😑 ,,%F0%9F%98%91", "😐 ,,%F0%9F%98%90",
                "😏 ,,%F0%9F%98%8F", "😎 ,,%F0%9F%98%8E", "😍 ,,%F0%9F%98%8D",
                "😌 ,,%F0%9F%98%8C", "😋 ,,%F0%9F%98%8B", "😊 ,,%F0%9F%98%8A",
                "😉 ,,%F0%9F%98%89", "😇 ,,%F0%9F%98%87", "😆 ,,%F0%9F%98%86",
                "😅 ,,%F0%9F%98%85", "😄 ,,%F0%9F%98%84", "😃 ,,%F0%9F%98%83",
                "😂 ,,%F0%9F%98%82", "😁 ,,%F0%9F%98%81", "😀 ,,%F0%9F%98%80",
                "🖕 ,,%F0%9F%96%95", "💵 ,,%F0%9F%92%B5", "💰 ,,%F0%9F%92%B0",
                "💪 ,,%F0%9F%92%AA", "💦 ,,%F0%9F%92%A6", "💤 ,,%F0%9F%92%A4",
                "💛 ,,%F0%9F%92%9B", "💖 ,,%F0%9F%92%96", "💕 ,,%F0%9F%92%95",
                "💔 ,,%F0%9F%92%94", "💋 ,,%F0%9F%92%8B", "💀 ,,%F0%9F%92%80",
                "👨🏻‍💻 ,,%F0%9F%91%A8%F0%9F%8F%BB%E2%80%8D%F0%9F%92%BB", "👐 ,,%F0%9F%91%90", "👏 ,,%F0%9F%91%8F",
                "👎 ,,%F0%9F%91%8E", "👍 ,,%F0%9F%91%8D", "👌 ,,%F0%9F%91%8C",
                "👋 ,,%F0%9F%91%8B", "👊 ,,%F0%9F%91%8A", "👉 ,,%F0%9F%91%89",
                "👈 ,,%F0%9F%91%88", "👇 ,,%F0%9F%91%87", "👆 ,,%F0%9F%91%86",
                "👂 ,,%F0%9F%91%82", "🎺 ,,%F0%9F%8E%BA", "🎂 ,,%F0%9F%8E%82",
                "🍺 ,,%F0%9F%8D%BA", "🍚 ,,%F0%9F%8D%9A", "🌹 ,,%F0%9F%8C%B9",
                "🌟 ,,%F0%9F%8C%9F", "⭐️ ,,%E2%AD%90%EF%B8%8F", "♥️ ,,%E2%99%A5%EF%B8%8F",
                "❓ ,,%E2%9D%93", "✨ ,,%E2%9C%A8", "✌️ ,,%E2%9C%8C%EF%B8%8F",
                "✋ ,,%E2%9C%8B", "✊ ,,%E2%9C%8A", "✈️ ,,%E2%9C%88%EF%B8%8F",
                "☺️ ,,%E2%98%BA%EF%B8%8F", "☝️ ,,%E2%98%9D%EF%B8%8F", "☀️ ,,%E2%98%80%EF%B8%8F"
        };
        List<WorkState> faceItemList = new ArrayList<>();

        for (int i = 0; i < faces.length; i++) {
            WorkState faceitem = new WorkState(faces[i]);
            faceItemList.add(faceitem);
        }
        return faceItemList;
    }

    private void hideEmojiLayout() {
        emojiLayout.setVisibility(View.GONE);
    }

    /**
     * The recent adapter is rebuilt on each open, since face clicks add to the stored list between
     * openings. A null or empty list hides the recent section.
     */
    private void showEmojiLayout() {
        emojiLayout.setVisibility(View.VISIBLE);
        final List<WorkState> recentlyList = PreferencesUtil.getRecentlyWorkStateList();
        if (recentlyList != null && recentlyList.size() > 0) {
            RecyclerViewAdapter<FaceViewHolder, WorkState> adapterX = new RecyclerViewAdapter<FaceViewHolder, WorkState>(recentlyList) {
                @Override
                public void onBindViewHolder(@NonNull FaceViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    holder.imageView.setTag(recentlyList.get(position));
                    holder.imageView.setOnClickListener(faceClickListener);
                }
            };
            recentlyRecyclerView.setAdapter(adapterX);
            recentlyLayout.setVisibility(View.VISIBLE);
        } else {
            recentlyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Clears the handoff so the caller receives no state after a back press, in either mode.
        WorkStateActivity.sUpdateWorkState = null;
        super.onBackPressed();
    }

    @Override
    public int getStatusBarColor() {
        // Returns a color resource id, not a resolved color value.
        return R.color.bg_content_item;
    }

}
