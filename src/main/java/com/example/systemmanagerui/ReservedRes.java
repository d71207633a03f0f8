/*
 * Declares no members, and being final it cannot be subclassed.
 */
package com.example.systemmanagerui;

public final class ReservedRes {

}
