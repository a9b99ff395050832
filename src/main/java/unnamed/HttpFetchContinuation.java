/*
 * Holds AppConfigLoader.fetchConfig's suspend state between resumptions: connection, context,
 * flags and retry count live in fields, and invokeSuspend re-enters fetchConfig with this object.
 */
package unnamed;

import android.content.Context;

import java.net.HttpURLConnection;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class HttpFetchContinuation extends ContinuationImpl {
   
   public final AppConfigLoader fetcher;
   
   public Object result;
   
   public int label;
   
   public HttpURLConnection connection;
   
   public Context context;
   
   public boolean isDone;
   
   public boolean isRetry;
   
   public int retryCount;
   
   public HttpFetchContinuation(AppConfigLoader fetcher, Continuation completion) {
      super(completion);
      this.fetcher = fetcher;
   }
   
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // 最高位标记本次为恢复调用
      label |= 0x80000000;
      // On resumption fetchConfig gets a null context together with this continuation.
      Context context = null;
      return this.fetcher.fetchConfig(context, this);
   }
}
