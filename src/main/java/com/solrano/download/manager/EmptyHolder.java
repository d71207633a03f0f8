/*
 * Final class with no members: it holds no state and no behavior.
 */
package com.solrano.download.manager;

public final class EmptyHolder {
}
