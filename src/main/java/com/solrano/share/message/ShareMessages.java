/*
 * Maps a numeric message code to fixed text; ShareRequest inherits it to turn an HTTP error code
 * into its result string.
 */
package com.solrano.share.message;

public class ShareMessages {

    /**
     * Codes 1 to 8 each return a constant, and codes 2 and 4 return the same text. Any other code,
     * including 0 and negative values, reaches default and returns the empty string that message
     * starts with.
     */
    public String getMessage(int messageTypeCode) {
        String message = "";
        switch (messageTypeCode) {
            case 1:
                message = "\u00fb\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd";
                break;
            case 2:
                message = "\ufffd\ufffd\ufffd\ufffd\ufffd\ucce3";
                break;
            case 3:
                message = "\ufffd\u07b7\ufffd\ufffd\ufffd\ufffd\ufffd\u013f\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd";
                break;
            case 4:
                message = "\ufffd\ufffd\ufffd\ufffd\ufffd\ucce3";
                break;
            case 5:
                message = "\ufffd\ufffd\ufffd\u02b3\ufffd\ufffd\ufffd";
                break;
            case 6:
                message = "HTTP\u042d\ufffd\ufffd\ufffd\u0434\ufffd\ufffd\ufffd\ufffd\u017a\ufffd";
                break;
            case 7:
                message = "\ufffd\ufffd\u0221HTTP\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd";
                break;
            case 8:
                message = "\ufffd\u1f7b\ufffd\ufffd\ufffd\ufffd\u02a7\ufffd\ufffd";
                break;
            default:
                break;
        }
        return message;
    }
}
