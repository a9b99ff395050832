/*
 * Pairs a request owner with an atomic reference to pending work, which starts as null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class PendingRequests {
   public final RequestHost owner;
   public final AtomicReference pending;

   public PendingRequests(RequestHost owner) {
      this.owner = owner;
      this.pending = new AtomicReference<>(null);
   }
}
