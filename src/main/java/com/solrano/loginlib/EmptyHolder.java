/*
 * Declares an empty final class with no members or behaviour.
 */
package com.solrano.loginlib;

public final class EmptyHolder {
}
