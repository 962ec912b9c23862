package com.gardevo.util_ysy.eventbus;

// 修改组织架构事件
// 删除了一个成员  更新了一个成员  调整朋友进入的组织 把朋友加入进组织 部门名称有修改
public class EventChangeOrg
{
}
