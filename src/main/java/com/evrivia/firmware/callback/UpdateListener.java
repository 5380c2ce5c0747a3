package com.evrivia.firmware.callback;

/**
 * 更新状态的回调接口。
 *
 */
public interface UpdateListener {
    /**
     * 更新开始时调用。
     */
    void onStart();

    /**
     * 更新进度时调用。
     *
     * @param progress 进度百分比。
     */
    void onProgress(int progress);

    /**
     * 更新完成时调用。
     */
    void onComplete();

    /**
     * 更新出错时调用。
     *
     * @param errorCode 错误代码。
     */
    void onError(int errorCode);
}
