// OkHttp HttpLoggingInterceptor under its decompiled name (b.b.a_2): an Interceptor that hands on to the real one.
package b.b;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public final class a_2 implements Interceptor {

    private final HttpLoggingInterceptor interceptor;

    public a_2(final b_2 logger) {
        interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                logger.a(message);
            }
        });
    }

    public a_2 a(a_3 level) {
        interceptor.setLevel(HttpLoggingInterceptor.Level.valueOf(level.name()));
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return interceptor.intercept(chain);
    }

    public interface b_2 {
        void a(String message);
    }

    public enum a_3 {
        BODY
    }
}
