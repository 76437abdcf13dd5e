// OkHttp Interceptor under its decompiled name (b.t): a(t.a_2) is intercept(Chain), over the real Chain.
package b;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public interface t extends Interceptor {

    ab a(a_2 chain) throws IOException;

    @Override
    default Response intercept(Chain chain) throws IOException {
        return a(new a_2(chain)).response;
    }

    final class a_2 {

        private final Chain chain;

        a_2(Chain chain) {
            this.chain = chain;
        }

        public z a() {
            return new z(chain.request());
        }

        public ab a(z request) throws IOException {
            return new ab(chain.proceed(request.request));
        }
    }
}
