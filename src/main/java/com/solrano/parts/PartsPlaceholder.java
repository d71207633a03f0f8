/*
 * An empty final class with no members; it only gives the package a declared type.
 */
package com.solrano.parts;

public final class PartsPlaceholder
{
}
