// Part of the stand-in for the business HTTP server: the workflow to-do lists (to do, done,
// started by me, copied to me, overdue), their filters, and removing a flow I started.
package com.gardevo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class FlowApi {
    /** The task types of the to-do tabs. */
    static final String TODO = "10", DONE = "20", STARTED = "30", COPIED = "40", OVERDUE = "50";

    private final BusinessServer server;

    FlowApi(BusinessServer server) {
        this.server = server;
    }

    void register() {
        server.on("getTaskDatas", this::tasks);
        server.on("getFlowCategorys", this::filters);
        server.on("deleteFlow", this::deleteFlow);
    }

    /**
     * taskType, keywords (title), keyDateStart/keyDateEnd (yyyy-MM-dd), keyCategory, keyFlow,
     * keyReadStatus, keyFlowStatus, page (from 1), pageSize: {dataCount, dataArr}.
     */
    private Object tasks(SpiCall c) {
        String type = c.str("taskType", TODO);
        String keywords = c.str("keywords").toLowerCase();
        String from = c.str("keyDateStart");
        String to = c.str("keyDateEnd");
        List<StandInStore.Task> found = new ArrayList<>();
        for (int i = c.store.tasks.size() - 1; i >= 0; i--) {
            StandInStore.Task t = c.store.tasks.get(i);
            String day = t.sendTime.length() >= 10 ? t.sendTime.substring(0, 10) : t.sendTime;
            if (t.userId == c.me.id && type.equals(t.taskType)
                    && (keywords.isEmpty() || t.title.toLowerCase().contains(keywords))
                    && (!c.has("keyCategory") || c.str("keyCategory").equals(t.category))
                    && (!c.has("keyFlow") || c.str("keyFlow").equals(t.defineId))
                    && (!c.has("keyReadStatus") || c.str("keyReadStatus").equals(t.isRead))
                    && (!c.has("keyFlowStatus") || c.str("keyFlowStatus").equals(t.flowStatus))
                    && (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)) {
                found.add(t);
            }
        }
        int size = Math.max(1, c.integer("pageSize", 20));
        int page = Math.max(1, c.integer("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            list.add(view(c.store, found.get(i)));
        }
        return Js.obj("dataCount", found.size(), "dataArr", list);
    }

    private static JsonObject view(StandInStore s, StandInStore.Task t) {
        StandInStore.User sender = s.users.get(t.senderId);
        StandInStore.User receiver = s.users.get(t.userId);
        return Js.obj("todoId", String.valueOf(t.id), "taskId", String.valueOf(t.id), "requestId", t.requestId,
                "defineId", t.defineId, "defineName", t.defineName, "defineTitle", t.title,
                "catagoryId", t.category, "categoryName", t.categoryName, "nodeName", t.nodeName,
                "previousNodeName", t.previousNodeName, "bpmLabel", t.flowStatus, "isRead", t.isRead,
                "senderName", sender == null ? "" : sender.name, "creatorName", sender == null ? "" : sender.name,
                "receiverName", receiver == null ? "" : receiver.name, "sendTime", t.sendTime,
                "createTime", t.sendTime, "dealTime", t.dealTime, "completeTime", t.dealTime,
                "extensionDate", "", "appUrl", s.url(t.url), "pcUrl", s.url(t.url));
    }

    /** The filters: date ranges, flow states, and the categories and flows of the tasks. */
    private Object filters(SpiCall c) {
        Map<String, JsonObject> categories = new LinkedHashMap<>();
        Map<String, JsonObject> flows = new LinkedHashMap<>();
        for (StandInStore.Task t : c.store.tasks) {
            categories.putIfAbsent(t.category, Js.obj("code", t.category, "name", t.categoryName));
            flows.putIfAbsent(t.defineId, Js.obj("code", t.defineId, "name", t.defineName, "categoryId", t.category));
        }
        JsonArray states = new JsonArray();
        JsonElement e = c.store.seedSection("flowStates");
        if (e != null) {
            for (JsonElement st : e.getAsJsonArray()) {
                JsonObject o = st.getAsJsonObject();
                states.add(Js.obj("code", Js.str(o, "code", ""), "name", Js.str(o, "name", "")));
            }
        }
        java.time.LocalDate today = java.time.LocalDate.now();
        JsonArray dates = Js.arr(
                Js.obj("text", "Last 7 days", "startDate", today.minusDays(6).toString(), "endDate", today.toString()),
                Js.obj("text", "Last 30 days", "startDate", today.minusDays(29).toString(), "endDate", today.toString()));
        return Js.obj("defaultDateArr", dates, "flowStatusArr", states,
                "categoryArr", new ArrayList<>(categories.values()), "flowArr", new ArrayList<>(flows.values()));
    }

    /** taskType, todoId: a flow the caller started is withdrawn. */
    private Object deleteFlow(SpiCall c) throws Refusal {
        int id = c.id("todoId");
        for (StandInStore.Task t : c.store.tasks) {
            if (t.id == id && t.userId == c.me.id) {
                if (!STARTED.equals(t.taskType)) {
                    throw new Refusal("Only a flow you started can be deleted");
                }
                c.store.tasks.removeIf(x -> x.requestId.equals(t.requestId));
                return "";
            }
        }
        throw new Refusal("No such flow");
    }
}
