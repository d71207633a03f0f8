/*
 * The base for server errors, with a message field whose content depends on which constructor is
 * used.
 */
package com.solrano.romload.information.framework.error;

/***服务器端错误**/
public class ServerException extends BaseException {

	private static final long serialVersionUID = 1L;
	protected String message = null;  //错误描述
	
	public ServerException() {
		
	}
	
	public ServerException(Exception e) {
		super(e);
	}
	
	public ServerException(String message) {
		// The text goes only into this field, so Exception's own message stays unset.
		this.message = message;
	}
	
	public ServerException(String message, Exception e) {
		super(message, e);
	}

	public ServerException(String code, String message) {
		// Here the field holds the code, and the description becomes the Exception message.
		super(message);
		this.message = code;
	}

}
