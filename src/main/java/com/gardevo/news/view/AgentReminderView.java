package com.gardevo.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gardevo.R;
import com.gardevo.databinding.ViewAgentReminderBinding;
import com.gardevo.util_ysy.config.Message;

import java.util.HashMap;
import java.util.Map;

/**
 * The three fixed entries at the top of the message page: to-dos (agent), reminders and
 * notifications, each with its unread count. The page supplies, through {@link OnNotiBuilder},
 * which session code belongs to each entry and what a tap does; a tap hands over the latest
 * message of that code (null when none has come yet).
 */
public class AgentReminderView extends FrameLayout {

    private final ViewAgentReminderBinding binding;
    /** Latest message of each code ("101", "102", "103"). */
    private final Map<String, Message> msgs = new HashMap<>();

    public AgentReminderView(Context context) {
        this(context, null);
    }

    public AgentReminderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AgentReminderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewAgentReminderBinding.inflate(LayoutInflater.from(context), this, true);
        binding.agent.setText(R.string.title_agent);
        binding.reminder.setText(R.string.remindermessage);
        binding.notification.setText(R.string.notificationMessage);
        setUnread(binding.unreadAgent, 0);
        setUnread(binding.unreadReminder, 0);
        setUnread(binding.unreadNotification, 0);
    }

    public void setOnNotiBuilder(OnNotiBuilder builder) {
        bind(binding.agent, builder.agentBuilder());
        bind(binding.reminder, builder.reminderBuilder());
        bind(binding.notification, builder.notificationBuilder());
    }

    private void bind(View entry, DataBuilder dataBuilder) {
        entry.setOnClickListener(v -> dataBuilder.listener.onItemClick(msgs.get(dataBuilder.code)));
    }

    /**
     * Keeps the message as the latest one of its code (its msgId).
     */
    public void setMsgs(Message msg) {
        msgs.put(msg.msgId, msg);
    }

    public void setUnreadNotification(int num) {
        setUnread(binding.unreadNotification, num);
    }

    public void setUnreadAgent(int num) {
        setUnread(binding.unreadAgent, num);
    }

    public void setUnreadReminder(int num) {
        setUnread(binding.unreadReminder, num);
    }

    /**
     * No badge at 0; more than 99 shows "99+".
     */
    private void setUnread(TextView badge, int num) {
        badge.setText(num > 99 ? "99+" : String.valueOf(num));
        badge.setVisibility(num > 0 ? VISIBLE : GONE);
    }

    public interface OnNotiBuilder {
        DataBuilder agentBuilder();

        DataBuilder reminderBuilder();

        DataBuilder notificationBuilder();
    }

    /**
     * One entry: the session code it shows and what a tap on it does.
     */
    public static class DataBuilder {
        private final String code;
        private final DataListener listener;

        public DataBuilder(String code, DataListener listener) {
            this.code = code;
            this.listener = listener;
        }
    }

    public interface DataListener {
        void onItemClick(Message msg);
    }
}
