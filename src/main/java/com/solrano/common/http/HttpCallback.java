package com.solrano.common.http;

/**
 * HTTP 服务器返回数据回调接口
 */
public interface HttpCallback {

    /**
     * 上传或下载数据出错，返回错误码和错误信息
     *
     * @param msg - 错误信息
     */
    public void onError(String msg);

    /**
     * 上传或下载数据成功，将数据返回给回调者
     *
     * @param data - 返回的数据
     */
    public void onSuccess(String data);

    /**
     * 上传或下载数据的进度回调
     *
     * @param offset - 上传或下载的数据偏移地址
     * @param total  - 需要上传或下载的数据总大小
     */
    public void onProgress(long offset, long total);
}
