/*
 * Unit of work that CallbackTask runs on a background thread, receiving the params given to
 * execute.
 */
package com.solrano.phoneacespecial.task;

/**
 * 网络数据提取的操作接口
 *
 */
public interface DataLoader<Param, Result> {
	Result load(Param... params);
}
