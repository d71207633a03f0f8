/*
 * Base class that performs one HTTP request per call on a freshly created client, which is always
 * shut down in finally. execute reads the whole entity as a string. downloadBitmap streams the
 * entity to a cache file while also buffering it in memory, then decodes a size-limited Bitmap.
 * Network and parse failures are wrapped in RequestTimeoutException or AppException and rethrown
 * through sneakyThrow, so callers receive checked exceptions without a throws clause.
 */
package com.solrano.wallpaper.information.framework.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;

import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import com.solrano.romload.information.framework.http.HttpClientFactory;
import com.solrano.wallpaper.information.framework.exception.AppException;
import com.solrano.wallpaper.information.framework.exception.RequestTimeoutException;
import com.solrano.wallpaper.information.framework.util.PathUtil;

abstract class HttpRequester {
/**
 * Holds the file most recently written by downloadBitmap on this instance.
 */
private File cacheFile;

	protected HttpResult execute(HttpUriRequest request) {
		DefaultHttpClient httpClient = null;
		try {
			// Connect, read and write timeouts are each 60 seconds.
			httpClient = createClient(60 * 1000, 60 * 1000, 60 * 1000);
			HttpResponse response = httpClient.execute(request);
			String body = EntityUtils.toString(response.getEntity());
			// The status is returned as a string whatever its value, so error bodies also reach
			// callers; HttpResult.isSuccess tells them apart.
			String carrierID = String.valueOf(response.getStatusLine()
					.getStatusCode());
			return new HttpResult(carrierID, body);
		} catch (ConnectTimeoutException e) {
			throw sneakyThrow(new RequestTimeoutException(e.getMessage(), e));
		} catch (SocketTimeoutException e) {
			// Unlike the connect timeout case, only the message is kept here; the original
			// exception is not attached as the cause.
			throw sneakyThrow(new RequestTimeoutException(e.getMessage()));
		} catch (IOException e) {
			throw sneakyThrow(new AppException(e));
		} catch (ParseException e) {
			throw sneakyThrow(new AppException(e));
		} finally {
			if (httpClient != null) {
				HttpClientFactory.shutdown(httpClient);
			}
		}
	}

	/**
	 * The response is read only when external storage is mounted. Otherwise the method skips the
	 * block and ends at the final return null. The client is still shut down in either case.
	 */
	protected HttpResult downloadBitmap(HttpUriRequest request, String url) {
		DefaultHttpClient httpClient = null;
		try {
			httpClient = createClient(60 * 1000, 60 * 1000, 60 * 1000);
			HttpResponse response = httpClient.execute(request);
		if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				System.out.println(url+"=================");
				// The cache path is derived from the URL by PathUtil, so the same URL overwrites
				// the same file.
				cacheFile = new File(new PathUtil().getCachePath(url));
				InputStream in = response.getEntity().getContent();
				// The buffer grows by 10 KB whenever a 2 KB chunk no longer fits, so one growth
				// step always makes room. Example: capacity 10240, position 9000, read 2048 gives
				// remaining 1240 < 2048, so a new 20480-byte buffer is filled with 11048 bytes.
				ByteBuffer b = ByteBuffer.allocate(1024*10);
				byte []si = new byte[1024*2];
				BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(cacheFile));
				int lBarcode;
				while(true)
				{
						lBarcode = in.read(si, 0, 1024*2);
		                if (lBarcode == -1)
		                    break;
		                if (b.remaining()<lBarcode)
		                {
		                	ByteBuffer nb = ByteBuffer.allocate(b.capacity()+1024*10);
		                	nb.put(b.array(), 0, b.position());
		                	nb.put(si, 0, lBarcode);
		                	b = nb;
		                }
		                else
		                {
		                	b.put(si, 0, lBarcode);
		                }
		                // Each chunk is written to the cache file as well as the memory buffer.
		                bos.write(si, 0, lBarcode);  
		                bos.flush();
				}
				
		        if (bos != null) {  
		            bos.close();  
		        }  
			
				
		        b.flip(); // 此时limit等于所存放数据的长度，position为0

		        int sampleSize = 1;
			    //将二进制流转换为位图
		        byte[] rawData = b.array();  
			    BitmapFactory.Options options = new BitmapFactory.Options();// 创建一个BitmapFactory.Options对象   
			    options.inJustDecodeBounds = true;// 不返回位图，只返回位图的大小信息   
			    Bitmap bitmap = BitmapFactory.decodeByteArray(rawData, 0, b.limit(), options);   
			    if (bitmap != null)   
			    {   
			        bitmap.recycle();   
			    }   
			    // The sample size is 2 raised to the rounded log2 of (longest side / 2000).
			    // Example: 5000 px gives log2(2.5)=1.32, which rounds to 1, so the size is 2. 7000
			    // px gives 1.81, which rounds to 2, so the size is 4. A 2800 px image gives 0.49,
			    // which rounds to 0, so it keeps 1.
			    if (options.outHeight > 2000 || options.outWidth > 2000) {   
			        sampleSize = (int) Math   
			                .pow(2.0D, (int) Math.round(Math.log(2000 / (double) Math.max(options.outHeight, options.outWidth)) / Math.log(0.5)));   
			    }   
			
			    System.out.println("getHttpBitmap sampleSize = " + sampleSize + " originalSize = " + b.limit() + "byte");
			    // A fresh Options object clears inJustDecodeBounds, so this pass returns real
			    // pixels.
			    options = new BitmapFactory.Options();   
			    options.inSampleSize = sampleSize;   
			    try {   
			        bitmap = BitmapFactory.decodeByteArray(rawData, 0, b.limit(), options);   
			    } catch (OutOfMemoryError e) {   
			        // On each out-of-memory retry the sample size doubles, so the image is
			        // downscaled further and needs less memory.
			        try {   
			            options.inSampleSize *= 2;   
			            bitmap = BitmapFactory.decodeByteArray(rawData, 0, b.limit(), options);   
			        } catch (OutOfMemoryError e2) {   
			            try {   
			                options.inSampleSize *= 2;   
			                bitmap = BitmapFactory.decodeByteArray(rawData, 0, b.limit(), options);   
			            } catch (OutOfMemoryError e3) {   
			                try {   
			                    options.inSampleSize *= 2;   
			                    bitmap = BitmapFactory.decodeByteArray(rawData, 0, b.limit(), options);   
			                } catch (OutOfMemoryError e4) {   
			                    try {   
			                        options.inSampleSize *= 2;   
			                        bitmap = BitmapFactory.decodeByteArray(rawData, 0, b.limit(), options);   
			                    } catch (OutOfMemoryError e5) {   
			                        try {   
			                            options.inSampleSize *= 2;   
			                            bitmap = BitmapFactory.decodeByteArray(rawData, 0, b.limit(), options);   
			                        } catch (OutOfMemoryError e6) {   
			                        	// This is the sixth and last retry, at 64 times the first
			                        	// sample size. It is not wrapped, so an OutOfMemoryError
			                        	// here propagates to the caller.
			                        	options.inSampleSize *= 2;   
			                            bitmap = BitmapFactory.decodeByteArray(rawData, 0, b.limit(), options);   
			                        }   
			                    }   
			                }   
			            }   
			        }   
			    }   
				in.close();
				String carrierID = String.valueOf(response.getStatusLine()
						.getStatusCode());
				// The bitmap may be null if the bytes could not be decoded as an image.
				return new HttpResult(carrierID, bitmap);
		}
		} catch (ConnectTimeoutException e) {
			throw sneakyThrow(new RequestTimeoutException(e.getMessage(), e));
		} catch (SocketTimeoutException e) {
			throw sneakyThrow(new RequestTimeoutException(e.getMessage()));
		} catch (IOException e) {
			throw sneakyThrow(new AppException(e));
		} catch (ParseException e) {
			throw sneakyThrow(new AppException(e));
		} finally {
			if (httpClient != null) {
				HttpClientFactory.shutdown(httpClient);
			}
		}
			return null;
	}

	protected abstract DefaultHttpClient createClient(int connectTimeout,
			int readTimeout, int writeTimeout);

	// 不声明受检异常而直接抛出
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so the compiler lets a checked Throwable escape unchecked. The
		// RuntimeException return type exists only so callers can write "throw sneakyThrow(...)";
		// the method never actually returns.
		throw (T) thrown;
	}

}
