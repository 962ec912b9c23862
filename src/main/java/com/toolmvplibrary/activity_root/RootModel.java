package com.toolmvplibrary.activity_root;

/**
 * MVP 的数据层接口. A screen's model interface extends it, so a presenter's model type is bound to
 * the data layer.
 */
public interface RootModel {
}
