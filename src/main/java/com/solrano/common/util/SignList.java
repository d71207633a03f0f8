/*
 * ArrayList whose toString joins exactly elements 0, 1 and 2 with no separator, throwing
 * IndexOutOfBoundsException with fewer than three.
 */
package com.solrano.common.util;

import java.util.ArrayList;

class SignList extends ArrayList<String> {
    private static final long serialVersionUID = 2621444383666420433L;

    SignList(int count) {
        super(count);
    }

    @Override
    public String toString() {
        return this.get(0) + this.get(1) + this.get(2);
    }

}
