package com.gardevo.util_ysy.db_pack;

/**
 * 数据库操作回调, reported through DBConfigInstance.exeFinish and exeErr.
 */
public interface DBinterface {

    //执行完成
    void exeFinish();

    //执行失败
    void exeErr();
}
