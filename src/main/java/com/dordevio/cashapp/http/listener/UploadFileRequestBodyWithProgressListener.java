package com.dordevio.cashapp.http.listener;

import java.io.File;

import unnamed.jo0;
import unnamed.ok0;
import unnamed.on0;
import unnamed.pn0;
import unnamed.sn0;
import unnamed.uk0;
import unnamed.yn0;

public class UploadFileRequestBodyWithProgressListener extends uk0 {

    private final uk0 mRequestBody;
    private final OnProgressListener listener;

    public UploadFileRequestBodyWithProgressListener(File file, OnProgressListener listener) {
        // The media type is always image/png, whatever the file actually contains.
        mRequestBody = uk0.create(ok0.d("image/png"), file);
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        return mRequestBody.contentLength();
    }

    @Override
    public ok0 contentType() {
        return mRequestBody.contentType();
    }

    @Override
    public void writeTo(pn0 sink) {
        // Counting must wrap the raw sink beneath the buffer so each chunk is counted once, when
        // it is passed down.
        CountingSink countingSink = new CountingSink(sink);
        pn0 bufferedSink = yn0.c(countingSink);

        mRequestBody.writeTo(bufferedSink);
        // 不要忘记刷新sink，否则一些字节将留在缓冲区中
        // 输出流缓冲区等待写入。
        bufferedSink.flush();
    }

    /**
     * 写入监听
     */
    @SuppressWarnings("unused")
    public interface OnProgressListener {

        /**
         * 当进度改变时（%）
         */
        void onProgressChange(int progress);
    }

    /**
     * 写入文件的计算流
     */
    public final class CountingSink extends sn0 {
        private long bytesWritten = 0;

        public CountingSink(jo0 delegate) {
            super(delegate);
        }

        @Override
        public void write(on0 source, long byteCount) {
            super.write(source, byteCount);
            bytesWritten += byteCount;
            // 总长度为 0 时不计算进度
            if (contentLength() != 0 && listener != null) {
                // Long arithmetic keeps bytesWritten * 100 from overflowing before the division.
                // For example, 512 bytes of 2048 gives 25.
                listener.onProgressChange((int) (bytesWritten * 100 / contentLength()));
            }
        }
    }
}
