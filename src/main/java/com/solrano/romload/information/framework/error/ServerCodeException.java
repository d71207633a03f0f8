/*
 * A server error built from a code and a description; ServerException keeps the code in its
 * message field.
 */
package com.solrano.romload.information.framework.error;

public class ServerCodeException extends ServerException {
	
	private static final long serialVersionUID = 1L;

	public ServerCodeException() {
		
	}
	
	/**code错误编码；message错误描述**/
	public ServerCodeException(String code, String message) {
		super(code, message);
	}

}
