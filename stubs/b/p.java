// OkHttp FormBody under its decompiled name (b.p): a RequestBody that hands on to a real FormBody; p.a_2 is its Builder.
package b;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okio.BufferedSink;

public final class p extends aa {

    private final FormBody body;

    p(FormBody body) {
        this.body = body;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }

    public static final class a_2 {

        private final FormBody.Builder builder = new FormBody.Builder();

        public a_2 a(String name, String value) {
            builder.add(name, value);
            return this;
        }

        public p a() {
            return new p(builder.build());
        }
    }
}
