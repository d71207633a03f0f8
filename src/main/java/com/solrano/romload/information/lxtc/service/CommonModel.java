/*
 * Adds nothing to ResponseParser and exposes its inherited response handling under this type.
 */
package com.solrano.romload.information.lxtc.service;

import com.solrano.romload.information.framework.model.ResponseParser;

public class CommonModel extends ResponseParser {
}
