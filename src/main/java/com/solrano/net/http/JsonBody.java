package com.solrano.net.http;

/**
 * A value that JsonFileWriter stores as JSON.
 */
public class JsonBody {
}
