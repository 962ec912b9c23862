package com.gardevo.activity.activity_main.fra_message;

/**
 * What PresenterLastNewMsg tells the message tab.
 */
public interface InterLastMsg {
    /**
     * The session and notice lists changed. model is the row that changed, or -1 for all rows.
     */
    void reflushLast(int model);

    /**
     * The notice list alone changed. model as in reflushLast.
     */
    void reflushNoti(int model);

    /**
     * A session load ended: true when the IM engine answered it.
     */
    void loadFinish(boolean finish);
}
