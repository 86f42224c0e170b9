package com.velmerio.friendgain.bean;

/**
 * 最近的强制更新版本（字段同当前版本）
 */
public class LastedForceVersion extends CurrentVersion {
}
