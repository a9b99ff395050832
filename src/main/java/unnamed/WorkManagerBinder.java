/*
 * Server-side Binder for a multiprocess WorkManager interface. onTransact picks a handler by
 * transaction code, and each handler checks the interface token, then reads its arguments in the
 * order the caller wrote them. It starts the matching operation through the manager's component
 * holder or a WorkSequence, and binds an IResultCallback read from the same Parcel to the
 * operation's result. Every handler returns true without writing to reply, and exceptions thrown
 * while decoding or starting work go to ErrorReporter2 with the callback. The final int given to
 * each ListenableHandler is the transaction code minus one.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.work.impl.WorkDatabase;
import androidx.work.multiprocess.RemoteWorkManagerService;

import java.util.ArrayList;
import java.util.UUID;

public final class WorkManagerBinder extends Binder implements IWorkManager {

  public static final int DEFAULT_FLAGS;
  public static final byte[] EMPTY_BYTES;

  /**
   * Supplies the context, database and component holder; each handler casts
   * componentHolder.primary to the WorkTaskExecutor handed to ListenableHandler.
   */
  public final WorkManagerHolder manager;

  static {
    DEFAULT_FLAGS = 0;
    EMPTY_BYTES = new byte[0];
  }

  public WorkManagerBinder(RemoteWorkManagerService service) {
    // Registering the descriptor lets queryLocalInterface return this object directly to
    // same-process callers; handlers check the same string with enforceInterface, and
    // INTERFACE_TRANSACTION replies with it.
    attachInterface(this, "androidx.work.multiprocess.IWorkManagerImpl");
    this.manager = WorkManagerHolder.fromService(service);
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }

  @Override
  public final void runWorkRequest(final IResultCallback callback, final byte[] bytes) {
    // Decodes WorkSpecParams and builds a ProgressStore over the database and component holder. It
    // then submits a ProgressUpdateRunnable carrying the parsed UUID, the request's executor and a
    // fresh ResultHolder2, and binds the callback to that holder.
    try {
      WorkSpecParams params = (WorkSpecParams) AppUtils.unmarshallParcelable(bytes, WorkSpecParams.CREATOR);
      Context appContext = manager.context;
      ComponentHolder holder = manager.componentHolder;
      WorkTaskExecutor taskExecutor = (WorkTaskExecutor) holder.primary;
      WorkDatabase workDatabase = manager.workDatabase;
      ProgressStore progressUpdater = new ProgressStore(
          workDatabase,
          holder
      );
      // A malformed id throws IllegalArgumentException before anything is submitted; the catch
      // below reports it to the callback.
      UUID id = UUID.fromString(params.id);
      Executor2 executor = params.request.executor;
      ResultHolder2 resultHolder = new ResultHolder2();
      ProgressUpdateRunnable operation = new ProgressUpdateRunnable(
          progressUpdater,
          id,
          executor,
          resultHolder
      );
      // Submitted before the handler is dispatched; both share resultHolder, which is how the
      // callback receives this operation's outcome.
      holder.execute2(operation);
      new ListenableHandler(
          taskExecutor,
          callback,
          resultHolder,
          7
      ).dispatch();
    } catch (Throwable throwable) {
      // Failures reach the caller through the callback, not as an exception out of the
      // transaction.
      ErrorReporter2.report(callback, throwable);
    }
  }

  @Override
  public final boolean onTransact(
      int code,
      Parcel data,
      Parcel reply,
      int flags
  ) throws RemoteException {
    // Codes 1 to 8 each have one handler, and every handler returns true once it has read its
    // Parcel.
    switch (code) {
      case INTERFACE_TRANSACTION: {
        reply.writeString("androidx.work.multiprocess.IWorkManagerImpl");
        return true;
      }
      case 1: {
        return onEnqueue(data, reply);
      }
      case 2: {
        return onEnqueueContinuation(data, reply);
      }
      case 3: {
        return onCancelById(data, reply);
      }
      case 4: {
        return onCancelByName(data, reply);
      }
      case 5: {
        return onCancelByTag(data, reply);
      }
      case 6: {
        return onCancelAll(data, reply);
      }
      case 7: {
        return onGetWorkSpecProgress(data, reply);
      }
      case 8: {
        // Code 8 checks the token and reads the byte array, then the callback binder, inline
        // before delegating, so runWorkRequest reads no Parcel itself and also serves direct
        // interface calls.
        data.enforceInterface("androidx.work.multiprocess.IWorkManagerImpl");
        final byte[] bytes = data.createByteArray();
        IResultCallback callback = ParcelableCallbacks.asInterface(data.readStrongBinder());
        runWorkRequest(callback, bytes);
        return true;
      }
      default: {
        // Other codes fall back to Binder's own onTransact handling.
        return super.onTransact(code, data, reply, flags);
      }
    }
  }

  private boolean onGetWorkSpecProgress(Parcel data, Parcel reply) {
    data.enforceInterface("androidx.work.multiprocess.IWorkManagerImpl");
    final byte[] bytes = data.createByteArray();
    IResultCallback callback = ParcelableCallbacks.asInterface(data.readStrongBinder());
    try {
      // Bytes that fail to decode as a WorkProgressRequest throw here and are reported to the
      // callback.
      WorkProgressRequest request = (WorkProgressRequest) AppUtils.unmarshallParcelable(
          bytes,
          WorkProgressRequest.CREATOR
      );
      WorkTaskExecutor taskExecutor = (WorkTaskExecutor) manager.componentHolder.primary;
      WorkFilter idHolder = request.idHolder;
      // The query runs on the primary executor, and the handler is bound to the ResultHolder2 it
      // exposes as result.
      StatusQueryRunnable query = new StatusQueryRunnable(manager, idHolder);
      ((WorkTaskExecutor) manager.componentHolder.primary).execute(query);
      ResultHolder2 result = (ResultHolder2) query.result;
      new ListenableHandler(taskExecutor, callback, result, 6).dispatch();
    } catch (Throwable throwable) {
      ErrorReporter2.report(callback, throwable);
    }
    return true;
  }

  private boolean onCancelAll(Parcel data,
                              Parcel reply) {
    data.enforceInterface("androidx.work.multiprocess.IWorkManagerImpl");
    IResultCallback callback = ParcelableCallbacks.asInterface(data.readStrongBinder());
    try {
      // The cancel handlers share one shape: build a CancelRunnable, submit it with execute2, then
      // bind the callback to the future of its operation.
      CancelRunnable cancel = new CancelAllRunnable(manager);
      manager.componentHolder.execute2(cancel);
      OperationState operation = cancel.operation;
      WorkTaskExecutor taskExecutor = (WorkTaskExecutor) manager.componentHolder.primary;
      new ListenableHandler(taskExecutor, callback, (ResultHolder2) operation.future, 5).dispatch();
    } catch (Throwable throwable) {
      ErrorReporter2.report(callback, throwable);
    }
    return true;
  }

  private boolean onCancelByTag(Parcel data, Parcel reply) {
    data.enforceInterface("androidx.work.multiprocess.IWorkManagerImpl");
    // The tag string is read before the callback binder; the caller must write them in that order.
    final String tag = data.readString();
    IResultCallback callback = ParcelableCallbacks.asInterface(data.readStrongBinder());
    try {
      CancelRunnable cancel = new TagCancelRunnable(manager, tag, true);
      manager.componentHolder.execute2(cancel);
      OperationState operation = cancel.operation;
      WorkTaskExecutor taskExecutor = (WorkTaskExecutor) manager.componentHolder.primary;
      new ListenableHandler(taskExecutor, callback, (ResultHolder2) operation.future, 4).dispatch();
    } catch (Throwable throwable) {
      ErrorReporter2.report(callback, throwable);
    }
    return true;
  }

  private boolean onCancelByName(Parcel data, Parcel reply) {
    data.enforceInterface("androidx.work.multiprocess.IWorkManagerImpl");
    final String name = data.readString();
    IResultCallback callback = ParcelableCallbacks.asInterface(data.readStrongBinder());
    try {
      // The same runnable type takes a name with 1 here and a UUID with 0 in onCancelById.
      CancelRunnable cancel = new KeyedCancelRunnable(manager, name, 1);
      manager.componentHolder.execute2(cancel);
      OperationState operation = cancel.operation;
      WorkTaskExecutor taskExecutor = (WorkTaskExecutor) manager.componentHolder.primary;
      new ListenableHandler(taskExecutor, callback, (ResultHolder2) operation.future, 3).dispatch();
    } catch (Throwable throwable) {
      ErrorReporter2.report(callback, throwable);
    }
    return true;
  }

  private boolean onCancelById(Parcel data, Parcel reply) {
    data.enforceInterface("androidx.work.multiprocess.IWorkManagerImpl");
    final String id = data.readString();
    IResultCallback callback = ParcelableCallbacks.asInterface(data.readStrongBinder());
    try {
      // An id string that is not a valid UUID throws IllegalArgumentException, which the catch
      // reports to the callback.
      UUID uuid = UUID.fromString(id);
      CancelRunnable cancel = new KeyedCancelRunnable(manager, uuid, 0);
      manager.componentHolder.execute2(cancel);
      OperationState operation = cancel.operation;
      WorkTaskExecutor taskExecutor = (WorkTaskExecutor) manager.componentHolder.primary;
      new ListenableHandler(taskExecutor, callback, (ResultHolder2) operation.future, 2).dispatch();
    } catch (Throwable throwable) {
      ErrorReporter2.report(callback, throwable);
    }
    return true;
  }

  private boolean onEnqueueContinuation(Parcel data, Parcel reply) {
    data.enforceInterface("androidx.work.multiprocess.IWorkManagerImpl");
    final byte[] bytes = data.createByteArray();
    IResultCallback callback = ParcelableCallbacks.asInterface(data.readStrongBinder());
    try {
      ContinuationRequest continuationRequest = (ContinuationRequest) AppUtils.unmarshallParcelable(
          bytes, ContinuationRequest.CREATOR);
      ContinuationInfo info = continuationRequest.continuation;
      OperationState operation = new WorkSequence(
          manager,
          info.name,
          info.policy,
          info.requests,
          ContinuationInfo.resolveParents(manager, info.parents)
      ).enqueue();
      WorkTaskExecutor taskExecutor = (WorkTaskExecutor) manager.componentHolder.primary;
      new ListenableHandler(taskExecutor, callback, (ResultHolder2) operation.future, 1).dispatch();
    } catch (Throwable throwable) {
      ErrorReporter2.report(callback, throwable);
    }
    return true;
  }

  private boolean onEnqueue(Parcel data, Parcel reply) {
    data.enforceInterface("androidx.work.multiprocess.IWorkManagerImpl");
    final byte[] bytes = data.createByteArray();
    IResultCallback callback = ParcelableCallbacks.asInterface(data.readStrongBinder());
    try {
      ArrayList requests = ((ItemListParcel) AppUtils.unmarshallParcelable(
          bytes, ItemListParcel.CREATOR)).items;
      // The IllegalArgumentException is caught below and sent to the callback, and the transaction
      // still returns true.
      if (requests.isEmpty()) {
        throw new IllegalArgumentException("enqueue needs at least one WorkRequest.");
      }
      // A plain enqueue passes no name and no parent continuations.
      OperationState operation = new WorkSequence(manager, null, 2, requests, null).enqueue();
      WorkTaskExecutor taskExecutor = (WorkTaskExecutor) manager.componentHolder.primary;
      new ListenableHandler(taskExecutor, callback, (ResultHolder2) operation.future, 0).dispatch();
    } catch (Throwable throwable) {
      ErrorReporter2.report(callback, throwable);
    }
    return true;
  }
}
