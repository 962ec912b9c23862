// Part of the stand-in for the business HTTP server: collections and the user's own emoji.
package com.gardevo.standin;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

class CollectApi {
    private final BusinessServer server;

    CollectApi(BusinessServer server) {
        this.server = server;
    }

    void register() {
        server.on("S20190716006", this::myCollects);
        server.on("S20190716007", this::collect);
        server.on("S20190716008", this::deleteCollect);
        server.on("S20201015002", this::myEmoji);
        server.on("S20201015003", this::addEmoji);
        server.on("S20201016001", this::editEmoji);
    }

    /** collectType ("" = all): the caller's collections, newest first. */
    private Object myCollects(SpiCall c) {
        String type = c.str("collectType");
        JsonArray list = new JsonArray();
        for (int i = c.store.collects.size() - 1; i >= 0; i--) {
            StandInStore.Collect x = c.store.collects.get(i);
            if (x.userId == c.me.id && (type.isEmpty() || type.equals(x.collectType))) {
                list.add(Js.obj("Id", String.valueOf(x.id), "collectType", x.collectType, "title", x.title,
                        "content", x.content, "file", x.file, "remark", x.remark, "userId", String.valueOf(x.userId),
                        "orderNum", String.valueOf(x.id), "rootOrg", c.me.rootOrg, "creator", String.valueOf(x.userId),
                        "createTime", x.createTime, "isDel", "0"));
            }
        }
        return list;
    }

    /** collectType, title, content, file, remark; isEdit "1" with conid changes that collection. */
    private Object collect(SpiCall c) throws Refusal {
        StandInStore.Collect x;
        if ("1".equals(c.str("isEdit"))) {
            x = own(c, c.integer("conid", -1));
        } else {
            if (!c.has("content") && !c.has("file") && !c.has("title")) {
                throw new Refusal("Nothing to collect");
            }
            x = new StandInStore.Collect();
            x.id = c.store.nextId();
            x.userId = c.me.id;
            x.createTime = StandInStore.now();
            c.store.collects.add(x);
        }
        x.collectType = c.str("collectType", "1");
        x.title = c.str("title");
        x.content = c.str("content");
        x.file = c.str("file");
        x.remark = c.str("remark");
        return Js.obj("Id", String.valueOf(x.id));
    }

    private Object deleteCollect(SpiCall c) throws Refusal {
        c.store.collects.remove(own(c, c.id("collectId")));
        return Js.obj("Id", c.str("collectId"));
    }

    private static StandInStore.Collect own(SpiCall c, int id) throws Refusal {
        for (StandInStore.Collect x : c.store.collects) {
            if (x.id == id && x.userId == c.me.id) {
                return x;
            }
        }
        throw new Refusal("No such collection");
    }

    /** The caller's emoji in their order: [{Id, conImg, imgW, imgH}]. */
    private Object myEmoji(SpiCall c) {
        JsonArray list = new JsonArray();
        for (StandInStore.Emoji e : emoji(c)) {
            list.add(Js.obj("Id", String.valueOf(e.id), "conImg", e.conImg, "imgW", e.imgW, "imgH", e.imgH));
        }
        return list;
    }

    private static List<StandInStore.Emoji> emoji(SpiCall c) {
        List<StandInStore.Emoji> list = new ArrayList<>();
        for (StandInStore.Emoji e : c.store.emojis) {
            if (e.userId == c.me.id) {
                list.add(e);
            }
        }
        list.sort((a, b) -> Integer.compare(b.orderNum, a.orderNum));
        return list;
    }

    /** conImg (a path the app got from /uploadIm), imgW, imgH: {id}. */
    private Object addEmoji(SpiCall c) throws Refusal {
        StandInStore.Emoji e = new StandInStore.Emoji();
        e.id = c.store.nextId();
        e.userId = c.me.id;
        e.conImg = ProfileApi.photoPath(c.store, c.need("conImg"));
        e.imgW = c.integer("imgW", 0);
        e.imgH = c.integer("imgH", 0);
        e.orderNum = e.id;
        c.store.emojis.add(e);
        return Js.obj("id", String.valueOf(e.id));
    }

    /** Id, type: 0 removes, 1 moves it first. */
    private Object editEmoji(SpiCall c) throws Refusal {
        int id = c.id("Id");
        for (StandInStore.Emoji e : c.store.emojis) {
            if (e.id == id && e.userId == c.me.id) {
                if ("0".equals(c.str("type", "0"))) {
                    c.store.emojis.remove(e);
                } else {
                    e.orderNum = c.store.nextId();
                }
                return Js.obj("Id", String.valueOf(id));
            }
        }
        throw new Refusal("No such emoji");
    }
}
