// Part of the stand-in for the business HTTP server: what the business server tells the IM server
// (the stand-in pjim.ImServer): the login tokens it issues, and the friendships and groups that
// change through the HTTP API, as the real servers keep each other up to date.
package com.gardevo.standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pjim.ImServer;

/** {@code ImLink.attach(server)} once, after both stand-ins exist. */
public final class ImLink implements StandInStore.Listener {
    /** The session role of the notice channels, and the text message type. */
    private static final int NOTICE_ROLE = 200, TEXT = 1;

    private ImLink() {
    }

    public static void attach(BusinessServer server) {
        server.getStore().addListener(new ImLink());
    }

    @Override
    public void on(String event, Object subject) {
        ImServer im = ImServer.get();
        try {
            switch (event) {
                case "login": {
                    Object[] o = (Object[]) subject;
                    im.registerToken((Integer) o[0], (String) o[1]);
                    break;
                }
                case "logout": {
                    Object[] o = (Object[]) subject;
                    im.revokeToken((Integer) o[0]);
                    break;
                }
                case "friendApply": {
                    StandInStore.Apply a = (StandInStore.Apply) subject;
                    if ("1".equals(a.type)) {
                        im.requestFriend(a.reqUserId, a.toUserId, a.content);
                    }
                    break;
                }
                case "friendAdded": {
                    int[] p = (int[]) subject;
                    try {
                        im.replyFriend(p[1], p[0], 0, "");
                    } catch (ImServer.Refused noRequest) {
                        // made friends at once: the request and its answer
                        im.requestFriend(p[0], p[1], "");
                        im.replyFriend(p[1], p[0], 0, "");
                    }
                    break;
                }
                case "friendDeleted": {
                    int[] p = (int[]) subject;
                    im.deleteFriend(p[0], p[1]);
                    break;
                }
                case "groupCreated": {
                    StandInStore.Group g = (StandInStore.Group) subject;
                    List<Integer> others = new ArrayList<>();
                    for (StandInStore.Member m : g.members) {
                        if (m.userId != g.master) {
                            others.add(m.userId);
                        }
                    }
                    im.createTribe(g.id, g.master, g.name, others);
                    break;
                }
                case "groupMembers": {
                    StandInStore.Group g = (StandInStore.Group) subject;
                    List<Integer> now = new ArrayList<>();
                    for (StandInStore.Member m : g.members) {
                        now.add(m.userId);
                    }
                    List<Integer> before = im.membersOf(g.id);
                    List<Integer> added = new ArrayList<>(now);
                    added.removeAll(before);
                    List<Integer> gone = new ArrayList<>(before);
                    gone.removeAll(now);
                    if (!added.isEmpty()) {
                        im.addMembers(g.master, g.id, added);
                    }
                    for (int uid : gone) {
                        try {
                            im.removeMembers(g.master, g.id, Collections.singletonList(uid));
                        } catch (ImServer.Refused notOwnerThere) {
                            im.quitTribe(uid, g.id);
                        }
                    }
                    break;
                }
                case "groupQuit": {
                    Object[] o = (Object[]) subject;
                    im.quitTribe((Integer) o[1], ((StandInStore.Group) o[0]).id);
                    break;
                }
                case "notice": {
                    // the notice reaches the user as a message of its type's channel, which the
                    // message tab shows in its notification, reminder and to-do entries
                    StandInStore.Notice n = (StandInStore.Notice) subject;
                    im.sendNotice(Integer.parseInt(n.type), NOTICE_ROLE, n.userId, TEXT,
                            Js.obj("type", n.type, "title", n.title, "content", n.content).toString());
                    break;
                }
                case "groupDeleted": {
                    StandInStore.Group g = (StandInStore.Group) subject;
                    im.dismissTribe(g.master, g.id);
                    break;
                }
                default:
                    break;
            }
        } catch (ImServer.Refused e) {
            // the IM server already has it so (seeded the same way) or refuses it: nothing to mirror
        }
    }
}
