/*
 * Wraps a stream so that skip continues until n bytes are skipped or the stream ends, reading
 * single bytes whenever the wrapped skip returns 0.
 */
package com.solrano.lexungallery.cache;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class SkipFullyInputStream extends FilterInputStream {

	public SkipFullyInputStream(InputStream inputStream) {
		super(inputStream);
	}

	@Override
	public long skip(long n) throws IOException {
		long m = 0L;
		while (m < n) {
			long s = in.skip(n - m);
			if (s == 0L) {
				if (read() < 0) return m;
				s = 1L;
			}
			m += s;
		}
		return m;
	}

}
