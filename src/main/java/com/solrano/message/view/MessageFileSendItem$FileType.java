/*
 * File categories a sent file can fall into; Unkown is the fallback.
 */
package com.solrano.message.view;

public enum MessageFileSendItem$FileType
{
	AndroidApp,
	Music,
	Picture,
	CompressFile,
	Video,
	Unkown
}
