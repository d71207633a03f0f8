/*
 * Empty public class in the model package, with no members or behavior.
 */
package com.solrano.download.manager.model;

public class Placeholder {
}
