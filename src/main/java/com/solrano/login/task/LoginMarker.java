/*
 * Declares no members, so implementing it adds nothing but the type itself.
 */
package com.solrano.login.task;

public interface LoginMarker {

}
