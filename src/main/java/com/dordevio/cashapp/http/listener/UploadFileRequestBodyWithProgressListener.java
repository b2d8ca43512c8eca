/*
 * Wraps a file in an OkHttp request body with media type image/png and reports upload progress as
 * a percentage while OkHttp writes it. writeTo routes the bytes through a counting sink, which
 * compares the running byte count with the wrapped body's length after each write.
 */
package com.dordevio.cashapp.http.listener;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class UploadFileRequestBodyWithProgressListener extends RequestBody {

    private final RequestBody mRequestBody;
    private final OnProgressListener listener;

    public UploadFileRequestBodyWithProgressListener(File file, OnProgressListener listener) {
        // The media type is fixed to image/png whatever the file holds, and both length and type
        // are delegated to this inner body.
        mRequestBody = RequestBody.create(MediaType.parse("image/png"), file);
        this.listener = listener;
    }

    @Override
    public long contentLength() throws IOException {
        return mRequestBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        CountingSink countingSink = new CountingSink(sink);
        BufferedSink bufferedSink = Okio.buffer(countingSink);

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
    public final class CountingSink extends ForwardingSink {
        private long bytesWritten = 0;

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            bytesWritten += byteCount;
            // 总长度为 0 时不计算进度
            if (contentLength() != 0 && listener != null) {
                // Example: after 250 of 1000 bytes, 250 * 100 / 1000 gives 25. Multiplying before
                // dividing keeps small chunks from truncating to 0.
                listener.onProgressChange((int) (bytesWritten * 100 / contentLength()));
            }
        }
    }
}
