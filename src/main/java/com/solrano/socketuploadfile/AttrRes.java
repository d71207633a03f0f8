/*
 * Declares an empty final class with no fields or methods.
 */
package com.solrano.socketuploadfile;

public final class AttrRes {
}
