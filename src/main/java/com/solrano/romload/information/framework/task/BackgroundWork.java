/*
 * A job that CallbackTask runs in the background; its result is passed to onSuccess.
 */
package com.solrano.romload.information.framework.task;

import com.solrano.romload.information.framework.error.ServerException;

public interface BackgroundWork <Param, Result> {
	
	/***作业执行*/
	Result run(Param... params) throws ServerException;
}
