/*
 * Declares an empty final class with no fields or methods.
 */
package com.solrano.message.resource;

public final class ResourceHolder{

}
