/*
 * Runs one HTTP request on a fresh client and converts the outcome to an HttpResult or to the
 * package's exception types. execute asks the subclass's createClient for a client and reads the
 * whole response body as text together with the status code. It shuts the client down whether the
 * request succeeds or fails.
 */
package com.solrano.romload.information.framework.http;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import com.solrano.romload.information.framework.error.DataException;
import com.solrano.romload.information.framework.error.ServerException;
import com.solrano.wallpaper.information.framework.http.HttpResult;

abstract class BaseHttpClient {

    protected HttpResult execute(HttpUriRequest request) throws ServerException, DataException {
        DefaultHttpClient httpClient = null;
        try {
            // A new client per call, with 60,000 ms connect, socket and request timeouts; nothing
            // is shared between requests.
            httpClient = createClient(60 * 1000, 60 * 1000, 60 * 1000);
            HttpResponse httpResponse = httpClient.execute(request);
            // The entity is read fully into a String before the status is checked, so error
            // responses still carry their body.
            String body = EntityUtils.toString(httpResponse.getEntity());
            int statusCode = httpResponse.getStatusLine().getStatusCode();
            return new HttpResult(String.valueOf(statusCode), body);
        } catch (ConnectTimeoutException e) {
            throw new DataException(e.getMessage(), e);
        } catch (SocketTimeoutException e) {
            throw new DataException(e.getMessage());
        } catch (IOException e) {
            throw new ServerException(e);
        } catch (ParseException e) {
            throw new ServerException(e);

        } finally {
            // httpClient stays null if createClient itself threw, and then there is nothing to
            // shut down.
            if (httpClient != null) {
                HttpClientFactory.shutdown(httpClient);
            }
        }
    }

    protected abstract DefaultHttpClient createClient(int connTimeout, int soTimeout,
            int requestTimeout);

}
