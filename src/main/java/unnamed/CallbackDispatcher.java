/*
 * One Function1 class stands in for twelve numbered cases plus a default, chosen by caseId at
 * construction. Each case casts receiver, payload and the invoke argument to the types it expects,
 * so pairing a caseId with other objects fails with a ClassCastException. The cases register
 * component callbacks on the application context, build a content subscriber, tear down
 * connections and pending requests when given a Throwable, remove frame callbacks, place layout
 * placeables, route touch events, and bind composable content to a lifecycle owner. Any caseId
 * above 11 runs the default branch.
 */
package unnamed;

import android.content.Context;
import android.view.Choreographer;
import android.view.MotionEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CallbackDispatcher extends Lambda implements Function1 {
   public final int caseId;
   public final Object receiver;
   public final Object payload;

   public CallbackDispatcher(int caseId, Object receiver, Object payload) {
      // Declares arity 1 to match the single-argument invoke.
      super(1);
      this.caseId = caseId;
      this.receiver = receiver;
      this.payload = payload;
   }

   @Override
   public final Object invoke(Object input) {
      int caseId = this.caseId;
      // Loop index used only by case 3.
      int i = 0;
      switch (caseId) {
         case 0: {
            LifecycleScope scope = (LifecycleScope) input;
            Context receiver = (Context) this.receiver;
            Context applicationContext = receiver.getApplicationContext();
            AppComponentCallbacks payload = (AppComponentCallbacks) this.payload;
            // Registers on the application context rather than on the given Context itself, and
            // returns a CallbackRegistration that carries the same case number, receiver and
            // payload.
            applicationContext.registerComponentCallbacks(payload);
            return new CallbackRegistration(0, receiver, payload);
         }
         case 1: {
            LifecycleScope scope = (LifecycleScope) input;
            Context receiver = (Context) this.receiver;
            Context applicationContext = receiver.getApplicationContext();
            CacheTrimCallbacks payload = (CacheTrimCallbacks) this.payload;
            applicationContext.registerComponentCallbacks(payload);
            return new CallbackRegistration(1, receiver, payload);
         }
         case 2: {
            CoroutineScope scope = (CoroutineScope) input;
            return new ContentSubscriber((ContentSource) this.receiver, new BindingCallback((ViewFlowCollector) this.payload, 0));
         }
         case 3: {
            // The Throwable is not inspected, so this teardown runs the same way whatever it
            // holds.
            Throwable e = (Throwable) input;
            ContentSubscriber receiver = (ContentSubscriber) this.receiver;
            // Setting closed and draining the list under the subscriber's lock keeps other code
            // that holds the same lock from seeing a half-closed subscriber.
            synchronized (receiver.lock) {
               receiver.closed = true;
               WeakRefList list = receiver.connections;
               Object[] items = list.items;
               // Iterates only up to size, because the backing array can hold more slots than live
               // entries.
               int size = list.size;
               // close every connection that is still alive
               for (; i < size; i++) {
                  // A weak holder whose referent is gone returns null and is skipped, and a holder
                  // whose connection is already null is left alone.
                  ConnectionHolder holder = (ConnectionHolder) ((WeakHolder) items[i]).get();
                  if (holder != null) {
                     NetworkConnection connection = holder.connection;
                     if (connection != null) {
                        connection.closeConnection();
                        holder.connection = null;
                     }
                  }
               }
               receiver.connections.clear();
            }
            PendingRequests requests = ((ViewFlowCollector) this.payload).requests;
            // Clears the current request before releasing the signal, so any thread woken by the
            // release sees no pending request.
            requests.current.set(null);
            requests.signal.release();
            return Unit.INSTANCE;
         }
         case 4: {
            LifecycleScope scope = (LifecycleScope) input;
            PopupPositioner receiver = (PopupPositioner)this.receiver;
            receiver.setPositionProvider((PositionProvider)this.payload);
            receiver.updatePosition();
            return new EmptyResult(0);
         }
         case 5: {
            Throwable e = (Throwable) input;
            FrameCallbackRegistry receiver = (FrameCallbackRegistry)this.receiver;
            FrameCallback payload = (FrameCallback)this.payload;
            synchronized (receiver.lock) {
               // Removal happens under the registry's lock so it cannot overlap other changes to
               // the callback list.
               receiver.callbacks.remove(payload);
            }
            return Unit.INSTANCE;
         }
         case 6: {
            Throwable e = (Throwable) input;
            ((Choreographer) ((ChoreographerHolder)this.receiver).choreographer).removeFrameCallback((FrameCallback)this.payload);
            return Unit.INSTANCE;
         }
         case 7: {
            Modifier3 modifier = (Modifier3) input;
            ((ItemWriter) this.receiver).writeItem(modifier.then((Modifier3) this.payload));
            return Unit.INSTANCE;
         }
         case 8: {
            AbstractPlaceable scope = (AbstractPlaceable) input;
            Placeable receiver = (Placeable)this.receiver;
            // Alpha is read from the paint state each time placement runs, so the layer uses the
            // value current at that moment.
            float alpha = ((PaintState)this.payload).alphaState.currentAlpha();
            scope.getClass();
            AbstractPlaceable.applyLayerFlag(scope, receiver);
            receiver.placeWithLayer(CachedLong.createOffset(0L, receiver.offset), alpha, null);
            return Unit.INSTANCE;
         }
         case 9:
            AbstractPlaceable.placeAligned((AbstractPlaceable) input, (Placeable) this.receiver, 0, 0, ((SizeHolder) this.payload).offset, 4);
            return Unit.INSTANCE;
         case 10: {
            MotionEvent event = (MotionEvent) input;
            TouchDispatchState state = (TouchDispatchState) this.payload;
            // ACTION_DOWN decides whether the rest of the gesture is dispatched
            if (event.getActionMasked() == 0) {
               CameraExif result = (CameraExif) this.receiver;
               TouchHandler handler = state.onTouchEvent;
               if (handler == null) {
                  // A missing handler is reported through checkNotNull, and the following throw
                  // null ends the call with a NullPointerException if that returns.
                  CameraIdMatcher.checkNotNull("onTouchEvent");
                  throw null;
               }

               // The boolean returned for the down event is stored in the receiver as Dispatching
               // or NotDispatching.
               result.value = ((Boolean)handler.invoke(event)).booleanValue() ? TouchDispatchResult.Dispatching : TouchDispatchResult.NotDispatching;
            } else {
               TouchHandler handler = state.onTouchEvent;
               if (handler == null) {
                  CameraIdMatcher.checkNotNull("onTouchEvent");
                  throw null;
               }

               // Events after the down event go to the handler, and its return value is ignored.
               handler.invoke(event);
            }

            return Unit.INSTANCE;
         }
         case 11:
            AbstractPlaceable.placeAligned((AbstractPlaceable)input, (Placeable)this.receiver, 0, 0, ((ViewConfig)this.payload).alignment, 4);
            return Unit.INSTANCE;
         default: {
            StateBundle bundle = (StateBundle) input;
            Function2 content = (Function2) this.payload;
            ComposeRegistry registry = (ComposeRegistry) this.receiver;
            // A disposed registry ignores the bundle entirely.
            if (!registry.disposed) {
               ComposeUtils owner = bundle.lifecycleOwner.getLifecycle();
               // Content is stored before any observer is attached, so the registry already holds
               // it when lifecycle callbacks arrive.
               registry.content = content;
               if (registry.lifecycleOwner == null) {
                  // On the first call, the registry adopts the bundle's lifecycle and observes it,
                  // without setting the composition content here.
                  registry.lifecycleOwner = owner;
                  owner.addObserver(registry);
               } else if (owner.getCurrentState().compareTo(LifecycleState.CREATED) >= 0) {
                  // On later calls, content is pushed into the composition immediately, but only
                  // when the lifecycle has reached at least CREATED.
                  Composition composition = registry.composition;
                  InspectionSlotTableContent slotContent = new InspectionSlotTableContent(registry, content, 1);
                  composition.setContent(new ComposableLambda(1330788943, true, slotContent));
               }
            }

            return Unit.INSTANCE;
         }
      }
   }
}
