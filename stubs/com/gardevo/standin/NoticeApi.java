// Part of the stand-in for the business HTTP server: notifications and to-dos (lists, read,
// delete, unread counts, to-do categories).
package com.gardevo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class NoticeApi {
    private final BusinessServer server;

    NoticeApi(BusinessServer server) {
        this.server = server;
    }

    void register() {
        server.on("SK5T1K93_JIRA2GRV", this::list);
        server.on("SK5T1K93_Q8ARCQB2", this::read);
        server.on("SK5T1K93_F52STD6M", this::readAll);
        server.on("SK5T1K93_L0UHXD1L", this::delete);
        server.on("SK5T1K93_8SPK2B0C", this::deleteAll);
        server.on("SK5T1K93_VIZ2YYHY", this::unread);
        server.on("SK5T1K93_V5C31ORE", this::categories);
        server.on("S20190724001", this::types);
    }

    /** The caller's notices of a type ("" = all), newest first. */
    private static List<StandInStore.Notice> mine(SpiCall c, String type) {
        List<StandInStore.Notice> list = new ArrayList<>();
        for (int i = c.store.notices.size() - 1; i >= 0; i--) {
            StandInStore.Notice n = c.store.notices.get(i);
            if (!n.deleted && n.userId == c.me.id && (type.isEmpty() || type.equals(n.type))) {
                list.add(n);
            }
        }
        return list;
    }

    /**
     * type (absent = every type), page (from 1), row, status, keyCategory, keyword:
     * {result: [ItemNotiTypeNew]}.
     */
    private Object list(SpiCall c) {
        String status = c.str("status");
        String category = c.str("keyCategory");
        String keyword = c.str("keyword").toLowerCase();
        List<StandInStore.Notice> found = new ArrayList<>();
        for (StandInStore.Notice n : mine(c, c.str("type"))) {
            if ((status.isEmpty() || status.equals(n.status)) && (category.isEmpty() || category.equals(n.category))
                    && (keyword.isEmpty() || n.title.toLowerCase().contains(keyword)
                    || n.content.toLowerCase().contains(keyword))) {
                found.add(n);
            }
        }
        int rows = Math.max(1, c.integer("row", 20));
        int page = Math.max(1, c.integer("page", 1));
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * rows; i < Math.min(found.size(), page * rows); i++) {
            result.add(view(c.store, found.get(i)));
        }
        return Js.obj("result", result, "total", found.size());
    }

    private static JsonObject view(StandInStore s, StandInStore.Notice n) {
        return Js.obj("receiveId", String.valueOf(n.receiveId), "msgId", String.valueOf(n.msgId), "type", n.type,
                "title", n.title, "content", n.content, "linkUrl", s.url(n.linkUrl), "linkUrlPc", s.url(n.linkUrl),
                "sendTime", n.sendTime, "createTime", n.sendTime, "isRead", n.isRead, "status", n.status,
                "creator", n.creator, "creator_dc", n.creator, "orgName", n.orgName, "msgType", n.msgType,
                "msgLabel", n.msgLabel.isEmpty() ? n.categoryName : n.msgLabel);
    }

    /** receiveIds: JSON text [{receiveId, type}]. */
    private Object read(SpiCall c) throws Refusal {
        for (StandInStore.Notice n : picked(c)) {
            n.isRead = "1";
        }
        return new JsonObject();
    }

    private Object readAll(SpiCall c) {
        for (StandInStore.Notice n : mine(c, c.str("type"))) {
            n.isRead = "1";
        }
        return new JsonObject();
    }

    private Object delete(SpiCall c) throws Refusal {
        for (StandInStore.Notice n : picked(c)) {
            n.deleted = true;
        }
        return new JsonObject();
    }

    private Object deleteAll(SpiCall c) {
        for (StandInStore.Notice n : mine(c, c.str("type"))) {
            n.deleted = true;
        }
        return new JsonObject();
    }

    private static List<StandInStore.Notice> picked(SpiCall c) throws Refusal {
        List<StandInStore.Notice> list = new ArrayList<>();
        for (int id : TeamApi.ids(c.str("receiveIds"), "receiveId")) {
            StandInStore.Notice n = c.store.notice(id);
            if (n != null && n.userId == c.me.id) {
                list.add(n);
            }
        }
        return list;
    }

    /** type: [{num}] = the caller's unread notices of the type ("105", copies to me, counts those of type 105). */
    private Object unread(SpiCall c) {
        int num = 0;
        for (StandInStore.Notice n : mine(c, c.str("type"))) {
            if (!"1".equals(n.isRead)) {
                num++;
            }
        }
        if ("105".equals(c.str("type"))) {
            // 105: the flows copied to the caller that are still unread (the to-do centre's copied tab)
            for (StandInStore.Task t : c.store.tasks) {
                if (t.userId == c.me.id && FlowApi.COPIED.equals(t.taskType) && !"1".equals(t.isRead)) {
                    num++;
                }
            }
        }
        return Js.arr(Js.obj("num", num, "type", c.str("type")));
    }

    /** The types of the caller's notices with their unread counts: [{type, num, total}]. */
    private Object types(SpiCall c) {
        java.util.Map<String, int[]> counts = new java.util.TreeMap<>();
        for (StandInStore.Notice n : mine(c, "")) {
            int[] k = counts.computeIfAbsent(n.type, t -> new int[2]);
            k[1]++;
            if (!"1".equals(n.isRead)) {
                k[0]++;
            }
        }
        JsonArray list = new JsonArray();
        for (java.util.Map.Entry<String, int[]> e : counts.entrySet()) {
            list.add(Js.obj("type", e.getKey(), "num", e.getValue()[0], "total", e.getValue()[1]));
        }
        return list;
    }

    /** The seed's "todoCategories": [{categoryId, categoryName}]. */
    private Object categories(SpiCall c) {
        JsonArray list = new JsonArray();
        JsonElement e = c.store.seedSection("todoCategories");
        if (e != null) {
            for (JsonElement t : e.getAsJsonArray()) {
                JsonObject o = t.getAsJsonObject();
                list.add(Js.obj("categoryId", Js.str(o, "categoryId", ""), "categoryName", Js.str(o, "categoryName", "")));
            }
        }
        return list;
    }
}
