/*
 * Pairs the current version with the latest forced-update version as two separate objects;
 * LastedForceVersion has the same fields as CurrentVersion. Each stays null until it is set.
 */
package com.velmerio.friendgain.bean;

/**
 * 版本信息
 */
public class Version_bean {

	private CurrentVersion currentVersion;
	private LastedForceVersion lastedForceVersion;

	public CurrentVersion getCurrentVersion() {
		return currentVersion;
	}

	public void setCurrentVersion(CurrentVersion currentVersion) {
		this.currentVersion = currentVersion;
	}

	public LastedForceVersion getLastedForceVersion() {
		return lastedForceVersion;
	}

	public void setLastedForceVersion(LastedForceVersion lastedForceVersion) {
		this.lastedForceVersion = lastedForceVersion;
	}
}
