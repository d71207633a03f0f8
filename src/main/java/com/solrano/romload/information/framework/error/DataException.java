/*
 * A server error for data validation. The message-only constructor keeps the text in
 * ServerException's field, not in the Exception message.
 */
package com.solrano.romload.information.framework.error;

/***
 * 数据校验异常
 * **/  
public class DataException extends ServerException {

	private static final long serialVersionUID = 1L;

	public DataException() {

	}
	
	public DataException(String msg) {
		super(msg);
	}
	
	public DataException(String msg, Exception e) {
		super(msg, e);
	}

}
