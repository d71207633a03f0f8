/*
 * Receives the input dialog's result: the confirmed text, or notice of an empty field.
 */
package com.solrano.message.util;

public interface TextInputCallback {
	void onInputConfirmed(String text);
	void onEmptyInput();
}
